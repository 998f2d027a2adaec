/*
 * Container fragment that shows four order-status tabs for one order channel, with a
 * FansOrderStateFragment on each page. getInstance stores the channel under "fansOrderState". init
 * reads it and finds the tab layout and pager, and lazyLoad then builds the titles, the child
 * fragments and the adapter. Each child receives its tab index, 0 to 3, as its status value, so
 * the tab order decides which status each page requests.
 */
package com.lantevan.mine.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.lantevan.base.BaseNLazyFragment;
import com.lantevan.hjshop.R;
import com.lantevan.util.SlidePageFragmentAdapter;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

public class FansOrderFragment extends BaseNLazyFragment {

    private SlidingTabLayout slide_fans_order_state;
    private ViewPager vp_fans_order_state;
    private String title;
    private String fansOrderState;
    private SlidePageFragmentAdapter slidePageFragmentAdapter;
    ArrayList<Fragment> fragmentList = new ArrayList<>();

    public static FansOrderFragment getInstance(String title, String orderChannelType) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("fansOrderState", orderChannelType);
        FansOrderFragment fragment = new FansOrderFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    protected int setContentView() {
        return R.layout.fragment_fans_order;
    }
    @Override
    protected void init() {
        title = getArguments().getString("title");
        fansOrderState = getArguments().getString("fansOrderState");
        slide_fans_order_state = rootView.findViewById(R.id.slide_fans_order_state);
        vp_fans_order_state = rootView.findViewById(R.id.vp_fans_order_state);
    }

    @Override
    protected void lazyLoad() {
        initData();
    }

    @Override
    public void onWidgetClick(View v) {

    }
    private void initData() {

        String[] titles;
        // For channel "3" the last two titles trade places, but statuses are still assigned by
        // position. For example, 已取消 gets status "2" here and status "3" for the other channels.
        if (fansOrderState.equals("3")) {
            titles = new String[]{"全部","未结算","已取消","已结算"};
        } else {
            titles = new String[]{"全部","未结算","已结算","已取消"};
        }
        slidePageFragmentAdapter = new SlidePageFragmentAdapter(getChildFragmentManager(),fragmentList,titles);
        for (int i = 0; i < titles.length; i++) {
            fragmentList.add(FansOrderStateFragment.getInstance(titles[i], fansOrderState, String.valueOf(i) + ""));
        }
        vp_fans_order_state.setAdapter(slidePageFragmentAdapter);
        slide_fans_order_state.setViewPager(vp_fans_order_state);
        vp_fans_order_state.setCurrentItem(0);//设置当前显示标签页为第一页
        // A limit of 4 covers all four tabs. Once created, every page is kept instead of being
        // destroyed when swiped away.
        vp_fans_order_state.setOffscreenPageLimit(4);

    }
}
