/*
 * Application subclass that sets up the app's libraries once at process start and publishes
 * process-wide statics. onCreate stores the instance and the application context, creates a shared
 * Handler, then initialises Bmob, Fresco, TalkingData analytics and the OkGo HTTP client in that
 * order. getContext and sApp return null until onCreate has run.
 */
package com.dorrobex.kahuahua.ui.base;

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

/**
 * 自定义application.
 */
public class App extends MultiDexApplication {

    private static Context context;
    public static App  sApp;

    public static boolean isApplyMsg = false;
    public static Handler mHandler;
    public static final int TAKE_PHOTO_CUSTOM = 100;  //相机拍摄状态码

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sApp = this;

        context = getApplicationContext();

        Bmob.initialize(this, "YOUR_BMOB_APP_ID");

        // onCreate runs on the main thread, so this no-argument Handler posts to the main looper.
        mHandler = new Handler();

        // Fresco初始化
        ImagePipelineConfig config = ImagePipelineConfig.newBuilder(this)
                .setDownsampleEnabled(true)
                .build();
        // Downsampling lets the image pipeline decode large images at a reduced size.
        Fresco.initialize(this, config);

        /* TD初始化*/
        TCAgent.LOG_ON = true;
        TCAgent.init(this,"YOUR_TALKINGDATA_APP_ID","应用宝");
        // Uncaught exceptions are also reported through TCAgent.
        TCAgent.setReportUncaughtExceptions(true);

        //必须调用初始化-->OkGo联网框架
        OkGo.init(this);

        //以下设置的所有参数是全局参数,同样的参数可以在请求的时候再设置一遍,那么对于该请求来讲,请求中的参数会覆盖全局参数
        try {
            // These settings apply to every OkGo request unless a request sets its own, and
            // OkGo.init above must run first. The persistent cookie store keeps cookies across app
            // restarts.
            OkGo.getInstance()
                    // 打印OkGo请求Log信息
                    .debug("OkGo", Level.INFO, true)
                    // 全局的连接超时时间
                    .setConnectTimeout(10000L)
                    // 全局的读取超时时间
                    .setReadTimeOut(60000L)
                    // 全局的写入超时时间
                    .setWriteTimeOut(60000L)
                    // 所有请求不使用缓存
                    .setCacheMode(CacheMode.NO_CACHE)
                    // 对所有请求设置缓存时间，永久缓存
                    .setCacheTime(-1L)
                    // 对所有请求设置失败重连，默认0
                    .setRetryCount(0)
                    // 使用PersistentCookieStore
                    .setCookieStore(new PersistentCookieStore());
        } catch (Exception e) {
            // A failure here is only logged, and startup goes on with whatever OkGo settings were
            // already in place.
            e.printStackTrace();
        }
    }
}
