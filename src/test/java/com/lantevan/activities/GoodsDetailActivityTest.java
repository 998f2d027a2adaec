/*
 * Each test starts the shop backend and stops it afterwards, then opens a goods page from the main
 * screen the way a type-0 push does. The helpers drive the page: sheet taps a bottom-bar button
 * and takes the shown dialog as the SKU sheet, choose taps one item in each property row, and
 * cartBadge reads the cart count. The tests cover what the page shows, adding to the cart, an
 * incomplete choice, buying now, a goods with a single SKU, the login gate, a goods id the backend
 * lacks, and the links to the cart, the reviews and other goods.
 */
package com.lantevan.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lantevan.dialog.ProductSkuDialog;
import com.lantevan.hjshop.R;
import com.lantevan.host.Host;
import com.lantevan.modal.OrderInfo;
import com.lantevan.ui.EvaluateListAc;
import com.lantevan.util.Utils;
import com.solmera.app.WXApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import shopbackend.ShopBackend;

/** Shop goods: the detail page, choosing a SKU, adding to the cart and buying now. */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailActivityTest {

    @Before
    public void startBackend() throws Exception {
        ShopBackend.start();
    }

    @After
    public void stopBackend() {
        ShopBackend.stop();
    }

    /** The goods page as the home banners open it (push type 0 with the goods id). */
    private static GoodsDetailActivity open(boolean login, String goodsId) throws Exception {
        MainActivity main = GoodsKit.main(login);
        // Push type 0 starts the goods screen from main. follow then launches that started intent,
        // so nothing else may start between these two calls.
        Utils.push(main, 0, goodsId);
        return (GoodsDetailActivity) GoodsKit.follow(main);
    }

    /** Opens the SKU sheet from the given bottom-bar button. */
    private static ProductSkuDialog sheet(Activity page, int button) {
        GoodsKit.tap(page.findViewById(button));
        // Host.dialog gives the dialog on screen. If a dialog other than the SKU sheet shows, the
        // cast fails.
        return (ProductSkuDialog) Host.dialog();
    }

    /** Chooses the item of each sales property, by its row and place. */
    private static void choose(Dialog sheet, int... items) {
        RecyclerView rows = sheet.findViewById(R.id.rv_sku);
        for (int row = 0; row < items.length; row++) {
            // Each property row keeps its items in the first child of its second child, so
            // items[row] is a place within that row. For example, choose(sheet, 1, 1) taps the
            // second item of the first two rows.
            ViewGroup scroll = (ViewGroup) ((ViewGroup) rows.getChildAt(row)).getChildAt(1);
            GoodsKit.tap(((ViewGroup) scroll.getChildAt(0)).getChildAt(items[row]));
        }
    }

    private static String cartBadge(Activity page) {
        TextView badge = page.findViewById(R.id.tv_cart_num);
        // A hidden badge reads as "" rather than its stale text, so a count assertion fails when
        // the badge is not shown.
        return badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : "";
    }

    @Test
    public void showsTheGoodsWithItsReviewAndCartCount() throws Exception {
        GoodsDetailActivity page = open(true, "101");
        String texts = GoodsKit.texts(page);
        assertTrue(texts, texts.contains("纯棉家居服套装"));
        // texts joins the visible texts in view order with " | ", so these assertions also check
        // that the pieces sit next to each other.
        assertTrue(texts, texts.contains("¥59 | ¥79 | 热销320件"));
        assertTrue(texts, texts.contains("满99减10"));
        assertTrue(texts, texts.contains("下单得2黑金碎片"));
        assertTrue(texts, texts.contains("查看全部(2) | 买家小王"));
        assertTrue(texts, texts.contains("商品参数 | 产地 | 示例产地"));
        assertTrue(texts, texts.contains("双层玻璃茶杯"));
        // The cart already holds two items for this user before any test adds one.
        assertEquals("2", cartBadge(page));
    }

    @Test
    public void addToCartPostsTheChosenSkuAndCountsIt() throws Exception {
        GoodsDetailActivity page = open(true, "101");
        ProductSkuDialog sheet = sheet(page, R.id.tv_add_cart);
        // The second item of each row gives the grey colour and size L, which the sheet echoes as
        // the chosen spec.
        choose(sheet, 1, 1);
        assertEquals("已选：灰色/L", ((TextView) sheet.findViewById(R.id.tv_sku_info)).getText().toString());
        GoodsKit.tap(sheet.findViewById(R.id.btn_submit));
        assertEquals("添加购物车成功", ShadowToast.getTextOfLatestToast());
        // One successful add raises the badge from 2 to 3 without reopening the page.
        assertEquals("3", cartBadge(page));
        assertTrue(!sheet.isShowing());
        // After the sheet closes, the page itself shows the chosen spec.
        assertTrue(GoodsKit.texts(page).contains("已选：灰色/L"));
    }

    @Test
    public void sheetWithoutAFullChoiceAsksForOne() throws Exception {
        GoodsDetailActivity page = open(true, "101");
        ProductSkuDialog sheet = sheet(page, R.id.tv_add_cart);
        // With no item chosen at all, submit only shows a toast.
        GoodsKit.tap(sheet.findViewById(R.id.btn_submit));
        assertEquals("请选择规格参数", ShadowToast.getTextOfLatestToast());
        choose(sheet, 0);
        // Choosing one of two rows is still incomplete. The toast is reset so that the next
        // assertion sees a toast shown by the second tap and not the first.
        ShadowToast.reset();
        GoodsKit.tap(sheet.findViewById(R.id.btn_submit));
        assertEquals("请选择规格参数", ShadowToast.getTextOfLatestToast());
        // Neither refused submit reached the cart, and the sheet stays open for another try.
        assertEquals("2", cartBadge(page));
        assertTrue(sheet.isShowing());
    }

    @Test
    public void buyNowChecksTheOrderAndOpensTheConfirmPage() throws Exception {
        GoodsDetailActivity page = open(true, "101");
        ProductSkuDialog sheet = sheet(page, R.id.tv_add_buy);
        assertEquals("立即购买", ((TextView) sheet.findViewById(R.id.btn_submit)).getText().toString());
        // The first colour and size L give the white/L SKU whose id is checked below.
        choose(sheet, 0, 1);
        // Child 2 of the stepper is tapped once, and the order later carries a count of 2, so the
        // count starts at 1 and this tap adds one.
        GoodsKit.tap(((ViewGroup) sheet.findViewById(R.id.stepper)).getChildAt(2));
        GoodsKit.tap(sheet.findViewById(R.id.btn_submit));
        Intent next = Host.nextStarted(page);
        assertEquals("orderConfirm", GoodsKit.weexPage(next));
        // The confirm page gets the order through the app-wide data map under "orderInfo", not
        // through the intent.
        OrderInfo order = (OrderInfo) WXApplication.getData().get("orderInfo");
        assertEquals("10102", order.getSkuIds());
        // The price is in cents: 2 pieces × 5900 (¥59) = 11800.
        assertEquals(11800, order.getPrice());
        assertEquals(2, order.getGroupedSKUs().get(0).getTotalNum());
        assertEquals("白色/L", order.getGroupedSKUs().get(0).getSkus().get(0).getShowSku());
    }

    @Test
    public void goodsWithOneSkuIsBoughtWithoutAChoice() throws Exception {
        GoodsDetailActivity page = open(true, "103");
        GoodsKit.tap(page.findViewById(R.id.tv_add_buy));
        // Goods 103 has a single SKU, so the sheet submits with no choice made.
        GoodsKit.tap(Host.dialog().findViewById(R.id.btn_submit));
        assertEquals("orderConfirm", GoodsKit.weexPage(Host.nextStarted(page)));
        assertEquals("10301", ((OrderInfo) WXApplication.getData().get("orderInfo")).getSkuIds());
    }

    @Test
    public void loggedOutUserIsSentToLoginInsteadOfTheSheet() throws Exception {
        GoodsDetailActivity page = open(false, "101");
        GoodsKit.tap(page.findViewById(R.id.tv_add_cart));
        // A logged-out tap opens no sheet at all. It starts the login page instead, and the cart
        // entry below does the same.
        assertNull(Host.dialog());
        assertEquals("login", GoodsKit.weexPage(Host.nextStarted(page)));
        GoodsKit.tap(page.findViewById(R.id.ll_shopcar));
        assertEquals("login", GoodsKit.weexPage(Host.nextStarted(page)));
    }

    @Test
    public void missingGoodsShowsTheEmptyView() throws Exception {
        // The backend knows no goods 999, so the page shows its empty view and hides sharing.
        GoodsDetailActivity page = open(true, "999");
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_empty).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.iv_share).getVisibility());
    }

    @Test
    public void cartReviewsAndOtherGoodsLeadOn() throws Exception {
        GoodsDetailActivity page = open(true, "101");
        GoodsKit.tap(page.findViewById(R.id.ll_shopcar));
        Intent cart = Host.nextStarted(page);
        assertEquals(MainActivity.class.getName(), cart.getComponent().getClassName());
        // The cart is a tab of the main screen: it is reached by starting MainActivity with type
        // 3.
        assertEquals(3, cart.getIntExtra("type", 0));
        GoodsKit.tap(page.findViewById(R.id.ll_evaluate));
        Intent reviews = Host.nextStarted(page);
        assertEquals(EvaluateListAc.class.getName(), reviews.getComponent().getClassName());
        assertEquals("101", reviews.getStringExtra("goodId"));
        RecyclerView others = page.findViewById(R.id.recommend_sku);
        // The first recommended goods has id 102, which the started goods screen receives as an
        // int extra.
        GoodsKit.tap(others.getChildAt(0));
        Intent other = Host.nextStarted(page);
        assertEquals(102, other.getIntExtra("goodsId", 0));
    }
}
