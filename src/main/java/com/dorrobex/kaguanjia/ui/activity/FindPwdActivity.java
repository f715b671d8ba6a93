/*
 * Drives the first step of password recovery: it fetches an image captcha, checks the phone number
 * and captcha entry, requests an SMS code, and opens FindPwdxxActivity when the presenter reports
 * success. getNewPhotoCode obtains a session cookie, two hash strings and an image path, and
 * download then fetches the image on a worker thread and posts the Bitmap through MyHandler to
 * ivMa. The send-code button compares a sum over the typed captcha with the stored hashes before
 * calling getCodeMsg. initView must run before onDestroy, which uses mMyHandler without a null
 * check.
 */
package com.dorrobex.kaguanjia.ui.activity;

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
import com.dorrobex.kaguanjia.R;
import com.dorrobex.kaguanjia.mvp.model.FindEvent;
import com.dorrobex.kaguanjia.mvp.model.ModelBody;
import com.dorrobex.kaguanjia.mvp.presenter.FindPwdPresenter;
import com.dorrobex.kaguanjia.mvp.view.FindPwdView;
import com.dorrobex.kaguanjia.ui.base.BaseActivity;
import com.dorrobex.kaguanjia.utils.CountTopTimerButton;
import com.dorrobex.kaguanjia.utils.GetCharAscii;
import com.dorrobex.kaguanjia.utils.HttpUrl;
import com.dorrobex.kaguanjia.utils.LoadManager;
import com.dorrobex.kaguanjia.utils.RegexUtil;
import com.dorrobex.kaguanjia.utils.T;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Cookie;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 找回密码页面
 */

public class FindPwdActivity extends BaseActivity implements FindPwdView {

    @BindView(R.id.btn_back)
    FrameLayout btnBack;
    @BindView(R.id.btn_next)
    Button btnNext;//下一步
    @BindView(R.id.edt_phone)
    EditText edtPhone;//电话
    @BindView(R.id.edt_ma)
    EditText edtMa;//验证码
    @BindView(R.id.iv_macode)
    ImageView ivMa;//图形验证码
    @BindView(R.id.edt_code)
    EditText edtCode;//短信验证码
    @BindView(R.id.btn_sendCode)
    CountTopTimerButton btnSendCode;//发送验证码
    public static final String EXTRA_CODE = "code";
    public static final String EXTRA_PHONE = "phone";
    public static final String EXTRA_PHOTO_CODE = "photo_code";
    private FindPwdPresenter mFindPwdPresenter;
    // 图形验证码请求返回的Cookie中的Session ID
    private String sessionId;
    private String message;
    private String phoneCode;
    /**
     * Set from each captcha response; until the first one arrives both are null, so the send-code
     * check cannot match and reports an incorrect captcha.
     */
    private String hash1;
    private String hash2;
    private MyHandler mMyHandler;

    @Override
    public void initView() {
        mMyHandler = new MyHandler(this);
        getNewPhotoCode();
    }

    @Override
    public int getContentView() {
        return R.layout.activity_find_pwd1;
    }

    @Override
    public void initPresenter() {
        // Paired with the unregister in onDestroy; onEvent receives FindEvent posts only while
        // registered.
        EventBus.getDefault().register(this);
        mFindPwdPresenter = new FindPwdPresenter(this);
    }


    @OnClick({R.id.btn_back, R.id.btn_next, R.id.iv_macode, R.id.btn_sendCode})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_next:
                // The presenter holds this activity as its view, whose getPhone, getPhotoCode and
                // getCode return the trimmed field text, and it answers through success or fail.
                mFindPwdPresenter.next(this);
                break;
            case R.id.iv_macode:

                getNewPhotoCode();
                break;
            case R.id.btn_sendCode:
                //校验手机号和图形验证码
                if (TextUtils.isEmpty(edtPhone.getText().toString().trim())) {
                    T.showShort(this, "手机号不能为空");
                    return;
                }
                if (edtPhone.getText().toString().trim().length() == 11) {

                    if (RegexUtil.checkPhone(edtPhone.getText().toString().trim())) {
                        if (TextUtils.isEmpty(edtMa.getText().toString().trim())) {
                            T.showShort(this, "图形验证码不能为空");
                            return;
                        }
                        // Lowercasing first makes the check case-insensitive, so "AbCd" and "abcd"
                        // give the same sum; the decimal string of that sum must equal hash1 or
                        // hash2 from the latest image request.
                        String captcha = edtMa.getText().toString().trim().toLowerCase();
                        int asciiSum = GetCharAscii.SumStrAscii(captcha);
                        if (String.valueOf(asciiSum).equals(hash1) || String.valueOf(asciiSum).equals(hash2)) {

                            getCodeMsg();
                        } else {

                            T.showShort(this, "图形验证码输入不正确！");
                        }

                    } else {
                        T.showShort(this, "手机号格式不正确");
                    }

                } else {
                    T.showShort(this, "手机号格式不正确");
                }

