/*
 * Checks that the loans list shows a borrow still being signed. After a LoanUser's 1000 yuan, 7
 * day borrow, LoanActivity's list has one row marked 申请中 with its amount and period. The repay bar
 * and the empty-list view both stay hidden.
 */
package com.dorrobex.kahuahua.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dorrobex.kahuahua.AppTestCase;
import com.dorrobex.kahuahua.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import backend.Harness;

import static com.dorrobex.kahuahua.AppRun.waitFor;
import static org.junit.Assert.assertEquals;

public class LoanActivityTest extends AppTestCase {

    @Test
    public void showsABorrowBeingSignedUnderApplying() throws Exception {
        new LoanUser(Harness.fresh(), "13800000006").borrow();
        LoanActivity a = Robolectric.buildActivity(LoanActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv_repaying);
        // The list fills from a request, so the test waits for exactly one child before reading
        // the row.
        waitFor(() -> rv.getChildCount() == 1);
        View row = rv.getChildAt(0);
        assertEquals("申请中", ((TextView) row.findViewById(R.id.tv_status)).getText().toString());
        assertEquals("金额：1000", ((TextView) row.findViewById(R.id.tv_repayMoney)).getText().toString());
        assertEquals("还款周期：7天", ((TextView) row.findViewById(R.id.tv_repayTime)).getText().toString());
        assertEquals(View.GONE, a.findViewById(R.id.ll_repay).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.tv_empty).getVisibility());
    }
}
