/*
 * Stand-in for the Alibaba Baichuan trade SDK (com.alibaba.baichuan), which no registry here serves:
 * opening a Taobao trade page. No trade can be made here: every call reports failure to its
 * callback (on the main thread) and opens nothing.
 */
package com.alibaba.baichuan.android.trade;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;

import java.util.Map;

public class AlibcTrade {

    public static final int CODE_NOT_AVAILABLE = -1;

    public static int openByUrl(Activity activity, String identity, String url, WebView webView,
                                WebViewClient webViewClient, WebChromeClient webChromeClient,
                                AlibcShowParams showParams, AlibcTaokeParams taokeParams,
                                Map<String, String> trackParams, final AlibcTradeCallback callback) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onFailure(CODE_NOT_AVAILABLE, "Taobao trade is not available");
                }
            });
        }
        return CODE_NOT_AVAILABLE;
    }
}
