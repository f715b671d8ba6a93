/*
 * Checks the bill page against a server where the user is signed up and logged in before each
 * test. An AppRun.Events listener records the events the page sends and is stopped after each
 * test. The save helper waits for the category spinner to fill, picks a category, types the amount
 * and a note, presses save and waits for a toast. A saved bill finishes the page, sends one
 * "update" event and appears in the server's bill list; a refused amount does neither.
 */
package com.dorrobex.kahuahua.ui.kactivity;

import android.widget.Spinner;
import android.widget.TextView;

import com.dorrobex.kahuahua.AppTestCase;
import com.dorrobex.kahuahua.R;
import com.dorrobex.kahuahua.AppRun;
import com.dorrobex.kahuahua.utils.HttpUrl;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import backend.Backend;
import backend.Harness;

import static com.dorrobex.kahuahua.AppRun.waitFor;
import static com.dorrobex.kahuahua.AppRun.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class BillActivityTest extends AppTestCase {
    private final Backend server = Harness.fresh();
    /**
     * Collects the event names seen during a test in got; stopped in stopListening.
     */
    private AppRun.Events events;
    private JSONObject user;

    @Before
    public void logIn() throws Exception {
        user = AppRun.signUp(server, "13912345678", "secret123");
        AppRun.logIn(user);
        events = new AppRun.Events();
    }

    @After
    public void stopListening() {
        events.stop();
    }

    /** Opens the page as the main screen's Add button does, waits for the categories and saves. */
    private BillActivity save(int kind, String money) throws Exception {
        BillActivity activity = Robolectric.buildActivity(BillActivity.class).setup().get();
        Spinner kinds = (Spinner) activity.findViewById(R.id.sp_kind);
        // The categories come from the server, so selecting an index before they arrive would not
        // work.
        waitFor(() -> kinds.getCount() > 0);
        kinds.setSelection(kind);
        type(activity, R.id.edt_money, money);
        type(activity, R.id.edt_content, "六月");
        activity.findViewById(R.id.btn_save).performClick();
        // Any toast marks the end of the save, whether it succeeded or was refused.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return activity;
    }

    @Test
    public void addsABillTheServerListsAndTheReportReloads() throws Exception {
        // Category index 1 is listed by the server under the title "水费", with amount "88.50".
        BillActivity activity = save(1, "88.50");

        assertTrue(activity.isFinishing());
        // Exactly one "update" event means the report is asked to reload once.
        assertEquals(Collections.singletonList("update"), events.got);
        JSONArray bills = AppRun.post(HttpUrl.KURL_LIFE_LIST + "?access-token=" + user.getString("access_token"),
                "uid", user.getString("uid")).getJSONArray("msg");
        assertEquals(1, bills.length());
        JSONObject bill = bills.getJSONObject(0);
        assertEquals("水费", bill.getString("title"));
        assertEquals("88.50", bill.getString("money"));
        // The bill's date is whatever the page showed in tv_date when it was saved.
        assertEquals(((TextView) activity.findViewById(R.id.tv_date)).getText().toString(), bill.getString("date"));
        assertEquals("六月", bill.getString("content"));
    }

    @Test
    public void refusedAmountIsToldAndNothingIsAdded() throws Exception {
        // An empty amount is refused with a toast, so the page stays open and no event is sent.
        BillActivity activity = save(0, "");

        assertEquals("金额格式不正确", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertTrue(events.got.isEmpty());
    }
}
