/*
 * Info-level logging under a default tag. A null msg is logged as the text "null".
 */
package com.dorrobex.kahuahua.utils;

import android.util.Log;

/**
 * Log 工具.
 */
public class L {
    private static final String TAG = "kahuahua";

    public static void i(String msg) {
        i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
