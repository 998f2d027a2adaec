/*
 * Robolectric tests for the search entry screen, each starting a local shop backend with cleared
 * preferences and a logged-out user. Helpers locate the pager's current page by its fragment's
 * "type" argument, find word chips in a page container, read the history row, type and submit a
 * search, and tap a channel tab by title. Each test then checks which result screen a search
 * starts and with what extras. The first three tabs go to the Taobao/JD/PDD result screen with
 * chooseChannel 0, 1 or 2, and the fourth goes to the own-shop result screen. Searched words are
 * checked in the history row.
 */
package com.lantevan.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.lantevan.hjshop.R;
import com.lantevan.host.Host;
import com.lantevan.manager.HJAppManager;
import com.lantevan.util.SPUtils;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import shopbackend.ShopBackend;

/** The search entry: four channel tabs, hot words, history, and where a search goes. */
@RunWith(RobolectricTestRunner.class)
public class SearchGoodsPreActivityTest {

    @Before
    public void setUp() throws Exception {
        ShopBackend.start();
        SPUtils.getInstance();
        SPUtils.clear();
        // Login is app-wide state kept in a singleton, so it is reset to logged out for each test.
        HJAppManager.getInstance().isAppLogin = false;
    }

    @After
    public void tearDown() {
        ShopBackend.stop();
    }

    private static Activity open(Intent intent) throws Exception {
        Activity a = Host.launch(intent.setClass(RuntimeEnvironment.getApplication(), SearchGoodsPreActivity.class));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return a;
    }

