/*
 * Drives the shopping cart screen: a cart list whose items can be checked, given new quantities,
 * deleted or sent to order checking, plus a paged list of recommended goods below it. initView
 * builds the CartPresenter2 and, through initData, the two adapters that initListener later wires
 * up. The presenter loads the cart and reports it back through cartCallBack, which refills the
 * shared shopCarBeans list. Every check, quantity or mode change then calls getAllCheckStatus to
 * recompute the count, the total and the select-all boxes. Deletions go through the presenter and
 * come back through sucess, which reloads the cart.
 */
package com.lantevan.ui.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;

import com.lantevan.activities.GoodsDetailActivity;
import com.lantevan.activities.TkGoodsDetailActivity;
import com.lantevan.adapter.CartAdapter;
import com.lantevan.adapter.GuessLikeAdapter;
import com.lantevan.adapter.TkHomeGoodsAdapter;
import com.lantevan.base.TaoBaoNewAuthActivity;
import com.lantevan.baseLib.net.HttpManager;
import com.lantevan.baseLib.net.NetWorkCallBack;
import com.lantevan.hjshop.R;
import com.lantevan.hjshop.databinding.FragmentCartBinding;
import com.lantevan.manager.HJAppManager;
import com.lantevan.modal.ShopCarBean;
import com.lantevan.modal.TkHomeGoodsItem;
import com.lantevan.present.CartPresenter2;
import com.lantevan.ui.base.BaseLazyFragment;
import com.lantevan.ui.base.CommonRecyclerAdapter;
import com.lantevan.ui.base.RecyclerViewHolder;
import com.lantevan.util.ClickUtil;
import com.lantevan.util.MobclickAgentUtil;
import com.lantevan.util.PriceUtil;
import com.lantevan.util.SPUtils;
import com.lantevan.util.ToastUtil;
import com.lantevan.util.UIUtil;
import com.lantevan.util.Utils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CartFragment extends BaseLazyFragment implements CartPresenter2.OnCartCallBack, CartPresenter2.OnSuccessCallBack {

    private Context context;
    private FragmentCartBinding binds;
    private List<ShopCarBean> shopCarBeans = new ArrayList<>();
    private GuessLikeAdapter productAdapter;
    private CartAdapter cartAdapter;
    private CartPresenter2 presenter;
    private TkHomeGoodsAdapter goodsAdapter2;
    /**
     * Reused buffer of sku ids handed to presenter.changeCheck; it is cleared before each use, so
     * it holds either one sku (single toggle) or every selectable sku (select all).
     */
    private List<Long> changeSkuIdList = new ArrayList<>();
    /**
     * False in normal mode (pay bar shown), true in edit mode (delete bar shown); flipped by the
     * title-right button.
     */
    private boolean isEdit = false;
    private int pageSize = 20;
    /**
     * Paging for the recommended list: pageNum starts at 1, is reset on pull-to-refresh and
     * incremented on load-more, while pageSize stays 20.
     */
    private int pageNum = 1;

    @Override
    protected int setContentView() {
        return R.layout.fragment_cart;
    }

    @Override
    protected void initView(ViewDataBinding viewDataBinding) {
        context = getActivity();
        binds = (FragmentCartBinding) viewDataBinding;
        presenter = new CartPresenter2(context, binds);
        UIUtil.initRefreshLoad(binds.smartRefreshLayout, true);
        binds.titleContent.setText(R.string.heijin_tab_cart);
        binds.titleRightOpr.setText(R.string.cart_right_edit);
        binds.ivBackCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        initData();
    }

    @Override
    protected void requestDataAutoRefresh() {
        super.requestDataAutoRefresh();
        // Reloads the cart on every auto refresh, without the login check that onResume applies.
        presenter.getCart(this, cartAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cart is reloaded on return to the foreground only when the user is logged in.
        if (HJAppManager.getInstance().isAppLogin) {
            presenter.getCart(this, cartAdapter);
        }

    }

    @Override
    protected void initListener() {
        super.initListener();
        binds.titleRightOpr.setOnClickListener(this);
        binds.tvDelete.setOnClickListener(this);
        binds.btnPay.setOnClickListener(this);
        // cartAdapter and goodsAdapter2 are assigned in initData, which runs inside initView, so
        // these calls need initView to have run first.
        cartAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnNavItemTouchListener() {
            @Override
            public void OnItemClick(RecyclerViewHolder holder, int position, List items) {
                if (!ClickUtil.isFastClick()) {
                    Intent intent = new Intent();
                    // goodsId is held as a string in ShopCarBean and parsed to an int for the
                    // detail screen; ClickUtil.isFastClick drops rapid repeat taps.
                    intent.putExtra("goodsId", Integer.parseInt(((ShopCarBean) items.get(position)).getGoodsId()));
                    intent.setClass(getActivity(), GoodsDetailActivity.class);
                    startActivity(intent);
                }
            }

            @Override
            public void OnItemLongClick(RecyclerViewHolder holder, int position, List items) {
                // A long press asks for confirmation, then deletes only that one sku.
                showDialog(((ShopCarBean) items.get(position)).getSkuId());

            }
        });

        cartAdapter.setSelectedCallback(new CartAdapter.CallBack() {
            @Override
            public void onSelect(int position, Boolean checked) {
                // The callback position is used directly as an index into shopCarBeans, so it
                // relies on the adapter rows matching this list's order.
                shopCarBeans.get(position).setChecked(checked);

                // Only the toggled sku is sent to the server; the totals are then recomputed
                // locally.
                changeSkuIdList.clear();
                changeSkuIdList.add(shopCarBeans.get(position).getSkuId());
                presenter.changeCheck(checked, changeSkuIdList);
                getAllCheckStatus();
            }

            @Override
            public void onQuantityChange(int position, String quantity) {
                // An emptied quantity field is treated as 1, both in the request and in the local
                // copy.
                if ("".equals(quantity)) {
                    quantity = "1";
                }
                Map<String, Object> map = new HashMap<>();
                map.put("skuId", String.valueOf(shopCarBeans.get(position).getSkuId()));
                map.put("quantity", quantity);
                // The PUT to Cart runs asynchronously; on error the whole cart is reloaded,
                // replacing the local quantity set below.
                HttpManager.put("Cart", map).execute(new NetWorkCallBack<String>(getActivity(), Utils.LoadingProgress(getActivity()), false, true) {
                    @Override
                    public void onError(ApiException e) {
                        presenter.getCart(CartFragment.this, cartAdapter);
                    }

                    @Override
                    public void onSuccess(String s) {

                    }
                });
                // The local quantity is updated right away, before the server replies; text that
                // is not a whole number makes parseInt throw NumberFormatException.
                shopCarBeans.get(position).setQuantity(Integer.parseInt(quantity));
                // Totals only include checked items, so a new quantity on an unchecked item needs
                // no recount.
                if (shopCarBeans.get(position).isChecked()){
                    getAllCheckStatus();
                }
            }
        });

        goodsAdapter2.setOnItemClickListener(new CommonRecyclerAdapter.OnNavItemTouchListener() {
            @Override
            public void OnItemClick(RecyclerViewHolder holder, int position, List items) {
                // Recommended goods need a saved Taobao authorization; without it the user is sent
                // to authorize instead of to the detail page.
                if (!SPUtils.getInstance().getTaoBaoAuth()) {
                    TaoBaoNewAuthActivity.jumpToWebViewActivity(getActivity());
                } else {
                    Intent intent = new Intent(getContext(), TkGoodsDetailActivity.class);
                    intent.putExtra("taoId", ((TkHomeGoodsItem) items.get(position)).getId());
                    startActivity(intent);
                }
            }

            @Override
            public void OnItemLongClick(RecyclerViewHolder holder, int position, List items) {

            }
        });

        binds.smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts paging and reloads both the cart and page 1 of the
                // recommendations.
                pageNum = 1;
                RequestData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more fetches only the next recommendation page; the cart is not reloaded.
                pageNum++;
                presenter.guessLike(pageNum, pageSize, goodsAdapter2);
            }
        });

        // The select-all boxes in the normal bar and the edit bar share changeStatusAll, each
        // passing its own box, whose new checked state is applied.
        binds.rbSelect.setOnClickListener(view -> changeStatusAll(binds.rbSelect));
        binds.rbSelectEdit.setOnClickListener(view -> changeStatusAll(binds.rbSelectEdit));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.title_right_opr:
                // Labels and bars are set from the old isEdit value before it flips: from normal
                // mode this shows the complete label, hides llNormal and shows llEdit.
                binds.titleRightOpr.setText(isEdit ? R.string.cart_right_edit : R.string.cart_right_complete);
                binds.llNormal.setVisibility(isEdit ? View.VISIBLE : View.GONE);
                binds.llEdit.setVisibility(isEdit ? View.GONE : View.VISIBLE);
                isEdit = !isEdit;
                getAllCheckStatus();
                break;
            case R.id.tv_delete:
                // With an empty cart there is nothing to delete.
                if (shopCarBeans == null || shopCarBeans.size() == 0) {
                    return;
                }
                HashMap<String, Object> map = new HashMap<>();
                List<Long> list = new ArrayList<>();
                for (ShopCarBean b : shopCarBeans) {
                    if (b.isChecked()) {
                        list.add(b.getSkuId());
                    }
                }
                // When nothing is checked, a toast is shown and no request is sent.
                if (list.size() == 0) {
                    ToastUtil.toast("请先选择商品");
                    return;
                }
                // Deletes every checked sku in one request; the result comes back through sucess.
                map.put("skuIds", list);
                delete(map);
                break;
            case R.id.btn_pay:
                MobclickAgentUtil.doAgent(getActivity(), "Button-settlement");

                // selectResult is rebuilt on each pay tap and handed to the presenter together
                // with the request.
                selectResult = new ArrayList<>();
                HashMap<String, Object> map3 = new HashMap<>();
                HashMap<String, String> map2 = new HashMap<>();
                for (ShopCarBean b : shopCarBeans) {
                    if (b.isChecked()) {
                        selectResult.add(b);
                        // skuQuantityMap maps each checked sku id to its quantity, both as
                        // strings; for example sku 88 with quantity 3 becomes "88" -> "3".
                        map2.put(String.valueOf(b.getSkuId()), String.valueOf(b.getQuantity()));
                    }
                }
                if (selectResult == null || selectResult.size() == 0) {
                    ToastUtil.toast("请先选择商品");
                    return;
                }
                map3.put("skuQuantityMap", map2);
                presenter.orderCheck(map3, selectResult);
                break;
            default:
                break;
        }
    }

    /**
     * Holds the items that were checked at the last pay tap; it stays null until the pay button is
     * first pressed.
     */
    List<ShopCarBean> selectResult;

    private void initData() {
        cartAdapter = presenter.setCartRecycleView();
        goodsAdapter2 = presenter.setRecycleView(binds.rvRecommend);
        RequestData();
    }

    private void RequestData() {
        //获取购物车
        presenter.getCart(this, cartAdapter);
        //获取猜你喜欢
        presenter.guessLike(pageNum, pageSize, goodsAdapter2);

    }

    /**
     * Recounts from shopCarBeans: only items with status 0 or 2 are selectable, and of those only
     * checked ones add to the count and add salesPrice times quantity to the total. Example: a
     * checked status-0 item at 150 with quantity 2, an unchecked status-2 item and a checked
     * status-1 item give normal 2, count 1 and total 300, so select-all is cleared. An empty cart
     * gives 0 == 0, which checks both select-all boxes.
     */
    public void getAllCheckStatus() {
        boolean flag = false;
        int selectTotal = 0;
        int selectCount = 0;
        int normal = 0;
        for (int i = 0; i < shopCarBeans.size(); i++) {
            if (shopCarBeans.get(i).getStatus() == 0 || 2 == shopCarBeans.get(i).getStatus()) {
                normal++;
                if (shopCarBeans.get(i).isChecked()) {
                    selectCount++;
                    Log.d("price___", selectTotal + "__" + shopCarBeans.get(i).getQuantity());
                    Log.d("pricesingle___", (shopCarBeans.get(i).getSalesPrice() * shopCarBeans.get(i).getQuantity()) + "__");
                    selectTotal += shopCarBeans.get(i).getSalesPrice() * shopCarBeans.get(i).getQuantity();
                    Log.d("price___++", selectTotal + "__");
                }
            }
        }
        Log.d("price___result", selectTotal + "__");
        binds.ivSelectCount.setText("已选" + selectCount + "件");
        binds.ivSelectTotal.setText("总计：￥" + PriceUtil.getPriceText(selectTotal));
        // flag is never set to true, so the boxes are checked exactly when every selectable item
        // is checked.
        binds.rbSelect.setChecked(selectCount == normal ? true : flag);
        binds.rbSelectEdit.setChecked(selectCount == normal ? true : flag);
    }

    public void showDialog(long skuId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("确认删除");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                HashMap<String, Object> map = new HashMap<>();
                List<Long> list = new ArrayList<>();
                list.add(skuId);
                map.put("skuIds", list);
                delete(map);
            }
        });
        // The negative button only dismisses the dialog, and setCancelable lets the back key
        // dismiss it too.
        builder.setNegativeButton("取消", null);
        builder.setCancelable(true);
        builder.show();
    }

    public void delete(HashMap<String, Object> map) {
        // The fragment passes itself as the success callback, so a completed delete calls sucess
        // and reloads the cart.
        presenter.deleteGoods(map, this);
    }

    @Override
    public void cartCallBack(List<ShopCarBean> shopCarBeanList) {
        // Refills the existing list in place, so the field keeps the same instance that the
        // callbacks index into.
        shopCarBeans.clear();
        shopCarBeans.addAll(shopCarBeanList);
        getAllCheckStatus();
    }

    private void changeStatusAll(CheckBox checkBox) {
        boolean isChecked = checkBox.isChecked();
        changeSkuIdList.clear();
        for (int i = 0; i < shopCarBeans.size(); i++) {
            // Select all changes every item whose status is not 1, while getAllCheckStatus counts
            // only statuses 0 and 2.
            if (shopCarBeans.get(i).getStatus() != 1) {
                shopCarBeans.get(i).setChecked(checkBox.isChecked());
                changeSkuIdList.add(shopCarBeans.get(i).getSkuId());
            }
        }
        // One changeCheck call covers all affected skus; then the adapter redraws and the totals
        // are recomputed.
        presenter.changeCheck(isChecked, changeSkuIdList);
        cartAdapter.notifyDataSetChanged();
        getAllCheckStatus();

    }

    @Override
    public void sucess() {
        // Called by the presenter after a successful delete; reloads the cart so the list and the
        // totals match the server.
        presenter.getCart(this, cartAdapter);
    }
}
