// Stand-in for the OkGo 2.x HTTP library (not served by any registry): a request being built, and its execution on
// OkHttp 3.4.1 with OkGo 2's callback order (NO_CACHE behaviour only).
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpParams;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

@SuppressWarnings("unchecked")
public abstract class BaseRequest<R extends BaseRequest> {
    private static Handler mainHandler;
    protected final String url;
    protected Object tag;
    protected final HttpParams params = new HttpParams();

    /**
     * Unlike OkGo 2's BaseRequest, which copies OkGo's common params and headers into each new
     * request when it is built, this stub starts every request with empty params and adds no
     * common headers.
     */
    public BaseRequest(String url) {
        this.url = url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R params(Map<String, String> map, boolean... isReplace) {
        if (map != null) for (Map.Entry<String, String> e : map.entrySet()) params.put(e.getKey(), e.getValue(), isReplace);
        return (R) this;
    }

    public R params(HttpParams httpParams) {
        params.put(httpParams);
        return (R) this;
    }

    public String getUrl() {
        return url;
    }

    public Object getTag() {
        return tag;
    }

    public HttpParams getParams() {
        return params;
    }

    protected HttpUrl parsedUrl() {
        HttpUrl parsed = url == null ? null : HttpUrl.parse(url);
        if (parsed == null) throw new IllegalArgumentException("unexpected url: " + url);
        return parsed;
    }

    /** The OkHttp request for the current url and params. */
    protected abstract Request generateRequest();

    /** Calls onBefore here, sends the request, and posts the other callbacks to the main thread. */
    public <T> void execute(final AbsCallback<T> callback) {
        callback.onBefore(this);
        final OkGo okGo = OkGo.getInstance();
        okGo.getOkHttpClient().newCall(generateRequest()).enqueue(new Callback() {
            private int retried;

            @Override
            public void onFailure(Call call, IOException e) {
                if (call.isCanceled()) return;
                if (e instanceof SocketTimeoutException && retried++ < okGo.getRetryCount()) {
                    okGo.getOkHttpClient().newCall(call.request()).enqueue(this);
                    return;
                }
                fail(call, null, e);
            }

            @Override
            public void onResponse(final Call call, final Response response) {
                int code = response.code();
                if (code == 404 || code >= 500) {
                    response.close();
                    fail(call, response, new Exception("服务器数据异常!"));
                    return;
                }
                final T data;
                try {
                    data = callback.convertSuccess(response);
                } catch (Exception e) {
                    fail(call, response, e);
                    return;
                } finally {
                    response.close();
                }
                post(() -> {
                    try {
                        callback.onSuccess(data, call, response);
                    } catch (RuntimeException e) {
                        error(call, response, e);
                        return;
                    }
                    callback.onAfter(data, null);
                });
            }

            private void fail(Call call, Response response, Exception e) {
                post(() -> error(call, response, e));
            }

            private void error(Call call, Response response, Exception e) {
                if (okGo.isPrintException()) e.printStackTrace();
                callback.onError(call, response, e);
                callback.onAfter(null, e);
            }
        });
    }

    private static synchronized void post(Runnable r) {
        if (mainHandler == null) mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(r);
    }
}
