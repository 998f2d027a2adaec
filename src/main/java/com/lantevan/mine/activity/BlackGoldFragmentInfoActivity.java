/*
 * Shows a paged list of records for either black gold (flags 1) or coins (any other flags value),
 * filtered by month and category. The launcher packs flags, title, month, category type and
 * category list into the Intent; onCreate reads them, initView wires the filter labels and refresh
 * layout, and initData builds the category labels and makes the first request. requestFragment is
 * the single network path: it sends date, type, pageNo and a fixed page size, then appends or
 * replaces adapter rows. The fields date, type, pageNo and choosePosition are shared state that
 * the pickers and refresh callbacks change before each request.
 */
package com.lantevan.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lantevan.base.BaseNActivity;
import com.lantevan.hjshop.R;
import com.lantevan.mine.adapter.BlackGoldFragmentInfoAdapter;
import com.lantevan.mine.bean.BlackGoldFragmentInfoBean;
import com.lantevan.mine.bean.BlackGoldStatisticsBean;
import com.lantevan.util.DateUtil;
import com.lantevan.util.RequestUtils;
import com.lantevan.view.BlackSmartRefreshLayout;
import com.lantevan.view.pickerview.OptionsPickerView;
import com.lantevan.view.pickerview.TimePickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.taobao.weex.devtools.common.LogUtil;
import com.zh.networkframe.impl.RequestResultListener;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>Description:  黑金明细界面 <p>
 */
public class BlackGoldFragmentInfoActivity extends BaseNActivity implements BlackSmartRefreshLayout.RefreshLoadMoreListener {
    /**
     * Picks both the header title and the endpoint: 1 means black gold and any other value means
     * coins. onCreate defaults it to -1 when the extra is absent.
     */
    private int flags = 0;
    private TextView tv_choose_month;
    private TextView tv_choose_class;
    private BlackSmartRefreshLayout smart_refresh_layout_info;
    private RecyclerView rv_info_fragment;
    private LinearLayout lin_has_black_gold_data;
    private LinearLayout lin_empty_data;
    private String title;
    private String date;
    private BlackGoldFragmentInfoAdapter blackGoldFragmentAdapter;
    /**
     * Category code sent as the "type" request parameter, recomputed from the selected title by
     * chooseType; 0 means the title matched no item.
     */
    private int type;
    private ArrayList<BlackGoldStatisticsBean.ItemListBean> listObj;//选择种类
    /**
     * Picker labels: index 0 is "全部" and index i+1 holds the title of listObj item i, so picker
     * positions are one ahead of listObj indexes.
     */
    private ArrayList<String> chooseTitles;
    /**
     * Next page to request, counted from 1; it grows only after a non-empty response and is reset
     * to 1 before every replacing request.
     */
    private int pageNo = 1;
    /**
     * Index into chooseTitles that preselects the category picker when it opens.
     */
    private int choosePosition = 0;

    /**
     * listBeans travels as a Serializable extra; initData and chooseType iterate it without a null
     * check, so callers must pass a non-null list.
     */
    public static void jumpToBlackGoldFragmentInfoActivity(Activity activity, int flags, String title, String date,int type, ArrayList<BlackGoldStatisticsBean.ItemListBean> listBeans) {
        Intent intent = new Intent(activity, BlackGoldFragmentInfoActivity.class);
        intent.putExtra("flags", flags);
        intent.putExtra("title", title);
        intent.putExtra("date", date);
        intent.putExtra("type",type);
        intent.putExtra("chooseList",listBeans);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_black_gold_fragment_info);
        // The extras are read before initView and initData because the header, the filter labels
        // and the first request all depend on them.
        flags = getIntent().getIntExtra("flags", -1);
        title = getIntent().getStringExtra("title");
        date = getIntent().getStringExtra("date");
        type = getIntent().getIntExtra("type", 0);
        listObj = (ArrayList<BlackGoldStatisticsBean.ItemListBean>) getIntent().getSerializableExtra("chooseList");

