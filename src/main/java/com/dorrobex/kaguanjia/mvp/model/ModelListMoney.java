/*
 * Response shape whose res is a List of ListMoney records, with a string code and msg beside it.
 * ListMoney mirrors ModelItemMoney.ItemMoney field for field but is a separate class, so a change
 * to one record layout must be repeated in the other. Every value is a String with a plain
 * accessor pair, and nothing here parses, defaults or checks them.
 */
package com.dorrobex.kaguanjia.mvp.model;

import java.util.List;

public class ModelListMoney {
    private String code;
    private String msg;
    /**
     * Null until set. An absent list and an empty list are different states, so code that iterates
     * it must check for null first.
     */
    private List<ListMoney> res;

    /**
     * Returns the stored list reference itself, so changes made through it show up in this model.
     */
    public List<ListMoney> getRes() {
        return res;
    }

    /**
     * Stores the given reference without copying, so later changes to the caller's list are
     * visible here.
     */
    public void setRes(List<ListMoney> res) {
        this.res = res;
    }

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

    /**
     * Static nested, so each element can be created without an outer ModelListMoney. All fields
     * start null.
     */
    public static class ListMoney {
        /**
         * id, uid and bid are identifiers held as text, keeping any leading zeros or non-numeric
         * content.
         */
        private String id;
        private String uid;
        private String bid;
        /**
         * Principal and fee amounts are strings, so a total across list elements needs a null
         * check and a parse for each element.
         */
        private String remain_principal;
        private String payed_principal;
        private String fee;
        /**
         * death_time, pay_date, add_time and up_time are stored without any format check.
         */
        private String death_time;
        private String result;
        private String pay_date;
        private String add_time;
        private String up_time;
        private String remain_fee;
        private String pay_way;
        private String loan_sum;
        /**
         * days and death_days are counts held as strings, so they need an integer parse before
         * comparison.
         */
        private String days;
        private String loan_fee;
        private String death_days;
        private String delay_fee;
        /**
         * Stored as unparsed strings like the rest.
         */
        private String zhinajing;
        private String zhongjie;
        private String zhengxin;
        private String zhanghu;
        private String tongxun;
        private String daihou;
        private String sum;
        /**
         * bank_fee through shenhe_duration are declared together with the main fields here, while
         * ItemMoney places some of them beside their accessors; the order has no effect.
         */
        private String bank_fee;
        /**
         * show_loan_fee and show_loan_sum are independent of loan_fee and loan_sum; setting one
         * pair never changes the other.
         */
        private String show_loan_fee;
        private String show_loan_sum;
        private String datatype;
        private String last_logid;
        private String shenhe_duration;



        /**
         * The accessors for the later fields come first in this class; method order does not
         * matter.
         */
        public String getDatatype() {
            return datatype;
        }

        public void setDatatype(String datatype) {
            this.datatype = datatype;
        }

        public String getLast_logid() {
            return last_logid;
        }

        public void setLast_logid(String last_logid) {
            this.last_logid = last_logid;
        }


        public String getShow_loan_sum() {
            return show_loan_sum;
        }

        public void setShow_loan_sum(String show_loan_sum) {
            this.show_loan_sum = show_loan_sum;
        }


        public String getShow_loan_fee() {
            return show_loan_fee;
        }

        public void setShow_loan_fee(String show_loan_fee) {
            this.show_loan_fee = show_loan_fee;
        }


        public String getBank_fee() {
            return bank_fee;
        }

        public void setBank_fee(String bank_fee) {
            this.bank_fee = bank_fee;
        }


        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getBid() {
            return bid;
        }

        public void setBid(String bid) {
            this.bid = bid;
        }

        /**
         * Returns the stored string or null, never a substituted default.
         */
        public String getRemain_principal() {
            return remain_principal;
        }

        public void setRemain_principal(String remain_principal) {
            this.remain_principal = remain_principal;
        }

        public String getPayed_principal() {
            return payed_principal;
        }

        public void setPayed_principal(String payed_principal) {
            this.payed_principal = payed_principal;
        }

        public String getFee() {
            return fee;
        }

        public void setFee(String fee) {
            this.fee = fee;
        }

        public String getDeath_time() {
            return death_time;
        }

        public void setDeath_time(String death_time) {
            this.death_time = death_time;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public String getPay_date() {
            return pay_date;
        }

        public void setPay_date(String pay_date) {
            this.pay_date = pay_date;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getUp_time() {
            return up_time;
        }

        public void setUp_time(String up_time) {
            this.up_time = up_time;
        }

        public String getRemain_fee() {
            return remain_fee;
        }

        public void setRemain_fee(String remain_fee) {
            this.remain_fee = remain_fee;
        }

        public String getPay_way() {
            return pay_way;
        }

        public void setPay_way(String pay_way) {
            this.pay_way = pay_way;
        }

        public String getLoan_sum() {
            return loan_sum;
        }

        public void setLoan_sum(String loan_sum) {
            this.loan_sum = loan_sum;
        }

        public String getDays() {
            return days;
        }

        public void setDays(String days) {
            this.days = days;
        }

        public String getLoan_fee() {
            return loan_fee;
        }

        public void setLoan_fee(String loan_fee) {
            this.loan_fee = loan_fee;
        }

        public String getDeath_days() {
            return death_days;
        }

        public void setDeath_days(String death_days) {
            this.death_days = death_days;
        }

        public String getDelay_fee() {
            return delay_fee;
        }

        public void setDelay_fee(String delay_fee) {
            this.delay_fee = delay_fee;
        }

        public String getZhinajing() {
            return zhinajing;
        }

        public void setZhinajing(String zhinajing) {
            this.zhinajing = zhinajing;
        }

        public String getZhongjie() {
            return zhongjie;
        }

        public void setZhongjie(String zhongjie) {
            this.zhongjie = zhongjie;
        }

        public String getZhengxin() {
            return zhengxin;
        }

        public void setZhengxin(String zhengxin) {
            this.zhengxin = zhengxin;
        }

        public String getZhanghu() {
            return zhanghu;
        }

        public void setZhanghu(String zhanghu) {
            this.zhanghu = zhanghu;
        }

        public String getTongxun() {
            return tongxun;
        }

        public void setTongxun(String tongxun) {
            this.tongxun = tongxun;
        }

        public String getDaihou() {
            return daihou;
        }

        public void setDaihou(String daihou) {
            this.daihou = daihou;
        }

        /**
         * sum is stored as given and is not computed here from the other amounts.
         */
        public String getSum() {
            return sum;
        }

        public void setSum(String sum) {
            this.sum = sum;
        }

        /**
         * Accessor pair for the last declared field, completing the same set that ItemMoney
         * exposes.
         */
        public String getShenhe_duration() {
            return shenhe_duration;
        }

        public void setShenhe_duration(String shenhe_duration) {
            this.shenhe_duration = shenhe_duration;
        }
    }
}
