/*
 * Shows the user's coupons in three swipeable CouponFragment pages, each given its own set of type
 * codes, under a row of three tabs. Tab taps and page swipes both go through clearVw, which greys
 * every label, hides every underline, then highlights one tab and moves the pager to that tab's
 * index. setVPItem skips the move when the pager is already there, so a swipe that reaches clearVw
 * through onPageSelected does not set the page a second time.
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
import com.lantevan.hjshop.databinding.ActivityCouponBinding;
import com.lantevan.ui.base.BaseAc;
import com.lantevan.ui.fragment.CouponFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券
 */

public class CouponListAc extends BaseAc {

    private ActivityCouponBinding binds;
    private Context context;
    /**
     * The list index is the pager position: 0, 1 and 2 match the ll_unused, ll_used and
     * ll_past_due tabs in clearVw and onPageSelected.
     */
    private List<Fragment> fragmentList = new ArrayList();
    private BaseFragmentAdapter vpAdapter;

    /**
     * 初始化控件
     */
    @Override
    public void initView() {

        binds = DataBindingUtil.setContentView(this, R.layout.activity_coupon);
        // clearVw reads context for its colour lookups, so it must be assigned before the call
        // below.
        context = this;

        binds.actionbar.center.setText("我的优惠券");
        binds.actionbar.vwLine.setVisibility(View.VISIBLE);

        // Starts with the first tab highlighted and the pager asked for page 0.
        clearVw(binds.llUnused);

    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        for (int i = 0; i < 3; i++) {
            fragmentList.add(new CouponFragment());
        }
        ((CouponFragment) fragmentList.get(0)).setTypeList(new int[]{1});
        ((CouponFragment) fragmentList.get(1)).setTypeList(new int[]{2,3});
        ((CouponFragment) fragmentList.get(2)).setTypeList(new int[]{4});

        vpAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragmentList);

        binds.vpOrder.setAdapter(vpAdapter);

    }

    /**
     * 监听
     */
    @Override
    public void initListener() {

        binds.llUnused.setOnClickListener(this);
        binds.llUsed.setOnClickListener(this);
        binds.llPastDue.setOnClickListener(this);
        binds.actionbar.back.setOnClickListener(this);

        binds.vpOrder.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions outside 0–2 match no case and leave the tabs as they are.
                switch (position) {
                    case 0:
                        clearVw(binds.llUnused);
                        break;
                    case 1:
                        clearVw(binds.llUsed);
                        break;
                    case 2:
                        clearVw(binds.llPastDue);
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
            case R.id.ll_unused:
            case R.id.ll_used:
            case R.id.ll_past_due:
                // Passing the tapped view itself works because clearVw switches on the same three
                // ids.
                clearVw(v);
                break;
        }
    }

    /**
     * Resets all three tabs before highlighting, so at most one is red. An id matching no case
     * leaves all three grey and the pager where it is.
     */
    private void clearVw(View vw) {
        binds.tvUnused.setTextColor(ContextCompat.getColor(context, R.color.textDartGray));
        binds.tvUsed.setTextColor(ContextCompat.getColor(context, R.color.textDartGray));
        binds.tvPastDue.setTextColor(ContextCompat.getColor(context, R.color.textDartGray));
        binds.vwUnused.setVisibility(View.INVISIBLE);
        binds.vwUsed.setVisibility(View.INVISIBLE);
        binds.vwPastDue.setVisibility(View.INVISIBLE);
        switch (vw.getId()) {
            case R.id.ll_unused:
                binds.tvUnused.setTextColor(ContextCompat.getColor(context, R.color.red_d63f3f));
                binds.vwUnused.setVisibility(View.VISIBLE);
                setVPItem(0);
                break;
            case R.id.ll_used:
                binds.tvUsed.setTextColor(ContextCompat.getColor(context, R.color.red_d63f3f));
                binds.vwUsed.setVisibility(View.VISIBLE);
                setVPItem(1);
                break;
            case R.id.ll_past_due:
                binds.tvPastDue.setTextColor(ContextCompat.getColor(context, R.color.red_d63f3f));
                binds.vwPastDue.setVisibility(View.VISIBLE);
                setVPItem(2);
                break;
        }
    }

    private void setVPItem(int i) {
        // The guard keeps a swipe-driven call, where the pager already shows position i, from
        // setting the same item again.
        if (binds.vpOrder.getCurrentItem() != i) {
            binds.vpOrder.setCurrentItem(i);
        }
    }
}
