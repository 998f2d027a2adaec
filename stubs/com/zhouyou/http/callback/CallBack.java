// Stand-in for RxEasyHttp 2.x (com.zhouyou.http), which no registry here serves: hears how a
// request went; its type argument is the type of the response's data.
package com.zhouyou.http.callback;

import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.utils.Utils;

import java.lang.reflect.Type;

public abstract class CallBack<T> {
    /** Called on the caller's thread when the request starts. */
    public abstract void onStart();

    /** Called on the main thread after onSuccess. */
    public abstract void onCompleted();

    /** Called on the main thread when the request or its result failed. */
    public abstract void onError(ApiException e);

    /** Called on the main thread with the response's data. */
    public abstract void onSuccess(T t);

    public Type getType() {
        return Utils.findTypeArgument(getClass(), CallBack.class, 0);
    }
}
