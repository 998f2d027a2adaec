/*
 * Builds a home screen as one RecyclerView whose sections (banner, icon grid, campaign floors,
 * newcomer area, flash-sale tabs and list, special areas, recommendation grid) are separate
 * sub-adapters stacked in a DelegateAdapter. The "Home" request comes first. Its success handler
 * builds the sections it owns and then starts the flash-sale and recommendation requests, whose
 * handlers build the rest. AddAdapter keeps every section in a fixed eleven-slot order whatever
 * order responses arrive in. A scroll listener fades the search bar over the banner, pauses the
 * carousel and toggles views around the sticky tab bar, and load-more appends recommendation
 * pages.
 */
package com.lantevan.fragment.home;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.graphics.ColorUtils;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.StaggeredGridLayoutHelper;
import com.alibaba.android.vlayout.layout.StickyLayoutHelper;
import com.alibaba.fastjson.JSON;
import com.lantevan.activities.GoodsDetailActivity;
import com.lantevan.activities.webviewActivity;
import com.lantevan.adapter.HomeSpecailAdapter;
import com.lantevan.adapter.PosterFloorViewHolder;
import com.lantevan.adapter.VBaseAdapter;
import com.lantevan.adapter.home.BaseDelegateAdapter;
import com.lantevan.adapter.home.RecommandViewHolder;
import com.lantevan.adapter.home.SpecialSaleViewHolder;
import com.lantevan.baseLib.net.HttpManager;
import com.lantevan.common.BaseFragment;
import com.lantevan.event.OnFloorItemChildClickListener;
import com.lantevan.event.OnItemClickListener;
import com.lantevan.hjshop.R;
import com.lantevan.hjshop.databinding.FragmentHomeBinding;
import com.lantevan.manager.HJRouteManager;
import com.lantevan.modal.BannersBean;
import com.lantevan.modal.BaseAdapterItemBean;
import com.lantevan.modal.FloorDTOSBean;
import com.lantevan.modal.GoodsBean;
import com.lantevan.modal.GoodsItemsBean;
import com.lantevan.modal.HomeBean;
import com.lantevan.modal.HomeGoods;
import com.lantevan.modal.HomeSpecial;
import com.lantevan.modal.HomeSpecialSaleBean;
import com.lantevan.modal.RecommandBean;
import com.lantevan.modal.RecordsBean;
import com.lantevan.modal.SmsActivityDTOsBean;
import com.lantevan.present.HomePresenter;
import com.lantevan.ui.base.CommonRecyclerAdapter;
import com.lantevan.ui.base.RecyclerViewHolder;
import com.lantevan.util.DBUtil;
import com.lantevan.util.DateUtil;
import com.lantevan.util.DensityUtils;
import com.lantevan.util.MobclickAgentUtil;
import com.lantevan.util.PriceUtil;
import com.lantevan.util.Utils;
import com.lantevan.util.ViewUtil;
import com.lantevan.util.glide.GlideImageLogder;
import com.lantevan.util.glide.RoundImageLoader;
import com.lantevan.view.HWLayout;
import com.lantevan.view.OvalView;
import com.lantevan.view.RefreshHelper;
import com.lantevan.view.RefreshLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gongwen.marqueen.MarqueeView;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import pl.droidsonroids.gif.GifImageView;

/**
 * 新版首页
 */
