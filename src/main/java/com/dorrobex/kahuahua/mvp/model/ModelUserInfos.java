/*
 * Describes a member-info reply: a code and message, plus a Res body holding three verification
 * flags, the member's real name, and two card lists. Every field is a plain getter and setter
 * pair, so a bean-style JSON parser can fill them by property name, and the underscored names such
 * as real_name and bank_num match the reply's keys. Nothing is checked or converted here: any
 * field can be null, and each value is stored and returned exactly as given.
 */
package com.dorrobex.kahuahua.mvp.model;

import java.util.List;

/**
 * The member's verification flags ("1"/"0") and cards. The card lists are changed in place by
 * the card screens.
 */
public class ModelUserInfos {

    /**
     * Kept as text, not a number, so callers compare it as a string.
     */
    private String code;

    private String msg;

    /**
     * Null when the reply carries no body; getRes hands it back unchanged, so callers must test it
     * before reading flags or cards.
     */
    private Res res;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Res getRes() {
        return res;
    }

    public void setRes(Res res) {
        this.res = res;
    }

    public static class Res {

        /**
         * The three flags are strings, so a test must compare text; a missing flag stays null
         * rather than "0".
         */
        private String ifHasMemberInfoAuth;

        private String ifHasBankCard;

        private String ifHasCreditCard;

        private MemberInfo memberInfo;

        /**
         * The getters return this same list object and the setters store the given one, so a card
         * screen that edits the list it received also changes this Res.
         */
        private List<MemberBankCardList> memberBankCardList;

        private List<MemberCreditCardList> memberCreditCardList;

        public String getIfHasMemberInfoAuth() {
            return ifHasMemberInfoAuth;
        }

        public void setIfHasMemberInfoAuth(String ifHasMemberInfoAuth) {
            this.ifHasMemberInfoAuth = ifHasMemberInfoAuth;
        }

        public String getIfHasBankCard() {
            return ifHasBankCard;
        }

        public void setIfHasBankCard(String ifHasBankCard) {
            this.ifHasBankCard = ifHasBankCard;
        }

        public String getIfHasCreditCard() {
            return ifHasCreditCard;
        }

        public void setIfHasCreditCard(String ifHasCreditCard) {
            this.ifHasCreditCard = ifHasCreditCard;
        }

        public MemberInfo getMemberInfo() {
            return memberInfo;
        }

        public void setMemberInfo(MemberInfo memberInfo) {
            this.memberInfo = memberInfo;
        }

        public List<MemberBankCardList> getMemberBankCardList() {
            return memberBankCardList;
        }

        public void setMemberBankCardList(List<MemberBankCardList> memberBankCardList) {
            this.memberBankCardList = memberBankCardList;
        }

        public List<MemberCreditCardList> getMemberCreditCardList() {
            return memberCreditCardList;
        }

        public void setMemberCreditCardList(List<MemberCreditCardList> memberCreditCardList) {
            this.memberCreditCardList = memberCreditCardList;
        }
    }

    /**
     * Holds only the member's real name.
     */
    public static class MemberInfo {

        private String real_name;

        public String getReal_name() {
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }
    }

    /**
     * A savings card. bank_num is the full number, at least four characters.
     */
    public static class MemberBankCardList {

        /**
         * The id is kept as text, like every field of the card classes.
         */
        private String id;

        private String bank_name;

        /**
         * Nothing here enforces the four-character minimum; the setter stores any value, including
         * null or a shorter string.
         */
        private String bank_num;

        private String src;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getBank_name() {
            return bank_name;
        }

        public void setBank_name(String bank_name) {
            this.bank_name = bank_name;
        }

        public String getBank_num() {
            return bank_num;
        }

        public void setBank_num(String bank_num) {
            this.bank_num = bank_num;
        }

        public String getSrc() {
            return src;
        }

        public void setSrc(String src) {
            this.src = src;
        }
    }

    /**
     * A credit card: full and masked number, small icon (src) and card picture (bigsrc) URLs.
     */
    public static class MemberCreditCardList {

        private String id;

        private String bank_name;

        private String bank_num;

        /**
         * Stored separately from bank_num; nothing in this class derives one from the other, so
         * both must come from the reply.
         */
        private String hidebank_num;

        private String src;

        private String bigsrc;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getBank_name() {
            return bank_name;
        }

        public void setBank_name(String bank_name) {
            this.bank_name = bank_name;
        }

        public String getBank_num() {
            return bank_num;
        }

        public void setBank_num(String bank_num) {
            this.bank_num = bank_num;
        }

        public String getHidebank_num() {
            return hidebank_num;
        }

        public void setHidebank_num(String hidebank_num) {
            this.hidebank_num = hidebank_num;
        }

        public String getSrc() {
            return src;
        }

        public void setSrc(String src) {
            this.src = src;
        }

        public String getBigsrc() {
            return bigsrc;
        }

        public void setBigsrc(String bigsrc) {
            this.bigsrc = bigsrc;
        }
    }
}
