/*
 * Wraps a single SmsInfo, which the constructor sets and the setter can replace later.
 */
package com.dorrobex.kahuahua.mvp.model;

public class EventInfo {
	
	private SmsInfo smsInfo;
	
	public SmsInfo getSmsInfo() {
		return smsInfo;
	}

	public void setSmsInfo(SmsInfo smsInfo) {
		this.smsInfo = smsInfo;
	}



	public EventInfo(SmsInfo smsInfo) {
		super();
		this.smsInfo = smsInfo;
	}
	
	
}