public class HJHomeFragment extends BaseFragment implements HomePresenter.OnRedPacketListener, View.OnClickListener {
    /**
     * Shown or hidden by onRedPacketCallBack. A tap is handled by onClick, which opens the
     * red-packet web page.
     */
    @BindView(R.id.red_packet)
    GifImageView gfRedPacket;
    /**
     * Data-binding instance of fragment_home that is handed to HomePresenter. The fields bound by
     * ButterKnife belong to the view returned from onCreateView, not to this binding.
     */
    private FragmentHomeBinding binds;
    private Context context;
    @BindView(R.id.rv_home)
    RecyclerView recyclerView;
    @BindView(R.id.sm_vw)
    MarqueeView smView;
    @BindView(R.id.rf_refresh)
    RefreshLayout rf_refresh;
    @BindView(R.id.iv_search)
    ImageView iv_search;
    @BindView(R.id.tv_search_key)
    TextView tvSearchKey;
    @BindView(R.id.iv_categroy)
    ImageView ivCategroy;
    @BindView(R.id.ll_search_view)
    LinearLayout llSearchView;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.iv_scroll_top)
    ImageView ivScrollTop;
    /**
     * Container of the flash-sale tab bar. It is set each time the tab section is bound and is
     * null until then. The scroll listener shows it only while a flash-sale list row is on screen.
     */
    LinearLayout linearLayoutTab;
    /**
     * Goods of the selected flash-sale tab. Its size bounds the tag search in findSpecialVisible,
     * and the list click handler indexes it by position to get the goods id.
     */
    List<GoodsItemsBean> hotSaleData = new ArrayList<>();
    /**
     * Index of the selected flash-sale tab within the offers after getTimeStamp has sorted them.
     * getTimeStamp resets it on every flash-sale response and a tab click sets it. getSpecalSale,
     * the list setup and the title highlight all read it.
     */
    int currentPosition = 0;
    int currentBannerPosition = 0;
    boolean isDoRefresh = false;
    /**
     * Starts true and is then set from the Home response. Whether the newcomer slots are skipped,
     * and the section count AddAdapter waits for on refresh, both depend on it.
     */
    boolean isNewPeople = true;
    /**
     * Last visibility applied to ivSpecialHalf: 1 for hidden, 2 for visible. The scroll listener
     * touches the view only when the sticky state disagrees with this value, so visibility is not
     * reapplied on every scroll event. Starting at 1 means the first non-sticky scroll shows the
     * view.
     */
    int stickHalfVisibleTag = 1;
    /**
     * View inside the tab section. It is shown while the tab bar scrolls with the list and hidden
     * while the bar is stuck to the top.
     */
    ImageView ivSpecialHalf;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    /**
     * Set from the Home response. When false, slot 2 is marked skipped and the refresh count in
     * AddAdapter drops by one.
     */
    boolean isShowFloor = false;  //展示活动楼层
    /**
     * Holds the section adapters in display order. It is created in initRecycleView and filled
     * only through AddAdapter.
     */
    private DelegateAdapter delegateAdapter;
    private VBaseAdapter moreTextAdapter;
    private VBaseAdapter recommandTextAdapter;
    /**
     * Recommendation grid. updateRecommand pushes appended pages into it, so initRecommand must
     * have created it before a load-more response arrives.
     */
    private VBaseAdapter recommandAdapter;
    private VBaseAdapter bannerAdapter;
    private VBaseAdapter iconModuleAdapter;  //运营入口
    /**
     * Holds the campaign floor adapter, which getHomeData creates only when floors are shown.
     */
    private VBaseAdapter posterAdapter;
    private VBaseAdapter newRecommandAdapter;
    /**
     * Flash-sale goods list. It is created only when the response has offers, and getSpecalSale
     * reloads it after a tab click.
     */
    private VBaseAdapter specialSaleAdapter;
    private VBaseAdapter tabAdapter;

    Unbinder unbinder;
    /**
     * Set when the banner section is bound and null before that, which setUserVisibleHint checks.
     * updateTopStickView pauses and resumes its autoplay.
     */
    Banner mBanner;
    /**
     * Banner background strip. Its colour follows the background colour of the banner page that is
     * showing.
     */
    OvalView llTop;
    LinearLayout llRecommand;

    private HomePresenter presenter;

    /**
     * Last Home response. The recommendation handler reads its special areas, and AddAdapter's
     * refresh count checks it too.
     */
    private HomeBean homeData;

    /**
     * Kept for getSpecalSale and for the refresh count in AddAdapter. Each flash-sale response
     * replaces it; a refresh does not clear it.
     */
    HomeSpecialSaleBean homeSpecialSaleBean;  //秒杀专区数据

    /**
     * Each constant is both the view type of a section and its slot number plus one. AddAdapter
     * stores a section at index constant - 1 in adaptersList, so the values 1 to 11 also fix the
     * display order. For example, the flash-sale list (8) sits in slot 7, right after the tab bar
     * in slot 6.
     */
    int BANNERVIEWTYPE = 1; //banner
    int MENUVIEWTYPE = 2;  //导航
    int FLOORVIEWTYPE = 3;//活动
    int POSTERVIEWTYPE = 4;//新人专区
    int NEWRECOMMANDVIEWTYPE = 5;//新人专区推荐
    int MORETEXTVIEWTYPE = 6;//查看更多
    int SPECIALSALEVIEWTYPE = 7;//秒杀TAB
    int SPECIALLISTVIEWTYPE = 8;//秒杀list
    int SPECIALRECOMMANDVIEWTYPE = 9;//专区
    int RECOMMANDTEXTVIEWTYPE = 10;//为你推荐文本
    int RECOMMANDVIEWTYPE = 11;//为你推荐


    /**
     * Data of the recommendation grid. initRecommand replaces it with page 1, and updateRecommand
     * appends later pages to it. Click handling indexes it by position.
     */
    List<RecordsBean> recommandBeansList = new ArrayList<>();

    /**
     * Set to false when a refresh starts and back to true when the "Home" request succeeds or fails. A
     * pull-to-refresh while it is false is ignored.
     */
    boolean isRefreshEnd = true;
    /**
     * Sent as batchsize. A page shorter than this ends load-more. pageNum starts at 1, is reset to
     * 1 on refresh and is increased before each load-more request.
     */
    int pageSize = 20;
    int pageNum = 1;
    List<BannersBean> bannersBeansList;
    /**
     * Measured height of the banner. It is 0 until the first layout after the banner is bound, and
     * updateTopStickView does nothing while it is 0.
     */
    int bannerHeight = 0;
    /**
     * Measured height of the search bar, used as the sticky offset of the flash-sale tab bar.
     * While it is 0 a fixed fallback offset is used instead.
     */
    int llSearchHeight = 0;
    /**
     * Vertical scroll offset of the whole list, taken from computeVerticalScrollOffset and reset
     * to 0 on refresh.
     */
    int mRecycleScrollDistance = 0;
    /**
     * Records the scroll offset at the first moment the tab bar became sticky. stickyFlag is 0
     * until then and 1 afterwards, and a refresh sets it back to 0.
     */
    int stickyPositionDistance = 0;
    int stickyFlag = 0;

    /**
     * First-load slots: getHomeData adds eleven, one per section, in display order. A slot with
     * index -1 is still waiting. A slot with added true and no adapter is skipped. A slot with an
     * adapter and added false is queued to join delegateAdapter.
     */
    List<BaseAdapterItemBean> adaptersList = new ArrayList<>();
    /**
     * Sections collected during a refresh. They replace the DelegateAdapter contents only once
     * every expected section has arrived.
     */
    List<BaseAdapterItemBean> mUpdatAdaptersList = new ArrayList<>();

    /**
     * Layout helper of the flash-sale tab bar, replaced on each flash-sale response. It is null
     * before the first response, which the scroll listener checks.
     */
    StickyLayoutHelper stickyLayoutHelper;
    List<HomeSpecial> specailArea = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Applies the immersive status bar before the layout is inflated.
        ImmersionBar.with(this).init();
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        binds = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
        // ButterKnife binds the annotated fields to this view, so this must run before llSearch,
        // llSearchView and the views used in initView are touched.
        unbinder = ButterKnife.bind(this, view);
        // mutate() gives these views their own drawable state, so the alpha change does not reach
        // other views sharing the same background. The search bar starts fully transparent (0 of
        // 255) over the banner, and the search field starts at 25 of 255.
        llSearch.getBackground().mutate().setAlpha(0);
        llSearchView.getBackground().mutate().setAlpha(25);
        context = getActivity();
        // The presenter must exist before onViewCreated, because the refresh callback and onResume
        // both call presenter.redPacket.
        presenter = new HomePresenter(context, binds);
        initView();
        return view;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isDoRefresh = false;
    }

    private void initView() {
        // All three views are handled by this fragment's onClick switch.
        gfRedPacket.setOnClickListener(this);
        ivScrollTop.setOnClickListener(this);
        ivMessage.setOnClickListener(this);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // RefreshHelper connects pull-to-refresh and load-more on rf_refresh to the two callbacks
        // below.
        new RefreshHelper(getActivity(), rf_refresh, true, true)
                .setOnLoadCallBack(new RefreshHelper.onLoadCallBack() {
                    @Override
                    public void onRefresh() {
                        // The red-packet check and the spinner reset run on every pull, even while
                        // a reload is still in progress. Load-more is turned back on here, and
                        // initRecommand turns it off again if page 1 is short.
                        presenter.redPacket(HJHomeFragment.this);
                        rf_refresh.setRefreshing(false);
                        rf_refresh.setLoadMoreEnable(true);
                        // Everything the home sections depend on is reset before
                        // getHomeData(true): both slot lists, the search bar alpha, the sticky
                        // record and the page number. Without clearing adaptersList, getHomeData
                        // would append eleven more slots after the old ones. The sections then
                        // come back through the refresh path of AddAdapter.
                        if (isRefreshEnd) {
                            isRefreshEnd = false;
                            mRecycleScrollDistance = 0;
                            adaptersList.clear();
                            mUpdatAdaptersList.clear();
                            llSearch.getBackground().mutate().setAlpha(0);
                            stickyFlag = 0;
                            pageNum = 1;
                            getHomeData(true);
                        }
                    }

                    @Override
                    public void onLoadMore() {
                        // pageNum is increased before the request, so updateRecommand asks for the
                        // next page.
                        pageNum++;
                        updateRecommand();
                    }
                });
        //初始化首页
        getHomeData(false);

        //初始化recycleView
        initRecycleView();
    }


    public void initRecycleView() {

        // The VirtualLayoutManager lays out each section with the LayoutHelper its adapter
        // provides, which can be linear, grid, staggered or sticky.
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        //设置刷新不闪烁
        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // A dedicated pool with per-type caps keyed on the section view-type constants. Types
        // without a cap here (floors, tab bar, special areas) keep RecyclerView's default limit of
        // five.
        final RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(BANNERVIEWTYPE, 1);
        viewPool.setMaxRecycledViews(MENUVIEWTYPE, 10);
        viewPool.setMaxRecycledViews(POSTERVIEWTYPE, 1);
        viewPool.setMaxRecycledViews(NEWRECOMMANDVIEWTYPE, 5);
        viewPool.setMaxRecycledViews(MORETEXTVIEWTYPE, 1);
        viewPool.setMaxRecycledViews(SPECIALLISTVIEWTYPE, 20);
        viewPool.setMaxRecycledViews(RECOMMANDTEXTVIEWTYPE, 1);
        viewPool.setMaxRecycledViews(RECOMMANDVIEWTYPE, 40);

        // Created empty. Sections join it only through AddAdapter.
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int distance = ViewUtil.getRVScrollDistance(recyclerView);
                Log.d("distance__", distance + "vvvvv");
                // The half image is hidden while the tab bar is stuck to the top and shown
                // otherwise. stickHalfVisibleTag limits this to one visibility change each time
                // the sticky state switches.
                if (stickyLayoutHelper != null && ivSpecialHalf != null && stickyLayoutHelper.isStickyNow() && stickHalfVisibleTag != 1) {
                    stickHalfVisibleTag = 1;
                    ivSpecialHalf.setVisibility(View.GONE);
                } else if (stickyLayoutHelper != null && ivSpecialHalf != null && !stickyLayoutHelper.isStickyNow() && stickHalfVisibleTag != 2) {
                    if (ivSpecialHalf != null) {
                        stickHalfVisibleTag = 2;
                        ivSpecialHalf.setVisibility(View.VISIBLE);
                    }
                }
                // The tab bar is visible only while at least one flash-sale row is attached to the
                // list. With no flash-sale goods the check is skipped, and the bar keeps its
                // current visibility.
                if (hotSaleData.size() > 0 && linearLayoutTab != null) {
                    linearLayoutTab.setVisibility(findSpecialVisible() ? View.VISIBLE : View.INVISIBLE);
                }

                mRecycleScrollDistance = recyclerView.computeVerticalScrollOffset();

                // Only the first sticky moment after a load or refresh is recorded, because
                // stickyFlag stays 1 until onRefresh resets it.
                if (stickyLayoutHelper != null && stickyLayoutHelper.isStickyNow() && stickyFlag == 0) {
                    stickyFlag = 1;
                    stickyPositionDistance = mRecycleScrollDistance;
                }

                // The fade uses the scroll offset of the whole list, not the dy of this scroll
                // event.
                updateTopStickView(mRecycleScrollDistance);

            }
        });

    }


    /**
     * Searches the RecyclerView's view tree for the tags special_bottom_0 to special_bottom_{n-1},
     * where n is the size of hotSaleData, and returns true at the first match. An empty
     * hotSaleData returns false without searching.
     */
    public boolean findSpecialVisible() {
        boolean showRed = false;
        for (int i = 0; i < hotSaleData.size(); i++) {
            if (recyclerView.findViewWithTag("special_bottom_" + i) != null) {
                showRed = true;
                break;
            }
        }
        return showRed;
    }


    public void getHomeData(Boolean isUpdate) {

        // Eleven placeholder slots, one per section view type. They are appended, so adaptersList
        // must be empty here: it starts empty, and onRefresh clears it before calling.
        for (int i = 0; i < 11; i++) {
            BaseAdapterItemBean bean = new BaseAdapterItemBean();
            bean.setIndex(-1);
            adaptersList.add(bean);
        }

        // Only this request is started directly. The flash-sale and recommendation requests start
        // from its success handler, so homeData is already set when their handlers read it.
        HttpManager.get("Home").execute(new ProgressDialogCallBack<HomeBean>(Utils.LoadingProgress(getActivity()), false, true) {
            @Override
            public void onSuccess(HomeBean bean) {
                homeData = bean;
                // The refresh guard is released as soon as the Home response arrives, even though
                // the other two requests are still running.
                isRefreshEnd = true;
                isNewPeople = bean.getJuniorAreaConfig() != null && bean.getJuniorAreaConfig().isIsShow(); //是否新人
                isShowFloor = bean.getCompaignAreaV1() != null && bean.getCompaignAreaV1().getShow() == 1; //是否展开活动
                Log.d("isShowFloor", isShowFloor + "");
                // Sections missing from this response are marked as skipped slots before any
                // section is added, so on first load AddAdapter does not wait for them. For
                // example, with no newcomer area and floors hidden, slots 2, 3 and 4 are skipped,
                // and the more section in slot 5 follows the icons directly.
                if (!isNewPeople) {
                    BaseAdapterItemBean bean3 = new BaseAdapterItemBean();
                    bean3.setIndex(3);
                    bean3.setAdded(true);
                    adaptersList.set(3, bean3);
                    BaseAdapterItemBean bean4 = new BaseAdapterItemBean();
                    bean4.setIndex(4);
                    bean4.setAdded(true);
                    adaptersList.set(4, bean4);
                }
                if (!isShowFloor) {
                    BaseAdapterItemBean bean2 = new BaseAdapterItemBean();
                    bean2.setIndex(2);
                    bean2.setAdded(true);
                    adaptersList.set(2, bean2);
                }
                // Both requests start here, before the banner and the other sections of this
                // handler are built. Their sections are placed by slot, so the order in which they
                // arrive does not change the display order.
                initHotTable(isUpdate);
                initRecommand(isUpdate);


                List<String> imageList = new ArrayList<>();
                for (BannersBean banners : bean.getBanners()) {
                    imageList.add(banners.getImage());
                }
                bannersBeansList = bean.getBanners();
                // The banner section has a single item. Its bind step captures mBanner and llTop
                // for the scroll and visibility handlers, measures the banner and search bar after
                // layout, and starts the carousel.
                BaseDelegateAdapter bannerAdapter = new BaseDelegateAdapter(getActivity(), new LinearLayoutHelper(), R.layout.item_home_banner, BANNERVIEWTYPE, 1) {

                    @Override
                    public void onBindViewHolder(BaseViewHolder holder, int position) {
                        super.onBindViewHolder(holder, position);
                        mBanner = holder.getView(R.id.br_home);

                        ViewTreeObserver vto2 = mBanner.getViewTreeObserver();
                        // Heights are known only after layout, so they are read in global layout
                        // callbacks. bannerHeight drives the search bar fade, and llSearchHeight
                        // becomes the sticky offset of the next flash-sale response.
                        vto2.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                mBanner.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                                bannerHeight = mBanner.getMeasuredHeight();
                                Log.d("mBannerHeight", mBanner.getMeasuredHeight() + "——————");
                            }
                        });

                        ViewTreeObserver vto3 = llSearch.getViewTreeObserver();
                        vto2.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                llSearch.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                                llSearchHeight = llSearch.getMeasuredHeight();
                                Log.d("llSearchHeight", llSearch.getMeasuredHeight() + "——————");

                            }
                        });

                        llTop = holder.getView(R.id.ll_top);
                        // Background colours are passed to Color.parseColor. A string it cannot
                        // parse is caught and leaves the colour unchanged, so every banner should
                        // have a colour such as "#RRGGBB".
                        if (bean.getBanners() != null && bean.getBanners().size() > 0) {
                            try {
                                // The section has one item, so position is 0 here and the first
                                // banner's colour shows until a page change sets another.
                                llTop.setBgColor(Color.parseColor(bannersBeansList.get(position).getBackgroundColor()));
                                llTop.postInvalidate();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        List<String> bannerList = new ArrayList<>();
                        for (BannersBean banners : bean.getBanners()) {
                            bannerList.add(banners.getImage());
                        }
                        // Here position is the carousel page index, which indexes the same banner
                        // list that the images below are built from.
                        mBanner.setOnBannerListener(new OnBannerListener() {
                            @Override
                            public void OnBannerClick(int position) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("1", String.valueOf(position));
                                MobclickAgent.onEventObject(getActivity(), "Button-rollbanner", map);
                                Utils.push(getActivity(), bean.getBanners().get(position).getTarget().getType(), bean.getBanners().get(position).getTarget().getValue());

                            }
                        });

                        mBanner.setImageLoader(new GlideImageLogder(20));
                        mBanner.setImages(bannerList);
                        mBanner.start();
                        mBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                            @Override
                            public void onPageScrolled(int position, float positionOffset,
                                                       int positionOffsetPixels) {

                            }

                            @Override
                            public void onPageSelected(int position) {
                                // The status bar text follows the brightness of the banner colour:
                                // luminance of 0.5 or more gives dark text, and anything lower
                                // gives light text. For example, #FFFFFF has luminance 1.0 and
                                // gets dark text, while #333333 is about 0.03 and gets light text.
                                // A colour that fails to parse skips both the status bar change
                                // and the background change.
                                currentBannerPosition = position;
                                try {
                                    double imageBack = ColorUtils.calculateLuminance(Color.parseColor(bannersBeansList.get(position).getBackgroundColor()));
                                    if (getActivity() != null) {
                                        if (imageBack >= 0.5) {
                                            ImmersionBar.with(getActivity()).statusBarDarkFont(true).init();
                                        } else {
                                            ImmersionBar.with(getActivity()).statusBarDarkFont(false).init();
                                        }
                                    }
                                    llTop.setBgColor(Color.parseColor(bannersBeansList.get(position).getBackgroundColor()));
                                    llTop.postInvalidate();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onPageScrollStateChanged(int state) {

                            }
                        });

                    }
                };
                // Slot 0, the first section in the list.
                AddAdapter(bannerAdapter, BANNERVIEWTYPE, isUpdate);

                // Five columns, with one item per icon, so the icons wrap onto further rows of
                // five. For example, 7 icons fill one row and put 2 on a second row.
                GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(5);
                gridLayoutHelper.setPadding(0, 16, 0, 16);//设置间距
                gridLayoutHelper.setVGap(16); //设置垂直间距
                gridLayoutHelper.setHGap(0); //设置水平间距
                gridLayoutHelper.setBgColor(Color.WHITE);
                BaseDelegateAdapter iconModuleAdapter = new BaseDelegateAdapter(getActivity(), gridLayoutHelper, R.layout.item_home_icon, bean.getIcons().size(), MENUVIEWTYPE) {
                    @Override
                    public void onBindViewHolder(BaseViewHolder holder, int position) {
                        super.onBindViewHolder(holder, position);
                        holder.setText(R.id.tv_module, bean.getIcons().get(position).getName());
                        Glide.with(getActivity()).
                                load(bean.getIcons().get(position).getIcon() + "?x-oss-process=style/list").into((ImageView) holder.getView(R.id.iv_icon));
                        holder.getView(R.id.rl_container).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("1", String.valueOf(position));
                                MobclickAgent.onEventObject(getActivity(), "Button-icon", map);
                                // The icon's target type and value are passed to Utils.push, which
                                // picks the destination.
                                Utils.push(getActivity(), (bean.getIcons().get(position).getTarget().getType()), (bean.getIcons().get(position).getTarget().getValue()));

                            }
                        });
                    }
                };
                AddAdapter(iconModuleAdapter, MENUVIEWTYPE, isUpdate);

                LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
                linearLayoutHelper.setPadding(0, 20, 0, 20);//设置间距

                //活动区域列表
                if (isShowFloor) {
                    // Added only when floors are shown. Otherwise slot 2 was already marked
                    // skipped above, so nothing waits for it.
                    posterAdapter = new VBaseAdapter<FloorDTOSBean>(getActivity(), FLOORVIEWTYPE).setLayout(R.layout.item_floor_img).setLayoutHelper(linearLayoutHelper)
                            .setHolder(PosterFloorViewHolder.class).setData(bean.getCompaignAreaV1().getFloorDTOS()).setOnFloorItemClickListener(new OnFloorItemChildClickListener() {
                                @Override
                                public void onItemChildClick(View view, int position, int parentPosition, Object goods) {
                                    // parentPosition selects the floor and position selects the
                                    // activity within that floor.
                                    SmsActivityDTOsBean jumpData = bean.getCompaignAreaV1().getFloorDTOS().get(parentPosition).getSmsActivityDTOs().get(position);
                                    Utils.push(getActivity(), jumpData.getTarget().getType(), jumpData.getTarget().getValue());

                                }
                            });
                    AddAdapter(posterAdapter, FLOORVIEWTYPE, isUpdate);
                }

                //新人专区Title


                if (bean.getJuniorAreaConfig() != null && bean.getJuniorAreaConfig().isIsShow()) {
                    // The newcomer area adds three sections: the title (slot 3), up to five goods
                    // (slot 4) and the more link (slot 5).
                    BaseDelegateAdapter posterAdapter = new BaseDelegateAdapter(getActivity(), new LinearLayoutHelper(), R.layout.item_home_poster, 1, POSTERVIEWTYPE) {

                        @Override
                        public void onBindViewHolder(BaseViewHolder holder, int position) {
                            super.onBindViewHolder(holder, position);
                            holder.getView(R.id.ll_new_recommand).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    MobclickAgentUtil.doAgent(getActivity(), "Button-topmore");
                                    HJRouteManager.getInstance().openAppRoute(getActivity(), "weex?js=juniorArea&isShowNav=true&navTitle=新人专区");
                                }
                            });

                        }
                    };

                    AddAdapter(posterAdapter, POSTERVIEWTYPE, isUpdate);


                    //新人商品，最多5个

                    int recommandSize = bean.getJuniorAreaConfig().getGoods().size();
                    List<GoodsBean> recommandBeans = bean.getJuniorAreaConfig().getGoods();
                    // Only the first five goods are kept. For example, 8 goods show 5 and 3 goods
                    // show all 3. subList returns a view of the response list, not a copy.
                    final List<GoodsBean> finalRecommandBeans = recommandSize > 5 ? recommandBeans.subList(0, 5) : recommandBeans;

                    BaseDelegateAdapter newRecommandAdapter = new BaseDelegateAdapter(getActivity(), new LinearLayoutHelper(), R.layout.item_new_recommand, finalRecommandBeans.size(), NEWRECOMMANDVIEWTYPE) {
                        @Override
                        public void onBindViewHolder(BaseViewHolder holder, int position) {
                            super.onBindViewHolder(holder, position);
                            RequestOptions options = new RequestOptions().transform(new RoundImageLoader(getActivity(), 10));
                            Glide.with(getActivity()).load(finalRecommandBeans.get(position).getImage() + "?x-oss-process=style/list").apply(options).into((ImageView) holder.getView(R.id.iv_goods)); //商品图片
                            holder.setText(R.id.tv_goods_name, finalRecommandBeans.get(position).getName());//商品名称
                            holder.setText(R.id.tv_goods_desc, finalRecommandBeans.get(position).getDepict());//商品描述
                            holder.setText(R.id.tv_goods_sales, finalRecommandBeans.get(position).getSalesCount() + "人已抢购");
                            holder.setText(R.id.iv_sale_price, "¥" + PriceUtil.getPriceText(finalRecommandBeans.get(position).getSalesPrice()));
                            holder.setText(R.id.tv_goods_real_price, String.valueOf(PriceUtil.getPriceText(finalRecommandBeans.get(position).getSalesPrice())));
                            // The time label is hidden for every newcomer item.
                            holder.getView(R.id.tv_goods_time).setVisibility(View.GONE);
                            holder.getView(R.id.rl_container).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Logs an analytics event with the goods id and name, then
                                    // opens the goods detail for that id.
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("id", finalRecommandBeans.get(position).getId());
                                    map.put("name", finalRecommandBeans.get(position).getName());
                                    MobclickAgent.onEventObject(getActivity(), "Button-newuser", map);
                                    Intent intent = new Intent();
                                    intent.putExtra("goodsId", finalRecommandBeans.get(position).getId());
                                    intent.setClass(getActivity(), GoodsDetailActivity.class);
                                    startActivity(intent);
                                }
                            });


                        }
                    };
                    AddAdapter(newRecommandAdapter, NEWRECOMMANDVIEWTYPE, isUpdate);

                    BaseDelegateAdapter moreTextAdapter = new BaseDelegateAdapter(getActivity(), new LinearLayoutHelper(), R.layout.item_home_more, 1, MORETEXTVIEWTYPE) {

                        @Override
                        public void onBindViewHolder(BaseViewHolder holder, int position) {
                            super.onBindViewHolder(holder, position);
                            holder.getView(R.id.ll_new_recommand_more).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    MobclickAgentUtil.doAgent(getActivity(), "Button-basemore");
                                    HJRouteManager.getInstance().openAppRoute(getActivity(), "weex?js=juniorArea&isShowNav=true&navTitle=新人专区");
                                }
                            });
                        }
                    };
                    AddAdapter(moreTextAdapter, MORETEXTVIEWTYPE, isUpdate);
                } else {
                    // Without the newcomer area, the more section is still added with its link
                    // hidden. This fills slot 5, and the refresh count of 9 includes it.
                    BaseDelegateAdapter moreTextAdapter = new BaseDelegateAdapter(getActivity(), new LinearLayoutHelper(), R.layout.item_home_more, 1, MORETEXTVIEWTYPE) {

                        @Override
                        public void onBindViewHolder(BaseViewHolder holder, int position) {
                            super.onBindViewHolder(holder, position);
                            LinearLayout llMore = holder.getView(R.id.ll_new_recommand_more);
                            if (llMore != null) {
                                llMore.setVisibility(View.GONE);
                            }

                        }
                    };
                    AddAdapter(moreTextAdapter, MORETEXTVIEWTYPE, isUpdate);
                }
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                // On failure only the refresh guard is released and no section is added. The
                // first-load slots stay waiting, and a later refresh starts again from cleared
                // lists.
                isRefreshEnd = true;
            }
        });
    }


    /**
     * Loads the flash-sale tabs (slot 6) and the list for the selected tab (slot 7). If there are
     * no offers, slot 7 is marked skipped, so on first load the later slots are still added.
     */
    public void initHotTable(boolean isUpdate) {
        HttpManager.get("Home/SpecialOffer").execute(new ProgressDialogCallBack<HomeSpecialSaleBean>(Utils.LoadingProgress(getActivity()), false, true) {
            @Override
            public void onSuccess(HomeSpecialSaleBean bean) {
                homeSpecialSaleBean = bean;
                // getTimeStamp sorts the offers, labels them and sets currentPosition before the
                // tab bar and list are built from them.
                getTimeStamp(bean);
                stickyLayoutHelper = new StickyLayoutHelper();
                // The tab bar sticks just below the search bar. Until llSearchHeight has been
                // measured, a fixed fallback offset is used.
                stickyLayoutHelper.setOffset(llSearchHeight == 0 ? 225 : llSearchHeight);

                BaseDelegateAdapter tabAdapter = new BaseDelegateAdapter(getActivity(), stickyLayoutHelper, R.layout.item_home_tabs, 1, SPECIALSALEVIEWTYPE) {
                    @Override
                    public void onBindViewHolder(BaseViewHolder holder, int position) {
                        super.onBindViewHolder(holder, position);
                        // The holder is not recycled. linearLayoutTab and ivSpecialHalf point into
                        // this view, and the scroll listener keeps using them.
                        holder.setIsRecyclable(false);
                        linearLayoutTab = holder.getView(R.id.ll_container);
                        MagicIndicator magicIndicator = holder.getView(R.id.tb_special);
                        ivSpecialHalf = holder.getView(R.id.iv_special_half);
                        // A new navigator and container helper are built on every bind, with one
                        // title per offer and no indicator, since getIndicator returns null.
                        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
                        final FragmentContainerHelper mFragmentContainerHelper = new FragmentContainerHelper(magicIndicator);
                        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                            @Override
                            public int getCount() {
                                return bean.getSpecialOffers().size();
                            }

                            @Override
                            public IPagerTitleView getTitleView(Context context, int index) {
                                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                                View customLayout = LayoutInflater.from(context).inflate(R.layout.item_tablayout, null);
                                TextView tv_time = customLayout.findViewById(R.id.tv_time);
                                TextView tv_status = customLayout.findViewById(R.id.tv_status);
                                LinearLayout llTabCircle = customLayout.findViewById(R.id.ll_line);
                                commonPagerTitleView.setContentView(customLayout);
                                tv_time.setText(bean.getSpecialOffers().get(index).getSaleTime());
                                tv_status.setText(bean.getSpecialOffers().get(index).getTimeText());
                                Log.d("pppppp", currentPosition + "__" + index);
                                // The highlight is set when the title views are created. After a
                                // click, the indicator moves through handlePageSelected, and the
                                // title change listener sets these colours again.
                                if (currentPosition == index) {
                                    tv_time.setTextColor(getActivity().getResources().getColor(R.color.textRedColor));
                                    tv_status.setTextColor(getActivity().getResources().getColor(R.color.textRedColor));
                                    llTabCircle.setVisibility(View.VISIBLE);
                                } else {
                                    tv_time.setTextColor(getActivity().getResources().getColor(R.color.textBaseColor));
                                    tv_status.setTextColor(getActivity().getResources().getColor(R.color.textBaseColor));
                                }

                                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                                    @Override
                                    public void onSelected(int index, int totalCount) {
                                        tv_time.setTextColor(getActivity().getResources().getColor(R.color.textRedColor));
                                        tv_status.setTextColor(getActivity().getResources().getColor(R.color.textRedColor));
                                        llTabCircle.setVisibility(View.VISIBLE);
                                    }

                                    @Override
                                    public void onDeselected(int index, int totalCount) {
                                        tv_time.setTextColor(getActivity().getResources().getColor(R.color.textBaseColor));
                                        tv_status.setTextColor(getActivity().getResources().getColor(R.color.textBaseColor));
                                        llTabCircle.setVisibility(View.INVISIBLE);
                                    }

                                    @Override
                                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                                    }

                                    @Override
                                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                                    }
                                });

                                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // currentPosition must be set before getSpecalSale,
                                        // because that method reads the offer at currentPosition.
                                        currentPosition = index;
                                        mFragmentContainerHelper.handlePageSelected(index);
                                        Map<String, Object> map = new HashMap<>();
                                        map.put("id", bean.getSpecialOffers().get(index).getId());
                                        map.put("name", bean.getSpecialOffers().get(index).getStartTime());
                                        MobclickAgent.onEventObject(getActivity(), "Button-newuser", map);
                                        // Switches the goods that findSpecialVisible and the list
                                        // click handler index into.
                                        hotSaleData = bean.getSpecialOffers().get(index).getGoodsItems();
                                        getSpecalSale(bean.getSpecialOffers().get(index).getId());
                                    }
                                });

                                return commonPagerTitleView;
                            }

                            @Override
                            public IPagerIndicator getIndicator(Context context) {
                                return null;
                            }
                        });
                        magicIndicator.setNavigator(commonNavigator);
                        mFragmentContainerHelper.attachMagicIndicator(magicIndicator);
                        // Reselects the current tab on every bind, so the highlight is kept when
                        // the section is bound again.
                        mFragmentContainerHelper.handlePageSelected(currentPosition);

                    }
                };
                if (bean.getSpecialOffers() == null || bean.getSpecialOffers().size() == 0) {
                    BaseAdapterItemBean skipBean = new BaseAdapterItemBean();
                    skipBean.setIndex(SPECIALLISTVIEWTYPE - 1);
                    skipBean.setAdded(true);
                    adaptersList.set(SPECIALLISTVIEWTYPE - 1, skipBean);
                }
                // The tab bar goes into slot 6 even when there are no offers; it then has zero
                // titles.
                AddAdapter(tabAdapter, SPECIALSALEVIEWTYPE, isUpdate);

                if (bean.getSpecialOffers()!=null && bean.getSpecialOffers().size() > 0) {

                    // currentPosition comes from getTimeStamp, so the list first shows the goods
                    // of the offer that was selected there.
                    hotSaleData = bean.getSpecialOffers().get(currentPosition).getGoodsItems(); //初始化秒杀tab的列表数据

                    // setSpecialBtnText writes the selected offer's time label into every goods
                    // item before the list is built from them.
                    specialSaleAdapter = new VBaseAdapter<GoodsItemsBean>(getActivity(), SPECIALLISTVIEWTYPE).setLayout(R.layout.item_spacial_sale).setLayoutHelper(new LinearLayoutHelper())
                            .setHolder(SpecialSaleViewHolder.class).setData(setSpecialBtnText(hotSaleData, bean.getSpecialOffers().get(currentPosition).getTimeText()))
                            .setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position, Object data) {
                                    Intent intent = new Intent();
                                    intent.setClass(getActivity(), GoodsDetailActivity.class);
                                    // The goods id is held as a String and parsed to an int for
                                    // the detail screen. Because hotSaleData follows the selected
                                    // tab, position maps to the goods on screen.
                                    intent.putExtra("goodsId", Integer.parseInt(hotSaleData.get(position).getId()));
                                    getActivity().startActivity(intent);
                                }
                            });
                    AddAdapter(specialSaleAdapter, SPECIALLISTVIEWTYPE, isUpdate);

                }
            }
        });
    }


    /**
     * Loads page pageNum of recommendations, then adds the last three sections: special areas
     * (slot 8), the recommendation title (slot 9) and the two-lane grid (slot 10). It reads
     * homeData, which the Home handler sets before starting this request.
     */
    public void initRecommand(boolean isUpdate) {
        HttpManager.get("Recommendations/goods")
                .params("pageNumber", String.valueOf(pageNum))
                .params("batchsize", String.valueOf(pageSize))
                .execute(new ProgressDialogCallBack<RecommandBean>(Utils.LoadingProgress(getActivity()), false, true) {
                    @Override
                    public void onSuccess(RecommandBean bean) {
                        // The list is replaced by this page, and the grid below is built on it.
                        recommandBeansList = bean.getRecords();
                        // Fewer than pageSize (20) records is taken as the last page, so
                        // load-more is switched off. For example, 19 records means no further
                        // requests.
                        if (recommandBeansList.size() < pageSize) {
                            rf_refresh.setLoadMore(false);
                            rf_refresh.setLoadMoreEnable(false);
                        }

                        // When getSpecialArea() is null, slot 8 is marked skipped, so on first
                        // load the title and grid are still added.
                        if (homeData.getSpecialArea() != null) {
                            // One item per special area. Each has a top picture, a horizontal
                            // goods row and a header that routes by the area's type and scene id.
                            BaseDelegateAdapter spacialAdapter = new BaseDelegateAdapter(getActivity(), new LinearLayoutHelper(), R.layout.view_special, homeData.getSpecialArea().size(), SPECIALRECOMMANDVIEWTYPE) {
                                @Override
                                public void onBindViewHolder(BaseViewHolder holder, final int pos) {
                                    ImageView ivPic = holder.getView(R.id.iv_pic);
                                    RecyclerView rvSpecial = holder.getView(R.id.rv_special);
                                    HWLayout hwLayout = holder.getView(R.id.hw_special);
                                    Glide.with(getActivity()).load(homeData.getSpecialArea().get(pos).getSpecialTopPic()).
                                                    transform(new RoundedCorners(DensityUtils.dip2px(getActivity(), 5))).into(ivPic);
                                    // A new layout manager and goods adapter are created every
                                    // time an area is bound.
                                    rvSpecial.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayout.HORIZONTAL, false));
                                    HomeSpecailAdapter homeSpecailAdapter = new HomeSpecailAdapter(getActivity());
                                    rvSpecial.setAdapter(homeSpecailAdapter);
                                    homeSpecailAdapter.replaceList(homeData.getSpecialArea().get(pos).getGoods());
                                    hwLayout.setOnClickListener(v -> {
                                        Utils.push(getActivity(), homeData.getSpecialArea().get(pos).getType(), "" + homeData.getSpecialArea().get(pos).getSceneId());
                                    });

                                    homeSpecailAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnNavItemTouchListener() {
                                        @Override
                                        public void OnItemClick(RecyclerViewHolder holder, int pos2, List data) {
                                            // The last position in the row opens the same route as
                                            // tapping the area header. Any other position opens
                                            // the goods detail for that HomeGoods id.
                                            if (pos2 == data.size() - 1) { //最后一个点击显示更多
                                                Utils.push(getActivity(), homeData.getSpecialArea().get(pos).getType(), "" + homeData.getSpecialArea().get(pos).getSceneId());
                                            } else {
                                                Intent intent = new Intent();
                                                intent.setClass(getActivity(), GoodsDetailActivity.class);
                                                intent.putExtra("goodsId", ((HomeGoods) data.get(pos2)).getId());
                                                startActivity(intent);
                                            }

                                        }

                                        @Override
                                        public void OnItemLongClick(RecyclerViewHolder holder, int position, List data) {

                                        }
                                    });

                                }
                            };
                            AddAdapter(spacialAdapter, SPECIALRECOMMANDVIEWTYPE, isUpdate);
                        } else {
                            BaseAdapterItemBean skipBean = new BaseAdapterItemBean();
                            skipBean.setIndex(SPECIALRECOMMANDVIEWTYPE - 1);
                            skipBean.setAdded(true);
                            adaptersList.set(SPECIALRECOMMANDVIEWTYPE - 1, skipBean);
                        }
                        //为你推荐标题
                        BaseDelegateAdapter recommandTextAdapter = new BaseDelegateAdapter(getActivity(), new LinearLayoutHelper(), R.layout.item_recommand_img, 1, RECOMMANDTEXTVIEWTYPE) {
                            @Override
                            public void onBindViewHolder(BaseViewHolder holder, int position) {
                                // Keeps a reference to the title container; nothing else is bound.
                                llRecommand = holder.getView(R.id.ll_recommand);
                            }
                        };
                        AddAdapter(recommandTextAdapter, RECOMMANDTEXTVIEWTYPE, isUpdate);

                        StaggeredGridLayoutHelper staggeredGridLayoutHelper = new StaggeredGridLayoutHelper();
                        // Two lanes, so recommendation cards alternate between two columns of
                        // uneven height.
                        staggeredGridLayoutHelper.setLane(2);
                        staggeredGridLayoutHelper.setPadding(15, 15, 15, 15);//设置间距
                        recommandAdapter = new VBaseAdapter<RecordsBean>(getActivity(), RECOMMANDVIEWTYPE).setLayout(R.layout.item_recommand)
                                .setLayoutHelper(staggeredGridLayoutHelper).setHolder(RecommandViewHolder.class).setData(recommandBeansList)
                                .setOnItemClickListener(new OnItemClickListener() {
                                    @Override
                                    public void onItemClick(View view, int position, Object data) {
                                        Map<String, Object> map = new HashMap<>();
                                        map.put("id", recommandBeansList.get(position).getId());
                                        map.put("name", recommandBeansList.get(position).getName());
                                        MobclickAgent.onEventObject(getActivity(), "Button-foryou", map);
                                        Intent intent = new Intent();
                                        intent.putExtra("goodsId", recommandBeansList.get(position).getId());
                                        intent.setClass(getActivity(), GoodsDetailActivity.class);
                                        startActivity(intent);
                                    }
                                });
                        delegateAdapter.getItemViewType(9);
                        // Slot 10, the last section, whose items grow as load-more pages arrive.
                        AddAdapter(recommandAdapter, RECOMMANDVIEWTYPE, isUpdate);
                    }
                });

    }

    /**
     * Reloads the flash-sale list from the offer at currentPosition, after writing that offer's
     * time label into each of its goods. Callers set currentPosition first. specialSaleAdapter
     * exists only when the response had offers, which is also the only case in which there are tab
     * titles to click.
     */
    public void getSpecalSale(String Id) {
        specialSaleAdapter.setData(setSpecialBtnText(homeSpecialSaleBean.getSpecialOffers().get(currentPosition).getGoodsItems(),
                homeSpecialSaleBean.getSpecialOffers().get(currentPosition).getTimeText()));
        specialSaleAdapter.notifyDataSetChanged();
    }


    /**
     * Sorts the offers by start time, gives each a time label, then picks the tab to select,
     * comparing start times with the current time in seconds. Example: three offers whose
     * dayDistance is neither -1 nor 1, at 10:00, 14:00 and 20:00, with the time now 15:00. The
     * first two are marked started and the third upcoming, and reaching the third relabels 14:00
     * as running and selects index 1. At 21:00 none is upcoming, so the check after the loop
     * relabels and selects 20:00.
     */
    public void getTimeStamp(HomeSpecialSaleBean bean) {
        Date data = new Date();
        long time = data.getTime();
        int firstUpcoming = 0;
        int lastStarted = -1;
        // Reset so that a selection from an earlier response does not carry over.
        currentPosition = 0;
        // The comparator subtracts start times, so offers end up in ascending order. The loop
        // relies on started offers coming before upcoming ones.
        Collections.sort(bean.getSpecialOffers(), (o1, o2) -> (o1.getStartTime() - o2.getStartTime()));
        for (int i = 0; i < bean.getSpecialOffers().size(); i++) {
            Log.d("times:", JSON.toJSONString(bean.getSpecialOffers().get(i).getStartTime()) + "___" + DateUtil.dayDistance(bean.getSpecialOffers().get(i).getStartTime()));
            long timestamp = bean.getSpecialOffers().get(i).getStartTime();
            if (DateUtil.dayDistance(timestamp) == -1) {  //昨日
                bean.getSpecialOffers().get(i).setTimeText("昨日精选");
                Log.d(">>>>>11111", i + "__" + bean.getSpecialOffers().size());
                // When the last offer has a dayDistance of -1, no offer is later, so that offer is
                // treated as running and selected.
                if (i == bean.getSpecialOffers().size() - 1) {  //最后一个tab
                    bean.getSpecialOffers().get(i).setTimeText("抢购中");
                    bean.getSpecialOffers().get(i).setVisible(true);
                    currentPosition = i;
                }
            } else if (DateUtil.dayDistance(timestamp) == 1) { //明日
                bean.getSpecialOffers().get(i).setTimeText("明日开抢");
            } else {
                long newtime = time / 1000;
                Log.d("result", timestamp + "____" + newtime);
                if (newtime > timestamp) {
                    bean.getSpecialOffers().get(i).setTimeText("已开抢");
                    lastStarted = i;
                } else {
                    bean.getSpecialOffers().get(i).setTimeText("即将开始");
                    // firstUpcoming of 0 means no upcoming offer has been seen yet. The offer just
                    // before the first upcoming one is relabelled as running and selected; when
                    // index 0 is upcoming, index 0 itself is labelled running. An upcoming offer
                    // at index 0 leaves firstUpcoming at 0, so the next upcoming offer repeats the
                    // same result.
                    if (firstUpcoming == 0) {  //处理近期开抢
                        if (i == 0) {
                            bean.getSpecialOffers().get(0).setTimeText("抢购中");
                        } else {
                            bean.getSpecialOffers().get(i - 1).setTimeText("抢购中");
                        }
                        currentPosition = i == 0 ? 0 : i - 1;
                        firstUpcoming = i;
                    }

                }

            }

        }
        // All of today's offers have started, so the latest one is running now.
        if (firstUpcoming == 0 && lastStarted >= 0) {
            bean.getSpecialOffers().get(lastStarted).setTimeText("抢购中");
            currentPosition = lastStarted;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView.
        unbinder.unbind();
    }

    @Override
    public void reload(String msg) {


    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    //修改搜索框颜色
    public void updateSearchView(boolean isWhite) {
        // isWhite picks the style for an opaque bar: grey field, dark icons and dark status bar
        // text. false gives the white-on-banner style.
        llSearchView.setBackground(getResources().getDrawable(isWhite ? R.drawable.btn_ciicle_gray : R.drawable.btn_ciicle));
        iv_search.setImageResource(isWhite ? R.drawable.icon_search : R.mipmap.ic_search_white);
        tvSearchKey.setTextColor(getActivity().getResources().getColor(isWhite ? R.color.textGrayColor : R.color.white));
        ImmersionBar.with(getActivity()).statusBarDarkFont(isWhite).init();
        ivCategroy.setImageResource(isWhite ? R.mipmap.categroy_black : R.mipmap.categroy_white);
        // setBackground installed a new drawable, so the field's 25 of 255 alpha has to be applied
        // to it again.
        llSearchView.getBackground().mutate().setAlpha(25);
    }

    //根据滚动距离变透明度
    public void updateTopStickView(int distance) {
        // Nothing changes until the banner has been measured, while any of these views is unbound,
        // or when ViewUtil.isViewDisappear reports the banner.
        if (bannerHeight == 0 || llSearch == null || llSearchView == null || tvSearchKey == null || ViewUtil.isViewDisappear(mBanner)) {
            return;
        }
        // factor is the scroll offset divided by the banner height. With bannerHeight 600 and
        // distance 300, factor 0.5 gives alpha (int) 127.5 = 127, keeps the banner style (0.5 is
        // not above 0.5) and keeps autoplay. At distance 540, factor 0.9 gives alpha 229, the
        // opaque style and a paused banner. Below 0.1 the bar stays transparent, and past 1 it is
        // fully opaque without restyling.
        float factor = (float) distance / bannerHeight;
        if (factor <= 1) {
            if (factor < 0.1) {
                //更新llSearch背景透明度
                llSearch.getBackground().mutate().setAlpha(0);//透明
            } else {
                llSearch.getBackground().mutate().setAlpha((int) (255 * factor));
            }
            //更新llsearchview背景透明度
            updateSearchView(factor > 0.5 ? true : false);
            //暂停或者开启banner轮播
            if (factor > 0.8F) {
                mBanner.stopAutoPlay();
            } else {
                mBanner.startAutoPlay();
            }
        } else {
            llSearch.getBackground().mutate().setAlpha(255);
        }

    }

    /**
     * Fetches page pageNum, already increased by onLoadMore, and appends it to the grid. The
     * analytics event carries the page number.
     */
    public void updateRecommand() {
        Map<String, Object> map = new HashMap<>();
        map.put("1", String.valueOf(pageNum));
        MobclickAgent.onEventObject(getActivity(), "Button-slip", map);

        HttpManager.get("Recommendations/goods")
                .params("pageNumber", String.valueOf(pageNum))
                .params("batchsize", String.valueOf(pageSize))
                .execute(new ProgressDialogCallBack<RecommandBean>(Utils.LoadingProgress(getActivity()), false, true) {
                    @Override
                    public void onSuccess(RecommandBean bean) {
                        Log.d("recommandBeans__", JSON.toJSONString(bean));
                        // Ends the loading indicator on every successful response. An empty or
                        // null page adds nothing and leaves load-more as it was.
                        rf_refresh.setLoadMore(false);
                        if (bean.getRecords() != null && bean.getRecords().size() > 0) {
                            recommandBeansList.addAll(bean.getRecords());
                            recommandAdapter.setData(recommandBeansList);
                            // Same last-page rule as initRecommand. Fewer than pageSize records
                            // means no further pages.
                            if (bean.getRecords().size() < pageSize) {
                                rf_refresh.setLoadMoreEnable(false);
                            }
                        }
                    }
                });
    }


    /**
     * ButterKnife routes taps on the search bar here.
     */
    @OnClick(R.id.ll_search)
    public void doSearch() {
        MobclickAgentUtil.doAgent(getActivity(), "Button-search", new HashMap());
        HJRouteManager.getInstance().openAppRoute(getActivity(), "weex?js=search");
    }

    /**
     * ButterKnife routes taps on the category icon here.
     */
    @OnClick(R.id.iv_categroy)
    public void navigateToCategroy() {
        HJRouteManager.getInstance().openAppRoute(getActivity(), "weex?js=category");
    }


    @Override
    public void onResume() {
        super.onResume();
        // The red-packet entry is checked again on every resume. The page analytics start here
        // pairs with the end in onPause.
        presenter.redPacket(this);
        MobclickAgent.onPageStart("Page_index"); 

    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("Page_index"); 
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before the banner is bound, or while the fragment is detached, there is nothing to
        // pause. Otherwise autoplay stops while the fragment is hidden and resumes when it is
        // shown.
        if (mBanner != null && getActivity() != null) {
            if (!isVisibleToUser)   //fragment转为Invisible
            {
                mBanner.stopAutoPlay();
            } else {
                mBanner.startAutoPlay();
            }
        }

    }

    /**
     * Places a section at slot position - 1, where position is its view-type constant. On first
     * load (isUpdate false) the slot is filled, and every filled slot from the start up to the
     * first waiting slot joins delegateAdapter once, so sections appear in slot order. Example: if
     * the flash-sale list (slot 7) arrives while slot 5 is still -1, the loop stops at 5 and the
     * list waits for the more section. On refresh, sections are collected and swapped in together.
     */
    public void AddAdapter(DelegateAdapter.Adapter adapter, int position, boolean isUpdate) {
        Log.d("position____", position + "____" + mUpdatAdaptersList.size() + "——————" + isNewPeople);
        if (isUpdate) {
            BaseAdapterItemBean bean = new BaseAdapterItemBean();
            bean.setAdapter(adapter);
            bean.setIndex(position - 1);
            bean.setAdded(true);
            mUpdatAdaptersList.add(bean);
            // Sorting by slot keeps the refresh list in display order, whatever order the
            // responses came in.
            Collections.sort(mUpdatAdaptersList, new Comparator<BaseAdapterItemBean>() {
                @Override
                public int compare(BaseAdapterItemBean o1, BaseAdapterItemBean o2) {
                    return o1.getIndex() - o2.getIndex();
                }
            });
            // Expected sections on refresh: 11 with the newcomer area, 9 without (poster and
            // newcomer goods are dropped), and one fewer when floors are hidden. For example, the
            // newcomer area without floors gives 10. One fewer again when there are no flash-sale
            // offers, and one fewer when there are no special areas.
            int count = isNewPeople ? 11 : 9;
            if (!isShowFloor) {
                count--;
            }
            if (homeSpecialSaleBean == null || homeSpecialSaleBean.getSpecialOffers() == null || homeSpecialSaleBean.getSpecialOffers().isEmpty()) {
                count--;
            }
            if (homeData == null || homeData.getSpecialArea() == null) {
                count--;
            }
            Log.d("count", count + "__" + mUpdatAdaptersList.size());
            // The screen keeps its old sections until the last expected one arrives. Then they are
            // removed and all the collected sections are added in slot order.
            if (mUpdatAdaptersList.size() == count) {  //更新数据
                delegateAdapter.clear();
                //重新添加适配器
                for (int i = 0; i < mUpdatAdaptersList.size(); i++) {
                    delegateAdapter.addAdapter(mUpdatAdaptersList.get(i).getAdapter());
                }
                recyclerView.getAdapter().notifyDataSetChanged();
            }
        } else {
            BaseAdapterItemBean bean = new BaseAdapterItemBean();
            bean.setAdapter(adapter);
            bean.setIndex(position - 1);
            bean.setAdded(false);
            adaptersList.set(position - 1, bean);
            Log.d("dddddd", JSON.toJSONString(adaptersList) + "__");
            for (int i = 0; i < adaptersList.size(); i++) {
                BaseAdapterItemBean addBean = adaptersList.get(i);
                // A slot still at -1 is waiting for its response, so every slot after it waits
                // too.
                if (addBean.getIndex() == -1) {
                    break;
                }
                // The added flag keeps a section from being added twice. Skipped slots have added
                // true and no adapter, so they are passed over.
                if (!addBean.isAdded() && delegateAdapter != null && addBean.getAdapter() != null) { //只加载第一遍
                    Log.d("position____add", JSON.toJSONString(addBean.getIndex()) + "__");
                    delegateAdapter.addAdapter(addBean.getAdapter());
                    addBean.setAdded(true);
                    adaptersList.set(i, addBean);
                }
            }
            delegateAdapter.notifyItemChanged(position);

        }


    }

    /**
     * Writes text into every item of listData in place and returns the same list.
     */
    public List<GoodsItemsBean> setSpecialBtnText(List<GoodsItemsBean> listData, String text) {
        for (int i = 0; i < listData.size(); i++) {
            listData.get(i).setBtnText(text);
        }
        return listData;
    }

    @Override
    public void onRedPacketCallBack(boolean show) {
        // HomePresenter reports whether the red-packet entry should be shown.
        gfRedPacket.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View view) {
        // Handles the three views wired in initView.
        switch (view.getId()) {
            case R.id.red_packet:
                Intent intent = new Intent(getActivity(), webviewActivity.class);
                // Opens the red-packet page in a web view, with the value stored under "token"
                // appended to its address.
                intent.putExtra("url", "https://h5.shop.example/#/luckMoneyMain?token=" + DBUtil.getItem("token", ""));
                startActivity(intent);
                break;
            case R.id.iv_scroll_top:
                // Scrolls the whole home list back to the banner at position 0.
                recyclerView.smoothScrollToPosition(0);
                break;
            case R.id.iv_message:
                HJRouteManager.getInstance().openAppRoute(getActivity(), "weex?js=homeMessage&isShowNav=true&navTitle=消息中心");
                break;
        }
    }

}
