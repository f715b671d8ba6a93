/*
 * Wraps a response made of a msg string, a code string and one nested ShouDetail record. Callers
 * read getCode and getMsg to judge the outcome, then getRes for the detail. Every value, amounts
 * included, is stored and returned as text exactly as set, with no conversion or validation.
 */
package com.dorrobex.kahuahua.mvp.model;

public class ModelShouDetail {

    private String msg;

    /**
     * Stays null until setRes is called, so a reader must check it before calling getters on the
     * detail.
     */
    private ShouDetail res;

     /**
      * Kept as a String, so success checks compare text, not integers.
      */
     private String code;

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
     * Static nested class, so it can be created without an outer ModelShouDetail instance. Its
     * twelve String fields come in two prefix groups, fb and tb, each with name, num and namedesc,
     * plus money, fee, daozhangmoney, orderNo, add_time and title. No field is derived from
     * another here: money, fee and daozhangmoney are set independently, and any arithmetic between
     * them must parse the strings first.
     */
    public static class  ShouDetail{
        private String money ;

        private String fee ;

        private String orderNo ;

        private String add_time ;

        private String fbname ;

        private String fbnum ;

        private String tbname ;

        private String tbnum;

        private String title ;

        private String daozhangmoney;

        private String fbnamedesc ;

        private String tbnamedesc ;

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
