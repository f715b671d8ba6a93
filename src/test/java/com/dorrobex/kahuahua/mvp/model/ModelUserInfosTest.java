/*
 * Parses a fixed member-info reply with fastjson into ModelUserInfos. It checks the flag strings,
 * the member's name and the card lists. Removing the first entry of each card list must leave the
 * second card in front, as the card screens need when a card is deleted.
 */
package com.dorrobex.kahuahua.mvp.model;

import com.alibaba.fastjson.JSON;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/**
 * The member-info reply (KURL_USERINFO) as the server sends it, parsed as the card screens parse
 * it; they remove a deleted card from the parsed list in place.
 */
public class ModelUserInfosTest {

    /**
     * Each list holds two cards, so after the first is removed a distinct second one remains to
     * check.
     */
    private static final String REPLY = "{\"code\":\"0\",\"msg\":\"\",\"res\":{"
            + "\"ifHasMemberInfoAuth\":\"1\",\"ifHasBankCard\":\"1\",\"ifHasCreditCard\":\"1\","
            + "\"memberInfo\":{\"real_name\":\"张三\"},"
            + "\"memberBankCardList\":[{\"id\":\"7\",\"bank_name\":\"工商银行\",\"bank_num\":\"6222020000001234\"},"
            + "{\"id\":\"8\",\"bank_name\":\"建设银行\",\"bank_num\":\"6217000000005678\"}],"
            + "\"memberCreditCardList\":[{\"id\":\"3\",\"bank_name\":\"招商银行\",\"bank_num\":\"6225880000001111\","
            + "\"hidebank_num\":\"**** **** **** 1111\",\"src\":\"http://h/s.png\",\"bigsrc\":\"http://h/b.png\"},"
            + "{\"id\":\"4\",\"bank_name\":\"中信银行\",\"bank_num\":\"6226900000002222\","
            + "\"hidebank_num\":\"**** **** **** 2222\",\"src\":\"http://h/s2.png\",\"bigsrc\":\"http://h/b2.png\"}]"
            + "}}";

    @Test
    public void parsedReplyCarriesFlagsAndRemovableCardLists() {
        ModelUserInfos.Res res = JSON.parseObject(REPLY, ModelUserInfos.class).getRes();

        assertEquals("1", res.getIfHasMemberInfoAuth());
        assertEquals("张三", res.getMemberInfo().getReal_name());

        // These calls pass only if the parsed lists support removal.
        res.getMemberCreditCardList().remove(0);
        res.getMemberBankCardList().remove(0);

        assertEquals("4", res.getMemberCreditCardList().get(0).getId());
        // The JSON key hidebank_num is read through getHidebank_num.
        assertEquals("**** **** **** 2222", res.getMemberCreditCardList().get(0).getHidebank_num());
        assertEquals("6217000000005678", res.getMemberBankCardList().get(0).getBank_num());
    }
}
