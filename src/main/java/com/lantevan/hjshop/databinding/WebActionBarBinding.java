/*
 * Gives typed access to back, center, close and layout in the web_action_bar layout. The inflate
 * overloads end in ViewDataBinding.inflateInternal with this layout id, and the bind overloads end
 * in ViewDataBinding.bind. The data binding library builds WebActionBarBindingImpl, which finds
 * the views and passes them to the protected constructor. Overloads that take no component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.lantevan.hjshop.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantevan.hjshop.R;

/**
 * Typed holder for R.layout.web_action_bar, the web page action bar: back, close, title and the
 * bar layout itself.
 */
public abstract class WebActionBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView center;

  @NonNull
  public final TextView close;

  @NonNull
  public final RelativeLayout layout;

  /**
   * Views arrive in alphabetical order of field name, not in their order within the layout, and
   * each final field is set only here.
   */
  protected WebActionBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, TextView center, TextView close, RelativeLayout layout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.center = center;
    this.close = close;
    this.layout = layout;
  }

  @NonNull
  public static WebActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WebActionBarBinding>inflateInternal(inflater, R.layout.web_action_bar, root, attachToRoot, component);
  }

  @NonNull
  public static WebActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is not attached and gets no layout parameters from a
    // container.
    return ViewDataBinding.<WebActionBarBinding>inflateInternal(inflater, R.layout.web_action_bar, null, false, component);
  }

  public static WebActionBarBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads that take none.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WebActionBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated web_action_bar layout.
    return (WebActionBarBinding)bind(component, view, R.layout.web_action_bar);
  }
}
