/*
 * Tests the "me" tab of KMainActivity. Each test has one ActivityController in a field, so the
 * same screen can be paused, stopped, restarted and resumed the way a covering activity would.
 * meTab sets it up, taps the tab and calls settle, which waits until OkGo's OkHttp dispatcher has
 * no running or queued calls. opens taps a row and returns the class name of the activity that row
 * started.
 */
package com.dorrobex.kahuahua.ui.activity;

import android.app.Activity;
import android.widget.TextView;

import com.dorrobex.kahuahua.AppRun;
import com.dorrobex.kahuahua.AppTestCase;
import com.dorrobex.kahuahua.R;
import com.dorrobex.kahuahua.ui.kactivity.KMainActivity;
import com.lzy.okgo.OkGo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import backend.Backend;
import backend.Harness;
import okhttp3.Dispatcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The "me" tab (MeFragment) of the main screen: its rows by log-in state and by the server's verification step. */
public class MeTabTest extends AppTestCase {
    private final Backend server = Harness.fresh();
    /**
     * Kept as a field so that lifecycle calls made after meTab act on the same activity instance.
     */
    private final ActivityController<KMainActivity> main = Robolectric.buildActivity(KMainActivity.class);

    /** Opens the main screen on the "me" tab and waits until the tab's requests are answered. */
    private KMainActivity meTab() {
        main.setup().get().findViewById(R.id.ll_k_Me).performClick();
        settle();
        return main.get();
    }

    private static void settle() {
        // Only requests on the OkHttp client behind OkGo are counted. Idle means both the running
        // and the queued counts are zero.
        Dispatcher d = OkGo.getInstance().getOkHttpClient().dispatcher();
        AppRun.waitFor(() -> d.runningCallsCount() + d.queuedCallsCount() == 0);
    }

    private static String opens(Activity screen, int row) {
        screen.findViewById(row).performClick();
        AppRun.waitFor(() -> true);
        // getNextStartedActivity consumes its entry, so each call sees only what this tap started.
        // If the row started nothing, it returns null and the lookup here fails.
        return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void afterLogOutInTheSettingsEveryRowOfTheMeTabLeadsToLogIn() throws Exception {
        new LoanUser(server, "13800000011");
        KMainActivity screen = meTab();
        // While logged in, the query row leads to ProgressActivity.
        assertEquals(ProgressActivity.class.getName(), opens(screen, R.id.ll_query));
        screen.findViewById(R.id.ll_setting).performClick();
        Activity settings = AppRun.follow(screen);
        // The main screen is stopped while settings covers it. It is restarted and resumed after
        // logout so that the tab reloads for the logged-out state.
        main.pause().stop();
        settings.findViewById(R.id.btn_logout).performClick();
        assertTrue(settings.isFinishing());
        main.restart().resume(); // back on the main screen
        settle();
        assertEquals("请先登录", ((TextView) screen.findViewById(R.id.tv_nickname)).getText().toString());
        assertEquals("", ((TextView) screen.findViewById(R.id.tv_presonal)).getText().toString());

        // After logout, all six rows open LoginActivity.
        for (int row : new int[]{R.id.ll_presonal, R.id.ll_identity, R.id.ll_query, R.id.ll_record, R.id.ll_setting, R.id.ll_repayment})
            assertEquals(LoginActivity.class.getName(), opens(screen, row));
    }

    @Test
    public void theStepRowsOpenTheIdentityStepUntilItIsDoneThenThePersonalInfoAndTheOverview() throws Exception {
        LoanUser user = new LoanUser(server, "13800000012");
        KMainActivity screen = meTab();
        // The completeness reads 0% before any verification step is done.
        assertEquals("资料完整度 0%", ((TextView) screen.findViewById(R.id.tv_presonal)).getText().toString());
        assertEquals(AttestIdentityActivity.class.getName(), opens(screen, R.id.ll_presonal));
        assertEquals(AttestIdentityActivity.class.getName(), opens(screen, R.id.ll_identity));

        user.verifyAndAddCard();
        // verifyAndAddCard completes the identity step on the server. The stop and restart make
        // the tab ask again, and the completeness then reads 25%.
        main.pause().stop().restart().resume(); // back from the identity screen: the tab asks again
        settle();
        assertEquals("资料完整度 25%", ((TextView) screen.findViewById(R.id.tv_presonal)).getText().toString());
        // With that step done, the personal row opens PresonalActivity, the identity row opens
        // AuthIdentityActivity and the repayment row opens PromotionActivity.
        assertEquals(PresonalActivity.class.getName(), opens(screen, R.id.ll_presonal));
        assertEquals(AuthIdentityActivity.class.getName(), opens(screen, R.id.ll_identity));
        assertEquals(PromotionActivity.class.getName(), opens(screen, R.id.ll_repayment));
    }
}
