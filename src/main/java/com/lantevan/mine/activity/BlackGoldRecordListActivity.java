/*
 * Shows a paged list of type-1 synthesis records with pull-to-refresh and load-more. initView
 * attaches BlackRecordListAdapter and loads page 1. Each response either shows the empty message
 * (page 1 with no rows) or applies the rows and advances pageNum. onRefresh resets pageNum to 1
 * and replaces the rows, and onLoadMore appends the next page. No intent extras are read, and
 * onWidgetClick handles nothing.
 */
package com.lantevan.mine.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lantevan.base.BaseNActivity;
import com.lantevan.base.util.FastJsonUtil;
import com.lantevan.hjshop.R;
import com.lantevan.mine.adapter.BlackRecordListAdapter;
import com.lantevan.mine.bean.BlackGoldRecordBean;
import com.lantevan.util.RequestUtils;
import com.lantevan.view.BlackSmartRefreshLayout;
import com.zh.networkframe.impl.RequestResultListener;

import java.util.HashMap;
import java.util.List;

public class BlackGoldRecordListActivity extends BaseNActivity implements BlackSmartRefreshLayout.RefreshLoadMoreListener {
    private RecyclerView rv_record_list;
    private BlackRecordListAdapter blackRecordListAdapter;
    private BlackSmartRefreshLayout refresh_black_record;
    private TextView tv_empty_msg;
    /**
     * The next page to ask for, counted from 1. It goes up only on a non-empty response, and
     * onRefresh resets it.
     */
    private int pageNum = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_black_gold_list_record);
        initHeadLeftAndTitle("合成碎片");
        initView();
    }

    private void initView() {
        tv_empty_msg = findViewById(R.id.tv_empty_msg);
        rv_record_list = findViewById(R.id.rv_record_list);
        refresh_black_record = findViewById(R.id.refresh_black_record);
        refresh_black_record.initView(this, true);
        refresh_black_record.setOnRefreshLoadMoreListener(this);
        // canScrollVertically always returns true, so vertical scrolling stays on regardless of
        // the base layout manager.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        rv_record_list.setLayoutManager(layoutManager);
        blackRecordListAdapter = new BlackRecordListAdapter(this);
        rv_record_list.setAdapter(blackRecordListAdapter);
        // The first load appends to the still-empty adapter because isRefresh is false.
        getNewBlackGoldSynthesisApplyRecord(false);
    }

    @Override
    public void onWidgetClick(View v) {

    }

    private void getNewBlackGoldSynthesisApplyRecord(boolean isRefresh) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        // Type 1 separates these records from the type-0 list in BlackGoldRecordActivity, which
        // uses the same endpoint and 20 rows per page.
        paramsMap.put("type", 1);
        paramsMap.put("pageNum", pageNum);
        paramsMap.put("batchSize", 20);
        RequestUtils.getInstance().getDataPath("https://api.shop.example/api/v1/android/Interest/blackgold/getNewBlackGoldSynthesisApplyRecord", paramsMap, 0,
                false, false, new RequestResultListener() {
                    @Override
                    public void success(String url, String result) {
                        super.success(url, result);
                        // The refresh or load indicator closes before the data is handled, so it
                        // stops even when the page is empty.
                        refresh_black_record.closeLoadingView();
                        BlackGoldRecordBean recordBean = FastJsonUtil.toBean(result, BlackGoldRecordBean.class);
                        List<BlackGoldRecordBean.ListBean> list = recordBean.getList();
                        // On a null or empty page, page 1 swaps the list for the empty message. A
                        // later empty page leaves the rows and pageNum unchanged, so another
                        // load-more repeats that page.
                        if (list == null || list.size() == 0) {
                            if (pageNum == 1) {
                                tv_empty_msg.setVisibility(View.VISIBLE);
                                refresh_black_record.setVisibility(View.GONE);
                            }
                        } else {
                            tv_empty_msg.setVisibility(View.GONE);
                            refresh_black_record.setVisibility(View.VISIBLE);
                            // After the first page pageNum is 2; a load-more then fetches page 2
                            // and sets it to 3.
                            pageNum++;
                            // A refresh replaces everything shown, and any other load appends.
                            if (isRefresh) {
                                blackRecordListAdapter.replaceList(list);
                            } else {
                                blackRecordListAdapter.addListAtEnd(list);
                            }
                        }
                    }
                });
    }

    @Override
    public void onRefresh(BlackSmartRefreshLayout blackSmartRefreshLayout) {
        // The reset comes first so that the request below asks for page 1 and its rows replace
        // everything shown.
        pageNum = 1;
        getNewBlackGoldSynthesisApplyRecord(true);
    }

    @Override
    public void onLoadMore(BlackSmartRefreshLayout blackSmartRefreshLayout) {
        getNewBlackGoldSynthesisApplyRecord(false);
    }
}
