/*
 * Shows the user's fans in four swipeable FansFragment pages, each told its own index through
 * setTypeList, under a row of four tabs. Tab taps and page swipes both go through clearVw, which
 * greys every label, hides every underline, then highlights one tab and moves the pager to its
 * index. setVPItem skips the move when the pager is already on that index. The page order is not
 * the order in which the tab listeners are registered: page 1 is ll_unfinished, page 2 is
 * ll_cancel and page 3 is ll_finish.
 */
package com.lantevan.ui;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.lantevan.adapter.home.BaseFragmentAdapter;
import com.lantevan.hjshop.R;
import com.lantevan.hjshop.databinding.ActivityFansBinding;
import com.lantevan.ui.base.BaseAc;
import com.lantevan.ui.fragment.FansFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的粉丝
 */

public class FansListAc extends BaseAc {

    private ActivityFansBinding binds;
    private Context context;
    /**
     * The index is both the pager position and the value passed to setTypeList, so page i holds
     * the fragment of type i, for i from 0 to 3.
     */
    private List<Fragment> fragmentList = new ArrayList();
    private BaseFragmentAdapter vpAdapter;

    /**
     * 初始化控件
     */
    @Override
    public void initView() {

        binds = DataBindingUtil.setContentView(this, R.layout.activity_fans);
        // clearVw needs context for its colour lookups, so it is assigned before the call below.
        context = this;

        binds.actionbar.center.setText("我的粉丝");
        // The action-bar divider is set to GONE, not INVISIBLE, so it takes no space in the
        // layout.
        binds.actionbar.vwLine.setVisibility(View.GONE);

        // Starts with the first tab highlighted and the pager asked for page 0.
        clearVw(binds.llAll);

    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        for (int i = 0; i < 4; i++) {
            fragmentList.add(new FansFragment());
            ((FansFragment) fragmentList.get(i)).setTypeList(i);
        }
        vpAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragmentList);

        binds.vpOrder.setAdapter(vpAdapter);

    }

    /**
     * 监听
     */
    @Override
    public void initListener() {

        binds.llAll.setOnClickListener(this);
        binds.llFinish.setOnClickListener(this);
        binds.llCancel.setOnClickListener(this);
        binds.llUnfinished.setOnClickListener(this);
        binds.actionbar.back.setOnClickListener(this);

        binds.vpOrder.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // This mapping must match clearVw's: position 1 is ll_unfinished and position 3 is
                // ll_finish. Positions above 3 change nothing.
                switch (position) {
                    case 0:
                        clearVw(binds.llAll);
                        break;
                    case 1:
                        clearVw(binds.llUnfinished);
                        break;
                    case 2:
                        clearVw(binds.llCancel);
                        break;
                    case 3:
                        clearVw(binds.llFinish);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ll_all:
            case R.id.ll_finish:
            case R.id.ll_cancel:
            case R.id.ll_unfinished:
                // clearVw switches on the same four ids, so the tapped view itself picks the tab.
                clearVw(v);
                break;
        }
    }

    /**
     * Resets all four tabs before highlighting, so at most one is red. An unknown id leaves them
     * all grey and the pager where it is.
     */
    private void clearVw(View vw) {
        binds.tvAll.setTextColor(ContextCompat.getColor(context, R.color.textDartGray));
        binds.tvUnfinished.setTextColor(ContextCompat.getColor(context, R.color.textDartGray));
        binds.tvCancel.setTextColor(ContextCompat.getColor(context, R.color.textDartGray));
        binds.tvFinish.setTextColor(ContextCompat.getColor(context, R.color.textDartGray));
        binds.vwAll.setVisibility(View.INVISIBLE);
        binds.vwUnfinished.setVisibility(View.INVISIBLE);
        binds.vwCancel.setVisibility(View.INVISIBLE);
        binds.vwFinish.setVisibility(View.INVISIBLE);
        switch (vw.getId()) {
            case R.id.ll_all:
                binds.tvAll.setTextColor(ContextCompat.getColor(context, R.color.red_d63f3f));
                binds.vwAll.setVisibility(View.VISIBLE);
                setVPItem(0);
                break;
            case R.id.ll_unfinished:
                binds.tvUnfinished.setTextColor(ContextCompat.getColor(context, R.color.red_d63f3f));
                binds.vwUnfinished.setVisibility(View.VISIBLE);
                setVPItem(1);
                break;
            case R.id.ll_cancel:
                binds.tvCancel.setTextColor(ContextCompat.getColor(context, R.color.red_d63f3f));
                binds.vwCancel.setVisibility(View.VISIBLE);
                setVPItem(2);
                break;
            case R.id.ll_finish:
                binds.tvFinish.setTextColor(ContextCompat.getColor(context, R.color.red_d63f3f));
                binds.vwFinish.setVisibility(View.VISIBLE);
                setVPItem(3);
                break;
        }
    }

    private void setVPItem(int i) {
        // Avoids setting the page again when a swipe has already moved the pager to i and then
        // reached this method through onPageSelected.
        if (binds.vpOrder.getCurrentItem() != i) {
            binds.vpOrder.setCurrentItem(i);
        }
    }
}
