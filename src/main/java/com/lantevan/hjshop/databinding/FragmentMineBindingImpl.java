/*
 * Binds the views of the fragment_mine layout into the fields passed to the FragmentMineBinding
 * constructor, and tracks whether a rebind is pending. A static table maps 63 view ids to slots
 * 1–63 of a 64-slot array. The public constructor has mapBindings fill that array from the
 * inflated view tree, and the private constructor casts each slot and hands it to the parent in
 * the parent's parameter order. No variable or observable field is wired up here, so the rebind
 * cycle only sets and clears mDirtyFlags. invalidateAll marks it, requestRebind schedules
 * executeBindings, and executeBindings clears it.
 */
package com.lantevan.hjshop.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.lantevan.hjshop.R;

public class FragmentMineBindingImpl extends FragmentMineBinding  {

        /**
         * Null means no included sub-layouts are mapped, so mapBindings resolves views only
         * through sViewsWithIds and layout tags.
         */
        @Nullable
        private static final IncludedLayouts sIncludes;
        @Nullable
        private static final SparseIntArray sViewsWithIds;
        static {
            sIncludes = null;
            // The key is a view's resource id and the value is its slot in the bindings array;
            // each value from 1 to 63 appears exactly once. Slot 0 is not in this table: it holds
            // the SmartRefreshLayout, which mapBindings finds by its layout tag. Moving a view to
            // another slot here means changing the matching bindings[...] cast in the private
            // constructor, or that cast throws ClassCastException or binds the wrong view.
            sViewsWithIds = new SparseIntArray();
            sViewsWithIds.put(R.id.mine_setting, 1);
            sViewsWithIds.put(R.id.mine_code, 2);
            sViewsWithIds.put(R.id.rl_info, 3);
            sViewsWithIds.put(R.id.item_face, 4);
            sViewsWithIds.put(R.id.text_memid, 5);
            sViewsWithIds.put(R.id.iv_copy, 6);
            sViewsWithIds.put(R.id.text_nick, 7);
            sViewsWithIds.put(R.id.text_vip_level, 8);
            sViewsWithIds.put(R.id.ll_zun, 9);
            sViewsWithIds.put(R.id.iv_one_zun, 10);
            sViewsWithIds.put(R.id.iv_two_zun, 11);
            sViewsWithIds.put(R.id.ll_income, 12);
            sViewsWithIds.put(R.id.mine_opt_coupon, 13);
            sViewsWithIds.put(R.id.value_coupon, 14);
            sViewsWithIds.put(R.id.mine_opt_cash, 15);
            sViewsWithIds.put(R.id.value_coin, 16);
            sViewsWithIds.put(R.id.tab_flex_heijin, 17);
            sViewsWithIds.put(R.id.iv_icon, 18);
            sViewsWithIds.put(R.id.hj_title, 19);
            sViewsWithIds.put(R.id.item_btn_hejin, 20);
            sViewsWithIds.put(R.id.layout_mine, 21);
            sViewsWithIds.put(R.id.item_order, 22);
            sViewsWithIds.put(R.id.item_order_content, 23);
            sViewsWithIds.put(R.id.item_order_unpay, 24);
            sViewsWithIds.put(R.id.iv_unpaid, 25);
            sViewsWithIds.put(R.id.tv_unpaid_num, 26);
            sViewsWithIds.put(R.id.item_order_undelivery, 27);
            sViewsWithIds.put(R.id.iv_waitDeliver, 28);
            sViewsWithIds.put(R.id.tv_unpaid_waitDeliver, 29);
            sViewsWithIds.put(R.id.item_order_unreceived, 30);
            sViewsWithIds.put(R.id.iv_delivered, 31);
            sViewsWithIds.put(R.id.tv_unpaid_delivered, 32);
            sViewsWithIds.put(R.id.item_order_completed, 33);
            sViewsWithIds.put(R.id.item_order_refund, 34);
            sViewsWithIds.put(R.id.hw_my_coupon, 35);
            sViewsWithIds.put(R.id.hw_recharge, 36);
            sViewsWithIds.put(R.id.layout_vip, 37);
            sViewsWithIds.put(R.id.member_vip_title, 38);
            sViewsWithIds.put(R.id.mine_vip_content, 39);
            sViewsWithIds.put(R.id.mine_vip_friend, 40);
            sViewsWithIds.put(R.id.mine_img_fance, 41);
            sViewsWithIds.put(R.id.mine_fance_num, 42);
            sViewsWithIds.put(R.id.mine_vip_new_friend, 43);
            sViewsWithIds.put(R.id.mine_fance_new_img, 44);
            sViewsWithIds.put(R.id.mine_fance_new_num, 45);
            sViewsWithIds.put(R.id.mine_vip_order, 46);
            sViewsWithIds.put(R.id.mine_order_image, 47);
            sViewsWithIds.put(R.id.mine_order_num, 48);
            sViewsWithIds.put(R.id.mine_vip_income, 49);
            sViewsWithIds.put(R.id.mine_income_img, 50);
            sViewsWithIds.put(R.id.mine_income_num, 51);
            sViewsWithIds.put(R.id.mine_income_title, 52);
            sViewsWithIds.put(R.id.item_hjcollege, 53);
            sViewsWithIds.put(R.id.item_vip_qrcode, 54);
            sViewsWithIds.put(R.id.layout_other, 55);
            sViewsWithIds.put(R.id.item_address, 56);
            sViewsWithIds.put(R.id.item_quest, 57);
            sViewsWithIds.put(R.id.item_cusom, 58);
            sViewsWithIds.put(R.id.item_invite, 59);
            sViewsWithIds.put(R.id.arraw_invite, 60);
            sViewsWithIds.put(R.id.super_member_box, 61);
            sViewsWithIds.put(R.id.iv_super_member_image, 62);
            sViewsWithIds.put(R.id.super_member_nick, 63);
        }

