/*
 * Exposes the single banner view of R.layout.activity_photo_view, along with the static methods
 * that either inflate that layout or attach to a tree that already holds it. Overloads without a
 * component fetch DataBindingUtil's default component and forward to their deprecated twins, which
 * call ViewDataBinding directly.
 */
package com.lantevan.hjshop.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lantevan.hjshop.R;
import com.zhouwei.mzbanner.MZBannerView;

/**
 * Typed holder for R.layout.activity_photo_view, a full-screen photo banner.
 */
public abstract class ActivityPhotoViewBinding extends ViewDataBinding {
  @NonNull
  public final MZBannerView banner;

  protected ActivityPhotoViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MZBannerView banner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
  }

  @NonNull
  public static ActivityPhotoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the tree is added to root; when it is false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPhotoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPhotoViewBinding>inflateInternal(inflater, R.layout.activity_photo_view, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPhotoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPhotoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no parent layout parameters apply and the caller must attach the
    // returned root.
    return ViewDataBinding.<ActivityPhotoViewBinding>inflateInternal(inflater, R.layout.activity_photo_view, null, false, component);
  }

  public static ActivityPhotoViewBinding bind(@NonNull View view) {
    // Returns a binding for a view whose tree already holds this layout, instead of inflating a
    // new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPhotoViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_photo_view layout.
    return (ActivityPhotoViewBinding)bind(component, view, R.layout.activity_photo_view);
  }
}
