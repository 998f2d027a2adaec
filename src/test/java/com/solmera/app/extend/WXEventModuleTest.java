/*
 * Opens Weex pages by route through WeexPage and calls WXEventModule methods on them by name. Each
 * test then checks what the call leaves behind: toasts, dialogs, started intents or values handed
 * to callbacks. setUp starts the stub backend and clears the static login flag so no test inherits
 * a login.
 */
package com.solmera.app.extend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;

import com.lantevan.dialog.HomeAdDialog;
import com.lantevan.dialog.InventDialog;
import com.lantevan.host.Host;
import com.lantevan.manager.HJAppManager;
import com.lantevan.modal.OrderInfo;
import com.lantevan.util.DBUtil;
import com.solmera.app.WXApplication;
import com.solmera.app.WXPageActivity;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shopbackend.ShopBackend;

/** The app services that the Weex pages' scripts call (WXEventModule). */
@RunWith(RobolectricTestRunner.class)
public class WXEventModuleTest {

    @Before
    public void setUp() throws Exception {
        ShopBackend.start();
        // The login flag is static, so it is reset before each test.
        HJAppManager.getInstance().isAppLogin = false;
    }

    @After
    public void tearDown() {
        ShopBackend.stop();
    }

    @Test
    public void anErrorReplyIsToastedAndAMissingInviterIsAskedFor() throws Exception {
        WeexPage page = WeexPage.open("weex?js=orderConfirm&isShowNav=true&navTitle=确认订单");
        // Dialogs raised while the page opened are dropped so only those from showAlert count.
        ShadowDialog.reset();
        // Code 200 is silent; code 500 only toasts its message; code 10009 toasts and also opens
        // InventDialog.
        page.call("WXEventModule", "showAlert", "{\"code\":200,\"msg\":\"ok\"}");
        assertNull(ShadowToast.getLatestToast());
        assertNull(Host.dialog());
        page.call("WXEventModule", "showAlert", "{\"code\":500,\"msg\":\"库存不足\"}");
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        assertNull(Host.dialog());
        page.call("WXEventModule", "showAlert", "{\"code\":10009,\"msg\":\"请先绑定邀请人\"}");
        assertEquals("请先绑定邀请人", ShadowToast.getTextOfLatestToast());
        assertTrue(Host.dialog() instanceof InventDialog);
    }

    @Test
    public void loadingShowsUntilThePageHidesIt() throws Exception {
        WeexPage page = WeexPage.open("weex?js=editAddress");
        page.call("WXEventModule", "showLoading", "加载中");
        Dialog loading = Host.dialog();
        // showLoading shows a ProgressDialog carrying the given text until hiddenLoading dismisses
        // it.
        assertTrue(loading instanceof ProgressDialog);
        assertTrue(Host.texts(loading.getWindow().getDecorView()).contains("加载中"));
        page.call("WXEventModule", "hiddenLoading");
        assertFalse(loading.isShowing());
    }

    @Test
    public void theChosenAddressGoesIntoTheOrderInfo() throws Exception {
        WeexPage page = WeexPage.open("weex?js=orderConfirm");
        Map<String, Object> data = new HashMap<>();
        data.put("orderInfo", new OrderInfo());
        // setOrderAddress writes into the OrderInfo held under orderInfo in WXApplication's shared
        // data, so one is seeded first.
        WXApplication.setData(data);
        page.call("WXEventModule", "setOrderAddress", "{\"id\":\"3\",\"name\":\"小林\",\"area\":\"青山省白水市东城区\"}");
        WeexPage.Callback got = new WeexPage.Callback();
        // Callback.got gathers each value handed back, in order, so index 0 is this call's
        // OrderInfo.
        page.call("WXEventModule", "getOrderInfo", null, got);
        OrderInfo info = (OrderInfo) got.got.get(0);
        assertEquals("小林", info.getAddress().getString("name"));
        // clearOrderAddress leaves the shared OrderInfo with a null address.
        page.call("WXEventModule", "clearOrderAddress", "clear");
        assertNull(((OrderInfo) WXApplication.getData().get("orderInfo")).getAddress());
    }

    @Test
    public void openUrlRendersWebBundlesAndHandsOtherLinksToTheSystem() throws Exception {
        WeexPage page = WeexPage.open("weex?js=coin");
        // A script bundle URL opens another WXPageActivity, and the opened page's texts must
        // contain that URL.
        page.call("WXEventModule", "openURL", "https://static.shop.example/weex/coupon.js?from=coin");
        Intent weex = page.started();
        assertEquals(WXPageActivity.class.getName(), weex.getComponent().getClassName());
        WXPageActivity opened = (WXPageActivity) Host.launch(weex);
        String shown = String.join(" ", Host.texts(opened.getWindow().getDecorView()));
        assertTrue(shown, shown.contains("https://static.shop.example/weex/coupon.js?from=coin"));

        // A non-web link such as tel: becomes an ACTION_VIEW intent carrying the same URI.
        page.call("WXEventModule", "openURL", "tel:10086");
        Intent call = page.started();
        assertEquals(Intent.ACTION_VIEW, call.getAction());
        assertEquals(Uri.parse("tel:10086"), call.getData());
    }

    @Test
    public void anOrdersPopupShowsOnTheCurrentScreen() throws Exception {
        WeexPage page = WeexPage.open("weex?js=orderdetail");
        ShadowDialog.reset();
        // An empty order id shows nothing, while 900001 shows a HomeAdDialog.
        page.call("WXEventModule", "showOrderPopWindow", "");
        assertNull(Host.dialog());
        page.call("WXEventModule", "showOrderPopWindow", "900001");
        assertTrue(Host.dialog() instanceof HomeAdDialog);
    }

    @Test
    public void thePageGetsTheAppsVersionHeadersAndCache() throws Exception {
        WeexPage page = WeexPage.open("weex?js=infoSetting");
        // The token is saved after the page opened, yet the header below carries it, so it is read
        // when the call is made.
        DBUtil.saveItem("token", "token-of-the-sample-user");
        WeexPage.Callback got = new WeexPage.Callback();
        // The one callback collects all three answers, at indices 0, 1 and 2.
        page.call("WXEventModule", "getAppVersion", got);
        assertEquals("1.0.0", got.got.get(0));
        page.call("WXEventModule", "httpHeaderParameter", got);
        // The header value is Bearer followed by the stored token.
        assertEquals("Bearer token-of-the-sample-user", ((Map<?, ?>) got.got.get(1)).get("Authorization"));
        page.call("WXEventModule", "clearCacheInfo", got);
        // The clear reply carries result as the string true, and a success toast is shown as well.
        assertEquals("true", ((Map<?, ?>) got.got.get(2)).get("result"));
        assertEquals("清除缓存成功", ShadowToast.getTextOfLatestToast());
    }
}
