/*
 * Carries a msg, a cnt, a code and one InfoStep, through plain accessors with no logic. The nested
 * object is held in steps rather than in res as in the other models here, so code that reads it
 * must call getSteps.
 */
package com.dorrobex.kaguanjia.mvp.model;

public class ModelStep {

    private String msg;
    /**
     * A String, so a count held here must be parsed before any numeric use.
     */
    private String cnt;
    private String code;
    private InfoStep steps;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getCnt() {
        return cnt;
    }

    public void setCnt(String cnt) {
        this.cnt = cnt;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public InfoStep getSteps() {
        return steps;
    }

    public void setSteps(InfoStep steps) {
        this.steps = steps;
    }

    /**
     * Holds four independent String fields. Nothing ties their values together or limits what they
     * may contain.
     */
    public static class InfoStep {

        private String info_person;
        private String info_img;
        private String credit_check;
        private String credit_validate;

        public String getInfo_img() {
            return info_img;
        }

        public void setInfo_img(String info_img) {
            this.info_img = info_img;
        }

        public String getCredit_check() {
            return credit_check;
        }

        public void setCredit_check(String credit_check) {
            this.credit_check = credit_check;
        }

        public String getCredit_validate() {
            return credit_validate;
        }

        public void setCredit_validate(String credit_validate) {
            this.credit_validate = credit_validate;
        }

        public String getInfo_person() {
            return info_person;
        }

        public void setInfo_person(String info_person) {
            this.info_person = info_person;
        }
    }
}
