/*
 * Holds typed references to the four views of the pop_stroll_continue layout and provides static
 * inflate and bind entry points for it. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent on to the deprecated overloads, which work with
 * R.layout.pop_stroll_continue. A subclass finds the views and passes them to the protected
 * constructor in field order.
 */
package com.lantevan.hjshop.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.lantevan.hjshop.R;
import com.lantevan.view.HWLayout;
import com.zh.custom_view.commonshapeview.CommonShapeButton;

/**
 * Each field is final and assigned once in the constructor, so it keeps pointing at the view from
 * the tree this binding was created with.
 */
public abstract class PopStrollContinueBinding extends ViewDataBinding {
  @NonNull
  public final CommonShapeButton csbContinue;

  @NonNull
  public final CommonShapeButton csbLeave;

  /**
   * The declared type is HWLayout, so the layout's view for this id must be that class or the
   * subclass's cast fails.
   */
  @NonNull
  public final HWLayout hwlayout;

  @NonNull
  public final RelativeLayout popLayout;

  /**
   * The parameters must come in the same order as the fields, because the subclass passes the
   * views by position.
   */
  protected PopStrollContinueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonShapeButton csbContinue, CommonShapeButton csbLeave, HWLayout hwlayout,
      RelativeLayout popLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.csbContinue = csbContinue;
    this.csbLeave = csbLeave;
    this.hwlayout = hwlayout;
    this.popLayout = popLayout;
  }

  @NonNull
  public static PopStrollContinueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopStrollContinueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters for the new tree and does
    // not receive it as a child.
    return ViewDataBinding.<PopStrollContinueBinding>inflateInternal(inflater, R.layout.pop_stroll_continue, root, attachToRoot, component);
  }

  @NonNull
  public static PopStrollContinueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopStrollContinueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, the same as calling the three-argument
    // overload with null and false.
    return ViewDataBinding.<PopStrollContinueBinding>inflateInternal(inflater, R.layout.pop_stroll_continue, null, false, component);
  }

  /**
   * Wraps an already inflated pop_stroll_continue root instead of creating new views.
   */
  public static PopStrollContinueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopStrollContinueBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding looked up for R.layout.pop_stroll_continue is of this class.
    return (PopStrollContinueBinding)bind(component, view, R.layout.pop_stroll_continue);
  }
}
