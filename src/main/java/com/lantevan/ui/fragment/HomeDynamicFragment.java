/*
 * Shows one home tab: a four-column grid of menu entries and a paged list of goods for the
 * selected entry. The tab arrives as a Serializable argument under "tabBean", and the first menu
 * entry's text is the starting query. loadGoods builds the request from the query, the tab's
 * category and the page counter. The isRefresh flag decides whether the response replaces the list
 * or is appended to it. A host drives paging through refresh and loadMore, and the Callback it
 * passes is told when each request ends, on success or on error.
 */
package com.lantevan.ui.fragment;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;

import com.lantevan.activities.TkGoodsDetailActivity;
import com.lantevan.adapter.TkHomeGoodsAdapter;
import com.lantevan.adapter.TkTabMenuAdapter;
import com.lantevan.base.TaoBaoNewAuthActivity;
import com.lantevan.hjshop.R;
import com.lantevan.hjshop.databinding.FragmentHomeDynamicBinding;
import com.lantevan.modal.TkHomeGoodsItem;
import com.lantevan.modal.TkHomeTab;
import com.lantevan.ui.base.BaseLazyFragment;
import com.lantevan.ui.base.CommonRecyclerAdapter;
import com.lantevan.ui.base.RecyclerViewHolder;
import com.lantevan.util.JsonUtil;
import com.lantevan.util.RequestUtils;
import com.lantevan.util.SPUtils;
import com.google.gson.reflect.TypeToken;
import com.zh.networkframe.impl.RequestResultListener;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

public class HomeDynamicFragment extends BaseLazyFragment implements IRefreshFragment {

    private FragmentHomeDynamicBinding binds;
    private TkHomeTab tabBean;
    private String q;
    /**
     * Number of the last page requested: reset to 1 on refresh, raised by one on load-more, and
     * lowered back if that load fails.
     */
    private int page = 1;
    private boolean isRefresh = true;
    private TkHomeGoodsAdapter goodsAdapter;
    /**
     * The most recent callback passed to refresh or loadMore; menu clicks reuse whichever callback
     * is stored.
     */
    private Callback refreshCallback;

    @Override
    protected int setContentView() {
        return R.layout.fragment_home_dynamic;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must hold the tab, and its menu needs at least one entry because item 0
        // seeds the query.
        tabBean = (TkHomeTab) getArguments().getSerializable("tabBean");
        q = tabBean.getMenu().get(0).getText();
    }

    @Override
    protected void initView(ViewDataBinding binding) {
        binds = (FragmentHomeDynamicBinding) binding;

        // Vertical scrolling is turned off on both lists, so neither scrolls on its own.
        binds.rvMenu.setLayoutManager(new GridLayoutManager(getContext(), 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        TkTabMenuAdapter menuAdapter = new TkTabMenuAdapter(getContext());
        menuAdapter.getList().addAll(tabBean.getMenu());
        binds.rvMenu.setAdapter(menuAdapter);

        menuAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnNavItemTouchListener() {
            @Override
            public void OnItemClick(RecyclerViewHolder holder, int position, List datas) {
                // Choosing an entry switches the query and reloads from page 1, which replaces the
                // goods shown.
                q = tabBean.getMenu().get(position).getText();
                isRefresh = true;
                loadGoods();
            }

            @Override
            public void OnItemLongClick(RecyclerViewHolder holder, int position, List datas) {

            }
        });

        binds.rvGoods.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        goodsAdapter = new TkHomeGoodsAdapter(getContext());
        binds.rvGoods.setAdapter(goodsAdapter);
        goodsAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnNavItemTouchListener() {
            @Override
            public void OnItemClick(RecyclerViewHolder holder, int position, List datas) {
                // Without the stored authorization flag, the user is sent to the authorization
                // page and no detail page opens.
                if (!SPUtils.getInstance().getTaoBaoAuth()) {
                    //去淘宝授权
                    TaoBaoNewAuthActivity.jumpToWebViewActivity(getActivity());
                    return;
                }
                Intent intent = new Intent(getContext(), TkGoodsDetailActivity.class);
                intent.putExtra("taoId", ((TkHomeGoodsItem) datas.get(position)).getId());
                startActivity(intent);
            }

            @Override
            public void OnItemLongClick(RecyclerViewHolder holder, int position, List datas) {

            }
        });

        loadGoods();
    }

    private void loadGoods() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("goodsSortEnum", 1);
        params.put("q", q);
        params.put("cidEnum", tabBean.getCid());
        // For example, after pages 1 to 3, load-more asks for page 4, while refresh always asks
        // for page 1; each page holds 10 items.
        page = isRefresh ? 1 : page + 1;
        params.put("page", page);
        params.put("page_size", 10);
        RequestUtils.getInstance().getDataPath("https://api-prod.mall.example/api/v1/android/TK/getClassificationDetail", params, 0, false, true, new RequestResultListener() {
            @Override
            public void success(String requestCode, String result) {
                super.success(requestCode, result);
                // The result string is parsed as a JSON array of goods items through a TypeToken,
                // because generic list types are erased at runtime.
                Type type = new TypeToken<List<TkHomeGoodsItem>>() {
                }.getType();
                List<TkHomeGoodsItem> goodsList = JsonUtil.gson.fromJson(result, type);
                if (isRefresh) {
                    goodsAdapter.getList().clear();
                    goodsAdapter.getList().addAll(goodsList);
                    if (refreshCallback != null) {
                        refreshCallback.onRefreshDone();
                    }
                } else {
                    goodsAdapter.getList().addAll(goodsList);
                    if (refreshCallback != null) {
                        refreshCallback.onLoadMoreDone();
                    }
                }
                goodsAdapter.notifyDataSetChanged();
            }

            @Override
            public void errorData(String requestCode, String resultCode, String result) {
                super.errorData(requestCode, resultCode, result);
                if (isRefresh) {
                    if (refreshCallback != null) {
                        refreshCallback.onRefreshDone();
                    }
                } else {
                    // Rolls back a failed load-more, for example from 4 to 3, so the next
                    // load-more asks for page 4 again.
                    page--;
                    if (refreshCallback != null) {
                        refreshCallback.onLoadMoreDone();
                    }
                }
            }
        });
    }

    @Override
    public void refresh(Callback callback) {
        // Both entry points only set the mode and the callback before loading, so each new call
        // replaces the stored callback.
        isRefresh = true;
        refreshCallback = callback;
        loadGoods();
    }

    @Override
    public void loadMore(Callback callback) {
        isRefresh = false;
        refreshCallback = callback;
        loadGoods();
    }
}
