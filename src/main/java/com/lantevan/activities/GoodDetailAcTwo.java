/*
 * Shows one product's detail page from a single goods request. When getSkus succeeds, the parsed
 * record goes into mGoodsDetailsBean. Sub-adapters are then added to a vlayout DelegateAdapter in
 * this order: banner, price and info block, one row per detail image, and a distributor row, so
 * the list follows the call order. Binding the info block fills skuSource with property and item
 * names, and the SKU dialog opened by the buy and add-to-cart buttons reads that object. Buying
 * posts an order check and passes the result to a script route through the application's shared
 * data map. Adding to cart posts the item and refreshes the cart badge.
 */
package com.lantevan.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.StaggeredGridLayoutHelper;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantevan.adapter.GoodsDetailPropsAdapter;
import com.lantevan.adapter.SmothScrollLayoutManager;
import com.lantevan.adapter.VBaseAdapter;
import com.lantevan.adapter.home.BaseDelegateAdapter;
import com.lantevan.adapter.home.RecommandViewHolder;
import com.lantevan.baseLib.net.HttpManager;
import com.lantevan.baseLib.net.NetWorkCallBack;
import com.lantevan.baseLib.view.sku.bean.Sku;
import com.lantevan.dialog.PosterDialog;
import com.lantevan.dialog.ProductSkuDialog;
import com.lantevan.dialog.ServiceDialog;
import com.lantevan.event.OnItemClickListener;
import com.lantevan.hjshop.R;
import com.lantevan.manager.HJAppManager;
import com.lantevan.manager.HJRouteManager;
import com.lantevan.modal.BaseShopcarCountBean;
import com.lantevan.modal.GoodsDetailsBean;
import com.lantevan.modal.OrderConfirm;
import com.lantevan.modal.OrderInfo;
import com.lantevan.modal.RecommandBean;
import com.lantevan.modal.RecordsBean;
import com.lantevan.modal.RequestDataBean;
import com.lantevan.modal.ShareDataBlack;
import com.lantevan.modal.ShareTypeBean;
import com.lantevan.present.DetailPresenter;
import com.lantevan.util.HjScreenUtil;
import com.lantevan.util.MobclickAgentUtil;
import com.lantevan.util.PriceUtil;
import com.lantevan.util.RequestUtils;
import com.lantevan.util.ToastUtil;
import com.lantevan.util.Utils;
import com.lantevan.util.WXUtil;
import com.lantevan.util.glide.BannerGlideNormalImageLogder;
import com.lantevan.view.StayCouponDialog;
import com.lantevan.view.countdownview.CountdownView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseViewHolder;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.gyf.immersionbar.ImmersionBar;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.solmera.app.WXApplication;
import com.youth.banner.Banner;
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

/**
 * 商品详情Activity
 */
public class GoodDetailAcTwo extends BaseDialogActivity {

    /**
     * View-type values that the scroll listener compares with the type of the first visible item.
     * 1 is also the type given to the banner adapter and 2 the type given to the info block
     * adapter, and every type at or above 2 takes the detail branch.
     */
    public static final int VIEW_TYPE_GOODS = 0x0001;
    public static final int VIEW_TYPE_DETAIL = 0x0002;
    Banner mBanner;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    TextView tvRecommand;
    private Context context;
    TextView tvPrice;
    TextView tvGoodsPrice;
    TextView tvGoodsMarketPrice;
    RelativeLayout rlDistributor;
    private DetailPresenter presenter;
    LinearLayout llCenterContent;
    @BindView(R.id.ll_custom_service)
    LinearLayout llCustomService;
    @BindView(R.id.btn_new_buy)
    Button btnNewBuy;
    @BindView(R.id.ll_new_disable)
    LinearLayout llNewDisable;
    @BindView(R.id.ll_normal_shopcar_buy)
    LinearLayout llNormalShopcarBuy;
    @BindView(R.id.ll_shop_car)
    LinearLayout llShopCarBuy;
    @BindView(R.id.ll_new_buy)
    LinearLayout llNewBuy;

