/*
 * Binds SelectPhotoAlbumActivity's back ImageView and album WrapperRecyclerView by id, and throws
 * with the quoted field name if either is missing or of another type. unbind nulls both fields
 * again.
 */
package com.renvania.ui.personcenter.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.renvania.R;
import com.renvania.ui.common.wrapperrecyclerview.WrapperRecyclerView;

public class SelectPhotoAlbumActivity$$ViewBinder<T extends SelectPhotoAlbumActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.allBack, "field 'allBack'");
    target.allBack = finder.castView(view, R.id.allBack, "field 'allBack'");
    view = finder.findRequiredView(source, R.id.photoAblumListView, "field 'photoAblumListView'");
    target.photoAblumListView = finder.castView(view, R.id.photoAblumListView, "field 'photoAblumListView'");
  }

  @Override public void unbind(T target) {
    target.allBack = null;
    target.photoAblumListView = null;
  }
}
