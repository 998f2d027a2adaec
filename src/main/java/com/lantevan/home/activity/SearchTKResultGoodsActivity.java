/*
 * Shows a paged list of goods for a search query on one of three channels (0, 1 or 2), chosen by
 * an intent extra. onCreate reads the query and channel, and initView builds the screen and fires
 * the first request. After that, the sort tabs, the sort popup, the search box, pull-to-refresh
 * and load-more all go through initRequestSearchGoods. They share the mutable fields sort, page
 * and listId, and each response either replaces or extends the adapter's list. Tapping an item
 * opens a detail screen for its channel, but only after that channel's login, auth or invite
 * checks pass.
 */
package com.lantevan.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantevan.activities.TkGoodsDetailActivity;
import com.lantevan.activities.webviewActivity;
import com.lantevan.adapter.TkHomeGoodsAdapter;
import com.lantevan.base.BaseNActivity;
import com.lantevan.base.TaoBaoNewAuthActivity;
import com.lantevan.dialog.InventDialog;
import com.lantevan.hjshop.R;
import com.lantevan.manager.HJAppManager;
import com.lantevan.manager.HJRouteManager;
import com.lantevan.modal.TkHomeGoodsItem;
import com.lantevan.ui.base.CommonRecyclerAdapter;
import com.lantevan.ui.base.RecyclerViewHolder;
import com.lantevan.util.JsonUtil;
import com.lantevan.util.LogUtil;
import com.lantevan.util.RequestUtils;
import com.lantevan.util.SPUtils;
import com.lantevan.util.share.PlatformUtil;
import com.lantevan.view.BlackSmartRefreshLayout;
import com.google.gson.reflect.TypeToken;
import com.zh.networkframe.impl.RequestResultListener;

import java.util.HashMap;
import java.util.List;

//淘宝 京东  搜索结果页面
public class SearchTKResultGoodsActivity extends BaseNActivity implements BlackSmartRefreshLayout.RefreshLoadMoreListener {
    /**
     * Row holding the sort tabs; initView hides it for channel 2, whose requests carry no sort
     * value.
     */
    private LinearLayout lin_class_item;
    private ImageView iv_goods_pre_back;
    private EditText et_search_goods_pre;
    private TextView tv_search_pre_goods;
    private LinearLayout lin_class_all;
    private TextView tv_class_all;
    private ImageView iv_class_all;
    private LinearLayout lin_class_price;
    private TextView tv_class_price;
    private ImageView iv_price_up;
    private ImageView iv_price_down;
    private LinearLayout lin_class_new;
    private TextView tv_class_new;
    /**
     * Direction the next price-tab tap applies: false gives price_desc, true gives price_asc. It
     * flips after every tap, so the first tap sorts descending and the second ascending.
     */
    private boolean chooseUp = false;

    private BlackSmartRefreshLayout black_search_result;
    private RecyclerView rv_search_result;
    private TkHomeGoodsAdapter tkHomeGoodsAdapter;
    private int chooseChannel;//当前频道0淘宝 1京东 2拼多多
    /**
     * Shown in place of the refresh layout when page 1 comes back empty, and hidden again as soon
     * as any page brings items.
     */
    private LinearLayout lin_search_empty_goods;

