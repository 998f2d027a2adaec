/*
 * Opens the flash sale screen the way the home feed does: setUp builds the main activity logged
 * out, finds the goods titled 纯棉短袖T恤 in the feed's flash-sale pager, taps it, destroys the main
 * activity and launches the intent it started. Tests then read the sessions row, and the current
 * page of the sessions pager through page; tapGoods taps a goods on that page. The backend serves
 * three sessions with the middle one running. The first tap on goods asks for login, and after
 * login it goes to TaoBaoNewAuthActivity.
 */
package com.lantevan.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.lantevan.activities.MainActivity;
import com.lantevan.base.TaoBaoNewAuthActivity;
import com.lantevan.hjshop.R;
import com.lantevan.host.Host;
import com.lantevan.manager.HJAppManager;
import com.lantevan.util.SPUtils;
import com.lantevan.view.BlackSmartRefreshLayout;
import com.solmera.app.WXPageActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import shopbackend.ShopBackend;

/** The flash sale screen, opened from a flash-sale item of the home feed. */
@RunWith(RobolectricTestRunner.class)
public class LimitTimeActivityTest {
    private Activity sale;

    @Before
    public void setUp() throws Exception {
        ShopBackend.start();
        SPUtils.getInstance();
        SPUtils.clear();
        // Stored after clear, since clear would erase it.
        SPUtils.getInstance().putFirstEnter();
        // Logged out so the first goods tap in goodsOpenOnlyBehindLoginAndTheTaobaoGate opens the
        // login page.
        HJAppManager.getInstance().isAppLogin = false;
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        Host.settle();
        Activity main = home.get();
        // find returns a view showing that text, often a child of the item; the loop climbs
        // parents to the first clickable one, which takes the click.
        View item = SearchTKResultGoodsActivityTest.find(main.findViewById(R.id.vp_limit_time), "纯棉短袖T恤");
        while (!item.isClickable()) {
            item = (View) item.getParent();
        }
        item.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(LimitTimeActivity.class.getName(), intent.getComponent().getClassName());
        // The main activity is taken through pause, stop and destroy before the sale screen
        // launches, leaving the sale screen the only live activity in the tests.
        home.pause().stop().destroy();
        sale = Host.launch(intent);
        // Clears starts made during launch so Host.nextStarted(sale) sees only what a goods tap
        // starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    @After
    public void tearDown() {
        ShopBackend.stop();
    }

    /** The current page of the sessions pager (a FragmentPagerAdapter tags its pages by item id). */
    private View page() {
        ViewPager pager = sale.findViewById(R.id.vp_data_info);
        // FragmentPagerAdapter tags each page's fragment android:switcher:<pager id>:<item id>;
        // with the running session at item 1 and getItemId returning the position, the tag ends in
        // :1.
        long id = ((FragmentPagerAdapter) pager.getAdapter()).getItemId(pager.getCurrentItem());
        return ((FragmentActivity) sale).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.vp_data_info + ":" + id).getView();
    }

    private void tapGoods(String name) {
        View v = SearchTKResultGoodsActivityTest.find(page(), name);
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        v.performClick();
        Host.settle();
    }

    @Test
    public void showsEverySessionWithTheRunningOneOpen() {
        List<String> tabs = Host.texts(sale.findViewById(R.id.lin_limit_goods));
        // Each session tab gives two texts, time then state, so three sessions yield six texts in
        // order.
        assertEquals(Arrays.asList("10:00", "已开抢", "14:00", "抢购中", "20:00", "即将开始"), tabs);
        // Item 1, the 14:00 session already under way, is the one open at first.
        assertEquals(1, ((ViewPager) sale.findViewById(R.id.vp_data_info)).getCurrentItem());
        List<String> goods = Host.texts(page());
        assertTrue(goods.toString(), goods.containsAll(Arrays.asList("纯棉短袖T恤", "9.0折", "券减10", "¥14.90", "马上抢")));
        assertTrue(goods.contains("无线蓝牙耳机"));

        ((ViewGroup) sale.findViewById(R.id.lin_limit_goods)).getChildAt(2).performClick();
        // Tapping the third tab moves the pager to the upcoming session, whose goods show 即将开抢.
        Host.settle();
        assertTrue(Host.texts(page()).containsAll(Arrays.asList("长款针织连衣裙", "即将开抢")));
    }

    @Test
    public void goodsOpenOnlyBehindLoginAndTheTaobaoGate() throws Exception {
        tapGoods("纯棉短袖T恤");
        Intent next = Host.nextStarted(sale);
        assertEquals(WXPageActivity.class.getName(), next.getComponent().getClassName());

        // After login the same tap reaches TaoBaoNewAuthActivity instead; starts are cleared in
        // between so the first tap's intent is not read again.
        Host.login(sale);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tapGoods("纯棉短袖T恤");
        assertEquals(TaoBaoNewAuthActivity.class.getName(), Host.nextStarted(sale).getComponent().getClassName());
    }

    @Test
    public void pullToRefreshReloadsTheSessionsWithoutDoublingTheTabs() {
        BlackSmartRefreshLayout refresh = page().findViewById(R.id.refresh_limit_fragment);
        // autoRefresh runs the page's pull-to-refresh; the tabs row must still hold three
        // children, not six, so the reload replaces the tabs rather than appending to them.
        refresh.autoRefresh();
        Host.settle();
        assertEquals(3, ((ViewGroup) sale.findViewById(R.id.lin_limit_goods)).getChildCount());
        assertTrue(Host.texts(page()).contains("无线蓝牙耳机"));
    }
}
