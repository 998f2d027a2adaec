/*
 * Binds the largest of these layouts: 38 ids are mapped to slots 1 to 38 of a 39-slot array, slot
 * 0 holds the root RelativeLayout, and the private constructor casts each slot to its view type
 * and passes it to the superclass. Several views come in pairs taken from widely separated slots,
 * such as two MagicIndicators, two plain Views and two ImageViews from the *_half ids. The layout
 * has no expressions, so the only state is one dirty bit that the constructor sets and
 * executeBindings clears, both under the binding's lock.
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
public class FragmentNewHomeBindingImpl extends FragmentNewHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow id order here: smartRefreshLayout is 1, scroll_view is 2, and the search
        // ids start at 23. A new id would take slot 39 and need the count passed to mapBindings
        // raised to 40.
        sViewsWithIds.put(R.id.smartRefreshLayout, 1);
        sViewsWithIds.put(R.id.scroll_view, 2);
        sViewsWithIds.put(R.id.ll_p, 3);
        sViewsWithIds.put(R.id.ll_top, 4);
        sViewsWithIds.put(R.id.br_home, 5);
        sViewsWithIds.put(R.id.rv_menu, 6);
        sViewsWithIds.put(R.id.ll_new_recommend, 7);
        sViewsWithIds.put(R.id.ll_new_recommend_more, 8);
        sViewsWithIds.put(R.id.iv_right, 9);
        sViewsWithIds.put(R.id.rv_new_discounts, 10);
        sViewsWithIds.put(R.id.rv_sec_kill, 11);
        sViewsWithIds.put(R.id.rv_day_discount, 12);
        sViewsWithIds.put(R.id.ll_recommend, 13);
        sViewsWithIds.put(R.id.recommend_sku, 14);
        sViewsWithIds.put(R.id.rv_floor, 15);
        sViewsWithIds.put(R.id.vw_dis_title, 16);
        sViewsWithIds.put(R.id.ll_container, 17);
        sViewsWithIds.put(R.id.tb_special, 18);
        sViewsWithIds.put(R.id.iv_special_half, 19);
        sViewsWithIds.put(R.id.rv_special, 20);
        sViewsWithIds.put(R.id.rv_sampler, 21);
        sViewsWithIds.put(R.id.rv_guess_like, 22);
        sViewsWithIds.put(R.id.ll_search, 23);
        sViewsWithIds.put(R.id.rl_search, 24);
        sViewsWithIds.put(R.id.iv_categroy, 25);
        sViewsWithIds.put(R.id.iv_message, 26);
        sViewsWithIds.put(R.id.ll_search_view, 27);
        sViewsWithIds.put(R.id.iv_search, 28);
        sViewsWithIds.put(R.id.tv_search_key, 29);
        sViewsWithIds.put(R.id.ll_tab, 30);
        sViewsWithIds.put(R.id.vw_dis_title_two, 31);
        sViewsWithIds.put(R.id.ll_container_two, 32);
        sViewsWithIds.put(R.id.tb_special_two, 33);
        sViewsWithIds.put(R.id.iv_special_half_two, 34);
        sViewsWithIds.put(R.id.rv_sampler_two, 35);
        sViewsWithIds.put(R.id.sm_vw, 36);
        sViewsWithIds.put(R.id.red_packet, 37);
        sViewsWithIds.put(R.id.iv_scroll_top, 38);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentNewHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 39 is slot 0 for the root plus the 38 mapped ids, so the highest index used, 38 for
        // iv_scroll_top, fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private FragmentNewHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Every slot from 1 to 38 is passed exactly once, in the superclass parameter order rather
        // than slot order: the Banner from slot 5 comes first, and slots 18 and 33 both go to
        // MagicIndicator parameters. Swapping two arguments of the same type would compile and
        // bind the wrong view.
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[5]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[30]
            , (com.lantevan.view.OvalView) bindings[4]
            , (android.support.v7.widget.RecyclerView) bindings[14]
            , (pl.droidsonroids.gif.GifImageView) bindings[37]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.support.v7.widget.RecyclerView) bindings[12]
            , (android.support.v7.widget.RecyclerView) bindings[15]
            , (android.support.v7.widget.RecyclerView) bindings[22]
            , (android.support.v7.widget.RecyclerView) bindings[6]
            , (android.support.v7.widget.RecyclerView) bindings[10]
            , (android.support.v7.widget.RecyclerView) bindings[21]
            , (android.support.v7.widget.RecyclerView) bindings[35]
            , (android.support.v7.widget.RecyclerView) bindings[11]
            , (android.support.v7.widget.RecyclerView) bindings[20]
            , (android.support.v4.widget.NestedScrollView) bindings[2]
            , (com.gongwen.marqueen.MarqueeView) bindings[36]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[18]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[33]
            , (android.widget.TextView) bindings[29]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[31]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's plain tag after mapBindings has read it; setRootTag next stores this
        // binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the flag at 1 and schedules the first pass, so a freshly built binding reports
        // pending work.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag; the field starts at all ones, and this narrows it to 1.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero value means a pass was requested but has not run yet, for example 1 after
            // invalidateAll and 0 after executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is reported as set, and nothing is stored because no variable exists to receive
        // it.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered (0 local fields were passed to super), so field changes
        // are never turned into rebinds.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the snapshot and zeroing in one synchronized block means an invalidateAll
            // from another thread is either consumed by this pass or left pending for the next.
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
