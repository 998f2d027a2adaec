/*
 * Holds typed references to the sixteen views of the fragment_cart layout and offers static
 * factories that either inflate that layout or attach to a view tree that already exists. Each
 * factory ends in ViewDataBinding.inflateInternal or bind. These pick the concrete subclass for
 * R.layout.fragment_cart and run its constructor, so the public final fields are filled once
 * there. The overloads without a component argument pass DataBindingUtil.getDefaultComponent() on
 * to the overloads that take one, and only those name the layout id.
 */
package com.lantevan.hjshop.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantevan.hjshop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Abstract, so only a subclass that knows where each view sits in the inflated tree can supply the
 * field values through the protected constructor.
 */
public abstract class FragmentCartBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnPay;

  @NonNull
  public final ImageView ivBackCart;

  @NonNull
  public final TextView ivSelectCount;

  @NonNull
  public final TextView ivSelectTotal;

  @NonNull
  public final LinearLayout llEdit;

  /**
   * Typed as a plain View, so callers can change visibility or listeners but must cast to reach
   * any API of a more specific view class.
   */
  @NonNull
  public final View llEmpty;

  @NonNull
  public final LinearLayout llNormal;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final CheckBox rbSelect;

  @NonNull
  public final CheckBox rbSelectEdit;

  @NonNull
  public final RecyclerView rvRecommend;

  @NonNull
  public final RecyclerView rvShopCar;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final TextView titleRightOpr;

  @NonNull
  public final TextView tvDelete;

  protected FragmentCartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnPay, ImageView ivBackCart, TextView ivSelectCount, TextView ivSelectTotal,
      LinearLayout llEdit, View llEmpty, LinearLayout llNormal, NestedScrollView nestedScrollView,
      CheckBox rbSelect, CheckBox rbSelectEdit, RecyclerView rvRecommend, RecyclerView rvShopCar,
      SmartRefreshLayout smartRefreshLayout, TextView titleContent, TextView titleRightOpr,
      TextView tvDelete) {
    // The base class receives the component, the root and the count of observed local fields
    // before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPay = btnPay;
    this.ivBackCart = ivBackCart;
    this.ivSelectCount = ivSelectCount;
    this.ivSelectTotal = ivSelectTotal;
    this.llEdit = llEdit;
    this.llEmpty = llEmpty;
    this.llNormal = llNormal;
    this.nestedScrollView = nestedScrollView;
    this.rbSelect = rbSelect;
    this.rbSelectEdit = rbSelectEdit;
    this.rvRecommend = rvRecommend;
    this.rvShopCar = rvShopCar;
    this.smartRefreshLayout = smartRefreshLayout;
    this.titleContent = titleContent;
    this.titleRightOpr = titleRightOpr;
    this.tvDelete = tvDelete;
  }

  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which is null unless one was installed with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters, and a null root yields a view without any.
    return ViewDataBinding.<FragmentCartBinding>inflateInternal(inflater, R.layout.fragment_cart, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as inflating with a null parent and attachToRoot false, so the returned root has no
    // layout parameters until a caller adds it to a parent.
    return ViewDataBinding.<FragmentCartBinding>inflateInternal(inflater, R.layout.fragment_cart, null, false, component);
  }

  public static FragmentCartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCartBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for view, which is expected to be the
    // root inflated from fragment_cart.
    return (FragmentCartBinding)bind(component, view, R.layout.fragment_cart);
  }
}
