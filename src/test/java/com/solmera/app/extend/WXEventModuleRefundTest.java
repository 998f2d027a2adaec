/*
 * Opens the orderdetail Weex page with a stored token and the login flag set, then plays the
 * refund form's script. submit calls WXEventModule.sumbitRefund with the form as a JSON string and
 * a callback that copies the reply map into answer, waiting until answer is filled. The tests then
 * check the reply's result and message and whether the page finished. Where the refund is
 * accepted, they also check the order the backend stores.
 */
package com.solmera.app.extend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lantevan.host.Host;
import com.lantevan.manager.HJAppManager;
import com.lantevan.modal.ShopKit;
import com.lantevan.util.DBUtil;
import com.solmera.app.WXPageActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import org.apache.weex.WXSDKEngine;
import org.apache.weex.WXSDKInstance;
import org.apache.weex.bridge.JSCallback;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import shopbackend.ShopBackend;

/** Applying for a refund: the Weex refund form's script hands its form to WXEventModule.sumbitRefund. */
@RunWith(RobolectricTestRunner.class)
public class WXEventModuleRefundTest {
    private WXPageActivity page;
    /**
     * Empty until the module answers; submit waits on exactly that change.
     */
    private final Map<String, Object> answer = new HashMap<>();

    @Before
    public void setUp() throws Exception {
        ShopBackend.start();
        DBUtil.saveItem("token", "token-of-the-sample-user");
        HJAppManager.getInstance().isAppLogin = true;
        HashMap<String, String> info = new HashMap<>();
        info.put("js", "orderdetail");
        page = (WXPageActivity) Host.launch(new Intent(RuntimeEnvironment.getApplication(), WXPageActivity.class).putExtra("info", info));
    }

    @After
    public void tearDown() {
        ShopBackend.stop();
    }

    /** Plays the form's script: submits, then waits for the answer. */
    private void submit(JSONObject form) throws Exception {
        // mInstance is private, so reflection gives the Weex instance that callModuleMethod needs.
        Field f = WXPageActivity.class.getDeclaredField("mInstance");
        f.setAccessible(true);
        JSCallback callback = new JSCallback() {
            @Override
            public void invoke(Object data) {
                // The reply must be a Map, or this cast fails when the callback runs.
                answer.putAll((Map<String, Object>) data);
            }

            @Override
            public void invokeAndKeepAlive(Object data) {
                invoke(data);
            }
        };
        // The form goes over as a JSON string, as a page script would send it.
        WXSDKEngine.callModuleMethod((WXSDKInstance) f.get(page), "WXEventModule", "sumbitRefund", form.toJSONString(), callback);
        Host.until(() -> !answer.isEmpty());
    }

    private static JSONObject form(String orderId, String skuId) {
        JSONObject form = new JSONObject();
        form.put("orderId", orderId);
        form.put("skuId", skuId);
        form.put("quantity", 1);
        form.put("type", 1);
        form.put("reason", 2);
        form.put("refundAmount", 2900);
        form.put("refundDescription", "毛巾有破损");
        return form;
    }

    @Test
    public void aRefundWithAPhotoUploadsItAndReachesTheOrder() throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "damage.png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", photo);
        // Order 800003 and sku 10301 are the case that the backend accepts for refund.
        JSONObject form = form("800003", "10301");
        JSONArray images = new JSONArray();
        images.add(photo.getAbsolutePath());
        // Local absolute paths go in imageList; the stored refund later holds an uploaded image
        // URL instead.
        form.put("imageList", images);
        submit(form);

        assertEquals(true, answer.get("result"));
        // An accepted refund closes the form page.
        assertTrue(page.isFinishing());
        // Reads the order back from the backend and takes its first refund entry.
        JSONObject refund = ((JSONObject) ShopKit.get("Order/800003")).getJSONArray("refunds").getJSONObject(0);
        assertEquals("10301", refund.getString("skuId"));
        assertEquals("毛巾有破损", refund.getString("refundDescription"));
        assertEquals(2900, refund.getIntValue("refundAmount"));
        assertTrue(refund.getJSONArray("images").getString(0).startsWith("https://img.shop.example/upload/"));
    }

    @Test
    public void aRefusedRefundTellsTheFormWhy() throws Exception {
        // Order 800001 is refused, and the backend's reason must reach the form while the page
        // stays open.
        submit(form("800001", "10101"));
        assertEquals(false, answer.get("result"));
        assertEquals("订单当前状态不能申请退款", answer.get("message"));
        assertFalse(page.isFinishing());
    }
}
