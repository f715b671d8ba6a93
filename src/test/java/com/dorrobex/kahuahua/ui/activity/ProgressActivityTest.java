/*
 * Checks the loan progress screen against a backend made for each test. A user who has borrowed
 * sees five progress rows, and two of those rows start the confirm screen and the bank-binding
 * screen, each carrying the borrow's bid. A user with no borrow sees the empty label and an empty
 * list. Each test first creates its user on the server, then builds the activity with Robolectric
 * and polls with waitFor until the asynchronous load has filled the views.
 */
package com.dorrobex.kahuahua.ui.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dorrobex.kahuahua.AppTestCase;
import com.dorrobex.kahuahua.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import backend.Backend;
import backend.Harness;

import static com.dorrobex.kahuahua.AppRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ProgressActivityTest extends AppTestCase {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own Harness.fresh()
     * backend.
     */
    private final Backend server = Harness.fresh();

    @Test
    public void showsTheNewestBorrowAndItsRowsOpenTheBankAndConfirmStepsWithItsBid() throws Exception {
        String bid = new LoanUser(server, "13800000004").borrow();
        ProgressActivity a = Robolectric.buildActivity(ProgressActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv_progress);
        // Both conditions are needed, because findViewHolderForAdapterPosition returns null until
        // a row is laid out, and row 2 is the one clicked below.
        waitFor(() -> rv.getAdapter().getItemCount() == 5 && rv.findViewHolderForAdapterPosition(2) != null);
        assertEquals("借款1000元，期限7天", text(rv, 0, R.id.tv_status_txt));
        assertEquals("点击确认借款", text(rv, 2, R.id.tv_status_txt));

        // getNextStartedActivity removes the intent it returns, so the call after the second click
        // sees only the bank screen's intent.
        rv.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent confirm = shadowOf(a).getNextStartedActivity();
        assertEquals(IReconfrimActivity.class.getName(), confirm.getComponent().getClassName());
        assertEquals(bid, confirm.getStringExtra("bid"));
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent bank = shadowOf(a).getNextStartedActivity();
        assertEquals(BangDingActivity.class.getName(), bank.getComponent().getClassName());
        assertEquals(bid, bank.getStringExtra("bid"));
    }

    @Test
    public void withNoBorrowItSaysSo() throws Exception {
        // The user is created but never borrows, so the server has no progress to list.
        new LoanUser(server, "13800000005");
        ProgressActivity a = Robolectric.buildActivity(ProgressActivity.class).setup().get();
        waitFor(() -> a.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_empty).getVisibility());
        assertEquals(0, ((RecyclerView) a.findViewById(R.id.rv_progress)).getAdapter().getItemCount());
    }

    /**
     * Assumes the row at that position is bound; an unbound row makes
     * findViewHolderForAdapterPosition return null and this call throw.
     */
    private static String text(RecyclerView rv, int position, int id) {
        return ((TextView) rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }
}
