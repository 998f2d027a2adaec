/*
 * Typed holder for the views of the fragment_mine2 layout that carry an id. It keeps one final
 * reference per view, covering the background and divider views of the income, wallet, order and
 * fans blocks as well as the image and text views around them. The abstract class only stores the
 * references that its subclass passes to the constructor. The static inflate and bind methods hand
 * the layout id to ViewDataBinding, which builds the concrete binding and so fills these fields.
 * Callers read the fields after inflate or bind returns.
 */
package com.lantevan.hjshop.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lantevan.hjshop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zh.custom_view.commonshapeview.CommonShapeButton;

public abstract class FragmentMine2Binding extends ViewDataBinding {
  @NonNull
  public final View bgFans;

  @NonNull
  public final View bgIncomingBottom;

  @NonNull
  public final View bgIncomingMiddle;

  @NonNull
  public final View bgIncomingTop;

  @NonNull
  public final View bgOrder;

  @NonNull
  public final ImageView bgTop;

  @NonNull
  public final View bgWallet;

  @NonNull
  public final CommonShapeButton csbHj;

  @NonNull
  public final View divideIncoming;

  @NonNull
  public final View divideWallet;

  @NonNull
  public final ImageView itemFace;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView mineMsg;

  @NonNull
  public final ImageView mineSetting;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progressBlackMum;

  /**
   * The concrete binding fills this from slot 0 of its mapped views, which is the slot that holds
   * the layout's root element.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView textMemid;

  @NonNull
  public final TextView textNick;

  @NonNull
  public final TextView textVipLevel;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBlackMum;

  @NonNull
  public final TextView tvBlackMunTips;

  @NonNull
  public final TextView tvCustomService;

  @NonNull
  public final TextView tvDiscountCoupon;

  @NonNull
  public final TextView tvFansBadge;

  @NonNull
  public final TextView tvFansOrderBadge;

  @NonNull
  public final TextView tvForecastIncoming;

  @NonNull
  public final TextView tvIncomingTitle;

  @NonNull
  public final TextView tvInvite;

  @NonNull
  public final TextView tvLp;

  @NonNull
  public final TextView tvMyFans;

  @NonNull
  public final TextView tvMyFansOrder;

  @NonNull
  public final TextView tvMyIncoming;

  @NonNull
  public final TextView tvMyInviter;

  @NonNull
  public final TextView tvMyOrder;

  @NonNull
  public final TextView tvTotalBonus;

  @NonNull
  public final TextView tvWithdraw;

  /**
   * Arguments are positional and follow the alphabetical order of the field names, not their order
   * in the layout. Two views of the same type, such as two TextViews, could be swapped and still
   * compile, which would leave the fields pointing at the wrong widgets. _localFieldCount goes to
   * ViewDataBinding as the number of observable local fields that it tracks.
   */
  protected FragmentMine2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      View bgFans, View bgIncomingBottom, View bgIncomingMiddle, View bgIncomingTop,
      View bgOrder, ImageView bgTop, View bgWallet, CommonShapeButton csbHj, View divideIncoming,
      View divideWallet, ImageView itemFace, ImageView ivCopy, ImageView mineMsg,
      ImageView mineSetting, NestedScrollView nestedScrollView, ProgressBar progressBlackMum,
      SmartRefreshLayout smartRefreshLayout, TextView textMemid, TextView textNick,
      TextView textVipLevel, TextView tvAddress, TextView tvBlackMum, TextView tvBlackMunTips,
      TextView tvCustomService, TextView tvDiscountCoupon, TextView tvFansBadge,
      TextView tvFansOrderBadge, TextView tvForecastIncoming, TextView tvIncomingTitle,
      TextView tvInvite, TextView tvLp, TextView tvMyFans, TextView tvMyFansOrder,
      TextView tvMyIncoming, TextView tvMyInviter, TextView tvMyOrder, TextView tvTotalBonus,
      TextView tvWithdraw) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgFans = bgFans;
    this.bgIncomingBottom = bgIncomingBottom;
    this.bgIncomingMiddle = bgIncomingMiddle;
    this.bgIncomingTop = bgIncomingTop;
    this.bgOrder = bgOrder;
    this.bgTop = bgTop;
    this.bgWallet = bgWallet;
    this.csbHj = csbHj;
    this.divideIncoming = divideIncoming;
    this.divideWallet = divideWallet;
    this.itemFace = itemFace;
    this.ivCopy = ivCopy;
    this.mineMsg = mineMsg;
    this.mineSetting = mineSetting;
    this.nestedScrollView = nestedScrollView;
    this.progressBlackMum = progressBlackMum;
    this.smartRefreshLayout = smartRefreshLayout;
    this.textMemid = textMemid;
    this.textNick = textNick;
    this.textVipLevel = textVipLevel;
    this.tvAddress = tvAddress;
    this.tvBlackMum = tvBlackMum;
    this.tvBlackMunTips = tvBlackMunTips;
    this.tvCustomService = tvCustomService;
    this.tvDiscountCoupon = tvDiscountCoupon;
    this.tvFansBadge = tvFansBadge;
    this.tvFansOrderBadge = tvFansOrderBadge;
    this.tvForecastIncoming = tvForecastIncoming;
    this.tvIncomingTitle = tvIncomingTitle;
    this.tvInvite = tvInvite;
    this.tvLp = tvLp;
    this.tvMyFans = tvMyFans;
    this.tvMyFansOrder = tvMyFansOrder;
    this.tvMyIncoming = tvMyIncoming;
    this.tvMyInviter = tvMyInviter;
    this.tvMyOrder = tvMyOrder;
    this.tvTotalBonus = tvTotalBonus;
    this.tvWithdraw = tvWithdraw;
  }

  /**
   * Uses the app-wide default DataBindingComponent. With the usual LayoutInflater rules,
   * attachToRoot true adds the inflated tree to root, and false uses root only to resolve the
   * layout parameters of the root element.
   */
  @NonNull
  public static FragmentMine2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMine2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_mine2 through DataBindingUtil and returns the
    // binding made for it. The explicit type argument sets the return type without a cast.
    return ViewDataBinding.<FragmentMine2Binding>inflateInternal(inflater, R.layout.fragment_mine2, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root element's layout_* attributes have nothing to resolve
   * against and the caller must attach the returned view itself.
   */
  @NonNull
  public static FragmentMine2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMine2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMine2Binding>inflateInternal(inflater, R.layout.fragment_mine2, null, false, component);
  }

  /**
   * Wraps a view that is already inflated. The binding is chosen by the fragment_mine2 layout id,
   * so the view passed in should be the root of that layout.
   */
  @NonNull
  public static FragmentMine2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMine2Binding bind(@NonNull View view, @Nullable Object component) {
    // Calls the inherited ViewDataBinding.bind with this layout id and casts the result to this
    // type, because that lookup yields the binding class for fragment_mine2.
    return (FragmentMine2Binding)bind(component, view, R.layout.fragment_mine2);
  }
}
