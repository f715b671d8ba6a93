/*
 * Holds a reply of code, msg and a list of RepayList records in res. RepayList mixes one long
 * field, add_time, with String fields, and also keeps a separate String addtime. The two are
 * independent, so setting one never changes the other.
 */
package com.dorrobex.kahuahua.mvp.model;

import java.util.List;

//已还款

public class ModelRepay {
    private String code;
    private String msg;
    /**
     * Null until setRes is called; the stored List is returned as it is, not copied.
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

    public static class RepayList{

        /**
         * Returns the long add_time, which is 0 until set. getAddtime reads the unrelated String
         * addtime.
         */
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

        /**
         * The only non-String field in these records, so it needs no parsing but cannot be null.
         */
        private long add_time;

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

        /**
         * Amounts and status stay as text. borrow_money and shenhe_money are independent, and
         * borrow_status is not checked against any set of values.
         */
        private String death_time;
        private String borrow_uid;
        private String id;
        private String borrow_money;
        private String shenhe_money;
        private String borrow_status;
        private String shenhe_duration;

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

        /**
         * addtime and pay_date are Strings with no format enforced. addtime is separate from the
         * long add_time above.
         */
        private String addtime;
        private String pay_date;

        /**
         * yihuan and qixian are stored as given and are not derived from borrow_money or any date.
         */
        private String yihuan;
        private String qixian;
    }

}
