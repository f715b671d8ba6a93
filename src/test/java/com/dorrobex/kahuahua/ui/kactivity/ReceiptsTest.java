package com.dorrobex.kahuahua.ui.kactivity;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.dorrobex.kahuahua.AppRun;
import com.dorrobex.kahuahua.AppTestCase;
import com.dorrobex.kahuahua.R;
import com.dorrobex.kahuahua.mvp.model.ModelShouNote;
import com.dorrobex.kahuahua.utils.HttpUrl;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import backend.Harness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 收款记录: a cash-out confirmed on the payment page is among the user's records (KURL_SHOUNOTE, ModelShouNote), and
 * ShouDetailActivity opened with its id as "bid" shows it (KURL_SHOUDETAIL).
 */
public class ReceiptsTest extends AppTestCase {

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static ModelShouNote records(String token, String uid) throws Exception {
        return JSON.parseObject(AppRun.post(HttpUrl.KURL_SHOUNOTE + "?access-token=" + token, "uid", uid).toString(), ModelShouNote.class);
    }

    /** ShouDetailActivity as a record's row opens it, once its request is answered (the loading dialog is gone). */
    private static ShouDetailActivity detail(String bid) {
        ShouDetailActivity a = Robolectric.buildActivity(ShouDetailActivity.class, new Intent().putExtra("bid", bid)).setup().get();
        AppRun.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        return a;
    }

    @Test
    public void aConfirmedCashOutIsListedAndItsDetailShowsBothCardsAndAmounts() throws Exception {
        CardUser user = new CardUser().card("2", "6222020000005678").card("1", "6225750000001234");
        KXinActivity cashOut = Robolectric.setupActivity(KXinActivity.class);
        AppRun.waitFor(() -> text(cashOut, R.id.tv_add).length() > 0 && text(cashOut, R.id.tv_bank_code).length() > 0);
        AppRun.type(cashOut, R.id.edt_money, "500");
        cashOut.findViewById(R.id.btn_next_bottom).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_yes).performClick();
        AppRun.waitFor(() -> true);
        String page = shadowOf(cashOut).getNextStartedActivity().getBundleExtra("bundle").getString("url");
        assertTrue(CardUser.confirm(page).contains("订单已提交，等待支付"));

        ModelShouNote notes = records(user.token, user.uid);
        assertEquals("0", notes.getCode());
        assertEquals(1, notes.getRes().getList().size());
        ModelShouNote.ShouNote note = notes.getRes().getList().get(0);
        assertEquals("信用卡收款", note.getTitle());
        assertEquals("500", note.getMoney());
        assertEquals("待支付", note.getStatusDes());

        ShouDetailActivity a = detail(note.getId());
        assertEquals("信用卡收款", text(a, R.id.tv_name));
        assertTrue(text(a, R.id.tv_no).matches("SK\\d+"));
        assertEquals("500", text(a, R.id.tv_shou_money));
        assertEquals("497.00", text(a, R.id.tv_dao_money));
        assertEquals("招商银行(尾号1234)", text(a, R.id.tv_shou_code));
        assertEquals("工商银行(尾号5678)", text(a, R.id.tv_dao_code));
        assertEquals(note.getAdd_time(), text(a, R.id.tv_time));
    }

    @Test
    public void anotherUsersRecordIsNeitherListedNorShown() throws Exception {
        CardUser owner = new CardUser().card("2", "6222020000005678").card("1", "6225750000001234");
        String url = HttpUrl.KURL_XINPAY + "?uid=" + owner.uid + "&access-token=" + owner.token
                + "&frombkid=" + owner.cards("memberCreditCardList", "id").get(0) + "&frombknum=6225750000001234"
                + "&tobkid=" + owner.cards("memberBankCardList", "id").get(0) + "&tobknum=6222020000005678&money=800";
        CardUser.confirm(url);
        String bid = records(owner.token, owner.uid).getRes().getList().get(0).getId();

        JSONObject other = AppRun.signUp(Harness.start(), "13800000000", "secret123");
        AppRun.logIn(other);
        assertEquals(0, records(other.getString("access_token"), other.getString("uid")).getRes().getList().size());
        ShouDetailActivity a = detail(bid);
        assertEquals("", text(a, R.id.tv_name));
        assertEquals("", text(a, R.id.tv_shou_money));
    }
}