    /**
     * Sent as q on every list request; set from the intent and replaced only when a non-empty
     * query is submitted.
     */
    private String searchText;
    /**
     * Starts this screen with the query and channel as extras under the keys onCreate reads back;
     * a missing channel extra falls back to 0.
     */
    public static void jumpToSearchGoodsListActivity(Activity activity, String text, int chooseChannel) {
        Intent intent = new Intent(activity, SearchTKResultGoodsActivity.class);
        intent.putExtra("searchText", text);
        intent.putExtra("chooseChannel", chooseChannel);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result_goods);
        setWindowStyle(5);
        chooseChannel = getIntent().getIntExtra("chooseChannel", 0);
        searchText = getIntent().getStringExtra("searchText");
        // initView both builds the views and sends the first request, so the extras must be read
        // into the fields before this call.
        initView();
    }

    @Override
    protected void onDestroy() {
        // The popup is closed before teardown so it is not left showing over a finished activity.
        popWindowDismiss();
        super.onDestroy();
    }

    private void initView() {
        lin_class_item = (LinearLayout) findViewById(R.id.lin_class_item);
        // Channel 2 gets no sort row, because its request branch ignores sort.
        if (chooseChannel == 2) {
            lin_class_item.setVisibility(View.GONE);
        } else {
            lin_class_item.setVisibility(View.VISIBLE);
        }

        iv_goods_pre_back = (ImageView) findViewById(R.id.iv_goods_pre_back);
        et_search_goods_pre = (EditText) findViewById(R.id.et_search_goods_pre);
        tv_search_pre_goods = (TextView) findViewById(R.id.tv_search_pre_goods);

        // Only the back arrow is registered here; the search button gets its listener from the
        // text watcher.
        iv_goods_pre_back.setOnClickListener(this);

        //搜索框展示
        et_search_goods_pre.addTextChangedListener(editTextWatch);
        if (!TextUtils.isEmpty(searchText)){
            // Setting the text fires the watcher, so a non-empty initial query makes the search
            // button clickable right away.
            et_search_goods_pre.setText(searchText);
            // Puts the cursor after the last character of the prefilled query.
            et_search_goods_pre.setSelection(searchText.length());
        }

        //搜索框键盘按钮监听事件
        et_search_goods_pre.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String text = et_search_goods_pre.getText().toString();
                    // Returning false for an empty box leaves the action unconsumed; any other
                    // action id falls through and returns true.
                    if (TextUtils.isEmpty(text))return false;
                    // Resetting to page 1 lets the success handler count up from 2 again, while
                    // replace=true swaps out the old results instead of appending to them.
                    page = 1;
                    searchText = text;
                    initRequestSearchGoods(sort, searchText, true);
                }
                return true;
            }
        });

        black_search_result = (BlackSmartRefreshLayout) findViewById(R.id.black_search_result);
        black_search_result.initView(this, true);
        black_search_result.setOnRefreshLoadMoreListener(this);

        rv_search_result = (RecyclerView) findViewById(R.id.rv_search_result);
        tkHomeGoodsAdapter = new TkHomeGoodsAdapter(this, chooseChannel);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        rv_search_result.setLayoutManager(linearLayoutManager);
        rv_search_result.setAdapter(tkHomeGoodsAdapter);
        // Default sort per channel: "new" for channel 0 and empty for the rest. The general-sort
        // tab and the first popup row restore this same value.
        sort = chooseChannel == 0 ?  "new" : "";//淘宝：综合排序    京东：空
        // First load uses replace=false, which appends page 1 onto the still-empty adapter.
        initRequestSearchGoods(sort, searchText, false);

        //item点击事件
        tkHomeGoodsAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnNavItemTouchListener() {
            @Override
            public void OnItemClick(RecyclerViewHolder viewHolder, int position, List dataList) {
                // The sort popup is closed before any navigation away from the list.
                popWindowDismiss();
                LogUtil.e("chooseChannel==" + chooseChannel);
                // Only the channel 2 branch reads this local; the other branches cast the item
                // again.
                TkHomeGoodsItem tkHomeGoodsItem = (TkHomeGoodsItem) dataList.get(position);
                // Each channel has its own gate. Channel 1 needs app login, channel 0 needs the
                // stored auth flag, and channel 2 needs both login and the invite flag.
                if (chooseChannel == 1) {
                    //京东
                    if (!HJAppManager.getInstance().isAppLogin) {
                        // Without login the user is sent to the login route and nothing else
                        // happens; the item must be tapped again after logging in.
                        HJRouteManager.getInstance().presentAppRoute(SearchTKResultGoodsActivity.this, "weex?js=login?");
                        return;
                    } else {
                        JinDongDetailActivity.jumpToTkGoodsDetailActivity(SearchTKResultGoodsActivity.this, chooseChannel, ((TkHomeGoodsItem) dataList.get(position)).getId());
                    }
                } else if (chooseChannel == 0) {
                    //淘宝
                    if (!SPUtils.getInstance().getTaoBaoAuth()) {
                        // Without the stored auth flag the auth screen opens instead of the detail
                        // page.
                        TaoBaoNewAuthActivity.jumpToWebViewActivity(SearchTKResultGoodsActivity.this);
                        return;
                    } else {
                        TkGoodsDetailActivity.jumpToTkGoodsDetailActivity(SearchTKResultGoodsActivity.this, ((TkHomeGoodsItem) dataList.get(position)).getId());
                    }
                } else if (chooseChannel == 2) {
                    //拼多多
                    if (!HJAppManager.getInstance().isAppLogin) {
                        HJRouteManager.getInstance().presentAppRoute(SearchTKResultGoodsActivity.this, "weex?js=login?");
                        return;
                    } else {
                        // Without the invite flag the invite dialog is shown. On a successful bind
                        // it only calls getInvite, so reaching the detail page takes another tap.
                        if (!SPUtils.getInstance().getInvited()) {
                            InventDialog inventDialog = new InventDialog(SearchTKResultGoodsActivity.this);
                            inventDialog.setOnSuccessCaaBack(new InventDialog.callback() {
                                @Override
                                public void onBindSuccess() {
                                    HJAppManager.getInstance().getInvite();
                                }
                            });
                            inventDialog.show();
                        } else {
                            // searchId and id both come from the tapped item and are forwarded to
                            // the detail lookup.
                            jumpToPdd(tkHomeGoodsItem.getSearchId(), tkHomeGoodsItem.getId());
                        }
                    }
                }
            }

            // Long presses are ignored.
            @Override
            public void OnItemLongClick(RecyclerViewHolder viewHolder, int position, List dataList) {

            }
        });

        //综合排序
        lin_class_all = (LinearLayout) findViewById(R.id.lin_class_all);
        tv_class_all = (TextView) findViewById(R.id.tv_class_all);
        iv_class_all = (ImageView) findViewById(R.id.iv_class_all);
        //价格排序
        lin_class_price = (LinearLayout) findViewById(R.id.lin_class_price);
        tv_class_price = (TextView) findViewById(R.id.tv_class_price);
        iv_price_up = (ImageView) findViewById(R.id.iv_price_up);
        iv_price_down = (ImageView) findViewById(R.id.iv_price_down);
        //新品
        lin_class_new = (LinearLayout) findViewById(R.id.lin_class_new);
        tv_class_new = (TextView) findViewById(R.id.tv_class_new);
        lin_search_empty_goods = (LinearLayout) findViewById(R.id.lin_search_empty_goods);

        // The search button is missing from this list on purpose: the text watcher attaches or
        // removes its listener.
        lin_class_all.setOnClickListener(this);
        lin_class_price.setOnClickListener(this);
        lin_class_new.setOnClickListener(this);
    }

    //跳转拼多多商品详情
    private void jumpToPdd(String searchId, String itemId) {
        // Fetches link data for one channel-2 item by its searchId and id. If the channel's app is
        // installed it opens the returned schemaUrl through an ACTION_VIEW intent; otherwise it
        // loads couponClickUrl in the in-app web view.
        HashMap<String, Object> params = new HashMap<>();
        params.put("searchId", searchId);
        params.put("id", itemId);
        String url = "https://api-prod.shop.example/api/v1/android/PingDuoDuo/getPinDuoDuoItemDetailsById";
        RequestUtils.getInstance().getDataPath(url, params, 0, true, false, new RequestResultListener() {
            @Override
            public void success(String url, String result) {
                super.success(url, result);
                // The response is read as one JSON object carrying the two link fields.
                JSONObject resultObj = JSON.parseObject(result);
                String couponClickUrl = resultObj.getString("couponClickUrl");
                String schemaUrl = resultObj.getString("schemaUrl");
                // The check uses the package name, so the result decides between deep link and web
                // page on each tap.
                boolean result1 = PlatformUtil.isInstalledSpecifiedApp(SearchTKResultGoodsActivity.this, "com.xunmeng.pinduoduo");
                if (!result1) {
                    Intent intent = new Intent(SearchTKResultGoodsActivity.this, webviewActivity.class);
                    intent.putExtra("url", couponClickUrl);
                    startActivity(intent);
                } else {
                    Uri uri = Uri.parse(schemaUrl);
                    Intent intente = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intente);
                }
            }
        });
    }

    @Override
    public void onWidgetClick(View v) {
        switch (v.getId()) {
            case R.id.iv_goods_pre_back://返回
                finish();
                break;
            // The general tab does not request anything itself. It recolors the tabs, resets sort
            // to the channel default and opens the popup; a new request only starts once a popup
            // row is picked.
            case R.id.lin_class_all://综合排序
                tv_class_new.setTextColor(getResources().getColor(R.color.color_black_666666));
                tv_class_all.setTextColor(getResources().getColor(R.color.color_yellow_ebb500));
                tv_class_price.setTextColor(getResources().getColor(R.color.color_black_666666));
                iv_class_all.setImageResource(R.mipmap.ic_yellow_up);
                iv_price_up.setImageResource(R.mipmap.ic_black_up);
                iv_price_down.setImageResource(R.mipmap.ic_black_down);
                sort = chooseChannel == 0 ? "new" : "";
                initPopupWindow(lin_class_all);
                break;
            case R.id.lin_class_price://价格排序
                tv_class_new.setTextColor(getResources().getColor(R.color.color_black_666666));
                tv_class_all.setTextColor(getResources().getColor(R.color.color_black_666666));
                tv_class_price.setTextColor(getResources().getColor(R.color.color_yellow_ebb500));
                iv_class_all.setImageResource(R.mipmap.ic_black_down);
                // Trace: chooseUp starts false, so the first tap highlights the down arrow and
                // sends price_desc. It then becomes true, so the next tap sends price_asc.
                if (chooseUp) {
                    iv_price_up.setImageResource(R.mipmap.ic_yellow_up);
                    iv_price_down.setImageResource(R.mipmap.ic_black_down);
                    sort = "price_asc";
                } else {
                    iv_price_up.setImageResource(R.mipmap.ic_black_up);
                    iv_price_down.setImageResource(R.mipmap.ic_yellow_down);
                    sort = "price_desc";
                }
                chooseUp = !chooseUp;
                // Resets the popup highlight to its first row, since the price sort replaces
                // whatever popup option was chosen.
                chooseFlag = 0;
                popWindowDismiss();
                requestGoods();
                break;
            case R.id.lin_class_new://新品
                tv_class_new.setTextColor(getResources().getColor(R.color.color_yellow_ebb500));
                tv_class_all.setTextColor(getResources().getColor(R.color.color_black_666666));
                tv_class_price.setTextColor(getResources().getColor(R.color.color_black_666666));
                iv_class_all.setImageResource(R.mipmap.ic_black_down);
                iv_price_up.setImageResource(R.mipmap.ic_black_up);
                iv_price_down.setImageResource(R.mipmap.ic_black_down);
                // The popup is closed before reloading, and the reload starts from page 1.
                popWindowDismiss();
                sort = chooseChannel == 0 ? "new" : "";
                requestGoods();
                break;
            case R.id.tv_search_pre_goods://搜索按钮
                String text = et_search_goods_pre.getText().toString();
                // Same path as the keyboard search action: ignore empty input, reset the page,
                // store the query and replace the list.
                if (TextUtils.isEmpty(text))return;
                page = 1;
                searchText = text;
                initRequestSearchGoods(sort, searchText, true);
                break;
        }
    }

    //popupwindow排序点击事件
    private void requestGoods(){
        // Every sort change starts over from page 1. It also triggers the refresh layout's
        // refresh, then requests with replace=true so the new order replaces the old list.
        page = 1;
        black_search_result.autoRefresh();
        tkHomeGoodsAdapter.notifyDataSetChanged();
        initRequestSearchGoods(sort, searchText, true);
    }

    /**
     * Popup currently on screen, or null once popWindowDismiss has closed it.
     */
    PopupWindow popupwindow;
    /**
     * Sort key sent with channel 0 and 1 requests. Its values differ per channel, e.g.
     * sale_num_desc on channel 0 versus inOrderCount30Days_desc on channel 1.
     */
    private String sort;
    /**
     * Popup row to highlight: 0 for general, 1 for monthly sales, 2 for commission rate.
     */
    private int chooseFlag = 0;//按钮选中位置

    //展示popupwindow
    private void initPopupWindow(View v) {
        // Any earlier popup is closed first, so at most one is showing.
        popWindowDismiss();
        //产生一个pop的View
        View popView = getLayoutInflater().inflate(R.layout.popup_window_search, null, false);
        initPopView(popView);
        // Spans the full width and wraps its rows' height.
        popupwindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        //设置动画
        popupwindow.setAnimationStyle(R.style.AnimationPreview);

        //设置点击事件
        popView.setOnTouchListener(new View.OnTouchListener() {
            // Touches that reach the popup's root view rather than one of its rows close it;
            // returning false leaves the event unconsumed.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                popWindowDismiss();
                return false;
            }
        });

        // The popup drops down directly below the tab that was tapped.
        popupwindow.showAsDropDown(v);
    }

    private void popWindowDismiss() {
        // Does nothing when no popup is showing. After a dismiss the field is cleared, so repeated
        // calls are harmless no-ops.
        if (popupwindow != null && popupwindow.isShowing()) {
            popupwindow.dismiss();
            popupwindow = null;
        }
    }

    // 弹出菜单
    private void initPopView(View popView) {
        RelativeLayout rl_pop_0 = (RelativeLayout) popView.findViewById(R.id.rl_pop_0);
        TextView tv_pop_0 = (TextView) popView.findViewById(R.id.tv_pop_0);
        ImageView iv_pop_0 = (ImageView) popView.findViewById(R.id.iv_pop_0);
        RelativeLayout rl_pop_1 = (RelativeLayout) popView.findViewById(R.id.rl_pop_1);
        TextView tv_pop_1 = (TextView) popView.findViewById(R.id.tv_pop_1);
        ImageView iv_pop_1 = (ImageView) popView.findViewById(R.id.iv_pop_1);
        RelativeLayout rl_pop_2 = (RelativeLayout) popView.findViewById(R.id.rl_pop_2);
        TextView tv_pop_2 = (TextView) popView.findViewById(R.id.tv_pop_2);
        ImageView iv_pop_2 = (ImageView) popView.findViewById(R.id.iv_pop_2);

        // Highlights the row that matches chooseFlag with yellow text and a visible marker; the
        // other two rows get grey text and a hidden marker. Any other value changes nothing.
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

        // The general tab's arrow turns yellow and points down while the popup is open.
        iv_class_all.setImageResource(R.mipmap.ic_yellow_down);

        // Each row stores its index for the next highlight, relabels the general tab, sets a
        // channel-specific sort, closes the popup and reloads from page 1.
        rl_pop_0.setOnClickListener(new View.OnClickListener() {//综合排序
            @Override
            public void onClick(View v) {
                chooseFlag = 0;
                sort =  chooseChannel == 0 ? "new" : "";//淘宝：综合排序    京东：空
                tv_class_all.setText("综合排序");
                popWindowDismiss();
                requestGoods();
            }
        });
        rl_pop_1.setOnClickListener(new View.OnClickListener() {//月销量
            @Override
            public void onClick(View v) {
                chooseFlag = 1;
                tv_class_all.setText("月销量");
                // Channel 0 uses its own sales key; every other channel gets the channel-1 key.
                sort = chooseChannel == 0 ? "sale_num_desc" : "inOrderCount30Days_desc";
                popWindowDismiss();
                requestGoods();
            }
        });
        rl_pop_2.setOnClickListener(new View.OnClickListener() {//佣金比例
            @Override
            public void onClick(View v) {
                chooseFlag = 2;
                tv_class_all.setText("佣金比例");
                // The commission key follows the same split: channel 0 versus all other channels.
                sort =  chooseChannel == 0 ? "commission_rate_desc" : "commissionShare_desc";
                popWindowDismiss();
                requestGoods();
            }
        });
    }

    //输入框监听
    private TextWatcher editTextWatch = new TextWatcher() {
        @Override//输入前
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override//输入内容变化中
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The search button is clickable only while the box holds text. This watcher is its
            // only source of a click listener, and it is registered before any initial search
            // text is set.
            if (s.length() > 0){
                tv_search_pre_goods.setOnClickListener(SearchTKResultGoodsActivity.this);
            } else {
                tv_search_pre_goods.setOnClickListener(null);
            }
        }

        @Override//输入内容变化后
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Next page to request. It starts at 1, is reset to 1 by every new search, sort or refresh,
     * and grows only after a non-empty response.
     */
    private int page = 1;
    /**
     * Fixed page size sent with every list request.
     */
    private int pageSize = 20;
    /**
     * Sent only with channel-2 requests; it is taken from the first item of each non-empty page.
     */
    private String listId;
    @Override
    public void onRefresh(BlackSmartRefreshLayout blackRefreshLayout) {
        page = 1;
        initRequestSearchGoods(sort, searchText, true);
    }

    @Override
    public void onLoadMore(BlackSmartRefreshLayout blackRefreshLayout) {
        initRequestSearchGoods(sort, searchText, false);
    }


    /**
     * Builds the request for the current channel. page, pageSize and q are always sent; channels 0
     * and 1 add sort, while any other channel adds listId. replace decides whether the results
     * overwrite the adapter list or extend it.
     */
    private void initRequestSearchGoods(String sort, String q, boolean replace) {
        HashMap<String, Object> params = new HashMap<>();
        String url = "";
        params.put("page", page);
        params.put("pageSize", pageSize);
        if (chooseChannel == 0) {//淘宝
            params.put("sort", sort);
            params.put("q", q);
            url = "https://api-prod.shop.example/api/v1/android/TK/getTaoKeItemDetailsDTOListByKeywords";
        } else if (chooseChannel == 1) {//京东
            params.put("sort", sort);
            params.put("q", q);
            url = "https://api-prod.shop.example/api/v1/android/JD/getJingDongItemsByKeywords";
        } else {
            params.put("q", q);
            params.put("listId", listId);
            url = "https://api-prod.shop.example/api/v1/android/PDD/getPinDuoDuoItemsByKeywords";
        }

        RequestUtils.getInstance().getDataPath(url, params, 0, true, false, new RequestResultListener() {
            @Override
            public void success(String url, String result) {
                super.success(url, result);
                // The loading indicator is closed before parsing, whatever the response holds.
                black_search_result.closeLoadingView();
                // The response body is parsed as a JSON array of goods items.
                List<TkHomeGoodsItem> dataList = JsonUtil.gson.fromJson(result, new TypeToken<List<TkHomeGoodsItem>>() {}.getType());
                // An empty page leaves page unchanged. Trace: if page 3 comes back empty, page
                // stays 3, the list keeps its items, and the next load-more asks for page 3 again.
                // Only an empty page 1 swaps in the empty view.
                if (dataList == null || dataList.size() == 0) {
                    if (page == 1) {
                        black_search_result.setVisibility(View.GONE);
                        lin_search_empty_goods.setVisibility(View.VISIBLE);
                    }
                } else {
                    lin_search_empty_goods.setVisibility(View.GONE);
                    black_search_result.setVisibility(View.VISIBLE);
                    // The first item's listId is stored for the next channel-2 request.
                    listId = dataList.get(0).getListId();
                    // Trace: after page 1 succeeds, page becomes 2, so the next onLoadMore fetches
                    // page 2.
                    page++;
                    // replace is false for the first load and for load-more, so those append;
                    // refresh, search and sort pass true and replace the list.
                    if (!replace) {
                        tkHomeGoodsAdapter.addListAtEnd(dataList);
                    } else {
                        tkHomeGoodsAdapter.replaceList(dataList);
                    }
                }
            }
        });
    }
}
