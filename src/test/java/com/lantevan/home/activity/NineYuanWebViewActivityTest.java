/*
 * Tests the 9.9 zone and Ele.me web pages. Reaching them by push stops at TaoBaoNewAuthActivity,
 * so the other tests open each page with its static jump method and follow it from a logged-in
 * main activity. web unwraps the X5 view to the platform WebView that Robolectric shadows, which
 * exposes the loaded URL, the web view client and the registered JavaScript interface. script
 * plays the page's own JavaScript by looking up the object registered as android and calling one
 * of its methods reflectively. Tests cover the loaded address, script calls, the share button
 * after load, and which links stay inside.
 */
package com.lantevan.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lantevan.activities.GoodsKit;
import com.lantevan.activities.MainActivity;
import com.lantevan.base.TaoBaoNewAuthActivity;
import com.lantevan.hjshop.R;
import com.lantevan.host.Host;
import com.lantevan.util.DBUtil;
import com.lantevan.util.SPUtils;
import com.lantevan.util.Utils;

import java.lang.reflect.Method;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import shopbackend.ShopBackend;

/**
 * The 9.9 zone (push type 20) and Ele.me (push type 16). Both stand behind the Taobao
 * authorisation, which stays shut, so the pages are opened as the gate opens them once passed.
 */
@RunWith(RobolectricTestRunner.class)
public class NineYuanWebViewActivityTest {
    /**
     * Address the pages are opened with; the link test's in-site URL extends this path.
     */
    private static final String ZONE = "https://h5.shop.example/#/nineZone";

    @Before
    public void startBackend() throws Exception {
        ShopBackend.start();
    }

    @After
    public void stopBackend() {
        ShopBackend.stop();
    }

    /** The system web view inside the page's X5 web view (no X5 core here). */
    private static WebView web(Activity page) {
        // getView on the X5 view gives the inner platform view; the cast fails if it is anything
        // else.
        return (WebView) ((com.tencent.smtt.sdk.WebView) page.findViewById(R.id.webview_content)).getView();
    }

    /** The page's script calls the app's "android" object. */
    private static void script(Activity page, String method, Object... args) throws Exception {
        // The object the page registered under the name android, read from the shadow because no
        // page script runs here.
        Object android = shadowOf(web(page)).getJavascriptInterface("android");
        // Parameter types come from the arguments' runtime classes, so a String argument only
        // finds a method declared with a String parameter, never one taking a primitive or a
        // supertype; no arguments finds the no-argument method, as for downloadInvitePoster.
        Class<?>[] types = new Class<?>[args.length];
        for (int i = 0; i < args.length; i++) {
            types[i] = args[i].getClass();
        }
        Method m = android.getClass().getMethod(method, types);
        // getMethod finds only public methods, and setAccessible lets invoke succeed even when the
        // interface class itself is not public.
        m.setAccessible(true);
        // Called on the test thread, whereas a real page calls the bridge off the main thread;
        // settle follows so the effects can be asserted.
        m.invoke(android, args);
        Host.settle();
    }

