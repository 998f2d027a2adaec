/*
 * Gives callers typed access to the two guide images of the second guide page. The protected
 * constructor stores the views that the generated subclass pulled from the tree into public final
 * fields. The static inflate overloads pass R.layout.fragment_guide_second to
 * ViewDataBinding.inflateInternal, filling in DataBindingUtil.getDefaultComponent() when no
 * component is given, and a null parent with attachToRoot false when no parent is given. bind
 * wraps a tree that is already inflated.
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

import com.lantevan.hjshop.R;

/**
 * Typed holder for the two guide images of R.layout.fragment_guide_second.
 */
public abstract class FragmentGuideSecondBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivGuidepage1Part2;

  @NonNull
  public final ImageView ivGuidepage1Part4;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the subclass passes 0, as the layout tracks
   * no observable fields.
   */
  protected FragmentGuideSecondBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivGuidepage1Part2, ImageView ivGuidepage1Part4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGuidepage1Part2 = ivGuidepage1Part2;
    this.ivGuidepage1Part4 = ivGuidepage1Part4;
  }

  /**
   * With attachToRoot true the page is added to root. A null root yields a tree with no parent
   * layout params.
   */
  @NonNull
  public static FragmentGuideSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGuideSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The runtime picks the concrete subclass registered for this layout id.
    return ViewDataBinding.<FragmentGuideSecondBinding>inflateInternal(inflater, R.layout.fragment_guide_second, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the caller attaches the returned root.
   */
  @NonNull
  public static FragmentGuideSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGuideSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentGuideSecondBinding>inflateInternal(inflater, R.layout.fragment_guide_second, null, false, component);
  }

  /**
   * Defaults the component; the cast in the other overload depends on the layout id mapping to
   * this type.
   */
  public static FragmentGuideSecondBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGuideSecondBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_guide_second layout.
    return (FragmentGuideSecondBinding)bind(component, view, R.layout.fragment_guide_second);
  }
}
