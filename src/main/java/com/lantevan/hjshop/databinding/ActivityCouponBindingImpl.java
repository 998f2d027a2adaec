/*
 * Implements the coupon binding by walking the inflated tree once, in the constructor, into a
 * twelve-slot array and casting each slot into the parent's fields. The static tables decide which
 * slot each view lands in. Rebinding is driven by one long of dirty bits: invalidateAll and
 * changes reported by the included action bar set bits, hasPendingBindings tests them, and
 * executeBindings clears them and then runs the action bar's pending pass. Every read and write of
 * the bits happens under the instance lock, so a change reported during a pass is kept for the
 * next one.
 */
package com.lantevan.hjshop.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.lantevan.hjshop.BR;
import com.lantevan.hjshop.R;

/**
 * The layout declares no variables, so a pass only runs the included bindings.
 */
public class ActivityCouponBindingImpl extends ActivityCouponBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are twelve slots: 0 is the root, 1 is the include named below, and 2 to 11 are the
        // views listed by id. The size must match the count given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"actionbar_left_iv_and_close_right_tv"},
            new int[] {1},
            new int[] {R.layout.actionbar_left_iv_and_close_right_tv});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_unused, 2);
        sViewsWithIds.put(R.id.tv_unused, 3);
        sViewsWithIds.put(R.id.vw_unused, 4);
        sViewsWithIds.put(R.id.ll_used, 5);
        sViewsWithIds.put(R.id.tv_used, 6);
        sViewsWithIds.put(R.id.vw_used, 7);
        sViewsWithIds.put(R.id.ll_past_due, 8);
        sViewsWithIds.put(R.id.tv_past_due, 9);
        sViewsWithIds.put(R.id.vw_past_due, 10);
        sViewsWithIds.put(R.id.vp_order, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCouponBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the array from the tree. For example, the view with id ll_past_due
        // lands in slot 8, which the next constructor casts to llPastDue.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityCouponBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order, not slot order, so slot 8 is passed
        // before slots 2 and 5.
        super(bindingComponent, root, 1
            , (com.lantevan.hjshop.databinding.ActionbarLeftIvAndCloseRightTvBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.support.v4.view.ViewPager) bindings[11]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Narrows the all-ones start value to 0x2 and asks the action bar to mark itself dirty, so
        // the first pass covers both.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        actionbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (actionbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        actionbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeActionbar((com.lantevan.hjshop.databinding.ActionbarLeftIvAndCloseRightTvBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActionbar(com.lantevan.hjshop.databinding.ActionbarLeftIvAndCloseRightTvBinding Actionbar, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        // The OR keeps earlier bits: after the constructor's 0x2, a change gives
                        // 0x3, and the next executeBindings clears both.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing under one lock means any bit set after this point survives into
            // the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(actionbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): actionbar
        flag 1 (0x2L): null
    flag mapping end*/
}
