/*
 * Follows a cash-out from KXinActivity through its confirm dialog to the payment page, then on to
 * the receipts list and its detail screen, checking what each shows. The open() helper taps a
 * control, follows the started screen and waits until the loading dialog closes, so that screen's
 * request has been answered. The second test builds the same payment URL by hand for one user,
 * then logs in another and checks that neither the list nor the detail shows the first user's
 * record.
 */
package com.dorrobex.kahuahua.ui.kactivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dorrobex.kahuahua.AppRun;
import com.dorrobex.kahuahua.AppTestCase;
import com.dorrobex.kahuahua.R;
import com.dorrobex.kahuahua.utils.HttpUrl;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Harness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * 收款记录: a cash-out confirmed on the payment page is listed in ShouNoteActivity (KURL_SHOUNOTE), reached from that
 * page's title bar, and its row opens ShouDetailActivity with its id as "bid" (KURL_SHOUDETAIL).
 */
public class ReceiptsTest extends AppTestCase {

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The screen a click on id opens, once its request is answered (the loading dialog is gone). */
    private static Activity open(Activity from, int id) throws Exception {
        from.findViewById(id).performClick();
        Activity next = AppRun.follow(from);
        // ShadowDialog.getLatestDialog() returns the newest dialog, here the loader the new screen
        // opened; once it is hidden, its request is done.
        AppRun.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        return next;
    }

    @Test
    public void aConfirmedCashOutIsListedFromThePaymentPageAndItsRowOpensTheDetail() throws Exception {
        // In the detail, the card ending 1234 is shown as tv_shou_code and the card ending 5678 as
        // tv_dao_code.
        new CardUser().card("2", "6222020000005678").card("1", "6225750000001234");
        KXinActivity cashOut = Robolectric.setupActivity(KXinActivity.class);
        // Waits until the screen has filled in both card fields from its own requests before
        // entering the amount.
        AppRun.waitFor(() -> text(cashOut, R.id.tv_add).length() > 0 && text(cashOut, R.id.tv_bank_code).length() > 0);
        AppRun.type(cashOut, R.id.edt_money, "500");
        cashOut.findViewById(R.id.btn_next_bottom).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_yes).performClick();
        Activity page = AppRun.follow(cashOut);
        // The payment page carries its URL in the "bundle" extra; confirming it on the server
        // creates the pending record that the list then shows.
        assertTrue(CardUser.confirm(page.getIntent().getBundleExtra("bundle").getString("url")).contains("订单已提交，等待支付"));

        Activity notes = open(page, R.id.fl_jilu);
        View note = AppRun.row(notes.findViewById(R.id.shounote_recview), 1); // 0 is the refresh header
        assertEquals("信用卡收款", ((TextView) note.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("500", ((TextView) note.findViewById(R.id.tv_money)).getText().toString());
        assertEquals("待支付", ((TextView) note.findViewById(R.id.tv_status)).getText().toString());
        // The bottom panel is hidden when the list has records and shown when it is empty, as the
        // second test checks.
        assertEquals(View.GONE, notes.findViewById(R.id.ll_bottom).getVisibility());

        note.performClick();
        Activity a = AppRun.follow(notes);
        AppRun.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("信用卡收款", text(a, R.id.tv_name));
        assertTrue(text(a, R.id.tv_no).matches("SK\\d+"));
        assertEquals("500", text(a, R.id.tv_shou_money));
        // The amount received is 3.00 below the 500 cashed out.
        assertEquals("497.00", text(a, R.id.tv_dao_money));
        assertEquals("招商银行(尾号1234)", text(a, R.id.tv_shou_code));
        assertEquals("工商银行(尾号5678)", text(a, R.id.tv_dao_code));
        // The row and the detail show the same time.
        assertEquals(((TextView) note.findViewById(R.id.tv_time)).getText().toString(), text(a, R.id.tv_time));
    }

    @Test
    public void anotherUsersRecordIsNeitherListedNorShown() throws Exception {
        CardUser owner = new CardUser().card("2", "6222020000005678").card("1", "6225750000001234");
        // The same payment URL the page would load: the owner's first credit card as source, first
        // bank card as target, for 800.
        String url = HttpUrl.KURL_XINPAY + "?uid=" + owner.uid + "&access-token=" + owner.token
                + "&frombkid=" + owner.cards("memberCreditCardList", "id").get(0) + "&frombknum=6225750000001234"
                + "&tobkid=" + owner.cards("memberBankCardList", "id").get(0) + "&tobknum=6222020000005678&money=800";
        CardUser.confirm(url);
        // The record's id is taken from the first entry of the owner's own list.
        String bid = AppRun.post(HttpUrl.KURL_SHOUNOTE + "?access-token=" + owner.token, "uid", owner.uid)
                .getJSONObject("res").getJSONArray("list").getJSONObject(0).getString("id");

        JSONObject other = AppRun.signUp(Harness.start(), "13800000000", "secret123");
        // Logging in the second user replaces the owner's session, so every request below is made
        // as the other user.
        AppRun.logIn(other);
        PayWebActivity page = Robolectric.buildActivity(PayWebActivity.class,
                new Intent().putExtra("bundle", new Bundle())).setup().get();
        Activity notes = open(page, R.id.fl_jilu);
        assertEquals(View.VISIBLE, notes.findViewById(R.id.ll_bottom).getVisibility());
        assertEquals(2, ((XRecyclerView) notes.findViewById(R.id.shounote_recview)).getAdapter().getItemCount()); // header and footer only

        // Opened directly with the owner's record id; as the other user, the fields stay empty and
        // a toast says the record does not exist.
        ShouDetailActivity a = Robolectric.buildActivity(ShouDetailActivity.class, new Intent().putExtra("bid", bid)).setup().get();
        AppRun.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("", text(a, R.id.tv_name));
        assertEquals("", text(a, R.id.tv_shou_money));
        assertEquals("记录不存在", ShadowToast.getTextOfLatestToast());
    }
}
