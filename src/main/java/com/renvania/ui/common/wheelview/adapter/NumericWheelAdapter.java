/*
 * Lists every whole number from minValue to maxValue, both included, as wheel text. Index 0 is
 * minValue, and each text is the number, formatted when a pattern is given, followed by the label.
 */
package com.renvania.ui.common.wheelview.adapter;

import android.content.Context;

/**
 * Wheel of the whole numbers from min to max, each followed by an optional label (e.g. "年").
 */
public class NumericWheelAdapter extends AbstractWheelTextAdapter {

    private int minValue;
    private int maxValue;
    private String format;
    private String label = "";

    public NumericWheelAdapter(Context context, int minValue, int maxValue) {
        this(context, minValue, maxValue, null);
    }

    /**
     * format is a String.format pattern such as "%02d"; null shows the plain number.
     */
    public NumericWheelAdapter(Context context, int minValue, int maxValue, String format) {
        super(context);
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.format = format;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    protected CharSequence getItemText(int index) {
        // Example: with min 1990 and label "年", index 5 gives 1995 and the text "1995年"; with
        // format "%02d" and min 0, index 3 gives "03".
        int value = minValue + index;
        String text = format != null ? String.format(format, value) : Integer.toString(value);
        return text + label;
    }

    @Override
    public int getItemsCount() {
        // Both ends count, so min 1 and max 12 give 12 items.
        return maxValue - minValue + 1;
    }
}
