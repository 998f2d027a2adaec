/*
 * Drives a paged coupon list. setCartRecycleView wires a vertical layout manager and a
 * CouponAdapter into the bound RecyclerView. getCoupons fills that adapter one page at a time,
 * switches between the list and the empty view, and keeps the refresh layout's no-more-data flag
 * in step. The binding is held for the presenter's whole life, and the adapter returned by
 * setCartRecycleView is the one to pass into getCoupons. Every request outcome ends in close(),
 * which stops both the refresh and the load-more indicators.
 */
package com.lantevan.present;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.lantevan.adapter.CouponAdapter;
import com.lantevan.hjshop.databinding.LayoutRvLoadBinding;
import com.lantevan.modal.MyCouponBean;
import com.lantevan.util.RequestUtils;
import com.zh.networkframe.impl.RequestResultListener;

import java.util.HashMap;
import java.util.List;

public class CouponPresenter {
    private Context context;
    private LayoutRvLoadBinding binds;

    public CouponPresenter(Context context, LayoutRvLoadBinding binds) {
        this.context = context;
        this.binds = binds;
    }

    /**
     * canScrollVertically returns false, so the RecyclerView never scrolls vertically by itself;
     * the new adapter is returned for later getCoupons calls.
     */
    public CouponAdapter setCartRecycleView() {
        LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        binds.rvList.setLayoutManager(manager);
        CouponAdapter adapter = new CouponAdapter(context);
        binds.rvList.setAdapter(adapter);

        return adapter;
    }

    @Override
    public String toString() {
        return "CouponPresenter{" +
                "context=" + context +
                ", binds=" + binds +
                '}';
    }

    /**
     * isRefresh chooses between replacing the list and appending to it; a null lastId is simply
     * left out of the request, while statuses is sent as the int array given.
     */
    public void getCoupons(final boolean isRefresh, int[] status, int pageSize, String lastId, final CouponAdapter adapter) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageSize", pageSize);
        if (lastId!=null) {
            params.put("lastId", lastId);
        }
        params.put("statuses", status);
        RequestUtils.getInstance().getDataPath("https://api.shop-service.example/api/v1/android/coupon/list", params, 0, false, true, new RequestResultListener() {
            @Override
            public void success(String path, String data) {
                super.success(path, data);
                List<MyCouponBean> couponBeans = JSONObject.parseArray(data, MyCouponBean.class);
                // On refresh, no-more-data is cleared first, the list is replaced, and the empty
                // view shows only for zero items; with pageSize 10 and 4 coupons the list holds 4
                // and no-more-data is set.
                if (isRefresh){
                    binds.smartRefreshLayout.setNoMoreData(false);
                    adapter.replaceList(couponBeans);
                    if (couponBeans.size() > 0) {
                        binds.llEmpty.setVisibility(View.GONE);
                        binds.rvList.setVisibility(View.VISIBLE);
                    } else {
                        binds.llEmpty.setVisibility(View.VISIBLE);
                        binds.rvList.setVisibility(View.GONE);
                    }
                    if (couponBeans.size() < pageSize) {
                        binds.smartRefreshLayout.setNoMoreData(true);
                    }
                }else {
                    // When loading more, a null or empty page only marks the end; a non-empty page
                    // is appended and, if short (for example 3 of 10), also marks the end.
                    if (couponBeans != null && couponBeans.size() > 0) {
                        adapter.addListAtEnd(couponBeans);
                        if (couponBeans.size() < pageSize) {
                            binds.smartRefreshLayout.setNoMoreData(true);
                        }
                    } else {
                        binds.smartRefreshLayout.setNoMoreData(true);
                    }
                }
                close();
            }

            // A success without a body is shown as empty: the empty view replaces the list, but
            // the adapter keeps the items it already had.
            @Override
            public void success(String path) {
                super.success(path);
                binds.llEmpty.setVisibility(View.VISIBLE);
                binds.rvList.setVisibility(View.GONE);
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
     * Ends both the refresh and the load-more state, whichever one started the request, and lets
     * the footer follow the content once loading has finished.
     */
    private void close(){
        binds.smartRefreshLayout.finishLoadMore();
        binds.smartRefreshLayout.finishRefresh();
        binds.smartRefreshLayout.setEnableFooterFollowWhenLoadFinished(true);
    }
}
