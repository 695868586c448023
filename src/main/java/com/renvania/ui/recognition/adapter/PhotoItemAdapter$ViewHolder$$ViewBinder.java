/*
 * Fills a PhotoItemAdapter.ViewHolder by looking up the itemPhotoImage and itemPhotoSelected views
 * in the bound row and casting them into its two fields. unbind sets both fields back to null.
 */
package com.renvania.ui.recognition.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.renvania.R;

public class PhotoItemAdapter$ViewHolder$$ViewBinder<T extends PhotoItemAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView treats a missing view as an error, so the row layout must contain both ids.
    view = finder.findRequiredView(source, R.id.itemPhotoImage, "field 'itemPhotoImage'");
    target.itemPhotoImage = finder.castView(view, R.id.itemPhotoImage, "field 'itemPhotoImage'");
    view = finder.findRequiredView(source, R.id.itemPhotoSelected, "field 'itemPhotoSelected'");
    target.itemPhotoSelected = finder.castView(view, R.id.itemPhotoSelected, "field 'itemPhotoSelected'");
  }

  @Override public void unbind(T target) {
    target.itemPhotoImage = null;
    target.itemPhotoSelected = null;
  }
}
