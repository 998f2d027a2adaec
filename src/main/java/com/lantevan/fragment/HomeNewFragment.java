/*
 * Drives a scrolling shop home screen: it takes the section adapters from NewHomePresenter, asks
 * the presenter to load every section, and reacts to the presenter's callbacks, to taps and to
 * scroll position. Pull-to-refresh reruns refreshData, while load-more pages the guess-like list
 * using the sampler keys (sceneId, type, id) and pageNum, which onSampler and sampler taps reset
 * to page 1. onHotCallBack sorts and labels the timed sale offers through getTimeStamp, keeps the
 * running offer's index in currentPosition, and builds two tab strips over one shared navigator
 * adapter whose selection swaps the seckill list. Scrolling fades the search bar in and toggles
 * the second title and sampler views once their originals reach the bottom of the search bar.
 */
package com.lantevan.fragment;

import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.lantevan.activities.GoodsDetailActivity;
import com.lantevan.adapter.FloorAdapter;
import com.lantevan.adapter.GuessLikeAdapter;
import com.lantevan.adapter.HomeMenuAdapter;
import com.lantevan.adapter.HomeNavigatorAdapter;
import com.lantevan.adapter.NewUserAdapter;
import com.lantevan.adapter.RecomendAdapter;
import com.lantevan.adapter.SamplerAdapter;
import com.lantevan.adapter.SeckillAdapter;
import com.lantevan.adapter.SpecialRMAdapter;
import com.lantevan.hjshop.R;
import com.lantevan.hjshop.databinding.FragmentNewHomeBinding;
import com.lantevan.manager.HJRouteManager;
import com.lantevan.modal.GoodsBean;
import com.lantevan.modal.GoodsItemsBean;
import com.lantevan.modal.HomeBean;
import com.lantevan.modal.HomeSpecialSaleBean;
import com.lantevan.modal.OtherGoodsBean;
import com.lantevan.modal.RecordsBean;
import com.lantevan.modal.SamplerBean;
import com.lantevan.present.NewHomePresenter;
import com.lantevan.ui.base.BaseLazyFragment;
import com.lantevan.ui.base.CommonRecyclerAdapter;
import com.lantevan.ui.base.RecyclerViewHolder;
import com.lantevan.util.ClickUtil;
import com.lantevan.util.DateUtil;
import com.lantevan.util.DensityUtils;
import com.lantevan.util.MobclickAgentUtil;
import com.lantevan.util.UIUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.analytics.MobclickAgent;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class HomeNewFragment extends BaseLazyFragment implements NewHomePresenter.onHomeDataListener, NewHomePresenter.onHomeHotListener, NewHomePresenter.onSamplerListener {
    private FragmentNewHomeBinding binds;
    private Context context;
    private NewHomePresenter presenter;
    private HomeMenuAdapter homeMenuAdapter;
    private NewUserAdapter newUserAdapter;
    private FloorAdapter floorAdapter;
    private SpecialRMAdapter specialRMAdapter;
    private SeckillAdapter seckillAdapter;
    private HomeNavigatorAdapter homeNavigatorAdapter;
    private GuessLikeAdapter guessLikeAdapter;
    private SeckillAdapter dayDiscountAdapter;
    private RecomendAdapter recommendAdapter;
    private SamplerAdapter samplerAdapter;
    /**
     * Keys of the selected sampler entry; load-more requests nothing until all three are
     * non-empty, which happens only after onSampler or a sampler tap sets them.
     */
    private String sceneId;
    private String type;
    private String id;

    /**
     * Index into the sorted special offers of the offer shown as running; getTimeStamp sets it and
     * both tab strips and the seckill list start from it.
     */
    private int currentPosition = 0;
    /**
     * Paging state for the guess-like list: 30 items per request, page 1 after each sampler
     * change, one higher for each load-more.
     */
    int pageSize = 30;
    int pageNum = 1;

    @Override
    protected int setContentView() {
        return R.layout.fragment_new_home;
    }


    @Override
    protected void initView(ViewDataBinding binding) {
        // context is assigned before updateTopStickView because that method converts 170 dp to
        // pixels with it; calling it with 0 starts the search bar fully transparent with light
        // icons.
        binds = (FragmentNewHomeBinding) binding;
        context = getActivity();
        presenter = new NewHomePresenter(context, binds);
        updateTopStickView(0);
        UIUtil.initRefreshLoad(binds.smartRefreshLayout, false);
        initData();

    }

    /**
     * Fetches every section adapter from the presenter before any data request; initListener
     * dereferences these fields, so they must be set by the time it runs.
     */
    private void initData() {
        // 九宫格
        homeMenuAdapter = presenter.getMenuRv();
        newUserAdapter = presenter.getNewUserRv();
        floorAdapter = presenter.getFloorRv();
        specialRMAdapter = presenter.getSpecialRv();
        guessLikeAdapter = presenter.guessLikeRv();
        seckillAdapter = presenter.getSeckillRv();
        dayDiscountAdapter = presenter.getDiscountDayRv();
        recommendAdapter = presenter.getRecommendRv();
        samplerAdapter = presenter.getSamplerRv();

        // Created here rather than by the presenter because this fragment feeds it in
        // onHotCallBack and listens to its tab selection.
        homeNavigatorAdapter = new HomeNavigatorAdapter();
        refreshData();
    }

    /**
     * Starts all section loads together; this fragment is passed as the listener for the home data
     * and the sampler list, so onSampler runs once the sampler rows arrive and then fetches page 1
     * of the guess-like list.
     */
    private void refreshData() {
        presenter.getHomeData(this, homeMenuAdapter, newUserAdapter, floorAdapter, specialRMAdapter);
        presenter.redPacket();
        presenter.getRecommendGoods(recommendAdapter);
        presenter.getSampler(samplerAdapter, this);
        presenter.getDiscountDay(dayDiscountAdapter);
    }

    @Override
    protected void initListener() {
        super.initListener();
        binds.smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Without sampler keys there is no scene to page through, so the request is
                // skipped; for example after onSampler set page 1, the first load-more asks for
                // page 2 with 30 items.
                if (!TextUtils.isEmpty(sceneId) && !TextUtils.isEmpty(type) && !TextUtils.isEmpty(id)) {
                    pageNum = ++pageNum;
                    presenter.samplerLike(sceneId, type, id, pageNum, pageSize, guessLikeAdapter);
                }
            }
        });

        // Records an analytics event carrying the goods id and name before opening the detail
        // screen for the tapped new-user item.
        newUserAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnNavItemTouchListener<GoodsBean>() {
            @Override
            public void OnItemClick(RecyclerViewHolder holder, int position, List<GoodsBean> lists) {
                GoodsBean item = lists.get(position);
                Map<String, Object> map = new HashMap<>();
                map.put("id", item.getId());
                map.put("name", item.getName());
                MobclickAgent.onEventObject(context, "Button-newuser", map);
                Intent intent = new Intent();
                intent.putExtra("goodsId", item.getId());
                intent.setClass(context, GoodsDetailActivity.class);
                context.startActivity(intent);
            }

            @Override
            public void OnItemLongClick(RecyclerViewHolder holder, int position, List<GoodsBean> lists) {

            }
        });

        // Tapping a tab in either sale strip hands that tab's goods list to the seckill adapter,
        // replacing what it showed.
        homeNavigatorAdapter.setNavigationListener(lists -> seckillAdapter.replaceList(lists));

        dayDiscountAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnNavItemTouchListener<GoodsItemsBean>() {
            @Override
            public void OnItemClick(RecyclerViewHolder holder, int position, List<GoodsItemsBean> lists) {
                Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
                // The id arrives as text and is converted for the goodsId extra, so it must be
                // decimal integer text or parseInt throws NumberFormatException.
                intent.putExtra("goodsId", Integer.parseInt(lists.get(position).getId()));
                context.startActivity(intent);
            }

            @Override
            public void OnItemLongClick(RecyclerViewHolder holder, int position, List<GoodsItemsBean> lists) {

            }
        });

        samplerAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnNavItemTouchListener<SamplerBean>() {
            @Override
            public void OnItemClick(RecyclerViewHolder holder, int position, List<SamplerBean> lists) {
                SamplerBean bean = lists.get(position);
                samplerAdapter.setSelectPosition(position);
                // A new sampler selection restarts paging at 1 and stores its keys so later
                // load-more calls continue the same scene.
                pageNum = 1;
                type = bean.getType();
                sceneId = bean.getValue();
                id = bean.getId();
                presenter.samplerLike(sceneId, type, id, pageNum, pageSize, guessLikeAdapter);
            }

            @Override
            public void OnItemLongClick(RecyclerViewHolder holder, int position, List<SamplerBean> lists) {

            }
        });

        recommendAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnNavItemTouchListener<OtherGoodsBean>() {
            @Override
            public void OnItemClick(RecyclerViewHolder holder, int position, List<OtherGoodsBean> lists) {
                OtherGoodsBean bean = lists.get(position);
                Intent intent = new Intent();
                intent.setClass(getActivity(), GoodsDetailActivity.class);
                intent.putExtra("goodsId", Integer.parseInt(bean.getId()));
                startActivity(intent);
            }

            @Override
            public void OnItemLongClick(RecyclerViewHolder holder, int position, List<OtherGoodsBean> lists) {

            }
        });

        guessLikeAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnNavItemTouchListener<RecordsBean>() {
            @Override
            public void OnItemClick(RecyclerViewHolder holder, int position, List<RecordsBean> lists) {
                RecordsBean bean = lists.get(position);
                // The detail screen opens only when ClickUtil.isFastClick() returns false, so
                // rapid repeat taps do not start several activities.
                if (!ClickUtil.isFastClick()) {
                    Intent intent = new Intent();
                    intent.putExtra("goodsId", bean.getId());
                    intent.setClass(getActivity(), GoodsDetailActivity.class);
                    startActivity(intent);
                }
            }

            @Override
            public void OnItemLongClick(RecyclerViewHolder holder, int position, List<RecordsBean> lists) {

            }
        });
        binds.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // 滑动监控
                updateTopStickView(scrollY);
                // Scroll offset at which the sale title's top meets the bottom of the search bar;
                // the second title shows only while scrollY lies between this and the same offset
                // for rvSpecial, and only if the first title is not GONE.
                int vwTop = binds.vwDisTitle.getTop() - binds.llSearch.getHeight();
                if (scrollY >= vwTop && scrollY <= (binds.rvSpecial.getTop() - binds.llSearch.getHeight()) && binds.vwDisTitle.getVisibility() != View.GONE) {
                    binds.vwDisTitleTwo.setVisibility(View.VISIBLE);
                } else {
                    binds.vwDisTitleTwo.setVisibility(View.GONE);
                }
                // Once the sampler row's top has scrolled under the search bar, the second sampler
                // row is shown and stays shown for any larger scrollY.
                if (scrollY < (binds.rvSampler.getTop() - binds.llSearch.getHeight())) {
                    binds.rvSamplerTwo.setVisibility(View.GONE);
                } else {
                    binds.rvSamplerTwo.setVisibility(View.VISIBLE);
                }
                // smVw is hidden whenever any of the three second views is visible;
                // llContainerTwo's visibility is only read here.
                if (binds.rvSamplerTwo.getVisibility() == View.VISIBLE || binds.llContainerTwo.getVisibility() == View.VISIBLE || binds.vwDisTitleTwo.getVisibility() == View.VISIBLE) {
                    binds.smVw.setVisibility(View.GONE);
                } else {
                    binds.smVw.setVisibility(View.VISIBLE);
                }
                Log.d("TOPAA", binds.llContainer.getTop() + "|||||" + binds.llP.getTop() + "|||||" + scrollY);
            }
        });
        binds.llSearchView.setOnClickListener(this);
        binds.llNewRecommend.setOnClickListener(this);
        binds.ivScrollTop.setOnClickListener(this);
        binds.llRecommend.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_search_view:
                MobclickAgentUtil.doAgent(getActivity(), "Button-search", new HashMap<>());

                // Opens the search screen through the app router after sending the search
                // analytics event.
                HJRouteManager.getInstance().openAppRoute(getActivity(), "weex?js=search");
                break;
            case R.id.ll_new_recommend:
                HJRouteManager.getInstance().openAppRoute(context,
                        "weex?js=juniorArea&isShowNav=true&navTitle=新人专区");
                break;
            case R.id.iv_scroll_top:
                // Jumps straight to the top, which also fires the scroll listener so the search
                // bar fades back out.
                binds.scrollView.scrollTo(0, 0);
                break;
            default:
        }
    }

    @Override
    public void onHome(HomeBean bean) {

    }

    @Override
    public void onHotCallBack(HomeSpecialSaleBean homeSpecialSaleBean) {
        // Must run first: it sorts the offers and sets currentPosition, and both strips below read
        // the sorted list and that index.
        getTimeStamp(homeSpecialSaleBean);
        CommonNavigator commonNavigator = new CommonNavigator(context);
        // Each strip gets its own navigator and helper but the same adapter, so both show the same
        // tabs and start on currentPosition.
        FragmentContainerHelper helper = new FragmentContainerHelper(binds.tbSpecial);
        homeNavigatorAdapter.setData(homeSpecialSaleBean, currentPosition);
        commonNavigator.setAdapter(homeNavigatorAdapter);
        binds.tbSpecial.setNavigator(commonNavigator);
        helper.attachMagicIndicator(binds.tbSpecial);
        helper.handlePageSelected(currentPosition);

        CommonNavigator commonNavigatorTwo = new CommonNavigator(context);
        FragmentContainerHelper helperTwo = new FragmentContainerHelper(binds.tbSpecialTwo);
        homeNavigatorAdapter.setData(homeSpecialSaleBean, currentPosition);
        commonNavigatorTwo.setAdapter(homeNavigatorAdapter);
        binds.tbSpecialTwo.setNavigator(commonNavigatorTwo);
        helperTwo.attachMagicIndicator(binds.tbSpecialTwo);
        helperTwo.handlePageSelected(currentPosition);

        // Guards the get(currentPosition) call, which would throw on an empty offer list.
        if (homeSpecialSaleBean.getSpecialOffers().size() > 0) {
            seckillAdapter.replaceList(homeSpecialSaleBean.getSpecialOffers().get(currentPosition).getGoodsItems());
        }
    }

    // 更新标题栏的显示和隐藏
    public void updateTopStickView(int scrollY) {
        //  透明度控制(0表示完全透明1表示不透明)
        float alpha = ((float) scrollY / DensityUtils.dip2px(context, 170));
        // 此时标题栏已过玩，将其全部显示
        if (alpha > 1) {
            // mutate() gives this view its own drawable state, so changing the alpha does not
            // alter other views that share the same background resource.
            binds.llSearch.getBackground().mutate().setAlpha(255);
            ImmersionBar.with(getActivity()).statusBarDarkFont(true).init();
            updateSearchView(true);
        } else {
            // Below 0.1 (under 51 px in the 510 px example) the bar is forced fully transparent
            // instead of a faint tint.
            if ((double) alpha < 0.1) {
                binds.llSearch.getBackground().mutate().setAlpha(0);
            } else {
                binds.llSearch.getBackground().mutate().setAlpha((int) (alpha * 255));
            }
            boolean isDark = alpha > 0.5;
            updateSearchView(isDark);
        }
    }

    public void updateSearchView(boolean dark) {
        // Dark mode means a gray pill, dark icons and gray text over the opaque bar; light mode
        // uses white assets over the transparent bar.
        binds.llSearchView.setBackground(getResources().getDrawable(dark ? R.drawable.btn_ciicle_gray : R.drawable.btn_ciicle));
        binds.ivSearch.setImageResource(dark ? R.drawable.icon_search : R.mipmap.ic_search_white);
        binds.tvSearchKey.setTextColor(getActivity().getResources().getColor(dark ? R.color.textGrayColor : R.color.white));
        ImmersionBar.with(getActivity()).statusBarDarkFont(dark).init();
        binds.ivCategroy.setImageResource(dark ? R.mipmap.categroy_black : R.mipmap.categroy_white);
        // Runs after setBackground because that call installs a new drawable; the alpha of 25 is
        // applied to whichever pill drawable was just set.
        binds.llSearchView.getBackground().mutate().setAlpha(25);
    }

    /**
     * Sorts the offers by start time in ascending order, then labels each one and picks
     * currentPosition. Start times are compared with the clock divided by 1000, so they are in
     * seconds. For example, a clock of 1,700,000,000,500 ms gives cutTime 1,700,000,000. If no
     * branch assigns currentPosition, it is 0.
     */
    public void getTimeStamp(HomeSpecialSaleBean homeSpecialSaleBean) {
        Date now = new Date();
        long time = now.getTime();
        // Sorting ascending by start time lets the loop treat the first not-yet-started offer as
        // following the one now running.
        Collections.sort(homeSpecialSaleBean.getSpecialOffers(), (o1, o2) -> o1.getStartTime() - o2.getStartTime());
        int firstUpcoming = 0;
        int lastStarted = -1;
        // Reset so a previous call's index cannot outlive a new offer list.
        currentPosition = 0;
        for (int i = 0; i < homeSpecialSaleBean.getSpecialOffers().size(); i++) {
            Log.d("times:", JSON.toJSONString(homeSpecialSaleBean.getSpecialOffers().get(i).getStartTime()) + "___" + DateUtil.dayDistance(homeSpecialSaleBean.getSpecialOffers().get(i).getStartTime()));
            long startTime = homeSpecialSaleBean.getSpecialOffers().get(i).getStartTime();
            // 昨日
            if (DateUtil.dayDistance(startTime) == -1) {
                homeSpecialSaleBean.getSpecialOffers().get(i).setTimeText("昨日精选");
                Log.d(">>>>>11111", i + "__" + homeSpecialSaleBean.getSpecialOffers().size());
                // 找不到抢购中，自动设置为可抢购的时间
                if (i == homeSpecialSaleBean.getSpecialOffers().size() - 1) {
                    homeSpecialSaleBean.getSpecialOffers().get(i).setTimeText("抢购中");
                    homeSpecialSaleBean.getSpecialOffers().get(i).setVisible(true);
                    currentPosition = i;
                }
            } else if (DateUtil.dayDistance(startTime) == 1) {
                homeSpecialSaleBean.getSpecialOffers().get(i).setTimeText("明日开抢");
            } else {
                long cutTime = time / 1000;
                Log.d("result", startTime + "____" + cutTime);
                if (cutTime > startTime) {
                    homeSpecialSaleBean.getSpecialOffers().get(i).setTimeText("已开抢");
                    lastStarted = i;
                } else {
                    homeSpecialSaleBean.getSpecialOffers().get(i).setTimeText("即将开始");
                    // For the first offer that has not started, the offer before it is relabeled
                    // running and selected; for example with starts at 10:00, 12:00 and 14:00 and
                    // now 13:00, offers 0 and 1 are marked started, then at i = 2 offer 1 becomes
                    // running, currentPosition is 1 and firstUpcoming is 2.
                    if (firstUpcoming == 0) {
                        if (i == 0) {
                            homeSpecialSaleBean.getSpecialOffers().get(0).setTimeText("抢购中");
                        } else {
                            homeSpecialSaleBean.getSpecialOffers().get(i - 1).setTimeText("抢购中");
                        }
                        // Math.max keeps the index at 0 when the very first offer has not started
                        // yet.
                        currentPosition = Math.max(i - 1, 0);
                        firstUpcoming = i;
                    }
                }
            }
        }
        // All of today's offers have started, so the latest one is running now.
        if (firstUpcoming == 0 && lastStarted >= 0) {
            homeSpecialSaleBean.getSpecialOffers().get(lastStarted).setTimeText("抢购中");
            currentPosition = lastStarted;
        }
    }

    @Override
    public void onSampler(List<SamplerBean> lists) {
        // Selects the first sampler entry and loads page 1 of its guess-like list; lists must not
        // be empty because entry 0 is read directly.
        samplerAdapter.setSelectPosition(0);
        pageNum = 1;
        type = lists.get(0).getType();
        sceneId = lists.get(0).getValue();
        id = lists.get(0).getId();
        // Load-more is enabled here, once sampler keys exist for onLoadMore to use.
        binds.smartRefreshLayout.setEnableLoadMore(true);
        presenter.samplerLike(sceneId, type, id, pageNum, pageSize, guessLikeAdapter);
    }
}
