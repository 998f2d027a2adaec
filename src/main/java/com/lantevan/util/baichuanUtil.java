package com.lantevan.util;

import android.app.Activity;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.Gson;
import com.lantevan.base.util.AliAuthUtil;
import com.lantevan.manager.HJAppManager;
import com.lantevan.modal.AuthUrlBean;
import com.zh.networkframe.impl.RequestResultListener;

import java.util.HashMap;

/**
 * Taobao (Baichuan) helpers: opening a page through the trade SDK and refreshing the cached
 * Taobao authorization (relation id) state.
 */
public class baichuanUtil {

    private static volatile int ridRequest;

    /**
     * Opens url through the trade SDK: inside webView when one is given, else the SDK's own way
     * (the Taobao app when installed).
     */
    public static void openByUrl(Activity activity, WebView webView, String url) {
        if (webView == null) {
            AliAuthUtil.openTaoBaoDetailPage(activity, url);
        } else {
            AliAuthUtil.openTaoBaoPage(activity, url, webView, new WebViewClient(), new WebChromeClient());
        }
    }

    /**
     * Called on login and logout. The cached authorization is cleared first; when logged in it is
     * then fetched again, so it always belongs to the current user.
     */
    public static void checkRid() {
        final int request = ++ridRequest;
        SPUtils.put(BaichuanHelper.TKAUTHSTATUS, "");
        SPUtils.getInstance().putTaoBaoAuth(false);
        if (!HJAppManager.getInstance().isAppLogin || "empty".equals(DBUtil.getItem("token", "empty"))) {
            return;
        }
        RequestUtils.getInstance().getDataPath("https://api.shop.example/api/v1/android/getOauthUrlByUserId", new HashMap<String, Object>(), 0, false, false, new RequestResultListener() {
            @Override
            public void success(String url, String body) {
                super.success(url, body);
                AuthUrlBean authUrlBean = new Gson().fromJson(body, AuthUrlBean.class);
                if (authUrlBean == null || request != ridRequest) {
                    return;
                }
                SPUtils.put(BaichuanHelper.TKAUTHSTATUS, authUrlBean.isBindRid() ? "1" : "");
                SPUtils.getInstance().putTaoBaoAuth(authUrlBean.isBindRid());
            }
        });
    }
}
