/*
 * Robolectric tests for the own-shop search result screen. Each test runs against a local shop
 * backend that it starts fresh and stops afterwards. A test opens the screen through open with a
 * search word, then reads the result list as text. It then either taps a result and checks the
 * detail intent, or runs a new search from the screen's own box.
 */
package com.lantevan.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.lantevan.activities.GoodsDetailActivity;
import com.lantevan.hjshop.R;
import com.lantevan.host.Host;
import com.lantevan.util.SPUtils;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import shopbackend.ShopBackend;

/** Own-shop search results ("搜APP"). */
@RunWith(RobolectricTestRunner.class)
public class SearchAppResultActivityTest {

    @Before
    public void setUp() throws Exception {
        // The backend must be running before the screen is launched, because results load on
        // launch; clearing preferences keeps state saved by an earlier test from carrying over.
        ShopBackend.start();
        SPUtils.getInstance();
        SPUtils.clear();
    }

    @After
    public void tearDown() {
        ShopBackend.stop();
    }

    /** As SearchGoodsPreActivity opens it. */
    private static Activity open(String text) throws Exception {
        Activity a = Host.launch(new Intent(RuntimeEnvironment.getApplication(), SearchAppResultActivity.class)
                .putExtra("searchText", text));
        // Launching can itself queue started activities, so the queue is emptied here and
        // Host.nextStarted later reports only what the test's own tap started.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return a;
    }

    @Test
    public void resultsListShopGoodsAndOpenTheirDetail() throws Exception {
        Activity a = open("茶杯");
        List<String> texts = Host.texts(a.findViewById(R.id.rv_search_result));
        assertTrue(texts.toString(), texts.contains("双层玻璃茶杯"));
        assertFalse(texts.contains("纯棉家居服套装"));
        View goods = SearchTKResultGoodsActivityTest.find(a.findViewById(R.id.rv_search_result), "双层玻璃茶杯");
        // The match is the title text view, so the loop climbs to the nearest clickable ancestor,
        // whose click handler opens the goods.
        while (!goods.isClickable()) {
            goods = (View) goods.getParent();
        }
        goods.performClick();
        Intent next = Host.nextStarted(a);
        assertEquals(GoodsDetailActivity.class.getName(), next.getComponent().getClassName());
        // The detail screen receives the goods id the backend serves for this title, 102 here.
        assertEquals(102, next.getIntExtra("goodsId", 0));
    }

    @Test
    public void noMatchShowsTheEmptyViewUntilANewSearchFindsGoods() throws Exception {
        Activity a = open("不存在的东西");
        assertTrue(a.findViewById(R.id.lin_search_empty_goods).isShown());
        ((EditText) a.findViewById(R.id.et_search_goods_pre)).setText("毛巾");
        a.findViewById(R.id.tv_search_pre_goods).performClick();
        // settle lets the new search's load finish before the empty view's visibility is checked.
        Host.settle();
        assertFalse(a.findViewById(R.id.lin_search_empty_goods).isShown());
        assertTrue(Host.texts(a.findViewById(R.id.rv_search_result)).contains("竹纤维毛巾三条装"));
    }
}
