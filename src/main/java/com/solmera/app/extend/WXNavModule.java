/*
 * Lets Weex JavaScript drive native screens and the login session. Each @JSMethod runs on the UI
 * thread, takes the module instance's context, and does one of three things: starts an Activity
 * with extras, hands a route string to the route manager, or changes login state. login and
 * mbindlogin store the token under "token" in the "save_file" preferences, set the app-wide
 * isAppLogin flag and call getUserInfo, which fetches the user record and caches it; exit clears
 * that state and restarts MainActivity. Back-style calls first unwrap the context with
 * findActivity, while several other methods cast it to Activity or FragmentActivity, so they need
 * the page to be hosted by one.
 */
package com.solmera.app.extend;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantevan.activities.GoodsDetailActivity;
import com.lantevan.activities.MainActivity;
import com.lantevan.activities.TkGoodsDetailActivity;
import com.lantevan.activities.webviewActivity;
import com.lantevan.base.TaoBaoNewAuthActivity;
import com.lantevan.base.util.AliAuthUtil;
import com.lantevan.base.util.FastJsonUtil;
import com.lantevan.baseLib.rxeventbus.RxEventBus;
import com.lantevan.dialog.CommonDialog;
import com.lantevan.eventBus.MessageEvent;
import com.lantevan.manager.HJActivityManager;
import com.lantevan.manager.HJAppManager;
import com.lantevan.manager.HJRouteManager;
import com.lantevan.manager.HJWXManger;
import com.lantevan.modal.BindPhoneBean;
import com.lantevan.modal.GoodsDetailPushModel;
import com.lantevan.modal.HJUser;
import com.lantevan.ui.DoEvaluateAc;
import com.lantevan.ui.JSBridgeWebActivity;
import com.lantevan.util.ClipBoardUtil;
import com.lantevan.util.CommentHttps;
import com.lantevan.util.DBUtil;
import com.lantevan.util.LogUtil;
import com.lantevan.util.RequestUtils;
import com.lantevan.util.SPUtils;
import com.lantevan.util.ToastUtil;
import com.lantevan.util.UIUtil;
import com.lantevan.util.Utils;
import com.lantevan.util.baichuanUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.mob.adsdk.AdSdk;
import com.solmera.app.WXApplication;
import com.zh.networkframe.impl.RequestResultListener;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import org.apache.weex.annotation.JSMethod;
import org.apache.weex.bridge.JSCallback;
import org.apache.weex.common.WXModule;
import org.greenrobot.eventbus.EventBus;

/**
 * Uses the mWXSDKInstance inherited from WXModule as the single source of context for every call
 * below.
 */
public class WXNavModule extends WXModule {


    /**
     * Checks are tried in order: a string containing "order?type" anywhere goes to the app route
     * manager, even if it also starts with "detail" or "evaluate". Otherwise "detail" and
     * "evaluate" prefixes open native screens, and anything else becomes a Weex page route, e.g.
     * "mine?tab=1" opens "weex?js=mine?tab=1".
     */
    @JSMethod(uiThread = true)
    public void push(String info) {
        Log.d("weex", "info:" + info);

        if (info.contains("order?type")) {
            HJRouteManager.getInstance().openAppRoute(mWXSDKInstance.getContext(), info);
        } else if (info.startsWith("detail")) {
            // The map must hold a numeric "pid": Integer.parseInt throws NumberFormatException on
            // null or non-digit text. If urlSplit yields pid=42, goodsId is 42.
            Map<String, String> maps = Utils.urlSplit(info);
            Intent intent = new Intent();
            intent.putExtra("goodsId", Integer.parseInt(maps.get("pid")));
            intent.setClass(mWXSDKInstance.getContext(), GoodsDetailActivity.class);
            mWXSDKInstance.getContext().startActivity(intent);
        } else if (info.startsWith("evaluate")) {
            Map<String, String> maps = Utils.urlSplit(info);
            Intent intent = new Intent();
            // orderid is passed on as a string, not parsed, so an absent key simply gives a null
            // extra.
            intent.putExtra("orderid", maps.get("orderid"));
            intent.setClass(mWXSDKInstance.getContext(), DoEvaluateAc.class);
            mWXSDKInstance.getContext().startActivity(intent);
        } else {
            HJRouteManager.openRoute(mWXSDKInstance.getContext(), "weex?js=" + info);

        }
    }