                break;
        }
    }

    /**
     * 获取图形验证码信息
     */
    public void getNewPhotoCode() {
        // The loading indicator opened here is closed on a parse failure, on a request error, or
        // later inside download.
        LoadManager.showLoad(this, "正在加载中...");
        Map<String, String> param = new HashMap<>();
        // The current time in milliseconds makes each request's query differ, so every refresh
        // asks the server anew.
        param.put("refresh", "" + System.currentTimeMillis());

        OkGo.<String>get(HttpUrl.SEND_PHOTO_CODE).tag(this).params(param).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {

                try {
                    // Reads back the cookie stored for this request's URL; the text before the
                    // first ';' is its name=value pair, later sent as the image request's Cookie
                    // header. An empty list or a cookie text without ';' raises an
                    // IndexOutOfBoundsException subtype, handled by the catch.
                    List<Cookie> cookieList = OkGo.getInstance().getCookieJar().getCookieStore().loadCookie(call.request().url());
                    String cookiestring = cookieList.get(0).toString();
                    sessionId = cookiestring.substring(0, cookiestring.indexOf(";"));
                    JSONObject job = new JSONObject(s);
                    String url = job.getString("url");
                    hash1 = job.getString("hash1");
                    hash2 = job.getString("hash2");
                    // The JSON url is relative, so it is appended to HttpUrl.SEND_PHONE_CADES
                    // before downloading.
                    download(HttpUrl.SEND_PHONE_CADES + url);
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
        // Only the phone and SMS code are passed on, reread from the fields at this moment.
        Intent intent = new Intent(getApplication(), FindPwdxxActivity.class);
        intent.putExtra(EXTRA_PHONE, edtPhone.getText().toString().trim());
        intent.putExtra(EXTRA_CODE, edtCode.getText().toString().trim());

        startActivity(intent);
    }

    @Override
    public void fail(String reason) {
        T.showShort(this, reason);

    }

    /**
     * 下载图形验证码
     */
    public void download(final String urlpath) {

        // Runs on its own thread because HttpURLConnection blocks; the decoded image goes back
        // through mMyHandler instead of being set on ivMa here.
        new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    // 把路径封装为URL地址
                    URL url = new URL(urlpath);
                    // 使用URL打开一个HttpURLConnection
                    HttpURLConnection conn = (HttpURLConnection) url
                            .openConnection();
                    // 设置请求方式和请求超时时间
                    conn.setRequestMethod("GET");
                    conn.setConnectTimeout(5000);
                    // Sending the session cookie ties the image to the same session that produced
                    // hash1 and hash2.
                    conn.setRequestProperty("Cookie", sessionId);
                    // 判断服务器返回的状态码,200 表示请求成功
                    if (conn.getResponseCode() == 200) {
                        LoadManager.dismissLoad();
                        // 获取服务器端返回到客户端上的输入流
                        InputStream inputStream = conn.getInputStream();
                        // 把流转换成Bitmap对象
                        Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                        inputStream.close();
                        // Message 每一个handler都会管理它传递的那些消息,
                        // 这些消息可以放在一个队列中去执行,
                        // 比如主线程中有一个"消息队列",把下载好图片, 转成统一的Message 添加到"消息队列"中,
                        // 每一个"消息"有它的处理顺序,
                        // 一旦到了某一个"消息"所在的顺序,那么Handler就会执行这条消息携带了下载好的图片
                        // 组织这个 Message用的类. 则是 Message.obtain()
                        Message message = Message.obtain();
                        // 把下载好得 Bitmap对象 存进了一个 Message ;
                        message.obj = bitmap;
                        // what 0 is the only code MyHandler acts on; a null bitmap, as
                        // decodeStream returns for undecodable data, is ignored there.
                        message.what = 0;
                        // 把这个message 放入了"消息队列"中
                        if (mMyHandler != null) {
                            mMyHandler.sendMessage(message);
                        }
                        LoadManager.dismissLoad();
                    } else {
                        // Any non-200 status only closes the loading indicator and leaves the
                        // previous image in place.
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
     * 接收消息的Handler
     */
    static class MyHandler extends Handler {
        /**
         * A weak reference lets the activity be collected while an image message is still queued;
         * handleMessage then does nothing.
         */
        WeakReference<FindPwdActivity> mActivityReference;

        MyHandler(FindPwdActivity activity) {
            mActivityReference = new WeakReference<FindPwdActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            final FindPwdActivity activity = mActivityReference.get();
            if (activity != null) {
                switch (msg.what) {
                    case 0:
                        Bitmap bitmap = (Bitmap) msg.obj;
                        if (null != bitmap && null != activity.ivMa) {
                            activity.ivMa.setImageBitmap(bitmap);
                        }
                        break;
                }
            }
        }
    }

    //发送短信验证码
    public void getCodeMsg() {
        // The countdown starts before the request, so it runs whether or not the server accepts
        // the number.
        btnSendCode.startCountDown();

        Map<String, String> map = new HashMap<>();
        map.put("mobile", edtPhone.getText().toString().trim());
        map.put("id", "2");
        map.put("type", "2");
        // The captcha is sent as typed, without the lowercasing used in the local check.
        map.put("captcha", edtMa.getText().toString().trim());
        OkGo.<String>get(HttpUrl.SEND_CODE)
                .tag(this)
                .params(map)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                        try {
                            ModelBody modelBody = JSON.parseObject(s, ModelBody.class);
                            modelBody.getStatus();
                            // status is compared as the text "true"; either way the server's data
                            // message is stored in message and shown, so success and refusal look
                            // alike to the user. A body that fails to parse or has no data ends in
                            // the catch, which shows nothing.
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
        // Drops queued image messages so none is delivered to a destroyed activity.
        mMyHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Closing the loading indicator when the page leaves the screen keeps it from lingering
        // while a request is still out.
        LoadManager.dismissLoad();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FindEvent messageEvent) {
        // Only a FindEvent whose message is "Find" reloads the captcha; any other message is
        // ignored.
        if (messageEvent.getMessage().equals("Find")) {
            getNewPhotoCode();
        }
    }
}
