package com.dorrobex.kahuahua.utils;

import java.util.Calendar;

/**
 * 日期工具.
 */
public class DateUtil {

    /** Day of week of a date whose month is 0-based: 0 = Sunday ... 6 = Saturday. */
    public static int getWeek(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day);
        return calendar.get(Calendar.DAY_OF_WEEK) - 1;
    }
}
