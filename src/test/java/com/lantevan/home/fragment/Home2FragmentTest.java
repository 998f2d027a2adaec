/*
 * Robolectric tests for the home tab inside MainActivity, which an ActivityController builds anew
 * for each test. Each test starts with a local shop backend, cleared preferences, a logged-out
 * user and the first-enter flag stored. Tests read the shown texts, tap views by text and check
 * which screen each tap starts through Host.nextStarted. login switches the user in place, then
 * pauses and resumes the activity so the tab picks up the new state. Here find skips hidden
 * subtrees, so taps reach only what a user could see. The tests cover the feed, paging, header
 * buttons in both login states, the sign icon, goods, banners, menu icons, hot words, category
 * tabs and the flash-sale entry.
 */
package com.lantevan.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lantevan.activities.GoodsDetailActivity;
import com.lantevan.activities.MainActivity;
import com.lantevan.activities.webviewActivity;
import com.lantevan.base.TaoBaoNewAuthActivity;
import com.lantevan.hjshop.R;
import com.lantevan.home.activity.CartActivity;
import com.lantevan.home.activity.LimitTimeActivity;
import com.lantevan.home.activity.SearchGoodsPreActivity;
import com.lantevan.home.activity.SearchTKResultGoodsActivity;
import com.lantevan.home.activity.SignInActivity;
import com.lantevan.host.Host;
import com.lantevan.manager.HJAppManager;
import com.lantevan.mine.activity.MineFansActivity;
import com.lantevan.ui.fragment.HomeDynamicFragment;
import com.lantevan.util.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solmera.app.WXPageActivity;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import shopbackend.ShopBackend;

/** The home tab: feed, header, login / Taobao banner, category tabs, flash sale entry, pushes. */
@RunWith(RobolectricTestRunner.class)
public class Home2FragmentTest {
    /**
     * Kept so tearDown can pause, stop and destroy the same activity that setUp built.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        ShopBackend.start();
        SPUtils.getInstance();
        SPUtils.clear();
        // The first-enter flag is stored before MainActivity is built, so the activity sees it
        // from its first start.
        SPUtils.getInstance().putFirstEnter();
        HJAppManager.getInstance().isAppLogin = false;
        // setup takes the activity through create, start and resume; settle then lets the backend
        // loads finish before any test reads the feed.
        controller = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        main = controller.get();
        Host.settle();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        ShopBackend.stop();
    }

    private List<String> texts() {
        return Host.texts(main.findViewById(R.id.fl_content));
    }

    /** The first shown view with this text, in the tree of root. */
    static View find(View root, String text) {
        // isShown is false when the view or any ancestor is hidden, so a hidden view ends the
        // search of its whole subtree.
        if (!root.isShown()) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the view with this text, or the nearest clickable view that holds it. */
    static void tap(View root, String text) {
        View v = find(root, text);
        assertNotNull("no view shows " + text, v);
        // The matched text view is often not the click target, so the loop climbs to the nearest
        // clickable ancestor.
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        v.performClick();
        Host.settle();
    }

    private Intent next() {
        return Host.nextStarted(main);
    }

    private static void assertStarts(Class<?> type, Intent intent) {
        assertNotNull("nothing was started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
    }

    private static void assertLoginPage(Intent intent) {
        assertStarts(WXPageActivity.class, intent);
        // The login page is a WXPageActivity whose "info" extra is a map with js set to "login".
        assertEquals("login", ((Map<?, ?>) intent.getSerializableExtra("info")).get("js"));
    }

    private void login() throws Exception {
        Host.login(main);
        // Pausing and resuming makes the home tab run its resume work again, which refreshes the
        // header for the logged-in user.
        controller.pause().resume();
        Host.settle();
    }

    @Test
    public void feedShowsWhatTheBackendServes() {
        List<String> texts = texts();
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList(
                "9.9包邮", "我的粉丝", "10:00", "抢购中", "夏季碎花连衣裙", "淘宝价 ¥19.90", "券 ¥5", "热门搜索", "耳机", "快充充电器")));
        assertEquals(java.util.Arrays.asList("女装", "家居", "数码"), Host.texts(main.findViewById(R.id.tab)));
        // the current flash sale (type 2) is the one shown
        assertEquals(1, ((ViewPager) main.findViewById(R.id.vp_limit_time)).getCurrentItem());
        assertEquals("马上登录", ((TextView) main.findViewById(R.id.tv_auth_login)).getText().toString());
        // Logged out, the balance slot shows 黑金公社 instead of an amount.
        assertEquals("黑金公社", ((TextView) main.findViewById(R.id.tv_coin_amount)).getText().toString());
    }

