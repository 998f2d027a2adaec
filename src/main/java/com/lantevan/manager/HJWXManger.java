/*
 * Wraps the WeChat Open SDK. regToWx creates and registers the shared API handle, and a broadcast
 * receiver registers it again whenever WeChat refreshes. auth sends a login authorization request
 * through a separate handle.
 */
package com.lantevan.manager;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class HJWXManger {
     // IWXAPI 是第三方app和微信通信的openapi接口
    private IWXAPI api;
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private static HJWXManger instance;

    public static HJWXManger getInstance() {
        if (instance == null) {
          instance = new HJWXManger();
        }
        return instance;
    }

    private HJWXManger() {
    }

    /**
     * Run this before the api field is used. The receiver registers the app id again each time
     * WeChat broadcasts the refresh action, and it stays registered for as long as the given
     * context.
     */
    public void regToWx(Context context) {
        // 通过WXAPIFactory工厂，获取IWXAPI的示例
        api = WXAPIFactory.createWXAPI(context, APP_ID, true);

        // 将应用的appId注册到微信
        api.registerApp(APP_ID);

        //建议动态监听微信启动广播进行注册到微信
        context.registerReceiver(new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                // 将该app注册到微信
                api.registerApp(APP_ID);
            }
        }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    /**
     * Builds its own local IWXAPI instead of using the field, so it does not depend on regToWx
     * having run. The calling activity is finished before the request is sent.
     */
    public void auth(Activity activity) {
        activity.finish();
        SendAuth.Req req = new SendAuth.Req();
        IWXAPI api = WXAPIFactory.createWXAPI(activity, null);
        api.registerApp(APP_ID);
        req.scope = "snsapi_userinfo" ;
        req.state = "wechat_sdk_demo_test" ;
        api.sendReq(req);
    }

}
