/*
 * Butter Knife binding for HJNewRecommand. The constructor finds the recycler view and the "more"
 * layout by id in the given root view, casting each to its declared type and throwing if either is
 * absent. unbind() clears both fields once and throws on a repeat call.
 */
package com.lantevan.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantevan.hjshop.R;

public class HJNewRecommand_ViewBinding implements Unbinder {
  private HJNewRecommand target;

  public HJNewRecommand_ViewBinding(HJNewRecommand target, View source) {
    this.target = target;

    target.rvNewRecommand = Utils.findRequiredViewAsType(source, R.id.rv_new_recommand, "field 'rvNewRecommand'", RecyclerView.class);
    target.llNewRecommandMore = Utils.findRequiredViewAsType(source, R.id.ll_new_recommand_more, "field 'llNewRecommandMore'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HJNewRecommand target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvNewRecommand = null;
    target.llNewRecommandMore = null;
  }
}
