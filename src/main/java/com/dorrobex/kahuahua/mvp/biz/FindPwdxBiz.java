/*
 * Checks the phone, then posts it alone as mobile to HttpUrl.XYAN_CODE. The JSON reply's status
 * picks callBack.success with data.uid or callBack.fail with data.msg. Local check failures report
 * through the same callBack.fail, while a missing network only shows a toast.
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
 * 找回密码: asks the server for the account of a phone; success hands back its uid.
 */
public class FindPwdxBiz implements IFindPwdxBiz {

    @Override
    public void next(final Context context, String phone, final OnCodeCallBack callBack) {
        if (TextUtils.isEmpty(phone)) {
            callBack.fail("手机号不能为空");
        } else if (phone.length() != 11 || !RegexUtil.checkPhone(phone)) {
            // Length is tested first, so a 12-character input fails without RegexUtil.checkPhone
            // running.
            callBack.fail("手机号格式不正确");
        } else if (!AppUtils.isNetworkAvailable(context)) {
            // On this path callBack is not called at all; the user sees only the toast.
            T.showShort(context, "网络异常,请检查网络是否正常！");
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("mobile", phone);
            HttpUtils.post(context, HttpUrl.XYAN_CODE, params, new OnHttpCallBack() {
                @Override
                public void onBefore() {
                    LoadManager.showLoad(context, "正在验证中...");
                }

                @Override
                public void onSuccess(String result) {
                    try {
                        JSONObject json = new JSONObject(result);
                        // data is fetched before status is read, so a reply without a data object
                        // lands in the JSONException branch whatever its status.
                        JSONObject data = json.getJSONObject("data");
                        if ("true".equals(json.getString("status"))) {
                            // On success data must hold uid; without it getString throws and the
                            // caller gets "数据异常" instead.
                            callBack.success(data.getString("uid"));
                        } else {
                            callBack.fail(data.getString("msg"));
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
                    // Closes the loader opened by onBefore.
                    LoadManager.dismissLoad();
                }
            });
        }
    }
}
