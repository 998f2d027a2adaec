/*
 * Wires the four @BindView fields of FreezingBlackGoldActivity to views found under a given root,
 * and clears them again on unbind. The one-argument constructor uses the activity's window decor
 * view as that root. Each lookup passes a field description that the library uses in its error
 * when a view is missing or has the wrong type.
 */
package com.lantevan.mine.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantevan.hjshop.R;
import com.lantevan.view.BlackSmartRefreshLayout;

public class FreezingBlackGoldActivity_ViewBinding implements Unbinder {
  private FreezingBlackGoldActivity target;

  public FreezingBlackGoldActivity_ViewBinding(FreezingBlackGoldActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FreezingBlackGoldActivity_ViewBinding(FreezingBlackGoldActivity target, View source) {
    this.target = target;

    target.tvAllFrozenAmount = Utils.findRequiredViewAsType(source, R.id.tv_all_frozen_amount, "field 'tvAllFrozenAmount'", TextView.class);
    target.rvFrozenList = Utils.findRequiredViewAsType(source, R.id.rv_frozen_list, "field 'rvFrozenList'", RecyclerView.class);
    target.blackFreezingRefresh = Utils.findRequiredViewAsType(source, R.id.black_freezing_refresh, "field 'blackFreezingRefresh'", BlackSmartRefreshLayout.class);
    target.lin_empty_data = Utils.findRequiredViewAsType(source, R.id.lin_empty_data, "field 'lin_empty_data'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FreezingBlackGoldActivity target = this.target;
    // unbind may be called only once; a second call throws because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views once unbinding is done.
    target.tvAllFrozenAmount = null;
    target.rvFrozenList = null;
    target.blackFreezingRefresh = null;
    target.lin_empty_data = null;
  }
}
