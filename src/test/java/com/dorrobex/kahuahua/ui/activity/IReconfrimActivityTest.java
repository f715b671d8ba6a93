/*
 * Tests the loan-confirmation screen for the borrow named by "bid". After a LoanUser's borrow of
 * 1000 yuan over 7 days, the summary fields show that loan. Confirming raises the server's sign
 * step to 3 and opens IPhotoGraphActivity with the same bid. The second test checks that an
 * unbound card blocks confirmation, and that after the stored token and uid are switched to
 * another user, the server denies the borrow.
 */
package com.dorrobex.kahuahua.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.dorrobex.kahuahua.AppRun;
import com.dorrobex.kahuahua.AppTestCase;
import com.dorrobex.kahuahua.R;
import com.dorrobex.kahuahua.utils.HttpUrl;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import backend.Harness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 确认借款: the summary of a borrow ("bid" from the progress screen) and its confirmation, then the photo step. */
public class IReconfrimActivityTest extends AppTestCase {
    private final Backend server = Harness.fresh();

    /**
     * No wait is done here. Each test waits itself on the field it needs before reading the
     * summary.
     */
    private static IReconfrimActivity open(String bid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IReconfrimActivity.class).putExtra("bid", bid);
        return Robolectric.buildActivity(IReconfrimActivity.class, intent).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheSummaryAndConfirmingOpensThePhotoStepWithTheBid() throws Exception {
        LoanUser user = new LoanUser(server, "13800000021");
        String bid = user.borrow();
        IReconfrimActivity a = open(bid);
        // The summary fills from a request, so the test waits on tv_dqhk. The due amount 1003.50元
        // is the backend's figure for a 1000 yuan, 7 day borrow.
        AppRun.waitFor(() -> !text(a, R.id.tv_dqhk).isEmpty());
        assertEquals("1000元", text(a, R.id.tv_jkje));
        assertEquals("7天", text(a, R.id.tv_jkqx));
        assertEquals("1000元", text(a, R.id.tv_dzje));
        assertEquals("1003.50元", text(a, R.id.tv_dqhk));

        a.findViewById(R.id.btn_next).performClick();
        Activity photo = AppRun.follow(a);
        assertTrue(photo instanceof IPhotoGraphActivity);
        assertEquals(bid, photo.getIntent().getStringExtra("bid"));
        assertTrue(a.isFinishing());
        // After confirming, URL_GETSIGNSTEP reports step "3" for this bid.
        assertEquals("3", user.call(HttpUrl.URL_GETSIGNSTEP, "bid", bid).getJSONObject("res").getString("step"));
    }

    @Test
    public void confirmingNeedsTheBoundCardAndAnotherUsersBorrowIsNotShown() throws Exception {
        LoanUser other = new LoanUser(server, "13800000022"), user = new LoanUser(server, "13800000023");
        // apply follows verifyAndAddCard with no URL_BINDBANK call, so the card is on file but not
        // bound.
        user.verifyAndAddCard();
        String bid = user.apply();
        IReconfrimActivity a = open(bid);
        AppRun.waitFor(() -> !text(a, R.id.tv_jkje).isEmpty());
        a.findViewById(R.id.btn_next).performClick();
        AppRun.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("请先绑定银行卡", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
        assertFalse(a.isFinishing());

        // commit writes synchronously, so the next screen opened reads the other user's token and
        // uid from prefs "data".
        RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE).edit()
                .putString("token", other.token).putString("uid", other.uid).commit();
        // Reset so that the earlier 请先绑定银行卡 toast cannot end the following wait.
        ShadowToast.reset();
        IReconfrimActivity others = open(bid);
        AppRun.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("借款记录不存在", ShadowToast.getTextOfLatestToast());
        // When the server refuses the record, the amount view stays empty.
        assertEquals("", text(others, R.id.tv_jkje));
    }
}
