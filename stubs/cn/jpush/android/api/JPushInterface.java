/*
 * Stand-in for the JPush SDK (cn.jpush.android), which no registry here serves:
 * the push service. No push server is reached here, so nothing ever arrives; the settings are
 * kept.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.util.SparseArray;

public class JPushInterface {

    private static final SparseArray<BasicPushNotificationBuilder> BUILDERS = new SparseArray<>();
    private static boolean debugMode;

    public static void setDebugMode(boolean enable) {
        debugMode = enable;
    }

    public static void init(Context context) {
    }

    /** The alias is not sent anywhere; no result comes back. */
    public static void setAlias(Context context, int sequence, String alias) {
    }

    public static void deleteAlias(Context context, int sequence) {
    }

    public static void setPushNotificationBuilder(Integer notificationBuilderId, BasicPushNotificationBuilder builder) {
        BUILDERS.put(notificationBuilderId, builder);
    }
}
