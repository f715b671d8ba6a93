/*
 * Runs the first step of password recovery, where the user enters a phone number, types an image
 * captcha, requests an SMS code and then moves on. getNewPhotoCode fetches captcha data through
 * OkGo, keeps the session cookie and two accepted hash values, and calls download. download
 * fetches the image on a worker thread and passes the Bitmap to MyHandler for display. The
 * send-code button checks the phone and captcha locally before getCodeMsg asks the server for an
 * SMS, and the next button hands off to FindPwdPresenter. EventBus registration in initPresenter
 * pairs with onDestroy, and a FindEvent reloads the captcha.
 */
package com.dorrobex.kahuahua.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.dorrobex.kahuahua.R;
import com.dorrobex.kahuahua.mvp.model.FindEvent;
import com.dorrobex.kahuahua.mvp.model.ModelBody;
import com.dorrobex.kahuahua.mvp.presenter.FindPwdPresenter;
import com.dorrobex.kahuahua.mvp.view.FindPwdView;
import com.dorrobex.kahuahua.ui.base.BaseActivity;
import com.dorrobex.kahuahua.utils.CountTopTimerButton;
import com.dorrobex.kahuahua.utils.GetCharAscii;
import com.dorrobex.kahuahua.utils.HttpUrl;
import com.dorrobex.kahuahua.utils.LoadManager;
import com.dorrobex.kahuahua.utils.RegexUtil;
import com.dorrobex.kahuahua.utils.T;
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
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class FindPwdActivity extends BaseActivity implements FindPwdView {
    //把手机号和验证码传过去
    public static final String EXTRA_PHONE = "phone";
    /**
     * Intent extra keys; success fills only EXTRA_PHONE and EXTRA_CODE.
     */
    public static final String EXTRA_CODE = "code";
    public static final String EXTRA_PHOTO_CODE = "photo_code";

    @BindView(R.id.btn_back)
    FrameLayout btnBack;
    @BindView(R.id.btn_next)
    Button btnNext;  //下一步
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_ma)
    EditText edtMa;
    @BindView(R.id.iv_macode)
    ImageView ivMa;    //图形验证码
    @BindView(R.id.edt_code)
    EditText edtCode;
    @BindView(R.id.btn_sendCode)
    CountTopTimerButton btnSendCode; //获取验证码
    /**
     * Holds the "name=value" cookie pair from the captcha response, which download sends back so
     * the image comes from the same server session.
     */
    private String sessionId;

    /**
     * The two values a typed captcha may match. Both stay null until the first captcha response is
     * parsed, so every entry is rejected before then.
     */
    private String hash1;
    private String hash2;
    private MyHandler mMyHandler;

    @Override
    public void initView() {
        // The handler is created before the first captcha load so the worker thread in download
        // has a handler to post the image to.
        mMyHandler = new MyHandler(this);
        getNewPhotoCode();
    }

    /**
     * Delivers the decoded captcha Bitmap to the thread that created the handler. The weak
     * reference lets a finished activity be collected while a message is still pending. A cleared
     * reference or an unbound ivMa turns the message into a no-op.
     */
    static class MyHandler extends Handler {
        WeakReference<FindPwdActivity> mActivityReference;

        MyHandler(FindPwdActivity activity) {
            mActivityReference = new WeakReference<FindPwdActivity>(activity);
        }

        @Override
        public void handleMessage(android.os.Message msg) {
            final FindPwdActivity activity = mActivityReference.get();
            if (activity != null) {
                switch (msg.what) {
                    // what 0 is the only case handled, and download sends it with the Bitmap in
                    // obj. A null Bitmap from a failed decode leaves the old image in place.
                    case 0:
                        Bitmap bit = (Bitmap) msg.obj;
                        if (bit != null) {
                            if (activity.ivMa != null) {
                                activity.ivMa.setImageBitmap(bit);
                            }
                        }
                        break;
                }
            }
        }
    }

    @Override
    public int getContentView() {
        return R.layout.activity_find_pwd1;
    }

    @Override
    public void initPresenter() {
        // From here until onDestroy, onEvent receives FindEvent posts on the main thread.
        EventBus.getDefault().register(this);
        mFindPwdPresenter = new FindPwdPresenter(this);
    }

    private FindPwdPresenter mFindPwdPresenter;

    @OnClick({R.id.btn_back, R.id.btn_next, R.id.iv_macode, R.id.btn_sendCode})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back://返回
                finish();
                break;
            case R.id.btn_next:
                mFindPwdPresenter.next(this);
                break;
            case R.id.iv_macode: //点击图片
                // Tapping the image loads a new captcha, which replaces hash1, hash2 and
                // sessionId.
                getNewPhotoCode();
                break;
            case R.id.btn_sendCode: //获取验证码
                if (TextUtils.isEmpty(edtPhone.getText().toString().trim())) {
                    T.showShort(this, "手机号不能为空");
                } else if (edtPhone.getText().toString().trim().length() != 11 || !RegexUtil.checkPhone(edtPhone.getText().toString().trim())) {
                    T.showShort(this, "手机号格式不正确");
                } else {
                    if (TextUtils.isEmpty(edtMa.getText().toString().trim())) {
                        T.showShort(this, "图形验证码不能为空");
                    } else {
                        String captcha = edtMa.getText().toString().trim();
                        // Lowercasing first means "AbC" and "abc" reach SumStrAscii as the same
                        // string.
                        captcha = captcha.toLowerCase();
                        int asciiSum = GetCharAscii.SumStrAscii(captcha);
                        // The sum, in decimal, must equal hash1 or hash2, and only then is an SMS
                        // requested.
                        if (!String.valueOf(asciiSum).equals(hash1) && !String.valueOf(asciiSum).equals(hash2)) {
                            T.showShort(this, "图形验证码输入不正确！");
                        } else {
                            getCodeMsg();
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    public void getNewPhotoCode() {
        LoadManager.showLoad(FindPwdActivity.this, "正在加载中...");
        //刷新数据
        Map<String, String> params = new HashMap<>();
        // The timestamp makes each captcha request's query differ from the one before.
        params.put("refresh", System.currentTimeMillis() + "");

        OkGo.<String>get(HttpUrl.SEND_PHOTO_CODE).tag(this).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                //刷新cookie
                try {
                    //拿sessionId
                    String cookieStr = OkGo.getInstance().getCookieJar().getCookieStore().loadCookie(call.request().url()).get(0).toString();
                    sessionId = cookieStr.substring(0, cookieStr.indexOf(";"));
                    JSONObject job = new JSONObject(s);
                    String url = job.getString("url");
                    hash1 = job.getString("hash1");
                    hash2 = job.getString("hash2");
                    //请求网络拿图片
                    download(HttpUrl.SEND_PHONE_CADES + url);
                } catch (JSONException | IndexOutOfBoundsException e) {
                    e.printStackTrace();
                    LoadManager.dismissLoad();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // On a network error only the loader is closed, and the previous captcha and
                // hashes stay in force.
                LoadManager.dismissLoad();
            }
        });
    }

    @Override
    public String getPhone() {
        return edtPhone.getText().toString().trim();
    }


    @Override
    public String getPhotoCode() {
        return edtMa.getText().toString().trim();
    }

    @Override
    public String getCode() {
        return edtCode.getText().toString().trim();
    }

    @Override
    public void success(String msg) {
        // The phone and SMS code are passed on, but the photo captcha is not.
        Intent intent = new Intent(getApplication(), FindPwdxxActivity.class);
        intent.putExtra(EXTRA_PHONE, edtPhone.getText().toString().trim());
        intent.putExtra(EXTRA_CODE, edtCode.getText().toString().trim());
        startActivity(intent);
    }

    @Override
    public void fail(String msg) {
        T.showShort(this, msg);
    }

    public void download(final String urlpath) {
        // The connection blocks, so it runs on its own thread, and the result returns through
        // mMyHandler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    URL url = new URL(urlpath);
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    conn.setRequestMethod("GET");
                    // Only connecting is limited to 5 seconds, and no read timeout is set here.
                    conn.setConnectTimeout(5000);
                    conn.setRequestProperty("Cookie", sessionId);
                    //用旧的session访问后台拿图片
                    int code = conn.getResponseCode();
                    // Any status other than 200 only closes the loader and keeps the old image.
                    if (code == 200) {
                        LoadManager.dismissLoad();
                        //请求成功
                        InputStream is = conn.getInputStream();
                        Bitmap bitmap = BitmapFactory.decodeStream(is);
                        is.close();
                        Message msg = Message.obtain();
                        msg.obj = bitmap;
                        msg.what = 0;
                        if (mMyHandler != null) {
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
        }).start();
    }

    /**
     * Holds the latest message text from the SMS endpoint.
     */
    private String message;

    public void getCodeMsg() {
        // The countdown starts before the request is sent, whatever the result turns out to be.
        btnSendCode.startCountDown();
        Map<String, String> map = new HashMap<>();
        map.put("mobile", edtPhone.getText().toString().trim());
        map.put("id", "2");
        map.put("type", "2");
        // The captcha is sent as typed, not lowercased as in the local check.
        map.put("captcha", edtMa.getText().toString().trim());
        OkGo.<String>get(HttpUrl.SEND_CODE).tag(this).params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    //验证码接口返回参
                    ModelBody modelBody = JSON.parseObject(s, ModelBody.class);
                    modelBody.getStatus();
                    // Both branches show the server's data message. A missing status or data
                    // throws, and the catch then shows nothing.
                    if (modelBody.getStatus().equals("true")) {
                        message = modelBody.getData().getMsg();
                        T.showShort(FindPwdActivity.this, message);
                    } else {
                        message = modelBody.getData().getMsg();
                        T.showShort(FindPwdActivity.this, message);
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending image messages so none is handled after destruction.
        mMyHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Closes the loading indicator when the screen stops so it does not stay up afterwards.
        LoadManager.dismissLoad();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FindEvent messageEvent) {
        // Only the message "Find" loads a new captcha, and a null message throws here.
        if (messageEvent.getMessage().equals("Find")) {
            getNewPhotoCode();
        }
    }
}
