/*
 * Tests the main screen's home page as built from the server's show-page answer, and the screens
 * its entries open. cashOut posts a confirmed cash-out so the bulletin has an entry to show. url
 * joins a web intent's title and address so one comparison checks both. Other cases cover retrying
 * after an unreachable server, an answer with no loans, and the pay mask's alpha when the bar
 * scrolls.
 */
package com.dorrobex.kahuahua.ui.kactivity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dorrobex.kahuahua.AppRun;
import com.dorrobex.kahuahua.AppTestCase;
import com.alibaba.fastjson.JSON;
import com.dorrobex.kahuahua.R;
import com.dorrobex.kahuahua.mvp.model.ModelShowInfo;
import com.dorrobex.kahuahua.ui.fragment.KShowFragment;
import com.dorrobex.kahuahua.utils.BulletinView;
import com.dorrobex.kahuahua.utils.HttpUrl;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The home page (page 1 of the main screen) from KURL_SHOWPAGE, and the screens it opens. */
public class KMainHomePageTest extends AppTestCase {

    private static KShowFragment homePage() {
        return MainPages.page(MainPages.open().get(), KShowFragment.class);
    }

    /** A cash-out of money from the user's credit card to the savings card, confirmed on the card site's page. */
    private static void cashOut(CardUser user, String money) throws Exception {
        // Posts a cash-out from the user's first credit card to the first savings card with
        // confirm set to 1. The response is closed without being read.
        FormBody form = new FormBody.Builder().add("frombkid", user.cards("memberCreditCardList", "id").get(0))
                .add("frombknum", "6225750000001234").add("tobkid", user.cards("memberBankCardList", "id").get(0))
                .add("tobknum", "6222020000005678").add("money", money).add("confirm", "1").build();
        new OkHttpClient().newCall(new Request.Builder().url(HttpUrl.KURL_XINPAY + "?access-token=" + user.token).post(form).build())
                .execute().close();
    }

    private static String url(Intent web) {
        Bundle bundle = web.getBundleExtra("bundle");
        // Title and address are joined by one space, as "闪电借 <base>/partner/loan/s1".
        return bundle.getString("title") + " " + bundle.getString("url");
    }