    /**
     * Takes the goods id as a JSON object mapped onto GoodsDetailPushModel, unlike push's
     * "detail?pid=" form; its id string must parse as an int.
     */
    @JSMethod(uiThread = true)
    public void pushProduct(String info) {
        Log.d("pushProduct___", JSON.toJSONString(info));
        GoodsDetailPushModel pushModel = JSONObject.parseObject(info, GoodsDetailPushModel.class);
        Intent intent = new Intent();
        intent.putExtra("goodsId", Integer.parseInt(pushModel.getId()));
        intent.setClass(mWXSDKInstance.getContext(), GoodsDetailActivity.class);
        mWXSDKInstance.getContext().startActivity(intent);
    }

    /**
     * Opens the detail screen only when the stored Taobao authorization flag is set. Otherwise the
     * auth screen opens and info is not passed along to it.
     */
    @JSMethod(uiThread = true)
    public void pushDetailTK(String info) {

        if (SPUtils.getInstance().getTaoBaoAuth()) {
            Intent intent = new Intent(mWXSDKInstance.getContext(), TkGoodsDetailActivity.class);
            intent.putExtra("taoId", info);
            mWXSDKInstance.getContext().startActivity(intent);
        }else TaoBaoNewAuthActivity.jumpToWebViewActivity((Activity) mWXSDKInstance.getContext());
    }

    /**
     * Passes the page address under the "url" extra to the plain web view screen.
     */
    @JSMethod(uiThread = true)
    public void openWeb(String info) {
        Intent intent = new Intent();
        intent.putExtra("url", info);
        intent.setClass(mWXSDKInstance.getContext(), webviewActivity.class);
        mWXSDKInstance.getContext().startActivity(intent);
    }

    /**
     * Same "url" extra as openWeb, but the target is the Activity with the JS bridge.
     */
    @JSMethod(uiThread = true)
    public void openBridgeWeb(String info) {
        Intent intent = new Intent();
        intent.putExtra("url", info);
        intent.setClass(mWXSDKInstance.getContext(), JSBridgeWebActivity.class);
        mWXSDKInstance.getContext().startActivity(intent);
    }

    /**
     * Here info is the bare numeric id, e.g. "42"; non-numeric text makes parseInt throw.
     */
    @JSMethod(uiThread = true)
    public void pushGoodsDetail(String info) {
        Intent intent = new Intent();
        intent.putExtra("goodsId", Integer.parseInt(info));
        intent.setClass(mWXSDKInstance.getContext(), GoodsDetailActivity.class);
        mWXSDKInstance.getContext().startActivity(intent);
    }

