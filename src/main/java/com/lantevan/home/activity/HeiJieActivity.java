/*
 * Shows a paged vertical list of goods from a list endpoint, with pull-to-refresh and load-more.
 * The refresh layout calls onRefresh or onLoadMore on this activity, and both go through
 * initRequestData. That method sends the current page number and, on success, either replaces or
 * appends the adapter's rows. The shared page field only advances after a non-empty response, so
 * the next load-more asks for the following page. onActivityResult closes this screen when the
 * goods detail page returns its go-home result.
 */
package com.lantevan.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.lantevan.base.BaseNActivity;
import com.lantevan.base.util.FastJsonUtil;
import com.lantevan.hjshop.R;
import com.lantevan.home.adapter.BlackStreetAdapter;
import com.lantevan.home.bean.BlackJieBean;
import com.lantevan.util.RequestUtils;
import com.lantevan.view.BlackSmartRefreshLayout;
import com.zh.networkframe.impl.RequestResultListener;

import java.util.HashMap;
import java.util.List;

public class HeiJieActivity extends BaseNActivity implements BlackSmartRefreshLayout.RefreshLoadMoreListener {

    private RecyclerView rv_black_jie;
    private BlackSmartRefreshLayout smart_refresh_black_jie;
    private LinearLayout lin_search_empty_goods;
    /**
     * 1-based number of the next page to fetch; reset to 1 on refresh and advanced only by a
     * successful non-empty response.
     */
    private int page = 1;
    private int pageSize = 20;
    private BlackStreetAdapter blackStreetAdapter;


    @Override
    public void onWidgetClick(View paramView) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_black_jie);
        initHeadLeftAndTitle("黑街专区");
        setWindowStyle(0);
        initView();
        initRequestData(false);

    }


    private void initView() {
        smart_refresh_black_jie = findViewById(R.id.smart_refresh_black_jie);
        // Registers this activity as the refresh and load-more listener right after init, so pull
        // gestures reach onRefresh and onLoadMore.
        smart_refresh_black_jie.initView(this, true);
        smart_refresh_black_jie.setOnRefreshLoadMoreListener(this);
        rv_black_jie = findViewById(R.id.rv_black_jie);

        // Vertical, non-reversed layout whose vertical scrolling is forced on whatever the default
        // would be.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayout.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };

        blackStreetAdapter = new BlackStreetAdapter(this);
        rv_black_jie.setLayoutManager(linearLayoutManager);
        rv_black_jie.setAdapter(blackStreetAdapter);
        

        // Empty-state view, shown instead of the refresh layout when the first page comes back
        // empty.
        lin_search_empty_goods = findViewById(R.id.lin_search_empty_goods);


    }

    /**
     * isRefresh chooses between replacing all rows (true) and appending (false); the first load in
     * onCreate passes false and appends to an empty adapter.
     */
    private void initRequestData(final boolean isRefresh) {
        HashMap<String, Object> map = new HashMap<>();
        // The page is captured now, so the increment on success is based on the page actually
        // requested, not on whatever page holds when the callback runs.
        final int requestPage = page;
        map.put("page", requestPage);
        map.put("pageSize", pageSize);

        RequestUtils.getInstance().getDataPath("https://api.shop.example/api/v1/android/fulu/goods/list", map, 0, true, false, new RequestResultListener() {
            @Override
            public void success(String Rid, String json) {
                super.success(Rid, json);
                // The loading indicator is closed before parsing, so it also stops when the
                // response is empty or can't be parsed.
                smart_refresh_black_jie.closeLoadingView();
                List<BlackJieBean> blackJieBeans = FastJsonUtil.toList(json, BlackJieBean.class);
                if (blackJieBeans == null || blackJieBeans.size() == 0) {
                    // An empty result only swaps in the empty view for the first page; an empty
                    // later page leaves the list and page unchanged, so another load-more asks for
                    // the same page again.
                    if (page == 1) {
                        lin_search_empty_goods.setVisibility(View.VISIBLE);
                        smart_refresh_black_jie.setVisibility(View.GONE);
                    }
                } else {
                    lin_search_empty_goods.setVisibility(View.GONE);
                    smart_refresh_black_jie.setVisibility(View.VISIBLE);
                    // Example: page 1 returns 20 rows, so page becomes 2 and the next load-more
                    // sends page 2.
                    page = requestPage + 1;
                    if (isRefresh) {
                        blackStreetAdapter.replaceList(blackJieBeans);
                    } else {
                        blackStreetAdapter.addListAtEnd(blackJieBeans);
                    }
                }
            }
        });
    }

    @Override
    public void onRefresh(BlackSmartRefreshLayout paramBlackSmartRefreshLayout) {
        // The page is reset before the request so page 1 is fetched, and its rows replace the old
        // list.
        page = 1;
        initRequestData(true);
    }

    @Override
    public void onLoadMore(BlackSmartRefreshLayout paramBlackSmartRefreshLayout) {
        initRequestData(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The goods detail page asked to go back home
        if (requestCode == 108 && resultCode == 109) {
            // Request code 108 is the one jumpToBlackJieGoodsInfoActivity starts the detail page
            // with, and 109 is the result its go-home button sets.
            finish();
        }
    }
}
