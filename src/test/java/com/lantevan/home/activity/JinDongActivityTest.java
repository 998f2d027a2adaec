/*
 * Covers push types 21 and 26 from a logged-in main activity. Until SPUtils records the user as
 * invited, both pushes show an InventDialog and start nothing. Once putInvited(true) is stored, 21
 * opens the JD channel, a ViewPager of goods tabs whose fragments each hold a goods list. Push 26
 * opens the referral link, in the app's web view or, once the matching app package is installed,
 * through an ACTION_VIEW deep link.
 */
package com.lantevan.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.lantevan.activities.GoodsKit;
import com.lantevan.activities.MainActivity;
import com.lantevan.activities.webviewActivity;
import com.lantevan.dialog.InventDialog;
import com.lantevan.hjshop.R;
import com.lantevan.host.Host;
import com.lantevan.util.SPUtils;
import com.lantevan.util.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import shopbackend.ShopBackend;

/** The JD channel (push type 21) with its goods tabs, and the PDD referral link (push type 26). */
@RunWith(RobolectricTestRunner.class)
public class JinDongActivityTest {

    @Before
    public void startBackend() throws Exception {
        ShopBackend.start();
    }

    @After
    public void stopBackend() {
        ShopBackend.stop();
    }

    @Test
    public void channelsAskForAnInviterFirst() throws Exception {
        MainActivity main = GoodsKit.main(true);
        Utils.push(main, 21, "");
        assertTrue(Host.dialog() instanceof InventDialog);
        // The first dialog is dismissed so the check after push 26 can only pass on a dialog that
        // this push raised.
        Host.dialog().dismiss();
        Utils.push(main, 26, "");
        Host.settle();
        assertTrue(Host.dialog() instanceof InventDialog);
        // Neither push started an activity while the user is not invited.
        assertNull(Host.nextStarted(main));
    }

    @Test
    public void jdChannelShowsTheTabsGoodsAndOpensOne() throws Exception {
        MainActivity main = GoodsKit.main(true);
        // Stored before the push, so the channel opens instead of the dialog.
        SPUtils.getInstance().putInvited(true);
        Utils.push(main, 21, "");
        JinDongActivity channel = (JinDongActivity) GoodsKit.follow(main);
        ViewPager pager = channel.findViewById(R.id.vp_jd_goods);
        // Three tabs; getPageTitle(1) is the second tab's title.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("家用电器", pager.getAdapter().getPageTitle(1));
        String texts = GoodsKit.texts(channel);
        assertTrue(texts, texts.contains("家用电热水壶 | ¥29.90"));
        assertTrue(texts, texts.contains("不粘锅炒锅"));

        // Moving to page 1 and settling lets that page's fragment create its view;
        // getFragments().get(1) assumes the manager lists fragments in page order.
        pager.setCurrentItem(1);
        Host.settle();
        RecyclerView second = channel.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.rv_jd_goods);
        assertEquals(1, second.getAdapter().getItemCount());

        RecyclerView first = channel.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.rv_jd_goods);
        // Tapping the first goods of page 0 starts the detail page with channelType 1 and the
        // goods' skuId, the same pair JinDongDetailActivityTest passes to
        // jumpToTkGoodsDetailActivity.
        GoodsKit.tap(first.getChildAt(0));
        Intent detail = Host.nextStarted(channel);
        assertEquals(JinDongDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1, detail.getIntExtra("channelType", 0));
        assertEquals("jd2001", detail.getStringExtra("skuId"));
    }

    @Test
    public void pddLinkOpensTheWebPageOrTheInstalledApp() throws Exception {
        MainActivity main = GoodsKit.main(true);
        SPUtils.getInstance().putInvited(true);
        Utils.push(main, 26, "");
        Host.settle();
        // Without the app installed, the link goes to webviewActivity with the https address in
        // the url extra.
        Intent web = Host.nextStarted(main);
        assertEquals(webviewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://m.pdd.example/s/sample", web.getStringExtra("url"));

        GoodsKit.install("com.xunmeng.pinduoduo");
        Utils.push(main, 26, "");
        Host.settle();
        Intent app = Host.nextStarted(main);
        assertEquals(Intent.ACTION_VIEW, app.getAction());
        assertEquals("pdd://channel/sample", app.getDataString());
    }
}
