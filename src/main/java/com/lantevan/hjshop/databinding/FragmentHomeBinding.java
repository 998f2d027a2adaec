/*
 * Gives callers typed access to the eleven views of the fragment_home layout. These include a
 * RecyclerView, a MarqueeView from a marquee library, a GifImageView and an app RefreshLayout. The
 * protected constructor takes the views from a generated subclass in alphabetical field order and
 * stores each in a public final field. The static inflate overloads all reach
 * ViewDataBinding.inflateInternal with R.layout.fragment_home.
 * DataBindingUtil.getDefaultComponent() is used when no component is given, and a null parent with
 * attachToRoot false when no parent is given. bind wraps a tree that is already inflated.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gongwen.marqueen.MarqueeView;
import com.lantevan.hjshop.R;
import com.lantevan.view.RefreshLayout;

import pl.droidsonroids.gif.GifImageView;

/**
 * Typed holder for R.layout.fragment_home, the home list on a RefreshLayout under the floating
 * search bar.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  /**
   * The name is spelled this way because it is derived from the view id in the layout; renaming
   * the field alone would not match the subclass.
   */
  @NonNull
  public final ImageView ivCategroy;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ImageView ivScrollTop;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llSearchView;

  /**
   * A GifImageView from the android-gif-drawable library, so GIF playback is controlled through
   * that view.
   */
  @NonNull
  public final GifImageView redPacket;

  @NonNull
  public final RefreshLayout rfRefresh;

  @NonNull
  public final RecyclerView rvHome;

  /**
   * Typed as the library's MarqueeView; callers supply its scrolling items through that library's
   * API.
   */
  @NonNull
  public final MarqueeView smVw;

  @NonNull
  public final TextView tvSearchKey;

  /**
   * _localFieldCount is forwarded untouched to ViewDataBinding. The eleven views must come in the
   * listed order, because each is assigned positionally.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCategroy, ImageView ivMessage, ImageView ivScrollTop, ImageView ivSearch,
      LinearLayout llSearch, LinearLayout llSearchView, GifImageView redPacket,
      RefreshLayout rfRefresh, RecyclerView rvHome, MarqueeView smVw, TextView tvSearchKey) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCategroy = ivCategroy;
    this.ivMessage = ivMessage;
    this.ivScrollTop = ivScrollTop;
    this.ivSearch = ivSearch;
    this.llSearch = llSearch;
    this.llSearchView = llSearchView;
    this.redPacket = redPacket;
    this.rfRefresh = rfRefresh;
    this.rvHome = rvHome;
    this.smVw = smVw;
    this.tvSearchKey = tvSearchKey;
  }

  /**
   * attachToRoot true adds the tree to root. A null root yields no parent layout params.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The runtime chooses the concrete subclass registered for R.layout.fragment_home.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  /**
   * Without a parent, the caller is responsible for attaching the returned root.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  /**
   * Defaults the component; the cast in the overload relies on the layout id mapping to this type.
   */
  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_home layout.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
