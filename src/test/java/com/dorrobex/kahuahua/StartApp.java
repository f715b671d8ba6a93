package com.dorrobex.kahuahua;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrobex.kahuahua.ui.kactivity.SplashActivity;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import backend.Backend;
import backend.Harness;

/**
 * The start (README): the backend replacement and the app under Robolectric, its host here. From the
 * splash it follows the screens the app opens as a user goes: log-in, sign-up with the captcha and SMS
 * code the server issued, log-in again, then each tab of the main screen. Each screen's visible texts
 * are printed and a screenshot saved under target/start/. Run: mvn -q test -Dtest=StartApp
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp extends AppTestCase {
    private final Backend server = Harness.fresh();
    private final String phone = System.getProperty("start.phone", "13800138000");
    private final String password = System.getProperty("start.password", "start123");
    private int shown;

    @Test
    public void run() throws Exception {
        Activity login = show(AppRun.follow(show(Robolectric.setupActivity(SplashActivity.class))));

        tap(login, R.id.tv_register);
        Activity register = show(AppRun.follow(login));
        AppRun.type(register, R.id.edt_phone, phone);
        AppRun.type(register, R.id.edt_tu_code, captchaOf(register));
        tap(register, R.id.btn_sendCode);
        AppRun.waitFor(() -> server.smsCode(phone) != null);
        AppRun.type(register, R.id.edt_duan_code, server.smsCode(phone));
        AppRun.type(register, R.id.edt_password, password);
        tap(register, R.id.btn_next);

        Activity again = show(AppRun.follow(register));
        AppRun.type(again, R.id.edt_phone, phone);
        AppRun.type(again, R.id.edt_password, password);
        tap(again, R.id.btn_login);
        Activity main = show(AppRun.follow(again));
        for (int tab : new int[]{R.id.ll_k_apply, R.id.ll_k_zhangdan, R.id.ll_k_Card, R.id.ll_k_Me}) {
            tap(main, tab);
            show(main);
        }
    }

    /** The code the server drew into the captcha that the sign-up screen downloaded. */
    private String captchaOf(Activity register) {
        AppRun.waitFor(() -> AppRun.captcha(server, register) != null);
        return AppRun.captcha(server, register);
    }

    private static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        AppRun.waitFor(() -> true);
    }

    private Activity show(Activity screen) throws Exception {
        long drawn = System.currentTimeMillis() + 1500; // images come on Glide's and Fresco's own threads
        AppRun.waitFor(() -> System.currentTimeMillis() > drawn);
        View root = screen.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        String name = String.format("%02d-%s", ++shown, screen.getClass().getSimpleName());
        System.out.println("== " + name + " (" + screen.getTitle() + ")" + texts);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/start/" + name + ".png");
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return screen;
    }

    private static void collect(View view, StringBuilder texts) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() == 0) text = ((TextView) view).getHint();
            if (text != null && text.length() > 0) texts.append("\n  ").append(text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