    /**
     * Shows a two-button dialog that shows the service WeChat id; the context must be a
     * FragmentActivity or the cast throws ClassCastException.
     */
    @JSMethod(uiThread = true)
    public void openCustom() {
        FastJsonUtil.toJSONString(DBUtil.getUserInfo());
        CommonDialog dialog = new CommonDialog((FragmentActivity) mWXSDKInstance.getContext());
        dialog.setDialogTitle("联系客服");
        dialog.hideTitle(true);
        dialog.setDialogContent("加黑金助理微信号（微信号：" + DBUtil.getServiceWeChatId() + "），助力您快速升级黑金合伙人！");

        dialog.setOnSetCancelClickButton("取消", new CommonDialog.OnSetCancelClickButton() {
            @Override
            public void onCancel(CommonDialog dialog) {
                dialog.dismiss();
            }
        });
        dialog.setOnSetSureClickButton("复制微信号", new CommonDialog.OnSetSureClickButton() {
            @Override
            public void onSure(CommonDialog dialog) {
                // The same id is copied to the clipboard and recorded with putNoShow before the
                // dialog closes.
                ClipBoardUtil.copy((FragmentActivity) mWXSDKInstance.getContext(), DBUtil.getServiceWeChatId());
                SPUtils.getInstance().putNoShow(DBUtil.getServiceWeChatId());
                ToastUtil.toast("复制微信号成功");
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @JSMethod(uiThread = true)
    public void setLoginStatus(String info) {
        Log.d("setLoginStatus___", info);
        // Only the exact string "1" sets the flag true; any other value sets it false.
        WXApplication.isLoginActivyFront = "1".equals(info) ? true : false;
        Log.d("setLoginStatus___22", WXApplication.isLoginActivyFront + "");
    }

    @JSMethod(uiThread = true)
    public void checkLogin(JSCallback callback) {
        // Counts as logged out when no token is stored (DBUtil returns the "empty" default) or
        // when the in-memory flag is false. The callback gets false right after the login page is
        // presented, not after the user finishes logging in.
        if ("empty".equals(DBUtil.getItem("token", "empty")) || !HJAppManager.getInstance().isAppLogin) {
            HJRouteManager.getInstance().presentAppRoute((Activity) mWXSDKInstance.getContext(), "weex?js=login?");
            callback.invoke(false);
        } else {
            callback.invoke(true);

        }
    }

    // Unwraps ContextWrappers until the hosting Activity is found
    @Nullable
    public static Activity findActivity(Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        } else if (context instanceof ContextWrapper) {
            return findActivity(((ContextWrapper) context).getBaseContext());
        }
        // Reached for a context that is neither an Activity nor a wrapper, e.g. the application
        // context, so back, pop and dismiss then hand null to the activity manager.
        return null;
    }

    @JSMethod(uiThread = true)


    public void back(String info) {
        // info is only logged; otherwise back behaves exactly like pop.
        Log.d("weex", "info:" + info);

        HJActivityManager.getInstance().backActivity(findActivity(mWXSDKInstance.getContext()));
    }

    @JSMethod(uiThread = true)
    public void pop() {
        HJActivityManager.getInstance().backActivity(findActivity(mWXSDKInstance.getContext()));
    }

    @JSMethod(uiThread = true)
    public void dismiss(String info) {
        Log.d("weex", "info:" + info);
        // Same lookup as pop, but closes the screen through dismissActivity instead of
        // backActivity.
        HJActivityManager.getInstance().dismissActivity(findActivity(mWXSDKInstance.getContext()));
    }

    @JSMethod(uiThread = true)
    public void login(Object info) {
        // Only a JSONObject payload is handled; any other argument is ignored without a callback
        // or error. The token is read from its "data" key.
        if (info instanceof JSONObject) {
            String token = ((JSONObject) info).getString("data");
            // The flag and the saved token are the two values checkLogin tests, and both are set
            // here before the login route is dismissed.
            HJAppManager.getInstance().isAppLogin = true;
            HJRouteManager.getInstance().dismissAppRoute(mWXSDKInstance.getContext());
            SharedPreferences sharedPreferences = mWXSDKInstance.getContext().getSharedPreferences("save_file", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("token", token);
            editor.apply();
            editor.commit();
            // When the profile arrives, the push alias is bound to the user's phone number through
            // the application's current activity.
            CommentHttps.getPersonalInfo(user -> UIUtil.BindJpushAlias(WXApplication.getInstance().getApplicationBean().getActivity(), user.getPhone()));


            LogUtil.e("info===login");
            baichuanUtil.checkRid();

            getUserInfo();
            HJAppManager.getInstance().getInvite();
            HJAppManager.getInstance().getTaoBao();
            // Listeners are told last, after the flag is true; RxEventBus subscribers receive the
            // boolean itself.
            EventBus.getDefault().post(new MessageEvent("event_login"));
            RxEventBus.getDefault().post(HJAppManager.getInstance().isAppLogin);
        }


    }

    /**
     * info is only logged. Unlike login, no token is stored and isAppLogin is not set here; the
     * method only starts WeChat authorization and the profile, invite and Taobao requests.
     */
    @JSMethod(uiThread = true)
    public void wechatLogin(String info) {
        LogUtil.e("info===" + info);
        getUserInfo();

        HJWXManger.getInstance().auth(findActivity(mWXSDKInstance.getContext()));
        HJAppManager.getInstance().getInvite();
        HJAppManager.getInstance().getTaoBao();


    }

    @JSMethod(uiThread = true)
    public void exit(String info) {
        // Undoes login in a set order: push alias, login flag, stored data, Ali session, saved
        // login info, ad-SDK user id.
        UIUtil.removeJpush(WXApplication.getInstance().getApplicationBean().getActivity());
        HJAppManager.getInstance().isAppLogin = false;
        DBUtil.clear(mWXSDKInstance.getContext());
        baichuanUtil.checkRid();
        AliAuthUtil.exitAli();
        SPUtils.getInstance().exitRemove();
        AdSdk.getInstance().setUserId(null);
        // exit posts the same "event_login" message as login, so receivers can tell the two apart
        // only from state such as isAppLogin.
        EventBus.getDefault().post(new MessageEvent("event_login"));
        Intent intent = new Intent(mWXSDKInstance.getContext(), MainActivity.class);
        mWXSDKInstance.getContext().startActivity(intent);
    }

    @JSMethod(uiThread = true)
    public void popToRoot() {
        Intent intent = new Intent();
        intent.setClass(mWXSDKInstance.getContext(), MainActivity.class);
        // With only FLAG_ACTIVITY_SINGLE_TOP, an existing MainActivity is reused only when it is
        // on top of the task; otherwise a new instance is started above the current screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        mWXSDKInstance.getContext().startActivity(intent);
    }


    @JSMethod(uiThread = true)
    public void mbindlogin(String data) {

        // Parses data as JSON into BindPhoneBean and takes the token from it.
        BindPhoneBean bindPhoneBean = JSONObject.parseObject(data, BindPhoneBean.class);
        Log.d("resss__", "bind login");
        // Stores the token the same way as login, but posts no events and skips the invite and
        // Taobao refreshes. It shows a toast instead.
        HJAppManager.getInstance().isAppLogin = true;
        SharedPreferences sharedPreferences = mWXSDKInstance.getContext().getSharedPreferences("save_file", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("token", bindPhoneBean.getToken());
        editor.apply();
        editor.commit();
        HJRouteManager.getInstance().dismissAppRoute(mWXSDKInstance.getContext());
        getUserInfo();
        CommentHttps.getPersonalInfo(user -> UIUtil.BindJpushAlias(WXApplication.getInstance().getApplicationBean().getActivity(), user.getPhone()));
        baichuanUtil.checkRid();
        ToastUtil.toast("登录成功.");
    }

    /**
     * Plain helper, not callable from JavaScript; both login paths and wechatLogin call it.
     */
    public void getUserInfo() {
        LogUtil.e("weex登陆了");

        String url = "https://api.shop.example/api/v1/android/Consumer";
        RequestUtils.getInstance().getDataPath(url, new HashMap<String, Object>(), 1, false, false, new RequestResultListener() {
            @Override
            public void success(String url, String data) {
                super.success(url, data);
                // On success the parsed user is cached in both DBUtil and SPUtils, and its member
                // id becomes the ad-SDK user id. The job and position refreshes start only after
                // that.
                HJUser userInfo = FastJsonUtil.toBean(data, HJUser.class);
                DBUtil.saveUserInfo(userInfo);
                AdSdk.getInstance().setUserId(userInfo.getMemberId());
                SPUtils.getInstance().putLoginInfo(userInfo);
                HJAppManager.getInstance().getWithJob();
                HJAppManager.getInstance().generatePosition();

            }
        });

    }


    @JSMethod(uiThread = true)
    public void modifyAvatar(
            JSCallback callback) {
        // The picked image comes back through the host Activity's onActivityResult with request
        // code 188, which hands it to this callback.
        WXEventModule.imageUploadCallBack = callback;
        // Opens the gallery for images only, with compression on; the context must be an Activity.
        PictureSelector.create((Activity) mWXSDKInstance.getContext())
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(1)
                .compress(true)
                .forResult(188);
    }


    @JSMethod(uiThread = true)
    public void getOrderInfo(String orderId, JSCallback callback) {

    }
}
