/*
 * Supplies the concrete binding for mine_fragment: it maps the view ids of the inflated tree to
 * array slots, pulls each view out of the mapped array and hands them to the abstract base
 * constructor, and keeps a dirty-flag word that tracks whether a rebind is pending. The layout
 * declares no variables and no observed fields, so invalidateAll, hasPendingBindings and
 * executeBindings only set, test and clear that word under the object's lock. The constructor must
 * run mapBindings before the super call, and it ends with invalidateAll, so a new binding always
 * starts with one pending rebind.
 */
package com.lantevan.hjshop.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.lantevan.hjshop.R;

public class MineFragmentBindingImpl extends MineFragmentBinding  {

    /**
     * No included layouts are declared, so mapBindings gets null and maps only the views found by
     * id or tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Keys are R.id values and values are slots in the array mapBindings returns; slot 0 is left
     * out because it holds the tagged root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers run from 1 to 59 with no gaps or repeats, which is why the array is sized
        // 60 below; a new id needs the next free slot and a larger size.
        sViewsWithIds.put(R.id.nestedScrollView, 1);
        sViewsWithIds.put(R.id.mine_setting, 2);
        sViewsWithIds.put(R.id.mine_code, 3);
        sViewsWithIds.put(R.id.rl_info, 4);
        sViewsWithIds.put(R.id.item_face, 5);
        sViewsWithIds.put(R.id.text_memid, 6);
        sViewsWithIds.put(R.id.iv_copy, 7);
        sViewsWithIds.put(R.id.text_nick, 8);
        sViewsWithIds.put(R.id.text_vip_level, 9);
        sViewsWithIds.put(R.id.ll_zun, 10);
        sViewsWithIds.put(R.id.iv_one_zun, 11);
        sViewsWithIds.put(R.id.iv_two_zun, 12);
        sViewsWithIds.put(R.id.ll_income, 13);
        sViewsWithIds.put(R.id.tv_black_mum, 14);
        sViewsWithIds.put(R.id.csb_bind, 15);
        sViewsWithIds.put(R.id.tv_incoming_title, 16);
        sViewsWithIds.put(R.id.csb_hj, 17);
        sViewsWithIds.put(R.id.layout_mine, 18);
        sViewsWithIds.put(R.id.item_order, 19);
        sViewsWithIds.put(R.id.iv_right, 20);
        sViewsWithIds.put(R.id.item_order_content, 21);
        sViewsWithIds.put(R.id.item_order_unpay, 22);
        sViewsWithIds.put(R.id.iv_unpaid, 23);
        sViewsWithIds.put(R.id.item_order_undelivery, 24);
        sViewsWithIds.put(R.id.iv_waitDeliver, 25);
        sViewsWithIds.put(R.id.item_order_unreceived, 26);
        sViewsWithIds.put(R.id.iv_delivered, 27);
        sViewsWithIds.put(R.id.item_order_unenvaluate, 28);
        sViewsWithIds.put(R.id.iv_unenvaluate, 29);
        sViewsWithIds.put(R.id.item_order_refund, 30);
        sViewsWithIds.put(R.id.iv_goods_return, 31);
        sViewsWithIds.put(R.id.my_wallet, 32);
        sViewsWithIds.put(R.id.rl_wallet, 33);
        sViewsWithIds.put(R.id.item_wallet_content, 34);
        sViewsWithIds.put(R.id.item_lp, 35);
        sViewsWithIds.put(R.id.iv_lp, 36);
        sViewsWithIds.put(R.id.rl_discount_coupon, 37);
        sViewsWithIds.put(R.id.iv_discount_coupon, 38);
        sViewsWithIds.put(R.id.item_gift, 39);
        sViewsWithIds.put(R.id.iv_gift, 40);
        sViewsWithIds.put(R.id.item_recharge_iol, 41);
        sViewsWithIds.put(R.id.iv_recharge_iol, 42);
        sViewsWithIds.put(R.id.ll_fans_view, 43);
        sViewsWithIds.put(R.id.ll_my_fans, 44);
        sViewsWithIds.put(R.id.iv_my_fans, 45);
        sViewsWithIds.put(R.id.ll_fans_order, 46);
        sViewsWithIds.put(R.id.iv_fans_order, 47);
        sViewsWithIds.put(R.id.item_cusom, 48);
        sViewsWithIds.put(R.id.layout_other, 49);
        sViewsWithIds.put(R.id.item_quest, 50);
        sViewsWithIds.put(R.id.iv_coin1, 51);
        sViewsWithIds.put(R.id.item_address, 52);
        sViewsWithIds.put(R.id.iv_coin2, 53);
        sViewsWithIds.put(R.id.item_invite, 54);
        sViewsWithIds.put(R.id.iv_coin3, 55);
        sViewsWithIds.put(R.id.arraw_invite, 56);
        sViewsWithIds.put(R.id.super_member_box, 57);
        sViewsWithIds.put(R.id.iv_super_member_image, 58);
        sViewsWithIds.put(R.id.super_member_nick, 59);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll narrows it to 0x1 before
     * anyone can read it.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public MineFragmentBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the tree into 60 slots (root at 0, ids at 1 to 59) before the private constructor
        // runs, because the super call needs the views as arguments and no statement may come
        // before it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 60, sIncludes, sViewsWithIds));
    }
    private MineFragmentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, since nothing in this layout is observed. Each cast
        // picks the slot registered for that view's id, in the base constructor's parameter order:
        // R.id.arraw_invite is put at 56, so bindings[56] becomes the first argument, arrawInvite.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[56]
            , (com.zh.custom_view.commonshapeview.CommonShapeButton) bindings[15]
            , (com.zh.custom_view.commonshapeview.CommonShapeButton) bindings[17]
            , (android.widget.RelativeLayout) bindings[52]
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[39]
            , (android.widget.RelativeLayout) bindings[54]
            , (android.widget.RelativeLayout) bindings[35]
            , (android.widget.RelativeLayout) bindings[19]
            , (com.google.android.flexbox.FlexboxLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[50]
            , (android.widget.RelativeLayout) bindings[41]
            , (com.google.android.flexbox.FlexboxLayout) bindings[34]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.ImageView) bindings[55]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[58]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[49]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.support.v4.widget.NestedScrollView) bindings[1]
            , (android.widget.RelativeLayout) bindings[37]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[33]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[57]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            );
        // The root had its tag set for mapping; clearing it returns the tag to the app for its own
        // use.
        this.smartRefreshLayout.setTag(null);
        // Attaches this binding to the root view so that a later lookup on that view can return
        // this same object.
        setRootTag(root);
        // Leaves one pending rebind, so hasPendingBindings reports true until the first
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locks on this binding because the flags can be read and written from more than one
        // thread by the rebind machinery.
        synchronized(this) {
                // One bit is enough because the layout has no variables whose changes need their
                // own flag.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it here, so several invalidations in a row
        // end in a single pass.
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
        // Reports any id as accepted even though nothing is stored, because this layout has no
        // variables for an id to name.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
