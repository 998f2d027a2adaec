package com.solmera.app.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

/**
 * Where the app's Weex pages are loaded from. A page name such as "login" gives the bundle
 * "<launch url>login.js". The launch url is the manifest's meta-data "launch_url" when present.
 */
public class AppConfig {
    private static final String KEY_LAUNCH_URL = "launch_url";
    private static final String DEFAULT_LAUNCH_URL = "https://static.shop.example/weex/";
    private static String sLaunchUrl = DEFAULT_LAUNCH_URL;

    public static void init(Context context) {
        String url = null;
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                url = info.metaData.getString(KEY_LAUNCH_URL);
            }
        } catch (PackageManager.NameNotFoundException e) {
            url = null;
        }
        sLaunchUrl = TextUtils.isEmpty(url) ? DEFAULT_LAUNCH_URL : url;
    }

    /**
     * The bundle url of a page; ".js" is added when the name lacks it.
     */
    public static String getLaunchUrl(String page) {
        String name = page == null ? "" : page;
        if (!name.endsWith(".js")) {
            name = name + ".js";
        }
        return sLaunchUrl + name;
    }
}
