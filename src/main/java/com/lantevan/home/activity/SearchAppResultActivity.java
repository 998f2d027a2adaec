/*
 * Shows search results for a keyword in a two-column grid, with pull-to-refresh and load-more
 * paging. The keyword comes from the launch intent and can be replaced from the search box. Each
 * request to the search endpoint sends the keyword, the page number, a page size of 20, the sort
 * field and the sort direction. The all tab, the price tab, the search button and refresh reset to
 * page 1 and replace the list; load-more appends, and the page counter moves on only when a
 * response has items. An empty first page hides the list and shows the empty view, and tapping an
 * item opens GoodsDetailActivity with that item's id.
 */
package com.lantevan.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantevan.activities.GoodsDetailActivity;
import com.lantevan.adapter.GuessLikeAdapter;
import com.lantevan.base.BaseNActivity;
import com.lantevan.base.util.MyGridLayoutManager;
import com.lantevan.hjshop.R;
import com.lantevan.modal.RecordsBean;
import com.lantevan.ui.base.CommonRecyclerAdapter;
import com.lantevan.ui.base.RecyclerViewHolder;
import com.lantevan.util.ClickUtil;
import com.lantevan.util.JsonUtil;
import com.lantevan.util.RequestUtils;
import com.lantevan.view.BlackSmartRefreshLayout;
import com.google.gson.reflect.TypeToken;
import com.zh.networkframe.impl.RequestResultListener;

import java.util.HashMap;
import java.util.List;

public class SearchAppResultActivity extends BaseNActivity implements BlackSmartRefreshLayout.RefreshLoadMoreListener {

    private LinearLayout lin_class_price;
    private ImageView iv_price_up;
    private ImageView iv_price_down;
    /**
     * Starts at 0; only the price tab changes it, and its last value is still sent while the all
     * tab is active.
     */
    private int sortDirection; // 0 正序  1 倒序
    private int sort = 0; //  0 综合   1 价格
    /**
     * Toggle for the price tab: the first tap (false) sends direction 1, the next tap sends 0, and
     * so on.
     */
    private boolean chooseUp = false;
    private TextView tv_class_price;
    private TextView tv_class_all;
    private String searchText;
    private ImageView iv_goods_pre_back;
    private EditText et_search_goods_pre;
    private TextView tv_search_pre_goods;


    /**
     * Makes the search button clickable only while the box holds text, by attaching or removing
     * this activity as its click listener on each edit.
     */
    private TextWatcher editTextWatch = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if(s.length()>0) {
                tv_search_pre_goods.setOnClickListener(SearchAppResultActivity.this);
            } else {
                tv_search_pre_goods.setOnClickListener(null);

            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };


    /**
     * Stores the keyword under the extra key searchText, which onCreate reads.
     */
    public static void jumpToSearchAppResultActivity(Activity activity, String searchText) {
        Intent searchAppResultIntent = new Intent(activity, SearchAppResultActivity.class);
        searchAppResultIntent.putExtra("searchText",searchText);
        activity.startActivity(searchAppResultIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_app_result);
        setWindowStyle(5);
        sort = 0;
        searchText = getIntent().getStringExtra("searchText");
        initView();
    }

    private LinearLayout lin_search_empty_goods;
    private GuessLikeAdapter guessLikeAdapter;

    private void initView() {
        tv_class_all = (TextView) findViewById(R.id.tv_class_all);
        lin_class_price = (LinearLayout) findViewById(R.id.lin_class_price);
        tv_class_price = (TextView) findViewById(R.id.tv_class_price);
        iv_price_up = (ImageView) findViewById(R.id.iv_price_up);
        iv_price_down = (ImageView) findViewById(R.id.iv_price_down);
        tv_class_all.setOnClickListener(this);
        lin_class_price.setOnClickListener(this);


        iv_goods_pre_back = (ImageView) findViewById(R.id.iv_goods_pre_back);
        et_search_goods_pre = (EditText) findViewById(R.id.et_search_goods_pre);
        tv_search_pre_goods = (TextView) findViewById(R.id.tv_search_pre_goods);
        iv_goods_pre_back.setOnClickListener(this);
        // The watcher is added only when a non-empty keyword was passed in, and nothing else gives
        // the search button a listener, so the button responds only after such an edit.
        if(!TextUtils.isEmpty(searchText)) {
            et_search_goods_pre.setText(searchText);
            et_search_goods_pre.setSelection(searchText.length());
            et_search_goods_pre.addTextChangedListener(editTextWatch);
        }
        black_search_result = (BlackSmartRefreshLayout) findViewById(R.id.black_search_result);
        black_search_result.initView(this,true);
        black_search_result.setOnRefreshLoadMoreListener(this);

        rv_search_result = (RecyclerView) findViewById(R.id.rv_search_result);
        MyGridLayoutManager myGridLayoutManager = new MyGridLayoutManager(this, 2);
        myGridLayoutManager.setScrollEnabled(true); //允许滑动
        rv_search_result.setLayoutManager(myGridLayoutManager);
        guessLikeAdapter = new GuessLikeAdapter(this,1);
        rv_search_result.setAdapter(guessLikeAdapter);
        guessLikeAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnNavItemTouchListener() {
            @Override
            public void OnItemClick(RecyclerViewHolder viewHolder, int position, List myDataList) {
                // The cast works because initRequestAppGoods fills the adapter with RecordsBean
                // lists.
                RecordsBean recordsBean = (RecordsBean) myDataList.get(position);
                if(!ClickUtil.isFastClick()) {
                    Intent intent = new Intent();
                    intent.putExtra("goodsId",recordsBean.getId());
                    intent.setClass(SearchAppResultActivity.this, GoodsDetailActivity.class);
                    startActivity(intent);
                }
            }

            @Override
            public void OnItemLongClick(RecyclerViewHolder viewHolder, int position, List myDataList) {

            }
        });


