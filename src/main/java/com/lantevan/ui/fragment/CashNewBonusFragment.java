/*
 * A lazy fragment that shows the bonus layout with empty hooks, so it loads no data and handles no
 * clicks.
 */
package com.lantevan.ui.fragment;

import android.view.View;

import com.lantevan.base.BaseNLazyFragment;
import com.lantevan.hjshop.R;

public class CashNewBonusFragment extends BaseNLazyFragment {
    @Override
    protected int setContentView() {
        return R.layout.fragment_cash_bonus;
    }

    @Override
    public void onWidgetClick(View view) {

    }

    @Override
    protected void init() {

    }

    @Override
    protected void lazyLoad() {

    }

}
