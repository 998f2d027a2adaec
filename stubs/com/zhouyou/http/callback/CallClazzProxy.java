// Stand-in for RxEasyHttp 2.x (com.zhouyou.http), which no registry here serves: pairs the data
// type that an Observable request yields with the ApiResult class that the response is parsed
// into (the proxy's first type argument, read from the anonymous subclass).
package com.zhouyou.http.callback;

import com.zhouyou.http.model.ApiResult;
import com.zhouyou.http.utils.Utils;

import java.lang.reflect.Type;

public abstract class CallClazzProxy<T extends ApiResult<R>, R> {
    private final Type mType;

    public CallClazzProxy(Type type) {
        mType = type;
    }

    public Type getCallType() {
        return mType;
    }

    public Class<?> getResultClass() {
        Class<?> c = Utils.rawClass(Utils.findTypeArgument(getClass(), CallClazzProxy.class, 0));
        return ApiResult.class.isAssignableFrom(c) ? c : ApiResult.class;
    }
}
