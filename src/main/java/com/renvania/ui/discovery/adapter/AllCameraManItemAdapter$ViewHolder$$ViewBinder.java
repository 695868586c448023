/*
 * Binds and releases the six views of an AllCameraManItemAdapter row holder through ButterKnife's
 * Finder. bind looks up each view by id in source and casts it into the matching holder field.
 * unbind sets those same fields to null so the holder no longer references the row's views.
 */
package com.renvania.ui.discovery.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvania.R;

public class AllCameraManItemAdapter$ViewHolder$$ViewBinder<T extends AllCameraManItemAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is absent from source, so a row layout missing any of these
   * six ids fails here at bind time rather than at a later setText. castView converts the found
   * view to the field's declared type, and the string names the field in the error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rootView, "field 'rootView'");
    target.rootView = finder.castView(view, R.id.rootView, "field 'rootView'");
    view = finder.findRequiredView(source, R.id.cameramanHead, "field 'cameramanHead'");
    target.cameramanHead = finder.castView(view, R.id.cameramanHead, "field 'cameramanHead'");
    view = finder.findRequiredView(source, R.id.camearmanName, "field 'camearmanName'");
    target.camearmanName = finder.castView(view, R.id.camearmanName, "field 'camearmanName'");
    view = finder.findRequiredView(source, R.id.camearmanRating, "field 'camearmanRating'");
    target.camearmanRating = finder.castView(view, R.id.camearmanRating, "field 'camearmanRating'");
    view = finder.findRequiredView(source, R.id.camearmanScore, "field 'camearmanScore'");
    target.camearmanScore = finder.castView(view, R.id.camearmanScore, "field 'camearmanScore'");
    view = finder.findRequiredView(source, R.id.camearmanAddress, "field 'camearmanAddress'");
    target.camearmanAddress = finder.castView(view, R.id.camearmanAddress, "field 'camearmanAddress'");
  }

  /**
   * Clears every field that bind set, so a holder used after unbind holds only nulls.
   */
  @Override public void unbind(T target) {
    target.rootView = null;
    target.cameramanHead = null;
    target.camearmanName = null;
    target.camearmanRating = null;
    target.camearmanScore = null;
    target.camearmanAddress = null;
  }
}
