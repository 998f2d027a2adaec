/*
 * Shows a row of seckill goods passed in the arguments and, on a tap, opens LimitTimeActivity with
 * the full seckill data fetched from the server. onCreateView first starts the request in
 * detailInfo, then initView binds the RecyclerView and initData fills it. initData runs again each
 * time the fragment is shown after being hidden. The request callback and the click listener share
 * limitTimeInfoBeanList, so taps made before the response arrives do nothing.
 */
package com.lantevan.home.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lantevan.base.util.FastJsonUtil;
import com.lantevan.hjshop.R;
import com.lantevan.home.activity.LimitTimeActivity;
import com.lantevan.home.adapter.LimitTimeHomeAdapter;
import com.lantevan.home.bean.LimitTimeInfoBean;
import com.lantevan.ui.base.CommonRecyclerAdapter;
import com.lantevan.ui.base.RecyclerViewHolder;
import com.lantevan.util.DensityUtils;
import com.lantevan.util.RequestUtils;
import com.zh.networkframe.impl.RequestResultListener;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LimitTimeHotFragment extends Fragment {

    private RecyclerView lin_item;
    /**
     * Stays null until the goodsList request succeeds; detailInfo's callback writes it and item
     * clicks read it.
     */
    private List<LimitTimeInfoBean> limitTimeInfoBeanList;

    /**
     * isRefresh makes initData replace the adapter items or append them; list must be a
     * serializable List class because of the cast.
     */
    public static LimitTimeHotFragment getInstance(List<LimitTimeInfoBean.SeckillGoodsListBean> list, boolean isRefresh) {
        LimitTimeHotFragment fragment = new LimitTimeHotFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("list", (Serializable) list);
        bundle.putBoolean("isRefresh", isRefresh);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_limit_time, container, false);
        detailInfo();
        initView(view);
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            initData();
        }
    }

    private void initView(View view) {
        lin_item = (RecyclerView) view.findViewById(R.id.lin_item);
        initData();
    }

    private void initData() {
        // The arguments are read again on each call, so every call shows the list given to
        // getInstance; a null or empty list returns before any adapter is set.
        List<LimitTimeInfoBean.SeckillGoodsListBean> list = (List<LimitTimeInfoBean.SeckillGoodsListBean>) getArguments().getSerializable("list");
        boolean isRefresh = getArguments().getBoolean("isRefresh");
        if (list == null || list.size() == 0) {
            return;
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        lin_item.setLayoutManager(linearLayoutManager);
        int screenWidth = DensityUtils.getScreenWidth(getActivity());
        // The adapter gets the screen width minus 15dp on each side; at density 3, kuang is 45px
        // and a 1080px screen gives 1080 - 90 = 990px.
        int kuang = DensityUtils.dip2px(getActivity(), 15);

        LimitTimeHomeAdapter limitTimeHomeAdapter = new LimitTimeHomeAdapter(getActivity(), screenWidth - kuang * 2);
        lin_item.setAdapter(limitTimeHomeAdapter);
        if (isRefresh) {
            limitTimeHomeAdapter.replaceList(list);
        } else {
            limitTimeHomeAdapter.addListAtEnd(list);
        }
        limitTimeHomeAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnNavItemTouchListener() {
            @Override
            public void OnItemClick(RecyclerViewHolder holder, int pos, List list) {
                // Every item opens the same screen with the whole fetched list, whatever pos is.
                if (limitTimeInfoBeanList != null && limitTimeInfoBeanList.size() != 0) {
                    LimitTimeActivity.jumpToLimitTimeActivity(getActivity(), limitTimeInfoBeanList);
                }
            }

            @Override
            public void OnItemLongClick(RecyclerViewHolder holder, int pos, List list) {

            }
        });
    }

    private void detailInfo() {
        Map<String, Object> requestCode = new HashMap<>();
        // The request sends an empty parameter map and parses the JSON result as a list of
        // LimitTimeInfoBean; only success is overridden, so after a failed request the list stays
        // null and taps do nothing.
        RequestUtils.getInstance().getDataPath("https://api-prod.shop.example/api/v1/android/TK/timeLimitedSeckill/goodsList", requestCode, 0, false, false, new RequestResultListener() {
            @Override
            public void success(String url, String result) {
                super.success(url, result);
                limitTimeInfoBeanList = FastJsonUtil.toList(result, LimitTimeInfoBean.class);

            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }


}
