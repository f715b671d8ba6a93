package com.dorrobex.kahuahua.utils;

import android.content.Context;
import android.os.Environment;

import com.dorrobex.kahuahua.ui.base.App;

import java.io.File;

/**
 * 通用工具.
 */
public class CommonUtils {

    /** A JPEG file named name in the app's pictures dir (external if mounted, else the cache). */
    public static File createImageFile(String name) {
        Context context = App.getContext();
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getCacheDir(), Environment.DIRECTORY_PICTURES);
        }
        dir.mkdirs();
        return new File(dir, name + ".jpg");
    }
}
