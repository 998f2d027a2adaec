/*
 * Shows a paged order list from one of three order backends, chosen by the "type" argument and
 * filtered by the status of the selected tab. Pull-to-refresh and tab changes reset to page 1 and
 * replace the adapter's list, while load-more asks for the next page and appends to it. The
 * listeners and loadOrders share the fields status, page, isRefresh and tabSeq. Each listener sets
 * isRefresh before calling loadOrders. initView has to run first, because it sets binds, adapter
 * and type, which the request and its response use.
 */
package com.lantevan.ui.fragment;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.androidkun.xtablayout.XTabLayout;
import com.lantevan.adapter.TbOrderAdapter;
import com.lantevan.hjshop.R;
import com.lantevan.hjshop.databinding.FragmentTbOrderBinding;
import com.lantevan.modal.TbOrderBean;
import com.lantevan.ui.base.BaseLazyFragment;
import com.lantevan.util.JsonUtil;
import com.lantevan.util.RequestUtils;
import com.lantevan.util.UIUtil;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zh.networkframe.impl.RequestResultListener;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

public class TbOrderFragment extends BaseLazyFragment {
    /**
     * Position of the selected tab, sent as the "status" parameter; it stays 0 until a tab is
     * selected.
     */
    private int status = 0;
    /**
     * Last page requested, counted from 1; loadOrders resets it or increments it before each
     * request.
     */
    private int page = 1;
    /**
     * Tells loadOrders whether to restart at page 1 and replace the list, or to fetch the next
     * page and append it.
     */
    private boolean isRefresh = true;
    private TbOrderAdapter adapter;
    private FragmentTbOrderBinding binds;
    private int type = 0;
    /**
     * Counts tab selections; each request keeps the value it saw when sent, so its response can be
     * recognised as stale.
     */
    private int tabSeq = 0;

    /**
     * initView reads "type" back through getArguments(), so the fragment needs to be built here
     * rather than with the bare constructor.
     */
    public static TbOrderFragment getInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        TbOrderFragment fragment = new TbOrderFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(ViewDataBinding mBindingView) {
        binds = (FragmentTbOrderBinding) mBindingView;
        UIUtil.initRefreshLoad(binds.smartRefreshLayout,true);
        // Read before the first loadOrders call at the end of this method, because the endpoint
        // choice depends on it.
        type = getArguments().getInt("type");
        binds.rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        binds.rvList.setAdapter(adapter = new TbOrderAdapter(getContext()));
        binds.smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isRefresh = false;
                loadOrders();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefresh = true;
                loadOrders();
            }
        });
        binds.tab.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // The tab index becomes the status filter directly, e.g. the third tab sends
                // status 2.
                status = tab.getPosition();
                // Advancing the sequence marks any request still in flight for the previous tab as
                // stale.
                tabSeq++;
                isRefresh = true;
                loadOrders();
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
        // First load uses the defaults: status 0 and isRefresh true, so page 1 is requested.
        loadOrders();
    }

    private void loadOrders() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("status", status);
        // The page moves when the request is sent, not when the response arrives, e.g. a refresh
        // requests 1, then two load-mores request 2 and 3.
        if (isRefresh) {
            page = 1;
        } else {
            page += 1;
        }
        params.put("page", page);
        // Both values are captured here because a tab change or another gesture can change the
        // fields before this response comes back.
        final int reqSeq = tabSeq;
        final boolean reqRefresh = isRefresh;
        // Page size of 10 items.
        params.put("batchSize",10);
        // 0: 淘客订单, 1: 京东订单, 其他: 拼多多订单
        String url="";
        if (type==0){
            url = "https://api.mall.example/api/v1/android/taokeOrder/list";
        }else if (type==1){
            url = "https://api.mall.example/api/v1/android/jd/order/listOrder";
        }else {
            url = "https://api.mall.example/api/v1/android/pdd/order/listOrder";
        }
        RequestUtils.getInstance().getDataPath(url, params, 0, false, true, new RequestResultListener() {
            @Override
            public void success(String code, String body) {
                super.success(code, body);
                Type listType = new TypeToken<List<TbOrderBean.Item>>() {
                }.getType();
                // The body is expected to be a bare JSON array of order items.
                List<TbOrderBean.Item> orders = JsonUtil.gson.fromJson(body, listType);
                // The refresh flag is taken when the request is sent; a response from an earlier
                // tab is dropped.
                if (reqSeq != tabSeq) {
                    // A stale response still stops the indicator that matches its own request
                    // mode, so the spinner does not stay on, but the list is left untouched.
                    if (reqRefresh) {
                        binds.smartRefreshLayout.finishRefresh();
                    } else {
                        binds.smartRefreshLayout.finishLoadMore();
                    }
                    return;
                }
                if (reqRefresh) {
                    // A refresh swaps in the new page as the whole list.
                    adapter.replaceList(orders);
                    binds.smartRefreshLayout.finishRefresh();
                } else {
                    binds.smartRefreshLayout.finishLoadMore();
                    // The adapter's backing list is changed directly, so a full
                    // notifyDataSetChanged is needed for the rows to appear.
                    adapter.getList().addAll(orders);
                    adapter.notifyDataSetChanged();
                }
                // Runs after both paths, e.g. a refresh that returns an empty array hides the list
                // and shows the empty view.
                binds.empty.setVisibility(adapter.getList().size() > 0 ? View.GONE : View.VISIBLE);
                binds.rvList.setVisibility(adapter.getList().size() > 0 ? View.VISIBLE : View.GONE);
            }

        });
    }


    @Override
    protected int setContentView() {
        return R.layout.fragment_tb_order;
    }
}
