/*
 * Drives a cash-bonus screen. Most public methods either attach a non-scrolling layout manager and
 * an adapter to a RecyclerView, or send one request through RequestUtils and write the parsed
 * reply into views of the shared binding or into an adapter. The daily-task flow starts at the
 * sign-in adapter's complete click, goes through completeTask or a rewarded video in seeAd, and
 * reloads the list with TodayTaskList. Pending rewards are fetched in two stages (status 2, then
 * status 3), merged into goldList and handed to wvWater at most eight at a time, while curNum
 * counts the coins still floating. setRecyclerView and setValueAddRewardRecyclerView must run
 * before the calls that use the adapter fields they assign.
 */
package com.lantevan.present;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantevan.adapter.GuessLikeAdapter;
import com.lantevan.base.util.FastJsonUtil;
import com.lantevan.dialog.CommentAdDialog;
import com.lantevan.dialog.CommonDialog2;
import com.lantevan.dialog.ShareCashBonusDialog;
import com.lantevan.hjshop.R;
import com.lantevan.hjshop.databinding.FragmentCashBonusBinding;
import com.lantevan.home.activity.LeadingTaskActivity;
import com.lantevan.home.adapter.SignInAdapter;
import com.lantevan.home.adapter.ValueAddRewardAdapter;
import com.lantevan.home.bean.BonusDataBean;
import com.lantevan.home.bean.SignInBean;
import com.lantevan.home.bean.ValueAddRewardBean;
import com.lantevan.home.dialog.TaskDialog;
import com.lantevan.modal.BlackGoldOre;
import com.lantevan.modal.BonusBean;
import com.lantevan.modal.GoldCoinBean;
import com.lantevan.modal.PersonalCenter;
import com.lantevan.modal.RecommandBean;
import com.lantevan.modal.SwiperItemBean;
import com.lantevan.modal.TaskBanner;
import com.lantevan.modal.Tips;
import com.lantevan.modal.TodayBonus;
import com.lantevan.util.CommentHttps;
import com.lantevan.util.DensityUtils;
import com.lantevan.util.JsonUtil;
import com.lantevan.util.RequestUtils;
import com.lantevan.util.SPUtils;
import com.lantevan.util.Utils;
import com.lantevan.view.GridDividerItemDecoration;
import com.gongwen.marqueen.SimpleMF;
import com.mob.adsdk.AdSdk;
import com.orhanobut.logger.Logger;
import com.taobao.weex.devtools.common.LogUtil;
import com.zh.networkframe.impl.RequestResultListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

public class BonusPresenter {
    /**
     * Used to build adapters, dialogs and intents; seeAd casts it to Activity, so that path needs
     * an Activity context or the cast throws ClassCastException.
     */
    public Context context;
    /**
     * Layout binding of the screen; every view update in the request callbacks goes through it.
     */
    private FragmentCashBonusBinding binds;
    /**
     * Assigned by setRecyclerView and reused by the task callbacks through TodayTaskList(adapter),
     * so it stays null until that setup has run.
     */
    private SignInAdapter adapter;
    /**
     * Assigned by setValueAddRewardRecyclerView; getListPendTask fills it and getBlackGold marks
     * claimed rows on it.
     */
    private ValueAddRewardAdapter valueAddRewardAdapter;
    /**
     * Merged pending-reward coins: cleared in getListPendTask, filled in getListPendTaskWater with
     * status-2 entries first and status-3 entries after, then trimmed by removeData after a delay.
     */
    private List<GoldCoinBean> goldList = new ArrayList<>();
    /**
     * Largest number of coins getListPendTaskWater hands to wvWater in one call.
     */
    private int totalCoinNum = 8;
    /**
     * Coins currently floating in wvWater: set when coins are shown, lowered by one per successful
     * claim in getBlackGold, which refills the view when it reaches 0.
     */
    private int curNum = 0;

    /**
     * Only stores the context and the binding; no view is touched until a setup or load method is
     * called.
     */
    public BonusPresenter(Context context, FragmentCashBonusBinding binds) {
        this.context = context;
        this.binds = binds;

    }


