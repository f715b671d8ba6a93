/*
 * Static helpers that ask the system for network state, the app's version name and a device
 * identifier. getIMEI takes its context from App, and the other two take one as a parameter.
 */
package com.dorrobex.kahuahua.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.dorrobex.kahuahua.ui.base.App;

/**
 * 应用与设备信息.
 */
public class AppUtils {

    /**
     * A null context, a missing ConnectivityManager or no active network all give false. Otherwise
     * the result is true only when the active network is connected.
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** The versionName of this app, "" if unknown. */
    public static String getVersionName(Context context) {
        // Any failure, such as an unknown package, gives "" instead of an exception.
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    /** The device id when READ_PHONE_STATE is granted and the system gives it, else ANDROID_ID. */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMEI() {
        Context context = App.getContext();
        String id = null;
        try {
            // getDeviceId throws SecurityException without READ_PHONE_STATE, so the permission is
            // checked before calling it.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                id = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
            }
        } catch (RuntimeException e) {
            // newer systems refuse the device id to ordinary apps
        }
        if (TextUtils.isEmpty(id)) {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        // Never returns null: the result is "" when neither the phone nor ANDROID_ID gives a
        // value.
        return id == null ? "" : id;
    }
}
