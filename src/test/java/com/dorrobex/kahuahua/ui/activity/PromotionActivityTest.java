/*
 * Checks that the promotion screen shows an invitation line using the logged-in user's phone
 * number as the invite code. It then checks that, with a token the server does not recognise, a
 * fresh screen toasts a log-in prompt and leaves the text empty.
 */
package com.dorrobex.kahuahua.ui.activity;

import android.content.Context;
import android.widget.TextView;

import com.dorrobex.kahuahua.AppRun;
import com.dorrobex.kahuahua.AppTestCase;
import com.dorrobex.kahuahua.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import backend.Harness;

import static org.junit.Assert.assertEquals;

/** 推广有奖: the invitation text for the logged-in user (URL_PROMOTE). */
public class PromotionActivityTest extends AppTestCase {
    private final Backend server = Harness.fresh();

    @Test
    public void showsTheUsersInvitationAndAStaleTokenIsToldToLogIn() throws Exception {
        new LoanUser(server, "13800000041");
        PromotionActivity a = Robolectric.buildActivity(PromotionActivity.class).setup().get();
        TextView text = a.findViewById(R.id.tv_promote);
        // The text starts empty and is filled only when the server answers, so a non-zero length
        // marks the end of the request.
        AppRun.waitFor(() -> text.length() > 0);
        assertEquals("邀请好友下载注册，注册时填写您的邀请码：13800000041", text.getText().toString());

        // commit() writes synchronously, so the screen built on the next line already reads the
        // unknown token "gone".
        RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE).edit().putString("token", "gone").commit();
        PromotionActivity stale = Robolectric.buildActivity(PromotionActivity.class).setup().get();
        AppRun.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals("", ((TextView) stale.findViewById(R.id.tv_promote)).getText().toString());
    }
}
