/*
 * Drives the bridge web screen, which loads a page in a BridgeWebView and answers handler calls
 * from the page's script. Tests open the screen with the page URL as the "url" extra and log in.
 * They then take the page's side by calling the HJBridge JavaScript interface's callHandler
 * through reflection, as the script would. Each call is followed by settling, so started
 * activities, dialogs and evaluated JavaScript are in place before the checks. The checks cover
 * the header answer sent back through HJBridgeCallback, route jumps, the invite poster, closing,
 * and the layout shown without a network.
 */
package com.lantevan.ui;

import static com.lantevan.util.CircleKit.open;
import static com.lantevan.util.CircleKit.tap;
import static com.lantevan.util.CircleKit.toast;
import static com.lantevan.util.CircleKit.weexPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import com.lantevan.activities.GoodDetailAcTwo;
import com.lantevan.dialog.InvtentViewDialog;
import com.lantevan.hjshop.R;
import com.lantevan.host.Host;
import com.lantevan.util.CircleKit;
import com.lantevan.view.BridgeWebView;

import java.lang.reflect.Method;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import shopbackend.ShopBackend;

/** The JS-bridge web screen (the member page of push 11) and the handlers its pages call. */
@RunWith(RobolectricTestRunner.class)
public class JSBridgeWebActivityTest {
    /**
     * This is handed in as the "url" extra, and the first test checks that the web view loads
     * exactly this.
     */
    private static final String MEMBER = "http://testh5.shop.example/#/member";
    private Activity web;
    private BridgeWebView view;

    @Before
    public void startBackend() throws Exception {
        ShopBackend.start();
        // CircleKit.reset runs after the backend is up, so each test starts from CircleKit's
        // initial state.
        CircleKit.reset();
    }

    @After
    public void stopBackend() {
        ShopBackend.stop();
    }

    private void openMemberPage() throws Exception {
        web = open(new Intent().setClassName("com.lantevan.hjshop", JSBridgeWebActivity.class.getName()).putExtra("url", MEMBER));
        // Login comes after the screen opens, and later handler answers carry the logged-in user's
        // token.
        CircleKit.login(web);
        view = web.findViewById(R.id.bridgeWebView);
    }

    private ShadowWebView page() {
        return shadowOf(view);
    }

    /** The page calls HJBridge.callHandler(name, data, callbackId). */
    private void call(String name, String data, String callbackId) throws Exception {
        // The interface is fetched under the name the page uses. Its class is only known at run
        // time, so callHandler is looked up by its three String parameters, and setAccessible
        // allows the call even if that class is not public.
        Object bridge = page().getJavascriptInterface("HJBridge");
        Method callHandler = bridge.getClass().getMethod("callHandler", String.class, String.class, String.class);
        callHandler.setAccessible(true);
        callHandler.invoke(bridge, name, data, callbackId);
        Host.settle();
    }

    @Test
    public void loadsTheMemberPageAndAnswersItsHeaderQuestion() throws Exception {
        openMemberPage();
        assertEquals(MEMBER, page().getLastLoadedUrl());
        // The user agent carries a JSON fragment with the app id, which the page can read.
        assertTrue(view.getSettings().getUserAgentString().contains("\"appId\":\"hjShop\""));
        call("httpHeaderParameter", "", "cb7");
        String answer = page().getLastEvaluatedJavascript();
        // The answer is sent by evaluating a call to window.HJBridgeCallback with the page's
        // callback id first; the guard makes it do nothing when the page defines no callback.
        assertTrue(answer, answer.startsWith("window.HJBridgeCallback && window.HJBridgeCallback(\"cb7\","));
        assertTrue(answer, answer.contains("Bearer token-of-the-sample-user"));
    }

    @Test
    public void jumpsOpenTheAppModules() throws Exception {
        openMemberPage();
        // A null callbackId is passed here because a jump answers by starting an activity, not by
        // JavaScript.
        call("jumpToAppModule", "{\"route\":\"cashierDeskPage\",\"price\":\"99.00\",\"id\":\"5001\"}", null);
        Intent cashier = Host.nextStarted(web);
        assertEquals("cashier", weexPage(cashier));
        // The cashier route renames the fields: price arrives as money and id arrives as orderId
        // in the serializable info map.
        Map<?, ?> info = (Map<?, ?>) cashier.getSerializableExtra("info");
        assertEquals("99.00", info.get("money"));
        assertEquals("5001", info.get("orderId"));
        call("jumpToAppModule", "{\"route\":\"coinBillPage\"}", null);
        Intent coin = Host.nextStarted(web);
        assertEquals("coin", weexPage(coin));
        // The coin bill route sends no data, yet the started page still receives type "4".
        assertEquals("4", ((Map<?, ?>) coin.getSerializableExtra("info")).get("type"));
        call("jumpToAppModule", "{\"route\":\"buyYearMemberPage\"}", null);
        assertEquals(GoodDetailAcTwo.class.getName(), Host.nextStarted(web).getComponent().getClassName());
        // An unknown handler name starts nothing, even when it comes with a callback id.
        call("someOtherHandler", "{}", "cb8");
        assertNull(Host.nextStarted(web));
    }

    @Test
    public void theAlertShowsTheInvitePosterWhichSaves() throws Exception {
        openMemberPage();
        call("showAlertView", "", null);
        Dialog poster = Host.dialog();
        assertTrue(poster instanceof InvtentViewDialog);
        // The poster shows the sample user's name; tapping the button labelled 保存 should show the
        // toast and store exactly one picture.
        assertTrue(Host.texts(poster.getWindow().getDecorView()).contains("小林"));
        tap(poster.getWindow().getDecorView(), "保存");
        assertEquals("已保存到相册", toast());
        assertEquals(1, CircleKit.savedPictures(1).size());
    }

    @Test
    public void closePageClosesTheScreen() throws Exception {
        openMemberPage();
        call("closePage", "", null);
        // closePage finishes the activity.
        assertTrue(web.isFinishing());
    }

    @Test
    public void withoutNetworkOnlyTheCloseButtonShows() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network makes the screen hide the web view, while the close button
        // stays usable and still finishes the screen.
        shadowOf(cm).setActiveNetworkInfo(null);
        web = open(new Intent().setClassName("com.lantevan.hjshop", JSBridgeWebActivity.class.getName()).putExtra("url", MEMBER));
        assertEquals(View.GONE, web.findViewById(R.id.bridgeWebView).getVisibility());
        web.findViewById(R.id.btn_close).performClick();
        assertTrue(web.isFinishing());
    }
}
