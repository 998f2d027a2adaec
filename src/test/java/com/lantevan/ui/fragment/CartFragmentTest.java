/*
 * Opens CartActivity as a logged-in user against a fresh ShopBackend whose cart holds two SKUs,
 * and checks the cart screen against the backend's stored rows. setUp saves the token, marks the
 * app logged in and drops any order left in WXApplication's data. open then waits until a known
 * row or the empty view shows. Helpers find rows by goods name among the attached list children
 * and read the backend's Cart array by SKU. Where saving happens later, tests poll with until. The
 * checkout test goes on into the weex confirm page and calls its module methods directly to read
 * the handed-over order and try a payment.
 */
package com.lantevan.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.lantevan.host.Host.until;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lantevan.activities.GoodsDetailActivity;
import com.lantevan.hjshop.R;
import com.lantevan.home.activity.CartActivity;
import com.lantevan.host.Host;
import com.lantevan.manager.HJAppManager;
import com.lantevan.modal.OrderInfo;
import com.lantevan.modal.PayResultBean;
import com.lantevan.modal.ShopKit;
import com.lantevan.util.DBUtil;
import com.solmera.app.WXApplication;
import com.solmera.app.WXPageActivity;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.apache.weex.WXSDKEngine;
import org.apache.weex.WXSDKInstance;
import org.apache.weex.bridge.JSCallback;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import shopbackend.ShopBackend;

/** The cart as a logged-in user opens it from the home cart icon: view, edit, delete, check out. */
@RunWith(RobolectricTestRunner.class)
public class CartFragmentTest {
    private Activity cart;

    @Before
    public void setUp() throws Exception {
        ShopBackend.start();
        // The saved token and the login flag together make the cart load as the sample user;
        // removing orderInfo stops an earlier checkout from leaking into the confirm page test.
        DBUtil.saveItem("token", "token-of-the-sample-user");
        HJAppManager.getInstance().isAppLogin = true;
        WXApplication.getData().remove("orderInfo");
    }

    @After
    public void tearDown() {
        ShopBackend.stop();
    }

    private void open() throws Exception {
        cart = Host.launch(new Intent(RuntimeEnvironment.getApplication(), CartActivity.class));
        // Clearing the started activities drops anything the launch itself started, so later reads
        // see only what a tap starts.
        shadowOf(cart).clearNextStartedActivities();
        // Waiting for either outcome lets the same open serve both the full cart and the emptied
        // one.
        until(() -> row("纯棉家居服套装") != null || cart.findViewById(R.id.ll_empty).isShown());
    }


    private String text(int id) {
        return ((TextView) cart.findViewById(id)).getText().toString();
    }

