/*
 * Robolectric tests that drive WXNavModule the way a Weex page's script would. WeexPage opens a
 * page from the main screen and calls module methods on that page's Weex instance. Each test then
 * checks the outcome in several places: HJAppManager's login flag, the token and user stored
 * through DBUtil, the events posted on EventBus, the screens the page started, toasts, dialogs and
 * the clipboard. Before every test, setUp starts ShopBackend, sets the login flag to false and
 * registers the test object on the default EventBus; tearDown undoes the registration and stops
 * ShopBackend.
 */
package com.solmera.app.extend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.lantevan.activities.GoodsDetailActivity;
import com.lantevan.activities.HJOrderListActivity;
import com.lantevan.activities.MainActivity;
import com.lantevan.activities.webviewActivity;
import com.lantevan.base.TaoBaoNewAuthActivity;
import com.lantevan.eventBus.MessageEvent;
import com.lantevan.host.Host;
import com.lantevan.manager.HJAppManager;
import com.lantevan.ui.DoEvaluateAc;
import com.lantevan.util.DBUtil;
import com.lantevan.util.SPUtils;
import com.solmera.app.WXPageActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import shopbackend.ShopBackend;

/** The navigation and login calls that the Weex pages' scripts make (WXNavModule). */
@RunWith(RobolectricTestRunner.class)
public class WXNavModuleTest {
    /**
     * Collects the recode of each MessageEvent posted while this test is registered, in order.
     * Tests compare the whole list, so one extra or missing event fails them.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        ShopBackend.start();
        // The flag is reached through getInstance, so it is shared across tests; resetting it here
        // makes every test start logged out, whatever the test before it did.
        HJAppManager.getInstance().isAppLogin = false;
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // EventBus.getDefault() is process-wide, and JUnit makes a new test object per test, so an
        // instance left registered would keep collecting events after its test ends.
        EventBus.getDefault().unregister(this);
        ShopBackend.stop();
    }

    @Subscribe
    public void onEvent(MessageEvent event) {
        // For a login or logout this is "event_login", as the login and exit tests expect.
        events.add(event.getRecode());
    }

    /**
     * Reads the "js" entry of the Serializable map in the "info" extra; for example, a push of
     * "coupon" gives "coupon". An intent without that extra fails here with a NullPointerException
     * rather than returning null.
     */
    private static String js(Intent weex) {
        return (String) ((Map<?, ?>) weex.getSerializableExtra("info")).get("js");
    }

    @Test
    public void loginSavesTheTokenAndLoadsTheUser() throws Exception {
        WeexPage home = WeexPage.open("weex?js=infoSetting");
        Host.login(home.main);
        assertTrue(HJAppManager.getInstance().isAppLogin);
        assertEquals("token-of-the-sample-user", DBUtil.getItem("token", ""));
        assertEquals("100001", DBUtil.getUserInfo().getMemberId());
        assertEquals("shop_helper_sample", DBUtil.getServiceWeChatId());
        // The sample user has no inviter yet and has not authorised Taobao: both gates stay shut.
        assertFalse(SPUtils.getInstance().getInvited());
        assertFalse(SPUtils.getInstance().getTaoBaoAuth());
        // Exactly one event: the login posts "event_login" once and nothing else.
        assertEquals(Arrays.asList("event_login"), events);
    }

    @Test
    public void bindPhoneLoginSavesTheTokenAndClosesTheLoginPage() throws Exception {
        WeexPage home = WeexPage.open("weex?js=infoSetting");
        // The user is logged out, so checkLogin starts a login page; started() gives its intent
        // and Host.launch turns it into a live WXPageActivity.
        home.call("WXNavModule", "checkLogin", new WeexPage.Callback());
        WXPageActivity login = (WXPageActivity) Host.launch(home.started());
        JSONObject token = new JSONObject();
        token.put("token", "token-of-the-sample-user");
        // The static call runs on the login page's Weex instance, not on home's.
        WeexPage.call(login, "WXNavModule", "mbindlogin", token);
        assertTrue(login.isFinishing());
        // Only the login page closes; the page that asked for the login stays open.
        assertFalse(home.page.isFinishing());
        assertTrue(HJAppManager.getInstance().isAppLogin);
        assertEquals("token-of-the-sample-user", DBUtil.getItem("token", ""));
        // Compared as the exact toast text, punctuation included.
        assertEquals("登录成功.", ShadowToast.getTextOfLatestToast());
        assertEquals("100001", DBUtil.getUserInfo().getMemberId());
    }

    @Test
    public void weChatLoginLeavesForWeChatWithoutLoggingIn() throws Exception {
        WeexPage home = WeexPage.open("weex?js=infoSetting");
        home.call("WXNavModule", "checkLogin", new WeexPage.Callback());
        WXPageActivity login = (WXPageActivity) Host.launch(home.started());
        WeexPage.call(login, "WXNavModule", "wechatLogin", "");
        // WeChat is not installed here, so no answer comes back and nobody is logged in.
        assertTrue(login.isFinishing());
        assertFalse(HJAppManager.getInstance().isAppLogin);
        // The default "empty" tells an absent token apart from any stored one.
        assertEquals("empty", DBUtil.getItem("token", "empty"));
    }

