/*
 * Looks up two required FrameLayouts in a source view and stores them in an HJBaseHomeFragment's
 * fields, then clears them in unbind. unbind works once; a second call throws
 * IllegalStateException because target is already null.
 */
package com.lantevan.fragment.home;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantevan.hjshop.R;

public class HJBaseHomeFragment_ViewBinding implements Unbinder {
  private HJBaseHomeFragment target;

  @UiThread
  public HJBaseHomeFragment_ViewBinding(HJBaseHomeFragment target, View source) {
    this.target = target;

    // The quoted description names the field in the error raised when the id is missing or the
    // view has another type.
    target.flBase = Utils.findRequiredViewAsType(source, R.id.fl_base, "field 'flBase'", FrameLayout.class);
    target.flRecommand = Utils.findRequiredViewAsType(source, R.id.fl_recommand, "field 'flRecommand'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    HJBaseHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flBase = null;
    target.flRecommand = null;
  }
}
