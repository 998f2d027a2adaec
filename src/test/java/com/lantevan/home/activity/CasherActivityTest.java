/*
 * Opens the cashier directly with a skuId extra, as a logged-in user whose token is stored before
 * each test, and checks the order the cashier creates on the local backend and what each payment
 * button then does. open launches the activity, clears its started activities, then waits until
 * either a price shows or a toast appears. newestOrder and the size of OrderV2 read the backend's
 * order list through ShopKit.
 */
package com.lantevan.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lantevan.hjshop.R;
import com.lantevan.host.Host;
import com.lantevan.manager.HJAppManager;
import com.lantevan.modal.ShopKit;
import com.lantevan.util.DBUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import shopbackend.ShopBackend;

/** Paying for "black street" virtual goods, as the goods page opens the cashier (extra skuId). */
@RunWith(RobolectricTestRunner.class)
public class CasherActivityTest {
    private Activity cashier;

    @Before
    public void setUp() throws Exception {
        ShopBackend.start();
        // Both the stored token and the manager's login flag are set, so the cashier runs as a
        // logged-in user.
        DBUtil.saveItem("token", "token-of-the-sample-user");
        HJAppManager.getInstance().isAppLogin = true;
    }

    @After
    public void tearDown() {
        ShopBackend.stop();
    }

    private void open(String skuId) throws Exception {
        cashier = Host.launch(new Intent(RuntimeEnvironment.getApplication(), CasherActivity.class).putExtra("skuId", skuId));
        // Cleared right after launch so getNextStartedActivity in the tests sees only activities
        // started by taps, not any the launch itself started.
        shadowOf(cashier).clearNextStartedActivities();
        // Waiting on either condition matters for goods that never get a price, as F999 in
        // goodsThatCannotBeOrderedLeaveNoPrice: there the wait can only end on a toast.
        Host.until(() -> !price().isEmpty() || ShadowToast.getLatestToast() != null);
    }

    private String price() {
        return ((TextView) cashier.findViewById(R.id.tv_cash_price)).getText().toString();
    }

    /** The newest of the user's orders. */
    private static JSONObject newestOrder() throws Exception {
        // Index 0 is taken as the newest, so this relies on OrderV2 listing the newest order
        // first.
        return ((JSONArray) ShopKit.get("OrderV2")).getJSONObject(0);
    }

    @Test
    public void theCashierOrdersTheGoodsAndAlipayAnswersUnpaid() throws Exception {
        open("F501");
        assertEquals("¥19.90", price());
        JSONObject order = newestOrder();
        // Opening the cashier alone creates the order: F501 yields a type 11 order whose first sku
        // carries the goods name.
        assertEquals(11, order.getIntValue("type"));
        assertEquals("视频会员月卡", order.getJSONArray("skus").getJSONObject(0).getString("goodsName"));

        cashier.findViewById(R.id.lin_choose_aliPay).performClick();
        // Alipay is picked first, then the pay button; the answer is unpaid, so a failure toast
        // shows, the order stays at status 0 and no result screen opens.
        cashier.findViewById(R.id.tv_choose_pay_result).performClick();
        Host.until(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((JSONObject) ShopKit.get("Order/" + order.getString("id"))).getIntValue("status"));
        assertNull(shadowOf(cashier).getNextStartedActivity());
    }

    @Test
    public void weChatPayIsHandedToWeChatWhichNeverAnswersHere() throws Exception {
        open("F502");
        assertEquals("¥12.00", price());
        // No payment method is tapped before paying, unlike the Alipay test; the order then stays
        // at status 0, nothing starts and the cashier stays open.
        cashier.findViewById(R.id.tv_choose_pay_result).performClick();
        Host.settle();
        Host.settle();
        assertEquals(0, newestOrder().getIntValue("status"));
        assertNull(shadowOf(cashier).getNextStartedActivity());
        assertTrue(!cashier.isFinishing());
    }

    @Test
    public void goodsThatCannotBeOrderedLeaveNoPrice() throws Exception {
        // Counted before open, since opening a cashier is what creates orders; F999 must add none.
        int before = ((JSONArray) ShopKit.get("OrderV2")).size();
        open("F999");
        assertEquals("", price());
        assertEquals(before, ((JSONArray) ShopKit.get("OrderV2")).size());
    }
}
