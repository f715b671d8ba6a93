package com.dorrobex.kahuahua.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * 加载框: one shared dialog. Calls may come from any thread (they run on the main thread), the
 * context may be null or a finishing activity (nothing is shown), and dismissing with nothing
 * showing does nothing.
 */
public class LoadManager {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static ProgressDialog sDialog;
    private static Context sOwner;

    public static void showLoad(final Context context, final String msg) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
                    return;
                }
                if (sDialog == null || sOwner != context) {
                    hide();
                    sDialog = new ProgressDialog(context);
                    sDialog.setCancelable(false);
                    sOwner = context;
                }
                sDialog.setMessage(msg);
                if (!sDialog.isShowing()) {
                    sDialog.show();
                }
            }
        });
    }

    public static void dismissLoad() {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                hide();
            }
        });
    }

    private static void hide() {
        if (sDialog != null && sDialog.isShowing()) {
            try {
                sDialog.dismiss();
            } catch (IllegalArgumentException e) {
                // the activity's window is already gone
            }
        }
        sDialog = null;
        sOwner = null;
    }

    private static void runOnMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            MAIN.post(r);
        }
    }
}
