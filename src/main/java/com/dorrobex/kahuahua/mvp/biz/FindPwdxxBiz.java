/*
 * Validates the phone, SMS code, password and its repetition in that order, and each failure stops
 * with one callBack.fail message. It then posts mobile, code and password to
 * HttpUrl.RESET_PASSWORD. The reply is judged by its success key rather than status. The server's
 * data.msg goes to callBack.success or callBack.fail.
 */
package com.dorrobex.kahuahua.mvp.biz;

import android.content.Context;
import android.text.TextUtils;

import com.dorrobex.kahuahua.utils.AppUtils;
import com.dorrobex.kahuahua.utils.HttpUrl;
import com.dorrobex.kahuahua.utils.HttpUtils;
import com.dorrobex.kahuahua.utils.LoadManager;
import com.dorrobex.kahuahua.utils.OnHttpCallBack;
import com.dorrobex.kahuahua.utils.RegexUtil;
import com.dorrobex.kahuahua.utils.T;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 找回密码第二步: sets a new password with the phone's SMS code.
 */
public class FindPwdxxBiz implements IFindPwdxxBiz {

    /**
     * FindPwdxxPresenter passes the phone, the SMS code, the password and the repeated password,
     * in that order.
     */
    @Override
    public void next(final Context context, String phone, String smsCode, String password, String repassword, final OnFindPwdCallBack callBack) {
        if (TextUtils.isEmpty(phone)) {
            callBack.fail("手机号不能为空");
        } else if (phone.length() != 11 || !RegexUtil.checkPhone(phone)) {
            callBack.fail("手机号格式不正确");
        } else if (TextUtils.isEmpty(smsCode)) {
            callBack.fail("验证码不能为空");
        } else if (TextUtils.isEmpty(password)) {
            callBack.fail("密码不能为空");
        } else if (password.length() < 6 || password.length() > 18) {
            // The bounds are inclusive: 6 and 18 characters pass, while a 5-character "abc12" or a
            // 19-character password fails here.
            callBack.fail("密码必须为6-18位");
        } else if (!password.equals(repassword)) {
            // password is known non-empty here, so calling equals on it cannot throw; a null or
            // differing repassword gives the mismatch message.
            callBack.fail("两次输入的密码不一致");
        } else if (!AppUtils.isNetworkAvailable(context)) {
            // As in the other steps, no network only shows a toast and leaves callBack uncalled.
            T.showShort(context, "网络异常,请检查网络是否正常！");
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("mobile", phone);
            params.put("code", smsCode);
            // Only the first password is sent; repassword serves just the local match above.
            params.put("password", password);
            HttpUtils.post(context, HttpUrl.RESET_PASSWORD, params, new OnHttpCallBack() {
                @Override
                public void onBefore() {
                    LoadManager.showLoad(context, "正在提交中...");
                }

                @Override
                public void onSuccess(String result) {
                    try {
                        JSONObject json = new JSONObject(result);
                        String msg = json.getJSONObject("data").getString("msg");
                        // This endpoint is read through "success"; a reply carrying only "status"
                        // makes getString throw and ends in "数据异常".
                        if ("true".equals(json.getString("success"))) {
                            callBack.success(msg);
                        } else {
                            callBack.fail(msg);
                        }
                    } catch (JSONException e) {
                        callBack.fail("数据异常");
                    }
                }

                @Override
                public void onError(Exception e) {
                    callBack.fail("网络异常,请检查网络是否正常！");
                }

                @Override
                public void onAfter() {
                    LoadManager.dismissLoad();
                }
            });
        }
    }
}
