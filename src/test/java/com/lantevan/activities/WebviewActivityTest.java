/*
 * Exercises the generic web screen through Robolectric's shadow web view. Each test opens the
 * screen with a url extra, optionally logs in, and then acts as the page would: it calls the web
 * view client and chrome client the screen installed, and the JavaScript interface registered as
 * "android". App-scheme addresses are expected to be taken over and to start app screens. Info
 * links arm the title bar's share button, and openShare picks a sheet by share type. taoKe hands a
 * link to the Taobao app when one is registered. openPage sets the web and view fields that every
 * later helper reads.
 */
package com.lantevan.activities;

import static com.lantevan.util.CircleKit.clipboard;
import static com.lantevan.util.CircleKit.open;
import static com.lantevan.util.CircleKit.tap;
import static com.lantevan.util.CircleKit.toast;
import static com.lantevan.util.CircleKit.weexPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.lantevan.dialog.InventNewDialog;
import com.lantevan.dialog.ShareDialog;
import com.lantevan.hjshop.R;
import com.lantevan.host.Host;
import com.lantevan.util.CircleKit;

import java.lang.reflect.Method;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import shopbackend.ShopBackend;

/** The generic web screen: title, app schemes, share sheets and the page's "android" interface. */
@RunWith(RobolectricTestRunner.class)
public class WebviewActivityTest {
    /**
     * The bonus-rules address most tests load; links copied from it get the member appended, as
     * RULES + "?fromMid=100001".
     */
    private static final String RULES = "https://static.shop.example/#/bonusRule";
    private Activity web;
    private WebView view;

    @Before
    public void startBackend() throws Exception {
        ShopBackend.start();
        CircleKit.reset();
    }

    @After
    public void stopBackend() {
        ShopBackend.stop();
    }

    /** Opens the page as a banner's web jump (push 1) or the bonus rules link does. */
    private void openPage(String url, boolean login) throws Exception {
        // Login needs the opened activity, so it comes after open, and the web view is looked up
        // only once the screen exists.
        web = open(new Intent().setClassName("com.lantevan.hjshop", webviewActivity.class.getName()).putExtra("url", url));
        if (login) {
            CircleKit.login(web);
        }
        view = web.findViewById(R.id.webview);
    }

