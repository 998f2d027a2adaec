/*
 * Shows a paged list of JD goods for one goods type, passed as a fragment argument, inside a
 * refresh layout. The first lazy load and each load more request the current page and append it,
 * while a refresh resets to page 1 and replaces the list. page advances only after a non-empty
 * response, and an empty first page swaps the list for an empty-state view. Item clicks open goods
 * detail for logged-in users and the login route for everyone else.
 */
package com.lantevan.home.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.lantevan.adapter.TkHomeGoodsAdapter;
import com.lantevan.base.BaseNLazyFragment;
import com.lantevan.base.util.FastJsonUtil;
import com.lantevan.hjshop.R;
import com.lantevan.home.activity.JinDongDetailActivity;
import com.lantevan.manager.HJAppManager;
import com.lantevan.manager.HJRouteManager;
import com.lantevan.modal.TkHomeGoodsItem;
import com.lantevan.ui.base.CommonRecyclerAdapter;
import com.lantevan.ui.base.RecyclerViewHolder;
import com.lantevan.util.RequestUtils;
import com.lantevan.view.BlackSmartRefreshLayout;
import com.zh.networkframe.impl.RequestResultListener;

import java.util.HashMap;
import java.util.List;

public class JDFragment extends BaseNLazyFragment implements BlackSmartRefreshLayout.RefreshLoadMoreListener{
    private TkHomeGoodsAdapter tkHomeGoodsAdapter;
    private BlackSmartRefreshLayout black_smart_jd;
    /**
     * Goods type sent as goodsNewType; read from the arguments in init.
     */
    private int type=0;
    /**
     * Next page to request; starts at 1 and is reset to 1 on refresh.
     */
    private int page=1;
    private int pageSize=20;
    private RecyclerView rv_jd_goods;
    private LinearLayout lin_search_empty_goods;
    /**
     * Stores type and title in the fragment arguments so they outlive re-creation; only type is
     * read in the shown code.
     */
    public static JDFragment getInstance(int type,String title){
        Bundle args=new Bundle();
        args.putInt("type",type);
        args.putString("title",title);
        JDFragment jdFragment=new JDFragment();
        jdFragment.setArguments(args);
        return jdFragment;
    }

    @Override
    protected void init() {
        // Expects getInstance to have set the arguments; type is read here, before any request is
        // made.
        type=getArguments().getInt("type");
        lin_search_empty_goods=rootView.findViewById(R.id.lin_search_empty_goods);
        black_smart_jd=rootView.findViewById(R.id.black_smart_jd);
        black_smart_jd.initView(getActivity(),true);//设置自动加载更多
        black_smart_jd.setOnRefreshLoadMoreListener(this);
        rv_jd_goods=rootView.findViewById(R.id.rv_jd_goods);
        tkHomeGoodsAdapter=new TkHomeGoodsAdapter(getActivity(),1);//设置为京东模式
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getActivity(),RecyclerView.VERTICAL,false){
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        rv_jd_goods.setLayoutManager(linearLayoutManager);
        rv_jd_goods.setAdapter(tkHomeGoodsAdapter);
        tkHomeGoodsAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnNavItemTouchListener<TkHomeGoodsItem>() {
            @Override
            public void OnItemClick(RecyclerViewHolder recyclerViewHolder, int i, List<TkHomeGoodsItem> list) {
                // Logged-out users are sent to the login route instead of the detail page.
                if (!HJAppManager.getInstance().isAppLogin){
                    HJRouteManager.getInstance().presentAppRoute(getActivity(), "weex?js=login?");
                }else {
                    JinDongDetailActivity.jumpToTkGoodsDetailActivity(getActivity(),1,list.get(i).getId());
                }
            }

            @Override
            public void OnItemLongClick(RecyclerViewHolder recyclerViewHolder, int i, List<TkHomeGoodsItem> list) {

            }
        });

    }
    private void  jdGoods(boolean isRefresh){
        HashMap<String ,Object> jdGoodsMap=new HashMap<>();
        jdGoodsMap.put("page",page);
        jdGoodsMap.put("pageSize",pageSize);
        jdGoodsMap.put("goodsNewType",type);
        String url="https://api-prod.shop-app.example/api/v1/android/JD/getTodayTopGoodsList";
        RequestUtils.getInstance().getDataPath(url, jdGoodsMap, 0, false, false, new RequestResultListener() {
            @Override
            public void success(String url, String response) {
                super.success(url, response);
                // The loading view is closed on every successful response, whether or not it has
                // items.
                black_smart_jd.closeLoadingView();
                List<TkHomeGoodsItem> goodsItems=FastJsonUtil.toList(response,TkHomeGoodsItem.class);
                // On a null or empty list, page 1 shows the empty view in place of the list; later
                // pages change nothing, so load more just stops adding.
                if (goodsItems==null||goodsItems.size()==0){
                    if (page==1){
                        lin_search_empty_goods.setVisibility(View.VISIBLE);
                        black_smart_jd.setVisibility(View.GONE);
                    }
                    return;
                }
                lin_search_empty_goods.setVisibility(View.GONE);
                black_smart_jd.setVisibility(View.VISIBLE);
                // page moves ahead only after items arrive, so an empty page is asked for again at
                // the same number on the next load more.
                page ++;
                if (isRefresh){
                    tkHomeGoodsAdapter.replaceList(goodsItems);
                }else {
                    tkHomeGoodsAdapter.addListAtEnd(goodsItems);
                }

            }
        });
    }
    @Override
    protected void lazyLoad() {
        // The first load appends to the empty adapter instead of replacing its list.
        jdGoods(false);
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_jd_goods_list;
    }

    @Override
    public void onWidgetClick(View view) {
    }

    @Override
    public void onRefresh(BlackSmartRefreshLayout blackSmartRefreshLayout) {
        // Resetting page before the request makes the refresh fetch the first page, whose items
        // replace the list.
        page=1;
        jdGoods(true);
    }

    @Override
    public void onLoadMore(BlackSmartRefreshLayout blackSmartRefreshLayout) {
        jdGoods(false);
    }
}
