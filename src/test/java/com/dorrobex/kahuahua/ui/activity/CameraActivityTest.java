/*
 * Checks the camera screen's round trip. It shows the "hint" extra, fires ACTION_IMAGE_CAPTURE
 * when the take button is tapped, and, when the capture returns RESULT_OK with a bitmap, writes it
 * to the path in the "file" extra. It then finishes with RESULT_OK, returning that path and
 * "carameId" "0".
 */
package com.dorrobex.kahuahua.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.widget.TextView;

import com.dorrobex.kahuahua.AppTestCase;
import com.dorrobex.kahuahua.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CameraActivityTest extends AppTestCase {

    @Test
    public void returnsTheCamerasPhotoInTheGivenFileForSlotZero() {
        // The target file is in the app's cache dir so the test can check afterwards that bytes
        // were written to it.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "mFile.jpg");
        Intent start = new Intent().putExtra("hint", "请将身份证-正面-放入框内").putExtra("file", file.toString()).putExtra("hideBounds", false);
        CameraActivity a = Robolectric.buildActivity(CameraActivity.class, start).setup().get();
        assertEquals("请将身份证-正面-放入框内", ((TextView) a.findViewById(R.id.tv_hint)).getText().toString());
        a.findViewById(R.id.btn_take).performClick();

        ShadowActivity.IntentForResult camera = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The result carries an 8x8 ARGB bitmap under "data", the extra in which
        // ACTION_IMAGE_CAPTURE returns a thumbnail when no output URI is given.
        shadowOf(a).receiveResult(camera.intent, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));

        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("0", shadowOf(a).getResultIntent().getStringExtra("carameId"));
        assertEquals(file.toString(), shadowOf(a).getResultIntent().getStringExtra("file"));
        // A non-empty file shows that the returned bitmap was saved to exactly the path passed in.
        assertTrue(file.length() > 0);
        assertTrue(a.isFinishing());
    }
}
