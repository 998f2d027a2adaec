/*
 * Provides typed access to the web page screen's views, including a nested binding for the
 * included action bar. It also holds the static methods that either inflate
 * R.layout.activity_web_js or attach to a tree that already holds it. Overloads without a
 * component fetch DataBindingUtil's default component and forward to their deprecated twins, which
 * call ViewDataBinding directly. The concrete subclass passes the views to the protected
 * constructor.
 */
package com.lantevan.hjshop.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.lantevan.hjshop.R;
import com.lantevan.view.BridgeWebView;

/**
 * Typed holder for R.layout.activity_web_js: the included web action bar, the bridge web view
 * and the no-network view under it.
 */
public abstract class ActivityWebJsBinding extends ViewDataBinding {
  @NonNull
  public final WebActionBarBinding actionbar;

  @NonNull
  public final BridgeWebView bridgeWebView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final LinearLayout includeNetNoLayout;

  protected ActivityWebJsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebActionBarBinding actionbar, BridgeWebView bridgeWebView, Button btnClose,
      LinearLayout includeNetNoLayout) {
    // The subclass passes a count of 1: the one observed-field slot, used by the action bar
    // include.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionbar = actionbar;
    // Links the included action bar to this binding as its container, so its rebinds run within
    // this binding's passes.
    setContainedBinding(this.actionbar);
    this.bridgeWebView = bridgeWebView;
    this.btnClose = btnClose;
    this.includeNetNoLayout = includeNetNoLayout;
  }

  @NonNull
  public static ActivityWebJsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebJsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWebJsBinding>inflateInternal(inflater, R.layout.activity_web_js, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebJsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebJsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWebJsBinding>inflateInternal(inflater, R.layout.activity_web_js, null, false, component);
  }

  public static ActivityWebJsBinding bind(@NonNull View view) {
    // Binds to a view whose tree already holds this layout, rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebJsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_web_js layout.
    return (ActivityWebJsBinding)bind(component, view, R.layout.activity_web_js);
  }
}
