/*
 * Covers the detail screen of a virtual goods order, opened with an orderId extra, and the card
 * page it opens. setUp stores a token and marks the app logged in for the backend's order calls.
 * open() launches the detail screen and waits for the order state to load. card() taps the
 * view-card row and launches the card page. The first test uses a completed order with a card code
 * and password. The second creates an unpaid order through the backend and expects no code rows.
 */
package com.lantevan.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lantevan.hjshop.R;
import com.lantevan.host.Host;
import com.lantevan.manager.HJAppManager;
import com.lantevan.modal.ShopKit;
import com.lantevan.util.DBUtil;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import shopbackend.ShopBackend;

/** A virtual goods order's detail (extra orderId, from the order list or the cashier) and its card page. */
@RunWith(RobolectricTestRunner.class)
public class MineOrderDetailActivityTest {

    @Before
    public void setUp() throws Exception {
        ShopBackend.start();
        DBUtil.saveItem("token", "token-of-the-sample-user");
        HJAppManager.getInstance().isAppLogin = true;
    }

    @After
    public void tearDown() {
        ShopBackend.stop();
    }

    private static Activity open(String orderId) throws Exception {
        // Started activities are cleared after launch, so card() reads the intent started by its
        // own tap. The wait on the state label makes sure the order response has been applied.
        Activity detail = Host.launch(new Intent(RuntimeEnvironment.getApplication(), MineOrderDetailActivity.class).putExtra("orderId", orderId));
        shadowOf(detail).clearNextStartedActivities();
        Host.until(() -> !text(detail, R.id.tv_order_state).isEmpty());
        return detail;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String clipboard(Activity a) {
        ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** Taps "查看卡券" and opens the card page that it starts. */
    private static Activity card(Activity detail) throws Exception {
        // The started screen must be the card page before it is launched, so a wrong target fails
        // here instead of at a cast.
        detail.findViewById(R.id.lin_see_coupon).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(CouponHeiJieActivity.class.getName(), next.getComponent().getClassName());
        return Host.launch(next);
    }

    @Test
    public void theDetailShowsTheOrderAndItsCardCodesCanBeCopied() throws Exception {
        Activity detail = open("800007");
        assertEquals("已完成", text(detail, R.id.tv_order_state));
        assertEquals("订单编号：NO800007", text(detail, R.id.tv_detail_order_num));
        // Only the date and the time format are fixed by the pattern. The day digit and the clock
        // vary with the data.
        assertTrue(text(detail, R.id.tv_detail_order_time).matches("下单时间：2024-05-0\\d \\d\\d:\\d\\d:\\d\\d"));
        List<String> goods = Host.texts(detail.findViewById(R.id.lin_add_view));
        assertEquals("视频会员月卡", goods.get(0));
        assertEquals("¥19.90", goods.get(1));
        assertEquals("¥19.90", text(detail, R.id.tv_actual_pay_price));
        detail.findViewById(R.id.iv_copy_detail_order_num).performClick();
        assertEquals("NO800007", clipboard(detail));
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        Activity card = card(detail);
        assertEquals("视频会员月卡", text(card, R.id.tv_coupon_class_name));
        assertEquals("CARD-0001-SAMPLE", text(card, R.id.tv_coupon_amount));
        assertEquals("PWD-SAMPLE", text(card, R.id.tv_coupon_key));
        // This card has a code and a password but no QR image is shown. The link copied is the
        // recharge page from the backend.
        assertFalse(card.findViewById(R.id.iv_code_er).isShown());
        card.findViewById(R.id.tv_copy_coupon_key).performClick();
        assertEquals("PWD-SAMPLE", clipboard(card));
        card.findViewById(R.id.tv_copy_coupon_link).performClick();
        assertEquals("https://static.shop.example/#/recharge", clipboard(card));
    }

    @Test
    public void anOrderWithoutACardShowsNoCodes() throws Exception {
        // Ordering SKU F503 through the backend gives a fresh order ID. That order is unpaid at
        // 9.95 and has no card, so the card page shows none of the code, key or link rows.
        JSONObject ordered = ShopKit.call("POST", "fulu/goods/order", "{\"skuId\":\"F503\"}").getJSONObject("data");
        Activity detail = open(ordered.getString("orderId"));
        assertEquals("待付款", text(detail, R.id.tv_order_state));
        assertEquals("¥9.95", text(detail, R.id.tv_actual_pay_price));
        Activity card = card(detail);
        assertFalse(card.findViewById(R.id.lin_coupon_amount).isShown());
        assertFalse(card.findViewById(R.id.lin_coupon_key).isShown());
        assertFalse(card.findViewById(R.id.lin_coupon_link).isShown());
    }
}
