/*
 * Gives callers typed access to the eleven views of the dialog_invent layout. The protected
 * constructor is called by the generated subclass with views already pulled from the inflated
 * tree, and stores each one once in a public final field. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.dialog_invent. The overloads without a component
 * pass DataBindingUtil.getDefaultComponent(), and those without a parent pass a null parent with
 * attachToRoot false. bind wraps a tree that is already inflated instead of inflating a new one.
 */
package com.lantevan.hjshop.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantevan.hjshop.R;

/**
 * Typed holder for R.layout.dialog_invent. The root container is a field too; the code panel and
 * the result panel take turns.
 */
public abstract class DialogInventBinding extends ViewDataBinding {
  @NonNull
  public final Button btnInvent;

  @NonNull
  public final Button btnInventCancel;

  @NonNull
  public final Button btnInventConfirm;

  @NonNull
  public final EditText etInvent;

  /**
   * Refers to the layout's root view itself; the subclass fills it from slot 0, so there is no
   * separate root field.
   */
  @NonNull
  public final RelativeLayout inventContainer;

  @NonNull
  public final LinearLayout inventResult;

  @NonNull
  public final ImageView ivInventAvatar;

  @NonNull
  public final LinearLayout llInvent;

  @NonNull
  public final TextView tvFindTop;

  @NonNull
  public final TextView tvInventName;

  @NonNull
  public final TextView tvLevel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks and goes straight to
   * ViewDataBinding. The views arrive in alphabetical field order.
   */
  protected DialogInventBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnInvent, Button btnInventCancel, Button btnInventConfirm, EditText etInvent,
      RelativeLayout inventContainer, LinearLayout inventResult, ImageView ivInventAvatar,
      LinearLayout llInvent, TextView tvFindTop, TextView tvInventName, TextView tvLevel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnInvent = btnInvent;
    this.btnInventCancel = btnInventCancel;
    this.btnInventConfirm = btnInventConfirm;
    this.etInvent = etInvent;
    this.inventContainer = inventContainer;
    this.inventResult = inventResult;
    this.ivInventAvatar = ivInventAvatar;
    this.llInvent = llInvent;
    this.tvFindTop = tvFindTop;
    this.tvInventName = tvInventName;
    this.tvLevel = tvLevel;
  }

  /**
   * With attachToRoot true the inflated tree is added to root. With a null root, no parent layout
   * params are generated for it.
   */
  @NonNull
  public static DialogInventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Routes through the runtime so that the concrete subclass mapped to R.layout.dialog_invent is
    // the one built.
    return ViewDataBinding.<DialogInventBinding>inflateInternal(inflater, R.layout.dialog_invent, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the caller must attach the returned root itself.
   */
  @NonNull
  public static DialogInventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogInventBinding>inflateInternal(inflater, R.layout.dialog_invent, null, false, component);
  }

  /**
   * Uses the default component; the cast in the other overload relies on the layout id mapping to
   * this type.
   */
  public static DialogInventBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogInventBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated dialog_invent layout.
    return (DialogInventBinding)bind(component, view, R.layout.dialog_invent);
  }
}
