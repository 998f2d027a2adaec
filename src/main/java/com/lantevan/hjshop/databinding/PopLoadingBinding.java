/*
 * Holds typed references to the views of the pop_loading layout and provides the static inflate
 * and bind entry points for it. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent to the deprecated overloads, which inflate or bind with
 * R.layout.pop_loading. A subclass locates the five views and passes them to the protected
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
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantevan.hjshop.R;

import pl.droidsonroids.gif.GifImageView;

/**
 * The fields are set once and never reassigned, so they always point at the views of the tree this
 * binding was made from.
 */
public abstract class PopLoadingBinding extends ViewDataBinding {
  @NonNull
  public final GifImageView gifImageView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final RelativeLayout popLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tv;

  /**
   * The view parameters follow the field order, which the subclass's call must match.
   */
  protected PopLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GifImageView gifImageView, ImageView iv, RelativeLayout popLayout, ProgressBar progressBar,
      TextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gifImageView = gifImageView;
    this.iv = iv;
    this.popLayout = popLayout;
    this.progressBar = progressBar;
    this.tv = tv;
  }

  @NonNull
  public static PopLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component on to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true the inflated tree is also added to root.
    return ViewDataBinding.<PopLoadingBinding>inflateInternal(inflater, R.layout.pop_loading, root, attachToRoot, component);
  }

  @NonNull
  public static PopLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopLoadingBinding>inflateInternal(inflater, R.layout.pop_loading, null, false, component);
  }

  /**
   * Wraps an existing root view of a pop_loading tree instead of inflating a new one.
   */
  public static PopLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopLoadingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view being a pop_loading root, matched through R.layout.pop_loading.
    return (PopLoadingBinding)bind(component, view, R.layout.pop_loading);
  }
}
