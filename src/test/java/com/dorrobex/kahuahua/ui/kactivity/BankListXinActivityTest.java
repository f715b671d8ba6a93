/*
 * Checks that tapping a credit card in BankListXinActivity posts a MsgEvent of type "xin" carrying
 * the tapped index, then finishes the screen. The list shows only the user's credit cards and
 * leaves the savings card out.
 */
package com.dorrobex.kahuahua.ui.kactivity;

import android.widget.ListView;

import com.dorrobex.kahuahua.AppRun;
import com.dorrobex.kahuahua.AppTestCase;
import com.dorrobex.kahuahua.R;
import com.dorrobex.kahuahua.mvp.model.MsgEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class BankListXinActivityTest extends AppTestCase {
    /**
     * Set by onEvent when the default EventBus delivers the posted MsgEvent.
     */
    private MsgEvent received;

    @Subscribe
    public void onEvent(MsgEvent event) {
        received = event;
    }

    @Test
    public void theTappedCreditCardGoesToTheCashOutScreenByItsIndex() throws Exception {
        // One savings card and two credit cards; the list is expected to hold just the two credit
        // cards.
        new CardUser().card("2", "6222020000005678").card("1", "6225750000001234").card("1", "6253300000004321");
        BankListXinActivity a = Robolectric.buildActivity(BankListXinActivity.class).setup().get();
        ListView cards = (ListView) a.findViewById(R.id.lv_card);
        AppRun.waitFor(() -> cards.getCount() == 2);
        EventBus.getDefault().register(this);
        // Unregistering in finally keeps this test object off the default bus even when the click
        // throws.
        try {
            // Position 1 is the second credit card.
            cards.performItemClick(null, 1, 1);
        } finally {
            EventBus.getDefault().unregister(this);
        }

        assertEquals(1, received.getMessage());
        assertEquals("xin", received.getType());
        assertTrue(a.isFinishing());
    }
}
