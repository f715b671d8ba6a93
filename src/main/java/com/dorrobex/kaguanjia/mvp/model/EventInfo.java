/*
 * Carries one SmsInfo reference, set by the only constructor and replaceable through setSmsInfo.
 */
package com.dorrobex.kaguanjia.mvp.model;

public class EventInfo {
    private SmsInfo smsInfo;

    public SmsInfo getSmsInfo() {
        return smsInfo;
    }

    public void setSmsInfo(SmsInfo smsInfo) {
        this.smsInfo = smsInfo;
    }

    public EventInfo(SmsInfo smsInfo) {
        this.smsInfo = smsInfo;
    }
}
