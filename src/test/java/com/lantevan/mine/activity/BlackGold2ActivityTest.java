/*
 * Drives the black gold balance activity under Robolectric against the ShopBackend fake, which is
 * started before each test and stopped after it. Each test checks the texts, toasts, dialogs and
 * started intents that a user would meet. Every tap goes through a helper that calls Host.settle()
 * before any assertion runs. The fixture account has 15.5 available and 5 frozen, for 20.5 in
 * total. The tests trace these numbers through a freeze of 3 (12.5 and 8) and a transfer of 2
 * (13.5 available and 18.5 in total). openFreeze and openTransfer reach their dialogs through the
 * screen's own buttons, as a user would.
 */
package com.lantevan.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lantevan.activities.MainActivity;
import com.lantevan.activities.webviewActivity;
import com.lantevan.dialog.CommonDialog2;
import com.lantevan.dialog.TransferDialog;
import com.lantevan.hjshop.R;
import com.lantevan.host.Host;
import com.lantevan.manager.HJAppManager;
import com.lantevan.mine.fragment.BlackGold2Fragment;
import com.lantevan.util.SPUtils;
import com.lantevan.view.FreezingBlackGoldDialog;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import shopbackend.ShopBackend;

/** Balance and ledger, freeze, transfer to a member and the UCT gates of the black gold screen. */
@RunWith(RobolectricTestRunner.class)
public class BlackGold2ActivityTest {
    private BlackGold2Activity screen;

    @Before
    public void setUp() throws Exception {
        ShopBackend.start();
        // Each test starts logged out, so the withdraw and deposit buttons refuse until a test
        // calls Host.login.
        HJAppManager.getInstance().isAppLogin = false;
        // Clearing this preference makes the first freeze offer the bonus dialog;
        // freezeAfterTheTaskIsDoneAsksForNoTaskWindow sets it to 1 to check the opposite case.
        SPUtils.getInstance().putInt("taskComplete3", 0);
        screen = (BlackGold2Activity) Host.launch(new Intent(RuntimeEnvironment.getApplication(), BlackGold2Activity.class));
        // Taking this intent here means later nextStarted calls in each test return only the
        // intents that its own taps start.
        Host.nextStarted(screen); // the splash that the app puts over a first screen
    }