    @Test
    public void checkLoginAnswersAndAsksALoggedOutUserToLogIn() throws Exception {
        WeexPage page = WeexPage.open("weex?js=coupon");
        WeexPage.Callback loggedIn = new WeexPage.Callback();
        page.call("WXNavModule", "checkLogin", loggedIn);
        // A logged-out user gets exactly one answer, false, and the page also starts a page whose
        // js is "login".
        assertEquals(Arrays.asList((Object) false), loggedIn.got);
        assertEquals("login", js(page.started()));

        Host.login(page.page);
        // Cleared so the second call's answer is the only entry left.
        loggedIn.got.clear();
        page.call("WXNavModule", "checkLogin", loggedIn);
        assertEquals(Arrays.asList((Object) true), loggedIn.got);
        // Once logged in, checkLogin only answers true and starts no screen, so started() gives
        // null.
        assertEquals(null, page.started());
    }

    @Test
    public void exitLogsOutAndGoesHome() throws Exception {
        WeexPage settings = WeexPage.open("weex?js=infoSetting&isShowNav=true&navTitle=设置");
        Host.login(settings.page);
        // Drops the event that Host.login posted, so only what exit posts is counted.
        events.clear();
        settings.call("WXNavModule", "exit", "");
        assertFalse(HJAppManager.getInstance().isAppLogin);
        assertEquals("empty", DBUtil.getItem("token", "empty"));
        assertEquals(Arrays.asList("event_login"), events);
        assertEquals(MainActivity.class.getName(), settings.startedClass());
    }

    @Test
    public void pushOpensTheScreenThatTheRouteNames() throws Exception {
        WeexPage page = WeexPage.open("weex?js=card");
        page.call("WXNavModule", "push", "order?type=2");
        Intent orders = page.started();
        // The route's name picks the screen: "order" opens HJOrderListActivity, and its query
        // parameter arrives as the string "2" in the "info" map.
        assertEquals(HJOrderListActivity.class.getName(), orders.getComponent().getClassName());
        assertEquals("2", ((Map<?, ?>) orders.getSerializableExtra("info")).get("type"));

        page.call("WXNavModule", "push", "detail?pid=12");
        Intent goods = page.started();
        assertEquals(GoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
        // Here "pid=12" arrives as an int extra named goodsId, not as a string.
        assertEquals(12, goods.getIntExtra("goodsId", 0));

        page.call("WXNavModule", "push", "evaluate?orderid=77");
        Intent review = page.started();
        assertEquals(DoEvaluateAc.class.getName(), review.getComponent().getClassName());
        // For "evaluate", orderid is passed on as a string extra of the same name.
        assertEquals("77", review.getStringExtra("orderid"));

        page.call("WXNavModule", "push", "coupon");
        // A route that names no native screen, such as "coupon", opens another Weex page with that
        // js.
        assertEquals("coupon", js(page.started()));

        JSONObject product = new JSONObject();
        product.put("id", "31");
        page.call("WXNavModule", "pushProduct", product);
        // pushProduct takes the id "31" from the JSON object and passes it on as the int 31.
        assertEquals(31, page.started().getIntExtra("goodsId", 0));

        page.call("WXNavModule", "openWeb", "https://static.shop.example/#/taoCourse");
        Intent web = page.started();
        assertEquals(webviewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://static.shop.example/#/taoCourse", web.getStringExtra("url"));
    }

    @Test
    public void taobaoGoodsWaitForTheTaobaoAuthorisation() throws Exception {
        WeexPage page = WeexPage.open("weex?js=moduleTK");
        page.call("WXNavModule", "pushDetailTK", "600001");
        // setUp leaves Taobao unauthorised, so asking for a Taobao goods detail opens the
        // authorisation screen instead.
        assertEquals(TaoBaoNewAuthActivity.class.getName(), page.startedClass());
    }

    @Test
    public void backAndPopToRootLeaveThePage() throws Exception {
        WeexPage page = WeexPage.open("weex?js=coin");
        page.call("WXNavModule", "popToRoot");
        Intent root = page.started();
        assertEquals(MainActivity.class.getName(), root.getComponent().getClassName());
        // The flags are masked because only FLAG_ACTIVITY_SINGLE_TOP must be set; other flags may
        // be present too.
        assertEquals(Intent.FLAG_ACTIVITY_SINGLE_TOP, root.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP);
        page.call("WXNavModule", "back", "");
        assertTrue(page.page.isFinishing());
    }

    @Test
    public void theServiceDialogCopiesTheAssistantsWeChatId() throws Exception {
        WeexPage page = WeexPage.open("weex?js=infoSetting");
        // The login stores the assistant's WeChat id (shop_helper_sample, as the login test
        // shows), and the dialog shows that id.
        Host.login(page.page);
        page.call("WXNavModule", "openCustom");
        Dialog dialog = Host.dialog();
        assertNotNull(dialog);
        assertTrue(String.join("", Host.texts(dialog.getWindow().getDecorView())).contains("shop_helper_sample"));
        // WeexPage.text returns null when no view shows this exact label, so a renamed button
        // fails here with a NullPointerException.
        WeexPage.text(dialog.getWindow().getDecorView(), "复制微信号").performClick();
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("shop_helper_sample", clip.getPrimaryClip().getItemAt(0).getText().toString());
        // Copying the id also closes the dialog.
        assertFalse(dialog.isShowing());
    }
}
