/*
 * Shows recommended goods in a two-column staggered grid, loading them page by page from a server
 * route. Results are appended to recommandBeanList, which belongs to the fragment rather than to
 * its view, so a recreated view redraws what was already loaded instead of fetching again.
 * loadMore and refresh adjust PageNum and then call getData. Each successful response rebuilds the
 * grid over the whole list, and tapping an item opens the goods detail screen with that item's id.
 */
package com.lantevan.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lantevan.activities.GoodsDetailActivity;
import com.lantevan.adapter.RecommandAdapter;
import com.lantevan.baseLib.net.HttpManager;
import com.lantevan.common.BaseFragment;
import com.lantevan.hjshop.R;
import com.lantevan.modal.RecordsBean;
import com.lantevan.util.Utils;
import com.lantevan.view.FullyStaggeredGridLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zhouyou.http.callback.ProgressDialogCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HJRecommand extends BaseFragment {
    int pageSize = 20;
    /**
     * One-based page number sent as pageNumber; loadMore increments it and refresh resets it to 1.
     */
    int PageNum = 1;

    @BindView(R.id.rv_recommand)
    RecyclerView rvRecommand;
    List<RecordsBean> recommandBeanList;

    public onLoadCallBack loadEndCallBack;

    Unbinder unbinder;

    public HJRecommand() {
        recommandBeanList = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frament_recommand, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The first view creation fetches the current page; a recreated view shows the items already loaded.
        if (recommandBeanList.isEmpty()) {
            getData();
        } else {
            showList();
        }

        return view;
    }

    public void loadMore() {
        PageNum++;
        getData();
    }

    public void refresh() {
        PageNum = 1;
        recommandBeanList.clear();
        getData();
    }

    public void getData() {
        Map<String, String> map = new HashMap<>();
        HttpManager.get("Recommendations/goods")
                .params("pageNumber", String.valueOf(PageNum))
                .params("batchsize", String.valueOf(pageSize))
                .execute(new ProgressDialogCallBack<List<RecordsBean>>(Utils.LoadingProgress(getActivity()), false, true) {

                    @Override
                    public void onSuccess(List<RecordsBean> recommandBeans) {
                        Log.d("recommandBeans___", "" + recommandBeans.size());
                        // Results are kept even when the view is gone, and they appear on the next
                        // onCreateView through showList.
                        recommandBeanList.addAll(recommandBeans);
                        // rvRecommand is null after unbind, so a response that arrives after the
                        // view is destroyed stops here.
                        if (rvRecommand == null) {
                            return;
                        }
                        showList();

                    }
                });
    }

    private void showList() {
        // Builds a new layout manager and adapter over the whole accumulated list,
        // so the grid shows all pages loaded so far.
        FullyStaggeredGridLayoutManager rvLayoutManager = new FullyStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rvLayoutManager.setReverseLayout(false);
        rvRecommand.setLayoutManager(rvLayoutManager);
        RecommandAdapter adpter = new RecommandAdapter(getActivity(), recommandBeanList);
        rvRecommand.setAdapter(adpter);
        adpter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // position indexes the same list the adapter was built on, so it selects the
                // tapped item's id.
                intent.putExtra("goodsId", recommandBeanList.get(position).getId());
                intent.setClass(getActivity(), GoodsDetailActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound rvRecommand so this fragment no longer holds the destroyed view, and so
        // a late getData response sees null and stops.
        unbinder.unbind();

    }

    public void setLoadEndListener(onLoadCallBack back) {

    }

    @Override
    public void reload(String tag) {

    }

    public interface onLoadCallBack {
        void onLoadEnd();
    }

}
