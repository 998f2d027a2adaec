/*
 * Gives typed access to llEmpty, rvList and smartRefreshLayout in the layout_rv_load layout. The
 * inflate overloads end in ViewDataBinding.inflateInternal with this layout id, and the bind
 * overloads end in ViewDataBinding.bind. The data binding library builds LayoutRvLoadBindingImpl,
 * which finds the views and passes them to the protected constructor. Overloads that take no
 * component pass DataBindingUtil.getDefaultComponent().
 */
package com.lantevan.hjshop.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lantevan.hjshop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Typed holder for R.layout.layout_rv_load: a refreshable list and its empty view.
 */
public abstract class LayoutRvLoadBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * All three fields are final and set only here, so the views stay fixed for the binding's life;
   * they arrive in alphabetical order of field name.
   */
  protected LayoutRvLoadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llEmpty, RecyclerView rvList, SmartRefreshLayout smartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llEmpty = llEmpty;
    this.rvList = rvList;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @NonNull
  public static LayoutRvLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRvLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutRvLoadBinding>inflateInternal(inflater, R.layout.layout_rv_load, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRvLoadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRvLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view is not attached and gets no layout parameters from a
    // container.
    return ViewDataBinding.<LayoutRvLoadBinding>inflateInternal(inflater, R.layout.layout_rv_load, null, false, component);
  }

  public static LayoutRvLoadBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads without one do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRvLoadBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated layout_rv_load layout.
    return (LayoutRvLoadBinding)bind(component, view, R.layout.layout_rv_load);
  }
}