    /**
     * Attaches the daily-task list and returns the new adapter, which is also kept in the adapter
     * field for later reloads; the overridden layout manager refuses vertical scrolling, so the
     * list itself never scrolls.
     */
    public SignInAdapter setRecyclerView(RecyclerView recyclerView) {
        LinearLayoutManager linearLayout = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        adapter = new SignInAdapter(context);
        /**
         * 完成签到任务
         */
        adapter.setOnCompleteClickListener(new SignInAdapter.OnCompleteClickListener() {
            @Override
            public void onComplete(SignInBean.TodayTasksBean todayTasks) {
                int type = todayTasks.getType();
                // Type 3 tasks are done by watching a rewarded video. The locally stored watch
                // count is first reset to the server's completed count, so the increment in
                // onReward starts from the server's value; every other type is completed with a
                // single request.
                if (type == 3) {
                    SPUtils.getInstance().putSeeAdNum(todayTasks.getCompleteCount());
                    seeAd(todayTasks);
                } else {
                    completeTask(todayTasks.getTaskId(), type);
                    // The second guide step is offered only while the stored taskComplete2 flag
                    // reads 0; both buttons of showLeadingTaskResult set it to 1, so the guide is
                    // not offered again.
                    if (SPUtils.getInstance().getInt("taskComplete2") == 0) {
                        leadingTask2();
                    }
                }
            }
        });
        recyclerView.setLayoutManager(linearLayout);
        recyclerView.setAdapter(adapter);
        return adapter;
    }

    // 第2个任务的引导图
    private void leadingTask2() {
        // Asks the server whether the guide popup for location 2 should appear, and shows the
        // completion dialog only when the returned data is exactly the string true; any other
        // value, null included, does nothing.
        HashMap<String, Object> map = new HashMap<>();
        map.put("location", "2");
        RequestUtils.getInstance().getDataPath("https://api.shop.example/api/v1/android/task/isOrNoWindow", map, 1, false, true, new RequestResultListener() {
            @Override
            public void success(String message, String data) {
                super.success(message, data);
                if ("true".equals(data)) {
                    showLeadingTaskResult();
                }
            }

        });
    }

    /**
     * 提示完成引导图
     */
    private void showLeadingTaskResult() {
        // The cancel and confirm buttons both dismiss the dialog and store taskComplete2 = 1; only
        // confirm goes on to open LeadingTaskActivity.
        CommonDialog2 dialog = new CommonDialog2(context);
        dialog.setDialogTitle("任务完成");
        dialog.setShowTitle(true);
        dialog.setShowCancel(true);
        dialog.setDialogContent("恭喜您成功通过每日任务获得了黑金碎片~");
        dialog.setDialogSure("查看下一步");
        dialog.setOnSetSureClickButton(new CommonDialog2.OnSetSureClickButton() {
            @Override
            public void onSure(CommonDialog2 dialog) {
                dialog.dismiss();
                SPUtils.getInstance().putInt("taskComplete2", 1);
                Intent intent = new Intent(context, LeadingTaskActivity.class);
                context.startActivity(intent);
            }
        });
        dialog.setOnSetCancelClickButton(new CommonDialog2.OnSetCancelClickButton() {
            @Override
            public void onCancel(CommonDialog2 dialog) {
                dialog.dismiss();
                SPUtils.getInstance().putInt("taskComplete2", 1);
            }
        });
        dialog.show();
    }


    /**
     * 看广告
     */
    private void seeAd(SignInBean.TodayTasksBean todayTasks) {
        // Loads and plays a rewarded video with placement rv1. Only onReward has a body, so an ad
        // that fails, is closed early or is skipped leaves the task and the local count unchanged.
        AdSdk.getInstance().loadRewardVideoAd((Activity) context, "rv1", true, new AdSdk.RewardVideoAdListener() {
            @Override
            public void onAdShow(String s) {

            }

            @Override
            public void onAdLoad(String s) {

            }

            @Override
            public void onVideoCached(String s) {

            }

            @Override
            public void onAdClose(String s) {

            }

            @Override
            public void onAdClick(String s) {

            }

            @Override
            public void onError(String s, int i, String s1) {

            }

            @Override
            public void onVideoComplete(String s) {

            }

            @Override
            public void onReward(String s) {
                // Reports the task as done and then raises the local watch count by one.
                // completeTask skips its list reload for type 3, the only type routed here, so the
                // reload comes from the dialog below.
                completeTask(todayTasks.getTaskId(), todayTasks.getType());
                SPUtils.getInstance().putSeeAdNum(SPUtils.getInstance().getSeeAdNum() + 1);
                LogUtil.e("当前的一看视频数=" + SPUtils.getInstance().getSeeAdNum());
                // While the guide is still pending, the guide flow takes the place of the progress
                // dialog; otherwise TaskDialog shows the fragment reward and the task's total
                // count.
                if (SPUtils.getInstance().getInt("taskComplete2") == 0) {
                    leadingTask2();
                }else{
                    TaskDialog dialog = new TaskDialog(context, todayTasks.getDebrisAmount(), todayTasks.getTotalCount());
                    dialog.setOnCancelDialogClickListener(new TaskDialog.OnCancelDialogClickListener() {
                        @Override
                        public void onCancelClickDialog(View dialog) {
                            // Closing the dialog reloads the task list into the adapter field.
                            TodayTaskList(adapter);
                        }
                    });
                    dialog.setOnFragmentCompleteClickListener(new TaskDialog.OnFragmentCompleteClickListener() {
                        @Override
                        public void complete(View dialog) {
                            // Another video is chained while the local count differs from the task
                            // total. For example, with a total of 5, a count of 3 after this
                            // reward starts the next video, and a count of 5 reloads the list
                            // instead.
                            if (SPUtils.getInstance().getSeeAdNum() != todayTasks.getTotalCount()) {
                                seeAd(todayTasks);
                            } else {
                                TodayTaskList(adapter);
                            }
                        }
                    });
                    dialog.show();
                }
            }
        });

    }


