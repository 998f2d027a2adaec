/*
 * Shows four order pages in a ViewPager linked to a tab layout, with page titles taken from a
 * static array. The inner adapter creates each page's fragment on first request and caches it in
 * an activity field, so later calls return the same instance. The int extra "type" chooses the
 * page that is shown, both when the activity is created and when a new intent reaches the running
 * instance.
 */
package com.lantevan.activities;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import com.lantevan.hjshop.R;
import com.lantevan.hjshop.databinding.ActivityOrderBinding;
import com.lantevan.ui.fragment.MyOrder2Fragment;
import com.lantevan.ui.fragment.TbOrderFragment;
import com.gyf.immersionbar.ImmersionBar;

public class HJOrderActivity extends BaseDialogActivity implements View.OnClickListener {

    private ActivityOrderBinding binds;
    /**
     * Array order matches adapter positions 0 to 3, and its length sets the page count.
     */
    private static final String[] titles = {"淘宝订单", "京东订单", "拼多多订单", "其它订单"};
    private Fragment taobaoFragment, jindongFragment, pinduoduoFragment, otherFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binds = DataBindingUtil.setContentView(this, R.layout.activity_order);
        ImmersionBar.with(this).init();
        binds.ivBack.setOnClickListener(this);
        // The adapter is attached before receiverIntent runs, so setCurrentItem has pages to
        // select.
        binds.vpContent.setAdapter(new OrderPagerAdapter(getSupportFragmentManager()));
        binds.tab.setupWithViewPager(binds.vpContent);
        receiverIntent();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent replaces the stored intent so that receiverIntent reads the new extras rather
        // than those the activity was started with.
        setIntent(intent);
        receiverIntent();
    }

    private void receiverIntent() {
        // Mapping: 8 gives page 3, 22 gives page 1, 27 gives page 2, and a missing extra (default
        // 0) or any other value gives page 0. For example, type 22 opens page 1.
        int type = getIntent().getIntExtra("type", 0);
        if(type == 8) {
            binds.vpContent.setCurrentItem(3);
        } else if(type == 22) {
            binds.vpContent.setCurrentItem(1);
        } else if(type == 27) {
            binds.vpContent.setCurrentItem(2);
        } else {
            binds.vpContent.setCurrentItem(0);
        }
    }

    public class OrderPagerAdapter extends FragmentPagerAdapter {

        public OrderPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Positions 0 to 2 each get a TbOrderFragment built with the position as its argument;
            // any other position, including 3, gets the single MyOrder2Fragment.
            Fragment fragment = null;
            if(position == 0) {
                if(taobaoFragment == null) {
                    taobaoFragment = TbOrderFragment.getInstance(0);
                }
                fragment = taobaoFragment;
            } else if(position == 1) {
                if(jindongFragment == null) {
                    jindongFragment = TbOrderFragment.getInstance(1);
                }
                fragment = jindongFragment;
            } else if(position == 2) {
                if(pinduoduoFragment == null) {
                    pinduoduoFragment = TbOrderFragment.getInstance(2);
                }
                fragment = pinduoduoFragment;
            } else {
                if(otherFragment == null) {
                    otherFragment = new MyOrder2Fragment();
                }
                fragment = otherFragment;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }

}
