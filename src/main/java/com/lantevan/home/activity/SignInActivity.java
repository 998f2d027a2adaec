/*
 * Runs the daily sign-in page: onCreate binds the views, builds the task list adapter, then
 * requests the sign-in status (signInfo) and today's task list (TodayTaskList), which fill
 * separate parts of the screen. Tapping the sign button posts signIn, and its success reloads
 * signInfo so the button flips to its signed state. Tapping a task row either starts the
 * reward-video flow in seeAd (type 3) or posts completeTask, which reloads the list. Two SPUtils
 * values are shared across these paths: the watched-video counter (SeeAdNum) and the taskComplete2
 * flag, which decides whether leadingTask2 asks the server to show the task-done dialog.
 */
package com.lantevan.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lantevan.base.BaseNActivity;
import com.lantevan.dialog.CommonDialog2;
import com.lantevan.hjshop.R;
import com.lantevan.home.adapter.SignInAdapter;
import com.lantevan.home.bean.SignInBean;
import com.lantevan.home.dialog.TaskDialog;
import com.lantevan.util.JsonUtil;
import com.lantevan.util.LoadingUtils;
import com.lantevan.util.RequestUtils;
import com.lantevan.util.SPUtils;
import com.lantevan.util.ToastUtil;
import com.mob.adsdk.AdSdk;
import com.taobao.weex.devtools.common.LogUtil;
import com.zh.networkframe.impl.RequestResultListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 签到
 */

public class SignInActivity extends BaseNActivity {
    /**
     * Bound in initView; tv_sign_1 is the sign button, whose text, colors, background and
     * clickability signInfo switches between the signed and unsigned states.
     */
    ImageView iv_sign_in_back;
    TextView tv_sign_in_1;
    TextView tv_sign_in_2;
    TextView tv_sign_1;
    RecyclerView rv_task_list;
    private SignInAdapter adapter;

    /**
     * Sent as "location" in leadingTask2; read from the taskPosition extra and 2 when that extra
     * is absent, as it is when the page is opened through jumpToSignInActivity.
     */
    private int leadingTaskPosition;

