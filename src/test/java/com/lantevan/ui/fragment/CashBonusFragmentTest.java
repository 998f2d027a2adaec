/*
 * Opens the main screen, switches to the tab labelled 领奖励 and checks that tab against a fresh
 * ShopBackend for each test. openCash opens the main screen with main(true) and taps the tab; the
 * first test instead uses main(false) and logs in by hand. Helpers find a floating coin in the
 * WaterView by its amount text, a pending-list row by its index, and the backend's pending count.
 * Tests collect coins from either place and check that the screen and the backend agree. Others
 * cover a frozen coin, an empty list, the task video, the poster dialog and the side links, each
 * followed through the next started intent.
 */
package com.lantevan.ui.fragment;

import static com.lantevan.util.CircleKit.find;
import static com.lantevan.util.CircleKit.main;
import static com.lantevan.util.CircleKit.tap;
import static com.lantevan.util.CircleKit.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.lantevan.activities.MainActivity;
import com.lantevan.activities.webviewActivity;
import com.lantevan.dialog.CommonDialog2;
import com.lantevan.dialog.ShareCashBonusDialog;
import com.lantevan.hjshop.R;
import com.lantevan.home.activity.SignInActivityTest;
import com.lantevan.host.Host;
import com.lantevan.mine.activity.BlackGold2Activity;
import com.lantevan.mine.activity.BlackGoldFragmentActivity;
import com.lantevan.util.CircleKit;
import com.lantevan.view.WaterView;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import shopbackend.ShopBackend;

/** Cash bonus tab: dashboard, collecting coins, the bonus poster and the side links. */
@RunWith(RobolectricTestRunner.class)
public class CashBonusFragmentTest {
    private MainActivity main;
    private View root;

    @Before
    public void startBackend() throws Exception {
        ShopBackend.start();
    }

    @After
    public void stopBackend() {
        ShopBackend.stop();
    }

    private void openCash() throws Exception {
        main = main(true);
        root = main.getWindow().getDecorView();
        tap(root, "领奖励");
    }

    private String text(int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private View coin(String amount) {
        // This is null once no view in the water view shows this amount, which is how the tests
        // see that a coin was collected.
        return find(root.findViewById(R.id.wv_water), amount);
    }

    private View row(int index) {
        return ((RecyclerView) root.findViewById(R.id.rv_pending_black_gold_list)).getChildAt(index);
    }

    private String status(int index) {
        return ((TextView) row(index).findViewById(R.id.tv_get_gold_status)).getText().toString();
    }

    private static int pending() throws Exception {
        // Asks the backend directly with status=2 and counts the returned data array, so
        // collections can be checked apart from the screen.
        return CircleKit.get("bonus/listPendingBlackGold?status=2").getJSONArray("data").size();
    }

    private Intent started() {
        return Host.nextStarted(main);
    }

    @Test
    public void theTabNeedsLoginThenShowsTheBackendFigures() throws Exception {
        main = main(false);
        root = main.getWindow().getDecorView();
        tap(root, "领奖励");
        // Without login, the tab starts the weex login page and the water view is never built.
        assertEquals("login", CircleKit.weexPage(started()));
        assertNull(root.findViewById(R.id.wv_water));

        Host.login(main);
        tap(root, "领奖励");
        assertEquals("12.5g", text(R.id.tv_black));
        assertEquals("12.34", text(R.id.tv_coins));
        assertTrue(coin("0.5").isShown());
        assertTrue(coin("1.2").isShown());
        assertTrue(coin("0.8").isShown());
        // Row 0 belongs to the 0.5 coin and row 1 to the 1.2 coin, which is what lets collecting
        // in one place update the other.
        assertEquals("+0.5碎片", ((TextView) row(0).findViewById(R.id.tv_black_gold)).getText().toString());
        assertEquals("订单：TB24050001", ((TextView) row(0).findViewById(R.id.tv_order_channel)).getText().toString());
        assertEquals("未领取", status(0));
    }

    @Test
    public void tappingACoinCollectsIt() throws Exception {
        openCash();
        coin("0.5").performClick();
        Host.settle();
        // Collecting the 0.5 coin removes it, marks row 0 collected and leaves one pending item;
        // the backend total rises from 12.5 to 13.0.
        assertNull(coin("0.5"));
        assertEquals("已领取", status(0));
        assertEquals("未领取", status(1));
        assertEquals(1, pending());
        assertEquals("13.0", CircleKit.get("blackgoldOre/info").getJSONObject("data").getJSONObject("blackGold").getString("blackGoldAmt"));
    }

    @Test
    public void collectingFromTheListTakesTheCoinToo() throws Exception {
        openCash();
        // Collecting from row 1 also removes the matching 1.2 coin.
        row(1).findViewById(R.id.tv_get_gold_status).performClick();
        Host.settle();
        assertEquals("已领取", status(1));
        assertNull(coin("1.2"));
        assertEquals(1, pending());
    }

    @Test
    public void aCoinCollectedElsewhereStaysUncollectedHere() throws Exception {
        openCash();
        // Collecting id 1 straight through the backend makes row 0 out of date. Tapping it then
        // gets the backend's error as a toast, and the row stays uncollected.
        CircleKit.get("bonus/getBlackGold?id=1");
        row(0).findViewById(R.id.tv_get_gold_status).performClick();
        Host.settle();
        assertEquals("没有这笔待领取的黑金", toast());
        assertEquals("未领取", status(0));
    }

    @Test
    public void aFrozenCoinOnlyExplainsItself() throws Exception {
        openCash();
        // Tapping the 0.8 coin only opens the explaining dialog; the coin stays and both pending
        // items remain.
        coin("0.8").performClick();
        Host.settle();
        Dialog explain = Host.dialog();
        assertTrue(explain instanceof CommonDialog2);
        String content = ((TextView) explain.findViewById(R.id.tv_content_dialog)).getText().toString();
        assertTrue(content, content.startsWith("冻结黑金（UCT）后"));
        assertTrue(coin("0.8").isShown());
        assertEquals(2, pending());
    }

    @Test
    public void noPendingBlackGoldShowsTheEmptyView() throws Exception {
        // The backend is started with the pending list in blackgold.json replaced by an empty
        // array. The list gives way to the empty view, and the water view keeps a single child.
        CircleKit.startBackend(data -> data.get("blackgold.json").getJSONObject("store").put("pendingBlackGold", new JSONArray()));
        openCash();
        assertEquals(View.VISIBLE, root.findViewById(R.id.rv_empty_data).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.rv_pending_black_gold_list).getVisibility());
        assertEquals(1, ((WaterView) root.findViewById(R.id.wv_water)).getChildCount());
    }

