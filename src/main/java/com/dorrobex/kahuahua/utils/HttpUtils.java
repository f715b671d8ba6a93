package com.dorrobex.kahuahua.utils;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.BaseRequest;

import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 网络请求: OkGo requests tagged with the context. The callback gets onBefore, then onSuccess or
 * onError (a network failure included), then onAfter, the last three on the main thread.
 */
public class HttpUtils {

    public static void post(Context context, String url, Map<String, String> params, OnHttpCallBack callBack) {
        OkGo.post(url).tag(context).params(params).execute(wrap(callBack));
    }

    public static void get(Context context, String url, OnHttpCallBack callBack) {
        OkGo.get(url).tag(context).execute(wrap(callBack));
    }

    private static StringCallback wrap(final OnHttpCallBack callBack) {
        return new StringCallback() {
            @Override
            public void onBefore(BaseRequest request) {
                callBack.onBefore();
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                callBack.onSuccess(s);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                callBack.onError(e);
            }

            @Override
            public void onAfter(String s, Exception e) {
                callBack.onAfter();
            }
        };
    }
}
