// Plain stand-in for the Bmob backend service SDK (an outside service): initialize only records the app id.
package cn.bmob.v3;

import android.content.Context;

public class Bmob {
    private static volatile String appId;

    public static void initialize(Context context, String applicationId) {
        appId = applicationId;
    }
}