    /**
     * Starts this page without a taskPosition extra, so leadingTaskPosition falls back to 2.
     */
    public static void jumpToSignInActivity(Activity activity) {
        Intent intent = new Intent(activity, SignInActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewNoHead(R.layout.activity_sign_date_in);
        // initView must run before initData because initData attaches the adapter to rv_task_list,
        // and the adapter must exist before TodayTaskList's success callback calls
        // adapter.replaceList.
        initView();
        initData();
        signInfo();
        TodayTaskList();
    }

    private void initView() {
        iv_sign_in_back = findViewById(R.id.iv_sign_in_back);
        tv_sign_in_1 = findViewById(R.id.tv_sign_in_1);
        tv_sign_in_2 = findViewById(R.id.tv_sign_in_2);
        tv_sign_1 = findViewById(R.id.tv_sign_1);
        rv_task_list = findViewById(R.id.rv_task_list);
        leadingTaskPosition = getIntent().getIntExtra("taskPosition", 2);

        // Both clicks are handled in onWidgetClick, which switches on the view id.
        iv_sign_in_back.setOnClickListener(this);
        tv_sign_1.setOnClickListener(this);
    }

    private void initData() {
        adapter = new SignInAdapter(this);
        rv_task_list.setLayoutManager(new LinearLayoutManager(this));
        rv_task_list.setAdapter(adapter);

        // Type 3 tasks go through a reward video before completion; every other type is posted
        // straight away with completeTask.
        adapter.setOnCompleteClickListener(new SignInAdapter.OnCompleteClickListener() {
            @Override
            public void onComplete(SignInBean.TodayTasksBean bean) {
                int taskId = bean.getTaskId();
                int type = bean.getType();

                // type 3 是看视频任务
                if (type == 3) {
                    // Seeds the local video counter with the server's completeCount, so counting
                    // continues from the server's value; e.g. completeCount 1 stores 1, and the
                    // next reward raises it to 2.
                    SPUtils.getInstance().putSeeAdNum(bean.getCompleteCount());
                    seeAd(bean);
                } else {
                    completeTask(taskId, type);
                    // This check runs right after completeTask is posted, without waiting for its
                    // response; a stored value of 0 means the task-done dialog has not been
                    // dismissed yet.
                    int taskComplete = SPUtils.getInstance().getInt("taskComplete2");
                    if (taskComplete == 0) {
                        leadingTask2();
                    }
                }
            }
        });

    }

    /**
     * Shows the loading view, then loads the "rv1" reward video; the loading view is hidden once
     * the ad shows or fails, and the task counts as done only in onReward.
     */
    private void seeAd(SignInBean.TodayTasksBean signInBean) {
        LoadingUtils.getInstance().showLoadingView();
        AdSdk.getInstance().loadRewardVideoAd(this, "rv1", true, new AdSdk.RewardVideoAdListener() {
            @Override
            public void onAdLoad(String adUnitId) {

            }

            @Override
            public void onAdShow(String adUnitId) {
                LoadingUtils.getInstance().dismissLoadingView();
            }

            @Override
            public void onAdClick(String adUnitId) {

            }

            @Override
            public void onVideoCached(String adUnitId) {

            }

            @Override
            public void onReward(String adUnitId) {
                // For type 3, completeTask skips the list reload; the TaskDialog buttons below
                // refresh the list instead.
                completeTask(signInBean.getTaskId(), signInBean.getType());
                // Advances the local counter by one per reward; e.g. a seeded 2 becomes 3.
                int i = SPUtils.getInstance().getSeeAdNum() + 1;
                SPUtils.getInstance().putSeeAdNum(i);
                LogUtil.e("当前的一看视频数=" + SPUtils.getInstance().getSeeAdNum());
                int taskComplete2 = SPUtils.getInstance().getInt("taskComplete2");
                if (taskComplete2 == 0) {
                    leadingTask2();
                } else {
                    // Shows the debris amount and totalCount; this dialog appears only after the
                    // task-done flow has been closed, that is, once taskComplete2 is no longer 0.
                    TaskDialog taskDialog = new TaskDialog(SignInActivity.this, signInBean.getDebrisAmount(), signInBean.getTotalCount());
                    taskDialog.setOnCancelDialogClickListener(new TaskDialog.OnCancelDialogClickListener() {
                        @Override
                        public void onCancelClickDialog(View cancelButton) {
                            // Closing the dialog reloads the task list so the row shows the new
                            // completion count.
                            TodayTaskList();
                        }
                    });
                    taskDialog.setOnFragmentCompleteClickListener(new TaskDialog.OnFragmentCompleteClickListener() {
                        @Override
                        public void complete(View view) {
                            int seeAdNum = SPUtils.getInstance().getSeeAdNum();
                            int totalCount = signInBean.getTotalCount();
                            // Chains another video until the counter reaches totalCount; e.g. with
                            // totalCount 3 and the counter at 2, a new seeAd starts, and at 3 the
                            // list is reloaded instead.
                            if (seeAdNum != totalCount) {
                                seeAd(signInBean);
                            } else {
                                TodayTaskList();
                            }

                        }
                    });
                    taskDialog.show();
                }
            }

            @Override
            public void onAdClose(String adUnitId) {

            }

            @Override
            public void onError(String adUnitId, int errorCode, String message) {
                // On error only the loading view is hidden; no completion is sent and the counter
                // is left unchanged.
                LoadingUtils.getInstance().dismissLoadingView();
            }

            @Override
            public void onVideoComplete(String adUnitId) {

            }

        });
    }

    /**
     * Asks the server whether the task-done dialog should show for leadingTaskPosition; only a
     * data value of exactly "true" opens it, and any other reply shows nothing.
     */
    private void leadingTask2() {
        Map<String, Object> param = new HashMap<>();
        param.put("location", leadingTaskPosition);
        RequestUtils.getInstance().getDataPath("https://api.shop.example/api/v1/android/task/isOrNoWindow", param, 1, false, true, new RequestResultListener() {
            @Override
            public void success(String msg, String data) {
                super.success(msg, data);
                if (data.equals("true")) {
                    //恭喜弹窗
                    showLeadingTaskResult();
                }
            }
        });
    }

    /**
     * Both buttons store taskComplete2 = 1, so after either choice the sign-in and task paths stop
     * calling leadingTask2.
     */
    private void showLeadingTaskResult() {
        CommonDialog2 commonDialog = new CommonDialog2(this);
        commonDialog.setDialogTitle("任务完成");
        commonDialog.setShowTitle(true);
        commonDialog.setShowCancel(true);
        commonDialog.setDialogContent("恭喜您成功通过每日任务获得了黑金碎片~");
        commonDialog.setDialogSure("查看下一步");
        commonDialog.setOnSetSureClickButton(new CommonDialog2.OnSetSureClickButton() {
            @Override
            public void onSure(CommonDialog2 dialog) {
                dialog.dismiss();
                SPUtils.getInstance().putInt("taskComplete2", 1);
                // The confirm button also opens LeadingTaskActivity and finishes this page, so
                // going back from the guide does not return here.
                Intent intent1 = new Intent(SignInActivity.this, LeadingTaskActivity.class);
                startActivity(intent1);
                finish();
            }
        });
        commonDialog.setOnSetCancelClickButton(new CommonDialog2.OnSetCancelClickButton() {
            @Override
            public void onCancel(CommonDialog2 dialog) {
                dialog.dismiss();
                SPUtils.getInstance().putInt("taskComplete2", 1);
            }
        });
        commonDialog.show();
    }

    /**
     * Called on start, after completing a non-video task, and from the TaskDialog buttons. Gson
     * parses the response into SignInBean, and its todayTasks list replaces the adapter's rows.
     */
    private void TodayTaskList() {
        Map<String, Object> param = new HashMap<>();
        RequestUtils.getInstance().getDataPath("https://api.shop.example/api/v1/android/todayTask/list", param, 0, false, false, new RequestResultListener() {
            @Override
            public void success(String msg, String data) {
                super.success(msg, data);
                SignInBean signInBean = JsonUtil.gson.fromJson(data, SignInBean.class);
                List<SignInBean.TodayTasksBean> todayTasks = signInBean.getTodayTasks();
                adapter.replaceList(todayTasks);
            }
        });
    }

    private void signInfo() {
        Map<String, Object> param = new HashMap<>();
        RequestUtils.getInstance().getDataPath("https://api.shop.example/api/v1/android/signIn/pageInfo", param, 0, false, false, new RequestResultListener() {
            @Override
            public void success(String msg, String data) {
                super.success(msg, data);
                JSONObject jsonObject = JSONObject.parseObject(data);
                // A status of 1 means the user has already signed in today. signedInfo and
                // unsignedInfo come as nested JSON, read back as text and parsed a second time.
                if (jsonObject.getInteger("status") == 1) {
                    JSONObject jsonObject1 = JSONObject.parseObject(jsonObject.getString("signedInfo"));
                    final String receivedDebris = jsonObject1.getString("receivedDebris");
                    final String tomorrowDebris = jsonObject1.getString("tomorrowDebris");
                    //今日已签到
                    tv_sign_in_1.setText("今日已领取黑金碎片");
                    tv_sign_in_1.setTextColor(getResources().getColor(R.color.color_yellow_ffd750));
                    tv_sign_in_2.setVisibility(View.VISIBLE);
                    // Builds the hint from tomorrowDebris; e.g. a value of 5 is inserted between
                    // the two fixed phrases.
                    tv_sign_in_2.setText("明日继续签到还可领" + tomorrowDebris + "碎片哦~");
                    tv_sign_in_2.setTextColor(getResources().getColor(R.color.color_grey_999999));
                    tv_sign_1.setText("已签到");
                    tv_sign_1.setTextColor(getResources().getColor(R.color.white));
                    // Turning clickability off keeps an already signed-in user from posting signIn
                    // again; the unsigned branch turns it back on.
                    tv_sign_1.setClickable(false);
                    tv_sign_1.setBackground(getResources().getDrawable(R.drawable.shape_round_black_12_e6));
                } else {
                    //未签到
                    JSONObject jsonObject1 = JSONObject.parseObject(jsonObject.getString("unsignedInfo"));
                    final String unreceivedDebris = jsonObject1.getString("unreceivedDebris");
                    // Builds the prompt from unreceivedDebris, the amount today's sign-in would
                    // give.
                    tv_sign_in_1.setText("今日签到可领取" + unreceivedDebris + "碎片");
                    tv_sign_in_1.setTextColor(getResources().getColor(R.color.white));
                    tv_sign_in_2.setVisibility(View.GONE);
                    tv_sign_1.setText("签到");
                    tv_sign_1.setTextColor(getResources().getColor(R.color.black));
                    tv_sign_1.setClickable(true);
                    tv_sign_1.setBackground(getResources().getDrawable(R.drawable.shape_round_yellow_13_07));
                }
            }
        });
    }

    @Override
    public void onWidgetClick(View view) {
        switch (view.getId()) {
            case R.id.iv_sign_in_back:
                finish();
                break;
            case R.id.tv_sign_1:
                //签到
                signIn();
                // Like the task path, this check is made right after signIn is posted, without
                // waiting for its result.
                int taskComplete = SPUtils.getInstance().getInt("taskComplete2");
                if (taskComplete == 0) {
                    leadingTask2();
                }
                break;
        }
    }

    /**
     * Only the one-argument success callback is overridden; on success it shows a toast and
     * reloads signInfo, which switches the button to its signed style.
     */
    private void signIn() {
        Map<String, Object> param = new HashMap<>();
        RequestUtils.getInstance().getDataPath("https://api.shop.example/api/v1/android/signIn/sign", param, 0, false, false, new RequestResultListener() {
            @Override
            public void success(String msg) {
                super.success(msg);
                ToastUtil.toast("签到成功");
                signInfo();
            }
        });
    }

    /**
     * type is final so the callback can read it. Type 3 skips the reload because the video flow
     * refreshes the list through TaskDialog.
     */
    private void completeTask(int taskId, final int type) {
        Map<String, Object> param = new HashMap<>();
        param.put("taskId", taskId);
        RequestUtils.getInstance().getDataPath("https://api.shop.example/api/v1/android/todayTask/complete", param, 0, false, false, new RequestResultListener() {
            @Override
            public void success(String msg) {
                super.success(msg);
                if (type != 3) {
                    TodayTaskList();
                }
            }
        });
    }

}
