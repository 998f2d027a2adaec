package com.lantevan.util;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.lantevan.activities.MainActivity;
import com.lantevan.host.Host;
import com.lantevan.manager.HJAppManager;
import com.solmera.app.WXPageActivity;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.function.Consumer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import shopbackend.ShopBackend;

/** What the tests of the material circle, cash bonus, web and share screens share. */
public final class CircleKit {
    private CircleKit() {
    }

    /**
     * A later start, with the permissions the app asks for granted and nobody logged in or
     * authorised (these flags outlive a test in one JVM).
     */
    public static void reset() {
        HJAppManager.getInstance().isAppLogin = false;
        SPUtils.getInstance().putFirstEnter();
        SPUtils.getInstance().putTaoBaoAuth(false);
        SPUtils.getInstance().putInvited(false);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** Launches the screen, dropping the splash that a start outside it opens. */
    public static Activity open(Intent intent) throws Exception {
        Activity activity = Host.launch(intent);
        Host.drain(activity);
        return activity;
    }

    /** Logs in from this screen, dropping the screens that logging in opened. */
    public static void login(Activity from) throws Exception {
        Host.login(from);
        Host.drain(from);
    }


    /** The main shell after a later start, logged in when asked. */
    public static MainActivity main(boolean login) throws Exception {
        reset();
        MainActivity main = (MainActivity) open(new Intent(Intent.ACTION_MAIN)
                .setClassName("com.lantevan.hjshop", MainActivity.class.getName()));
        if (login) {
            login(main);
        }
        return main;
    }

    /** Starts the backend on a copy of its data files (by file name) as edit has changed them. */
    public static void startBackend(Consumer<Map<String, JSONObject>> edit) throws Exception {
        Path dir = Files.createTempDirectory("backend");
        Map<String, JSONObject> files = new HashMap<>();
        for (File f : new File("stubs/shopbackend/data").listFiles()) {
            files.put(f.getName(), JSON.parseObject(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8), Feature.OrderedField));
        }
        edit.accept(files);
        for (Map.Entry<String, JSONObject> file : files.entrySet()) {
            Files.write(dir.resolve(file.getKey()), file.getValue().toJSONString().getBytes(StandardCharsets.UTF_8));
        }
        System.setProperty("shopbackend.data", dir.toString());
        try {
            ShopBackend.start();
        } finally {
            System.clearProperty("shopbackend.data");
        }
    }

    /** What the backend answers to a GET of this API path (below /api/v1/android/). */
    public static JSONObject get(String path) throws Exception {
        try (InputStream in = new URL("https://api.shop.example/api/v1/android/" + path).openStream();
             Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return JSON.parseObject(s.next());
        }
    }

    /** The Weex page (js) that an intent of the app's routes opens, or null for another screen. */
    public static String weexPage(Intent intent) {
        if (intent == null || !WXPageActivity.class.getName().equals(intent.getComponent().getClassName())) {
            return null;
        }
        return ((java.util.Map<?, ?>) intent.getSerializableExtra("info")).get("js").toString();
    }

    /** The view showing exactly this text, or null. */
    public static TextView find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString().trim())) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView found = find(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the text, or the nearest clickable view around it, and lets the app settle. */
    public static void tap(View root, String text) {
        View v = find(root, text);
        while (v != null && !v.isClickable()) {
            v = (View) v.getParent();
        }
        if (v == null) {
            throw new AssertionError("nothing to tap shows " + text);
        }
        v.performClick();
        Host.settle();
    }

    /** The last text in a view tree, shown or not (toast views are never attached). */
    private static String lastText(View v) {
        String last = v instanceof TextView ? ((TextView) v).getText().toString() : null;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                String inner = lastText(((ViewGroup) v).getChildAt(i));
                last = inner != null ? inner : last;
            }
        }
        return last;
    }

    /** The message of the latest toast, plain or in its own view (after any status mark). */
    public static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) {
            return null;
        }
        return t.getView() != null ? lastText(t.getView()) : ShadowToast.getTextOfLatestToast();
    }

    public static String clipboard() {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        return cm.getPrimaryClip() == null ? null : String.valueOf(cm.getPrimaryClip().getItemAt(0).getText());
    }

    public static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        // an installed app is signed (the WeChat SDK reads it); this key is nobody's
        info.signatures = new Signature[]{new Signature("0123456789abcdef")};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** Pictures saved to the gallery folder, waiting a little for the saving thread. */
    public static List<String> savedPictures(int expected) throws InterruptedException {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "HJShop");
        List<String> names = new ArrayList<>();
        for (int i = 0; i < 50 && names.size() < expected; i++) {
            Host.settle();
            String[] list = dir.list();
            names = list == null ? new ArrayList<String>() : java.util.Arrays.asList(list);
        }
        return names;
    }
}
