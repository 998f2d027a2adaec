/*
 * Shows a paged list of the user's fans, with a toggle that filters by level and a row that opens
 * the plain registered members. initView wires the views and starts two requests: one for the
 * registered-member count, and one for the first page of the list. The count is kept in count and
 * handed to MineTempFansActivity on click. Every page request goes through initData, which stores
 * the last item's id in lastIds as the cursor for the next page. Pull-to-refresh and the level
 * toggle reset that cursor and replace the list, while load-more reuses it and appends.
 */
package com.lantevan.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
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
 * 显示代理粉丝列表的信息
 */
public class MineFansActivity extends BaseNActivity implements BlackSmartRefreshLayout.RefreshLoadMoreListener {

    /**
     * Static entry point that passes no extras, so the screen always starts unfiltered from the
     * first page.
     */
    public static void jumpToMineFansActivity(Activity activity) {
        Intent intent = new Intent(activity, MineFansActivity.class);
        activity.startActivity(intent);
    }

    private RecyclerView rv_mine_fans;
    private MineFansAdapter mineFansAdapter;
    private BlackSmartRefreshLayout refresh_mine_fans;//上拉下拉刷新布局
    private LinearLayout lin_empty_data;//空白
    /**
     * Paging cursor: the id of the last item received, or empty when the next request should start
     * from the top.
     */
    private String lastIds;//分页的请求
    private RelativeLayout rl_choose_v1;//选择
    private ImageView iv_choose_v1;//状态
    /**
     * While true, each list request carries levelType=1; the rl_choose_v1 click flips it.
     */
    private boolean isChooseV1 = false;//是否按等级筛选
    private RelativeLayout rl_normal_register;//普通注册用户
    private TextView tv_mine_fans_num;//注册用户的数量
    /**
     * Stays 0 until getMemberCount's response arrives, so a click on the registered row before
     * then passes 0 on.
     */
    private int count;//普通用户的数量

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_fans);
        setWindowStyle(0);
        initHeadLeftAndTitle("我的粉丝");
        initView();
    }

    private void initView() {
        rv_mine_fans = findViewById(R.id.rv_mine_fans);
        // The override always reports that vertical scrolling is allowed.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        rv_mine_fans.setLayoutManager(linearLayoutManager);
        mineFansAdapter = new MineFansAdapter(this);
        rv_mine_fans.setAdapter(mineFansAdapter);
        refresh_mine_fans = findViewById(R.id.refresh_mine_fans);
        lin_empty_data = findViewById(R.id.lin_empty_data);
        rl_choose_v1 = findViewById(R.id.rl_choose_v1);
        iv_choose_v1 = findViewById(R.id.iv_choose_v1);
        rl_normal_register = findViewById(R.id.rl_normal_register);
        tv_mine_fans_num = findViewById(R.id.tv_mine_fans_num);
        refresh_mine_fans.initView(this, true);
        refresh_mine_fans.setOnRefreshLoadMoreListener(this);
        rl_choose_v1.setOnClickListener(this);
        rl_normal_register.setOnClickListener(this);
        // Both requests start together and finish independently; the count label and the list are
        // filled by separate callbacks.
        getMemberCount();
        // The first page uses an empty cursor and append mode, which on the fresh, empty adapter
        // has the same effect as a replace.
        initData("", 0);
    }

    /**
     * 拉取用户列表信息，operateType 为 0 时追加到末尾，否则替换列表
     */
    private void initData(final String lastId, final int operateType) {
        Map<String, Object> params = new HashMap<>();
        params.put("lastId", lastId);
        if (isChooseV1){//按等级筛选
            params.put("levelType", 1);
        }
        params.put("batchSize", 20);
        RequestUtils.getInstance().getDataPath("https://api-prod.shop.example/api/v1/android/Membership/sbordinates", params, 1, true, false, new RequestResultListener() {
            @Override
            public void success(String result_status, String result_JSON) {
                super.success(result_status, result_JSON);
                // The loading indicator is closed before parsing, so it also stops when a page
                // comes back empty.
                refresh_mine_fans.closeLoadingView();
                Gson gson = new Gson();
                List<MineFansBean> listData = gson.fromJson(result_JSON, new TypeToken<List<MineFansBean>>() {
                }.getType());
                // An empty page switches to the empty-state view only for a first-page request
                // (empty lastId). An empty load-more page leaves the list as it is: after 40 fans,
                // a third request that returns nothing keeps the 40 rows.
                if (listData == null || listData.size() == 0) {//为空
                    if (TextUtils.isEmpty(lastId)) {//没数据
                        refresh_mine_fans.setVisibility(View.GONE);
                        lin_empty_data.setVisibility(View.VISIBLE);
                    }
                } else {//有数据
                    refresh_mine_fans.setVisibility(View.VISIBLE);
                    lin_empty_data.setVisibility(View.GONE);
                    // Next cursor: if 20 items come back, the 20th item's id is sent as lastId on
                    // the following load-more.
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
     * 普通注册用户数量
     */
    private void getMemberCount() {
        Map<String, Object> params = new HashMap<>();
        params.put("memberStatus", 1);
        RequestUtils.getInstance().getDataPath("https://api-prod.shop.example/api/v1/android/Membership/suboridateCount", params, 1, false, false, new RequestResultListener() {
            @Override
            public void success(String result_status, String result_JSON) {
                super.success(result_status, result_JSON);
                JSONObject jsonObject = JSONObject.parseObject(result_JSON);
                // getInteger returns an Integer, which is unboxed here into the int field that is
                // later passed to the next screen.
                count = jsonObject.getInteger("count");
                tv_mine_fans_num.setText("普通注册用户 " + count + "人");
            }
        });
    }

    @Override
    public void onWidgetClick(View v) {
        switch (v.getId()) {
            case R.id.rl_choose_v1:
                // Changing the filter swaps the icon and reloads from the first page in replace
                // mode, so rows from the other filter are not mixed in.
                isChooseV1 = !isChooseV1;
                if (isChooseV1) {
                    iv_choose_v1.setImageResource(R.mipmap.ic_mine_fans_choose);
                } else {
                    iv_choose_v1.setImageResource(R.mipmap.ic_mine_fans_un_choose);
                }
                lastIds = "";
                initData(lastIds, 1);
                break;
            case R.id.rl_normal_register://普通注册用户
                // Hands over the count last loaded, which the next screen shows as its total.
                MineTempFansActivity.jumpToMineTempFansActivity(this, count);
                break;
        }
    }

    @Override
    public void onRefresh(BlackSmartRefreshLayout refreshLayout) {//刷新
        // Clearing the cursor makes initData treat the request as a first page, including the
        // switch to the empty-state view.
        lastIds = "";
        initData(lastIds, 1);
    }

    @Override
    public void onLoadMore(BlackSmartRefreshLayout refreshLayout) {//加载更多
        // Continues from the cursor set by the last non-empty page.
        initData(lastIds, 0);
    }

}