    /**
     * 完成任务
     */
    private void completeTask(int taskId, int type) {
        // Posts the task id and, on success, reloads the task list for every type except 3, whose
        // reload is left to the video dialog in seeAd; no failure callback is overridden here.
        HashMap<String, Object> map = new HashMap<>();
        map.put("taskId", taskId);
        RequestUtils.getInstance().getDataPath("https://api.shop.example/api/v1/android/todayTask/complete", map, 0, false, false, new RequestResultListener() {
            @Override
            public void success(String message) {
                super.success(message);
                if (type != 3) {
                    TodayTaskList(adapter);
                }
            }
        });

    }

    /**
     * 任务列表
     */
    public void TodayTaskList(SignInAdapter adapter) {
        // Fetches today's tasks, parses the data with Gson into SignInBean and replaces the full
        // contents of the given adapter, so the counts shown after a completion come from the
        // server and not from local state.
        HashMap<String, Object> map = new HashMap<>();
        RequestUtils.getInstance().getDataPath("https://api.shop.example/api/v1/android/todayTask/list", map, 0, false, false, new RequestResultListener() {
            @Override
            public void success(String message, String data) {
                super.success(message, data);
                SignInBean signInBean = JsonUtil.gson.fromJson(data, SignInBean.class);
                List<SignInBean.TodayTasksBean> todayTasks = signInBean.getTodayTasks();
                adapter.replaceList(todayTasks);
            }
        });


    }

    /**
     * 获取分红数据
     */
    public void getBoundData() {
        // Loads the bonus summary and sets two view groups from it; a null data string ends the
        // callback before any view changes.
        HashMap<String, Object> map = new HashMap<>();
        RequestUtils.getInstance().getDataPath("https://api.shop.example/api/v1/android/bonus/getBonusData", map, 0, false, false, new RequestResultListener() {
            @Override
            public void success(String message, String data) {
                super.success(message, data);
                if (data == null) {
                    return;
                }
                BonusDataBean bonusDataBean = JsonUtil.gson.fromJson(data, BonusDataBean.class);
                BonusDataBean.EverydayBonusBean everydayBonus = bonusDataBean.getEverydayBonus();
                // Today's block is hidden only when all five values are zero, with the amounts
                // compared as the exact string "0". For example, an amount of "0.00" does not
                // equal "0", so the block stays visible. Otherwise each row is filled, and a rank
                // of 0 shows as --.
                if (everydayBonus.getBonusAmt().equals("0") && everydayBonus.getBonusRank() == 0 && everydayBonus.getMedianBonusAmt().equals("0") && everydayBonus.getMedianFrozenBlackGoldAmt().equals("0") && everydayBonus.getBonusUserCnt() == 0) {
                    binds.linBonusDataToday.setVisibility(View.GONE);
                } else {
                    binds.linBonusDataToday.setVisibility(View.VISIBLE);
                    binds.tvTodayBounds.setText("我的今日分红：¥" + everydayBonus.getBonusAmt());
                    binds.tvTodayBoundsRank.setText("冻结黑金排名：" + (everydayBonus.getBonusRank() != 0 ? everydayBonus.getBonusRank() : "--"));
                    binds.tvBoundsMids.setText("平台分红中位数：¥" + everydayBonus.getMedianBonusAmt());
                    binds.tvFreezeBoundsData.setText("对应用户冻结黑金：" + everydayBonus.getMedianFrozenBlackGoldAmt() + "g");
                    binds.tvBoundsUserCnt.setText("参与每日分红总人数：" + everydayBonus.getBonusUserCnt());
                }
                BonusDataBean.ActiveBonusBean activeBonus = bonusDataBean.getActiveBonus();
                // The yesterday block is hidden when both the reward amount and the fragment
                // amount are "0". Otherwise each of its two rows is shown or hidden by its own
                // value; for example, an amount of 1.5 with fragments of 0 shows only the reward
                // row.
                if (activeBonus.getBlackGoldDebrisAmt().equals("0") && activeBonus.getBonusAmt().equals("0")) {
                    binds.linYesterdayBonus.setVisibility(View.GONE);
                } else {
                    if (activeBonus.getBonusAmt().equals("0")) {
                        //我的活跃奖励
                        binds.linMineYesterdayBonus.setVisibility(View.GONE);
                    } else {
                        binds.linMineYesterdayBonus.setVisibility(View.VISIBLE);
                        binds.tvBonusData.setText("我的昨日活跃奖励：¥" + activeBonus.getBonusAmt());
                    }
                    if (activeBonus.getBlackGoldDebrisAmt().equals("0")) {
                        //昨日活跃碎片
                        binds.linMineYesterdayFragment.setVisibility(View.GONE);
                    } else {
                        binds.linMineYesterdayFragment.setVisibility(View.VISIBLE);
                        binds.tvBlackGoldDebrisamt.setText("昨日活跃碎片：" + activeBonus.getBlackGoldDebrisAmt());
                    }
                }
            }
        });
    }

