/*
 * Sends the app's HTTP requests through OkHttpUtils and turns each reply into calls on a
 * RequestResultListener. A public getDataPath adds the auth and device headers. It then builds a
 * POST with a JSON body or a GET with query parameters and hands the request to requestUrl.
 * requestUrl runs the request and shows or hides the loading view. It sorts replies into success,
 * business error, HTTP error or network failure before calling the matching listener method. One
 * instance is shared, and its startTime field is set when each request is built and read again
 * when that request fails.
 */
package com.lantevan.util;

import com.alibaba.fastjson.JSON;
import com.lantevan.modal.RequestDataBean;
import com.orhanobut.logger.Logger;
import com.solmera.app.WXApplication;
import com.zh.androidtweak.utils.AppUtils;
import com.zh.androidtweak.utils.JsonToolUtils;
import com.zh.androidtweak.utils.StringUtils;
import com.zh.androidtweak.utils.VLogUtils;
import com.zh.networkframe.callback.MyBeanCallBack;
import com.zh.networkframe.https.BlackApiListUtils;
import com.zh.networkframe.impl.RequestResultListener;
import com.zh.networkframe.model.RequestHeaders;
import com.zh.networkframe.model.RequestParams;
import com.zh.networkframe.request.BaseRequest;
import com.zh.networkframe.utils.OkHttpUtils;

import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

public class RequestUtils {
    private static RequestUtils instance;
    /**
     * Set just before each request is built and read in onError to log elapsed time, so it holds
     * the start of the most recently built request.
     */
    private long startTime;

    /**
     * Lazy singleton: the null check and creation run inside a lock on the class, so concurrent
     * first calls still create only one instance.
     */
    public static RequestUtils getInstance() {
        synchronized (RequestUtils.class) {
            if (instance == null) {
                instance = new RequestUtils();
            }
        }
        return instance;
    }

    public void getDataPath(String url, String oldPath, String newPath, Map<String, Object> params, int reqType, boolean isShowLoadingDialog, boolean isLetShowHintInfo, RequestResultListener listener) {
        if (url.contains(oldPath)) {
            getDataPath(url.replace(oldPath, newPath), params, reqType, isShowLoadingDialog, isLetShowHintInfo, listener);
        } else {
            getDataPath(url, params, reqType, isShowLoadingDialog, isLetShowHintInfo, listener);
        }
    }

    /**
     * reqType 0 means POST with params as a JSON body, and any other value means GET with params
     * copied into the query map; both paths share the same headers and end in requestUrl.
     */
    public void getDataPath(String url, Map<String, Object> params, int reqType, boolean isShowLoadingDialog, boolean isLetShowHintInfo, RequestResultListener listener) {
        try {
            String jsonParams = null;
            RequestHeaders headers = new RequestHeaders();
            // The token is read from DBUtil on every call, so a token stored after login is used
            // by the next request without rebuilding anything.
            String token = DBUtil.getItem("token", "");
            headers.put("Authorization", "Bearer " + token);
            headers.put("cv", UIUtil.getVersion(WXApplication.getInstance()));
            headers.put("channel", "yyb");
            headers.put("appId", "hjShop");
            headers.put("did", UIUtil.getDeviceId());
            if (reqType == 0) { //post 请求
                OkHttpUtils.post(url);
                BaseRequest request = null;
                startTime = System.currentTimeMillis();
                jsonParams = JSON.toJSONString(params);
                request = OkHttpUtils.post(url).tag("").headers(headers).postJson(jsonParams);
                // POST requests are tagged with an empty string, while GET requests below are
                // tagged with the current activity taken from the application bean.
                requestUrl(request, url, reqType, jsonParams, isShowLoadingDialog, isLetShowHintInfo, listener);
            } else { //get 请求
                RequestParams mparams = new RequestParams();
                mparams.urlParamsMap.putAll(params);
                BaseRequest request = null;
                request = OkHttpUtils.get(url);
                startTime = System.currentTimeMillis();
                jsonParams = JSON.toJSONString(params);
                request.tag(WXApplication.getInstance().getApplicationBean().getActivity()).params(mparams).headers(headers);
                requestUrl(request, url, reqType, jsonParams, isShowLoadingDialog, isLetShowHintInfo, listener);
            }
        } catch (Exception e) {
            VLogUtils.e(e.getMessage());
            LoadingUtils.getInstance().dismissLoadingView();
        }
    }

