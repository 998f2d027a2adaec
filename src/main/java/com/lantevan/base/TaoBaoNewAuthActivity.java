package com.lantevan.base;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.fastjson.JSON;
import com.lantevan.eventBus.MessageEvent;
import com.lantevan.hjshop.R;
import com.lantevan.modal.AuthUrlBean;
import com.lantevan.util.RequestUtils;
import com.lantevan.util.SPUtils;
import com.lantevan.util.ToastUtil;
import com.zh.networkframe.impl.RequestResultListener;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

/**
 * Taobao authorization page. It asks the server for the user's authorization URL and shows it in
 * a WebView. Once Taobao sends the browser back with an authorization code (or the server already
 * reports the account bound), the server is asked again; only when it reports the account bound
 * is the flag that the affiliate-goods gates read set and "event_login_ali" posted.
 */
public class TaoBaoNewAuthActivity extends BaseNActivity {

    private static final String AUTH_URL = "https://api-prod.shop.example/api/v1/android/getOauthUrlByUserId";

    private WebView wvAuth;
    /** Set once the code redirect was seen, so the check runs once per redirect. */
    private boolean isChecking;

    public static void jumpToWebViewActivity(Activity activity) {
        activity.startActivity(new Intent(activity, TaoBaoNewAuthActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taobao_new_auth);
        setWindowStyle(0);
        initHeadLeftAndTitle("淘宝授权");
        wvAuth = (WebView) findViewById(R.id.wv_taobao_auth);
        WebSettings settings = wvAuth.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        wvAuth.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The redirect target (the app's server) has handled the code by the time its
                // page has loaded.
                if (isAuthRedirect(url) && !isChecking) {
                    isChecking = true;
                    requestAuth(true);
                }
            }
        });
        requestAuth(false);
    }

    /**
     * A page outside Taobao that carries the code or error of the authorization.
     */
    private boolean isAuthRedirect(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        if (host == null || host.endsWith("taobao.com") || host.endsWith("tmall.com")) {
            return false;
        }
        return uri.getQueryParameter("code") != null || uri.getQueryParameter("error") != null;
    }

    /**
     * Asks the server whether the account is bound. When not, the first call shows the
     * authorization page; a call after the redirect reports the failure.
     */
    private void requestAuth(final boolean afterRedirect) {
        RequestUtils.getInstance().getDataPath(AUTH_URL, new HashMap<String, Object>(), 0, true, true, new RequestResultListener() {
            @Override
            public void success(String url, String data) {
                super.success(url, data);
                AuthUrlBean bean = JSON.parseObject(data, AuthUrlBean.class);
                if (bean == null) {
                    return;
                }
                if (bean.isBindRid()) {
                    onAuthorized();
                } else if (afterRedirect) {
                    isChecking = false;
                    ToastUtil.toast("淘宝授权未完成");
                } else if (!TextUtils.isEmpty(bean.getOauthUrl())) {
                    wvAuth.loadUrl(bean.getOauthUrl());
                }
            }
        });
    }

    private void onAuthorized() {
        SPUtils.getInstance().putTaoBaoAuth(true);
        EventBus.getDefault().post(new MessageEvent("event_login_ali"));
        ToastUtil.toast("淘宝授权成功");
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && wvAuth != null && wvAuth.canGoBack()) {
            wvAuth.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (wvAuth != null) {
            wvAuth.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onWidgetClick(View view) {
    }
}
