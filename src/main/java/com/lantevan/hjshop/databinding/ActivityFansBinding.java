/*
 * Holds typed references to the views of the activity_fans layout, plus static factories that
 * inflate that layout or bind an existing view to it. Apart from the included action bar binding
 * and a ViewPager, the fields form four groups named all, unfinished, cancel and finish, each made
 * of a LinearLayout, a TextView and a View. A subclass passes every view to the constructor, which
 * stores it and registers the action bar as a contained binding. The inflate and bind overloads
 * without a component pass DataBindingUtil's default component on to the deprecated overloads,
 * which use this layout's id.
 */
package com.lantevan.hjshop.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantevan.hjshop.R;

public abstract class ActivityFansBinding extends ViewDataBinding {

	/**
	 * Included action bar binding; the constructor registers it so this binding drives its
	 * rebinding.
	 */
	@NonNull
	public final ActionbarLeftIvAndCloseRightTvBinding actionbar;

	@NonNull
	public final LinearLayout llAll;

	@NonNull
	public final LinearLayout llCancel;

	@NonNull
	public final LinearLayout llFinish;

	@NonNull
	public final LinearLayout llUnfinished;

	@NonNull
	public final TextView tvAll;

	@NonNull
	public final TextView tvCancel;

	@NonNull
	public final TextView tvFinish;

	@NonNull
	public final TextView tvUnfinished;

	@NonNull
	public final ViewPager vpOrder;

	@NonNull
	public final View vwAll;

	@NonNull
	public final View vwCancel;

	@NonNull
	public final View vwFinish;

	@NonNull
	public final View vwUnfinished;

	/**
	 * Parameters follow the field order, not any view order. setContainedBinding must run after
	 * the super call so the base binding exists.
	 */
	protected ActivityFansBinding(Object _bindingComponent, View _root, int _localFieldCount, ActionbarLeftIvAndCloseRightTvBinding actionbar, LinearLayout llAll, LinearLayout llCancel, LinearLayout llFinish, LinearLayout llUnfinished, TextView tvAll, TextView tvCancel, TextView tvFinish, TextView tvUnfinished, ViewPager vpOrder, View vwAll, View vwCancel, View vwFinish, View vwUnfinished) {
		super(_bindingComponent, _root, _localFieldCount);
		this.actionbar = actionbar;
		setContainedBinding(this.actionbar);
		this.llAll = llAll;
		this.llCancel = llCancel;
		this.llFinish = llFinish;
		this.llUnfinished = llUnfinished;
		this.tvAll = tvAll;
		this.tvCancel = tvCancel;
		this.tvFinish = tvFinish;
		this.tvUnfinished = tvUnfinished;
		this.vpOrder = vpOrder;
		this.vwAll = vwAll;
		this.vwCancel = vwCancel;
		this.vwFinish = vwFinish;
		this.vwUnfinished = vwUnfinished;
	}


	/**
	 * The root supplies a parent for the inflated layout, and attachToRoot decides whether the
	 * result is also added to it.
	 */
	public static ActivityFansBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	public static ActivityFansBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return ViewDataBinding.<ActivityFansBinding>inflateInternal(inflater, R.layout.activity_fans, root, attachToRoot, component);
	}
	/**
	 * Inflates with no parent and without attaching the result.
	 */
	public static ActivityFansBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	public static ActivityFansBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		return ViewDataBinding.<ActivityFansBinding>inflateInternal(inflater, R.layout.activity_fans, null, false, component);
	}
	/**
	 * The view must be the root of an activity_fans layout, because the result is cast to this
	 * type.
	 */
	public static ActivityFansBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	public static ActivityFansBinding bind(@NonNull View view, @Nullable Object component) {
		return (ActivityFansBinding)bind(component, view, R.layout.activity_fans);
	}

}
