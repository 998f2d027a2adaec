/*
 * Declares the typed view fields of the invite screen layout and the static ways to get a binding
 * for it. The inflate overloads create the view tree through ViewDataBinding.inflateInternal,
 * while bind wraps a tree that is already inflated. Overloads without a component fall back to
 * DataBindingUtil's default component. The five fields are set once by the generated subclass and
 * are final.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.lantevan.hjshop.R;
import com.zh.custom_view.commonshapeview.CommonShapeButton;

/**
 * Typed holder for R.layout.activity_bind_invite: the inviter list and its actions.
 */
public abstract class ActivityBindInviteBinding extends ViewDataBinding {
  @NonNull
  public final CommonShapeButton csbAgree;

  @NonNull
  public final ImageView ivBlack;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvInviteOther;

  /**
   * The views arrive in field order, which differs from their slot order in the subclass's view
   * map. The subclass does the reordering.
   */
  protected ActivityBindInviteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonShapeButton csbAgree, ImageView ivBlack, RecyclerView rvList, TextView tvContent,
      TextView tvInviteOther) {
    super(_bindingComponent, _root, _localFieldCount);
    this.csbAgree = csbAgree;
    this.ivBlack = ivBlack;
    this.rvList = rvList;
    this.tvContent = tvContent;
    this.tvInviteOther = tvInviteOther;
  }

  @NonNull
  public static ActivityBindInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root is used for layout params. The inflated tree joins root only if attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBindInviteBinding>inflateInternal(inflater, R.layout.activity_bind_invite, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBindInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller places the returned root view.
    return ViewDataBinding.<ActivityBindInviteBinding>inflateInternal(inflater, R.layout.activity_bind_invite, null, false, component);
  }

  /**
   * Binds an already inflated view tree with the default component instead of inflating.
   */
  public static ActivityBindInviteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindInviteBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_bind_invite layout.
    return (ActivityBindInviteBinding)bind(component, view, R.layout.activity_bind_invite);
  }
}
