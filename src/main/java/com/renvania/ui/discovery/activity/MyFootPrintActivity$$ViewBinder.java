/*
 * Binds the seven views that MyFootPrintActivity marks with @Bind, and releases them again. bind
 * finds each view by its resource id in the source, casts it to the field's type and stores it on
 * the target. unbind sets the same fields back to null. The quoted field names only label the
 * views in the errors raised when a view is missing or has the wrong type.
 */
package com.renvania.ui.discovery.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.MapView;
import com.renvania.R;

public class MyFootPrintActivity$$ViewBinder<T extends com.renvania.ui.discovery.activity.MyFootPrintActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails at once if an id is absent from the inflated layout, and castView fails
   * if the view is not of the field's type. So any layout change must keep every one of these ids
   * with a matching widget class.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.allBack, "field 'allBack'");
    target.allBack = (ImageView) finder.castView(view, R.id.allBack, "field 'allBack'");
    view = finder.findRequiredView(source, R.id.emptyFootPrint, "field 'emptyFootPrint'");
    target.emptyFootPrint = (TextView) finder.castView(view, R.id.emptyFootPrint, "field 'emptyFootPrint'");
    view = finder.findRequiredView(source, R.id.footPrintMapview, "field 'footPrintMapview'");
    target.footPrintMapview = (MapView) finder.castView(view, R.id.footPrintMapview, "field 'footPrintMapview'");
    view = finder.findRequiredView(source, R.id.footPrintAddress, "field 'footPrintAddress'");
    target.footPrintAddress = (TextView) finder.castView(view, R.id.footPrintAddress, "field 'footPrintAddress'");
    view = finder.findRequiredView(source, R.id.footPrintTime, "field 'footPrintTime'");
    target.footPrintTime = (TextView) finder.castView(view, R.id.footPrintTime, "field 'footPrintTime'");
    view = finder.findRequiredView(source, R.id.footPrintrecycle, "field 'footPrintrecycle'");
    target.footPrintrecycle = (RecyclerView) finder.castView(view, R.id.footPrintrecycle, "field 'footPrintrecycle'");
    view = finder.findRequiredView(source, R.id.myFootPrintLayout, "field 'myFootPrintLayout'");
    target.myFootPrintLayout = (RelativeLayout) finder.castView(view, R.id.myFootPrintLayout, "field 'myFootPrintLayout'");
  }

  /**
   * Clearing every bound field stops the target from keeping references to views that are no
   * longer shown. The activity must not touch these fields after unbind runs.
   */
  @Override public void unbind(T target) {
    target.allBack = null;
    target.emptyFootPrint = null;
    target.footPrintMapview = null;
    target.footPrintAddress = null;
    target.footPrintTime = null;
    target.footPrintrecycle = null;
    target.myFootPrintLayout = null;
  }
}
