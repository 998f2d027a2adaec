package com.lantevan.util;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solmera.app.WXApplication;

import java.util.HashMap;
import java.util.Map;

import cn.jpush.android.api.JPushInterface;

/**
 * App-wide helpers: version, device id, the common request headers, push alias and refresh
 * layout setup.
 */
public class UIUtil {
    /**
     * Sequence number passed to the push SDK's alias calls.
     */
    private static final int JPUSH_SEQUENCE = 1;

    /**
     * versionName of the installed app, or "" when it is not set or cannot be read.
     */
    public static String getVersion(Context context) {
        String versionName = Utils.getVersionName(context);
        return versionName == null ? "" : versionName;
    }

    /**
     * The ANDROID_ID of this device, or "" before the application context exists.
     */
    public static String getDeviceId() {
        Context context = WXApplication.getAppContext();
        if (context == null) {
            return "";
        }
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /**
     * The headers RequestUtils sends with every API call, for web pages and Weex pages that make
     * their own requests.
     */
    public static Map<String, Object> getComment() {
        Map<String, Object> map = new HashMap<>();
        map.put("Authorization", "Bearer " + DBUtil.getItem("token", ""));
        map.put("cv", getVersion(WXApplication.getInstance()));
        map.put("channel", "yyb");
        map.put("appId", "hjShop");
        map.put("did", getDeviceId());
        return map;
    }

    /**
     * Binds the push alias (the user's phone) so pushes reach this user. An empty alias is not
     * sent.
     */
    public static void BindJpushAlias(Context context, String alias) {
        if (context == null || TextUtils.isEmpty(alias)) {
            return;
        }
        JPushInterface.setAlias(context.getApplicationContext(), JPUSH_SEQUENCE, alias);
    }

    /**
     * Removes the push alias on logout.
     */
    public static void removeJpush(Context context) {
        if (context == null) {
            return;
        }
        JPushInterface.deleteAlias(context.getApplicationContext(), JPUSH_SEQUENCE);
    }

    /**
     * Pull to refresh is always on; loading more only when enableLoadMore is set.
     */
    public static void initRefreshLoad(SmartRefreshLayout refreshLayout, boolean enableLoadMore) {
        refreshLayout.setEnableLoadMore(enableLoadMore);
    }
}
