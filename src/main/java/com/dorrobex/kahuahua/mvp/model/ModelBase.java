package com.dorrobex.kahuahua.mvp.model;

/**
 * Plain reply: code "0" means success, msg is shown either way.
 */
public class ModelBase {

    private String code;

    private String msg;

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
}
