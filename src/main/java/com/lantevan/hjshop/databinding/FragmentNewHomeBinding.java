/*
 * Typed handle for the fragment_new_home layout. It has 38 final view fields, each set once by the
 * protected constructor, plus static inflate and bind factories. A subclass finds each view in the
 * inflated tree and passes it to the constructor; the parameter order matches the field
 * declaration order. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.fragment_new_home, and overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.lantevan.hjshop.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantevan.hjshop.R;
import com.lantevan.view.OvalView;
import com.gongwen.marqueen.MarqueeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

import pl.droidsonroids.gif.GifImageView;

public abstract class FragmentNewHomeBinding extends ViewDataBinding {
  @NonNull
  public final Banner brHome;

  @NonNull
  public final ImageView ivCategroy;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivScrollTop;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSpecialHalf;

  @NonNull
  public final ImageView ivSpecialHalfTwo;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llContainerTwo;

  @NonNull
  public final LinearLayout llNewRecommend;

  @NonNull
  public final LinearLayout llNewRecommendMore;

  @NonNull
  public final LinearLayout llP;

  @NonNull
  public final LinearLayout llRecommend;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llSearchView;

  @NonNull
  public final LinearLayout llTab;

  /**
   * Typed as OvalView, so callers get that class's API, not a LinearLayout's, despite the ll
   * prefix.
   */
  @NonNull
  public final OvalView llTop;

  /**
   * One of ten RecyclerView fields; each holds a distinct view from the layout.
   */
  @NonNull
  public final RecyclerView recommendSku;

  /**
   * A GifImageView, so this view can show animated GIF content as well as still images.
   */
  @NonNull
  public final GifImageView redPacket;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RecyclerView rvDayDiscount;

  @NonNull
  public final RecyclerView rvFloor;

  @NonNull
  public final RecyclerView rvGuessLike;

  @NonNull
  public final RecyclerView rvMenu;

  @NonNull
  public final RecyclerView rvNewDiscounts;

  @NonNull
  public final RecyclerView rvSampler;

  @NonNull
  public final RecyclerView rvSamplerTwo;

  @NonNull
  public final RecyclerView rvSecKill;

  @NonNull
  public final RecyclerView rvSpecial;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MarqueeView smVw;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final MagicIndicator tbSpecial;

  @NonNull
  public final MagicIndicator tbSpecialTwo;

  @NonNull
  public final TextView tvSearchKey;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View vwDisTitle;

  @NonNull
  public final View vwDisTitleTwo;

  /**
   * Arguments are positional. Swapping two of the same type, such as rvSampler and rvSamplerTwo or
   * tbSpecial and tbSpecialTwo, still compiles but binds the wrong views.
   */
  protected FragmentNewHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner brHome, ImageView ivCategroy, ImageView ivMessage, ImageView ivRight,
      ImageView ivScrollTop, ImageView ivSearch, ImageView ivSpecialHalf,
      ImageView ivSpecialHalfTwo, LinearLayout llContainer, LinearLayout llContainerTwo,
      LinearLayout llNewRecommend, LinearLayout llNewRecommendMore, LinearLayout llP,
      LinearLayout llRecommend, LinearLayout llSearch, LinearLayout llSearchView,
      LinearLayout llTab, OvalView llTop, RecyclerView recommendSku, GifImageView redPacket,
      RelativeLayout rlSearch, RecyclerView rvDayDiscount, RecyclerView rvFloor,
      RecyclerView rvGuessLike, RecyclerView rvMenu, RecyclerView rvNewDiscounts,
      RecyclerView rvSampler, RecyclerView rvSamplerTwo, RecyclerView rvSecKill,
      RecyclerView rvSpecial, NestedScrollView scrollView, MarqueeView smVw,
      SmartRefreshLayout smartRefreshLayout, MagicIndicator tbSpecial,
      MagicIndicator tbSpecialTwo, TextView tvSearchKey, View vwDisTitle, View vwDisTitleTwo) {
    // The fields below are assigned only after ViewDataBinding's constructor returns, so they are
    // still null while it runs.
    super(_bindingComponent, _root, _localFieldCount);
    this.brHome = brHome;
    this.ivCategroy = ivCategroy;
    this.ivMessage = ivMessage;
    this.ivRight = ivRight;
    this.ivScrollTop = ivScrollTop;
    this.ivSearch = ivSearch;
    this.ivSpecialHalf = ivSpecialHalf;
    this.ivSpecialHalfTwo = ivSpecialHalfTwo;
    this.llContainer = llContainer;
    this.llContainerTwo = llContainerTwo;
    this.llNewRecommend = llNewRecommend;
    this.llNewRecommendMore = llNewRecommendMore;
    this.llP = llP;
    this.llRecommend = llRecommend;
    this.llSearch = llSearch;
    this.llSearchView = llSearchView;
    this.llTab = llTab;
    this.llTop = llTop;
    this.recommendSku = recommendSku;
    this.redPacket = redPacket;
    this.rlSearch = rlSearch;
    this.rvDayDiscount = rvDayDiscount;
    this.rvFloor = rvFloor;
    this.rvGuessLike = rvGuessLike;
    this.rvMenu = rvMenu;
    this.rvNewDiscounts = rvNewDiscounts;
    this.rvSampler = rvSampler;
    this.rvSamplerTwo = rvSamplerTwo;
    this.rvSecKill = rvSecKill;
    this.rvSpecial = rvSpecial;
    this.scrollView = scrollView;
    this.smVw = smVw;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tbSpecial = tbSpecial;
    this.tbSpecialTwo = tbSpecialTwo;
    this.tvSearchKey = tvSearchKey;
    this.vwDisTitle = vwDisTitle;
    this.vwDisTitleTwo = vwDisTitleTwo;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters; with true, the inflated tree is
   * also added to root.
   */
  @NonNull
  public static FragmentNewHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNewHomeBinding>inflateInternal(inflater, R.layout.fragment_new_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root view gets no parent layout parameters until it is added
    // somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component is an untyped Object handed unchanged to inflateInternal.
   */
  @Deprecated
  @NonNull
  public static FragmentNewHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNewHomeBinding>inflateInternal(inflater, R.layout.fragment_new_home, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_new_home, using the default component.
   */
  public static FragmentNewHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the inherited bind returns ViewDataBinding; it holds when the
    // view came from fragment_new_home.
    return (FragmentNewHomeBinding)bind(component, view, R.layout.fragment_new_home);
  }
}
