/*
 * Gives typed access to four views of the fragment_tb_order layout: empty, rvList,
 * smartRefreshLayout and tab. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * this layout id, and each bind overload ends in ViewDataBinding.bind. The data binding library
 * builds FragmentTbOrderBindingImpl, which passes the views found in the tree to the protected
 * constructor. Overloads that take no component pass DataBindingUtil.getDefaultComponent().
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

import com.androidkun.xtablayout.XTabLayout;
import com.lantevan.hjshop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Typed holder for R.layout.fragment_tb_order: status tabs, the refreshable order list and its
 * empty view.
 */
public abstract class FragmentTbOrderBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final XTabLayout tab;

  /**
   * The four views arrive in alphabetical order of field name, which differs from their slot order
   * in the layout table, so the subclass must pass each one by name. All fields are final and set
   * only here.
   */
  protected FragmentTbOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout empty, RecyclerView rvList, SmartRefreshLayout smartRefreshLayout,
      XTabLayout tab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.empty = empty;
    this.rvList = rvList;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tab = tab;
  }

  @NonNull
  public static FragmentTbOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree joins root; with false, root only provides layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTbOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTbOrderBinding>inflateInternal(inflater, R.layout.fragment_tb_order, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTbOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTbOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is not attached and gets no layout parameters from a
    // container.
    return ViewDataBinding.<FragmentTbOrderBinding>inflateInternal(inflater, R.layout.fragment_tb_order, null, false, component);
  }

  public static FragmentTbOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTbOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_tb_order layout.
    return (FragmentTbOrderBinding)bind(component, view, R.layout.fragment_tb_order);
  }
}
