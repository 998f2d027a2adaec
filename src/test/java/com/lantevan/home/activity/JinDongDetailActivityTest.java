/*
 * Opens the goods detail page through its static jumpToTkGoodsDetailActivity with a channel type
 * and skuId, the pair the JD channel's list passes, and checks what the page shows and what its
 * buy button does. open also takes the login flag for the main activity, so one helper covers the
 * logged-out case. Channel 1 is used with a jd sku and channel 2 with a pdd sku.
 */
package com.lantevan.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.lantevan.activities.GoodsKit;
import com.lantevan.activities.MainActivity;
import com.lantevan.activities.webviewActivity;
import com.lantevan.hjshop.R;
import com.lantevan.host.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import shopbackend.ShopBackend;

/** JD and PDD goods: the detail page of each channel, and buying through JD's Kepler. */
@RunWith(RobolectricTestRunner.class)
public class JinDongDetailActivityTest {

    @Before
    public void startBackend() throws Exception {
        ShopBackend.start();
    }

    @After
    public void stopBackend() {
        ShopBackend.stop();
    }

    private static JinDongDetailActivity open(boolean login, int channelType, String skuId) throws Exception {
        MainActivity main = GoodsKit.main(login);
        JinDongDetailActivity.jumpToTkGoodsDetailActivity(main, channelType, skuId);
        return (JinDongDetailActivity) GoodsKit.follow(main);
    }

    @Test
    public void jdGoodsShowsAndBuyingOpensItsCouponPageInTheAppsWebView() throws Exception {
        JinDongDetailActivity page = open(true, 1, "jd2001");
        String texts = GoodsKit.texts(page);
        assertTrue(texts, texts.contains("家用电热水壶"));
        assertTrue(texts, texts.contains("¥29.90"));
        // Besides name and price, the page shows the coupon amount and a +0.80 figure taken from
        // the backend's goods data.
        assertTrue(texts, texts.contains("¥10优惠券"));
        assertTrue(texts, texts.contains("+0.80"));
        // Toasts are reset so the null check below sees only a toast the buy tap itself would
        // raise.
        ShadowToast.reset();
        GoodsKit.tap(page.findViewById(R.id.lin_buy_detail));
        assertNull(ShadowToast.getTextOfLatestToast());
        Intent web = Host.nextStarted(page);
        assertEquals(webviewActivity.class.getName(), web.getComponent().getClassName());
        // The coupon address ends with the skuId, so each sku loads its own coupon page.
        assertEquals("https://union.jd.example/coupon/jd2001", web.getStringExtra("url"));
    }

    @Test
    public void pddGoodsShowsAndItsBuyDoesNothing() throws Exception {
        JinDongDetailActivity page = open(true, 2, "pdd3001");
        String texts = GoodsKit.texts(page);
        assertTrue(texts, texts.contains("加厚抽纸整箱"));
        // The pdd goods still show the coupon group, yet its buy tap raises no toast and starts
        // nothing.
        assertEquals(View.VISIBLE, page.findViewById(R.id.group_coupon).getVisibility());
        ShadowToast.reset();
        GoodsKit.tap(page.findViewById(R.id.lin_buy_detail));
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNull(Host.nextStarted(page));
    }

    @Test
    public void loggedOutJdBuyGoesToLogin() throws Exception {
        JinDongDetailActivity page = open(false, 1, "jd2001");
        GoodsKit.tap(page.findViewById(R.id.lin_buy_detail));
        // Login is checked on buy, not on opening: the logged-out page still opens and only the
        // tap starts the weex login page.
        assertEquals("login", GoodsKit.weexPage(Host.nextStarted(page)));
    }
}