    /**
     * The callback order is onBefore, then onResponse or onError, with onAfter used to dismiss the
     * loading view shown in onBefore.
     */
    private void requestUrl(BaseRequest request, final String url, int type, String postJsonStr, final boolean isShowLoadingDialog, final boolean isLetShowHintInfo, final RequestResultListener listener) {
        request.execute(new MyBeanCallBack<String>() {
            @Override
            public void onBefore(BaseRequest request) {
                super.onBefore(request);
                if (isShowLoadingDialog) {
                    LoadingUtils.getInstance().showLoadingView();
                }
            }

            @Override
            public void onResponse(String response) {
                Logger.e("请求类型：" + (type == 0 ? "POST" : "GET") + "\n" +
                        "请求获取原始数据时间: " + DateUtil.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss") + "\n" +
                        "请求发起参数：" + (postJsonStr == null ? "null" : postJsonStr) + "\n" +
                        "请求接口返回的数据：" + url + "\n" +
                        JsonToolUtils.formatJson(response));
                // transferSuccess always gets the raw response text before it is parsed, even when
                // the parsed result later turns out to be a failure.
                listener.transferSuccess(url, response);
                RequestDataBean tempBaseDataBean = JSON.parseObject(response, RequestDataBean.class);
                if (tempBaseDataBean.isSuccess()) {
                    // This is a substring test on the whole response text, so any occurrence of
                    // "data" passes it, not only a data key.
                    if (response.contains("data")) {
                        if (tempBaseDataBean.getData() == null) {
                            listener.success(url);
                        } else {
                            // A non-null data equal to the text "{}" counts as empty, so the
                            // listener gets the url-only success call just as for null data.
                            if (tempBaseDataBean.getData().equals("{}")) {
                                listener.success(url);
                            } else {
                                listener.success(url, tempBaseDataBean.getData());
                                VLogUtils.e("data数据返回到view层的时间", System.currentTimeMillis() + "");
                            }
                        }
                    } else {
                        listener.success(url);
                    }
                } else {
                    // A failed result with a message shows it as a toast only when the url is not
                    // blacklisted and isLetShowHintInfo is true, and it always reports message and
                    // code to errorData.
                    if (!StringUtils.isEmpty(tempBaseDataBean.getMessage())) {
                        if (!BlackApiListUtils.blacklist(url) && isLetShowHintInfo)
                            FollowIosToast.myToastWithImg(tempBaseDataBean.getMessage(), -1);
                        listener.errorData(url, tempBaseDataBean.getMessage(), tempBaseDataBean.getCode() + "");
                    } else {
                        // With no message, only a toast may be shown (detailed text in debug
                        // builds); no listener method is called in this branch.
                        if (!BlackApiListUtils.blacklist(url) && isLetShowHintInfo)
                            FollowIosToast.myToastWithImg(AppUtils.isDebug()?"请求数据失败，服务器未返回message失败信息":"服务器好像在开小差", 2);
                    }
                }
            }

            @Override
            public void onAfter(String s, Request httpRequest, Response respone, Exception e) {
                super.onAfter(s, httpRequest, respone, e);
                if (isShowLoadingDialog) {
                    LoadingUtils.getInstance().dismissLoadingView();
                }
            }

            @Override
            public void onError(Request relquest, Response response, Exception e) {
                super.onError(relquest, response, e);
                // A non-null response means the server answered with an error status; that code
                // goes to listener.error, and the toast here ignores isLetShowHintInfo.
                if (response != null) {
                    VLogUtils.e("请求到的数据:失败代码", response.code() + "");
                    if (!BlackApiListUtils.blacklist(url))
                        FollowIosToast.myToastWithImg(AppUtils.isDebug()?url + "服务器繁忙，请稍后再试，错误代码：" + response.code():"服务器好像在开小差", 2);
                    listener.error(response.code());
                } else {
                    // Without a response the failure is at network level; messages that are empty
                    // or contain CANCEL or CLOSE, in any case, show no toast, but noNetwork is
                    // still called below.
                    if (!StringUtils.isEmpty(e.getMessage())
                            && !e.getMessage().toUpperCase().contains("CANCEL")
                            && !e.getMessage().toUpperCase().contains("CLOSE")) {
                        VLogUtils.e("请求到的数据:", url + "||||" + e.getMessage());
                        if (!BlackApiListUtils.blacklist(url)) {
                            // Messages containing TIMEOUT in any case get the timeout text, and
                            // all others get the disconnected-network text; debug builds show the
                            // raw exception message instead.
                            if (e.getMessage().toUpperCase().contains("TIMEOUT")) {
                                FollowIosToast.myToastWithImg(AppUtils.isDebug()?e.getMessage():"请求超时", 2);
                            } else {
                                FollowIosToast.myToastWithImg(AppUtils.isDebug()?e.getMessage():"网络已断开", 2);
                            }
                        }
                    }
                    listener.noNetwork(url);
                }
                if (isShowLoadingDialog) {
                }
                VLogUtils.e("请求结束时间", System.currentTimeMillis() + "");
                // Elapsed milliseconds are divided by 1000.0 to log seconds, e.g. 1530 ms is
                // logged as 1.53.
                VLogUtils.e("请求耗时", ((System.currentTimeMillis() - startTime) / 1000.0) + "秒");
            }
        });
    }

}
