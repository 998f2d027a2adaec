/*
 * Builds the hot tab of the home screen from four separate requests. Home data fills the banner,
 * the icon menu and the floor list. A goods list is split across two recyclers and paged. Hot
 * search words fill a four-column grid. Limited-time sale slots become a row of TimeView tabs
 * linked to a ViewPager of LimitTimeHotFragment pages. initView wires the views and starts every
 * load once; refresh reloads all but the home data, and loadMore only fetches the next goods page.
 * isRefresh decides how loadGoods treats its response, so it is set before each goods call.
 */
package com.lantevan.home.fragment;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.lantevan.activities.TkGoodsDetailActivity;
import com.lantevan.activities.webviewActivity;
import com.lantevan.adapter.FloorAdapter;
import com.lantevan.adapter.HomeMenuAdapter;
import com.lantevan.adapter.TkHomeGoodsAdapter;
import com.lantevan.adapter.TkHotSearchAdapter;
import com.lantevan.base.TaoBaoNewAuthActivity;
import com.lantevan.base.util.FastJsonUtil;
import com.lantevan.eventBus.MessageEvent;
import com.lantevan.hjshop.R;
import com.lantevan.hjshop.databinding.FragmentHomeHotBinding;
import com.lantevan.home.bean.LimitTimeInfoBean;
import com.lantevan.home.widget.TimeView;
import com.lantevan.modal.BannersBean;
import com.lantevan.modal.HomeBean;
import com.lantevan.modal.TkHomeGoodsItem;
import com.lantevan.modal.TkHomeHotWord;
import com.lantevan.ui.base.BaseLazyFragment;
import com.lantevan.ui.base.CommonRecyclerAdapter;
import com.lantevan.ui.base.RecyclerViewHolder;
import com.lantevan.ui.fragment.IRefreshFragment;
import com.lantevan.util.DensityUtils;
import com.lantevan.util.JsonUtil;
import com.lantevan.util.RequestUtils;
import com.lantevan.util.SPUtils;
import com.lantevan.util.Utils;
import com.lantevan.util.glide.GlideImageLogder;
import com.lantevan.view.OvalView;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.umeng.analytics.MobclickAgent;
import com.solmera.app.WXApplication;
import com.zh.networkframe.impl.RequestResultListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class HomeHotFragment extends BaseLazyFragment implements IRefreshFragment {
    private FragmentHomeHotBinding binds;
    private TkHotSearchAdapter hotSearchAdapter;
    private HomeMenuAdapter menuAdapter;
    private FloorAdapter floorAdapter;
    private TkHomeGoodsAdapter goodsAdapter1;
    private TkHomeGoodsAdapter goodsAdapter2;
    /**
     * Last home response; banner click and page-change listeners index into its banner list, so
     * they expect it to be loaded and to match the images given to the banner.
     */
    private HomeBean homeBean;
    private LimitPagerAdapter limitPagerAdapter;
    /**
     * Goods page last requested; reset to 1 on refresh and raised by one on each load more, before
     * the response arrives.
     */
    private int page = 1;
    /**
     * Callback from the latest refresh or loadMore, told when the goods request finishes; it stays
     * null until either is called, so the first load notifies no one.
     */
    private IRefreshFragment.Callback refreshCallback;
    /**
     * True for refresh, false for load more; read when the goods response arrives and when a
     * limit-time page fragment is created.
     */
    private boolean isRefresh = true;
    /**
     * Set while the scroll view is more than 200dp down, so banner page changes neither recolor
     * the oval nor post a color event.
     */
    private boolean isStop=false;

    /**
     * Raw body of the last limit-time response, compared with the next body to skip rebuilding
     * unchanged tabs.
     */
    private String tempLimitTime;
    private int viewWidth;
    /**
     * Index of the slot whose type is 2, used as the pager's starting page; it keeps its old value
     * if no slot in a new response has type 2.
     */
    private int currentPosition;//重新定位limittime fragment
    /**
     * Color of the current banner page, 0 until a page has a parseable color; it is posted again
     * when the scroll view comes back above 200dp.
     */
    int ovalBgColor=0;
    /**
     * Tabs in the same order as the pager pages; its size is the pager adapter's count.
     */
    private List<TimeView> timeViewList = new ArrayList<>();
    /**
     * Pager listener from the last rebuild, kept so that it can be removed before a new one is
     * added.
     */
    private ViewPager.OnPageChangeListener limitPageListener;

    /**
     * Wires every list, listener and the banner on the bound layout, then starts the loads; the
     * adapters are created first so the responses have somewhere to go.
     */
    @Override
    protected void initView(ViewDataBinding binding) {
        binds = (FragmentHomeHotBinding) binding;
        binds.banner.setImageLoader(new GlideImageLogder(20));
        // A banner click logs its position as an analytics event, then routes through Utils.push
        // with the clicked banner's target type and value.
        binds.banner.setOnBannerListener(position -> {
            Map<String, Object> map = new HashMap<>();
            map.put("1", String.valueOf(position));
            MobclickAgent.onEventObject(getActivity(), "Button-rollbanner", map);
            Utils.push(getActivity(), homeBean.getBanners().get(position).getTarget().getType(), homeBean.getBanners().get(position).getTarget().getValue());

        });
        binds.banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                if (!isStop){
                    try {
                        // A missing or unparseable color is logged, and ovalBgColor keeps the
                        // previous page's value, so the oval and the posted event reuse the old
                        // color.
                        ovalBgColor= Color.parseColor(homeBean.getBanners().get(position).getBackgroundColor());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    binds.ovalTop.setBgColor(ovalBgColor);
                    EventBus.getDefault().post(new MessageEvent("event_home_banner_coder",ovalBgColor));
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // View.setOnScrollChangeListener needs API 23, so older devices get no header color
        // switching.
        if (Build.VERSION.SDK_INT >= 23) {
            binds.scrollHomeInfo.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View view, int i, int i1, int i2, int i3) {
                    // Scrolled more than 200dp down, the header color event uses a fixed dark
                    // color and banner pages stop posting; back above that, the last banner color
                    // is posted again.
                    if (i1 > DensityUtils.dip2px(getActivity(), 200)) {
                        isStop=true;
                        EventBus.getDefault().post(new MessageEvent("event_home_banner_coder",getResources().getColor(R.color.color_black_2b2727)));
                    } else {
                        isStop=false;
                        EventBus.getDefault().post(new MessageEvent("event_home_banner_coder",ovalBgColor));
                    }
                }
            });
        }
        binds.tvTutorial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both tutorial views open the same web page in webviewActivity.
                Intent intent = new Intent(WXApplication.getAppContext(), webviewActivity.class);
                intent.putExtra("url", "http://static.shop-app.example/#/taoCourse");
                getActivity().startActivity(intent);

            }
        });
        binds.imgTutorial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WXApplication.getAppContext(), webviewActivity.class);
                intent.putExtra("url", "http://static.shop-app.example/#/taoCourse");
                getActivity().startActivity(intent);
            }
        });
        // The menu, floor and goods lists turn off their own vertical scrolling, so they lay out
        // in full inside the outer scroll view.
        binds.rvMenu.setLayoutManager(new GridLayoutManager(getContext(), 5) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        binds.rvMenu.setAdapter(menuAdapter = new HomeMenuAdapter(getContext()));
        //楼层
        binds.rvFloor.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        binds.rvFloor.setAdapter(floorAdapter = new FloorAdapter(getContext()));
        //商品1
        binds.rvGoods1.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        binds.rvGoods1.setAdapter(goodsAdapter1 = new TkHomeGoodsAdapter(getContext()));
        goodsAdapter1.setOnItemClickListener(new CommonRecyclerAdapter.OnNavItemTouchListener<TkHomeGoodsItem>() {
            @Override
            public void OnItemClick(RecyclerViewHolder recyclerViewHolder, int i, List<TkHomeGoodsItem> list) {
                // A click opens goods detail only when the stored Taobao auth flag is set;
                // otherwise the auth page is opened instead.
                if (!SPUtils.getInstance().getTaoBaoAuth()) {
                    TaoBaoNewAuthActivity.jumpToWebViewActivity(getActivity());
                } else {
                    Intent intent = new Intent(getContext(), TkGoodsDetailActivity.class);
                    intent.putExtra("taoId", list.get(i).getId());
                    startActivity(intent);
                }
            }

            @Override
            public void OnItemLongClick(RecyclerViewHolder recyclerViewHolder, int i, List<TkHomeGoodsItem> list) {

            }
        });
        //热搜
        binds.rvHotSearch.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // Four-column grid with 15dp spacing between cells.
        binds.rvHotSearch.addItemDecoration(new GridSpacingItemDecoration(4, DensityUtils.dp2px(getContext(), 15), true));
        binds.rvHotSearch.setAdapter(hotSearchAdapter = new TkHotSearchAdapter(getContext()));
        //商品2
        binds.rvGoods2.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        binds.rvGoods2.setAdapter(goodsAdapter2 = new TkHomeGoodsAdapter(getContext()));
        goodsAdapter2.setOnItemClickListener(new CommonRecyclerAdapter.OnNavItemTouchListener<TkHomeGoodsItem>() {
            @Override
            public void OnItemClick(RecyclerViewHolder recyclerViewHolder, int i, List<TkHomeGoodsItem> list) {
                if (!SPUtils.getInstance().getTaoBaoAuth()) {
                    TaoBaoNewAuthActivity.jumpToWebViewActivity(getActivity());
                } else {
                    Intent intent = new Intent(getContext(), TkGoodsDetailActivity.class);
                    intent.putExtra("taoId", list.get(i).getId());
                    startActivity(intent);
                }
            }

            @Override
            public void OnItemLongClick(RecyclerViewHolder recyclerViewHolder, int i, List<TkHomeGoodsItem> list) {

            }
        });
        // These requests run independently and may answer in any order; each response fills only
        // its own views.
        loadGoods();
        loadHotWord();
        loadHomeData();
        viewWidth = DensityUtils.getScreenWidth(getActivity()) - (DensityUtils.dip2px(getActivity(), 15) * 2);
        loadLimitTime();
    }

    /**
     * Fetches the sale slots and rebuilds the tabs and pager only when the body differs from the
     * last one; each slot becomes one TimeView and one pager page.
     */
    private void loadLimitTime() {
        //限时抢购
        String url = "https://api-prod.shop-app.example/api/v1/android/TK/timeLimitedSeckill";
        HashMap<String, Object> limitTimeMap = new HashMap<String, Object>();
        RequestUtils.getInstance().getDataPath(url, limitTimeMap, 0, false, false, new RequestResultListener() {
            @Override
            public void success(String url, String response) {
                super.success(url, response);
                // An identical body returns before anything is rebuilt, so a refresh keeps the
                // current tabs and page.
                if (!TextUtils.isEmpty(tempLimitTime) &&tempLimitTime.compareTo(response) == 0) {//显示的时候数据没变化
                    return;
                }
                tempLimitTime = response;
                List<LimitTimeInfoBean> limitList = FastJsonUtil.toList(response, LimitTimeInfoBean.class);
                limitPagerAdapter = new LimitPagerAdapter(getChildFragmentManager(), limitList);
                // A null or empty list returns here, leaving the tabs and pager from the previous
                // response on screen.
                if (limitList == null || limitList.size() == 0) {
                    return;
                }
                // Clearing here keeps linTitle and timeViewList from holding tabs of the previous
                // response next to the new ones.
                binds.linTitle.removeAllViews();
                timeViewList.clear();
                limitPagerAdapter.notifyDataSetChanged();
                for (int index = 0; index < limitList.size(); index++) {
                    TimeView timeView = new TimeView(getActivity(), 0);
                    timeView.setTimeText(limitList.get(index).getTime(), limitList.get(index).getTypeDesc());
                    timeView.setWidths(binds.hs, 3);
                    if (limitList.get(index).getType() == 2) {
                        currentPosition = index;
                        timeView.setItemChecked(true);
                    } else {
                        timeView.setItemChecked(false);
                    }
                    // The view id is the slot index, and the click listener below uses it as the
                    // pager page to show.
                    timeView.setId(index);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(binds.linTitle.getLayoutParams());
                    // Tab width is the screen width minus 30dp of margin and 146dp, divided by 3;
                    // for a 1080px screen at density 3 that is (1080 − 90 − 438) / 3 = 184.
                    layoutParams.width = ((DensityUtils.getScreenWidth(getActivity()) - (DensityUtils.dip2px(getActivity(), 15) * 2)) - DensityUtils.dp2px(getActivity(), 146)) / 3;
                    binds.linTitle.addView(timeView, layoutParams);
                timeViewList.add(timeView);
                    timeView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int id = v.getId();
                            binds.vpLimitTime.setCurrentItem(id);
                        }
                    });
                }
                // The adapter is set only after the tabs are added, because getCount reads
                // timeViewList.size().
                binds.vpLimitTime.setAdapter(limitPagerAdapter);
                binds.vpLimitTime.setCurrentItem(currentPosition);
                // The listener of the previous rebuild is removed before a new one is added.
                if (limitPageListener != null) {
                    binds.vpLimitTime.removeOnPageChangeListener(limitPageListener);
                }
                limitPageListener = new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        for (int index = 0; index < timeViewList.size(); index++) {
                            if (position == index) {
                                timeViewList.get(index).setItemChecked(true);
                            } else {
                                timeViewList.get(index).setItemChecked(false);
                            }
                        }
                        // The offset is the selected tab's width times its index.
                        // For example, a width of 184 at position 2 gives scrollTo(368, 0).
                        int scrollX = timeViewList.get(position).getWidth();
                        binds.hs.scrollTo(scrollX * position, 0);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                };
                binds.vpLimitTime.addOnPageChangeListener(limitPageListener);
                // Keeps every page alive offscreen, one per tab.
                binds.vpLimitTime.setOffscreenPageLimit(timeViewList.size());
            }
        });


    }


    //商品推荐
    private void loadGoods() {
        HashMap<String, Object> map = new HashMap<>();
        // Refresh requests page 1; load more requests the next page. For example, after a refresh
        // and two load mores, page is 3.
        page = isRefresh ? 1 : page + 1;
        map.put("page", page);
        map.put("page_size", 10);
        String url = "https://api-prod.shop-app.example/api/v1/android/TK/getQuanZhanLingQuan";
        RequestUtils.getInstance().getDataPath(url, map, 0, false, true, new RequestResultListener() {
            @Override
            public void success(String url, String response) {
                super.success(url, response);
                Type type = new TypeToken<List<TkHomeGoodsItem>>() {
                }.getType();
                // Gson reads the body as a JSON array of goods items.
                List<TkHomeGoodsItem> list = JsonUtil.gson.fromJson(response, type);
                if (isRefresh) {
                    goodsAdapter1.getList().clear();
                    // On refresh the first page is split: items 0–1 go to goodsAdapter1 and items
                    // 2–9 to goodsAdapter2. A shorter list fills only as many items as it has.
                    goodsAdapter1.getList().addAll(list.subList(0, Math.min(2, list.size())));

                    goodsAdapter2.getList().clear();
                    goodsAdapter2.getList().addAll(list.subList(Math.min(2, list.size()), Math.min(10, list.size())));

                    goodsAdapter1.notifyDataSetChanged();
                    if (refreshCallback != null) {
                        refreshCallback.onRefreshDone();
                    }
                } else {
                    // Load more appends the whole page to goodsAdapter2, and goodsAdapter1 keeps
                    // its two items.
                    goodsAdapter2.getList().addAll(list);
                    if (refreshCallback != null) {
                        refreshCallback.onLoadMoreDone();
                    }
                }
                // goodsAdapter2 is redrawn in both branches.
                goodsAdapter2.notifyDataSetChanged();
            }
        });
    }

    /**
     * One response feeds the banner, menu and floors; homeBean is assigned before the banner is
     * filled, so banner callbacks read the new data.
     */
    private void loadHomeData() {
        String url = "https://api-prod.shop-app.example/api/v1/android/Home";
        HashMap<String, Object> map = new HashMap<>();
        RequestUtils.getInstance().getDataPath(url, map, 1, false, true, new RequestResultListener() {
            @Override
            public void success(String url, String response) {
                super.success(url, response);
                homeBean = JsonUtil.gson.fromJson(response, HomeBean.class);

                inflateBanner();
                inflateMenu();
                inflateFloor();
            }
        });
    }

    //热词
    private void loadHotWord() {
        String defUrl = "https://api-prod.shop-app.example/api/v1/android/TK/getDaJiaDouZaiSou";
        HashMap<String, Object> stringObjectMap = new HashMap<String, Object>();
        RequestUtils.getInstance().getDataPath(defUrl, stringObjectMap, 0, false, true, new RequestResultListener() {
            @Override
            public void success(String url, String response) {
                super.success(url, response);
                Type type = new TypeToken<List<TkHomeHotWord>>() {
                }.getType();
                List<TkHomeHotWord> list = JsonUtil.gson.fromJson(response, type);
                hotSearchAdapter.getList().clear();
                // At most eight words are shown; for example, 12 words leave the first 8, and
                // fewer are shown as they are.
                if (list.size() > 8) {
                    hotSearchAdapter.getList().addAll(list.subList(0, 8));
                } else {
                    hotSearchAdapter.getList().addAll(list);
                }
                hotSearchAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Collects one image per banner in server order, so banner position i maps to
     * homeBean.getBanners().get(i).
     */
    private void inflateBanner() {
        List<String> images = new ArrayList<>();
        for (BannersBean bannersBean : homeBean.getBanners()) {
            images.add(bannersBean.getImage());
        }
        binds.banner.setImages(images);
        binds.banner.start();
    }

    private void inflateMenu() {
        menuAdapter.replaceList(homeBean.getIcons());
    }

    private void inflateFloor() {
        floorAdapter.replaceList(homeBean.getCompaignAreaV1().getFloorDTOS());
    }

    /**
     * Parses a color string and applies it to the oval; a parse failure is logged and leaves the
     * oval unchanged.
     */
    private void setTopColor(OvalView ovalView, String strColor) {
        try {
            int color = Color.parseColor(strColor);
            ovalView.setBgColor(color);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_home_hot;
    }

    /**
     * Marks the next goods response as a refresh and reloads limit-time, goods and hot words; the
     * home data is not reloaded.
     */
    @Override
    public void refresh(IRefreshFragment.Callback callback) {
        isRefresh = true;
        refreshCallback = callback;
        loadLimitTime();
        loadGoods();
        loadHotWord();
    }

    @Override
    public void loadMore(IRefreshFragment.Callback callback) {
        isRefresh = false;
        refreshCallback = callback;
        loadGoods();
    }

    /**
     * Serves one LimitTimeHotFragment per sale slot, built from that slot's goods and the
     * isRefresh value current when the page is created.
     */
    private class LimitPagerAdapter extends FragmentStatePagerAdapter {
        private List<LimitTimeInfoBean> limitTimeHomeBeans;
        public LimitPagerAdapter(FragmentManager fm, List<LimitTimeInfoBean> limitTimeHomeBeans) {
            super(fm);
            this.limitTimeHomeBeans = limitTimeHomeBeans;
        }

        @Override
        public Fragment getItem(int position) {
            return LimitTimeHotFragment.getInstance(limitTimeHomeBeans.get(position).getSeckillGoodsList(), isRefresh);
        }

        @Override
        public int getCount() {
            // The count comes from timeViewList, not from the bean list, so the pager only pages
            // over tabs that have been added.
            return timeViewList != null ? timeViewList.size() : 0;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager drop and recreate every page on notifyDataSetChanged,
            // so new slot data replaces the old fragments.
            return POSITION_NONE;
        }
    }
}
