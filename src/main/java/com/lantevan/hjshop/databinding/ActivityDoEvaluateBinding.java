/*
 * Gives typed access to the evaluation screen's views and the factory methods that either inflate
 * R.layout.activity_do_evaluate or attach to a tree that already holds it. Overloads without a
 * component fetch DataBindingUtil's default component and forward to their deprecated twins, which
 * call ViewDataBinding directly. The concrete subclass supplies the views to the protected
 * constructor.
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
import android.widget.CheckBox;

import com.hedgehog.ratingbar.RatingBar;
import com.lantevan.hjshop.R;

/**
 * Typed holder for R.layout.activity_do_evaluate: the included action bar, the goods list, the
 * logistics rating and the anonymous switch.
 */
public abstract class ActivityDoEvaluateBinding extends ViewDataBinding {
  @NonNull
  public final ActionbarLeftIvAndCloseRightTvBinding actionbar;

  @NonNull
  public final RatingBar rbLogistics;

  @NonNull
  public final CheckBox rbSelect;

  @NonNull
  public final RecyclerView rvList;

  protected ActivityDoEvaluateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionbarLeftIvAndCloseRightTvBinding actionbar, RatingBar rbLogistics, CheckBox rbSelect,
      RecyclerView rvList) {
    // The subclass passes a count of 1, which reserves the single observed-field slot for the
    // included action bar.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionbar = actionbar;
    // Marks this binding as the action bar's container, so the include is rebound as part of this
    // binding's passes.
    setContainedBinding(this.actionbar);
    this.rbLogistics = rbLogistics;
    this.rbSelect = rbSelect;
    this.rvList = rvList;
  }

  @NonNull
  public static ActivityDoEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDoEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDoEvaluateBinding>inflateInternal(inflater, R.layout.activity_do_evaluate, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDoEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDoEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds the tree with no parent, so no parent layout parameters are applied and the caller
    // must attach it.
    return ViewDataBinding.<ActivityDoEvaluateBinding>inflateInternal(inflater, R.layout.activity_do_evaluate, null, false, component);
  }

  public static ActivityDoEvaluateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDoEvaluateBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_do_evaluate layout.
    return (ActivityDoEvaluateBinding)bind(component, view, R.layout.activity_do_evaluate);
  }
}
