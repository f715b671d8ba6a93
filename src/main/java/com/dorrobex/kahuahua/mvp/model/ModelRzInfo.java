/*
 * Wraps the member's stored identity in a single res object holding idcard, real_name, card_img
 * and geren_img.
 */
package com.dorrobex.kahuahua.mvp.model;

/**
 * The stored identity of the member: ID number, real name and the two photo URLs.
 */
public class ModelRzInfo {

    /**
     * The class declares no code or msg, only res, which is null until set.
     */
    private Res res;

    public Res getRes() {
        return res;
    }

    public void setRes(Res res) {
        this.res = res;
    }

    public static class Res {

        private String idcard;

        private String real_name;

        /**
         * card_img and geren_img are two separate URL strings; nothing here loads or checks them.
         */
        private String card_img;

        private String geren_img;

        public String getIdcard() {
            return idcard;
        }

        public void setIdcard(String idcard) {
            this.idcard = idcard;
        }

        public String getReal_name() {
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public String getCard_img() {
            return card_img;
        }

        public void setCard_img(String card_img) {
            this.card_img = card_img;
        }

        public String getGeren_img() {
            return geren_img;
        }

        public void setGeren_img(String geren_img) {
            this.geren_img = geren_img;
        }
    }
}
