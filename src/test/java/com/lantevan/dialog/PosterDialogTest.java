/*
 * Tests the poster sheet for shop goods 101. Each test opens the goods screen directly, logs in,
 * taps its share button and reads the resulting dialog. startWithGoods edits the backend's first
 * shop goods before the backend starts. The tests use it to switch on a running special offer or
 * the free-for-juniors offer and then check the labels, price and sections that change with it.
 */
package com.lantevan.dialog;

import static com.lantevan.util.CircleKit.clipboard;
import static com.lantevan.util.CircleKit.open;
import static com.lantevan.util.CircleKit.tap;
import static com.lantevan.util.CircleKit.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lantevan.activities.GoodsDetailActivity;
import com.lantevan.hjshop.R;
import com.lantevan.host.Host;
import com.lantevan.util.CircleKit;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import shopbackend.ShopBackend;

/** The shop goods poster that the goods screen's share button opens. */
@RunWith(RobolectricTestRunner.class)
public class PosterDialogTest {
    private Dialog poster;

    @Before
    public void startBackend() throws Exception {
        ShopBackend.start();
        CircleKit.reset();
    }

    @After
    public void stopBackend() {
        ShopBackend.stop();
    }

    private void openPoster() throws Exception {
        // Opened directly with the goodsId extra. Login comes after open because it needs the
        // activity, and before the share click.
        Activity goods = open(new Intent().setClassName("com.lantevan.hjshop", GoodsDetailActivity.class.getName()).putExtra("goodsId", 101));
        CircleKit.login(goods);
        goods.findViewById(R.id.iv_share).performClick();
        Host.settle();
        poster = Host.dialog();
    }

    private String text(int id) {
        return ((TextView) poster.findViewById(id)).getText().toString();
    }

    /** The backend tells goods 101 with this field set. */
    private static void startWithGoods(String field, Object value) throws Exception {
        // Edits the first shopGoods entry, the one served as goods 101, before the backend starts,
        // so the poster is built from the changed data.
        CircleKit.startBackend(data -> data.get("shop.json").getJSONObject("store").getJSONArray("shopGoods")
                .getJSONObject(0).put(field, value));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void thePosterShowsTheGoodsAndCopiesItsLinkWithTheMember() throws Exception {
        openPoster();
        assertTrue(poster instanceof PosterDialog);
        List<String> texts = Host.texts(poster.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("纯棉家居服套装", "来自小林的推荐", "合伙人价", "扫码立享合伙人价")));
        int[] qr = new int[2];
        poster.findViewById(R.id.iv_qrcode).getLocationInWindow(qr);
        // qr[1] is the image's top in the window; adding its height gives its bottom, which must
        // not pass the decor view's height.
        assertTrue(qr[1] + poster.findViewById(R.id.iv_qrcode).getHeight() <= poster.getWindow().getDecorView().getHeight());
        tap(poster.getWindow().getDecorView(), "复制链接");
        // The goods link gets the logged-in member, 100001, appended as fromMid.
        assertEquals("https://h5.shop.example/#/detail?goodsId=101&fromMid=100001", clipboard());
        assertEquals("复制链接成功", toast());
    }

    @Test
    public void saveKeepsThePosterInTheGallery() throws Exception {
        openPoster();
        tap(poster.getWindow().getDecorView(), "保存");
        assertEquals("已保存到相册", toast());
        // Saving must store exactly one picture and close the poster.
        assertEquals(1, CircleKit.savedPictures(1).size());
        assertFalse(poster.isShowing());
    }

    @Test
    public void aRunningSpecialOfferShowsTheFlashPrice() throws Exception {
        // Offer times are given in seconds, so the offer runs from an hour ago to an hour from now
        // and counts as running.
        long now = System.currentTimeMillis() / 1000;
        startWithGoods("latestSpecialOffer", JSONObject.parseObject("{\"price\": 3900, \"startTime\": " + (now - 3600) + ", \"endTime\": " + (now + 3600) + "}"));
        openPoster();
        assertEquals("秒杀价", text(R.id.tv_label_type));
        assertEquals("扫码限时抢购价", text(R.id.tv_qrcode_text));
        // The offer price 3900 shows as "39", so the poster shows the price divided by 100 with no
        // decimals for a whole amount.
        assertEquals("39", text(R.id.tv_price));
        assertTrue(text(R.id.tv_end_time).endsWith("结束"));
    }

    @Test
    public void goodsFreeForJuniorsShowTheFreeOffer() throws Exception {
        startWithGoods("isFreeForJunior", true);
        openPoster();
        assertEquals("扫码立享免单", text(R.id.tv_qrcode_text));
        assertEquals(View.VISIBLE, poster.findViewById(R.id.ll_new).getVisibility());
        assertEquals(View.GONE, poster.findViewById(R.id.ll_normal).getVisibility());
    }
}
