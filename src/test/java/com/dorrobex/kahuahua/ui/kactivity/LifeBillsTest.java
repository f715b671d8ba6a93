/*
 * Tests the day's analysis screen and the delete-from-list flow against a fresh server. Bills are
 * posted to the server with a category, amount and date. yuFen() fills BillActivity's form and
 * follows its 分析 button, while billList() opens BillActivity and waits for its list to load. A
 * ResEvent listener, started in logIn and stopped after each test, records which reload events the
 * app posts, so a test can check that a delete announced one or none.
 */
package com.dorrobex.kahuahua.ui.kactivity;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dorrobex.kahuahua.AppRun;
import com.dorrobex.kahuahua.AppTestCase;
import com.dorrobex.kahuahua.R;
import com.dorrobex.kahuahua.ui.fragment.MainHomeFragment;
import com.dorrobex.kahuahua.utils.HttpUrl;
import com.lzy.okgo.OkGo;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import backend.Harness;

import static com.dorrobex.kahuahua.AppRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Life bills: the day's analysis (YuFenActivity) and deleting a bill, life or loan kind, from the list under the add form (BillActivity). */
public class LifeBillsTest extends AppTestCase {
    private JSONObject user;
    private AppRun.Events events;

    @Before
    public void logIn() throws Exception {
        user = AppRun.signUp(Harness.fresh(), "13912345678", "secret123");
        AppRun.logIn(user);
        // Started after sign-up and log-in, so it records only events from the test itself.
        events = new AppRun.Events();
    }

    @After
    public void stopListening() {
        events.stop();
    }

    /** Adds a bill of category kind (1 房租, 2 水费, 7 房贷: a loan) on the server; answers its id. */
    private String bill(String kind, String money, String date) throws Exception {
        return AppRun.post(HttpUrl.KURL_ADD_LIFE + "?access-token=" + user.getString("access_token"), "uid", user.getString("uid"),
                "product_id", kind, "money", money, "date", date, "content", "").getString("id");
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Opened from BillActivity's 分析 with the day ("time"), the expected income ("shou") and the money in hand ("huan"). */
    private static YuFenActivity yuFen() throws Exception {
        BillActivity bill = Robolectric.buildActivity(BillActivity.class).setup().get();
        AppRun.type(bill, R.id.edt_time, "15");
        AppRun.type(bill, R.id.edt_shou, "300");
        // All three fields are required: with the money in hand still empty, 分析 shows this toast
        // and opens nothing.
        assertEquals("请填写用款日、预计收入和手中可还金额", AppRun.toastAfter(bill, R.id.btn_fenxi));
        AppRun.type(bill, R.id.edt_huan, "200");
        bill.findViewById(R.id.btn_fenxi).performClick();
        return (YuFenActivity) AppRun.follow(bill);
    }

    @Test
    public void yuFenSetsTheLifeBillsAgainstIncomeAndMoneyInHand() throws Exception {
        bill("2", "79.5", "2024-06-10");
        bill("1", "120.5", "2024-06-01");
        bill("7", "3000", "2024-06-05");
        YuFenActivity a = yuFen();
        waitFor(() -> !text(a, R.id.tv_name_one).isEmpty());

        // Expected income is the 300 typed as income plus the 200 in hand: 500.
        assertEquals("15日预期的收入500元", text(a, R.id.tv_name_two));
        assertEquals("手中可还账单200元\n用款日前预计收入300元", text(a, R.id.tv_content_two));
        // Only life bills count: 120.5 + 79.5 = 200.0, while the 3000 loan bill is left out.
        assertEquals("15日预期还款200.0元", text(a, R.id.tv_name_one));
        // Listed by date, earliest first, even though the 06-10 bill was added first.
        assertEquals("2024-06-01  房租待还120.5元\n2024-06-10  水费待还79.5元\n", text(a, R.id.tv_content_one));
        // What is left for the day: 500 - 200 = 300.0.
        assertEquals("15日前可用300.0元", text(a, R.id.tv_name_three));
        assertEquals("300.0元", text(a, R.id.tv_num));
    }

    @Test
    public void yuFenWithoutLifeBillsKeepsItsLayoutText() throws Exception {
        bill("7", "3000", "2024-06-05");
        YuFenActivity a = yuFen();
        // There is no text change to wait for, so the test waits until OkGo's client has no call
        // running.
        waitFor(() -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0); // the answer shows nothing

        assertEquals("0元", text(a, R.id.tv_num));
        assertEquals("", text(a, R.id.tv_name_one));
    }

    /** BillActivity as the Add button opens it, with its list of bills loaded. */
    private static RecyclerView billList(int count) {
        BillActivity a = Robolectric.buildActivity(BillActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv_life);
        // The count alone is not enough: findViewHolderForAdapterPosition stays null until the
        // last row has been laid out, and the tests tap rows through their holders.
        waitFor(() -> rv.getAdapter().getItemCount() == count && rv.findViewHolderForAdapterPosition(count - 1) != null);
        return rv;
    }

    private static Dialog tapAndConfirm(RecyclerView rv, int position) {
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.dialog_yes).performClick();
        // The toast text differs between success and failure, so any toast marks the end of the
        // delete request.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ask;
    }

    @Test
    public void tappingABillAndConfirmingDeletesItAndTheReportReloads() throws Exception {
        bill("7", "3000", "2024-06-05"); // a loan kind: the report's 网贷账单
        // The report is opened first so that its reload on the delete event can be checked at the
        // end.
        MainHomeFragment report = MainPages.page(MainPages.open().get(), MainHomeFragment.class);
        assertEquals("¥:3000.0", MainPages.text(report, R.id.tv_money));
        RecyclerView rv = billList(1);
        assertEquals("房贷", ((TextView) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name)).getText().toString());

        Dialog ask = tapAndConfirm(rv, 0);
        waitFor(() -> rv.getAdapter().getItemCount() == 0);
        // The list empties first; settle() then waits for the report's own reload request.
        MainPages.settle();

        // The confirm dialog names the bill by date, category and amount.
        assertEquals("2024-06-05  房贷  3000元", ((TextView) ask.findViewById(R.id.dialog_msg)).getText().toString());
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Collections.singletonList("delete"), events.got);
        assertEquals(View.VISIBLE, MainPages.view(report, R.id.rl_top).getVisibility()); // the report is empty again
        assertEquals("¥:0", MainPages.text(report, R.id.tv_money));
    }

    @Test
    public void aBillAlreadyGoneIsToldAndNothingReloads() throws Exception {
        String id = bill("1", "1200", "2024-06-01");
        RecyclerView rv = billList(1);
        // Deleted on the server behind the loaded list, so the row is still shown when it is
        // tapped.
        AppRun.post(HttpUrl.KURL_DELETE_LIFE + "?access-token=" + user.getString("access_token"), "uid", user.getString("uid"), "id", id);

        tapAndConfirm(rv, 0);

        assertEquals("账单不存在", ShadowToast.getTextOfLatestToast());
        assertTrue(events.got.isEmpty());
        // A failed delete leaves the row in place.
        assertEquals(1, rv.getAdapter().getItemCount());
    }
}
