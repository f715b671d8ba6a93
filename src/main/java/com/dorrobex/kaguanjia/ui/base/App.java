/*
 * Sets up process-wide services once at start-up and exposes the application and its context
 * through static fields, for code that has no Context of its own. onCreate fills those statics
 * first, then starts the Bmob backend, the Fresco image pipeline, TCAgent analytics and the OkGo
 * HTTP client, in that order.
 */
package com.dorrobex.kaguanjia.ui.base;

import android.content.Context;
import android.os.Handler;
import android.support.multidex.MultiDexApplication;

import cn.bmob.v3.Bmob;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.cookie.store.PersistentCookieStore;
import com.tendcloud.tenddata.TCAgent;

import java.util.logging.Level;

public class App extends MultiDexApplication {

    private static Context context;
    public static App sApp;

    public static boolean isApplyMsg;
    public static Handler mHandler;
    public static final int TAKE_PHOTO_CUSTOM = 100;


      /**
       * Returns null until onCreate has run.
       */
      public static Context getContext(){
          return context;
      }


    @Override
    public void onCreate() {
        super.onCreate();
         sApp = this;
         context = getApplicationContext();
        Bmob.initialize(this, "YOUR_BMOB_APP_ID");
        // Created inside onCreate, which runs on the main thread, so runnables posted to it run on
        // that thread.
        mHandler = new Handler();

       Fresco.initialize(this,
                ImagePipelineConfig.newBuilder(this)
                        .setDownsampleEnabled(true)
                        .build());
        /*数据统计分析*/
        TCAgent.LOG_ON = true;
        TCAgent.init(this, "YOUR_TALKINGDATA_APP_ID", "应用宝");
        TCAgent.setReportUncaughtExceptions(true);

        /*okgo*/
        OkGo.init(this);
        // These become defaults for every OkGo request; with no cache and zero retries, a failed
        // call reports after a single attempt. A failure while configuring is only printed, and
        // start-up continues.
        try {
            OkGo.getInstance().debug("OkGo", Level.INFO, true)               //是否打开调试
                    .setConnectTimeout(10000)  //全局的连接超时时间
                    .setReadTimeOut(60000)       //全局的读取超时时间
                    .setWriteTimeOut(60000)      //全局的写入超时时间
                    .setCacheMode(CacheMode.NO_CACHE)                //全局的缓存模式
                    .setCacheTime(-1)                                //设置缓存时间，永不过期
                    .setRetryCount(0)                                //设置重试次数
                    .setCookieStore(new PersistentCookieStore());          //cookie持久化保存
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

}
