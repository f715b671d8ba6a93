/*
 * Validates mobile, verification code and password, then posts a registration request to
 * HttpUrl.KURL_REGISTER with OkGo and reads id, access-token and msg from the JSON reply. Unlike
 * the login classes, it does not check for a network first. The StringCallback shows a loading
 * dialog in onBefore, reports through OnRegexPasswordCallBack in onSuccess, and closes the dialog
 * in onAfter.
 */
package com.dorrobex.kahuahua.mvp.biz;

import android.content.Context;
import android.text.TextUtils;

import com.dorrobex.kahuahua.utils.HttpUrl;
import com.dorrobex.kahuahua.utils.LoadManager;
import com.dorrobex.kahuahua.utils.RegexUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class KRegisterBiz implements IRegisterBiz {
    @Override
    public void regexPassword(final Context context, final String code, final String mobile, String password, final OnRegexPasswordCallBack onRegexPasswordCallBack) {
        // Checks run in the order mobile, mobile format, code, password, password length; only the
        // first failure is reported, and then nothing is sent.
        if(TextUtils.isEmpty(mobile)){
            onRegexPasswordCallBack.fail("手机号不能为空");
        }else if (mobile.length() != 11 || !RegexUtil.checkPhone(mobile)){
            onRegexPasswordCallBack.fail("手机号格式不正确");
        }else if(TextUtils.isEmpty(code)){
            onRegexPasswordCallBack.fail("验证码不能为空");
        }else if(TextUtils.isEmpty(password)){
            onRegexPasswordCallBack.fail("密码不能为空");
        }else if(password.length()<6 || password.length()>18){
            onRegexPasswordCallBack.fail("密码必须为6-18位");
        }else {
            // The mobile fills both username and phone; the other fixed fields are sent exactly as
            // written.
            Map<String, String> params = new HashMap<>();
            params.put("username",mobile);
            params.put("phone",mobile);
            params.put("code",code);
            params.put("invitation_code","");
            params.put("id","2");
            params.put("password",password);
            // The request is tagged with the context so OkGo can cancel it by that tag; onBefore
            // runs first, then onSuccess or onError, then onAfter.
            OkGo.<String>post(HttpUrl.KURL_REGISTER).tag(context).params(params).execute(new StringCallback() {


                @Override
                public void onSuccess(String s, Call call, Response response) {

                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        String success = jsonObject.getString("success");
                        // Both success and data are read before branching, so a reply lacking
                        // either key goes straight to the catch block.
                        JSONObject data = jsonObject.getJSONObject("data");

                        // The value is compared as text, so a JSON boolean true also matches after
                        // getString.
                        if(success.equals("true")){
                            String id = data.getString("id");
                            String token = data.getString("access-token");
                            String msg = data.getString("msg");

                            // The third argument carries the reply's msg value.
                            onRegexPasswordCallBack.success(id,token,msg);
                        }else{
                            String msg = data.getString("msg");
                            onRegexPasswordCallBack.fail(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                }

                @Override
                public void onBefore(BaseRequest request) {
                    super.onBefore(request);
                    // The dialog is shown first, then the caller's onBefore hook runs.
                    LoadManager.showLoad(context,"正在注册中...");
                    onRegexPasswordCallBack.onBefore();
                }

                @Override
                public void onAfter(String s, Exception e) {
                    super.onAfter(s, e);
                    // Here the caller's onAfter runs before the dialog is dismissed, the reverse
                    // of the order in the login classes.
                    onRegexPasswordCallBack.onAfter();
                    LoadManager.dismissLoad();
                }
            });
        }

    }
}
