/*
 * Checks that the identity-steps screen reflects the progress the server reports and opens a step
 * from its list. A user on a fresh backend uploads a full set of personal info before the screen
 * is built. The test then waits on the adapter and on the RecyclerView before it reads rows and
 * taps one.
 */
package com.dorrobex.kahuahua.ui.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dorrobex.kahuahua.AppTestCase;
import com.dorrobex.kahuahua.R;
import com.dorrobex.kahuahua.ui.activity.adapter.MyAdapter;
import com.dorrobex.kahuahua.utils.HttpUrl;

import org.junit.Test;
import org.robolectric.Robolectric;

import backend.Harness;

import static com.dorrobex.kahuahua.AppRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class AuthIdentityActivityTest extends AppTestCase {

    @Test
    public void showsTheStepsTheServerMarksDoneAndARowOpensItsStep() throws Exception {
        LoanUser user = new LoanUser(Harness.fresh(), "13800000003");
        // This full personal-info upload is the only step done in this test. The assertions below
        // expect it to show as progress 100 on row 2, while row 0 stays at 0.
        user.call(HttpUrl.URL_UPINFODATA, "city", "上海", "address", "人民路1号", "term", "一年以上", "school", "本科",
                "marriage", "未婚", "children", "无", "chat", "wx001");
        AuthIdentityActivity a = Robolectric.buildActivity(AuthIdentityActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv_attest);
        MyAdapter adapter = (MyAdapter) rv.getAdapter();
        // The test waits on both the progress and the child count because the rows come from an
        // asynchronous request. findViewHolderForAdapterPosition returns a holder only for rows
        // that have been laid out, so all four must exist before the lookups below.
        waitFor(() -> adapter.datas.get(2).getProgress() == 100 && rv.getChildCount() == 4);
        assertEquals(100, adapter.datas.get(2).getProgress());
        assertEquals(0, adapter.datas.get(0).getProgress());
        assertEquals("金融信息认证", ((TextView) rv.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_name)).getText());

        // Row 0 is still unfinished. Tapping it should start AttestIdentityActivity, which is read
        // back from the shadow's record of started activities.
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(AttestIdentityActivity.class.getName(), next.getComponent().getClassName());
    }
}