    @After
    public void tearDown() {
        ShopBackend.stop();
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static void type(Dialog dialog, int id, String value) {
        ((EditText) dialog.findViewById(id)).setText(value);
    }

    private static void tap(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        Host.settle();
    }

    /** The message of the app's own toast (FollowIosToast), which has a view of its own. */
    private static String toast() {
        // getLatestToast has to have a toast to return, and the box has to hold at least one
        // TextView, otherwise this line or the get below throws.
        View box = ShadowToast.getLatestToast().getView();
        List<TextView> texts = new ArrayList<>();
        collect(box, texts);
        // The views are collected depth first, and the message is taken to be the last TextView
        // found in the toast's own layout.
        return texts.get(texts.size() - 1).getText().toString();
    }

    /**
     * Walks the view tree recursively and adds each TextView in child order; the walk stops at a
     * TextView, so anything nested inside one is not visited.
     */
    private static void collect(View v, List<TextView> out) {
        if (v instanceof TextView) {
            out.add((TextView) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    private void tap(int id) {
        screen.findViewById(id).performClick();
        Host.settle();
    }

    /** The ledger page of the given tab as the user sees it. */
    private List<String> page(int tab) {
        // The pager has to move to the tab and settle before fragmentList.get(tab) has a view
        // whose texts can be read.
        screen.vpData.setCurrentItem(tab);
        Host.settle();
        return Host.texts(screen.fragmentList.get(tab).getView());
    }

    private FreezingBlackGoldDialog openFreeze() {
        tap(R.id.lin_add_frozen);
        return (FreezingBlackGoldDialog) Host.dialog();
    }

    private TransferDialog openTransfer(String member, String amount) {
        tap(R.id.lin_add_increase);
        TransferDialog dialog = (TransferDialog) Host.dialog();
        type(dialog, R.id.et_input_receiver_invite, member);
        type(dialog, R.id.et_input_transfer_black_gold, amount);
        tap(dialog, R.id.tv_confirm_transfer);
        return dialog;
    }

    @Test
    public void showsTheAccountAndEachTabOfTheLedger() {
        assertEquals("20.5", text(R.id.tv_black_gold_calcul));
        assertEquals("15.5", text(R.id.tv_can_use_blackAmount));
        assertEquals("5", text(R.id.tv_freezing_amount));
        assertEquals("0.15", text(R.id.tv_long_bit_price));
        assertEquals("1.05", text(R.id.tv_uct_amt));
        // The fixture's full ledger holds 4 records; the same count after load more shows that no
        // duplicate page was appended.
        RecyclerView all = screen.fragmentList.get(0).getView().findViewById(R.id.rv_black_gold);
        assertEquals(4, all.getAdapter().getItemCount());
        assertTrue(page(0).contains("订单返黑金"));
        ((BlackGold2Fragment) screen.fragmentList.get(0)).onLoadMore(null);
        Host.settle();
        assertEquals("没有更多数据", ShadowToast.getTextOfLatestToast());
        assertEquals(4, all.getAdapter().getItemCount());
        // Tab 2 lists only outgoing entries: the transfer appears and the order rebate does not,
        // and it holds 2 rows in all.
        List<String> outcome = page(2);
        assertTrue(outcome.contains("转赠给阿明"));
        assertFalse(outcome.contains("订单返黑金"));
        RecyclerView spent = screen.fragmentList.get(2).getView().findViewById(R.id.rv_black_gold);
        assertEquals(2, spent.getAdapter().getItemCount());
    }

    @Test
    public void freezeMovesGoldToFrozenAndOffersTheFirstFreezeBonus() {
        FreezingBlackGoldDialog dialog = openFreeze();
        // The dialog shows the available 15.5 from the balance screen with a g suffix.
        assertEquals("15.5g", text(dialog, R.id.tv_able_nums));
        type(dialog, R.id.et_freezing_input, "3");
        tap(dialog, R.id.tv_sure_dialog);
        assertEquals("冻结成功", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        // 15.5 − 3 = 12.5 available and 5 + 3 = 8 frozen, so the amount moves between the two
        // figures and the total stays 20.5.
        assertEquals("12.5", text(R.id.tv_can_use_blackAmount));
        assertEquals("8", text(R.id.tv_freezing_amount));
        ((BlackGold2Fragment) screen.fragmentList.get(0)).onRefresh(null);
        Host.settle();
        List<String> ledger = Host.texts(screen.fragmentList.get(0).getView());
        // The freeze's ledger row is found by its title, and its signed amount is the second text
        // after that title in the collected row texts.
        assertEquals("-3", ledger.get(ledger.indexOf("冻结黑金") + 2));

        // Because taskComplete3 is 0, the bonus dialog follows the freeze; its confirm button
        // starts MainActivity with type 17.
        CommonDialog2 bonus = (CommonDialog2) Host.dialog();
        assertEquals("领取分红", text(bonus, R.id.tv_sure_dialog));
        tap(bonus, R.id.tv_sure_dialog);
        Intent next = Host.nextStarted(screen);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(17, next.getIntExtra("type", -1));
    }

    @Test
    public void freezeAfterTheTaskIsDoneAsksForNoTaskWindow() {
        SPUtils.getInstance().putInt("taskComplete3", 1);
        FreezingBlackGoldDialog dialog = openFreeze();
        type(dialog, R.id.et_freezing_input, "1");
        tap(dialog, R.id.tv_sure_dialog);
        assertEquals("14.5", text(R.id.tv_can_use_blackAmount));
        // With the task flag at 1 the freeze still goes through (15.5 − 1 = 14.5), but no dialog
        // follows it.
        assertNull(Host.dialog());
    }

    @Test
    public void freezeBelowTheMinimumOrAboveTheBalanceChangesNothing() {
        FreezingBlackGoldDialog dialog = openFreeze();
        type(dialog, R.id.et_freezing_input, "0.5");
        tap(dialog, R.id.tv_sure_dialog);
        // 0.5 is below the 1g minimum and is refused with a toast.
        assertEquals("冻结的黑金数不能小于1g", ShadowToast.getTextOfLatestToast());

        // The choose-all button fills in the whole available 15.5, which gives the balance limit
        // for the next step.
        dialog.findViewById(R.id.tv_choose_all).performClick();
        assertEquals("15.5", ((EditText) dialog.findViewById(R.id.et_freezing_input)).getText().toString());
        // 16 exceeds 15.5. This refusal comes through the app's own toast view, so toast() reads
        // it, and the dialog stays open with both figures unchanged.
        type(dialog, R.id.et_freezing_input, "16");
        tap(dialog, R.id.tv_sure_dialog);
        assertEquals("可用黑金不足", toast());
        assertTrue(dialog.isShowing());
        assertEquals("15.5", text(R.id.tv_can_use_blackAmount));
        assertEquals("5", text(R.id.tv_freezing_amount));
    }

    @Test
    public void aLoneDecimalPointIsRefusedByFreezeAndTransfer() {
        FreezingBlackGoldDialog freeze = openFreeze();
        // A lone "." is not a number, so it is treated as an empty input.
        type(freeze, R.id.et_freezing_input, ".");
        tap(freeze, R.id.tv_sure_dialog);
        assertEquals("请输入需要冻结的黑金数", ShadowToast.getTextOfLatestToast());
        assertTrue(freeze.isShowing());
        freeze.dismiss();

        // The transfer dialog gives its own empty-amount message for ".", and it stays on the
        // first page with the confirm button still shown.
        TransferDialog transfer = openTransfer("200001", ".");
        assertEquals("黑金数不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(transfer.findViewById(R.id.tv_confirm_transfer).isShown());
        assertEquals("15.5", text(R.id.tv_can_use_blackAmount));
    }

    @Test
    public void transferGoesThroughReceiverCodeAndResult() throws Exception {
        // Transfers run logged in, so that the receiver lookup and the masked phone number come
        // back from the backend.
        Host.login(screen);
        TransferDialog dialog = openTransfer("200001", "2");
        assertEquals("阿明", text(dialog, R.id.tv_wx_nick));
        // The summary text joins the amount, "g", and the nickname found for invite code 200001.
        assertTrue(text(dialog, R.id.tv_transfer_content).contains("2g黑金转赠给 “阿明”"));

        tap(dialog, R.id.tv_confirm_transfer_1);
        assertEquals("请输入手机验收码:(130****0001)", text(dialog, R.id.tv_confirm_num));
        tap(dialog, R.id.tv_send_verify);
        // After the code is sent, the button shows a 60-second countdown and is not clickable, so
        // it cannot be sent twice.
        assertEquals("重新获取60s", text(dialog, R.id.tv_send_verify));
        assertFalse(dialog.findViewById(R.id.tv_send_verify).isClickable());
        // Pressing confirm with no code entered is refused before anything is sent.
        tap(dialog, R.id.tv_confirm_transfer_2);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        type(dialog, R.id.et_input_verify, "123456");
        tap(dialog, R.id.tv_confirm_transfer_2);

        assertEquals("2g", text(dialog, R.id.tv_transfer_num_3));
        tap(dialog, R.id.tv_confirm_transfer_3);
        assertFalse(dialog.isShowing());
        assertEquals("转赠成功", ShadowToast.getTextOfLatestToast());
        // 15.5 − 2 = 13.5 available and 20.5 − 2 = 18.5 in total; the frozen 5 is not touched.
        assertEquals("13.5", text(R.id.tv_can_use_blackAmount));
        assertEquals("18.5", text(R.id.tv_black_gold_calcul));
    }

    @Test
    public void transferStaysOnTheFirstPageWhenTheInputOrReceiverIsWrong() {
        TransferDialog dialog = openTransfer("200001", "0.5");
        // The 1g minimum is checked before the receiver is looked up.
        assertEquals("转赠黑金数不能小于1g", ShadowToast.getTextOfLatestToast());
        type(dialog, R.id.et_input_receiver_invite, "999999");
        type(dialog, R.id.et_input_transfer_black_gold, "2");
        tap(dialog, R.id.tv_confirm_transfer);
        // An unknown invite code gets its reply in the app's own toast view, and the dialog stays
        // on its first page.
        assertEquals("用户不存在", toast());
        assertTrue(dialog.findViewById(R.id.tv_confirm_transfer).isShown());
        assertEquals("15.5", text(R.id.tv_can_use_blackAmount));
    }

    @Test
    public void withdrawAndDepositNeedLogin() throws Exception {
        tap(R.id.lin_add_extra);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        // Logged out, the deposit button starts nothing, which is why nextStarted returns null.
        tap(R.id.lin_add_recharge);
        assertNull(Host.nextStarted(screen));

        Host.login(screen);
        tap(R.id.lin_add_extra);
        assertEquals(BlackGoldExtraActivity.class.getName(), Host.nextStarted(screen).getComponent().getClassName());
        tap(R.id.lin_add_recharge);
        assertEquals(BlackGoldRechargeActivity.class.getName(), Host.nextStarted(screen).getComponent().getClassName());
    }

    @Test
    public void frozenRowMarketAndHelpOpenTheirScreens() {
        tap(R.id.lin_frozen_fragment);
        assertEquals(FreezingBlackGoldActivity.class.getName(), Host.nextStarted(screen).getComponent().getClassName());
        tap(R.id.lin_long_bit);
        // The market row opens a page whose url extra is the UCT-USDT market page.
        assertEquals("https://www.longbit.io/marketmobile/markets/UCT-USDT", Host.nextStarted(screen).getStringExtra("url"));
        tap(R.id.tv_base_head_right);
        Intent help = Host.nextStarted(screen);
        assertEquals(webviewActivity.class.getName(), help.getComponent().getClassName());
        assertEquals("https://static.shop.example/#/usage/blackGoldRule", help.getStringExtra("url"));
    }
}
