/*
 * Typed holder for the id-tagged views of the fragment_mine layout, including its order-status
 * rows, member and VIP blocks, income and coupon counters, and profile header. As with the binding
 * for fragment_mine2, the abstract class stores final references passed in by a subclass. Its
 * static inflate and bind methods pass R.layout.fragment_mine to ViewDataBinding, which produces
 * the concrete instance. Several field names match those of FragmentMine2Binding, such as
 * itemFace, ivCopy, textNick and smartRefreshLayout. Both classes extend ViewDataBinding directly,
 * though, so code written against one cannot take the other.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantevan.hjshop.R;
import com.lantevan.view.HWLayout;
import com.google.android.flexbox.FlexboxLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrawInvite;

  @NonNull
  public final TextView hjTitle;

  /**
   * HWLayout is a view class from com.lantevan.view. Holding it at that type lets callers use its
   * own methods on this field and on hwRecharge without a cast.
   */
  @NonNull
  public final HWLayout hwMyCoupon;

  @NonNull
  public final HWLayout hwRecharge;

  @NonNull
  public final RelativeLayout itemAddress;

  @NonNull
  public final TextView itemBtnHejin;

  @NonNull
  public final RelativeLayout itemCusom;

  @NonNull
  public final ImageView itemFace;

  @NonNull
  public final RelativeLayout itemHjcollege;

  @NonNull
  public final RelativeLayout itemInvite;

  @NonNull
  public final RelativeLayout itemOrder;

  @NonNull
  public final RelativeLayout itemOrderCompleted;

  /**
   * Typed as Google's FlexboxLayout rather than a plain ViewGroup. mineVipContent is the other
   * field with that type.
   */
  @NonNull
  public final FlexboxLayout itemOrderContent;

  @NonNull
  public final RelativeLayout itemOrderRefund;

  @NonNull
  public final RelativeLayout itemOrderUndelivery;

  @NonNull
  public final RelativeLayout itemOrderUnpay;

  @NonNull
  public final RelativeLayout itemOrderUnreceived;

  @NonNull
  public final RelativeLayout itemQuest;

  @NonNull
  public final RelativeLayout itemVipQrcode;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivDelivered;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivOneZun;

  @NonNull
  public final ImageView ivSuperMemberImage;

  @NonNull
  public final ImageView ivTwoZun;

  @NonNull
  public final ImageView ivUnpaid;

  @NonNull
  public final ImageView ivWaitDeliver;

  @NonNull
  public final RelativeLayout layoutMine;

  @NonNull
  public final RelativeLayout layoutOther;

  @NonNull
  public final RelativeLayout layoutVip;

  @NonNull
  public final LinearLayout llIncome;

  @NonNull
  public final LinearLayout llZun;

  @NonNull
  public final TextView memberVipTitle;

  @NonNull
  public final ImageView mineCode;

  @NonNull
  public final ImageView mineFanceNewImg;

  @NonNull
  public final TextView mineFanceNewNum;

  @NonNull
  public final TextView mineFanceNum;

  @NonNull
  public final ImageView mineImgFance;

  @NonNull
  public final ImageView mineIncomeImg;

  @NonNull
  public final TextView mineIncomeNum;

  @NonNull
  public final TextView mineIncomeTitle;

  @NonNull
  public final LinearLayout mineOptCash;

  @NonNull
  public final LinearLayout mineOptCoupon;

  @NonNull
  public final ImageView mineOrderImage;

  @NonNull
  public final TextView mineOrderNum;

  @NonNull
  public final ImageView mineSetting;

  @NonNull
  public final FlexboxLayout mineVipContent;

  @NonNull
  public final RelativeLayout mineVipFriend;

  @NonNull
  public final RelativeLayout mineVipIncome;

  @NonNull
  public final RelativeLayout mineVipNewFriend;

  @NonNull
  public final RelativeLayout mineVipOrder;

  @NonNull
  public final RelativeLayout rlInfo;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final RelativeLayout superMemberBox;

  @NonNull
  public final TextView superMemberNick;

  @NonNull
  public final RelativeLayout tabFlexHeijin;

  @NonNull
  public final TextView textMemid;

  @NonNull
  public final TextView textNick;

  @NonNull
  public final TextView textVipLevel;

  @NonNull
  public final TextView tvUnpaidDelivered;

  @NonNull
  public final TextView tvUnpaidNum;

  @NonNull
  public final TextView tvUnpaidWaitDeliver;

  @NonNull
  public final TextView valueCoin;

  @NonNull
  public final TextView valueCoupon;

  /**
   * Parameters follow the alphabetical order of the field names, and many of them share a type
   * (RelativeLayout, TextView, ImageView). A subclass that passes two same-typed views in the
   * wrong order still compiles but binds the wrong widgets, so the argument order must be checked
   * against this list. _localFieldCount is passed straight to ViewDataBinding as the number of
   * observable local fields to track.
   */
  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrawInvite, TextView hjTitle, HWLayout hwMyCoupon, HWLayout hwRecharge,
      RelativeLayout itemAddress, TextView itemBtnHejin, RelativeLayout itemCusom,
      ImageView itemFace, RelativeLayout itemHjcollege, RelativeLayout itemInvite,
      RelativeLayout itemOrder, RelativeLayout itemOrderCompleted, FlexboxLayout itemOrderContent,
      RelativeLayout itemOrderRefund, RelativeLayout itemOrderUndelivery,
      RelativeLayout itemOrderUnpay, RelativeLayout itemOrderUnreceived, RelativeLayout itemQuest,
      RelativeLayout itemVipQrcode, ImageView ivCopy, ImageView ivDelivered, ImageView ivIcon,
      ImageView ivOneZun, ImageView ivSuperMemberImage, ImageView ivTwoZun, ImageView ivUnpaid,
      ImageView ivWaitDeliver, RelativeLayout layoutMine, RelativeLayout layoutOther,
      RelativeLayout layoutVip, LinearLayout llIncome, LinearLayout llZun, TextView memberVipTitle,
      ImageView mineCode, ImageView mineFanceNewImg, TextView mineFanceNewNum, TextView mineFanceNum,
      ImageView mineImgFance, ImageView mineIncomeImg, TextView mineIncomeNum,
      TextView mineIncomeTitle, LinearLayout mineOptCash, LinearLayout mineOptCoupon,
      ImageView mineOrderImage, TextView mineOrderNum, ImageView mineSetting,
      FlexboxLayout mineVipContent, RelativeLayout mineVipFriend, RelativeLayout mineVipIncome,
      RelativeLayout mineVipNewFriend, RelativeLayout mineVipOrder, RelativeLayout rlInfo,
      SmartRefreshLayout smartRefreshLayout, RelativeLayout superMemberBox,
      TextView superMemberNick, RelativeLayout tabFlexHeijin, TextView textMemid, TextView textNick,
      TextView textVipLevel, TextView tvUnpaidDelivered, TextView tvUnpaidNum,
      TextView tvUnpaidWaitDeliver, TextView valueCoin, TextView valueCoupon) {
    // The base constructor has to run before any field is assigned. Every field is final, so each
    // one is set exactly once here and cannot be replaced later.
    super(_bindingComponent, _root, _localFieldCount);
    this.arrawInvite = arrawInvite;
    this.hjTitle = hjTitle;
    this.hwMyCoupon = hwMyCoupon;
    this.hwRecharge = hwRecharge;
    this.itemAddress = itemAddress;
    this.itemBtnHejin = itemBtnHejin;
    this.itemCusom = itemCusom;
    this.itemFace = itemFace;
    this.itemHjcollege = itemHjcollege;
    this.itemInvite = itemInvite;
    this.itemOrder = itemOrder;
    this.itemOrderCompleted = itemOrderCompleted;
    this.itemOrderContent = itemOrderContent;
    this.itemOrderRefund = itemOrderRefund;
    this.itemOrderUndelivery = itemOrderUndelivery;
    this.itemOrderUnpay = itemOrderUnpay;
    this.itemOrderUnreceived = itemOrderUnreceived;
    this.itemQuest = itemQuest;
    this.itemVipQrcode = itemVipQrcode;
    this.ivCopy = ivCopy;
    this.ivDelivered = ivDelivered;
    this.ivIcon = ivIcon;
    this.ivOneZun = ivOneZun;
    this.ivSuperMemberImage = ivSuperMemberImage;
    this.ivTwoZun = ivTwoZun;
    this.ivUnpaid = ivUnpaid;
    this.ivWaitDeliver = ivWaitDeliver;
    this.layoutMine = layoutMine;
    this.layoutOther = layoutOther;
    this.layoutVip = layoutVip;
    this.llIncome = llIncome;
    this.llZun = llZun;
    this.memberVipTitle = memberVipTitle;
    this.mineCode = mineCode;
    this.mineFanceNewImg = mineFanceNewImg;
    this.mineFanceNewNum = mineFanceNewNum;
    this.mineFanceNum = mineFanceNum;
    this.mineImgFance = mineImgFance;
    this.mineIncomeImg = mineIncomeImg;
    this.mineIncomeNum = mineIncomeNum;
    this.mineIncomeTitle = mineIncomeTitle;
    this.mineOptCash = mineOptCash;
    this.mineOptCoupon = mineOptCoupon;
    this.mineOrderImage = mineOrderImage;
    this.mineOrderNum = mineOrderNum;
    this.mineSetting = mineSetting;
    this.mineVipContent = mineVipContent;
    this.mineVipFriend = mineVipFriend;
    this.mineVipIncome = mineVipIncome;
    this.mineVipNewFriend = mineVipNewFriend;
    this.mineVipOrder = mineVipOrder;
    this.rlInfo = rlInfo;
    this.smartRefreshLayout = smartRefreshLayout;
    this.superMemberBox = superMemberBox;
    this.superMemberNick = superMemberNick;
    this.tabFlexHeijin = tabFlexHeijin;
    this.textMemid = textMemid;
    this.textNick = textNick;
    this.textVipLevel = textVipLevel;
    this.tvUnpaidDelivered = tvUnpaidDelivered;
    this.tvUnpaidNum = tvUnpaidNum;
    this.tvUnpaidWaitDeliver = tvUnpaidWaitDeliver;
    this.valueCoin = valueCoin;
    this.valueCoupon = valueCoupon;
  }

  /**
   * Inflates fragment_mine using DataBindingUtil's default component. Following LayoutInflater
   * rules, root, when given, supplies layout parameters, and attachToRoot decides whether the new
   * tree is added to it.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_mine and returns the binding built for that
    // layout, typed here as FragmentMineBinding.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root element's layout_* attributes are not applied against a
   * container, and the caller must add the returned view to a hierarchy.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path as the four-argument overload, with root fixed to null and attachToRoot to false.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  /**
   * Attaches a binding to a view that was inflated without data binding. The lookup uses the
   * fragment_mine layout id, so view should be the root of that layout.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // Goes through the inherited ViewDataBinding.bind with this layout id. The cast holds because
    // the binding registered for fragment_mine is of this type.
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}
