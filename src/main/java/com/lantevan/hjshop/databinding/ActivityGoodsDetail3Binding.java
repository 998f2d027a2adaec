/*
 * Holds typed references to the twelve views of the activity_goods_detail3 layout, plus static
 * factories that inflate that layout or bind an existing view to it. The layout has no included
 * binding, so the constructor only calls the base constructor and assigns each view to its final
 * field. The inflate and bind overloads without a component pass DataBindingUtil's default
 * component to deprecated overloads, which call inflateInternal or bind with this layout's id and
 * cast the result.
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

import com.lantevan.hjshop.R;

public abstract class ActivityGoodsDetail3Binding extends ViewDataBinding {

	/**
	 * The views are plain Views, ImageViews, LinearLayouts, TextViews and one RecyclerView. Each
	 * field is final and is set once, by the constructor.
	 */
	@NonNull
	public final View bgBottom;

	@NonNull
	public final View bgTitle;

	@NonNull
	public final ImageView imgBack;

	@NonNull
	public final ImageView imgShare;

	@NonNull
	public final LinearLayout linBuyDetail;

	@NonNull
	public final LinearLayout linShareDetail;

	@NonNull
	public final RecyclerView rvDetail;

	@NonNull
	public final TextView tvBuyDetail;

	@NonNull
	public final TextView tvBuyFragment;

	@NonNull
	public final TextView tvCopy;

	@NonNull
	public final TextView tvShareDetail;

	@NonNull
	public final TextView tvShareFragment;

	/**
	 * Parameters follow the field order; a subclass must pass each view in the matching position,
	 * because every parameter has a distinct role even where types repeat.
	 */
	protected ActivityGoodsDetail3Binding(Object _bindingComponent, View _root, int _localFieldCount, View bgBottom, View bgTitle, ImageView imgBack, ImageView imgShare, LinearLayout linBuyDetail, LinearLayout linShareDetail, RecyclerView rvDetail, TextView tvBuyDetail, TextView tvBuyFragment, TextView tvCopy, TextView tvShareDetail, TextView tvShareFragment) {
		super(_bindingComponent, _root, _localFieldCount);
		this.bgBottom = bgBottom;
		this.bgTitle = bgTitle;
		this.imgBack = imgBack;
		this.imgShare = imgShare;
		this.linBuyDetail = linBuyDetail;
		this.linShareDetail = linShareDetail;
		this.rvDetail = rvDetail;
		this.tvBuyDetail = tvBuyDetail;
		this.tvBuyFragment = tvBuyFragment;
		this.tvCopy = tvCopy;
		this.tvShareDetail = tvShareDetail;
		this.tvShareFragment = tvShareFragment;
	}


	/**
	 * The root supplies a parent for the inflated layout, and attachToRoot decides whether the
	 * result is also added to it.
	 */
	public static ActivityGoodsDetail3Binding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	public static ActivityGoodsDetail3Binding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return ViewDataBinding.<ActivityGoodsDetail3Binding>inflateInternal(inflater, R.layout.activity_goods_detail3, root, attachToRoot, component);
	}
	/**
	 * Inflates without a parent, so the result is not attached to any view.
	 */
	public static ActivityGoodsDetail3Binding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	public static ActivityGoodsDetail3Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		return ViewDataBinding.<ActivityGoodsDetail3Binding>inflateInternal(inflater, R.layout.activity_goods_detail3, null, false, component);
	}
	/**
	 * The view must be the root of an activity_goods_detail3 layout; otherwise the cast to this
	 * type cannot hold.
	 */
	public static ActivityGoodsDetail3Binding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	public static ActivityGoodsDetail3Binding bind(@NonNull View view, @Nullable Object component) {
		return (ActivityGoodsDetail3Binding)bind(component, view, R.layout.activity_goods_detail3);
	}

}
