/*
 * Makes sure the user's Taobao authorization is bound before running a callback, all from within
 * the constructor. It first opens the app's login route when no token is stored or the app is not
 * logged in, and then goes on to the authorization check either way. A cached flag triggers the
 * callback at once. Otherwise the server is asked for an OAuth URL, the bind state is cached, and
 * an unbound user is sent to that URL inside an Alibaba Baichuan login session. The callback is
 * kept in a static field that every new instance replaces.
 */
package com.lantevan.util;

import android.app.Activity;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.lantevan.manager.HJAppManager;
import com.lantevan.manager.HJRouteManager;
import com.lantevan.modal.AuthUrlBean;
import com.google.gson.Gson;
import com.zh.networkframe.impl.RequestResultListener;

import java.util.HashMap;

public class BaichuanHelper {
    /**
     * Preference key holding "1" when bound and an empty string otherwise.
     */
    static  String TKAUTHSTATUS="TKAUTHSTATUS";//淘客授权状态
    /**
     * Static, so a response uses whichever callback was registered most recently, even if that
     * came from a later instance.
     */
    private static ICheckAuthCallback mAuthCallback;
    public interface ICheckAuthCallback{
        void onSuccess();
    }

    public BaichuanHelper(Activity activity, ICheckAuthCallback authCallback){

        BaichuanHelper.mAuthCallback = authCallback;
        // "empty" is the default given to getItem, so it means no token has been stored.
        if ("empty".equals(DBUtil.getItem("token","empty"))|| !HJAppManager.getInstance().isAppLogin){
            HJRouteManager.getInstance().presentAppRoute(activity, "weex?js=login?");
        }

        // A cached bind state skips the network request.
        if (SPUtils.getInstance().getTaoBaoAuth()){
            if (authCallback!=null)authCallback.onSuccess();
        }else {
            HashMap<String, Object> params = new HashMap<>();

            RequestUtils.getInstance().getDataPath("https://api.mall.example/api/v1/android/getOauthUrlByUserId", params, 0, false, true, new RequestResultListener() {
                @Override
                public void success(String code, String body) {
                    super.success(code, body);
                    AuthUrlBean authUrlBean = new Gson().fromJson(body, AuthUrlBean.class);
                    // Stores the bind state in two places, and the boolean one is what later
                    // constructions check first.
                    SPUtils.put(TKAUTHSTATUS, authUrlBean.isBindRid() ? "1" : "");
                    SPUtils.getInstance().putTaoBaoAuth(authUrlBean.isBindRid());
                    if (!authUrlBean.isBindRid()){
                        AlibcLogin alibcLogin = AlibcLogin.getInstance();
                        // If already logged into Baichuan, the OAuth page opens at once; otherwise
                        // it opens only after a successful login, and a failed login ends the flow
                        // without calling any callback.
                        if (alibcLogin.isLogin()){
                            baichuanUtil.openByUrl(activity, null, authUrlBean.getOauthUrl());
                        }else {
                            alibcLogin.showLogin(new AlibcLoginCallback() {
                                @Override
                                public void onSuccess(int resultCode, String s, String s1) {
                                    baichuanUtil.openByUrl(activity, null, authUrlBean.getOauthUrl());
                                }

                                @Override
                                public void onFailure(int i, String s) {
                                }
                            });
                        }
                    }else {
                        // Uses the static callback, not the constructor parameter.
                        if (mAuthCallback!=null)mAuthCallback.onSuccess();
                    }


                }
            });
        }

    }
}
