package com.dorrobex.kahuahua.ui.kactivity;

import com.dorrobex.kahuahua.mvp.model.ModelUserInfos;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the user's savings cards; the one tapped is handed on as MsgEvent(index into
 * memberBankCardList, "chu").
 */
public class BankListChuActivity extends BankListXinActivity {

    @Override
    protected String type() {
        return "chu";
    }

    /** Bank and last four digits, as the cash-out screen shows the savings card. */
    @Override
    protected List<String> cards(ModelUserInfos.Res res) {
        List<String> lines = new ArrayList<>();
        for (ModelUserInfos.MemberBankCardList card : res.getMemberBankCardList()) {
            String num = card.getBank_num();
            lines.add(card.getBank_name() + "  (" + num.substring(num.length() - 4) + ")");
        }
        return lines;
    }
}
