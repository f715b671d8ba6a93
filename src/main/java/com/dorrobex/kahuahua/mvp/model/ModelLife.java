package com.dorrobex.kahuahua.mvp.model;

import java.util.List;

/**
 * Life bills, parsed only after status "true" (otherwise msg is a plain text). date is
 * yyyy-MM-dd, money a float string, title_id an image URL or a path under the card site; id is what
 * KURL_DELETE_LIFE deletes.
 */
public class ModelLife {

    private List<InfoData> msg;

    public List<InfoData> getMsg() {
        return msg;
    }

    public void setMsg(List<InfoData> msg) {
        this.msg = msg;
    }

    public static class InfoData {

        private String id;

        private String money;

        private String date;

        private String title;

        private String title_id;

        private String content;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle_id() {
            return title_id;
        }

        public void setTitle_id(String title_id) {
            this.title_id = title_id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
