/*
 * Hosts a two-tab pager whose first page is a CircleFragment and whose second is an HJWebFragment,
 * with a SlidingTabLayout showing the entries of titles. init sizes a spacer view to the status
 * bar height and then builds the pages. lazyLoad and onWidgetClick do nothing.
 */
package com.lantevan.material.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.lantevan.base.BaseNLazyFragment;
import com.lantevan.fragment.HJWebFragment;
import com.lantevan.hjshop.R;
import com.lantevan.util.HjScreenUtil;
import com.lantevan.util.SlidePageFragmentAdapter;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

public class MaterialCircleFragment extends BaseNLazyFragment {
    private View view_bar_replace;
    private SlidingTabLayout slide_material_circle;
    private ViewPager vp_material_circle;
    private SlidePageFragmentAdapter slidePageFragmentAdapter;
    private String[] titles = {"每日精选", "黑金学院"};
    ArrayList<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected int setContentView() {
        setStatusBarFontIconDark(false);
        return R.layout.fragment_material_circle;
    }


    @Override
    protected void init() {
        view_bar_replace = rootView.findViewById(R.id.view_bar_replace);
        slide_material_circle = (SlidingTabLayout) rootView.findViewById(R.id.slide_material_circle);
        vp_material_circle = (ViewPager) rootView.findViewById(R.id.vp_material_circle);
        ViewGroup.LayoutParams layoutParams = view_bar_replace.getLayoutParams();
        // view_bar_replace gets exactly the status bar height reported by HjScreenUtil.
        layoutParams.height = HjScreenUtil.getStatusBarHeight();
        view_bar_replace.setLayoutParams(layoutParams);
        initData();
    }

    private void initData() {
        // fragmentList is still empty when handed to the adapter; it gets both pages before
        // setAdapter runs. The first page receives titles[0] and a fansOrderState of "0".
        slidePageFragmentAdapter = new SlidePageFragmentAdapter(getChildFragmentManager(), fragmentList, titles);
        fragmentList.add(CircleFragment.getInstance(titles[0], "0"));
        fragmentList.add(new HJWebFragment());

        vp_material_circle.setAdapter(slidePageFragmentAdapter);
        slide_material_circle.setViewPager(vp_material_circle);
        vp_material_circle.setCurrentItem(0);
        // A limit of 2 exceeds the one other page, so both pages stay created while the user
        // switches tabs.
        vp_material_circle.setOffscreenPageLimit(2);
    }


    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onWidgetClick(View view) {

    }
}
