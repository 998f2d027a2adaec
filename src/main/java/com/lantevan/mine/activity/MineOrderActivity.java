/*
 * Hosts three order pages in a ViewPager under a sliding tab bar, one MineOrderFragment per title.
 * initData builds the pager adapter around fragmentList and the titles array and fills the list.
 * It then attaches the adapter and binds the tabs to the pager.
 */
package com.lantevan.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.lantevan.base.BaseNActivity;
import com.lantevan.hjshop.R;
import com.lantevan.mine.fragment.MineOrderFragment;
import com.lantevan.util.SlidePageFragmentAdapter;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

/**
 * 用户的订单管理
 */
public class MineOrderActivity extends BaseNActivity {

    public static void jumpToMineOrderActivity(Activity activity) {
        Intent intent = new Intent(activity, MineOrderActivity.class);
        activity.startActivity(intent);
    }

    private SlidingTabLayout slide_mine_order;//tab布局
    private ViewPager vp_mine_order;
    /**
     * The array length sets the number of pages, and each index is passed to
     * MineOrderFragment.getInstance in this order.
     */
    private String[] titles = {"淘宝订单", "京东订单", "其他订单"};
    private SlidePageFragmentAdapter slidePageFragmentAdapter;
    ArrayList<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_order);
        setWindowStyle(1);
        initHeadLeftAndTitle("我的订单");
        initView();
        initData();
    }

    @Override
    public void onWidgetClick(View v) {

    }

    private void initView() {
        slide_mine_order = findViewById(R.id.slide_mine_order);
        vp_mine_order = findViewById(R.id.vp_mine_order);
    }

    private void initData() {
        slidePageFragmentAdapter = new SlidePageFragmentAdapter(getSupportFragmentManager(), fragmentList, titles);
        //初始化碎片
        for (int i = 0; i < titles.length; i++) {
            // The list is filled before setAdapter, which is when the pager first asks its adapter
            // for pages.
            fragmentList.add(MineOrderFragment.getInstance(i));
        }
        vp_mine_order.setAdapter(slidePageFragmentAdapter);
        // Binding after setAdapter lets the tab bar take its tabs from the pages the pager now
        // has.
        slide_mine_order.setViewPager(vp_mine_order);
        vp_mine_order.setCurrentItem(0);
        // A limit of 3 covers both other pages from any position, so all three fragments stay
        // loaded while the user switches tabs.
        vp_mine_order.setOffscreenPageLimit(3);
    }
}
