package com.dorrobex.kahuahua.ui.activity;

/**
 * Takes IdentityActivity's second photo (the ID card's back): the same as CameraActivity, for slot "1".
 */
public class CamerasActivity extends CameraActivity {

    @Override
    protected String cameraId() {
        return "1";
    }
}
