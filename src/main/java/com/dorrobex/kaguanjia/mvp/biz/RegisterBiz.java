/*
 * Validates the phone, code and password locally, then posts a registration form with OkGo to
 * URL_REGISTER and maps the JSON reply onto IRegisterBiz callbacks. A failed check calls fail and
 * nothing is sent. No network availability check comes before the request. The OkGo hooks show and
 * dismiss a loading dialog and call the caller's onBefore and onAfter around it.
 */
package com.dorrobex.kaguanjia.mvp.biz;

import android.content.Context;
import android.text.TextUtils;

import com.dorrobex.kaguanjia.utils.HttpUrl;
import com.dorrobex.kaguanjia.utils.L;
import com.dorrobex.kaguanjia.utils.LoadManager;
import com.dorrobex.kaguanjia.utils.RegexUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterBiz implements IRegisterBiz {
    @Override
    public void regexPassword(final Context context, final String code, final String phone, String psw, final OnRegexPasswordCallBack onRegexPasswordCallBack) {
        // Checks run in this order: phone empty, phone format, code empty, password empty,
        // password length. Only the first failure is reported.
        if (TextUtils.isEmpty(phone)) {
            onRegexPasswordCallBack.fail("手机号不能为空");
        } else if (phone.length() == 11 && RegexUtil.checkPhone(phone)) {
            if (TextUtils.isEmpty(code)) {
                onRegexPasswordCallBack.fail("验证码不能为空");
            } else if (TextUtils.isEmpty(psw)) {
                onRegexPasswordCallBack.fail("密码不能为空");
            } else if (psw.length() < 6 || psw.length() > 18) {
                onRegexPasswordCallBack.fail("密码必须为6-18位");
            } else {
                Map<String, String> map = new HashMap<>();
                L.i("code---","---"+phone+"---");
                // The phone is sent as both username and mobile, alongside a fixed smsid of 2 and
                // the same type value that LoginBiz uses.
                map.put("username", phone);
                map.put("mobile", phone);
                map.put("code", code);
                map.put("smsid", "2");
                map.put("type", "xiaocongqianbaonew");
                map.put("password", psw);
                OkGo.<String>post(HttpUrl.URL_REGISTER)
                        .tag(context)
                        .params(map)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                try {
                                    JSONObject jsonObject = new JSONObject(s);
                                    String success = jsonObject.getString("success");
                                    // Data must exist on both branches, or the JSONException below
                                    // is thrown.
                                    JSONObject data = jsonObject.getJSONObject("data");
                                    if (success.equals("true")) {
                                        String id = data.getString("id");
                                        String token = data.getString("access_token");
                                        String uid = data.getString("uid");
                                        // The token is read from access_token and a uid field is
                                        // read, matching LoginBiz's reply shape.
                                        onRegexPasswordCallBack.success(id, token, uid);
                                    } else {
                                        String msg = data.getString("msg");
                                        onRegexPasswordCallBack.fail(msg);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            // This only delegates to super, so a transport error reaches the
                            // caller solely through onAfter.
                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                super.onError(call, response, e);
                            }

                            @Override
                            public void onBefore(BaseRequest request) {
                                super.onBefore(request);
                                LoadManager.showLoad(context, "正在注册中...");
                                onRegexPasswordCallBack.onBefore();
                            }

                            @Override
                            public void onAfter(String s, Exception e) {
                                super.onAfter(s, e);
                                // The caller's onAfter runs before the dialog is dismissed, the
                                // reverse of the login classes.
                                onRegexPasswordCallBack.onAfter();
                                LoadManager.dismissLoad();
                            }
                        });
            }
        } else {
            onRegexPasswordCallBack.fail("手机号格式不正确");
        }
    }
}
