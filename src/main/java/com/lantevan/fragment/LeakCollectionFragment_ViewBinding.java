/*
 * Finds the fragment's title button, RecyclerView and RefreshLayout in the inflated view by id and
 * stores them in its fields. unbind later sets those fields back to null. findRequiredViewAsType
 * fails if any of these views is missing or of another type.
 */
package com.lantevan.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantevan.hjshop.R;
import com.lantevan.view.RefreshLayout;

public class LeakCollectionFragment_ViewBinding implements Unbinder {
  private LeakCollectionFragment target;

  public LeakCollectionFragment_ViewBinding(LeakCollectionFragment target, View source) {
    this.target = target;

    target.titleLeftButton = Utils.findRequiredViewAsType(source, R.id.title_left_button, "field 'titleLeftButton'", ImageView.class);
    target.rv_leak = Utils.findRequiredViewAsType(source, R.id.rv_leak, "field 'rv_leak'", RecyclerView.class);
    target.rfRefresh = Utils.findRequiredViewAsType(source, R.id.rf_refresh, "field 'rfRefresh'", RefreshLayout.class);
  }

  @Override
  public void unbind() {
    LeakCollectionFragment target = this.target;
    // The target is cleared on the first call, so a second unbind throws instead of repeating the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLeftButton = null;
    target.rv_leak = null;
    target.rfRefresh = null;
  }
}
