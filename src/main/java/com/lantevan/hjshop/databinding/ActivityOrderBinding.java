/*
 * Holds typed references to the activity_order layout's back ImageView, an XTabLayout, a title
 * TextView and a content ViewPager, plus static factories for it. The constructor stores each view
 * in a final field. The inflate and bind overloads without a component pass DataBindingUtil's
 * default component to deprecated overloads, which inflate or bind by this layout's id and cast
 * the result.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.androidkun.xtablayout.XTabLayout;
import com.lantevan.hjshop.R;

public abstract class ActivityOrderBinding extends ViewDataBinding {

	@NonNull
	public final ImageView ivBack;

	/**
	 * Tab strip from the XTabLayout library, held directly as a view and not as a nested binding.
	 */
	@NonNull
	public final XTabLayout tab;

	@NonNull
	public final TextView tvTitle;

	@NonNull
	public final ViewPager vpContent;

	/**
	 * There is no contained binding here, so after the super call the constructor only assigns
	 * fields.
	 */
	protected ActivityOrderBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, XTabLayout tab, TextView tvTitle, ViewPager vpContent) {
		super(_bindingComponent, _root, _localFieldCount);
		this.ivBack = ivBack;
		this.tab = tab;
		this.tvTitle = tvTitle;
		this.vpContent = vpContent;
	}


	/**
	 * attachToRoot decides whether the inflated layout is added to root or only given it as its
	 * parent.
	 */
	public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return ViewDataBinding.<ActivityOrderBinding>inflateInternal(inflater, R.layout.activity_order, root, attachToRoot, component);
	}
	/**
	 * Inflates with no parent, so the result is not attached.
	 */
	public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		return ViewDataBinding.<ActivityOrderBinding>inflateInternal(inflater, R.layout.activity_order, null, false, component);
	}
	/**
	 * The view must be the root of an activity_order layout for the cast to hold.
	 */
	public static ActivityOrderBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	public static ActivityOrderBinding bind(@NonNull View view, @Nullable Object component) {
		return (ActivityOrderBinding)bind(component, view, R.layout.activity_order);
	}

}
