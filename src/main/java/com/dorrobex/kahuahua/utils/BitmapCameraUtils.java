/*
 * Turns a camera photo into a smaller bitmap in two decoding passes, then writes a bitmap back as
 * a JPEG into the cache directory. The first pass reads only the image size, and the second
 * decodes at the chosen power-of-two sample size.
 */
package com.dorrobex.kahuahua.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.dorrobex.kahuahua.ui.base.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 拍照图片压缩与保存.
 */
public class BitmapCameraUtils {

    /** Decodes file halving its size until width * height <= maxPixels. */
    public static Bitmap compressToResolution(File file, long maxPixels) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass fills only outWidth and outHeight and decodes no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        long width = options.outWidth;
        long height = options.outHeight;
        int sampleSize = 1;
        // For example, 4000x3000 with maxPixels 1,000,000: sample 1 gives 12,000,000, sample 2
        // gives 3,000,000, and sample 4 gives 1000*750 = 750,000, so the loop stops at 4.
        while (ceil(width, sampleSize) * ceil(height, sampleSize) > maxPixels) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        // decodeFile returns null for a missing or undecodable file, and that case becomes an
        // IOException here.
        if (bitmap == null) {
            throw new IOException("cannot decode " + file);
        }
        return bitmap;
    }

    /** Writes bitmap as a JPEG named name into the cache dir. */
    public static File writeBitmapToFile(Bitmap bitmap, String name) throws IOException {
        // FileOutputStream truncates the file, so an existing file with the same name is
        // overwritten.
        File file = new File(App.getContext().getCacheDir(), name + ".jpg");
        OutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } finally {
            // The stream is closed even if compress throws.
            out.close();
        }
        return file;
    }

    private static long ceil(long size, int sampleSize) {
        return (size + sampleSize - 1) / sampleSize;
    }
}
