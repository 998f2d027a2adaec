/*
 * Each test opens the order list the way a Weex page does. It launches a cashier page, calls its
 * navigator module's push with "order?type=n" and launches the intent that push started. The list
 * on screen is the RecyclerView of the current pager fragment. Its adapter data holds several rows
 * per order, and row finds one of them by order id and row type and scrolls it into view.
 * tapAndConfirm taps a footer button, checks and accepts the alert, then waits through settleWhile
 * until the list reloads. status reads an order's status straight from the backend, so the tests
 * check both what the list shows and what the backend stored.
 */
package com.lantevan.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lantevan.adapter.OrderItemAdapter;
import com.lantevan.fragment.HJOrderFrament;
import com.lantevan.hjshop.R;
import com.lantevan.host.Host;
import com.lantevan.manager.HJAppManager;
import com.lantevan.mine.activity.MineOrderDetailActivity;
import com.lantevan.modal.OrderBean;
import com.lantevan.modal.ShopKit;
import com.lantevan.ui.DoEvaluateAc;
import com.lantevan.util.DBUtil;
import com.solmera.app.WXPageActivity;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.weex.WXSDKEngine;
import org.apache.weex.WXSDKInstance;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import shopbackend.ShopBackend;

/** The user's own shop orders by status, as a Weex page pushes "order?type=n", and their actions. */
@RunWith(RobolectricTestRunner.class)
public class HJOrderListActivityTest {
    /**
     * Set by open, and used by every lookup and by the started-intent checks.
     */
    private Activity orders;

    @Before
    public void setUp() throws Exception {
        ShopBackend.start();
        DBUtil.saveItem("token", "token-of-the-sample-user");
        HJAppManager.getInstance().isAppLogin = true;
        // The flag is static, so a value left by an earlier test in the same run would otherwise
        // carry over.
        HJOrderListActivity.needUpdate = false;
    }

    @After
    public void tearDown() {
        ShopBackend.stop();
    }

    /** A Weex page (the cashier) pushes the order route. */
    private void open(int type) throws Exception {
        HashMap<String, String> info = new HashMap<>();
        info.put("js", "cashier");
        WXPageActivity page = (WXPageActivity) Host.launch(new Intent(RuntimeEnvironment.getApplication(), WXPageActivity.class).putExtra("info", info));
        // mInstance is private, so reflection reaches the page's Weex instance. The push then goes
        // through the same module call the page's script would make.
        Field f = WXPageActivity.class.getDeclaredField("mInstance");
        f.setAccessible(true);
        WXSDKEngine.callModuleMethod((WXSDKInstance) f.get(page), "WXNavModule", "push", "order?type=" + type);
        // The route starts the orders screen from the cashier page, and that started intent is
        // launched as the screen under test.
        orders = Host.launch(shadowOf(page).getNextStartedActivity());
        // The rows arrive asynchronously. Until there is at least one, shown and row would read an
        // empty list.
        Host.until(() -> !rows().isEmpty());
    }

    private RecyclerView shownList() {
        ViewPager pager = orders.findViewById(R.id.pager_content);
        HJOrderFrament page = (HJOrderFrament) ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        return page.getView().findViewById(R.id.order_list);
    }

    private List<OrderBean> rows() {
        // The data holds one OrderBean per row, not per order, so an order shows up as several
        // entries that differ by item type.
        return ((OrderItemAdapter) shownList().getAdapter()).getData();
    }

    private String shown() {
        return String.join(" | ", Host.texts(shownList()));
    }

