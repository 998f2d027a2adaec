/*
 * Implements the evaluation binding by mapping the inflated tree once into a five-slot array and
 * casting the slots into the parent's fields. A long of dirty bits records pending work:
 * invalidateAll sets bit 1 and a change reported by the included action bar sets bit 0.
 * hasPendingBindings also asks the action bar, and executeBindings zeroes the bits and then runs
 * the action bar's pass. Every access to the bits happens under the instance lock.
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
public class ActivityDoEvaluateBindingImpl extends ActivityDoEvaluateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, slot 1 is the action bar include, and slots 2 to 4 hold the list,
        // rating bar and check box, found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"actionbar_left_iv_and_close_right_tv"},
            new int[] {1},
            new int[] {R.layout.actionbar_left_iv_and_close_right_tv});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_list, 2);
        sViewsWithIds.put(R.id.rb_logistics, 3);
        sViewsWithIds.put(R.id.rb_select, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityDoEvaluateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityDoEvaluateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The rating bar comes from slot 3 and the check box from slot 4, while the list in slot 2
        // is passed last to match the parent's parameter order.
        super(bindingComponent, root, 1
            , (com.lantevan.hjshop.databinding.ActionbarLeftIvAndCloseRightTvBinding) bindings[1]
            , (com.hedgehog.ratingbar.RatingBar) bindings[3]
            , (android.widget.CheckBox) bindings[4]
            , (android.support.v7.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs after the field initializer has set every bit, and replaces that value with
        // 0x2 so that one pass is scheduled.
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
        // This binding's own bits can be zero while the action bar still has work, so both must be
        // checked.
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
                // Slot 0 of the observed fields is the action bar; any other id is ignored.
                return onChangeActionbar((com.lantevan.hjshop.databinding.ActionbarLeftIvAndCloseRightTvBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActionbar(com.lantevan.hjshop.databinding.ActionbarLeftIvAndCloseRightTvBinding Actionbar, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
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
