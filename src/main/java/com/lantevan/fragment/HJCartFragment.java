/*
 * Shows the shopping cart and a paged list of recommended goods below it. initCar loads the cart,
 * moves items with status 1 to the end and builds a new adapter on every load. Checking an item,
 * changing a quantity or deleting goes to the server, and the selected count and total are
 * recalculated from mData. Checkout posts the selected SKU quantities for checking and merges the
 * grouped reply with local cart data into an OrderInfo. That OrderInfo is placed in the
 * application-wide data map before a route is opened. mData is the state shared by the adapter
 * callbacks, the totals, the sorting, deletion and checkout.
 */
package com.lantevan.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONObject;
import com.lantevan.activities.GoodsDetailActivity;
import com.lantevan.adapter.RecommandAdapter;
import com.lantevan.adapter.ShopCarAdapter;
import com.lantevan.baseLib.net.HttpManager;
import com.lantevan.baseLib.net.NetWorkCallBack;
import com.lantevan.common.BaseFragment;
import com.lantevan.hjshop.R;
import com.lantevan.manager.HJRouteManager;
import com.lantevan.modal.OrderConfirm;
import com.lantevan.modal.OrderInfo;
import com.lantevan.modal.RecommandBean;
import com.lantevan.modal.RecordsBean;
import com.lantevan.modal.ShopCarBean;
import com.lantevan.present.CartPresenter;
import com.lantevan.util.MobclickAgentUtil;
import com.lantevan.util.PriceUtil;
import com.lantevan.util.ToastUtil;
import com.lantevan.util.Utils;
import com.lantevan.view.FullyStaggeredGridLayoutManager;
import com.lantevan.view.RefreshHelper;
import com.lantevan.view.RefreshLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.solmera.app.WXApplication;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.GetRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Views are bound by ButterKnife in onCreateView and unbound in onDestroyView, which sets the
 * bound fields back to null. For that reason the network callbacks check refreshLayout or
 * empty_view before touching views.
 */
public class HJCartFragment extends BaseFragment {


    /**
     * Static so that updateShopCar can set it without an instance; it only becomes true through
     * that method.
     */
    static boolean needUpdateCar = false;
    @BindView(R.id.rv_shopcar)
    RecyclerView rvShopcar;
    @BindView(R.id.iv_select_count)
    TextView ivSelectCount;
    @BindView(R.id.iv_select_total)
    TextView ivSelectTotal;
    @BindView(R.id.ll_empty)
    View empty_view;
    @BindView(R.id.rb_select)
    CheckBox rbSelect; //全选
    @BindView(R.id.rf_refresh)
    RefreshLayout refreshLayout;
    @BindView(R.id.rv_recommand)
    RecyclerView rvRecommand;
    @BindView(R.id.btn_pay)
    TextView btnPay;
    @BindView(R.id.ll_normal)
    LinearLayout llNormal;
    @BindView(R.id.ll_edit)
    LinearLayout llEdit;
    @BindView(R.id.rb_select_edit)
    CheckBox rbSelectEdit;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    Unbinder unbinder;
    @BindView(R.id.title_left_button)
    ImageView ivTitleLeftBack;
    View mRootView;
    /**
     * Backing list handed to RecommandAdapter when page 1 loads; it is cleared and refilled on
     * each page-1 load.
     */
    List<RecordsBean> recommandBeanList = new ArrayList<>();
    ShopCarAdapter mAdapter;
    /**
     * Snapshot of checked items taken in orderConfirm; the success callback there matches server
     * SKUs against it.
     */
    List<ShopCarBean> selectResult;
    RecommandAdapter recommandAdapter;
    CartPresenter presenter;
    /**
     * Last totals written by getAllCheckStatus: the summed price of checked rows and the number of
     * checked rows.
     */
    private int mPriceCount = 0;
    private int mQuantityCount = 0;

    /**
     * Paging state for recommendations. Refresh resets pageNum to 1, load-more increments it and a
     * failed request rolls it back.
     */
    int pageSize = 20;
    int pageNum = 1;

