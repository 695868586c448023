/*
 * Fills and clears the two view fields of a LocationProvinceItemAdapter row holder through
 * ButterKnife's Finder. bind finds rootView and districtName by id in source and casts them into
 * the holder, and findRequiredView throws if either id is missing. unbind sets both fields to
 * null.
 */
package com.renvania.ui.discovery.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvania.R;

public class LocationProvinceItemAdapter$ViewHolder$$ViewBinder<T extends LocationProvinceItemAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rootView, "field 'rootView'");
    target.rootView = finder.castView(view, R.id.rootView, "field 'rootView'");
    view = finder.findRequiredView(source, R.id.districtName, "field 'districtName'");
    target.districtName = finder.castView(view, R.id.districtName, "field 'districtName'");
  }

  @Override public void unbind(T target) {
    target.rootView = null;
    target.districtName = null;
  }
}
