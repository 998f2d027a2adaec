/*
 * Maps the twelve ids below to slots 1 to 12 of a 13-slot array, with the root NestedScrollView in
 * slot 0, and casts every slot into the superclass fields. The binding keeps no private root field
 * of its own: slot 0 becomes scrollHomeInfo, and the root tag is cleared through that field.
 * Pending work is tracked by a single dirty bit guarded by the binding's lock.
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
public class FragmentHomeHotBindingImpl extends FragmentHomeHotBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.oval_top, 1);
        sViewsWithIds.put(R.id.banner, 2);
        sViewsWithIds.put(R.id.rv_menu, 3);
        sViewsWithIds.put(R.id.rv_floor, 4);
        sViewsWithIds.put(R.id.hs, 5);
        sViewsWithIds.put(R.id.lin_title, 6);
        sViewsWithIds.put(R.id.vp_limit_time, 7);
        sViewsWithIds.put(R.id.rv_goods1, 8);
        sViewsWithIds.put(R.id.img_tutorial, 9);
        sViewsWithIds.put(R.id.tv_tutorial, 10);
        sViewsWithIds.put(R.id.rv_hot_search, 11);
        sViewsWithIds.put(R.id.rv_goods2, 12);
    }

    public FragmentHomeHotBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentHomeHotBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 becomes scrollHomeInfo, the eleventh argument, while rvGoods1 is slot 8 and
        // rvGoods2 is slot 12. Reordering the ids here, or the parameters in the superclass,
        // therefore moves views between fields of the same type.
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[2]
            , (android.widget.HorizontalScrollView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (com.lantevan.view.OvalView) bindings[1]
            , (android.support.v7.widget.RecyclerView) bindings[4]
            , (android.support.v7.widget.RecyclerView) bindings[8]
            , (android.support.v7.widget.RecyclerView) bindings[12]
            , (android.support.v7.widget.RecyclerView) bindings[11]
            , (android.support.v7.widget.RecyclerView) bindings[3]
            , (android.support.v4.widget.NestedScrollView) bindings[0]
            , (android.widget.TextView) bindings[10]
            , (android.support.v4.view.ViewPager) bindings[7]
            );
        // scrollHomeInfo is bindings[0], the root itself, so this clears the root's plain tag
        // before setRootTag stores the binding on it.
        this.scrollHomeInfo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, because invalidateAll leaves
            // the flag at 1.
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
        // Nothing observable is registered, so field changes never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset share the lock with invalidateAll, so a concurrent invalidation
            // either lands before and is consumed, or lands after and stays pending.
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
