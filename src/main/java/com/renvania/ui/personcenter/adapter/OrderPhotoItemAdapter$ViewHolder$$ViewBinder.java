/*
 * Wires the image field of an order photo item's holder to its view in bind, and sets that field
 * back to null in unbind so the holder no longer refers to the view.
 */
package com.renvania.ui.personcenter.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.renvania.R;

public class OrderPhotoItemAdapter$ViewHolder$$ViewBinder<T extends OrderPhotoItemAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the layout has no view with this id, and names the field in its
    // message; castView then casts the view to the field's ImageView type.
    view = finder.findRequiredView(source, R.id.itemPhotoImage, "field 'itemPhotoImage'");
    target.itemPhotoImage = finder.castView(view, R.id.itemPhotoImage, "field 'itemPhotoImage'");
  }

  @Override public void unbind(T target) {
    target.itemPhotoImage = null;
  }
}
