/*
 * Holds direct references to the views of the mine_fragment layout, typed to each view's class,
 * and offers the static entry points that turn that layout into a binding object. The inflate
 * overloads inflate R.layout.mine_fragment through ViewDataBinding.inflateInternal, and the bind
 * overloads wrap a view tree that already exists. The overloads without a component fill it in
 * from DataBindingUtil.getDefaultComponent and delegate to the deprecated overloads that take one.
 * The class is abstract: a subclass finds the views in the inflated tree and passes them, in a
 * fixed order, to the protected constructor, which stores each in a public final field.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantevan.hjshop.R;
import com.google.android.flexbox.FlexboxLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zh.custom_view.commonshapeview.CommonShapeButton;

/**
 * Every view field is final and set once in the constructor, so a view that the layout replaces
 * later is not reflected here; callers read the fields directly instead of calling findViewById.
 */
public abstract class MineFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrawInvite;

  @NonNull
  public final CommonShapeButton csbBind;

  @NonNull
  public final CommonShapeButton csbHj;

  @NonNull
  public final RelativeLayout itemAddress;

  @NonNull
  public final LinearLayout itemCusom;

  @NonNull
  public final ImageView itemFace;

  @NonNull
  public final RelativeLayout itemGift;

  @NonNull
  public final RelativeLayout itemInvite;

  @NonNull
  public final RelativeLayout itemLp;

  @NonNull
  public final RelativeLayout itemOrder;

  /**
   * Used together with itemWalletContent as one of the two FlexboxLayout children; the subclass
   * casts its array entry to that type, so the layout must declare this id on a FlexboxLayout or
   * construction fails with a ClassCastException.
   */
  @NonNull
  public final FlexboxLayout itemOrderContent;

  @NonNull
  public final RelativeLayout itemOrderRefund;

  @NonNull
  public final RelativeLayout itemOrderUndelivery;

  @NonNull
  public final RelativeLayout itemOrderUnenvaluate;

  @NonNull
  public final RelativeLayout itemOrderUnpay;

  @NonNull
  public final RelativeLayout itemOrderUnreceived;

  @NonNull
  public final RelativeLayout itemQuest;

  @NonNull
  public final RelativeLayout itemRechargeIol;

  @NonNull
  public final FlexboxLayout itemWalletContent;

  @NonNull
  public final ImageView ivCoin1;

  @NonNull
  public final ImageView ivCoin2;

  @NonNull
  public final ImageView ivCoin3;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivDelivered;

  @NonNull
  public final ImageView ivDiscountCoupon;

  @NonNull
  public final ImageView ivFansOrder;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivGoodsReturn;

  @NonNull
  public final ImageView ivLp;

  @NonNull
  public final ImageView ivMyFans;

  @NonNull
  public final ImageView ivOneZun;

  @NonNull
  public final ImageView ivRechargeIol;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivSuperMemberImage;

  @NonNull
  public final ImageView ivTwoZun;

  @NonNull
  public final ImageView ivUnenvaluate;

  @NonNull
  public final ImageView ivUnpaid;

  @NonNull
  public final ImageView ivWaitDeliver;

  @NonNull
  public final RelativeLayout layoutMine;

  @NonNull
  public final RelativeLayout layoutOther;

  @NonNull
  public final LinearLayout llFansOrder;

  @NonNull
  public final LinearLayout llFansView;

  @NonNull
  public final LinearLayout llIncome;

  @NonNull
  public final LinearLayout llMyFans;

  @NonNull
  public final LinearLayout llZun;

  @NonNull
  public final ImageView mineCode;

  @NonNull
  public final ImageView mineSetting;

  @NonNull
  public final RelativeLayout myWallet;

  /**
   * Filled from slot 1 of the subclass's view array, the first id it registers.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RelativeLayout rlDiscountCoupon;

  @NonNull
  public final RelativeLayout rlInfo;

  @NonNull
  public final RelativeLayout rlWallet;

  /**
   * Filled from slot 0 of the subclass's view array rather than from an id lookup, and it is the
   * view whose tag the subclass clears after construction.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final RelativeLayout superMemberBox;

  @NonNull
  public final TextView superMemberNick;

  @NonNull
  public final TextView textMemid;

  @NonNull
  public final TextView textNick;

  @NonNull
  public final TextView textVipLevel;

  @NonNull
  public final TextView tvBlackMum;

  @NonNull
  public final TextView tvIncomingTitle;

  /**
   * Takes one argument per field, in the same order as the fields, so adding or removing a view in
   * the layout means changing this parameter list, the assignments below and the subclass's call
   * together.
   */
  protected MineFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrawInvite, CommonShapeButton csbBind, CommonShapeButton csbHj,
      RelativeLayout itemAddress, LinearLayout itemCusom, ImageView itemFace,
      RelativeLayout itemGift, RelativeLayout itemInvite, RelativeLayout itemLp,
      RelativeLayout itemOrder, FlexboxLayout itemOrderContent, RelativeLayout itemOrderRefund,
      RelativeLayout itemOrderUndelivery, RelativeLayout itemOrderUnenvaluate,
      RelativeLayout itemOrderUnpay, RelativeLayout itemOrderUnreceived, RelativeLayout itemQuest,
      RelativeLayout itemRechargeIol, FlexboxLayout itemWalletContent, ImageView ivCoin1,
      ImageView ivCoin2, ImageView ivCoin3, ImageView ivCopy, ImageView ivDelivered,
      ImageView ivDiscountCoupon, ImageView ivFansOrder, ImageView ivGift, ImageView ivGoodsReturn,
      ImageView ivLp, ImageView ivMyFans, ImageView ivOneZun, ImageView ivRechargeIol,
      ImageView ivRight, ImageView ivSuperMemberImage, ImageView ivTwoZun, ImageView ivUnenvaluate,
      ImageView ivUnpaid, ImageView ivWaitDeliver, RelativeLayout layoutMine,
      RelativeLayout layoutOther, LinearLayout llFansOrder, LinearLayout llFansView,
      LinearLayout llIncome, LinearLayout llMyFans, LinearLayout llZun, ImageView mineCode,
      ImageView mineSetting, RelativeLayout myWallet, NestedScrollView nestedScrollView,
      RelativeLayout rlDiscountCoupon, RelativeLayout rlInfo, RelativeLayout rlWallet,
      SmartRefreshLayout smartRefreshLayout, RelativeLayout superMemberBox,
      TextView superMemberNick, TextView textMemid, TextView textNick, TextView textVipLevel,
      TextView tvBlackMum, TextView tvIncomingTitle) {
    // The base class records the component, the root view and the count of observed local fields
    // before any view reference is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.arrawInvite = arrawInvite;
    this.csbBind = csbBind;
    this.csbHj = csbHj;
    this.itemAddress = itemAddress;
    this.itemCusom = itemCusom;
    this.itemFace = itemFace;
    this.itemGift = itemGift;
    this.itemInvite = itemInvite;
    this.itemLp = itemLp;
    this.itemOrder = itemOrder;
    this.itemOrderContent = itemOrderContent;
    this.itemOrderRefund = itemOrderRefund;
    this.itemOrderUndelivery = itemOrderUndelivery;
    this.itemOrderUnenvaluate = itemOrderUnenvaluate;
    this.itemOrderUnpay = itemOrderUnpay;
    this.itemOrderUnreceived = itemOrderUnreceived;
    this.itemQuest = itemQuest;
    this.itemRechargeIol = itemRechargeIol;
    this.itemWalletContent = itemWalletContent;
    this.ivCoin1 = ivCoin1;
    this.ivCoin2 = ivCoin2;
    this.ivCoin3 = ivCoin3;
    this.ivCopy = ivCopy;
    this.ivDelivered = ivDelivered;
    this.ivDiscountCoupon = ivDiscountCoupon;
    this.ivFansOrder = ivFansOrder;
    this.ivGift = ivGift;
    this.ivGoodsReturn = ivGoodsReturn;
    this.ivLp = ivLp;
    this.ivMyFans = ivMyFans;
    this.ivOneZun = ivOneZun;
    this.ivRechargeIol = ivRechargeIol;
    this.ivRight = ivRight;
    this.ivSuperMemberImage = ivSuperMemberImage;
    this.ivTwoZun = ivTwoZun;
    this.ivUnenvaluate = ivUnenvaluate;
    this.ivUnpaid = ivUnpaid;
    this.ivWaitDeliver = ivWaitDeliver;
    this.layoutMine = layoutMine;
    this.layoutOther = layoutOther;
    this.llFansOrder = llFansOrder;
    this.llFansView = llFansView;
    this.llIncome = llIncome;
    this.llMyFans = llMyFans;
    this.llZun = llZun;
    this.mineCode = mineCode;
    this.mineSetting = mineSetting;
    this.myWallet = myWallet;
    this.nestedScrollView = nestedScrollView;
    this.rlDiscountCoupon = rlDiscountCoupon;
    this.rlInfo = rlInfo;
    this.rlWallet = rlWallet;
    this.smartRefreshLayout = smartRefreshLayout;
    this.superMemberBox = superMemberBox;
    this.superMemberNick = superMemberNick;
    this.textMemid = textMemid;
    this.textNick = textNick;
    this.textVipLevel = textVipLevel;
    this.tvBlackMum = tvBlackMum;
    this.tvIncomingTitle = tvIncomingTitle;
  }

  /**
   * Uses the default component, so callers that never set one get the same result as passing null
   * to the four-argument overload.
   */
  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload; keeping that overload is what lets this one stay a
    // one-line pass-through.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is false the parent only supplies layout parameters for the inflated root;
   * when it is true the new tree is added to root as well, following LayoutInflater's rules.
   */
  @NonNull
  @Deprecated
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The layout id is fixed to R.layout.mine_fragment, so this factory cannot be pointed at
    // another layout.
    return ViewDataBinding.<MineFragmentBinding>inflateInternal(inflater, R.layout.mine_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container until
   * something adds it.
   */
  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attach, which is the same as calling the three-argument
    // overload with (inflater, null, false).
    return ViewDataBinding.<MineFragmentBinding>inflateInternal(inflater, R.layout.mine_fragment, null, false, component);
  }

  /**
   * Wraps a view tree that is already inflated instead of creating a new one; the view is expected
   * to be the root of a mine_fragment tree.
   */
  public static MineFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the lookup, made with R.layout.mine_fragment as the expected layout,
    // returns a binding of this class.
    return (MineFragmentBinding)bind(component, view, R.layout.mine_fragment);
  }
}
