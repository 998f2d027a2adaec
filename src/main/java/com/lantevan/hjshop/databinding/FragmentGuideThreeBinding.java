/*
 * Gives callers typed access to the third guide page's button and two images. The protected
 * constructor stores the views handed over by the generated subclass in public final fields. Each
 * inflate overload resolves to ViewDataBinding.inflateInternal with R.layout.fragment_guide_three.
 * Missing components are replaced by DataBindingUtil.getDefaultComponent(), and a missing parent
 * becomes null with attachToRoot false. bind wraps an already inflated tree.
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
import android.widget.ImageView;

import com.lantevan.hjshop.R;

/**
 * Typed holder for R.layout.fragment_guide_three: two guide images and the button into the app.
 */
public abstract class FragmentGuideThreeBinding extends ViewDataBinding {
  @NonNull
  public final Button btnToMain;

  @NonNull
  public final ImageView ivGuidepage2Part1;

  @NonNull
  public final ImageView ivGuidepage2Part4;

  /**
   * The views arrive in alphabetical field order, which the subclass must follow when it picks
   * slots.
   */
  protected FragmentGuideThreeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnToMain, ImageView ivGuidepage2Part1, ImageView ivGuidepage2Part4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnToMain = btnToMain;
    this.ivGuidepage2Part1 = ivGuidepage2Part1;
    this.ivGuidepage2Part4 = ivGuidepage2Part4;
  }

  /**
   * attachToRoot true adds the page to root; a null root gives no parent layout params.
   */
  @NonNull
  public static FragmentGuideThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGuideThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The runtime builds the subclass registered for this layout id.
    return ViewDataBinding.<FragmentGuideThreeBinding>inflateInternal(inflater, R.layout.fragment_guide_three, root, attachToRoot, component);
  }

  /**
   * The caller must attach the returned root, since no parent is given.
   */
  @NonNull
  public static FragmentGuideThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGuideThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentGuideThreeBinding>inflateInternal(inflater, R.layout.fragment_guide_three, null, false, component);
  }

  /**
   * Uses the default component; the cast in the overload relies on the layout id matching this
   * type.
   */
  public static FragmentGuideThreeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGuideThreeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_guide_three layout.
    return (FragmentGuideThreeBinding)bind(component, view, R.layout.fragment_guide_three);
  }
}