    /** The row of an order (1 header, 2 goods, 3 footer with the buttons), scrolled into view. */
    private View row(String orderId, int type) {
        RecyclerView list = shownList();
        List<OrderBean> rows = rows();
        // The first row matching both id and type wins, and the search walks the adapter data in
        // list order.
        for (int i = 0; i < rows.size(); i++) {
            if (orderId.equals(rows.get(i).getId()) && rows.get(i).getItemType() == type) {
                // A RecyclerView only has view holders for laid-out positions. Scrolling and then
                // settling makes findViewHolderForAdapterPosition return a holder instead of null.
                list.scrollToPosition(i);
                Host.settle();
                return list.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        throw new AssertionError("no row " + type + " of order " + orderId + " in " + shown());
    }

    /** Taps an order's button, checks and agrees to the question it asks and waits for the list to reload. */
    private void tapAndConfirm(String orderId, int button, String question) {
        row(orderId, 3).findViewById(button).performClick();
        // The list is captured after the tap but before the dialog is accepted, because only
        // accepting starts the reload that settleWhile waits for.
        String before = shown();
        assertEquals("提示", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertEquals(question, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // Accepting runs the action. The dialog's texts were checked first so that a wrong
        // question fails before anything changes.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settleWhile(before);
    }

    private void tab(int tab) {
        String before = shown();
        orders.findViewById(tab).performClick();
        settleWhile(before);
    }

    /** Settles until the shown list differs from before (a request may take a while on a busy machine). */
    private void settleWhile(String before) {
        // The loop stops once the text has changed and rows exist, and gives up after ten settles
        // without failing, leaving the caller's assertions to report. A list that stays empty
        // keeps it going to the tenth round.
        for (int i = 0; i < 10 && (shown().equals(before) || rows().isEmpty()); i++) {
            Host.settle();
        }
    }

    /** The screen of this class that the app started; ARouter starts it from a worker thread, a little later. */
    private Intent started(Class<?> screen) {
        for (int i = 0; i < 5; i++) {
            // Every intent started so far is drained, and those of other screens are skipped.
            // Between the five rounds, settle gives the worker thread time to start the screen.
            for (Intent next = Host.nextStarted(orders); next != null; next = Host.nextStarted(orders)) {
                if (screen.getName().equals(next.getComponent().getClassName())) {
                    return next;
                }
            }
            Host.settle();
        }
        throw new AssertionError(screen + " not started");
    }

    private static int status(String orderId) throws Exception {
        // The backend answers the order as JSON, and its numeric status is what the tests compare,
        // for example 4 after a cancel and 5 after receipt.
        return ((JSONObject) ShopKit.get("Order/" + orderId)).getIntValue("status");
    }

    @Test
    public void theRouteOpensTheTabOfItsStatusAndTabsSwitchTheList() throws Exception {
        open(1);
        assertEquals("订单列表", ((TextView) orders.findViewById(R.id.title_content)).getText().toString());
        // Route type 1 selects the second status tab, which is drawn in the red text colour.
        assertEquals(orders.getResources().getColor(R.color.textRedColor), ((TextView) orders.findViewById(R.id.order_tab_txt_2)).getCurrentTextColor());
        // the date, then the order's status, goods, totals and the buttons of an unpaid order
        assertTrue(shown(), shown().endsWith(" | 待付款 | 纯棉家居服套装 | 白色 , M | 59.0 | x1 | 共1件 总额: ¥ 59.0 | 00:00:00 | 取消订单 | 去支付"));
        // Three rows make up this one unpaid order: its header, its goods and its footer.
        assertEquals(3, rows().size());

        // Tab 6 lists finished orders, including the virtual membership card, and no unpaid one.
        tab(R.id.order_item_tab_6);
        assertTrue(shown().contains("已完成 | 双层玻璃茶杯"));
        assertTrue(shown().contains("视频会员月卡"));
        assertFalse(shown().contains("待付款"));
    }

    @Test
    public void cancellingAnUnpaidOrderEmptiesTheUnpaidList() throws Exception {
        open(1);
        tapAndConfirm("800001", R.id.order_cancel_btn, "确定要取消订单么");
        // After the cancel, the backend holds status 4, and the unpaid list reloads to its empty
        // message.
        assertEquals(4, status("800001"));
        assertEquals("订单数据为空", shown());
    }

    @Test
    public void aCancelledOrderCanBeDeleted() throws Exception {
        open(0);
        // A cancelled order hides the cancel button and offers delete.
        assertFalse(row("800006", 3).findViewById(R.id.order_cancel_btn).isShown());
        tapAndConfirm("800006", R.id.order_cancel_delete, "确定要删除订单么");
        // A deleted order no longer exists: the backend answers code 404.
        assertEquals(404, ShopKit.call("GET", "Order/800006", null).getIntValue("code"));
        for (OrderBean bean : rows()) {
            assertFalse("800006".equals(bean.getId()));
        }
    }

    @Test
    public void confirmingReceiptMovesTheOrderToAwaitingReview() throws Exception {
        open(3);
        tapAndConfirm("800003", R.id.order_sure_btn, "我已经确定收到货了!");
        // Confirming receipt moves the order to status 5, so it leaves the awaiting-receipt list.
        assertEquals(5, status("800003"));
        assertEquals("订单数据为空", shown());
    }

    @Test
    public void aStaleListRefreshesWhenTheBackendRefusesTheAction() throws Exception {
        open(1);
        // The order is cancelled behind the screen's back, so the list still shows it as unpaid
        // and the app's own cancel comes second. The list must still reload to empty.
        ShopKit.call("POST", "Order/cancel", "{\"orderId\":\"800001\",\"reasonId\":\"0\"}");
        tapAndConfirm("800001", R.id.order_cancel_btn, "确定要取消订单么");
        assertEquals(4, status("800001"));
        assertEquals("订单数据为空", shown());
    }

    @Test
    public void payDetailAndReviewOpenTheirPages() throws Exception {
        open(1);
        row("800001", 3).findViewById(R.id.order_pay_btn).performClick();
        // Pay starts the cashier page with the order id in its info map right away, so the
        // shadow's next started activity is enough here.
        Map<?, ?> cashier = (Map<?, ?>) shadowOf(orders).getNextStartedActivity().getSerializableExtra("info");
        assertEquals("cashier", cashier.get("js"));
        assertEquals("800001", cashier.get("orderId"));
        // Tapping the header opens the Weex order detail, which gets the id under "oid".
        row("800001", 1).findViewById(R.id.order_item_header).performClick();
        Map<?, ?> detail = (Map<?, ?>) shadowOf(orders).getNextStartedActivity().getSerializableExtra("info");
        assertEquals("orderdetail", detail.get("js"));
        assertEquals("800001", detail.get("oid"));

        tab(R.id.order_item_tab_5);
        row("800004", 3).findViewById(R.id.order_evaluate_btn).performClick();
        Intent review = started(DoEvaluateAc.class);
        assertEquals("800004", review.getStringExtra("orderid"));

        // A virtual goods order opens the app's own detail screen.
        tab(R.id.order_item_tab_6);
        // Tapping a virtual order's goods row opens a native screen with the id as a string extra,
        // instead of the Weex detail.
        row("800007", 2).findViewById(R.id.order_item_product).performClick();
        Intent virtual = shadowOf(orders).getNextStartedActivity();
        assertEquals(MineOrderDetailActivity.class.getName(), virtual.getComponent().getClassName());
        assertEquals("800007", virtual.getStringExtra("orderId"));
    }
}
