// Stand-in for RxEasyHttp 2.x (com.zhouyou.http), which no registry here serves: what reaches
// CallBack.onError: the server's code and message for a result that is not ok, an HTTP status,
// or one of the ERROR codes for a failure on this side.
package com.zhouyou.http.exception;

import android.util.Log;

import com.google.gson.JsonParseException;
import com.zhouyou.http.EasyHttp;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;

public class ApiException extends Exception {
    private final int code;

    public ApiException(Throwable throwable, int code) {
        super(throwable == null ? null : throwable.getMessage(), throwable);
        this.code = code;
    }

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public static ApiException handleException(Throwable e) {
        if (EasyHttp.isPrintException()) {
            Log.e(EasyHttp.getLogTag(), "request failed", e);
        }
        if (e instanceof ApiException) {
            return (ApiException) e;
        }
        if (e instanceof InterruptedIOException) {
            return new ApiException(e, ERROR.TIMEOUT_ERROR);
        }
        if (e instanceof ConnectException || e instanceof UnknownHostException || e instanceof IOException) {
            return new ApiException(e, ERROR.NETWORK_ERROR);
        }
        if (e instanceof JsonParseException) {
            return new ApiException(e, ERROR.PARSE_ERROR);
        }
        return new ApiException(e, ERROR.UNKNOWN);
    }

    /** Codes of failures on this side. */
    public static class ERROR {
        public static final int UNKNOWN = 1000;
        public static final int PARSE_ERROR = 1001;
        public static final int NETWORK_ERROR = 1002;
        public static final int TIMEOUT_ERROR = 1005;
    }
}
