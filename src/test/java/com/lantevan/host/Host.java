package com.lantevan.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lantevan.manager.HJRouteManager;
import com.solmera.app.WXPageActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.weex.WXSDKEngine;
import org.apache.weex.WXSDKInstance;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** What the program's host does for the tests and the start command: runs, waits, looks, taps. */
public final class Host {
    private Host() {
    }

    /** The HTML of the page that browse reached last. */
    private static String page;

    /** Runs the main looper until the app's background work (requests, timers) has settled. */
    public static void settle() {
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(60);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Creates, starts and shows the activity that the intent names. */
    @SuppressWarnings("unchecked")
    public static Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /** Settles until the condition holds: on a busy machine a request can take longer. */
    public static void until(Callable<Boolean> done) {
        try {
            for (int i = 0; i < 10 && !done.call(); i++) {
                settle();
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Forgets the activities that the given one has started so far. */
    public static void drain(Activity activity) {
        while (nextStarted(activity) != null) {
            // dropped
        }
    }

    /** The activity that the given one started last, if any. */
    public static Intent nextStarted(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next != null ? next : shadowOf(activity.getApplication()).getNextStartedActivity();
    }

    /** The dialog on top of the screen, if one shows. */
    public static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** The texts that a user sees in the view tree. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.toString().trim().length() > 0) {
                out.add(t.toString().trim().replace('\n', ' '));
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    /** Draws the view into a PNG file. */
    public static void picture(View root, File file) throws Exception {
        int w = Math.max(root.getWidth(), 1);
        int h = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * A WebView's browser, which Robolectric leaves out: opens the page that the app loaded into
     * it (tap null) or follows the link with the text tap on the page shown, through the network,
     * asking the WebView's client (shouldOverrideUrlLoading) before each step that the app didn't
     * load itself, redirects included, and telling it onPageStarted / onPageFinished of the page
     * reached.
     */
    public static void browse(WebView web, String tap) throws Exception {
        WebViewClient client = shadowOf(web).getWebViewClient() != null ? shadowOf(web).getWebViewClient() : new WebViewClient();
        String url = shadowOf(web).getLastLoadedUrl();
        if (tap != null) {
            Matcher link = Pattern.compile("<a href=\"([^\"]*)\">" + Pattern.quote(tap) + "</a>").matcher(page);
            if (!link.find()) {
                throw new AssertionError("no link " + tap + " on " + page);
            }
            url = new URL(new URL(web.getUrl()), link.group(1).replace("&amp;", "&")).toString();
        }
        for (boolean ask = tap != null; ; ask = true) {
            if (ask && client.shouldOverrideUrlLoading(web, url)) {
                return;
            }
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            c.setInstanceFollowRedirects(false);
            if (c.getHeaderField("Location") == null) {
                page = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next();
                break;
            }
            url = new URL(new URL(url), c.getHeaderField("Location")).toString();
        }
        shadowOf(web).pushEntryToHistory(url);
        client.onPageStarted(web, url, null);
        client.onPageFinished(web, url);
        settle();
    }

    /** Logs in from the given screen as a user would: the login page opens and its script runs. */
    public static void login(Activity from) throws Exception {
        HJRouteManager.presentRoute(from, "weex?js=login?");
        login((WXPageActivity) launch(nextStarted(from)), "token-of-the-sample-user");
    }

    /** Plays the Weex login page's part: hands the backend's token to WXNavModule.login. */
    public static void login(WXPageActivity loginPage, String token) throws Exception {
        Field f = WXPageActivity.class.getDeclaredField("mInstance");
        f.setAccessible(true);
        JSONObject info = new JSONObject();
        info.put("data", token);
        WXSDKEngine.callModuleMethod((WXSDKInstance) f.get(loginPage), "WXNavModule", "login", info);
        settle();
    }
}
