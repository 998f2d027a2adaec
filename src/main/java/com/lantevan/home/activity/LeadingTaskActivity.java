/*
 * Shows a list of guided tasks under a progress bar toward a cash withdrawal, and reloads both
 * from the server in onResume, on pull-to-refresh, after a successful reward claim and on one
 * specific activity result. Each row tap is routed by the row's status and position. Status 0
 * opens another screen or sends a request, status 2 does nothing, and any other status claims the
 * reward and then reloads the list. The withdrawalTotal field links the list load to the reward
 * dialog. Each loaded task status is also written to SPUtils, one key per row.
 */
package com.lantevan.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.lantevan.activities.MainActivity;
import com.lantevan.base.BaseNActivity;
import com.lantevan.base.util.FastJsonUtil;
import com.lantevan.dialog.CommonDialog;
import com.lantevan.hjshop.R;
import com.lantevan.home.adapter.LeadingTaskAdapter;
import com.lantevan.home.bean.LeadingTaskBean;
import com.lantevan.home.widget.MSeekBar;
import com.lantevan.manager.HJRouteManager;
import com.lantevan.mine.activity.BlackGold2Activity;
import com.lantevan.mine.activity.BlackGoldFragmentActivity;
import com.lantevan.util.ClipBoardUtil;
import com.lantevan.util.DBUtil;
import com.lantevan.util.LogUtil;
import com.lantevan.util.NumberUtils;
import com.lantevan.util.RequestUtils;
import com.lantevan.util.SPUtils;
import com.lantevan.util.ToastUtil;
import com.lantevan.view.BlackSmartRefreshLayout;
import com.zh.networkframe.impl.RequestResultListener;

import java.util.HashMap;
import java.util.List;

/**
 * <p>功能描述:引导任务</p>
 */

