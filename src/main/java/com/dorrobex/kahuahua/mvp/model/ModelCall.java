/*
 * Holds a code string and a nested Res with four contact strings: phone, qq1, qq2 and weixin.
 */
package com.dorrobex.kahuahua.mvp.model;

/**
 * Customer-service contacts.
 */
public class ModelCall {

    private String code;

    /**
     * The contacts sit one level down in res; while res is unset, getRes() returns null, and every
     * contact read must check it first.
     */
    private Res res;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Res getRes() {
        return res;
    }

    public void setRes(Res res) {
        this.res = res;
    }

    public static class Res {

        private String phone;

        /**
         * qq1 and qq2 are two separate slots rather than a list, so a third one would need a new
         * field.
         */
        private String qq1;

        private String qq2;

        private String weixin;

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getQq1() {
            return qq1;
        }

        public void setQq1(String qq1) {
            this.qq1 = qq1;
        }

        public String getQq2() {
            return qq2;
        }

        public void setQq2(String qq2) {
            this.qq2 = qq2;
        }

        public String getWeixin() {
            return weixin;
        }

        public void setWeixin(String weixin) {
            this.weixin = weixin;
        }
    }
}
