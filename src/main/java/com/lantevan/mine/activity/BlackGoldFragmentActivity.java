/*
 * Shows a monthly statistics screen for one of two balances, chosen by the int "flag" extra: 1
 * selects the fragment mode and any other value selects the coin mode. onCreate sets the title,
 * help page, action label and header layout for the mode, seeds the shared `date` field with the
 * current month, and wires the list in initData. onResume then loads the statistics for `date`,
 * and the month picker and the synthesis call reload them the same way. Each statistics response
 * fills the header text views and stores the balance strings that the action button later passes
 * to the record screen.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.lantevan.activities.webviewActivity;
import com.lantevan.base.BaseNActivity;
import com.lantevan.hjshop.R;
import com.lantevan.manager.HJRouteManager;
import com.lantevan.mine.adapter.BlackGoldFragmentAdapter;
import com.lantevan.mine.bean.BlackGoldStatisticsBean;
import com.lantevan.modal.PersonCenter;
import com.lantevan.ui.base.CommonRecyclerAdapter;
import com.lantevan.ui.base.RecyclerViewHolder;
import com.lantevan.util.DateUtil;
import com.lantevan.util.JsonUtil;
import com.lantevan.util.RequestUtils;
import com.lantevan.util.ToastUtil;
import com.lantevan.view.pickerview.TimePickerView;
import com.zh.networkframe.impl.RequestResultListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class BlackGoldFragmentActivity extends BaseNActivity {

    @BindView(R.id.tv_black_fragment)
    TextView tvBlackFragment;
    @BindView(R.id.tv_black_fragment_un_input)
    TextView tvBlackFragmentUnInput;
    @BindView(R.id.tv_synthesis_fragment)
    TextView tvSynthesisFragment;
    @BindView(R.id.tv_choose_month)
    TextView tvChooseMonth;
    @BindView(R.id.tv_now_month)
    TextView tvNowMonth;
    @BindView(R.id.rv_month_data)
    RecyclerView rvMonthData;

    @BindView(R.id.tv_month_info)
    TextView tv_month_info;
    @BindView(R.id.tv_total_name)
    TextView tv_total_name;
    @BindView(R.id.lin_gold_info)
    LinearLayout lin_gold_info;
    @BindView(R.id.tv_today_income)
    TextView tv_today_income;
    @BindView(R.id.tv_month_income)
    TextView tv_month_income;
    @BindView(R.id.tv_available_balance)
    TextView tv_available_balance;

    @BindView(R.id.lin_black_gold_content)
    LinearLayout lin_black_gold_content;

    /**
     * These hold text from the latest statistics response. They stay null until the first response
     * arrives, so a tap on the action button before then forwards nulls to the record screen.
     */
    private String balance;
    private String blackgold;
    private String debris;
    private String minDebris;
    private BlackGoldFragmentAdapter blackGoldFragmentAdapter;
    private String pendingBalance;

    /**
     * Read from the "taskPosition" extra with a default of 1, and only forwarded to the record
     * screen.
     */
    private int leadingTaskPosition;

    /**
     * Starts the screen with only the mode flag; in coin mode the header coin values then come
     * from getUserCenter.
     */
    public static void jumpToBlackGoldFragmentActivity(Activity activity,int flag) {

        Intent intent = new Intent(activity, BlackGoldFragmentActivity.class);
        intent.putExtra("flag", flag);
        activity.startActivity(intent);
    }

    /**
     * Same as the method above, but also attaches three coin value strings as extras.
     */
    public static void jumpToBlackGoldFragmentActivity(Activity activity,
                                                       int flag,
                                                       String newTotalIncomeCoin,
                                                       String todayEstimateCoin,
                                                       String monthEstimateCoin) {

        Intent intent = new Intent(activity, BlackGoldFragmentActivity.class);
        intent.putExtra("flag", flag);
        intent.putExtra("newTotalIncomeCoin", newTotalIncomeCoin);
        intent.putExtra("todayEstimateCoin", todayEstimateCoin);
        intent.putExtra("monthEstimateCoin", monthEstimateCoin);
        activity.startActivity(intent);
    }

    /**
     * 1.黑金碎片
     * 其他.金币
     */
    private int flag;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_black_gold_fragment);
        setWindowStyle(2);
        ButterKnife.bind(this);

        // A missing extra yields 0, which falls into the coin branch.
        flag = getIntent().getIntExtra("flag", 0);
        leadingTaskPosition = getIntent().getIntExtra("taskPosition",1);
        // Uses the same "yyyy-MM" pattern that the picker writes, so the request parameter always
        // has one shape.
        date = DateUtil.getDateToString(System.currentTimeMillis(), "yyyy-MM");
        tvChooseMonth.setText(date);

        if (flag == 1) {
            initHeadLeftAndTitle("黑金碎片");
            tvSynthesisFragment.setText("去合成");
            tv_total_name.setText("碎片总额");
            initHeadRight("说明", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(BlackGoldFragmentActivity.this,webviewActivity.class);
                    intent.putExtra("url","https://static.mall.example/#/usage/blackGold");
                    startActivity(intent);
                }
            });
            // Fragment mode hides the coin info block. It gives the content a match-parent layout
            // with a top margin of -120 pixels (setMargins works in pixels), which pulls it up
            // into the freed space.
            lin_gold_info.setVisibility(View.GONE);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            layoutParams.setMargins(0, -120, 0,0);

            lin_black_gold_content.setLayoutParams(layoutParams);
        }else {
            initHeadLeftAndTitle("金币收入");
            tvSynthesisFragment.setText("去提现");
            tv_total_name.setText("金币总额");
            initHeadRight("说明", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(BlackGoldFragmentActivity.this,webviewActivity.class);
                    intent.putExtra("url","https://static.mall.example/#/usage/gold");
                    startActivity(intent);
                }
            });
            lin_gold_info.setVisibility(View.VISIBLE);
            // Only coin mode fetches the personal center data for the coin header fields.
            getUserCenter();
        }

        // Must run in onCreate, before onResume's request, because that request's callback writes
        // into the adapter created here.
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This reloads each time the screen comes to the foreground, for example on return from
        // the record or detail screen. It uses replace mode so rows are not duplicated.
        requestBlackGoldStatistics(2);
    }

    private void initData() {
        tvSynthesisFragment.setOnClickListener(this);
        tvChooseMonth.setOnClickListener(this);
        rvMonthData.setLayoutManager(new LinearLayoutManager(this));
        blackGoldFragmentAdapter = new BlackGoldFragmentAdapter(this);
        rvMonthData.setAdapter(blackGoldFragmentAdapter);

        blackGoldFragmentAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnNavItemTouchListener() {
            @Override
            public void OnItemClick(RecyclerViewHolder holder, int position, List files) {
                // The tapped row selects the title and type. The whole list is forwarded as an
                // ArrayList along with the current month, so the detail screen receives every row.
                BlackGoldStatisticsBean.ItemListBean itemListBean = (BlackGoldStatisticsBean.ItemListBean) files.get(position);
                BlackGoldFragmentInfoActivity.jumpToBlackGoldFragmentInfoActivity(
                        BlackGoldFragmentActivity.this,
                        flag,
                        itemListBean.getTitle(),
                        date,
                        itemListBean.getType(),
                        (ArrayList) files);
            }

            @Override
            public void OnItemLongClick(RecyclerViewHolder holder, int position, List files) {

            }
        });

    }

    public void getUserCenter() {
        HashMap<String, Object> params = new HashMap<>();
        // The request sends no parameters. The response is parsed with fastjson, and the null
        // check guards only the parsed object, not the result of getInterests().
        RequestUtils.getInstance().getDataPath("https://api.mall.example/api/v1/android/Consumer/personalcenter",
                params, 1, false, true,
                new RequestResultListener() {
                    @Override
                    public void success(String url, String jsonObj) {
                        super.success(url, jsonObj);
                        PersonCenter personCenter = JSONObject.parseObject(jsonObj, PersonCenter.class);
                        if(personCenter==null)return;
                        String newTotalIncomeCoin = personCenter.getInterests().getNewTotalIncomeCoin();
                        String todayEstimateCoin = personCenter.getInterests().getTodayEstimateCoin();
                        String monthEstimateCoin = personCenter.getInterests().getMonthEstimateCoin();
                        tv_today_income.setText(newTotalIncomeCoin);
                        tv_month_income.setText(todayEstimateCoin);
                        tv_available_balance.setText(monthEstimateCoin);

                    }
                });
    }

    @Override
    public void onWidgetClick(View v) {
        // Only the month label and the action button are handled; other ids fall through without
        // effect.
        switch (v.getId()) {
            case R.id.tv_choose_month:
                chooseDate();
                break;

            case R.id.tv_synthesis_fragment:
                // In fragment mode the button opens the record screen with the month and the
                // stored balance strings. Otherwise it opens the withdrawal page through an app
                // route string.
                if (flag == 1) {
                    BlackGoldRecordActivity.jumpToBlackGoldRecordActivity(
                            this,date,pendingBalance,blackgold,debris,minDebris,leadingTaskPosition);

                }
                else {
                    HJRouteManager.getInstance().openAppRoute(this, "weex?js=coinout&isShowNav=true&navTitle=金额提现");
                }
                break;

        }

    }


    private void chooseDate() {
        final TimePickerView timePickerView = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH);
        // The years offered run from 2019 to the current year, which is parsed from a "yyyy"
        // format of the clock.
        timePickerView.setRange(2019, Integer.parseInt(DateUtil.getDateToString(System.currentTimeMillis(), "yyyy")));
        timePickerView.setTime(new Date());
        timePickerView.setCyclic(false);

        timePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM");

                // The callback parameter `date` shadows the field, so the field must be qualified
                // here. An unqualified assignment would change only the parameter, and the reload
                // would use the old month.
                BlackGoldFragmentActivity.this.date = df.format(date);
                tvChooseMonth.setText(BlackGoldFragmentActivity.this.date);

                // The month label changes only after a pick; it is not set in onCreate.
                tv_month_info.setText(BlackGoldFragmentActivity.this.date + "收益");
                requestBlackGoldStatistics(2);
            }
        });

        timePickerView.show();
    }

    /**
     * 请求黑金碎片或金币统计
     */
    private void requestBlackGoldStatistics(int actionType) {
        // The only parameter is the selected month in "yyyy-MM" form.
        HashMap<String, Object> params = new HashMap<>();
        params.put("date", date);

        String url = "";
        // The flag picks the endpoint, and both responses are parsed into the same bean type.
        if(flag==1){
            url = "https://api.mall.example/api/v1/android/Interest/blackgold/getBlackGoldStatistics";
        }else{
            url = "https://api.mall.example/api/v1/android/Interest/coin/getCoinRecordStatistics";

        }

        RequestUtils.getInstance().getDataPath(url,
                params,
                0, false, false,
                new RequestResultListener() {
                    @Override
                    public void success(String url, String jsonObj) {
                        super.success(url, jsonObj);
                        // Parsed with Gson. Unlike getUserCenter, there is no null check before
                        // the getters are called.
                        BlackGoldStatisticsBean blackGoldStatisticsBean = JsonUtil.gson.fromJson(jsonObj,
                                BlackGoldStatisticsBean.class);

                        balance = blackGoldStatisticsBean.getBalance();
                        blackgold = blackGoldStatisticsBean.getBlackgold();
                        debris = blackGoldStatisticsBean.getDebris();
                        minDebris = blackGoldStatisticsBean.getMinDebris();

                        tvBlackFragment.setText(balance);

                        pendingBalance = blackGoldStatisticsBean.getPendingBalance();

                        // The pending amount is wrapped in parentheses with a fixed suffix; for
                        // example, "5" shows as "(5…)".
                        tvBlackFragmentUnInput.setText("(" + pendingBalance + "未入账)");

                        String totalAmt = blackGoldStatisticsBean.getTotalAmt();
                        tvNowMonth.setText(totalAmt);

                        List<BlackGoldStatisticsBean.ItemListBean> itemList = blackGoldStatisticsBean.getItemList();

                        // actionType 1 appends the rows and any other value replaces them. Every
                        // call in this class passes 2, so each response replaces the list.
                        if (actionType == 1) {
                            blackGoldFragmentAdapter.addListAtEnd(itemList);
                        }
                        else {
                            blackGoldFragmentAdapter.replaceList(itemList);
                        }

                    }
                });
    }

    /**
     * The selected month in "yyyy-MM" form. It is shared by the statistics request, the picker,
     * the row click and the record screen.
     */
    private String date;

    /**
     * 合成
     */
    public void synthesisFragment(String amt) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("amt", amt);

        // Sends the amount to convert. On success it shows a toast and reloads the statistics in
        // replace mode, so the header and list are refreshed.
        RequestUtils.getInstance().getDataPath("https://api.mall.example/api/v1/android/Interest/blackgold/synthesisBlackGold2NewBG",
                params,
                0, false, true,
                new RequestResultListener() {
                    @Override
                    public void success(String data) {
                        super.success(data);
                        ToastUtil.toast("合成黑金成功");
                        requestBlackGoldStatistics(2);
                    }

                });

    }


}
