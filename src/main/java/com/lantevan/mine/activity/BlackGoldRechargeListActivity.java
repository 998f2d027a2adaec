/*
 * Shows a vertically scrolling list of recharge rows plus a button that opens
 * BlackGoldRechargeActivity. initView builds 100 rows from a loop index, hands them to
 * BlackGoldRechargeAdapter and registers a per-row transfer callback. Each transfer tap opens a
 * confirmation CommonDialog: confirm dismisses it and shows a toast, and cancel only dismisses it.
 * The most recent dialog is kept in a field so that onDestroy can dismiss it if it is still
 * showing.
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
import com.lantevan.dialog.CommonDialog;
import com.lantevan.hjshop.R;
import com.lantevan.mine.adapter.BlackGoldRechargeAdapter;
import com.lantevan.mine.bean.BlackGoldRechargeBean;
import com.lantevan.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class BlackGoldRechargeListActivity extends BaseNActivity {
    private TextView tv_recharge_black_gold;
    private RecyclerView rv_list_recharge;
    private BlackGoldRechargeAdapter blackGoldRechargeAdapter;
    private List<BlackGoldRechargeBean> list = new ArrayList<>();
    private CommonDialog commonDialog;

    /**
     * Static entry point that starts this screen from the given activity with no extras.
     */
    public static void jumpToBlackGoldRechargeListActivity(Activity activity) {
        Intent intent = new Intent(activity, BlackGoldRechargeListActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_black_gold_recharge_list);
        initHeadLeftAndTitle("黑金充值");
        // initView has to run after setContentView, because every findViewById in it needs the
        // inflated layout and returns null before then.
        initView();
    }

    private void initView() {
        tv_recharge_black_gold = findViewById(R.id.tv_recharge_black_gold);
        rv_list_recharge = findViewById(R.id.rv_list_recharge);
        // canScrollVertically is overridden to always return true, so vertical scrolling stays on
        // whatever the base class would answer.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        rv_list_recharge.setLayoutManager(layoutManager);
        tv_recharge_black_gold.setOnClickListener(this);

        blackGoldRechargeAdapter = new BlackGoldRechargeAdapter(this);
        // Builds 100 beans, each from the index i: an id string of i plus a label and a time
        // string that both end in i. For example, i = 3 gives the id "3".
        for (int i = 0; i < 100; i++) {
            BlackGoldRechargeBean blackGoldRechargeBean = new BlackGoldRechargeBean(
                    i + "", "充值UCT: " + i, "2020-09-09 20:00:0" + i
            );
            list.add(blackGoldRechargeBean);
        }
        blackGoldRechargeAdapter.addListAtEnd(list);
        rv_list_recharge.setAdapter(blackGoldRechargeAdapter);
        // The transfer callback builds a fresh CommonDialog on every call and overwrites the
        // commonDialog field, so only the latest dialog can be reached from onDestroy.
        blackGoldRechargeAdapter.setOnTransferClickListener(new BlackGoldRechargeAdapter.OnTransferClickListener() {
            @Override
            public void onTransfer(String uct) {
                commonDialog = new CommonDialog(BlackGoldRechargeListActivity.this);
                commonDialog.setDialogTitle("划转");
                commonDialog.hideTitle(true);
                commonDialog.setDialogContent("需要二次确认；用户确认后，执行将该部分UCT转入平台账户的操作。");
                commonDialog.setOnSetSureClickButton("确定划转", new CommonDialog.OnSetSureClickButton() {
                    @Override
                    public void onSure(CommonDialog commonDialog) {
                        // Confirm dismisses the dialog passed into the callback and then shows a
                        // toast; nothing else runs here.
                        commonDialog.dismiss();
                        ToastUtil.toast("划转");
                    }
                });
                commonDialog.setOnSetCancelClickButton("我再想想", new CommonDialog.OnSetCancelClickButton() {
                    @Override
                    public void onCancel(CommonDialog commonDialog) {
                        commonDialog.dismiss();
                    }
                });
                commonDialog.show();

            }
        });
    }

    @Override
    public void onWidgetClick(View v) {
        // Switches on the clicked view's id. Only tv_recharge_black_gold is handled, and it opens
        // BlackGoldRechargeActivity; any other id does nothing.
        switch (v.getId()) {
            case R.id.tv_recharge_black_gold:
                BlackGoldRechargeActivity.jumpToBlackGoldRechargeActivity(this);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a screen where no transfer was ever tapped. Dismissing a dialog
        // that is still showing keeps its window from outliving the destroyed activity.
        if (commonDialog != null && commonDialog.isShowing()) {
            commonDialog.dismiss();
        }
    }
}
