/*
 * Gives typed access to the tab and flContent views of the fragment_tb_order2 layout. Each inflate
 * overload ends in ViewDataBinding.inflateInternal with this layout id, and each bind overload
 * ends in ViewDataBinding.bind with the same id. The data binding library then builds
 * FragmentTbOrder2BindingImpl, whose constructor hands the views it found up to the protected
 * constructor here. Overloads that take no component pass DataBindingUtil.getDefaultComponent().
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

/**
 * Typed holder for R.layout.fragment_tb_order2: status tabs over fl_content.
 */
public abstract class FragmentTbOrder2Binding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final XTabLayout tab;

  /**
   * Both view fields are final and set only here, so one binding keeps the same view objects for
   * its whole life.
   */
  protected FragmentTbOrder2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContent, XTabLayout tab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContent = flContent;
    this.tab = tab;
  }

  @NonNull
  public static FragmentTbOrder2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTbOrder2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTbOrder2Binding>inflateInternal(inflater, R.layout.fragment_tb_order2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTbOrder2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTbOrder2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view is neither attached nor given layout parameters from a
    // container.
    return ViewDataBinding.<FragmentTbOrder2Binding>inflateInternal(inflater, R.layout.fragment_tb_order2, null, false, component);
  }

  public static FragmentTbOrder2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTbOrder2Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_tb_order2 layout.
    return (FragmentTbOrder2Binding)bind(component, view, R.layout.fragment_tb_order2);
  }
}
