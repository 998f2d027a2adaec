/*
 * Binds the views of GoodDetailAcTwo's window to that activity's fields and sends their clicks to
 * its methods, using ButterKnife helpers. The constructor looks up each id under the source view,
 * casts it to the field's type, and attaches a debouncing click listener where a method is bound.
 * unbind then nulls the activity's fields and removes every listener. The private View fields
 * exist so unbind can reach the clickable views, including those without a field on the activity.
 */
package com.lantevan.activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantevan.hjshop.R;

public class GoodDetailAcTwo_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is set to null by unbind, which is how a second unbind is detected.
   */
  private GoodDetailAcTwo target;

  /**
   * Clickable views kept for unbind. btnPayView, llShopcarView, tvAddCartView and tvAddBuyView
   * have no matching activity field.
   */
  private View btnNewBuyView;
  private View ivGoodsDetailBackView;
  private View ivShareView;
  private View llCustomServiceView;
  private View llShopcarView;
  private View tvAddCartView;
  private View tvAddBuyView;
  private View btnPayView;

  public GoodDetailAcTwo_ViewBinding(GoodDetailAcTwo target) {
    // Uses the window's decor view as the root, so any view in the activity's layout can be found.
    // It must be called after setContentView, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public GoodDetailAcTwo_ViewBinding(final GoodDetailAcTwo target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException carrying this description when the id is
    // missing, and castView throws when the view is not a Button.
    view = Utils.findRequiredView(source, R.id.btn_new_buy, "field 'btnNewBuy' and method 'showBuySkuDialog'");
    target.btnNewBuy = Utils.castView(view, R.id.btn_new_buy, "field 'btnNewBuy'", Button.class);
    btnNewBuyView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks on any debounced view until
    // the main thread runs the re-enable it posts, so a rapid double tap calls showBuySkuDialog
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showBuySkuDialog();
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step, for views that have a field
    // but no click method.
    target.llNewBuy = Utils.findRequiredViewAsType(source, R.id.ll_new_buy, "field 'llNewBuy'", LinearLayout.class);
    target.llTitleBar = Utils.findRequiredViewAsType(source, R.id.ll_titlebar, "field 'llTitleBar'", LinearLayout.class);
    target.llNewDisable = Utils.findRequiredViewAsType(source, R.id.ll_new_disable, "field 'llNewDisable'", LinearLayout.class);
    target.llNormalDisable = Utils.findRequiredViewAsType(source, R.id.ll_normal_disable, "field 'llNormalDisable'", LinearLayout.class);
    target.llNormalShopcarBuy = Utils.findRequiredViewAsType(source, R.id.ll_normal_shopcar_buy, "field 'llNormalShopcarBuy'", LinearLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_goods_detail_back, "field 'iv_goods_detail_back' and method 'back'");
    target.iv_goods_detail_back = Utils.castView(view, R.id.iv_goods_detail_back, "field 'iv_goods_detail_back'", ImageView.class);
    ivGoodsDetailBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'showPosterDialogs'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPosterDialogs();
      }
    });
    target.llShopCarBuy = Utils.findRequiredViewAsType(source, R.id.ll_shop_car, "field 'llShopCarBuy'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_base, "field 'recyclerView'", RecyclerView.class);
    target.tvCartNum = Utils.findRequiredViewAsType(source, R.id.tv_cart_num, "field 'tvCartNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_custom_service, "field 'llCustomService' and method 'cutomService'");
    target.llCustomService = Utils.castView(view, R.id.ll_custom_service, "field 'llCustomService'", LinearLayout.class);
    llCustomServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cutomService();
      }
    });
    // ll_shopcar is a different id from ll_shop_car, which is bound to llShopCarBuy above; this
    // view only carries a click.
    view = Utils.findRequiredView(source, R.id.ll_shopcar, "method 'navigateToShopcar'");
    llShopcarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigateToShopcar();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_cart, "method 'showAddCarSkuDialog'");
    tvAddCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAddCarSkuDialog();
      }
    });
    // A second way into showBuySkuDialog: btn_new_buy and tv_add_buy both open it, each through
    // its own listener.
    view = Utils.findRequiredView(source, R.id.tv_add_buy, "method 'showBuySkuDialog'");
    tvAddBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showBuySkuDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay, "method 'payVip'");
    btnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payVip();
      }
    });
  }

  @Override
  public void unbind() {
    GoodDetailAcTwo target = this.target;
    // Rejects a second unbind. target is cleared before the fields are, so any later call fails at
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbinding, the activity holds no references to these views.
    target.btnNewBuy = null;
    target.llNewBuy = null;
    target.llTitleBar = null;
    target.llNewDisable = null;
    target.llNormalDisable = null;
    target.llNormalShopcarBuy = null;
    target.llEmpty = null;
    target.iv_goods_detail_back = null;
    target.ivShare = null;
    target.llShopCarBuy = null;
    target.recyclerView = null;
    target.tvCartNum = null;
    target.llCustomService = null;

    // Removing each listener releases the anonymous class that captured target, so the views no
    // longer reach the activity.
    btnNewBuyView.setOnClickListener(null);
    btnNewBuyView = null;
    ivGoodsDetailBackView.setOnClickListener(null);
    ivGoodsDetailBackView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    llCustomServiceView.setOnClickListener(null);
    llCustomServiceView = null;
    llShopcarView.setOnClickListener(null);
    llShopcarView = null;
    tvAddCartView.setOnClickListener(null);
    tvAddCartView = null;
    tvAddBuyView.setOnClickListener(null);
    tvAddBuyView = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;
  }
}
