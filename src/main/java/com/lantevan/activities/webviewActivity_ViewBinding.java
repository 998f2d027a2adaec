/*
 * Binds the webview field of a webviewActivity to the R.id.webview view found under the given root
 * or the window's decor view, and clears it again in unbind.
 */
package com.lantevan.activities;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantevan.hjshop.R;

public class webviewActivity_ViewBinding implements Unbinder {
  private webviewActivity target;

  public webviewActivity_ViewBinding(webviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public webviewActivity_ViewBinding(webviewActivity target, View source) {
    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  public void unbind() {
    webviewActivity target = this.target;
    // A second unbind throws, because the first one nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
  }
}