    @Test
    public void bothZonesStopAtTheTaobaoAuthorisation() throws Exception {
        MainActivity main = GoodsKit.main(true);
        SPUtils.getInstance().putInvited(true);
        // Both push types, for a logged-in and invited user, still start TaoBaoNewAuthActivity
        // first.
        Utils.push(main, 20, ZONE);
        assertEquals(TaoBaoNewAuthActivity.class.getName(), Host.nextStarted(main).getComponent().getClassName());
        Utils.push(main, 16, ZONE);
        assertEquals(TaoBaoNewAuthActivity.class.getName(), Host.nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void nineZoneLoadsTheServerPageWithTokenAndTheGoods() throws Exception {
        MainActivity main = GoodsKit.main(true);
        // The token read from storage is appended as a query parameter; the expected URL shows
        // GoodsKit.main(true) left token-of-the-sample-user stored and that the page loads the
        // address unchanged.
        NineYuanWebViewActivity.jumpToNineYuanWebViewActivity(main, ZONE + "?token=" + DBUtil.getItem("token", ""));
        NineYuanWebViewActivity page = (NineYuanWebViewActivity) GoodsKit.follow(main);
        assertEquals(ZONE + "?token=token-of-the-sample-user", shadowOf(web(page)).getLastLoadedUrl());
        String texts = GoodsKit.texts(page);
        // Besides the web content, the activity shows native text from the backend: the invite
        // code and the goods names.
        assertTrue(texts, texts.contains("邀请码   100001"));
        assertTrue(texts, texts.contains("棉质袜子五双"));
        assertTrue(texts, texts.contains("手机支架"));
    }

    @Test
    public void scriptsTaobaoLinkNeedsTheTaobaoApp() throws Exception {
        MainActivity main = GoodsKit.main(true);
        NineYuanWebViewActivity.jumpToNineYuanWebViewActivity(main, ZONE);
        Activity page = GoodsKit.follow(main);
        // Without the app installed, taoKe only raises a toast; after install the same call starts
        // the app's browser activity with the link as its data.
        script(page, "taoKe", "https://s.taobao.example/item/1");
        assertEquals("请先安装淘宝客户端", ShadowToast.getTextOfLatestToast());

        GoodsKit.install("com.taobao.taobao");
        script(page, "taoKe", "https://s.taobao.example/item/1");
        Intent taobao = Host.nextStarted(page);
        assertEquals("com.taobao.browser.BrowserActivity", taobao.getComponent().getClassName());
        assertEquals("https://s.taobao.example/item/1", taobao.getDataString());
    }

    @Test
    public void shareAfterTheLoadSavesThePosterAndOpensWeChat() throws Exception {
        MainActivity main = GoodsKit.main(true);
        shadowOf(main.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE);
        GoodsKit.install("com.tencent.mm");
        NineYuanWebViewActivity.jumpToNineYuanWebViewActivity(main, ZONE);
        Activity page = GoodsKit.follow(main);
        View share = page.findViewById(R.id.lin_share_friend_9);
        // The share button stays GONE until the web view client reports onPageFinished; firing it
        // by hand shows the button, and tapping it starts the messaging app's launcher activity.
        assertEquals(View.GONE, share.getVisibility());
        WebView web = web(page);
        shadowOf(web).getWebViewClient().onPageFinished(web, ZONE);
        assertEquals(View.VISIBLE, share.getVisibility());
        GoodsKit.tap(share);
        Intent weChat = Host.nextStarted(page);
        assertEquals("com.tencent.mm.ui.LauncherUI", weChat.getComponent().getClassName());
    }

    @Test
    public void elemeLoadsTheServerPageAndSavesTheInvitePoster() throws Exception {
        MainActivity main = GoodsKit.main(true);
        shadowOf(main.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE);
        EleMeWebViewActivity.jumpToEleMeWebViewActivity(main, ZONE + "?token=t");
        Activity page = GoodsKit.follow(main);
        // The Ele.me page also loads its address unchanged and shows its own invite code text;
        // downloadInvitePoster takes no arguments, so script's empty array finds it.
        assertEquals(ZONE + "?token=t", shadowOf(web(page)).getLastLoadedUrl());
        assertTrue(GoodsKit.texts(page).contains("邀请码：100001"));
        script(page, "downloadInvitePoster");
        assertEquals("保存海报成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void linksToOtherSitesOpenOutsideThePagesThatHoldTheBridge() throws Exception {
        MainActivity main = GoodsKit.main(true);
        EleMeWebViewActivity.jumpToEleMeWebViewActivity(main, ZONE + "?token=t");
        Activity eleme = GoodsKit.follow(main);
        NineYuanWebViewActivity.jumpToNineYuanWebViewActivity(main, ZONE);
        // Both pages are opened from the same main activity; the second is followed inside the
        // array initialiser, so it is the activity just started.
        for (Activity page : new Activity[]{eleme, GoodsKit.follow(main)}) {
            WebView web = web(page);
            WebViewClient client = shadowOf(web).getWebViewClient();
            // A link on the page's own host loads in the same web view and starts nothing.
            client.shouldOverrideUrlLoading(web, "https://h5.shop.example/#/nineZone/more");
            assertEquals("https://h5.shop.example/#/nineZone/more", shadowOf(web).getLastLoadedUrl());
            assertNull(Host.nextStarted(page));
            // A link to another host leaves the last loaded URL unchanged and goes out as an
            // ACTION_VIEW intent carrying that URL.
            client.shouldOverrideUrlLoading(web, "https://other.example/page");
            assertEquals("https://h5.shop.example/#/nineZone/more", shadowOf(web).getLastLoadedUrl());
            Intent browser = Host.nextStarted(page);
            assertEquals(Intent.ACTION_VIEW, browser.getAction());
            assertEquals("https://other.example/page", browser.getDataString());
        }
    }
}
