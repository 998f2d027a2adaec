/*
 * Drives the coupon list screen under Robolectric against a local shop backend, with a saved token
 * and the login flag set so the screen loads as a logged-in user. Each test calls open(), which
 * waits for the current tab's list to fill. page(), list() and shown() then read the RecyclerView
 * of the ViewPager page on show, and tab() switches pages and waits for text the new tab shows.
 * The first test walks the three status tabs, and the second claims a coupon behind the screen's
 * back and checks that a refresh shows it.
 */
package com.lantevan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lantevan.activities.GoodsDetailActivity;
import com.lantevan.adapter.home.BaseFragmentAdapter;
import com.lantevan.hjshop.R;
import com.lantevan.host.Host;
import com.lantevan.manager.HJAppManager;
import com.lantevan.modal.ShopKit;
import com.lantevan.util.DBUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import shopbackend.ShopBackend;

/** "我的优惠券" (ARouter /app/CouponListAc from Mine): the user's coupons by status. */
@RunWith(RobolectricTestRunner.class)
public class CouponListAcTest {
    private Activity coupons;

    @Before
    public void setUp() throws Exception {
        ShopBackend.start();
        DBUtil.saveItem("token", "token-of-the-sample-user");
        // Set directly so the screen treats the user as logged in without going through the login
        // flow.
        HJAppManager.getInstance().isAppLogin = true;
    }

    @After
    public void tearDown() {
        ShopBackend.stop();
    }

    private void open() throws Exception {
        coupons = Host.launch(new Intent(RuntimeEnvironment.getApplication(), CouponListAc.class));
        // Drops any activities started during launch, so the later getNextStartedActivity checks
        // see only what a coupon button starts.
        shadowOf(coupons).clearNextStartedActivities();
        // Holds only once the default tab has loaded at least one coupon.
        Host.until(() -> list().getAdapter().getItemCount() > 0);
    }

    /** The shown tab's page. */
    private View page() {
        ViewPager pager = coupons.findViewById(R.id.vp_order);
        // The adapter hands back the fragment at the current position; its view stays null until
        // the fragment has been created, so page() works only after the page has been shown.
        return ((BaseFragmentAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    private RecyclerView list() {
        return page().findViewById(R.id.rv_list);
    }

    private String shown() {
        // Joining every text of the list with " | " lets assertions match a card's fields in
        // order, and lets contains, startsWith and endsWith work across cards.
        return String.join(" | ", Host.texts(list()));
    }

    private void tab(int tab, String expected) {
        coupons.findViewById(tab).performClick();
        // Callers pass text that only the target tab's coupons show, so the wait ends only once
        // that page has loaded.
        Host.until(() -> shown().contains(expected));
    }

    @Test
    public void tabsShowTheCouponsOfTheirStatusAndOnlyUnusedOnesCanBeUsed() throws Exception {
        open();
        assertEquals(2, list().getAdapter().getItemCount());
        assertTrue(shown(), shown().startsWith("10 | 满100元可用 | 全场通用 | 满99减10 | 2024.05.01-2024.12.31 | 每笔订单限用一张 | 立即使用"));
        list().getChildAt(0).findViewById(R.id.tv_btn).performClick();
        Intent goods = shadowOf(coupons).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
        // The unused coupon's button opens goods 101, passed as an int extra; 0 would mean the
        // extra is missing.
        assertEquals(101, goods.getIntExtra("goodsId", 0));

        tab(R.id.ll_used, "满199减20");
        assertEquals(1, list().getAdapter().getItemCount());
        assertTrue(shown().endsWith("满199减20 | 2024.05.01-2024.12.31 | 每笔订单限用一张 | 已使用"));
        list().getChildAt(0).findViewById(R.id.tv_btn).performClick();
        // A used coupon's button starts nothing.
        assertNull(shadowOf(coupons).getNextStartedActivity());

        tab(R.id.ll_past_due, "满29减3");
        assertTrue(shown().endsWith("满29减3 | 2024.05.01-2024.12.31 | 每笔订单限用一张 | 已过期"));
    }

    @Test
    public void aCouponClaimedElsewhereShowsUpOnRefresh() throws Exception {
        open();
        // Claims template T3 through the backend directly, so the open screen can learn of it only
        // by reloading.
        ShopKit.call("POST", "coupon/receive", "{\"couponTemplateId\":\"T3\"}");
        ((SmartRefreshLayout) page().findViewById(R.id.smartRefreshLayout)).autoRefresh();
        // Three items means the two earlier unused coupons plus the one just claimed.
        Host.until(() -> list().getAdapter().getItemCount() == 3);
        assertEquals(3, list().getAdapter().getItemCount());
        assertTrue(shown().contains("茶杯专享券"));
    }
}
