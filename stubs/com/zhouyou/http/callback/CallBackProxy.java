// Stand-in for RxEasyHttp 2.x (com.zhouyou.http), which no registry here serves: pairs a CallBack
// with the ApiResult class that the response is parsed into (the proxy's first type argument,
// read from the anonymous subclass).
package com.zhouyou.http.callback;

import com.zhouyou.http.model.ApiResult;
import com.zhouyou.http.utils.Utils;

public abstract class CallBackProxy<T extends ApiResult<R>, R> {
    private final CallBack<R> mCallBack;

    public CallBackProxy(CallBack<R> callBack) {
        mCallBack = callBack;
    }

    public CallBack<R> getCallBack() {
        return mCallBack;
    }

    public Class<?> getResultClass() {
        Class<?> c = Utils.rawClass(Utils.findTypeArgument(getClass(), CallBackProxy.class, 0));
        return ApiResult.class.isAssignableFrom(c) ? c : ApiResult.class;
    }
}
