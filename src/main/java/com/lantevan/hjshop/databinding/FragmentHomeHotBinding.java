/*
 * Holds typed references to thirteen views of the fragment_home_hot layout, the root scroll view
 * among them, and provides static factories that inflate that layout or bind to a root that is
 * already inflated. The overloads without a component pass DataBindingUtil's default component to
 * the deprecated ones. Those deprecated overloads hand the layout id to ViewDataBinding, which
 * creates the concrete binding.
 */
package com.lantevan.hjshop.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantevan.hjshop.R;
import com.lantevan.view.OvalView;
import com.youth.banner.Banner;

/**
 * Typed holder for R.layout.fragment_home_hot. The root scroll view is a field too.
 */
public abstract class FragmentHomeHotBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final HorizontalScrollView hs;

  @NonNull
  public final ImageView imgTutorial;

  @NonNull
  public final LinearLayout linTitle;

  @NonNull
  public final OvalView ovalTop;

  @NonNull
  public final RecyclerView rvFloor;

  @NonNull
  public final RecyclerView rvGoods1;

  @NonNull
  public final RecyclerView rvGoods2;

  @NonNull
  public final RecyclerView rvHotSearch;

  @NonNull
  public final RecyclerView rvMenu;

  /**
   * This is the layout's root view rather than a child, so getRoot() on this binding returns this
   * same scroll view.
   */
  @NonNull
  public final NestedScrollView scrollHomeInfo;

  @NonNull
  public final TextView tvTutorial;

  @NonNull
  public final ViewPager vpLimitTime;

  /**
   * Parameters run in alphabetical order of field name, and the subclass must pass its slot casts
   * in exactly this order; swapping two of the five RecyclerViews would still compile and bind the
   * wrong list.
   */
  protected FragmentHomeHotBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, HorizontalScrollView hs, ImageView imgTutorial, LinearLayout linTitle,
      OvalView ovalTop, RecyclerView rvFloor, RecyclerView rvGoods1, RecyclerView rvGoods2,
      RecyclerView rvHotSearch, RecyclerView rvMenu, NestedScrollView scrollHomeInfo,
      TextView tvTutorial, ViewPager vpLimitTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.hs = hs;
    this.imgTutorial = imgTutorial;
    this.linTitle = linTitle;
    this.ovalTop = ovalTop;
    this.rvFloor = rvFloor;
    this.rvGoods1 = rvGoods1;
    this.rvGoods2 = rvGoods2;
    this.rvHotSearch = rvHotSearch;
    this.rvMenu = rvMenu;
    this.scrollHomeInfo = scrollHomeInfo;
    this.tvTutorial = tvTutorial;
    this.vpLimitTime = vpLimitTime;
  }

  @NonNull
  public static FragmentHomeHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id into root and returns the binding for it; with
    // attachToRoot false, adding the view is left to the caller.
    return ViewDataBinding.<FragmentHomeHotBinding>inflateInternal(inflater, R.layout.fragment_home_hot, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null as the parent means the root's XML layout params are not applied until the view
    // is added to a container.
    return ViewDataBinding.<FragmentHomeHotBinding>inflateInternal(inflater, R.layout.fragment_home_hot, null, false, component);
  }

  public static FragmentHomeHotBinding bind(@NonNull View view) {
    // Works on a view that was inflated without data binding, provided it is the root of this
    // layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeHotBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_home_hot layout.
    return (FragmentHomeHotBinding)bind(component, view, R.layout.fragment_home_hot);
  }
}
