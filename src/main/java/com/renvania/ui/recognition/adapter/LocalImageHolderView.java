/*
 * Supplies one banner page that shows a drawable given by its resource id. createView must run
 * before UpdateUI, because UpdateUI writes into the ImageView that createView stored.
 */
package com.renvania.ui.recognition.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.renvania.ui.common.convenientbanner.holder.Holder;

/**
 * One banner page showing a local drawable, given by its resource id.
 */
public class LocalImageHolderView implements Holder<Integer> {

    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        // CENTER_CROP fills the page and cuts off whatever overflows, rather than leaving empty
        // bands.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, Integer data) {
        // data is unboxed to an int resource id, so a null value throws NullPointerException.
        imageView.setImageResource(data);
    }
}