    @Test
    public void showsTheBulletinLoansBanksAndStrategiesAndAStrategyOpensItsPage() throws Exception {
        CardUser user = new CardUser().card("2", "6222020000005678").card("1", "6225750000001234");
        cashOut(user, "500");
        KShowFragment page = homePage();

        BulletinView bulletin = MainPages.view(page, R.id.bulletin_view);
        // The bulletin shows the cash-out with the phone masked to 139****5678 and the amount of
        // 500.
        assertEquals(Arrays.asList("139****5678通过信用卡收款500元"), MainPages.texts(bulletin.getCurrentView()));
        RecyclerView list = MainPages.view(page, R.id.xin_recview);
        MainPages.layOutWhole(list);
        // Texts 1 to 24 are compared, leaving out the first text: loans in two groups, three
        // recommended banks, then three strategies.
        assertEquals(Arrays.asList("小额借款", "闪电借", "5000", "最快3分钟放款", "随心贷", "20000", "日息低至0.03%",
                "大额借款", "安居贷", "200000", "最长可分36期", "经营贷", "500000", "小微企业主专享",
                "办卡推荐", "招商银行信用卡", "首年免年费，额度最高5万", "浦发银行信用卡", "新户首刷礼", "兴业银行信用卡", "境外消费返现",
                "信用卡提额攻略", "信用卡免息期怎么算", "如何避免逾期"), MainPages.texts(list).subList(1, 25));

        // The row at adapter position 3 opens the second strategy, 信用卡免息期怎么算, at /article/2.
        Intent article = MainPages.tap(list.findViewHolderForAdapterPosition(3).itemView);
        assertEquals(KWebActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("信用卡免息期怎么算 " + HttpUrl.KBaseUrls + "/article/2", url(article));
        // The article address must also be served by the server with its content.
        assertTrue(CardUser.get(HttpUrl.KBaseUrls + "/article/2").contains("最长56天免息的秘密"));
    }

    @Test
    public void theCashOutRepayVipLoanAndBankEntriesOpenTheirScreens() throws Exception {
        new CardUser();
        KShowFragment page = homePage();
        MainPages.layOutWhole(MainPages.view(page, R.id.xin_recview));

        // Each feature has two entries, one prefixed ivp_ and one iv_, and both must open the same
        // screen.
        for (int entry : new int[]{R.id.ivp_bankshou, R.id.iv_bankshou})
            assertEquals(KXinActivity.class.getName(), MainPages.opened(MainPages.view(page, entry)));
        for (int entry : new int[]{R.id.ivp_bankdai, R.id.iv_bankdai})
            assertEquals(KHuanActivity.class.getName(), MainPages.opened(MainPages.view(page, entry)));
        assertEquals(VipActivity.class.getName(), MainPages.opened(MainPages.view(page, R.id.btn_fuli)));

        String[] expected = {"闪电借 " + HttpUrl.KBaseUrls + "/partner/loan/s1", "经营贷 " + HttpUrl.KBaseUrls + "/partner/loan/b2",
                "兴业银行信用卡 " + HttpUrl.KBaseUrls + "/partner/bank/CIB"};
        int[] slots = {R.id.ll_small_one, R.id.ll_big_two, R.id.ll_bank_three};
        // The three slots are paired by index with their expected titles and addresses: the first
        // small loan, the second big loan and the third bank.
        for (int i = 0; i < slots.length; i++) assertEquals(expected[i], url(MainPages.tap(MainPages.view(page, slots[i]))));
    }

    @Test
    public void anUnreachableServerShowsTheRetryPanelWhoseButtonLoadsThePage() throws Exception {
        new CardUser();
        // The home page is built while the server cannot be reached, so only the retry panel
        // shows.
        KShowFragment page = AppRun.unreachable(KMainHomePageTest::homePage);
        assertEquals(Arrays.asList(View.VISIBLE, View.GONE, View.GONE), panels(page));

        MainPages.view(page, R.id.btn_connet).performClick();
        MainPages.settle();
        // After the retry succeeds, the panel hides and the list and bar show.
        assertEquals(Arrays.asList(View.GONE, View.VISIBLE, View.VISIBLE), panels(page));
        assertEquals("闪电借", MainPages.text(page, R.id.tv_small_one_name));
    }

    @Test
    public void anAnswerWithoutLoansHidesTheLoanTitlesAndSlotsOfTheAnswerBefore() throws Exception {
        new CardUser();
        KShowFragment page = homePage();
        MainPages.layOutWhole(MainPages.view(page, R.id.xin_recview));
        List<View> loans = new ArrayList<>();
        for (int id : new int[]{R.id.tv_small_title, R.id.ll_small_one, R.id.ll_small_two, R.id.tv_big_title, R.id.ll_big_one, R.id.ll_big_two})
            loans.add(MainPages.view(page, id));
        for (View loan : loans) assertEquals(View.VISIBLE, loan.getVisibility());
        // An answer whose lists are all empty.
        ModelShowInfo none = JSON.parseObject("{\"small_loan\":[],\"big_loan\":[],\"banks\":[],\"logs\":[],\"strategy\":[]}", ModelShowInfo.class);
        // showList is called directly with that answer, so the test checks whether it hides views
        // left visible by the previous answer.
        page.showList(none.getStrategy(), none);
        for (View loan : loans) assertEquals(View.GONE, loan.getVisibility());
    }

    @Test
    public void scrollingTheBarPast255PixelsKeepsThePayMaskDark() throws Exception {
        new CardUser();
        KShowFragment page = homePage();
        // An offset of -300 is 300 pixels, past 255. The mask's alpha must sit at 255, the most an
        // alpha value can hold.
        page.onOffsetChanged(MainPages.view(page, R.id.abl_bar), -300);
        assertEquals(255, Color.alpha(((ColorDrawable) MainPages.view(page, R.id.v_pay_mask).getBackground()).getColor()));
    }

    /** The visibility of the retry panel, the list and the collapsing bar. */
    private static List<Integer> panels(KShowFragment page) {
        // The order is retry panel, list, collapsing bar, matching the expected lists in the
        // tests.
        return Arrays.asList(MainPages.view(page, R.id.ll_bottom).getVisibility(), MainPages.view(page, R.id.xin_recview).getVisibility(),
                MainPages.view(page, R.id.coll_bar).getVisibility());
    }
}
