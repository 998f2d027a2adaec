/*
 * Shows one list of seckill goods in a vertical RecyclerView and lets a tap open the goods detail
 * screen only after login, Taobao authorization and invitation checks pass. getInstance stores the
 * list in the arguments Bundle. onCreateView inflates the layout, and initView reads the list back
 * and hands it to refreshData, which builds the adapter and the tap handling. Pull-to-refresh is
 * handed to the hosting activity, which must be a LimitTimeActivity because onRefresh casts to it.
 */
package com.lantevan.home.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lantevan.activities.TkGoodsDetailActivity;
import com.lantevan.base.TaoBaoNewAuthActivity;
import com.lantevan.dialog.InventDialog;
import com.lantevan.hjshop.R;
import com.lantevan.home.activity.LimitTimeActivity;
import com.lantevan.home.adapter.LimitTimeInfoAdapter;
import com.lantevan.home.bean.LimitTimeInfoBean;
import com.lantevan.manager.HJAppManager;
import com.lantevan.manager.HJRouteManager;
import com.lantevan.ui.base.CommonRecyclerAdapter;
import com.lantevan.ui.base.RecyclerViewHolder;
import com.lantevan.util.SPUtils;
import com.lantevan.util.ToastUtil;
import com.lantevan.view.BlackSmartRefreshLayout;

import java.io.Serializable;
import java.util.List;

public class LimitTimeGoodsInfoFragment extends Fragment implements BlackSmartRefreshLayout.RefreshListener {

    private BlackSmartRefreshLayout refresh_limit_fragment;
    private RecyclerView rv_goods_limit_time;
    private List<LimitTimeInfoBean.SeckillGoodsListBean> seckillGoodsLists;
    private LimitTimeInfoAdapter limitTimeInfoAdapter;
    private TextView tv_over;

    /**
     * The list is cast to Serializable, so the caller must pass a List class that implements it,
     * such as ArrayList, or this throws ClassCastException; a null list is stored as null and
     * later shows an empty list.
     */
    public static LimitTimeGoodsInfoFragment getInstance(List<LimitTimeInfoBean.SeckillGoodsListBean> seckillGoodsLists) {
        LimitTimeGoodsInfoFragment fragment = new LimitTimeGoodsInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("seckillGoodsList", (Serializable) seckillGoodsLists);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_limit_time_goods_list, container, false);
        initView(view);
        return view;
    }


    private void initView(View view) {
        refresh_limit_fragment = (BlackSmartRefreshLayout) view.findViewById(R.id.refresh_limit_fragment);
        refresh_limit_fragment.initView(getActivity());
        // The fragment itself receives the layout's pull-to-refresh callback in onRefresh.
        refresh_limit_fragment.setRefreshListener(this);
        rv_goods_limit_time = (RecyclerView) view.findViewById(R.id.rv_goods_limit_time);
        tv_over = (TextView) view.findViewById(R.id.tv_over);
        // getArguments() is non-null only when the fragment was built through getInstance; a
        // fragment created any other way would throw NullPointerException here.
        seckillGoodsLists = (List<LimitTimeInfoBean.SeckillGoodsListBean>) getArguments().getSerializable("seckillGoodsList");
        refreshData(seckillGoodsLists);
    }

    @Override
    public void onRefresh(BlackSmartRefreshLayout blackSmartRefreshLayout) {
        // The refresh indicator is closed before the activity reload starts, so it does not wait
        // for the new data.
        blackSmartRefreshLayout.closeLoadingView();
        // This cast throws ClassCastException if the fragment is hosted by any activity other than
        // LimitTimeActivity.
        LimitTimeActivity limitTimeActivity = (LimitTimeActivity) getActivity();
        limitTimeActivity.detailInfo();
    }


    /**
     * A new layout manager and adapter are created on each call, so a second call would drop the
     * earlier items instead of appending; a null goodsList leaves the adapter empty.
     */
    private void refreshData(List<LimitTimeInfoBean.SeckillGoodsListBean> goodsList) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        rv_goods_limit_time.setLayoutManager(linearLayoutManager);
        limitTimeInfoAdapter = new LimitTimeInfoAdapter(getActivity());
        rv_goods_limit_time.setAdapter(limitTimeInfoAdapter);
        if (goodsList != null) {
            limitTimeInfoAdapter.addListAtEnd(goodsList);
        }
        limitTimeInfoAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnNavItemTouchListener() {
            @Override
            public void OnItemClick(RecyclerViewHolder holder, int pos, List list) {
                // The checks run in order: login, Taobao authorization, invitation. The first that
                // fails opens its screen or dialog and returns, so the detail screen opens only
                // when all three pass.
                if (!HJAppManager.getInstance().isAppLogin) {
                    HJRouteManager.getInstance().presentAppRoute(getActivity(), "weex?js=login?");
                    return;
                }
                if (!SPUtils.getInstance().getTaoBaoAuth()) {
                    TaoBaoNewAuthActivity.jumpToWebViewActivity(getActivity());
                    return;
                }
                if (!SPUtils.getInstance().getInvited()) {
                    InventDialog inventDialog = new InventDialog(getActivity());
                    inventDialog.setOnSuccessCaaBack(new InventDialog.callback() {
                        @Override
                        public void onBindSuccess() {
                            HJAppManager.getInstance().getInvite();
                        }
                    });
                    inventDialog.show();
                    return;
                }
                // The callback's raw list holds the adapter items, so each is cast. Status 1 opens
                // the detail screen with the goods id, status 3 shows a not-started toast, and any
                // other status does nothing.
                int status = ((LimitTimeInfoBean.SeckillGoodsListBean) list.get(pos)).getStatus();
                if (status == 1) {
                    TkGoodsDetailActivity.jumpToTkGoodsDetailActivity(getActivity(), ((LimitTimeInfoBean.SeckillGoodsListBean) list.get(pos)).getId());
                } else if (status == 3) {
                    ToastUtil.toast("活动还未开始，请稍后再试");
                }
            }

            @Override
            public void OnItemLongClick(RecyclerViewHolder holder, int pos, List list) {

            }
        });

    }


}
