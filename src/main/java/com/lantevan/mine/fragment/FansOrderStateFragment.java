/*
 * Lazy-loaded page that lists member orders for one channel and one status, with pull-to-refresh
 * and load-more. getInstance stores the channel and status in the arguments, and init reads them,
 * sets up the refresh layout and creates the adapter over fansTbList. lazyLoad, onRefresh and
 * onLoadMore each choose an endpoint from the channel and call loadOrders with the current page.
 * Each non-empty response appends to the list and advances page, and each overridden callback, on
 * success or failure, closes the loading view.
 */
package com.lantevan.mine.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.lantevan.base.BaseNLazyFragment;
import com.lantevan.hjshop.R;
import com.lantevan.mine.adapter.FansOrderStateAdapter;
import com.lantevan.mine.bean.FansOrderTbBean;
import com.lantevan.util.JsonUtil;
import com.lantevan.util.RequestUtils;
import com.lantevan.util.ToastUtil;
import com.lantevan.view.BlackSmartRefreshLayout;
import com.zh.networkframe.impl.RequestResultListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FansOrderStateFragment extends BaseNLazyFragment implements BlackSmartRefreshLayout.RefreshLoadMoreListener {
    /**
     * Channel code. "0", "1" and "2" select their own endpoints, and any other value uses the
     * general order endpoint.
     */
    private String orderChannelType;
    /**
     * This is the status sent to the server. FansOrderFragment passes the tab index as a string,
     * "0" to "3".
     */
    private String fansOrderInfoState;
    private BlackSmartRefreshLayout black_smart_refresh_layout;
    private RecyclerView rv_fans_order_info;

    /**
     * This list is shared with the adapter from init onward. Rows are added and cleared in place,
     * and the adapter is notified after each change.
     */
    private List<FansOrderTbBean.ContentBean> fansTbList = new ArrayList<>();
    private FansOrderStateAdapter adapter;
    private LinearLayout lin_empty_data;
    /**
     * This is the next page to fetch, starting at 1.
     */
    private int page = 1;

    public static FansOrderStateFragment getInstance(String title, String orderChannelType, String orderState) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("orderChannelType", orderChannelType);
        bundle.putString("fansOrderInfoState", orderState);
        FansOrderStateFragment fragment = new FansOrderStateFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    protected int setContentView() {
        return R.layout.fragment_fans_order_info;
    }

    @Override
    protected void init() {
        orderChannelType = getArguments().getString("orderChannelType");
        fansOrderInfoState = getArguments().getString("fansOrderInfoState");
        lin_empty_data = rootView.findViewById(R.id.lin_empty_data);
        black_smart_refresh_layout = rootView.findViewById(R.id.black_smart_refresh_layout);
        black_smart_refresh_layout.initView(getActivity(), true);
        black_smart_refresh_layout.setOnRefreshLoadMoreListener(this);
        rv_fans_order_info = rootView.findViewById(R.id.rv_fans_order_info);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        rv_fans_order_info.setLayoutManager(layoutManager);
        // The adapter also receives orderChannelType, so the arguments must be read before this
        // line runs.
        adapter = new FansOrderStateAdapter(getActivity(),fansTbList,orderChannelType);
        rv_fans_order_info.setAdapter(adapter);
    }

    @Override
    protected void lazyLoad() {

        // The same channel-to-endpoint choice is repeated in onRefresh and onLoadMore, so a new
        // channel has to be added in all three places. The second argument is 0 for the three
        // named channels and 1 for the general endpoint.
        if ("0".equals(orderChannelType)) {//淘宝
            loadOrders("https://api.store.example/api/v1/android/taokeOrder/listMembershipOrder", 0);
        } else if ("1".equals(orderChannelType)) {//京东
            loadOrders("https://api.store.example/api/v1/android/jd/order/listMembershipOrder", 0);
        } else if ("2".equals(orderChannelType)) {//拼多多
            loadOrders("https://api.store.example/api/v1/android/pdd/order/listMembershipOrder", 0);
        } else {
            loadOrders("https://api.store.example/api/v1/android/Order/listMembershipOrder", 1);
        }
    }

    @Override
    public void onWidgetClick(View v) {

    }

    @Override
    public void onRefresh(BlackSmartRefreshLayout truiRefreshLayout) {
        // Resetting page, clearing the list and notifying the adapter right away empties the
        // screen before the first page is requested again.
        page = 1;
        fansTbList.clear();
        adapter.notifyDataSetChanged();
        if ("0".equals(orderChannelType)) {//淘宝
            loadOrders("https://api.store.example/api/v1/android/taokeOrder/listMembershipOrder", 0);
        } else if ("1".equals(orderChannelType)) {//京东
            loadOrders("https://api.store.example/api/v1/android/jd/order/listMembershipOrder", 0);
        } else if ("2".equals(orderChannelType)) {//拼多多
            loadOrders("https://api.store.example/api/v1/android/pdd/order/listMembershipOrder", 0);
        } else {
            loadOrders("https://api.store.example/api/v1/android/Order/listMembershipOrder", 1);
        }
    }

    @Override
    public void onLoadMore(BlackSmartRefreshLayout blackSmartRefreshLayout) {
        if ("0".equals(orderChannelType)) {//淘宝
            loadOrders("https://api.store.example/api/v1/android/taokeOrder/listMembershipOrder", 0);
        } else if ("1".equals(orderChannelType)) {//京东
            loadOrders("https://api.store.example/api/v1/android/jd/order/listMembershipOrder", 0);
        } else if ("2".equals(orderChannelType)) {//拼多多
            loadOrders("https://api.store.example/api/v1/android/pdd/order/listMembershipOrder", 0);
        } else {
            loadOrders("https://api.store.example/api/v1/android/Order/listMembershipOrder", 1);
        }
    }

    private void loadOrders(String url, int orderType) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("status", fansOrderInfoState);
        params.put("page", page);
        // Each page holds 10 orders.
        params.put("batchSize", 10);
        RequestUtils.getInstance().getDataPath(url, params, orderType, false, true, new RequestResultListener() {
            @Override
            public void success(String code, String response) {
                super.success(code, response);
                black_smart_refresh_layout.closeLoadingView();
                FansOrderTbBean fansOrderTbBean = JsonUtil.gson.fromJson(response, FansOrderTbBean.class);
                // A null or empty content list after page 1 means there are no more orders, so
                // only a toast appears. On page 1 it hides the list and shows the empty view.
                if (fansOrderTbBean.getContent() == null || fansOrderTbBean.getContent().size() == 0) {
                    if (page > 1) {
                        ToastUtil.toast("没有更多数据");
                    } else {
                        lin_empty_data.setVisibility(View.VISIBLE);
                        black_smart_refresh_layout.setVisibility(View.GONE);
                    }
                } else {
                    // Showing the list and hiding the empty view here undoes an earlier empty
                    // first page, for example when a refresh now returns orders.
                    black_smart_refresh_layout.setVisibility(View.VISIBLE);
                    lin_empty_data.setVisibility(View.GONE);
                    page++;
                    fansTbList.addAll(fansOrderTbBean.getContent());
                    adapter.notifyDataSetChanged();
                }
            }

            // The failure callbacks only close the loading view and leave page and the list
            // unchanged, so the next attempt asks for the same page again.
            @Override
            public void errorData(String url, String message, String code) {
                super.errorData(url, message, code);
                black_smart_refresh_layout.closeLoadingView();
            }

            @Override
            public void error(int code) {
                super.error(code);
                black_smart_refresh_layout.closeLoadingView();
            }

            @Override
            public void noNetwork(String url) {
                super.noNetwork(url);
                black_smart_refresh_layout.closeLoadingView();
            }
        });
    }

}
