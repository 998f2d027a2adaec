/*
 * Loads one page of membership orders for a given status into a FansAdapter shown in a vertical
 * list, and drives the bound refresh layout's paging state. setCartRecycleView must run first. It
 * wires the layout manager, divider and adapter into the bound RecyclerView and returns the
 * adapter that getFansList later fills. Page 1 replaces the list and toggles the empty view, while
 * later pages append to it. Every response path ends in close(), so the refresh and load-more
 * indicators stop whatever the outcome.
 */
package com.lantevan.present;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.lantevan.adapter.FansAdapter;
import com.lantevan.hjshop.R;
import com.lantevan.hjshop.databinding.LayoutRvLoadBinding;
import com.lantevan.modal.FansOrderBean;
import com.lantevan.util.RequestUtils;
import com.lantevan.view.GridDividerItemDecoration;
import com.zh.networkframe.impl.RequestResultListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FansPresenter {

    private Context context;
    private LayoutRvLoadBinding binds;

    public FansPresenter(Context context,
                         LayoutRvLoadBinding binds) {
        this.context = context;
        this.binds = binds;
    }

    public FansAdapter setCartRecycleView() {
        // Vertical scrolling is turned off on the manager itself, so the RecyclerView never
        // scrolls its own items.
        LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        binds.rvList.setLayoutManager(manager);
        FansAdapter adapter = new FansAdapter(context);
        // The divider is drawn in the bg_color resource.
        binds.rvList.addItemDecoration(new GridDividerItemDecoration(1,
                ContextCompat.getColor(context, R.color.bg_color)));
        binds.rvList.setAdapter(adapter);

        return adapter;
    }

    /**
     * The type argument is sent as the status parameter. Page numbering starts at 1, because only
     * page 1 is treated as a fresh load.
     */
    public void getFansList(String type, int batchSize, int page, FansAdapter adapter) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("batchSize", batchSize);
        params.put("page", page);
        params.put("status", type);

        RequestUtils.getInstance().getDataPath("https://api.shop.example/api/v1/android/Order/listMembershipOrder", params, 1, false, true, new RequestResultListener() {
            @Override
            public void success(String code, String mssage) {
                super.success(code, mssage);
                try {
                    JSONObject jsonObject = new JSONObject(mssage);
                    String records = jsonObject.getString("content");
                    // fastjson parses the content field as an array of FansOrderBean. A null
                    // result becomes an empty list, so the size checks below always have a list to
                    // test.
                    List<FansOrderBean> list = com.alibaba.fastjson.JSONObject.parseArray(records, FansOrderBean.class);
                    if (list == null) {
                        list = new ArrayList<>();
                    }

                    // The no-more-data flag is cleared first, so a refresh re-enables load-more
                    // after an earlier page reached the end.
                    if (page == 1) {
                        binds.smartRefreshLayout.setNoMoreData(false);
                        adapter.replaceList(list);
                        if (list.size() > 0) {
                            binds.llEmpty.setVisibility(View.GONE);
                            binds.rvList.setVisibility(View.VISIBLE);
                        } else {
                            binds.llEmpty.setVisibility(View.VISIBLE);
                            binds.rvList.setVisibility(View.GONE);
                        }
                        // A short first page ends paging. With batchSize 10, a page of 4 shows 4
                        // rows and disables load-more. A page of 0 also shows the empty view.
                        if (list.size() < batchSize) {
                            binds.smartRefreshLayout.setNoMoreData(true);
                        }
                    } else {
                        // On later pages only non-empty results are appended. An empty page, for
                        // example page 3 returning nothing, just marks the end.
                        if (list != null && list.size() > 0) {
                            adapter.addListAtEnd(list);
                            if (list.size() < batchSize) {
                                binds.smartRefreshLayout.setNoMoreData(true);
                            }
                        } else {
                            binds.smartRefreshLayout.setNoMoreData(true);
                        }
                    }
                    close();
                } catch (JSONException e) {
                    e.printStackTrace();
                    close();
                }
            }


            @Override
            public void error(int code) {
                super.error(code);
                close();
            }

            @Override
            public void noNetwork(String action) {
                super.noNetwork(action);
                close();
            }

            @Override
            public void errorData(String code, String message, String action) {
                super.errorData(code, message, action);
                close();
            }
        });
    }

    /**
     * Ends both the refresh and load-more animations, and lets the footer follow the content once
     * loading has finished.
     */
    private void close() {
        binds.smartRefreshLayout.finishLoadMore();
        binds.smartRefreshLayout.finishRefresh();
        binds.smartRefreshLayout.setEnableFooterFollowWhenLoadFinished(true);
    }
}
