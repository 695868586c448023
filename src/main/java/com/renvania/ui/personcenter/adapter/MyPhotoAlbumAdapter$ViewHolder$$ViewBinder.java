/*
 * Copies the six views of a photo album row into a ViewHolder and clears them again. bind looks up
 * each view by its resource id in the source, and fails with the quoted field description if the
 * layout lacks that view. It then casts the view to the field's declared type and stores it on the
 * target. unbind sets the same six fields to null, so the holder no longer refers to the row's
 * views.
 */
package com.renvania.ui.personcenter.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvania.R;

public class MyPhotoAlbumAdapter$ViewHolder$$ViewBinder<T extends com.renvania.ui.personcenter.adapter.MyPhotoAlbumAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rootView, "field 'rootView'");
    target.rootView = finder.castView(view, R.id.rootView, "field 'rootView'");
    view = finder.findRequiredView(source, R.id.photoAblumImage, "field 'photoAblumImage'");
    target.photoAblumImage = finder.castView(view, R.id.photoAblumImage, "field 'photoAblumImage'");
    view = finder.findRequiredView(source, R.id.photoAblumSize, "field 'photoAblumSize'");
    target.photoAblumSize = finder.castView(view, R.id.photoAblumSize, "field 'photoAblumSize'");
    view = finder.findRequiredView(source, R.id.photoAblumName, "field 'photoAblumName'");
    target.photoAblumName = finder.castView(view, R.id.photoAblumName, "field 'photoAblumName'");
    view = finder.findRequiredView(source, R.id.photoalbumEditLayout, "field 'photoalbumEditLayout'");
    target.photoalbumEditLayout = finder.castView(view, R.id.photoalbumEditLayout, "field 'photoalbumEditLayout'");
    view = finder.findRequiredView(source, R.id.photoAlbumSelect, "field 'photoAlbumSelect'");
    target.photoAlbumSelect = finder.castView(view, R.id.photoAlbumSelect, "field 'photoAlbumSelect'");
  }

  @Override
  public void unbind(T target) {
    // unbind must list every field that bind assigns, or that field keeps its view reference after
    // unbinding.
    target.rootView = null;
    target.photoAblumImage = null;
    target.photoAblumSize = null;
    target.photoAblumName = null;
    target.photoalbumEditLayout = null;
    target.photoAlbumSelect = null;
  }
}
