/*
 * Drives the sign-up screen: fetches an image captcha, checks the phone number and typed captcha
 * before requesting an SMS code, and hands registration to RegisterPresenter. initView loads the
 * captcha, whose JSON reply sets sessionId, hash1 and hash2 and starts a background image
 * download; the decoded bitmap reaches IvMa through MyHandler on the main thread. Requesting the
 * SMS code depends on hash1 and hash2 from that fetch. On successful registration the user ids and
 * token are saved to the "data" preferences and RegisterSuccessActivity opens.
 */
package com.dorrobex.kaguanjia.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.dorrobex.kaguanjia.R;
import com.dorrobex.kaguanjia.mvp.model.ModelBody;
import com.dorrobex.kaguanjia.mvp.model.ResEvent;
import com.dorrobex.kaguanjia.mvp.presenter.RegisterPresenter;
import com.dorrobex.kaguanjia.mvp.view.RegisterView;
import com.dorrobex.kaguanjia.ui.base.BaseActivity;
import com.dorrobex.kaguanjia.utils.CountDownTimerButton;
import com.dorrobex.kaguanjia.utils.GetCharAscii;
import com.dorrobex.kaguanjia.utils.HttpUrl;
import com.dorrobex.kaguanjia.utils.LoadManager;
import com.dorrobex.kaguanjia.utils.RegexUtil;
import com.dorrobex.kaguanjia.utils.T;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Cookie;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class RegisterActivity extends BaseActivity implements RegisterView{
	@BindView(R.id.btn_back)
	RelativeLayout btnBack;
	@BindView(R.id.btn_backs)
	Button btnBacks;
	@BindView(R.id.btn_register)
	Button btnRegister;
	@BindView(R.id.edt_phone)
	EditText edtPhone;
	@BindView(R.id.edt_code)
	EditText edtCode;
	@BindView(R.id.edt_ma)
	EditText edtMa;
	@BindView(R.id.iv_ma)
	ImageView IvMa;
	@BindView(R.id.edt_password)
	EditText edtPassword;
	@BindView(R.id.btn_sendCode)
	CountDownTimerButton btnSendCode;
	private String phoneCode;
	@Override
	public void initView() {
		mSharedPreferences = this.getSharedPreferences("data",Context.MODE_PRIVATE);
		// The handler is created before the first captcha request so the downloaded bitmap has
		// somewhere to be posted.
		mMyHandler = new MyHandler(this);
		getNewPhotoCode();
	}

	@Override
	public int getContentView() {
		return R.layout.activity_register;
	}

	@Override
	public void initPresenter() {
		// Registered here and unregistered in onDestroy, so onEvent receives ResEvent only during
		// that span.
		EventBus.getDefault().register(this);
		mRegisterPresenter = new RegisterPresenter(this);
	}

	@OnClick({R.id.btn_back, R.id.btn_backs, R.id.btn_register,R.id.btn_sendCode,R.id.iv_ma,R.id.checkbox_bandding})
	public void OnClick(View view) {
		switch (view.getId()) {
			case R.id.btn_back:
			case R.id.btn_backs:
				finish();
				break;
			case R.id.btn_sendCode:
				// Checks run in order: empty phone, then 11 characters plus RegexUtil.checkPhone,
				// then empty captcha, then captcha match; getCodeMsg runs only when all pass.
				if(TextUtils.isEmpty(edtPhone.getText().toString().trim())){
					T.showShort(this,"手机号不能为空");
				}else if(edtPhone.getText().toString().trim().length()==11&& RegexUtil.checkPhone(edtPhone.getText().toString().trim())){
					if(TextUtils.isEmpty(edtMa.getText().toString().trim())){
						T.showShort(this,"图形验证码不能为空");
					}else {
						String captcha = edtMa.getText().toString().trim().toLowerCase();
					int asciiSum =	GetCharAscii.SumStrAscii(captcha);
						// The sum is compared as decimal text, so a sum of 195 passes only if
						// hash1 or hash2 is "195"; before any captcha reply both are null, equals
						// returns false and the error toast shows.
						if(String.valueOf(asciiSum).equals(hash1)||String.valueOf(asciiSum).equals(hash2)){
							getCodeMsg();
						}else{
							T.showShort(this,"图形验证码输入不正确！");
						}
					}
				}else {
					T.showShort(this,"手机号格式不正确");
				}
				break;
			case R.id.btn_register:
				// Registration reaches the presenter only while the agreement box is checked.
				if(mCheckBox.isChecked()){
					mRegisterPresenter.ok(this);
				}else{
					T.showShort(this,"注册协议请选中后,再试！");
				}

				break;
			case R.id.iv_ma:
				getNewPhotoCode();
				break;
			case R.id.checkbox_bandding:
//				IContractActivity 协议
				Intent intent = new Intent(RegisterActivity.this,IContractActivity.class);
				Bundle bundle = new Bundle();
				bundle.putString("url", HttpUrl.URL_USERREGISTPROTOCOL);
				bundle.putString("title", "注册协议");
				bundle.putString("btntext", "");
				intent.putExtra("bundle", bundle);
				startActivity(intent);
				break;
		}
	}
	@BindView(R.id.rl_ding)
	RelativeLayout rlDing;
	private MyHandler mMyHandler;
	private String sessionId;
	private String hash1;
	private String hash2;
	@Override
	public String getPhone() {
		return edtPhone.getText().toString().trim();
	}

	@Override
	public String getCode() {
		return edtCode.getText().toString().trim();
	}

	@Override
	public String getPassword() {
		return edtPassword.getText().toString().trim();
	}
	private	SharedPreferences mSharedPreferences;
	@BindView(R.id.checkbox_bandding)
	CheckBox mCheckBox;
	private RegisterPresenter mRegisterPresenter;
	@Override
	public void ok(String userid, String token,String uid) {
		// commit writes synchronously before leaving, and finish removes this screen so Back does
		// not return to the form.
		SharedPreferences.Editor editor = mSharedPreferences.edit();
		editor.putString("userid", userid);
		editor.putString("token", token);
		editor.putString("uid", uid);
		editor.commit();
		startActivity(new Intent(RegisterActivity.this,RegisterSuccessActivity.class));
		finish();
	}

	@Override
	public void fail(String fail) {
		Toast.makeText(this, fail, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void showProgress() {

	}

	@Override
	public void dismissProgress() {

	}
	private String message;
	public void getCodeMsg() {
//		点击发送验证码时，按钮开始倒计时
		btnSendCode.startCountDown ();

		Map<String,String> map = new HashMap<>();
		map.put("mobile",edtPhone.getText().toString().trim());
		// Fixed id and type travel with the mobile number and the captcha as typed, not
		// lowercased.
		map.put("id","2");
		map.put("type","1");
		map.put("captcha",edtMa.getText().toString().trim());
		OkGo.<String>get(HttpUrl.SEND_CODE)
				.tag(this)
				.params(map)
				.execute(new StringCallback() {
					@Override
					public void onSuccess(String result, Call call, Response response) {
						try {
							ModelBody modelBody = JSON.parseObject(result, ModelBody.class);
							String flag = modelBody.getStatus();
							// Both branches show the server's message; a missing status or data
							// throws inside the try, so nothing is shown.
							if(flag.equals("true")){
								RegisterActivity.this.message = modelBody.getData().getMsg();
								T.showShort(RegisterActivity.this,RegisterActivity.this.message);
							}else{
								RegisterActivity.this.message = modelBody.getData().getMsg();
								T.showShort(RegisterActivity.this,RegisterActivity.this.message);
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
	public void getNewPhotoCode(){
		LoadManager.showLoad(this,"正在加载中...");
		Map<String,String> map = new HashMap<>();
		// refresh 参数带上当前时间戳
		map.put("refresh", System.currentTimeMillis()+"");
		OkGo.<String>get(HttpUrl.SEND_PHOTO_CODE)
				.tag(this)
				.params(map)
				.execute(new StringCallback() {
					@Override
					public void onSuccess(String result, Call call, Response response) {
						try {
							// The session id is the first stored cookie for this URL cut at the
							// first ";", leaving name=value; no cookie or no ";" throws an
							// IndexOutOfBoundsException (substring's exception is a subclass),
							// caught below.
							List<Cookie> cookies = OkGo.getInstance().getCookieJar().getCookieStore().loadCookie(call.request().url());
							String session = cookies.get(0).toString();
							sessionId= session.substring(0, session.indexOf(";"));
							JSONObject jsonObject = new  JSONObject(result);
							String  url = jsonObject.getString("url");
							hash1 = jsonObject.getString("hash1");
							hash2 =	jsonObject.getString("hash2");
							// The image path from the reply is appended to the SEND_PHONE_CADES
							// base; hash1 and hash2 are set before the download starts.
							download(HttpUrl.SEND_PHONE_CADES+url);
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
	public void sendCodes() {
		OkHttpClient mOkHttpClient = new OkHttpClient();
		//生成Request
		Request request = new Request.Builder()
				.addHeader("Cookie",sessionId)
				.url(HttpUrl.SEND_CODE+"?mobile="+edtPhone.getText().toString().trim()+"&id=2&captcha="+edtMa.getText().toString().trim())
				.get().build();
		//建立联系
		Call mcall = mOkHttpClient.newCall(request);
		//开始执行--->异步请求
		mcall.enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
			}
			@Override
			public void onResponse(Call call, Response response) throws IOException {
				}
		});
	}
	public void download(final String urlpath) {
		// The request runs on a new thread and sends the sessionId cookie so the image belongs to
		// the same session; the loading dialog is dismissed on every path.
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					URL url = new URL(urlpath);
					HttpURLConnection conn= (HttpURLConnection) url.openConnection();
					conn.setRequestMethod("GET");
					conn.setConnectTimeout(5000);
					conn.setRequestProperty("Cookie", sessionId);
					int code = conn.getResponseCode();
					// Only a 200 response is decoded; decodeStream may yield null, which the
					// handler ignores.
					if(code == 200){
						InputStream is = conn.getInputStream(); //获取到服务器的数据
						Bitmap btm = BitmapFactory.decodeStream(is); //把流转换成图片
						is.close();
						Message msg = Message.obtain();
						msg.obj= btm;
						msg.what = 0;
						if (mMyHandler != null) {
							mMyHandler.sendMessage(msg);
						}
						LoadManager.dismissLoad();
					}else{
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
	 * A weak reference keeps pending messages from holding a finished activity; messages arriving
	 * after it is collected are dropped.
	 */
	static class MyHandler extends Handler {

		WeakReference<RegisterActivity> mActivityReference;
		MyHandler(RegisterActivity activity) {
			mActivityReference = new WeakReference<RegisterActivity>(activity);
		}
		@Override
		public void handleMessage(Message msg) {
			final RegisterActivity activity = mActivityReference.get();
			if (activity != null) {
				switch(msg.what) {
					case 0:
						final Bitmap bitmap  = (Bitmap) msg.obj;
						if (bitmap != null&&activity.IvMa!=null) {
							activity.IvMa.setImageBitmap(bitmap);
						}
						break;
					default:
						break;
				}
			}
		}
	}
	@Override
	protected void onResume() {
		super.onResume();
		// The checkbox background is reset from its checked state each time the screen resumes.
		if(mCheckBox.isChecked()){
			mCheckBox.setBackgroundResource(R.drawable.checkboxselected);
		}else{
			mCheckBox.setBackgroundResource(R.drawable.checkbox);
		}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops any bitmap message still queued so it cannot reach a destroyed screen.
		mMyHandler.removeCallbacksAndMessages(null);
		EventBus.getDefault().unregister(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		LoadManager.dismissLoad();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(ResEvent messageEvent) {
		// Only the "Res" message reloads the captcha; other ResEvent messages are ignored.
		if (messageEvent.getMessage().equals("Res")) {
			getNewPhotoCode();
		}
	}



}
