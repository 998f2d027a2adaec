/*
 * Turns route strings such as "detail?id=5" into activity launches. The part before "?" picks an
 * activity class from a fixed name table, and the query is split into key/value pairs.
 * HJActivityManager then starts the screen either as a push or as a present. Dismissal and the
 * static shortcuts also pass through the singleton to HJActivityManager.
 */
package com.lantevan.manager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.lantevan.activities.HJOrderListActivity;
import com.lantevan.activities.HJProductDetailActivity;
import com.lantevan.activities.webviewActivity;
import com.solmera.app.WXPageActivity;

import java.util.HashMap;

import javax.annotation.Nullable;

public class HJRouteManager {
private static HJRouteManager instance;
/**
 * Filled once, when the singleton is built. "weex" and "custom" map to the same activity class.
 */
private static HashMap<String, Class> routeMap;

    private HJRouteManager() {
      setup();
    }
    private void setup() {
        if (routeMap == null) {
           routeMap = new HashMap();
        }
        routeMap.put("weex", WXPageActivity.class);
        routeMap.put("custom", WXPageActivity.class);
        routeMap.put("order", HJOrderListActivity.class);
        routeMap.put("detail", HJProductDetailActivity.class);
        routeMap.put("webview", webviewActivity.class);
    }

    public static HJRouteManager getInstance() {
       if (instance == null) {
           instance = new HJRouteManager();
       }
       return instance;
    }

    public void openAppRoute(Context sourceContext,String routeInfo) {
        // Example: "detail?id=5&x" gives controller "detail" and params {id=5}; "x" has no "=" and
        // is dropped. From "a=b=c" only a=b is kept, because only the first two pieces are read.
        String[] urlPath = routeInfo.split("\\?");
        if (urlPath.length < 1) {
            return;
        }

        String controllerName = urlPath[0];

        HashMap<String, String> params = new HashMap<>();

        if (urlPath.length > 1) {
            String[] urlParam = urlPath[1].split("&");
            for (int i = 0; i < urlParam.length; i++) {
                String[] entry = urlParam[i].split("=");
                if (entry.length > 1) {
                    params.put(entry[0], entry[1]);
                }
            }
        }

        // An unknown controller name ends the call without starting anything.
        Class pageClass = routeMap.get(controllerName);
        if (pageClass == null) {
            return;
        }
        Activity page = null;
        try {
            // The instance exists only so that HJActivityManager can read its class for the
            // Intent.
            page = (Activity)pageClass.newInstance();
        } catch (Exception ex) {

        }
        // The context is unwrapped through ContextWrapper layers to reach the Activity that hosts
        // it.
        HJActivityManager.getInstance().pushActivity(findActivity(sourceContext), page, params);
    }


    /**
     * Parses the route exactly as openAppRoute does, but takes an Activity directly and starts a
     * present, which resets the dismiss count to 1.
     */
    public void presentAppRoute(Activity sourceContext,String routeInfo) {
        String[] urlPath = routeInfo.split("\\?");
        if (urlPath.length < 1) {
            return;
        }

        String controllerName = urlPath[0];

        HashMap<String, String> params = new HashMap<>();

        if (urlPath.length > 1) {
            String[] urlParam = urlPath[1].split("&");
            for (int i = 0; i < urlParam.length; i++) {
                String[] entry = urlParam[i].split("=");
                if (entry.length > 1) {
                    params.put(entry[0], entry[1]);
                }
            }
        }

        Class pageClass = routeMap.get(controllerName);
        if (pageClass == null) {
            return;
        }
        Activity page = null;
        try {
            page = (Activity)pageClass.newInstance();
        } catch (Exception ex) {

        }
        HJActivityManager.getInstance().pesentActivity(sourceContext, page, params);
    }

    public void dismissAppRoute(Context context) {
        HJActivityManager.getInstance().dismissActivity(findActivity(context));
    }

    /**
     * Follows getBaseContext through nested ContextWrappers until it reaches an Activity. Returns
     * null when the chain holds no Activity, as with the application context.
     */
    @Nullable
    public static Activity findActivity(Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        } else if (context instanceof ContextWrapper) {
            return findActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    public static void openRoute(Context context, String route) {
        HJRouteManager.getInstance().openAppRoute(context, route);
    }

    public static void presentRoute(Activity context, String route) {
        HJRouteManager.getInstance().presentAppRoute(context, route);
    }
}
