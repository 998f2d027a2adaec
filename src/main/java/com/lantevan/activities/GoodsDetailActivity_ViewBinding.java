/*
 * Binds the views of the goods-detail layout onto fields of GoodsDetailActivity and wires seven
 * click targets to the activity's methods. The constructor looks up every view by id through
 * Butter Knife's Utils, which throws if a required id is missing or has the wrong type. Each view
 * that receives a listener is also kept in a field of this class, so that unbind can detach it
 * later. unbind clears the activity's fields and those listeners, and it may be called only once
 * per binding.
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

import com.androidkun.xtablayout.XTabLayout;
import com.lantevan.hjshop.R;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
  private GoodsDetailActivity target;

  /**
   * Views that carry click listeners are held here so unbind can remove the listeners. ll_shopcar,
   * tv_add_cart and tv_add_buy have no field on the activity, so these references are the only
   * handle on them.
   */
  private View btnNewBuyView;

  private View ivGoodsDetailBackView;

  private View ivShareView;

  private View llCustomServiceView;

  private View llShopcarView;

  private View tvAddCartView;

  private View tvAddBuyView;

  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    // Searches the whole window decor view, so it must run after the activity has set its content
    // view; otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text only names the field in the exception thrown when the id is absent or the
    // view is not an XTabLayout.
    target.tbGoodsDetails = Utils.findRequiredViewAsType(source, R.id.tb_goods_details, "field 'tbGoodsDetails'", XTabLayout.class);
    // This view backs both a field and a click method, so it is found once, then cast for the
    // field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.btn_new_buy, "field 'btnNewBuy' and method 'showBuySkuDialog'");
    target.btnNewBuy = Utils.castView(view, R.id.btn_new_buy, "field 'btnNewBuy'", Button.class);
    btnNewBuyView = view;
    // The debouncing listener ignores a repeat tap that arrives while an earlier click is still
    // being handled, so a quick double tap does not open the dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showBuySkuDialog();
      }
    });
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
    // Bound only for its click handler; the activity keeps no field for this view.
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
    // This button and btn_new_buy both open the same buy dialog through showBuySkuDialog.
    view = Utils.findRequiredView(source, R.id.tv_add_buy, "method 'showBuySkuDialog'");
    tvAddBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showBuySkuDialog();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled before any clearing, so a second
    // call finds null and throws instead of clearing twice.
    GoodsDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields stops it from holding views after unbinding; afterwards,
    // any code that reads them gets null.
    target.tbGoodsDetails = null;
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

    // Removing each listener drops the anonymous instances that capture target, so the views no
    // longer reference the activity.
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
  }
}
