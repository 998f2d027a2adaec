/*
 * Concrete binding for the fans layout. The constructor collects the layout's fifteen views into
 * an array, passes them in the parent's parameter order and tracks rebinds with a dirty-flag
 * bitmask. No variables exist, so setVariable keeps nothing, and executeBindings only clears the
 * flags and runs the included action bar binding. An action bar change, received as local field 0,
 * sets bit 0x1; invalidateAll sets bit 0x2 and invalidates the action bar too.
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

public class ActivityFansBindingImpl extends ActivityFansBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 15 matches the bindings array: the root in slot 0, the action bar in slot 1 and
        // the views mapped below in slots 2 to 14.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // The include sits on slot 0, the root LinearLayout, and puts the action bar binding into
        // slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"actionbar_left_iv_and_close_right_tv"},
            new int[] {1},
            new int[] {R.layout.actionbar_left_iv_and_close_right_tv});
        // Maps ids to slots. For example, R.id.vp_order goes to slot 14, which the constructor
        // casts to ViewPager for vpOrder.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_all, 2);
        sViewsWithIds.put(R.id.tv_all, 3);
        sViewsWithIds.put(R.id.vw_all, 4);
        sViewsWithIds.put(R.id.ll_unfinished, 5);
        sViewsWithIds.put(R.id.tv_unfinished, 6);
        sViewsWithIds.put(R.id.vw_unfinished, 7);
        sViewsWithIds.put(R.id.ll_cancel, 8);
        sViewsWithIds.put(R.id.tv_cancel, 9);
        sViewsWithIds.put(R.id.vw_cancel, 10);
        sViewsWithIds.put(R.id.ll_finish, 11);
        sViewsWithIds.put(R.id.tv_finish, 12);
        sViewsWithIds.put(R.id.vw_finish, 13);
        sViewsWithIds.put(R.id.vp_order, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityFansBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills the 15-element array from the two
        // static tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityFansBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts appear in parameter order, not slot order, so each one must pair with the slot its
        // id was given above. For example, llCancel takes slot 8 and llUnfinished takes slot 5.
        // The count 1 reserves the observed slot that onFieldChange treats as the action bar.
        super(bindingComponent, root, 1
            , (com.lantevan.hjshop.databinding.ActionbarLeftIvAndCloseRightTvBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.support.v4.view.ViewPager) bindings[14]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag; setRootTag then stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after all fields are set, so the first scheduled pass sees complete state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces the initial all-ones value with only bit 0x2.
                mDirtyFlags = 0x2L;
        }
        actionbar.invalidateAll();
        // Defers executeBindings to a scheduled pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the writers' lock. Pending action bar work also counts.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so any id is reported as handled and nothing is stored.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included binding.
        actionbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists. Any other id returns false and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeActionbar((com.lantevan.hjshop.databinding.ActionbarLeftIvAndCloseRightTvBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActionbar(com.lantevan.hjshop.databinding.ActionbarLeftIvAndCloseRightTvBinding Actionbar, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change marks bit 0x1; other property ids are ignored.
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
        // The flags are cleared under the lock, so changes arriving during this pass go to the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The included binding's pending work runs in the same pass.
        executeBindingsOn(actionbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): actionbar
        flag 1 (0x2L): null
    flag mapping end*/
}