    /** The page navigates to this address. */
    private boolean navigate(String url) {
        // Calls the installed client as the page's navigation would. True means the screen took
        // over the address instead of loading it. settle runs before returning, so the asserts see
        // what the handling queued.
        boolean handled = shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, url);
        Host.settle();
        return handled;
    }

    private ShadowWebView page() {
        return shadowOf(view);
    }

    @Test
    public void loadsThePageAndShowsItsTitle() throws Exception {
        openPage(RULES, false);
        assertEquals(RULES, page().getLastLoadedUrl());
        // The screen sets its own user agent, which must begin with the app's marker.
        assertTrue(view.getSettings().getUserAgentString().startsWith("app/iLanteVan-android-v"));
        page().getWebChromeClient().onReceivedTitle(view, "分红规则");
        assertEquals("分红规则", ((TextView) web.findViewById(R.id.title_content)).getText().toString());
        // Before any share info arrives, the right-hand share button stays hidden.
        assertEquals(View.GONE, web.findViewById(R.id.iv_right).getVisibility());
        // An ordinary http address is left for the web view to load, so the client returns false.
        assertFalse(navigate("https://static.shop.example/#/other"));
    }

    @Test
    public void appSchemesOpenAppScreens() throws Exception {
        openPage(RULES, false);
        assertTrue(navigate("blackvipapp://detail?goodsId=101"));
        Intent detail = Host.nextStarted(web);
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Query parameters become intent extras; "goodsId=101" arrives as the int 101.
        assertEquals(101, detail.getIntExtra("goodsId", 0));
        assertTrue(navigate("blackvipapp://coin"));
        assertEquals("coin", weexPage(Host.nextStarted(web)));
        // The scheme must be accepted both as lanteVanApp and lantevanapp, so the match cannot
        // depend on letter case.
        assertTrue(navigate("lanteVanApp://juniorArea"));
        assertEquals("juniorArea", weexPage(Host.nextStarted(web)));
        assertTrue(navigate("lantevanapp://juniorArea"));
        assertEquals("juniorArea", weexPage(Host.nextStarted(web)));
    }

    @Test
    public void sharedInfoArmsTheShareButtonWhichCopiesTheLinkWithTheMember() throws Exception {
        openPage(RULES, true);
        // An info link with a title, text and picture makes the share button visible.
        assertTrue(navigate("blackvipapp://info?title=分红&shareText=一起领&sharePic=https://img.shop.example/p.png"));
        assertEquals(View.VISIBLE, web.findViewById(R.id.iv_right).getVisibility());
        web.findViewById(R.id.iv_right).performClick();
        Dialog sheet = Host.dialog();
        assertTrue(sheet instanceof ShareDialog);
        tap(sheet.getWindow().getDecorView(), "复制链接");
        // Copy link takes the loaded address and appends fromMid with the logged-in member, 100001
        // for the sample user.
        assertEquals(RULES + "?fromMid=100001", clipboard());
        assertEquals("复制链接成功", toast());
    }

    @Test
    public void aSharedUrlFromThePageReplacesTheOneShared() throws Exception {
        openPage(RULES, true);
        navigate("blackvipapp://info?title=T&shareText=S&sharePic=https://img.shop.example/p.png&shareType=2&shareUrl=https%3A%2F%2Fh5.shop.example%2F%23%2Fact%3Fid%3D7");
        web.findViewById(R.id.iv_right).performClick();
        tap(Host.dialog().getWindow().getDecorView(), "复制链接");
        assertEquals("https://h5.shop.example/#/act?id=7&fromMid=100001", clipboard());
    }

    @Test
    public void sharingLoggedOutAsksForLogin() throws Exception {
        openPage(RULES, false);
        // Logged out, the share button opens the login page instead of a sheet.
        navigate("blackvipapp://info?title=T&shareText=S&sharePic=https://img.shop.example/p.png");
        web.findViewById(R.id.iv_right).performClick();
        assertEquals("login", weexPage(Host.nextStarted(web)));
    }

    @Test
    public void weChatShareOfTheLinkClosesOnceItsPictureArrives() throws Exception {
        openPage(RULES, true);
        navigate("blackvipapp://info?title=T&shareText=S&sharePic=https://img.shop.example/p.png");
        web.findViewById(R.id.iv_right).performClick();
        Dialog sheet = Host.dialog();
        tap(sheet.getWindow().getDecorView(), "分享微信");
        // Allows up to ten settle rounds for the picture to arrive and close the sheet, and stops
        // early once the sheet is gone.
        for (int i = 0; i < 10 && sheet.isShowing(); i++) {
            Host.settle();
        }
        assertFalse(sheet.isShowing());
    }

    @Test
    public void shareTypesPickTheSheet() throws Exception {
        openPage(RULES, true);
        // shareType=1 gives the invite sheet, whose copy link points at inviteOpen with the
        // member. shareType=3 later gives the plain share sheet with its copy row hidden.
        assertTrue(navigate("blackvipapp://openShare?shareType=1"));
        Dialog invite = Host.dialog();
        assertTrue(invite instanceof InventNewDialog);
        invite.findViewById(R.id.ll_invite_copy_link).performClick();
        assertEquals("https://static.shop.example/#/inviteOpen?fromMid=100001", clipboard());
        invite.dismiss();
        navigate("blackvipapp://openShare?shareType=3&shareUrl=https://h5.shop.example/#/luck");
        Dialog noCopy = Host.dialog();
        assertTrue(noCopy instanceof ShareDialog);
        assertEquals(View.GONE, noCopy.findViewById(R.id.ll_copy_link).getVisibility());
    }

    @Test
    public void anInvitePageOpensTheInviteSheet() throws Exception {
        // An inviteNewer address shows the share button straight away, with no info link, and the
        // button opens the invite sheet.
        openPage("https://static.shop.example/#/inviteNewer?token=t", true);
        assertEquals(View.VISIBLE, web.findViewById(R.id.iv_right).getVisibility());
        web.findViewById(R.id.iv_right).performClick();
        assertTrue(Host.dialog() instanceof InventNewDialog);
    }

    private void callTaoKe(String url) throws Exception {
        // Fetches the interface object under the name the page's script uses and calls taoKe
        // reflectively. setAccessible lets the call go through even when the object's class is not
        // public.
        Object js = page().getJavascriptInterface("android");
        Method taoKe = js.getClass().getMethod("taoKe", String.class);
        taoKe.setAccessible(true);
        taoKe.invoke(js, url);
    }

    @Test
    public void thePagesTaobaoCallNeedsTheTaobaoApp() throws Exception {
        openPage(RULES, false);
        callTaoKe("https://uland.shop.example/t/SAMPLE8");
        // Without a Taobao launcher in the package manager, the call only toasts and starts
        // nothing.
        assertEquals("请先安装淘宝客户端", toast());
        assertEquals(null, Host.nextStarted(web));
    }

    @Test
    public void thePagesTaobaoCallOpensTheTaobaoBrowser() throws Exception {
        // Registers a Taobao launcher activity with a MAIN/LAUNCHER filter in the shadow package
        // manager, so the screen finds the app installed.
        ComponentName launcher = new ComponentName("com.taobao.taobao", "com.taobao.tao.welcome.Welcome");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(launcher);
        IntentFilter main = new IntentFilter(Intent.ACTION_MAIN);
        main.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(launcher, main);
        openPage(RULES, false);
        callTaoKe("https://uland.shop.example/t/SAMPLE8");
        Intent taobao = Host.nextStarted(web);
        // The link is sent to Taobao's browser activity, not to the launcher registered above.
        assertEquals("com.taobao.browser.BrowserActivity", taobao.getComponent().getClassName());
        assertEquals("https://uland.shop.example/t/SAMPLE8", taobao.getDataString());
    }

    @Test
    public void theBackButtonClosesThePage() throws Exception {
        openPage(RULES, false);
        ((android.view.ViewGroup) web.findViewById(R.id.title_content).getParent()).getChildAt(0).performClick();
        assertTrue(web.isFinishing());
    }
}
