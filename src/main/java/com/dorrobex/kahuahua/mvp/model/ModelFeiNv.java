/*
 * Carries a code, a msg and a nested Res whose only field is rate.
 */
package com.dorrobex.kahuahua.mvp.model;

/**
 * Cash-out fee rate reply.
 */
public class ModelFeiNv {

    private String code;

    private String msg;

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

        /**
         * rate stays a string; parsing it to a number is left to the code that reads it.
         */
        private String rate;

        public String getRate() {
            return rate;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }
    }
}
