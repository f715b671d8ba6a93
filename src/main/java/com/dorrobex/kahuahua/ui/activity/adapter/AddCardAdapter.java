package com.dorrobex.kahuahua.ui.activity.adapter;

import android.content.Context;

import com.dorrobex.kahuahua.R;
import com.dorrobex.kahuahua.mvp.model.ModelUserInfos;

import java.util.List;

/**
 * Binds the member's credit cards to item_addcard rows with a repayment button. Unlike
 * CardXinAdapter, both listeners get the bound data index, which the caller uses on its list
 * directly.
 */
public class AddCardAdapter extends CardXinAdapter {

    public AddCardAdapter(List<ModelUserInfos.MemberCreditCardList> datas, Context context) {
        super(datas, context, R.layout.item_addcard, R.id.btn_huan);
    }

    @Override
    protected int clickPosition(ViewHolder holder, int position) {
        return position;
    }
}
