/*
 * Runs the review list screen under Robolectric, with a fresh ShopBackend for each test. The
 * screen is reached the way the app reaches it: a main activity is built, the list is requested
 * through ARouter with the goods id, and the started activity is followed. Tests read the rendered
 * texts, turn on the pictures-only filter, check the empty state for goods with no reviews, and
 * tap a review picture to follow its intent into the photo viewer.
 */
package com.lantevan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lantevan.activities.GoodsKit;
import com.lantevan.hjshop.R;
import com.lantevan.host.Host;
import com.zhouwei.mzbanner.MZBannerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import shopbackend.ShopBackend;

/** Reading a goods' reviews and looking at their pictures. */
@RunWith(RobolectricTestRunner.class)
public class EvaluateListAcTest {

    /**
     * Each test starts its own backend, so the review data reads the same in every test; stopping
     * it afterwards keeps the tests apart.
     */
    @Before
    public void startBackend() throws Exception {
        ShopBackend.start();
    }

    @After
    public void stopBackend() {
        ShopBackend.stop();
    }

    /** The review list as the goods page's review row opens it. */
    private static EvaluateListAc open(String goodId) throws Exception {
        // follow turns what was started from this main activity into a live screen; the cast fails
        // the test if the route led anywhere other than EvaluateListAc.
        Activity main = GoodsKit.main(false);
        ARouter.getInstance().build("/app/EvaluateListAc").withString("goodId", goodId).navigation();
        return (EvaluateListAc) GoodsKit.follow(main);
    }

    @Test
    public void showsTheGoodsReviewsAndRate() throws Exception {
        EvaluateListAc list = open("101");
        String texts = GoodsKit.texts(list);
        assertTrue(texts, texts.contains("好评率: 98%"));
        assertTrue(texts, texts.contains("买家小王 | P1"));
        assertTrue(texts, texts.contains("面料很舒服，尺码合适。"));
        assertTrue(texts, texts.contains("洗过一次没有变形，还不错。"));
        // This text comes from another goods' reviews, so its absence shows the list is limited to
        // goods 101.
        assertFalse(texts, texts.contains("杯子很厚实"));
    }

    @Test
    public void onlyWithPicturesKeepsReviewsThatHaveThem() throws Exception {
        EvaluateListAc list = open("101");
        ((CheckBox) list.findViewById(R.id.rb_select)).setChecked(true);
        Host.settle();
        String texts = GoodsKit.texts(list);
        assertTrue(texts, texts.contains("面料很舒服，尺码合适。"));
        assertFalse(texts, texts.contains("洗过一次没有变形"));
    }

    @Test
    public void goodsWithoutReviewsShowsTheEmptyView() throws Exception {
        // Goods 103 has no reviews in the backend, so the list is hidden and the empty view takes
        // its place.
        EvaluateListAc list = open("103");
        assertEquals(View.VISIBLE, list.findViewById(R.id.empty).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.rv_list).getVisibility());
    }

    @Test
    public void aReviewPictureOpensTheViewer() throws Exception {
        EvaluateListAc list = open("101");
        RecyclerView rows = list.findViewById(R.id.rv_list);
        // Each review row holds its own nested RecyclerView of pictures, and the test taps the
        // first picture of the first row.
        RecyclerView pictures = rows.getChildAt(0).findViewById(R.id.rv_img);
        GoodsKit.tap(pictures.getChildAt(0));
        Intent viewer = Host.nextStarted(list);
        assertEquals(PhotoViewAc.class.getName(), viewer.getComponent().getClassName());
        // The viewer gets the picture URLs as the "pics" string array list extra, in review order.
        assertEquals("https://img.shop.example/review/1.png", viewer.getStringArrayListExtra("pics").get(0));
        PhotoViewAc photos = (PhotoViewAc) Host.launch(viewer);
        MZBannerView banner = photos.findViewById(R.id.banner);
        // Launching the viewer from that same intent builds one banner page, matching the single
        // picture this review carries.
        assertEquals(1, banner.getViewPager().getAdapter().getCount());
    }
}
