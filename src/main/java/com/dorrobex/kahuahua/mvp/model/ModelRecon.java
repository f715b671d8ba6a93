/*
 * Holds a reply of code, msg and a ReconGet in res. ReconGet keeps five money strings and a days
 * string, with accessors only.
 */
package com.dorrobex.kahuahua.mvp.model;

public class ModelRecon {
	
	private String code;
	private String msg;
	private ReconGet res;
	

	public String getMsg() {
		return msg;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public ReconGet getRes() {
		return res;
	}
	public void setRes(ReconGet res) {
		this.res = res;
	}
	
	/**
	 * No field is calculated from the others. get_money, all_fee and repay_money are not derived
	 * from borrow_money, each_fee or days, so the caller fills in each one.
	 */
	public static class ReconGet{
		
		public String getGet_money() {
			return get_money;
		}
		public void setGet_money(String get_money) {
			this.get_money = get_money;
		}
		public String getBorrow_money() {
			return borrow_money;
		}
		public void setBorrow_money(String borrow_money) {
			this.borrow_money = borrow_money;
		}
		public String getAll_fee() {
			return all_fee;
		}
		public void setAll_fee(String all_fee) {
			this.all_fee = all_fee;
		}
		public String getEach_fee() {
			return each_fee;
		}
		public void setEach_fee(String each_fee) {
			this.each_fee = each_fee;
		}
		public String getRepay_money() {
			return repay_money;
		}
		public void setRepay_money(String repay_money) {
			this.repay_money = repay_money;
		}
		

		private String get_money;
		private String borrow_money;
		private String all_fee;
		private String each_fee;
		private String repay_money;

		public String getDays() {
			return days;
		}

		public void setDays(String days) {
			this.days = days;
		}

		/**
		 * Declared apart from the other fields. Like them it is a String, so any numeric use needs
		 * parsing.
		 */
		private String days;

	}
	
}
