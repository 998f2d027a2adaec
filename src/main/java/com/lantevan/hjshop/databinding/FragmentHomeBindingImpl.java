/*
 * Wires the root RelativeLayout and eleven id-carrying views into the binding: mapBindings fills a
 * 12-slot array, the private constructor casts the slots into the superclass fields, and a single
 * dirty bit guarded by the binding's lock records whether a pass is pending.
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
public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, so the eleven ids here take slots 1 to 11 and need the 12 passed to
        // mapBindings.
        sViewsWithIds.put(R.id.rf_refresh, 1);
        sViewsWithIds.put(R.id.rv_home, 2);
        sViewsWithIds.put(R.id.ll_search, 3);
        sViewsWithIds.put(R.id.iv_categroy, 4);
        sViewsWithIds.put(R.id.ll_search_view, 5);
        sViewsWithIds.put(R.id.iv_search, 6);
        sViewsWithIds.put(R.id.tv_search_key, 7);
        sViewsWithIds.put(R.id.iv_message, 8);
        sViewsWithIds.put(R.id.sm_vw, 9);
        sViewsWithIds.put(R.id.red_packet, 10);
        sViewsWithIds.put(R.id.iv_scroll_top, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: slot 4 (iv_categroy)
        // comes first and slot 1 (rf_refresh) eighth, so two swapped arguments of the same type
        // would still compile. The 0 is the number of observed local fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (pl.droidsonroids.gif.GifImageView) bindings[10]
            , (com.lantevan.view.RefreshLayout) bindings[1]
            , (android.support.v7.widget.RecyclerView) bindings[2]
            , (com.gongwen.marqueen.MarqueeView) bindings[9]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // mapBindings has already read the root's plain tag; clearing it here lets setRootTag then
        // record this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Narrows the all-ones initial value to bit 0, the only flag this layout uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // For example, a flag of 1 after construction gives true; once executeBindings stores
            // 0, this gives false until the next invalidateAll.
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
            // Snapshot and reset happen under the same lock as invalidateAll, so an invalidation
            // that arrives later stays pending for the next pass.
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
