/*
 * Runs the registration screen. On start it requests a captcha description (hash1, hash2, image
 * url) with OkGo and keeps the session cookie. It then downloads the image on a background thread,
 * which hands the Bitmap to MyHandler for display on the main thread. The send-code button checks
 * the phone number and the typed captcha against hash1 and hash2 before getCodeMsg runs. The next
 * button delegates registration to KRegisterPresenter. sessionId, hash1 and hash2 are shared
 * between the captcha request, the download and the click checks, and the EventBus registration in
 * initPresenter is undone in onDestroy.
 */
package com.dorrobex.kaguanjia.ui.kactivity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.dorrobex.kaguanjia.R;
import com.dorrobex.kaguanjia.mvp.model.ModelBody;
import com.dorrobex.kaguanjia.mvp.model.ResEvent;
import com.dorrobex.kaguanjia.mvp.presenter.KRegisterPresenter;
import com.dorrobex.kaguanjia.mvp.view.RegisterView;
import com.dorrobex.kaguanjia.ui.activity.IContractActivity;
import com.dorrobex.kaguanjia.ui.base.BaseActivity;
import com.dorrobex.kaguanjia.utils.CountDownTimerButton;
import com.dorrobex.kaguanjia.utils.GetCharAscii;
import com.dorrobex.kaguanjia.utils.HttpUrl;
import com.dorrobex.kaguanjia.utils.LoadManager;
import com.dorrobex.kaguanjia.utils.RegexUtil;
import com.dorrobex.kaguanjia.utils.T;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Cookie;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class KRegisterActivity extends BaseActivity implements RegisterView {


    @BindView(R.id.fl_back)
    FrameLayout flBack;
    @BindView(R.id.btn_sendCode)
    CountDownTimerButton btnSendCode;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.iv_tu_code)
    ImageView ivTuCode;
    @BindView(R.id.edt_tu_code)
    EditText edtTuCode;
    @BindView(R.id.edt_duan_code)
    EditText edtDuanCode;
    @BindView(R.id.edt_password)
    EditText edtPassword;
    @BindView(R.id.ll_xieyi)
    LinearLayout llXieYi;
    private KRegisterPresenter mRegisterPresenter;
    /**
     * Holds the msg text from the most recent SMS code response, whether that request succeeded or
     * not.
     */
    private String message;
    private String phoneCode;
    private MyHandler mMyHandler;
    /**
     * Holds the "name=value" part of the cookie from the captcha request, which is sent back when
     * the captcha image is downloaded.
     */
    private String sessionId;
    /**
     * hash1 and hash2 stay null until the first captcha response arrives, and every send attempt
     * is rejected until then.
     */
    private String hash1;
    private String hash2;
    /**
     * Opened on the "data" preferences file; ok writes uid and token into it.
     */
    private SharedPreferences mSharedPreferences;
    @BindView(R.id.cb_box)
    CheckBox mCheckBox;

    /**
     * The handler is created before getNewPhotoCode because download drops the decoded image when
     * mMyHandler is still null.
     */
    @Override
    public void initView() {
        mSharedPreferences = getSharedPreferences("data",MODE_PRIVATE);
        mMyHandler = new MyHandler(this);
        getNewPhotoCode();
    }

    @Override
    public int getContentView() {
        return R.layout.activity_kregister;
    }

    /**
     * Registering with EventBus here is balanced by the unregister call in onDestroy; a second
     * registration without that pairing would throw.
     */
    @Override
    public void initPresenter() {
        EventBus.getDefault().register(this);
        mRegisterPresenter = new KRegisterPresenter(this);
    }

    @OnClick({R.id.fl_back, R.id.btn_sendCode, R.id.iv_tu_code, R.id.ll_xieyi,R.id.btn_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_back:
                finish();
                break;
            case R.id.btn_sendCode:
                if (TextUtils.isEmpty(edtPhone.getText().toString().trim())) {
                    T.showShort(this, "手机号不能为空");
                    return;
                }
                // The input needs exactly 11 characters and must also pass RegexUtil.checkPhone;
                // failing either one stops the send.
                if (edtPhone.getText().toString().trim().length() != 11 || !RegexUtil.checkPhone(edtPhone.getText().toString().trim())) {
                    T.showShort(this, "手机号格式不正确");
                    return;
                }

                if (TextUtils.isEmpty(edtTuCode.getText().toString().trim())) {
                    T.showShort(this, "图形验证码不能为空");
                    return;
                }
                // The input is trimmed and lowercased before summing, so "AB" and "ab" give the
                // same sum; if that sum is 195, the input passes when hash1 or hash2 is the string
                // "195".
                String uCode = edtTuCode.getText().toString().trim().toLowerCase();

                // The captcha is checked locally against the ASCII sums sent by the server
                int asciiSum = GetCharAscii.SumStrAscii(uCode);
                // If no captcha response has arrived yet, both hashes are null, equals returns
                // false, and the input is rejected.
                if (!String.valueOf(asciiSum).equals(hash1) && !String.valueOf(asciiSum).equals(hash2)) {
                    T.showShort(this, "图形验证码输入不正确！");
                    return;
                }

                getCodeMsg();
                break;

            case R.id.iv_tu_code:
                getNewPhotoCode();
                break;

            case R.id.ll_xieyi:
                // IContractActivity receives a single extra, "bundle", which carries url, title
                // and an empty btntext.
                Intent intent = new Intent(this, IContractActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("url", HttpUrl.URL_KUSERREGISTPROTOCOL);
                bundle.putString("title", "注册协议");
                bundle.putString("btntext", "");
                intent.putExtra("bundle", bundle);
                startActivity(intent);
                break;
            case R.id.btn_next:

                // Registration is only started after the agreement checkbox is ticked; otherwise
                // the presenter is not called.
                if (mCheckBox.isChecked()){
                    mRegisterPresenter.ok(this);
                }else {
                    T.showShort(this,"注册协议请选中后,再试！");
                }
                break;
        }
    }


    /**
     * Starts the button countdown before the request is sent, so the button stays counting down
     * even when the request later fails. The captcha is sent trimmed but in its original case,
     * unlike the lowercased local check.
     */
    public void getCodeMsg() {
        btnSendCode.startCountDown();
        Map<String, String> map = new HashMap<>();
        map.put("mobile", edtPhone.getText().toString().trim());
        map.put("id", "2");
        map.put("type", "1");
        map.put("captcha", edtTuCode.getText().toString().trim());

        // Tagging the request with the activity groups it with the other requests made from this
        // screen.
        OkGo.<String>get(HttpUrl.KSEND_CODE)
                .tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            // Both branches store and show the server's msg. A body that fails to
                            // parse, or has no data, lands in the catch block and only prints a
                            // stack trace.
                            ModelBody modelBody = JSON.parseObject(s, ModelBody.class);
                            String status = modelBody.getStatus();
                            if (modelBody.getStatus().equals("true")) {
                                message = modelBody.getData().getMsg();
                                T.showShort(KRegisterActivity.this, message);
                            } else {
                                message = modelBody.getData().getMsg();
                                T.showShort(KRegisterActivity.this, message);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
    }

    /**
     * The refresh parameter is the current time in milliseconds, so each request URL differs and a
     * new captcha is fetched every time.
     */
    public void getNewPhotoCode() {
        LoadManager.showLoad(this, "正在加载中...");
        Map<String, String> map = new HashMap<>();
        map.put("refresh", System.currentTimeMillis() + "");

        OkGo.<String>get(HttpUrl.KSEND_PHOTO_CODE)
                .tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            // Takes the first stored cookie for the request URL; if the store
                            // holds none, get(0) throws IndexOutOfBoundsException and the catch
                            // below hides the loading indicator.
                            Cookie cookie = OkGo.getInstance().getCookieJar().getCookieStore().loadCookie(call.request().url()).get(0);
                            String sid = cookie.toString();
                            // Keeps the text up to the first ';', for example "SID=abc; path=/"
                            // becomes "SID=abc". Without a ';', indexOf returns -1 and substring
                            // throws an IndexOutOfBoundsException subtype that the same catch
                            // handles.
                            sessionId = sid.substring(0,sid.indexOf(";"));
                            JSONObject jsonObject = new JSONObject(s);
                            String url = jsonObject.getString("url");
                            hash1 = jsonObject.getString("hash1");
                            hash2 = jsonObject.getString("hash2");

                            // The image URL is the relative url from the response appended to
                            // KSEND_PHONE_CADES.
                            download(HttpUrl.KSEND_PHONE_CADES+url);

                        } catch (JSONException | IndexOutOfBoundsException e) {
                            e.printStackTrace();
                            LoadManager.dismissLoad();
                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        LoadManager.dismissLoad();
                    }
                });
    }

    /**
     * Runs the download on a new thread for each call, because HttpURLConnection blocks;
     * connecting gives up after 5 seconds.
     */
    public void download(final String urlpath) {
        new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    URL url = new URL(urlpath);
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    conn.setRequestMethod("GET");
                    conn.setConnectTimeout(5000);

                    // The captcha image must be fetched within the same session as the hashes
                    conn.setRequestProperty("Cookie", sessionId);
                    // Any status other than 200 hides the loading indicator without producing an
                    // image, so the old captcha stays on screen.
                    int responseCode = conn.getResponseCode();
                    if (responseCode == 200) {
                        InputStream inputStream = conn.getInputStream();
                        // decodeStream yields null for data it cannot decode, and the handler
                        // skips a null bitmap.
                        Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                        inputStream.close();
                        Message msg = Message.obtain();
                        msg.obj = bitmap;
                        // what 0 is the only case MyHandler acts on.
                        msg.what = 0;
                        if (mMyHandler!=null){
                            mMyHandler.sendMessage(msg);
                        }
                        LoadManager.dismissLoad();
                    } else {
                        LoadManager.dismissLoad();
                    }
                    conn.disconnect();
                } catch (Exception e) {
                    e.printStackTrace();
                    LoadManager.dismissLoad();
                }

            }
        }
        ).start();
    }

    /**
     * The handler is static and holds the activity weakly, so queued messages do not keep a
     * destroyed activity alive. It is built in initView and runs on that thread's Looper.
     */
    static class MyHandler extends Handler {

        WeakReference<KRegisterActivity> mActivityReference;

        MyHandler(KRegisterActivity activity) {
            mActivityReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // If the activity has already been collected, the message is dropped.
            final KRegisterActivity activity = mActivityReference.get();
            if (activity != null) {
                switch (msg.what) {
                    case 0:
                        Bitmap bitmap = (Bitmap) msg.obj;
                        // ivTuCode is null once the bindings are cleared, so a late image is
                        // ignored rather than applied to a released view.
                        if (bitmap != null && activity.ivTuCode != null) {
                            activity.ivTuCode.setImageBitmap(bitmap);
                        }
                        break;
                    default:
                        break;
                }
            }
        }

    }

    /**
     * Left empty, so any progress request from the presenter has no visible effect on this screen.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void dismissProgress() {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending message, so an image that finishes downloading after
        // destruction is never delivered.
        mMyHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Hides the loading indicator when the screen stops being visible, since the captcha
        // request or download may still be running.
        LoadManager.dismissLoad();
    }

    /**
     * Delivered on the main thread; a ResEvent whose message is "Res" reloads the captcha along
     * with new hashes and a new session cookie.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ResEvent messageEvent) {
        if (messageEvent.getMessage().equals("Res")) {
            getNewPhotoCode();
        }
    }

    /**
     * The RegisterView getters return trimmed field text, so surrounding spaces never reach
     * registration.
     */
    @Override
    public String getPhone() {
        return edtPhone.getText().toString().trim();
    }

    @Override
    public String getCode() {
        return edtDuanCode.getText().toString().trim();
    }

    @Override
    public String getPassword() {
        return edtPassword.getText().toString().trim();
    }

    @Override
    public void ok(String userid, String token, String message) {
        // commit writes synchronously, so uid and token are stored before KLoginActivity starts,
        // and finish removes this screen from the back stack.
        SharedPreferences.Editor edit = mSharedPreferences.edit();
        edit.putString("uid", userid);
        edit.putString("token", token);
        edit.commit();
        T.showShort(this, message);
        startActivity(new Intent(this, KLoginActivity.class));
        finish();
    }

    /**
     * A failure leaves the screen and every input as they are, so the user can correct the fields
     * and retry.
     */
    @Override
    public void fail(String message) {
             T.showShort(this, message);
    }
}
