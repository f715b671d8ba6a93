package com.dorrobex.kaguanjia.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

public class ResourcesHelper {
    /**
     * 获取Resources对象
     *
     * @param context 上下文
     * @return Resources对象
     */
    public static Resources getResources(Context context) {
        return context.getApplicationContext().getResources();
    }

    /**
     * 获取字符串的值
     *
     * @param context  上下文
     * @param stringId 字符串id
     * @return 字符串值
     */
    public static String getString(Context context, @StringRes int stringId) {
        return getResources(context).getString(stringId);
    }

    /**
     * 获取color的值
     * <p>
     * 根据android的版本返回Color值
     *
     * @param context 上下文
     * @param colorId 颜色id
     * @return int类型的color值
     */
    public static int getColor(Context context, @ColorRes int colorId) {
        // 如果SDK版本大于等于23，调用新接口获取颜色值
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return getResources(context).getColor(colorId, context.getTheme());
        } else {
            // 如果SDK版本小于23，调用旧接口获取颜色值
            return getResources(context).getColor(colorId);
        }
    }

    /**
     * 获取ColorStateList
     * <p>
     * 根据android的版本返回ColorStateList
     *
     * @param context 上下文
     * @param colorId 颜色id
     * @return ColorStateList对象
     */
    public static ColorStateList getColorStateList(Context context, @ColorRes int colorId) {
        // 如果SDK版本大于等于23，调用新接口获取ColorStateList对象
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return getResources(context).getColorStateList(colorId, context.getTheme());
        } else {
            // 如果SDK版本小于23，调用旧接口获取ColorStateList对象
            return getResources(context).getColorStateList(colorId);
        }
    }

    /**
     * 获取Drawable对象
     * <p>
     * 根据android的版本返回Drawable对象
     *
     * @param context    上下文
     * @param drawableId 图片id
     * @return Drawable对象
     */
    public static Drawable getDrawable(Context context, @DrawableRes int drawableId) {
        // 如果SDK版本大于等于23，调用新接口获取Drawable对象
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return getResources(context).getDrawable(drawableId, context.getTheme());
        } else {
            // 如果SDK版本小于23，调用旧接口获取Drawable对象
            return getResources(context).getDrawable(drawableId);
        }
    }

    /**
     * 获取dimen的值
     *
     * @param context 上下文
     * @param id      dimen的id
     * @return 返回dimen的值
     */
    public static float getDimen(Context context, @DimenRes int id) {
        return getResources(context).getDimension(id);
    }
}
