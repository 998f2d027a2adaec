/*
 * Walks the virtual-goods flow through the real screens: push type 23 on the main activity, the
 * goods list, the first goods page and the cashier it opens, each reached by GoodsKit.follow from
 * the activity that started it. firstGoods taps the list's first row and follows it to the goods
 * page. A logged-out user gets the login page instead of the list. Order 900001 is read from the
 * backend once the cashier has opened.
 */
package com.lantevan.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.lantevan.activities.GoodsKit;
import com.lantevan.activities.MainActivity;
import com.lantevan.hjshop.R;
import com.lantevan.host.Host;
import com.lantevan.util.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import shopbackend.ShopBackend;

/** "Black street" virtual goods (push type 23): the list, a goods' page and its cashier. */
@RunWith(RobolectricTestRunner.class)
public class HeiJieActivityTest {

    @Before
    public void startBackend() throws Exception {
        ShopBackend.start();
    }

    @After
    public void stopBackend() {
        ShopBackend.stop();
    }

    private static HeiJieGoodsInfoActivity firstGoods(HeiJieActivity list) throws Exception {
        RecyclerView rows = list.findViewById(R.id.rv_black_jie);
        // getChildAt(0) is the first laid-out row, the goods the backend lists first.
        GoodsKit.tap(rows.getChildAt(0));
        return (HeiJieGoodsInfoActivity) GoodsKit.follow(list);
    }

    @Test
    public void loggedOutUserIsSentToLogin() throws Exception {
        MainActivity main = GoodsKit.main(false);
        Utils.push(main, 23, "");
        // A logged-out main activity answers push 23 by starting the weex page named login rather
        // than the list.
        assertEquals("login", GoodsKit.weexPage(Host.nextStarted(main)));
    }

    @Test
    public void listGoodsPageAndCashierWhosePaymentAnswersUnpaid() throws Exception {
        MainActivity main = GoodsKit.main(true);
        Utils.push(main, 23, "");
        HeiJieActivity list = (HeiJieActivity) GoodsKit.follow(main);
        String texts = GoodsKit.texts(list);
        // The joined texts run in screen order, so each goods name is directly followed by its
        // price, with the buy label between the two goods.
        assertTrue(texts, texts.contains("视频会员月卡 | ¥19.90 | 立即抢购 | 音乐会员月卡 | ¥12.00"));

        HeiJieGoodsInfoActivity goods = firstGoods(list);
        assertTrue(GoodsKit.texts(goods).contains("视频会员月卡 | ¥19.90"));
        GoodsKit.tap(goods.findViewById(R.id.tv_black_goods_info_show_pop));
        CasherActivity cashier = (CasherActivity) GoodsKit.follow(goods);
        assertTrue(GoodsKit.texts(cashier).contains("支付金额 | ¥19.90"));
        // Order 900001 is the one created when the cashier opened; its body must name the goods
        // shown on the page.
        assertTrue(GoodsKit.get("Order/900001").contains("\"goodsName\":\"视频会员月卡\""));

        GoodsKit.tap(cashier.findViewById(R.id.lin_choose_aliPay));
        GoodsKit.tap(cashier.findViewById(R.id.tv_choose_pay_result));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        // A failed payment starts nothing from the cashier.
        assertNull(Host.nextStarted(cashier));
    }

    @Test
    public void goHomeClosesTheGoodsPageAndTheList() throws Exception {
        MainActivity main = GoodsKit.main(true);
        Utils.push(main, 23, "");
        HeiJieActivity list = (HeiJieActivity) GoodsKit.follow(main);
        HeiJieGoodsInfoActivity goods = firstGoods(list);
        // Go home finishes the goods page with result code 109; the list is then handed that
        // result and must finish as well, which closes both screens.
        GoodsKit.tap(goods.findViewById(R.id.tv_black_goods_info_go_home));
        assertTrue(goods.isFinishing());
        assertEquals(109, shadowOf(goods).getResultCode());
        // receiveResult delivers 109 to the list as if the goods page had returned it; the request
        // intent only needs to name the goods page.
        shadowOf(list).receiveResult(new Intent(list, HeiJieGoodsInfoActivity.class), 109, null);
        assertTrue(list.isFinishing());
    }
}
