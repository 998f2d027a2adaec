/*
 * Shows one product's detail page: a vlayout list of image carousel, price and options block,
 * detail images, distributor entry, recommendation title and a two-column recommendation grid,
 * plus a three-tab strip kept in step with scrolling and bottom cart, buy and service buttons.
 * onCreate calls getSkus, which fetches the goods record for the "goodsId" intent extra. Its
 * success callback stores mGoodsDetailsBean, sets the buttons and adds the list sections in order;
 * the last step requests recommendations. Most handlers depend on that record and on skuSource, so
 * they do little before the response arrives. Chosen options go through ProductSkuDialog to either
 * a cart post or an order check.
 */
package com.lantevan.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.StaggeredGridLayoutHelper;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.androidkun.xtablayout.XTabLayout;
import com.lantevan.adapter.DetailReAdapter;
import com.lantevan.adapter.EvaluteImgAdapter;
import com.lantevan.adapter.GoodsDetailPropsAdapter;
import com.lantevan.adapter.SmothScrollLayoutManager;
import com.lantevan.adapter.VBaseAdapter;
import com.lantevan.adapter.home.BaseDelegateAdapter;
import com.lantevan.adapter.home.RecommandViewHolder;
import com.lantevan.baseLib.net.HttpManager;
import com.lantevan.baseLib.net.NetWorkCallBack;
import com.lantevan.baseLib.view.sku.bean.Sku;
import com.lantevan.dialog.CommonDialog;
import com.lantevan.dialog.PosterDialog;
import com.lantevan.dialog.ProductSkuDialog;
import com.lantevan.dialog.ServiceDialog;
import com.lantevan.event.OnItemClickListener;
import com.lantevan.hjshop.R;
import com.lantevan.manager.HJAppManager;
import com.lantevan.manager.HJRouteManager;
import com.lantevan.modal.BaseShopcarCountBean;
import com.lantevan.modal.EvaluateSingleBean;
import com.lantevan.modal.GoodsDetailsBean;
import com.lantevan.modal.OrderConfirm;
import com.lantevan.modal.OrderInfo;
import com.lantevan.modal.OtherGoodsBean;
import com.lantevan.modal.RecommandBean;
import com.lantevan.modal.RecordsBean;
import com.lantevan.modal.ShareDataBlack;
import com.lantevan.modal.ShareTypeBean;
import com.lantevan.present.DetailPresenter;
import com.lantevan.ui.base.CommonRecyclerAdapter;
import com.lantevan.ui.base.RecyclerViewHolder;
import com.lantevan.util.ClipBoardUtil;
import com.lantevan.util.DBUtil;
import com.lantevan.util.DateUtil;
import com.lantevan.util.HjScreenUtil;
import com.lantevan.util.MobclickAgentUtil;
import com.lantevan.util.PriceUtil;
import com.lantevan.util.RequestUtils;
import com.lantevan.util.SPUtils;
import com.lantevan.util.ToastUtil;
import com.lantevan.util.Utils;
import com.lantevan.util.WXUtil;
import com.lantevan.util.glide.BannerGlideNormalImageLogder;
import com.lantevan.view.StayCouponDialog;
import com.lantevan.view.countdownview.CountdownView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseViewHolder;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hedgehog.ratingbar.RatingBar;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.solmera.app.WXApplication;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.zh.custom_view.commonshapeview.CommonShapeButton;
import com.zh.networkframe.impl.RequestResultListener;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.GetRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsDetailActivity extends BaseDialogActivity {
    @BindView(R.id.tv_cart_num)
    TextView tvCartNum;
    private DetailPresenter presenter;
    private Context context;
    @BindView(R.id.rv_base)
    RecyclerView recyclerView;
    private DelegateAdapter delegateAdapter;
    @BindView(R.id.tb_goods_details)
    XTabLayout tbGoodsDetails;
    @BindView(R.id.ll_new_buy)
    LinearLayout llNewBuy;
    @BindView(R.id.btn_new_buy)
    Button btnNewBuy;
    @BindView(R.id.iv_goods_detail_back)
    ImageView iv_goods_detail_back;
    @BindView(R.id.ll_shop_car)
    LinearLayout llShopCarBuy;
    @BindView(R.id.ll_new_disable)
    LinearLayout llNewDisable;
    @BindView(R.id.ll_normal_disable)
    LinearLayout llNormalDisable;
    @BindView(R.id.ll_normal_shopcar_buy)
    LinearLayout llNormalShopcarBuy;
    @BindView(R.id.ll_titlebar)
    LinearLayout llTitleBar;
    /**
     * View types handed to the sub-adapters. Through the DelegateAdapter built in onCreate they
     * come back from getItemViewType, which is how the scroll listener and
     * scrollToPositionByViewType tell sections apart. The other sections use the bare values 3 for
     * detail images, 4 for the distributor row and 7 for the recommendation grid.
     */
    public static final int VIEW_TYPE_GOODS = 1;
    public static final int VIEW_TYPE_DETAIL = 2;
    public static final int VIEW_TYPE_RECOMMENT = 5;
    @BindView(R.id.ll_custom_service)
    LinearLayout llCustomService;
    /**
     * Goods id read from the intent in getSkus, 0 when the extra is missing; used to build the
     * request path and passed to the coupon dialog as a string.
     */
    private int goodId;
    private int mBannerHeight = 0;
    private int mCenterContentHeight = 0;
    private int alpha = 255;
    /**
     * Offset used when tab 0 scrolls the list back to position 0.
     */
    private int mVisibleOffset;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    VirtualLayoutManager layoutManager;
    /**
     * Review row inside the options block, assigned on each bind of that block and made visible
     * only when a review request succeeds.
     */
    LinearLayout llEvaluate;
    //商品详情
    GoodsDetailsBean mGoodsDetailsBean;
    RelativeLayout rlDistributor;
    /**
     * Price views of the options block, assigned on bind; getSpecialTime shows them again when an
     * offer has not started yet.
     */
    TextView tvGoodsPrice;
    TextView tvGoodsMarketPrice;
    TextView tvPrice;
    Banner mBanner;
    TextView tvRecommand;
    TextView tvSkuinfo;
    /**
     * Made to point at the same object as mGoodsDetailsBean by initDialog once the options block
     * binds, after its SKU values get readable names; ProductSkuDialog and initDefaultSKU read it.
     */
    GoodsDetailsBean skuSource;
    /**
     * Latest ProductSkuDialog, kept so the add-to-cart and buy callbacks can dismiss it after
     * acting.
     */
    ProductSkuDialog dialog;
    LinearLayout llCenterContent;
    PosterDialog mPosterDialog;
    /**
     * Filled asynchronously by presenter.getShareBalck for logged-in users; null until that
     * returns, and handed as it stands to the poster dialog.
     */
    private ShareDataBlack shareDataBlack;
    List<String> urls;
    Map<String, List<String>> skuGroups = new HashMap<>();
    Map<String, Object> goodsInfo = new HashMap<>();

    /**
     * Raised just before the scroll listener selects a tab so onTabSelected updates only the
     * indicator and does not scroll the list back.
     */
    private boolean isTabSelecedByScroll;//点击了某一个tab 滚动列表

    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_detail);
        context = this;
        presenter = new DetailPresenter(context);
        ButterKnife.bind(this);
        // Creates the WX API handle and registers the app id on it, so share actions started from
        // this page have a registered handle.
        wxapi = WXAPIFactory.createWXAPI(WXApplication.getAppContext(), WXUtil.APPID, true);
        wxapi.registerApp(WXUtil.APPID);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        // The title bar starts fully transparent; onScrolled raises its alpha as the list moves
        // down.
        llTitleBar.setBackgroundColor(Color.argb(0, 255, 255, 255));
        layoutManager = new SmothScrollLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // Turning off change animations makes a notified item change rebind into the same holder
        // instead of cross-fading two copies.
        DefaultItemAnimator defaultItemAnimator = (DefaultItemAnimator) recyclerView.getItemAnimator();
        defaultItemAnimator.setSupportsChangeAnimations(false);
        // A dedicated pool caps cached holders per view type: one each for the carousel (1) and
        // distributor row (4), ten each for the options block (2) and detail images (3); the
        // recommendation types keep the RecyclerView default.
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(recycledViewPool);
        recycledViewPool.setMaxRecycledViews(1, 1);
        recycledViewPool.setMaxRecycledViews(2, 10);
        recycledViewPool.setMaxRecycledViews(3, 10);
        recycledViewPool.setMaxRecycledViews(4, 1);
        // With the second argument true, each sub-adapter's own view type is kept as the item type
        // rather than remapped, which the view-type checks in the scroll listener and
        // scrollToPositionByViewType rely on.
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int firstVisibleItem;
            private float scrollY=0;
            // Fade distance: the title bar and tabs go from transparent to opaque over the first
            // 96dp of scroll.
            private float height = HjScreenUtil.dp2px(96);
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The offset is the RecyclerView's running estimate; when the list cannot scroll
                // further up it is forced to 0 so the bar is fully clear at the very top.
                scrollY = recyclerView.computeVerticalScrollOffset();
                if(!recyclerView.canScrollVertically(-1)){
                    scrollY=0;
                }
                // Example with height 96dp: an offset of 48dp gives alpha 0.5, so the tabs are
                // half visible and the bar background alpha is (int)(0.5*255) = 127; from 96dp on
                // both stay opaque.
                if(scrollY<height){
                    float alpha=scrollY/height;
                    tbGoodsDetails.setAlpha(alpha);
                    llTitleBar.setBackgroundColor(Color.argb((int)(alpha*255), 255, 255, 255));
                }else{
                    tbGoodsDetails.setAlpha(1);
                    llTitleBar.setBackgroundColor(Color.argb(255, 255, 255, 255));
                }

                if (layoutManager != null) {
                    firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                    Log.d("firstVisibleItem:", "" + firstVisibleItem);
                    RecyclerView.Adapter adapter = layoutManager.getRecyclerView().getAdapter();
                    //判断第一个可见位置的 viewType
                    int firstVisibleViewType = adapter.getItemViewType(firstVisibleItem);
                    // Maps the first visible section to a tab: types 5 and above (recommendation
                    // title and grid) select tab 2, types 2 to 4 (options block, detail images,
                    // distributor) select tab 1, and type 1 (carousel) selects tab 0. The flag is
                    // raised first so onTabSelected does not scroll in return.
                    if (firstVisibleViewType >= VIEW_TYPE_RECOMMENT) {
                        isTabSelecedByScroll = true;
                        tbGoodsDetails.getTabAt(2).select();
                    } else if (firstVisibleViewType >= VIEW_TYPE_DETAIL) {
                        isTabSelecedByScroll = true;
                        tbGoodsDetails.getTabAt(1).select();
                    } else if (firstVisibleViewType == VIEW_TYPE_GOODS) {
                        isTabSelecedByScroll = true;
                        tbGoodsDetails.getTabAt(0).select();
                    }
                    Log.d("firstVisibleViewType:", "" + firstVisibleViewType);
                }
                // Cleared on every call because selecting a tab that is already selected never
                // reaches onTabSelected; a flag left set would swallow the user's next tab click.
                isTabSelecedByScroll = false;
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        // Starts the goods request that builds the list. The tabs are added before the tab
        // listener is attached, so the automatic selection of the first added tab does not trigger
        // any scrolling.
        getSkus();
        initTabs();
        getShopCarCount();
        tbGoodsDetails.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // A selection made by the scroll listener only moves the indicator; the flag is
                // consumed here and the list stays where it is.
                if (isTabSelecedByScroll) {
                    isTabSelecedByScroll = false;
                    return;
                }
                // Tab 0 jumps to the top; tabs 1 and 2 jump to the first item of type 2 (options
                // block) or type 5 (recommendation title).
                if (tab.getPosition() == 0) {
                    if (layoutManager != null) {
                        layoutManager.scrollToPositionWithOffset(0, mVisibleOffset);
                    }
                } else if (tab.getPosition() == 1) {
                    scrollToPositionByViewType(VIEW_TYPE_DETAIL);
                } else {
                    scrollToPositionByViewType(VIEW_TYPE_RECOMMENT);
                }

            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
    }
    /**
     * Share mode code handed to PosterDialog; it keeps 2 until getShareType's response replaces
     * it.
     */
    int shareType=2;
    /**
     * Fetches the share mode from config/shareJump after the goods record loads and stores its
     * code; a failed request leaves the current value.
     */
    public void getShareType(){
        HttpManager.get("config/shareJump").execute(new ProgressDialogCallBack<ShareTypeBean>(Utils.LoadingProgress(this),false,true) {
            @Override
            public void onSuccess(ShareTypeBean shareTypeBean) {
                shareType=shareTypeBean.getCode();
            }
        });
    }

    /**
     * Loads one review for the intent's goods id and fills the review views inside the given
     * options-block holder. llEvaluate must already be assigned from that holder, since success
     * makes it visible. It runs on every bind of the block, so each rebind issues a new request;
     * errors only reach the base handler and leave the row as the layout left it.
     */
    public void getSinglEvalte(BaseViewHolder holder) {
        int goodsId = getIntent().getIntExtra("goodsId", 0);
        String goodId = "" + goodsId;
        HashMap<String, Object> params = new HashMap<>();
        params.put("goodsId", goodId);
        RequestUtils.getInstance().getDataPath("https://api.shop.example/api/v1/android/Evaluation/getEvaluation", params, 0, true, true, new RequestResultListener() {
            @Override
            public void success(String msg, String data) {
                llEvaluate.setVisibility(View.VISIBLE);
                EvaluateSingleBean evaluateSingleBean = new Gson().fromJson(data, EvaluateSingleBean.class);
                ImageView index_header = holder.getView(R.id.iv_header);
                // The avatar load is skipped once isDestroy reports this activity gone, since
                // Glide refuses to start a load for a destroyed activity.
                if(!isDestroy(GoodsDetailActivity.this)){
                Glide.with(GoodsDetailActivity.this).load(evaluateSingleBean.getEvaluation().getAvatar())
                        .placeholder(R.mipmap.default_avatar).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(index_header);
                }
                TextView tv_name = holder.getView(R.id.tv_name);
                TextView tv_level = holder.getView(R.id.tv_evaluate_content);
                CommonShapeButton csb_leave=holder.getView(R.id.csb_leave);
                RecyclerView rv_evalute_img = holder.getView(R.id.rv_evalute_img);
                RatingBar rb_grade = holder.getView(R.id.rb_grade);
                TextView tv_time = holder.getView(R.id.tv_time);
                TextView tv_product = holder.getView(R.id.tv_product);
                TextView tv_read_all = holder.getView(R.id.tv_read_all);
                // Anonymous reviews hide the level badge; otherwise it reads "P" followed by the
                // reviewer level, e.g. level 3 gives "P3".
                csb_leave.setVisibility(evaluateSingleBean.getEvaluation().isAnonymous()?View.GONE:View.VISIBLE);
                tv_name.setText(evaluateSingleBean.getEvaluation().getUserName());
                csb_leave.setText("P"+evaluateSingleBean.getEvaluation().getUserLevel());
                rb_grade.setStar((float) evaluateSingleBean.getEvaluation().getGoodsGrade());
                tv_level.setText(evaluateSingleBean.getEvaluation().getEvaluation());
                tv_time.setText(DateUtil.getDateToString(evaluateSingleBean.getEvaluation().getEvaluateAt(),"yyyy-MM-dd"));
                tv_product.setText(evaluateSingleBean.getEvaluation().getDescription());
                // The view-all label carries the total review count from the same response.
                tv_read_all.setText("查看全部(" + evaluateSingleBean.getTotal() + ")");

                //评论图片加载
                rv_evalute_img.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                EvaluteImgAdapter adapter = new EvaluteImgAdapter(context);
                rv_evalute_img.setAdapter(adapter);
                adapter.replaceList(evaluateSingleBean.getEvaluation().getPicList());
            }

            @Override
            public void error(int code) {
                super.error(code);
            }
        });
    }

    /**
     * Fetches the cart's SKU count and parses the raw body with fastjson. A count above zero is
     * shown on the badge, e.g. 4 shows "4"; zero, a negative count or a null parse result hides
     * it, and a parse exception leaves the badge unchanged. It also runs after each successful add
     * to cart.
     */
    public void getShopCarCount() {
        HttpManager.get("Cart/skuCount").execute(new ProgressDialogCallBack<String>(Utils.LoadingProgress(this),false,true) {
            @Override
            public void onSuccess(String s) {
                try {
                  BaseShopcarCountBean baseBean = JSONObject.parseObject(s, BaseShopcarCountBean.class);
                  if(baseBean!=null&&baseBean.getData()>0){
                      tvCartNum.setVisibility(View.VISIBLE);
                      tvCartNum.setText(String.valueOf(baseBean.getData()));
                  }else{
                      tvCartNum.setVisibility(View.GONE);
                  }
                }catch (Exception e){
                }
            }
        });
    }

    /**
     * Scans the whole merged adapter from position 0 and snaps the first item whose view type
     * equals viewType to the top; if no item has that type the list does not move. Before getSkus
     * has added the sections there is nothing to find.
     */
    public void scrollToPositionByViewType(int viewType) {
        RecyclerView.Adapter adapter = layoutManager.getRecyclerView().getAdapter();
        final int itemCount = adapter.getItemCount();
        for (int i = 0; i < itemCount; i++) {
            if (adapter.getItemViewType(i) == viewType) {
                if (layoutManager != null) {
                    layoutManager.scrollToPositionWithOffset(i, 0);
                    return;
                }
            }
        }
    }

    /**
     * Adds the single carousel item (type 1), which becomes the first section. Binding shows a
     * current-of-total page counter, feeds the image URLs to the carousel with no indicator dots,
     * and turns autoplay off after start so pages change only by swiping.
     */
    public void initBanner(GoodsDetailsBean goodsDetailsBean) {
        BaseDelegateAdapter baseDelegateAdapter = new BaseDelegateAdapter(this, new LinearLayoutHelper(), R.layout.item_detail_banner, 1, VIEW_TYPE_GOODS) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                // Kept in a field so the options block can measure the carousel later; reassigned
                // on every bind.
                mBanner = holder.getView(R.id.br_home);
                TextView tv_current = holder.getView(R.id.tv_current);
                TextView tv_total = holder.getView(R.id.tv_total);
                LinearLayout ll_banner_inx = holder.getView(R.id.ll_banner_inx);
                // mutate() gives this background its own drawable state, so setting its alpha to
                // 125 of 255 does not change other views that share the same drawable resource.
                ll_banner_inx.getBackground().mutate().setAlpha(125);
                tv_total.setText(String.valueOf(goodsDetailsBean.getImages().size()));
                mBanner.setTag("detail_banner");
                if (mBanner != null) {
                    // Measures once after layout and then removes itself; mBannerHeight keeps the
                    // height less 300 pixels, e.g. 1080 measured gives 780. The options block's
                    // own listener can later replace this value.
                    mBanner.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            mBanner.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                            mBannerHeight = mBanner.getMeasuredHeight() - 300;
                            Log.d("mBannerHeight", "" + mBanner.getMeasuredHeight() + "——————");
                        }
                    });
                }
                mBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Pages are zero-based, so the first page shows 1.
                        tv_current.setText(String.valueOf((position + 1)));
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
                mBanner.setImageLoader(new BannerGlideNormalImageLogder());
                mBanner.setImages(goodsDetailsBean.getImages());
                mBanner.setBannerStyle(BannerConfig.NOT_INDICATOR);
                mBanner.start();
                mBanner.isAutoPlay(false);
            }
        };
        delegateAdapter.addAdapter(baseDelegateAdapter);
    }

    /**
     * Adds the options block (type 2), the detail images (type 3, one item per detail image), the
     * distributor row (type 4) and the recommendation title (type 5) after the carousel, then
     * requests the recommendation grid. Nearly all of the options block's wiring lives in its
     * onBindViewHolder, so it all runs again, including its network request, whenever that item is
     * rebound.
     */
    public void initCenterContent(GoodsDetailsBean goodsDetailsBean) {
        BaseDelegateAdapter adapter = new BaseDelegateAdapter(this, new LinearLayoutHelper(), R.layout.item_detail_center, 1, 2) {

            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                int goodsId = getIntent().getIntExtra("goodsId", 0);
                String goodId = goodsId + "";
                //加载评论
                llEvaluate = holder.getView(R.id.ll_evaluate);
                // Tapping the review row opens the review list route with the goods id passed as a
                // string extra.
                llEvaluate.setOnClickListener(v -> {
                    ARouter.getInstance().build("/app/EvaluateListAc")
                            .withString("goodId", goodId)
                            .navigation();
                });
                // Must follow the llEvaluate assignment above, because the request's success
                // callback makes that row visible.
                getSinglEvalte(holder);
                //加载优惠券
                LinearLayout ll_coupons = holder.getView(R.id.ll_coupons);
                TextView tv_coupon_one = holder.getView(R.id.tv_coupon_one);
                TextView tv_coupon_two = holder.getView(R.id.tv_coupon_two);
                // Shows up to two coupon labels: an empty list hides the row, a single entry hides
                // the second label, and two or more entries show the first two.
                if (goodsDetailsBean.getCouponList().size() > 0) {
                    ll_coupons.setVisibility(View.VISIBLE);
                    tv_coupon_one.setText(goodsDetailsBean.getCouponList().get(0));
                    if(goodsDetailsBean.getCouponList().size()>=2){
                        tv_coupon_two.setText(goodsDetailsBean.getCouponList().get(1));
                        tv_coupon_two.setVisibility(View.VISIBLE);
                    }else{
                        tv_coupon_two.setVisibility(View.GONE);
                    }
                }else{
                    ll_coupons.setVisibility(View.GONE);
                }
                // The coupon dialog needs a login; guests are sent to the login route instead.
                ll_coupons.setOnClickListener(v -> {
                    if (HJAppManager.getInstance().isAppLogin) {
                        stayCouponDialog = new StayCouponDialog(context);
                        stayCouponDialog.setData("" + GoodsDetailActivity.this.goodId);
                        stayCouponDialog.setCanceledOnTouchOutside(true);
                        stayCouponDialog.show();
                    } else {
                        HJRouteManager.getInstance().presentAppRoute(GoodsDetailActivity.this, "weex?js=login");
                    }
                });

                //加载相关推荐
                LinearLayout fl_recommend = holder.getView(R.id.ll_recommend);
                LinearLayout ll_black_coins = holder.getView(R.id.ll_black_coins);
                TextView tv_black_coin = holder.getView(R.id.tv_black_coin);
                ll_black_coins.setVisibility(View.VISIBLE);
                // The black-coin row is always shown. Its amount part is empty when
                // Utils.BlackCoinFormate returns "0"; otherwise the raw amount divided by 10000
                // goes inside a coloured font tag that Html.fromHtml turns into styled text.
                tv_black_coin.setText(Html.fromHtml("下单得" + "<font color='#D63F3F'>" +(Utils.BlackCoinFormate(goodsDetailsBean.getDefaultSKU().getBlackgoldAmt()).equals("0")?"":(goodsDetailsBean.getDefaultSKU().getBlackgoldAmt() / 10000))+ "</font>" + "黑金碎片"));
                List<OtherGoodsBean> otherGoodsBeans = new ArrayList<>();
                if (goodsDetailsBean.getOtherGoods() != null) {
                    if (goodsDetailsBean.getOtherGoods().size() > 0) {
                        fl_recommend.setVisibility(View.VISIBLE);
                        otherGoodsBeans.addAll(goodsDetailsBean.getOtherGoods());
                    } else {
                        fl_recommend.setVisibility(View.GONE);
                    }
                } else {
                    fl_recommend.setVisibility(View.GONE);
                }
                // A placeholder item whose only set field is its name is always appended last, so
                // the strip has one more item than otherGoods; e.g. three goods give four items
                // with the placeholder at position 3.
                OtherGoodsBean otherGoodsBean = new OtherGoodsBean();
                otherGoodsBean.setName("更多");
                otherGoodsBeans.add(otherGoodsBean);
                RecyclerView rv_base = holder.getView(R.id.recommend_sku);
                rv_base.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                DetailReAdapter detailReAdapter = new DetailReAdapter(context);
                rv_base.setAdapter(detailReAdapter);
                detailReAdapter.replaceList(otherGoodsBeans);
                fl_recommend.setOnClickListener(v -> {
                    HJRouteManager.getInstance().openAppRoute(GoodsDetailActivity.this.context, "weex?js=shopGoodsAll&isShowNav=true&navTitle=推荐商品&pid=" + mGoodsDetailsBean.getDefaultSKU().getProductId());
                });
                detailReAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnNavItemTouchListener() {
                    @Override
                    public void OnItemClick(RecyclerViewHolder holder, int position, List datas) {
                        // Any item but the last opens a new detail page for its id, parsed from a
                        // string with Integer.parseInt; the last item, the placeholder, opens the
                        // full recommendation list for the default SKU's product id.
                        if (position < datas.size() - 1) {
                            Intent intent = new Intent();
                            intent.setClass(GoodsDetailActivity.this, GoodsDetailActivity.class);
                            intent.putExtra("goodsId", Integer.parseInt(((OtherGoodsBean) datas.get(position)).getId()));
                            startActivity(intent);
                        } else {
                            HJRouteManager.getInstance().openAppRoute(GoodsDetailActivity.this.context, "weex?js=shopGoodsAll&isShowNav=true&navTitle=推荐商品&pid=" + mGoodsDetailsBean.getDefaultSKU().getProductId());
                        }
                    }

                    @Override
                    public void OnItemLongClick(RecyclerViewHolder holder, int position, List datas) {

                    }
                });

                llCenterContent = holder.getView(R.id.ll_center_content);
//                利润
                TextView tv_return_stamp = holder.getView(R.id.tv_return_stamp);
                // The stamp amount appears only when positive; otherwise the label shows just the
                // unit.
                tv_return_stamp.setText((goodsDetailsBean.getDefaultSKU().getStampInfo() > 0 ? goodsDetailsBean.getDefaultSKU().getStampInfo() : "") + "粮票");

                TextView tv_sale_count = holder.getView(R.id.tv_sale_count);
                // The sale-count wording depends only on whether a special offer exists, not on
                // whether it is currently running.
                if (!(mGoodsDetailsBean.getLatestSpecialOffer() == null)) {
                    tv_sale_count.setText("已抢" + mGoodsDetailsBean.getSaleCount() + "件");
                } else {
                    tv_sale_count.setText("热销" + mGoodsDetailsBean.getSaleCount() + "件");
                }
                //点击查看优惠券规则
                holder.getView(R.id.tv_tag_first).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setClass(GoodsDetailActivity.this, webviewActivity.class);
                        intent.putExtra("url", "https://static.shop.example/#/usage/newUser");
                        startActivity(intent);
                    }
                });
                //点击分享赚
                holder.getView(R.id.ll_service).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showPosterDialogs();
                    }
                });
                holder.getView(R.id.ll_share_normal).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showPosterDialogs();
                    }
                });
                holder.getView(R.id.ll_share_sp).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showPosterDialogs();
                    }
                });
                //点击底部弹出服务弹窗
                holder.getView(R.id.ll_service).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showServiceDialog();
                    }
                });
                holder.getView(R.id.tv_tag_return).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setClass(GoodsDetailActivity.this, webviewActivity.class);
                        intent.putExtra("url", "https://static.shop.example/#/usage/newUser");
                        startActivity(intent);
                    }
                });

                // Registered only when the carousel has already been bound; after the next layout
                // it removes itself and stores the carousel's full measured height in
                // mBannerHeight, replacing the value less 300 set by the carousel's own listener.
                if (mBanner != null) {
                    llCenterContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            llCenterContent.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                            mBannerHeight = mBanner.getMeasuredHeight();
                            Log.d("centerContentObserver", "" + llCenterContent.getMeasuredHeight() + "——————");
                        }
                    });
                }
                LinearLayout ll_area = holder.getView(R.id.ll_area);
                TextView tv_unsupport_area = holder.getView(R.id.tv_unsupport_area);
                tvGoodsPrice = holder.getView(R.id.tv_price);
                tvGoodsMarketPrice = holder.getView(R.id.tv_market_price);
                LinearLayout llSpecialsale = holder.getView(R.id.ll_specialsale);
                TextView tvSpecialPrice = holder.getView(R.id.tv_special_price);
                TextView tv_tag_return = holder.getView(R.id.tv_tag_return);
                TextView tv_tag_first = holder.getView(R.id.tv_tag_first);
                LinearLayout ll_share_normal = holder.getView(R.id.ll_share_normal);
                ImageView iv_share_normal_type = holder.getView(R.id.iv_share_normal_type);
                TextView iv_share_normal_text = holder.getView(R.id.iv_share_normal_text);
                // Both prices go through PriceUtil.getPriceText. The market price is struck
                // through, and the anti-alias flag is passed along because Paint.setFlags replaces
                // every flag rather than adding one.
                tvGoodsPrice.setText("¥" + PriceUtil.getPriceText(mGoodsDetailsBean.getDefaultSKU().getSalesPrice()));
                tvGoodsMarketPrice.setText("¥" + PriceUtil.getPriceText(mGoodsDetailsBean.getDefaultSKU().getMarketPrice()));
                tvGoodsMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                // Share type 0 means coins: coin icon, with the value passed through
                // Utils.getBigDecimal with 100. Any other type means stamps with the raw value.
                // The value is left out of the label when it is not positive.
                iv_share_normal_type.setImageResource(mGoodsDetailsBean.getDefaultSKU().getShareType()==0?R.mipmap.icon_share_coin:R.mipmap.icon_share_stamp);
                String normalShareType=mGoodsDetailsBean.getDefaultSKU().getShareType()==0?"金币":"粮票";
                String normalValue=mGoodsDetailsBean.getDefaultSKU().getShareType()==0?""+Utils.getBigDecimal(mGoodsDetailsBean.getDefaultSKU().getShareValue(),100):""+mGoodsDetailsBean.getDefaultSKU().getShareValue();
                String normalContent="分享赚"+(mGoodsDetailsBean.getDefaultSKU().getShareValue()>0?normalValue:"")+normalShareType;
                iv_share_normal_text.setText(normalContent);
                TextView tv_tag = (TextView) holder.getView(R.id.tv_tag);
                TextView tv_deduction = (TextView) holder.getView(R.id.tv_deduction);
                // Both deduction labels get the same text, and tv_tag is then hidden.
                tv_deduction.setText("粮票抵¥" + Utils.getBigDecimal(mGoodsDetailsBean.getDefaultSKU().getDeduction(), 100));
                tv_tag.setText("粮票抵¥" + Utils.getBigDecimal(mGoodsDetailsBean.getDefaultSKU().getDeduction(), 100));
                tv_tag.setVisibility(View.GONE);
                LinearLayout ll_share_sp = (LinearLayout) holder.getView(R.id.ll_share_sp);
                ImageView iv_share_sp_type = (ImageView) holder.getView(R.id.iv_share_sp_type);
                TextView tv_share_sp_value = (TextView) holder.getView(R.id.iv_share_sp_text);
                iv_share_sp_type.setImageResource(mGoodsDetailsBean.getDefaultSKU().getShareType()==0?R.mipmap.icon_share_coin:R.mipmap.icon_share_stamp);
                String spShareType=mGoodsDetailsBean.getDefaultSKU().getShareType()==0?"金币":"粮票";

                // Same rule as the normal share label, built for the special-sale share row.
                String spShareValue=mGoodsDetailsBean.getDefaultSKU().getShareType()==0?""+(mGoodsDetailsBean.getDefaultSKU().getShareValue()>0?Utils.getBigDecimal(mGoodsDetailsBean.getDefaultSKU().getShareValue(),100):""):""+(mGoodsDetailsBean.getDefaultSKU().getShareValue()>0?mGoodsDetailsBean.getDefaultSKU().getShareValue():"");
                String spShareContent="分享赚"+spShareValue+spShareType;
                tv_share_sp_value.setText(spShareContent);
                holder.setText(R.id.tv_tag_title, goodsDetailsBean.getName());
                holder.setText(R.id.tv_tag_class, goodsDetailsBean.getDepict());
                tvSkuinfo = (TextView) holder.getView(R.id.tv_skuinfo);
                //抢购时间等相关
                if (!(goodsDetailsBean.getLatestSpecialOffer() == null)) {
                    // Offer times are Unix seconds. The special-sale block shows when the offer
                    // has not ended and starts within the next 86400 seconds; e.g. with now at
                    // 10000, an offer running from 90000 to 200000 is shown because 90000 is not
                    // above 96400, while one starting at 100000 is not.
                    int startTime = goodsDetailsBean.getLatestSpecialOffer().getStartTime();
                    int endTime = goodsDetailsBean.getLatestSpecialOffer().getEndTime();
                    Date date = new Date();
                    long longdate = date.getTime() / 1000;
                    if (!(endTime < longdate) && !(startTime > longdate + 86400)) {
                        llSpecialsale.setVisibility(View.VISIBLE);
                        tvGoodsPrice.setVisibility(View.GONE);
                        tvGoodsMarketPrice.setVisibility(View.GONE);
                        ll_share_normal.setVisibility(View.GONE);
                        ll_share_sp.setVisibility(View.VISIBLE);
                        tvSpecialPrice.setText(PriceUtil.getPriceText(goodsDetailsBean.getLatestSpecialOffer().getPrice()));
                        // getSpecialTime runs twice with a different status view each time:
                        // tv_time_text first, then tv_special_price_market.
                        getSpecialTime(llSpecialsale, (TextView) holder.getView(R.id.tv_time_text), tvSpecialPrice,
                                (TextView) holder.getView(R.id.tv_text_price_title), (TextView) holder.getView(R.id.tv_special_price_unit)
                                , (CountdownView) holder.getView(R.id.count_down), holder);
                        getSpecialTime(llSpecialsale, (TextView) holder.getView(R.id.tv_special_price_market), tvSpecialPrice,
                                (TextView) holder.getView(R.id.tv_text_price_title), (TextView) holder.getView(R.id.tv_special_price_unit)
                                , (CountdownView) holder.getView(R.id.count_down), holder);
                    } else {
                        //显示正常的
                        llSpecialsale.setVisibility(View.GONE);
                        tvGoodsPrice.setVisibility(View.VISIBLE);
                        tvGoodsMarketPrice.setVisibility(View.VISIBLE);
                        ll_share_normal.setVisibility(View.VISIBLE);
                        ll_share_sp.setVisibility(View.GONE);
                    }
                } else {
                    llSpecialsale.setVisibility(View.GONE);
                    tvGoodsPrice.setVisibility(View.VISIBLE);
                    tvGoodsMarketPrice.setVisibility(View.VISIBLE);
                    ll_share_normal.setVisibility(View.VISIBLE);
                    ll_share_sp.setVisibility(View.GONE);
                }
                //点击查看优惠券规则，普通用户没有非新会员标签
                if (goodsDetailsBean.isIsFreeForJunior()) {
                    tv_tag_return.setVisibility(View.VISIBLE);
                    tv_tag_first.setVisibility(View.VISIBLE);
                } else {
                    tv_tag_return.setVisibility(View.GONE);
                    tv_tag_first.setVisibility(View.GONE);
                }

                // Goods without sales properties hide the option row and clear showPopUp.
                if (goodsDetailsBean.getSalesProperties().size() == 0) {
                    holder.getView(R.id.ll_sku).setVisibility(View.GONE);
                    showPopUp = false;
                }
                // Order matters: tvSkuinfo is assigned above, initDialog sets skuSource and fills
                // in SKU names, and only then can initDefaultSKU read skuSource and write the
                // selected-option summary.
                initGoodsProps(holder);
                setUnsupportAreaInfo(ll_area, tv_unsupport_area);
                initDialog();
                initDefaultSKU();
                // Free-for-junior goods need a login and open the dialog in mode 3; other goods
                // open mode 1 with no login check.
                holder.getView(R.id.ll_sku).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (goodsDetailsBean.isIsFreeForJunior()) {
                            if (HJAppManager.getInstance().isAppLogin) {
                                showTypeDialogs(3);
                            } else {
                                HJRouteManager.getInstance().presentAppRoute(GoodsDetailActivity.this, "weex?js=login");
                            }
                        } else {
                            showTypeDialogs(1);
                        }
                    }
                });
            }
        };
        delegateAdapter.addAdapter(adapter);

        //商品详情页
        BaseDelegateAdapter detailAdapter = new BaseDelegateAdapter(this, new LinearLayoutHelper(), R.layout.item_goods_detail, goodsDetailsBean.getDetailImages().size(), 3) {

            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                SubsamplingScaleImageView imageView = holder.getView(R.id.iv_detail);
                //网络加载图片
                String url = goodsDetailsBean.getDetailImages().get(position) + "?x-oss-process=style/list";
                // The URL is stored as a tag on the view before the download starts, and the
                // callback draws only if the tag still matches, so a recycled view now bound to
                // another image never shows this one.
                imageView.setTag(R.id.iv_detail, url);
                // Glide downloads the image to a file and SubsamplingScaleImageView loads it from
                // that path, which lets very tall detail images be decoded in tiles instead of as
                // one full bitmap.
                Glide.with(GoodsDetailActivity.this).download(url).into(new SimpleTarget<File>() {
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        Log.d("load failed", "nothing");
                    }

                    @Override
                    public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                        if (url.equals(imageView.getTag(R.id.iv_detail))) {
                            imageView.setImage(ImageSource.uri(resource.getAbsolutePath()));
                        }
                    }
                });
            }
        };

        // Distributor row; tapping it opens the qualification route for this goods id.
        BaseDelegateAdapter distributorAdapter = new BaseDelegateAdapter(this, new LinearLayoutHelper(), R.layout.item_distributor, 1, 4) {

            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                rlDistributor = (RelativeLayout) holder.getView(R.id.rl_distributor);
                rlDistributor.setTag("rl_distribiutor");
                rlDistributor.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String url = "weex?js=zizhi&isShowNav=true&navTitle=经销商资质&gid=" + mGoodsDetailsBean.getId();
                        HJRouteManager.getInstance().openAppRoute(GoodsDetailActivity.this, url);
                    }
                });
            }
        };
        // Sections are appended in list order: detail images here, then the distributor and
        // recommendation title below; initRecommmand appends the grid when its request returns.
        delegateAdapter.addAdapter(detailAdapter);


        BaseDelegateAdapter recommendTitleAdapter = new BaseDelegateAdapter(this, new LinearLayoutHelper(), R.layout.item_recommand_title, 1, VIEW_TYPE_RECOMMENT) {

            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                tvRecommand = (TextView) holder.getView(R.id.tv_recommand);
                tvRecommand.setTag("tv_recommand");
            }
        };
        delegateAdapter.addAdapter(distributorAdapter);
        delegateAdapter.addAdapter(recommendTitleAdapter);
        initRecommmand();
    }

    //商品参数
    GoodsDetailPropsAdapter goodsDetailPropsAdapter;
    List<GoodsDetailsBean.GoodsPropertiesBean> subList;

    /**
     * Fills the parameter list in the options block, showing at most three rows plus a toggle to
     * show all. newSubList is the same list object as subList, so the loop removes entries with a
     * null value from the list returned by getGoodsProperties and steps i back after each removal
     * so the entry shifted into slot i is not skipped; e.g. values [a, null, b]: at i=1 null is
     * removed, i drops to 0, and the next pass checks b at index 1.
     */
    public void initGoodsProps(BaseViewHolder holder) {
        RecyclerView rv_goods_props = holder.getView(R.id.llv_goods_props);
        LinearLayout ll_open_close = holder.getView(R.id.ll_open_close);
        TextView tv_open_close = holder.getView(R.id.tv_open_close);
        ImageView iv_open_close = holder.getView(R.id.iv_open_close);
        // The inner list cannot scroll by itself, so it grows to its full height and the outer
        // page scrolls it.
        rv_goods_props.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rv_goods_props.setHasFixedSize(true);
        rv_goods_props.setNestedScrollingEnabled(false);
        subList = mGoodsDetailsBean.getGoodsProperties();
        List<GoodsDetailsBean.GoodsPropertiesBean> newSubList = new ArrayList<>();
        newSubList = subList;
        for (int i = 0; i < subList.size(); i++) {
            if (subList.get(i).getValue() == null) {
                newSubList.remove(subList.get(i));
                // 同一个列表，删除后下标回退
                i--;
            }
        }
        subList = newSubList;
        // With more than three entries the first three are shown and the toggle stays, e.g. five
        // entries show rows 0 to 2; otherwise the toggle is hidden.
        if (mGoodsDetailsBean.getGoodsProperties().size() > 3) {
            subList = mGoodsDetailsBean.getGoodsProperties().subList(0, 3);
        } else {
            ll_open_close.setVisibility(View.GONE);
        }

        goodsDetailPropsAdapter = new GoodsDetailPropsAdapter(subList);
        rv_goods_props.setAdapter(goodsDetailPropsAdapter);
        holder.getView(R.id.ll_open_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A data size of exactly three is taken as collapsed, so a new adapter holding
                // every property is set; any other size restores the first-three sublist on the
                // current adapter.
                if (goodsDetailPropsAdapter.getData().size() == 3) {
                    goodsDetailPropsAdapter = new GoodsDetailPropsAdapter
                            (mGoodsDetailsBean.getGoodsProperties());
                    rv_goods_props.setAdapter(goodsDetailPropsAdapter);
                    tv_open_close.setText("收起");
                    iv_open_close.setImageResource(R.mipmap.expend_close);
                } else {
                    goodsDetailPropsAdapter.setNewData(subList);
                    tv_open_close.setText("展开");
                    iv_open_close.setImageResource(R.mipmap.expend_open);
                }
            }
        });
    }

    /**
     * Styles the special-sale block by comparing now in milliseconds with the offer's start and
     * end seconds times 1000. While running it uses white text on the sale background and counts
     * down to the end; before the start it uses theme colours, shows the normal share row and
     * prices, and counts down to the start. E.g. start 1000 s, end 2000 s and now 1500000 ms is
     * running, with a countdown of 2000000 - 1500000 = 500000 ms. At or after the end, or exactly
     * at the start, nothing changes.
     */
    public void getSpecialTime(LinearLayout llSpecialSale, TextView tvSpecialTime, TextView tvSpecialPrice,
                               TextView tvPriceTitle, TextView tvSalePriceUnit, CountdownView countdownView, BaseViewHolder holder) {
        Date currentTime = new Date();
        // Parsing String.valueOf widens the int seconds to long, so the multiplications by 1000
        // below are done in long arithmetic and cannot overflow int.
        long endTime = Long.parseLong(String.valueOf(mGoodsDetailsBean.getLatestSpecialOffer().getEndTime()));
        long startTime = Long.parseLong(String.valueOf(mGoodsDetailsBean.getLatestSpecialOffer().getStartTime()));
        long currentTimes = currentTime.getTime();
        long startTimes = startTime * 1000;
        if (currentTimes > startTimes && currentTimes < (endTime * 1000)) {
            tvSpecialTime.setTextColor(getResources().getColor(R.color.white));
            tvSpecialTime.setText("即将结束");
            tvSpecialPrice.setTextColor(getResources().getColor(R.color.white));
            tvPriceTitle.setTextColor(getResources().getColor(R.color.white));
            llSpecialSale.setBackground(getDrawable(R.mipmap.good_speacial_bg));
            countdownView.setBackground(getDrawable(R.drawable.black_gradient_special));
            tvSalePriceUnit.setTextColor(getResources().getColor(R.color.white));
            TextView tvSpecialPriceMarket = holder.getView(R.id.tv_special_price_market);
            tvSpecialPriceMarket.setVisibility(View.VISIBLE);
            tvSpecialPriceMarket.setTextColor(getResources().getColor(R.color.white));
            tvSpecialPriceMarket.setText("¥" + PriceUtil.getPriceText(mGoodsDetailsBean.getDefaultSKU().getMarketPrice()));
            tvSpecialPriceMarket.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            long endTimeDown = endTime * 1000 - currentTimes;
            countdownView.start(endTimeDown);
        } else if (currentTimes < startTimes) {
            tvSpecialTime.setText("即将开始");
            tvSpecialPrice.setTextColor(getResources().getColor(R.color.themeColor));
            tvSpecialTime.setTextColor(getResources().getColor(R.color.themeColor));
            tvPriceTitle.setTextColor(getResources().getColor(R.color.themeColor));
            llSpecialSale.setBackground(getDrawable(R.mipmap.good_speacial_bg_black));
            countdownView.setBackground(getDrawable(R.drawable.gold_gradient_special));
            tvSalePriceUnit.setTextColor(getResources().getColor(R.color.themeColor));
            TextView tvSpecialPriceMarket = holder.getView(R.id.tv_special_price_market);
            LinearLayout llShareNormal = holder.getView(R.id.ll_share_normal);
            LinearLayout llShareSp = holder.getView(R.id.ll_share_sp);
            llShareNormal.setVisibility(View.VISIBLE);
            llShareSp.setVisibility(View.GONE);
            tvSpecialPriceMarket.setVisibility(View.GONE);
            tvSpecialPriceMarket.setTextColor(getResources().getColor(R.color.white));
            tvSpecialPriceMarket.setText("¥" + PriceUtil.getPriceText(mGoodsDetailsBean.getDefaultSKU().getMarketPrice()));
            tvSpecialPriceMarket.setTextColor(getResources().getColor(R.color.themeColor));
            tvSpecialPriceMarket.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tvGoodsPrice.setVisibility(View.VISIBLE);
            tvGoodsMarketPrice.setVisibility(View.VISIBLE);
            long startTimeDown = startTimes - currentTimes;
            countdownView.start(startTimeDown);
        }
    }

    /**
     * Tab order must match the positions the scroll and tab listeners use: 0 goods, 1 details, 2
     * recommendations.
     */
    public void initTabs() {
        tbGoodsDetails.addTab(tbGoodsDetails.newTab().setText("商品"));
        tbGoodsDetails.addTab(tbGoodsDetails.newTab().setText("详情"));
        tbGoodsDetails.addTab(tbGoodsDetails.newTab().setText("推荐"));
    }

    /**
     * Requests the first page of 20 recommendations and, on success, appends a two-lane staggered
     * grid (view type 7) with 15-pixel padding as the last section. A click records an analytics
     * event with the item's id and name and opens another detail page for that id.
     */
    @SuppressLint("RestrictedApi")
    public void initRecommmand() {
        GetRequest recommands = (GetRequest) HttpManager.get("Recommendations/goods")
                .params("pageNumber", String.valueOf(1))
                .params("batchsize", String.valueOf(20));
        recommands.execute(new ProgressDialogCallBack<RecommandBean>(Utils.LoadingProgress(this), false, true) {
            @Override
            public void onSuccess(RecommandBean recommandBean) {
                List<RecordsBean> recommandBeans = recommandBean.getRecords();
                StaggeredGridLayoutHelper gridLayoutHelper = new StaggeredGridLayoutHelper();
                gridLayoutHelper.setLane(2);
                gridLayoutHelper.setPadding(15, 15, 15, 15);
                VBaseAdapter<RecordsBean> simpleAdapter = new VBaseAdapter<RecordsBean>(GoodsDetailActivity.this, 7)
                        .setLayout(R.layout.item_recommand)
                        .setLayoutHelper(gridLayoutHelper)
                        .setHolder(RecommandViewHolder.class)
                        .setData(recommandBeans)
                        .setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position, Object object) {
                                Map<String, Object> map = new HashMap<String, Object>();
                                map.put("id", recommandBeans.get(position).getId());
                                map.put("name", recommandBeans.get(position).getName());
                                MobclickAgent.onEventObject(GoodsDetailActivity.this, "Button-edit", map);
                                Intent intent = new Intent();
                                intent.putExtra("goodsId", recommandBeans.get(position).getId());
                                intent.setClass(GoodsDetailActivity.this, GoodsDetailActivity.class);
                                startActivity(intent);
                            }
                        });
                delegateAdapter.addAdapter(simpleAdapter);
            }
        });
    }

    private StayCouponDialog stayCouponDialog;
    /**
     * Cleared when the goods have no sales properties.
     */
    boolean showPopUp = true;

    /**
     * Reads "goodsId" from the intent and fetches that record. Success stores it, requests share
     * data for logged-in users, sets the bottom buttons, adds the carousel before the other
     * sections so it stays first, then fetches the share mode. An error hides the share icon and
     * shows the empty view.
     */
    private void getSkus() {
        goodId = getIntent().getIntExtra("goodsId", 0);
        HttpManager.get("Goods/" + goodId).execute(new ProgressDialogCallBack<GoodsDetailsBean>(Utils.LoadingProgress(this), true, true) {
            @Override
            public void onSuccess(GoodsDetailsBean goodsDetailsBean) {
                mGoodsDetailsBean = goodsDetailsBean;
                if(HJAppManager.getInstance().isAppLogin){
                    presenter.getShareBalck(mGoodsDetailsBean.getDefaultSKU().getId() + "", black -> shareDataBlack = black);
                }
                setBuyButtonStatus(mGoodsDetailsBean);
                initBanner(goodsDetailsBean);
                initCenterContent(goodsDetailsBean);
                getShareType();
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                ivShare.setVisibility(View.GONE);
                llEmpty.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Refreshes share data each time the page returns to the front, but only once the goods record
     * exists and the user is logged in, so a login made elsewhere is picked up here. Also opens
     * the page analytics session that onPause closes.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if(HJAppManager.getInstance().isAppLogin){
            if(mGoodsDetailsBean!=null){
                presenter.getShareBalck(mGoodsDetailsBean.getDefaultSKU().getId() + "", black -> shareDataBlack = black);
            }
        }
        MobclickAgent.onPageStart("Page_goodsdetail");
    }

    /**
     * Only for goods with exactly one SKU: joins that SKU's item names with "/" while skipping
     * null names, e.g. Red and XL give "Red/XL", and shows the result after the selected prefix.
     * skuSource and tvSkuinfo must be set first.
     */
    private void initDefaultSKU() {
        StringBuffer defaultSkuTemp = new StringBuffer();
        if (skuSource.getSkus().size() == 1) {
            for (int j = 0; j < skuSource.getSkus().get(0).getValues().size(); j++) {
                if (!(skuSource.getSkus().get(0).getValues().get(j).getPropertyItemName() == null)) {
                    if ("".equals(defaultSkuTemp.toString())) {
                        defaultSkuTemp.append(skuSource.getSkus().get(0).getValues().get(j).getPropertyItemName());
                    } else {
                        defaultSkuTemp.append("/" + skuSource.getSkus().get(0).getValues().get(j).getPropertyItemName());
                    }
                }
            }
            tvSkuinfo.setText("已选：" + defaultSkuTemp);
        }
    }

    /**
     * Points skuSource at the goods record and writes readable property and item names onto every
     * SKU value by looking up its propertyId and propertyItemId, parsed as long, in the two maps.
     * An id missing from a map leaves a null name, and an id that is not a number makes
     * Long.parseLong throw.
     */
    private void initDialog() {
        skuSource = mGoodsDetailsBean;
        List<GoodsDetailsBean.SkusBean> skus = skuSource.getSkus();
        Map<Long, String> skuKeyMap = getSkuKeyMap(mGoodsDetailsBean);
        Map<Long, String> skuValuesMap = getSkuValueMap(mGoodsDetailsBean);
        for (int i = 0; i < skus.size(); i++) {
            for (int j = 0; j < skus.get(i).getValues().size(); j++) {
                skuSource.getSkus().get(i).getValues().get(j).setPropertyName(skuKeyMap.get(Long.parseLong(skus.get(i).getValues().get(j).getPropertyId())));
                skuSource.getSkus().get(i).getValues().get(j).setPropertyItemName(skuValuesMap.get(Long.parseLong(skus.get(i).getValues().get(j).getPropertyItemId())));
            }
        }
    }

    /**
     * 获取商品属性值Map
     */
    private Map<Long, String> getSkuValueMap(GoodsDetailsBean skusBeans) {
        Map<Long, String> skuPropertiesMap = new HashMap<>();
        // A null property list gives an empty map; when two items share an id the later value
        // wins.
        if (skusBeans.getSalesProperties() != null) {
            for (GoodsDetailsBean.SalesPropertiesBean salesPropertiesBean : skusBeans.getSalesProperties()) {
                for (GoodsDetailsBean.SalesPropertiesBean.ItemsBean itemsBean : salesPropertiesBean.getItems()) {
                    skuPropertiesMap.put(Long.parseLong(itemsBean.getId()), itemsBean.getValue());
                }
            }
        }
        return skuPropertiesMap;
    }

    /**
     * 获取商品属性键Map
     */
    private Map<Long, String> getSkuKeyMap(GoodsDetailsBean skusBeans) {
        Map<Long, String> skuPropertiesMap = new HashMap<>();
        // Keys are property ids, values are property names; a null list gives an empty map and a
        // repeated id keeps the later name.
        if (skusBeans.getSalesProperties() != null) {
            for (GoodsDetailsBean.SalesPropertiesBean salesPropertiesBean : skusBeans.getSalesProperties()) {
                skuPropertiesMap.put(Long.parseLong(salesPropertiesBean.getId()), salesPropertiesBean.getValue());
            }
        }
        return skuPropertiesMap;
    }

    /**
     * 返回
     */
    @OnClick(R.id.iv_goods_detail_back)
    public void back() {
        finish();
    }

    /**
     * 跳转购物车
     */
    @OnClick(R.id.ll_shop_car)
    public void navigateToShopcar() {
        // Logged-in users go to the main screen with extra "type" set to 3; guests go to the login
        // route.
        if (HJAppManager.getInstance().isAppLogin) {
            Intent intent = new Intent();
            intent.setClass(this, MainActivity.class);
            intent.putExtra("type", 3);
            startActivity(intent);
        } else {
            HJRouteManager.getInstance().presentAppRoute(this, "weex?js=login");
        }
    }


    /**
     * 自定义客服
     */
    @OnClick(R.id.ll_custom_service)
    public void cutomService() {
        // Records a click event, then shows a dialog containing the service account id from
        // DBUtil; confirming copies that id to the clipboard, stores it through SPUtils.putNoShow,
        // shows a toast and closes.
        MobclickAgentUtil.doAgent(GoodsDetailActivity.this, "Button-service");
        CommonDialog commonDialog = new CommonDialog(this);
        commonDialog.setDialogTitle("联系客服");
        commonDialog.hideTitle(true);
        commonDialog.setDialogContent("加黑金助理微信号（微信号：" + DBUtil.getServiceWeChatId() + "），助力您快速升级黑金合伙人！");
        commonDialog.setOnSetCancelClickButton("我再想想", new CommonDialog.OnSetCancelClickButton() {
            @Override
            public void onCancel(CommonDialog dialog) {
                dialog.dismiss();
            }
        });
        commonDialog.setOnSetSureClickButton("复制微信号", new CommonDialog.OnSetSureClickButton() {
            @Override
            public void onSure(CommonDialog dialog) {
                ClipBoardUtil.copy(GoodsDetailActivity.this, DBUtil.getServiceWeChatId());
                SPUtils.getInstance().putNoShow(DBUtil.getServiceWeChatId());
                ToastUtil.toast("复制微信号成功");
                dialog.dismiss();
            }
        });
        commonDialog.show();
    }

    /**
     * Checks one SKU and quantity with the server before order confirmation; the body is
     * {"skuQuantityMap": {skuId: "num"}}. On success it builds an OrderInfo from the first group's
     * first SKU, with total salesPrice times num, e.g. 1990 × 2 = 3980 in the price's units, plus
     * the first carousel image, goods name and option summary, then opens the confirm route. When
     * no groups or SKUs come back, nothing is opened.
     */
    public void orderConfirm(GoodsDetailsBean.SkusBean skusBean, int num, String skuShow) {
        Map<String, Object> pms = new HashMap();
        Map skuQuantityMap = new HashMap<>();
        skuQuantityMap.put(skusBean.getId(), String.valueOf(num));
        pms.put("skuQuantityMap", skuQuantityMap);
        JSONObject orderCfrm = new JSONObject(pms);
        HttpManager.postString("Order/check", orderCfrm.toJSONString()).execute(new NetWorkCallBack<OrderConfirm>(this, Utils.LoadingProgress(this), false, false) {
            @Override
            public void onSuccess(OrderConfirm orderConfirm) {
                OrderInfo orderInfo = new OrderInfo();
                List<OrderInfo.ItemsBean> items;
                items = new ArrayList<OrderInfo.ItemsBean>();
                if (!(orderConfirm.getGroupedSKUs() == null) && (orderConfirm.getGroupedSKUs().get(0).getSkus() != null)) {
                    OrderConfirm.GroupedSKUsBean.SkusBean orderSkus = orderConfirm.getGroupedSKUs().get(0).getSkus().get(0);
                    OrderInfo.ItemsBean itemsBean = new OrderInfo.ItemsBean();
                    OrderInfo.ItemsBean.SkusBean skuBean = new OrderInfo.ItemsBean.SkusBean();
                    itemsBean.setTotalNum(num);
                    itemsBean.setTotalPrice(orderSkus.getSalesPrice() * num);
                    skuBean.setSkuId(orderSkus.getSkuId());
                    skuBean.setGoodsId(orderSkus.getGoodsId());
                    skuBean.setImage(mGoodsDetailsBean.getImages().get(0));
                    skuBean.setName(mGoodsDetailsBean.getName());
                    skuBean.setNum(num + "");
                    skuBean.setIsFreeForJunior(mGoodsDetailsBean.isIsFreeForJunior());
                    skuBean.setPrice(orderSkus.getSalesPrice()+"");
                    skuBean.setShowSku(skuShow);
                    List<OrderInfo.ItemsBean.SkusBean> skusBeans = new ArrayList<>();
                    skusBeans.add(skuBean);
                    itemsBean.setSkus(skusBeans);
                    items.add(itemsBean);
                    orderInfo.setStamp(orderConfirm.getInterests().getStamp());
                    orderInfo.setCoin(orderConfirm.getInterests().getCoin());
                    orderInfo.setVipCard(orderConfirm.getInterests().getVipCard());
                    orderInfo.setSkuIds(orderSkus.getSkuId());
                    orderInfo.setPrice(orderSkus.getSalesPrice() * num);
                    orderInfo.setGroupedSKUs(items);
                    // The order travels through WXApplication's shared data map under "orderInfo"
                    // rather than through the route string, which carries only the vip card value.
                    Map<String,Object> data= WXApplication.getData();
                    data.put("orderInfo",orderInfo);
                    WXApplication.setData(data);
                    Log.d("orderInfo:", JSON.toJSONString(data));
                    HJRouteManager.getInstance().openAppRoute(GoodsDetailActivity.this,"weex?js=orderConfirm&isShowNav=true&navTitle=确认订单&vipCard="+orderConfirm.getInterests().getVipCard());
                }
            }
            @Override
            public void onError(ApiException e) {
                super.onError(e);

            }
        });
    }

    /**
     * Add-to-cart button: logs an event, then opens the SKU dialog in mode 2 for logged-in users
     * or the login route for guests.
     */
    @OnClick(R.id.ll_normal_shopcar_buy)
    public void showAddCarSkuDialog() {
        MobclickAgent.onEventObject(GoodsDetailActivity.this, "Button-addtrolley", new HashMap<>());
        if (HJAppManager.getInstance().isAppLogin) {
            showTypeDialogs(2);
        } else {
            HJRouteManager.getInstance().presentAppRoute(this, "weex?js=login");
        }
    }

    /**
     * Both buy buttons log an event, then open the SKU dialog in mode 3 for logged-in users or the
     * login route for guests.
     */
    @OnClick({R.id.ll_normal_buy, R.id.btn_new_buy})
    public void showBuySkuDialog() {
        MobclickAgent.onEventObject(GoodsDetailActivity.this, "Button-buy", new HashMap<>());
        if (HJAppManager.getInstance().isAppLogin) {
            showTypeDialogs(3);
        } else {
            HJRouteManager.getInstance().presentAppRoute(this, "weex?js=login");
        }
    }

    /**
     * Builds a fresh ProductSkuDialog on each call with the free-for-junior flag and skuSource and
     * shows it at the bottom in the given mode; before the goods record arrives it does nothing. A
     * selection updates tvSkuinfo; add to cart posts skuId and quantity, then refreshes the badge
     * and closes; buy starts orderConfirm and closes at once without waiting for its result.
     */
    public void showTypeDialogs(int type) {
        if (mGoodsDetailsBean != null) {
            dialog = new ProductSkuDialog(this);
            dialog.setData(mGoodsDetailsBean.isIsFreeForJunior(), skuSource, new ProductSkuDialog.Callback() {
                @Override
                public void onAdded(Sku previous, int amount, String showSku) {
                    tvSkuinfo.setText(showSku);
                }

                @Override
                public void onAddShopCar(GoodsDetailsBean.SkusBean skusBean, int quantity) {
                    if (HJAppManager.getInstance().isAppLogin) {
                        Map<String, Object> pms = new HashMap();
                        pms.put("skuId", skusBean.getId());
                        pms.put("quantity", String.valueOf(quantity));
                        HttpManager.post("Cart", pms).execute(new ProgressDialogCallBack<String>(Utils.LoadingProgress(GoodsDetailActivity.this), false, false) {
                            @Override
                            public void onSuccess(String s) {
                                getShopCarCount();
                                ToastUtil.toast("添加购物车成功");
                                dialog.dismiss();
                            }
                        });
                    } else {
                        HJRouteManager.getInstance().presentAppRoute(GoodsDetailActivity.this, "weex?js=login");
                    }
                }

                @Override
                public void onBuy(GoodsDetailsBean.SkusBean skusBean, int quantity, String showSkus) {
                    if (HJAppManager.getInstance().isAppLogin) {
                        orderConfirm(skusBean, quantity, showSkus);
                        dialog.dismiss();
                    } else {
                        HJRouteManager.getInstance().presentAppRoute(GoodsDetailActivity.this, "weex?js=login");
                    }
                }
            });
            dialog.setVisible(type);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.show();
        }

    }

    /**
     * Joins the names of areas not served, each followed by a comma, then drops the last comma;
     * e.g. areas A and B give "A,B" before the no-shipping suffix. A null or empty area list hides
     * the row.
     */
    public void setUnsupportAreaInfo(LinearLayout ll_area, TextView tvUnsupportArea) {
        StringBuffer areaInfo = new StringBuffer();
        if (!(mGoodsDetailsBean.getNotDeliverAreaIdsArray() == null)) {
            for (int i = 0; i < mGoodsDetailsBean.getNotDeliverAreaIdsArray().size(); i++) {
                areaInfo.append(mGoodsDetailsBean.getNotDeliverAreaIdsArray().get(i).getName() + ",");
            }
        }
        if ("".equals(areaInfo.toString())) {
            ll_area.setVisibility(View.GONE);
        } else {
            ll_area.setVisibility(View.VISIBLE);
            tvUnsupportArea.setText(areaInfo.replace(areaInfo.length() - 1, areaInfo.length(), "") + "不支持发货");
        }
    }

    /**
     * Static, so it is shared by every open instance of this page and replaced by each onCreate.
     */
    private static IWXAPI wxapi;

    /**
     * Opens a bottom sheet whose WebView shows a page bundled in the app's assets; tapping outside
     * closes it.
     */
    public void showServiceDialog() {
        ServiceDialog serviceDialog = new ServiceDialog(this);
        WebView wvService = serviceDialog.getWindow().findViewById(R.id.wv_service);
        wvService.loadUrl("file:///android_asset/safe.html");
        serviceDialog.getWindow().setGravity(Gravity.BOTTOM);
        serviceDialog.setCanceledOnTouchOutside(true);
        serviceDialog.show();
    }


    /**
     * Bound to the share icon and called by the share rows; for logged-in users it opens the
     * poster dialog with the goods record, shareType and shareDataBlack as they stand, which can
     * still be 2 and null if their requests have not returned.
     */
    @OnClick(R.id.iv_share)
    public void showPosterDialogs() {
        if(HJAppManager.getInstance().isAppLogin){
            mPosterDialog = new PosterDialog(this);
            mPosterDialog.getWindow().setGravity(Gravity.BOTTOM);
            mPosterDialog.setData(mGoodsDetailsBean, shareType,shareDataBlack);
            mPosterDialog.show();
        }else{
            HJRouteManager.getInstance().presentAppRoute(this,"weex?js=login?");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("Page_goodsdetail");
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Picks the bottom bar. Free-for-junior goods hide the cart area and show the single buy
     * button, or its disabled form when off the shelves. Other goods show the cart area with the
     * cart-and-buy pair, or its disabled form when off the shelves.
     */
    public void setBuyButtonStatus(GoodsDetailsBean goodsDetail) {
        if (goodsDetail.isIsFreeForJunior()) {
            llShopCarBuy.setVisibility(View.GONE);
            llNewBuy.setVisibility(goodsDetail.isIsOnShelves()?View.VISIBLE:View.GONE);
            llNewDisable.setVisibility(goodsDetail.isIsOnShelves()?View.GONE:View.VISIBLE);
        } else {
            llShopCarBuy.setVisibility(View.VISIBLE);
            llNewBuy.setVisibility(View.GONE);
            llNewDisable.setVisibility(View.GONE);
            llNormalShopcarBuy.setVisibility(goodsDetail.isIsOnShelves()?View.VISIBLE:View.GONE);
            llNormalDisable.setVisibility(goodsDetail.isIsOnShelves()?View.GONE:View.VISIBLE);
        }
    }
}
