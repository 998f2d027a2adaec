package com.solmera.app.extend;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lantevan.activities.MainActivity;
import com.lantevan.activities.MainActivityTest;
import com.lantevan.host.Host;
import com.lantevan.manager.HJRouteManager;
import com.solmera.app.WXPageActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.apache.weex.WXSDKEngine;
import org.apache.weex.WXSDKInstance;
import org.apache.weex.bridge.JSCallback;

/** A Weex page opened from the main screen, whose script the tests play. */
final class WeexPage {
    final MainActivity main;
    final WXPageActivity page;

    private WeexPage(MainActivity main, WXPageActivity page) {
        this.main = main;
        this.page = page;
    }

    /** Starts the app as a returning user and opens the route from the main screen. */
    static WeexPage open(String route) throws Exception {
        MainActivity main = MainActivityTest.launchMain();
        HJRouteManager.openRoute(main, route);
        return new WeexPage(main, (WXPageActivity) Host.launch(Host.nextStarted(main)));
    }

    /** The page's script calls the module's method. */
    Object call(String module, String method, Object... args) throws Exception {
        return call(page, module, method, args);
    }

    /** The script of the given page calls the module's method. */
    static Object call(WXPageActivity page, String module, String method, Object... args) throws Exception {
        Field f = WXPageActivity.class.getDeclaredField("mInstance");
        f.setAccessible(true);
        Object result = WXSDKEngine.callModuleMethod((WXSDKInstance) f.get(page), module, method, args);
        Host.settle();
        return result;
    }

    /** The view that shows the given text, in the tree under root. */
    static TextView text(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The screen that the page started. */
    Intent started() {
        return Host.nextStarted(page);
    }

    /** The class name of the screen that the page started. */
    String startedClass() {
        Intent next = started();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** What the script's callback receives. */
    static final class Callback implements JSCallback {
        final List<Object> got = new ArrayList<>();

        @Override
        public void invoke(Object data) {
            got.add(data);
        }

        @Override
        public void invokeAndKeepAlive(Object data) {
            got.add(data);
        }
    }
}
