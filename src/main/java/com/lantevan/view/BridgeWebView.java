package com.lantevan.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;
import java.util.Map;

/**
 * WebView whose pages can call native handlers by name. A page calls
 * HJBridge.callHandler(name, data, callbackId); the handler registered under that name runs on
 * the main thread, and its answer is passed back by calling
 * window.HJBridgeCallback(callbackId, answer) in the page. Unknown names are ignored.
 */
public class BridgeWebView extends WebView {

    public interface CallBackFunction {
        void onCallBack(String data);
    }

    public interface BridgeHandler {
        void handler(String data, CallBackFunction function);
    }

    private static final String BRIDGE_NAME = "HJBridge";
    private static final String CALLBACK_FUNCTION = "HJBridgeCallback";

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public BridgeWebView(Context context) {
        this(context, null);
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void init() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Links open inside this view rather than in a browser.
        setWebViewClient(new WebViewClient());
        addJavascriptInterface(new JsBridge(), BRIDGE_NAME);
    }

    /**
     * Adds agent to the end of the user agent string, so pages can read it.
     */
    public void setAgent(String agent) {
        WebSettings settings = getSettings();
        settings.setUserAgentString(settings.getUserAgentString() + " " + agent);
    }

    /**
     * Registers (or replaces) the handler pages reach under name.
     */
    public void registerHandler(String name, BridgeHandler handler) {
        if (handler == null) {
            handlers.remove(name);
        } else {
            handlers.put(name, handler);
        }
    }

    private void answer(final String callbackId, final String data) {
        if (callbackId == null) {
            return;
        }
        mainHandler.post(() -> evaluateJavascript("window." + CALLBACK_FUNCTION + " && window." + CALLBACK_FUNCTION
                + "(" + JSON.toJSONString(callbackId) + "," + JSON.toJSONString(data) + ");", null));
    }

    private class JsBridge {
        @JavascriptInterface
        public void callHandler(final String name, final String data, final String callbackId) {
            mainHandler.post(() -> {
                BridgeHandler handler = handlers.get(name);
                if (handler != null) {
                    handler.handler(data, response -> answer(callbackId, response));
                }
            });
        }
    }
}
