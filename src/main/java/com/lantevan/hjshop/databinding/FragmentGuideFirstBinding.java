/*
 * Holds references to four views of the fragment_guide_first layout, two HWLayouts and two
 * ImageViews. Its inflate and bind factories each resolve R.layout.fragment_guide_first through
 * ViewDataBinding, and the overloads without a component pass the default one on.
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
import com.lantevan.view.HWLayout;

public abstract class FragmentGuideFirstBinding extends ViewDataBinding {
  @NonNull
  public final HWLayout hwProduce;

  @NonNull
  public final HWLayout hwTitle;

  @NonNull
  public final ImageView ivGuidepage1Part2;

  @NonNull
  public final ImageView ivGuidepage1Part4;

  /**
   * A subclass passes the four views in the order of the field names; both pairs share a type, so
   * swapping within a pair compiles and binds the wrong view.
   */
  protected FragmentGuideFirstBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HWLayout hwProduce, HWLayout hwTitle, ImageView ivGuidepage1Part2,
      ImageView ivGuidepage1Part4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hwProduce = hwProduce;
    this.hwTitle = hwTitle;
    this.ivGuidepage1Part2 = ivGuidepage1Part2;
    this.ivGuidepage1Part4 = ivGuidepage1Part4;
  }

  @NonNull
  public static FragmentGuideFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was installed through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGuideFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<FragmentGuideFirstBinding>inflateInternal(inflater, R.layout.fragment_guide_first, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGuideFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGuideFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so the result has no layout parameters.
    return ViewDataBinding.<FragmentGuideFirstBinding>inflateInternal(inflater, R.layout.fragment_guide_first, null, false, component);
  }

  public static FragmentGuideFirstBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGuideFirstBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of fragment_guide_first.
    return (FragmentGuideFirstBinding)bind(component, view, R.layout.fragment_guide_first);
  }
}
