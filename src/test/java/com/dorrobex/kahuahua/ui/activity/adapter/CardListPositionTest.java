/*
 * Each adapter is laid out inside an XRecyclerView that has a refresh header and one added header.
 * The test clicks the second data item and records the position each click listener receives. Both
 * tests use the secondItem helper and the shared reported list, so the expected list follows click
 * order: credit and savings delete buttons report data index plus two, while home rows and
 * repayment rows report the data index itself.
 */
package com.dorrobex.kahuahua.ui.activity.adapter;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dorrobex.kahuahua.AppRun;
import com.dorrobex.kahuahua.AppTestCase;
import com.dorrobex.kahuahua.R;
import com.dorrobex.kahuahua.mvp.model.ModelShowInfo;
import com.dorrobex.kahuahua.mvp.model.ModelUserInfos;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * The positions the adapters report from inside an XRecyclerView with one header view, as the
 * card and home screens build it: the callers index their lists with position - 2 (credit and
 * savings card delete) or with position itself (home articles, card repayment list).
 */
public class CardListPositionTest extends AppTestCase {

    private Activity activity;
    /**
     * Filled by every listener in the order its click runs, across both adapters of a test.
     */
    private final List<Integer> reported = new ArrayList<>();

    @Before
    public void setUp() {
        // A plain Activity only serves as the context for inflating the lists and rows.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Lays the adapter out under a refresh header and head_view, and returns the second item. */
    private View secondItem(RecyclerView.Adapter<?> adapter) {
        XRecyclerView list = new XRecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // head_view takes position 1, after the XRecyclerView's own refresh header at 0, which
        // shifts the data rows by two.
        list.addHeaderView(View.inflate(activity, R.layout.head_view, null));
        list.setAdapter(adapter);
        // 0 refresh header, 1 head_view, 2 first item, 3 second item
        return AppRun.row(list, 3);
    }

    /**
     * Builds a credit-card entry for CardXinAdapter and AddCardAdapter; only the id differs
     * between entries.
     */
    private static ModelUserInfos.MemberCreditCardList xin(String id) {
        ModelUserInfos.MemberCreditCardList card = new ModelUserInfos.MemberCreditCardList();
        card.setId(id);
        card.setBank_name("招商银行");
        card.setHidebank_num("**** **** **** 1234");
        return card;
    }

    /**
     * Builds a savings-card entry for CardChuAdapter.
     */
    private static ModelUserInfos.MemberBankCardList chu(String id) {
        ModelUserInfos.MemberBankCardList card = new ModelUserInfos.MemberBankCardList();
        card.setId(id);
        card.setBank_name("工商银行");
        card.setBank_num("6222020000001234");
        return card;
    }

    @Test
    public void cardDeleteButtonsReportDataIndexPlusTwo() {
        CardXinAdapter xinAdapter = new CardXinAdapter(Arrays.asList(xin("1"), xin("2")), activity);
        xinAdapter.setOnBtnClickListener((view, position) -> reported.add(position));
        secondItem(xinAdapter).findViewById(R.id.btn_delete).performClick();

        CardChuAdapter chuAdapter = new CardChuAdapter(Arrays.asList(chu("1"), chu("2")), activity, "张三");
        chuAdapter.setOnBtnClickListener((view, position) -> reported.add(position));
        secondItem(chuAdapter).findViewById(R.id.btn_delete).performClick();

        // The second data item has index 1, and both delete buttons report 3 = 1 + 2, which is why
        // their callers subtract 2.
        assertEquals(Arrays.asList(3, 3), reported);
    }

    @Test
    public void homeAndRepaymentListsReportDataIndex() {
        ModelShowInfo.Strategy first = new ModelShowInfo.Strategy();
        ModelShowInfo.Strategy second = new ModelShowInfo.Strategy();
        // Empty Strategy objects are enough, since only the click position is checked.
        HomeAdapter homeAdapter = new HomeAdapter(Arrays.asList(first, second), activity);
        homeAdapter.setOnItemClickListener((view, position) -> reported.add(position));
        secondItem(homeAdapter).performClick();

        AddCardAdapter addCardAdapter = new AddCardAdapter(Arrays.asList(xin("1"), xin("2")), activity);
        addCardAdapter.setOnItemClickListener((view, position) -> reported.add(position));
        // Both listeners are set on the same row, so one row click and one button click add two
        // entries.
        addCardAdapter.setOnBtnClickListener((view, position) -> reported.add(position));
        View item = secondItem(addCardAdapter);
        item.performClick();
        item.findViewById(R.id.btn_huan).performClick();

        // The home row click, the repayment row click and its button click each report 1, the data
        // index itself.
        assertEquals(Arrays.asList(1, 1, 1), reported);
    }
}
