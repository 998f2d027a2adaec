/*
 * Shows the synthesis records for one date and lets the user turn fragments into black gold.
 * initView reads the date and the guide position from the intent, then fires two independent
 * requests. The statistics request fills balance, pendingBalance, debris, blackgold and minDebris,
 * and the record request loads the first type-0 page. The exchange button depends on those
 * statistics fields: it opens SynthesisFragmentDialog with the available amount, and a confirmed
 * amount goes to synthesisFragment. A successful synthesis resets paging, reloads the list and
 * statistics, and may run the guide-task check that shows a follow-up dialog.
 */
package com.lantevan.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lantevan.base.BaseNActivity;
import com.lantevan.base.util.FastJsonUtil;
import com.lantevan.dialog.CommonDialog2;
import com.lantevan.hjshop.R;
import com.lantevan.home.activity.LeadingTaskActivity;
import com.lantevan.mine.adapter.BlackGoldRecordAdapter;
import com.lantevan.mine.bean.BlackGoldRecordBean;
import com.lantevan.mine.bean.BlackGoldStatisticsBean;
import com.lantevan.util.ArithmeticUtil;
import com.lantevan.util.JsonUtil;
import com.lantevan.util.RequestUtils;
import com.lantevan.util.SPUtils;
import com.lantevan.util.ToastUtil;
import com.lantevan.util.Utils;
import com.lantevan.view.BlackSmartRefreshLayout;
import com.lantevan.view.SynthesisFragmentDialog;
import com.zh.networkframe.impl.RequestResultListener;

import java.util.HashMap;
import java.util.List;

public class BlackGoldRecordActivity extends BaseNActivity implements BlackSmartRefreshLayout.RefreshLoadMoreListener {

    private TextView tv_success_record;
    private TextView tv_tips_black_gold;
    private BlackSmartRefreshLayout refresh_black_fragment;
    private RecyclerView rv_black_gold_record_exchange;
    private TextView tv_exchange_fragment;
    private BlackGoldRecordAdapter recordAdapter;
    private TextView tv_empty_msg;
    /**
     * The next page to request, starting at 1. It goes up only after a non-empty page arrives, and
     * refresh and a successful synthesis reset it to 1.
     */
    private int pageNum = 1;
    private String date;
    /**
     * Set only by requestBlackGoldStatistics, so it is null until the first statistics response;
     * the exchange button checks for that.
     */
    private String pendingBalance;
    private String blackgold;
    private String debris;
    private String minDebris;
    private String balance;
    /**
     * Sent as "location" to the guide-task check. It defaults to 1 when the intent carries no such
     * extra.
     */
    private int leadingTaskPosition;

    public static void jumpToBlackGoldRecordActivity(Activity activity, String date, String pendingBalance, String blackgold, String debris, String minDebris, int leadingTaskPosition) {
        Intent intent = new Intent(activity, BlackGoldRecordActivity.class);
        intent.putExtra("blackgold", blackgold);
        intent.putExtra("debris", debris);
        intent.putExtra("date", date);
        intent.putExtra("pendingBalance", pendingBalance);
        intent.putExtra("minDebris", minDebris);
        intent.putExtra("leadingTaskPosition", leadingTaskPosition);
        activity.startActivity(intent);
    }

