/*
 * Declares typed access to the coupon screen's views and the static methods that either inflate
 * the layout or attach to a view tree that already holds it. Each inflate and bind overload
 * without a component fetches DataBindingUtil's default component and forwards to its deprecated
 * twin. That twin calls ViewDataBinding with R.layout.activity_coupon, and the concrete subclass
 * then fills the final fields through the protected constructor. The fields are set once and never
 * change, so callers can keep them for as long as the binding lives.
 */
package com.lantevan.hjshop.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantevan.hjshop.R;

/**
 * Typed holder for R.layout.activity_coupon. It holds the included action bar, three ll/tv/vw
 * tab groups (unused, used, past due) and the pager vpOrder.
 */
public abstract class ActivityCouponBinding extends ViewDataBinding {
  @NonNull
  public final ActionbarLeftIvAndCloseRightTvBinding actionbar;

  @NonNull
  public final LinearLayout llPastDue;

  @NonNull
  public final LinearLayout llUnused;

  @NonNull
  public final LinearLayout llUsed;

  @NonNull
  public final TextView tvPastDue;

  @NonNull
  public final TextView tvUnused;

  @NonNull
  public final TextView tvUsed;

  @NonNull
  public final ViewPager vpOrder;

  @NonNull
  public final View vwPastDue;

  @NonNull
  public final View vwUnused;

  @NonNull
  public final View vwUsed;

  protected ActivityCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionbarLeftIvAndCloseRightTvBinding actionbar, LinearLayout llPastDue,
      LinearLayout llUnused, LinearLayout llUsed, TextView tvPastDue, TextView tvUnused,
      TextView tvUsed, ViewPager vpOrder, View vwPastDue, View vwUnused, View vwUsed) {
    // _localFieldCount sizes the parent's table of observed fields. The subclass passes 1, for the
    // included action bar.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionbar = actionbar;
    // Registers this binding as the container of the included action bar, so the include is
    // rebound through this binding's passes instead of scheduling its own.
    setContainedBinding(this.actionbar);
    this.llPastDue = llPastDue;
    this.llUnused = llUnused;
    this.llUsed = llUsed;
    this.tvPastDue = tvPastDue;
    this.tvUnused = tvUnused;
    this.tvUsed = tvUsed;
    this.vpOrder = vpOrder;
    this.vwPastDue = vwPastDue;
    this.vwUnused = vwUnused;
    this.vwUsed = vwUsed;
  }

  @NonNull
  public static ActivityCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: when it is true the inflated tree is added to root, and
    // when it is false root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCouponBinding>inflateInternal(inflater, R.layout.activity_coupon, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach build the tree detached, with no parent layout parameters
    // applied, so the caller must add it to a hierarchy.
    return ViewDataBinding.<ActivityCouponBinding>inflateInternal(inflater, R.layout.activity_coupon, null, false, component);
  }

  public static ActivityCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCouponBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_coupon layout.
    return (ActivityCouponBinding)bind(component, view, R.layout.activity_coupon);
  }
}
