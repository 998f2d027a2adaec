/*
 * Drives the goods page of goods 101 against the stub backend and taps its coupon row, checking
 * either the StayCouponDialog sheet or the start of the login page. tapCoupons sets the login
 * flag, launches the page, scrolls until the row is shown and waits for the sheet to fill. shown
 * joins the sheet's row texts with " | " so a whole list compares as one string. toast reads the
 * message from the app's custom toast view, and unusedCoupons asks the backend how many coupons
 * with status 1 the user holds.
 */
package com.lantevan.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.lantevan.activities.GoodsDetailActivity;
import com.lantevan.hjshop.R;
import com.lantevan.host.Host;
import com.lantevan.manager.HJAppManager;
import com.lantevan.modal.ShopKit;
import com.lantevan.util.DBUtil;
import com.solmera.app.WXPageActivity;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shopbackend.ShopBackend;

/** Claiming a goods' coupons: the coupon row of the goods page opens StayCouponDialog. */
@RunWith(RobolectricTestRunner.class)
public class StayCouponDialogTest {
    private Activity goods;

    @Before
    public void setUp() throws Exception {
        ShopBackend.start();
        // Backend calls made by the page carry this stored token, so claims land on the sample
        // user's coupons.
        DBUtil.saveItem("token", "token-of-the-sample-user");
        ShadowDialog.reset();
    }

    @After
    public void tearDown() {
        ShopBackend.stop();
    }

    /** Opens goods 101 and taps its coupon row. */
    private void tapCoupons(boolean loggedIn) throws Exception {
        // This flag alone decides whether the tap opens the sheet or the login page in these
        // tests.
        HJAppManager.getInstance().isAppLogin = loggedIn;
        goods = Host.launch(new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class).putExtra("goodsId", 101));
        // Forgets starts made while launching, so the logged-out test reads the login intent as
        // the next start.
        shadowOf(goods).clearNextStartedActivities();
        RecyclerView page = goods.findViewById(R.id.rv_base);
        // Scrolls at most 5 times by 600 pixels, up to 3000 in all, stopping once the coupon row
        // exists and is shown, because the RecyclerView only creates rows near the screen.
        for (int i = 0; i < 5 && (goods.findViewById(R.id.ll_coupons) == null || !goods.findViewById(R.id.ll_coupons).isShown()); i++) {
            page.scrollBy(0, 600);
            Host.settle();
        }
        // If the row never appeared this throws a NullPointerException and the test fails.
        goods.findViewById(R.id.ll_coupons).performClick();
        // Waits for either outcome: no dialog, as when logged out, or a sheet whose list already
        // shows text.
        Host.until(() -> Host.dialog() == null || !shown(Host.dialog()).isEmpty());
    }

    private static String shown(Dialog sheet) {
        return String.join(" | ", Host.texts(sheet.findViewById(R.id.rv_list)));
    }

    /** The message of the app's own toast, the last text of a view of its own. */
    private static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        ViewGroup box = toast == null ? null : (ViewGroup) toast.getView();
        // Returns "" when there is no toast or it has no view; otherwise the message is the last
        // child of the toast's root view.
        return box == null ? "" : ((TextView) box.getChildAt(box.getChildCount() - 1)).getText().toString();
    }

    private static int unusedCoupons() throws Exception {
        // Counts the user's coupons with status 1; the claim test expects 3 after one successful
        // claim.
        return ((JSONArray) ShopKit.call("POST", "coupon/list", "{\"statuses\":[1]}").get("data")).size();
    }

    @Test
    public void aClaimedCouponTurnsToClaimedAndJoinsTheUsersCoupons() throws Exception {
        tapCoupons(true);
        Dialog sheet = Host.dialog();
        assertTrue(sheet instanceof StayCouponDialog);
        assertEquals("10 | 满100元可用 | 指定商品 | 家居服专享券 | 2024.05.01-2024.12.31 | 每笔订单限用一张 | 立即领取"
                + " | 5 | 满50元可用 | 指定商品 | 店铺通用券 | 2024.05.01-2024.12.31 | 每笔订单限用一张 | 立即领取", shown(sheet));

        RecyclerView rows = sheet.findViewById(R.id.rv_list);
        // Row 0 is the 10-yuan coupon, the first in the expected listing.
        rows.getChildAt(0).performClick();
        Host.until(() -> shown(sheet).contains("已领取"));
        assertEquals("领取成功", toast());
        assertTrue(shown(sheet).startsWith("10 | 满100元可用 | 指定商品 | 家居服专享券 | 2024.05.01-2024.12.31 | 每笔订单限用一张 | 已领取"));
        assertEquals(3, unusedCoupons());

        // A coupon can be claimed once.
        rows.getChildAt(0).performClick();
        // The second claim of the same coupon is refused with a toast, and the count stays 3.
        Host.until(() -> toast().equals("已经领取过了"));
        assertEquals("已经领取过了", toast());
        assertEquals(3, unusedCoupons());

        sheet.findViewById(R.id.iv_close).performClick();
        assertFalse(sheet.isShowing());
    }

    @Test
    public void aLoggedOutUserIsSentToLogIn() throws Exception {
        tapCoupons(false);
        assertFalse(Host.dialog() instanceof StayCouponDialog);
        Intent login = shadowOf(goods).getNextStartedActivity();
        assertEquals(WXPageActivity.class.getName(), login.getComponent().getClassName());
        // The login page is the Weex page whose info map has js set to login.
        assertEquals("login", ((Map<?, ?>) login.getSerializableExtra("info")).get("js"));
    }
}
