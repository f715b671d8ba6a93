/*
 * Describes one bank entry as five strings plus a boolean selection flag that callers can toggle.
 * Unlike the reply classes here, it has no code, msg or res wrapper.
 */
package com.dorrobex.kahuahua.mvp.model;

/**
 *
 * 银行列表
 *
 */

public class ModelBankList {

    private String bankCode;

    private String bankName;

    private String hideCode;

    /**
     * A String that is independent of the boolean isChecked; setting one never updates the other.
     */
    private String bankCheck;

    private String bankicon;

    /**
     * Starts false for each new instance. Only isChecked and setChecked read and write it.
     */
    private boolean isChecked;

    public String getBankCheck() {
        return bankCheck;
    }

    public void setBankCheck(String bankCheck) {
        this.bankCheck = bankCheck;
    }

    public String getBankicon() {
        return bankicon;
    }

    public void setBankicon(String bankicon) {
        this.bankicon = bankicon;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getHideCode() {
        return hideCode;
    }

    public void setHideCode(String hideCode) {
        this.hideCode = hideCode;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
