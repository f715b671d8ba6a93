/*
 * Drives the credit-card cash-out screen opened from the home page against the server. CardUser
 * sets up the cards, open waits for the fee rate and the user info to arrive, and confirm types an
 * amount, confirms the notice and returns the payment page intent. cashOutUrl rebuilds the URL the
 * screen is expected to produce from the server's own card lists. The tests check what is shown,
 * the pickers, a pick surviving reloads, the amount rules, and the panels shown when cards are
 * missing.
 */
package com.dorrobex.kahuahua.ui.kactivity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.dorrobex.kahuahua.AppRun;
import com.dorrobex.kahuahua.AppTestCase;
import com.dorrobex.kahuahua.R;
import com.dorrobex.kahuahua.utils.HttpUrl;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 信用卡收款 (KXinActivity) from the home page, against the server: cards, fee rate, amount, payment page. */
public class CashOutTest extends AppTestCase {

    /**
     * Reads the current text of a TextView on the screen.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Clicks the view as a user does; the looper then runs what the click posted (ButterKnife's click guard is lifted by a post). */
    private static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        // The condition is already true, so this call only lets the looper run once.
        AppRun.waitFor(() -> true);
    }

    /** The cash-out screen as the home page's 信用卡收款 entry opens it, with its two requests answered. */
    private static KXinActivity open() throws Exception {
        KMainActivity main = Robolectric.setupActivity(KMainActivity.class);
        tap(main, R.id.ivp_bankshou);
        KXinActivity a = (KXinActivity) AppRun.follow(main);
        // Both requests must be answered: the fee text and modelRzInfo each start out empty.
        AppRun.waitFor(() -> text(a, R.id.tv_feinv).length() > 0 && a.modelRzInfo != null);
        return a;
    }

    /** Types the amount, presses 下一步 and confirms the notice: answers the page the screen opens. */
    private static Intent confirm(KXinActivity a, String money) {
        AppRun.type(a, R.id.edt_money, money);
        tap(a, R.id.btn_next_bottom);
        // The 下一步 press shows a notice dialog, and only its yes button starts the payment page.
        Dialog notice = ShadowDialog.getLatestDialog();
        assertEquals("注意：在下个页面根据提示操作,输入“信用卡信息”。", ((TextView) notice.findViewById(R.id.dialog_msg)).getText().toString());
        notice.findViewById(R.id.dialog_yes).performClick();
        // Returns null if no screen was started.
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * Finds each card number's index in the server's list, then takes the id at the same index
     * from the list of ids. For example, a credit card at index 0 gives frombkid =
     * cards("memberCreditCardList", "id").get(0). The parameter order must match the screen's URL
     * exactly, because the two strings are compared for equality.
     */
    private static String cashOutUrl(CardUser user, String credit, String savings, String money) throws Exception {
        int x = user.cards("memberCreditCardList", "bank_num").indexOf(credit), c = user.cards("memberBankCardList", "bank_num").indexOf(savings);
        return HttpUrl.KURL_XINPAY + "?uid=" + user.uid + "&access-token=" + user.token
                + "&frombkid=" + user.cards("memberCreditCardList", "id").get(x) + "&frombknum=" + credit
                + "&tobkid=" + user.cards("memberBankCardList", "id").get(c) + "&tobknum=" + savings + "&money=" + money;
    }

    @Test
    public void cashOutOpensTheServersPaymentPageForTheShownCardsAndAmount() throws Exception {
        // One savings card ending 5678 and one credit card ending 1234, so each side has exactly
        // one card to show.
        CardUser user = new CardUser().card("2", "6222020000005678").card("1", "6225750000001234");
        KXinActivity a = open();
        assertEquals("费率0.60%,立即到账", text(a, R.id.tv_feinv));
        assertEquals("招商银行", text(a, R.id.tv_bank_name));
        // The credit number is shown with its first and last four digits and the middle masked.
        assertEquals("6225 **** **** 1234", text(a, R.id.tv_bank_code));
        assertEquals("工商银行  (5678)", text(a, R.id.tv_add));

        Intent pay = confirm(a, "500");
        assertEquals(PayWebActivity.class.getName(), pay.getComponent().getClassName());
        String url = pay.getBundleExtra("bundle").getString("url");
        assertEquals(cashOutUrl(user, "6225750000001234", "6222020000005678", "500"), url);
        // Built from the same intent, the page shows its title and loads exactly the URL it was
        // given.
        PayWebActivity page = Robolectric.buildActivity(PayWebActivity.class, pay).setup().get();
        assertEquals("信用卡取现", text(page, R.id.tv_title));
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
        // The page is fetched over HTTP to check that the server names both cards by bank and last
        // four digits.
        String html = CardUser.get(url);
        assertTrue(html, html.contains("招商银行(尾号1234)") && html.contains("工商银行(尾号5678)") && html.contains("确认收款"));
    }

    @Test
    public void thePickersChangeTheCardsThatGoIntoThePageAndAPickStaysOverTheOthersReload() throws Exception {
        // Two savings and two credit cards, so each picker has a second entry to choose.
        CardUser user = new CardUser().card("2", "6222020000005678").card("2", "6217000000008765")
                .card("1", "6225750000001234").card("1", "6253300000004321");
        KXinActivity a = open();
        tap(a, R.id.fl_genhuan_xin);
        Activity xin = AppRun.follow(a);
        assertTrue(xin instanceof BankListXinActivity);
        ListView cards = xin.findViewById(R.id.lv_card);
        AppRun.waitFor(() -> cards.getCount() == 2);
        // Index 1 picks the credit card ending 4321, and the screen updates once the picker's
        // event arrives.
        cards.performItemClick(null, 1, 1);
        AppRun.waitFor(() -> text(a, R.id.tv_bank_code).endsWith("4321"));
        assertEquals("工商银行", text(a, R.id.tv_bank_name));

        tap(a, R.id.fl_genhuan_chu);
        Activity chu = AppRun.follow(a);
        assertTrue(chu instanceof BankListChuActivity);
        ListView savings = chu.findViewById(R.id.lv_card);
        AppRun.waitFor(() -> savings.getCount() == 2);
        // Savings entries read as bank name, two spaces, then the last four digits in brackets.
        assertEquals("建设银行  (8765)", savings.getItemAtPosition(1));
        savings.performItemClick(null, 1, 1);
        AppRun.waitFor(() -> text(a, R.id.tv_add).equals("建设银行  (8765)"));

        // The credit pick made earlier is still shown after the savings pick reloaded the screen.
        assertEquals("6253 **** **** 4321", text(a, R.id.tv_bank_code));
        assertEquals(cashOutUrl(user, "6253300000004321", "6217000000008765", "1000"),
                confirm(a, "1000").getBundleExtra("bundle").getString("url"));

        // the picked credit card deleted from the cards tab: the reload falls back to the first card
        AppRun.post(HttpUrl.KURL_DELETEBANK + "?access-token=" + user.token, "uid", user.uid,
                "id", user.cards("memberCreditCardList", "id").get(1), "type", "1");
        // getUserpic reloads the user info, and the missing pick falls back to the first credit
        // card, ending 1234.
        a.getUserpic();
        AppRun.waitFor(() -> text(a, R.id.tv_bank_code).endsWith("1234"));
        assertEquals("6225 **** **** 1234", text(a, R.id.tv_bank_code));
    }

    @Test
    public void theNextButtonShowsOnlyForANonBlankAmountAndThePageRefusesOneOutOfRange() throws Exception {
        new CardUser().card("2", "6222020000005678").card("1", "6225750000001234");
        KXinActivity a = open();
        assertEquals(View.VISIBLE, a.findViewById(R.id.btn_next).getVisibility());
        // Before any amount is typed, the top next button is shown but disabled.
        assertTrue(!a.findViewById(R.id.btn_next).isEnabled());
        AppRun.type(a, R.id.edt_money, "   ");
        // An amount of only spaces counts as blank, so the bottom button stays hidden.
        assertEquals(View.GONE, a.findViewById(R.id.btn_next_bottom).getVisibility());
        AppRun.type(a, R.id.edt_money, "50");
        assertEquals(View.VISIBLE, a.findViewById(R.id.btn_next_bottom).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.btn_next).getVisibility());

        // The screen itself still accepts 50; it is the server's page that refuses amounts outside
        // 100 to 50000.
        String url = confirm(a, "50").getBundleExtra("bundle").getString("url");
        assertTrue(CardUser.get(url).contains("收款金额须在100-50000元之间"));
        // Swapping in a savings number the user does not have makes the page report the savings
        // card as wrong.
        assertTrue(CardUser.get(url.replace("6222020000005678", "6222020000009999")).contains("储蓄卡信息有误"));
    }

    @Test
    public void withoutCardsTheAddPanelsLeadToCardBindingOrVerificationAndNextRefuses() throws Exception {
        CardUser user = new CardUser();
        KXinActivity a = open();
        // With no cards, both add panels are shown, and both lead to SubmitActivity.
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_top).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.fl_add_chu_top).getVisibility());
        tap(a, R.id.fl_add_xin);
        assertEquals(SubmitActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        tap(a, R.id.fl_add_chu_top);
        assertEquals(SubmitActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        AppRun.type(a, R.id.edt_money, "500");
        tap(a, R.id.btn_next_bottom);
        // Pressing next with no credit card only toasts and starts nothing.
        assertEquals("取现信用卡有误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());

        // Once a savings card exists, the reopened screen's credit add panel leads to
        // BangXinActivity instead.
        user.card("2", "6222020000005678");
        a = open();
        tap(a, R.id.fl_add_xin);
        assertEquals(BangXinActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        tap(a, R.id.iv_help);
        Intent help = shadowOf(a).getNextStartedActivity();
        assertEquals(KWebActivity.class.getName(), help.getComponent().getClassName());
        // The help icon opens KWebActivity with the help URL and a title in its bundle, and the
        // page itself is fetched to confirm its heading.
        assertEquals(HttpUrl.KURL_SHOUMSG, help.getBundleExtra("bundle").getString("url"));
        assertEquals("收款说明", help.getBundleExtra("bundle").getString("title"));
        assertTrue(CardUser.get(HttpUrl.KURL_SHOUMSG).contains("收款说明"));
    }
}
