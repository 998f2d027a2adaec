/*
 * Wraps the Alibc trade and login SDK calls behind four static methods that keep no state and
 * return nothing. Each open call builds fresh show and taoke parameter objects and hands them to
 * AlibcTrade.openByUrl with the page URL. The login and logout calls go through the AlibcLogin
 * singleton. Every outcome is only written to LogUtil, so callers cannot react to success or
 * failure.
 */
package com.lantevan.base.util;

import android.app.Activity;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.trade.biz.applink.adapter.AlibcFailModeType;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.taobao.weex.devtools.common.LogUtil;

import java.util.HashMap;
import java.util.Map;

public class AliAuthUtil {
    /**
     * Opens the URL with no WebView of the caller's (null) and default clients, so how the page is
     * shown is left to the SDK. It also sets a native-open failure mode, which the other open
     * method does not.
     */
    public static void openTaoBaoDetailPage(final Activity context, final String url) {
        final AlibcShowParams showParams = new AlibcShowParams();
        //设置页面打开方式
        showParams.setOpenType(OpenType.Auto);

        //设置当前页面打开方式为用手机客户端打开页面，如果无线客户端存在的情况下
        showParams.setClientType("taobao");
        // The back URL is passed through unchanged. The same value is used in the other open
        // method.
        showParams.setBackUrl("alisdk://");
        //设置手淘唤起失败时的处理方式（唤起手淘失败时才生效）
        showParams.setNativeOpenFailedMode(AlibcFailModeType.AlibcNativeFailModeJumpDOWNLOAD);
        //设置淘客参数
        AlibcTaokeParams taokeParams = new AlibcTaokeParams("", "", "");

        //唤起页面参数
        Map<String, String> trackParams = new HashMap<>();
        // Track params is an empty map. The callback below only logs, so nothing reaches the
        // caller.
        AlibcTrade.openByUrl(context, "",
                url, null, new WebViewClient(), new WebChromeClient(), showParams, taokeParams, trackParams,
                new AlibcTradeCallback() {
                    @Override
                    public void onTradeSuccess(AlibcTradeResult tradeResult) {
                        //交易成功回调
                        LogUtil.e("淘宝订单回调" + tradeResult.toString());
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // The failure code and message are logged together so both appear in one
                        // line.
                        LogUtil.e("code=" + code + ", msg =" + msg);

                    }
                });
    }

    /**
     * Variant where the caller supplies the WebView and both clients, so any in-app rendering uses
     * the caller's view and handlers. No native-open failure mode is set here.
     */
    public static void openTaoBaoPage(final Activity context, final String url, final WebView myWebView, final WebViewClient webViewClient,
                                      final WebChromeClient webChromeClient) {
        //页面打开方式
        final AlibcShowParams showParams = new AlibcShowParams();
        //设置当前页面打开方式为用手机客户端打开页面，如果无线客户端存在的情况下
        showParams.setClientType("taobao");
        showParams.setBackUrl("alisdk://");
        //设置页面打开方式
        showParams.setOpenType(OpenType.Auto);

        //设置淘客参数
        final AlibcTaokeParams taokeParams = new AlibcTaokeParams("", "", "");
        // The pid is set again after construction, overriding whatever the constructor's first
        // argument stored.
        taokeParams.setPid("");

        AlibcTradeCallback alibcTradeCallback = new AlibcTradeCallback() {
            @Override
            public void onTradeSuccess(AlibcTradeResult tradeResult) {
                //打开成功回调
                LogUtil.e("request success");
            }

            @Override
            public void onFailure(int code, String msg) {
                //打开失败回调
                LogUtil.e("code=" + code + ", msg=" + msg);
                // For code -1 the message is logged a second time on its own. No other code gets
                // extra handling.
                if (code == -1) {
                    LogUtil.e(msg);
                }
            }
        };
        AlibcTrade.openByUrl(context, "", url, myWebView,
                webViewClient,
                webChromeClient, showParams,
                taokeParams, new HashMap<String, String>(), alibcTradeCallback);
    }

    /**
     * Shows the SDK login. On success it logs the session read back from the singleton, not the
     * openId and nick passed to the callback.
     */
    public static void loginAli() {
        AlibcLogin.getInstance().showLogin(new AlibcLoginCallback() {
            @Override
            public void onSuccess(int loginResult, String openId, String userNick) {
                //登录成功回调
                LogUtil.e("获取淘宝用户信息: " + AlibcLogin.getInstance().getSession());
            }

            @Override
            public void onFailure(int code, String msg) {
                //登录失败回调
                LogUtil.e("阿里百川登录code =" + code + " , 错误信息=" + msg);
            }
        });

    }

    /**
     * Logs out through the same AlibcLogin singleton used by loginAli. Both outcomes are only
     * logged.
     */
    public static void exitAli() {
        AlibcLogin.getInstance().logout(new AlibcLoginCallback() {
            @Override
            public void onSuccess(int loginResult, String openId, String userNick) {
                //登出成功回调
                LogUtil.e("阿里百川登出loginResult =" + loginResult + " , openId=" + openId + " ，userNick=" + userNick);
            }

            @Override
            public void onFailure(int code, String msg) {
                //登出失败回调
                LogUtil.e("阿里百川登出code =" + code + " , 错误信息=" + msg);
            }
        });

    }
}
