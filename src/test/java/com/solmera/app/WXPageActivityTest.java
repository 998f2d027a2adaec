/*
 * Opens the refund Weex page and makes five module calls that each start an image picker,
 * answering every picker with a 40 by 30 PNG. The page's private mInstance is read by reflection
 * because WXSDKEngine.callModuleMethod needs it. Answer records what the module hands to each
 * callback. The first pick is cancelled and must leave its callback empty. The rest must get data:
 * the middle three a local file path and the last an uploaded URL, each read back to check the
 * width of 40.
 */
package com.solmera.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.lantevan.host.Host;
import com.lantevan.util.DBUtil;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.imageio.ImageIO;

import org.apache.weex.WXSDKEngine;
import org.apache.weex.WXSDKInstance;
import org.apache.weex.bridge.JSCallback;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import shopbackend.ShopBackend;

/** A Weex page's picker calls: the picked picture comes back to the page's callback. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WXPageActivityTest {
    /** The page's callback of one call. */
    private static class Answer implements JSCallback {
        /**
         * Stays null until the module invokes the callback, which is how a silent page is
         * detected.
         */
        Object data;

        @Override
        public void invoke(Object data) {
            this.data = data;
        }

        @Override
        public void invokeAndKeepAlive(Object data) {
            // Keep-alive invocations are recorded the same way, so the test accepts either kind of
            // call.
            invoke(data);
        }
    }

    @After
    public void tearDown() {
        ShopBackend.stop();
    }

    @Test
    public void eachPickerCallHandsThePickedPictureToThePage() throws Exception {
        ShopBackend.start();
        // The token lets the upload call reach the stub backend as the sample user.
        DBUtil.saveItem("token", "token-of-the-sample-user");
        HashMap<String, String> info = new HashMap<>();
        info.put("js", "refund");
        WXPageActivity page = (WXPageActivity) Host.launch(new Intent(RuntimeEnvironment.getApplication(), WXPageActivity.class).putExtra("info", info));
        // mInstance is private, so reflection gives the test the page's Weex instance to pass to
        // each module call.
        Field f = WXPageActivity.class.getDeclaredField("mInstance");
        f.setAccessible(true);
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        // A real PNG is written so the picture read back later has a known width of 40.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", photo);

        String[] calls = {"WXEventModule.openImagePicker", "WXEventModule.openImagePicker", "WXEventModule.doRefuseUploadImage",
                "WXNavModule.modifyAvatar", "WXEventModule.openAndUploadImage"};
        List<Answer> answers = new ArrayList<>();
        for (int i = 0; i < calls.length; i++) {
            String[] call = calls[i].split("\\.");
            Answer answer = new Answer();
            answers.add(answer);
            // modifyAvatar takes only the callback, while the other methods take a null first
            // argument followed by the callback.
            WXSDKEngine.callModuleMethod((WXSDKInstance) f.get(page), call[0], call[1],
                    call[1].equals("modifyAvatar") ? new Object[] {answer} : new Object[] {null, answer});
            // Every call must start a picker for a result; a call that starts none fails here with
            // a NullPointerException.
            ShadowActivity.IntentForResult picker = shadowOf(page).getNextStartedActivityForResult();
            assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
            // the first pick is cancelled: the page hears nothing
            boolean picked = i > 0;
            // The file URI is attached even to the cancelled result, so only the result code
            // decides whether a picture was picked.
            shadowOf(page).receiveResult(picker.intent, picked ? Activity.RESULT_OK : Activity.RESULT_CANCELED, new Intent().setData(Uri.fromFile(photo)));
            // picked is copied to a final local so the lambda can use it, and the wait only
            // applies to calls that expect data.
            Host.until(() -> !picked || answer.data != null);
            assertEquals(calls[i], picked, answer.data != null);
        }
        assertFalse(page.isFinishing());
        // Indices 1 to 3 are the second openImagePicker, doRefuseUploadImage and modifyAvatar,
        // each of which must answer with a readable local file path.
        for (Answer path : answers.subList(1, 4)) {
            assertEquals(40, ImageIO.read(new File((String) path.data)).getWidth());
        }
        String url = (String) answers.get(4).data;
        // The upload must return a URL on the image host, and reading it back must give the same
        // 40-pixel width.
        assertTrue(url, url.startsWith("https://img.shop.example/upload/"));
        assertEquals(40, ImageIO.read(new URL(url)).getWidth());
    }
}
