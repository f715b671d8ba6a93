/*
 * HTTP callback with optional empty before/after hooks around abstract success and error handlers.
 */
package com.dorrobex.kahuahua.utils;

public abstract  class OnHttpCallBack {
	public void onBefore(){

	}

	public abstract  void onSuccess(String responseResult);

	public abstract  void onError(Exception e);

	public void onAfter(){

	}
}
