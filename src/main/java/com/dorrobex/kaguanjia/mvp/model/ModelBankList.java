/*
 * Flat record for one bank entry: four string values plus hideCode and an isChecked flag. The flag
 * uses isChecked/setChecked accessors and starts false, as every Java boolean field does.
 */
package com.dorrobex.kaguanjia.mvp.model;

public class ModelBankList {
    private String bankCode;
    private String bankName;
    private String bankCheck;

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

    private String bankicon;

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

    private String hideCode;

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        // The parameter is named checked, so the field can be assigned without this.
        isChecked = checked;
    }

    /**
     * Declared last but still false before any code reads it, since field defaults apply before
     * construction.
     */
    private boolean isChecked;
}
