/*
 * Binds an HJCartFragment to the views inside a given root view and later releases them. The
 * constructor looks up each required view by resource id, stores it in the fragment's fields, and
 * attaches debounced click listeners that forward taps on the delete text, pay button and
 * title-right control to delete, orderConfirm and onEidt. It keeps its own references to those
 * three clickable views so unbind can detach their listeners. unbind may run only once after
 * construction; a second call throws.
 */
package com.lantevan.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantevan.hjshop.R;
import com.lantevan.view.RefreshLayout;

public class HJCartFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind; null means the bindings were already cleared.
     */
    private HJCartFragment target;

    /**
     * Kept only so unbind can remove this view's click listener.
     */
    private View viewTvDelete;

    private View viewBtnPay;

    private View viewTitleRightOpr;

    public HJCartFragment_ViewBinding(final HJCartFragment target, View source) {
        this.target = target;

        View view;
        // Throws if the id is absent from source or the view is not a RecyclerView, so a layout
        // mismatch fails here rather than later.
        target.rvShopcar = Utils.findRequiredViewAsType(source, R.id.rv_shopcar, "field 'rvShopcar'", RecyclerView.class);
        target.rbSelectEdit = Utils.findRequiredViewAsType(source, R.id.rb_select_edit, "field 'rbSelectEdit'", CheckBox.class);
        // Looked up once and cast separately because the same view feeds both the field and the
        // click handler.
        view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'delete'");
        target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        viewTvDelete = view;
        // Debouncing drops rapid repeat clicks, so a double tap does not call delete twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.delete();
            }
        });
        target.llEdit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
        target.rbSelect = Utils.findRequiredViewAsType(source, R.id.rb_select, "field 'rbSelect'", CheckBox.class);
        target.ivSelectCount = Utils.findRequiredViewAsType(source, R.id.iv_select_count, "field 'ivSelectCount'", TextView.class);
        target.ivSelectTotal = Utils.findRequiredViewAsType(source, R.id.iv_select_total, "field 'ivSelectTotal'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'orderConfirm'");
        target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", TextView.class);
        viewBtnPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.orderConfirm();
            }
        });
        target.llNormal = Utils.findRequiredViewAsType(source, R.id.ll_normal, "field 'llNormal'", LinearLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.rf_refresh, "field 'refreshLayout'", RefreshLayout.class);
        target.rvRecommand = Utils.findRequiredViewAsType(source, R.id.rv_recommand, "field 'rvRecommand'", RecyclerView.class);
        target.ivTitleLeftBack = Utils.findRequiredViewAsType(source, R.id.title_left_button, "field 'ivTitleLeftBack'", ImageView.class);
        target.empty_view = Utils.findRequiredView(source, R.id.ll_empty, "field 'empty_view'");
        // This view gets a handler but no fragment field, so only the method is named.
        view = Utils.findRequiredView(source, R.id.title_right_opr, "method 'onEidt'");
        viewTitleRightOpr = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onEidt();
            }
        });
    }

    @Override
    public void unbind() {
        HJCartFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the state check sees this binding as released.
        this.target = null;

        target.rvShopcar = null;
        target.rbSelectEdit = null;
        target.tvDelete = null;
        target.llEdit = null;
        target.rbSelect = null;
        target.ivSelectCount = null;
        target.ivSelectTotal = null;
        target.btnPay = null;
        target.llNormal = null;
        target.refreshLayout = null;
        target.rvRecommand = null;
        target.ivTitleLeftBack = null;
        target.empty_view = null;

        // Removing listeners drops the anonymous handlers that capture target, so the views no
        // longer keep the fragment reachable.
        viewTvDelete.setOnClickListener(null);
        viewTvDelete = null;
        viewBtnPay.setOnClickListener(null);
        viewBtnPay = null;
        viewTitleRightOpr.setOnClickListener(null);
        viewTitleRightOpr = null;
    }
}
