/*
 * Concrete binding for the evaluate list layout. It collects the layout's nine views into an
 * array, passes them to the parent constructor and tracks rebinds with a dirty-flag bitmask. The
 * layout has no variables, so setVariable stores nothing, and executeBindings only clears the
 * flags and runs the included action bar binding. A change from the action bar, seen as local
 * field 0, sets bit 0x1; invalidateAll sets bit 0x2 and also invalidates the action bar.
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

public class ActivityEvaluateListBindingImpl extends ActivityEvaluateListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 9 matches the bindings array. The include is declared on slot 0, the root
        // LinearLayout, and places the action bar binding in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"actionbar_left_iv_and_close_right_tv"},
            new int[] {2},
            new int[] {R.layout.actionbar_left_iv_and_close_right_tv});
        // Maps each view id to its array slot. For example, R.id.rv_list goes to slot 8, which the
        // private constructor casts to RecyclerView for rvList.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.empty, 1);
        sViewsWithIds.put(R.id.rb_select, 3);
        sViewsWithIds.put(R.id.tv_only_pic, 4);
        sViewsWithIds.put(R.id.tv_goods_rate, 5);
        sViewsWithIds.put(R.id.smartRefreshLayout, 6);
        sViewsWithIds.put(R.id.nestedScrollView, 7);
        sViewsWithIds.put(R.id.rv_list, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityEvaluateListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a 9-element array using the two
        // static tables; the private constructor then unpacks that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityEvaluateListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observed slot, the one onFieldChange handles as id
        // 0 for the action bar.
        super(bindingComponent, root, 1
            , (com.lantevan.hjshop.databinding.ActionbarLeftIvAndCloseRightTvBinding) bindings[2]
            , (android.view.View) bindings[1]
            , (android.support.v4.widget.NestedScrollView) bindings[7]
            , (android.widget.CheckBox) bindings[3]
            , (android.support.v7.widget.RecyclerView) bindings[8]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag; setRootTag then records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, after every field is assigned, so the first scheduled pass sees a complete
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, so the initial all-ones value is narrowed to just the
                // invalidate bit 0x2.
                mDirtyFlags = 0x2L;
        }
        actionbar.invalidateAll();
        // Schedules executeBindings for later instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flag is read under the same lock that writers use. Pending work in the action bar
        // also counts.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so every id is reported as handled and nothing is kept.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding observes with the same lifecycle.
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
            // Only a whole-object change (BR._all) marks bit 0x1. Any other property id returns
            // false, so no rebind follows.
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
        // Flags are copied and cleared under the lock, so a change that arrives during this pass
        // sets bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the action bar's pending bindings within this same pass.
        executeBindingsOn(actionbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): actionbar
        flag 1 (0x2L): null
    flag mapping end*/
}