    @BindView(R.id.ll_normal_disable)
    LinearLayout llNormalDisable;
    @BindView(R.id.rv_base)
    RecyclerView recyclerView;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.ll_titlebar)
    LinearLayout llTitleBar;
    @BindView(R.id.iv_goods_detail_back)
    ImageView iv_goods_detail_back;
    @BindView(R.id.tv_cart_num)
    TextView tvCartNum;
    private boolean isTabSelecedByScroll;
    /**
     * mBannerHeight is filled by one-shot layout listeners in both the banner bind and the info
     * block bind. Whichever listener fires later leaves its value, so the field ends up holding
     * the last measurement taken.
     */
    private int mBannerHeight = 0, mCenterContentHeight = 0;
    private int alpha = 255;
    private DelegateAdapter delegateAdapter;
    VirtualLayoutManager layoutManager;
    Map<String, List<String>> skuGroups = new HashMap<>();
    Map<String, Object> goodsInfo = new HashMap<>();
    /**
     * Goods record parsed in getSkus. It stays null until that request succeeds, which is why
     * onResume and showTypeDialogs check it before use.
     */
    GoodsDetailsBean mGoodsDetailsBean;
    /**
     * Set by initDialog to the same object as mGoodsDetailsBean, after each SKU value has been
     * given its property and item names. The SKU dialog reads it, so it stays null until the info
     * block has been bound at least once.
     */
    GoodsDetailsBean skuSource;
    PosterDialog mPosterDialog;
    ProductSkuDialog dialog;
    GoodsDetailPropsAdapter goodsDetailPropsAdapter;
    /**
     * The property list shown while the block is collapsed: the goods properties without null
     * values, cut to the first three when there are more than three. The expand toggle returns to
     * this list.
     */
    List<GoodsDetailsBean.GoodsPropertiesBean> subList;
    List<String> urls;
    boolean showPopUp = true;
    private int goodId;
    /**
     * Static, so every new instance of this screen replaces the shared instance when its onCreate
     * runs.
     */
    private static IWXAPI wxapi;
    private StayCouponDialog stayCouponDialog;
    /**
     * Share mode passed to the poster dialog. It starts at 2 and is replaced by the code from the
     * share config request, which runs only after the goods have loaded.
     */
    int shareType = 2;
    /**
     * Share data for the default SKU. It is fetched only for logged-in users, otherwise it stays
     * null, and it is handed to the poster dialog as it is.
     */
    private ShareDataBlack shareDataBlack;
    private int mVisibleOffset;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_detail_two);
        context = this;
        presenter = new DetailPresenter(context);
        ButterKnife.bind(this);
        wxapi = WXAPIFactory.createWXAPI(WXApplication.getAppContext(), WXUtil.APPID, true);
        wxapi.registerApp(WXUtil.APPID);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        llTitleBar.setBackgroundColor(Color.argb(0, 255, 255, 255));
        layoutManager = new SmothScrollLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // A private pool with a cap per view type. Types 1 and 4 match the single banner and
        // distributor rows and keep one view each. Types 2 and 3 keep up to ten; type 3 covers the
        // detail-image rows.
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(1, 1);
        viewPool.setMaxRecycledViews(2, 10);
        viewPool.setMaxRecycledViews(3, 10);
        viewPool.setMaxRecycledViews(4, 1);
        // The true flag keeps each sub-adapter's own view type instead of remapping it. The pool
        // limits above and the type lookups in the scroll listener and scrollToPositionByViewType
        // depend on that.
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private float scrollY = 0;
            // Scroll distance over which the title bar goes from clear to opaque white, 96dp
            // converted to pixels.
            private float height = HjScreenUtil.dp2px(96);
            private int firstVisibleItem;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollY = recyclerView.computeVerticalScrollOffset();
                // When the list cannot scroll up any further it is at the top, so the offset is
                // forced to 0 and the bar is fully clear whatever offset was computed.
                if (!recyclerView.canScrollVertically(-1)) {
                    scrollY = 0;
                }
                // Alpha grows in proportion to the offset. For example, at half the fade distance
                // the alpha is 0.5 * 255 = 127.5, which truncates to 127. From the full distance
                // onward the bar stays opaque.
                if (scrollY < height) {
                    llTitleBar.setBackgroundColor(Color.argb((int) (scrollY / height * 255), 255, 255, 255));
                } else {
                    llTitleBar.setBackgroundColor(Color.argb(255, 255, 255, 255));
                }
                if (layoutManager != null) {
                    // The adapter here is the DelegateAdapter, so the type read for this position
                    // is the type its sub-adapter declared.
                    firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                    Log.d("firstVisibleItem:", firstVisibleItem + "");
                    //获取到RecyclerView 第一个对外的View的类型
                    int firstVisibleViewType = layoutManager.getRecyclerView().getAdapter().getItemViewType(firstVisibleItem);
                    if (firstVisibleViewType >= VIEW_TYPE_DETAIL) {
                        isTabSelecedByScroll = true;
                    } else if (firstVisibleViewType == VIEW_TYPE_GOODS) {
                        isTabSelecedByScroll = true;
                    }
                    Log.d("firstVisibleViewType:", firstVisibleViewType + "");
                }
                isTabSelecedByScroll = false;
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });


        getSkus();
        getShopCarCount();
    }

    /**
     * Fetches the share mode used by the poster dialog. Only a successful response changes
     * shareType; otherwise the field keeps its starting value of 2.
     */
    public void getShareType() {
        HttpManager.get("config/shareJump").execute(new ProgressDialogCallBack<ShareTypeBean>(Utils.LoadingProgress(this), false, true) {
            @Override
            public void onSuccess(ShareTypeBean bean) {
                shareType = bean.getCode();
            }
        });
    }

    /**
     * Refreshes the cart badge, both at start-up and after each successful add to cart. A count
     * above zero shows the number, while zero or a null parse result hides the badge. If parsing
     * throws, the exception is swallowed and the badge keeps its last state.
     */
    public void getShopCarCount() {
        HttpManager.get("Cart/skuCount").execute(new ProgressDialogCallBack<String>(Utils.LoadingProgress(this), false, true) {
            @Override
            public void onSuccess(String s) {
                try {
                    BaseShopcarCountBean countBean = JSONObject.parseObject(s, BaseShopcarCountBean.class);
                    if (countBean != null && countBean.getData() > 0) {
                        tvCartNum.setVisibility(View.VISIBLE);
                        tvCartNum.setText(String.valueOf(countBean.getData()));
                    } else {
                        tvCartNum.setVisibility(View.GONE);
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * @param viewType 根据viewType获取对应的item的偏移量
     */
    public void scrollToPositionByViewType(int viewType) {
        // Scans every position in the combined adapter and jumps to the first one whose type
        // equals viewType, aligning it with the top (offset 0). If no position has that type,
        // nothing scrolls.
        int itemCount = layoutManager.getRecyclerView().getAdapter().getItemCount();

        for (int i = 0; i < itemCount; i++) {
            if (layoutManager.getRecyclerView().getAdapter().getItemViewType(i) == viewType) {
                if (layoutManager != null) {
                    layoutManager.scrollToPositionWithOffset(i, 0);
                    return;
                }
            }
        }
    }

    /**
     * Adds the single banner row with view type 1. getSkus calls this before initCenterContent, so
     * the banner is the first section of the list.
     */
    public void initBanner(GoodsDetailsBean bean) {
        BaseDelegateAdapter detailAdapter = new BaseDelegateAdapter(GoodDetailAcTwo.this, new LinearLayoutHelper(), R.layout.item_detail_banner, 1, 1) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                mBanner = holder.getView(R.id.br_home);
                TextView tvCurrent = holder.getView(R.id.tv_current);
                TextView tvTotal = holder.getView(R.id.tv_total);


                LinearLayout llBannerInx = holder.getView(R.id.ll_banner_inx);
                //背景色
                Drawable background = llBannerInx.getBackground();
                // 必须mutate一下，不然会影响其他引用此drawable的地方
                background.mutate().setAlpha(125);

                // The total comes from the image count. The page listener below sets the current
                // index, and the pager reports it zero-based, so it adds 1; the first page shows
                // "1".
                tvTotal.setText(String.valueOf(bean.getImages().size()));
                mBanner.setTag("detail_banner");
                if (mBanner != null) {
                    // The listener removes itself on its first call, so the height is read once,
                    // after the banner has been laid out and has a measured size.
                    mBanner.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            mBanner.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                            mBannerHeight = mBanner.getMeasuredHeight() - 300;
                            Log.d("mBannerHeight", mBanner.getMeasuredHeight() + "——————");
                        }
                    });

                }
                mBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int i, float v, int i1) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        tvCurrent.setText(String.valueOf(position + 1));
                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {

                    }
                });
                // The loader, images and style are set before start(). Auto play is switched off
                // after start() has been called.
                mBanner.setImageLoader(new BannerGlideNormalImageLogder());
                mBanner.setImages(bean.getImages());
                mBanner.setBannerStyle(0);
                mBanner.start();
                mBanner.isAutoPlay(false);

            }
        };
        delegateAdapter.addAdapter(detailAdapter);
    }

    /**
     * Adds three more sections after the banner: the info block (one item, type 2), one row per
     * detail image (type 3) and the distributor row (type 4). Every bind of the info block reruns
     * its setup, including the property list, the undeliverable-area text and initDialog.
     */
    public void initCenterContent(GoodsDetailsBean bean) {
        BaseDelegateAdapter centerAdapter = new BaseDelegateAdapter(GoodDetailAcTwo.this, new LinearLayoutHelper(), R.layout.item_detail_center_two, 1, 2) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                int id = getIntent().getIntExtra("goodsId", 0);
                String idStr = id + "";
                llCenterContent = holder.getView(R.id.ll_center_content);
                TextView tvSaleCount = holder.getView(R.id.tv_sale_count);
                // Items with a special offer say "已抢" followed by the sale count; all others say
                // "热销" with the same count.
                if (mGoodsDetailsBean.getLatestSpecialOffer() != null) {
                    tvSaleCount.setText("已抢" + mGoodsDetailsBean.getSaleCount() + "件");
                } else {
                    tvSaleCount.setText("热销" + mGoodsDetailsBean.getSaleCount() + "件");
                }
                // Both the first-order tag and the return tag open the same web page in
                // webviewActivity.
                holder.getView(R.id.tv_tag_first).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent();
                        intent.setClass(GoodDetailAcTwo.this, webviewActivity.class);
                        intent.putExtra("url", "https://static.shop.example/#/usage/newUser");
                        startActivity(intent);
                    }
                });
                holder.getView(R.id.ll_share_normal).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showPosterDialogs();
                    }
                });
                holder.getView(R.id.ll_share_sp).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showPosterDialogs();
                    }
                });
                holder.getView(R.id.tv_tag_return).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent();
                        intent.setClass(GoodDetailAcTwo.this, webviewActivity.class);
                        intent.putExtra("url", "https://static.shop.example/#/usage/newUser");
                        startActivity(intent);
                    }
                });
                // The listener is attached only when the banner has already been bound and has set
                // mBanner. It then re-reads the banner's height once the info block has finished
                // layout.
                if (mBanner != null) {
                    llCenterContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            llCenterContent.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                            mBannerHeight = mBanner.getMeasuredHeight();
                            Log.d("centerContentObserver", llCenterContent.getMeasuredHeight() + "——————");
                        }
                    });

                }
                LinearLayout llArea = holder.getView(R.id.ll_area);
                TextView tvArea = holder.getView(R.id.tv_unsupport_area);

                // Kept in fields rather than locals so that getSpecialTime can switch these price
                // views back to visible when an offer has not started yet.
                tvGoodsPrice = holder.getView(R.id.tv_price);
                tvGoodsMarketPrice = holder.getView(R.id.tv_market_price);

                LinearLayout llSpecialSale = holder.getView(R.id.ll_specialsale);
                TextView tvSpecialPrice = holder.getView(R.id.tv_special_price);
                TextView tvTagReturn = holder.getView(R.id.tv_tag_return);
                TextView tvTagFirst = holder.getView(R.id.tv_tag_first);
                LinearLayout llShareNormal = holder.getView(R.id.ll_share_normal);
                ImageView ivShareNormalType = holder.getView(R.id.iv_share_normal_type);
                TextView tvShareNormalText = holder.getView(R.id.iv_share_normal_text);
                tvGoodsPrice.setText("¥" + PriceUtil.getPriceText(mGoodsDetailsBean.getDefaultSKU().getSalesPrice()));
                tvGoodsMarketPrice.setText("¥" + PriceUtil.getPriceText(mGoodsDetailsBean.getDefaultSKU().getMarketPrice()));
                tvGoodsMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //设置中划线并加清晰
                ivShareNormalType.setImageResource(mGoodsDetailsBean.getDefaultSKU().getShareType() == 0 ? R.mipmap.icon_share_coin : R.mipmap.icon_share_stamp);

                // Share label text. Share type 0 uses the coin icon and "金币", with the value
                // formatted through Utils.getBigDecimal with 100. Any other type uses the stamp
                // icon and "粮票" with the raw value. A value of 0 or less leaves the number out, so
                // a stamp value of 50 reads "分享赚50粮票" and a value of 0 reads "分享赚粮票".
                String shareCount = mGoodsDetailsBean.getDefaultSKU().getShareType() == 0 ? "" + (mGoodsDetailsBean.getDefaultSKU().getShareValue() > 0 ? Utils.getBigDecimal(mGoodsDetailsBean.getDefaultSKU().getShareValue(), 100) : "") : "" + (mGoodsDetailsBean.getDefaultSKU().getShareValue() > 0 ? mGoodsDetailsBean.getDefaultSKU().getShareValue() : "");
                mGoodsDetailsBean.getDefaultSKU().getShareType();
                tvShareNormalText.setText("分享赚" + shareCount + (mGoodsDetailsBean.getDefaultSKU().getShareType() == 0 ? "金币" : "粮票"));
                TextView tvTag = holder.getView(R.id.tv_tag);
                TextView tvDeduction = holder.getView(R.id.tv_deduction);
                // Both deduction views show the same text, built from the default SKU's deduction
                // passed through Utils.getBigDecimal with 100.
                tvDeduction.setText("粮票抵" + "¥" + Utils.getBigDecimal(mGoodsDetailsBean.getDefaultSKU().getDeduction(), 100));
                tvTag.setText("粮票抵" + "¥" + Utils.getBigDecimal(mGoodsDetailsBean.getDefaultSKU().getDeduction(), 100));
                LinearLayout llShareSp = holder.getView(R.id.ll_share_sp);
                ImageView ivShareSpType = holder.getView(R.id.iv_share_sp_type);
                TextView tvShareSpText = holder.getView(R.id.iv_share_sp_text);
                ivShareSpType.setImageResource(mGoodsDetailsBean.getDefaultSKU().getShareType() == 0 ? R.mipmap.icon_share_coin : R.mipmap.icon_share_stamp);
                String shareSpText = mGoodsDetailsBean.getDefaultSKU().getShareType() == 0 ? "" + (mGoodsDetailsBean.getDefaultSKU().getShareValue() > 0 ? Utils.getBigDecimal(mGoodsDetailsBean.getDefaultSKU().getShareValue(), 100) : "") : "" + (mGoodsDetailsBean.getDefaultSKU().getShareValue() > 0 ? mGoodsDetailsBean.getDefaultSKU().getShareValue() : "");
                tvShareSpText.setText("分享赚" + shareSpText + (mGoodsDetailsBean.getDefaultSKU().getShareType() == 0 ? "金币" : "粮票"));

                holder.setText(R.id.tv_tag_title, bean.getName());
                holder.setText(R.id.tv_tag_class, bean.getDepict());

                // Offer start and end times are in seconds, so the current time is divided by 1000
                // before comparing. The offer panel is hidden when the offer has ended or starts
                // more than 24 hours from now. For example, a start 30 hours away shows the normal
                // price, while a start 10 hours away shows the panel with a countdown.
                if (bean.getLatestSpecialOffer() != null) { //存在特价
                    int min = bean.getLatestSpecialOffer().getStartTime();
                    int max = bean.getLatestSpecialOffer().getEndTime();
                    long now = new Date().getTime() / 1000;
                    if (max < now || min > (now + 24 * 60 * 60)) {
                        llSpecialSale.setVisibility(View.GONE);
                        tvGoodsPrice.setVisibility(View.VISIBLE);
                        tvGoodsMarketPrice.setVisibility(View.VISIBLE);
                        llShareNormal.setVisibility(View.VISIBLE);
                        llShareSp.setVisibility(View.GONE);
                        tvTag.setVisibility(mGoodsDetailsBean.getDefaultSKU().getDeduction() > 0 ? View.VISIBLE : View.GONE);
                    } else {
                        llSpecialSale.setVisibility(View.VISIBLE);
                        tvGoodsPrice.setVisibility(View.GONE);
                        tvGoodsMarketPrice.setVisibility(View.GONE);
                        llShareNormal.setVisibility(View.GONE);
                        llShareSp.setVisibility(View.VISIBLE);
                        tvSpecialPrice.setText(PriceUtil.getPriceText(bean.getLatestSpecialOffer().getPrice()));
                        // getSpecialTime is applied twice with the same price views and countdown.
                        // The time-text argument is tv_time_text the first time and the market
                        // price view the second time.
                        getSpecialTime(llSpecialSale, holder.getView(R.id.tv_time_text), tvSpecialPrice,
                                holder.getView(R.id.tv_text_price_title), holder.getView(R.id.tv_special_price_unit), holder.getView(R.id.count_down), holder);
                        getSpecialTime(llSpecialSale, holder.getView(R.id.tv_special_price_market), tvSpecialPrice,
                                holder.getView(R.id.tv_text_price_title), holder.getView(R.id.tv_special_price_unit), holder.getView(R.id.count_down), holder);
                    }

                } else {
                    llSpecialSale.setVisibility(View.GONE);
                    tvGoodsPrice.setVisibility(View.VISIBLE);
                    tvGoodsMarketPrice.setVisibility(View.VISIBLE);
                    llShareNormal.setVisibility(View.VISIBLE);
                    llShareSp.setVisibility(View.GONE);
                    tvTag.setVisibility(View.VISIBLE);
                    // The deduction tag is shown only when the default SKU's deduction is above
                    // zero, so the VISIBLE set just before it does not last.
                    tvTag.setVisibility(mGoodsDetailsBean.getDefaultSKU().getDeduction()>0?View.VISIBLE:View.GONE);
                }

                // The junior-only flag decides whether both the return tag and the first-order tag
                // are shown.
                if (bean.isIsFreeForJunior()) {
                    tvTagReturn.setVisibility(View.VISIBLE);
                    tvTagFirst.setVisibility(View.VISIBLE);
                } else {
                    tvTagReturn.setVisibility(View.GONE);
                    tvTagFirst.setVisibility(View.GONE);
                }
                showPopUp = false;

                // initDialog must run before initDefaultSKU, because initDefaultSKU reads
                // skuSource, which initDialog assigns.
                initGoodsProps(holder);
                setUnsupportAreaInfo(llArea, tvArea);
                initDialog();
                initDefaultSKU();
            }
        };
        delegateAdapter.addAdapter(centerAdapter);

        // The row count equals the number of detail images, and the bind step loads the image for
        // each position.
        BaseDelegateAdapter detailsAdapter = new BaseDelegateAdapter(GoodDetailAcTwo.this, new LinearLayoutHelper(), R.layout.item_goods_detail, bean.getDetailImages().size(), 3) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                SubsamplingScaleImageView imageView = holder.getView(R.id.iv_detail);
                // A style suffix is appended to every detail image URL before download.
                String url = bean.getDetailImages().get(position) + "?x-oss-process=style/list";
                // The view is tagged with the URL it was last bound to. This lets the download
                // callback detect that a recycled view now belongs to another row.
                imageView.setTag(R.id.iv_detail, url);
                Glide.with(GoodDetailAcTwo.this).download(url).into(new SimpleTarget<File>() {
                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        Log.d("load failed", "nothing");
                    }

                    @Override
                    public void onResourceReady(File resource, Transition<? super File> transition) {
                        // Late results are ignored. For example, if this view is re-bound from
                        // image 0 to image 5 before image 0's file arrives, the tag holds image
                        // 5's URL and image 0 is not drawn into it.
                        if (url.equals(imageView.getTag(R.id.iv_detail))) {
                            imageView.setImage(ImageSource.uri(resource.getAbsolutePath()));
                        }
                    }
                });


            }
        };
        // The distributor row opens a script route showing the distributor's credentials, passing
        // the goods id as gid.
        BaseDelegateAdapter distributorAdapter = new BaseDelegateAdapter(GoodDetailAcTwo.this, new LinearLayoutHelper(), R.layout.item_distributor, 1, 4) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                rlDistributor = holder.getView(R.id.rl_distributor);
                rlDistributor.setTag("rl_distribiutor");
                rlDistributor.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String url = "weex?js=zizhi&isShowNav=true&navTitle=经销商资质&gid=" + mGoodsDetailsBean.getId();
                        HJRouteManager.getInstance().openAppRoute(GoodDetailAcTwo.this, url);
                    }
                });
            }
        };
        // The detail-image rows are added before the distributor row, so the credentials row comes
        // last in the list.
        delegateAdapter.addAdapter(detailsAdapter);
        delegateAdapter.addAdapter(distributorAdapter);
    }

    /**
     * Fills the nested property list inside the info block and wires its expand and collapse
     * toggle.
     */
    public void initGoodsProps(BaseViewHolder holder) {
        RecyclerView rv_goods_props = holder.getView(R.id.llv_goods_props);
        LinearLayout llOpenClose = holder.getView(R.id.ll_open_close);
        TextView tvOpenClose = holder.getView(R.id.tv_open_close);
        ImageView ivOpenClose = holder.getView(R.id.iv_open_close);
        // The nested list never scrolls on its own and has nested scrolling turned off, so drags
        // go to the outer page list and the nested list shows all of its rows.
        rv_goods_props.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rv_goods_props.setHasFixedSize(true);
        rv_goods_props.setNestedScrollingEnabled(false);

        subList = mGoodsDetailsBean.getGoodsProperties();
        List<GoodsDetailsBean.GoodsPropertiesBean> subLists = new ArrayList<>();
        // subLists refers to the same list as subList, which is the bean's goodsProperties.
        // Removing null-valued entries here therefore edits the bean's own list, so the later size
        // check and subList call already see the filtered entries.
        subLists = subList;
        // The loop walks from the end, so removing an entry never shifts an index that has not
        // been visited yet.
        for (int i = subList.size() - 1; i >= 0; i--) {
            if (subList.get(i).getValue() == null) {
                subLists.remove(subList.get(i));
            }
        }
        subList = subLists;

        // With more than three properties, the collapsed view is a subList view of the first
        // three. With three or fewer, all of them show and the toggle is hidden.
        if (mGoodsDetailsBean.getGoodsProperties().size() > 3) {
            subList = mGoodsDetailsBean.getGoodsProperties().subList(0, 3);
        } else {
            llOpenClose.setVisibility(View.GONE);
        }

        goodsDetailPropsAdapter = new GoodsDetailPropsAdapter(subList);
        rv_goods_props.setAdapter(goodsDetailPropsAdapter);

        holder.getView(R.id.ll_open_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A list of exactly three items means the block is collapsed, so a full adapter
                // replaces it and the label becomes "收起". Otherwise the first three are restored.
                // For example, with 5 properties the rows go 3, then 5, then 3 again on successive
                // taps.
                if (goodsDetailPropsAdapter.getData().size() == 3) {
                    goodsDetailPropsAdapter = new GoodsDetailPropsAdapter(mGoodsDetailsBean.getGoodsProperties());
                    rv_goods_props.setAdapter(goodsDetailPropsAdapter);
                    tvOpenClose.setText("收起");
                    ivOpenClose.setImageResource(R.mipmap.expend_close);
                } else {
                    goodsDetailPropsAdapter.setNewData(subList);
                    tvOpenClose.setText("展开");
                    ivOpenClose.setImageResource(R.mipmap.expend_open);
                }

            }
        });
    }

    /**
     * Styles the offer panel by the offer's phase. While the offer is running, the panel uses
     * white text and counts down to the end. Before it starts, the panel uses theme colours, shows
     * the normal share row and prices, and counts down to the start. The times are in seconds and
     * are multiplied by 1000 to compare with the current milliseconds. When the current time
     * equals the start time or is past the end time, neither branch changes anything.
     */
    public void getSpecialTime(LinearLayout llSpecialTime, TextView tvTimeText, TextView tvSpecialPrice, TextView tvTextTitle,
                               TextView tvSpecialPriceUnit, CountdownView countDown, BaseViewHolder holder) {
        long endTime = Long.parseLong(String.valueOf(mGoodsDetailsBean.getLatestSpecialOffer().getEndTime()));
        long startTime = Long.parseLong(String.valueOf(mGoodsDetailsBean.getLatestSpecialOffer().getStartTime()));
        long nowTime = new Date().getTime();
        if (nowTime > startTime * 1000 && nowTime < endTime * 1000) {
            tvTimeText.setTextColor(getResources().getColor(R.color.white));
            tvTimeText.setText("即将结束");

            tvSpecialPrice.setTextColor(getResources().getColor(R.color.white));
            tvTextTitle.setTextColor(getResources().getColor(R.color.white));
            llSpecialTime.setBackground(getDrawable(R.mipmap.good_speacial_bg));
            countDown.setBackground(getDrawable(R.drawable.black_gradient_special));
            tvSpecialPriceUnit.setTextColor(getResources().getColor(R.color.white));

            TextView tvMarketPrice = holder.getView(R.id.tv_special_price_market);
            tvMarketPrice.setVisibility(View.VISIBLE);
            tvMarketPrice.setTextColor(getResources().getColor(R.color.white));


            tvMarketPrice.setText("¥" + PriceUtil.getPriceText(mGoodsDetailsBean.getDefaultSKU().getMarketPrice()));
            tvMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //设置中划线
            // The countdown takes milliseconds. For example, an end 90 minutes away starts it at
            // 5,400,000.
            countDown.start(endTime * 1000 - nowTime);
        } else if (nowTime < startTime * 1000) {
            tvTimeText.setText("即将开始");
            tvSpecialPrice.setTextColor(getResources().getColor(R.color.themeColor));
            tvTimeText.setTextColor(getResources().getColor(R.color.themeColor));
            tvTextTitle.setTextColor(getResources().getColor(R.color.themeColor));
            llSpecialTime.setBackground(getDrawable(R.mipmap.good_speacial_bg_black));
            countDown.setBackground(getDrawable(R.drawable.gold_gradient_special));
            tvSpecialPriceUnit.setTextColor(getResources().getColor(R.color.themeColor));

            TextView tvMarketPrice = holder.getView(R.id.tv_special_price_market);
            LinearLayout llShareNormal = holder.getView(R.id.ll_share_normal);
            LinearLayout llShareSp = holder.getView(R.id.ll_share_sp);

            llShareNormal.setVisibility(View.VISIBLE);
            llShareSp.setVisibility(View.GONE);

            tvMarketPrice.setVisibility(View.GONE);
            tvMarketPrice.setTextColor(getResources().getColor(R.color.white));
            tvMarketPrice.setText("¥" + PriceUtil.getPriceText(mGoodsDetailsBean.getDefaultSKU().getMarketPrice()));
            tvMarketPrice.setTextColor(getResources().getColor(R.color.themeColor));
            tvMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //设置中划线

            tvGoodsPrice.setVisibility(View.VISIBLE);
            tvGoodsMarketPrice.setVisibility(View.VISIBLE);
            // The countdown runs until the start time. Because the panel is in its upcoming state,
            // the regular price and market price views are made visible again alongside it.
            countDown.start(startTime * 1000 - nowTime);
        }
    }

    public void initRecommmand() {
        GetRequest getRequest = HttpManager.get("Recommendations/goods")
                .params("pageNumber", String.valueOf(1))
                .params("batchsize", String.valueOf(20));
        getRequest.execute(new ProgressDialogCallBack<RecommandBean>(Utils.LoadingProgress(this), false, true) {
            @Override
            public void onSuccess(RecommandBean recommandBean) {
                List<RecordsBean> recommandBeans = recommandBean.getRecords();
                StaggeredGridLayoutHelper staggeredGridLayoutHelper = new StaggeredGridLayoutHelper();
                staggeredGridLayoutHelper.setLane(2);
                staggeredGridLayoutHelper.setPadding(15, 15, 15, 15);
                VBaseAdapter<RecordsBean> recommandAdapter = new VBaseAdapter<RecordsBean>(GoodDetailAcTwo.this, 7)
                        .setLayout(R.layout.item_recommand)
                        .setLayoutHelper(staggeredGridLayoutHelper)
                        .setHolder(RecommandViewHolder.class)
                        .setData(recommandBeans)
                        .setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position, Object baseData) {
                                Map<String, Object> values = new HashMap<>();
                                values.put("id", recommandBeans.get(position).getId());
                                values.put("name", recommandBeans.get(position).getName());
                                MobclickAgent.onEventObject(GoodDetailAcTwo.this, "Button-edit", values);
                                Intent intent = new Intent();
                                intent.putExtra("goodsId", recommandBeans.get(position).getId());
                                intent.setClass(GoodDetailAcTwo.this, GoodDetailAcTwo.class);
                                startActivity(intent);
                            }
                        });
                delegateAdapter.addAdapter(recommandAdapter);
            }
        });
    }

    /**
     * Loads the goods record. On success it parses the data, fetches share data when logged in,
     * sets the bottom buttons, adds the banner and then the other sections, and fetches the share
     * mode. On failure the share icon is hidden and the empty view is shown.
     */
    private void getSkus() {
        String url = "https://api-prod.shop.example/api/v1/android/Goods/getMemberGoodsDetail";
        Map<String, Object> params = new HashMap<>();
        RequestUtils.getInstance().getDataPath(url, params, 0, false, true, new RequestResultListener() {
            @Override
            public void success(String s, String data) {
                super.success(s, data);
                mGoodsDetailsBean = JSONObject.parseObject(data, GoodsDetailsBean.class);
                // Share data is requested only for logged-in users, keyed by the default SKU id as
                // a string.
                if (HJAppManager.getInstance().isAppLogin) {
                    presenter.getShareBalck(mGoodsDetailsBean.getDefaultSKU().getId() + "", new DetailPresenter.OnBlackCoinListener() {
                        @Override
                        public void onBlackCoin(ShareDataBlack shareData) {
                            shareDataBlack = shareData;
                        }
                    });
                }

                // The buttons are set before the adapters are added, so the bottom bar reflects
                // the shelf state as soon as the data arrives.
                setBuyButtonStatus(mGoodsDetailsBean);
                initBanner(mGoodsDetailsBean);
                initCenterContent(mGoodsDetailsBean);
                getShareType();

            }

            @Override
            public void errorData(String s, String msg, String code) {
                super.errorData(s, msg, code);
                ivShare.setVisibility(View.GONE);
                llEmpty.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Re-fetches share data each time the screen resumes, for example after the user logs in on
     * another screen. The first resume usually comes before getSkus has returned, which is why the
     * null check on mGoodsDetailsBean is needed. The page-start statistic here is paired with the
     * page-end call in onPause.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (HJAppManager.getInstance().isAppLogin && mGoodsDetailsBean != null) {
            presenter.getShareBalck(mGoodsDetailsBean.getDefaultSKU().getId() + "", new DetailPresenter.OnBlackCoinListener() {
                @Override
                public void onBlackCoin(ShareDataBlack shareData) {
                    shareDataBlack = shareData;
                }
            });
        }

        MobclickAgent.onPageStart("Page_goodsdetail"); //统计页面
    }


    private void initDefaultSKU() {
        StringBuffer buffer = new StringBuffer();
        if (skuSource.getSkus().size() == 1) {
            for (int i = 0; i < skuSource.getSkus().get(0).getValues().size(); i++) {
                if (skuSource.getSkus().get(0).getValues().get(i).getPropertyItemName() != null) {
                    if ("".equals(buffer.toString())) {
                        buffer.append(skuSource.getSkus().get(0).getValues().get(i).getPropertyItemName());
                    } else {
                        buffer.append("/" + skuSource.getSkus().get(0).getValues().get(i).getPropertyItemName());
                    }
                }
            }
        }

    }

    /**
     * 根据销售属性为每个规格值填入属性名和属性值名
     */
    private void initDialog() {
        // skuSource and mGoodsDetailsBean are the same object, so the names set below are written
        // into the loaded goods record itself.
        skuSource = mGoodsDetailsBean;
        List<GoodsDetailsBean.SkusBean> skus = skuSource.getSkus();
        Map<Long, String> propertyKeyMap = getSkuKeyMap(mGoodsDetailsBean);
        Map<Long, String> PropertyValueMap = getSkuValueMap(mGoodsDetailsBean);

        for (int k = 0; k < skus.size(); k++) {
            for (int y = 0; y < skus.get(k).getValues().size(); y++) {
                // Each SKU value gets its property name from its propertyId and its item name from
                // its propertyItemId. An id with no entry in the maps leaves a null name.
                // Long.parseLong throws NumberFormatException if an id is not numeric.
                skuSource.getSkus().get(k).getValues().get(y).setPropertyName(propertyKeyMap.get(Long.parseLong(skus.get(k).getValues().get(y).getPropertyId())));
                skuSource.getSkus().get(k).getValues().get(y).setPropertyItemName(PropertyValueMap.get(Long.parseLong(skus.get(k).getValues().get(y).getPropertyItemId())));
            }
        }

    }

    /**
     * Maps every sales-property item id to its display value, across all sales properties. A
     * repeated id keeps the last value seen, and null sales properties give an empty map.
     */
    private Map<Long, String> getSkuValueMap(GoodsDetailsBean bean) {
        Map<Long, String> map = new HashMap<>();
        if (bean.getSalesProperties() != null) {
            for (GoodsDetailsBean.SalesPropertiesBean propertiesBean : bean.getSalesProperties()) {
                for (GoodsDetailsBean.SalesPropertiesBean.ItemsBean item : propertiesBean.getItems()) {
                    map.put(Long.parseLong(item.getId()), item.getValue());
                }
            }

        }
        return map;
    }

    /**
     * Maps each sales-property id to its display name, returning an empty map when there are no
     * sales properties.
     */
    private Map<Long, String> getSkuKeyMap(GoodsDetailsBean bean) {
        Map<Long, String> map = new HashMap<>();
        if (bean.getSalesProperties() != null) {
            for (GoodsDetailsBean.SalesPropertiesBean propertiesBean : bean.getSalesProperties()) {
                map.put(Long.parseLong(propertiesBean.getId()), propertiesBean.getValue());
            }

        }
        return map;
    }

    @OnClick(R.id.iv_goods_detail_back)
    public void back() {
        finish();
    }


    /**
     * Logged-in users go to MainActivity with type 3 in the intent; everyone else is sent to the
     * login route.
     */
    @OnClick(R.id.ll_shop_car)
    public void navigateToShopcar() {
        if (HJAppManager.getInstance().isAppLogin) {
            Intent intent = new Intent();
            intent.setClass(this, MainActivity.class);
            intent.putExtra("type", 3);
            startActivity(intent);
        } else {
            HJRouteManager.getInstance().presentAppRoute(GoodDetailAcTwo.this, "weex?js=login");
        }
    }

    /**
     * Customer service opens only when both storage permissions are granted. RxPermissions emits
     * true only if every requested permission was granted, and a denial shows a toast instead.
     */
    @OnClick(R.id.ll_custom_service)
    public void cutomService() {
        MobclickAgentUtil.doAgent(this,"Button-service");

        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        startActivity(new MQIntentBuilder(GoodDetailAcTwo.this).build());
                    } else {
                        ToastUtil.toast("获取存储权限失败");
                    }
                });
    }

    /**
     * Checks an order for one SKU and quantity, then opens the order-confirm route. The request
     * body maps the SKU id to the quantity as a string under "skuQuantityMap"; a quantity of 2 is
     * sent as "2".
     */
    public void orderConfirm(GoodsDetailsBean.SkusBean skus, int num, String skuDetails) {
        Map<String, Object> paramMap = new HashMap<>();
        Map<Object, String> obj = new HashMap<>();
        obj.put(skus.getId(), String.valueOf(num));
        paramMap.put("skuQuantityMap", obj);
        String json = new JSONObject(paramMap).toJSONString();
        HttpManager.postString("Order/check", json).execute(new NetWorkCallBack<OrderConfirm>(GoodDetailAcTwo.this, Utils.LoadingProgress(this), false, false) {
            @Override
            public void onSuccess(OrderConfirm orderConfirm) {
                OrderInfo orderInfo = new OrderInfo();
                List<OrderInfo.ItemsBean> groupedSKUs = new ArrayList<>();

                // Only the first SKU of the first group is used. A null group list or a null SKU
                // list means nothing is opened.
                if (orderConfirm.getGroupedSKUs() != null && orderConfirm.getGroupedSKUs().get(0).getSkus() != null) {
                    OrderConfirm.GroupedSKUsBean.SkusBean orderSkuBean = orderConfirm.getGroupedSKUs().get(0).getSkus().get(0);
                    OrderInfo.ItemsBean ordererItemsBean = new OrderInfo.ItemsBean();
                    OrderInfo.ItemsBean.SkusBean orderItemSkuBean = new OrderInfo.ItemsBean.SkusBean();

                    ordererItemsBean.setTotalNum(num);
                    // Both totals are the unit sales price times the quantity. For example, a
                    // price of 1990 with a quantity of 2 gives 3980.
                    ordererItemsBean.setTotalPrice(orderSkuBean.getSalesPrice() * num);
                    orderItemSkuBean.setSkuId(orderSkuBean.getSkuId());
                    orderItemSkuBean.setGoodsId(orderSkuBean.getGoodsId());
                    orderItemSkuBean.setImage(mGoodsDetailsBean.getImages().get(0));
                    orderItemSkuBean.setName(mGoodsDetailsBean.getName());
                    orderItemSkuBean.setNum(num + "");
                    orderItemSkuBean.setIsFreeForJunior(mGoodsDetailsBean.isIsFreeForJunior());
                    orderItemSkuBean.setPrice(orderSkuBean.getSalesPrice() + "");
                    orderItemSkuBean.setShowSku(skuDetails);

                    List<OrderInfo.ItemsBean.SkusBean> itemsBeans = new ArrayList<>();
                    itemsBeans.add(orderItemSkuBean);

                    ordererItemsBean.setSkus(itemsBeans);
                    groupedSKUs.add(ordererItemsBean);

                    orderInfo.setStamp(orderConfirm.getInterests().getStamp());
                    orderInfo.setCoin(orderConfirm.getInterests().getCoin());
                    orderInfo.setVipCard(orderConfirm.getInterests().getVipCard());
                    orderInfo.setSkuIds(orderSkuBean.getSkuId());
                    orderInfo.setPrice(orderSkuBean.getSalesPrice() * num);
                    orderInfo.setGroupedSKUs(groupedSKUs);

                    // The confirm route reads the order from the application-wide data map under
                    // "orderInfo", so it is stored there before the route opens.
                    Map<String, Object> objMaps = WXApplication.getData();
                    objMaps.put("orderInfo", orderInfo);
                    WXApplication.setData(objMaps);
                    Log.d("orderInfo:", JSON.toJSONString(objMaps));
                    HJRouteManager.getInstance().openAppRoute(GoodDetailAcTwo.this, "weex?js=orderConfirm&isShowNav=true&navTitle=确认订单" + "&vipCard=" + orderConfirm.getInterests().getVipCard());
                }

            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);

            }
        });
    }

    /**
     * Both buy buttons open the SKU dialog in buy mode (3) for logged-in users and send everyone
     * else to login.
     */
    @OnClick({R.id.btn_new_buy, R.id.btn_normal_buy})
    public void showBuySkuDialog() {
        MobclickAgent.onEventObject(this, "Button-buy", new HashMap<>());
        if (HJAppManager.getInstance().isAppLogin) {
            showTypeDialogs(3);
        } else {
            HJRouteManager.getInstance().presentAppRoute(GoodDetailAcTwo.this, "weex?js=login");
        }
    }

    /**
     * Creates a membership order for one unit of the default SKU, using its sales price as the
     * amount. Only a response marked as a success opens the cashier route, with that same amount
     * and the returned order id.
     */
    @OnClick(R.id.btn_new_payvip)
    public void payVip() {
        String createUrl = "https://api-prod.shop.example/api/v1/android/Order/createMember77Order";
        Map<String, Object> params1 = new HashMap<>();
        Map<String, Object> skuBean = new HashMap<>();
        List<Map<String, Object>> skuBeans = new ArrayList<>();
        skuBean.put("id", mGoodsDetailsBean.getDefaultSKU().getId());
        skuBean.put("quantity", "1");
        skuBeans.add(skuBean);
        params1.put("money", mGoodsDetailsBean.getDefaultSKU().getSalesPrice());
        params1.put("skus", skuBeans);
        RequestUtils.getInstance().getDataPath(createUrl, params1, 0, false, true, new RequestResultListener() {
            @Override
            public void transferSuccess(String msg, String data) {
                RequestDataBean requestDataBean = JSON.parseObject(data, RequestDataBean.class);
                if (requestDataBean.isSuccess()) {
                    String order = requestDataBean.getData();
                    HJRouteManager.getInstance().openAppRoute(GoodDetailAcTwo.this, "weex?js=cashier&isShowNav=true&from=card&navTitle=" + "收银台" + "&money=" + mGoodsDetailsBean.getDefaultSKU().getSalesPrice() + "&orderId=" + order);
                }
            }

        });

    }


    /**
     * Opens the SKU dialog in add-to-cart mode (2), or the login route when the user is not logged
     * in.
     */
    @OnClick(R.id.ll_new_addcar)
    public void showAddCarSkuDialog() {
        MobclickAgent.onEventObject(this, "Button-addtrolley", new HashMap<>());

        if (HJAppManager.getInstance().isAppLogin) {
            showTypeDialogs(2);
        } else {
            HJRouteManager.getInstance().presentAppRoute(GoodDetailAcTwo.this, "weex?js=login");
        }
    }


    //展示多规格弹窗
    public void showTypeDialogs(int type) {
        // Nothing happens until the goods have loaded. A new dialog is built on every call and
        // kept in the dialog field, so the callbacks below dismiss the one currently shown.
        if (mGoodsDetailsBean != null) {
            dialog = new ProductSkuDialog(this);
            //弹出类型：2 加入购物车 3 立即购买
            dialog.setData(mGoodsDetailsBean.isIsFreeForJunior(), skuSource, new ProductSkuDialog.Callback() {
                @Override
                public void onAddShopCar(GoodsDetailsBean.SkusBean skusBean, int num) {
                    // Login is checked again inside the callback, because the dialog can stay open
                    // while the login state changes.
                    if (HJAppManager.getInstance().isAppLogin) {
                        Map<String, Object> paramMap = new HashMap<>();
                        paramMap.put("skuId", skusBean.getId());
                        paramMap.put("quantity", String.valueOf(num));
                        HttpManager.post("Cart", paramMap).execute(new ProgressDialogCallBack<String>(Utils.LoadingProgress(GoodDetailAcTwo.this), false, false) {
                            @Override
                            public void onSuccess(String s) {
                                // After the cart post succeeds, the badge is refreshed, a toast
                                // confirms the add, and the dialog closes.
                                getShopCarCount();
                                ToastUtil.toast("添加购物车成功");
                                dialog.dismiss();
                            }
                        });
                    } else {
                        HJRouteManager.getInstance().presentAppRoute(GoodDetailAcTwo.this, "weex?js=login");
                    }

                }

                @Override
                public void onBuy(GoodsDetailsBean.SkusBean skusBean, int num, String detailSku) {
                    if (HJAppManager.getInstance().isAppLogin) {
                        // The dialog closes right away, before the order-check request has
                        // finished.
                        orderConfirm(skusBean, num, detailSku);
                        dialog.dismiss();
                    } else {
                        HJRouteManager.getInstance().presentAppRoute(GoodDetailAcTwo.this, "weex?js=login");
                    }
                }

                @Override
                public void onAdded(Sku sku, int num, String detailSku) {

                }
            });
            // The dialog is set to the requested mode and anchored to the bottom of the screen
            // before it is shown.
            dialog.setVisible(type);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.show();
        }

    }

    /**
     * Joins the names of the areas that cannot receive delivery with commas and removes the
     * trailing comma. For example, areas A and B give "A,B不支持发货". With no areas, or a null list,
     * the row is hidden.
     */
    public void setUnsupportAreaInfo(LinearLayout llArea, TextView tvArea) {
        StringBuffer buffer = new StringBuffer();
        if (mGoodsDetailsBean.getNotDeliverAreaIdsArray() != null) {
            for (int i = 0; i < mGoodsDetailsBean.getNotDeliverAreaIdsArray().size(); i++) {
                buffer.append(mGoodsDetailsBean.getNotDeliverAreaIdsArray().get(i).getName() + ",");
            }
        }
        if ("".equals(buffer.toString())) {
            llArea.setVisibility(View.GONE);
        } else {
            llArea.setVisibility(View.VISIBLE);
            tvArea.setText(buffer.replace(buffer.length() - 1, buffer.length(), "") + "不支持发货");
        }

    }

    /**
     * Shows a bottom dialog whose web view loads a page bundled in the app's assets. Touching
     * outside the dialog closes it.
     */
    public void showServiceDialog() {
        ServiceDialog serviceDialog = new ServiceDialog(this);
        WebView webView = serviceDialog.getWindow().findViewById(R.id.wv_service);
        webView.loadUrl("file:///android_asset/safe.html");
        serviceDialog.getWindow().setGravity(Gravity.BOTTOM);
        serviceDialog.setCanceledOnTouchOutside(true);
        serviceDialog.show();

    }

    /**
     * Used by the share icon in the title bar and by both share rows in the info block. Logged-in
     * users get a new poster dialog with the goods, share mode and share data; everyone else goes
     * to login.
     */
    @OnClick(R.id.iv_share)
    public void showPosterDialogs() {
        if (HJAppManager.getInstance().isAppLogin) {
            mPosterDialog = new PosterDialog(this);
            mPosterDialog.getWindow().setGravity(Gravity.BOTTOM);
            mPosterDialog.setData(mGoodsDetailsBean, shareType, shareDataBlack);
            mPosterDialog.show();
        } else {
            HJRouteManager.getInstance().presentAppRoute(GoodDetailAcTwo.this, "weex?js=login?");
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
     * Junior-only goods use the new-user bar, with buy shown on shelves and the disabled bar shown
     * off shelves. Other goods hide the new-user bar and choose between the normal cart/buy bar
     * and its disabled bar the same way. Views that a branch does not set keep their layout
     * visibility.
     */
    public void setBuyButtonStatus(GoodsDetailsBean bean) {
        if (bean.isIsFreeForJunior()) {
            llShopCarBuy.setVisibility(View.GONE);
            llNewBuy.setVisibility(bean.isIsOnShelves() ? View.VISIBLE : View.GONE);
            llNewDisable.setVisibility(bean.isIsOnShelves() ? View.GONE : View.VISIBLE);
        } else {
            llShopCarBuy.setVisibility(View.GONE);
            llNewBuy.setVisibility(View.GONE);
            llNewDisable.setVisibility(View.GONE);
            llNormalShopcarBuy.setVisibility(bean.isIsOnShelves() ? View.VISIBLE : View.GONE);
            llNormalDisable.setVisibility(bean.isIsOnShelves() ? View.GONE : View.VISIBLE);
        }
    }
}
