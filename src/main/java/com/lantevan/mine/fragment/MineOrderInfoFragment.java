/*
 * Loads one tab's order list page by page into a RecyclerView, with pull-to-refresh and load-more
 * from BlackSmartRefreshLayout. The host creates it through getInstance with a channel and a type,
 * and the type is sent as the status of each request. Only channels other than 2 get a
 * TbOrderAdapter and a first load from lazyLoad; for channel 2 the list has no adapter and every
 * response is dropped. page and itemList are shared by the request callback, onRefresh and
 * onLoadMore. Refresh resets both, and each non-empty response advances page by one.
 */
package com.lantevan.mine.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.lantevan.adapter.TbOrderAdapter;
import com.lantevan.base.BaseNLazyFragment;
import com.lantevan.base.util.FastJsonUtil;
import com.lantevan.hjshop.R;
import com.lantevan.modal.TbOrderBean;
import com.lantevan.util.RequestUtils;
import com.lantevan.view.BlackSmartRefreshLayout;
import com.zh.networkframe.impl.RequestResultListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 我的订单列表
 */

public class MineOrderInfoFragment extends BaseNLazyFragment implements BlackSmartRefreshLayout.RefreshLoadMoreListener {

    /**
     * 渠道区分
     */
    private int chooseChannel;
    private int type;
    private List<TbOrderBean.Item> itemList = new ArrayList<>();
    /**
     * One-based page number sent with each request; it advances only after a non-empty response.
     */
    private int page = 1;
    /**
     * Sent as batchSize in the request map.
     */
    private int pageSize = 20;
    private TbOrderAdapter tbOrderAdapter;
    private RelativeLayout rl_empty_data;
    private BlackSmartRefreshLayout smart_mine_order_info;
    private RecyclerView rv_order_mine_info;

    @Override
    protected int setContentView() {
        return R.layout.fragment_mine_order_info;
    }

    @Override
    protected void init() {
        chooseChannel = getArguments().getInt("chooseChannel");
        type = getArguments().getInt("type");
        rl_empty_data = rootView.findViewById(R.id.rl_empty_data);
        smart_mine_order_info = rootView.findViewById(R.id.smart_mine_order_info);
        smart_mine_order_info.initView(getActivity(), true);
        smart_mine_order_info.setOnRefreshLoadMoreListener(this);
        rv_order_mine_info = rootView.findViewById(R.id.rv_order_mine_info);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        rv_order_mine_info.setLayoutManager(linearLayoutManager);
        rv_order_mine_info.setHasFixedSize(false);
        // Channel 2 gets no adapter here, which also makes the success callback return early for
        // it.
        if (chooseChannel != 2) {
            tbOrderAdapter = new TbOrderAdapter(getActivity());
            rv_order_mine_info.setAdapter(tbOrderAdapter);
        }
    }

    public static MineOrderInfoFragment getInstance(int chooseChannel, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("chooseChannel", chooseChannel);
        bundle.putInt("type", type);
        MineOrderInfoFragment mineOrderInfoFragment = new MineOrderInfoFragment();
        mineOrderInfoFragment.setArguments(bundle);
        return mineOrderInfoFragment;
    }

    @Override
    protected void lazyLoad() {
        if (chooseChannel != 2) {
            initTbOrder(false);
        }
    }

    @Override
    public void onWidgetClick(View v) {
    }

    /**
     * Builds the query from type, page and pageSize and sends it through RequestUtils; isRefresh
     * decides whether the adapter's contents are replaced or appended to.
     */
    private void initTbOrder(final boolean isRefresh) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("status", type);
        map.put("page", page);
        map.put("batchSize", pageSize);
        RequestUtils.getInstance().getDataPath("https://api-prod.shop.example/api/v1/android/taokeOrder/list", map, 0, true, false, new RequestResultListener() {
            @Override
            public void success(String requestCode, String data) {
                super.success(requestCode, data);
                // Closed before any early return, so the loading view is hidden even when nothing
                // new is shown.
                smart_mine_order_info.closeLoadingView();
                if (tbOrderAdapter == null) {
                    return;
                }

                List<TbOrderBean.Item> itemsTemp = FastJsonUtil.toList(data, TbOrderBean.Item.class);
                // An empty state replaces the list only on page 1, and items already shown on
                // later pages stay. page is not advanced, so the next load-more asks for the same
                // page again.
                if (itemsTemp == null || itemsTemp.size() == 0) {
                    if (page == 1) {
                        smart_mine_order_info.setVisibility(View.GONE);
                        rl_empty_data.setVisibility(View.VISIBLE);
                    }
                    return;
                }
                smart_mine_order_info.setVisibility(View.VISIBLE);
                rl_empty_data.setVisibility(View.GONE);
                // Example: a first response with 20 items moves page from 1 to 2, so the next
                // load-more requests page 2.
                page++;
                itemList.addAll(itemsTemp);
                // On refresh, itemList was cleared first, so it now holds only this page and
                // replaces the adapter contents. Otherwise only the new items are appended, which
                // keeps itemList and the adapter in step.
                if (isRefresh) {
                    tbOrderAdapter.replaceList(itemList);
                } else {
                    tbOrderAdapter.addListAtEnd(itemsTemp);
                }
            }
        });
    }

    @Override
    public void onRefresh(BlackSmartRefreshLayout smartRefreshLayout) {
        // Reset before the request so the first page is fetched again and its items are not
        // stacked onto the old list.
        page = 1;
        itemList.clear();
        initTbOrder(true);
    }

    @Override
    public void onLoadMore(BlackSmartRefreshLayout smartRefreshLayout) {
        // Uses the current page, which the last non-empty response has already advanced.
        initTbOrder(false);
    }
}
