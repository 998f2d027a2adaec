/*
 * Gives typed access to the views of R.layout.activity_welcome_guide, along with the static
 * methods that create a binding for it by inflating the layout or by attaching to a tree that
 * already holds it. Overloads without a component fetch DataBindingUtil's default component and
 * forward to their deprecated twins, which call ViewDataBinding directly. No nested binding is
 * held, so the constructor only stores the six views, each final for the binding's life.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lantevan.hjshop.R;

/**
 * Typed holder for R.layout.activity_welcome_guide: the three cross-fading title images, the
 * guide pager, its dot row and the top spacer.
 */
public abstract class ActivityWelcomeGuideBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivGuidepage2Part1;

  @NonNull
  public final ImageView ivGuidepage2Part2;

  @NonNull
  public final ImageView ivGuidepage2Part3;

  @NonNull
  public final View viewTop;

  @NonNull
  public final LinearLayout welcomeGuideViewgroup;

  @NonNull
  public final ViewPager welcomeGuideViewpager;

  protected ActivityWelcomeGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivGuidepage2Part1, ImageView ivGuidepage2Part2, ImageView ivGuidepage2Part3,
      View viewTop, LinearLayout welcomeGuideViewgroup, ViewPager welcomeGuideViewpager) {
    // _localFieldCount sizes the parent's table of observed fields, which is the only use the
    // constructor makes of it.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGuidepage2Part1 = ivGuidepage2Part1;
    this.ivGuidepage2Part2 = ivGuidepage2Part2;
    this.ivGuidepage2Part3 = ivGuidepage2Part3;
    this.viewTop = viewTop;
    this.welcomeGuideViewgroup = welcomeGuideViewgroup;
    this.welcomeGuideViewpager = welcomeGuideViewpager;
  }

  @NonNull
  public static ActivityWelcomeGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the tree is added to root; when it is false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWelcomeGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWelcomeGuideBinding>inflateInternal(inflater, R.layout.activity_welcome_guide, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWelcomeGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWelcomeGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no parent layout parameters apply and the caller must attach the
    // result.
    return ViewDataBinding.<ActivityWelcomeGuideBinding>inflateInternal(inflater, R.layout.activity_welcome_guide, null, false, component);
  }

  public static ActivityWelcomeGuideBinding bind(@NonNull View view) {
    // Binds a view whose tree already holds this layout, using the default component, instead of
    // inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWelcomeGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_welcome_guide layout.
    return (ActivityWelcomeGuideBinding)bind(component, view, R.layout.activity_welcome_guide);
  }
}
