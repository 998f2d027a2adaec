/*
 * Shows a paged list of records for one tab, loaded lazily from a network endpoint into a
 * RecyclerView. getInstance stores the tab in the arguments, init reads it and wires the refresh
 * layout, and lazyLoad builds the list and adapter and fetches the first page. Each non-empty
 * response appends its records and advances the page. A refresh resets to page 1 and clears the
 * list before fetching again, while load-more fetches the next page.
 */
package com.lantevan.fragment;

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

public class BlackGoldFragment extends BaseNLazyFragment implements BlackSmartRefreshLayout.RefreshLoadMoreListener {
    private BlackSmartRefreshLayout blackSmartRefreshLayout;
    private LinearLayout tv_empty_data;
    private RecyclerView rv_black_gold;
    private BlackGoldAdapter adapter;
    /**
     * The next page number to request; it starts at 1 and only a non-empty response advances it.
     */
    private int page = 1;
    private int orderStatus;
    private List<BlackGoldBean.RecordsBean> recordsBeanList;

    /**
     * init reads orderStatus from the arguments Bundle set here, so the fragment must be created
     * through this method.
     */
    public static BlackGoldFragment getInstance(String fragmentTitle, int orderStatus) {
        Bundle bundle = new Bundle();
        bundle.putString("title", fragmentTitle);
        bundle.putInt("orderStatus", orderStatus);
        BlackGoldFragment blackGoldFragment = new BlackGoldFragment();
        blackGoldFragment.setArguments(bundle);
        return blackGoldFragment;
    }

    @Override
    protected void init() {
        tv_empty_data = rootView.findViewById(R.id.tv_empty_data);
        blackSmartRefreshLayout = rootView.findViewById(R.id.smartRefreshLayout);

        rv_black_gold = rootView.findViewById(R.id.rv_black_gold);

        rv_black_gold.setLayoutManager(new LinearLayoutManager(getActivity()));
        blackSmartRefreshLayout.initView(getActivity(), true);
        blackSmartRefreshLayout.setOnRefreshLoadMoreListener(this);

        // Sent as the tab parameter of every request.
        orderStatus = getArguments().getInt("orderStatus");
    }


    @Override
    protected int setContentView() {
        return R.layout.fragment_black_gold;
    }

    /**
     * The list and adapter are created here rather than in init, so onRefresh and onLoadMore rely
     * on lazyLoad having run first.
     */
    @Override
    protected void lazyLoad() {
        recordsBeanList = new ArrayList<>();
        adapter = new BlackGoldAdapter(getActivity(), recordsBeanList);
        rv_black_gold.setAdapter(adapter);
        loadBlackGold();
    }

    private void loadBlackGold() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("tab", orderStatus);
        params.put("pageNum", page);
        // Each request asks for 10 records of the current page number.
        params.put("batchSize", 10);
        RequestUtils.getInstance().getDataPath("https://api.shop.example/api/v1/android/Interest/blackgold/incomeOutcome", params, 0, false, true,
                new RequestResultListener() {
                    @Override
                    public void success(String msg, String data) {
                        super.success(msg, data);
                        // The loading indicator is closed before the records are checked, so it
                        // also closes on an empty response.
                        blackSmartRefreshLayout.closeLoadingView();
                        BlackGoldBean blackGoldBean = JsonUtil.gson.fromJson(data, BlackGoldBean.class);
                        List<BlackGoldBean.RecordsBean> records = blackGoldBean.getRecords();
                        // Records present: append them and advance the page. Empty on a later
                        // page: show a no-more-data toast and keep the shown list. Empty on page
                        // 1: hide the list and show the empty view.
                        if (records != null && records.size() != 0) {
                            blackSmartRefreshLayout.setVisibility(View.VISIBLE);
                            tv_empty_data.setVisibility(View.GONE);
                            page++;
                            recordsBeanList.addAll(records);
                            adapter.notifyDataSetChanged();
                        } else if (page > 1) {
                            ToastUtil.toast("没有更多数据");
                        } else {
                            tv_empty_data.setVisibility(View.VISIBLE);
                            blackSmartRefreshLayout.setVisibility(View.GONE);
                        }
                    }
                });
    }

    @Override
    public void onWidgetClick(View view) {

    }

    @Override
    public void onRefresh(BlackSmartRefreshLayout layout) {
        // The page is reset and the list cleared before the request, so the response replaces the
        // old rows instead of appending to them. The adapter is notified at once, so the old rows
        // vanish during the fetch.
        page = 1;
        recordsBeanList.clear();
        adapter.notifyDataSetChanged();
        loadBlackGold();
    }

    @Override
    public void onLoadMore(BlackSmartRefreshLayout layout) {
        // Requests the page already advanced by the last non-empty response. After an empty
        // response the page is unchanged, so the next load-more asks for the same page again.
        loadBlackGold();
    }
}
