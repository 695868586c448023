/*
 * Wires the target activity's back button and recycler view: bind finds each required view by
 * resource id in the source, casts it to the field's type and assigns it, and unbind sets both
 * fields back to null.
 */
package com.renvania.ui.discovery.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renvania.R;

public class ScenicRecommendActivity$$ViewBinder<T extends ScenicRecommendActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.allBack, "field 'allBack'");
    target.allBack = finder.castView(view, R.id.allBack, "field 'allBack'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.allBack = null;
    target.recyclerView = null;
  }
}
