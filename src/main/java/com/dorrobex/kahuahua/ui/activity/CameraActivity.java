package com.dorrobex.kahuahua.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.dorrobex.kahuahua.R;
import com.dorrobex.kahuahua.ui.base.BaseActivity;
import com.dorrobex.kahuahua.utils.T;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Takes the ID card's front photo for IdentityActivity: shows the "hint" extra, asks the system
 * camera for a picture (its thumbnail, so no file has to be shared with the camera app), writes it
 * as a JPEG to the "file" extra's path and returns RESULT_OK with "carameId" and "file".
 */
public class CameraActivity extends BaseActivity implements View.OnClickListener {
    private static final int TAKE_PHOTO = 1;

    @Override
    public int getContentView() {
        return R.layout.activity_camera;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_hint)).setText(getIntent().getStringExtra("hint"));
        findViewById(R.id.fl_back).setOnClickListener(this);
        findViewById(R.id.btn_take).setOnClickListener(this);
    }

    /** The slot IdentityActivity fills with the picture: "0" is the ID card's front. */
    protected String cameraId() {
        return "0";
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_back:
                finish();
                break;
            case R.id.btn_take:
                try {
                    startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), TAKE_PHOTO);
                } catch (ActivityNotFoundException e) {
                    T.showShort(this, "未找到相机应用");
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bitmap photo = data == null ? null : (Bitmap) data.getParcelableExtra("data");
        if (requestCode != TAKE_PHOTO || resultCode != RESULT_OK || photo == null) {
            return;
        }
        String file = getIntent().getStringExtra("file");
        try (OutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            T.showShort(this, "照片保存失败");
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra("carameId", cameraId()).putExtra("file", file));
        finish();
    }
}
