/*
 * Binds the payment-detail screen's back button and list view into the activity's fields. bind
 * finds each view by id in source and casts it into the target's field. unbind sets both fields
 * back to null.
 */
package com.renvania.ui.personcenter.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.renvania.R;
import com.renvania.ui.common.wrapperrecyclerview.WrapperRecyclerView;

public class MyPostalDetailActivity$$ViewBinder<T extends MyPostalDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source, so the layout must hold both
    // views.
    view = finder.findRequiredView(source, R.id.allBack, "field 'allBack'");
    target.allBack = finder.castView(view, R.id.allBack, "field 'allBack'");
    view = finder.findRequiredView(source, R.id.detailListView, "field 'detailListView'");
    target.detailListView = finder.castView(view, R.id.detailListView, "field 'detailListView'");
  }

  @Override public void unbind(T target) {
    target.allBack = null;
    target.detailListView = null;
  }
}
