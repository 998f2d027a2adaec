/*
 * Loads paged goods reviews into an EvaluateAdapter on the bound review-list screen.
 * setCartRecycleView prepares the RecyclerView and returns the adapter. getEvaluateData fetches
 * one page and either replaces or appends the adapter's items, depending on whether it is page 1.
 * setSelectPic clears the list and reloads from page 1 with the given onlyPic flag. Each reply
 * also rewrites the favorable-rate label, and every outcome calls close() to stop the refresh and
 * load-more indicators.
 */
package com.lantevan.present;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.lantevan.adapter.EvaluateAdapter;
import com.lantevan.hjshop.R;
import com.lantevan.hjshop.databinding.ActivityEvaluateListBinding;
import com.lantevan.modal.EvaluateListBean;
import com.lantevan.modal.EvaluationData;
import com.lantevan.util.RequestUtils;
import com.lantevan.view.GridDividerItemDecoration;
import com.zh.networkframe.impl.RequestResultListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EvaluatePresenter {
    private Context context;
    private ActivityEvaluateListBinding binds;

    public EvaluatePresenter(Context context, ActivityEvaluateListBinding binds) {
        this.context = context;
        this.binds = binds;
    }

    /**
     * Turns off vertical scrolling of the layout manager and adds a divider in the background
     * color before setting the adapter; the adapter is returned for the fetch methods.
     */
    public EvaluateAdapter setCartRecycleView() {
        LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        binds.rvList.setLayoutManager(manager);
        EvaluateAdapter adapter = new EvaluateAdapter(context);
        binds.rvList.addItemDecoration(new GridDividerItemDecoration(1, ContextCompat.getColor(context, R.color.bg_color)));
        binds.rvList.setAdapter(adapter);
        return adapter;
    }

    /**
     * 筛选评论
     */
    public void setSelectPic(String goodsId, boolean onlyPic, int size, int pageNumber, EvaluateAdapter adapter) {
        // The list is emptied before the request so that earlier reviews do not stay on screen
        // while the new selection loads; page 1 is always requested here.
        adapter.replaceList(new ArrayList<EvaluationData>());
        getEvaluateData(goodsId, onlyPic, size, 1, adapter);
    }

    /**
     * 获取评论的方法
     * @param onlyPic 查询类型
     * @param size 页面数据大小
     * @param pageNumber 当前页
     */
    public void getEvaluateData(String goodsId, final boolean onlyPic, final int size, final int pageNumber, final EvaluateAdapter adapter) {
        // The page size is sent as batchsize and the page as a 1-based pageNumber; page 1 is the
        // case that resets the list below.
        HashMap<String, Object> params = new HashMap<>();
        params.put("goodsId", goodsId);
        params.put("onlyPic", onlyPic);
        params.put("batchsize", size);
        params.put("pageNumber", pageNumber);
        RequestUtils.getInstance().getDataPath("https://api.shop-service.example/api/v1/android/Evaluation/getEvaluations", params, 0, true, true, new RequestResultListener() {
            @Override
            public void success(String path, String data) {
                super.success(path, data);
                EvaluateListBean evaluateLists = JSONObject.parseObject(data, EvaluateListBean.class);
                // The rate from the reply is placed inside an HTML font tag, so only the number is
                // drawn in color.
                binds.tvGoodsRate.setText(Html.fromHtml("好评率: <font color='#B8864A'>"+evaluateLists.getFavorableRate()+"</font>"));
                List<EvaluationData> evaluationList = evaluateLists.getEvaluationList();
                // On the first page the list is replaced, the list or the empty view is chosen,
                // and paging ends early when fewer than size reviews came back, for example 7 with
                // size 10.
                if (pageNumber == 1) {
                    binds.smartRefreshLayout.setNoMoreData(false);
                    adapter.replaceList(evaluationList);
                    if (evaluationList.size() > 0){
                        binds.rvList.setVisibility(View.VISIBLE);
                        binds.empty.setVisibility(View.GONE);
                    }else {
                        binds.rvList.setVisibility(View.GONE);
                        binds.empty.setVisibility(View.VISIBLE);
                    }

                    if (evaluationList.size() < size) {
                        binds.smartRefreshLayout.setNoMoreData(true);
                    }
                } else {
                    if (evaluationList != null && evaluationList.size() > 0) {
                        adapter.addListAtEnd(evaluationList);
                        if (evaluationList.size() < size) {
                            binds.smartRefreshLayout.setNoMoreData(true);
                        }
                    } else {
                        binds.smartRefreshLayout.setNoMoreData(true);
                    }
                }
                close();
            }

            @Override
            public void error(int code) {
                super.error(code);
                close();
            }

            @Override
            public void errorData(String path, String code, String errorMessage) {
                super.errorData(path, code, errorMessage);
                close();
            }

            @Override
            public void noNetwork(String path) {
                super.noNetwork(path);
                close();
            }
        });
    }

    /**
     * Called after every outcome, including errors and no network, so a refresh or load-more
     * started by the user always finishes.
     */
    private void close(){
        binds.smartRefreshLayout.finishLoadMore();
        binds.smartRefreshLayout.finishRefresh();
        binds.smartRefreshLayout.setEnableFooterFollowWhenLoadFinished(true);
    }

}
