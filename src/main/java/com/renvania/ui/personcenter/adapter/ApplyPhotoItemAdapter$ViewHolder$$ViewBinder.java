/*
 * Binds the two image views of one photo row for ApplyPhotoItemAdapter.ViewHolder. bind looks up
 * each view by id in source, casts it and stores it in the holder, while unbind clears those
 * fields again.
 */
package com.renvania.ui.personcenter.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.renvania.R;

public class ApplyPhotoItemAdapter$ViewHolder$$ViewBinder<T extends ApplyPhotoItemAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the layout has no view with this id, so
    // a renamed id surfaces here.
    view = finder.findRequiredView(source, R.id.photoImage, "field 'photoImage'");
    target.photoImage = finder.castView(view, R.id.photoImage, "field 'photoImage'");
    view = finder.findRequiredView(source, R.id.deleteImage, "field 'deleteImage'");
    target.deleteImage = finder.castView(view, R.id.deleteImage, "field 'deleteImage'");
  }

  @Override public void unbind(T target) {
    // Clearing the fields drops the holder's references to the row's views.
    target.photoImage = null;
    target.deleteImage = null;
  }
}
