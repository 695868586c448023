/*
 * Turns item indexes into styled, centred, one-line TextViews for a wheel. A subclass supplies
 * getItemText, and both getItem and getEmptyItem go through getTextView, which reuses a recycled
 * TextView or creates a new one. Every style property is applied again on each call. Text size is
 * the only adjustable state, and a change takes effect at the next getItem or getEmptyItem call.
 */
package com.renvania.ui.common.wheelview.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Wheel adapter whose items are centred TextViews; subclasses give the text of each item.
 */
public abstract class AbstractWheelTextAdapter implements WheelViewAdapter {

    protected Context context;

    /**
     * Text size in pixels.
     */
    private int textSize = 24;

    protected AbstractWheelTextAdapter(Context context) {
        this.context = context;
    }

    protected abstract CharSequence getItemText(int index);

    /**
     * Sets the text size in pixels.
     */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        TextView textView = getTextView(convertView);
        textView.setText(getItemText(index));
        return textView;
    }

    @Override
    public View getEmptyItem(View convertView, ViewGroup parent) {
        TextView textView = getTextView(convertView);
        // An empty item keeps the same style and padding, so blank rows are as tall as text rows.
        textView.setText("");
        return textView;
    }

    private TextView getTextView(View convertView) {
        // Style is set on every call, not only on creation, because a recycled view may still
        // carry an older text size.
        TextView textView = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.parseColor("#333333"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        // With the default 24 px, padding is 8 px above and below, so each row is about the text
        // height plus 16 px.
        int padding = textSize / 3;
        textView.setPadding(0, padding, 0, padding);
        textView.setLines(1);
        return textView;
    }

    /**
     * WheelView registers no observers.
     */
    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
    }

    /**
     * Observers are neither stored nor called, so this adapter never tells anyone that its data
     * changed.
     */
    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
    }
}
