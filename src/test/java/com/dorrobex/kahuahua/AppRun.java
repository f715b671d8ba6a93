package com.dorrobex.kahuahua;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dorrobex.kahuahua.mvp.model.FindEvent;
import com.dorrobex.kahuahua.mvp.model.ResEvent;
import com.dorrobex.kahuahua.utils.HttpUrl;
import com.dorrobex.kahuahua.utils.LoadManager;
import com.lzy.okgo.OkGo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.BooleanSupplier;

import backend.Backend;
import backend.Harness;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app as a user does: waits for the server's answers, types, opens the screens the app
 * starts; and makes users on the server as the sign-up screens make them.
 */
public final class AppRun {
    private static final OkHttpClient HTTP = new OkHttpClient();

    private AppRun() {
    }

    /** Answers what the step answers, run with the server unreachable (the proxies' ports closed); then points the app at the server again. */
    public static <T> T unreachable(Callable<T> step) throws Exception {
        return unreachable(step, "http.proxyPort", "https.proxyPort");
    }

    /** Answers what the step answers, run with the named proxy port settings on a closed port; then points the app at the server again. */
    public static <T> T unreachable(Callable<T> step, String... proxyPorts) throws Exception {
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            for (String port : proxyPorts) System.setProperty(port, String.valueOf(closed.getLocalPort()));
        }
        OkGo.getInstance().getOkHttpClient().connectionPool().evictAll();
        try {
            return step.call();
        } finally {
            Harness.start();
        }
    }

    /** Whether the loading dialog shown over the screen closes once its captcha image download finds the server unreachable. */
    public static boolean loaderClosesUnreachable(Activity screen, Runnable download) throws Exception {
        LoadManager.showLoad(screen, "正在加载中...");
        Dialog loader = ShadowDialog.getLatestDialog();
        return unreachable(() -> {
            download.run();
            waitFor(() -> !loader.isShowing());
            return !loader.isShowing();
        });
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

    /** The list laid out on a phone-sized screen, and its row at adapter position (in an XRecyclerView 0 is the refresh header). */
    public static View row(RecyclerView list, int position) {
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Clicks the view and answers the toast it leads to, once the server has answered (null if none came). */
    public static String toastAfter(Activity screen, int id) {
        ShadowToast.reset();
        screen.findViewById(id).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** The code the screen's captcha image shows: the captcha of the session (sessionId) it downloaded the image with; null before it has one. */
    public static String captcha(Backend server, Activity screen) {
        try {
            Field session = screen.getClass().getDeclaredField("sessionId");
            session.setAccessible(true);
            String id = (String) session.get(screen);
            return id == null ? null : server.captchaCode(id);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The SMS code the server sends phone for type "1" (sign-up) or "2" (password reset), through a new captcha session. */
    public static String smsCode(Backend server, String phone, String type) throws Exception {
        Response captcha = HTTP.newCall(new Request.Builder().url(HttpUrl.SEND_PHOTO_CODE + "?refresh=1").build()).execute();
        String session = captcha.header("Set-Cookie").split(";")[0];
        captcha.body().close();
        HTTP.newCall(new Request.Builder().header("Cookie", session).url(HttpUrl.SEND_CODE + "?mobile=" + phone
                + "&id=2&type=" + type + "&captcha=" + server.captchaCode(session)).build()).execute().body().close();
        return server.smsCode(phone);
    }

    /** Signs phone up; answers the reply's data ({id, uid, access_token, ...}). */
    public static JSONObject signUp(Backend server, String phone, String password) throws Exception {
        return post(HttpUrl.URL_REGISTER, "mobile", phone, "code", smsCode(server, phone, "1"), "password", password).getJSONObject("data");
    }

    /** Keeps the user's token and uid in the "data" preferences, as the log-in screens do. */
    public static void logIn(JSONObject user) throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE).edit()
                .putString("token", user.getString("access_token")).putString("uid", user.getString("uid")).commit();
    }

    /** Posts the form (key, value pairs) to url; answers the JSON reply. */
    public static JSONObject post(String url, String... kv) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < kv.length; i += 2) form.add(kv[i], kv[i + 1]);
        return new JSONObject(HTTP.newCall(new Request.Builder().url(url).post(form.build()).build()).execute().body().string());
    }

    /** Records the messages of the ResEvents and FindEvents posted while it listens. */
    public static final class Events {
        public final List<String> got = new ArrayList<>();

        public Events() {
            EventBus.getDefault().register(this);
        }

        public void stop() {
            EventBus.getDefault().unregister(this);
        }

        @Subscribe
        public void on(ResEvent e) {
            got.add(e.getMessage());
        }

        @Subscribe
        public void on(FindEvent e) {
            got.add(e.getMessage());
        }
    }
}
