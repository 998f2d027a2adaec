/*
 * Builds the shop home screen as one RecyclerView whose vlayout DelegateAdapter stacks section
 * adapters: banner and icons, campaign floors, new-user goods, a sticky special-offer tab strip
 * with its goods list, special areas, and two-column recommendation grids. onViewCreated sets up
 * the list with four fixed adapters and then asks HomeNewPresenter for home, special-offer and
 * guess-like data; the callbacks onHome and onHotCallBack fill those adapters. getHomeData,
 * initHotTable and initRecommand instead fetch over HttpManager and pass each section to
 * AddAdapter, which slots it into adaptersList by view type so sections join the list in a fixed
 * order whatever order responses arrive in. getTimeStamp labels special-offer time slots and sets
 * currentPosition, which the tab strip, getSpecalSale and the goods list read. A scroll listener
 * drives the search bar's opacity and colours and the visibility of the sticky tab's side image.
 */
package com.lantevan.fragment.home;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import com.lantevan.adapter.HomeBannerAdapter;
import com.lantevan.adapter.HomeGuessLikeAdapter;
import com.lantevan.adapter.HomeHotAdapter;
import com.lantevan.adapter.HomeSpecailAdapter;
import com.lantevan.adapter.PosterFloorViewHolder;
import com.lantevan.adapter.SpecialRMAdapter;
import com.lantevan.adapter.VBaseAdapter;
import com.lantevan.adapter.home.BaseDelegateAdapter;
import com.lantevan.adapter.home.RecommandViewHolder;
import com.lantevan.adapter.home.SpecialSaleViewHolder;
import com.lantevan.baseLib.net.HttpManager;
import com.lantevan.common.BaseFragment;
import com.lantevan.event.OnFloorItemChildClickListener;
import com.lantevan.event.OnItemClickListener;
import com.lantevan.hjshop.R;
import com.lantevan.hjshop.databinding.FragmentHomeNewBinding;
import com.lantevan.manager.HJRouteManager;
import com.lantevan.modal.BannersBean;
import com.lantevan.modal.BaseAdapterItemBean;
import com.lantevan.modal.FloorDTOSBean;
import com.lantevan.modal.GoodsBean;
import com.lantevan.modal.GoodsItemsBean;
import com.lantevan.modal.HomeBannerVL;
import com.lantevan.modal.HomeBean;
import com.lantevan.modal.HomeGoods;
import com.lantevan.modal.HomeSpecial;
import com.lantevan.modal.HomeSpecialSaleBean;
import com.lantevan.modal.RecommandBean;
import com.lantevan.modal.RecordsBean;
import com.lantevan.modal.SmsActivityDTOsBean;
import com.lantevan.present.HomeNewPresenter;
import com.lantevan.present.HomePresenter;
import com.lantevan.ui.base.CommonRecyclerAdapter;
import com.lantevan.ui.base.RecyclerViewHolder;
import com.lantevan.util.DBUtil;
import com.lantevan.util.DateUtil;
import com.lantevan.util.DensityUtils;
import com.lantevan.util.MobclickAgentUtil;
import com.lantevan.util.PriceUtil;
import com.lantevan.util.UIUtil;
import com.lantevan.util.Utils;
import com.lantevan.util.ViewUtil;
import com.lantevan.util.glide.GlideImageLogder;
import com.lantevan.util.glide.RoundImageLoader;
import com.lantevan.view.HWLayout;
import com.lantevan.view.OvalView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gongwen.marqueen.MarqueeView;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.request.GetRequest;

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
 * Receives presenter results through the red-packet, home-data and hot-goods listener interfaces,
 * and serves as the click handler for the red packet, scroll-to-top and message views registered
 * in initLisenter.
 */
public class HomeFragment extends BaseFragment implements HomePresenter.OnRedPacketListener, View.OnClickListener, HomePresenter.onHomeDataListener, HomePresenter.onHomeHotListener {
    /**
     * Goods of the special-offer slot now selected. The scroll listener checks its size,
     * findSpecialVisible loops over its indices, and the special list's item click reads ids from
     * it by position, so it must be swapped whenever the selected slot changes.
     */
    List<GoodsItemsBean> hotSaleData = new ArrayList<>();
    /**
     * Index into the sorted special offers. getTimeStamp sets it to the slot on sale now, a tab
     * click sets it to the tapped slot, and title colouring, initHotTable and getSpecalSale all
     * read it.
     */
    int currentPosition = 0;
    /**
     * Written with the banner page index on each page change.
     */
    int currentBannerPosition = 0;
    boolean isDoRefresh = false;

    /**
     * Starts true and is recomputed from the junior-area config when the Home response arrives;
     * AddAdapter uses it to work out how many sections a full rebuild expects.
     */
    boolean isNewPeople = true;
    /**
     * Remembers the last visibility given to the tab's side image, 1 for hidden and 2 for shown,
     * so setVisibility runs only when the sticky state flips rather than on every scroll frame.
     */
    int stickHalfVisibleTag = 1;
    /**
     * True only when the Home response has a campaign area whose show value is 1; decides whether
     * the floor section is built or its slot skipped.
     */
    boolean isShowFloor = false;


    /**
     * Each view-type number also fixes the section's place: AddAdapter stores a section in
     * adaptersList at index type minus one, so BANNERVIEWTYPE 1 lands in slot 0 and
     * RECOMMANDVIEWTYPE 11 in slot 10. The numbers also key the recycled-view pool limits.
     */
    int BANNERVIEWTYPE = 1;
    int MENUVIEWTYPE = 2;
    int FLOORVIEWTYPE = 3;
    int POSTERVIEWTYPE = 4;
    int NEWRECOMMANDVIEWTYPE = 5;
    int MORETEXTVIEWTYPE = 6;
    int SPECIALSALEVIEWTYPE = 7;
    int SPECIALLISTVIEWTYPE = 8;
    int SPECIALRECOMMANDVIEWTYPE = 9;
    int RECOMMANDTEXTVIEWTYPE = 10;
    int RECOMMANDVIEWTYPE = 11;
    /**
     * Recommendation records; initRecommand replaces it with the first page, updateRecommand
     * appends later pages, and the recommendation click handler reads id and name from it by
     * position.
     */
    List<RecordsBean> recommandBeansList = new ArrayList<>();
    boolean isRefreshEnd = true;

    /**
     * Page size and page number for the recommendation and guess-like requests; onLoadMore
     * increments pageNum before each further page and refreshData resets it to 1.
     */
    int pageSize = 20;
    int pageNum = 1;
    /**
     * Measured banner height, filled in by a one-shot layout listener after the banner is bound.
     */
    int bannerHeight = 0;
    /**
     * Measured height of the search bar, 0 until the first layout pass; the sticky helpers use it
     * as their top offset and fall back to 225 while it is still 0.
     */
    int llSearchHeight = 0;
    /**
     * Vertical scroll offset from the last scroll event, passed to updateTopStickView.
     */
    int mRecycleScrollDistance = 0;

    /**
     * Scroll offset at the moment the special tab first became sticky; stickyFlag moves from 0 to
     * 1 at that moment so the offset is recorded only on the first transition.
     */
    int stickyPositionDistance = 0;
    int stickyFlag = 0;

    /**
     * Eleven ordered slots, one per view type. A slot whose index is -1 is a placeholder still
     * waiting for its section; added marks a slot already in the DelegateAdapter or deliberately
     * skipped.
     */
    List<BaseAdapterItemBean> adaptersList = new ArrayList<>();

    /**
     * Sections gathered in update mode; AddAdapter sorts them by slot and rebuilds the list once
     * the expected number has arrived.
     */
    List<BaseAdapterItemBean> mUpdatAdaptersList = new ArrayList<>();

