/*
 * Binds the fragment_cart layout without any variables. A static table maps view ids to slots of
 * an 18-entry array, which mapBindings fills while walking the root. The private constructor then
 * hands those slots to the superclass fields in the superclass parameter order. invalidateAll sets
 * mDirtyFlags and executeBindings clears it, both under the instance lock, but the layout has no
 * expressions, so a rebind changes no view.
 */
package com.lantevan.hjshop.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.lantevan.hjshop.R;

public class FragmentCartBindingImpl extends FragmentCartBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 0 and 1 are absent from this table; mapBindings fills them from the binding tags
        // on the root LinearLayout and on the inner one, while the ids listed here take slots 2 to
        // 17.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_empty, 2);
        sViewsWithIds.put(R.id.iv_back_cart, 3);
        sViewsWithIds.put(R.id.title_right_opr, 4);
        sViewsWithIds.put(R.id.title_content, 5);
        sViewsWithIds.put(R.id.smartRefreshLayout, 6);
        sViewsWithIds.put(R.id.nestedScrollView, 7);
        sViewsWithIds.put(R.id.rv_shop_car, 8);
        sViewsWithIds.put(R.id.rv_recommend, 9);
        sViewsWithIds.put(R.id.ll_edit, 10);
        sViewsWithIds.put(R.id.rb_select_edit, 11);
        sViewsWithIds.put(R.id.tv_delete, 12);
        sViewsWithIds.put(R.id.ll_normal, 13);
        sViewsWithIds.put(R.id.rb_select, 14);
        sViewsWithIds.put(R.id.iv_select_count, 15);
        sViewsWithIds.put(R.id.iv_select_total, 16);
        sViewsWithIds.put(R.id.btn_pay, 17);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;

    /**
     * Starts with every bit set; the invalidateAll call in the constructor replaces this with the
     * single bit 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentCartBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is one more than the highest slot, 17 for btn_pay, so every mapped view has a place
        // in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentCartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: btnPay comes first and
        // reads bindings[17] because R.id.btn_pay maps to 17; swapping two entries of the same
        // type would still compile and bind the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[10]
            , (android.view.View) bindings[2]
            , (android.widget.LinearLayout) bindings[13]
            , (android.support.v4.widget.NestedScrollView) bindings[7]
            , (android.widget.CheckBox) bindings[14]
            , (android.widget.CheckBox) bindings[11]
            , (android.support.v7.widget.RecyclerView) bindings[9]
            , (android.support.v7.widget.RecyclerView) bindings[8]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag that placed this view in slot 0, now that the reference is
        // stored.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Tags the root with this binding, so DataBindingUtil.getBinding on the same view returns
        // this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only value this method writes; requestRebind then arranges for
                // executeBindings to run.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings has run and zeroed the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is reported as handled, and nothing is stored, since no field exists
        // to hold a variable.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 no observable is registered, so no field change can
        // require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and zeroes the flags under the same lock as invalidateAll, so an invalidation
            // racing with this call is either seen here or left pending; the snapshot drives no
            // view updates.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
