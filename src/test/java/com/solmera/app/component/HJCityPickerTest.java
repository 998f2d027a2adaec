/*
 * Builds an HJCityPicker on a WXSDKInstance subclass whose fireEvent records onAddressLoaded event
 * data in loaded, after the main screen has cached its district list. setUp launches the main
 * screen, opens the editAddress Weex route and launches the started page so the instance has a
 * real activity. find turns an area code into a title and areaId, and show opens a dialog whose 确定
 * button sends the chosen area back the same way.
 */
package com.solmera.app.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lantevan.activities.MainActivityTest;
import com.lantevan.host.Host;
import com.lantevan.manager.HJRouteManager;
import com.lantevan.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.weex.WXSDKInstance;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import shopbackend.ShopBackend;

/** The address page's city picker, on the district list that the main screen caches. */
@RunWith(RobolectricTestRunner.class)
public class HJCityPickerTest {
    /**
     * Collects the data of each onAddressLoaded event in the order the picker fires them.
     */
    private final List<Map<String, Object>> loaded = new ArrayList<>();
    private HJCityPicker picker;

    @Before
    public void setUp() throws Exception {
        ShopBackend.start();
        Activity main = MainActivityTest.launchMain();
        HJRouteManager.openRoute(main, "weex?js=editAddress&isNeedLogin&isShowNav=true&navTitle=收货地址");
        // The page the route started is launched so the picker's dialogs have a real activity to
        // show on.
        Activity page = Host.launch(Host.nextStarted(main));
        // Overriding fireEvent captures the picker's events without rendering any page script.
        WXSDKInstance instance = new WXSDKInstance(page) {
            @Override
            public void fireEvent(String ref, String type, Map<String, Object> data) {
                if ("onAddressLoaded".equals(type)) {
                    loaded.add(data);
                }
            }
        };
        picker = new HJCityPicker(instance, null, null);
    }

    @After
    public void tearDown() {
        ShopBackend.stop();
    }

    @Test
    public void findNamesTheAreaOfACode() {
        // The district data comes from the cache written by the main screen, stored under
        // citydata.
        assertTrue(DBUtil.getItem("citydata", "").contains("北湖区"));
        picker.find("110202");
        assertEquals("青山省清河市北湖区", loaded.get(0).get("title"));
        assertEquals("110202", loaded.get(0).get("areaId"));
        // An empty code still fires a second event, and here its title matches the one found for
        // 110202.
        picker.find("");
        assertEquals("青山省清河市北湖区", loaded.get(1).get("title"));
    }

    @Test
    public void theChosenAreaGoesBackToThePage() {
        // Shows the picker preset to 120102, so confirming without changes must return that area.
        picker.show("120102");
        Dialog dialog = Host.dialog();
        assertTrue(Host.texts(dialog.getWindow().getDecorView()).contains("选择城市"));
        // Drops events fired while the dialog opened, so index 0 is the confirm event.
        loaded.clear();
        find(dialog.getWindow().getDecorView(), "确定").performClick();
        Host.settle();
        assertEquals("云岭省松林市新港区", loaded.get(0).get("title"));
        assertEquals("120102", loaded.get(0).get("areaId"));
        assertFalse(dialog.isShowing());
    }

    private static View find(View v, String text) {
        // Matches the exact text without trimming and returns the first match depth-first, or
        // null.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
