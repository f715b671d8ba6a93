/*
 * Holds a single record with the same String fields as part of ModelRepay.RepayList, through plain
 * getters and setters that do no checks. Every field is null until it is set.
 */
package com.dorrobex.kaguanjia.mvp.model;

public class ModelRepayOne {
    public String getBorrow_money() {
        return borrow_money;
    }

    public void setBorrow_money(String borrow_money) {
        this.borrow_money = borrow_money;
    }

    public String getQixian() {
        return qixian;
    }

    public void setQixian(String qixian) {
        this.qixian = qixian;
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

    public String getDeath_time() {
        return death_time;
    }

    public void setDeath_time(String death_time) {
        this.death_time = death_time;
    }

    public String getShenhe_money() {
        return shenhe_money;
    }

    public void setShenhe_money(String shenhe_money) {
        this.shenhe_money = shenhe_money;
    }

    /**
     * The fields sit after the accessors that use them. Java allows this, because field order
     * inside a class does not matter to its methods.
     */
    private String borrow_money;

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    private String qixian;
    private String pay_date;
    /**
     * A String here, while RepayList stores add_time as a long.
     */
    private String add_time;
    private String death_time;
    private String addtime;
    private String shenhe_money;

}
