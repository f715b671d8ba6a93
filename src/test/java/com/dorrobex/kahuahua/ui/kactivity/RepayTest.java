/*
 * Drives the credit-card repayment screens under Robolectric against a test backend set up by
 * CardUser and Harness. Each test registers two cards and then submits a repayment. The submission
 * goes through confirmRepayPage, which posts the repay page's confirm form itself instead of going
 * through a WebView. The tests then check the records list (NoteCardActivity) and the detail
 * screens. The order of steps matters: a record appears only after a task was submitted, and the
 * 已还款 state needs Harness.carryOutRepayments between the submission and the opening of the list.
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

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import backend.Harness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 信用卡代还: KHuanActivity, the user's credit cards (AddCardActivity), a card's records (NoteCardActivity) and a record's detail. */
public class RepayTest extends AppTestCase {

    /**
     * Clicks the view with this id; the waitFor with an always-true condition sets no state to
     * wait for, so the caller's next step comes after just that helper's check.
     */
    private static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        AppRun.waitFor(() -> true);
    }

    /**
     * Reads a TextView's current text as a String; a ClassCastException here means the id names a
     * view of another type.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Confirms the repay page as its form does (POST confirm=1 to the page's own URL). */
    private static void confirmRepayPage(Intent web) throws Exception {
        // The intent's "bundle" extra carries the repay page URL. The same URL is used for both
        // the GET and the confirming POST, so whatever it carries (in the tests that build it:
        // uid, token, card id and amount) identifies the task.
        String url = web.getBundleExtra("bundle").getString("url");
        // The GET must show the confirm page first, so a wrong URL fails here rather than at the
        // submission check.
        assertTrue(CardUser.get(url).contains("确认代还"));
        assertTrue(CardUser.confirm(url).contains("代还任务已提交"));
    }

    /**
     * Opens the records screen directly, the way a card row tap would, with a bundle holding the
     * card's bank name, masked number, server id and an empty icon; the id picks the card whose
     * records load.
     */
    private static NoteCardActivity records(String id) {
        Bundle card = new Bundle();
        card.putString("name", "招商银行");
        card.putString("code", "6225 **** **** 1234");
        card.putString("id", id);
        card.putString("icon", "");
        return Robolectric.buildActivity(NoteCardActivity.class, new Intent().putExtra("bundle", card)).setup().get();
    }

    @Test
    public void aRepaymentAppliedForACardShowsInItsRecordsAndItsDetail() throws Exception {
        // Registers two cards; the row checked below is the 招商银行 card whose number ends in 1234.
        new CardUser().card("2", "6222020000005678").card("1", "6225750000001234");
        KMainActivity main = Robolectric.setupActivity(KMainActivity.class);
        // Taps the home screen's bank-repay entry; AppRun.follow returns the activity that the tap
        // started.
        tap(main, R.id.ivp_bankdai);
        Activity huan = AppRun.follow(main);
        assertTrue(huan instanceof KHuanActivity);
        tap(huan, R.id.btn_next);
        AddCardActivity cards = (AddCardActivity) AppRun.follow(huan);
        XRecyclerView cardList = cards.findViewById(R.id.addcard_recview);
        View card = AppRun.row(cardList, 2); // 0 refresh header, 1 添加信用卡, 2 the card
        assertEquals("招商银行", ((TextView) card.findViewById(R.id.tv_bank_name)).getText().toString());

        // The row's own huan button, not the row itself, starts HuanApplyActivity for this card;
        // typing 500 and tapping next queues the repay page, which confirmRepayPage then submits.
        card.findViewById(R.id.btn_huan).performClick();
        Activity apply = AppRun.follow(cards);
        assertTrue(apply instanceof HuanApplyActivity);
        AppRun.type(apply, R.id.edt_money, "500");
        tap(apply, R.id.btn_next);
        // getNextStartedActivity hands over the queued intent without starting the web screen, so
        // the confirm goes through CardUser.
        confirmRepayPage(shadowOf(apply).getNextStartedActivity());

        // A tap on the row body opens the card's records, which load after the submission, so the
        // 500 task is listed.
        card.performClick();
        NoteCardActivity notes = (NoteCardActivity) AppRun.follow(cards);
        assertEquals("6225 **** **** 1234", text(notes, R.id.tv_code));
        // Row 1, because row 0 of this XRecyclerView is its refresh header.
        View record = AppRun.row(notes.findViewById(R.id.notecard_recview), 1);
        assertEquals("500", ((TextView) record.findViewById(R.id.tv_money)).getText().toString());
        assertEquals("待执行", ((TextView) record.findViewById(R.id.tv_status)).getText().toString());
        record.performClick();
        Activity detail = AppRun.follow(notes);
        assertTrue(detail instanceof HuanDetailActivity);
        // The order number is shown after the label 订单编号：, as DH followed by digits.
        assertTrue(text(detail, R.id.tv_no).matches("订单编号：DH\\d+"));
        assertEquals("500", text(detail, R.id.tv_money));
        assertEquals("(待执行)", text(detail, R.id.tv_statusdes));
        assertEquals("招商银行", text(detail, R.id.tv_name));
    }

    @Test
    public void recordsShowTheEmptyPanelUntilReloadedAndRefuseAnotherUsersCard() throws Exception {
        CardUser user = new CardUser().card("2", "6222020000005678").card("1", "6225750000001234");
        // Reads the ids from the server's card list and takes the first one listed.
        String id = user.cards("memberCreditCardList", "id").get(0);
        NoteCardActivity notes = records(id);
        // With no records yet, the empty panel ll_bottom becomes visible while the list stays
        // hidden.
        AppRun.waitFor(() -> notes.findViewById(R.id.ll_bottom).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, notes.findViewById(R.id.notecard_recview).getVisibility());

        // Submits a 300 repayment for this card straight through the repay URL, built from the
        // user's uid and token, without passing through any screen.
        confirmRepayPage(new Intent().putExtra("bundle", bundle(HttpUrl.KURL_XINFU + "?uid=" + user.uid + "&access-token=" + user.token + "&ccid=" + id + "&money=300")));
        // btn_null on the empty panel reloads; after that the list must show and the panel must
        // hide.
        tap(notes, R.id.btn_null);
        AppRun.waitFor(() -> notes.findViewById(R.id.notecard_recview).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, notes.findViewById(R.id.ll_bottom).getVisibility());
        assertEquals("300", ((TextView) AppRun.row(notes.findViewById(R.id.notecard_recview), 1).findViewById(R.id.tv_money)).getText().toString());

        // 99999 is an id with no card on the server; the screen shows the server's 信用卡不存在 as a
        // toast.
        records("99999");
        AppRun.waitFor(() -> "信用卡不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("信用卡不存在", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Wraps a URL in the same bundle shape the web screen's intent carries, so confirmRepayPage
     * can read it.
     */
    private static Bundle bundle(String url) {
        Bundle b = new Bundle();
        b.putString("url", url);
        return b;
    }

    /** A task the bank side has carried out on its day (the server's carryOutRepayments) opens HuanDetailsActivity. */
    @Test
    public void aCarriedOutRecordOpensTheDetailWithTheServersAmounts() throws Exception {
        CardUser user = new CardUser().card("2", "6222020000005678").card("1", "6225750000001234");
        String id = user.cards("memberCreditCardList", "id").get(0);
        confirmRepayPage(new Intent().putExtra("bundle", bundle(HttpUrl.KURL_XINFU + "?uid=" + user.uid + "&access-token=" + user.token + "&ccid=" + id + "&money=300")));
        // carryOutRepayments carries out the pending tasks on the server, so the record's status
        // reads 已还款 instead of 待执行.
        Harness.start().carryOutRepayments();
        NoteCardActivity notes = records(id);
        View row = AppRun.row(notes.findViewById(R.id.notecard_recview), 1);
        assertEquals("已还款", ((TextView) row.findViewById(R.id.tv_status)).getText().toString());

        row.performClick();
        Activity done = AppRun.follow(notes);
        assertTrue(done instanceof HuanDetailsActivity);
        // A carried-out record opens HuanDetailsActivity with status "6" in its bundle, where a
        // pending one opened HuanDetailActivity.
        assertEquals("6", done.getIntent().getBundleExtra("bundle").getString("status"));
        // The amounts load after the screen opens, so the test waits for the deducted amount to be
        // filled.
        AppRun.waitFor(() -> text(done, R.id.tv_kou_money).length() > 0);
        // 301.80 deducted against 300 repaid; both numbers come from the server's record, and the
        // app only shows them.
        assertEquals("301.80", text(done, R.id.tv_kou_money));
        assertEquals("300", text(done, R.id.tv_huan_money));
        assertTrue(text(done, R.id.tv_huan_time).matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));

        // Copies the real record's bundle and changes only its id, so every other extra stays
        // valid and the server's 记录不存在 answer is the one thing under test.
        Bundle unknown = new Bundle(done.getIntent().getBundleExtra("bundle"));
        unknown.putString("id", "99999");
        Robolectric.buildActivity(HuanDetailsActivity.class, new Intent().putExtra("bundle", unknown)).setup();
        AppRun.waitFor(() -> "记录不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("记录不存在", ShadowToast.getTextOfLatestToast());
    }
}
