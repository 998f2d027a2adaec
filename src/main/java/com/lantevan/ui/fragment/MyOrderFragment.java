/*
 * Lists orders in a RecyclerView through MyOrderAdapter, whose list starts with the four integers
 * 0 to 3. It also issues one order-list request for status 0, page 1, size 10. Pull-to-refresh and
 * load-more send no request; each closes its indicator after 1000 ms.
 */
package com.lantevan.ui.fragment;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;

import com.lantevan.adapter.MyOrderAdapter;
import com.lantevan.hjshop.R;
import com.lantevan.hjshop.databinding.FragmentMyOrderBinding;
import com.lantevan.ui.base.BaseLazyFragment;
import com.lantevan.util.RequestUtils;
import com.lantevan.util.UIUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zh.networkframe.impl.RequestResultListener;

import java.util.Arrays;
import java.util.HashMap;

public class MyOrderFragment extends BaseLazyFragment {

    private FragmentMyOrderBinding binds;
    private MyOrderAdapter adapter;

    @Override
    protected int setContentView() {
        return R.layout.fragment_my_order;
    }

    @Override
    protected void initView(ViewDataBinding binding) {
        binds = (FragmentMyOrderBinding) binding;
        // The refresh layout is set up with the flag true here, where MineFragment passes false.
        UIUtil.initRefreshLoad(binds.smartRefreshLayout, true);
        binds.rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        binds.rvList.setAdapter(adapter = new MyOrderAdapter(getContext()));
        // Seeds the adapter with four Integer items, 0 through 3.
        adapter.getList().addAll(Arrays.asList(0, 1, 2, 3));
        binds.smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Posts to the layout's own handler, so the indicator closes on the main thread
                // one second after the gesture.
                binds.smartRefreshLayout.postDelayed(() ->
                        binds.smartRefreshLayout.finishLoadMore(), 1000);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                binds.smartRefreshLayout.postDelayed(() ->
                        binds.smartRefreshLayout.finishRefresh(), 1000);
            }
        });
        loadOrders();
    }

    /**
     * Runs once, from initView. The map holds the request parameters: status 0, first page, 10 per
     * batch.
     */
    private void loadOrders() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("status", 0);
        map.put("page", 1);
        map.put("batchSize", 10);
        RequestUtils.getInstance().getDataPath("https://api-prod.shop.example/api/v1/android/taokeOrder/list",
                map, 0, false, true, new RequestResultListener() {
                    @Override
                    public void success(String data, String code) {
                        // The base listener's success handler is the only handling of the response
                        // data.
                        super.success(data, code);

                    }
                });
    }
}
