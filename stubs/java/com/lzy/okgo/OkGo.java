// Stand-in for the OkGo 2.x HTTP library (not served by any registry): only the members this app calls, on OkHttp
// 3.4.1. Global settings build one OkHttpClient; requests start with get(url)/post(url).
package com.lzy.okgo;

import android.app.Application;
import android.content.Context;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.cookie.CookieJarImpl;
import com.lzy.okgo.cookie.store.CookieStore;
import com.lzy.okgo.cookie.store.MemoryCookieStore;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkGo {
    public static final long DEFAULT_MILLISECONDS = 60000;
    private static Application context;
    private static OkGo instance;

    private long connectTimeout = DEFAULT_MILLISECONDS, readTimeout = DEFAULT_MILLISECONDS, writeTimeout = DEFAULT_MILLISECONDS;
    private CacheMode cacheMode = CacheMode.NO_CACHE;
    private long cacheTime = -1;
    private int retryCount = 3;
    private CookieJarImpl cookieJar = new CookieJarImpl(new MemoryCookieStore());
    private Logger logger;
    private Level logLevel;
    private boolean printException;
    private OkHttpClient client;

    public static void init(Application app) {
        context = app;
    }

    public static Context getContext() {
        if (context == null) throw new IllegalStateException("call OkGo.init(Application) first");
        return context;
    }

    public static synchronized OkGo getInstance() {
        if (instance == null) instance = new OkGo();
        return instance;
    }

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    /** Logs each request and response line to the java.util.logging logger named tag at level. */
    public synchronized OkGo debug(String tag, Level level, boolean isPrintException) {
        logger = Logger.getLogger(tag);
        logLevel = level != null ? level : Level.INFO;
        printException = isPrintException;
        client = null;
        return this;
    }

    public synchronized OkGo setConnectTimeout(long millis) {
        connectTimeout = millis;
        client = null;
        return this;
    }

    public synchronized OkGo setReadTimeOut(long millis) {
        readTimeout = millis;
        client = null;
        return this;
    }

    public synchronized OkGo setWriteTimeOut(long millis) {
        writeTimeout = millis;
        client = null;
        return this;
    }

    /** Recorded only: every request behaves as NO_CACHE. */
    public OkGo setCacheMode(CacheMode mode) {
        cacheMode = mode;
        return this;
    }

    /** Recorded only (no cache is kept). */
    public OkGo setCacheTime(long millis) {
        cacheTime = millis;
        return this;
    }

    /** How many times a request that timed out is sent again. */
    public OkGo setRetryCount(int count) {
        if (count < 0) throw new IllegalArgumentException("retryCount must be >= 0");
        retryCount = count;
        return this;
    }

    public synchronized OkGo setCookieStore(CookieStore store) {
        cookieJar = new CookieJarImpl(store);
        client = null;
        return this;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public boolean isPrintException() {
        return printException;
    }

    public synchronized CookieJarImpl getCookieJar() {
        return cookieJar;
    }

    public synchronized OkHttpClient getOkHttpClient() {
        if (client == null) {
            OkHttpClient.Builder b = new OkHttpClient.Builder()
                    .connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
                    .readTimeout(readTimeout, TimeUnit.MILLISECONDS)
                    .writeTimeout(writeTimeout, TimeUnit.MILLISECONDS)
                    .cookieJar(cookieJar);
            final Logger log = logger;
            final Level level = logLevel;
            if (log != null) b.addInterceptor(chain -> {
                Request request = chain.request();
                log.log(level, "--> " + request.method() + " " + request.url());
                long start = System.nanoTime();
                Response response = chain.proceed(request);
                log.log(level, "<-- " + response.code() + " " + request.url() + " ("
                        + TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start) + "ms)");
                return response;
            });
            client = b.build();
        }
        return client;
    }
}