    @Test
    public void watchingTheTasksVideoCountsOnTheServer() throws Exception {
        openCash();
        tap(root.findViewById(R.id.rv_task_list), "去观看");
        // Watching the video is counted through the same backend counter that the sign-in tests
        // read.
        assertEquals(1, SignInActivityTest.videosCounted());
    }

    @Test
    public void moreOpensThePageTheBackendConfigures() throws Exception {
        openCash();
        // The 更多 link inside the water view opens the rule URL that the backend configures, in
        // webviewActivity.
        tap(root.findViewById(R.id.wv_water), "更多");
        Intent web = started();
        assertEquals(webviewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://static.shop.example/#/bonusRule", web.getStringExtra("url"));
    }

    @Test
    public void shareShowsTheBonusPosterWhichSaves() throws Exception {
        openCash();
        root.findViewById(R.id.iv_share).performClick();
        Host.settle();
        Dialog poster = Host.dialog();
        assertTrue(poster instanceof ShareCashBonusDialog);
        List<String> texts = Host.texts(poster.getWindow().getDecorView());
        // The poster is filled with the user's name and the backend's figures.
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("小林", "3.20", "128.00", "1168.00", "我在黑金公社领分红")));
        tap(poster.getWindow().getDecorView(), "保存");
        assertEquals("已保存到相册", toast());
        assertEquals(1, CircleKit.savedPictures(1).size());
        // Saving also closes the poster.
        assertFalse(poster.isShowing());
    }

    @Test
    public void sharingToWeChatWithoutWeChatJustCloses() throws Exception {
        openCash();
        root.findViewById(R.id.iv_share).performClick();
        Host.settle();
        Dialog poster = Host.dialog();
        // With no WeChat present, sharing closes the poster and starts nothing.
        tap(poster.getWindow().getDecorView(), "分享微信");
        assertFalse(poster.isShowing());
        assertNull(started());
    }

    @Test
    public void sideLinksOpenTheirPages() throws Exception {
        openCash();
        tap(root, "规则");
        Intent rules = started();
        assertEquals(webviewActivity.class.getName(), rules.getComponent().getClassName());
        assertEquals("https://static.shop.example/#/bonusRule", rules.getStringExtra("url"));
        tap(root, "分红榜");
        assertEquals("blackcoinRankingList", CircleKit.weexPage(started()));
        root.findViewById(R.id.ll_total_black).performClick();
        assertEquals(BlackGold2Activity.class.getName(), started().getComponent().getClassName());
        root.findViewById(R.id.iv_gold_coin).performClick();
        Intent income = started();
        assertEquals(BlackGoldFragmentActivity.class.getName(), income.getComponent().getClassName());
        // The gold coin icon opens BlackGoldFragmentActivity with flag 2.
        assertEquals(2, income.getIntExtra("flag", 0));
    }
}
