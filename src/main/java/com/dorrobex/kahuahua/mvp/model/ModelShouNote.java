/*
 * Follows ModelHuanDetail's layout: code and msg on top, then a Res with a list of ShouNote
 * records holding id, title, money, add_time and statusDes. Unlike HuanDetail, a ShouNote has a
 * title but no orderNo or status.
 */
package com.dorrobex.kahuahua.mvp.model;

import java.util.List;

/**
 * Cash-out (collection) records. Each record's id is the "bid" of its detail page.
 */
public class ModelShouNote {

    private String code;

    private String msg;

    /**
     * res is null until set; check it before calling getRes().getList().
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

        private List<ShouNote> list;

        /**
         * Returns the stored list reference, so edits made through it reach this model.
         */
        public List<ShouNote> getList() {
            return list;
        }

        public void setList(List<ShouNote> list) {
            this.list = list;
        }
    }

    public static class ShouNote {

        private String id;

        private String title;

        private String money;

        private String add_time;

        /**
         * statusDes is the only status this record carries, and it is free text.
         */
        private String statusDes;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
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

        public String getStatusDes() {
            return statusDes;
        }

        public void setStatusDes(String statusDes) {
            this.statusDes = statusDes;
        }
    }
}
