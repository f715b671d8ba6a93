package com.dorrobex.kahuahua.mvp.model;

/**
 * Verification step reply. cnt is a decimal integer string.
 */
public class ModelInfoStep {

    private String code;

    private String cnt;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCnt() {
        return cnt;
    }

    public void setCnt(String cnt) {
        this.cnt = cnt;
    }
}