    /** The page of the pager's current tab. */
    private static View page(Activity a) {
        // The fragment manager can hold more pages than the one shown, so the page is picked by
        // matching its "type" argument to the pager's current index; after tapping 搜京东 the index
        // is 1 and the fragment with type 1 is returned.
        int current = ((ViewPager) a.findViewById(R.id.vp_fragment)).getCurrentItem();
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            // The default of -1 keeps a fragment without a "type" argument from matching index 0.
            if (f.getArguments() != null && f.getArguments().getInt("type", -1) == current) {
                return f.getView();
            }
        }
        throw new AssertionError("no current page");
    }

    private static View chip(View page, int container, String word) {
        ViewGroup box = page.findViewById(container);
        for (int i = 0; i < box.getChildCount(); i++) {
            // Every child of the container is cast to TextView, so a container holding any other
            // view kind throws ClassCastException here.
            if (word.equals(((TextView) box.getChildAt(i)).getText().toString())) {
                return box.getChildAt(i);
            }
        }
        throw new AssertionError("no chip " + word);
    }

    private static List<String> history(Activity a) {
        // showButton2 holds the history chips, while showButton on the same page holds the hot
        // words.
        return Host.texts(page(a).findViewById(R.id.showButton2));
    }

    private static Intent search(Activity a, String words) {
        ((EditText) a.findViewById(R.id.et_search_goods_pre)).setText(words);
        a.findViewById(R.id.tv_search_pre_goods).performClick();
        // settle lets the click's work run before the started intent is read; when nothing was
        // started the result is null, as the empty-search test checks.
        Host.settle();
        return Host.nextStarted(a);
    }

    private static void tapTab(Activity a, String title) {
        ViewGroup tabs = a.findViewById(R.id.slide_tab_layout);
        View tab = SearchTKResultGoodsActivityTest.find(tabs, title);
        // A tab title is a text view inside the tab, so the loop climbs to the nearest clickable
        // ancestor to reach the tab's handler.
        while (!tab.isClickable()) {
            tab = (View) tab.getParent();
        }
        tab.performClick();
        Host.settle();
    }

    @Test
    public void hotWordOpensTaobaoResultsAndIsRemembered() throws Exception {
        Activity a = open(new Intent());
        // This tab order fixes the channel numbers checked below: index 0 Taobao, 1 JD, 2 PDD, 3
        // the own shop.
        assertEquals(Arrays.asList("搜淘宝", "搜京东", "搜拼多多", "搜APP"), Host.texts(a.findViewById(R.id.slide_tab_layout)));
        List<String> hot = Host.texts(page(a).findViewById(R.id.showButton));
        assertEquals(Arrays.asList("连衣裙", "T恤", "耳机", "收纳", "杯子", "充电", "夏季", "纯棉"), hot);

        chip(page(a), R.id.showButton, "耳机").performClick();
        Host.settle();
        Intent next = Host.nextStarted(a);
        assertEquals(SearchTKResultGoodsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("耳机", next.getStringExtra("searchText"));
        // A hot word searches the Taobao channel, number 0.
        assertEquals(0, next.getIntExtra("chooseChannel", -1));
        // setUp cleared preferences, so the tapped hot word is the only history entry.
        assertEquals(Arrays.asList("耳机"), history(a));
    }

    @Test
    public void eachTabSearchesItsChannel() throws Exception {
        Activity a = open(new Intent());
        tapTab(a, "搜京东");
        Intent next = search(a, "水壶");
        assertEquals(SearchTKResultGoodsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("chooseChannel", -1));
        // The hot-word block is shown only on the Taobao tab, so it is hidden on the JD page.
        assertTrue("no hot words off the Taobao tab", !page(a).findViewById(R.id.lin_hot_search).isShown());

        tapTab(a, "搜拼多多");
        assertEquals(2, search(a, "抽纸").getIntExtra("chooseChannel", -1));

        tapTab(a, "搜APP");
        next = search(a, "茶杯");
        assertEquals(SearchAppResultActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("茶杯", next.getStringExtra("searchText"));
    }

    @Test
    public void theKeyboardSearchKeyAndTheJdEntryWork() throws Exception {
        // A jdSearch extra of 1 opens the screen on the JD tab, which the chooseChannel of 1 below
        // confirms.
        Activity a = open(new Intent().putExtra("jdSearch", 1));
        EditText box = a.findViewById(R.id.et_search_goods_pre);
        box.setText("锅");
        // The keyboard's search action submits the box just as the search button does.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Host.settle();
        Intent next = Host.nextStarted(a);
        assertEquals(SearchTKResultGoodsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("chooseChannel", -1));
        assertEquals("锅", next.getStringExtra("searchText"));

        // opened again without the JD entry: back on the Taobao tab
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(a, new Intent(a, SearchGoodsPreActivity.class));
        Host.settle();
        assertEquals(0, ((ViewPager) a.findViewById(R.id.vp_fragment)).getCurrentItem());
    }

    @Test
    public void historyKeepsTheNewestFirstWithoutRepeats() throws Exception {
        Activity a = open(new Intent());
        search(a, "耳机");
        search(a, "杯子");
        // Searching a word already in history moves it to the front instead of adding a copy:
        // after 耳机, 杯子, 耳机 the list reads 耳机, 杯子.
        search(a, "耳机");
        assertEquals(Arrays.asList("耳机", "杯子"), history(a));
        // tapping a remembered word searches it again
        chip(page(a), R.id.showButton2, "杯子").performClick();
        Host.settle();
        assertEquals("杯子", Host.nextStarted(a).getStringExtra("searchText"));
        // Tapping 杯子 searches it and moves it to the front, turning 耳机, 杯子 into 杯子, 耳机.
        assertEquals(Arrays.asList("杯子", "耳机"), history(a));
    }

    @Test
    public void anEmptySearchGoesNowhere() throws Exception {
        Activity a = open(new Intent());
        // The box is left empty, so the click only shows a toast asking for a keyword and starts
        // no screen.
        a.findViewById(R.id.tv_search_pre_goods).performClick();
        Host.settle();
        assertEquals("请输入搜索关键字", ShadowToast.getTextOfLatestToast());
        assertNull(Host.nextStarted(a));
    }
}
