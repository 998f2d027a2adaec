/*
 * Gives typed access to tvWeb, the one named view of the product_view layout. The inflate
 * overloads end in ViewDataBinding.inflateInternal with this layout id, and the bind overloads end
 * in ViewDataBinding.bind. The data binding library builds ProductViewBindingImpl, which finds the
 * view and passes it to the protected constructor. Overloads that take no component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.lantevan.hjshop.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lantevan.hjshop.R;

/**
 * Typed holder for R.layout.product_view, a scrolling text view.
 */
public abstract class ProductViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvWeb;

  /**
   * tvWeb is final and set only here, so it stays the same TextView for the binding's life.
   */
  protected ProductViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvWeb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvWeb = tvWeb;
  }

  @NonNull
  public static ProductViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProductViewBinding>inflateInternal(inflater, R.layout.product_view, root, attachToRoot, component);
  }

  @NonNull
  public static ProductViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is not attached and gets no layout parameters from a
    // container.
    return ViewDataBinding.<ProductViewBinding>inflateInternal(inflater, R.layout.product_view, null, false, component);
  }

  public static ProductViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated product_view layout.
    return (ProductViewBinding)bind(component, view, R.layout.product_view);
  }
}
