/*
 * Tests buying VIP. The packages load from a fresh backend. Tapping 立即购买 orders the chosen
 * package, and the payment result comes from PayTask, whose answer the tests set with
 * answerPaidForTest. Each result shows as a VipDialog; buy counts those dialogs before the tap and
 * waits for a new one. records opens the purchase-records screen and reads its rows from the
 * adapter. The @After hook sets PayTask back to unpaid, so a paid answer from one test never
 * reaches the next.
 */
package com.dorrobex.kahuahua.ui.kactivity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.dorrobex.kahuahua.AppRun;
import com.dorrobex.kahuahua.AppTestCase;
import com.dorrobex.kahuahua.R;
import com.dorrobex.kahuahua.utils.HttpUrl;
import com.dorrobex.kahuahua.view.VipDialog;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import backend.Harness;

import static com.dorrobex.kahuahua.AppRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Buying VIP (VipActivity): the packages, the order handed to the Alipay stand-in, the purchase records and the help page. */
public class VipActivityTest extends AppTestCase {
    /**
     * A fresh backend per test instance, so orders from one test don't show in another test's
     * records.
     */
    private final Backend server = Harness.fresh();

    @After
    public void unpaid() {
        // The answer is set on the PayTask class, so it outlives the test unless it is reset here.
        PayTask.answerPaidForTest(false);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The screen as the home page's VIP button opens it, with the packages loaded. */
    private static VipActivity vip() {
        VipActivity a = Robolectric.buildActivity(VipActivity.class).setup().get();
        // The packages come from the server asynchronously; a filled tv_two_money shows they have
        // arrived.
        waitFor(() -> !text(a, R.id.tv_two_money).isEmpty());
        return a;
    }

    /** Taps 立即购买 and answers the result dialog the payment thread's answer brings up. */
    private static Dialog buy(VipActivity a) {
        // Counting beforehand tells the new dialog from those left by earlier buys in the same
        // test, such as the first of the two buys in recordsListTheOrdersNewestFirst.
        int before = results().size();
        tap(a, R.id.tv_quren);
        waitFor(() -> results().size() > before);
        return results().get(results().size() - 1);
    }

    private static List<Dialog> results() {
        List<Dialog> out = new ArrayList<>();
        // Only VipDialog instances count as purchase results; any other dialog shown is ignored.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof VipDialog) out.add(d);
        return out;
    }

    /** A tap as a user makes it: ButterKnife takes one click per frame, so the frame passes before the next. */
    private static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String title(Dialog d) {
        return ((TextView) d.findViewById(R.id.dialog_title)).getText().toString();
    }

    private static void logIn(Backend server) throws Exception {
        // Registers the phone and then logs in with what signUp returns.
        AppRun.logIn(AppRun.signUp(server, "13912345678", "secret123"));
    }

    /** The purchase records screen as 购买记录 opens it, with its list loaded. */
    private static ListView records(VipActivity a) throws Exception {
        // Taps 购买记录; the list's adapter is set only once the records arrive, so the helper waits
        // for it.
        tap(a, R.id.fl_jilu);
        Activity notes = AppRun.follow(a);
        ListView list = notes.findViewById(R.id.lv_note);
        waitFor(() -> list.getAdapter() != null);
        return list;
    }

    private static String row(ListView list, int position, int id) {
        // Builds the row from the adapter instead of the ListView's children, so rows can be read
        // even if the list hasn't laid them out.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    @Test
    public void buyingThe90DayPackageOrdersItAndTheUnpaidAnswerTellsItFailed() throws Exception {
        logIn(server);
        VipActivity a = vip();
        // A signed-in user without VIP, with the 30-day package selected by default at 29.90.
        assertEquals("您还不是VIP会员", text(a, R.id.tv_title));
        assertEquals("30天VIP套餐", text(a, R.id.tv_one));
        assertEquals("信用卡收款费率低至0.38%", text(a, R.id.tv_two_a));
        assertEquals("总计: 29.90", text(a, R.id.tv_money));

        // ll_bottom selects the 90-day package, and the total becomes 69.00.
        tap(a, R.id.ll_bottom);
        assertEquals("总计: 69.00", text(a, R.id.tv_money));
        Dialog result = buy(a);

        // PayTask's default answer is unpaid, so the dialog says 购买失败, yet the order stays in the
        // records as 待支付.
        assertEquals("购买失败", title(result));
        ListView list = records(a);
        assertEquals(1, list.getCount());
        assertEquals("90天VIP套餐", row(list, 0, R.id.tv_name));
        assertEquals("69.00元", row(list, 0, R.id.tv_money));
        assertEquals("待支付", row(list, 0, R.id.tv_status));
    }

    @Test
    public void aPaidAnswerSaysBoughtAndReloadsButNothingGrantsVip() throws Exception {
        logIn(server);
        VipActivity a = vip();
        tap(a, R.id.ll_bottom);
        // ll_bottom and then ll_top selects the 30-day package again, so the order is the 30-day
        // one.
        tap(a, R.id.ll_top);
        PayTask.answerPaidForTest(true);
        Dialog result = buy(a);
        assertEquals("购买成功", title(result));

        ((TextView) a.findViewById(R.id.tv_title)).setText(""); // shows when the packages come again
        // Closing the success dialog reloads the packages; the title was cleared above, so its
        // coming back proves the reload.
        result.findViewById(R.id.dialog_yes).performClick();
        waitFor(() -> !text(a, R.id.tv_title).isEmpty());

        assertFalse(result.isShowing());
        // The title still says the user is not VIP and the record stays 待支付: the paid answer
        // changes nothing on the server.
        assertEquals("您还不是VIP会员", text(a, R.id.tv_title));
        ListView list = records(a);
        assertEquals("30天VIP套餐", row(list, 0, R.id.tv_name));
        assertEquals("待支付", row(list, 0, R.id.tv_status));
    }

    @Test
    public void recordsListTheOrdersNewestFirst() throws Exception {
        logIn(server);
        VipActivity a = vip();
        // The first buy uses the default 30-day package; its dialog is dismissed before the 90-day
        // buy.
        buy(a).dismiss();
        tap(a, R.id.ll_bottom);
        buy(a);

        ListView list = records(a);

        assertEquals(2, list.getCount());
        assertEquals("90天VIP套餐", row(list, 0, R.id.tv_name));
        assertEquals("30天VIP套餐", row(list, 1, R.id.tv_name));
    }

    @Test
    public void signedOutThePromptSaysLogInAndTheRefusedOrderEndsAsFailed() throws Exception {
        // Without logIn, the title asks the user to log in and the server refuses the order, so
        // the result is 购买失败.
        VipActivity a = vip();
        assertEquals("请先登录", text(a, R.id.tv_title));

        assertEquals("购买失败", title(buy(a)));
    }

    @Test
    public void theHelpPageOpensInKWebActivity() throws Exception {
        VipActivity a = vip();
        tap(a, R.id.fl_wen);
        Activity web = AppRun.follow(a);

        assertEquals(KWebActivity.class, web.getClass());
        assertEquals("购买说明", text(web, R.id.tv_title));
        // The WebView shadow records the last URL loaded, so the test checks KURL_VIPWEN without
        // fetching anything.
        assertEquals(HttpUrl.KURL_VIPWEN, shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }
}
