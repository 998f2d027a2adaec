/*
 * Each test saves a token and sets the login flag, launches the orders screen with a type extra,
 * and waits until the current channel page shows a loaded list. page reads the view of the
 * fragment under the pager's current position, shown joins its visible texts, and status picks a
 * status tab of that page and waits for the list to change. The tests cover one channel's orders
 * by status, push types that choose a channel (including one that arrives while the screen is
 * open), and type 8, which lists the shop's own orders.
 */
package com.lantevan.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import androidx.test.platform.app.InstrumentationRegistry;

import com.androidkun.xtablayout.XTabLayout;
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

import shopbackend.ShopBackend;

/** "My orders" (Mine, push 8/18/22/27): affiliate orders by channel and status, and the shop's own orders. */
@RunWith(RobolectricTestRunner.class)
public class HJOrderActivityTest {
    /**
     * Set by open, and read by page for every lookup that follows.
     */
    private Activity orders;

    @Before
    public void setUp() throws Exception {
        ShopBackend.start();
        // The token and login flag are set before launch, so the screen's first requests already
        // go out as the signed-in user.
        DBUtil.saveItem("token", "token-of-the-sample-user");
        HJAppManager.getInstance().isAppLogin = true;
    }

    @After
    public void tearDown() {
        ShopBackend.stop();
    }

    private void open(int type) throws Exception {
        orders = Host.launch(new Intent(RuntimeEnvironment.getApplication(), HJOrderActivity.class).putExtra("type", type));
        // The list loads asynchronously. Either an order number or a total means some channel's
        // rows have arrived.
        Host.until(() -> shown().contains("订单号") || shown().contains("总额"));
    }

    /** The channel page shown. */
    private View page() {
        ViewPager pager = orders.findViewById(R.id.vp_content);
        // The adapter is asked for the fragment at the current pager position, and that fragment's
        // view is read, so a channel switch changes what shown returns.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    private String shown() {
        return String.join(" | ", Host.texts(page()));
    }

    /** Picks a status tab of the shown page and waits until the list shows only what is expected and not what is not. */
    private void status(int tab, String expected, String gone) throws Exception {
        ((XTabLayout) page().findViewById(R.id.tab)).getTabAt(tab).select();
        // Both halves are needed: an order from the new tab alone can appear while old rows are
        // still shown, and only the missing order proves the old list was replaced.
        Host.until(() -> shown().contains(expected) && !shown().contains(gone));
    }

    @Test
    public void taobaoOrdersByStatus() throws Exception {
        open(0);
        String all = shown();
        for (String order : new String[]{"夏季碎花连衣裙", "订单号：TB24050010", "付款金额：¥14.9", "已付款", "TB24050011"}) {
            assertTrue(order + " in " + all, all.contains(order));
        }
        // The "all" tab of this channel holds three orders, including one of each status checked
        // below.
        assertEquals(3, ((RecyclerView) page().findViewById(R.id.rv_list)).getAdapter().getItemCount());

        // Tab 2 keeps only the settled order 11, and tab 3 only the expired order 12.
        status(2, "TB24050011", "TB24050010");
        assertTrue(shown().contains("已结算 | 纯棉短袖T恤 | 订单号：TB24050011"));
        assertFalse(shown().contains("TB24050010"));
        status(3, "TB24050012", "TB24050011");
        assertTrue(shown().contains("已失效"));
        assertFalse(shown().contains("TB24050011"));
    }

    @Test
    public void pushTypesOpenTheirChannel() throws Exception {
        open(22);
        // Type 22 opens the channel whose sample order is JD24050110.
        assertTrue(shown().contains("家用电热水壶 | 订单号：JD24050110"));
        // a later push reaches the screen that is open
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(orders, new Intent(orders, HJOrderActivity.class).putExtra("type", 27));
        // The screen switches channel on the new intent's type 27, so the test waits for a PD
        // order number to replace the earlier channel.
        Host.until(() -> shown().contains("订单号：PD"));
        assertTrue(shown().contains("加厚抽纸整箱 | 订单号：PD24050210"));
    }

    @Test
    public void otherOrdersAreTheShopsOwnByStatus() throws Exception {
        // Type 8 opens the shop's own orders, which list goods from the shop backend rather than
        // channel orders.
        open(8);
        assertTrue(shown().contains("纯棉家居服套装"));
        // Status tab 3 keeps only the towel order, which awaits receipt.
        status(3, "竹纤维毛巾三条装", "纯棉家居服套装");
        assertTrue(shown().contains("待收货 | 竹纤维毛巾三条装"));
        // An order awaiting receipt offers confirmation and no pay button.
        assertTrue(shown().contains("确认收货"));
        assertFalse(shown().contains("去支付"));
    }
}
