/*
 * Each test starts the shop backend and stops it afterwards. From a logged-in main screen, the
 * test starts the year-card page and checks its prices, its pay button and its hidden cart row. It
 * then taps pay, reads the order id from the cashier intent's info map, and asks the backend for
 * that order to confirm it waits for payment.
 */
package com.lantevan.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.lantevan.hjshop.R;
import com.lantevan.host.Host;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import shopbackend.ShopBackend;

/** Year-membership goods: the page that the web bridge opens, and paying for the card. */
@RunWith(RobolectricTestRunner.class)
public class GoodDetailAcTwoTest {

    @Before
    public void startBackend() throws Exception {
        ShopBackend.start();
    }

    @After
    public void stopBackend() {
        ShopBackend.stop();
    }

    @Test
    public void showsTheCardAndPayCreatesAnOrderForTheCashier() throws Exception {
        MainActivity main = GoodsKit.main(true);
        // as the web bridge's buyYearMemberPage starts it
        main.startActivity(new Intent(main, GoodDetailAcTwo.class));
        // follow launches whatever main started last, which is the intent sent just above, so the
        // cast holds only while nothing else starts in between.
        GoodDetailAcTwo page = (GoodDetailAcTwo) GoodsKit.follow(main);
        String texts = GoodsKit.texts(page);
        assertTrue(texts, texts.contains("¥77 | ¥97"));
        assertTrue(texts, texts.contains("年度会员卡 | 一年会员权益"));
        assertEquals(View.VISIBLE, page.findViewById(R.id.btn_pay).getVisibility());
        // This page is bought directly, so the cart entry of the goods page stays hidden while pay
        // is shown.
        assertEquals(View.GONE, page.findViewById(R.id.ll_shop_car).getVisibility());

        GoodsKit.tap(page.findViewById(R.id.btn_pay));
        Intent cashier = Host.nextStarted(page);
        assertEquals("cashier", GoodsKit.weexPage(cashier));
        Map<?, ?> info = (Map<?, ?>) cashier.getSerializableExtra("info");
        // The cashier gets the amount in cents, as a string: the shown ¥77 becomes 77 × 100 =
        // 7700.
        assertEquals("7700", info.get("money"));
        // The map's values are untyped, so String.valueOf turns the id into the path segment
        // whatever type the page put there.
        String orderId = String.valueOf(info.get("orderId"));
        // the order that the backend made waits for payment
        String order = GoodsKit.get("Order/" + orderId);
        assertTrue(order, order.contains("\"statusName\":\"待付款\""));
        assertTrue(order, order.contains("\"skuId\":\"10401\""));
    }
}
