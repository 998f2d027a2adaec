/*
 * Gives callers typed access to the fourteen views of the fragment_home4 layout, including a
 * SmartRefreshLayout and an XTabLayout from third-party libraries. The protected constructor
 * receives those views from the generated subclass in alphabetical field order and stores each in
 * a public final field. The static inflate overloads all resolve to
 * ViewDataBinding.inflateInternal with R.layout.fragment_home4. The overloads without a component
 * pass DataBindingUtil.getDefaultComponent(), and those without a parent pass null and
 * attachToRoot false. bind wraps a tree that is already inflated.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.androidkun.xtablayout.XTabLayout;
import com.lantevan.hjshop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Typed holder for R.layout.fragment_home4: the search bar and channel tabs over fl_content,
 * which holds the selected tab's fragment, and the login or authorisation bar.
 */
public abstract class FragmentHome4Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bgTopSearch;

  /**
   * Container view whose children are not typed here, so callers fill or replace them.
   */
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView ivAuthLogin;

  @NonNull
  public final ImageView ivCart;

  @NonNull
  public final ImageView ivShowNewExclusive;

  @NonNull
  public final ImageView ivSign;

  /**
   * Bar holding ivAuthLogin, tvAuthTips and tvAuthLogin, judging by the slot order in the
   * subclass's id map.
   */
  @NonNull
  public final LinearLayout linUnLoginAuthTaobao;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final XTabLayout tab;

  @NonNull
  public final TextView tvAuthLogin;

  @NonNull
  public final TextView tvAuthTips;

  @NonNull
  public final TextView tvCoinAmount;

  @NonNull
  public final TextView tvSearch;

  /**
   * Typed only as View, so only plain View methods are available without a cast.
   */
  @NonNull
  public final View viewBarTitle;

  /**
   * _localFieldCount is passed straight to ViewDataBinding; the subclass passes 0, as no
   * observable fields are tracked.
   */
  protected FragmentHome4Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bgTopSearch, FrameLayout flContent, ImageView ivAuthLogin, ImageView ivCart,
      ImageView ivShowNewExclusive, ImageView ivSign, LinearLayout linUnLoginAuthTaobao,
      SmartRefreshLayout smartRefreshLayout, XTabLayout tab, TextView tvAuthLogin,
      TextView tvAuthTips, TextView tvCoinAmount, TextView tvSearch, View viewBarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgTopSearch = bgTopSearch;
    this.flContent = flContent;
    this.ivAuthLogin = ivAuthLogin;
    this.ivCart = ivCart;
    this.ivShowNewExclusive = ivShowNewExclusive;
    this.ivSign = ivSign;
    this.linUnLoginAuthTaobao = linUnLoginAuthTaobao;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tab = tab;
    this.tvAuthLogin = tvAuthLogin;
    this.tvAuthTips = tvAuthTips;
    this.tvCoinAmount = tvCoinAmount;
    this.tvSearch = tvSearch;
    this.viewBarTitle = viewBarTitle;
  }

  /**
   * attachToRoot true adds the inflated tree to root. A null root gives no parent layout params.
   */
  @NonNull
  public static FragmentHome4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHome4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The runtime constructs the subclass registered for this layout id.
    return ViewDataBinding.<FragmentHome4Binding>inflateInternal(inflater, R.layout.fragment_home4, root, attachToRoot, component);
  }

  /**
   * With no parent, the caller attaches the returned root.
   */
  @NonNull
  public static FragmentHome4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHome4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHome4Binding>inflateInternal(inflater, R.layout.fragment_home4, null, false, component);
  }

  /**
   * Defaults the component; the cast in the overload assumes the layout id maps to this type.
   */
  public static FragmentHome4Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHome4Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_home4 layout.
    return (FragmentHome4Binding)bind(component, view, R.layout.fragment_home4);
  }
}
