/*
 * Lazy-loaded fragment that lists black gold income and outcome records for one tab, with
 * pull-to-refresh and load-more. getInstance stores the tab value in the arguments. init reads
 * that value and wires up the RecyclerView and refresh layout, and lazyLoad creates the list and
 * adapter, then fetches the first page. Each non-empty response appends to the shared list and
 * advances page, so a refresh resets page and clears the list before fetching again. If the first
 * page comes back empty, an empty-data view replaces the list.
 */
package com.lantevan.mine.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.lantevan.base.BaseNLazyFragment;
import com.lantevan.hjshop.R;
import com.lantevan.mine.adapter.BlackGoldAdapter;
import com.lantevan.modal.BlackGoldBean;
import com.lantevan.util.JsonUtil;
import com.lantevan.util.RequestUtils;
import com.lantevan.util.ToastUtil;
import com.lantevan.view.BlackSmartRefreshLayout;
import com.zh.networkframe.impl.RequestResultListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BlackGold2Fragment extends BaseNLazyFragment implements BlackSmartRefreshLayout.RefreshLoadMoreListener {

    private String orderStatus;
    private LinearLayout tv_empty_data;
    private BlackSmartRefreshLayout blackSmartRefreshLayout;
    private RecyclerView rv_black_gold;
    private List<BlackGoldBean.RecordsBean> recordsBeanList;
    private BlackGoldAdapter adapter;
    /**
     * This is the next page to request. It starts at 1 and rises by one after each non-empty
     * response.
     */
    private int page = 1;

    public static BlackGold2Fragment getInstance(String title, String orderStatus)
    {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("orderStatus", orderStatus);
        BlackGold2Fragment fragment = new BlackGold2Fragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_black_gold_2;
    }

    @Override
    protected void init() {
        tv_empty_data = rootView.findViewById(R.id.tv_empty_data);
        blackSmartRefreshLayout = rootView.findViewById(R.id.smartRefreshLayout);
        rv_black_gold = rootView.findViewById(R.id.rv_black_gold);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        rv_black_gold.setLayoutManager(manager);
        blackSmartRefreshLayout.initView(getActivity(), true);
        blackSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
        // getArguments is only set when the fragment is built through getInstance. Without it,
        // this call fails on a null Bundle.
        orderStatus = getArguments().getString("orderStatus");
    }

    @Override
    protected void lazyLoad() {
        // The list and adapter are created here, not in init, so onRefresh and onLoadMore depend
        // on lazyLoad having run first. Until then, recordsBeanList is null.
        recordsBeanList = new ArrayList<>();
        adapter = new BlackGoldAdapter(getActivity(),recordsBeanList);
        rv_black_gold.setAdapter(adapter);
        loadBlackGold();
    }

    @Override
    public void onRefresh(BlackSmartRefreshLayout truiRefreshLayout) {
        page = 1;
        recordsBeanList.clear();
        loadBlackGold();
    }

    @Override
    public void onLoadMore(BlackSmartRefreshLayout blackSmartRefreshLayout) {
        loadBlackGold();
    }

    private void loadBlackGold(){
        HashMap<String, Object> params = new HashMap<>();
        params.put("tab", orderStatus);
        // Each page holds 20 records. For example, after two non-empty responses page is 3, so the
        // next load-more requests pageNum 3.
        params.put("pageNum", page);
        params.put("batchSize", 20);

        RequestUtils.getInstance().getDataPath("https://api.store.example/api/v1/android/Interest/newblackgold/incomeOutcome",
                "v1", "v2", params, 0, false, true, new RequestResultListener() {
            @Override
            public void success(String code, String response) {
                super.success(code, response);
                blackSmartRefreshLayout.closeLoadingView();
                BlackGoldBean blackGoldBean = JsonUtil.gson.fromJson(response, BlackGoldBean.class);
                final List<BlackGoldBean.RecordsBean> records = blackGoldBean.getRecords();
                if (records == null || records.size() == 0) {
                    // An empty reply after page 1 means the end of the data, so only a toast
                    // appears and the loaded rows stay. On page 1 an empty reply means there is no
                    // data at all, so the empty view replaces the list.
                    if (page > 1) {
                        ToastUtil.toast("没有更多数据");
                    } else {
                        tv_empty_data.setVisibility(View.VISIBLE);
                        blackSmartRefreshLayout.setVisibility(View.GONE);
                    }
                } else {
                    blackSmartRefreshLayout.setVisibility(View.VISIBLE);
                    tv_empty_data.setVisibility(View.GONE);
                    page++;
                    recordsBeanList.addAll(records);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onWidgetClick(View v) {

    }
}
