/*
 * Connects the recharge screen's annotated fields to views found by id and clears them again on
 * unbind. The one-argument constructor searches the activity window's decor view, so it works only
 * after setContentView. Each lookup is required, and the quoted field name identifies the field in
 * the error when a view is missing or of the wrong type.
 */
package com.lantevan.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantevan.hjshop.R;

public class BlackGoldRechargeActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null marks bindings that are already cleared.
   */
  private BlackGoldRechargeActivity target;

  public BlackGoldRechargeActivity_ViewBinding(BlackGoldRechargeActivity target) {
    // Uses the whole window as the search root for every view id.
    this(target, target.getWindow().getDecorView());
  }

  public BlackGoldRechargeActivity_ViewBinding(BlackGoldRechargeActivity target, View source) {
    this.target = target;

    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvCopyAddress = Utils.findRequiredViewAsType(source, R.id.tv_copy_address, "field 'tvCopyAddress'", TextView.class);
    target.ivShowZxingCode = Utils.findRequiredViewAsType(source, R.id.iv_show_zxing_code, "field 'ivShowZxingCode'", ImageView.class);
    target.tvSaveZxingCode = Utils.findRequiredViewAsType(source, R.id.tv_save_zxing_code, "field 'tvSaveZxingCode'", TextView.class);
    target.lin_dialog_info = Utils.findRequiredViewAsType(source, R.id.lin_dialog_info, "field 'lin_dialog_info'", LinearLayout.class);
      target.iv_head_recharge = Utils.findRequiredViewAsType(source, R.id.iv_head_recharge, "field 'iv_head_recharge'", ImageView.class);
      target.tv_nick_name = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tv_nick_name'", TextView.class);
      target.tv_person_id = Utils.findRequiredViewAsType(source, R.id.tv_person_id, "field 'tv_person_id'", TextView.class);
      target.iv_qr_code = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'iv_qr_code'", ImageView.class);
      target.tv_tips_1 = Utils.findRequiredViewAsType(source, R.id.tv_tips_1, "field 'tv_tips_1'", TextView.class);
      target.tv_tips_2 = Utils.findRequiredViewAsType(source, R.id.tv_tips_2, "field 'tv_tips_2'", TextView.class);
  }

  @Override
  public void unbind() {
    BlackGoldRechargeActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the activity no longer holds the views
    // after unbind.
    target.tvAddress = null;
    target.tvCopyAddress = null;
    target.ivShowZxingCode = null;
    target.tvSaveZxingCode = null;
      target.lin_dialog_info = null;
      target.iv_head_recharge = null;
      target.tv_nick_name = null;
      target.tv_person_id = null;
      target.iv_qr_code = null;
      target.tv_tips_1 = null;
      target.tv_tips_2 = null;
  }
}
