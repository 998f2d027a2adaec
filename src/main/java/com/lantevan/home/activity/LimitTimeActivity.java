/*
 * Shows time slots as a row of tabs above a ViewPager with one goods fragment per slot. The first
 * list arrives in the launching intent, and detailInfo can replace it with a server copy and
 * rebuild everything. Tabs and pages are linked by index: a tab's view id is its index, a tab
 * click selects that page, and a page change re-checks the tabs and scrolls the strip.
 * pagerGeneration feeds the adapter's item ids, so a rebuild gets new fragments instead of the
 * ones made for the previous data.
 */
package com.lantevan.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lantevan.base.BaseNActivity;
import com.lantevan.base.util.FastJsonUtil;
import com.lantevan.hjshop.R;
import com.lantevan.home.bean.LimitTimeInfoBean;
import com.lantevan.home.fragment.LimitTimeGoodsInfoFragment;
import com.lantevan.home.widget.TimeView;
import com.lantevan.util.DensityUtils;
import com.lantevan.util.RequestUtils;
import com.zh.networkframe.impl.RequestResultListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * <p>功能描述:限时秒杀</p>
 */

public class LimitTimeActivity extends BaseNActivity {
    private HorizontalScrollView hs_limit;
    private LinearLayout lin_limit_goods;
    private ViewPager vp_data_info;
    /**
     * Holds tabs in the same order as limitTimeInfoBeans. onPageSelected depends on a tab's index
     * equaling its page index.
     */
    private List<TimeView> timeViewList = new ArrayList<>();
    private ImageView iv_black_gold_back_limit;
    private List<LimitTimeInfoBean> limitTimeInfoBeans;
    /**
     * Index of the last slot whose type is 2. If no slot has type 2, it keeps its previous value,
     * 0 at first.
     */
    private int currentPosition;
    /**
     * Incremented on each refresh rebuild and read once by every new pager adapter to build its
     * item ids.
     */
    private int pagerGeneration;

    /**
     * The list is cast to Serializable, so the caller must pass a serializable List implementation
     * such as ArrayList, or the cast throws ClassCastException.
     */
    public static void jumpToLimitTimeActivity(Activity context, List<LimitTimeInfoBean> limitTimeInfos) {
        Intent intent = new Intent(context, LimitTimeActivity.class);
        intent.putExtra("limitTime", (Serializable) limitTimeInfos);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_limit_time);
        setWindowStyle(6);
        initView();
        requestLimitData();
    }

    @Override
    public void onWidgetClick(View view) {

    }

    private void initView() {
        hs_limit = (HorizontalScrollView) findViewById(R.id.hs_limit);
        lin_limit_goods = (LinearLayout) findViewById(R.id.lin_limit_goods);
        vp_data_info = (ViewPager) findViewById(R.id.vp_data_info);
        iv_black_gold_back_limit = (ImageView) findViewById(R.id.iv_black_gold_back_limit);
        iv_black_gold_back_limit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void requestLimitData() {
        limitTimeInfoBeans = (List<LimitTimeInfoBean>) getIntent().getSerializableExtra("limitTime");
        initDataPre(limitTimeInfoBeans, false);
    }

    private void initDataPre(List<LimitTimeInfoBean> limitTimeInfoBeans, boolean isRefresh) {
        // The generation is bumped before the new adapter is created, because each adapter reads
        // pagerGeneration only when it is constructed.
        if (isRefresh) {
            pagerGeneration++;
            lin_limit_goods.removeAllViews();
            if (timeViewList != null) {
                timeViewList.clear();
            }
        }
        for (int i = 0; i < limitTimeInfoBeans.size(); i++) {
            TimeView timeView = new TimeView(this, 1);
            timeView.setTimeText(limitTimeInfoBeans.get(i).getTime(), limitTimeInfoBeans.get(i).getTypeDesc());
            // Type 2 marks the preselected slot. If several slots have it, the last one wins.
            if (limitTimeInfoBeans.get(i).getType() == 2) {
                timeView.setItemGoodsInfoChecked(true);
                currentPosition = i;
            } else {
                timeView.setItemGoodsInfoChecked(false);
            }
            // The view id doubles as the page index read back by the click listener.
            timeView.setId(i);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(lin_limit_goods.getLayoutParams());//基于当前的布局参数创建一个
            // Slots share the screen width equally. For example, a 1080 px screen with 4 slots
            // gives 270 px per tab.
            layoutParams.width = DensityUtils.getScreenWidth(this) / limitTimeInfoBeans.size();//为这个重新的布局参数设置属性
            layoutParams.gravity = Gravity.CENTER;
            lin_limit_goods.addView(timeView, layoutParams);
            timeViewList.add(timeView);
            timeView.setOnClickListener(new View.OnClickListener() {//点击viewpager切换对应页面
                @Override
                public void onClick(View v) {
                    int id = v.getId();
                    vp_data_info.setCurrentItem(id);
                }
            });
        }

        // A new adapter is built on every call, so it picks up the current list and generation.
        vp_data_info.setAdapter(new limitTimePagerAdapter(getSupportFragmentManager()));

        vp_data_info.setCurrentItem(currentPosition);
        // Old listeners are cleared so repeated rebuilds do not stack duplicate page-change
        // handlers.
        vp_data_info.clearOnPageChangeListeners();
        vp_data_info.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < timeViewList.size(); i++) {
                    if (position == i) {
                        timeViewList.get(i).setItemGoodsInfoChecked(true);
                    } else {
                        timeViewList.get(i).setItemGoodsInfoChecked(false);
                    }
                }
                // This assumes all tabs have equal width. With 270 px tabs, page 2 scrolls the
                // strip to x = 540.
                int width = timeViewList.get(position).getWidth();
                hs_limit.scrollTo(width * position, 0);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Keeps every slot's fragment alive, so switching tabs does not recreate pages.
        vp_data_info.setOffscreenPageLimit(timeViewList.size());
    }


    public void detailInfo() {
        RequestUtils.getInstance().getDataPath("https://api.store.example/api/v1/android/TK/timeLimitedSeckill"
                + "/goodsList", new HashMap<String, Object>(), 0, false, false,
                new RequestResultListener() {
            @Override
            public void success(String code, String result) {
                super.success(code, result);
                List<LimitTimeInfoBean> limitTimeInfoBeans = FastJsonUtil.toList(result, LimitTimeInfoBean.class);
                if (limitTimeInfoBeans == null ||
                        limitTimeInfoBeans.size() == 0) {
                    return;
                }
                LimitTimeActivity.this.limitTimeInfoBeans = limitTimeInfoBeans;
                initDataPre(limitTimeInfoBeans, true);
            }
        });
    }

    /**
     * limitTime viewpager适配器
     */
    class limitTimePagerAdapter extends FragmentPagerAdapter {
        /**
         * Puts the generation in the upper 32 bits and the position in the lower 32. Generation 1
         * and position 2 give 4294967298. FragmentPagerAdapter tags fragments by item id, so new
         * ids after a refresh make it create fresh fragments.
         */
        private final long idBase = ((long) pagerGeneration) << 32;

        public limitTimePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public long getItemId(int position) {
            return idBase + position;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns null when no list is held. getCount is then 0, so no page is requested.
            if (limitTimeInfoBeans == null) {
                return null;
            }
            return LimitTimeGoodsInfoFragment.getInstance(limitTimeInfoBeans.get(position).getSeckillGoodsList());
        }

        @Override
        public int getCount() {
            return (limitTimeInfoBeans != null)? limitTimeInfoBeans.size() : 0;
        }
    }
}
