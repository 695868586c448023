/*
 * Binds the back image, the two filter layouts and the WrapperRecyclerView list of
 * AllCameraManListActivity. bind finds each required view by id in source, casts it and stores it
 * on the target, and unbind sets the four fields back to null.
 */
package com.renvania.ui.discovery.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.renvania.R;
import com.renvania.ui.common.wrapperrecyclerview.WrapperRecyclerView;

public class AllCameraManListActivity$$ViewBinder<T extends AllCameraManListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs from ButterKnife.bind(this) in onCreateFindView, before the activity touches any of these
   * fields.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.allBack, "field 'allBack'");
    target.allBack = finder.castView(view, R.id.allBack, "field 'allBack'");
    view = finder.findRequiredView(source, R.id.allLocationIndex, "field 'allLocationIndex'");
    target.allLocationIndex = finder.castView(view, R.id.allLocationIndex, "field 'allLocationIndex'");
    view = finder.findRequiredView(source, R.id.allSortIndex, "field 'allSortIndex'");
    target.allSortIndex = finder.castView(view, R.id.allSortIndex, "field 'allSortIndex'");
    view = finder.findRequiredView(source, R.id.allListView, "field 'allListView'");
    target.allListView = finder.castView(view, R.id.allListView, "field 'allListView'");
  }

  @Override public void unbind(T target) {
    target.allBack = null;
    target.allLocationIndex = null;
    target.allSortIndex = null;
    target.allListView = null;
  }
}
