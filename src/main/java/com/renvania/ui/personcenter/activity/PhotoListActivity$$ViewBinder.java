/*
 * Binds PhotoListActivity's allBack and photoListView fields to the views with those ids, failing
 * if either is absent. unbind sets both fields back to null.
 */
package com.renvania.ui.personcenter.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renvania.R;

public class PhotoListActivity$$ViewBinder<T extends com.renvania.ui.personcenter.activity.PhotoListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.allBack, "field 'allBack'");
    target.allBack = finder.castView(view, R.id.allBack, "field 'allBack'");
    view = finder.findRequiredView(source, R.id.photoListView, "field 'photoListView'");
    target.photoListView = finder.castView(view, R.id.photoListView, "field 'photoListView'");
  }

  @Override
  public void unbind(T target) {
    target.allBack = null;
    target.photoListView = null;
  }
}
