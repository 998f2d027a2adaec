package com.lantevan.activities;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.view.View;

import com.lantevan.host.Host;
import com.lantevan.manager.HJAppManager;
import com.lantevan.util.SPUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.robolectric.RuntimeEnvironment;

/** What the goods tests share: the main screen as a returning user, following screens, taps. */
public final class GoodsKit {
    private GoodsKit() {
    }

    /** Starts the app as a returning user (logged in or not) and gives the main screen. */
    public static MainActivity main(boolean login) throws Exception {
        SPUtils.getInstance();
        SPUtils.clear();
        SPUtils.getInstance().putFirstEnter();
        HJAppManager.getInstance().isAppLogin = false;
        MainActivity main = (MainActivity) Host.launch(new Intent().setClassName("com.lantevan.hjshop", MainActivity.class.getName()));
        if (login) {
            Host.login(main);
        }
        Host.drain(main);
        return main;
    }


    /** The screen that the given one started last, shown. */
    public static Activity follow(Activity from) throws Exception {
        Intent next = Host.nextStarted(from);
        assertNotNull("nothing was started", next);
        return Host.launch(next);
    }

    /** Taps the view and lets the requests settle. */
    public static void tap(View view) {
        view.performClick();
        Host.settle();
    }

    /** All visible texts of the screen, joined. */
    public static String texts(Activity activity) {
        return String.join(" | ", Host.texts(activity.getWindow().getDecorView()));
    }

    /** The Weex page (js=...) that the intent opens, or null. */
    public static String weexPage(Intent intent) {
        if (intent == null || !intent.hasExtra("info")) {
            return null;
        }
        Object info = intent.getSerializableExtra("info");
        return info == null ? null : String.valueOf(((java.util.Map<?, ?>) info).get("js"));
    }

    /** Installs another app with a launcher screen, e.g. WeChat, so the code finds it. */
    public static void install(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.signatures = new Signature[0];
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        ComponentName launcher = new ComponentName(pkg, pkg + ".Launcher");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        try {
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(launcher, filter);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** What the backend answers to a GET of the API path, as the app would read it. */
    public static String get(String path) throws Exception {
        try (InputStream in = new URL("https://api.shop.example/api/v1/android/" + path).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
