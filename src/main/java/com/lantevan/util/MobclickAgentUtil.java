package com.lantevan.util;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends button events to the analytics SDK.
 */
public class MobclickAgentUtil {

    public static void doAgent(Context context, String eventId) {
        doAgent(context, eventId, new HashMap<>());
    }

    /**
     * A null context (e.g. a fragment already detached) sends nothing.
     */
    public static void doAgent(Context context, String eventId, Map<String, Object> params) {
        if (context == null) {
            return;
        }
        MobclickAgent.onEventObject(context, eventId, params == null ? new HashMap<>() : params);
    }
}
