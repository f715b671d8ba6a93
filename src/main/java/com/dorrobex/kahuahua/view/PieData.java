package com.dorrobex.kahuahua.view;

/** One slice of a PieChartLine: its label and its share of the whole, in percent (0 to 100). */
public class PieData {
    private final String mLabel;
    private final float mPercent;

    public PieData(String label, float percent) {
        mLabel = label;
        mPercent = percent;
    }

    public String getLabel() {
        return mLabel;
    }

    public float getPercent() {
        return mPercent;
    }
}
