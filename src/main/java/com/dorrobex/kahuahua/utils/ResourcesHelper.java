/*
 * Static shortcuts for reading Android resources through the application context's `Resources`.
 * Colors, color state lists and drawables pass the caller context's theme on API 23 (M) and later,
 * and use the theme-less overloads below that. Strings and dimensions need no theme.
 */
package com.dorrobex.kahuahua.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

/**
 * 获取资源
 */

public class ResourcesHelper {
	/**
	 * Resolving through the application context keeps the result independent of the caller. The
	 * theme used by the getters below still comes from the context that was passed in.
	 */
	public  static Resources getResources(Context context){
		return context.getApplicationContext().getResources();
	}
	public static  String getString(Context context, @StringRes int id){
		return getResources(context).getString(id);
	}
	public static  int getColor(Context context,@ColorRes int id){
		return Build.VERSION.SDK_INT>=Build.VERSION_CODES.M
				? getResources(context).getColor(id,context.getTheme())
				: getResources(context).getColor(id);
	}

	public static ColorStateList getColorStateList(Context context, @ColorRes int id) {
		return Build.VERSION.SDK_INT>=Build.VERSION_CODES.M
				? getResources(context).getColorStateList(id, context.getTheme())
				: getResources(context).getColorStateList(id);
	}

	public static Drawable getDrawable(Context context, @DrawableRes int id) {
		return Build.VERSION.SDK_INT>=Build.VERSION_CODES.M
				? getResources(context).getDrawable(id, context.getTheme())
				: getResources(context).getDrawable(id);
	}

	/**
	 * Returns the dimension already converted to pixels by the display metrics; for example, 16dp
	 * at density 2.0 yields 32.0.
	 */
	public static float getDimen(Context context, @DimenRes int id) {
		return getResources(context).getDimension(id);
	}
}