        lin_search_empty_goods = (LinearLayout) findViewById(R.id.lin_search_empty_goods);


        // First request: page 1, overall order, replacing the list.
        initRequestAppGoods(sort,sortDirection,true);
    }


    @Override
    public void onWidgetClick(View view) {
        switch (view.getId()) {
            case R.id.iv_goods_pre_back:
                finish();
                break;
            case R.id.tv_class_all:
                tv_class_all.setTextColor(getResources().getColor(R.color.color_yellow_ebb500));
                tv_class_price.setTextColor(getResources().getColor(R.color.color_black_666666));
                iv_price_up.setImageResource(R.mipmap.ic_black_up);
                // Both arrows go back to their inactive icons; sortDirection keeps its last value
                // and is still sent.
                iv_price_down.setImageResource(R.mipmap.ic_black_down);
                sort = 0;
                page = 1;
                initRequestAppGoods(sort,sortDirection,true);
                break;
            case R.id.lin_class_price:
                tv_class_all.setTextColor(getResources().getColor(R.color.color_black_666666));
                tv_class_price.setTextColor(getResources().getColor(R.color.color_yellow_ebb500));
                sort = 1;
                if(chooseUp) {
                    iv_price_up.setImageResource(R.mipmap.ic_yellow_up);
                    iv_price_down.setImageResource(R.mipmap.ic_black_down);
                    sortDirection = 0;
                }else {
                    iv_price_up.setImageResource(R.mipmap.ic_black_up);
                    iv_price_down.setImageResource(R.mipmap.ic_yellow_down);
                    sortDirection = 1;
                }
                 // Flipped after use, so the next tap on the price tab asks for the other
                 // direction.
                 chooseUp = !chooseUp ;
                page = 1;
                initRequestAppGoods(sort,sortDirection,true);
                break;
            case R.id.tv_search_pre_goods:
                // The keyword is read from the box when the button is tapped; an empty box returns
                // with no request and keeps the previous keyword.
                String searchText = et_search_goods_pre.getText().toString();
                if(TextUtils.isEmpty(searchText)) {
                    return;
                }
                this.searchText = searchText;
                page = 1;
                initRequestAppGoods(sort,sortDirection,true);
                break;
        }
    }

    private BlackSmartRefreshLayout black_search_result;
    private RecyclerView rv_search_result;
    /**
     * Next page to request. It is reset to 1 by refresh, a tab tap or a new search, and goes up by
     * one after each non-empty response, so after pages 1 and 2 have loaded it is 3.
     */
    private int page = 1;
    /**
     * Sent as batchsize on every request.
     */
    private int pageSize =20 ;
    @Override
    public void onRefresh(BlackSmartRefreshLayout refreshLayout) {
        page = 1;
        initRequestAppGoods(sort,sortDirection,true);

    }

    @Override
    public void onLoadMore(BlackSmartRefreshLayout refreshLayout) {
        // Leaves page as it is: the request uses the value set by the last non-empty response and
        // appends the results.
        initRequestAppGoods(sort,sortDirection,false);
    }

    /**
     * Builds the query from the current keyword and page plus the given sort values; needRefresh
     * true replaces the adapter list, and false appends to it.
     */
    private void initRequestAppGoods(int sort, int sortDirection, boolean needRefresh) {

        HashMap<String, Object> params = new HashMap<>();
        params.put("keyword",searchText);
        params.put("pageNumber",page);
        params.put("batchsize",pageSize);
        params.put("sortBy",sort);
        params.put("sortDirection",sortDirection);

        RequestUtils.getInstance().getDataPath("https://api.shop.example/api/v1/android/Search", params, 1, false,false, new RequestResultListener() {
            @Override
            public void success(String type, String s) {
                super.success(type, s);
                // The loading view is closed before parsing, so it also closes when the response
                // is empty.
                black_search_result.closeLoadingView();
                List<RecordsBean> recordsBeen = JsonUtil.gson.fromJson(s, new TypeToken<List<RecordsBean>>() {
                }.getType());
                // A null or empty result on page 1 switches to the empty view; on later pages it
                // just returns, leaving the loaded items and page unchanged.
                if(recordsBeen ==null || recordsBeen.size()==0 ){
                    if(page ==1){
                        black_search_result.setVisibility(View.GONE);
                        lin_search_empty_goods.setVisibility(View.VISIBLE);
                    }
                    return;
                }
                lin_search_empty_goods.setVisibility(View.GONE);
                black_search_result.setVisibility(View.VISIBLE);
                // page moves on before the list update, so a refresh that loads page 1 leaves page
                // at 2 for the next load-more.
                page ++;
                if(!needRefresh) {
                    guessLikeAdapter.addListAtEnd(recordsBeen);
                }else {
                    guessLikeAdapter.replaceList(recordsBeen);
                }
            }
        });
    }
}
