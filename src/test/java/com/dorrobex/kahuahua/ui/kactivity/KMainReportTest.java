/*
 * Checks the report page of the main screen against bills created directly on the test server.
 * Each test signs up and logs in a fresh user, adds or deletes bills through the server's add and
 * delete URLs, then opens the main screen and reads the page's total, which panels are visible,
 * and the texts its pie chart and month view actually draw. Reloads are triggered by posting a
 * ResEvent, after which MainPages.settle() waits out the requests.
 */
package com.dorrobex.kahuahua.ui.kactivity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.dorrobex.kahuahua.AppRun;
import com.dorrobex.kahuahua.AppTestCase;
import com.dorrobex.kahuahua.R;
import com.dorrobex.kahuahua.mvp.model.ResEvent;
import com.dorrobex.kahuahua.ui.fragment.MainHomeFragment;
import com.dorrobex.kahuahua.utils.HttpUrl;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowCanvas;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import backend.Harness;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The report page (page 0 of the main screen): all bills of KURL_JIZHANG_BILL as the pie chart and the month view. */
public class KMainReportTest extends AppTestCase {
    private JSONObject user;

    @Before
    public void logIn() throws Exception {
        user = AppRun.signUp(Harness.fresh(), "13912345678", "secret123");
        AppRun.logIn(user);
    }

    /** Adds a bill on the server as BillActivity does: category 1 房租 (life), 7 房贷 and 8 车贷 (loans). */
    private String bill(String kind, String money) throws Exception {
        // Answers the new bill's id, which deleteBill needs; the token goes in the query, and uid,
        // category and amount go as form fields.
        return AppRun.post(HttpUrl.KURL_ADD_LIFE + "?access-token=" + user.getString("access_token"),
                "uid", user.getString("uid"), "product_id", kind, "money", money).getString("id");
    }

    private void deleteBill(String id) throws Exception {
        AppRun.post(HttpUrl.KURL_DELETE_LIFE + "?access-token=" + user.getString("access_token"), "uid", user.getString("uid"), "id", id);
    }

    private static MainHomeFragment report() {
        return MainPages.page(MainPages.open().get(), MainHomeFragment.class);
    }

    /** Which of the empty panels (top, bottom) and the charts (month view, pie) are shown. */
    private static List<Boolean> shown(MainHomeFragment page) {
        List<Boolean> out = new ArrayList<>();
        // The order of these ids fixes the order of the returned flags, which EMPTY and CHARTS
        // follow.
        for (int id : new int[]{R.id.rl_top, R.id.rl_bottom, R.id.month_bill_view, R.id.mPieChart})
            out.add(MainPages.view(page, id).getVisibility() == View.VISIBLE);
        return out;
    }

    /**
     * The empty panels and the charts show in turn: with bills both panels hide and both charts
     * show, without bills the reverse.
     */
    private static final List<Boolean> EMPTY = Arrays.asList(true, true, false, false), CHARTS = Arrays.asList(false, false, true, true);

    /** The texts a chart draws on the screen. */
    private static List<String> drawn(MainHomeFragment page, int id) {
        View chart = MainPages.view(page, id);
        // The bitmap takes the chart's laid-out size, and Bitmap.createBitmap refuses a zero width
        // or height, so the chart must already be measured and laid out.
        Canvas canvas = new Canvas(Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888));
        chart.draw(canvas);
        ShadowCanvas shadow = shadowOf(canvas);
        List<String> out = new ArrayList<>();
        // ShadowCanvas records each drawText call, so the list holds the drawn strings in the
        // order the chart drew them.
        for (int i = 0; i < shadow.getTextHistoryCount(); i++) out.add(shadow.getDrawnTextEvent(i).text);
        return out;
    }

    @Test
    public void billsShowAsThePieOfLifeAndLoanWithTheirSumAndTheMonthView() throws Exception {
        bill("1", "300");
        bill("7", "100");
        MainHomeFragment page = report();

        assertEquals("¥:400.0", MainPages.text(page, R.id.tv_money));
        // One life bill and one loan bill give two grouped slices: 300 of 400 is 75.0% and 100 of
        // 400 is 25.0%, with the sums printed as decimals.
        assertEquals(Arrays.asList("生活账单 ¥300.0", "75.0%", "网贷账单 ¥100.0", "25.0%"), drawn(page, R.id.mPieChart));
        int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
        List<String> months = new ArrayList<>();
        // The month view shows the previous month through three months ahead, wrapping round the
        // year: in January m runs 0 to 4, and m = 0 gives ((-1 % 12) + 12) % 12 + 1 = 12, so the
        // list reads 12月, 1月 up to 4月.
        for (int m = month - 1; m <= month + 3; m++) months.add(((m - 1) % 12 + 12) % 12 + 1 + "月");
        assertEquals(months, drawn(page, R.id.month_bill_view));
        assertEquals(CHARTS, shown(page));
    }

    @Test
    public void withoutBillsTheEmptyPanelsShowAndUpdateAndDeleteReload() throws Exception {
        MainHomeFragment page = report();
        assertEquals(EMPTY, shown(page));

        String id = bill("1", "88.50");
        // The page reloads on this event; settle() then waits until its request has been answered
        // before the total is read.
        EventBus.getDefault().post(new ResEvent("update"));
        MainPages.settle();
        assertEquals("¥:88.5", MainPages.text(page, R.id.tv_money));
        assertEquals(CHARTS, shown(page));

        deleteBill(id);
        EventBus.getDefault().post(new ResEvent("delete"));
        MainPages.settle();
        assertEquals(EMPTY, shown(page));
    }

    @Test
    public void withOnlyLoansOrOnlyLifeBillsEachBillIsItsOwnSlice() throws Exception {
        String rent = bill("7", "300");
        String car = bill("8", "100");
        MainHomeFragment page = report();
        assertEquals("¥:400.0", MainPages.text(page, R.id.tv_money));
        // With loans only, each bill is its own slice named by its category, and its money is
        // shown without the added decimal of the grouped labels.
        assertEquals(Arrays.asList("房贷 ¥300", "75.0%", "车贷 ¥100", "25.0%"), drawn(page, R.id.mPieChart));

        deleteBill(rent);
        deleteBill(car);
        bill("1", "50");
        bill("2", "150.50");
        EventBus.getDefault().post(new ResEvent("update"));
        MainPages.settle();
        assertEquals("¥:200.5", MainPages.text(page, R.id.tv_money));
        // Money keeps the form it was posted in (150.50), and shares round to one decimal: 50 /
        // 200.5 is about 24.94% and 150.5 / 200.5 about 75.06%.
        assertEquals(Arrays.asList("房租 ¥50", "24.9%", "水费 ¥150.50", "75.1%"), drawn(page, R.id.mPieChart));
    }
}
