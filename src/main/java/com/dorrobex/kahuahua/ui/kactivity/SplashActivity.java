/*
 * Chooses the first screen after launch from a version check. onCreate reads token and uid from
 * the "data" preferences and, when the network is available, calls getLine. getLine sends the
 * app's version name to the version URL. If the reply's success is "true", getLine stores its
 * examswitch under "value" and finishes the splash. It then opens LoginMainActivity when no token
 * is saved, and KMainActivity otherwise. No network, any other reply, or a parse or request error
 * instead shows a dialog whose button closes the splash. The back key is swallowed, so these are
 * the only ways out.
 */
package com.dorrobex.kahuahua.ui.kactivity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.dorrobex.kahuahua.utils.AppUtils;
import com.dorrobex.kahuahua.utils.HttpUrl;
import com.dorrobex.kahuahua.view.LogDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.BaseRequest;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * =============================================================
 * Description：启动界面
 * =============================================================
 */
public class SplashActivity extends AppCompatActivity {

    private String token;
    private String uid;
    private SharedPreferences mSharedPreferences;
    /**
     * This value is overwritten only from a successful reply and is stored only then, so the
     * default itself is never written to preferences.
     */
    private String examswitch="1";
    private LogDialog mDetailDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSharedPreferences = getSharedPreferences("data",Context.MODE_PRIVATE);
        // An empty token, including a missing one, is what sends the user to the login screen.
        token = mSharedPreferences.getString("token","");
        uid = mSharedPreferences.getString("uid","");

        // Without a connection no request is made, and the error dialog appears at once.
        if (AppUtils.isNetworkAvailable(this)) {
            getLine();
        } else {
            setLogMsg("网络异常...");
        }

    }

    /*按键拦截*/
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so it cannot close the splash.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    public void getLine() {

        // The request is tagged with this activity, which lets OkGo cancel it by that tag.
        OkGo.get( HttpUrl.KURL_BANBEN + "?version=" +AppUtils.getVersionName(this))
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(s);
                            // Only "true" routes onward. Any other value, a JSONException or a
                            // network error shows the dialog whose button closes the splash.
                            if(jsonObject.getString("success").equals("true")){
                                examswitch=jsonObject.getString("examswitch");
                                if (TextUtils.isEmpty(token)) {

                                    // finish only schedules this activity to close, so the
                                    // preference write and startActivity below still run. commit
                                    // writes synchronously before the next screen is started.
                                    finish();
                                    SharedPreferences.Editor edit = mSharedPreferences.edit();
                                    edit.putString("value",examswitch);
                                    edit.commit();

                                    Intent intent = new Intent(SplashActivity.this, LoginMainActivity.class);
                                    startActivity(intent);

                                }else{


                                    // These are the same steps as the empty-token branch; only the
                                    // target screen differs.
                                    finish();
                                    SharedPreferences.Editor edit = mSharedPreferences.edit();
                                    edit.putString("value",examswitch);
                                    edit.commit();

                                    Intent intent = new Intent(SplashActivity.this, KMainActivity.class);
                                    startActivity(intent);

                                }

                            } else {
                                setLogMsg("网络异常...");
                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                            setLogMsg("网络异常...");
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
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

    /*错误信息弹窗*/
    public void setLogMsg(String msg) {
        // Every call builds a new dialog and keeps the latest one in mDetailDialog, which the
        // button's listener dismisses.
        mDetailDialog = new LogDialog(this);
        mDetailDialog.setMsg(msg);
        mDetailDialog.setYesOnclickListener(new LogDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                // The button finishes the splash first and then dismisses the dialog.
                finish();
                mDetailDialog.dismiss();
            }
        });
        mDetailDialog.show();
    }

}
