/*
 * Tests the main screen's credit-card and savings-card pages against the cards the server holds
 * for the user. open builds the main screen and keeps both page fragments. rows reads a list's
 * card texts after laying out every row. added reports which screen the bottom add row starts. The
 * tests cover listing, deleting, adding with a pull to refresh, the chain of screens the add rows
 * lead to, and a token the server refuses.
 */
package com.dorrobex.kahuahua.ui.kactivity;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dorrobex.kahuahua.AppRun;
import com.dorrobex.kahuahua.AppTestCase;
import com.dorrobex.kahuahua.R;
import com.dorrobex.kahuahua.ui.fragment.KChuFragment;
import com.dorrobex.kahuahua.ui.fragment.KXinFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import backend.Harness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The credit-card and savings-card pages (pages 2 and 3 of the main screen): the cards of KURL_USERINFO. */
public class KMainCardsTest extends AppTestCase {
    private Activity main;
    private KXinFragment xin;
    private KChuFragment chu;

    /**
     * The pages are fetched anew on each call, so a test that calls open twice reads the second
     * main screen.
     */
    private void open() {
        main = MainPages.open().get();
        xin = MainPages.page(main, KXinFragment.class);
        chu = MainPages.page(main, KChuFragment.class);
    }

    /** The texts of the page's card rows, the add row above them left out. */
    private static List<String> rows(Fragment page, int list) {
        View view = MainPages.view(page, list);
        // A hidden list, such as one shown when there are no cards, counts as having no rows.
        if (view.getVisibility() != View.VISIBLE) return Collections.emptyList();
        // Every row is laid out first, so rows off screen are read too.
        MainPages.layOutWhole(view);
        List<String> texts = MainPages.texts(view);
        // The first two texts are taken to be the add row's and are dropped; a list with fewer
        // than two texts would throw here.
        return texts.subList(2, texts.size());
    }

    private static String added(Fragment page) {
        // Returns the class name of the screen that the page's bottom add row starts.
        return MainPages.opened(MainPages.view(page, R.id.rl_bottom_add));
    }

    @Test
    public void eachPageListsTheUsersCardsOfItsKind() throws Exception {
        new CardUser().card("2", "6222020000005678").card("1", "6225750000001234");
        open();

        // The credit page shows bank, masked number and delete. The savings page also shows the
        // holder's name and masks every group but the last four digits.
        assertEquals(Arrays.asList("招商银行", "6225 **** **** 1234", "删除"), rows(xin, R.id.xin_recview));
        assertEquals(Arrays.asList("工商银行", "**** **** **** 5678", "张三", "删除"), rows(chu, R.id.chu_recview));
    }

    @Test
    public void deletingACardRemovesItOnTheServerAndFromItsList() throws Exception {
        CardUser user = new CardUser().card("2", "6222020000005678").card("1", "6225750000001234");
        open();

        for (Fragment page : Arrays.asList(xin, chu)) {
            RecyclerView list = MainPages.view(page, page == xin ? R.id.xin_recview : R.id.chu_recview);
            MainPages.layOutWhole(list);
            // Adapter position 2 holds the page's single card, so its delete button is clicked.
            list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.btn_delete).performClick();
            MainPages.settle();
            assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
            assertEquals(Collections.emptyList(), rows(page, page == xin ? R.id.xin_recview : R.id.chu_recview));
        }
        // The server's lists are checked too, not only the screens.
        assertEquals(Collections.emptyList(), user.cards("memberCreditCardList", "id"));
        assertEquals(Collections.emptyList(), user.cards("memberBankCardList", "id"));
    }

    @Test
    public void aSavingsCardAddedFromItsPageShowsAfterAPull() throws Exception {
        new CardUser().card("2", "6222020000005678");
        open();
        View addRow = MainPages.view(chu, R.id.chu_recview).findViewById(R.id.rl_add);
        Activity add = Robolectric.buildActivity(AddChuActivity.class, MainPages.tap(addRow)).setup().get();
        AppRun.type(add, R.id.edt_card, "6228480000004321");
        AppRun.type(add, R.id.edt_phone, "13912345678");
        add.findViewById(R.id.btn_add).performClick();
        AppRun.waitFor(add::isFinishing);
        // Adding a card does not refresh the page; the list is unchanged until pulled.
        assertEquals(Arrays.asList("工商银行", "**** **** **** 5678", "张三", "删除"), rows(chu, R.id.chu_recview));

        MainPages.pullDown(MainPages.view(chu, R.id.chu_recview));
        MainPages.settle();
        // After the pull, the new 农业银行 card ending 4321 follows the existing one.
        assertEquals(Arrays.asList("工商银行", "**** **** **** 5678", "张三", "删除", "农业银行", "**** **** **** 4321", "张三", "删除"),
                rows(chu, R.id.chu_recview));
    }

    @Test
    public void addLeadsToIdentityThenToASavingsCardThenToTheCardForm() throws Exception {
        AppRun.logIn(AppRun.signUp(Harness.fresh(), "13912345678", "secret123"));
        open();
        // Without identity, both add rows lead to SubmitActivity.
        assertEquals(SubmitActivity.class.getName(), added(xin));
        assertEquals(SubmitActivity.class.getName(), added(chu));

        CardUser user = new CardUser();
        open();
        // Once verified but with no savings card, the credit page's add leads to binding a savings
        // card first, and the savings page goes to its own form.
        assertEquals(BangChuActivity.class.getName(), added(xin));
        assertEquals(AddChuActivity.class.getName(), added(chu));

        user.card("2", "6222020000005678");
        MainPages.view(xin, R.id.btn_null).performClick(); // 重新加载
        MainPages.settle();
        // With a savings card bound and the page reloaded, the credit page's add opens the
        // credit-card form.
        assertEquals(AddXinActivity.class.getName(), added(xin));
    }

    @Test
    public void aRefusedTokenIsToldAndTheAddButtonsWaitForTheMemberInfo() {
        Harness.fresh();
        // The stored token is one the server refuses.
        RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE).edit()
                .putString("token", "expired").putString("uid", "10001").commit();
        open();

        assertTrue(ShadowToast.showedToast("请先登录"));
        // The add buttons do nothing while no member info has arrived: no screen is started.
        for (Fragment page : Arrays.asList(xin, chu)) MainPages.view(page, R.id.rl_bottom_add).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
