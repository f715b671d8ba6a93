/*
 * Wraps a msg, a code and one ShouDetail record, each reached through plain getters and setters.
 * Unlike ModelRepay, res is a single object rather than a list, so a caller reads one record
 * straight from getRes. No field is initialized, so every getter returns null until its setter
 * runs.
 */
package com.dorrobex.kaguanjia.mvp.model;

public class ModelShouDetail {

    private String msg;
    private String code;
    private ShouDetail res;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ShouDetail getRes() {
        return res;
    }

    public void setRes(ShouDetail res) {
        this.res = res;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * A static nested type, so it can be built on its own without an outer instance.
     */
    public static class ShouDetail {

        /**
         * Every field, including money, fee and daozhangmoney, is a String, so the caller must
         * parse it before any sum or comparison. This class does no arithmetic.
         */
        private String title;
        private String tbnum;
        private String fbnum;
        /**
         * Paired with tbnum and tbnamedesc, and with the fb counterparts. The class stores each
         * one on its own and keeps no link between a name and its number.
         */
        private String tbname;
        private String fbname;
        /**
         * Kept as a String with no format check.
         */
        private String add_time;
        private String orderNo;
        private String fee;
        private String money;
        private String daozhangmoney;
        private String fbnamedesc;
        private String tbnamedesc;

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getFee() {
            return fee;
        }

        public void setFee(String fee) {
            this.fee = fee;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getFbname() {
            return fbname;
        }

        public void setFbname(String fbname) {
            this.fbname = fbname;
        }

        public String getFbnum() {
            return fbnum;
        }

        public void setFbnum(String fbnum) {
            this.fbnum = fbnum;
        }

        public String getTbname() {
            return tbname;
        }

        public void setTbname(String tbname) {
            this.tbname = tbname;
        }

        public String getTbnum() {
            return tbnum;
        }

        public void setTbnum(String tbnum) {
            this.tbnum = tbnum;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDaozhangmoney() {
            return daozhangmoney;
        }

        public void setDaozhangmoney(String daozhangmoney) {
            this.daozhangmoney = daozhangmoney;
        }

        public String getFbnamedesc() {
            return fbnamedesc;
        }

        public void setFbnamedesc(String fbnamedesc) {
            this.fbnamedesc = fbnamedesc;
        }

        public String getTbnamedesc() {
            return tbnamedesc;
        }

        public void setTbnamedesc(String tbnamedesc) {
            this.tbnamedesc = tbnamedesc;
        }
    }
}
