/*
 * Typed handle for the fragment_my_order layout. It holds the list view, the SmartRefreshLayout
 * and the tab view as final fields and offers inflate and bind factories. Every inflate overload
 * funnels into ViewDataBinding.inflateInternal with R.layout.fragment_my_order. Overloads without
 * a component use DataBindingUtil.getDefaultComponent(); the deprecated ones let a caller pass its
 * own.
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

import com.androidkun.xtablayout.XTabLayout;
import com.lantevan.hjshop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentMyOrderBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final XTabLayout tab;

  /**
   * A subclass supplies the three views in the order rvList, smartRefreshLayout, tab. Each field
   * is assigned once here and is final afterwards.
   */
  protected FragmentMyOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvList, SmartRefreshLayout smartRefreshLayout, XTabLayout tab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvList = rvList;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tab = tab;
  }

  /**
   * root gives the layout parameters; with attachToRoot true the inflated view is also added to
   * root.
   */
  @NonNull
  public static FragmentMyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so every binding made this way is built from fragment_my_order.
    return ViewDataBinding.<FragmentMyOrderBinding>inflateInternal(inflater, R.layout.fragment_my_order, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMyOrderBinding>inflateInternal(inflater, R.layout.fragment_my_order, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_my_order, using the default component.
   */
  public static FragmentMyOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the inherited bind returns ViewDataBinding.
    return (FragmentMyOrderBinding)bind(component, view, R.layout.fragment_my_order);
  }
}
