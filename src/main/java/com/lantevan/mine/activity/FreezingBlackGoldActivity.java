/*
 * Lists frozen black gold records page by page and lets the user unfreeze one. requestFreezingData
 * loads the page in pageNum and advances it only when records arrive; pull-to-refresh restarts at
 * page 1 and load-more fetches the next page. Unfreezing takes two requests. unFreezing asks
 * whether the record has reached its thawing time, stores the answer in isReachedThawingTime and
 * shows a confirm dialog, with fee details when the thaw is early. On confirmation, thawFreezing
 * sends the id together with that stored flag and reloads from page 1. The list, the adapter and
 * pageNum are shared by all these callbacks.
 */
package com.lantevan.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lantevan.base.BaseNActivity;
import com.lantevan.dialog.CommonDialog;
import com.lantevan.hjshop.R;
import com.lantevan.mine.adapter.FreezingBlackGoldAdapter;
import com.lantevan.mine.bean.ApplyForThawingBean;
import com.lantevan.mine.bean.FreezingBlackGoldBean;
import com.lantevan.util.JsonUtil;
import com.lantevan.util.RequestUtils;
import com.lantevan.util.ToastUtil;
import com.lantevan.view.BlackSmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zh.networkframe.impl.RequestResultListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FreezingBlackGoldActivity extends BaseNActivity implements OnRefreshLoadMoreListener {


    @BindView(R.id.tv_all_frozen_amount)
    TextView tvAllFrozenAmount;
    @BindView(R.id.rv_frozen_list)
    RecyclerView rvFrozenList;
    @BindView(R.id.black_freezing_refresh)
    BlackSmartRefreshLayout blackFreezingRefresh;
    @BindView(R.id.lin_empty_data)
    LinearLayout lin_empty_data;

    private FreezingBlackGoldAdapter adapter;


    /**
     * Passed to the adapter when it is built. Every change made here is followed by
     * notifyDataSetChanged on the adapter.
     */
    private List<FreezingBlackGoldBean.freezingBlackGoldBean> freezingBlackGoldBeanList;

    /**
     * Next page to request, starting at 1, with batchSize records per page.
     */
    private int pageNum = 1;
    private int batchSize = 20;


    /**
     * Set by the latest unFreezing response and read by thawFreezing, so the thaw request carries
     * the answer for the record checked last.
     */
    private boolean isReachedThawingTime;

    public static void jumpToFreezingBlackGoldActivity(Activity activity) {
        Intent intent = new Intent(activity, FreezingBlackGoldActivity.class);
        activity.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_freezing_black_gold);
        // Must follow setContentView, since binding looks up the annotated fields in the inflated
        // layout.
        ButterKnife.bind(this);

        initHeadLeftAndTitle("冻结详情");

        // The right header action opens an explanation dialog whose only button dismisses it.
        initHeadRight("说明", v -> {
            CommonDialog commonDialog = new CommonDialog(FreezingBlackGoldActivity.this);
            commonDialog.setDialogTitle("冻结黑金");
            commonDialog.hideCancel(false);
            commonDialog.hideTitle(true);//隐藏标题栏
            commonDialog.setDialogContent("只有冻结的黑金才能享受平台的每日分红，冻结黑金后未达到<font color=\"#D63F3F\">30天</font>，提前解冻将收取一部分黑金作为手续费，达到<font color=\"#D63F3F\">30天</font>系统将自动解冻，并返还至您的黑金余额，且不需要支付手续费； ");
            commonDialog.setOnSetSureClickButton("我知道了", new CommonDialog.OnSetSureClickButton() {
                @Override
                public void onSure(CommonDialog dialog) {
                    dialog.dismiss();
                }
            });
            commonDialog.show();
        });

        // initData must come before requestFreezingData, because the success callback writes into
        // the list and adapter created there.
        initData();
        requestFreezingData();
    }

    private void initData() {
        blackFreezingRefresh.initView(this,true);
        blackFreezingRefresh.setOnRefreshLoadMoreListener(this);

        freezingBlackGoldBeanList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(FreezingBlackGoldActivity.this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        rvFrozenList.setLayoutManager(layoutManager);
        rvFrozenList.setNestedScrollingEnabled(false);

        adapter = new FreezingBlackGoldAdapter(FreezingBlackGoldActivity.this, freezingBlackGoldBeanList);
        rvFrozenList.setAdapter(adapter);

        // The adapter reports the tapped record's id, which starts the unfreeze check.
        adapter.setOnUnFreezingClickListener(id -> {
            unFreezing(id);
        });
    }


    /**
     * 请求冻结黑金列表
     */
    private void requestFreezingData() {
        HashMap<String, Object> map = new HashMap<>();
        // Paging parameters; for example, a request for the third page sends pageNum 3 and
        // batchSize 20.
        map.put("pageNum", pageNum);
        map.put("batchSize", batchSize);

        RequestUtils.getInstance().getDataPath("https://api.shop.example/api/v1/android/Interest/blackgold/freezingRecords", map, 0, true, true, new RequestResultListener() {
            @Override
            public void success(String result, String jsonStr) {
                super.success(result, jsonStr);
                // The loading view is closed before parsing, so it closes whether or not records
                // came back.
                blackFreezingRefresh.closeLoadingView();
                FreezingBlackGoldBean freezingBlackGoldBean = JsonUtil.gson.fromJson(jsonStr, FreezingBlackGoldBean.class);
                // The total frozen amount is taken from every response, whatever page it belongs
                // to.
                tvAllFrozenAmount.setText(freezingBlackGoldBean.getFreezingBlackGoldBean());

                List<FreezingBlackGoldBean.freezingBlackGoldBean> freezingRecords = freezingBlackGoldBean.getRecords();
                // After page 1, an empty page leaves the list and pageNum unchanged, so another
                // load-more asks for the same page again. Only an empty first page switches to the
                // empty-data view.
                if (freezingRecords == null || freezingRecords.size() == 0){//暂无数据
                    if (pageNum == 1){//空数据页面
                        blackFreezingRefresh.setVisibility(View.GONE);
                        lin_empty_data.setVisibility(View.VISIBLE);
                    }
                }else {
                    blackFreezingRefresh.setVisibility(View.VISIBLE);
                    lin_empty_data.setVisibility(View.GONE);

                    // Advancing only when data arrives means that once page 1 returns records, the
                    // next load-more asks for page 2.
                    pageNum++;
                    freezingBlackGoldBeanList.addAll(freezingRecords);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 申请解冻
     */
    private void unFreezing(final int id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);

        RequestUtils.getInstance().getDataPath("https://api.shop.example/api/v1/android/Interest/blackgold/applyForThawing", map, 0, false, false, new RequestResultListener() {
            @Override
            public void success(String result, String jsonStr) {
                super.success(result, jsonStr);
                ApplyForThawingBean applyForThawingBean = JsonUtil.gson.fromJson(jsonStr, ApplyForThawingBean.class);
                // Kept in a field rather than passed along, because thawFreezing reads it only
                // later, when the user confirms.
                isReachedThawingTime = applyForThawingBean.isIsReachedThawingTime();
                if (isReachedThawingTime) {//已达到解冻时间，正常解冻
                    CommonDialog commonDialog = new CommonDialog(FreezingBlackGoldActivity.this);
                    commonDialog.setDialogContent("解冻后该部分黑金将不再享受每日平台分红；\n您确定要解冻吗？");
                    commonDialog.setDialogTitle("解冻");
                    commonDialog.setOnSetCancelClickButton("我再想想", new CommonDialog.OnSetCancelClickButton() {
                        @Override
                        public void onCancel(CommonDialog dialog) {
                            dialog.dismiss();
                        }
                    });
                    commonDialog.setOnSetSureClickButton("确定解冻", new CommonDialog.OnSetSureClickButton() {
                        @Override
                        public void onSure(CommonDialog dialog) {
                            dialog.dismiss();
                            // Resetting to page 1 and emptying the list before the thaw request
                            // means the reload after success starts from a clean list.
                            pageNum = 1;
                            freezingBlackGoldBeanList.clear();
                            adapter.notifyDataSetChanged();

                            thawFreezing(id);
                        }
                    });
                    commonDialog.show();
                } else {//未达到解冻日期，需要收取手续费
                    CommonDialog commonDialog = new CommonDialog(FreezingBlackGoldActivity.this);
                    commonDialog.setDialogTitle("提前解冻");
                    commonDialog.hideTitle(true);//隐藏标题栏
                    // The early-thaw text is built from the response's freezing date, thawing
                    // date, remaining days, rate and fee.
                    commonDialog.setDialogContent("您所选择解冻的黑金的冻结日期为 <br /><font color=\"#D63F3F\">" + applyForThawingBean.getThawingBlackGoldInAdvance().getFreezingDate() +
                            "</font> <br/>约定的可解冻日期为 <br/><font color=\"#D63F3F\">" + applyForThawingBean.getThawingBlackGoldInAdvance().getThawingDate() +
                            "</font> <br/><font color=\"#999999\" size =\"21px\">(还剩" + applyForThawingBean.getThawingBlackGoldInAdvance().getThawingRemainingDays() +
                            ")</font> <br/>当前提前解冻将需要支付<br/><font color =\"#999999\" size =\"24px\">" +
                            applyForThawingBean.getThawingBlackGoldInAdvance().getThawingRate() + "(" + applyForThawingBean.getThawingBlackGoldInAdvance().getThawingFee() + ")黑金作为手续费 </font> <br/><br/><font color=\"#D63F3F\">您确定要提前解冻吗？</font>");

                    commonDialog.setOnSetCancelClickButton("我再想想", new CommonDialog.OnSetCancelClickButton() {
                        @Override
                        public void onCancel(CommonDialog dialog) {
                            dialog.dismiss();
                        }
                    });
                    commonDialog.setOnSetSureClickButton("确定解冻", new CommonDialog.OnSetSureClickButton() {
                        @Override
                        public void onSure(CommonDialog dialog) {
                            dialog.dismiss();
                            pageNum = 1;
                            freezingBlackGoldBeanList.clear();
                            adapter.notifyDataSetChanged();
                            thawFreezing(id);
                        }
                    });
                    commonDialog.show();
                }
            }
        });
    }

    /**
     * 确认解冻
     */
    private void thawFreezing(int id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        // The flag tells the server which case the user confirmed, a normal thaw or an early one.
        map.put("isReachedThawingTime", isReachedThawingTime);


        RequestUtils.getInstance().getDataPath("https://api.shop.example/api/v1/android/Interest/blackgold/thaw", map, 0, false, false, new RequestResultListener() {
            @Override
            public void success(String result) {
                super.success(result);
                ToastUtil.toast("解冻成功");
                // The reset is repeated before reloading, so the refreshed first page replaces the
                // old rows instead of being appended to them.
                pageNum = 1;
                freezingBlackGoldBeanList.clear();
                adapter.notifyDataSetChanged();

                requestFreezingData();
            }
        });
    }

    @Override
    public void onWidgetClick(View view) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh restarts at page 1 with an emptied list so the new first page does not land
        // after old rows.
        pageNum = 1;
        freezingBlackGoldBeanList.clear();
        adapter.notifyDataSetChanged();
        requestFreezingData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Load-more relies on pageNum having been advanced by the last non-empty response.
        requestFreezingData();
    }
}
