/*
 * Tests that HJRouteManager's route strings and ARouter's paths start the expected screens with
 * their parameters. Each test starts the sample backend and a main screen, and stops the backend
 * afterwards. A route is opened from main, and the test reads the intent that main started through
 * Host.nextStarted. It then checks that intent's target class and its "info" extra, and sometimes
 * launches it to look at the screen.
 */
package com.lantevan.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lantevan.activities.HJOrderListActivity;
import com.lantevan.activities.HJProductDetailActivity;
import com.lantevan.activities.MainActivity;
import com.lantevan.activities.MainActivityTest;
import com.lantevan.hjshop.R;
import com.lantevan.host.Host;
import com.lantevan.ui.CouponListAc;
import com.lantevan.ui.JSBridgeWebActivity;
import com.solmera.app.WXPageActivity;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import shopbackend.ShopBackend;

/** The app's entries: HJRouteManager's route strings and the ARouter paths. */
@RunWith(RobolectricTestRunner.class)
public class HJRouteManagerTest {
    /**
     * The screen that every route is opened from; setUp sets it anew before each test.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        ShopBackend.start();
        main = MainActivityTest.launchMain();
    }

    @After
    public void tearDown() {
        ShopBackend.stop();
    }

    /**
     * Returns null when the route starts nothing; the unknown-name check relies on this.
     * nextStarted takes the intent off Robolectric's queue, so each call sees only its own start.
     */
    private Intent open(String route) {
        HJRouteManager.openRoute(main, route);
        return Host.nextStarted(main);
    }

    /**
     * The route's query parameters come as a serializable Map under "info", with values kept as
     * strings: status=2 gives "2".
     */
    private static Map<?, ?> info(Intent intent) {
        return (Map<?, ?>) intent.getSerializableExtra("info");
    }

    @Test
    public void aWeexRouteOpensThePageWithItsTitle() throws Exception {
        // With isShowNav=true the page shows navTitle (设置) and a back button (返回). Its text also
        // names the script URL that is built from js=infoSetting.
        Intent weex = open("weex?js=infoSetting&isShowNav=true&navTitle=设置");
        assertEquals(WXPageActivity.class.getName(), weex.getComponent().getClassName());
        assertEquals("infoSetting", info(weex).get("js"));
        Activity page = Host.launch(weex);
        List<String> texts = Host.texts(page.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("设置") && texts.contains("返回"));
        assertTrue(texts.toString(), String.join(" ", texts).contains("https://static.shop.example/weex/infoSetting.js"));
        // The back button in the Weex nav bar finishes the page.
        page.findViewById(com.lantevan.hjshop.R.id.weex_nav_back).performClick();
        assertTrue(page.isFinishing());

        // A custom route carries no isShowNav, so no back button shows.
        Activity bare = Host.launch(open("custom?js=coupon"));
        assertFalse(Host.texts(bare.getWindow().getDecorView()).contains("返回"));
    }

    @Test
    public void orderAndDetailRoutesOpenTheirScreens() {
        Intent orders = open("order?status=2&from=mine");
        assertEquals(HJOrderListActivity.class.getName(), orders.getComponent().getClassName());
        assertEquals("2", info(orders).get("status"));
        assertEquals("mine", info(orders).get("from"));
        Intent detail = open("detail?id=5");
        assertEquals(HJProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("5", info(detail).get("id"));
        // a name the app does not know opens nothing
        assertNull(open("nosuch?id=5"));
        HJRouteManager.presentRoute(main, "nosuch");
        assertNull(Host.nextStarted(main));
    }

    @Test
    public void theWebviewRouteOpensItsUrl() throws Exception {
        String url = "https://static.shop.example/#/taoCourse";
        Activity pushed = Host.launch(open("webview?url=" + url + "&title=淘宝教程"));
        assertEquals(url, shadowOf((WebView) pushed.findViewById(R.id.webview)).getLastLoadedUrl());
        assertTrue(Host.texts(pushed.getWindow().getDecorView()).contains("淘宝教程"));
        // Presenting the same route without a title still loads the URL unchanged into the page's
        // WebView.
        HJRouteManager.presentRoute(main, "webview?url=" + url);
        Activity presented = Host.launch(Host.nextStarted(main));
        assertEquals(url, shadowOf((WebView) presented.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void arouterPathsReachTheAppsScreens() {
        // ARouter keeps the first test's Application as its context: hand it the screen instead.
        ARouter.getInstance().build("/app/CouponListAc").navigation(main);
        // Navigating with main as the context puts the intent on main's queue, where nextStarted
        // finds it.
        Intent coupons = Host.nextStarted(main);
        assertEquals(CouponListAc.class.getName(), coupons.getComponent().getClassName());
        ARouter.getInstance().build("/app/JSBridgeWebActivity").withString("url", "http://testh5.shop.example/#/member").navigation(main);
        Intent web = Host.nextStarted(main);
        assertEquals(JSBridgeWebActivity.class.getName(), web.getComponent().getClassName());
        // withString passes the URL through as a plain string extra, fragment included.
        assertEquals("http://testh5.shop.example/#/member", web.getStringExtra("url"));
    }
}
