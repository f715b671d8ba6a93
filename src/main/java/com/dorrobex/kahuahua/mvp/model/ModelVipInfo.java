/*
 * Describes the VIP offer reply: a prompt text and a list of packages. Each package carries four
 * text values, and nothing is parsed or checked here.
 */
package com.dorrobex.kahuahua.mvp.model;

import java.util.List;

/**
 * VIP offer: a prompt and the packages, id "1" (top) and "2" (bottom).
 */
public class ModelVipInfo {

    private String prompt;

    private List<Vip> list;

    public String getPrompt() {
        return prompt;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    public List<Vip> getList() {
        return list;
    }

    public void setList(List<Vip> list) {
        this.list = list;
    }

    public static class Vip {

        /**
         * The id tells the packages apart, so code that places a package compares this text with
         * "1" or "2".
         */
        private String id;

        /**
         * Like rate and shop_money, held as a string; any arithmetic on it must parse it first,
         * and a missing value stays null.
         */
        private String day;

        private String rate;

        private String shop_money;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public String getRate() {
            return rate;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        public String getShop_money() {
            return shop_money;
        }

        public void setShop_money(String shop_money) {
            this.shop_money = shop_money;
        }
    }
}
