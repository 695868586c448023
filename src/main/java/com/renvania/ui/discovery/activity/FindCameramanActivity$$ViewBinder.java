/*
 * Looks up each widget of the find-cameraman screen by resource id in the given source and stores
 * it, cast to the type of the matching field, on the target activity. The finder resolves ids
 * against the source object, so bind must run before the activity reads any of these fields.
 * unbind later clears the same nine fields back to null.
 */
package com.renvania.ui.discovery.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvania.R;
import com.renvania.ui.common.convenientbanner.ConvenientBanner;
import com.renvania.ui.discovery.toolview.NoScrollGridView;

public class FindCameramanActivity$$ViewBinder<T extends FindCameramanActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls first finds the view, then casts it to the field's declared type. The
   * quoted field name is the description the finder reports when a required id is absent from the
   * source. A view whose class does not match the field fails at the cast rather than later when
   * the field is used.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cameramanBack, "field 'cameramanBack'");
    target.cameramanBack = finder.castView(view, R.id.cameramanBack, "field 'cameramanBack'");
    view = finder.findRequiredView(source, R.id.cameramanMore, "field 'cameramanMore'");
    target.cameramanMore = finder.castView(view, R.id.cameramanMore, "field 'cameramanMore'");
    view = finder.findRequiredView(source, R.id.cameramanBanner, "field 'cameramanBanner'");
    target.cameramanBanner = finder.castView(view, R.id.cameramanBanner, "field 'cameramanBanner'");
    view = finder.findRequiredView(source, R.id.findNowLocation, "field 'findNowLocation'");
    target.findNowLocation = finder.castView(view, R.id.findNowLocation, "field 'findNowLocation'");
    view = finder.findRequiredView(source, R.id.cameramanNearMore, "field 'cameramanNearMore'");
    target.cameramanNearMore = finder.castView(view, R.id.cameramanNearMore, "field 'cameramanNearMore'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.refreshLocation, "field 'refreshLocation'");
    target.refreshLocation = finder.castView(view, R.id.refreshLocation, "field 'refreshLocation'");
    view = finder.findRequiredView(source, R.id.LocationError, "field 'LocationError'");
    target.LocationError = finder.castView(view, R.id.LocationError, "field 'LocationError'");
    view = finder.findRequiredView(source, R.id.cameramanNearEmpty, "field 'cameramanNearEmpty'");
    target.cameramanNearEmpty = finder.castView(view, R.id.cameramanNearEmpty, "field 'cameramanNearEmpty'");
  }

  /**
   * Sets every field that bind assigned back to null, so the activity no longer holds the views
   * once it is unbound. Any field added to bind needs a matching line here, or that view stays
   * referenced.
   */
  @Override public void unbind(T target) {
    target.cameramanBack = null;
    target.cameramanMore = null;
    target.cameramanBanner = null;
    target.findNowLocation = null;
    target.cameramanNearMore = null;
    target.recyclerView = null;
    target.refreshLocation = null;
    target.LocationError = null;
    target.cameramanNearEmpty = null;
  }
}
