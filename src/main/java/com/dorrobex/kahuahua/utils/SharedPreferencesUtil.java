/*
 * Reads and writes boolean flags in one private preferences file named "welcomePage"; `FIRST_OPEN`
 * is a key intended for it. Both methods open the same file, so a value saved by `putBoolean` is
 * what `getBoolean` later returns.
 */
package com.dorrobex.kahuahua.utils;

import android.content.Context;
import android.content.SharedPreferences;

public  class SharedPreferencesUtil {
	public final static String  FIRST_OPEN="first_open";
	private final static String spFileName = "welcomePage";
	/**
	 * Returns `strDefault` when the key is absent. `strDefault` is unboxed for the call, so
	 * passing null throws a `NullPointerException`.
	 */
	public static Boolean getBoolean(Context mContext,String strKey,Boolean strDefault){
		SharedPreferences setPreferences = mContext.getSharedPreferences(spFileName, Context.MODE_PRIVATE);
		Boolean result = setPreferences.getBoolean(strKey, strDefault);
		return  result;
	}
	public static void putBoolean(Context mContext,String strKey,Boolean strData) {
		SharedPreferences activityPreferences = mContext.getSharedPreferences(spFileName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = activityPreferences.edit();
		editor.putBoolean(strKey,strData);
		// `commit` writes synchronously on the calling thread, so the value is stored before this
		// method returns; a null `strData` fails earlier, when it is unboxed.
		editor.commit();
	}
}
