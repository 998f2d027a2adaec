/*
 * Butter Knife binding for HJRecommand. The constructor finds rv_recommand in the root view as a
 * RecyclerView and throws if it is missing or of another type. unbind() nulls the field once and
 * throws on a second call.
 */
package com.lantevan.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantevan.hjshop.R;

public class HJRecommand_ViewBinding implements Unbinder {
  private HJRecommand target;

  public HJRecommand_ViewBinding(HJRecommand target, View source) {
    this.target = target;

    target.rvRecommand = Utils.findRequiredViewAsType(source, R.id.rv_recommand, "field 'rvRecommand'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HJRecommand target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRecommand = null;
  }
}
