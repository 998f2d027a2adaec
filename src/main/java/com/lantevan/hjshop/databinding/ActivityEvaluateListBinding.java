/*
 * Holds typed references to the views of the activity_evaluate_list layout and provides static
 * factories that either inflate that layout or bind a view that is already inflated. A subclass
 * passes each view to the constructor, which stores it in a final field and registers the nested
 * action bar binding as a contained binding. The inflate overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads, which call inflateInternal with
 * this layout's id. The bind overloads follow the same path through the base bind method and then
 * cast the result.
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
import android.widget.CheckBox;
import android.widget.TextView;

import com.lantevan.hjshop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityEvaluateListBinding extends ViewDataBinding {

	/**
	 * Binding of the included action bar layout, not a plain view; the constructor registers it as
	 * a contained binding of this one.
	 */
	@NonNull
	public final ActionbarLeftIvAndCloseRightTvBinding actionbar;

	@NonNull
	public final View empty;

	@NonNull
	public final NestedScrollView nestedScrollView;

	@NonNull
	public final CheckBox rbSelect;

	@NonNull
	public final RecyclerView rvList;

	@NonNull
	public final SmartRefreshLayout smartRefreshLayout;

	@NonNull
	public final TextView tvGoodsRate;

	@NonNull
	public final TextView tvOnlyPic;

	/**
	 * The super call comes first so the base binding exists before setContainedBinding links the
	 * action bar to it, which lets this parent drive the action bar's rebinding.
	 */
	protected ActivityEvaluateListBinding(Object _bindingComponent, View _root, int _localFieldCount, ActionbarLeftIvAndCloseRightTvBinding actionbar, View empty, NestedScrollView nestedScrollView, CheckBox rbSelect, RecyclerView rvList, SmartRefreshLayout smartRefreshLayout, TextView tvGoodsRate, TextView tvOnlyPic) {
		super(_bindingComponent, _root, _localFieldCount);
		this.actionbar = actionbar;
		setContainedBinding(this.actionbar);
		this.empty = empty;
		this.nestedScrollView = nestedScrollView;
		this.rbSelect = rbSelect;
		this.rvList = rvList;
		this.smartRefreshLayout = smartRefreshLayout;
		this.tvGoodsRate = tvGoodsRate;
		this.tvOnlyPic = tvOnlyPic;
	}


	/**
	 * The root supplies a parent for the inflated layout, and attachToRoot decides whether the
	 * result is also added to it.
	 */
	public static ActivityEvaluateListBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	public static ActivityEvaluateListBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return ViewDataBinding.<ActivityEvaluateListBinding>inflateInternal(inflater, R.layout.activity_evaluate_list, root, attachToRoot, component);
	}
	/**
	 * Inflates with no parent, so the root element of the layout is not attached anywhere.
	 */
	public static ActivityEvaluateListBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	public static ActivityEvaluateListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		return ViewDataBinding.<ActivityEvaluateListBinding>inflateInternal(inflater, R.layout.activity_evaluate_list, null, false, component);
	}
	/**
	 * The view must be the root of an activity_evaluate_list layout, because the result is cast to
	 * this binding type.
	 */
	public static ActivityEvaluateListBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	public static ActivityEvaluateListBinding bind(@NonNull View view, @Nullable Object component) {
		return (ActivityEvaluateListBinding)bind(component, view, R.layout.activity_evaluate_list);
	}

}
