/*
 * Shows the user's balance screen: total, available and frozen amounts, an optional market-price
 * row, and a three-tab pager of transaction lists. loadBlackGold fetches the balances on every
 * onResume and stores the available balance and the minimum freeze and transfer amounts, which the
 * freeze and transfer dialogs read later. onWidgetClick routes clicks by view id. Freezing posts
 * an amount and may then query and show a reward prompt; confirming a transfer reloads the
 * balances; the recharge and extra entries require login. These fields are filled asynchronously,
 * so a dialog opened before the first response sees them still null.
 */
package com.lantevan.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lantevan.activities.MainActivity;
import com.lantevan.activities.webviewActivity;
import com.lantevan.base.BaseNActivity;
import com.lantevan.dialog.CommonDialog2;
import com.lantevan.dialog.TransferDialog;
import com.lantevan.hjshop.R;
import com.lantevan.manager.HJAppManager;
import com.lantevan.mine.fragment.BlackGold2Fragment;
import com.lantevan.modal.BlackGoldBean;
import com.lantevan.util.DBUtil;
import com.lantevan.util.JsonUtil;
import com.lantevan.util.RequestUtils;
import com.lantevan.util.SPUtils;
import com.lantevan.util.SlidePageFragmentAdapter;
import com.lantevan.util.ToastUtil;
import com.lantevan.view.FreezingBlackGoldDialog;
import com.flyco.tablayout.SlidingTabLayout;
import com.zh.networkframe.impl.RequestResultListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BlackGold2Activity extends BaseNActivity {
    @BindView(R.id.tv_freezing_amount)
    TextView tv_freezing_amount;
    @BindView(R.id.lin_add_frozen)
    LinearLayout linAddFrozen;
    @BindView(R.id.lin_add_increase)
    LinearLayout linAddIncrease;
    @BindView(R.id.tv_black_gold_total)
    TextView tvBlackGoldTotal;
    @BindView(R.id.tv_uct_amt)
    TextView tv_uct_amt;
    @BindView(R.id.tv_long_bit_price)
    TextView tv_long_bit_price;
    @BindView(R.id.tv_black_gold_calcul)
    TextView tv_black_gold_calcul;
    @BindView(R.id.tv_can_use_blackAmount)
    TextView tv_can_use_blackAmount;
    @BindView(R.id.lin_can_user_blackAmount)
    LinearLayout lin_can_user_blackAmount;
    @BindView(R.id.lin_long_bit)
    LinearLayout lin_long_bit;
    @BindView(R.id.lin_frozen_fragment)
    LinearLayout lin_frozen_fragment;
    @BindView(R.id.slide_tab_layout)
    LinearLayout slideTabLayout;
    @BindView(R.id.sl_tab_layout)
    SlidingTabLayout slTabLayout;
    @BindView(R.id.vp_data)
    ViewPager vpData;
    @BindView(R.id.lin_add_recharge)
    ConstraintLayout lin_add_recharge;
    @BindView(R.id.lin_add_extra)
    LinearLayout lin_add_extra;
    private SlidePageFragmentAdapter slidePageFragmentAdapter;
    /**
     * The array order sets the tab order and each fragment's index string: "全部" gets "0", "收入"
     * gets "1" and "支出" gets "2".
     */
    private final String[] titles = {"全部", "收入", "支出"};
    ArrayList<Fragment> fragmentList = new ArrayList<>();
    FreezingBlackGoldDialog freezingBlackGoldDialog;
    /**
     * Set only in loadBlackGold's success callback, so this stays null until the first response
     * arrives.
     */
    private String availableBalance;
    private String minFreezeBalance;
    private String minTransferBalance;
    /**
     * Read from the "taskPosition" extra (default 3) and sent as the location when checking for
     * the reward prompt.
     */
    private int leadingTaskPosition;

    /**
     * Adds no extras, so an activity started this way uses the default taskPosition of 3.
     */
    public static void jumpToBlackGoldActivity(Activity activity) {
        Intent intent = new Intent(activity, BlackGold2Activity.class);
        activity.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_black_gold_2);
        ButterKnife.bind(this);
        initHeadLeftAndTitle("黑金");

        // The header's right button opens the rules page in webviewActivity through its "url"
        // extra.
        initHeadRight("说明", view -> {
            Intent intent = new Intent(BlackGold2Activity.this, webviewActivity.class);
            intent.putExtra("url", "https://static.shop.example/#/usage/blackGoldRule");
            startActivity(intent);

        });
        leadingTaskPosition = getIntent().getIntExtra("taskPosition",3);
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate refreshes the balances each time the screen comes
        // back to the foreground, for example after returning from the freeze or recharge screens.
        loadBlackGold();
    }

    private void initData() {
        linAddIncrease.setOnClickListener(this);
        linAddFrozen.setOnClickListener(this);
        lin_frozen_fragment.setOnClickListener(this);
        lin_add_extra.setOnClickListener(this);
        lin_long_bit.setOnClickListener(this);

        // The adapter receives fragmentList while it is still empty. The loop then fills that same
        // list before setAdapter runs, so the pager sees all three pages.
        slidePageFragmentAdapter = new SlidePageFragmentAdapter(getSupportFragmentManager(), fragmentList, titles);
        for (int i = 0; i < titles.length; i++) {
            fragmentList.add(BlackGold2Fragment.getInstance(titles[i], "" + i));
        }
        vpData.setAdapter(slidePageFragmentAdapter);
        slTabLayout.setViewPager(vpData);
        vpData.setCurrentItem(0);
        // A limit of 3 with three pages keeps every fragment alive while switching tabs.
        vpData.setOffscreenPageLimit(3);
        lin_add_recharge.setOnClickListener(this);
    }
    private void loadBlackGold() {
        // Asks for page 1, tab 1, with 10 rows; this method reads only the balance and limit
        // fields of the response.
        Map<String, Object> parms = new HashMap<>();
        parms.put("tab", 1);
        parms.put("pageNum", 1);
        parms.put("batchSize", 10);
        RequestUtils.getInstance().getDataPath("https://api.shop.example/api/v1/android/Interest/newblackgold/incomeOutcome", "v1", "v2", parms, 0, false, true, new RequestResultListener() {
            @Override
            public void success(String code, String result) {
                super.success(code, result);
                // The whole result string maps onto BlackGoldBean through the shared Gson
                // instance.
                BlackGoldBean blackGoldBean = JsonUtil.gson.fromJson(result, BlackGoldBean.class);
                // The price row and its two prices are set only when the switch is on; otherwise
                // the row is hidden and its texts keep their earlier values.
                if(blackGoldBean.isLongbitUrlSwitch()){
                    lin_long_bit.setVisibility(View.VISIBLE);
                    tv_long_bit_price.setText(blackGoldBean.getUctUsdtPrice());
                    tv_uct_amt.setText(blackGoldBean.getUctCnyPrice());
                }else{
                    lin_long_bit.setVisibility(View.GONE);
                }
                String calcul = blackGoldBean.getTotalBalance();
                tv_black_gold_calcul.setText(calcul);
                availableBalance = blackGoldBean.getAvailableBalance();
                tv_can_use_blackAmount.setText(availableBalance);
                String freezing = blackGoldBean.getFrozenBalance();
                // Cached here for the freeze and transfer dialogs that onWidgetClick opens.
                minTransferBalance = blackGoldBean.getMinTransferBalance();
                minFreezeBalance = blackGoldBean.getMinFreezeBalance();
                tv_freezing_amount.setText(freezing);
            }
        });
    }
    @Override
    public void onWidgetClick(View view) {
        // Each case matches one view that initData registered with this activity as its click
        // listener.
        switch (view.getId()){
            case R.id.lin_long_bit:
                Intent intent = new Intent(this, webviewActivity.class);
                intent.putExtra("url", "https://www.longbit.io/marketmobile/markets/UCT-USDT");
                startActivity(intent);
                break;
            case R.id.lin_frozen_fragment:
                FreezingBlackGoldActivity.jumpToFreezingBlackGoldActivity(this);
                break;
            case R.id.lin_add_extra:
                if(HJAppManager.getInstance().isAppLogin){
                    BlackGoldExtraActivity.jumpToBlackGoldExtraActivity(this);
                }else{
                    ToastUtil.toast("请先登录");
                }
                break;
            case R.id.lin_add_frozen:
                freezingBlackGoldDialog = new FreezingBlackGoldDialog(this);
                // The dialog gets the available balance and minimum freeze from the last
                // successful loadBlackGold.
                freezingBlackGoldDialog.setCanInput(availableBalance);
                freezingBlackGoldDialog.setMinFreezing(minFreezeBalance);
                freezingBlackGoldDialog.setOnSureClickLister(new FreezingBlackGoldDialog.OnSureClickLister() {
                    @Override
                    public void onSureFreezing(String inputValue, FreezingBlackGoldDialog freezingBlackGoldDialog) {
                        // freezingNum later dismisses the dialog through the activity field, which
                        // holds the instance created in this case.
                        freezingNum(inputValue);
                    }
                });
                freezingBlackGoldDialog.show();
                break;
            case R.id.lin_add_increase:
                TransferDialog transferDialog = new TransferDialog(this);
                transferDialog.setCanceledOnTouchOutside(false);
                transferDialog.setMinTransfer(minTransferBalance);
                // The available amount comes from the displayed text, which loadBlackGold set from
                // the same response as availableBalance.
                transferDialog.setAllData(tv_can_use_blackAmount.getText().toString());
                transferDialog.setOnTransferConfirmClickListener(new TransferDialog.OnTransferConfirmClickListener() {
                    @Override
                    public void onTransferConfirm() {
                        ToastUtil.toast("转赠成功");
                        // Reloading after a confirmed transfer brings the displayed balances and
                        // cached limits up to date.
                        loadBlackGold();
                    }
                });
                transferDialog.show();
                break;
            case R.id.lin_add_recharge:
                if(HJAppManager.getInstance().isAppLogin){
                    // The recharge screen opens only after getUctInfo gets a non-null result.
                    getUctInfo();
                }else{
                    ToastUtil.toast("请先登录");
                }
                break;
        }
    }

    private void freezingNum(String num){
        Map<String, Object> parms = new HashMap<>();
        parms.put("amount", num);
        RequestUtils.getInstance().getDataPath("https://api.shop.example/api/v1/android/Interest/blackgold/freeze", parms, 0, false, true, new RequestResultListener() {
            @Override
            public void success(String result) {
                super.success(result);
                // The freeze dialog is closed here, only after the server accepts the amount.
                freezingBlackGoldDialog.dismiss();
                ToastUtil.toast("冻结成功");
                loadBlackGold();
                // The prompt check runs only while the stored "taskComplete3" value is 0.
                if(SPUtils.getInstance().getInt("taskComplete3") == 0){
                    leadingTask2();
                }
            }
        });
    }

    private void leadingTask2(){
        Map<String, Object> parms = new HashMap<>();
        parms.put("location", leadingTaskPosition);
        RequestUtils.getInstance().getDataPath("https://api.shop.example/api/v1/android/task/isOrNotTask3Window", parms, 1, false, true, new RequestResultListener() {
            @Override
            public void success(String code,String result) {
                super.success(code,result);
                // The result is compared with the literal string "true"; any other value shows
                // nothing.
                if(result.equals("true")){
                    showLeadingTaskResult();
                }
            }
        });
    }

    private void showLeadingTaskResult(){
        CommonDialog2 dialog = new CommonDialog2(this);
        // Only the sure button is visible, so pressing it is how the prompt leads on to
        // MainActivity.
        dialog.setShowCancel(false);
        dialog.setShowTitle(true);
        dialog.setDialogContent("冻结黑金后，即可享受每日分红，黑金公社已为您准备好了首次冻结黑金的分红奖励，快去领取吧~");
        dialog.setDialogSure("领取分红");
        dialog.setOnSetSureClickButton(new CommonDialog2.OnSetSureClickButton() {
            @Override
            public void onSure(CommonDialog2 dialog) {
                dialog.dismiss();
                Intent intent = new Intent(BlackGold2Activity.this, MainActivity.class);
                // MainActivity receives the "type" extra as 17 with no other data.
                intent.putExtra("type",17);
                startActivity(intent);
            }
        });
        dialog.setOnSetCancelClickButton(new CommonDialog2.OnSetCancelClickButton() {
            @Override
            public void onCancel(CommonDialog2 dialog) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 获取URL链接
     */
    private void getUctInfo() {
        Map<String, Object> parms = new HashMap<>();
        // Uses the stored user's id; onWidgetClick reaches this only after its login check.
        parms.put("ownerId", DBUtil.getUserInfo().getId());
        parms.put("currency", "UCT");
        RequestUtils.getInstance().getDataPath("https://api.shop.example/api/v1/android/uct/getUtcUrl", parms, 1, true, true, new RequestResultListener() {
            @Override
            public void success(String code,String result) {
                super.success(code,result);
                // A null result ends here. Any non-null result opens the recharge screen, and the
                // result itself is not passed on.
                if (result == null) return;
                BlackGoldRechargeActivity.jumpToBlackGoldRechargeActivity(BlackGold2Activity.this);
            }

            @Override
            public void error(int errorCode) {
                super.error(errorCode);
            }
        });
    }
}
