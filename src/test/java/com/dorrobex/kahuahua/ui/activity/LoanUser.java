package com.dorrobex.kahuahua.ui.activity;

import com.dorrobex.kahuahua.AppRun;
import com.dorrobex.kahuahua.utils.HttpUrl;

import org.json.JSONObject;

import backend.Backend;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** A user of the loan site made through the server's own endpoints, and logged in on the app (prefs "data"). */
final class LoanUser {
    final String token, uid;

    LoanUser(Backend server, String phone) throws Exception {
        JSONObject data = AppRun.signUp(server, phone, "secret123");
        AppRun.logIn(data);
        token = data.getString("access_token");
        uid = data.getString("uid");
    }

    /** Verifies the user's name, binds a savings card for loans and borrows 1000 yuan over 7 days; answers the bid. */
    String borrow() throws Exception {
        verifyAndAddCard();
        call(HttpUrl.URL_BINDBANK);
        return apply();
    }

    /** Borrows 1000 yuan over 7 days; answers the bid. */
    String apply() throws Exception {
        return call(HttpUrl.URL_GETONEBORROW, "money", "1000", "days", "7").getJSONObject("res").getString("bid");
    }

    /** Verifies the user's name on the card site and adds a savings card there. */
    void verifyAndAddCard() throws Exception {
        RequestBody photo = RequestBody.create(MediaType.parse("image/jpeg"), new byte[]{1, 2, 3});
        new OkHttpClient().newCall(new Request.Builder().url(HttpUrl.KURL_INFOIMG + "?access-token=" + token)
                .post(new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("name", "张三")
                        .addFormDataPart("idcard", "11010519491231002X").addFormDataPart("UploadForm[imageFiles][2]", "f.jpg", photo)
                        .addFormDataPart("UploadForm[imageFiles][1]", "b.jpg", photo).build()).build()).execute().close();
        call(HttpUrl.KURL_CHUBANG, "bank_num", "6222020000000000001");
    }

    /** A request as the app makes it: access-token in the query, uid and the fields (key, value pairs) in the form. */
    JSONObject call(String url, String... kv) throws Exception {
        String[] form = new String[kv.length + 2];
        form[0] = "uid";
        form[1] = uid;
        System.arraycopy(kv, 0, form, 2, kv.length);
        return AppRun.post(url + "?access-token=" + token, form);
    }
}
