/*
 * Validates a phone number and password locally, then posts them with OkGo to KURL_LOGIN and turns
 * the JSON reply into ILoginBiz callbacks. A failed local check calls fail with a message and
 * sends nothing. Once the request starts, onBefore shows a loading dialog and notifies the caller.
 * Then onSuccess or onError reports the outcome, and onAfter dismisses the dialog and notifies the
 * caller again.
 */
package com.dorrobex.kaguanjia.mvp.biz;

import android.content.Context;
import android.text.TextUtils;

import com.dorrobex.kaguanjia.utils.AppUtils;
import com.dorrobex.kaguanjia.utils.HttpUrl;
import com.dorrobex.kaguanjia.utils.LoadManager;
import com.dorrobex.kaguanjia.utils.RegexUtil;
import com.dorrobex.kaguanjia.utils.T;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class KLoginBiz implements ILoginBiz {

    private String mobiles;

    @Override
    public void login(final Context context, final String phone, String password, final OnLoginCallBack onLoginCallBack) {
        // Checks run in this order: phone empty, phone format, password empty, password length.
        // Only the first failure is reported, so an empty phone with an empty password gives only
        // the phone message.
        if (TextUtils.isEmpty(phone)) {
            onLoginCallBack.fail("手机号不能为空");
        } else if (phone.length() == 11 && RegexUtil.checkPhone(phone)) {
            if (TextUtils.isEmpty(password)) {
                onLoginCallBack.fail("密码不能为空");
            } else if (password.length() < 6 || password.length() > 18) {
                onLoginCallBack.fail("密码必须为6-18位");
            } else {
                // When AppUtils reports no network, T.showShort is called and no callback method
                // runs, so the caller gets neither fail nor onAfter.
                if (AppUtils.isNetworkAvailable(context)) {
                    Map<String, String> map = new HashMap<>();
                    map.put("identity", phone);
                    map.put("password", password);
                    map.put("rememberMe", "1");
                    // Tagging the request with the context lets OkGo cancel requests by that tag.
                    OkGo.<String>post(HttpUrl.KURL_LOGIN)
                            .tag(context)
                            .params(map)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    try {
                                        JSONObject jsonObject = new JSONObject(s);
                                        // The data object is read before success is checked, so a
                                        // reply without data is reported as the data-error message
                                        // instead of the server's msg.
                                        JSONObject data = jsonObject.getJSONObject("data");
                                        if (jsonObject.getString("success").equals("true")) {
                                            String id = data.getString("id");
                                            String token = data.getString("access-token");
                                            String msg = data.getString("msg");
                                            // The third argument, named uid in ILoginBiz, receives
                                            // the server's msg, and the validated phone fills the
                                            // mobile slot.
                                            onLoginCallBack.success(id, token, msg, phone);
                                        } else {
                                            String msg = data.getString("msg");
                                            onLoginCallBack.fail(msg);
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        onLoginCallBack.fail("数据异常");
                                    }
                                }

                                @Override
                                public void onError(Call call, Response response, Exception e) {
                                    super.onError(call, response, e);
                                    // Every transport failure gets the same fixed network message;
                                    // onAfter still runs and dismisses the dialog.
                                    onLoginCallBack.fail("网络异常,请检查网络是否正常！");
                                }

                                @Override
                                public void onBefore(BaseRequest request) {
                                    super.onBefore(request);
                                    // The dialog is shown before the caller's onBefore runs and is
                                    // dismissed before its onAfter runs.
                                    LoadManager.showLoad(context, "正在登录中");
                                    onLoginCallBack.onBefore();
                                }

                                @Override
                                public void onAfter(String s, Exception e) {
                                    super.onAfter(s, e);
                                    LoadManager.dismissLoad();
                                    onLoginCallBack.onAfter();
                                }
                            });
                } else {
                    T.showShort(context, "网络异常,请检查网络是否正常！");
                }
            }
        } else {
            onLoginCallBack.fail("手机号格式不正确");
        }
    }
}
