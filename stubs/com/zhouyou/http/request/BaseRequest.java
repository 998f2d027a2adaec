// Stand-in for RxEasyHttp 2.x (com.zhouyou.http), which no registry here serves: a request with
// its URL (resolved against baseUrl), headers and params. execute sends it with OkHttp on an IO
// thread, tries again after network failures (EasyHttp's retry count and delay), parses the
// body and delivers on the Android main thread.
//
// Parsing: the body is read as the ApiResult class that the proxy names (code and msg; a plain
// CallBack names ApiResult itself). A result that is not ok (isOk) fails with an ApiException of
// its code and msg; otherwise "data" is parsed into the callback's type. A String callback gets
// the whole body instead (after that check, when the proxy names an ApiResult subclass).
package com.zhouyou.http.request;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.CallClazzProxy;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.ApiResult;
import com.zhouyou.http.model.HttpHeaders;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

@SuppressWarnings("unchecked")
public abstract class BaseRequest<R extends BaseRequest> {
    private static final Gson GSON = new Gson();

    protected final String url;
    protected String baseUrl;
    protected final HttpHeaders headers = new HttpHeaders();
    protected final LinkedHashMap<String, String> params = new LinkedHashMap<>();

    public BaseRequest(String url) {
        this.url = url;
        this.baseUrl = EasyHttp.getBaseUrl();
    }

    public R baseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return (R) this;
    }

    public R headers(HttpHeaders headers) {
        this.headers.put(headers);
        return (R) this;
    }

    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    public R params(String key, String value) {
        if (key != null && value != null) {
            params.put(key, value);
        }
        return (R) this;
    }

    public R params(Map<String, String> keyValues) {
        if (keyValues != null) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) keyValues).entrySet()) {
                if (e.getKey() != null && e.getValue() != null) {
                    params.put(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
                }
            }
        }
        return (R) this;
    }

    /** The request line and body; headers are added by the caller. */
    protected abstract Request.Builder newRequest(HttpUrl url);

    public <T> Observable<T> execute(Class<T> clazz) {
        return execute(new CallClazzProxy<ApiResult<T>, T>(clazz) {
        });
    }

    public <T> Observable<T> execute(Type type) {
        return execute(new CallClazzProxy<ApiResult<T>, T>(type) {
        });
    }

    public <T> Disposable execute(CallBack<T> callBack) {
        return execute(new CallBackProxy<ApiResult<T>, T>(callBack) {
        });
    }

    /** Emits the data, or completes without an item when the data is null. */
    public <T> Observable<T> execute(CallClazzProxy<? extends ApiResult<T>, T> proxy) {
        return call(proxy.getResultClass(), proxy.getCallType())
                .filter(new Predicate<Data>() {
                    @Override
                    public boolean test(Data data) {
                        return data.value != null;
                    }
                })
                .map(new Function<Data, T>() {
                    @Override
                    public T apply(Data data) {
                        return (T) data.value;
                    }
                });
    }

    public <T> Disposable execute(CallBackProxy<? extends ApiResult<T>, T> proxy) {
        final CallBack<T> callBack = proxy.getCallBack();
        DisposableObserver<Data> observer = new DisposableObserver<Data>() {
            @Override
            protected void onStart() {
                callBack.onStart();
            }

            @Override
            public void onNext(Data data) {
                callBack.onSuccess((T) data.value);
            }

            @Override
            public void onError(Throwable e) {
                callBack.onError(ApiException.handleException(e));
            }

            @Override
            public void onComplete() {
                callBack.onCompleted();
            }
        };
        if (callBack instanceof ProgressDialogCallBack) {
            ((ProgressDialogCallBack<T>) callBack).subscription(observer);
        }
        call(proxy.getResultClass(), callBack.getType()).subscribe(observer);
        return observer;
    }

    private Observable<Data> call(final Class<?> resultClass, final Type dataType) {
        final int retryCount = EasyHttp.getRetryCount();
        final long retryDelay = EasyHttp.getRetryDelay();
        return Observable.fromCallable(new Callable<Data>() {
            @Override
            public Data call() throws Exception {
                return parse(send(), resultClass, dataType);
            }
        }).retryWhen(new Function<Observable<Throwable>, ObservableSource<?>>() {
            @Override
            public ObservableSource<?> apply(Observable<Throwable> errors) {
                final int[] tries = {0};
                return errors.flatMap(new Function<Throwable, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(Throwable e) {
                        if (e instanceof IOException && tries[0]++ < retryCount) {
                            return Observable.timer(retryDelay, TimeUnit.MILLISECONDS);
                        }
                        return Observable.error(e);
                    }
                });
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private String send() throws IOException, ApiException {
        HttpUrl base = baseUrl == null ? null : HttpUrl.parse(baseUrl);
        HttpUrl full = base != null ? base.resolve(url) : HttpUrl.parse(url);
        if (full == null) {
            throw new ApiException(ApiException.ERROR.UNKNOWN, "bad url: " + baseUrl + " + " + url);
        }
        Request.Builder builder = newRequest(full);
        for (Map.Entry<String, String> e : headers.headersMap.entrySet()) {
            builder.header(e.getKey(), e.getValue());
        }
        try (Response response = EasyHttp.getOkHttpClient().newCall(builder.build()).execute()) {
            if (!response.isSuccessful()) {
                throw new ApiException(response.code(), "HTTP " + response.code() + " " + response.message());
            }
            ResponseBody body = response.body();
            return body == null ? "" : body.string();
        }
    }

    private static Data parse(String body, Class<?> resultClass, Type dataType) throws ApiException {
        boolean whole = dataType == String.class;
        if (whole && resultClass == ApiResult.class) {
            return new Data(body);
        }
        ApiResult<?> result;
        JsonElement data;
        try {
            JsonObject json = new JsonParser().parse(body).getAsJsonObject();
            data = json.remove("data");
            result = (ApiResult<?>) GSON.fromJson(json, resultClass);
        } catch (JsonParseException | IllegalStateException e) {
            throw new ApiException(e, ApiException.ERROR.PARSE_ERROR);
        }
        if (!result.isOk()) {
            throw new ApiException(result.getCode(), result.getMsg());
        }
        if (whole) {
            return new Data(body);
        }
        try {
            return new Data(data == null || data.isJsonNull() ? null : GSON.fromJson(data, dataType));
        } catch (JsonParseException e) {
            throw new ApiException(e, ApiException.ERROR.PARSE_ERROR);
        }
    }

    // Carries the data through RxJava, which takes no null items.
    private static final class Data {
        final Object value;

        Data(Object value) {
            this.value = value;
        }
    }
}