    List<HomeSpecial> specailArea = new ArrayList<>();

    /**
     * Search bar pinned over the list; its background alpha follows the scroll distance, and a tap
     * opens search through doSearch.
     */
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.ll_search_view)
    LinearLayout llSearchView;
    @BindView(R.id.iv_categroy)
    ImageView ivCategroy;

    @BindView(R.id.rv_home)
    RecyclerView recyclerView;

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.tv_search_key)
    TextView tvSearchKey;

    @BindView(R.id.iv_search)
    ImageView iv_search;


    /**
     * Tab container captured when the special tab section binds, so it stays null until then; the
     * scroll listener shows it only while a special-list item is on screen.
     */
    LinearLayout linearLayoutTab;

    LinearLayout llRecommand;
    /**
     * Header background view inside the banner item, recoloured to the current banner's background
     * colour.
     */
    OvalView llTop;

    @BindView(R.id.sm_vw)
    MarqueeView smView;
    Unbinder unbinder;
    @BindView(R.id.iv_scroll_top)
    ImageView ivScrollTop;

    @BindView(R.id.iv_message)
    ImageView ivMessage;

    /**
     * Side image in the special tab section; hidden while the tab is stuck to the top and shown
     * otherwise.
     */
    ImageView ivSpecialHalf;
    /**
     * Banner widget captured on each bind of the banner section; stays null until then, which
     * setUserVisibleHint checks before touching autoplay.
     */
    Banner mBanner;


    private Context context;
    /**
     * Data binding of a second inflation of the home layout; the presenter receives this binding,
     * while ButterKnife binds the separately inflated view that onCreateView returns.
     */
    private FragmentHomeNewBinding binds;

    private HomeNewPresenter presenter;

    /**
     * Two-lane staggered guess-like grid added in initRecycleView; the presenter fills it page by
     * page, starting with refreshData and continuing with each load-more.
     */
    private HomeGuessLikeAdapter guessLikeAdapter;

    private SpecialRMAdapter specialRMAdapter;


    private HomeGuessLikeAdapter likeAdapter;

    /**
     * Special-offer section for the presenter path; it receives stickyHelper so it can pin below
     * the search bar, and onHotCallBack hands it the labelled offers.
     */
    private HomeHotAdapter hotAdapter;
    private VBaseAdapter tabAdapter;//tab的adapter
    private VBaseAdapter posterAdapter;
    private VBaseAdapter recommandAdapter;
    private VBaseAdapter bannerAdapter;//banner
    private VBaseAdapter iconModuleAdapter;//icon
    private VBaseAdapter newRecommandAdapter;//新人专享
    private VBaseAdapter moreTextAdapter;
    private VBaseAdapter specialSaleAdapter;
    private VBaseAdapter recommandTextAdapter;


    /**
     * Parent adapter of the RecyclerView; every section is a sub-adapter added to it, and clear
     * followed by re-adding rebuilds the whole list.
     */
    private DelegateAdapter delegateAdapter;


    /**
     * Red packet icon; onRedPacketCallBack shows or hides it after each presenter check in
     * onResume.
     */
    @BindView(R.id.red_packet)
    GifImageView gfRedPacket;

    List<BannersBean> bannersBeansList;
    /**
     * Home response kept for later use: initRecommand reads its special areas, and AddAdapter
     * reads it when counting expected sections.
     */
    private HomeBean homeData;
    /**
     * Special-offer response kept so getSpecalSale can rebuild the list for another slot and
     * AddAdapter can tell whether any offers exist.
     */
    HomeSpecialSaleBean homeSpecialSaleBean;

    StaggeredGridLayoutHelper staggeredHelper;
    private HomeBannerAdapter homeBannerAdapter;

    /**
     * stickyHelper pins the presenter-path hot section; stickyLayoutHelper is created anew in each
     * initHotTable response and is the one the scroll listener asks whether the tab is stuck.
     */
    StickyLayoutHelper stickyHelper;
    StickyLayoutHelper stickyLayoutHelper;


    /**
     * Inflates the layout, binds views with ButterKnife, fades the search bar to transparent and
     * creates the presenter. The RecyclerView itself is set up later in onViewCreated.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this).init();
        View view = inflater.inflate(R.layout.fragment_home_new, container, false);

        binds = DataBindingUtil.inflate(inflater, R.layout.fragment_home_new, container, false);
        unbinder = ButterKnife.bind(this, view);
        // mutate gives this view its own copy of the background drawable, so changing its alpha
        // does not change other views that share the same drawable resource. The bar starts fully
        // transparent and the search field at 25 of 255.
        llSearch.getBackground().mutate().setAlpha(0);
        llSearchView.getBackground().mutate().setAlpha(25);
        context = getActivity();
        UIUtil.initRefreshLoad(smartRefreshLayout, true);
        presenter = new HomeNewPresenter(context, binds);
        // Must run after ButterKnife.bind, because the layout listener and the click listeners are
        // attached to bound views.
        initView();

        return view;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reset on each creation of the fragment.
        isDoRefresh = false;
    }

    /**
     * Measures the search bar once it has been laid out. The listener removes itself on its first
     * call so it measures once. onViewCreated runs before any layout pass, so initRecycleView
     * still sees llSearchHeight as 0 and uses the 225 fallback offset.
     */
    private void initView() {
        llSearch.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                llSearch.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                llSearchHeight = llSearch.getMeasuredHeight();
                Log.d("llSearchHeight", llSearch.getMeasuredHeight() + "——————");
            }
        });
        initLisenter();

    }

    /**
     * Builds the list and its fixed adapters first, so the presenter callbacks triggered by
     * refreshData find adapters ready to fill.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initRecycleView();
        refreshData();

    }


    /**
     * Sets up the RecyclerView with a VirtualLayoutManager, a shared view pool, the
     * DelegateAdapter and the scroll listener, then adds four sections in fixed order: banner, hot
     * offers, special areas and the guess-like grid.
     */
    public void initRecycleView() {
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // Per-type caps on recycled views, sized to how many of each row can be on screen, for
        // example 40 recommendation cards but a single banner. Types without a call here, such as
        // 3, 7 and 9, keep RecyclerView's default cap of 5.
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(BANNERVIEWTYPE, 1);
        viewPool.setMaxRecycledViews(MENUVIEWTYPE, 10);
        viewPool.setMaxRecycledViews(POSTERVIEWTYPE, 1);
        viewPool.setMaxRecycledViews(NEWRECOMMANDVIEWTYPE, 5);
        viewPool.setMaxRecycledViews(MORETEXTVIEWTYPE, 1);
        viewPool.setMaxRecycledViews(SPECIALLISTVIEWTYPE, 20);
        viewPool.setMaxRecycledViews(RECOMMANDTEXTVIEWTYPE, 1);
        viewPool.setMaxRecycledViews(RECOMMANDVIEWTYPE, 40);

        // The true flag makes DelegateAdapter use the view types the sub-adapters report, so the
        // pool caps keyed by those type numbers apply to them.
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView1, int newState) {
                super.onScrollStateChanged(recyclerView1, newState);

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView1, int dx, int dy) {
                super.onScrolled(recyclerView1, dx, dy);

                Log.d("distance__", ViewUtil.getRVScrollDistance(recyclerView1) + "vvvvv");

                if (stickyLayoutHelper != null && (ivSpecialHalf != null)) {
                    // The side image is shown opposite to the sticky state; for example, when the
                    // tab sticks while the tag is 2, the tag becomes 1 and the image is hidden,
                    // and further frames while still stuck do nothing.
                    if (stickyLayoutHelper.isStickyNow() && stickHalfVisibleTag != 1) {
                        stickHalfVisibleTag = 1;
                        ivSpecialHalf.setVisibility(View.GONE);
                    } else if (!stickyLayoutHelper.isStickyNow() && stickHalfVisibleTag != 2) {
                        if (ivSpecialHalf != null) {
                            stickHalfVisibleTag = 2;
                            ivSpecialHalf.setVisibility(View.VISIBLE);

                        }

                    }
                }
                // The tab container is shown only while one of the special-list item views tagged
                // special_bottom_0 up to special_bottom_n-1 is attached, and kept invisible, still
                // taking its space, otherwise.
                if (hotSaleData.size() > 0) {
                    if (linearLayoutTab != null) {
                        linearLayoutTab.setVisibility(findSpecialVisible() ? View.VISIBLE : View.INVISIBLE);

                    }
                }

                // The offset comes from the layout manager's scroll computation, so it is the
                // distance from the list's top in pixels as the VirtualLayoutManager reports it.
                mRecycleScrollDistance = recyclerView1.computeVerticalScrollOffset();
                if (stickyLayoutHelper != null && stickyLayoutHelper.isStickyNow() && stickyFlag == 0) {
                    stickyFlag = 1;
                    stickyPositionDistance = mRecycleScrollDistance;
                }
                updateTopStickView(mRecycleScrollDistance);
            }
        });

        homeBannerAdapter = new HomeBannerAdapter(context);
        delegateAdapter.addAdapter(homeBannerAdapter);

        stickyHelper = new StickyLayoutHelper();
        // llSearchHeight is usually still 0 here, so the hot section pins 225 pixels from the top.
        stickyHelper.setOffset(llSearchHeight == 0 ? 225 : llSearchHeight);
        hotAdapter = new HomeHotAdapter(context, stickyHelper);
        delegateAdapter.addAdapter(hotAdapter);

        specialRMAdapter = new SpecialRMAdapter(context);
        delegateAdapter.addAdapter(specialRMAdapter);


        // Two columns with 15 pixels of padding on every side.
        staggeredHelper = new StaggeredGridLayoutHelper();
        staggeredHelper.setLane(2);
        staggeredHelper.setPadding(15, 15, 15, 15);

        guessLikeAdapter = new HomeGuessLikeAdapter(context, staggeredHelper);
        delegateAdapter.addAdapter(guessLikeAdapter);


    }
    /**
     * Looks for any attached view tagged special_bottom_0 up to special_bottom_(size-1) among the
     * RecyclerView's current children and stops at the first hit. Example: with 3 goods it checks
     * tags 0, 1 and 2, and returns false when the list is empty.
     */
    public boolean findSpecialVisible() {
        boolean isVisible = false;
        for (int i = 0; i < hotSaleData.size(); i++) {
            if (recyclerView.findViewWithTag("special_bottom_" + i) != null) {
                isVisible = true;
                break;
            }
        }
        return isVisible;
    }

    /**
     * 获取首页数据
     */
    public void getHomeData(Boolean isUpdate) {
        // Fills adaptersList with eleven placeholders of index -1. AddAdapter's add loop stops at
        // the first placeholder, so no later section can join the list before an earlier one has
        // arrived or been skipped.
        for (int i = 0; i < 11; i++) {
            BaseAdapterItemBean beanTmp = new BaseAdapterItemBean();
            beanTmp.setIndex(-1);
            adaptersList.add(beanTmp);
        }

        // Fetches the home payload; the callback sets the skip flags, starts the special-offer and
        // recommendation requests, and then builds the banner, icon, floor and new-user sections.
        HttpManager.get("Home").execute(new ProgressDialogCallBack<HomeBean>(Utils.LoadingProgress(getActivity()), false, true) {
            @Override
            public void onSuccess(HomeBean homeBean) {
                homeData = homeBean;

                isRefreshEnd = true;
                isNewPeople = homeBean.getJuniorAreaConfig() != null && homeBean.getJuniorAreaConfig().isIsShow();
                isShowFloor = homeBean.getCompaignAreaV1() != null && homeBean.getCompaignAreaV1().getShow() == 1;
                Log.d("isShowFloor", isShowFloor + "");

                // Without the junior area, slots 3 and 4 (view types 4 and 5, the poster and the
                // new-user list) are marked added with no adapter, so the add loop passes over
                // them instead of waiting.
                if (!isNewPeople) {
                    BaseAdapterItemBean bean = new BaseAdapterItemBean();
                    bean.setIndex(3);
                    bean.setAdded(true);
                    adaptersList.set(3, bean);

                    BaseAdapterItemBean bean1 = new BaseAdapterItemBean();
                    bean1.setIndex(4);
                    bean1.setAdded(true);
                    adaptersList.set(4, bean1);
                }
                // Without the campaign floor, slot 2 (view type 3) is marked added the same way.
                if (!isShowFloor) {
                    BaseAdapterItemBean bean = new BaseAdapterItemBean();
                    bean.setIndex(2);
                    bean.setAdded(true);
                    adaptersList.set(2, bean);
                }

                // Both requests start only after homeData and the skip flags are set;
                // initRecommand's callback depends on homeData being present.
                initHotTable(isUpdate);
                initRecommand(isUpdate);
                List<String> images = new ArrayList<>();

                for (BannersBean bannersBean : homeBean.getBanners()) {
                    images.add(bannersBean.getImage());
                }
                bannersBeansList = homeBean.getBanners();
                // One-item banner section. Each bind measures the banner, recolours the header
                // from the first banner, loads the images and installs the click and page-change
                // listeners.
                BaseDelegateAdapter bannerAdapter = new BaseDelegateAdapter(getActivity(), new LinearLayoutHelper(), R.layout.item_home_banner, BANNERVIEWTYPE, 1) {
                    @Override
                    public void onBindViewHolder(BaseViewHolder holder, final int pos) {
                        super.onBindViewHolder(holder, pos);
                        mBanner = holder.getView(R.id.br_home);
                        ViewTreeObserver observer = mBanner.getViewTreeObserver();
                        // One-shot listener: records the banner height after its first layout,
                        // then removes itself.
                        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                mBanner.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                                bannerHeight = mBanner.getMeasuredHeight();
                                Log.d("mBannerHeight", mBanner.getMeasuredHeight() + "——————");
                            }
                        });

                        ViewTreeObserver observerSearch = llSearch.getViewTreeObserver();
                        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                llSearch.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                                llSearchHeight = llSearch.getMeasuredHeight();
                                Log.d("llSearchHeight", llSearch.getMeasuredHeight() + "——————");
                            }
                        });

                        llTop = holder.getView(R.id.ll_top);

                        if (homeBean.getBanners() != null && homeBean.getBanners().size() > 0) {

                            // backgroundColor must be a string that Color.parseColor accepts, such
                            // as #RRGGBB; otherwise the failure is caught and the colours stay
                            // unchanged. This adapter has one item, so pos is 0 and the first
                            // banner's colour is used until a page change replaces it.
                            try {
                                llTop.setBgColor(Color.parseColor(bannersBeansList.get(pos).getBackgroundColor()));
                                llTop.postInvalidate();
                                llSearch.setBackgroundColor(Color.parseColor(bannersBeansList.get(pos).getBackgroundColor()));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                        // Images are collected in the same order as getBanners, so the index the
                        // banner reports on a click maps to the matching banner's target.
                        List<String> images = new ArrayList<>();
                        for (BannersBean bannersBean : homeBean.getBanners()) {
                            images.add(bannersBean.getImage());
                        }
                        mBanner.setOnBannerListener(new OnBannerListener() {
                            @Override
                            public void OnBannerClick(int bannerPos) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("1", String.valueOf(bannerPos));
                                MobclickAgent.onEventObject(getActivity(), "Button-rollbanner", map);
                                Utils.push(getActivity(), homeBean.getBanners().get(bannerPos).getTarget().getType(), homeBean.getBanners().get(bannerPos).getTarget().getValue());
                            }
                        });

                        // The image loader and image list must be set before start, which builds
                        // the pages and begins autoplay.
                        mBanner.setImageLoader(new GlideImageLogder(20));
                        mBanner.setImages(images);
                        mBanner.start();

                        mBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                            @Override
                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                            }

                            @Override
                            public void onPageSelected(int position) {
                                currentBannerPosition = position;
                                try {
                                    // A banner colour with luminance at or above 0.5 gets dark
                                    // status-bar text, a darker one gets light text; for example
                                    // #FFFFFF gives 1.0 and dark text, #000000 gives 0.0 and light
                                    // text. An unparsable colour is caught and leaves the status
                                    // bar and header as they were.
                                    double lum = ColorUtils.calculateLuminance(Color.parseColor(bannersBeansList.get(position).getBackgroundColor()));

                                    if (getActivity() != null) {
                                        if (lum >= 0.5) {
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

                AddAdapter(bannerAdapter, BANNERVIEWTYPE, isUpdate);
                // Five-column icon grid on white, one cell per icon from the response, with 16
                // pixels of vertical gap and padding above and below.
                GridLayoutHelper gridhelper = new GridLayoutHelper(5);
                gridhelper.setPadding(0, 16, 0, 16);
                gridhelper.setVGap(16);
                gridhelper.setHGap(0);
                gridhelper.setBgColor(Color.WHITE);
                BaseDelegateAdapter iconModuleAdapter = new BaseDelegateAdapter(getActivity(), gridhelper, R.layout.item_home_icon,
                        homeBean.getIcons().size(), MENUVIEWTYPE) {
                    @Override
                    public void onBindViewHolder(BaseViewHolder holder, int pos) {
                        super.onBindViewHolder(holder, pos);
                        holder.setText(R.id.tv_module, homeBean.getIcons().get(pos).getName());
                        // The icon address gets the same image-style suffix the other list images
                        // use.
                        Glide.with(getActivity()).load(homeBean.getIcons().get(pos).getIcon() + "?x-oss-process=style/list").into((ImageView) holder.getView(R.id.iv_icon));
                        holder.getView(R.id.rl_container).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Logs the icon index under key "1" as the Button-icon event, then
                                // routes to the icon's target.
                                Map<String, Object> map = new HashMap<>();
                                map.put("1", String.valueOf(pos));
                                MobclickAgent.onEventObject(getActivity(), "Button-icon", map);

                                Utils.push(getActivity(), homeBean.getIcons().get(pos).getTarget().getType(), homeBean.getIcons().get(pos).getTarget().getValue());

                            }
                        });


                    }
                };
                AddAdapter(iconModuleAdapter, MENUVIEWTYPE, isUpdate);

                LinearLayoutHelper linearLayoutHelper1 = new LinearLayoutHelper();
                linearLayoutHelper1.setPadding(0, 20, 0, 20);

                if (isShowFloor) {

                    // Floor section built from the campaign floors. A child tap gives groupPos to
                    // choose the floor and childPos to choose the activity inside it, whose target
                    // is then opened.
                    posterAdapter = new VBaseAdapter<FloorDTOSBean>(getActivity(), FLOORVIEWTYPE)
                            .setLayout(R.layout.item_floor_img)
                            .setLayoutHelper(linearLayoutHelper1)
                            .setHolder(PosterFloorViewHolder.class)
                            .setData(homeBean.getCompaignAreaV1().getFloorDTOS())
                            .setOnFloorItemClickListener(new OnFloorItemChildClickListener() {
                                @Override
                                public void onItemChildClick(View childView, int childPos, int groupPos, Object object) {
                                    SmsActivityDTOsBean resursBean = homeBean.getCompaignAreaV1().getFloorDTOS().get(groupPos).getSmsActivityDTOs().get(childPos);
                                    Utils.push(getActivity(), resursBean.getTarget().getType(), resursBean.getTarget().getValue());
                                }
                            });

                    AddAdapter(posterAdapter, FLOORVIEWTYPE, isUpdate);
                }


                // Same test that set isNewPeople, so this branch and the slot skipping above
                // always agree.
                if (homeBean.getJuniorAreaConfig() != null && homeBean.getJuniorAreaConfig().isIsShow()) {

                    // One-item poster heading for the new-user area; tapping it opens the
                    // junior-area route.
                    BaseDelegateAdapter newer = new BaseDelegateAdapter(getActivity(), new LinearLayoutHelper(), R.layout.item_home_poster,
                            1, POSTERVIEWTYPE) {
                        @Override
                        public void onBindViewHolder(BaseViewHolder holder, int pos) {
                            super.onBindViewHolder(holder, pos);
                            holder.getView(R.id.ll_new_recommand).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    MobclickAgentUtil.doAgent(getActivity(), "Button-topmore");
                                    HJRouteManager.getInstance().openAppRoute(getActivity(), "weex?js=juniorArea&isShowNav=true&navTitle=新人专区");
                                }
                            });
                        }
                    };
                    AddAdapter(newer, POSTERVIEWTYPE, isUpdate);
                    // At most five new-user goods are shown; subList gives a view of the first
                    // five. Example: 8 goods show the first 5, and 3 goods show all 3.
                    int recommandSize = homeBean.getJuniorAreaConfig().getGoods().size();

                    List<GoodsBean> recommandBeans = homeBean.getJuniorAreaConfig().getGoods();
                    List<GoodsBean> tmpRecommandBeans = recommandSize > 5 ? recommandBeans.subList(0, 5) : recommandBeans;
                    BaseDelegateAdapter recommandBeanAdapter = new BaseDelegateAdapter(getActivity(), new LinearLayoutHelper(), R.layout.item_new_recommand,
                            tmpRecommandBeans.size(), NEWRECOMMANDVIEWTYPE) {
                        @Override
                        public void onBindViewHolder(BaseViewHolder holder, int pos) {
                            super.onBindViewHolder(holder, pos);
                            GoodsBean goodsBean = tmpRecommandBeans.get(pos);
                            RequestOptions options = new RequestOptions().transform(new RoundImageLoader(getActivity(), 10));
                            Glide.with(getActivity()).load(goodsBean.getImage() + "?x-oss-process=style/list").apply(options).into((ImageView) holder.getView(R.id.iv_goods));
                            holder.setText(R.id.tv_goods_name, goodsBean.getName());
                            holder.setText(R.id.tv_goods_desc, goodsBean.getDepict());
                            // Sold count is shown with the 人已抢购 suffix, and the sale price is
                            // formatted by PriceUtil both with a yuan sign and on its own.
                            holder.setText(R.id.tv_goods_sales, goodsBean.getSalesCount() + "人已抢购");
                            holder.setText(R.id.iv_sale_price, "¥" + PriceUtil.getPriceText(goodsBean.getSalesPrice()));
                            holder.setText(R.id.tv_goods_real_price, String.valueOf(PriceUtil.getPriceText(goodsBean.getSalesPrice())));
                            holder.getView(R.id.tv_goods_time).setVisibility(View.GONE);
                            holder.getView(R.id.rl_container).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Logs id and name as the Button-newuser event, then opens
                                    // GoodsDetailActivity with the goods id in the goodsId extra.
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("id", goodsBean.getId());
                                    map.put("name", goodsBean.getName());
                                    MobclickAgent.onEventObject(getActivity(), "Button-newuser", map);
                                    Intent intent = new Intent();
                                    intent.putExtra("goodsId", goodsBean.getId());
                                    intent.setClass(getActivity(), GoodsDetailActivity.class);
                                    startActivity(intent);
                                }
                            });
                        }
                    };

                    AddAdapter(recommandBeanAdapter, NEWRECOMMANDVIEWTYPE, isUpdate);

                    // "More" row under the new-user goods; it opens the same junior-area route as
                    // the poster.
                    BaseDelegateAdapter moreAdapter = new BaseDelegateAdapter(getActivity(), new LinearLayoutHelper(), R.layout.item_home_more,
                            1, MORETEXTVIEWTYPE) {
                        @Override
                        public void onBindViewHolder(BaseViewHolder holder, int pos) {
                            super.onBindViewHolder(holder, pos);
                            holder.getView(R.id.ll_new_recommand_more).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    MobclickAgentUtil.doAgent(getActivity(), "Button-basemore");
                                    HJRouteManager.getInstance().openAppRoute(getActivity(), "weex?js=juniorArea&isShowNav=true&navTitle=新人专区");
                                }
                            });
                        }
                    };

                    AddAdapter(moreAdapter, MORETEXTVIEWTYPE, isUpdate);
                } else {

                    // Stands in for the "more" row when the junior area is hidden. It fills slot 5
                    // (view type 6), which the skip logic leaves as a placeholder; without it the
                    // add loop would stop at slot 5 and the special and recommendation sections
                    // would never be added. Its button is hidden.
                    BaseDelegateAdapter hiddenMoreAdapter = new BaseDelegateAdapter(getActivity(), new LinearLayoutHelper(), R.layout.item_home_more,
                            1, 5) {
                        @Override
                        public void onBindViewHolder(BaseViewHolder holder, int pos) {
                            super.onBindViewHolder(holder, pos);
                            LinearLayout llNewRecomand = holder.getView(R.id.ll_new_recommand_more);
                            if (llNewRecomand != null) {
                                llNewRecomand.setVisibility(View.GONE);

                            }
                        }
                    };

                    AddAdapter(hiddenMoreAdapter, MORETEXTVIEWTYPE, isUpdate);

                }

            }
        });
    }


    /**
     * 获取首页限时特卖数据
     */
    public void initHotTable(boolean isUpdate) {
        HttpManager.get("Home/SpecialOffer").execute(new ProgressDialogCallBack<HomeSpecialSaleBean>(Utils.LoadingProgress(getActivity()), false, true) {
            @Override
            public void onSuccess(HomeSpecialSaleBean specialSaleBean) {

                homeSpecialSaleBean = specialSaleBean;
                // Must run before the tabs and the list are built: it sorts the offers and sets
                // currentPosition, which both of them read.
                getTimeStamp(specialSaleBean);
                // A new sticky helper per response; the scroll listener reads the latest one to
                // know whether the tab is stuck.
                stickyLayoutHelper = new StickyLayoutHelper();
                stickyLayoutHelper.setOffset(llSearchHeight != 0 ? llSearchHeight : 225);

                BaseDelegateAdapter tabAdapter = new BaseDelegateAdapter(getActivity(),
                        stickyLayoutHelper, R.layout.item_home_tabs, 1, SPECIALSALEVIEWTYPE) {
                    @Override
                    public void onBindViewHolder(BaseViewHolder holder, int pos) {
                        super.onBindViewHolder(holder, pos);
                        // The tab holder is kept out of recycling, so the strip and the views
                        // captured from it below stay alive while it scrolls off screen.
                        holder.setIsRecyclable(false);
                        linearLayoutTab = holder.getView(R.id.ll_container);
                        MagicIndicator view = holder.getView(R.id.tb_special);
                        ivSpecialHalf = holder.getView(R.id.iv_special_half);

                        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
                        // FragmentContainerHelper drives selection on the MagicIndicator without a
                        // ViewPager; handlePageSelected calls move the highlight.
                        final FragmentContainerHelper mFragmentContainerHelper = new FragmentContainerHelper(view);

                        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                            @Override
                            public int getCount() {
                                return specialSaleBean.getSpecialOffers().size();
                            }

                            @Override
                            public IPagerTitleView getTitleView(Context context, final int index) {
                                CommonPagerTitleView titleView = new CommonPagerTitleView(context);
                                View customLayout = LayoutInflater.from(context).inflate(R.layout.item_tablayout, null);
                                TextView tvTime = customLayout.findViewById(R.id.tv_time);
                                TextView tvStatus = customLayout.findViewById(R.id.tv_status);
                                LinearLayout llLine = customLayout.findViewById(R.id.ll_line);
                                titleView.setContentView(customLayout);
                                tvTime.setText(specialSaleBean.getSpecialOffers().get(index).getSaleTime());
                                tvStatus.setText(specialSaleBean.getSpecialOffers().get(index).getTimeText());
                                Log.d("pppppp", currentPosition + "__" + index);
                                if (currentPosition == index) {
                                    tvTime.setTextColor(getActivity().getResources().getColor(R.color.textRedColor));
                                    tvStatus.setTextColor(getActivity().getResources().getColor(R.color.textRedColor));
                                    llLine.setVisibility(View.VISIBLE);
                                } else {
                                    tvTime.setTextColor(getActivity().getResources().getColor(R.color.textBaseColor));
                                    tvStatus.setTextColor(getActivity().getResources().getColor(R.color.textBaseColor));
                                }

                                titleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                                    @Override
                                    public void onSelected(int index, int totalCount) {
                                        tvTime.setTextColor(getActivity().getResources().getColor(R.color.textRedColor));
                                        tvStatus.setTextColor(getActivity().getResources().getColor(R.color.textRedColor));
                                        llLine.setVisibility(View.VISIBLE);
                                    }

                                    @Override
                                    public void onDeselected(int index, int totalCount) {
                                        tvTime.setTextColor(getActivity().getResources().getColor(R.color.textBaseColor));
                                        tvStatus.setTextColor(getActivity().getResources().getColor(R.color.textBaseColor));
                                        llLine.setVisibility(View.INVISIBLE);
                                    }

                                    @Override
                                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                                    }

                                    @Override
                                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                                    }
                                });

                                titleView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // currentPosition is set first because getSpecalSale reads
                                        // the chosen offer from it; the title change listener
                                        // recolours the titles.
                                        currentPosition = index;
                                        mFragmentContainerHelper.handlePageSelected(index);
                                        Map<String, Object> map = new HashMap<>();
                                        map.put("id", specialSaleBean.getSpecialOffers().get(index).getId());
                                        map.put("name", specialSaleBean.getSpecialOffers().get(index).getStartTime());
                                        MobclickAgent.onEventObject(getActivity(), "Button-newuser", map);
                                        // The selected slot's goods replace hotSaleData, so later
                                        // item clicks and findSpecialVisible use the new list.
                                        hotSaleData = specialSaleBean.getSpecialOffers().get(index).getGoodsItems();
                                        getSpecalSale(specialSaleBean.getSpecialOffers().get(index).getId());
                                    }
                                });

                                return titleView;
                            }

                            @Override
                            public IPagerIndicator getIndicator(Context context) {
                                // No indicator is drawn; the selected tab is marked only by its
                                // red text and underline.
                                return null;
                            }
                        });

                        view.setNavigator(commonNavigator);

                        // After attaching, the strip is moved to currentPosition so the slot
                        // getTimeStamp chose is highlighted each time the section binds.
                        mFragmentContainerHelper.attachMagicIndicator(view);
                        mFragmentContainerHelper.handlePageSelected(currentPosition);

                    }
                };

                // With no offers, slot 7 (the special list) is marked added so the add loop can
                // continue past it; the tab section itself is still added, with no titles.
                if (specialSaleBean.getSpecialOffers() == null || specialSaleBean.getSpecialOffers().size() == 0) {
                    BaseAdapterItemBean skipBean = new BaseAdapterItemBean();
                    skipBean.setIndex(SPECIALLISTVIEWTYPE - 1);
                    skipBean.setAdded(true);
                    adaptersList.set(SPECIALLISTVIEWTYPE - 1, skipBean);
                }
                AddAdapter(tabAdapter, SPECIALSALEVIEWTYPE, isUpdate);
                if (specialSaleBean.getSpecialOffers() != null && specialSaleBean.getSpecialOffers().size() > 0) {
                    // The list starts with the goods of currentPosition's slot, and
                    // setSpecialBtnText stamps each item's button with that slot's status text,
                    // for example 抢购中.
                    hotSaleData = specialSaleBean.getSpecialOffers().get(currentPosition).getGoodsItems();
                    specialSaleAdapter = new VBaseAdapter<GoodsItemsBean>(getActivity(), SPECIALLISTVIEWTYPE)
                            .setLayout(R.layout.item_spacial_sale)
                            .setLayoutHelper(new LinearLayoutHelper())
                            .setHolder(SpecialSaleViewHolder.class)
                            .setData(setSpecialBtnText(hotSaleData, specialSaleBean.getSpecialOffers().get(currentPosition).getTimeText()))
                            .setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int pos, Object item) {
                                    Intent intent = new Intent();
                                    intent.setClass(getActivity(), GoodsDetailActivity.class);
                                    // Goods ids are strings here and are parsed for the goodsId
                                    // extra, so they must be decimal integers; a non-numeric id
                                    // throws NumberFormatException.
                                    intent.putExtra("goodsId", Integer.parseInt(hotSaleData.get(pos).getId()));
                                    getActivity().startActivity(intent);


                                }
                            });

                    AddAdapter(specialSaleAdapter, SPECIALLISTVIEWTYPE, isUpdate);
                }
            }
        });
    }

    //请求推荐商品
    public void initRecommand(boolean isUpdate) {
        GetRequest getRequest = HttpManager.get("Recommendations/goods").params("pageNumber", String.valueOf(pageNum)).params("batchsize", String.valueOf(pageSize));
        getRequest.execute(new ProgressDialogCallBack<RecommandBean>(Utils.LoadingProgress(getActivity()), false, true) {
            @Override
            public void onSuccess(RecommandBean recommandBeans1) {
                // The first page replaces the whole list, and the grid below is handed this same
                // list instance, which updateRecommand later appends to.
                recommandBeansList = recommandBeans1.getRecords();
                int recommandSize = recommandBeansList.size();
                // One row per special area, each with a top picture and a horizontal goods strip.
                // Without special areas, slot 8 is marked added so the heading and grid can still
                // be added.
                if (homeData.getSpecialArea() != null) {
                    BaseDelegateAdapter recommandImgAdapter = new BaseDelegateAdapter(getActivity(), new LinearLayoutHelper(), R.layout.view_special,
                            homeData.getSpecialArea().size(), SPECIALRECOMMANDVIEWTYPE) {


                        @Override
                        public void onBindViewHolder(BaseViewHolder holder, int pos) {
                            ImageView ivPic = holder.getView(R.id.iv_pic);
                            RecyclerView rvSpecial = holder.getView(R.id.rv_special);
                            HWLayout hwSpecial = holder.getView(R.id.hw_special);
                            Glide.with(getActivity()).load(homeData.getSpecialArea().get(pos).getSpecialTopPic())
                                    .transform(new RoundedCorners(DensityUtils.dip2px(getActivity(), 5))).into(ivPic);
                            rvSpecial.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                            HomeSpecailAdapter speailAdapter = new HomeSpecailAdapter(getActivity());
                            speailAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnNavItemTouchListener() {

                                @Override
                                public void OnItemClick(RecyclerViewHolder holder, int position, List listItems) {
                                    // The last strip item opens the area's scene through
                                    // Utils.push; every other item opens the goods detail page.
                                    // Example: with 6 items, position 5 opens the area and
                                    // positions 0 to 4 open goods.
                                    if (position == listItems.size() - 1) {
                                        Utils.push(getActivity(), homeData.getSpecialArea().get(pos).getType(), homeData.getSpecialArea().get(pos).getSceneId() + "");

                                    } else {
                                        Intent intent = new Intent();
                                        intent.setClass(getActivity(), GoodsDetailActivity.class);
                                        intent.putExtra("goodsId", ((HomeGoods) listItems.get(position)).getId());
                                        startActivity(intent);
                                    }
                                }

                                @Override
                                public void OnItemLongClick(RecyclerViewHolder holder, int position,
                                                            List listItems) {
                                }

                            });

                            rvSpecial.setAdapter(speailAdapter);
                            speailAdapter.replaceList(homeData.getSpecialArea().get(pos).getGoods());
                            // Tapping the area header opens the same scene as the strip's last
                            // item.
                            hwSpecial.setOnClickListener(v1 -> {
                                Utils.push(getActivity(), homeData.getSpecialArea().get(pos).getType(), homeData.getSpecialArea().get(pos).getSceneId() + "");

                            });


                        }


                    };
                    AddAdapter(recommandImgAdapter, SPECIALRECOMMANDVIEWTYPE, isUpdate);
                } else {
                    BaseAdapterItemBean skipBean = new BaseAdapterItemBean();
                    skipBean.setIndex(SPECIALRECOMMANDVIEWTYPE - 1);
                    skipBean.setAdded(true);
                    adaptersList.set(SPECIALRECOMMANDVIEWTYPE - 1, skipBean);
                }


                // One-item recommendation heading; binding captures its container into
                // llRecommand.
                BaseDelegateAdapter recommandTextAdapter = new BaseDelegateAdapter(getActivity(), new LinearLayoutHelper(), R.layout.item_recommand_img,
                        1, RECOMMANDTEXTVIEWTYPE) {
                    @Override
                    public void onBindViewHolder(BaseViewHolder holder, int pos) {
                        llRecommand = holder.getView(R.id.ll_recommand);

                    }
                };

                AddAdapter(recommandTextAdapter, RECOMMANDTEXTVIEWTYPE, isUpdate);
                StaggeredGridLayoutHelper gridLayoutHelper = new StaggeredGridLayoutHelper();
                gridLayoutHelper.setLane(2);
                gridLayoutHelper.setPadding(15, 15, 15, 15);
                // The grid reads recommandBeansList by position for clicks, so clicks keep
                // matching the cards after updateRecommand appends.
                recommandAdapter = new VBaseAdapter<RecordsBean>(getActivity(), RECOMMANDVIEWTYPE).
                        setLayout(R.layout.item_recommand)
                        .setLayoutHelper(gridLayoutHelper)
                        .setHolder(RecommandViewHolder.class)
                        .setData(recommandBeansList)
                        .setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int pos, Object item) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("id", recommandBeansList.get(pos).getId());
                                map.put("name", recommandBeansList.get(pos).getName());
                                MobclickAgent.onEventObject(getActivity(), "Button-foryou", map);
                                Intent intent = new Intent();
                                intent.putExtra("goodsId", recommandBeansList.get(pos).getId());
                                intent.setClass(getActivity(), GoodsDetailActivity.class);
                                startActivity(intent);
                            }
                        });

                int type = delegateAdapter.getItemViewType(9);

                AddAdapter(recommandAdapter, RECOMMANDVIEWTYPE, isUpdate);

            }
        });

    }

    /**
     * Rebinds the special list with the goods and status text of the offer at currentPosition, so
     * callers must set currentPosition first. specialSaleAdapter exists only after an initHotTable
     * response that had offers.
     */
    public void getSpecalSale(String id) {

        specialSaleAdapter.setData(setSpecialBtnText(homeSpecialSaleBean.getSpecialOffers().get(currentPosition).getGoodsItems(), homeSpecialSaleBean.getSpecialOffers().get(currentPosition).getTimeText()));
        specialSaleAdapter.notifyDataSetChanged();

    }

    /**
     * Labels each special-offer slot and sets currentPosition to the slot on sale now. Example for
     * today's slots at 10:00, 14:00 and 20:00, checked at 15:00: 10:00 gets 已开抢, 14:00 is then
     * marked 抢购中, 20:00 gets 即将开始, and currentPosition becomes 1. If every slot of today has
     * already started, the last of them is marked 抢购中 and becomes currentPosition.
     */
    public void getTimeStamp(HomeSpecialSaleBean specialSaleBean) {
        // Current time in milliseconds; it is divided by 1000 below, so start times are compared
        // as seconds.
        long currentTime = new Date().getTime();
        // Sorts the offers list in place by start time, so tab indices, hotSaleData and
        // currentPosition all refer to the sorted order.
        Collections.sort(specialSaleBean.getSpecialOffers(), (arg0, arg1) -> (arg0.getStartTime() - arg1.getStartTime()));
        int currentStartIndex = 0;
        currentPosition = 0;
        for (int i = 0; i < specialSaleBean.getSpecialOffers().size(); i++) {
            Log.d("times:", (JSON.toJSONString(specialSaleBean.getSpecialOffers().get(i).getStartTime()) + "___" + DateUtil.dayDistance(specialSaleBean.getSpecialOffers().get(i).getStartTime())));

            long timeStamp = specialSaleBean.getSpecialOffers().get(i).getStartTime();
            // An offer whose dayDistance is -1 is labelled 昨日精选, unless it is the last offer of
            // all; then it is marked 抢购中, made visible and becomes current. Example: only
            // yesterday's slots exist, so the latest of them is current.
            if (DateUtil.dayDistance(timeStamp) == -1) {
                specialSaleBean.getSpecialOffers().get(i).setTimeText("昨日精选");
                Log.d(">>>>>11111", i + "__" + specialSaleBean.getSpecialOffers().size());
                if (i == specialSaleBean.getSpecialOffers().size() - 1) {
                    specialSaleBean.getSpecialOffers().get(i).setTimeText("抢购中");
                    specialSaleBean.getSpecialOffers().get(i).setVisible(true);
                    currentPosition = i;
                }

            } else if (DateUtil.dayDistance(timeStamp) == 1) {
                specialSaleBean.getSpecialOffers().get(i).setTimeText("明日开抢");
            } else {
                long requestTime = currentTime / 1000;
                long result = timeStamp;
                Log.d("result", result + "____" + requestTime);
                // A started slot is current when it is the last offer or the next offer is a day
                // ahead, which makes it the last started slot of its day. The short-circuit keeps
                // i + 1 from running past the end.
                if (requestTime > result) {
                    specialSaleBean.getSpecialOffers().get(i).setTimeText("已开抢");
                    if (i == specialSaleBean.getSpecialOffers().size() - 1 || DateUtil.dayDistance(specialSaleBean.getSpecialOffers().get(i + 1).getStartTime()) == 1) {
                        specialSaleBean.getSpecialOffers().get(i).setTimeText("抢购中");
                        currentPosition = i;
                    }
                } else {
                    // The first slot not yet started makes the slot before it 抢购中 and current.
                    // Example: yesterday at 20:00 and today at 10:00, checked at 08:00, gives
                    // yesterday 抢购中 and currentPosition 0. If slot 0 itself has not started, slot
                    // 0 is marked 抢购中 and the next unstarted slot repeats that step.
                    specialSaleBean.getSpecialOffers().get(i).setTimeText("即将开始");
                    if (currentStartIndex == 0) {
                        if (i == 0) {
                            specialSaleBean.getSpecialOffers().get(0).setTimeText("抢购中");
                        } else {
                            specialSaleBean.getSpecialOffers().get(i - 1).setTimeText("抢购中");
                        }

                        currentPosition = i == 0 ? 0 : i - 1;
                        currentStartIndex = i;
                    }
                }
            }
        }
    }

    /**
     * unbind clears the ButterKnife fields, which is why updateTopStickView checks its views for
     * null.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();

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

    /**
     * Switches the search bar between its dark style (gray field, dark icons, dark status-bar
     * text) and its light style (white icons and text). Replacing the field background loses the
     * alpha, so 25 is applied again at the end.
     */
    public void updateSearchView(boolean dark) {
        llSearchView.setBackground(getResources().getDrawable(dark ? R.drawable.btn_ciicle_gray : R.drawable.btn_ciicle));
        iv_search.setImageResource(dark ? R.drawable.icon_search : R.mipmap.ic_search_white);
        tvSearchKey.setTextColor(getActivity().getResources().getColor(dark ? R.color.textGrayColor : R.color.white));
        ImmersionBar.with(getActivity()).statusBarDarkFont(dark).init();
        ivCategroy.setImageResource(dark ? R.mipmap.categroy_black : R.mipmap.categroy_white);
        llSearchView.getBackground().mutate().setAlpha(25);

    }

    //根据滚动距离改变搜索框样式
    public void updateTopStickView(int distance) {
        if (llSearch != null && llSearchView != null && tvSearchKey != null) {

            float persent = (float) distance / DensityUtils.dip2px(context, 170);
            if (persent <= 1) {
                if (persent < 0.1) {
                    llSearch.getBackground().mutate().setAlpha(0);
                } else {
                    llSearch.getBackground().mutate().setAlpha((int) (persent * 255.0f));
                }
                boolean darks = persent > 0.5;
                updateSearchView(darks);
            } else {
                llSearch.getBackground().mutate().setAlpha(255);

            }

        }

    }


    /**
     * Logs pageNum as the Button-slip event and fetches that page. Non-empty records are appended
     * to recommandBeansList and handed to recommandAdapter, which initRecommand must already have
     * created; an empty page changes nothing. The caller advances pageNum.
     */
    public void updateRecommand() {
        Map<String, Object> map = new HashMap<>();
        map.put("1", String.valueOf(pageNum));
        MobclickAgent.onEventObject(getActivity(), "Button-slip", map);
        GetRequest getRequest = HttpManager.get("Recommendations/goods").params("pageNumber", String.valueOf(pageNum)).params("batchsize", String.valueOf(pageSize));
        getRequest.execute(new ProgressDialogCallBack<RecommandBean>(Utils.LoadingProgress(getActivity()), false, true) {
            @Override
            public void onSuccess(RecommandBean recommandBeans1) {
                Log.d("recommandBeans__", JSON.toJSONString(recommandBeans1));
                if (recommandBeans1.getRecords() != null && recommandBeans1.getRecords().size() > 0) {
                    recommandBeansList.addAll(recommandBeans1.getRecords());
                    recommandAdapter.setData(recommandBeansList);
                    int recommandSize = recommandBeans1.getRecords().size();


                }
            }
        });
    }


    /**
     * Logs the search event and opens the search route.
     */
    @OnClick(R.id.ll_search)
    public void doSearch() {
        MobclickAgentUtil.doAgent(getActivity(), "Button-search", new HashMap<String, Object>());
        HJRouteManager.getInstance().openAppRoute(getActivity(), "weex?js=search");

    }

    @OnClick(R.id.iv_categroy)
    public void navigateToCategroy() {
        HJRouteManager.getInstance().openAppRoute(getActivity(), "weex?js=category");
    }


    /**
     * Asks the presenter on every resume whether to show the red packet; the answer arrives in
     * onRedPacketCallBack. The page-start event pairs with the page-end event in onPause.
     */
    @Override
    public void onResume() {
        super.onResume();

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

        if (mBanner != null) {
            if (getActivity() != null) {
                // Autoplay is stopped when the page is hidden and restarted when the page becomes
                // visible again.
                if (!isVisibleToUser) {
                    mBanner.stopAutoPlay();
                } else {
                    mBanner.startAutoPlay();
                }
            }
        }

    }

    /**
     * Places a section by view type. In update mode it collects sections in mUpdatAdaptersList and
     * rebuilds the whole list once the expected number is present. Otherwise it stores the section
     * in slot position minus one, then adds every waiting section from slot 0 onward until it
     * reaches a placeholder. Example: if recommendations arrive before the tab strip, slots 8 to
     * 10 wait and join right after slot 6 and 7 are filled.
     */
    public void AddAdapter(DelegateAdapter.Adapter adapter, int position, boolean isUpdate) {
        Log.d("position____", position + "____" + mUpdatAdaptersList.size() + "——————" + isNewPeople);
        if (isUpdate) {

            // In update mode the slot number is kept as the sort key and the section is treated as
            // already added.
            BaseAdapterItemBean bean = new BaseAdapterItemBean();

            bean.setAdapter(adapter);
            bean.setIndex(position - 1);
            bean.setAdded(true);
            mUpdatAdaptersList.add(bean);

            Collections.sort(mUpdatAdaptersList, new Comparator<BaseAdapterItemBean>() {
                @Override
                public int compare(BaseAdapterItemBean o1, BaseAdapterItemBean o2) {
                    return o1.getIndex() - o2.getIndex();
                }
            });
            // Expected section count for a full rebuild: 11 with the junior area, 9 without it
            // (poster and new-user list dropped), and one less again without the floor, without
            // special offers or without a special-area list. Example:
            // no junior area and no floor gives 8. The rebuild runs only when the list size equals
            // this number exactly.
            int count = 11;
            if (!isNewPeople) {
                count = 9;
            }
            if (!isShowFloor) {
                count--;
            }
            if (homeSpecialSaleBean != null && (homeSpecialSaleBean.getSpecialOffers() == null || homeSpecialSaleBean.getSpecialOffers().size() == 0)) {
                count--;
            }
            if (homeData != null && homeData.getSpecialArea() == null) {
                count--;
            }
            Log.d("count", count + "__" + mUpdatAdaptersList.size());
            if (mUpdatAdaptersList.size() == count) {

                // Clears the parent adapter and adds the collected sections in slot order, then
                // refreshes the whole list.
                delegateAdapter.clear();
                for (int i = 0; i < mUpdatAdaptersList.size(); i++) {
                    delegateAdapter.addAdapter(mUpdatAdaptersList.get(i).getAdapter());
                }
                recyclerView.getAdapter().notifyDataSetChanged();
            }
            return;
        }


        BaseAdapterItemBean bean = new BaseAdapterItemBean();
        bean.setAdapter(adapter);
        bean.setIndex(position - 1);
        bean.setAdded(false);
        // added is false here, so the loop below treats this section as waiting to be added.
        adaptersList.set(position - 1, bean);
        Log.d("dddddd", JSON.toJSONString(adaptersList) + "__");


        for (int i = 0; i < adaptersList.size(); i++) {
            BaseAdapterItemBean itemBean = adaptersList.get(i);
            // The first placeholder ends the scan, so every section after a gap waits until the
            // gap is filled or skipped.
            if (itemBean.getIndex() == -1) {
                break;
            }

            // Skipped slots carry added true and no adapter, so they are passed over without
            // adding anything.
            if (!itemBean.isAdded()) {
                if (delegateAdapter != null && itemBean.getAdapter() != null) {
                    Log.d("position____add", JSON.toJSONString(itemBean.getIndex()) + "__");
                    delegateAdapter.addAdapter(itemBean.getAdapter());
                    itemBean.setAdded(true);
                    adaptersList.set(i, itemBean);
                }
            }
        }
        delegateAdapter.notifyItemChanged(position);
    }

    /**
     * Sets every item's button text to the slot status and returns the same list, changed in
     * place; an empty list comes back unchanged.
     */
    public List<GoodsItemsBean> setSpecialBtnText(List<GoodsItemsBean> list, String timeText) {
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setBtnText(timeText);
        }

        return list;
    }


    @Override
    public void onRedPacketCallBack(boolean isShow) {
        gfRedPacket.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            // Opens the red-packet page in the web view, with the stored token appended to the
            // page address.
            case R.id.red_packet:
                Intent intent = new Intent(getActivity(), webviewActivity.class);
                intent.putExtra("url", "https://h5.shop.example/#/luckMoneyMain?token=" + DBUtil.getItem("token", ""));
                startActivity(intent);
                break;
            case R.id.iv_scroll_top: //置顶
                // Smoothly scrolls the list back to its first row.
                recyclerView.smoothScrollToPosition(0);
                break;
            case R.id.iv_message: //消息
                HJRouteManager.getInstance().openAppRoute(getActivity(), "weex?js=homeMessage&isShowNav=true&navTitle=消息中心");
                break;

        }
    }

    //数据监听
    @Override
    public void onHome(HomeBean homeBean) {

        List<HomeBannerVL> homeBeanList = new ArrayList<>();
        HomeBannerVL bannerVL = new HomeBannerVL();
        bannerVL.setBanners(homeBean.getBanners());
        bannerVL.setIcons(homeBean.getIcons());
        // The floors are set only when getCompaignAreaV1() is present.
        // All top sections are wrapped into one item, so homeBannerAdapter binds them as a single
        // row.
        if (homeBean.getCompaignAreaV1() != null) {
            bannerVL.setFloorDTOS(homeBean.getCompaignAreaV1().getFloorDTOS());
        }
        bannerVL.setJuniorAreaConfig(homeBean.getJuniorAreaConfig());
        homeBeanList.add(bannerVL);
        // homeBannerAdapter receives a one-element list holding banners, icons, floors and
        // junior-area config; specialRMAdapter receives the special areas directly.
        homeBannerAdapter.replaceList(homeBeanList);
        specialRMAdapter.replaceList(homeBean.getSpecialArea());

    }

    @Override
    public void onHotCallBack(HomeSpecialSaleBean specialSaleBean) {
        getTimeStamp(specialSaleBean);
        List<HomeSpecialSaleBean> specialSaleBeanList = new ArrayList<>();
        specialSaleBeanList.add(specialSaleBean);
        hotAdapter.replaceList(specialSaleBeanList);
    }

    @Override
    public void reload(String error) {

    }

    /**
     * Routes the three icon taps to onClick. Load-more advances pageNum and asks the presenter for
     * that guess-like page into guessLikeAdapter; pull-to-refresh only ends both indicators and
     * does not fetch again.
     */
    private void initLisenter() {
        gfRedPacket.setOnClickListener(this);
        ivScrollTop.setOnClickListener(this);
        ivMessage.setOnClickListener(this);


        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNum += 1;
                presenter.guessLike(pageNum, pageSize, smartRefreshLayout, guessLikeAdapter);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                smartRefreshLayout.finishLoadMore();
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.setEnableFooterFollowWhenLoadFinished(true);
            }
        });
    }

    /**
     * Starts the three presenter requests for home data, special offers and the first guess-like
     * page; pageNum is reset to 1 so load-more continues from page 2.
     */
    private void refreshData() {
        //首页获取数据
        presenter.getHomeData(this);
        //特卖数据
        presenter.getHotGoods(this);
        pageNum = 1;
        presenter.guessLike(pageNum, pageSize, smartRefreshLayout, guessLikeAdapter);
    }

}
