/*
 * Holds the profile-completeness reply as three strings: a code, a message and the completeness
 * text.
 */
package com.dorrobex.kahuahua.mvp.model;

/**
 * Profile completeness reply; res is a text such as "80%".
 */
public class ModelWcd {

    private String code;

    private String msg;

    /**
     * Includes the percent sign, so numeric use must strip the "%" before parsing; for example,
     * "80%" gives 80.
     */
    private String res;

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

    public String getRes() {
        return res;
    }

    public void setRes(String res) {
        this.res = res;
    }
}
