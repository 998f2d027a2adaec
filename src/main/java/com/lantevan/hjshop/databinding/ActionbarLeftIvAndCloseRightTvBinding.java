/*
 * Declares the typed view fields of the action bar layout and the static ways to get a binding for
 * it. Each inflate overload inflates the layout through ViewDataBinding.inflateInternal, while
 * bind wraps a view that is already inflated. Overloads without a component argument pass
 * DataBindingUtil's default component. The fields are filled once by the generated subclass
 * constructor and stay fixed after that.
 */
package com.lantevan.hjshop.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lantevan.hjshop.R;

/**
 * Typed holder for R.layout.actionbar_left_iv_and_close_right_tv, the action bar that screens
 * include: back image, title, a right-hand text action (hidden until a screen shows it) and the
 * bottom line.
 */
public abstract class ActionbarLeftIvAndCloseRightTvBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView center;

  @NonNull
  public final TextView right;

  @NonNull
  public final View vwLine;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, and the subclass
   * passes 0. The four views are stored as handed in.
   */
  protected ActionbarLeftIvAndCloseRightTvBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView back, TextView center, TextView right, View vwLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.center = center;
    this.right = right;
    this.vwLine = vwLine;
  }

  @NonNull
  public static ActionbarLeftIvAndCloseRightTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies the layout params. The new view is added to root only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActionbarLeftIvAndCloseRightTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActionbarLeftIvAndCloseRightTvBinding>inflateInternal(inflater, R.layout.actionbar_left_iv_and_close_right_tv, root, attachToRoot, component);
  }

  @NonNull
  public static ActionbarLeftIvAndCloseRightTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActionbarLeftIvAndCloseRightTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the returned binding's
    // root view itself.
    return ViewDataBinding.<ActionbarLeftIvAndCloseRightTvBinding>inflateInternal(inflater, R.layout.actionbar_left_iv_and_close_right_tv, null, false, component);
  }

  /**
   * Wraps an existing view tree instead of inflating a new one, using the default component.
   */
  public static ActionbarLeftIvAndCloseRightTvBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActionbarLeftIvAndCloseRightTvBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated actionbar_left_iv_and_close_right_tv layout.
    return (ActionbarLeftIvAndCloseRightTvBinding)bind(component, view, R.layout.actionbar_left_iv_and_close_right_tv);
  }
}
