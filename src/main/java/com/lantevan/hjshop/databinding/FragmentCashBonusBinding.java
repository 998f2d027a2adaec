/*
 * Holds typed references to thirty-eight views of the fragment_cash_bonus layout, including views
 * from third-party libraries and from com.lantevan.view. Static factories either inflate the
 * layout or attach to a view tree that already exists. The concrete subclass resolved for
 * R.layout.fragment_cash_bonus runs the protected constructor, which assigns each public final
 * field once. Factories without a component argument pass DataBindingUtil.getDefaultComponent() to
 * the deprecated overloads, and only those name the layout id.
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
import com.lantevan.view.HWLayout;
import com.lantevan.view.WaterView;
import com.gongwen.marqueen.SimpleMarqueeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zh.custom_view.commonshapeview.CommonShapeButton;
import com.zhouwei.mzbanner.MZBannerView;

/**
 * Fields are public final, so callers reach views directly without findViewById; only a subclass
 * can build an instance.
 */
public abstract class FragmentCashBonusBinding extends ViewDataBinding {
  /**
   * An MZBannerView from the com.zhouwei.mzbanner library; the binding only stores the reference
   * and sets up no pages or adapter.
   */
  @NonNull
  public final MZBannerView banner;

  @NonNull
  public final CommonShapeButton csbList;

  @NonNull
  public final HWLayout hwBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivGoldCoin;

  @NonNull
  public final ImageView ivNewLeading2;

  @NonNull
  public final ImageView ivPStatus;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout linBonusDataToday;

  @NonNull
  public final LinearLayout linMineYesterdayBonus;

  @NonNull
  public final LinearLayout linMineYesterdayFragment;

  @NonNull
  public final LinearLayout linYesterdayBonus;

  @NonNull
  public final LinearLayout llTotalBlack;

  /**
   * A SimpleMarqueeView from com.gongwen.marqueen; its content comes from caller code, not from
   * this binding.
   */
  @NonNull
  public final SimpleMarqueeView mvText;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RelativeLayout rlCoins;

  @NonNull
  public final RelativeLayout rlTodayBonus;

  @NonNull
  public final RecyclerView rvAddValueDetail;

  /**
   * Typed RelativeLayout, unlike the other rv-prefixed fields, which are RecyclerViews, so calls
   * such as setAdapter are not available on it.
   */
  @NonNull
  public final RelativeLayout rvEmptyData;

  @NonNull
  public final RecyclerView rvGuessLike;

  @NonNull
  public final RecyclerView rvPendingBlackGoldList;

  @NonNull
  public final RecyclerView rvTaskList;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvBlack;

  @NonNull
  public final TextView tvBlackGoldDebrisamt;

  @NonNull
  public final TextView tvBonusData;

  @NonNull
  public final TextView tvBoundsMids;

  @NonNull
  public final TextView tvBoundsUserCnt;

  @NonNull
  public final TextView tvCashRemind;

  @NonNull
  public final TextView tvCoins;

  @NonNull
  public final TextView tvFreezeBoundsData;

  @NonNull
  public final TextView tvFrozenBlackGold;

  @NonNull
  public final TextView tvRanking;

  @NonNull
  public final TextView tvRules;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTodayBounds;

  @NonNull
  public final TextView tvTodayBoundsRank;

  @NonNull
  public final WaterView wvWater;

