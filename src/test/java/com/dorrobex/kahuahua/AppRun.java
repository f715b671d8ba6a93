package com.dorrobex.kahuahua;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.dorrobex.kahuahua.utils.HttpUrl;
import com.lzy.okgo.OkGo;

import org.json.JSONObject;
import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;

import backend.Backend;
import okhttp3.FormBody;
import okhttp3.HttpUrl.Builder;
import okhttp3.Request;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Drives the app as a user does: waits for the server's answers and opens the screens the app starts. */
public final class AppRun {
    private AppRun() {
    }

    /** Runs the main looper until done holds (answers come from OkHttp's threads), for at most 5 s. */
    public static void waitFor(BooleanSupplier done) {
        try {
            for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Creates and shows the screen that from started last, as the system would. */
    public static Activity follow(Activity from) throws ClassNotFoundException {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Signs a user up on the card site through its captcha and SMS code, as the sign-up screen does. */
    public static void signUp(Backend server, String phone, String password) throws Exception {
        call(HttpUrl.KSEND_PHOTO_CODE, "refresh", "1");
        String cookie = OkGo.getInstance().getCookieJar().getCookieStore().getAllCookie().get(0).toString();
        String captcha = server.captchaCode(cookie.substring(0, cookie.indexOf(';')));
        call(HttpUrl.KSEND_CODE, "mobile", phone, "id", "2", "type", "1", "captcha", captcha);
        JSONObject signup = new JSONObject(post(HttpUrl.KURL_REGISTER, "username", phone, "phone", phone,
                "code", server.smsCode(phone), "invitation_code", "", "id", "2", "password", password));
        if (!"true".equals(signup.getString("success"))) throw new IllegalStateException(signup.toString());
    }

    private static String call(String url, String... query) throws Exception {
        Builder b = okhttp3.HttpUrl.parse(url).newBuilder();
        for (int i = 0; i < query.length; i += 2) b.addQueryParameter(query[i], query[i + 1]);
        return send(new Request.Builder().url(b.build()).build());
    }

    private static String post(String url, String... form) throws Exception {
        FormBody.Builder b = new FormBody.Builder();
        for (int i = 0; i < form.length; i += 2) b.add(form[i], form[i + 1]);
        return send(new Request.Builder().url(url).post(b.build()).build());
    }

    private static String send(Request request) throws Exception {
        return OkGo.getInstance().getOkHttpClient().newCall(request).execute().body().string();
    }
}
