/*
 * Builds the home screen's lists and fills them from several requests. The get...Rv methods attach
 * a layout manager and a new adapter to one RecyclerView in the binding and return that adapter.
 * The caller then passes those adapters into the request methods, whose success callbacks replace
 * or extend the adapter data and toggle section visibility. So the matching get...Rv call must
 * come before its request method: getSampler, for one, casts the managers that getSamplerRv
 * installed. The private close() is the shared way to stop the refresh and load-more animations.
 */
package com.lantevan.present;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.ColorUtils;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.lantevan.adapter.FloorAdapter;
import com.lantevan.adapter.GuessLikeAdapter;
import com.lantevan.adapter.HomeMenuAdapter;
import com.lantevan.adapter.NewUserAdapter;
import com.lantevan.adapter.RecomendAdapter;
import com.lantevan.adapter.SamplerAdapter;
import com.lantevan.adapter.SeckillAdapter;
import com.lantevan.adapter.SpecialRMAdapter;
import com.lantevan.hjshop.R;
import com.lantevan.hjshop.databinding.FragmentNewHomeBinding;
import com.lantevan.manager.HJAppManager;
import com.lantevan.modal.BannersBean;
import com.lantevan.modal.GoodsBean;
import com.lantevan.modal.HomeBean;
import com.lantevan.modal.HomeSpecialSaleBean;
import com.lantevan.modal.RecordsBean;
import com.lantevan.modal.SamplerBean;
import com.lantevan.modal.SpecialOffersBean;
import com.lantevan.modal.TodayRMD;
import com.lantevan.util.DensityUtils;
import com.lantevan.util.RequestUtils;
import com.lantevan.util.Utils;
import com.lantevan.util.glide.GlideImageLogder;
import com.lantevan.view.GridDividerItemDecoration;
import com.lantevan.view.OvalView;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.zh.networkframe.impl.RequestResultListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class NewHomePresenter {
    private FragmentNewHomeBinding binds;
    private Context context;

    public NewHomePresenter(Context context, FragmentNewHomeBinding binds) {
        this.context = context;
        this.binds = binds;
    }

    /**
     * Five icons per row. The returned adapter is the one getHomeData later fills with the home
     * icons.
     */
    public HomeMenuAdapter getMenuRv() {
        HomeMenuAdapter menuAdapter = new HomeMenuAdapter(context);
        GridLayoutManager layoutManager = new GridLayoutManager(context, 5);
        binds.rvMenu.setLayoutManager(layoutManager);
        binds.rvMenu.setAdapter(menuAdapter);
        return menuAdapter;
    }

    /*
    新人专享商品
     */

    public NewUserAdapter getNewUserRv() {
        // This manager reports that it cannot scroll vertically, so the list never scrolls on its
        // own. The other lists built the same way in this class behave alike.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        NewUserAdapter adapter = new NewUserAdapter(context);
        binds.rvNewDiscounts.setLayoutManager(layoutManager);
        binds.rvNewDiscounts.setAdapter(adapter);
        return adapter;
    }

    /**
     * 专区
     */
    public SpecialRMAdapter getSpecialRv() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        SpecialRMAdapter adapter = new SpecialRMAdapter(context);
        binds.rvSpecial.setLayoutManager(layoutManager);
        binds.rvSpecial.setAdapter(adapter);
        return adapter;
    }

    /**
     * 今日推荐
     */
    public RecomendAdapter getRecommendRv() {
        RecomendAdapter adapter = new RecomendAdapter(context);
        // Horizontal, so the recommended items form one sideways-scrolling row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        binds.recommendSku.setLayoutManager(layoutManager);
        binds.recommendSku.setAdapter(adapter);
        return adapter;
    }

    /**
     * 获取抽样推荐
     */
    public SamplerAdapter getSamplerRv() {
        // One adapter backs both sampler lists, so a single replaceList in getSampler updates both
        // rows at once.
        SamplerAdapter adapter = new SamplerAdapter(context);
        GridLayoutManager layoutManager = new GridLayoutManager(context, 5);
        binds.rvSampler.setLayoutManager(layoutManager);
        binds.rvSampler.setAdapter(adapter);

        // Each list needs its own GridLayoutManager instance. getSampler later sets the span count
        // on both.
        GridLayoutManager layoutManager2 = new GridLayoutManager(context, 5);
        binds.rvSamplerTwo.setLayoutManager(layoutManager2);
        binds.rvSamplerTwo.setAdapter(adapter);
        return adapter;
    }

    /**
     * 热卖精选
     */
    public SeckillAdapter getSeckillRv() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        SeckillAdapter adapter = new SeckillAdapter(context);
        binds.rvSecKill.setLayoutManager(layoutManager);
        binds.rvSecKill.setAdapter(adapter);
        return adapter;
    }

    /**
     * 每日折扣
     */
    public SeckillAdapter getDiscountDayRv() {
        // A new SeckillAdapter separate from the one getSeckillRv builds, so the daily-discount
        // list and the hot-sale list hold their items independently.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        SeckillAdapter adapter = new SeckillAdapter(context);
        binds.rvDayDiscount.setLayoutManager(layoutManager);
        binds.rvDayDiscount.setAdapter(adapter);
        return adapter;
    }

    /**
     * 获取楼层
     */
    public FloorAdapter getFloorRv() {
        FloorAdapter floorAdapter = new FloorAdapter(context);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        binds.rvFloor.setLayoutManager(layoutManager);
        binds.rvFloor.setAdapter(floorAdapter);
        return floorAdapter;
    }

    /**
     * 猜你喜欢
     */
    public GuessLikeAdapter guessLikeRv() {
        // Two columns that never scroll vertically on their own.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // The divider is 10 dp converted to pixels. Each call adds one more decoration to the same
        // view, so this belongs in one-time setup.
        binds.rvGuessLike.addItemDecoration(new GridDividerItemDecoration(DensityUtils.dp2px(context, 10), ContextCompat.getColor(context, R.color.defaultbag)));
        GuessLikeAdapter guessLikeAdapter = new GuessLikeAdapter(context);
        binds.rvGuessLike.setLayoutManager(gridLayoutManager);
        binds.rvGuessLike.setAdapter(guessLikeAdapter);
        return guessLikeAdapter;
    }


    /**
     * 获取首页数据
     */
    public void getHomeData(onHomeDataListener listener, HomeMenuAdapter menuAdapter, NewUserAdapter userAdapter, FloorAdapter floorAdapter, SpecialRMAdapter specialRMAdapter) {
        // One response feeds the banner, menu, new-user, floor and special sections, and the
        // listener is told last with the whole HomeBean.
        Map<String, Object> map = new HashMap<>();
        RequestUtils.getInstance().getDataPath("https://api.shop.example/api/v1/android/Home", map, 1, false, true, new RequestResultListener() {
            @Override
            public void success(String msgno, String string) {
                super.success(msgno, string);
                // Refresh and load-more are stopped before the body is parsed, so the indicators
                // stop even if processing the data later throws.
                close();
                HomeBean home = JSONObject.parseObject(string, HomeBean.class);
                List<BannersBean> banners = home.getBanners();
                // Banner image URLs are collected in banner order, so a pager position indexes
                // both this list and banners.
                List<String> imagesUrl = new ArrayList<>();
                for (BannersBean bean : banners) {
                    imagesUrl.add(bean.getImage());
                }
                // Skipped when there are no banners, because an empty list makes get(0) throw.
                if (!banners.isEmpty())
                    setTopColor(binds.llTop, banners.get(0).getBackgroundColor());
                binds.brHome.setOnBannerListener(position -> {
                    Map<String, Object> params = new HashMap<>();
                    params.put("1", String.valueOf(position));
                    MobclickAgent.onEventObject(context, "Button-rollbanner", params);
                    // The click position indexes banners directly. The target type and value go to
                    // Utils.push, and the position is also logged as an analytics event.
                    Utils.push(context, banners.get(position).getTarget().getType(), banners.get(position).getTarget().getValue());
                });
                binds.brHome.setImageLoader(new GlideImageLogder(10));
                binds.brHome.setImages(imagesUrl);
                binds.brHome.start();
                binds.brHome.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        try {
                            // Luminance runs from 0 for black to 1 for white. For example
                            // "#FFFFFF" gives 1.0 and selects dark status-bar text, while
                            // "#000000" gives 0 and selects light text. A bad colour string, or a
                            // context that is not an Activity, lands in the catch and leaves the
                            // status bar unchanged.
                            double darkness = ColorUtils.calculateLuminance(Color.parseColor(banners.get(position).getBackgroundColor()));
                            if (darkness >= 0.5)
                                ImmersionBar.with((Activity) context).statusBarDarkFont(true).init();
                            else
                                ImmersionBar.with((Activity) context).statusBarDarkFont(false).init();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The header colour follows the selected banner, even when the status-bar
                        // step above failed, because setTopColor catches its own errors.
                        setTopColor(binds.llTop, banners.get(position).getBackgroundColor());
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });

                /*菜单模块*/
                menuAdapter.replaceList(home.getIcons());
                /*新人专享*/
                if (home.getJuniorAreaConfig().isIsShow()) {
                    // Shows at most five new-user goods. For example 8 goods are cut to the first
                    // 5 through subList, a view of the response list, while 3 goods are shown as
                    // they are.
                    binds.llNewRecommend.setVisibility(View.VISIBLE);
                    List<GoodsBean> newDiscounts;
                    if (home.getJuniorAreaConfig().getGoods().size() > 5)
                        newDiscounts = home.getJuniorAreaConfig().getGoods().subList(0, 5);
                    else
                        newDiscounts = home.getJuniorAreaConfig().getGoods();
                    userAdapter.replaceList(newDiscounts);
                } else {
                    binds.llNewRecommend.setVisibility(View.GONE);
                }

                /*楼层*/
                if (home.getCompaignAreaV1().getShow() == 1) {
                    // The floor list is shown only when the show value is exactly 1. Any other
                    // value hides it and leaves the floor adapter's data as it was.
                    binds.rvFloor.setVisibility(View.VISIBLE);
                    floorAdapter.replaceList(home.getCompaignAreaV1().getFloorDTOS());
                } else {
                    binds.rvFloor.setVisibility(View.GONE);
                }

                /*专区*/
                specialRMAdapter.replaceList(home.getSpecialArea());

                listener.onHome(home);
            }
        });
    }

    /**
     * 设置背景色
     */
    public void setTopColor(OvalView llTop, String color) {
        // An unparsable colour string makes Color.parseColor throw, and the catch keeps the
        // previous background. postInvalidate asks for a redraw without needing to be on the UI
        // thread.
        try {
            llTop.setBgColor(Color.parseColor(color));
            llTop.postInvalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 请求接口
     */
    public void getRecommendGoods(RecomendAdapter adapter1) {
        Map<String, Object> map = new HashMap<>();
        // The section header is visible only when the goods list is non-empty. Tapping it opens
        // target type 5 with the scene id turned into a string.
        RequestUtils.getInstance().getDataPath("https://api.shop.example/api/v1/android/Home/getMainPush", map, 0, false, true, new RequestResultListener() {
            @Override
            public void success(String msgno, String string) {
                super.success(msgno, string);
                TodayRMD rmd = JSONObject.parseObject(string, TodayRMD.class);
                if (rmd.getGoodsList().size() > 0)
                    binds.llRecommend.setVisibility(View.VISIBLE);
                else
                    binds.llRecommend.setVisibility(View.GONE);

                adapter1.replaceList(rmd.getGoodsList());
                binds.llRecommend.setOnClickListener(v ->
                        Utils.push(context, 5, rmd.getSceneId() + ""));
            }
        });
    }


    /* 获取热卖推荐 */
    public void getHotGoods(onHomeHotListener listener) {
        Map<String, Object> map = new HashMap<>();
        // Only parses the special-offer response and passes it to the listener. No view is changed
        // here.
        RequestUtils.getInstance().getDataPath("https://api.shop.example/api/v1/android/Home/SpecialOffer", map, 1, true, true, new RequestResultListener() {
            @Override
            public void success(String msgno, String string) {
                super.success(msgno, string);
                HomeSpecialSaleBean bean = JSONObject.parseObject(string, HomeSpecialSaleBean.class);
                listener.onHotCallBack(bean);
            }
        });
    }

    /**
     * 获取每日折扣
     */
    public void getDiscountDay(SeckillAdapter adapter) {
        Map<String, Object> map = new HashMap<>();
        RequestUtils.getInstance().getDataPath("https://api.shop.example/api/v1/android/Home/getSmsPreferentialAreaGoodsDTO", map, 0, true, true, new RequestResultListener() {
            @Override
            public void success(String msgno, String string) {
                super.success(msgno, string);
                SpecialOffersBean bean = JSONObject.parseObject(string, SpecialOffersBean.class);
                // The discount title is shown only when there is at least one item, and the
                // adapter is refilled either way, so an empty response clears the list.
                if (bean.getGoodsItems().size() > 0)
                    binds.vwDisTitle.setVisibility(View.VISIBLE);
                else
                    binds.vwDisTitle.setVisibility(View.GONE);
                adapter.replaceList(bean.getGoodsItems());
            }
        });
    }


    /**
     * 红包记录
     */
    public void redPacket() {
        // Only logged-in users cause a request. Otherwise the red packet view is hidden right
        // away.
        if (HJAppManager.getInstance().isAppLogin) {
            Map<String, Object> params = new HashMap<>();
            RequestUtils.getInstance().getDataPath("https://api.shop.example/api/v1/android/openRedEnvelope/recordInfo", params, 1, false, true, new RequestResultListener() {
                @Override
                public void success(String msgno, String string) {
                    super.success(msgno, string);
                    try {
                        org.json.JSONObject jsonObject = new org.json.JSONObject(string);
                        int status = jsonObject.getInt("status");
                        // Only status 1 shows the red packet. Any other value hides it, and a
                        // missing status field prints JSONException and leaves the view as it was.
                        if (status == 1) {
                            binds.redPacket.setVisibility(View.VISIBLE);
                        } else {
                            binds.redPacket.setVisibility(View.GONE);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void success(String jsonData) {
                    // The one-argument success callback hides the red packet before delegating to
                    // the superclass.
                    binds.redPacket.setVisibility(View.GONE);
                    super.success(jsonData);
                }
            });
        } else {
            binds.redPacket.setVisibility(View.GONE);
        }
    }

    /**
     * 获取抽样推荐列表
     */
    public void getSampler(SamplerAdapter adapter, onSamplerListener listener) {
        Map<String, Object> map = new HashMap<>();
        RequestUtils.getInstance().getDataPath("https://api.shop.example/api/v1/android/Recommendations/getRecommend/group", map, 0, true, true, new RequestResultListener() {
            @Override
            public void success(String msgno, String string) {
                super.success(msgno, string);
                List<SamplerBean> list = JSONObject.parseArray(string, SamplerBean.class);
                // These casts depend on getSamplerRv having set GridLayoutManagers on both lists.
                // The span count equals the group count, so all groups share one row, for example
                // 4 groups give 4 columns. An empty list keeps the previous span counts, because
                // GridLayoutManager rejects a span count of 0, and does not reach the listener,
                // which reads the first group.
                if (!list.isEmpty()) {
                    GridLayoutManager layoutManager = (GridLayoutManager) binds.rvSampler.getLayoutManager();
                    layoutManager.setSpanCount(list.size());
                    GridLayoutManager layoutManager2 = (GridLayoutManager) binds.rvSamplerTwo.getLayoutManager();
                    layoutManager2.setSpanCount(list.size());
                }
                // The adapter is refilled even with an empty list, which clears both sampler rows.
                adapter.replaceList(list);
                if (!list.isEmpty())
                    listener.onSampler(list);
            }
        });
    }

    /**
     * 获取抽样推荐商品列表
     */
    public void samplerLike(String sceneId, String type, String id, int page, int pagesize, GuessLikeAdapter adapter) {
        Map<String, Object> map = new HashMap<>();
        // Paging values are sent as strings next to the group's scene id, type and id. The page
        // size also serves below as the end-of-data threshold.
        map.put("pageNumber", String.valueOf(page));
        map.put("batchsize", String.valueOf(pagesize));
        map.put("sceneId", sceneId);
        map.put("type", type);
        map.put("id", id);
        RequestUtils.getInstance().getDataPath("https://api.shop.example/api/v1/android/Recommendations/getRecommend/group/goods", map, 0, true, true, new RequestResultListener() {
            @Override
            public void success(String msgno, String string) {
                super.success(msgno, string);
                List<RecordsBean> beans = JSONObject.parseArray(string, RecordsBean.class);
                // A null parse result is treated as an empty page, so the size checks below never
                // see null.
                if (beans == null)
                    beans = new ArrayList<>();
                if (page == 1) //初始化列表
                {
                    // Page 1 replaces the list and first clears any no-more-data state from
                    // earlier paging. For example with pagesize 10, a first page of 7 items sets
                    // no-more-data right away.
                    binds.smartRefreshLayout.setNoMoreData(false);
                    adapter.replaceList(beans);
                    if (beans.size() < pagesize) {//总数小于分页数量
                        binds.smartRefreshLayout.setNoMoreData(true);
                    }
                } else {
                    if (beans != null && beans.size() > 0)//加载更多
                    {
                        // Later pages are appended. A short page, such as 4 of 10, marks the end.
                        // An empty page marks the end too, which covers a previous page that held
                        // exactly pagesize items.
                        adapter.addListAtEnd(beans);
                        if (beans.size() < pagesize)
                            binds.smartRefreshLayout.setNoMoreData(true);//总数小于分页数量
                    } else //没有了之后数量刚好等于分页的数量
                    {
                        binds.smartRefreshLayout.setNoMoreData(true);
                    }
                }
                // close() runs on every outcome, including this one and the four overrides below,
                // so the footer and refresh animations always stop.
                close();
            }

            @Override
            public void success(String jsonData) {
                super.success(jsonData);
                close();
            }

            @Override
            public void errorData(String status, String info, String jsonData) {
                super.errorData(status, info, jsonData);
                close();
            }

            @Override
            public void error(int code) {
                super.error(code);
                close();
            }

            @Override
            public void noNetwork(String message) {
                super.noNetwork(message);
                close();
            }
        });
    }

    /**
     * Ends both the load-more and refresh animations and lets the footer follow the content once
     * loading finishes. It is safe to call whether or not either animation is running.
     */
    private void close() {
        binds.smartRefreshLayout.finishLoadMore();
        binds.smartRefreshLayout.finishRefresh();
        binds.smartRefreshLayout.setEnableFooterFollowWhenLoadFinished(true);
    }

    /**
     * Receives the parsed special-offer data from getHotGoods.
     */
    public interface onHomeHotListener {
        void onHotCallBack(HomeSpecialSaleBean saleBean);
    }

    public interface onHomeRecommend {
        void onRecommend();
    }

    /**
     * Called by getHomeData after every home section has been filled.
     */
    public interface onHomeDataListener {
        void onHome(HomeBean bean);
    }

    /**
     * Called by getSampler only with a non-empty group list.
     */
    public interface onSamplerListener {
        void onSampler(List<SamplerBean> list);
    }
}
