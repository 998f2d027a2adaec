/*
 * Used by ButterKnife.bind to fill HJCoinFragment's two bound fields from the inflated layout;
 * unbind sets them back to null.
 */
package com.lantevan.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantevan.hjshop.R;
import com.lantevan.view.RefreshLayout;

public class HJCoinFragment_ViewBinding implements Unbinder {
  private HJCoinFragment target;

  public HJCoinFragment_ViewBinding(HJCoinFragment target, View source) {
    this.target = target;

    target.rvBounds = Utils.findRequiredViewAsType(source, R.id.rv_bounds, "field 'rvBounds'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.rf_refresh, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  public void unbind() {
    HJCoinFragment target = this.target;
    // A second unbind on the same binding throws instead of silently clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBounds = null;
    target.refreshLayout = null;
  }
}
