/*
 * Connects StartconfigActivity's etHost and goHome fields to their views and routes go_home clicks
 * to goHome through a debouncing listener; unbind undoes both.
 */
package com.lantevan.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantevan.hjshop.R;

public class StartconfigActivity_ViewBinding implements Unbinder {
  private StartconfigActivity target;

  private View viewGoHome;

  public StartconfigActivity_ViewBinding(StartconfigActivity target) {
    // Uses the window's decor view as the root for finding the views.
    this(target, target.getWindow().getDecorView());
  }

  public StartconfigActivity_ViewBinding(final StartconfigActivity target, View source) {
    this.target = target;

    View view;
    target.etHost = Utils.findRequiredViewAsType(source, R.id.et_host, "field 'etHost'", EditText.class);
    // The findRequired calls throw with the given description when the id is missing, so both
    // views must be in the layout.
    view = Utils.findRequiredView(source, R.id.go_home, "field 'goHome' and method 'goHome'");
    target.goHome = Utils.castView(view, R.id.go_home, "field 'goHome'", Button.class);
    // Kept so that unbind can remove its click listener.
    viewGoHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goHome();
      }
    });
  }

  @Override
  public void unbind() {
    StartconfigActivity target = this.target;
    // A second unbind throws because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etHost = null;
    target.goHome = null;

    viewGoHome.setOnClickListener(null);
    viewGoHome = null;
  }
}
