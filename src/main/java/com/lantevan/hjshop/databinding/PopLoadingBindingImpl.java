/*
 * Concrete binding for pop_loading: it maps the tree's views into a five-slot array, passes them
 * to the base constructor, and then keeps only a dirty-flag word, because the layout has no
 * variables or observed fields. Construction ends with invalidateAll, so one rebind is pending
 * until executeBindings clears the flag.
 */
package com.lantevan.hjshop.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.lantevan.hjshop.R;

public class PopLoadingBindingImpl extends PopLoadingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids take slots 1 to 4 and slot 0 holds the tagged root, which is why mapBindings is
        // asked for 5 slots.
        sViewsWithIds.put(R.id.progressBar, 1);
        sViewsWithIds.put(R.id.iv, 2);
        sViewsWithIds.put(R.id.tv, 3);
        sViewsWithIds.put(R.id.gifImageView, 4);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public PopLoadingBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The mapping runs before the private constructor because the super call needs the found
        // views as arguments.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PopLoadingBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, becomes popLayout; the other slots follow the ids above, so
        // gifImageView is slot 4.
        super(bindingComponent, root, 0
            , (pl.droidsonroids.gif.GifImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the mapping tag on the root, then ties this binding to the root and marks one
        // pending rebind.
        this.popLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single flag bit is enough because there are no variables to track one by one.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id without storing it, because there are no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the dirty word under the lock; there are no expressions to evaluate after that.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
