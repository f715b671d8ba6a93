/*
 * Shows the user's cards in a list and reports which one was picked. getCards fetches the user
 * info, cards() turns it into one row per card, and a tap posts the row position together with
 * type() over EventBus, then closes. The type tells the receiver which card list the position
 * indexes. Subclasses override only type() and cards(), so the rows and the posted index must stay
 * in the same order.
 */
package com.dorrobex.kahuahua.ui.kactivity;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.dorrobex.kahuahua.R;
import com.dorrobex.kahuahua.mvp.model.ModelUserInfos;
import com.dorrobex.kahuahua.mvp.model.MsgEvent;
import com.dorrobex.kahuahua.ui.base.BaseActivity;
import com.dorrobex.kahuahua.utils.HttpUrl;
import com.dorrobex.kahuahua.utils.HttpUtils;
import com.dorrobex.kahuahua.utils.OnHttpCallBack;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists the user's credit cards (KURL_USERINFO); the one tapped is handed to the cash-out screen as
 * MsgEvent(index into memberCreditCardList, "xin"), then the screen closes.
 */
public class BankListXinActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    private ListView lvCard;
    private String token, uid;

    @Override
    public int getContentView() {
        return R.layout.activity_banklist;
    }

    @Override
    public void initPresenter() {
        SharedPreferences sp = getSharedPreferences("data", Context.MODE_PRIVATE);
        token = sp.getString("token", "");
        uid = sp.getString("uid", "");
    }

    @Override
    public void initView() {
        lvCard = (ListView) findViewById(R.id.lv_card);
        // Row taps go to onItemClick below, which is the only way this screen reports a choice.
        lvCard.setOnItemClickListener(this);
        findViewById(R.id.fl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        getCards();
    }

    /** The event type, and the list the index points into. */
    protected String type() {
        return "xin";
    }

    /** One line per card, in the order of the list the index points into. */
    protected List<String> cards(ModelUserInfos.Res res) {
        List<String> lines = new ArrayList<>();
        for (ModelUserInfos.MemberCreditCardList card : res.getMemberCreditCardList()) {
            lines.add(card.getBank_name() + "  " + card.getHidebank_num());
        }
        return lines;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position is an index into the list that cards() walked, because each card yields exactly
        // one row, in order.
        EventBus.getDefault().post(new MsgEvent(position, type()));
        finish();
    }

    public void getCards() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        HttpUtils.post(this, HttpUrl.KURL_USERINFO + "?access-token=" + token, map, new OnHttpCallBack() {
            @Override
            public void onSuccess(String s) {
                // The whole user info is parsed; the cards() hook decides which card list becomes
                // rows.
                ModelUserInfos model = JSON.parseObject(s, ModelUserInfos.class);
                // The rows are built straight from cards(), so row order equals the index order
                // that the posted event depends on.
                lvCard.setAdapter(new ArrayAdapter<>(BankListXinActivity.this, android.R.layout.simple_list_item_1, cards(model.getRes())));
            }

            @Override
            public void onError(Exception e) {
            }
        });
    }
}
