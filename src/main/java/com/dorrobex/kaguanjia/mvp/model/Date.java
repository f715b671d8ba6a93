/*
 * Holds a calendar day as year, month and day-of-month ints, defaulting to 2017, 0, 1, and fills
 * in a week value from DateUtil on the first getWeek call. Equality and hashing use only the three
 * date fields, so a cached week never affects map or set lookups.
 */
package com.dorrobex.kaguanjia.mvp.model;

import com.dorrobex.kaguanjia.utils.DateUtil;

public class Date {
    private int year = 2017;
    private int month = 0;
    private int dayOfMonth = 1;
    /**
     * Starts at -1 so that getWeek computes it. The date setters leave it untouched, so it changes
     * only through setWeek or through a getWeek call that finds it negative.
     */
    private int week = -1;

    public Date() {
    }

    public Date(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.dayOfMonth = day;
    }

    public int getYear() {
        return this.year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return this.month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDayOfMonth() {
        return this.dayOfMonth;
    }

    public void setDayOfMonth(int dayOfMonth) {
        this.dayOfMonth = dayOfMonth;
    }

    // A negative week means it has not been computed yet
    public int getWeek() {
        if (this.week >= 0) {
            return this.week;
        } else {
            this.week = DateUtil.getWeek(this.year, this.month, this.dayOfMonth);
            return this.week;
        }
    }

    public void setWeek(int week) {
        this.week = week;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            Date date = (Date)o;
            // Compares year, month and day only. The ternary yields false when the year or the
            // month differs, and otherwise yields the day comparison.
            return this.year == date.year && this.month == date.month?this.dayOfMonth == date.dayOfMonth:false;
        } else {
            return false;
        }
    }

    /**
     * Combines the same three fields that equals uses, so equal dates get equal hashes. For 2017,
     * 0, 1: 2017*31+0 = 62527, then 62527*31+1 = 1938338.
     */
    public int hashCode() {
        int result = this.year;
        result = 31 * result + this.month;
        result = 31 * result + this.dayOfMonth;
        return result;
    }

    public boolean equalsMonthOfYear(Date date) {
        // Reads the other date through its getters, so a null argument throws
        // NullPointerException.
        return this.equalsMonthOfYear(date.getYear(), date.getMonth());
    }

    public boolean equalsMonthOfYear(int year, int month) {
        return this.year == year && this.month == month;
    }
}
