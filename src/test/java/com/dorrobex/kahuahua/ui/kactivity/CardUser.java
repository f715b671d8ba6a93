package com.dorrobex.kahuahua.ui.kactivity;

import android.content.Context;
import android.os.Looper;

import com.dorrobex.kahuahua.utils.HttpUrl;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.Backend;
import backend.Harness;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import static org.robolectric.Shadows.shadowOf;

/**
 * A user of a fresh server, made through the server's own endpoints (sign-up, identity, cards), and
 * logged in on the app as the login screen leaves it (prefs "data": uid, token).
 */
final class CardUser {
    private static final OkHttpClient HTTP = new OkHttpClient();
    final String uid, token;

    /** Signed up and logged in, with its identity verified. */
    CardUser() throws Exception {
        Backend server = Harness.fresh();
        Response captcha = HTTP.newCall(new Request.Builder().url(HttpUrl.KSEND_PHOTO_CODE + "?refresh=1").build()).execute();
        String session = captcha.header("Set-Cookie").split(";")[0];
        captcha.close();
        String phone = "13912345678";
        HTTP.newCall(new Request.Builder().header("Cookie", session).url(HttpUrl.KSEND_CODE + "?mobile=" + phone
                + "&id=2&type=1&captcha=" + server.captchaCode(session)).build()).execute().close();
        JSONObject data = post(HttpUrl.KURL_REGISTER, form("username", phone, "phone", phone, "code", server.smsCode(phone),
                "id", "2", "password", "secret123")).getJSONObject("data");
        uid = data.getString("id");
        token = data.getString("access-token");
        RequestBody photo = RequestBody.create(MediaType.parse("image/jpeg"), new byte[]{1, 2, 3});
        post(HttpUrl.KURL_INFOIMG + "?access-token=" + token, new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("UploadForm[imageFiles][1]", "b.jpg", photo).addFormDataPart("UploadForm[imageFiles][2]", "f.jpg", photo)
                .addFormDataPart("uid", uid).addFormDataPart("name", "张三").addFormDataPart("idcard", "11010519491231002X").build());
        RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE).edit()
                .putString("uid", uid).putString("token", token).commit();
    }

    /** Adds a card through the server's own card endpoints: type "1" credit, "2" savings. */
    CardUser card(String type, String number) throws Exception {
        JSONObject out = post((type.equals("1") ? HttpUrl.KURL_SAOBANK : HttpUrl.KURL_CHUBANG) + "?access-token=" + token,
                form("uid", uid, "bank_num", number, "type", type));
        if (!out.getString("code").equals("0")) throw new IllegalStateException(out.getString("msg"));
        return this;
    }

    /** A field (bank_num, id) of each card the server lists in memberCreditCardList or memberBankCardList. */
    List<String> cards(String list, String field) throws Exception {
        JSONArray cards = post(HttpUrl.KURL_USERINFO + "?access-token=" + token, form("uid", uid)).getJSONObject("res").getJSONArray(list);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < cards.length(); i++) out.add(cards.getJSONObject(i).getString(field));
        return out;
    }

    private static RequestBody form(String... kv) {
        FormBody.Builder b = new FormBody.Builder();
        for (int i = 0; i < kv.length; i += 2) b.add(kv[i], kv[i + 1]);
        return b.build();
    }

    private static JSONObject post(String url, RequestBody body) throws Exception {
        try (Response r = HTTP.newCall(new Request.Builder().url(url).post(body).build()).execute()) {
            return new JSONObject(r.body().string());
        }
    }

    /** The page the app's web view would load from this URL. */
    static String get(String url) throws Exception {
        try (Response r = HTTP.newCall(new Request.Builder().url(url).build()).execute()) {
            return r.body().string();
        }
    }

    /** Runs the main looper until done holds (the app's answers come from OkHttp's threads), for up to 5 s. */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
        }
    }
}
