// Stand-in for the OkGo 2.x HTTP library (not served by any registry): the request callback. onBefore runs on the
// calling thread, the others on the main thread, in the order onSuccess|onError, then onAfter.
package com.lzy.okgo.callback;

import com.lzy.okgo.request.BaseRequest;

import okhttp3.Call;
import okhttp3.Response;

public abstract class AbsCallback<T> {
    public void onBefore(BaseRequest request) {
    }

    /** Runs on OkHttp's thread: turns the response into the value handed to onSuccess. */
    public abstract T convertSuccess(Response response) throws Exception;

    public abstract void onSuccess(T t, Call call, Response response);

    /** response is null for a network failure. */
    public void onError(Call call, Response response, Exception e) {
    }

    /** t is null and e set after an error; t set and e null after a success. */
    public void onAfter(T t, Exception e) {
    }
}
