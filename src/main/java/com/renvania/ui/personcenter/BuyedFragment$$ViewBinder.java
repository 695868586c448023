/*
 * Binds five views of the BuyedFragment layout (the photo grid, the select-all icon and label, the
 * save button and the button bar) into the fragment's fields with ButterKnife. bind must run
 * before the fragment touches those fields, and unbind nulls every one of them so that later code
 * can tell the view is gone.
 */
package com.renvania.ui.personcenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvania.R;
import com.renvania.ui.common.wrapperrecyclerview.WrapperRecyclerView;

public class BuyedFragment$$ViewBinder<T extends BuyedFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails at once if an id is missing from the layout, and castView turns
        // each found view into the field's declared type.
        view = finder.findRequiredView(source, R.id.photoRecycleView, "field 'photoRecycleView'");
        target.photoRecycleView = finder.castView(view, R.id.photoRecycleView, "field 'photoRecycleView'");
        view = finder.findRequiredView(source, R.id.orderPhotoSelectAllImage, "field 'orderPhotoSelectAllImage'");
        target.orderPhotoSelectAllImage = finder.castView(view, R.id.orderPhotoSelectAllImage, "field 'orderPhotoSelectAllImage'");
        view = finder.findRequiredView(source, R.id.orderPhotoSelectAll, "field 'orderPhotoSelectAll'");
        target.orderPhotoSelectAll = finder.castView(view, R.id.orderPhotoSelectAll, "field 'orderPhotoSelectAll'");
        view = finder.findRequiredView(source, R.id.orderPhotoSave, "field 'orderPhotoSave'");
        target.orderPhotoSave = finder.castView(view, R.id.orderPhotoSave, "field 'orderPhotoSave'");
        view = finder.findRequiredView(source, R.id.orderPhotoBtnsLayout, "field 'orderPhotoBtnsLayout'");
        target.orderPhotoBtnsLayout = finder.castView(view, R.id.orderPhotoBtnsLayout, "field 'orderPhotoBtnsLayout'");
    }

    @Override
    public void unbind(T target) {
        // The fragment's message handler checks photoRecycleView for null after this runs, so this
        // field must stay in the cleared set.
        target.photoRecycleView = null;
        target.orderPhotoSelectAllImage = null;
        target.orderPhotoSelectAll = null;
        target.orderPhotoSave = null;
        target.orderPhotoBtnsLayout = null;
    }
}
