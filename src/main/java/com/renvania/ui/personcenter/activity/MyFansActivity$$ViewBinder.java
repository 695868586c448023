/*
 * Copies the three views of the fans layout into the matching fields of a MyFansActivity, and
 * clears them again. bind finds each id with findRequiredView, which fails when the layout lacks
 * that id, and castView converts the view to the field's type. unbind nulls the same three fields
 * so the activity stops holding its views.
 */
package com.renvania.ui.personcenter.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvania.R;
import com.renvania.ui.common.wrapperrecyclerview.WrapperRecyclerView;

public class MyFansActivity$$ViewBinder<T extends MyFansActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.allBack, "field 'allBack'");
    target.allBack = finder.castView(view, R.id.allBack, "field 'allBack'");
    view = finder.findRequiredView(source, R.id.fansTitle, "field 'fansTitle'");
    target.fansTitle = finder.castView(view, R.id.fansTitle, "field 'fansTitle'");
    view = finder.findRequiredView(source, R.id.fansListView, "field 'fansListView'");
    target.fansListView = finder.castView(view, R.id.fansListView, "field 'fansListView'");
  }

  @Override public void unbind(T target) {
    target.allBack = null;
    target.fansTitle = null;
    target.fansListView = null;
  }
}
