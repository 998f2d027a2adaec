/*
 * Fills the two FragmentMyOrder2Binding fields from an inflated fragment_my_order2 tree and keeps
 * a dirty flag for the rebind cycle. mapBindings puts the tab view in slot 1, fl_content in slot 2
 * and the ConstraintLayout in slot 0. The private constructor then casts each slot and passes it
 * in the parent's parameter order. No variable or observable field is wired up, so invalidateAll,
 * hasPendingBindings and executeBindings only set, test and clear mDirtyFlags.
 */
package com.lantevan.hjshop.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.lantevan.hjshop.R;

public class FragmentMyOrder2BindingImpl extends FragmentMyOrder2Binding  {

        @Nullable
        private static final IncludedLayouts sIncludes;
        @Nullable
        private static final SparseIntArray sViewsWithIds;
        static {
            sIncludes = null;
            // These slots must match the casts below: bindings[2] is passed as flContent and
            // bindings[1] as tab.
            sViewsWithIds = new SparseIntArray();
            sViewsWithIds.put(R.id.tab, 1);
            sViewsWithIds.put(R.id.fl_content, 2);
        }
        // views
        @NonNull
        private final android.support.constraint.ConstraintLayout mboundView0;

        public FragmentMyOrder2BindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
            // An array size of 3 covers slots 0 to 2; slot 0 is filled from the layout tag, not
            // from this table.
            this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
        }
        private FragmentMyOrder2BindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
            super(bindingComponent, root, 0
                    , (android.widget.FrameLayout) bindings[2]
                    , (com.androidkun.xtablayout.XTabLayout) bindings[1]
                    );
            // The parent has no field for the slot-0 ConstraintLayout, so this class keeps it in
            // mboundView0.
            this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
            // Clears the tag mapBindings used to find this view before setRootTag records the
            // binding on root.
            this.mboundView0.setTag(null);
            setRootTag(root);
            invalidateAll();
        }

        @Override
        public void invalidateAll() {
            synchronized(this) {
                    // 0x1 replaces the all-ones start value, and requestRebind then schedules
                    // executeBindings.
                    mDirtyFlags = 0x1L;
            }
            requestRebind();
        }

        @Override
        public boolean hasPendingBindings() {
            synchronized(this) {
                // Any non-zero bit means work is pending, from construction until the next
                // executeBindings.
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
                // The flags are zeroed under the lock; since nothing is applied to the views, this
                // only ends the pending state.
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
        }
        // dirty flag
        private  long mDirtyFlags = 0xffffffffffffffffL;
    }
