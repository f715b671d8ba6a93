/*
 * Checks that the repay application screen, opened with a card bundle and given an amount of 500,
 * starts the web screen on the server's repay address. The test builds that address from the
 * logged-in user's uid and token, the card's server id and the amount. It then fetches the address
 * to prove the server really serves the repay page.
 */
package com.dorrobex.kahuahua.ui.kactivity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.dorrobex.kahuahua.AppTestCase;
import com.dorrobex.kahuahua.R;
import com.dorrobex.kahuahua.utils.HttpUrl;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HuanApplyActivityTest extends AppTestCase {

    @Test
    public void opensTheServersRepayPageForTheCardAndAmount() throws Exception {
        CardUser user = new CardUser().card("2", "6222020000005678").card("1", "6225750000001234");
        // The card's server id is the first entry of the user's memberCreditCardList, the same id
        // the screen must send back as ccid.
        String id = user.cards("memberCreditCardList", "id").get(0);
        Bundle card = new Bundle();
        card.putString("name", "招商银行");
        card.putString("code", "6225 **** **** 1234");
        card.putString("qcode", "6225750000001234");
        card.putString("id", id);
        card.putString("icon", "");
        // The bundle goes under the "bundle" extra, where the screen reads the card it repays.
        HuanApplyActivity a = Robolectric.buildActivity(HuanApplyActivity.class, new Intent().putExtra("bundle", card)).setup().get();
        ((EditText) a.findViewById(R.id.edt_money)).setText("500");
        a.findViewById(R.id.btn_next).performClick();

        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals(KWebActivity.class.getName(), web.getComponent().getClassName());
        String url = web.getBundleExtra("bundle").getString("url");
        // The query order is fixed, so "uid=…&access-token=…&ccid=<id>&money=500" must match in
        // full, not merely contain each parameter.
        assertEquals(HttpUrl.KURL_XINFU + "?uid=" + user.uid + "&access-token=" + user.token + "&ccid=" + id + "&money=500", url);
        assertTrue(CardUser.get(url).contains("确认代还"));
    }
}