    /**
     * false shows the pay bar (llNormal), true shows the delete bar (llEdit); onEidt toggles it.
     */
    private boolean isEdit = false;

    /**
     * Current cart list. Adapter positions index straight into it, because each adapter is built
     * from this exact list after sorting.
     */
    List<ShopCarBean> mData = new ArrayList<>();

    String SPKEYS = "SKUIDS";

    /**
     * Reused buffer of SKU ids passed to presenter.changeCheck; it is cleared before every use.
     */
    private List<Long> changeSkuIdList = new ArrayList<>();

    private Context context;

    public HJCartFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_car, container, false);
        // The presenter needs the activity context, so it is created here before any callback can
        // use it.
        context = getActivity();
        presenter = new CartPresenter(context);
        setTitle(view, R.string.heijin_tab_cart);
        mRootView = view;
        // mRootView must already be assigned, because setRightText and onEidt both use it to find
        // the title's right button.
        setRightText(mRootView, R.string.cart_right_edit);
        // Binding must happen before ivTitleLeftBack and empty_view are used on the next lines.
        unbinder = ButterKnife.bind(this, view);
        ivTitleLeftBack.setVisibility(View.GONE);
        // The empty view stays visible until the first cart response says there are items.
        empty_view.setVisibility(View.VISIBLE);
        initCar();
        initRecommand();
        refreshLayout.setLoadMore(false);

        // Refresh resets paging and reloads both lists. Load-more only fetches the next
        // recommendations page, since the cart is not paged.
        new RefreshHelper(getActivity(), refreshLayout, true, true).setOnLoadCallBack(new RefreshHelper.onLoadCallBack() {
            @Override
            public void onRefresh() {
                refreshLayout.setRefreshing(false);
                refreshLayout.setLoadMoreEnable(true);
                pageNum = 1;
                initCar();
                initRecommand();

            }

            @Override
            public void onLoadMore() {
                pageNum++;
                initRecommand();
            }
        });

        return view;
    }

    public void initCar() {
        // Each success replaces mData, the layout manager, the adapter and every listener, so an
        // earlier adapter never keeps receiving callbacks.
        HttpManager.get("Cart").execute(new ProgressDialogCallBack<List<ShopCarBean>>(Utils.LoadingProgress(getActivity()), false, true) {
            @Override
            public void onSuccess(List<ShopCarBean> mDatas) {
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(false);
                }
                // mData is stored before the view check, so the data is kept even when the view
                // has already been unbound.
                mData = mDatas;
                if (empty_view == null) {
                    return;
                }
                empty_view.setVisibility(mDatas.size() > 0 ? View.GONE : View.VISIBLE);
                LinearLayoutManager llmShopcar = new LinearLayoutManager(getActivity());
                rvShopcar.setLayoutManager(llmShopcar);
                ((DefaultItemAnimator) rvShopcar.getItemAnimator()).setSupportsChangeAnimations(false);
                // Sorting must happen before the adapter is created so that adapter positions and
                // mData positions agree.
                sortData();
                mAdapter = new ShopCarAdapter(mData);

                getAllCheckStatus();
                mAdapter.setOnItemClickListener(
                        new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                Intent intent = new Intent();
                                // Integer.parseInt throws NumberFormatException when the goods id
                                // is not a decimal int.
                                intent.putExtra("goodsId", Integer.parseInt(mData.get(position).getGoodsId()));
                                intent.setClass(getActivity(), GoodsDetailActivity.class);
                                startActivity(intent);
                            }
                        });
                mAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
                    @Override
                    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                        // A long press offers to delete only that row's SKU.
                        showDialog(mData.get(position).getSkuId());
                        return true;
                    }
                });
                rvShopcar.setAdapter(mAdapter);
                mAdapter.setSelectedCallback(new ShopCarAdapter.CallBack() {
                    @Override
                    public void onSelect(int position, Boolean isCheck) {
                        // The local flag is set first, so getAllCheckStatus below already counts
                        // the new state. The server call carries only this one SKU.
                        mData.get(position).setChecked(isCheck);
                        changeSkuIdList.clear();
                        changeSkuIdList.add(mData.get(position).getSkuId());
                        presenter.changeCheck(isCheck, changeSkuIdList);
                        getAllCheckStatus();
                    }

                    @Override
                    public void onQuantityChange(int position, String quantity) {
                        // An empty quantity field is treated as 1. The request is sent before the
                        // local quantity changes, and a failed request reloads the whole cart.
                        if ("".equals(quantity)) {
                            quantity = "1";
                        }
                        changeQuantity(String.valueOf(mData.get(position).getSkuId()), quantity);
                        mData.get(position).setQuantity(Integer.parseInt(quantity));
                        // Unchecked rows do not add to the total, so totals are recomputed only
                        // when this row is checked.
                        if (mData.get(position).isChecked()) {
                            getAllCheckStatus();//当前数量的是选中状态就重新计算总价
                        }
                    }
                });

                // Both select-all boxes, in the pay bar and the edit bar, share one handler; it is
                // attached again on every reload.
                rbSelect.setOnClickListener(v -> changeStatusAll(rbSelect));
                rbSelectEdit.setOnClickListener(v -> changeStatusAll(rbSelectEdit));

            }
        });


    }

    /**
     * 全选或者反选
     */
    private void changeStatusAll(CheckBox checkBox) {
        checkBox.isChecked();
        // Every item whose status is not 1 takes the box's new state, and all their ids go to the
        // server in one changeCheck call. Status-1 items, the ones sortData moves to the end, keep
        // their flag.
        changeSkuIdList.clear();
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).getStatus() == 1) {

            } else {
                mData.get(i).setChecked(checkBox.isChecked());
                changeSkuIdList.add(mData.get(i).getSkuId());
            }

        }
        presenter.changeCheck(checkBox.isChecked(), changeSkuIdList);
        getAllCheckStatus();
        // After the totals are recomputed, the adapter is given the list again so the row
        // checkboxes match.
        notifymDateChange();

    }

    /**
     * 计算总价钱和选中数量
     */
    public void getAllCheckStatus() {
        int selectedCount;


        // Only status 0 or 2 items can be selected. totalQuantity counts those items, not their
        // quantities. Example: rows (status 0, price 1500, qty 2, checked), (status 2, price 300,
        // qty 1, unchecked) and (status 1, checked) give 2 selectable, 1 selected, totalPrice 3000
        // and select-all off.
        selectedCount = 0;
        int totalQuantity = 0;
        int totalPrice = 0;
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).getStatus() == 0 || 2 == mData.get(i).getStatus()) {
                totalQuantity++;
                if (mData.get(i).isChecked()) {
                    selectedCount++;
                    Log.d("price___", totalPrice + "__" + mData.get(i).getQuantity());
                    Log.d("pricesingle___", mData.get(i).getSalesPrice() * mData.get(i).getQuantity() + "__");
                    totalPrice = totalPrice + mData.get(i).getSalesPrice() * mData.get(i).getQuantity();
                    Log.d("price___++", totalPrice + "__");

                }
            }
        }
        Log.d("price___result", totalPrice + "__");
        mPriceCount = totalPrice;
        mQuantityCount = selectedCount;
        ivSelectCount.setText("已选" + selectedCount + "件");
        ivSelectTotal.setText("总计：￥" + PriceUtil.getPriceText(totalPrice));
        // An empty cart gives 0 == 0, so both select-all boxes show as checked.
        rbSelect.setChecked(selectedCount == totalQuantity);
        rbSelectEdit.setChecked(selectedCount == totalQuantity);
    }

    /**
     * 订单确认
     */
    @OnClick(R.id.btn_pay)
    public void orderConfirm() {
        MobclickAgentUtil.doAgent(getActivity(), "Button-settlement");
        selectResult = new ArrayList<>();
        Map<String, Object> map = new HashMap<>();
        Map<String, String> skuQuantity = new HashMap<>();
        // Collects every checked item, whatever its status, and maps the SKU id to the quantity,
        // both as strings.
        for (ShopCarBean shopCarBean : mData) {
            if (shopCarBean.isChecked()) {
                selectResult.add(shopCarBean);
                skuQuantity.put(String.valueOf(shopCarBean.getSkuId()), String.valueOf(shopCarBean.getQuantity()));
            }
        }
        if (selectResult == null || selectResult.size() == 0) {
            ToastUtil.toast("请先选择商品");
            return;
        }
        map.put("skuQuantityMap", skuQuantity);

        // Posts a body of the form {"skuQuantityMap": {skuId: quantity}}. The check request is not
        // cancelable, while the other requests here are.
        HttpManager.postString("Order/check", new JSONObject(map).toJSONString()).execute(new ProgressDialogCallBack<OrderConfirm>(Utils.LoadingProgress(getActivity()), false, false) {
            @Override
            public void onSuccess(OrderConfirm orderConfirm) {
                // Points data (stamp and coin) comes from the server reply. Prices and quantities
                // are rebuilt from the local cart rows.
                OrderInfo orderInfo = new OrderInfo();
                orderInfo.setStamp(orderConfirm.getInterests().getStamp());
                orderInfo.setCoin(orderConfirm.getInterests().getCoin());
                long totalFree = 0;
                List<OrderInfo.ItemsBean> items = new ArrayList<>();
                for (OrderConfirm.GroupedSKUsBean temItem : orderConfirm.getGroupedSKUs()) {
                    long itemmFree = 0;
                    int num = 0;
                    OrderInfo.ItemsBean itemsBean = new OrderInfo.ItemsBean();
                    List<OrderInfo.ItemsBean.SkusBean> skusBeanss = new ArrayList<>();
                    //商品
                    for (OrderConfirm.GroupedSKUsBean.SkusBean sKUsBean : temItem.getSkus()) {
                        //购物车
                        for (ShopCarBean shopCarBean : selectResult) {
                            // A bean is created for every row scanned, but only the rows that
                            // match are added.
                            OrderInfo.ItemsBean.SkusBean skusBeans = new OrderInfo.ItemsBean.SkusBean();
                            if (sKUsBean.getSkuId().equals(String.valueOf(shopCarBean.getSkuId()))) {
                                itemmFree = itemmFree + (shopCarBean.getSalesPrice() * shopCarBean.getQuantity());
                                num = num + shopCarBean.getQuantity();
                                skusBeans.setSkuId(String.valueOf(shopCarBean.getSkuId()));
                                if (shopCarBean.getSalesProperties() != null) {
                                    // Sales properties become a single string such as "[a, b]"
                                    // through Arrays.toString.
                                    String[] strs = new String[shopCarBean.getSalesProperties().size()];
                                    skusBeans.setShowSku(Arrays.toString(shopCarBean.getSalesProperties().toArray(strs)));
                                }
                                skusBeans.setPrice(String.valueOf(shopCarBean.getSalesPrice()));
                                skusBeans.setImage(shopCarBean.getImage());
                                skusBeans.setNum(String.valueOf(shopCarBean.getQuantity()));
                                skusBeans.setName(shopCarBean.getGoodsName());
                                skusBeanss.add(skusBeans);
                            }
                        }
                        // Set after every SKU of the group, so the values that remain are the ones
                        // reached after the group's last SKU.
                        itemsBean.setTotalPrice(itemmFree);
                        itemsBean.setTotalNum(num);
                        itemsBean.setSkus(skusBeanss);
                    }
                    // The order price is the sum of the group totals, all worked out from local
                    // sales prices.
                    totalFree = totalFree + itemmFree;
                    items.add(itemsBean);
                }
                orderInfo.setPrice(totalFree);
                orderInfo.setGroupedSKUs(items);
                // orderInfo is written into the shared application map before the route is opened.
                Map<String, Object> data = WXApplication.getData();
                data.put("orderInfo", orderInfo);
                Log.d("orderInfo", new JSONObject(data).toJSONString());
                WXApplication.setData(data);
                HJRouteManager.getInstance().openAppRoute(getActivity(), "weex?js=orderConfirm&isShowNav=true&navTitle=确认订单");

            }

            @Override
            public void onError(ApiException e) {
                // The default error handling runs first, then the server's message is shown as a
                // toast.
                super.onError(e);
                ToastUtil.toast(e.getMessage());
            }
        });

    }

    public void showDialog(long skuId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("确认删除");
        // Confirming sends the same payload shape as delete(), {"skuIds": [id]}, for a single SKU.
        // Cancel only closes the dialog.
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                Map<String, Object> map = new HashMap<>();
                List<Long> longList = new ArrayList<>();
                longList.add(skuId);
                map.put("skuIds", longList);
                deleteSingleGoods(map);
            }
        });

        builder.setNegativeButton("取消", null);
        builder.setCancelable(true);
        builder.show();
    }

    @OnClick(R.id.right_button)
    public void onEidt() {
        MobclickAgentUtil.doAgent(getActivity(), "Button-edit");
        // isEdit is read before it flips, so each line describes the state being entered. From
        // normal mode, the button shows the complete label and the delete bar appears.
        setRightText(mRootView, isEdit ? R.string.cart_right_edit : R.string.cart_right_complete);
        llNormal.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        llEdit.setVisibility(isEdit ? View.GONE : View.VISIBLE);
        isEdit = !isEdit;
        getAllCheckStatus();
    }


    public void notifymDateChange() {
        // A Handler built with no Looper uses the current thread's looper, so setNewData runs on a
        // later pass of that thread's message loop, after the click handling ends.
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                mAdapter.setNewData(mData);
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, the bound view fields are null; the callbacks' null checks depend on
        // this.
        unbinder.unbind();
    }


    public void sortData() {
        List<ShopCarBean> left = new ArrayList<>();
        ShopCarBean bean = new ShopCarBean();
        List<ShopCarBean> right = new ArrayList<>();
        List<ShopCarBean> temp = new ArrayList<>();
        boolean flag = true;
        // A stable split: rows whose status is not 1 keep their order and come first, followed by
        // the status-1 rows. The first status-1 row gets firstflag 1. Example: statuses [1, 0, 1,
        // 2] become [0, 2, 1 (flagged), 1].
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).getStatus() == 1) {
                if (flag == true) {
                    bean = new ShopCarBean();
                    bean = mData.get(i);
                    bean.setFirstflag(1);
                    right.add(bean);
                    flag = false;
                } else {
                    right.add(mData.get(i));
                }
            } else {
                left.add(mData.get(i));
            }
        }
        temp.addAll(left);
        temp.addAll(right);
        // The same bean objects are reused, so the flag is set on the objects that mData held
        // before sorting.
        mData = temp;
    }

    /**
     * The caller updates the local quantity on its own. A failed request reloads the cart, so the
     * shown quantity follows the server again.
     */
    public void changeQuantity(String skuId, String quantity) {
        Map<String, Object> map = new HashMap<>();
        map.put("skuId", skuId);
        map.put("quantity", quantity);
        // Sends {skuId, quantity} with both values as strings. The local list is already updated
        // by the caller.
        HttpManager.put("Cart", map).execute(new NetWorkCallBack<String>(getActivity(), Utils.LoadingProgress(getActivity()), false, true) {
            @Override
            public void onError(ApiException e) {
                initCar();
            }

            @Override
            public void onSuccess(String result) {
            }
        });
    }

    public void deleteSingleGoods(Map<String, Object> map) {
        // Nothing changes locally on delete; a successful request reloads the whole cart from the
        // server.
        HttpManager.post("Cart/delete", map).execute(new ProgressDialogCallBack<String>(Utils.LoadingProgress(getActivity()), false, true) {
            @Override
            public void onSuccess(String s) {
                initCar();
            }
        });
    }

    @OnClick(R.id.tv_delete)
    public void delete() {
        // Collects every checked SKU, whatever its status. When nothing is checked, a toast is
        // shown and no request is sent.
        if (mData == null || mData.size() == 0) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        List<Long> longList = new ArrayList<>();
        for (ShopCarBean shopCarBean : mData) {
            if (shopCarBean.isChecked()) {
                longList.add(shopCarBean.getSkuId());
            }
        }
        if (longList.size() == 0) {
            ToastUtil.toast("请先选择商品");
            return;
        }
        map.put("skuIds", longList);
        deleteSingleGoods(map);
    }

    @Override
    public void reload(String key) {
    }

    public void initRecommand() {
        ((GetRequest) ((GetRequest) HttpManager.get("Recommendations/goods").params("pageNumber", String.valueOf(pageNum))).params("batchsize", String.valueOf(pageSize))).execute(new ProgressDialogCallBack<RecommandBean>(Utils.LoadingProgress(getActivity()), false, true) {
            @Override
            public void onSuccess(RecommandBean recommandBeans) {


                List<RecordsBean> recommandBeans1 = recommandBeans.getRecords();
                if (refreshLayout == null) {
                    return;
                }
                // The load-more spinner is stopped on every success, before the last-page check
                // turns further loading off.
                refreshLayout.setLoadMore(false);
                // A page with fewer than pageSize records (under 20 with the default of 20) is
                // treated as the last one, and load-more is turned off.
                if (recommandBeans1.size() < pageSize) {
                    refreshLayout.setLoadMoreEnable(false);
                }
                // Page 1 rebuilds a two-column vertical staggered grid and a new adapter. Later
                // pages are appended to the existing adapter.
                if (pageNum == 1) {
                    recommandBeanList.clear();
                    recommandBeanList.addAll(recommandBeans1);
                    Log.d("recommandBeans___", recommandBeans1.size() + "");
                    FullyStaggeredGridLayoutManager staggeredGridLayoutManager = new FullyStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                    //设置布局管理器
                    staggeredGridLayoutManager.setReverseLayout(false);
                    rvRecommand.setLayoutManager(staggeredGridLayoutManager);
                    recommandAdapter = new RecommandAdapter(getActivity(), recommandBeanList);
                    rvRecommand.setAdapter(recommandAdapter);
                    recommandAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // The position is looked up only when the adapter's data list and that
                            // entry are not null.
                            if (recommandAdapter.getData() != null && recommandAdapter.getData().get(position) != null) {
                                Intent intent = new Intent();
                                intent.putExtra("goodsId", recommandAdapter.getData().get(position).getId());

                                intent.setClass(getActivity(), GoodsDetailActivity.class);
                                startActivity(intent);
                            }
                        }
                    });

                } else {
                    recommandAdapter.addData(recommandBeans1);
                }

            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                // Undoes the increment made in onLoadMore so that the next attempt asks for the
                // same page; page 1 never goes below 1.
                if (pageNum > 1) {
                    pageNum--;
                }
                if (refreshLayout != null) {
                    refreshLayout.setLoadMore(false);
                }
            }
        });
    }

    /**
     * Only sets the static flag; it does not reload anything itself.
     */
    public static void updateShopCar() {
        needUpdateCar = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cart is reloaded every time the fragment resumes, so changes made on other screens
        // show up.
        initCar();
        ImmersionBar.with(getActivity())
                .statusBarDarkFont(true)
                .init();
        // Page tracking starts here and ends in onPause, so the two calls stay paired.
        MobclickAgent.onPageStart("Page_trolley");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("Page_trolley");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.d("setUserVisibleHint__", "visible:__" + isVisibleToUser);
        // This can be called before the fragment is attached, so the activity is checked first.
        // Becoming visible reloads the cart and sets dark status-bar icons again.
        if (isVisibleToUser && getActivity() != null) {
            ImmersionBar.with(getActivity())
                    .statusBarDarkFont(true)
                    .init();
            initCar();

        }
    }
}
