/*
 * Shows paged search results for a search text and lets the user re-sort them by newest, by price
 * in either direction, or by one of three options in a drop-down popup. init wires up the refresh
 * layout, the list and the sort buttons, then fires the first request with sort "new". Every sort
 * change resets page to 1 and goes through requestGoods, which calls initRequestSearchGoods with
 * refresh true so the adapter's list is replaced; load-more passes refresh false so results are
 * appended. The page, sort and searchText fields are shared by all request paths. An EventBus
 * subscription, registered in init and removed in onDestroy, delivers a new search text and
 * restarts the search from page 1.
 */
package com.lantevan.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantevan.activities.TkGoodsDetailActivity;
import com.lantevan.adapter.TkHomeGoodsAdapter;
import com.lantevan.base.BaseNLazyFragment;
import com.lantevan.base.TaoBaoNewAuthActivity;
import com.lantevan.eventBus.MessageEvent;
import com.lantevan.hjshop.R;
import com.lantevan.modal.TkHomeGoodsItem;
import com.lantevan.ui.base.CommonRecyclerAdapter;
import com.lantevan.ui.base.RecyclerViewHolder;
import com.lantevan.util.JsonUtil;
import com.lantevan.util.RequestUtils;
import com.lantevan.util.SPUtils;
import com.lantevan.view.BlackSmartRefreshLayout;
import com.google.gson.reflect.TypeToken;
import com.zh.networkframe.impl.RequestResultListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchGoodsResultFragment extends BaseNLazyFragment implements BlackSmartRefreshLayout.RefreshLoadMoreListener {

    private RecyclerView rv_search_result;
    private BlackSmartRefreshLayout black_search_result;
    private List<TkHomeGoodsItem> goodsItemList=new ArrayList<>();
    private TkHomeGoodsAdapter tkHomeGoodsAdapter;
    private LinearLayout lin_class_all, lin_class_price, lin_class_new, lin_search_empty_goods;
    private boolean chooseUp = false;//下次点击价格时是否按升序
    /**
     * Index of the popup row currently chosen (0, 1 or 2); initPopView uses it to highlight the
     * matching row, and the newest and price buttons reset it to 0.
     */
    private int chooseFlag = 0;
    private TextView tv_class_price, tv_class_all, tv_class_new;
    private ImageView iv_price_down, iv_price_up, iv_class_all;
    /**
     * Holds the sort popup while it is shown; popWindowDismiss dismisses it and sets it back to
     * null.
     */
    PopupWindow  popupwindow;
    /**
     * page is the next page to ask the server for; it starts at 1 and advances only after a page
     * with items arrives. pageSize is sent unchanged with every request.
     */
    private int page = 1, pageSize = 20;
    /**
     * sort is the server sort key sent with each request: new, price_asc, price_desc,
     * sale_num_desc or commission_rate_desc, depending on the last choice.
     */
    private String sort,searchText;

    /**
     * Left empty; the first request is made from init instead.
     */
    @Override
    protected void lazyLoad() {

    }

    /**
     * Packs the arguments into a Bundle; init reads back only searchText.
     */
    public static SearchGoodsResultFragment getInstance(int type, String name,String searchText) {

        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("title", name);
        args.putString("searchText",searchText);
        SearchGoodsResultFragment fragment = new SearchGoodsResultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void init() {
        EventBus.getDefault().register(this);
        black_search_result = rootView.findViewById(R.id.black_search_result);
        black_search_result.initView(getActivity(), true);
        black_search_result.setOnRefreshLoadMoreListener(this);
        rv_search_result = rootView.findViewById(R.id.rv_search_result);
        tkHomeGoodsAdapter=new TkHomeGoodsAdapter(getActivity());
        // Vertical scrolling of the RecyclerView itself is switched off by this layout manager.
        rv_search_result.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Must be read before the first request below, because that request sends searchText as q.
        searchText=getArguments().getString("searchText");
        rv_search_result.setAdapter(tkHomeGoodsAdapter);
        sort="new";
        // First load runs with page 1 and refresh false, appending to the still-empty adapter.
        initRequestSearchGoods(sort,searchText,false);
        tkHomeGoodsAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnNavItemTouchListener() {
            @Override
            public void OnItemClick(RecyclerViewHolder recyclerViewHolder, int i, List list) {
                // A tap opens the detail screen only when the stored auth flag is set; otherwise
                // the auth screen opens instead and no detail screen starts.
                if(!SPUtils.getInstance().getTaoBaoAuth()){
                    TaoBaoNewAuthActivity.jumpToWebViewActivity(getActivity());
                }else {
                    Intent intent=new Intent(getContext(), TkGoodsDetailActivity.class);
                    // The clicked item's id is passed to the detail screen under the key taoId.
                    TkHomeGoodsItem goodsItem = (TkHomeGoodsItem) list.get(i);
                    intent.putExtra("taoId", goodsItem.getId());
                    startActivity(intent);
                }

            }

            @Override
            public void OnItemLongClick(RecyclerViewHolder recyclerViewHolder, int i, List list) {

            }
        });
        lin_class_all = rootView.findViewById(R.id.lin_class_all);
        tv_class_all = rootView.findViewById(R.id.tv_class_all);
        iv_class_all = rootView.findViewById(R.id.iv_class_all);
        lin_class_price = rootView.findViewById(R.id.lin_class_price);
        tv_class_price = rootView.findViewById(R.id.tv_class_price);
        iv_price_up = rootView.findViewById(R.id.iv_price_up);
        iv_price_down = rootView.findViewById(R.id.iv_price_down);
        lin_class_new = rootView.findViewById(R.id.lin_class_new);
        tv_class_new = rootView.findViewById(R.id.tv_class_new);
        lin_search_empty_goods=rootView.findViewById(R.id.lin_search_empty_goods);
        // The fragment itself is the click listener for all three sort headers.
        lin_class_all.setOnClickListener(this);
        lin_class_price.setOnClickListener(this);
        lin_class_new.setOnClickListener(this);
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_search_goods_result;
    }

    @Override
    public void onWidgetClick(View view) {
        // Each branch recolours the three headers and their arrows so that only the chosen one is
        // highlighted.
        switch (view.getId()) {
            case R.id.lin_class_all:
                tv_class_new.setTextColor(getResources().getColor(R.color.color_black_666666));
                tv_class_all.setTextColor(getResources().getColor(R.color.color_yellow_ebb500));
                tv_class_price.setTextColor(getResources().getColor(R.color.color_black_666666));
                iv_class_all.setImageResource(R.mipmap.ic_yellow_up);
                iv_price_up.setImageResource(R.mipmap.ic_black_up);
                iv_price_down.setImageResource(R.mipmap.ic_black_down);
                // This button only opens the popup; no request is made until a row in the popup is
                // picked.
                initPopupWindow(lin_class_all);
                break;
            case R.id.lin_class_new:
                tv_class_new.setTextColor(getResources().getColor(R.color.color_yellow_ebb500));
                tv_class_all.setTextColor(getResources().getColor(R.color.color_black_666666));
                tv_class_price.setTextColor(getResources().getColor(R.color.color_black_666666));
                iv_class_all.setImageResource(R.mipmap.ic_black_down);
                iv_price_up.setImageResource(R.mipmap.ic_black_up);
                iv_price_down.setImageResource(R.mipmap.ic_black_down);
                popWindowDismiss();
                // Choosing newest resets chooseFlag to 0, so the popup next highlights its first
                // row.
                chooseFlag = 0;
                sort="new";
                requestGoods();
                break;
            case R.id.lin_class_price:
                tv_class_new.setTextColor(getResources().getColor(R.color.color_black_666666));
                tv_class_all.setTextColor(getResources().getColor(R.color.color_black_666666));
                tv_class_price.setTextColor(getResources().getColor(R.color.color_yellow_ebb500));
                iv_class_all.setImageResource(R.mipmap.ic_black_down);

                // chooseUp starts false, so the first tap sorts price_desc and flips it to true.
                // The second tap sorts price_asc, and taps keep alternating after that.
                if (chooseUp) {
                    iv_price_up.setImageResource(R.mipmap.ic_yellow_up);
                    iv_price_down.setImageResource(R.mipmap.ic_black_down);
                    sort="price_asc";
                } else {
                    iv_price_up.setImageResource(R.mipmap.ic_black_up);
                    iv_price_down.setImageResource(R.mipmap.ic_yellow_down);
                    sort="price_desc";
                }
                chooseUp = !chooseUp;
                chooseFlag = 0;
                popWindowDismiss();
                requestGoods();
                break;

        }
    }

    /**
     * 不要忘记登记
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMessage(MessageEvent messageEvent) {
        // Only the recode event_search_textx is acted on; any other code falls through the switch
        // and is ignored.
        String recode = messageEvent.getRecode();
        switch (recode) {
            case "event_search_textx":
                // The result is cast to String and replaces searchText. The current sort is kept,
                // page restarts at 1, and refresh true replaces the shown list.
                searchText  = (String) messageEvent.getResult();
                page = 1;
                goodsItemList.clear();
                initRequestSearchGoods(sort,searchText,true);
                break;
        }
    }


    /**
     * Shared restart used by every sort change: page 1, the adapter is notified, then a replacing
     * request is sent.
     */
    private void requestGoods() {

        page = 1;
        goodsItemList.clear();
        tkHomeGoodsAdapter.notifyDataSetChanged();
        //请求接口
        initRequestSearchGoods(sort, searchText, true);
    }

    /**
     * The parameters shadow the sort and searchText fields; every caller passes those fields. The
     * map sends page, pageSize, sort and q. On success the body is parsed as a JSON list of items.
     */
    private void initRequestSearchGoods(String sort, String searchText, boolean refresh) {
        HashMap<String, Object> headers = new HashMap<>();
        headers.put("page", page);
        headers.put("pageSize", pageSize);
        headers.put("sort", sort);
        headers.put("q", searchText);
        RequestUtils.getInstance().getDataPath("https://api.shop.example/api/v1/android/TK/getTaoKeItemDetailsDTOListByKeywords", headers, 0, true, false, new RequestResultListener() {
            @Override
            public void success(String requestCode, String result) {
                super.success(requestCode, result);
                // The loading view is closed before parsing, so it also closes when the result is
                // empty.
                black_search_result.closeLoadingView();
                List<TkHomeGoodsItem> tkHomeGoodsItems = JsonUtil.gson.fromJson(result, new TypeToken<List<TkHomeGoodsItem>>() {
                }.getType());
                // A null or empty list on page 1 hides the list and shows the empty view. On later
                // pages it returns without changing anything, so page stays where it was.
                if (tkHomeGoodsItems == null || tkHomeGoodsItems.size() == 0) {
                    if(page==1){
                        black_search_result.setVisibility(View.GONE);
                        lin_search_empty_goods.setVisibility(View.VISIBLE);
                    }
                    return;
                }
                lin_search_empty_goods.setVisibility(View.GONE);
                black_search_result.setVisibility(View.VISIBLE);
                // page advances only here. For example, page 1 returns 20 items and page becomes
                // 2, so the next load-more asks for page 2; an empty load-more leaves page
                // unchanged.
                page++;
                // refresh false appends to what the adapter shows; refresh true replaces it, so a
                // re-sort never mixes old and new orders.
                if (!refresh) {
                    tkHomeGoodsAdapter.addListAtEnd(tkHomeGoodsItems);
                } else {
                    tkHomeGoodsAdapter.replaceList(tkHomeGoodsItems);
                }
            }
        });
    }

    //下拉刷新的结果监听
    @Override
    public void onRefresh(BlackSmartRefreshLayout refreshLayout) {
        // Same restart as requestGoods, triggered by pull-to-refresh.
        page = 1;
        goodsItemList.clear();
        initRequestSearchGoods(sort, searchText, true);
    }

    //上拉加载更多接口
    @Override
    public void onLoadMore(BlackSmartRefreshLayout refreshLayout) {
        //请求接口
        initRequestSearchGoods(sort, searchText, false);
    }

    private void initPopupWindow(View view) {
        // Any popup already showing is closed first, so at most one is open through this field.
        popWindowDismiss();
        View view1 = getLayoutInflater().inflate(R.layout.popup_window_search, null, false);

        initPopView(view1);
        popupwindow = new PopupWindow(view1, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        popupwindow.setAnimationStyle(R.style.AnimationPreview);//设置动画
        // A touch on the popup's content closes it; returning false leaves the event unconsumed.
        view1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                popWindowDismiss();
                return false;
            }
        });
        // Anchored below the given header, at full width and wrapped height.
        popupwindow.showAsDropDown(view);
    }

    private void popWindowDismiss() {
        if (popupwindow != null && popupwindow.isShowing()) {
            popupwindow.dismiss();
            // Cleared so the next isShowing check starts from no popup.
            popupwindow = null;
        }
    }

    private void initPopView(View view) {
        RelativeLayout rl_pop_0 = view.findViewById(R.id.rl_pop_0);
        TextView tv_pop_0 = view.findViewById(R.id.tv_pop_0);
        ImageView iv_pop_0 = view.findViewById(R.id.iv_pop_0);

        RelativeLayout rl_pop_1 = view.findViewById(R.id.rl_pop_1);
        TextView tv_pop_1 = view.findViewById(R.id.tv_pop_1);
        ImageView iv_pop_1 = view.findViewById(R.id.iv_pop_1);

        RelativeLayout rl_pop_2 = view.findViewById(R.id.rl_pop_2);
        TextView tv_pop_2 = view.findViewById(R.id.tv_pop_2);
        ImageView iv_pop_2 = view.findViewById(R.id.iv_pop_2);
        // Exactly one row is highlighted, the one matching chooseFlag; any other value leaves the
        // inflated defaults.
        if (chooseFlag == 0) {
            tv_pop_0.setTextColor(getResources().getColor(R.color.color_yellow_ebb500));
            iv_pop_0.setVisibility(View.VISIBLE);
            tv_pop_1.setTextColor(getResources().getColor(R.color.color_black_666666));
            iv_pop_1.setVisibility(View.INVISIBLE);
            tv_pop_2.setTextColor(getResources().getColor(R.color.color_black_666666));
            iv_pop_2.setVisibility(View.INVISIBLE);
        } else if (chooseFlag == 1) {
            tv_pop_0.setTextColor(getResources().getColor(R.color.color_black_666666));
            iv_pop_0.setVisibility(View.INVISIBLE);
            tv_pop_1.setTextColor(getResources().getColor(R.color.color_yellow_ebb500));
            iv_pop_1.setVisibility(View.VISIBLE);
            tv_pop_2.setTextColor(getResources().getColor(R.color.color_black_666666));
            iv_pop_2.setVisibility(View.INVISIBLE);
        } else if (chooseFlag == 2) {
            tv_pop_0.setTextColor(getResources().getColor(R.color.color_black_666666));
            iv_pop_0.setVisibility(View.INVISIBLE);
            tv_pop_1.setTextColor(getResources().getColor(R.color.color_black_666666));
            iv_pop_1.setVisibility(View.INVISIBLE);
            tv_pop_2.setTextColor(getResources().getColor(R.color.color_yellow_ebb500));
            iv_pop_2.setVisibility(View.VISIBLE);
        }
        // The header's arrow turns yellow and points down while the popup is open.
        iv_class_all.setImageResource(R.mipmap.ic_yellow_down);
        rl_pop_0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each row sets chooseFlag, sort and the header label together, closes the popup,
                // then reloads from page 1. Row 0 maps to new, row 1 to sale_num_desc and row 2 to
                // commission_rate_desc.
                chooseFlag = 0;
                sort="new";
                tv_class_all.setText("综合排序");
                popWindowDismiss();
                requestGoods();
            }
        });

        rl_pop_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseFlag = 1;
                tv_class_all.setText("月销量");
                sort="sale_num_desc";
                popWindowDismiss();
                requestGoods();
            }
        });

        rl_pop_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseFlag = 2;
                tv_class_all.setText("佣金比例");
                sort="commission_rate_desc";
                popWindowDismiss();
                requestGoods();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Checked so unregister runs only for a subscriber that is registered, matching the
        // register call in init.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