    @Test
    public void loadMorePagesAndRefreshStartsOver() {
        RecyclerView goods = main.findViewById(R.id.rv_goods2);
        assertEquals(8, goods.getAdapter().getItemCount());
        SmartRefreshLayout refresh = main.findViewById(R.id.smartRefreshLayout);
        refresh.autoLoadMore();
        Host.settle();
        // The first page holds 8 goods; one load-more adds 2, giving 10.
        assertEquals(10, goods.getAdapter().getItemCount());
        assertTrue(texts().contains("车载充电宝"));
        // A second load-more still starts, and the refresh that follows returns to the first
        // page's 8 goods.
        assertTrue(refresh.autoLoadMore());
        Host.settle();
        refresh.autoRefresh();
        Host.settle();
        assertEquals(8, goods.getAdapter().getItemCount());
        assertFalse(texts().contains("车载充电宝"));
        assertEquals(3, ((ViewGroup) main.findViewById(R.id.lin_title)).getChildCount());
    }

    @Test
    public void loggedOutHeaderButtonsOpenTheLoginPage() {
        main.findViewById(R.id.tv_auth_login).performClick();
        // Logged out, the auth, sign and cart buttons all open the login page, while search opens
        // without login.
        assertLoginPage(next());
        main.findViewById(R.id.iv_sign).performClick();
        assertLoginPage(next());
        main.findViewById(R.id.iv_cart).performClick();
        assertLoginPage(next());
        main.findViewById(R.id.tv_search).performClick();
        assertStarts(SearchGoodsPreActivity.class, next());
    }

    @Test
    public void loggedInHeaderShowsBalanceAndTheTaobaoGate() throws Exception {
        login();
        // Consumes anything the login queued, so the later next() calls see only the taps.
        next();
        assertEquals("12.5", ((TextView) main.findViewById(R.id.tv_coin_amount)).getText().toString());
        // Logged in, the auth banner asks for Taobao authorisation and its button opens the Taobao
        // auth screen.
        assertEquals("淘宝授权\n领取淘宝大额优惠券", ((TextView) main.findViewById(R.id.tv_auth_tips)).getText().toString());
        main.findViewById(R.id.tv_auth_login).performClick();
        assertStarts(TaoBaoNewAuthActivity.class, next());
        main.findViewById(R.id.iv_sign).performClick();
        assertStarts(SignInActivity.class, next());
        main.findViewById(R.id.iv_cart).performClick();
        assertStarts(CartActivity.class, next());
    }