    /** The cart row that shows this goods. */
    private View row(String goods) {
        // Only attached children are searched, so null means the row is gone or not laid out.
        RecyclerView list = cart.findViewById(R.id.rv_shop_car);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (goods.equals(((TextView) row.findViewById(R.id.tv_goodsname)).getText().toString())) {
                return row;
            }
        }
        return null;
    }

    /** The bar's select-all box (the rows have boxes of the same id). */
    private CheckBox selectAll() {
        // Searching inside ll_normal first stops findViewById from returning the first row's box
        // instead of select-all.
        return cart.findViewById(R.id.ll_normal).findViewById(R.id.rb_select);
    }

    private void tap(View v) {
        v.performClick();
        Host.settle();
    }

    /** The backend's cart row of a SKU. */
    private static JSONObject saved(long skuId) throws Exception {
        // The backend's Cart array is read fresh on each call, and null comes back once the SKU
        // has been deleted.
        for (Object row : (JSONArray) ShopKit.get("Cart")) {
            if (((JSONObject) row).getLongValue("skuId") == skuId) {
                return (JSONObject) row;
            }
        }
        return null;
    }

    @Test
    public void showsTheRowsWithTheTotalOfTheCheckedOnes() throws Exception {
        open();
        View row = row("纯棉家居服套装");
        assertEquals("白色/ M", ((TextView) row.findViewById(R.id.tv_goodsprops)).getText().toString());
        assertEquals("￥59", ((TextView) row.findViewById(R.id.tv_sale_price)).getText().toString());
        assertEquals("￥79", ((TextView) row.findViewById(R.id.tv_goods_real_price)).getText().toString());
        assertTrue(row("双层玻璃茶杯").isShown());
        assertEquals("已选2件", text(R.id.iv_select_count));
        // Both rows start checked, so the total adds both lines: 59 for the clothing line plus 78
        // for the tea cup line, which the confirm test shows as 7800 for 2 pieces, gives 137.
        assertEquals("总计：￥137", text(R.id.iv_select_total));
        assertTrue(selectAll().isChecked());
        assertTrue(((RecyclerView) cart.findViewById(R.id.rv_recommend)).getAdapter().getItemCount() > 0);

        tap(row);
        Intent detail = Host.nextStarted(cart);
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Tapping a row opens the goods detail, with the goods id as an int extra.
        assertEquals(101, detail.getIntExtra("goodsId", 0));
    }

    @Test
    public void steppingAQuantitySavesItAndCountsItInTheTotal() throws Exception {
        open();
        ViewGroup stepper = row("纯棉家居服套装").findViewById(R.id.stepper);
        // The stepper's third child raises the quantity; one more piece at 59 takes the total from
        // 137 to 196.
        tap(stepper.getChildAt(2));
        assertEquals("总计：￥196", text(R.id.iv_select_total));
        // The screen updates at once but the quantity is saved afterwards, so the backend row is
        // polled before the assertion.
        until(() -> saved(10101).getIntValue("quantity") == 2);
        assertEquals(2, saved(10101).getIntValue("quantity"));
    }

    @Test
    public void uncheckingARowSavesItAndLeavesItOutOfTheTotal() throws Exception {
        open();
        // Unchecking the tea cup leaves only 59 in the total and clears select-all.
        tap(row("双层玻璃茶杯").findViewById(R.id.rb_select));
        assertEquals("已选1件", text(R.id.iv_select_count));
        assertEquals("总计：￥59", text(R.id.iv_select_total));
        assertFalse(selectAll().isChecked());
        until(() -> !saved(10202).getBooleanValue("checked"));
        assertFalse(saved(10202).getBooleanValue("checked"));

        // Select-all checks every row again, and the total goes back to 137.
        tap(selectAll());
        assertEquals("总计：￥137", text(R.id.iv_select_total));
        until(() -> saved(10202).getBooleanValue("checked"));
        assertTrue(saved(10202).getBooleanValue("checked"));
    }

    @Test
    public void editModeDeletesTheCheckedRowsOnly() throws Exception {
        open();
        // title_right_opr switches edit mode on, changes its own label and shows ll_edit.
        tap(cart.findViewById(R.id.title_right_opr));
        assertEquals("完成", text(R.id.title_right_opr));
        assertTrue(cart.findViewById(R.id.ll_edit).isShown());
        // Unchecking the tea cup leaves only the clothing row checked, so delete removes just that
        // row.
        tap(row("双层玻璃茶杯").findViewById(R.id.rb_select));
        tap(cart.findViewById(R.id.tv_delete));
        until(() -> row("纯棉家居服套装") == null);
        assertNull(row("纯棉家居服套装"));
        assertTrue(row("双层玻璃茶杯").isShown());
        assertNull(saved(10101));
        assertEquals(1, ((JSONArray) ShopKit.get("Cart")).size());

        // The row left stays unchecked, as saved: nothing to delete.
        assertFalse(((CheckBox) row("双层玻璃茶杯").findViewById(R.id.rb_select)).isChecked());
        // A second delete with nothing checked only shows a toast, and the backend keeps its one
        // row.
        tap(cart.findViewById(R.id.tv_delete));
        assertEquals("请先选择商品", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ((JSONArray) ShopKit.get("Cart")).size());
    }

    @Test
    public void aLongPressDeletesTheRowOnceConfirmed() throws Exception {
        open();
        row("纯棉家居服套装").performLongClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        // The negative button cancels the delete, so both backend rows remain.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Host.settle();
        assertEquals(2, ((JSONArray) ShopKit.get("Cart")).size());

        row("纯棉家居服套装").performLongClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming deletes the row both on screen and in the backend.
        until(() -> row("纯棉家居服套装") == null);
        assertNull(row("纯棉家居服套装"));
        assertNull(saved(10101));
    }

    @Test
    public void anEmptyCartSaysSoAndHasNothingToCheckOut() throws Exception {
        // Both SKUs are deleted through the backend before opening, so the cart loads empty.
        ShopKit.call("POST", "Cart/delete", "{\"skuIds\":[10101,10202]}");
        open();
        assertTrue(cart.findViewById(R.id.ll_empty).isShown());
        assertFalse(cart.findViewById(R.id.rv_shop_car).isShown());
        tap(cart.findViewById(R.id.btn_pay));
        assertEquals("请先选择商品", ShadowToast.getTextOfLatestToast());
        // Pay with nothing checked shows the toast and starts nothing.
        assertNull(shadowOf(cart).getNextStartedActivity());
    }

    @Test
    public void checkoutHandsTheCheckedRowsToTheConfirmPageAndPaymentAnswersUnpaid() throws Exception {
        open();
        // Unchecking the clothing row leaves only SKU 10202 for checkout.
        tap(row("纯棉家居服套装").findViewById(R.id.rb_select));
        tap(cart.findViewById(R.id.btn_pay));
        Intent[] next = new Intent[1];
        // The confirm page starts after a later step, so the started intent is polled; the
        // one-element array lets the lambda hand it out.
        until(() -> (next[0] = shadowOf(cart).getNextStartedActivity()) != null);
        Intent confirm = next[0];
        assertEquals(WXPageActivity.class.getName(), confirm.getComponent().getClassName());
        assertEquals("orderConfirm", ((Map<?, ?>) confirm.getSerializableExtra("info")).get("js"));

        // The confirm page's script reads the order that the cart handed over.
        WXSDKInstance page = instance((WXPageActivity) Host.launch(confirm));
        Map<String, Object> got = new HashMap<>();
        // getOrderInfo answers through the callback, which stores its data under "data".
        WXSDKEngine.callModuleMethod(page, "WXEventModule", "getOrderInfo", null, callback(got));
        OrderInfo order = (OrderInfo) got.get("data");
        // The order holds one group with one line: SKU 10202 with 2 pieces, priced 7800, which is
        // the 78 the cart showed for that line.
        assertEquals(7800, order.getPrice());
        assertEquals(1, order.getGroupedSKUs().size());
        OrderInfo.ItemsBean.SkusBean line = order.getGroupedSKUs().get(0).getSkus().get(0);
        assertEquals("10202", line.getSkuId());
        assertEquals("2", line.getNum());

        // The cashier page pays with Alipay, which answers unpaid here.
        got.clear();
        WXSDKEngine.callModuleMethod(page, "WXEventModule", "aliPay", "sample_pre_order", callback(got));
        until(() -> got.containsKey("data"));
        assertFalse(((PayResultBean) got.get("data")).isResult());
    }

    private static WXSDKInstance instance(WXPageActivity page) throws Exception {
        // mInstance is private, so it is read reflectively to reach the weex instance the page
        // created.
        Field f = WXPageActivity.class.getDeclaredField("mInstance");
        f.setAccessible(true);
        return (WXSDKInstance) f.get(page);
    }

    /**
     * invoke and invokeAndKeepAlive both store under the same key, so the test sees the answer
     * whichever way the module replies.
     */
    private static JSCallback callback(Map<String, Object> got) {
        return new JSCallback() {
            @Override
            public void invoke(Object data) {
                got.put("data", data);
            }

            @Override
            public void invokeAndKeepAlive(Object data) {
                got.put("data", data);
            }
        };
    }
}
