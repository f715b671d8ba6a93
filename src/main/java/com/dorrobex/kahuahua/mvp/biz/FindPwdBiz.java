/*
 * Validates the phone, photo code and SMS code in a fixed order and stops at the first failure,
 * reporting it through callBack.fail. It then posts mobile, code and type to HttpUrl.CHECK_CODE
 * through HttpUtils. The anonymous OnHttpCallBack turns the JSON reply into callBack.success or
 * callBack.fail with the server's data.msg. It pairs LoadManager.showLoad in onBefore with
 * dismissLoad in onAfter.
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
 * 找回密码第一步: checks the SMS code sent to the phone (type 2, find password).
 */
public class FindPwdBiz implements IFindPwdBiz {

    /** FindPwdPresenter passes the phone, the SMS code and the photo code, in that order. */
    @Override
    public void next(final Context context, String phone, String smsCode, String photoCode, final OnPhotoCodeCallBack callBack) {
        // The checks run in this order and only the first failing one reports, so a blank phone
        // never reaches the length test.
        if (TextUtils.isEmpty(phone)) {
            callBack.fail("手机号不能为空");
        } else if (phone.length() != 11 || !RegexUtil.checkPhone(phone)) {
            // The length test short-circuits the regex: a 10-character phone gets this message
            // without RegexUtil.checkPhone being called.
            callBack.fail("手机号格式不正确");
        } else if (TextUtils.isEmpty(photoCode)) {
            // The photo code is tested before the SMS code, although the parameters list the SMS
            // code first.
            callBack.fail("图形验证码不能为空");
        } else if (TextUtils.isEmpty(smsCode)) {
            callBack.fail("验证码不能为空");
        } else if (!AppUtils.isNetworkAvailable(context)) {
            // With no network only a toast is shown; callBack gets neither success nor fail on
            // this path.
            T.showShort(context, "网络异常,请检查网络是否正常！");
        } else {
            // The keys mobile, code and type are the form fields of the check request.
            Map<String, String> params = new HashMap<>();
            params.put("mobile", phone);
            params.put("code", smsCode);
            params.put("type", "2");
            HttpUtils.post(context, HttpUrl.CHECK_CODE, params, new OnHttpCallBack() {
                @Override
                public void onBefore() {
                    LoadManager.showLoad(context, "正在验证中...");
                }

                @Override
                public void onSuccess(String result) {
                    try {
                        JSONObject json = new JSONObject(result);
                        // msg is read before status, so a reply missing data or data.msg throws
                        // JSONException and ends in "数据异常" even when status is true.
                        String msg = json.getJSONObject("data").getString("msg");
                        // Android's JSONObject.getString coerces a JSON boolean to its text, so
                        // both true and "true" match; any other status, such as "false", goes to
                        // fail with the server's msg.
                        if ("true".equals(json.getString("status"))) {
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
                    // Transport errors get the same wording as the no-network toast, but here they
                    // go through callBack.fail rather than T.showShort.
                    callBack.fail("网络异常,请检查网络是否正常！");
                }

                @Override
                public void onAfter() {
                    // Closes the loading view that onBefore opened for this request.
                    LoadManager.dismissLoad();
                }
            });
        }
    }
}