    /**
     * The short overload passes only the date, so leadingTaskPosition falls back to 1 in initView.
     */
    public static void jumpToBlackGoldRecordActivity(Activity activity, String date) {
        Intent intent = new Intent(activity, BlackGoldRecordActivity.class);
        intent.putExtra("date", date);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_black_gold_record);
        initHeadLeftAndTitle("合成碎片");
        initView();
    }

    private void initView() {
        date = getIntent().getStringExtra("date");
        refresh_black_fragment = findViewById(R.id.refresh_black_fragment);
        refresh_black_fragment.initView(this, true);
        // Pull-down calls onRefresh and pull-up calls onLoadMore below.
        refresh_black_fragment.setOnRefreshLoadMoreListener(this);
        tv_tips_black_gold = findViewById(R.id.tv_tips_black_gold);

        rv_black_gold_record_exchange = findViewById(R.id.rv_black_gold_record_exchange);
        tv_empty_msg = findViewById(R.id.tv_empty_msg);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        rv_black_gold_record_exchange.setLayoutManager(layoutManager);
        tv_success_record = findViewById(R.id.tv_success_record);
        tv_exchange_fragment = findViewById(R.id.tv_exchange_fragment);
        tv_success_record.setOnClickListener(this);
        tv_exchange_fragment.setOnClickListener(this);
        recordAdapter = new BlackGoldRecordAdapter(this);
        rv_black_gold_record_exchange.setAdapter(recordAdapter);
        leadingTaskPosition = getIntent().getIntExtra("leadingTaskPosition", 1);
        // The two requests run independently, and the list may arrive before the statistics. That
        // is why the exchange button guards against null balance fields.
        requestBlackGoldStatistics();
        getNewBlackGoldSynthesisApplyRecord(false);
    }

    @Override
    public void onWidgetClick(View v) {
        switch (v.getId()) {
            case R.id.tv_success_record:
                // Opens BlackGoldRecordListActivity without extras.
                Intent intent = new Intent(this, BlackGoldRecordListActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_exchange_fragment:
                // If the statistics have not arrived yet, the tap only re-requests them and shows
                // no dialog, so the user must tap again once they load.
                if (balance == null || pendingBalance == null) {
                    requestBlackGoldStatistics();
                    break;
                }
                // The available amount is balance minus pendingBalance: "12.5" and "2.5" give
                // 10.0. Double.parseDouble throws NumberFormatException if either string is not
                // numeric.
                double subBalance = ArithmeticUtil.sub(Double.parseDouble(balance), Double.parseDouble(pendingBalance));
                SynthesisFragmentDialog sDialog = new SynthesisFragmentDialog(this);
                // The difference becomes a string ("10.0" in that example) and passes through
                // Utils.subStringSix. The dialog shows it alongside debris, blackgold and
                // minDebris from the same statistics response.
                sDialog.setFragmentNums(Utils.subStringSix(subBalance + ""), debris, blackgold, minDebris);
                sDialog.setOnSynthesisClickListener(new SynthesisFragmentDialog.OnSynthesisClickListener() {
                    @Override
                    public void onSynthesis(String fragmentNum) {
                        // The dialog closes first, then the entered amount is submitted. The
                        // callback can use sDialog because the local is effectively final.
                        sDialog.dismiss();
                        synthesisFragment(fragmentNum);
                    }
                });
                sDialog.show();
                break;
            default:
                break;
        }
    }

    private void getNewBlackGoldSynthesisApplyRecord(boolean isRefresh) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        // Type 0 selects this screen's records, while BlackGoldRecordListActivity asks the same
        // endpoint for type 1. Each page holds 20 rows.
        paramsMap.put("type", 0);
        paramsMap.put("pageNum", pageNum);
        paramsMap.put("batchSize", 20);
        RequestUtils.getInstance().getDataPath("https://api.shop.example/api/v1/android/Interest/blackgold/getNewBlackGoldSynthesisApplyRecord", paramsMap, 0,
                false, false, new RequestResultListener() {
                    @Override
                    public void success(String url, String result) {
                        super.success(url, result);
                    // The loading view closes before parsing, so the refresh or load-more
                    // indicator stops whatever the page contains.
                    refresh_black_fragment.closeLoadingView();
                    BlackGoldRecordBean recordBean = FastJsonUtil.toBean(result, BlackGoldRecordBean.class);
                    // The instructions text is updated from every page response, not only from the
                    // first page.
                    tv_tips_black_gold.setText(recordBean.getInstructions());
                    List<BlackGoldRecordBean.ListBean> list = recordBean.getList();
                    // On a null or empty page, page 1 swaps the list for the empty message. A
                    // later empty page changes nothing and leaves pageNum as it is, so the next
                    // load-more asks for the same page again.
                    if (list == null || list.size() == 0) {
                        if (pageNum == 1) {
                            tv_empty_msg.setVisibility(View.VISIBLE);
                            refresh_black_fragment.setVisibility(View.GONE);
                        }
                    } else {
                        tv_empty_msg.setVisibility(View.GONE);
                        refresh_black_fragment.setVisibility(View.VISIBLE);
                        // pageNum advances before the rows are applied. After a refresh of page 1
                        // it becomes 2, so the next load-more appends page 2.
                        pageNum++;
                        // A refresh replaces the adapter contents, while load-more and the first
                        // load append to them.
                        if (isRefresh) {
                            recordAdapter.replaceList(list);
                        } else {
                            recordAdapter.addListAtEnd(list);
                        }
                    }
                    }
                });
    }

    public void synthesisFragment(String amt) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        // amt is the string entered in SynthesisFragmentDialog, passed on unchanged.
        paramsMap.put("amt", amt);
        RequestUtils.getInstance().getDataPath("https://api.shop.example/api/v1/android/Interest/blackgold/applyForNewBlackGoldSynthesis", paramsMap, 0,
                false, true, new RequestResultListener() {
                    @Override
                    public void success(String result) {
                        super.success(result);
                        ToastUtil.toast("合成成功");
                        // Until taskComplete1 is set to 1, success also runs the guide-task check.
                        // The list and statistics reload in either case.
                        if (SPUtils.getInstance().getInt("taskComplete1") == 0) {
                            leadingTask1();
                        }
                        // Resetting pageNum and requesting with isRefresh true replaces the rows
                        // with a fresh page 1. The statistics reload updates the balance fields
                        // that the next exchange tap uses.
                        pageNum = 1;
                        getNewBlackGoldSynthesisApplyRecord(true);
                        requestBlackGoldStatistics();
                    }
                });
    }

    //引导任务1检测
    private void leadingTask1() {
        HashMap<String, Object> paramsMap = new HashMap<>();
        // leadingTaskPosition is sent as the location of the check.
        paramsMap.put("location", leadingTaskPosition);
        RequestUtils.getInstance().getDataPath("https://api.shop.example/api/v1/android/task/isOrNoWindow", paramsMap, 1,
                false, true, new RequestResultListener() {
                    @Override
                    public void success(String url, String result) {
                        super.success(url, result);
                        // The dialog appears only when the response body is exactly "true"; any
                        // other body does nothing.
                        if (result.equals("true")) {
                            showLeadingTaskResult();
                        }
                    }
                });
    }

    //引导任务弹框
    private void showLeadingTaskResult() {
        CommonDialog2 commonDialog = new CommonDialog2(this);
        commonDialog.setDialogTitle("合成成功");
        commonDialog.setShowTitle(true);
        commonDialog.setShowCancel(true);
        commonDialog.setDialogContent("恭喜您，成功将碎片合成了黑金，黑金是您在黑金公社的身份象征，快去做任务获取更多的碎片吧~");
        commonDialog.setDialogSure("获取更多碎片");
        commonDialog.setOnSetSureClickButton(new CommonDialog2.OnSetSureClickButton() {
            @Override
            public void onSure(CommonDialog2 commonDialog1) {
                commonDialog1.dismiss();
                // Both buttons set taskComplete1 to 1, so later successes skip the guide-task check.
                // This one also leaves for the task screen and closes this screen.
                SPUtils.getInstance().putInt("taskComplete1", 1);
                Intent intent = new Intent(BlackGoldRecordActivity.this, LeadingTaskActivity.class);
                startActivity(intent);
                // finish closes this screen right after LeadingTaskActivity is started, so going
                // back from the task screen does not return here.
                finish();
            }
        });
        commonDialog.setOnSetCancelClickButton(new CommonDialog2.OnSetCancelClickButton() {
            @Override
            public void onCancel(CommonDialog2 commonDialog2) {
                // Cancel dismisses the dialog and stays on this screen.
                commonDialog2.dismiss();
                SPUtils.getInstance().putInt("taskComplete1", 1);
            }
        });
        commonDialog.show();
    }

    @Override
    public void onRefresh(BlackSmartRefreshLayout blackSmartRefreshLayout) {
        // A refresh restarts from page 1 and replaces the shown rows.
        pageNum = 1;
        getNewBlackGoldSynthesisApplyRecord(true);
    }

    @Override
    public void onLoadMore(BlackSmartRefreshLayout blackSmartRefreshLayout) {
        // Load-more requests the current pageNum and appends the result.
        getNewBlackGoldSynthesisApplyRecord(false);
    }

    private void requestBlackGoldStatistics() {
        HashMap<String, Object> paramsMap = new HashMap<>();
        // The statistics are requested for the date taken from the intent, and the value is put
        // into the map as read.
        paramsMap.put("date", date);
        RequestUtils.getInstance().getDataPath("https://api.shop.example/api/v1/android/Interest/blackgold/getBlackGoldStatistics", paramsMap, 0,
                false, false, new RequestResultListener() {
                    @Override
                    public void success(String url, String result) {
                        super.success(url, result);
                        // Parsed with Gson through JsonUtil, unlike the record pages. All five
                        // fields are overwritten together from one response.
                        BlackGoldStatisticsBean statisticsBean = JsonUtil.gson.fromJson(result, BlackGoldStatisticsBean.class);
                        balance = statisticsBean.getBalance();
                        debris = statisticsBean.getDebris();
                        blackgold = statisticsBean.getBlackgold();
                        pendingBalance = statisticsBean.getPendingBalance();
                        minDebris = statisticsBean.getMinDebris();
                    }
                });
    }
}
