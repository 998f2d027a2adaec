package com.lantevan.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.lantevan.hjshop.R;
import com.lantevan.host.Host;
import com.lantevan.util.DBUtil;
import com.lantevan.util.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import shopbackend.ShopBackend;

/** The Taobao authorisation page: the sample user is not bound, so the gate stays shut. */
@RunWith(RobolectricTestRunner.class)
public class TaoBaoNewAuthActivityTest {

    @Before
    public void setUp() throws Exception {
        ShopBackend.start();
        SPUtils.getInstance();
        SPUtils.clear();
        DBUtil.saveItem("token", "token-of-the-sample-user");
    }

    @After
    public void tearDown() {
        ShopBackend.stop();
    }

    @Test
    public void anUnboundUserSeesTheAuthorisationPageAndStaysUnbound() throws Exception {
        TaoBaoNewAuthActivity auth = (TaoBaoNewAuthActivity) Host.launch(
                new Intent().setClassName("com.lantevan.hjshop", TaoBaoNewAuthActivity.class.getName()));
        assertTrue(Host.texts(auth.getWindow().getDecorView()).contains("淘宝授权"));
        WebView web = auth.findViewById(R.id.wv_taobao_auth);
        ShadowWebView shadow = shadowOf(web);
        assertEquals("https://auth.shop.example/taobao/authorize", shadow.getLastLoadedUrl());

        // Taobao sends the browser back with a code; the server still reports the account unbound.
        shadow.getWebViewClient().onPageFinished(web, "https://auth.shop.example/taobao/callback?code=abc");
        Host.settle();
        assertEquals("淘宝授权未完成", ShadowToast.getTextOfLatestToast());
        assertFalse(SPUtils.getInstance().getTaoBaoAuth());
        assertFalse(auth.isFinishing());
    }
}
