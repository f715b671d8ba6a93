/*
 * Holds a date as separate year, month and day-of-month ints plus a weekday that DateUtil computes
 * on first request and caches. Equality and hashing use only year, month and day, so the week
 * value never affects them.
 */
package com.dorrobex.kahuahua.mvp.model;

import com.dorrobex.kahuahua.utils.DateUtil;

public class Date {
	/**
	 * A Date built with no arguments starts at year 2017, month 0, day 1.
	 */
	private int year = 2017;
	private int month = 0;
	private int dayOfMonth = 1;
	/**
	 * Starts at -1 (not yet known), so the first getWeek looks the weekday up.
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
		return year;
	}

	public void setYear(int year) {
		this.year = year;
	}

	public int getMonth() {
		return month;
	}

	public void setMonth(int month) {
		this.month = month;
	}

	public int getDayOfMonth() {
		return dayOfMonth;
	}

	public void setDayOfMonth(int dayOfMonth) {
		this.dayOfMonth = dayOfMonth;
	}

	public int getWeek() {
		if (this.week >= 0)
			return week;
		// Runs again whenever setWeek has stored a negative value; otherwise later calls return
		// the cached weekday without calling DateUtil.
		this.week = DateUtil.getWeek(year, month, dayOfMonth);
		return week;
	}

	public void setWeek(int week) {
		this.week = week;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Date other = (Date) obj;
		if (this.year == other.year && this.month == other.month && this.dayOfMonth == other.dayOfMonth)
			return true;
		return false;
	}

	@Override
	public int hashCode() {
		// For 2017, 0, 1: 2017*31 + 0 = 62527, then 62527*31 + 1 = 1938338.
		final int prime = 31;
		int result = year;
		result = prime * result + month;
		result = prime * result + dayOfMonth;
		return result;
	}

	public boolean equalsMonthOfYear(Date date) {
		return equalsMonthOfYear(date.getYear(), date.getMonth());
	}

	public boolean equalsMonthOfYear(int year, int month) {
		return this.year == year && this.month == month;
	}

}
