package com.lantevan.util.share;

import android.content.Context;

import com.lantevan.base.util.OpenThirdAppUtil;

public class PlatformUtil {

    /**
     * True when the app with this package name is installed.
     */
    public static boolean isInstalledSpecifiedApp(Context context, String packageName) {
        return OpenThirdAppUtil.isAppInstalled(context, packageName);
    }
}
