/*
 * Holds a reply of code, msg and a FromGet in res. FromGet pairs a total string with a single
 * FromList record, not a collection despite the name. Both nested classes expose public fields
 * alongside their accessors.
 */
package com.dorrobex.kahuahua.mvp.model;

public class ModelFromGet {
	
	private String code;
	private String msg;
	private FromGet res;
	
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
	public FromGet getRes() {
		return res;
	}
	public void setRes(FromGet res) {
		this.res = res;
	}
	
	
	public static class FromGet{
		
		public FromList getList() {
			return list;
		}

		public void setList(FromList list) {
			this.list = list;
		}

		public String getSum_borrow_money() {
			return sum_borrow_money;
		}

		public void setSum_borrow_money(String sum_borrow_money) {
			this.sum_borrow_money = sum_borrow_money;
		}

		/**
		 * Public, so code can read or assign it directly and bypass the setter; both routes reach
		 * the same field.
		 */
		public String sum_borrow_money;
		
		/**
		 * Holds one FromList or null; FromGet never fills it by itself.
		 */
		public FromList list;
		
		/**
		 * Every amount and the status are Strings, so callers that need numbers or status checks
		 * must compare or parse the text themselves.
		 */
		public static class FromList{
			public String id;
			public String borrow_money;
			public String getBorrow_money() {
				return borrow_money;
			}

			public void setBorrow_money(String borrow_money) {
				this.borrow_money = borrow_money;
			}

			public String getId() {
				return id;
			}

			public void setId(String id) {
				this.id = id;
			}

			public String getShenhe_money() {
				return shenhe_money;
			}

			public void setShenhe_money(String shenhe_money) {
				this.shenhe_money = shenhe_money;
			}

			public String getAdd_time() {
				return add_time;
			}

			public void setAdd_time(String add_time) {
				this.add_time = add_time;
			}

			public String getBorrow_status() {
				return borrow_status;
			}

			public void setBorrow_status(String borrow_status) {
				this.borrow_status = borrow_status;
			}

			public String shenhe_money;
			public String add_time;
			public String borrow_status;
		}
		
	}
	
	
}
