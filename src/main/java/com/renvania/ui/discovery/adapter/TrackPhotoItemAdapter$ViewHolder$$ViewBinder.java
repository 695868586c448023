/*
 * Binds the single photo view of a track photo row into its holder field, and nulls it again on
 * unbind.
 */
package com.renvania.ui.discovery.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.renvania.R;

public class TrackPhotoItemAdapter$ViewHolder$$ViewBinder<T extends TrackPhotoItemAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view is required, so a layout without this id fails binding with an error that names the
    // quoted field.
    view = finder.findRequiredView(source, R.id.itemPhotoImage, "field 'itemPhotoImage'");
    target.itemPhotoImage = finder.castView(view, R.id.itemPhotoImage, "field 'itemPhotoImage'");
  }

  @Override
  public void unbind(T target) {
    target.itemPhotoImage = null;
  }
}
