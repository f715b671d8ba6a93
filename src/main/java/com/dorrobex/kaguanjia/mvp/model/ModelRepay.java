/*
 * Holds a response made of a msg, a code and a list of RepayList records, with plain getters and
 * setters on every field and no logic or validation. No field is initialized, so each String and
 * the list read as null, and add_time reads as 0, until a setter fills them. The code is kept as a
 * String, so callers compare it as text rather than as a number.
 */
package com.dorrobex.kaguanjia.mvp.model;

import java.util.List;

public class ModelRepay {

    private String msg;
    private String code;
    /**
     * May be null or empty, so callers must check before iterating. The getter returns this same
     * list reference.
     */
    private List<RepayList> res;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<RepayList> getRes() {
        return res;
    }

    public void setRes(List<RepayList> res) {
        this.res = res;
    }

    /**
     * One entry of res. It is static, so it can be created without a ModelRepay instance.
     */
    public static class RepayList {

        /**
         * Stored as a long, unlike addtime below and the add_time String in ModelRepayOne, so the
         * two classes cannot share the same parsing code for this value.
         */
        private long add_time;
        private String borrow_money;
        private String borrow_status;
        private String borrow_uid;
        private String death_time;
        private String id;
        private String pay_date;
        private String qixian;
        private String shenhe_duration;
        private String shenhe_money;
        private String yihuan;
        /**
         * Separate from add_time. Each has its own getter and setter, and neither is derived from
         * the other.
         */
        private String addtime;

        public long getAdd_time() {
            return add_time;
        }

        public void setAdd_time(long add_time) {
            this.add_time = add_time;
        }

        public String getDeath_time() {
            return death_time;
        }

        public void setDeath_time(String death_time) {
            this.death_time = death_time;
        }

        public String getBorrow_uid() {
            return borrow_uid;
        }

        public void setBorrow_uid(String borrow_uid) {
            this.borrow_uid = borrow_uid;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getBorrow_money() {
            return borrow_money;
        }

        public void setBorrow_money(String borrow_money) {
            this.borrow_money = borrow_money;
        }

        public String getShenhe_money() {
            return shenhe_money;
        }

        public void setShenhe_money(String shenhe_money) {
            this.shenhe_money = shenhe_money;
        }

        public String getBorrow_status() {
            return borrow_status;
        }

        public void setBorrow_status(String borrow_status) {
            this.borrow_status = borrow_status;
        }

        public String getShenhe_duration() {
            return shenhe_duration;
        }

        public void setShenhe_duration(String shenhe_duration) {
            this.shenhe_duration = shenhe_duration;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public String getPay_date() {
            return pay_date;
        }

        public void setPay_date(String pay_date) {
            this.pay_date = pay_date;
        }

        public String getYihuan() {
            return yihuan;
        }

        public void setYihuan(String yihuan) {
            this.yihuan = yihuan;
        }

        public String getQixian() {
            return qixian;
        }

        public void setQixian(String qixian) {
            this.qixian = qixian;
        }
    }
}
