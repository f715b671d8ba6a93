/*
 * Tests the personal-info screen. It loads the user's saved fields, lets a row be edited through a
 * dialog, and sends everything with btnSave. The first test uploads a full set of fields through
 * URL_UPINFODATA, edits the city, and reads the saved value back from URL_INFOPERSON. The second
 * leaves the fields empty and checks that saving is refused and that nothing reaches the server.
 */
package com.dorrobex.kahuahua.ui.activity;

import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dorrobex.kahuahua.AppTestCase;
import com.dorrobex.kahuahua.utils.HttpUrl;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import backend.Harness;

import static com.dorrobex.kahuahua.AppRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class PresonalActivityTest extends AppTestCase {
    private final Backend server = Harness.fresh();

    @Test
    public void showsTheInfoOnFileAndSavesAnEditedRow() throws Exception {
        LoanUser user = new LoanUser(server, "13800000001");
        user.call(HttpUrl.URL_UPINFODATA, "city", "上海", "address", "人民路1号", "term", "一年以上", "school", "本科",
                "marriage", "未婚", "children", "无", "chat", "wx001");
        PresonalActivity a = Robolectric.buildActivity(PresonalActivity.class).setup().get();
        // The rows fill from a request, so the test waits until the city shows the uploaded value.
        waitFor(() -> a.tvMeCity.getText().toString().equals("上海"));
        assertEquals("13800000001", a.tvMePhone.getText().toString());
        assertEquals("wx001", a.tvMeChat.getText().toString());

        a.llMeCity.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's input is found by searching its decor view for an EditText. The padded " 北京
        // " is expected to appear trimmed to "北京" on the row.
        editText(dialog.getWindow().getDecorView()).setText(" 北京 ");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets queued work from the button click run before the row is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("北京", a.tvMeCity.getText().toString());
        a.btnSave.performClick();

        waitFor(a::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals("北京", user.call(HttpUrl.URL_INFOPERSON).getJSONObject("res").getString("city"));
    }

    @Test
    public void aRowLeftEmptyIsRefusedAndNothingIsSaved() throws Exception {
        LoanUser user = new LoanUser(server, "13800000002");
        PresonalActivity a = Robolectric.buildActivity(PresonalActivity.class).setup().get();
        // Nothing was uploaded, so only the phone fills in. Waiting on it shows the load is done
        // while the other rows stay empty.
        waitFor(() -> a.tvMePhone.getText().length() > 0);
        a.llMeMarriage.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        assertEquals("已婚", a.tvMeMarriage.getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        a.btnSave.performClick();

        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("请完善个人信息", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        // The server's marriage field is still the empty string, so the refused save sent nothing.
        assertEquals("", user.call(HttpUrl.URL_INFOPERSON).getJSONObject("res").getString("marriage"));
    }

    /**
     * Searches the view tree depth-first and returns the first EditText found, or null if there is
     * none. The loop condition stops at once for any view that is not a ViewGroup.
     */
    private static EditText editText(View v) {
        if (v instanceof EditText) return (EditText) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            EditText found = editText(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }
}
