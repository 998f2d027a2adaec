/*
 * Connects the views of the account-page layout to the fields of an HJMineFragment, then detaches
 * them again, using Butter Knife's Unbinder contract. The constructor looks up each view by
 * resource id inside the given root view and stores it directly in the matching fragment field, so
 * the fragment can use those fields once this object exists. unbind() clears the same fields and
 * forgets the fragment, and it may run only once per binding.
 */
package com.lantevan.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantevan.hjshop.R;
import com.lantevan.view.HWLayout;
import com.lantevan.view.RefreshLayout;
import com.zh.custom_view.commonshapeview.CommonShapeButton;

/**
 * Each field assigned in the constructor is cleared again in unbind(), so adding or removing a
 * binding means editing a line in both places.
 */
public class HJMineFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment is non-null from construction until the first unbind() call, which sets it
   * to null and so marks the binding as spent.
   */
  private HJMineFragment target;

  /**
   * Lookups run in order against source, the inflated root view. If an id is absent, Utils throws
   * and uses the description string to name the field. Fields assigned before that point stay set,
   * and the ones after it are never assigned.
   */
  public HJMineFragment_ViewBinding(HJMineFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType also casts the found view to the given class, so a layout whose
    // rf_refresh is not a RefreshLayout fails here rather than when the field is first used.
    target.rfRefresh = Utils.findRequiredViewAsType(source, R.id.rf_refresh, "field 'rfRefresh'", RefreshLayout.class);
    // Views bound with plain findRequiredView are held only as View. The fragment can set
    // listeners or visibility on them without a cast, but it cannot call subclass methods through
    // these fields.
    target.orderUnpayView = Utils.findRequiredView(source, R.id.item_order_unpay, "field 'orderUnpayView'");
    target.orderUndeliveryView = Utils.findRequiredView(source, R.id.item_order_undelivery, "field 'orderUndeliveryView'");
    target.orderUnreceivedView = Utils.findRequiredView(source, R.id.item_order_unreceived, "field 'orderUnreceivedView'");
    target.orderUnevaluate = Utils.findRequiredView(source, R.id.item_order_unenvaluate, "field 'orderUnevaluate'");
    target.orderRefundView = Utils.findRequiredView(source, R.id.item_order_refund, "field 'orderRefundView'");
    target.couponView = Utils.findRequiredView(source, R.id.mine_opt_coupon, "field 'couponView'");
    target.coinView = Utils.findRequiredView(source, R.id.mine_opt_cash, "field 'coinView'");
    target.blockGoldView = Utils.findRequiredView(source, R.id.tab_flex_heijin, "field 'blockGoldView'");
    // The description string passed with each lookup only feeds the error message, so it should
    // name the field on the same line for a missing view to be reported against the right field.
    target.memidTextView = Utils.findRequiredViewAsType(source, R.id.text_memid, "field 'memidTextView'", TextView.class);
    target.nickTextView = Utils.findRequiredViewAsType(source, R.id.text_nick, "field 'nickTextView'", TextView.class);
    target.vipTextView = Utils.findRequiredViewAsType(source, R.id.text_vip_level, "field 'vipTextView'", TextView.class);
    target.couponTextView = Utils.findRequiredViewAsType(source, R.id.value_coupon, "field 'couponTextView'", TextView.class);
    target.coinTextView = Utils.findRequiredViewAsType(source, R.id.value_coin, "field 'coinTextView'", TextView.class);
    target.heijinTextView = Utils.findRequiredViewAsType(source, R.id.item_btn_hejin, "field 'heijinTextView'", TextView.class);
    target.fanceTextView = Utils.findRequiredViewAsType(source, R.id.mine_fance_num, "field 'fanceTextView'", TextView.class);
    target.newFanceTextView = Utils.findRequiredViewAsType(source, R.id.mine_fance_new_num, "field 'newFanceTextView'", TextView.class);
    target.orderTextView = Utils.findRequiredViewAsType(source, R.id.mine_order_num, "field 'orderTextView'", TextView.class);
    target.mineIncomeTextView = Utils.findRequiredViewAsType(source, R.id.mine_income_num, "field 'mineIncomeTextView'", TextView.class);
    target.faceImageView = Utils.findRequiredViewAsType(source, R.id.item_face, "field 'faceImageView'", ImageView.class);
    target.customView = Utils.findRequiredView(source, R.id.item_cusom, "field 'customView'");
    target.inviteView = Utils.findRequiredView(source, R.id.item_invite, "field 'inviteView'");
    target.settingImgView = Utils.findRequiredViewAsType(source, R.id.mine_setting, "field 'settingImgView'", ImageView.class);
    target.ivSuperFaceView = Utils.findRequiredViewAsType(source, R.id.iv_super_member_image, "field 'ivSuperFaceView'", ImageView.class);
    target.superNickView = Utils.findRequiredViewAsType(source, R.id.super_member_nick, "field 'superNickView'", TextView.class);
    target.superMemberView = Utils.findRequiredView(source, R.id.super_member_box, "field 'superMemberView'");
    target.arraw_ImageView = Utils.findRequiredViewAsType(source, R.id.arraw_invite, "field 'arraw_ImageView'", ImageView.class);
    target.item_quest = Utils.findRequiredView(source, R.id.item_quest, "field 'item_quest'");
    target.iv_copy = Utils.findRequiredViewAsType(source, R.id.iv_copy, "field 'iv_copy'", ImageView.class);
    target.mTvUnpaidNum = Utils.findRequiredViewAsType(source, R.id.tv_unpaid_num, "field 'mTvUnpaidNum'", TextView.class);
    // The pairing between id and field is fixed here, not by matching names: tv_unpaid_waitDeliver
    // fills mTvWaitDeliverNum and tv_unpaid_delivered fills mTvDeliveredNum.
    target.mTvWaitDeliverNum = Utils.findRequiredViewAsType(source, R.id.tv_unpaid_waitDeliver, "field 'mTvWaitDeliverNum'", TextView.class);
    target.mTvDeliveredNum = Utils.findRequiredViewAsType(source, R.id.tv_unpaid_delivered, "field 'mTvDeliveredNum'", TextView.class);
    target.tv_unenvaluate = Utils.findRequiredViewAsType(source, R.id.tv_unenvaluate, "field 'tv_unenvaluate'", TextView.class);
    target.llRecharge = Utils.findRequiredViewAsType(source, R.id.ll_recharge, "field 'llRecharge'", LinearLayout.class);
    target.ivMineInvite = Utils.findRequiredViewAsType(source, R.id.mine_code, "field 'ivMineInvite'", ImageView.class);
    target.llZun = Utils.findRequiredViewAsType(source, R.id.ll_zun, "field 'llZun'", LinearLayout.class);
    target.ivOneZun = Utils.findRequiredViewAsType(source, R.id.iv_one_zun, "field 'ivOneZun'", ImageView.class);
    target.ivTwoZun = Utils.findRequiredViewAsType(source, R.id.iv_two_zun, "field 'ivTwoZun'", ImageView.class);
    // These casts also require the layout to declare views of exactly these classes or their
    // subclasses, including the custom HWLayout and CommonShapeButton types.
    target.hwRecharge = Utils.findRequiredViewAsType(source, R.id.hw_recharge, "field 'hwRecharge'", HWLayout.class);
    target.rlMineVip = Utils.findRequiredViewAsType(source, R.id.mine_vip_income, "field 'rlMineVip'", RelativeLayout.class);
    target.hwCoupon = Utils.findRequiredViewAsType(source, R.id.hw_my_coupon, "field 'hwCoupon'", HWLayout.class);
    target.rlMineVipOrder = Utils.findRequiredViewAsType(source, R.id.mine_vip_order, "field 'rlMineVipOrder'", RelativeLayout.class);
    target.hwOil = Utils.findRequiredViewAsType(source, R.id.hw_oil, "field 'hwOil'", HWLayout.class);
    target.hwVip = Utils.findRequiredViewAsType(source, R.id.hw_vip, "field 'hwVip'", HWLayout.class);
    target.csbBind = Utils.findRequiredViewAsType(source, R.id.csb_bind, "field 'csbBind'", CommonShapeButton.class);
  }

  @Override
  public void unbind() {
    // Reads the field into a local so the fragment's fields can still be cleared through it after
    // this.target is dropped.
    HJMineFragment target = this.target;
    // A second unbind() call finds target null and throws IllegalStateException, so each binding
    // can be released exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before the fields makes the guard above trip on any later call.
    this.target = null;

    // Each bound field goes back to null so the fragment no longer keeps the destroyed view
    // hierarchy reachable. Fragment code that reads these fields after unbind() will see null.
    target.rfRefresh = null;
    target.orderUnpayView = null;
    target.orderUndeliveryView = null;
    target.orderUnreceivedView = null;
    target.orderUnevaluate = null;
    target.orderRefundView = null;
    target.couponView = null;
    target.coinView = null;
    target.blockGoldView = null;
    target.memidTextView = null;
    target.nickTextView = null;
    target.vipTextView = null;
    target.couponTextView = null;
    target.coinTextView = null;
    target.heijinTextView = null;
    target.fanceTextView = null;
    target.newFanceTextView = null;
    target.orderTextView = null;
    target.mineIncomeTextView = null;
    target.faceImageView = null;
    target.customView = null;
    target.inviteView = null;
    target.settingImgView = null;
    target.ivSuperFaceView = null;
    target.superNickView = null;
    target.superMemberView = null;
    target.arraw_ImageView = null;
    target.item_quest = null;
    target.iv_copy = null;
    target.mTvUnpaidNum = null;
    target.mTvWaitDeliverNum = null;
    target.mTvDeliveredNum = null;
    target.tv_unenvaluate = null;
    target.llRecharge = null;
    target.ivMineInvite = null;
    target.llZun = null;
    target.ivOneZun = null;
    target.ivTwoZun = null;
    target.hwRecharge = null;
    target.rlMineVip = null;
    target.hwCoupon = null;
    target.rlMineVipOrder = null;
    target.hwOil = null;
    target.hwVip = null;
    target.csbBind = null;
  }
}
