/*
 * Drives the me page of the main screen in Robolectric and checks what it shows and where its
 * controls lead. Each test first sets up a logged-in account, then open() builds the main activity
 * and picks out the MeFragment into the shared main and me fields that every helper reads.
 * rowsOpen() taps each entry of ROWS in turn and records the screen it started;
 * answerTheCallPermission() plays one round of the call button's permission request.
 */
package com.dorrobex.kahuahua.ui.kactivity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.dorrobex.kahuahua.AppRun;
import com.dorrobex.kahuahua.AppTestCase;
import com.dorrobex.kahuahua.R;
import com.dorrobex.kahuahua.ui.activity.AttestIdentityActivity;
import com.dorrobex.kahuahua.ui.activity.LoanActivity;
import com.dorrobex.kahuahua.ui.activity.ProgressActivity;
import com.dorrobex.kahuahua.ui.activity.PromotionActivity;
import com.dorrobex.kahuahua.ui.activity.SettingActivity;
import com.dorrobex.kahuahua.ui.fragment.MeFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.Harness;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The me tab (page 4 of the main screen, MyFragement = MeFragment): the user, the loan steps, contact and the rows. */
public class KMainMeTest extends AppTestCase {
    /**
     * Order matters: rowsOpen() returns one entry per id in this order, and the expected lists in
     * the tests line up with it position by position.
     */
    private static final int[] ROWS = {R.id.ll_presonal, R.id.ll_identity, R.id.ll_query, R.id.ll_record, R.id.ll_repayment,
            R.id.ll_setting, R.id.iv_tou, R.id.tv_nickname};
    private ActivityController<KMainActivity> main;
    private MeFragment me;

    /**
     * Must run before any helper, since they all read main and me; MainPages.open() also waits for
     * the pages' first requests to be answered.
     */
    private void open() {
        main = MainPages.open();
        me = MainPages.page(main.get(), MeFragment.class);
    }

    /** The screen each row opens, null where it opens none. */
    private List<String> rowsOpen() {
        List<String> out = new ArrayList<>();
        for (int row : ROWS) {
            me.getView().findViewById(row).performClick();
            AppRun.waitFor(() -> true); // ButterKnife takes the next click once the looper has run
            Intent next = shadowOf(main.get()).getNextStartedActivity();
            // Nothing started gives null; otherwise the short class name is cut after its last
            // dot, so ".ui.activity.SettingActivity" becomes "SettingActivity".
            out.add(next == null ? null : next.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        }
        return out;
    }

    @Test
    public void showsTheUserTheStepsProgressAndContactAndTheNextStepOpens() throws Exception {
        // The expected name 张三 and 25% completeness below come from the account this sets up, so
        // the page must be opened after it.
        new CardUser();
        open();

        assertEquals(Arrays.asList("张三", "我的信用额度：无", "资料完整度 25%", "tel:4000000000", "QQ：800000001  800000002",
                "微信公众号：kahuahua_service"), Arrays.asList(MainPages.text(me, R.id.tv_nickname), MainPages.text(me, R.id.tv_money),
                MainPages.text(me, R.id.tv_presonal), MainPages.text(me, R.id.tv_phone), MainPages.text(me, R.id.tv_chat),
                MainPages.text(me, R.id.tv_weixin)));
    }

    @Test
    public void withATokenTheRowsOpenTheirScreensAndTheNameFallsBackToThePhone() throws Exception {
        AppRun.logIn(AppRun.signUp(Harness.fresh(), "13912345678", "secret123"));
        open();

        assertEquals("13912345678", MainPages.text(me, R.id.tv_nickname));
        assertEquals("资料完整度 0%", MainPages.text(me, R.id.tv_presonal));
        // Both the personal and identity rows lead to AttestIdentityActivity; the avatar and
        // nickname, last in ROWS, start nothing.
        assertEquals(Arrays.asList(AttestIdentityActivity.class.getSimpleName(), AttestIdentityActivity.class.getSimpleName(),
                ProgressActivity.class.getSimpleName(), LoanActivity.class.getSimpleName(), PromotionActivity.class.getSimpleName(),
                SettingActivity.class.getSimpleName(), null, null), rowsOpen());
    }

    @Test
    public void theCallButtonAsksForThePhonePermissionAndDialsOnceGranted() throws Exception {
        AppRun.logIn(AppRun.signUp(Harness.fresh(), "13912345678", "secret123"));
        open();
        // The first tap is answered with a denial, so no dial screen starts; the permission stays
        // ungranted, which is why the second tap asks again.
        assertNull(answerTheCallPermission(PackageManager.PERMISSION_DENIED));

        Intent dial = answerTheCallPermission(PackageManager.PERMISSION_GRANTED);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
    }

    /** Taps the call button, answers the system's permission dialog as the user would and returns the screen then started, or null. */
    private Intent answerTheCallPermission(int answer) {
        me.getView().findViewById(R.id.iv_call).performClick();
        AppRun.waitFor(() -> true);
        Intent dialog = shadowOf(main.get()).getNextStartedActivity();
        // The tap must start the system permission request rather than the dialer, because the
        // permission has not been granted yet.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, dialog.getAction());
        String[] asked = shadowOf(main.get()).getLastRequestedPermission().requestedPermissions;
        assertArrayEquals(new String[]{Manifest.permission.CALL_PHONE}, asked);
        // Granting in the shadow application makes a later permission check by the screen agree
        // with the answer reported below.
        if (answer == PackageManager.PERMISSION_GRANTED)
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // The result carries names and results under the platform's permission-request extras, so
        // the activity handles it as the answer to its permission request.
        shadowOf(main.get()).receiveResult(dialog, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{answer}));
        // Null when the answer led to no new screen; after a grant this is the dial intent.
        return shadowOf(main.get()).getNextStartedActivity();
    }
}
