/*
 * Declares the typed handle for the fragment_my_order2 layout: two final view fields set once by
 * the constructor, plus static factories. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.fragment_my_order2, and bind wraps a view already
 * inflated from that layout. The overloads without a component pass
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
import android.widget.FrameLayout;

import com.androidkun.xtablayout.XTabLayout;
import com.lantevan.hjshop.R;

public abstract class FragmentMyOrder2Binding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final XTabLayout tab;

  /**
   * Called by a subclass, which passes the views it found in the inflated layout; _localFieldCount
   * goes straight to ViewDataBinding.
   */
  protected FragmentMyOrder2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContent, XTabLayout tab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContent = flContent;
    this.tab = tab;
  }

  /**
   * root supplies layout parameters; with attachToRoot false the caller must add the returned
   * binding's root view itself.
   */
  @NonNull
  public static FragmentMyOrder2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyOrder2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyOrder2Binding>inflateInternal(inflater, R.layout.fragment_my_order2, root, attachToRoot, component);
  }

  /**
   * Same as passing a null parent with attachToRoot false, so the new view has no parent layout
   * parameters until it is added somewhere.
   */
  @NonNull
  public static FragmentMyOrder2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyOrder2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMyOrder2Binding>inflateInternal(inflater, R.layout.fragment_my_order2, null, false, component);
  }

  public static FragmentMyOrder2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyOrder2Binding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns a ViewDataBinding, so the result is cast; the cast holds when the
    // view came from fragment_my_order2.
    return (FragmentMyOrder2Binding)bind(component, view, R.layout.fragment_my_order2);
  }
}
