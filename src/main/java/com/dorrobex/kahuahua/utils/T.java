package com.dorrobex.kahuahua.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast 工具; the message may be null (a missing server msg).
 */
public class T {

    public static void showShort(Context context, String msg) {
        if (context != null) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
