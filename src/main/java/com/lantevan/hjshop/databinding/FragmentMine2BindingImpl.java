/*
 * Concrete binding for fragment_mine2 that finds every id-tagged view once, in the constructor,
 * and passes the views up to the base-class fields. A static table maps each view id to a slot in
 * the array that mapBindings fills, and the private constructor casts each slot into the matching
 * parameter. No variables or observable fields are handled here. What remains is the dirty-flag
 * bookkeeping, guarded by synchronized(this): invalidateAll sets a flag and requests a rebind,
 * executeBindings clears the flag, and hasPendingBindings reports it.
 */
package com.lantevan.hjshop.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lantevan.hjshop.R;

public class FragmentMine2BindingImpl extends FragmentMine2Binding  {

    /**
     * Null tells mapBindings that there are no included layouts to resolve, so it fills only the
     * slots listed in sViewsWithIds.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nestedScrollView, 1);
        sViewsWithIds.put(R.id.bg_top, 2);
        sViewsWithIds.put(R.id.mine_setting, 3);
        sViewsWithIds.put(R.id.mine_msg, 4);
        sViewsWithIds.put(R.id.item_face, 5);
        sViewsWithIds.put(R.id.text_memid, 6);
        sViewsWithIds.put(R.id.iv_copy, 7);
        sViewsWithIds.put(R.id.text_nick, 8);
        sViewsWithIds.put(R.id.text_vip_level, 9);
        sViewsWithIds.put(R.id.tv_black_mum, 10);
        sViewsWithIds.put(R.id.progress_black_mum, 11);
        sViewsWithIds.put(R.id.tv_black_mun_tips, 12);
        sViewsWithIds.put(R.id.bg_incoming_top, 13);
        sViewsWithIds.put(R.id.tv_incoming_title, 14);
        sViewsWithIds.put(R.id.bg_incoming_middle, 15);
        sViewsWithIds.put(R.id.tv_forecast_incoming, 16);
        sViewsWithIds.put(R.id.divide_incoming, 17);
        sViewsWithIds.put(R.id.tv_total_bonus, 18);
        sViewsWithIds.put(R.id.bg_incoming_bottom, 19);
        sViewsWithIds.put(R.id.csb_hj, 20);
        sViewsWithIds.put(R.id.bg_order, 21);
        sViewsWithIds.put(R.id.tv_my_incoming, 22);
        sViewsWithIds.put(R.id.tv_withdraw, 23);
        sViewsWithIds.put(R.id.tv_my_order, 24);
        sViewsWithIds.put(R.id.tv_invite, 25);
        sViewsWithIds.put(R.id.bg_wallet, 26);
        sViewsWithIds.put(R.id.divide_wallet, 27);
        sViewsWithIds.put(R.id.tv_lp, 28);
        sViewsWithIds.put(R.id.tv_discount_coupon, 29);
        sViewsWithIds.put(R.id.bg_fans, 30);
        sViewsWithIds.put(R.id.tv_my_fans, 31);
        sViewsWithIds.put(R.id.tv_fans_badge, 32);
        sViewsWithIds.put(R.id.tv_my_fans_order, 33);
        sViewsWithIds.put(R.id.tv_fans_order_badge, 34);
        sViewsWithIds.put(R.id.tv_custom_service, 35);
        sViewsWithIds.put(R.id.tv_address, 36);
        sViewsWithIds.put(R.id.tv_my_inviter, 37);
    }

    public FragmentMine2BindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's hierarchy once and fills an Object[38] by looking up each
        // view's id in sViewsWithIds, so every view is found before super() assigns the fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private FragmentMine2BindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable objects are registered, consistent with
        // onFieldChange returning false. The indices look out of sequence because the base
        // constructor takes views in alphabetical field order. Each index must agree with
        // sViewsWithIds: for example, bg_fans sits at 30, so bindings[30] becomes bgFans, and
        // bindings[0], the root, becomes smartRefreshLayout.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[21]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[26]
            , (com.zh.custom_view.commonshapeview.CommonShapeButton) bindings[20]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[27]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.support.v4.widget.NestedScrollView) bindings[1]
            , (android.widget.ProgressBar) bindings[11]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[23]
            );
        // Drops the layout tag from the root element once mapping is done. setRootTag then records
        // this binding on root, so a later bind() on the same view finds this instance instead of
        // building another one.
        this.smartRefreshLayout.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass. Until executeBindings runs, hasPendingBindings returns
        // true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with bit 0 alone, since any non-zero value
                // counts as pending.
                mDirtyFlags = 0x1L;
        }
        // Asks ViewDataBinding for a binding pass rather than running executeBindings directly.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock that invalidateAll and executeBindings use to
            // write them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the flags and zeroes them in one locked block. After this, hasPendingBindings
            // returns false until invalidateAll runs again. No view is written from the copied
            // value.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
