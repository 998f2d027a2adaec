/*
 * Drives the cart screen through its data binding: it sets up the cart and recommended-goods
 * lists, calls the cart endpoints and updates the bound views and adapters from the responses.
 * getCart loads the cart, orders it with getSortData and switches between the list and the empty
 * view. guessLike loads recommended goods page by page and sets the refresh layout's no-more-data
 * flag. Both finish their handled outcomes with close, which stops the refresh and load-more
 * indicators. orderCheck combines the checkout response with the selected cart items into an
 * OrderInfo, stores it in the application's shared data and opens the order confirmation route.
 */
package com.lantevan.present;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.lantevan.adapter.CartAdapter;
import com.lantevan.adapter.TkHomeGoodsAdapter;
import com.lantevan.hjshop.R;
import com.lantevan.hjshop.databinding.FragmentCartBinding;
import com.lantevan.manager.HJRouteManager;
import com.lantevan.modal.OrderConfirm;
import com.lantevan.modal.OrderInfo;
import com.lantevan.modal.ShopCarBean;
import com.lantevan.modal.TkHomeGoodsItem;
import com.lantevan.util.DensityUtils;
import com.lantevan.util.JsonUtil;
import com.lantevan.util.RequestUtils;
import com.lantevan.view.GridDividerItemDecoration;
import com.google.gson.reflect.TypeToken;
import com.solmera.app.WXApplication;
import com.zh.networkframe.impl.RequestResultListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CartPresenter2 {

    private Context context;
    /**
     * Bound views that the request callbacks change directly; getCart, guessLike and close read
     * its smartRefreshLayout, llEmpty and rvShopCar.
     */
    private FragmentCartBinding binds;
    private boolean isRefresh = true;
    private int page = 1;

    public CartPresenter2(Context context, FragmentCartBinding binds) {
        this.context = context;
        this.binds = binds;
    }

    /**
     * The layout manager refuses vertical scrolling, so the cart list never scrolls by itself; the
     * returned adapter is the one getCart expects to fill.
     */
    public CartAdapter setCartRecycleView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        binds.rvShopCar.setLayoutManager(layoutManager);
        CartAdapter adapter = new CartAdapter(context);
        binds.rvShopCar.setAdapter(adapter);
        return adapter;
    }

    public TkHomeGoodsAdapter setRecycleView(RecyclerView recycleView) {
        //添加网格
        recycleView.addItemDecoration(new GridDividerItemDecoration(DensityUtils.dp2px(context, 0),
                ContextCompat.getColor(context, R.color.defaultbag)));
        TkHomeGoodsAdapter homeGoodsAdapter = new TkHomeGoodsAdapter(context);
        // Vertical scrolling is disabled here too, as for the cart list.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recycleView.setLayoutManager(linearLayoutManager);
        recycleView.setAdapter(homeGoodsAdapter);
        return homeGoodsAdapter;
    }

    /**
     * 改变数量
     *
     * @param skuId
     * @param quantity
     */
    public void changeQuantity(String skuId, String quantity) {
        // Sends one SKU's new quantity as a string; nothing here updates the list or the adapter
        // after the response.
        HashMap<String, Object> map = new HashMap<>();
        map.put("skuId", skuId);
        map.put("quantity", quantity);
        RequestUtils.getInstance().getDataPath("https://api-prod.shop.example/api/v1/android/Cart", map, 0, false, false, new RequestResultListener() {
            @Override
            public void success(String requestStr) {
                super.success(requestStr);
            }

            @Override
            public void success(String requestStr, String data) {
                super.success(requestStr, data);
            }
        });
    }

    /**
     * 改变状态
     *
     * @param isChange
     */
    public void changeCheck(boolean isChange, List<Long> skuIds) {
        // Same request as CartPresenter.changeCheck except for the fifth argument to getDataPath,
        // which is false here and true there.
        HashMap<String, Object> map = new HashMap<>();
        map.put("checked", isChange);
        map.put("skuIdList", skuIds.toArray());
        RequestUtils.getInstance().getDataPath("https://api-prod.shop.example/api/v1/android/Cart/checked", map, 0, false, false, new RequestResultListener() {
            @Override
            public void success(String requestStr) {
                super.success(requestStr);
            }
        });
    }

    public interface OnCartCallBack {

        /**
         * Receives the cart list in getSortData order after a successful getCart.
         */
        void cartCallBack(List<ShopCarBean> datas);

    }

    public interface OnSuccessCallBack {

        /**
         * Called after a delete succeeds, whichever success overload the request layer invokes.
         */
        void sucess();

    }

    /**
     * 删除商品
     *
     * @param map
     */
    public void deleteGoods(HashMap<String, Object> map, OnSuccessCallBack callBack) {
        // The map is sent as given, so the caller builds the delete parameters. callBack must be
        // non-null, and it is not called on any failure callback.
        RequestUtils.getInstance().getDataPath("https://api-prod.shop.example/api/v1/android/Cart/delete", map, 0, false, false, new RequestResultListener() {
            @Override
            public void success(String requestStr, String data) {
                super.success(requestStr, data);
                callBack.sucess();
            }

            @Override
            public void success(String requestStr) {
                super.success(requestStr);
                callBack.sucess();
            }
        });
    }

    public void getCart(OnCartCallBack listener, CartAdapter adapter) {
        HashMap<String, Object> map = new HashMap<>();
        // Passes 1 as the third argument to getDataPath, where the other requests here pass 0, and
        // sends an empty map.
        RequestUtils.getInstance().getDataPath("https://api-prod.shop.example/api/v1/android/Cart", map, 1, false, true, new RequestResultListener() {
            @Override
            public void success(String requestStr, String data) {
                super.success(requestStr, data);
                List<ShopCarBean> shopCarBeans = com.alibaba.fastjson.JSONObject.parseArray(data, ShopCarBean.class);
                // A non-empty cart hides the empty view and shows the list; an empty cart does the
                // reverse and clears the adapter.
                if (shopCarBeans.size() > 0) {
                    binds.llEmpty.setVisibility(View.GONE);
                    binds.rvShopCar.setVisibility(View.VISIBLE);
                    adapter.replaceList(getSortData(shopCarBeans));
                } else {
                    binds.llEmpty.setVisibility(View.VISIBLE);
                    binds.rvShopCar.setVisibility(View.GONE);
                    adapter.removeAll();
                }
                // getSortData runs a second time here, so the listener gets a new list object
                // holding the same items as the adapter, in the same order.
                listener.cartCallBack((getSortData(shopCarBeans)));
                // close runs on the two-argument success and on the three failure callbacks; the
                // one-argument success is not overridden here, so it does not stop the indicators.
                close();
            }

            @Override
            public void errorData(String errorTitle, String errorContent, String errorCode) {
                super.errorData(errorTitle, errorContent, errorCode);
                close();
            }

            @Override
            public void error(int errorCode) {
                super.error(errorCode);
                close();
            }

            @Override
            public void noNetwork(String errorMsg) {
                super.noNetwork(errorMsg);
                close();
            }
        });
    }


    /**
     * Page 1 replaces the list and first clears the no-more-data flag; later pages append. For
     * example, with pageSize 10, a first page of 7 items replaces the list and sets no more data,
     * while a later page of 0 items or a null result only sets no more data.
     */
    public void guessLike(int page, int pageSize, TkHomeGoodsAdapter adapter) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("page_size", pageSize);
        RequestUtils.getInstance().getDataPath(
                "https://api-prod.shop.example/api/v1/android/TK/getQuanZhanLingQuan",
                map,
                0,
                false,
                true,
                new RequestResultListener() {
                    @Override
                    public void success(String requestStr, String data) {
                        super.success(requestStr, data);
                        Type responseType = new TypeToken<List<TkHomeGoodsItem>>() {
                        }.getType();
                        List<TkHomeGoodsItem> datas = JsonUtil.gson.fromJson(data, responseType);
                        if (page == 1) {
                            binds.smartRefreshLayout.setNoMoreData(false);
                            // A null first page becomes an empty list, so the adapter is cleared;
                            // because 0 is below pageSize, no more data is then set.
                            if (datas == null) {
                                datas = new ArrayList<>();
                            }
                            adapter.replaceList(datas);
                            if (datas.size() < pageSize) {
                                binds.smartRefreshLayout.setNoMoreData(true);
                            }

                        } else {
                            //加载更多：无数据或不足一页时标记没有更多数据
                            if (datas != null && datas.size() > 0) {
                                adapter.addListAtEnd(datas);
                                if (datas.size() < pageSize) {
                                    binds.smartRefreshLayout.setNoMoreData(true);
                                }
                            } else {
                                binds.smartRefreshLayout.setNoMoreData(true);
                            }
                        }

                        close();
                    }

                    @Override
                    public void success(String requestStr) {
                        // A response without data still stops the indicators.
                        super.success(requestStr);
                        close();
                    }

                    @Override
                    public void errorData(String errorTitle, String errorContent, String errorCode) {
                        super.errorData(errorTitle, errorContent, errorCode);
                        close();
                    }

                    @Override
                    public void error(int errorCode) {
                        super.error(errorCode);
                        close();
                    }

                    @Override
                    public void noNetwork(String errorMsg) {
                        super.noNetwork(errorMsg);
                        close();
                    }
                });
    }

    /**
     * 对列表进行排序：失效商品在前，有效商品在后，第一个有效商品打上标记
     */
    private List<ShopCarBean> getSortData(List<ShopCarBean> datas) {
        //初始化相关数据的List(放置按分区排序)
        List<ShopCarBean> loseList = new ArrayList<>();
        List<ShopCarBean> normalList = new ArrayList<>();
        List<ShopCarBean> list = new ArrayList<>();

        // isFirst lets only the first status-1 item, in input order, get firstflag 1; the flags of
        // later items are left unchanged. Example: statuses 1, 0, 1, 2 come out as 0, 2, then the
        // first 1 with its flag set, then the other 1.
        boolean isFirst = true;
        for (ShopCarBean shopCarBean : datas) {
            //状态为1的是有效商品
            if (shopCarBean.getStatus() == 1) {
                if (isFirst) {
                    isFirst = false;
                    shopCarBean.setFirstflag(1);
                    normalList.add(shopCarBean);
                } else {
                    normalList.add(shopCarBean);
                }
            } else {
                loseList.add(shopCarBean);
            }
        }
        // Concatenating the two lists keeps each group in its input order; the items are the same
        // objects as in datas, not copies.
        list.addAll(loseList);
        list.addAll(normalList);
        return list;
    }

    private void close() {
        // Stops both indicators and lets the footer follow the content once loading has finished.
        binds.smartRefreshLayout.finishLoadMore();
        binds.smartRefreshLayout.finishRefresh();
        binds.smartRefreshLayout.setEnableFooterFollowWhenLoadFinished(true);
    }

    public void orderCheck(HashMap map, List<ShopCarBean> shopCarBeans) {
        // The map is sent as given, and shopCarBeans supplies the details for each confirmed SKU,
        // matched to the response by SKU id compared as a string.
        RequestUtils.getInstance().getDataPath("https://api-prod.shop.example/api/v1/android/Order/check", map, 0, true, true, new RequestResultListener() {
            @Override
            public void success(String requestStr, String data) {
                super.success(requestStr, data);
                // The response must contain interests and groupedSKUs, since both are dereferenced
                // without checks.
                OrderConfirm orderConfirm = JSONObject.parseObject(data, OrderConfirm.class);
                //重组weex需要的数据数据
                OrderInfo orderInfo = new OrderInfo();
                orderInfo.setStamp(orderConfirm.getInterests().getStamp());
                orderInfo.setCoin(orderConfirm.getInterests().getCoin());
                orderInfo.setVipCard(orderConfirm.getInterests().getVipCard());
                List<OrderInfo.ItemsBean> items = new ArrayList<>();
                // per adds up every group's total to give the order price.
                long per = 0;
                for (OrderConfirm.GroupedSKUsBean goodsBeans : orderConfirm.getGroupedSKUs()) {
                    long totalPrice = 0;
                    int totalNum = 0;
                    OrderInfo.ItemsBean itemsBean = new OrderInfo.ItemsBean();
                    List<OrderInfo.ItemsBean.SkusBean> skus = new ArrayList<>();
                    for (OrderConfirm.GroupedSKUsBean.SkusBean confirmBean : goodsBeans.getSkus()) {
                        for (ShopCarBean shopCarBean : shopCarBeans) {
                            // A SkusBean is created for every cart item, but only one whose skuId
                            // matches the confirmed SKU is added.
                            OrderInfo.ItemsBean.SkusBean info = new OrderInfo.ItemsBean.SkusBean();
                            if (confirmBean.getSkuId().equals(String.valueOf(shopCarBean.getSkuId()))) {
                                // The product is cast to long, so any fractional part is dropped
                                // before it is added. Example: a matched item at price 3 with
                                // quantity 2 adds 6 to totalPrice and 2 to totalNum.
                                totalPrice = totalPrice + (long) (shopCarBean.getSalesPrice() * shopCarBean.getQuantity());
                                totalNum = totalNum + (shopCarBean.getQuantity());
                                info.setSkuId(String.valueOf(shopCarBean.getSkuId()));
                                info.setGoodsId(String.valueOf(shopCarBean.getGoodsId()));
                                if (shopCarBean.getSalesProperties() != null) {
                                    String[] sArray = new String[shopCarBean.getSalesProperties().size()];
                                    info.setShowSku(Arrays.toString(shopCarBean.getSalesProperties().toArray(sArray)));
                                }
                                info.setPrice(String.valueOf(shopCarBean.getSalesPrice()));
                                info.setImage(shopCarBean.getImage());
                                info.setNum(String.valueOf(shopCarBean.getQuantity()));
                                info.setName(shopCarBean.getGoodsName());
                                skus.add(info);
                            }
                        }
                        // Set again after each confirmed SKU with the running totals, so the
                        // values left after the last SKU are the group's totals; a group with no
                        // SKUs keeps the bean's defaults.
                        itemsBean.setTotalPrice(totalPrice);
                        itemsBean.setTotalNum(totalNum);
                        itemsBean.setSkus(skus);
                    }
                    per = per + totalPrice;
                    items.add(itemsBean);
                }
                orderInfo.setPrice(per);
                orderInfo.setGroupedSKUs(items);
                //把数据放到WxApoplition中去
                Map<String, Object> map = WXApplication.getData();
                map.put("orderInfo", orderInfo);
                Log.d("orderInfo", new com.alibaba.fastjson.JSONObject(map).toJSONString());
                WXApplication.setData(map);
                //跳转到结算界面
                HJRouteManager.getInstance().openAppRoute(context, "weex?js=orderConfirm&isShowNav=true&navTitle=确认订单&vipCard=" + orderConfirm.getInterests().getVipCard());
            }
        });
    }


}
