/*
 * Drives the equity tab of the main screen and the standalone equity screen against a local shop
 * backend, which is started before and stopped after each test. openTab builds the main activity,
 * taps the tab labelled 权益 and stores the root view and the tab's X5 web view in fields, so it
 * must run first in every test. page reaches the platform web view inside the X5 wrapper so
 * Robolectric's shadow can report loaded URLs, history and headers. navigate hands a URL to the
 * page's web view client as if the page itself had followed a link.
 */
package com.lantevan.fragment;

import static com.lantevan.util.CircleKit.main;
import static com.lantevan.util.CircleKit.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lantevan.activities.HWActivity;
import com.lantevan.activities.MainActivity;
import com.lantevan.hjshop.R;
import com.lantevan.host.Host;
import com.lantevan.util.CircleKit;
import com.lantevan.util.Utils;
import com.tencent.smtt.sdk.WebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import shopbackend.ShopBackend;

/** The equity tab and its screen (push 29): the page the backend names, in-page navigation. */
@RunWith(RobolectricTestRunner.class)
public class HWFragmentTest {
    /**
     * Address the tests expect the backend to name for the equity page; the in-page routes in
     * endStartsOverFromTheBackendPage are built by appending to it.
     */
    private static final String EQUITY = "https://static.shop.example/#/equity";
    private MainActivity main;
    private View root;
    private WebView web;

    @Before
    public void startBackend() throws Exception {
        ShopBackend.start();
    }

    @After
    public void stopBackend() {
        ShopBackend.stop();
    }

    private void openTab() throws Exception {
        main = main(true);
        root = main.getWindow().getDecorView();
        tap(root, "权益");
        // Read only after the tap; page and navigate both use this field, so calling them before
        // openTab fails on a null web view.
        web = root.findViewById(R.id.web_hw);
    }

    private ShadowWebView page() {
        // getView returns the platform WebView the X5 view wraps, and only that view has a
        // Robolectric shadow; the cast fails if the wrapper holds anything else.
        return shadowOf((android.webkit.WebView) web.getView());
    }

    /** The page navigates to this address. */
    private boolean navigate(String url) {
        // The client's answer is returned as is, true meaning the client handled the URL itself
        // instead of letting the web view load it; settle runs before the caller asserts.
        boolean handled = web.getWebViewClient().shouldOverrideUrlLoading(web, url);
        Host.settle();
        return handled;
    }

    @Test
    public void theTabShowsThePageTheBackendNames() throws Exception {
        openTab();
        assertEquals("权益", ((TextView) root.findViewById(R.id.tv_black_gold_title)).getText().toString());
        // The tab loads the backend's address exactly, with nothing appended.
        assertEquals(EQUITY, page().getLastLoadedUrl());
    }

    @Test
    public void endStartsOverFromTheBackendPage() throws Exception {
        openTab();
        // History is seeded by hand: after one entry and a navigation the end button is still
        // GONE, and it turns VISIBLE only after the second entry and navigation.
        page().pushEntryToHistory(EQUITY);
        assertTrue(navigate(EQUITY + "/card"));
        assertEquals(View.GONE, root.findViewById(R.id.iv_end).getVisibility());
        page().pushEntryToHistory(EQUITY + "/card");
        assertTrue(navigate(EQUITY + "/card/1"));
        assertEquals(EQUITY + "/card/1", page().getLastLoadedUrl());
        View end = root.findViewById(R.id.iv_end);
        assertEquals(View.VISIBLE, end.getVisibility());
        // Tapping end reloads EQUITY itself rather than stepping back one page, and hides the
        // button again.
        end.performClick();
        Host.settle();
        assertEquals(EQUITY, page().getLastLoadedUrl());
        assertEquals(View.GONE, end.getVisibility());
    }

    @Test
    public void walletSchemesGoToTheWalletAppAndItsPayPageGetsTheReferer() throws Exception {
        openTab();
        // A non-http scheme is claimed by the client and turned into an ACTION_VIEW intent
        // carrying the same URI.
        assertTrue(navigate("weixin://wap/pay?prepayid=1"));
        Intent wallet = Host.nextStarted(main);
        assertEquals(Intent.ACTION_VIEW, wallet.getAction());
        assertEquals("weixin://wap/pay?prepayid=1", wallet.getDataString());
        // An https pay page is claimed too, and its reload carries a Referer header, read from the
        // shadow's last additional headers.
        assertTrue(navigate("https://wx.tenpay.com/cgi-bin/pay?id=1"));
        assertEquals("http://partner.example/", page().getLastAdditionalHttpHeaders().get("Referer"));
    }

    @Test
    public void theEquityScreenClosesOnBackWhileTheTabDoesNot() throws Exception {
        openTab();
        // On the tab, back leaves the main activity running; the same button on the screen opened
        // by push type 29 finishes that screen.
        root.findViewById(R.id.iv_black_gold_back).performClick();
        assertFalse(main.isFinishing());
        // Push type 29 with an empty argument starts HWActivity instead of switching tabs, as the
        // intent's class check below shows.
        Utils.push(main, 29, "");
        Intent equity = Host.nextStarted(main);
        assertEquals(HWActivity.class.getName(), equity.getComponent().getClassName());
        Activity screen = CircleKit.open(equity);
        WebView screenWeb = screen.findViewById(R.id.web_hw);
        // The screen's own web view reports EQUITY through getUrl, so it loads the same backend
        // address as the tab.
        assertEquals(EQUITY, screenWeb.getUrl());
        screen.findViewById(R.id.iv_black_gold_back).performClick();
        assertTrue(screen.isFinishing());
    }
}
