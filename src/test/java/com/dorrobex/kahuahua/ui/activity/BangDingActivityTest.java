/*
 * Exercises the bank-card binding screen for the borrow named by the "bid" extra, with a fresh
 * backend for each test. Each test creates a LoanUser and opens the screen with open, which waits
 * for the loading dialog to close. It then drives views through tap and toastAfter. Results are
 * checked both on screen and through the server's URL_GETBANKINFO status, where "1" means bound
 * and "0" unbound. The three tests cover binding after the agreement is ticked, unbinding once and
 * being refused after the loan is confirmed, and the dialog shown to a user who has not verified
 * their name.
 */
package com.dorrobex.kahuahua.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dorrobex.kahuahua.AppRun;
import com.dorrobex.kahuahua.AppTestCase;
import com.dorrobex.kahuahua.R;
import com.dorrobex.kahuahua.utils.HttpUrl;

import com.lzy.okgo.OkGo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import backend.Harness;
import okhttp3.Dispatcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 绑定银行卡: the receiving card of a borrow ("bid" from the progress screen), bound and unbound. */
public class BangDingActivityTest extends AppTestCase {
    private final Backend server = Harness.fresh();

    /**
     * Builds the activity through setup and blocks until the latest dialog is no longer showing.
     * The assertions that follow open rely on this wait having let the screen's first request
     * answer.
     */
    private static BangDingActivity open(String bid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BangDingActivity.class).putExtra("bid", bid);
        BangDingActivity a = Robolectric.buildActivity(BangDingActivity.class, intent).setup().get();
        AppRun.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing()); // the loading dialog
        return a;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * A waitFor whose condition holds at once passes through AppRun's wait loop a single time
     * after the click, so work started by the click gets a turn before the caller checks anything.
     */
    private static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        AppRun.waitFor(() -> true);
    }

    /**
     * ShadowToast is reset first so that a toast from an earlier step cannot end the wait. The
     * text returned is that of the latest toast when the wait ends.
     */
    private static String toastAfter(Activity a, int id) {
        ShadowToast.reset();
        tap(a, id);
        AppRun.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void bindsTheSavingsCardOnFileOnceTheAgreementIsTickedThenShowsTheProgress() throws Exception {
        LoanUser user = new LoanUser(server, "13800000031");
        // Calling verifyAndAddCard and then apply, without URL_BINDBANK, leaves the card on file
        // but unbound. That is why the button reads 绑定 and the agreement row rl_ding is visible.
        user.verifyAndAddCard();
        String bid = user.apply();
        BangDingActivity a = open(bid);
        assertEquals("6222020000000000001", text(a, R.id.tv_bankCode));
        // tv_weihao holds the last four digits of the card number 6222020000000000001, which gives
        // "0001".
        assertEquals("0001", text(a, R.id.tv_weihao));
        assertEquals("绑定", text(a, R.id.btn_commit));
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_ding).getVisibility());

        // Until the checkbox is ticked, the commit button answers only with a toast and starts
        // nothing.
        assertEquals("请选中协议后，再试！", toastAfter(a, R.id.btn_commit));
        tap(a, R.id.checkbox_bandding);
        assertTrue(((CheckBox) a.findViewById(R.id.checkbox_bandding)).isChecked());
        // Ticking the box also opens IContractActivity. Its "url" extra sits inside a bundle named
        // "bundle" and is built as URL_NEWDAIKOU + "?uid=" + uid + "&bid=" + bid.
        Intent agreement = shadowOf(a).getNextStartedActivity();
        assertEquals(IContractActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals(HttpUrl.URL_NEWDAIKOU + "?uid=" + user.uid + "&bid=" + bid, agreement.getBundleExtra("bundle").getString("url"));

        // With the box ticked, commit binds the card, moves to ProgressActivity and finishes this
        // screen. The server then reports status "1".
        tap(a, R.id.btn_commit);
        assertTrue(AppRun.follow(a) instanceof ProgressActivity);
        assertTrue(a.isFinishing());
        assertEquals("1", user.call(HttpUrl.URL_GETBANKINFO).getString("status"));
    }

    @Test
    public void unbindsOnceAndNotAfterTheLoanIsConfirmed() throws Exception {
        LoanUser user = new LoanUser(server, "13800000032");
        // borrow() calls URL_BINDBANK, so the card is already bound: the button reads 解绑 and the
        // agreement row is gone.
        String bid = user.borrow();
        BangDingActivity a = open(bid);
        assertEquals("解绑", text(a, R.id.btn_commit));
        assertEquals(View.GONE, a.findViewById(R.id.rl_ding).getVisibility());
        // one tap, one request: a second one (the screen binds its views twice) would answer 尚未绑定银行卡
        assertEquals("解绑成功", toastAfter(a, R.id.btn_commit));
        // Waiting until OkGo's dispatcher has no running or queued calls ensures that any second
        // request has finished and shown its toast before the count of exactly one is checked.
        Dispatcher http = OkGo.getInstance().getOkHttpClient().dispatcher();
        AppRun.waitFor(() -> http.runningCallsCount() + http.queuedCallsCount() == 0);
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("0", user.call(HttpUrl.URL_GETBANKINFO).getString("status"));

        // Binding again and raising the sign step to 3 through URL_UPDATESIGNPRO makes the server
        // refuse the unbind. A new screen is opened so that it reads this updated state.
        user.call(HttpUrl.URL_BINDBANK);
        user.call(HttpUrl.URL_UPDATESIGNPRO, "bid", bid, "step", "3");
        assertEquals("您有未结清的借款，暂不能解绑", toastAfter(open(bid), R.id.btn_commit));
        assertEquals("1", user.call(HttpUrl.URL_GETBANKINFO).getString("status"));
    }

    @Test
    public void anUnverifiedUserIsToldWhyInADialogWhoseConfirmLeadsToTheProgress() throws Exception {
        // The user is signed up and logged in but has never verified a name. The bid "1" is passed
        // with no borrow behind it.
        new LoanUser(server, "13800000033");
        BangDingActivity a = open("1");
        assertEquals("绑定", text(a, R.id.btn_commit));
        tap(a, R.id.checkbox_bandding);
        // Drains the agreement activity started by ticking the box, so the null check further down
        // sees only activities started after this point.
        shadowOf(a).getNextStartedActivity();
        tap(a, R.id.btn_commit);
        // The wait is on dialog_msg being present because the latest dialog may still be the
        // loading dialog.
        AppRun.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.dialog_msg) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("请先完成实名认证", text(dialog, R.id.dialog_msg));

        // Cancelling closes the dialog and starts no activity.
        dialog.findViewById(R.id.dialog_no).performClick();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(a).getNextStartedActivity());
        tap(a, R.id.btn_commit);
        // The identity comparison skips the dismissed dialog, and the wait continues until the
        // newly shown dialog has its confirm button.
        AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_yes) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_yes).performClick();
        assertTrue(AppRun.follow(a) instanceof ProgressActivity);
        assertTrue(a.isFinishing());
    }

    /**
     * Same as the activity version of text, but reads a TextView inside a dialog.
     */
    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }
}