public class LeadingTaskActivity extends BaseNActivity implements BlackSmartRefreshLayout.RefreshListener {
    private ImageView leading_top_task;
    private BlackSmartRefreshLayout black_rf_leading_task;
    private MSeekBar mSeekBar;
    private RecyclerView rv_task_leading;
    private LeadingTaskAdapter leadingTaskAdapter;
    /**
     * Total withdrawal amount text from the last successful list load. It stays null until a load
     * succeeds, and receiverReward's dialog quotes whatever value is held when the claim succeeds.
     */
    private String withdrawalTotal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leading_task);
        setWindowStyle(0);
        initHeadLeftAndTitle("");
        // No data is requested here, because onResume always follows onCreate and performs the
        // first load once the views below exist.
        initView();
    }

    private void initView() {
        mSeekBar = (MSeekBar) findViewById(R.id.task_mseekbar);
        black_rf_leading_task = (BlackSmartRefreshLayout) findViewById(R.id.black_rf_leading_task);
        black_rf_leading_task.initView(this);
        // Pull-to-refresh calls back into onRefresh, which reloads the task list.
        black_rf_leading_task.setRefreshListener(this);
        leading_top_task = (ImageView) findViewById(R.id.leading_top_task);

        mSeekBar.setStartProgressText("0");
        mSeekBar.setStartProgressTextColor(getResources().getColor(R.color.color_grey_666666));
        mSeekBar.setStartProgressTextSize(30);

        // The bar runs from 0 to 100, so initLeadingTask must pass a percentage. It shows 0 until
        // the first load finishes.
        mSeekBar.setMaxValue(100);
        mSeekBar.setProgressMargin(0);
        mSeekBar.setProgress(0);
        mSeekBar.setNormalTextColor(getResources().getColor(R.color.color_yellow_e9b813));
        mSeekBar.setEndTextColor(getResources().getColor(R.color.color_red_d63f3f));
        mSeekBar.setColorBg(getResources().getColor(R.color.color_yellow_ffd750));
        mSeekBar.setIeGradient(true);
        mSeekBar.setClick(false);
        mSeekBar.setColorProgressStart(getResources().getColor(R.color.color_red_dd5757));
        mSeekBar.setColorProgressEnd(getResources().getColor(R.color.color_violet_8c38ff));

        rv_task_leading = (RecyclerView) findViewById(R.id.rv_task_leading);
        // canScrollVertically returns false, so the RecyclerView never scrolls by itself and
        // vertical drags are left to its parents, such as the refresh layout.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rv_task_leading.setLayoutManager(layoutManager);
        leadingTaskAdapter = new LeadingTaskAdapter(this);
        rv_task_leading.setAdapter(leadingTaskAdapter);

        leadingTaskAdapter.setOnCompleteClickListener(new LeadingTaskAdapter.OnCompleteClickListener() {
            @Override
            public void onCompleteClick(int status, int position, String taskName) {
                // This check does not depend on status. After the dialog is shown, the status
                // branches below still run for position 6.
                if (position == 6) {
                    final CommonDialog dialog = new CommonDialog(LeadingTaskActivity.this);
                    dialog.setDialogTitle("联系客服");
                    dialog.hideTitle(true);
                    dialog.setDialogContent("加黑金助理微信号（微信号：" + DBUtil.getServiceWeChatId() + "），助力您快速升级黑金合伙人！");
                    dialog.setOnSetCancelClickButton("取消", new CommonDialog.OnSetCancelClickButton() {
                        @Override
                        public void onCancel(CommonDialog dialog) {
                            dialog.dismiss();
                        }
                    });
                    dialog.setOnSetSureClickButton("复制微信号", new CommonDialog.OnSetSureClickButton() {
                        @Override
                        public void onSure(CommonDialog dialog) {
                            ClipBoardUtil.copy(LeadingTaskActivity.this, DBUtil.getServiceWeChatId());
                            SPUtils.getInstance().putNoShow(DBUtil.getServiceWeChatId());
                            ToastUtil.toast("复制微信号成功");
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }

                // A row with status 2 never reaches the navigation or claim code. Every other
                // status first stores its position through setCurrentTaskPosition.
                if (status != 2) {
                    SPUtils.getInstance().setCurrentTaskPosition(position);
                    if (status == 0) {
                        LogUtil.e("position=" + position);
                        // Positions 1 and 3 keep this activity open, so returning to it runs
                        // onResume and refreshes the list. Position 2 finishes this activity.
                        // Position 5 goes through createActiveBonus, and any other position does
                        // nothing.
                        if (position == 1) {
                            Intent intent = new Intent(LeadingTaskActivity.this, BlackGoldFragmentActivity.class);
                            intent.putExtra("taskPosition", position);
                            intent.putExtra("flag", 1);
                            startActivity(intent);
                        } else if (position == 2) {
                            Intent intent = new Intent(LeadingTaskActivity.this, SignInActivity.class);
                            intent.putExtra("taskPosition", position);
                            startActivity(intent);
                            finish();
                        } else if (position == 3) {
                            Intent intent = new Intent(LeadingTaskActivity.this, BlackGold2Activity.class);
                            intent.putExtra("taskPosition", position);
                            startActivity(intent);
                        } else if (position == 5) {
                            createActiveBonus(position);
                        }
                    } else {
                        // Any status other than 0 or 2 claims the reward for this position.
                        receiverReward(position, taskName);
                    }
                }
            }
        });
    }

    /**
     * Posts the task position as "location". Only success is handled: it opens MainActivity with
     * type 17 and closes this screen.
     */
    private void createActiveBonus(final int position) {
        HashMap<String, Object> datas = new HashMap<>();
        datas.put("location", position);
        RequestUtils.getInstance().getDataPath("https://api.store.example/api/v1/android/task/createActiveBonus",
                datas, 1, false, false, new RequestResultListener() {
                    @Override
                    public void success(String s) {
                        super.success(s);
                        Intent intent = new Intent(LeadingTaskActivity.this, MainActivity.class);
                        intent.putExtra("type", 17);
                        startActivity(intent);
                        finish();
                    }
                });
    }

    /**
     * Fetches the task list and redraws the progress bar and rows. Responses are applied in the
     * order they arrive, so overlapping calls (resume plus refresh) end with whichever finishes
     * last.
     */
    private void initLeadingTask() {
        HashMap<String, Object> map = new HashMap<>();
        RequestUtils.getInstance().getDataPath("https://api.store.example/api/v1/android/task/taskList", map,
                1, true, true, new RequestResultListener() {
                    @Override
                    public void success(String code, String result) {
                        super.success(code, result);
                        // Closed before parsing, so the refresh indicator stops even when the body
                        // does not parse and the method returns early.
                        black_rf_leading_task.closeLoadingView();
                        LeadingTaskBean leadingTaskBeans = FastJsonUtil.toBean(result, LeadingTaskBean.class);
                        // A body that does not parse leaves the previous bar and list untouched.
                        if (leadingTaskBeans == null) {
                            return;
                        }
                        withdrawalTotal = leadingTaskBeans.getWithdrawalTotal();
                        // Both amounts are strings. The line below divides reward by total,
                        // multiplies by 100 and converts to int. For example, reward 3 and total
                        // 10 give 0.3, then 30 on the 0–100 bar.
                        String withdrawalReward = leadingTaskBeans.getWithdrawalReward();
                        // 计算提现进度百分比

                        int mProgress = NumberUtils.format2Integer(NumberUtils.doubleMultiply(NumberUtils.doubleDivide2(withdrawalReward, withdrawalTotal, 2), "100"));
                        LogUtil.e("withdrawalTotal==" + withdrawalTotal + ", withdrawalReward =" + withdrawalReward);
                        LogUtil.e("计算结果=" + mProgress);
                        mSeekBar.setProgress(mProgress);
                        // The bar shows the percentage as its fill, the raw reward text as its
                        // content, and the total in the end label.
                        mSeekBar.setmContent(withdrawalReward);
                        mSeekBar.setEndProgressText("提现" + withdrawalTotal + "元");
                        List<LeadingTaskBean.TaskDTOListBean> taskDTOListBeans = leadingTaskBeans.getTaskDTOList();
                        // A null or empty task list leaves the adapter showing its earlier rows.
                        if (taskDTOListBeans != null && taskDTOListBeans.size() != 0) {
                            for (int i = 0; i < taskDTOListBeans.size(); i++) {
                                // Keys are one-based by list order: the first task is stored under
                                // taskComplete1, the second under taskComplete2, and so on.
                                SPUtils.getInstance().putInt("taskComplete" + (i + 1), taskDTOListBeans.get(i).getStatus());
                            }
                            leadingTaskAdapter.replaceList(taskDTOListBeans);
                        }
                    }
                });
    }

    /**
     * Posts the position as "location" to claim its reward. taskName is only used as the title of
     * the position 5 dialog.
     */
    private void receiverReward(final int position, final String taskName) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("location", position);
        RequestUtils.getInstance().getDataPath("https://api.store.example/api/v1/android/task/addCoin", map,
                1, true, false, new RequestResultListener() {
                    @Override
                    public void success(String s) {
                        super.success(s);
                        // Position 5 also turns off the leading-task flag in SPUtils and offers an
                        // immediate route to the withdrawal page.
                        if (position == 5) {
                            SPUtils.getInstance().setshowLeadingTask(false);
                            final CommonDialog dialog = new CommonDialog(LeadingTaskActivity.this);
                            dialog.setDialogTitle(taskName);
                            dialog.setDialogContent("恭喜您完成了奖励任务，成功解锁了" + withdrawalTotal + "元金币红包，快去提现吧！");
                            dialog.setOnSetSureClickButton("马上提现", new CommonDialog.OnSetSureClickButton() {
                                @Override
                                public void onSure(CommonDialog dialog) {
                                    dialog.dismiss();
                                    HJRouteManager.getInstance().openAppRoute(LeadingTaskActivity.this,
                                            "weex?js=coinout&isShowNav=true&navTitle=金额提现");
                                }
                            });
                            dialog.setOnSetCancelClickButton("稍后再看", new CommonDialog.OnSetCancelClickButton() {
                                @Override
                                public void onCancel(CommonDialog dialog) {
                                    dialog.dismiss();
                                }
                            });
                            dialog.show();
                        }
                        // This runs for every position, including 5 with its dialog. The reload
                        // picks up the row's new status.
                        ToastUtil.toast("领取奖励成功");
                        initLeadingTask();
                    }
                });
    }

    @Override
    public void onWidgetClick(View view) {

    }

    @Override
    public void onRefresh(BlackSmartRefreshLayout refreshlayout) {
        initLeadingTask();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Covers the first load after onCreate and any return from screens opened by a row tap.
        initLeadingTask();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request/result pair triggers a reload here. Any return also passes through
        // onResume, which reloads as well.
        if (requestCode == 1002 && resultCode == 1003) {
            initLeadingTask();
        }
    }
}
