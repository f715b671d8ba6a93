/*
 * Drives identity verification end to end in Robolectric, against the test backend. Each test
 * starts as a newly signed-up, logged-in user with camera permission. The helpers do the screen
 * work: photo follows a slot tap through the camera screen and the system capture and back into
 * IdentityActivity, shown waits until the new image is on screen and its requests are answered,
 * and confirm fills and accepts the name and ID-number dialog. Outcomes are checked on the server
 * itself: the member info it returns, and the uploaded image bytes against the files the screen
 * wrote to the cache directory.
 */
package com.dorrobex.kahuahua.ui.kactivity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.TextView;

import com.dorrobex.kahuahua.AppRun;
import com.dorrobex.kahuahua.AppTestCase;
import com.dorrobex.kahuahua.R;
import com.dorrobex.kahuahua.ui.activity.AttestIdentityActivity;
import com.dorrobex.kahuahua.ui.activity.CameraActivity;
import com.dorrobex.kahuahua.ui.activity.CamerasActivity;
import com.dorrobex.kahuahua.ui.fragment.MeFragment;
import com.dorrobex.kahuahua.utils.HttpUrl;
import com.facebook.drawee.view.SimpleDraweeView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import backend.Harness;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 身份认证: SubmitActivity or the me tab, then IdentityActivity with the two ID photos and the upload, then BangChuActivity. */
public class IdentityTest extends AppTestCase {
    /**
     * The sign-up answer; its access_token and uid are used later to query the server directly.
     */
    private JSONObject user;

    @Before
    public void signedUpNotVerified() throws Exception {
        user = AppRun.signUp(Harness.fresh(), "13912345678", "secret123");
        AppRun.logIn(user);
        // With the camera granted, a slot tap opens the camera screen. The third test denies it to
        // reach the permission request instead.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    private static void tap(Activity a, int id) {
        // Every tap is followed by AppRun.waitFor with a condition that already holds, so a caller
        // reads the screen only after that wait.
        a.findViewById(id).performClick();
        AppRun.waitFor(() -> true);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps the photo slot, takes a size x size picture in the camera screen it opens and hands its result back. */
    private static void photo(IdentityActivity identity, int slot, Class<? extends CameraActivity> screen, int size) {
        tap(identity, slot);
        ShadowActivity.IntentForResult started = shadowOf(identity).getNextStartedActivityForResult();
        // The slot must open the expected camera class: CameraActivity for the front slot and
        // CamerasActivity for the back slot in these tests.
        assertEquals(screen.getName(), started.intent.getComponent().getClassName());
        CameraActivity camera = Robolectric.buildActivity(screen, started.intent).setup().get();
        tap(camera, R.id.btn_take);
        // Taking a picture starts the system capture for a result. Its answer is faked here with a
        // "data" bitmap of size x size pixels, so the sizes 16 and 8 later tell the two photos
        // apart.
        ShadowActivity.IntentForResult system = shadowOf(camera).getNextStartedActivityForResult();
        shadowOf(camera).receiveResult(system.intent, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)));
        // Whatever result code and intent the camera screen set are handed on unchanged, as the
        // system would return them to IdentityActivity.
        shadowOf(identity).receiveResult(started.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        shadowOf(identity).clearNextStartedActivities(); // the system camera's intent stays recorded
    }

    /** The slot's new photo, once shown and the request it leads to (the front's recognition) is answered. */
    private static SimpleDraweeView shown(IdentityActivity identity, int id) {
        SimpleDraweeView view = identity.findViewById(id);
        // A non-null controller means the slot has been given its image. Settling afterwards lets
        // the follow-up request finish before the caller asserts.
        AppRun.waitFor(() -> view.getController() != null);
        MainPages.settle();
        return view;
    }

