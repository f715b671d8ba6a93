// Stand-in for the TedPermission 2.x library (not served by any registry): checks runtime permissions and requests the
// missing ones from the Activity, answering at once. The rationale and denied texts are kept but shown nowhere.
package com.gun0912.tedpermission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;

public class TedPermission {
    /** The request code passed to ActivityCompat.requestPermissions. */
    public static final int REQUEST_CODE = 0x7ed;

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private PermissionListener listener;
        private String[] permissions;
        private CharSequence rationaleMessage, deniedMessage, rationaleConfirmText, deniedCloseButtonText, gotoSettingButtonText;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setPermissionListener(PermissionListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setPermissions(String... permissions) {
            this.permissions = permissions;
            return this;
        }

        public Builder setRationaleMessage(CharSequence text) {
            rationaleMessage = text;
            return this;
        }

        public Builder setDeniedMessage(CharSequence text) {
            deniedMessage = text;
            return this;
        }

        public Builder setRationaleConfirmText(CharSequence text) {
            rationaleConfirmText = text;
            return this;
        }

        public Builder setDeniedCloseButtonText(CharSequence text) {
            deniedCloseButtonText = text;
            return this;
        }

        public Builder setGotoSettingButtonText(CharSequence text) {
            gotoSettingButtonText = text;
            return this;
        }

        /**
         * All granted: onPermissionGranted(). Otherwise the missing ones are requested (when the context is an
         * Activity) and onPermissionDenied(missing) is called at once; a later check after the user allowed them
         * answers granted.
         */
        public void check() {
            if (listener == null) throw new IllegalArgumentException("You must setPermissionListener() on TedPermission");
            if (permissions == null || permissions.length == 0)
                throw new IllegalArgumentException("You must setPermissions() on TedPermission");
            ArrayList<String> denied = new ArrayList<>();
            for (String p : permissions)
                if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) denied.add(p);
            if (denied.isEmpty()) {
                listener.onPermissionGranted();
                return;
            }
            if (context instanceof Activity)
                ActivityCompat.requestPermissions((Activity) context, denied.toArray(new String[0]), REQUEST_CODE);
            listener.onPermissionDenied(denied);
        }
    }
}
