/*
 * Wires five fields of a photo list item's holder to their views in bind: the root layout, the
 * image and three text views. unbind sets all five back to null.
 */
package com.renvania.ui.personcenter.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvania.R;

public class PhotoListItemAdapter$ViewHolder$$ViewBinder<T extends PhotoListItemAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws if its id is missing from the layout. So every one of the five views must
    // exist in the item layout, or binding fails on the first that is absent.
    view = finder.findRequiredView(source, R.id.rootItem, "field 'rootItem'");
    target.rootItem = finder.castView(view, R.id.rootItem, "field 'rootItem'");
    view = finder.findRequiredView(source, R.id.photoImage, "field 'photoImage'");
    target.photoImage = finder.castView(view, R.id.photoImage, "field 'photoImage'");
    view = finder.findRequiredView(source, R.id.photoId, "field 'photoId'");
    target.photoId = finder.castView(view, R.id.photoId, "field 'photoId'");
    view = finder.findRequiredView(source, R.id.photoPrice, "field 'photoPrice'");
    target.photoPrice = finder.castView(view, R.id.photoPrice, "field 'photoPrice'");
    view = finder.findRequiredView(source, R.id.photoAddress, "field 'photoAddress'");
    target.photoAddress = finder.castView(view, R.id.photoAddress, "field 'photoAddress'");
  }

  /**
   * This clears the same five fields that bind assigned, so the holder keeps no view after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.rootItem = null;
    target.photoImage = null;
    target.photoId = null;
    target.photoPrice = null;
    target.photoAddress = null;
  }
}