        if (flags == 1) {
            initHeadLeftAndTitle(title);
        } else {
            initHeadLeftAndTitle("金币明细");
        }
        initView();
        initData();
    }


    private void initView() {
        tv_choose_month = findViewById(R.id.tv_choose_month);
        tv_choose_class = findViewById(R.id.tv_choose_class);
        smart_refresh_layout_info = findViewById(R.id.smart_refresh_layout_info);
        smart_refresh_layout_info.initView(this, true);
        // The activity receives both the pull-to-refresh and the load-more callbacks from this
        // layout.
        smart_refresh_layout_info.setOnRefreshLoadMoreListener(this);
        rv_info_fragment = findViewById(R.id.rv_info_fragment);
        lin_has_black_gold_data = findViewById(R.id.lin_has_black_gold_data);
        lin_empty_data = findViewById(R.id.lin_empty_data);

        tv_choose_month.setText(date);
        tv_choose_class.setText(title);
        // The activity itself is the click listener for both labels; onWidgetClick dispatches by
        // view id.
        tv_choose_class.setOnClickListener(this);
        tv_choose_month.setOnClickListener(this);
    }

    private void initData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        blackGoldFragmentAdapter = new BlackGoldFragmentInfoAdapter(this);
        rv_info_fragment.setLayoutManager(linearLayoutManager);
        rv_info_fragment.setAdapter(blackGoldFragmentAdapter);

        chooseTitles = new ArrayList<>();
        chooseTitles.add(0, "全部");
        //选择项集合
        for (int i = 0; i < listObj.size(); i++) {
            chooseTitles.add(listObj.get(i).getTitle());
        }
        LogUtil.e("jsobn =="+JSON.toJSONString(chooseTitles));
        // A title that matches no item, such as "全部", yields type 0. choosePosition receives the
        // title's index in chooseTitles and is later used as the picker's start index.
        type = chooseType(title);
        // Math.max turns indexOf's -1 for an unknown title into 0, so the picker falls back to
        // "全部". For example, the title of listObj's second item is found at index 2.
        choosePosition = Math.max(0, chooseTitles.indexOf(title));
        // The first load passes touchType 1, so rows are appended to the still-empty adapter.
        requestFragment(1);
    }


    /**
     * touchType 1 appends the response to the adapter (first load and load-more); any other value
     * replaces the list (refresh and filter changes).
     */
    private void requestFragment(final int touchType) {
        Map<String, Object> params = new HashMap<>();
        params.put("date", date);
        params.put("type", type);
        params.put("pageNo", pageNo);
        params.put("pageSize", 20);
        String url;
        if (flags == 1) {
            //黑金
            url = "https://api.shop.example/api/v1/android/Interest/blackgold/listRecord";
        } else {
            //金币
            url = "https://api.shop.example/api/v1/android/Interest/coin/listRecord";
        }
        RequestUtils.getInstance().getDataPath(url, params, 0, false, false, new RequestResultListener() {
            @Override
            public void success(String apiName, String respStr) {
                super.success(apiName, respStr);
                // The loading indicator is closed before parsing, so it ends whether or not the
                // page has rows.
                smart_refresh_layout_info.closeLoadingView();
                Gson gson = new Gson();
                // Parses the body as a JSON array of records; a null body gives null, which the
                // next check handles as an empty page.
                List<BlackGoldFragmentInfoBean> infoBeans = gson.fromJson(respStr, new TypeToken<List<BlackGoldFragmentInfoBean>>() {
                }.getType());
                // An empty result shows the empty view only for the first page. When load-more
                // runs past the end, the rows already shown stay visible.
                if (infoBeans == null || infoBeans.size() == 0) {
                    if (pageNo <= 1) {
                        lin_empty_data.setVisibility(View.VISIBLE);
                        lin_has_black_gold_data.setVisibility(View.GONE);
                    }
                } else {
                    lin_empty_data.setVisibility(View.GONE);
                    lin_has_black_gold_data.setVisibility(View.VISIBLE);
                    // pageNo advances only when rows arrive, so an empty load-more asks for the
                    // same page again. For example, after page 1 returns 20 rows pageNo is 2, and
                    // the next load-more fetches page 2.
                    pageNo++;
                    if (touchType == 1) {
                        blackGoldFragmentAdapter.addListAtEnd(infoBeans);
                    } else {
                        blackGoldFragmentAdapter.replaceList(infoBeans);
                    }
                }
            }
        });
    }


    @Override
    public void onWidgetClick(View view) {
        switch (view.getId()) {
            case R.id.tv_choose_class:
                chooseClass();
                break;
            case R.id.tv_choose_month:
                chooseDate();
                break;
        }
    }

    /**
     * 打开选择种类对话框
     */
    private void chooseClass() {
        OptionsPickerView clssOption = new OptionsPickerView(this);
        clssOption.setPicker(chooseTitles);
        // Opens on the last chosen category, or on "全部" when the launch title matched nothing.
        clssOption.setSelectOptions(choosePosition);
        clssOption.setCyclic(false);
        //选择好后，按新选择items重新设置值
        clssOption.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // options1 indexes chooseTitles directly. "全部" at index 0 matches no item, so
                // chooseType returns 0 for it.
                String title = chooseTitles.get(options1);
                tv_choose_class.setText(title);
                initHeadLeftAndTitle(title);
                type = chooseType(title);
                choosePosition = options1;
                LogUtil.e("options1=="+options1+",   type="+type+", position="+choosePosition);
                // The reset comes before requestFragment(2) so that page 1 of the new category
                // replaces the old rows.
                pageNo = 1;
                requestFragment(2);
            }
        });
        clssOption.show();

    }

    /**
     * 根据title选择item
     */
    private int chooseType(String tt) {
        // A linear search for the first item whose title equals tt returns that item's type, or 0
        // when none matches. tt must be non-null, since equals is called on it.
        int t = 0;
        for (int i = 0; i < listObj.size(); i++) {
            if (tt.equals(listObj.get(i).getTitle())) {
                t = listObj.get(i).getType();
                break;
            }
        }
        return t;
    }

    /**
     * 打开选择日期对话框
     */
    private void chooseDate() {
        TimePickerView pvTime = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH);
        // Years run from 2019 to the current year, read from the clock as a "yyyy" string and
        // parsed.
        pvTime.setRange(2019, Integer.parseInt(DateUtil.getDateToString(System.currentTimeMillis(), "yyyy")));
        // The picker opens on today, not on the month currently shown.
        pvTime.setTime(new Date());
        pvTime.setCyclic(false);
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // Only year and month are kept, so every day of a month gives the same string.
                Format format = new SimpleDateFormat("yyyy-MM");
                String newDate = format.format(date);
                // The qualified this is needed because the callback parameter named date hides the
                // field.
                BlackGoldFragmentInfoActivity.this.date = newDate;
                tv_choose_month.setText(newDate);

                LogUtil.e("选择月份=" + newDate);
                pageNo = 1;
                requestFragment(2);
            }
        });
        pvTime.show();
    }

    @Override
    public void onRefresh(BlackSmartRefreshLayout blackSmartRefreshLayout) {

        // Refresh restarts at page 1 and replaces the list.
        pageNo = 1;
        requestFragment(2);
    }

    @Override
    public void onLoadMore(BlackSmartRefreshLayout blackSmartRefreshLayout) {

        // Load-more uses the current pageNo without resetting it and appends the result.
        requestFragment(1);
    }


}
