/*
 * Runs the start-up version check and sends the user on to the login screen or the main screen.
 * onCreate loads the stored token, then either calls getLine or, when offline, shows setLogMsg's
 * dialog. getLine sends the app's version name to the server, stores the returned examswitch under
 * "value" in the "data" preferences, and picks the next screen by whether a token is stored. Back
 * presses are swallowed, so the splash closes through one of those paths or the dialog's button.
 */
package com.dorrobex.kaguanjia.ui.kactivity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.dorrobex.kaguanjia.utils.AppUtils;
import com.dorrobex.kaguanjia.utils.HttpUrl;
import com.dorrobex.kaguanjia.view.LogDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.BaseRequest;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 闪屏页面
 */

public class SplashActivity extends AppCompatActivity {

    private LogDialog mDetailDialog;

    private SharedPreferences mSharedPreferences;
    private String token;
    private String uid;
    /**
     * Holds a default until a reply arrives; each success path overwrites it with the server's
     * examswitch before it is stored.
     */
    private String examswitch = "1";

    /**
     * The next screen is chosen only after the version check succeeds. Without a network
     * connection, or when the check fails, only a dialog is shown.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mSharedPreferences = getSharedPreferences("data", Context.MODE_PRIVATE);
        // An empty token, whether missing or stored empty, is what sends the user to the login
        // screen after the check.
        token = mSharedPreferences.getString("token","");
        uid = mSharedPreferences.getString("uid","");


        if(AppUtils.isNetworkAvailable(this)){
            getLine();
        }else{
            setLogMsg("网络异常...");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if ( keyCode == KeyEvent.KEYCODE_BACK ) {
            // Returning true consumes the back key so it cannot close the splash while the check
            // is pending.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    public void getLine(){

        // The request is tagged with this activity, which lets OkGo requests be cancelled by that
        // tag.
        OkGo.get(HttpUrl.KURL_BANBEN+"?version="+ AppUtils.getVersionName(this))
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // If success is not "true", or a key is missing and getString throws,
                            // the dialog whose button closes the splash is shown.
                            if(jsonObject.getString("success").equals("true")){
                                // examswitch is read before the branch so both paths store the
                                // same value.
                                examswitch = jsonObject.getString("examswitch");
                                if(TextUtils.isEmpty(token)){
                                    finish();
                                    // commit writes synchronously, so "value" is saved before the
                                    // next screen is started. finish runs first, but the activity
                                    // ends only after this callback returns.
                                    SharedPreferences.Editor edit=mSharedPreferences.edit();
                                    edit.putString("value",examswitch);
                                    edit.commit();
                                    startActivity(new Intent(SplashActivity.this, LoginMainActivity.class));

                                }else{
                                    finish();
                                    SharedPreferences.Editor edit=mSharedPreferences.edit();
                                    edit.putString("value",examswitch);
                                    edit.commit();
                                    Intent intent = new Intent(SplashActivity.this, KMainActivity.class);
                                    startActivity(intent);
                                }
                            }else{
                                setLogMsg("网络异常...");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            setLogMsg("网络异常...");
                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Network errors show the same dialog, whose button closes the splash.
                        super.onError(call, response, e);
                        setLogMsg("网络异常...");
                    }

                    @Override
                    public void onBefore(BaseRequest request) {
                        super.onBefore(request);
                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                    }

                });
    }

    /**
     * 确认用户提示的dialog
     * @param msg 提示的信息
     */
    public void setLogMsg(String msg){
        // Each call builds a new dialog and keeps it in mDetailDialog, so the yes handler
        // dismisses whichever dialog the field holds when clicked.
        mDetailDialog = new LogDialog(this);
        mDetailDialog.setMsg(msg);
        //对话框的确认按钮
        mDetailDialog.setYesOnclickListener(new LogDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                finish();
                mDetailDialog.dismiss();
            }
        });
        mDetailDialog.show();
    }
}
