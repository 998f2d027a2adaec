/*
 * Hosts a tabbed order screen: a ViewPager of MineOrderInfoFragment pages bound to a
 * SlidingTabLayout strip. The channel number goes into the arguments Bundle in getInstance and is
 * read back in init. initData then uses it to pick the tab set: channel 2 gets the six mineTitles,
 * and any other value gets the four titles. Each tab index is passed to its page as the type, so
 * tab order must match the status numbering the pages send. initData runs from lazyLoad, after
 * init has found the views.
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

/**
 * 我的订单列表主界面
 */

public class MineOrderFragment extends BaseNLazyFragment {
    /**
     * 界面要显示的内容以及title
     */
    private String[] titles = {"全部", "未结算", "已结算", "已取消",};
    /**
     * Used only when chooseChannel is 2; its length sets how many pages are built.
     */
    private String[] mineTitles = {"所有订单", "待付款", "待发货", "待收获", "待评价", "已完成"};
    /**
     * 切换的页面list
     */
    ArrayList<Fragment> fragmentList = new ArrayList<>();
    private SlidingTabLayout slide_mine_order;
    private ViewPager vp_mine_order;
    /**
     * 渠道区分
     */
    private int chooseChannel;
    private SlidePageFragmentAdapter slidePageFragmentAdapter;

    @Override
    protected int setContentView() {
        return R.layout.fragment_mine_order;
    }

    @Override
    protected void init() {
        slide_mine_order = rootView.findViewById(R.id.slide_mine_order);
        vp_mine_order = rootView.findViewById(R.id.vp_mine_order);
        // Arguments are set by getInstance; a missing key reads as 0, which falls into the
        // four-tab branch.
        chooseChannel = getArguments().getInt("chooseChannel");
    }

    /**
     * Stores the channel in the arguments Bundle, rather than in a constructor, so the value
     * survives fragment recreation.
     */
    public static MineOrderFragment getInstance(int chooseChannel) {
        Bundle bundle = new Bundle();
        bundle.putInt("chooseChannel", chooseChannel);
        MineOrderFragment mineOrderFragment = new MineOrderFragment();
        mineOrderFragment.setArguments(bundle);
        return mineOrderFragment;
    }

    @Override
    protected void lazyLoad() {
        initData();
    }

    private void initData() {
        // Example: channel 2 builds six pages with types 0 to 5, while channel 1 builds four pages
        // with types 0 to 3.
        if (chooseChannel == 2) {
            slidePageFragmentAdapter = new SlidePageFragmentAdapter(getChildFragmentManager(), fragmentList, mineTitles);
            for (int i = 0; i < mineTitles.length; i++) {
                fragmentList.add(MineOrderInfoFragment.getInstance(chooseChannel, i));
            }
            vp_mine_order.setAdapter(slidePageFragmentAdapter);
            //绑定顶部tab条
            slide_mine_order.setViewPager(vp_mine_order);
            //设置默认显示的位置
            vp_mine_order.setCurrentItem(0);
            // The offscreen limit equals the page count, so every page stays attached instead of
            // being destroyed when swiped away.
            vp_mine_order.setOffscreenPageLimit(mineTitles.length);
        } else {
            slidePageFragmentAdapter = new SlidePageFragmentAdapter(getChildFragmentManager(), fragmentList, titles);
            for (int i = 0; i < titles.length; i++) {
                fragmentList.add(MineOrderInfoFragment.getInstance(chooseChannel, i));
            }
            vp_mine_order.setAdapter(slidePageFragmentAdapter);
            //绑定顶部tab条
            slide_mine_order.setViewPager(vp_mine_order);
            //设置默认显示的位置
            vp_mine_order.setCurrentItem(0);
            vp_mine_order.setOffscreenPageLimit(titles.length);
        }
    }

    @Override
    public void onWidgetClick(View v) {

    }
}
