// Stand-in for the OkGo 2.x HTTP library (not served by any registry): a POST of the params.
package com.lzy.okgo.request;

import okhttp3.Request;

public class PostRequest extends BaseBodyRequest<PostRequest> {
    public PostRequest(String url) {
        super(url);
    }

    @Override
    protected Request generateRequest() {
        return new Request.Builder().url(parsedUrl()).tag(tag).post(generateRequestBody()).build();
    }
}