  /**
   * Parameters follow the alphabetical order of the field names, not the order of views in the
   * layout; a subclass must pass views exactly in this order, since neighbours often share a type,
   * with five ImageViews and fourteen TextViews among them.
   */
  protected FragmentCashBonusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MZBannerView banner, CommonShapeButton csbList, HWLayout hwBg, ImageView ivClose,
      ImageView ivGoldCoin, ImageView ivNewLeading2, ImageView ivPStatus, ImageView ivShare,
      LinearLayout linBonusDataToday, LinearLayout linMineYesterdayBonus,
      LinearLayout linMineYesterdayFragment, LinearLayout linYesterdayBonus,
      LinearLayout llTotalBlack, SimpleMarqueeView mvText, NestedScrollView nestedScrollView,
      RelativeLayout rlCoins, RelativeLayout rlTodayBonus, RecyclerView rvAddValueDetail,
      RelativeLayout rvEmptyData, RecyclerView rvGuessLike, RecyclerView rvPendingBlackGoldList,
      RecyclerView rvTaskList, SmartRefreshLayout smartRefreshLayout, TextView tvBlack,
      TextView tvBlackGoldDebrisamt, TextView tvBonusData, TextView tvBoundsMids,
      TextView tvBoundsUserCnt, TextView tvCashRemind, TextView tvCoins,
      TextView tvFreezeBoundsData, TextView tvFrozenBlackGold, TextView tvRanking,
      TextView tvRules, TextView tvTips, TextView tvTodayBounds, TextView tvTodayBoundsRank,
      WaterView wvWater) {
    // The superclass stores the component, the root and the local field count before any view
    // field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.csbList = csbList;
    this.hwBg = hwBg;
    this.ivClose = ivClose;
    this.ivGoldCoin = ivGoldCoin;
    this.ivNewLeading2 = ivNewLeading2;
    this.ivPStatus = ivPStatus;
    this.ivShare = ivShare;
    this.linBonusDataToday = linBonusDataToday;
    this.linMineYesterdayBonus = linMineYesterdayBonus;
    this.linMineYesterdayFragment = linMineYesterdayFragment;
    this.linYesterdayBonus = linYesterdayBonus;
    this.llTotalBlack = llTotalBlack;
    this.mvText = mvText;
    this.nestedScrollView = nestedScrollView;
    this.rlCoins = rlCoins;
    this.rlTodayBonus = rlTodayBonus;
    this.rvAddValueDetail = rvAddValueDetail;
    this.rvEmptyData = rvEmptyData;
    this.rvGuessLike = rvGuessLike;
    this.rvPendingBlackGoldList = rvPendingBlackGoldList;
    this.rvTaskList = rvTaskList;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvBlack = tvBlack;
    this.tvBlackGoldDebrisamt = tvBlackGoldDebrisamt;
    this.tvBonusData = tvBonusData;
    this.tvBoundsMids = tvBoundsMids;
    this.tvBoundsUserCnt = tvBoundsUserCnt;
    this.tvCashRemind = tvCashRemind;
    this.tvCoins = tvCoins;
    this.tvFreezeBoundsData = tvFreezeBoundsData;
    this.tvFrozenBlackGold = tvFrozenBlackGold;
    this.tvRanking = tvRanking;
    this.tvRules = tvRules;
    this.tvTips = tvTips;
    this.tvTodayBounds = tvTodayBounds;
    this.tvTodayBoundsRank = tvTodayBoundsRank;
    this.wvWater = wvWater;
  }

  @NonNull
  public static FragmentCashBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which is null unless one was installed through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCashBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_cash_bonus through the given inflater and returns the
    // binding built for its root; attachToRoot true adds the view to root, false uses root only
    // for layout parameters.
    return ViewDataBinding.<FragmentCashBonusBinding>inflateInternal(inflater, R.layout.fragment_cash_bonus, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCashBonusBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCashBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root has no layout parameters and is attached to
    // nothing.
    return ViewDataBinding.<FragmentCashBonusBinding>inflateInternal(inflater, R.layout.fragment_cash_bonus, null, false, component);
  }

  public static FragmentCashBonusBinding bind(@NonNull View view) {
    // Binds a view tree that already exists instead of inflating a new one, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCashBonusBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id lets the library build the binding registered for fragment_cash_bonus;
    // the cast expects view to be that layout's root.
    return (FragmentCashBonusBinding)bind(component, view, R.layout.fragment_cash_bonus);
  }
}
