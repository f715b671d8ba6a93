package com.dorrobex.kahuahua.ui.kactivity;

import com.dorrobex.kahuahua.AppRun;
import com.dorrobex.kahuahua.utils.HttpUrl;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import backend.Harness;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * A user of a fresh server, made through the server's own endpoints (sign-up, identity, cards), and
 * logged in on the app as the login screen leaves it (prefs "data": uid, token).
 */
final class CardUser {
    private static final OkHttpClient HTTP = new OkHttpClient();
    final String uid, token;

    /** Signed up and logged in, with its identity verified. */
    CardUser() throws Exception {
        JSONObject data = AppRun.signUp(Harness.fresh(), "13912345678", "secret123");
        AppRun.logIn(data);
        uid = data.getString("uid");
        token = data.getString("access_token");
        RequestBody photo = RequestBody.create(MediaType.parse("image/jpeg"), new byte[]{1, 2, 3});
        RequestBody identity = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("UploadForm[imageFiles][1]", "b.jpg", photo).addFormDataPart("UploadForm[imageFiles][2]", "f.jpg", photo)
                .addFormDataPart("uid", uid).addFormDataPart("name", "张三").addFormDataPart("idcard", "11010519491231002X").build();
        HTTP.newCall(new Request.Builder().url(HttpUrl.KURL_INFOIMG + "?access-token=" + token).post(identity).build()).execute().close();
    }

    /** Adds a card through the server's own card endpoints: type "1" credit, "2" savings. */
    CardUser card(String type, String number) throws Exception {
        JSONObject out = AppRun.post((type.equals("1") ? HttpUrl.KURL_SAOBANK : HttpUrl.KURL_CHUBANG) + "?access-token=" + token,
                "uid", uid, "bank_num", number, "type", type);
        if (!out.getString("code").equals("0")) throw new IllegalStateException(out.getString("msg"));
        return this;
    }

    /** A field (bank_num, id) of each card the server lists in memberCreditCardList or memberBankCardList. */
    List<String> cards(String list, String field) throws Exception {
        JSONArray cards = AppRun.post(HttpUrl.KURL_USERINFO + "?access-token=" + token, "uid", uid).getJSONObject("res").getJSONArray(list);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < cards.length(); i++) out.add(cards.getJSONObject(i).getString(field));
        return out;
    }

    /** The page the app's web view would load from this URL. */
    static String get(String url) throws Exception {
        try (Response r = HTTP.newCall(new Request.Builder().url(url).build()).execute()) {
            return r.body().string();
        }
    }

    /** The page after its confirm button: its form posts confirm=1 back to the page's own URL. */
    static String confirm(String url) throws Exception {
        RequestBody form = new FormBody.Builder().add("confirm", "1").build();
        try (Response r = HTTP.newCall(new Request.Builder().url(url).post(form).build()).execute()) {
            return r.body().string();
        }
    }
}
