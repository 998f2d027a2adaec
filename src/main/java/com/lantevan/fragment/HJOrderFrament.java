/*
 * Shows a paged list of orders filtered by a status index, which picks the server route used by
 * fetchData. Each fetch sends the current pageNum and pageSize. On success, addToList expands the
 * returned orders into header, product and footer rows in the shared list, which is then handed to
 * the adapter. Pull-to-refresh, the adapter's update callback and reload() all reset pageNum to 1
 * and clear the list before fetching, while load-more only advances pageNum. The status is set
 * through getOrderFrament and kept across recreation through the saved instance state.
 */
package com.lantevan.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lantevan.adapter.OrderItemAdapter;
import com.lantevan.baseLib.net.HttpManager;
import com.lantevan.common.BaseFragment;
import com.lantevan.hjshop.R;
import com.lantevan.modal.OrderBean;
import com.lantevan.modal.OrderProduct;
import com.lantevan.util.Utils;
import com.lantevan.view.RefreshHelper;
import com.lantevan.view.RefreshLayout;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HJOrderFrament extends BaseFragment {
    private int page;
    /**
     * Index into the route table in fetchData, so it must be between 0 and 5 to match that table.
     */
    private int status;
    RefreshLayout mRefreshView;
    OrderItemAdapter adapter;
    /**
     * Flat row list that this fragment shares with the adapter. It accumulates rows across pages
     * until a reset clears it.
     */
    ArrayList<OrderBean> list;
    /**
     * One-based page number sent to the server. pageSize rows are requested per page, and a
     * shorter page switches load-more off.
     */
    int pageNum = 1;
    int pageSize = 20;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.order_page, container, false);
        RecyclerView orderList = view.findViewById(R.id.order_list);
        orderList.setLayoutManager(new LinearLayoutManager(getContext()));
        list = new ArrayList<>();
        // The same list instance goes to the adapter here and again to setNewData after each
        // fetch.
        adapter = new OrderItemAdapter(list);
        adapter.setCallBack(new OrderItemAdapter.Callback() {
            @Override
            public void onUpdate() {
                // An update reported by an order row restarts from the first page, so the whole
                // list is reloaded from page one.
                pageNum = 1;
                list.clear();
                fetchData();
            }
        });
        orderList.setAdapter(adapter);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (savedInstanceState != null) {
            // status is restored here because its first read is the fetch at the end of this
            // method.
            status = savedInstanceState.getInt("status", status);
        }
        mRefreshView = view.findViewById(R.id.rf_refresh);

        new RefreshHelper(getActivity(), mRefreshView, true, true).setOnLoadCallBack(new RefreshHelper.onLoadCallBack() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                list.clear();
                // Refresh re-enables load-more, which a short earlier page may have switched off.
                mRefreshView.setLoadMoreEnable(true);
                mRefreshView.setLoadMore(true);
                fetchData();
            }

            @Override
            public void onLoadMore() {
                // onError rolls this increment back, so the next load-more asks for the same page
                // again.
                pageNum++;
                fetchData();
            }
        });

        fetchData();
    }

    public void fetchData() {
        // route per order status, indexed by status
        String routes[] = {"OrderV2", "Order/unpaid", "Order/undelivered", "Order/unreceived", "Order/unevaluated", "Order/completed"};
        Map<String, String> map = new HashMap<String, String>();
        map.put("page", String.valueOf(pageNum));
        map.put("batchSize", String.valueOf(pageSize));

        // The request runs with a progress dialog from Utils.LoadingProgress, and the response is
        // parsed as a list of OrderBean.
        HttpManager.get(routes[status]).params(map).execute(new ProgressDialogCallBack<List<OrderBean>>(Utils.LoadingProgress(getActivity()), false, true) {
            @Override
            public void onSuccess(List<OrderBean> orderBeans) {
                if (mRefreshView != null) {
                    mRefreshView.setRefreshing(false);
                    mRefreshView.setLoadMore(false);
                }
                // Fewer results than pageSize means there is no further page. For example, 7 of 20
                // turns load-more off until the next refresh or reload.
                if (orderBeans.size() < pageSize) {
                    mRefreshView.setLoadMoreEnable(false);
                }
                addToList(orderBeans);
                adapter.setNewData(list);
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                // Only later pages are rolled back, so a failed first page leaves pageNum at 1.
                if (pageNum > 1) {
                    pageNum--;
                }
                if (mRefreshView != null) {
                    mRefreshView.setLoadMore(false);
                }
            }
        });
    }

    /**
     * Each order becomes a header row (type 1), then one row per SKU (type 2, with its index set
     * through setProIndex), then a footer row (type 3) holding the summed quantity and the sum of
     * quantity × sales price. For SKUs of 2 at 15 and 1 at 10, the footer gets num 3 and money 40.
     * An order whose SKU list is null adds only its header row.
     */
    public void addToList(List<OrderBean> orderBeans) {
        for (int i = 0; i < orderBeans.size(); i++) {
            OrderBean bean = orderBeans.get(i);
            OrderBean pItem = bean.clone();
            pItem.setItemType(1);
            list.add(pItem);
            if (bean.getSkus() != null) {
                int totalNum = 0;
                int totalMoney = 0;
                for (int j = 0; j < bean.getSkus().size(); j++) {
                    OrderBean cItem = bean.clone();
                    OrderProduct product = cItem.getSkus().get(j);
                    totalNum = totalNum + product.getQuantity();
                    totalMoney = totalMoney + product.getQuantity() * product.getSalesPrice();
                    cItem.setProIndex(j);
                    cItem.setItemType(2);
                    list.add(cItem);
                }
                OrderBean fItem = bean.clone();
                fItem.setNum(totalNum);
                fItem.setMoney(totalMoney);
                fItem.setItemType(3);
                list.add(fItem);
            }
        }
        // When the fetched page is empty and the list holds no rows, a single blank OrderBean is appended.
        if (orderBeans.size() < 1 && list.isEmpty()) {
            list.add(new OrderBean());
        }
    }

    /**
     * Sets status before the fragment is attached, so the first fetch in onViewCreated already
     * uses the matching route.
     */
    public static HJOrderFrament getOrderFrament(int status) {
        HJOrderFrament fragment = new HJOrderFrament();
        fragment.setStatus(status);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves status so that onViewCreated can restore it after the fragment is recreated.
        outState.putInt("status", status);
    }

    @Override
    public void reload(String tag) {
        // Does nothing until the view callbacks have run, since the list is created in
        // onCreateView and the refresh layout is found in onViewCreated.
        if (mRefreshView!=null&&list!=null){
            pageNum = 1;
            list.clear();
            mRefreshView.setLoadMoreEnable(true);
            mRefreshView.setLoadMore(true);
            fetchData();
        }
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }
}
