/*
 * Shows a paged vertical list of goods fetched from the server inside a pull-to-refresh layout,
 * and switches to an empty-state layout when the first page comes back empty. init wires the
 * header, the refresh layout and the RecyclerView adapter from rootView. onResume and onRefresh
 * reset page to 1 and ask for a replacement list, while onLoadMore asks for the next page and
 * appends it. The page field is shared by these paths and only moves forward after a non-empty
 * response, so an empty load-more result leaves it unchanged.
 */
package com.lantevan.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantevan.base.BaseNLazyFragment;
import com.lantevan.base.util.FastJsonUtil;
import com.lantevan.hjshop.R;
import com.lantevan.home.adapter.BlackStreetAdapter;
import com.lantevan.home.bean.BlackJieBean;
import com.lantevan.util.RequestUtils;
import com.lantevan.view.BlackSmartRefreshLayout;
import com.zh.networkframe.impl.RequestResultListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RightFragment extends BaseNLazyFragment implements BlackSmartRefreshLayout.RefreshLoadMoreListener {

    private ImageView iv_black_gold_back;
    private TextView tv_black_gold_title;
    private BlackSmartRefreshLayout smart_refresh_black_jie;
    private RecyclerView rv_black_jie;
    private RelativeLayout rl_head;

    private BlackStreetAdapter blackStreetAdapter;
    private LinearLayout lin_search_empty_goods;
    /**
     * Next page number to request, starting at 1; reset by onResume and onRefresh, and advanced
     * only in the success callback.
     */
    private int page = 1;
    /**
     * Fixed number of items asked for in each request, sent as "pageSize".
     */
    private int pageSize = 20;

    /**
     * Left empty because loading is driven from onResume and the refresh listener instead of this
     * hook.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onWidgetClick(View view) {

    }

    @Override
    protected int setContentView() {
        return R.layout.activity_black_jie;
    }

    /**
     * The success callback uses the views assigned here, so init has to have run before any
     * response arrives.
     */
    @Override
    protected void init() {
        rl_head = rootView.findViewById(R.id.rl_head);
        rl_head.setBackgroundColor(getResources().getColor(R.color.white));
        // 2.头部操作栏
        iv_black_gold_back = rootView.findViewById(R.id.iv_black_gold_back);
        tv_black_gold_title = rootView.findViewById(R.id.tv_black_gold_title);
        iv_black_gold_back.setVisibility(View.GONE);
        tv_black_gold_title.setText("会员特权");
        tv_black_gold_title.setTextColor(getResources().getColor(R.color.black));
        // 3.smartRefreshLayout
        smart_refresh_black_jie = rootView.findViewById(R.id.smart_refresh_black_jie);
        smart_refresh_black_jie.initView(getActivity(), true);
        smart_refresh_black_jie.setOnRefreshLoadMoreListener(this);
        // 4.recyclerView纵向列表
        rv_black_jie = rootView.findViewById(R.id.rv_black_jie);
        // canScrollVertically is overridden to always return true, so vertical scrolling stays
        // enabled whatever the base manager would report.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        // 4.1初始化adapter
        blackStreetAdapter = new BlackStreetAdapter(getActivity());
        rv_black_jie.setLayoutManager(linearLayoutManager);
        rv_black_jie.setAdapter(blackStreetAdapter);
        // 5.搜索空布局
        lin_search_empty_goods = rootView.findViewById(R.id.lin_search_empty_goods);
    }

    /**
     * Each return to this fragment restarts from page 1 and replaces the list, so items added by
     * earlier load-mores are dropped.
     */
    @Override
    public void onResume() {
        super.onResume();
        page = 1;
        initRequestData(true);
    }

    // 请求获取数据
    private void initRequestData(final boolean isRefresh) {
        Map<String, Object> params = new HashMap<>();
        // Snapshot of page at request time; the callback sets page to requestPage + 1, so a
        // request for page 2 leaves page at 3 once items arrive.
        final int requestPage = page;
        params.put("page", requestPage);
        params.put("pageSize", pageSize);
        RequestUtils.getInstance().getDataPath("https://api.shop.example/api/v1/android/fulu/goods/list", params, 0, false, false, new RequestResultListener() {
            @Override
            public void success(String uniqueTag, String result) {
                super.success(uniqueTag, result);
                // The loading indicator is closed before the result is parsed, so it stops for
                // empty and non-empty results alike.
                smart_refresh_black_jie.closeLoadingView();
                List<BlackJieBean> tempData = FastJsonUtil.toList(result, BlackJieBean.class);
                // The empty-state layout is shown only while page is still 1, meaning a first load
                // or refresh with no data; an empty later page keeps the current list and does not
                // advance page.
                if (tempData == null || tempData.size() == 0) {
                    if (page == 1) {
                        lin_search_empty_goods.setVisibility(View.VISIBLE);
                        smart_refresh_black_jie.setVisibility(View.GONE);
                    }
                } else {
                    // The list is made visible again here because an earlier empty first page may
                    // have hidden it.
                    lin_search_empty_goods.setVisibility(View.GONE);
                    smart_refresh_black_jie.setVisibility(View.VISIBLE);
                    page = requestPage + 1;
                    // isRefresh decides between replacing the adapter data (onResume, onRefresh)
                    // and appending to it (onLoadMore).
                    if (isRefresh)
                        blackStreetAdapter.replaceList(tempData);
                    else
                        blackStreetAdapter.addListAtEnd(tempData);
                }
            }
        });
    }

    /**
     * page is reset before the request so that the first page is fetched and replaces the adapter
     * contents.
     */
    @Override
    public void onRefresh(BlackSmartRefreshLayout refreshLayout) {
        page = 1;
        initRequestData(true);
    }

    /**
     * Uses page as it stands, which the last non-empty response already advanced to the following
     * page.
     */
    @Override
    public void onLoadMore(BlackSmartRefreshLayout refreshLayout) {
        initRequestData(false);
    }

}
