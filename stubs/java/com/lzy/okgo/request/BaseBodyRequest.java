// Stand-in for the OkGo 2.x HTTP library (not served by any registry): a request with a body, sent
// form-urlencoded, or multipart/form-data when a file param is present.
package com.lzy.okgo.request;

import java.io.File;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public abstract class BaseBodyRequest<R extends BaseBodyRequest> extends BaseRequest<R> {
    public BaseBodyRequest(String url) {
        super(url);
    }

    /**
     * Uses only the params here; OkGo first returns any body set through upString, upJson, upBytes
     * or requestBody, and isMultipart can force multipart without files.
     */
    protected RequestBody generateRequestBody() {
        if (params.fileParamsMap.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet())
                for (String v : e.getValue()) form.add(e.getKey(), v);
            return form.build();
        }
        MultipartBody.Builder multi = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet())
            for (String v : e.getValue()) multi.addFormDataPart(e.getKey(), v);
        for (Map.Entry<String, File> e : params.fileParamsMap.entrySet()) {
            File f = e.getValue();
            String type = URLConnection.getFileNameMap().getContentTypeFor(f.getName());
            MediaType mediaType = MediaType.parse(type != null ? type : "application/octet-stream");
            multi.addFormDataPart(e.getKey(), f.getName(), RequestBody.create(mediaType, f));
        }
        return multi.build();
    }
}
