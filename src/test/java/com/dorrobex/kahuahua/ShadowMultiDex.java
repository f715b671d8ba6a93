package com.dorrobex.kahuahua;

import android.content.Context;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The host's part: MultiDex has no APK to extract under Robolectric, and the JVM needs none. */
@Implements(className = "android.support.multidex.MultiDex")
public class ShadowMultiDex {
    @Implementation
    protected static void install(Context context) {
    }
}
