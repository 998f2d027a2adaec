/*
 * Connects fragment_my_order views to the FragmentMyOrderBinding fields and tracks pending
 * rebinds. sViewsWithIds assigns tab, smartRefreshLayout and rv_list to slots 1, 2 and 3, and
 * mapBindings fills a 4-slot array from the view tree. The private constructor passes slots 3, 2
 * and 1 to the parent, whose parameter order is rvList, smartRefreshLayout, tab. mDirtyFlags is
 * the only state: invalidateAll sets it and executeBindings clears it.
 */
package com.lantevan.hjshop.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.lantevan.hjshop.R;

public class FragmentMyOrderBindingImpl extends FragmentMyOrderBinding  {

        @Nullable
        private static final IncludedLayouts sIncludes;
        @Nullable
        private static final SparseIntArray sViewsWithIds;
        static {
            sIncludes = null;
            // Each slot here must agree with its cast below. For example, swapping slots 1 and 3
            // would cast the tab view to RecyclerView and throw ClassCastException.
            sViewsWithIds = new SparseIntArray();
            sViewsWithIds.put(R.id.tab, 1);
            sViewsWithIds.put(R.id.smartRefreshLayout, 2);
            sViewsWithIds.put(R.id.rv_list, 3);
        }
        // views
        @NonNull
        private final android.support.constraint.ConstraintLayout mboundView0;

        public FragmentMyOrderBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
            // 4 is the highest slot (3) plus one; slot 0 comes from the layout tag.
            this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
        }
        private FragmentMyOrderBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
            super(bindingComponent, root, 0
                    , (android.support.v7.widget.RecyclerView) bindings[3]
                    , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
                    , (com.androidkun.xtablayout.XTabLayout) bindings[1]
                    );
            // The slot-0 ConstraintLayout has no field in the parent, so it is held here.
            this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
            this.mboundView0.setTag(null);
            // Records this binding on root, so a later bind on the same view can look it up.
            setRootTag(root);
            invalidateAll();
        }

        @Override
        public void invalidateAll() {
            synchronized(this) {
                    // 0x1 overwrites the all-ones start value; requestRebind then schedules
                    // executeBindings.
                    mDirtyFlags = 0x1L;
            }
            requestRebind();
        }

        @Override
        public boolean hasPendingBindings() {
            // Returns true from construction or invalidateAll until executeBindings zeroes the
            // flags.
            synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Takes any variableId and value, keeps nothing, and returns true.
            boolean variableSet = true;
                return variableSet;
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // The super call passes 0 observable local fields, so no field change ever calls for a
            // rebind.
            return false;
        }

        @Override
        protected void executeBindings() {
            long dirtyFlags = 0;
            synchronized(this) {
                // The flags are copied and cleared in one locked step; nothing is applied to views
                // afterwards.
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
        }
        // dirty flag
        private  long mDirtyFlags = 0xffffffffffffffffL;
    }