    /**
     * 猜你喜欢
     */
    public GuessLikeAdapter setRecycleView(RecyclerView recyclerView) {
        // Builds a two-column, non-scrolling grid for recommended goods and returns the new
        // adapter without keeping it; guessLike receives it back as a parameter.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // addItemDecoration appends a decoration, so calling this method twice on the same
        // RecyclerView adds a second 10 dp divider.
        recyclerView.addItemDecoration(new GridDividerItemDecoration(DensityUtils.dp2px(context, 10), ContextCompat.getColor(context, R.color.defaultbag)));
        GuessLikeAdapter likeAdapter = new GuessLikeAdapter(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(likeAdapter);
        return likeAdapter;
    }

    /**
     * Fetches share data, parses it with fastjson into BonusBean and opens the share dialog on the
     * context passed in, which shadows the field; the error override only defers to the default
     * handling.
     */
    public void getShareInfo(Context context) {
        HashMap<String, Object> map = new HashMap<>();
        RequestUtils.getInstance().getDataPath("https://api.shop.example/api/v1/android/bonus/shareInfo", map, 0, false, true, new RequestResultListener() {
            @Override
            public void success(String message, String data) {
                super.success(message, data);
                BonusBean bonusBean = JSONObject.parseObject(data, BonusBean.class);
                ShareCashBonusDialog dialog = new ShareCashBonusDialog(context, bonusBean);
                dialog.show();
            }

            @Override
            public void error(int code) {
                super.error(code);
            }
        });
    }


    /**
     * Replaces all coins in wvWater with the parsed list. Unlike getListPendTaskWater, it applies
     * no eight-coin limit and leaves goldList and curNum as they are.
     */
    public void getGoldCoin() {
        HashMap<String, Object> map = new HashMap<>();
        RequestUtils.getInstance().getDataPath("https://api.shop.example/api/v1/android/bonus/listPendingCoin", map, 1, false, true, new RequestResultListener() {
            @Override
            public void success(String message, String data) {
                super.success(message, data);
                List<GoldCoinBean> goldCoinBeans = JSONObject.parseArray(data, GoldCoinBean.class);
                binds.wvWater.setWaters(goldCoinBeans);
            }
        });

    }

    /**
     * Reads pLevel from the consumer reply and chooses both the level badge and the header
     * background from it; an empty pLevel changes neither.
     */
    public void getConsumer() {
        HashMap<String, Object> map = new HashMap<>();
        RequestUtils.getInstance().getDataPath("https://api.shop.example/api/v1/android/Consumer", map, 1, false, true, new RequestResultListener() {
            @Override
            public void success(String message, String data) {
                super.success(message, data);
                try {
                    String pLevel = new org.json.JSONObject(data).getString("pLevel");
                    if (!TextUtils.isEmpty(pLevel)) {
                        // Indices 0 and 1 both map to p0, so a level n from 1 to 7 shows image
                        // p(n-1); for example, level 3 shows p2 and level 7 shows p6.
                        int[] img = {
                                R.mipmap.home_coin_p0, R.mipmap.home_coin_p0, R.mipmap.home_coin_p1, R.mipmap.home_coin_p2, R.mipmap.home_coin_p3, R.mipmap.home_coin_p4, R.mipmap.home_coin_p5, R.mipmap.home_coin_p6
                        };
                        int plevel = Integer.valueOf(pLevel);
                        if (plevel >= 0 && 7 >= plevel) {
                            //0开始的
                            binds.ivPStatus.setImageResource(img[plevel]);
                        } else if (plevel > 7) {
                            binds.ivPStatus.setImageResource(R.mipmap.home_coin_p6);
                        }
                        // Levels of 1 and above get the higher background; 0 and negative levels
                        // get the normal one.
                        if (plevel <= 0) {
                            binds.hwBg.setBackgroundResource(R.mipmap.bg_normal_coins);
                        } else {
                            binds.hwBg.setBackgroundResource(R.mipmap.bg_higher_coins);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * 抢夺金币
     */
    public void grabGoldCoin(String userPlanId) {
        // Claims one coin plan by id. On success the black-gold totals are refreshed through
        // blackGoldOre, and when the reply marks this as the first claim, a popup of type 6 is
        // fetched through CommentHttps and shown in CommentAdDialog.
        HashMap<String, Object> map = new HashMap<>();
        map.put("userPlanId", userPlanId);
        RequestUtils.getInstance().getDataPath("https://api.shop.example/api/v1/android/bonus/getCoin", map, 1, true, true, new RequestResultListener() {
            @Override
            public void success(String message, String data) {
                super.success(message, data);
                try {
                    // Both keys are read before the refresh, so a reply missing either one throws
                    // JSONException, which skips both the refresh and the popup.
                    String coinBal = new org.json.JSONObject(data).getString("coinBal");
                    boolean first = new org.json.JSONObject(data).getBoolean("first");
                    blackGoldOre();//刷新黑金矿挖查看

                    if (first) {
                        CommentHttps.getDialogForType(bean -> {
                            CommentAdDialog commentAdDialog = new CommentAdDialog(context);
                            commentAdDialog.setData(context, bean);
                            commentAdDialog.show();
                        }, "", "6");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 黑金矿挖查看
     */
    public void blackGoldOre() {
        HashMap<String, Object> map = new HashMap<>();
        // Writes the bonus coin amount divided by 100 through Utils.StringTwoEnd (for example,
        // 12345 becomes "123.45" before formatting) and the black-gold amount with a g suffix.
        RequestUtils.getInstance().getDataPath("https://api.shop.example/api/v1/android/blackgoldOre/info", map, 1, true, true, new RequestResultListener() {
            @Override
            public void success(String message, String data) {
                super.success(message, data);
                BlackGoldOre blackGoldOre = JSONObject.parseObject(data, BlackGoldOre.class);
                binds.tvCoins.setText(Utils.StringTwoEnd(blackGoldOre.getBlackGold().getBonusCoinAmt() / 100d + ""));
                binds.tvBlack.setText(blackGoldOre.getBlackGold().getBlackGoldAmt() + "g");
            }
        });
    }


    /**
     * 查看今日分红数据
     */
    public void getTodaybonus() {
        HashMap<String, Object> map = new HashMap<>();
        // Shows a two-line marquee of today's bonus and yesterday's active reward when the data
        // parses to an object. A null parse, or the message-only success callback, hides the block
        // instead.
        RequestUtils.getInstance().getDataPath("https://api.shop.example/api/v1/android/bonus/bonusPlanCurrent", map, 1, false, true, new RequestResultListener() {
            @Override
            public void success(String message, String data) {
                super.success(message, data);
                TodayBonus todayBonus = JSONObject.parseObject(data, TodayBonus.class);
                if (todayBonus != null) {
                    binds.rlTodayBonus.setVisibility(View.VISIBLE);
                    List<String> marquees = new ArrayList<>();
                    marquees.add("今日分红:" + todayBonus.getEverydayBonusUserCnt() + "人合计瓜分" + todayBonus.getEverydayActualBonusAmt() + "元分红");
                    marquees.add("昨日活跃奖励：" + todayBonus.getActiveBonusUserCnt() + "人合计瓜分" + todayBonus.getActiveActualBonusAmt() + "元奖励");
                    // A new SimpleMF factory is built on every successful call, and flipping is
                    // restarted on the replaced content.
                    SimpleMF tipView = new SimpleMF<String>(context);
                    tipView.setData(marquees);
                    binds.mvText.setMarqueeFactory(tipView);
                    binds.mvText.startFlipping();
                } else {
                    binds.rlTodayBonus.setVisibility(View.GONE);
                }
            }

            @Override
            public void success(String message) {
                super.success(message);
                binds.rlTodayBonus.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 获取昨日增加黑金数量
     */
    public void getCoinsInterest() {
        HashMap<String, Object> map = new HashMap<>();
        // Shows yesterday's added black gold as formatted by Utils.BlackCoinFormate; any exception
        // in the getter chain, such as a missing interests object, is caught and leaves the text
        // unchanged.
        RequestUtils.getInstance().getDataPath("https://api.shop.example/api/v1/android/Consumer/personalcenter", map, 1, false, true, new RequestResultListener() {
            @Override
            public void success(String message, String data) {
                super.success(message, data);
                PersonalCenter personalCenter = JSONObject.parseObject(data, PersonalCenter.class);
                try {
                    binds.tvTips.setText("昨日新增黑金" + Utils.BlackCoinFormate(personalCenter.getInterests().getLatestIncrementalBlackGold()) + "g");
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }


    /**
     * Builds up to three banner items from fixed text and the caller's black-gold amount, sets the
     * banner's visibility from the count, and hands the items to the listener.
     */
    public void getTaskBanner(String BlackCoin, OnTaskBannerListener listener) {
        HashMap<String, Object> map = new HashMap<>();
        RequestUtils.getInstance().getDataPath("https://api.shop.example/api/v1/android/task/fixed ", map, 1, false, true, new RequestResultListener() {
            @Override
            public void success(String message, String data) {
                super.success(message, data);
                TaskBanner taskBanner = JSONObject.parseObject(data, TaskBanner.class);
                List<SwiperItemBean> swiperItemBeans = new ArrayList<>();
                SwiperItemBean bean = new SwiperItemBean();
                bean.setTitle("成为黑金会员");
                bean.setSubTitle("享购物返双倍粮票");
                bean.setTips("持有黑金：" + BlackCoin + "/8");
                bean.setBgRes(R.mipmap.bg_banner_vip);

                SwiperItemBean bean1 = new SwiperItemBean();
                bean1.setTitle("升级黑金合伙人");
                bean1.setSubTitle("每月平均可赚5000现金");
                bean1.setTips("持有黑金:" + BlackCoin + "/64");
                bean1.setBgRes(R.mipmap.bg_banner_upgrade);

                SwiperItemBean bean2 = new SwiperItemBean();
                bean2.setTitle("邀请人任务");
                bean2.setSubTitle("填写邀请人领取");
                bean2.setTips("500粮票(可用于消费抵现)");
                bean2.setBgRes(R.mipmap.bg_banner_invate);

                // Each membership item appears only while the amount is below its threshold. For
                // example, with BlackCoin "10" the 8 item is dropped and the 64 item is kept,
                // showing 10/64.
                if (8d > Double.valueOf(BlackCoin)) {
                    swiperItemBeans.add(bean);
                }
                if (64d > Double.valueOf(BlackCoin)) {
                    swiperItemBeans.add(bean1);
                }
                // The invite item depends only on the server flag needBindSuperior, not on the
                // amount.
                if (taskBanner.isNeedBindSuperior()) {
                    swiperItemBeans.add(bean2);
                }

                if (swiperItemBeans.size() > 0) {
                    //有条目时才显示轮播
                    binds.banner.setVisibility(View.VISIBLE);
                } else {
                    binds.banner.setVisibility(View.GONE);
                }
                binds.banner.setIndicatorVisible(false);
                // The listener receives the list even when it is empty, after the banner has
                // already been hidden.
                listener.onBanner(swiperItemBeans);

            }
        });
    }

    /**
     * Receives the items built in getTaskBanner, in the order vip, upgrade, invite, with any of
     * them possibly absent.
     */
    public interface OnTaskBannerListener {
        void onBanner(List<SwiperItemBean> listBanner);
    }

    /**
     * Sets up the pending-reward list and keeps its adapter in valueAddRewardAdapter, which
     * getListPendTask and getBlackGold use.
     */
    public ValueAddRewardAdapter setValueAddRewardRecyclerView(RecyclerView pendingRecycleView) {
        LinearLayoutManager linearLayout = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        valueAddRewardAdapter = new ValueAddRewardAdapter(context);
        /**
         * 领取购物返卷
         */
        valueAddRewardAdapter.setOnCompleteOrderRewardClickListener(new ValueAddRewardAdapter.OnCompleteOrderRewardClickListener() {
            @Override
            public void onComplete(String id, int pos) {
                // The coin with this id is removed from wvWater right away, before the claim
                // request answers, while the adapter row is marked completed only on success.
                getBlackGold(id, pos);
                binds.wvWater.removeWater(id);
            }
        });


        pendingRecycleView.setLayoutManager(linearLayout);
        pendingRecycleView.setAdapter(valueAddRewardAdapter);
        return valueAddRewardAdapter;
    }

    /**
     * 待兑现购物返卷
     */
    public void getListPendTask() {
        // First stage of the pending-reward load. It clears goldList, fetches status-2 entries,
        // and shows either the list or the empty view.
        HashMap<String, Object> map = new HashMap<>();
        map.put("status", 2);
        RequestUtils.getInstance().getDataPath("https://api.shop.example/api/v1/android/bonus/listPendingBlackGold", map, 1, false, true, new RequestResultListener() {
            @Override
            public void success(String message, String data) {
                super.success(message, data);
                if (goldList != null) {
                    goldList.clear();
                }
                List<ValueAddRewardBean> dataList = FastJsonUtil.toList(data, ValueAddRewardBean.class);
                if (dataList != null && dataList.size() > 0) {
                    binds.rvEmptyData.setVisibility(View.GONE);
                    binds.rvPendingBlackGoldList.setVisibility(View.VISIBLE);
                    valueAddRewardAdapter.replaceList(dataList);
                } else {
                    binds.rvEmptyData.setVisibility(View.VISIBLE);
                    binds.rvPendingBlackGoldList.setVisibility(View.GONE);
                }
                // Passes an empty list when parsing gave null, so the second stage can loop over
                // it without a null check.
                getListPendTaskWater(dataList != null ? dataList : new ArrayList<ValueAddRewardBean>());

            }

        });
    }

    /**
     * Second stage: adds one GoldCoinBean per status-2 entry with the value 4, then one per
     * status-3 entry with the value 5, and shows up to eight coins.
     */
    public void getListPendTaskWater(List<ValueAddRewardBean> addRewardBeans) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("status", 3);
        RequestUtils.getInstance().getDataPath("https://api.shop.example/api/v1/android/bonus/listPendingBlackGold", map, 1, false, true, new RequestResultListener() {
            @Override
            public void success(String message, String data) {
                super.success(message, data);

                List<ValueAddRewardBean> dataList = FastJsonUtil.toList(data, ValueAddRewardBean.class);
                for (int i = 0; i < addRewardBeans.size(); i++) {
                    // The last constructor argument is the index within its own group, so the
                    // first status-3 coin also gets 0.
                    goldList.add(new GoldCoinBean("" + addRewardBeans.get(i).getId(), addRewardBeans.get(i).getAmt(), 4, addRewardBeans.get(i).getTime() + "", i));
                }
                if (dataList != null) {
                    for (int i = 0; i < dataList.size(); i++) {
                        goldList.add(new GoldCoinBean("" + dataList.get(i).getId(), dataList.get(i).getAmt(), 5, dataList.get(i).getTime() + "", i));
                    }
                }
                // For example, 6 status-2 and 5 status-3 entries give 11 coins: the first 8 are
                // shown, curNum becomes 8 and removeData(5) is scheduled, since 6 is not above 8.
                // With 3 and 2 entries, all 5 are shown, curNum is 5 and removeData(2) runs.
                if (goldList.size() > totalCoinNum) {
                    curNum = totalCoinNum;
                    binds.wvWater.setWaters(goldList.subList(0, 8));

                    //当待兑换列表的数量大于8的时候，也就是之后还会有抢券动作的时候，将最后一个启用移除
                    if (addRewardBeans.size() > 8) {
                        removeData(7);
                    } else {
                        //当待兑换列表的数量小于八条的时候，将待兑换最后一个数据抢夺掉，同时启动移除冒泡
                        removeData(addRewardBeans.size() - 1);
                    }
                } else {
                    binds.wvWater.setWaters(goldList);
                    curNum = goldList.size();
                    // With no status-2 entries this passes -1, and the loop in removeData then
                    // runs zero times.
                    removeData(addRewardBeans.size() - 1);
                }

            }

        });
    }

    /**
     * 延迟2秒后从position倒序移除到第1条的金币数据
     */
    private void removeData(int position) {
        // After 2 seconds, on a Handler tied to the calling thread's looper, removes goldList
        // entries from index position down to index 1, highest first so that the lower indices
        // stay valid; index 0 is not touched. For example, position 2 on a five-coin list removes
        // indices 2 and 1, leaving three.
        if (goldList == null || goldList.size() == 0) {
            return;
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                for (int i = position; i > 0; i--) {
                    Logger.e("size =" + goldList.size() + "\ndata=" + JSON.toJSONString(goldList));
                    if (goldList == null || goldList.size() == 0) {
                        break;   //跳出for循环，来源于goldList为空了导致进入再次执行goldList.get(i)出现的数据越界问题
                    }
                    //跳过为空的元素
                    if (goldList.get(i) != null) {
                        goldList.remove(i);
                    }
                }

            }
        }, 2000);
    }

    /**
     * 领取购物返卷
     */
    public void getBlackGold(String id, int pos) {
        // Claims one pending reward by id. On the message-only success it marks row pos completed
        // and lowers curNum; when the last floating coin is gone, wvWater is refilled from what
        // remains in goldList.
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        RequestUtils.getInstance().getDataPath("https://api.shop.example/api/v1/android/bonus/getBlackGold", map, 1, false, true, new RequestResultListener() {
            @Override
            public void success(String message) {
                super.success(message);
                valueAddRewardAdapter.completeData(pos);
                curNum--;
                Logger.e("当前悬浮的金币数量 =" + curNum);
                // curNum counts down only for claims made here; coins dropped by removeData do not
                // change it.
                if (curNum == 0 && goldList != null) {
                    if (goldList.size() > 8) {
                        //表示之前指定的位数8界限已经全部兑现，开始执行兑现剩余被移除的8条开始
                        binds.wvWater.setWaters(goldList.subList(0, 8));
                        //因为在请求的时候，加载出来最多8条数据，因此每当有抢滑光的时候，都会直接将最后一条数据移除，导致最后一条数据没有参与到slide
                        curNum = 7;
                    } else {
                        //表示之前指定的位数8界限已经全部兑现，开始执行兑现剩余被移除的8条开始
                        binds.wvWater.setWaters(goldList);
                        curNum = goldList.size();
                    }
                }
            }

        });

    }

    /**
     * Loads one page of recommendations into the given adapter: page 1 replaces the list and
     * resets the no-more-data state, while later pages append. Every callback, success or failure,
     * ends in close so that the refresh indicators stop.
     */
    public void guessLike(int pageNumber, int batchSize, GuessLikeAdapter adapter) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNumber", pageNumber + "");
        map.put("batchsize", batchSize + "");
        RequestUtils.getInstance().getDataPath("https://api.shop.example/api/v1/android/Recommendations/goods", map, 1, false, true, new RequestResultListener() {
            @Override
            public void success(String message, String data) {
                super.success(message, data);
                RecommandBean recommandBean = JSONObject.parseObject(data, RecommandBean.class);
                if (pageNumber == 1) {
                    //下拉刷新时重置没有更多数据的状态
                    binds.smartRefreshLayout.setNoMoreData(false);
                    adapter.replaceList(recommandBean.getRecords());
                    // A missing or short page means the end. With batchSize 10 and 7 records,
                    // loading more is turned off.
                    if (recommandBean.getRecords() == null || recommandBean.getRecords().size() < batchSize) {
                        binds.smartRefreshLayout.setNoMoreData(true);
                    }
                } else {
                    // On later pages, a missing or empty page ends paging, and so does a short
                    // one; for example, 4 records with a batchSize of 10 are appended and then
                    // loading more is turned off.
                    if (recommandBean.getRecords() != null && recommandBean.getRecords().size() > 0) {
                        adapter.addListAtEnd(recommandBean.getRecords());
                        if (recommandBean.getRecords().size() < batchSize) {
                            binds.smartRefreshLayout.setNoMoreData(true);
                        }
                    } else {
                        binds.smartRefreshLayout.setNoMoreData(true);
                    }
                }
                close();
            }

            @Override
            public void success(String message) {
                super.success(message);
                close();
            }

            @Override
            public void errorData(String code, String message, String data) {
                super.errorData(code, message, data);
                close();
            }

            @Override
            public void error(int code) {
                super.error(code);
                close();
            }

            @Override
            public void noNetwork(String message) {
                super.noNetwork(message);
                close();
            }

        });
    }

    /**
     * Ends both the pull-to-refresh and the load-more state, whichever was active, so one helper
     * serves every outcome of guessLike; it also lets the footer follow the content once loading
     * has finished.
     */
    private void close() {
        binds.smartRefreshLayout.finishLoadMore();
        binds.smartRefreshLayout.finishRefresh();
        binds.smartRefreshLayout.setEnableFooterFollowWhenLoadFinished(true);

    }

    public interface OnSuccessListener {
        void success(String message, List<Tips> tipsList);
    }

    public interface OnInterestListener {
        void onInterest(String message);
    }

    public interface OnGetCoinsListener {
        void onCoinData(List<GoldCoinBean> data);
    }

    public interface OnGrabCoinsListener {
        void onCoinBal(String coinBal);
    }

    public interface OnGuessLikeListener {
        void likeListener(RecommandBean recommandBean);
    }
}