    @Test
    public void theSignIconShowsTodaysSignIn() throws Exception {
        login();
        next();
        ImageView sign = main.findViewById(R.id.iv_sign);
        // getCreatedFromResId shows which mipmap the icon was set from: ic_un_sign before today's
        // sign-in, ic_sign after it.
        assertEquals(R.mipmap.ic_un_sign, shadowOf(sign.getDrawable()).getCreatedFromResId());
        sign.performClick();
        Activity signIn = Host.launch(next());
        signIn.findViewById(R.id.tv_sign_1).performClick();
        Host.settle();
        // The icon changes only once the home tab resumes, as it would on returning from the
        // sign-in screen.
        controller.pause().resume();
        Host.settle();
        assertEquals(R.mipmap.ic_sign, shadowOf(sign.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void goodsTapStopsAtTheTaobaoGate() {
        // Logged out, goods in both home lists stop at the Taobao auth screen.
        tap(main.findViewById(R.id.rv_goods1), "夏季碎花连衣裙");
        assertStarts(TaoBaoNewAuthActivity.class, next());
        tap(main.findViewById(R.id.rv_goods2), "快充充电器");
        assertStarts(TaoBaoNewAuthActivity.class, next());
    }

    @Test
    public void bannersIconsFloorsAndWordsOpenTheirScreens() throws Exception {
        // The banner's first child is taken as its pager, and the pager's first child as the first
        // banner page.
        ViewGroup pager = (ViewGroup) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        pager.getChildAt(0).performClick();
        Intent intent = next();
        assertStarts(GoodsDetailActivity.class, intent);
        // The first banner opens goods 101 and iv_double_1 opens goods 102, while iv_double_2 goes
        // to Taobao auth.
        assertEquals(101, intent.getIntExtra("goodsId", 0));

        main.findViewById(R.id.iv_double_1).performClick();
        intent = next();
        assertStarts(GoodsDetailActivity.class, intent);
        assertEquals(102, intent.getIntExtra("goodsId", 0));
        main.findViewById(R.id.iv_double_2).performClick();
        assertStarts(TaoBaoNewAuthActivity.class, next());

        tap(main.findViewById(R.id.rv_menu), "我的粉丝");
        // The 我的粉丝 menu icon needs login; after logging in below, the same tap opens the fans
        // screen.
        assertLoginPage(next());

        tap(main.findViewById(R.id.rv_hot_search), "耳机");
        intent = next();
        assertStarts(SearchTKResultGoodsActivity.class, intent);
        assertEquals("耳机", intent.getStringExtra("searchText"));
        // A home hot word searches the Taobao channel, number 0, as the search entry's hot words
        // do.
        assertEquals(0, intent.getIntExtra("chooseChannel", -1));

        main.findViewById(R.id.tv_tutorial).performClick();
        intent = next();
        assertStarts(webviewActivity.class, intent);
        // The tutorial link opens the web view at a URL ending in #/taoCourse.
        assertTrue(intent.getStringExtra("url").endsWith("#/taoCourse"));

        login();
        next();
        tap(main.findViewById(R.id.rv_menu), "我的粉丝");
        assertStarts(MineFansActivity.class, next());
    }

    @Test
    public void categoryTabListsItsGoodsAndChipsChangeTheQuery() {
        tap(main.findViewById(R.id.tab), "家居");
        // The first fragment of MainActivity is taken as the home tab; after the category tap, a
        // visible HomeDynamicFragment must be among its child fragments.
        assertTrue(main.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager()
                .getFragments().stream().anyMatch(f -> f instanceof HomeDynamicFragment && f.isVisible()));
        List<String> texts = texts();
        assertTrue(texts.toString(), texts.contains("透明收纳盒三件套") && texts.contains("桌面收纳架"));
        assertFalse(texts.contains("不锈钢保温杯子"));
        // Tapping the 杯子 chip changes the category's query, so cups replace the storage goods.
        tap(main.findViewById(R.id.fl_content), "杯子");
        texts = texts();
        assertTrue(texts.toString(), texts.contains("不锈钢保温杯子") && texts.contains("陶瓷马克杯子"));
        assertFalse(texts.contains("桌面收纳架"));

        tap(main.findViewById(R.id.tab), "女装");
        // Back on 女装, the hot-search block shows again.
        assertTrue(texts().contains("热门搜索"));
    }

    @Test
    public void flashSaleItemOpensTheFlashSaleScreenWithAllSessions() {
        tap(main.findViewById(R.id.vp_limit_time), "纯棉短袖T恤");
        Intent intent = next();
        assertStarts(LimitTimeActivity.class, intent);
        // The flash-sale screen receives all 3 sessions as a serialized list, not only the one
        // holding the tapped item.
        assertEquals(3, ((List<?>) intent.getSerializableExtra("limitTime")).size());
    }
}
