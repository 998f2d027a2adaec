package com.lantevan.view;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

/**
 * Chrome client of the JS-bridge web page. Given a title view, it shows each page's own title
 * there (when the page has one that is not just its address).
 */
public class JSBridgeWebChromeClient extends WebChromeClient {
    private final Activity activity;
    private final TextView titleView;

    public JSBridgeWebChromeClient(Activity activity, WebView webView) {
        this(activity, null, webView);
    }

    public JSBridgeWebChromeClient(Activity activity, TextView titleView, WebView webView) {
        this.activity = activity;
        this.titleView = titleView;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        if (titleView == null || activity.isFinishing() || TextUtils.isEmpty(title)) {
            return;
        }
        String url = view.getUrl();
        if (url != null && (url.contains(title) || title.startsWith("http"))) {
            return;
        }
        titleView.setText(title);
    }
}
