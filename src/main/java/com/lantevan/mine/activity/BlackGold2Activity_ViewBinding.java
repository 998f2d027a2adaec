/*
 * Binds the views of BlackGold2Activity's layout to its fields, and later clears them again. The
 * one-argument constructor searches under the window's decor view, and the two-argument one
 * searches under any given root. Each lookup uses Butter Knife's findRequiredViewAsType, which
 * fails when an id is absent or its view is of another class. unbind may run once, and afterwards
 * every bound field of the activity is null.
 */
package com.lantevan.mine.activity;

import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantevan.hjshop.R;
import com.flyco.tablayout.SlidingTabLayout;

public class BlackGold2Activity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled; it is set to null once unbind has run, and that is how
     * a second unbind call is detected.
     */
    private BlackGold2Activity target;

    /**
     * Uses the decor view as the root, so ids anywhere in the activity's window, including its
     * content view, can be found.
     */
    public BlackGold2Activity_ViewBinding(BlackGold2Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The sixteen assignments follow the same order as the clears in unbind; each string names the
     * field in the error raised when a view is missing or has the wrong class.
     */
    public BlackGold2Activity_ViewBinding(BlackGold2Activity target, View source) {
        this.target = target;

        target.tvBlackGoldTotal = Utils.findRequiredViewAsType(source, R.id.tv_black_gold_total, "field 'tvBlackGoldTotal'", TextView.class);
        target.slideTabLayout = Utils.findRequiredViewAsType(source, R.id.slide_tab_layout, "field 'slideTabLayout'", LinearLayout.class);
        target.slTabLayout = Utils.findRequiredViewAsType(source, R.id.sl_tab_layout, "field 'slTabLayout'", SlidingTabLayout.class);
        target.linAddIncrease = Utils.findRequiredViewAsType(source, R.id.lin_add_increase, "field 'linAddIncrease'", LinearLayout.class);
        target.linAddFrozen = Utils.findRequiredViewAsType(source, R.id.lin_add_frozen, "field 'linAddFrozen'", LinearLayout.class);
        target.vpData = Utils.findRequiredViewAsType(source, R.id.vp_data, "field 'vpData'", ViewPager.class);
        target.lin_frozen_fragment = Utils.findRequiredViewAsType(source, R.id.lin_frozen_fragment, "field 'lin_frozen_fragment'", LinearLayout.class);
        target.lin_can_user_blackAmount = Utils.findRequiredViewAsType(source, R.id.lin_can_user_blackAmount, "field 'lin_can_user_blackAmount'", LinearLayout.class);
        target.tv_can_use_blackAmount = Utils.findRequiredViewAsType(source, R.id.tv_can_use_blackAmount, "field 'tv_can_use_blackAmount'", TextView.class);
        target.tv_freezing_amount = Utils.findRequiredViewAsType(source, R.id.tv_freezing_amount, "field 'tv_freezing_amount'", TextView.class);
        // lin_add_recharge is bound as a ConstraintLayout, unlike the other lin_ fields, so the
        // layout must use that class for this id or binding fails.
        target.lin_add_recharge = Utils.findRequiredViewAsType(source, R.id.lin_add_recharge, "field 'lin_add_recharge'", ConstraintLayout.class);
        target.lin_add_extra = Utils.findRequiredViewAsType(source, R.id.lin_add_extra, "field 'lin_add_extra'", LinearLayout.class);
        target.lin_long_bit = Utils.findRequiredViewAsType(source, R.id.lin_long_bit, "field 'lin_long_bit'", LinearLayout.class);
        target.tv_black_gold_calcul = Utils.findRequiredViewAsType(source, R.id.tv_black_gold_calcul, "field 'tv_black_gold_calcul'", TextView.class);
        target.tv_long_bit_price = Utils.findRequiredViewAsType(source, R.id.tv_long_bit_price, "field 'tv_long_bit_price'", TextView.class);
        target.tv_uct_amt = Utils.findRequiredViewAsType(source, R.id.tv_uct_amt, "field 'tv_uct_amt'", TextView.class);
    }

    @Override
    public void unbind() {
        BlackGold2Activity target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped first so the binding no longer holds the activity after
        // unbinding.
        this.target = null;

        target.tvBlackGoldTotal = null;
        target.slideTabLayout = null;
        target.slTabLayout = null;
        target.linAddIncrease = null;
        target.linAddFrozen = null;
        target.vpData = null;
        target.lin_frozen_fragment = null;
        target.lin_can_user_blackAmount = null;
        target.tv_can_use_blackAmount = null;
        target.tv_freezing_amount = null;
        target.lin_add_recharge = null;
        target.lin_add_extra = null;
        target.lin_long_bit = null;
        target.tv_black_gold_calcul = null;
        target.tv_long_bit_price = null;
    target.tv_uct_amt = null;
    }
}
