/*
 * Fills the ten view fields of AlbumPhotoDetailActivity from its inflated layout and nulls them on
 * unbind. ButterKnife.bind(this) in the activity reaches bind here. Each field is looked up by its
 * R.id and cast to its declared type, ImageView or TextView.
 */
package com.renvania.ui.personcenter.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvania.R;

public class AlbumPhotoDetailActivity$$ViewBinder<T extends AlbumPhotoDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup throws an exception naming the field when its id is missing from
   * activity_album_photo_detail_layout, and castView throws when the view found has a different
   * type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.photoDetailImage, "field 'photoDetailImage'");
    target.photoDetailImage = finder.castView(view, R.id.photoDetailImage, "field 'photoDetailImage'");
    view = finder.findRequiredView(source, R.id.photoDetailId, "field 'photoDetailId'");
    target.photoDetailId = finder.castView(view, R.id.photoDetailId, "field 'photoDetailId'");
    view = finder.findRequiredView(source, R.id.photoAddress, "field 'photoAddress'");
    target.photoAddress = finder.castView(view, R.id.photoAddress, "field 'photoAddress'");
    view = finder.findRequiredView(source, R.id.photoTime, "field 'photoTime'");
    target.photoTime = finder.castView(view, R.id.photoTime, "field 'photoTime'");
    view = finder.findRequiredView(source, R.id.authorHead, "field 'authorHead'");
    target.authorHead = finder.castView(view, R.id.authorHead, "field 'authorHead'");
    view = finder.findRequiredView(source, R.id.authorName, "field 'authorName'");
    target.authorName = finder.castView(view, R.id.authorName, "field 'authorName'");
    view = finder.findRequiredView(source, R.id.photoSize, "field 'photoSize'");
    target.photoSize = finder.castView(view, R.id.photoSize, "field 'photoSize'");
    view = finder.findRequiredView(source, R.id.authorDesc, "field 'authorDesc'");
    target.authorDesc = finder.castView(view, R.id.authorDesc, "field 'authorDesc'");
    view = finder.findRequiredView(source, R.id.photoDetailStatus, "field 'photoDetailStatus'");
    target.photoDetailStatus = finder.castView(view, R.id.photoDetailStatus, "field 'photoDetailStatus'");
    view = finder.findRequiredView(source, R.id.photoDetailBack, "field 'photoDetailBack'");
    target.photoDetailBack = finder.castView(view, R.id.photoDetailBack, "field 'photoDetailBack'");
  }

  /**
   * Sets each of the ten fields back to null; any use of a field after this throws
   * NullPointerException.
   */
  @Override public void unbind(T target) {
    target.photoDetailImage = null;
    target.photoDetailId = null;
    target.photoAddress = null;
    target.photoTime = null;
    target.authorHead = null;
    target.authorName = null;
    target.photoSize = null;
    target.authorDesc = null;
    target.photoDetailStatus = null;
    target.photoDetailBack = null;
  }
}
