/*
 * Checks whether a package is installed by asking PackageManager for its info.
 */
package com.lantevan.base.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class OpenThirdAppUtil {
    /**
     * 判断app是否安装
     * @param context
     * @param packageName
     * @return
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        try {
            // Success means the package is present. NameNotFoundException is treated as not
            // installed.
            pm.getPackageInfo(packageName,PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
