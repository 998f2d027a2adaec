/*
 * Connects BlackGoldFragmentActivity's annotated view fields to views in a layout and releases
 * them again. The one-argument constructor takes the activity window's decor view as the source
 * and delegates to the two-argument one, which looks up each id and casts the view to its field's
 * type. unbind nulls the same fields. An instance can be unbound only once.
 */
package com.lantevan.mine.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantevan.hjshop.R;

public class BlackGoldFragmentActivity_ViewBinding implements Unbinder {
  private BlackGoldFragmentActivity target;

  public BlackGoldFragmentActivity_ViewBinding(BlackGoldFragmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BlackGoldFragmentActivity_ViewBinding(BlackGoldFragmentActivity target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is absent from the source or the view
    // is not of the expected class. The quoted field name is used in that error message.
    target.tvBlackFragment = Utils.findRequiredViewAsType(source, R.id.tv_black_fragment, "field 'tvBlackFragment'", TextView.class);
    target.tvBlackFragmentUnInput = Utils.findRequiredViewAsType(source, R.id.tv_black_fragment_un_input, "field 'tvBlackFragmentUnInput'", TextView.class);
    target.tvSynthesisFragment = Utils.findRequiredViewAsType(source, R.id.tv_synthesis_fragment, "field 'tvSynthesisFragment'", TextView.class);
    target.tvChooseMonth = Utils.findRequiredViewAsType(source, R.id.tv_choose_month, "field 'tvChooseMonth'", TextView.class);
    target.tvNowMonth = Utils.findRequiredViewAsType(source, R.id.tv_now_month, "field 'tvNowMonth'", TextView.class);
    target.rvMonthData = Utils.findRequiredViewAsType(source, R.id.rv_month_data, "field 'rvMonthData'", RecyclerView.class);
    target.tv_month_info = Utils.findRequiredViewAsType(source, R.id.tv_month_info, "field 'tv_month_info'", TextView.class);
    target.tv_total_name = Utils.findRequiredViewAsType(source, R.id.tv_total_name, "field 'tv_total_name'", TextView.class);
    target.lin_gold_info = Utils.findRequiredViewAsType(source, R.id.lin_gold_info, "field 'lin_gold_info'", LinearLayout.class);
    target.tv_today_income = Utils.findRequiredViewAsType(source, R.id.tv_today_income, "field 'tv_today_income'", TextView.class);
    target.tv_month_income = Utils.findRequiredViewAsType(source, R.id.tv_month_income, "field 'tv_month_income'", TextView.class);
    target.tv_available_balance = Utils.findRequiredViewAsType(source, R.id.tv_available_balance, "field 'tv_available_balance'", TextView.class);
    target.lin_black_gold_content = Utils.findRequiredViewAsType(source, R.id.lin_black_gold_content, "field 'lin_black_gold_content'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BlackGoldFragmentActivity target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind fail fast. Nulling the fields afterwards
    // drops the activity's references to its views.
    this.target = null;

    target.tvBlackFragment = null;
    target.tvBlackFragmentUnInput = null;
    target.tvSynthesisFragment = null;
    target.tvChooseMonth = null;
    target.tvNowMonth = null;
    target.rvMonthData = null;
    target.tv_month_info = null;
    target.tv_total_name = null;
    target.lin_gold_info = null;
    target.tv_today_income = null;
    target.tv_month_income = null;
    target.tv_available_balance = null;
    target.lin_black_gold_content = null;
  }
}
