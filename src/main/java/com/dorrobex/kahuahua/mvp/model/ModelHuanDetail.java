/*
 * Nests the repayment reply as code and msg at the top and a Res whose list holds HuanDetail
 * records. Each record keeps id, orderNo, money, add_time, status and statusDes as plain strings,
 * so no value is parsed here.
 */
package com.dorrobex.kahuahua.mvp.model;

import java.util.List;

/**
 * Repayment records of one credit card. status "6" marks a record that has a detail page.
 */
public class ModelHuanDetail {

    private String code;

    private String msg;

    /**
     * res is null until set, and calling getRes().getList() on it would throw
     * NullPointerException.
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

        private List<HuanDetail> list;

        /**
         * Returns the stored list itself, not a copy, so changes made through it change this
         * model.
         */
        public List<HuanDetail> getList() {
            return list;
        }

        public void setList(List<HuanDetail> list) {
            this.list = list;
        }
    }

    public static class HuanDetail {

        private String id;

        private String orderNo;

        private String money;

        private String add_time;

        private String status;

        /**
         * statusDes is a separate string from status; nothing in this class keeps the two
         * consistent.
         */
        private String statusDes;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatusDes() {
            return statusDes;
        }

        public void setStatusDes(String statusDes) {
            this.statusDes = statusDes;
        }
    }
}
