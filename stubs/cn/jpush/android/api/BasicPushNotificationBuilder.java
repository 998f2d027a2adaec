/*
 * Stand-in for the JPush SDK (cn.jpush.android), which no registry here serves:
 * how a push notification would look.
 */
package cn.jpush.android.api;

import android.content.Context;

public class BasicPushNotificationBuilder {

    public int notificationFlags;
    public int notificationDefaults;

    public BasicPushNotificationBuilder(Context context) {
    }
}
