/*
 * Bundles the five display values of one progress row, all set once in the constructor.
 */
package com.dorrobex.kahuahua.mvp.model;

/**
 * One step of the loan progress, built in code. ivstatus is a drawable id.
 */
public class ModelProgress {

    private String day;

    private String time;

    private String status;

    private String statusTxt;

    private int ivstatus;

    /**
     * The four String parameters are positional, so swapping day and time, or status and
     * statusTxt, compiles but shows the wrong text. There are no setters, so a row changes only by
     * building a new one.
     */
    public ModelProgress(String day, String time, String status, String statusTxt, int ivstatus) {
        this.day = day;
        this.time = time;
        this.status = status;
        this.statusTxt = statusTxt;
        this.ivstatus = ivstatus;
    }

    public String getDay() {
        return day;
    }

    public String getTime() {
        return time;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusTxt() {
        return statusTxt;
    }

    public int getIvstatus() {
        return ivstatus;
    }
}
