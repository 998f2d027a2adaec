/*
 * Takes the required RecyclerView from the source view, puts it into HomeSpecialFragment's
 * rvSpecicalSale, and sets it back to null in unbind. A second unbind throws
 * IllegalStateException. HomeSpecialFragment's response handler checks for that null before
 * touching the list.
 */
package com.lantevan.fragment.home;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantevan.hjshop.R;

public class HomeSpecialFragment_ViewBinding implements Unbinder {
  private HomeSpecialFragment target;

  @UiThread
  public HomeSpecialFragment_ViewBinding(HomeSpecialFragment target, View source) {
    this.target = target;

    target.rvSpecicalSale = Utils.findRequiredViewAsType(source, R.id.rv_specical_sale, "field 'rvSpecicalSale'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeSpecialFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSpecicalSale = null;
  }
}
