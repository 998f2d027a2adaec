/*
 * Concrete binding for the invite dialog layout. The public constructor has mapBindings fill an
 * 11-slot array: slot 0 is the root and slots 1 to 10 come from the id map. The private
 * constructor hands those slots to DialogInventBinding in alphabetical field order. A single dirty
 * word, guarded by the instance lock, drives invalidateAll, hasPendingBindings and
 * executeBindings.
 */
package com.lantevan.hjshop.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.lantevan.hjshop.R;

/**
 * The layout declares no variables and no expressions, so a pass only clears the dirty
 * flags.
 */
public class DialogInventBindingImpl extends DialogInventBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots run 1 to 10 in layout order, from ll_invent to btn_invent_confirm; slot 0 is left for
     * the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_invent, 1);
        sViewsWithIds.put(R.id.et_invent, 2);
        sViewsWithIds.put(R.id.btn_invent, 3);
        sViewsWithIds.put(R.id.tv_find_top, 4);
        sViewsWithIds.put(R.id.invent_result, 5);
        sViewsWithIds.put(R.id.iv_invent_avatar, 6);
        sViewsWithIds.put(R.id.tv_invent_name, 7);
        sViewsWithIds.put(R.id.tv_level, 8);
        sViewsWithIds.put(R.id.btn_invent_cancel, 9);
        sViewsWithIds.put(R.id.btn_invent_confirm, 10);
    }

    public DialogInventBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 11 is the ten listed ids plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DialogInventBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, becomes inventContainer, so this class needs no separate root field.
        // The rest are matched by field name, for example etInvent from slot 2 and btnInvent from
        // slot 3.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[10]
            , (android.widget.EditText) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the layout tag that let mapBindings find the root, reaching it through the
        // inherited field.
        this.inventContainer.setTag(null);
        setRootTag(root);
        // Runs after the field initialiser, so the starting all-ones dirty word is replaced by
        // 0x1.
        invalidateAll();
    }

    /**
     * The bit is set under the lock before the rebind request so that the scheduled pass observes
     * it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Stays true from construction or invalidateAll until a pass zeroes the word.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts any variable id without storing anything.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Zeroes the word inside the lock, so a concurrent invalidateAll either lands before the pass
     * and is consumed, or lands after it and remains pending.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
