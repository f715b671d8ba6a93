/*
 * Adds a credit card through AddXinActivity and a savings card through AddChuActivity, then checks
 * the result against the card lists the server returns through CardUser. The addXin helper waits
 * for the bank spinner to fill from the server and selects 招商银行. A finished screen marks success;
 * on refusal the screen stays open with the server's message as a toast and nothing is added.
 */
package com.dorrobex.kahuahua.ui.kactivity;

import android.app.Activity;
import android.widget.EditText;
import android.widget.Spinner;

import com.dorrobex.kahuahua.AppRun;
import com.dorrobex.kahuahua.AppTestCase;
import com.dorrobex.kahuahua.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Adding a credit card (AddXinActivity) and a savings card (AddChuActivity) on the server, as the user types them. */
public class AddCardScreensTest extends AppTestCase {

    /**
     * Sets the text directly, with no key events.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The screen with the bank list loaded and 招商银行 picked. */
    private static AddXinActivity addXin() throws InterruptedException {
        AddXinActivity a = Robolectric.buildActivity(AddXinActivity.class).setup().get();
        Spinner banks = (Spinner) a.findViewById(R.id.sp_bank);
        // The spinner is empty until the server's bank list arrives.
        AppRun.waitFor(() -> banks.getCount() > 0);
        // If no item matches, the spinner keeps its default selection.
        for (int i = 0; i < banks.getCount(); i++) if (banks.getItemAtPosition(i).equals("招商银行")) banks.setSelection(i);
        return a;
    }

    @Test
    public void addXinAddsTheCreditCardTheServerThenLists() throws Exception {
        // Each credit-card test starts with a savings card bound, and the server keeps that card
        // in a separate list from the credit cards.
        CardUser user = new CardUser().card("2", "6222020000005678");
        AddXinActivity a = addXin();
        type(a, R.id.edt_card, "6225750000001234");
        type(a, R.id.edt_phone, "13912345678");
        a.findViewById(R.id.btn_add).performClick();
        // The screen finishes only after a successful add.
        AppRun.waitFor(a::isFinishing);

        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Collections.singletonList("6225750000001234"), user.cards("memberCreditCardList", "bank_num"));
        assertEquals(Collections.singletonList("招商银行"), user.cards("memberCreditCardList", "bank_name"));
    }

    @Test
    public void addXinKeepsTheScreenAndShowsTheServersReasonForAMalformedNumber() throws Exception {
        CardUser user = new CardUser().card("2", "6222020000005678");
        AddXinActivity a = addXin();
        // An 8-digit number, and no phone is typed; the refusal message comes from the server.
        type(a, R.id.edt_card, "62257500");
        a.findViewById(R.id.btn_add).performClick();
        AppRun.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("银行卡号格式不正确", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        // The refused number leaves the credit list empty.
        assertEquals(Collections.emptyList(), user.cards("memberCreditCardList", "bank_num"));
    }

    @Test
    public void addChuBindsTheSavingsCardAndNamesItsBank() throws Exception {
        // A user with no cards yet.
        CardUser user = new CardUser();
        AddChuActivity a = Robolectric.buildActivity(AddChuActivity.class).setup().get();
        type(a, R.id.edt_card, "6222020000005678");
        type(a, R.id.edt_phone, "13912345678");
        a.findViewById(R.id.btn_add).performClick();
        AppRun.waitFor(a::isFinishing);

        // The toast names the bank the savings number belongs to.
        assertEquals("绑定成功：工商银行", ShadowToast.getTextOfLatestToast());
        assertEquals(Collections.singletonList("6222020000005678"), user.cards("memberBankCardList", "bank_num"));
    }
}
