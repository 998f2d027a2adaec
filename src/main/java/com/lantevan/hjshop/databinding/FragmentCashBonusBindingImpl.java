/*
 * Binds the fragment_cash_bonus layout without any variables. mapBindings walks the root view and
 * places each view whose id appears in the static table into a 39-slot array. The private
 * constructor casts those slots into the superclass fields. invalidateAll sets mDirtyFlags and
 * requests a rebind, and executeBindings snapshots and zeroes it, both under the instance lock.
 * With no variables or observed fields, setVariable, onFieldChange and executeBindings change no
 * views.
 */
package com.lantevan.hjshop.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.lantevan.hjshop.R;

/**
 * Keeps one private view, the root LinearLayout, besides the inherited public fields.
 */
public class FragmentCashBonusBindingImpl extends FragmentCashBonusBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Keys are view ids and values are slots from 1 to 38; slot 0, the root, is found through
        // its binding tag instead of an id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.smartRefreshLayout, 1);
        sViewsWithIds.put(R.id.nestedScrollView, 2);
        sViewsWithIds.put(R.id.hw_bg, 3);
        sViewsWithIds.put(R.id.iv_p_status, 4);
        sViewsWithIds.put(R.id.wv_water, 5);
        sViewsWithIds.put(R.id.rl_today_bonus, 6);
        sViewsWithIds.put(R.id.mv_text, 7);
        sViewsWithIds.put(R.id.tv_cash_remind, 8);
        sViewsWithIds.put(R.id.iv_share, 9);
        sViewsWithIds.put(R.id.tv_rules, 10);
        sViewsWithIds.put(R.id.tv_frozen_black_gold, 11);
        sViewsWithIds.put(R.id.rl_coins, 12);
        sViewsWithIds.put(R.id.tv_coins, 13);
        sViewsWithIds.put(R.id.iv_close, 14);
        sViewsWithIds.put(R.id.iv_gold_coin, 15);
        sViewsWithIds.put(R.id.ll_total_black, 16);
        sViewsWithIds.put(R.id.tv_black, 17);
        sViewsWithIds.put(R.id.iv_new_leading_2, 18);
        sViewsWithIds.put(R.id.csb_list, 19);
        sViewsWithIds.put(R.id.tv_ranking, 20);
        sViewsWithIds.put(R.id.tv_tips, 21);
        sViewsWithIds.put(R.id.banner, 22);
        sViewsWithIds.put(R.id.lin_bonus_data_today, 23);
        sViewsWithIds.put(R.id.tv_today_bounds, 24);
        sViewsWithIds.put(R.id.tv_today_bounds_rank, 25);
        sViewsWithIds.put(R.id.tv_bounds_mids, 26);
        sViewsWithIds.put(R.id.tv_freeze_bounds_data, 27);
        sViewsWithIds.put(R.id.tv_bounds_user_cnt, 28);
        sViewsWithIds.put(R.id.lin_yesterday_bonus, 29);
        sViewsWithIds.put(R.id.lin_mine_yesterday_bonus, 30);
        sViewsWithIds.put(R.id.tv_bonus_data, 31);
        sViewsWithIds.put(R.id.lin_mine_yesterday_fragment, 32);
        sViewsWithIds.put(R.id.tv_black_gold_debrisamt, 33);
        sViewsWithIds.put(R.id.rv_task_list, 34);
        sViewsWithIds.put(R.id.rv_guess_like, 35);
        sViewsWithIds.put(R.id.rv_add_value_detail, 36);
        sViewsWithIds.put(R.id.rv_pending_black_gold_list, 37);
        sViewsWithIds.put(R.id.rv_empty_data, 38);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * All bits set at first; the invalidateAll call in the constructor replaces this with 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentCashBonusBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 39 slots cover index 0 for the root plus the 38 ids in the table, whose highest slot is
        // 38 for rv_empty_data.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private FragmentCashBonusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view class the layout declares for that id, or construction
        // fails with ClassCastException; the order is that of the superclass parameters, so banner
        // reads bindings[22] because R.id.banner maps to 22.
        super(bindingComponent, root, 0
            , (com.zhouwei.mzbanner.MZBannerView) bindings[22]
            , (com.zh.custom_view.commonshapeview.CommonShapeButton) bindings[19]
            , (com.lantevan.view.HWLayout) bindings[3]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[16]
            , (com.gongwen.marqueen.SimpleMarqueeView) bindings[7]
            , (android.support.v4.widget.NestedScrollView) bindings[2]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.support.v7.widget.RecyclerView) bindings[36]
            , (android.widget.RelativeLayout) bindings[38]
            , (android.support.v7.widget.RecyclerView) bindings[35]
            , (android.support.v7.widget.RecyclerView) bindings[37]
            , (android.support.v7.widget.RecyclerView) bindings[34]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (com.lantevan.view.WaterView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the binding tag from the root LinearLayout once the reference is stored.
        this.mboundView0.setTag(null);
        // Marks the root as owned by this binding, so DataBindingUtil.getBinding on it returns
        // this instance.
        setRootTag(root);
        // Leaves one rebind pending, so hasPendingBindings reports true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only value written here; requestRebind then arranges for executeBindings to
                // run.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero means the binding is new or invalidateAll has run since the last
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variable id as set while storing nothing, since this binding has no
        // variable fields.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 no observable is registered, so there is no field change
        // to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen in one synchronized block, so a concurrent invalidateAll
            // is not lost between the read and the reset.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
