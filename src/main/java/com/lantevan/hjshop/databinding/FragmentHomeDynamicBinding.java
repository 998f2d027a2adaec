/*
 * Exposes the two RecyclerViews of the fragment_home_dynamic layout as final fields and offers
 * static factories that either inflate that layout or wrap a root that is already inflated. Each
 * overload without a component argument passes DataBindingUtil's default component to its
 * deprecated counterpart. Only those deprecated counterparts call into ViewDataBinding.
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

import com.lantevan.hjshop.R;

/**
 * Typed holder for R.layout.fragment_home_dynamic: the menu grid and the goods list.
 */
public abstract class FragmentHomeDynamicBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvGoods;

  @NonNull
  public final RecyclerView rvMenu;

  /**
   * The concrete subclass supplies both views already cast from its bindings array; the int is the
   * count of observed local fields.
   */
  protected FragmentHomeDynamicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvGoods, RecyclerView rvMenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvGoods = rvGoods;
    this.rvMenu = rvMenu;
  }

  @NonNull
  public static FragmentHomeDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it only when attachToRoot is true,
    // and returns the binding created for it.
    return ViewDataBinding.<FragmentHomeDynamicBinding>inflateInternal(inflater, R.layout.fragment_home_dynamic, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's XML layout params are not applied, and the view is returned
    // unattached for the caller to add.
    return ViewDataBinding.<FragmentHomeDynamicBinding>inflateInternal(inflater, R.layout.fragment_home_dynamic, null, false, component);
  }

  public static FragmentHomeDynamicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeDynamicBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_home_dynamic layout.
    return (FragmentHomeDynamicBinding)bind(component, view, R.layout.fragment_home_dynamic);
  }
}