        /**
         * The array size 64 is one more than the highest slot in sViewsWithIds (63). Adding a view
         * id at slot 64 without raising this number would make mapBindings write past the end of
         * the array.
         */
        public FragmentMineBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
            this(bindingComponent, root, mapBindings(bindingComponent, root, 64, sIncludes, sViewsWithIds));
        }
        /**
         * Arguments follow the parent constructor's parameter order, not slot order. The first
         * argument, bindings[60], is the view with id arraw_invite, and the last, bindings[14], is
         * value_coupon. The 0 after root is the count of observable local fields, which is why
         * onFieldChange has nothing to handle.
         */
        private FragmentMineBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
            super(bindingComponent, root, 0
                    , (android.widget.ImageView) bindings[60]
                    , (android.widget.TextView) bindings[19]
                    , (com.lantevan.view.HWLayout) bindings[35]
                    , (com.lantevan.view.HWLayout) bindings[36]
                    , (android.widget.RelativeLayout) bindings[56]
                    , (android.widget.TextView) bindings[20]
                    , (android.widget.RelativeLayout) bindings[58]
                    , (android.widget.ImageView) bindings[4]
                    , (android.widget.RelativeLayout) bindings[53]
                    , (android.widget.RelativeLayout) bindings[59]
                    , (android.widget.RelativeLayout) bindings[22]
                    , (android.widget.RelativeLayout) bindings[33]
                    , (com.google.android.flexbox.FlexboxLayout) bindings[23]
                    , (android.widget.RelativeLayout) bindings[34]
                    , (android.widget.RelativeLayout) bindings[27]
                    , (android.widget.RelativeLayout) bindings[24]
                    , (android.widget.RelativeLayout) bindings[30]
                    , (android.widget.RelativeLayout) bindings[57]
                    , (android.widget.RelativeLayout) bindings[54]
                    , (android.widget.ImageView) bindings[6]
                    , (android.widget.ImageView) bindings[31]
                    , (android.widget.ImageView) bindings[18]
                    , (android.widget.ImageView) bindings[10]
                    , (android.widget.ImageView) bindings[62]
                    , (android.widget.ImageView) bindings[11]
                    , (android.widget.ImageView) bindings[25]
                    , (android.widget.ImageView) bindings[28]
                    , (android.widget.RelativeLayout) bindings[21]
                    , (android.widget.RelativeLayout) bindings[55]
                    , (android.widget.RelativeLayout) bindings[37]
                    , (android.widget.LinearLayout) bindings[12]
                    , (android.widget.LinearLayout) bindings[9]
                    , (android.widget.TextView) bindings[38]
                    , (android.widget.ImageView) bindings[2]
                    , (android.widget.ImageView) bindings[44]
                    , (android.widget.TextView) bindings[45]
                    , (android.widget.TextView) bindings[42]
                    , (android.widget.ImageView) bindings[41]
                    , (android.widget.ImageView) bindings[50]
                    , (android.widget.TextView) bindings[51]
                    , (android.widget.TextView) bindings[52]
                    , (android.widget.LinearLayout) bindings[15]
                    , (android.widget.LinearLayout) bindings[13]
                    , (android.widget.ImageView) bindings[47]
                    , (android.widget.TextView) bindings[48]
                    , (android.widget.ImageView) bindings[1]
                    , (com.google.android.flexbox.FlexboxLayout) bindings[39]
                    , (android.widget.RelativeLayout) bindings[40]
                    , (android.widget.RelativeLayout) bindings[49]
                    , (android.widget.RelativeLayout) bindings[43]
                    , (android.widget.RelativeLayout) bindings[46]
                    , (android.widget.RelativeLayout) bindings[3]
                    , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0]
                    , (android.widget.RelativeLayout) bindings[61]
                    , (android.widget.TextView) bindings[63]
                    , (android.widget.RelativeLayout) bindings[17]
                    , (android.widget.TextView) bindings[5]
                    , (android.widget.TextView) bindings[7]
                    , (android.widget.TextView) bindings[8]
                    , (android.widget.TextView) bindings[32]
                    , (android.widget.TextView) bindings[26]
                    , (android.widget.TextView) bindings[29]
                    , (android.widget.TextView) bindings[16]
                    , (android.widget.TextView) bindings[14]
                    );
            // mapBindings found this view through its layout tag, so the tag is cleared after
            // mapping. setRootTag then records this binding on root, so a later bind on the same
            // view can find it.
            this.smartRefreshLayout.setTag(null);
            setRootTag(root);
            // Leaves the binding dirty right after construction, so executeBindings runs once when
            // the scheduled rebind fires.
            invalidateAll();
        }

        /**
         * Overwrites the all-ones start value, or any earlier value, with the single bit 0x1 under
         * the lock, then asks the framework to schedule executeBindings.
         */
        @Override
        public void invalidateAll() {
            synchronized(this) {
                    mDirtyFlags = 0x1L;
            }
            requestRebind();
        }

        /**
         * Returns true from construction or the last invalidateAll until executeBindings zeroes
         * the flags. The read takes the same lock as the writes, so it never sees a half-done
         * update.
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
         * Accepts any variableId and value, stores nothing and returns true.
         */
        @Override
        public boolean setVariable(int variableId, @Nullable Object variable)  {
            boolean variableSet = true;
                return variableSet;
        }

        /**
         * Always false, because with zero observable local fields no field change can call for a
         * rebind.
         */
        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
        }

        /**
         * Copies and zeroes mDirtyFlags in one locked step, so an invalidateAll that lands
         * afterwards sets the flag again and is not lost. Nothing is applied to the views
         * afterwards, so the only effect is that hasPendingBindings turns false.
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
    }