    private static String dialogText(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    /** SubmitActivity once the server has answered its status request (the loading dialog is gone). */
    private static SubmitActivity submit() {
        SubmitActivity submit = Robolectric.setupActivity(SubmitActivity.class);
        // The status request shows a loading dialog; once it is hidden, the rows hold the server's
        // answer.
        AppRun.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        return submit;
    }

    /** IdentityActivity as SubmitActivity's 身份认证 row opens it. */
    private static IdentityActivity fromSubmit() throws Exception {
        SubmitActivity submit = submit();
        // A user with nothing verified shows 未完成 on both rows.
        assertEquals("未完成", text(submit, R.id.tv_attest));
        assertEquals("未完成", text(submit, R.id.tv_bang));
        tap(submit, R.id.ll_top);
        // Opening the identity screen finishes SubmitActivity, and AppRun.follow returns the
        // activity it started.
        assertTrue(submit.isFinishing());
        return (IdentityActivity) AppRun.follow(submit);
    }

    private static Dialog confirm(IdentityActivity identity, String name, String idcard) {
        // Next opens the confirm dialog. The name and number are written over whatever it
        // prefilled, and then accepted.
        tap(identity, R.id.btn_next);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.dialog_name)).setText(name);
        ((TextView) dialog.findViewById(R.id.dialog_code)).setText(idcard);
        dialog.findViewById(R.id.dialog_yes).performClick();
        // The dialog is returned so a caller can check whether it stayed open after a refusal.
        return dialog;
    }

    private static byte[] get(String url) throws Exception {
        // A plain GET of an uploaded image's address, returning its raw bytes for comparison with
        // the cache files.
        return new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().bytes();
    }

    @Test
    public void bothPhotosAndTheNameAreUploadedThenTheSavingsCardIsBound() throws Exception {
        IdentityActivity identity = fromSubmit();
        photo(identity, R.id.iv_identity, CameraActivity.class, 16);
        // After the front photo, its image view is shown and the rl_identity placeholder is
        // hidden; the back slot checks the same pair of views.
        assertEquals(View.VISIBLE, shown(identity, R.id.iv_identity_t).getVisibility());
        assertEquals(View.GONE, identity.findViewById(R.id.rl_identity).getVisibility());
        photo(identity, R.id.iv_photo, CamerasActivity.class, 8);
        assertEquals(View.VISIBLE, shown(identity, R.id.iv_user_photo).getVisibility());
        assertEquals(View.GONE, identity.findViewById(R.id.rl_photo).getVisibility());

        confirm(identity, "张三", "11010519491231002X");
        Activity bang = AppRun.follow(identity);
        assertTrue(bang instanceof BangChuActivity);
        assertTrue(identity.isFinishing());
        // The member info is read straight from the server with the user's own token and uid, not
        // from the app's screens.
        JSONObject res = AppRun.post(HttpUrl.KURL_USERINFO + "?access-token=" + user.getString("access_token"), "uid", user.getString("uid")).getJSONObject("res");
        assertEquals("1", res.getString("ifHasMemberInfoAuth"));
        assertEquals("张三", res.getString("real_name"));
        File cache = RuntimeEnvironment.getApplication().getCacheDir();
        // The uploaded front must match mFileCrad.jpg byte for byte, and the back must match
        // mFileImg.jpg.
        assertArrayEquals(Files.readAllBytes(new File(cache, "mFileCrad.jpg").toPath()), get(res.getString("card_img")));
        assertArrayEquals(Files.readAllBytes(new File(cache, "mFileImg.jpg").toPath()), get(res.getString("geren_img")));
        // The 16- and 8-pixel photos must give different uploads, so one file sent twice cannot
        // pass.
        assertFalse(Arrays.equals(get(res.getString("card_img")), get(res.getString("geren_img"))));

        AppRun.type(bang, R.id.edt_card, "6222020000005678");
        AppRun.type(bang, R.id.edt_phone, "13912345678");
        tap(bang, R.id.btn_add);
        AppRun.waitFor(bang::isFinishing);
        // The toast names the bank, 工商银行, that the server matched to the entered card number.
        assertEquals("绑定成功：工商银行", ShadowToast.getTextOfLatestToast());

        // 身份认证 again: the identity on file fills both slots and the confirm dialog
        SubmitActivity submit = submit();
        tap(submit, R.id.ll_top);
        IdentityActivity again = (IdentityActivity) AppRun.follow(submit);
        SimpleDraweeView front = again.findViewById(R.id.iv_identity_t), back = again.findViewById(R.id.iv_user_photo);
        // Both slots load from the server's images. A width of 16 on the front and 8 on the back
        // shows they were not swapped.
        AppRun.waitFor(() -> front.getDrawable() instanceof BitmapDrawable && back.getDrawable() instanceof BitmapDrawable);
        assertEquals(16, ((BitmapDrawable) front.getDrawable()).getBitmap().getWidth());
        assertEquals(8, ((BitmapDrawable) back.getDrawable()).getBitmap().getWidth());
        assertEquals(View.GONE, again.findViewById(R.id.rl_identity).getVisibility());
        tap(again, R.id.btn_next);
        // The confirm dialog opens prefilled with the name and number on file.
        assertEquals(Arrays.asList("张三", "11010519491231002X"), Arrays.asList(dialogText(R.id.dialog_name), dialogText(R.id.dialog_code)));
    }

    @Test
    public void theMeTabsIdentityRowOpensTheVerificationAndVerifyingThereCompletesAQuarter() throws Exception {
        ActivityController<KMainActivity> main = MainPages.open();
        MeFragment me = MainPages.page(main.get(), MeFragment.class);
        // A new user starts at 0%.
        assertEquals("资料完整度 0%", MainPages.text(me, R.id.tv_presonal));
        Intent step = MainPages.tap(me.getView().findViewById(R.id.ll_identity));
        // The me tab's intent names AttestIdentityActivity, which is built here and used as an
        // IdentityActivity.
        IdentityActivity identity = Robolectric.buildActivity(AttestIdentityActivity.class, step).setup().get();
        photo(identity, R.id.iv_identity, CameraActivity.class, 16);
        shown(identity, R.id.iv_identity_t);
        photo(identity, R.id.iv_photo, CamerasActivity.class, 8);
        shown(identity, R.id.iv_user_photo);
        confirm(identity, "张三", "11010519491231002X");
        assertTrue(AppRun.follow(identity) instanceof BangChuActivity);

        main.pause().stop().restart().resume(); // back on the me tab: it asks again
        MainPages.settle();
        // Verifying identity alone raises the completeness to 25% once the tab asks the server
        // again.
        assertEquals("资料完整度 25%", MainPages.text(me, R.id.tv_presonal));
    }

    @Test
    public void nextNeedsBothPhotosAndBothFieldsAndARefusedNumberKeepsTheScreen() throws Exception {
        IdentityActivity identity = Robolectric.setupActivity(IdentityActivity.class);
        tap(identity, R.id.btn_next);
        // With no photos, the back photo is reported first; the front is reported only once the
        // back is taken.
        assertEquals("身份证反面照片有误！", ShadowToast.getTextOfLatestToast());
        photo(identity, R.id.iv_photo, CamerasActivity.class, 8);
        shown(identity, R.id.iv_user_photo);
        tap(identity, R.id.btn_next);
        assertEquals("身份证正面照片有误！", ShadowToast.getTextOfLatestToast());

        tap(identity, R.id.iv_identity);
        // A cancelled capture leaves the placeholder visible, so the slot still counts as empty.
        shadowOf(identity).receiveResult(shadowOf(identity).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals(View.VISIBLE, identity.findViewById(R.id.rl_identity).getVisibility());
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        tap(identity, R.id.iv_identity);
        // With the permission denied, the tap starts the system permission request instead of the
        // camera.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(identity).getNextStartedActivityForResult().intent.getAction());
        shadowOf(identity).clearNextStartedActivities(); // the system's permission screen, recorded twice
        assertEquals(Manifest.permission.CAMERA, shadowOf(identity).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        File card = new File(RuntimeEnvironment.getApplication().getCacheDir(), "mFileCrad.jpg");
        // A directory at the front photo's cache path makes the write fail. Deleting it afterwards
        // lets the next attempt succeed.
        assertTrue(card.mkdirs()); // the compressed front cannot be written
        photo(identity, R.id.iv_identity, CameraActivity.class, 16);
        // The failure toast arrives later, so the test waits for its start and then checks the
        // whole text.
        AppRun.waitFor(() -> ShadowToast.getTextOfLatestToast().startsWith("照片处理失败"));
        assertEquals("照片处理失败，请重新拍摄！", ShadowToast.getTextOfLatestToast());
        assertTrue(card.delete());
        photo(identity, R.id.iv_identity, CameraActivity.class, 16);
        shown(identity, R.id.iv_identity_t);
        assertEquals("无法识别身份证，请手动输入", dialogText(R.id.dialog_msg)); // the front's recognition, for a new user

        // A name of only spaces counts as empty. The dialog stays open for correction.
        Dialog dialog = confirm(identity, "  ", "11010519491231002X");
        assertEquals("信息不能为空！", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        ((TextView) dialog.findViewById(R.id.dialog_name)).setText("张三");
        ((TextView) dialog.findViewById(R.id.dialog_code)).setText("110105194912310021");
        dialog.findViewById(R.id.dialog_yes).performClick();
        AppRun.waitFor(() -> "身份证号码格式不正确".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("身份证号码格式不正确", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(identity).getNextStartedActivity());
        assertFalse(identity.isFinishing());
    }

    @Test
    public void submitsCardRowOpensCardBindingOnlyOnceVerified() throws Exception {
        SubmitActivity submit = submit();
        tap(submit, R.id.ll_bottom);
        // Without verified identity, the card row only shows a dialog and opens nothing.
        assertEquals("请先完成身份认证", dialogText(R.id.dialog_msg));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(submit).getNextStartedActivity());
        assertFalse(submit.isFinishing());

        // Once a CardUser with one card exists, both rows read 已完成 and the card row opens the
        // binding screen.
        new CardUser().card("2", "6222020000005678");
        SubmitActivity done = submit();
        assertEquals("已完成", text(done, R.id.tv_attest));
        assertEquals("已完成", text(done, R.id.tv_bang));
        tap(done, R.id.ll_bottom);
        assertTrue(AppRun.follow(done) instanceof BangChuActivity);
    }
}
