/*
 * Shows the plain registered fans in a paged list, with a total count passed in by the caller.
 * initView reads that count from the intent extra for the header and loads the first page.
 * tempFansList then pages through the results, using the last item's id, kept in lastIds, as the
 * cursor. Refresh clears the cursor and replaces the list, while load-more reuses it and appends.
 */
package com.lantevan.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantevan.base.BaseNActivity;
import com.lantevan.hjshop.R;
import com.lantevan.mine.adapter.MineFansAdapter;
import com.lantevan.mine.bean.MineFansBean;
import com.lantevan.util.RequestUtils;
import com.lantevan.view.BlackSmartRefreshLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zh.networkframe.impl.RequestResultListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 普通粉丝，
 */
public class MineTempFansActivity extends BaseNActivity implements BlackSmartRefreshLayout.RefreshLoadMoreListener {

    /**
     * count is the figure already loaded on the fans screen; this screen does not fetch it again.
     */
    public static void jumpToMineTempFansActivity(Activity activity, int count) {
        Intent intent = new Intent(activity, MineTempFansActivity.class);
        intent.putExtra("tempFansCount", count);
        activity.startActivity(intent);
    }

    private RelativeLayout rl_has_data;
    private RecyclerView rv_temp_fans;
    private LinearLayout lin_empty_data;
    private TextView tv_all_temp_fans;
    private LinearLayout lin_has_data;
    private BlackSmartRefreshLayout smart_refresh_layout;
    private MineFansAdapter mineFansAdapter;
    /**
     * Paging cursor: the id of the last fan received, or empty for a first-page request.
     */
    private String lastIds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_temp_fans);
        setWindowStyle(0);
        initHeadLeftAndTitle("普通粉丝");
        initView();
    }

    private void initView() {
        rl_has_data = findViewById(R.id.rl_has_data);
        rv_temp_fans = findViewById(R.id.rv_temp_fans);
        lin_empty_data = findViewById(R.id.lin_empty_data);
        tv_all_temp_fans = findViewById(R.id.tv_all_temp_fans);
        lin_has_data = findViewById(R.id.lin_has_data);
        smart_refresh_layout = findViewById(R.id.smart_refresh_layout);
        smart_refresh_layout.initView(this, true);
        smart_refresh_layout.setOnRefreshLoadMoreListener(this);
        // The override always reports that vertical scrolling is allowed.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        rv_temp_fans.setLayoutManager(linearLayoutManager);
        mineFansAdapter = new MineFansAdapter(this);
        rv_temp_fans.setAdapter(mineFansAdapter);
        // Falls back to 0 when the extra is missing, which gives a header of zero people.
        tv_all_temp_fans.setText("共" + getIntent().getIntExtra("tempFansCount", 0) + "人");
        // The first page uses an empty cursor and append mode, which on the empty adapter amounts
        // to filling it.
        tempFansList("", 0);
    }

    @Override
    public void onWidgetClick(View v) {

    }

    /**
     * 拉取用户列表信息，operateType 为 0 时追加到末尾，否则替换列表
     */
    private void tempFansList(final String lastId, final int operateType) {
        Map<String, Object> params = new HashMap<>();
        params.put("lastId", lastId);
        params.put("batchSize", 20);
        RequestUtils.getInstance().getDataPath("https://api-prod.shop.example/api/v1/android/Membership/temp-subordinate", params, 1, false, false, new RequestResultListener() {
            @Override
            public void success(String result_status, String result_JSON) {
                super.success(result_status, result_JSON);
                // The loading indicator is closed before parsing, so it also stops when a page
                // comes back empty.
                smart_refresh_layout.closeLoadingView();
                Gson gson = new Gson();
                List<MineFansBean> listData = gson.fromJson(result_JSON, new TypeToken<List<MineFansBean>>() {
                }.getType());
                // Only a first-page request (empty lastId) that returns nothing switches to the
                // empty-state view; an empty load-more keeps the rows already shown.
                if (listData == null || listData.size() == 0) {//为空
                    if (TextUtils.isEmpty(lastId)) {//没数据
                        lin_has_data.setVisibility(View.GONE);
                        lin_empty_data.setVisibility(View.VISIBLE);
                    }
                } else {//有数据
                    lin_has_data.setVisibility(View.VISIBLE);
                    lin_empty_data.setVisibility(View.GONE);
                    // rl_has_data is made visible here as well, and no code in this class hides
                    // it.
                    rl_has_data.setVisibility(View.VISIBLE);
                    lin_empty_data.setVisibility(View.GONE);
                    // Next cursor: if 20 fans come back, the 20th fan's id becomes lastId for the
                    // next load-more.
                    lastIds = listData.get(listData.size() - 1).getId();//为了请求另外的数据
                    if (operateType == 0) {
                        mineFansAdapter.addListAtEnd(listData);
                    } else {
                        mineFansAdapter.replaceList(listData);
                    }
                }
            }
        });
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh(BlackSmartRefreshLayout refreshLayout) {
        // Clearing the cursor makes the request a first page in replace mode, so an empty result
        // switches to the empty-state view.
        lastIds = "";
        tempFansList(lastIds, 1);
    }

    @Override
    public void onLoadMore(BlackSmartRefreshLayout refreshLayout) {//加载更多
        // Continues from the cursor set by the last non-empty page.
        tempFansList(lastIds, 0);
    }
}
