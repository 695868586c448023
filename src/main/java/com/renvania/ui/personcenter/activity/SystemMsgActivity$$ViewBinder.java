/*
 * Wires the system-message screen's back icon and list view by id, failing at bind time with the
 * field's name if either is missing from the layout. unbind nulls both fields so the activity
 * stops holding the views.
 */
package com.renvania.ui.personcenter.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renvania.R;

public class SystemMsgActivity$$ViewBinder<T extends com.renvania.ui.personcenter.activity.SystemMsgActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sysMsgBack, "field 'sysMsgBack'");
    target.sysMsgBack = finder.castView(view, R.id.sysMsgBack, "field 'sysMsgBack'");
    view = finder.findRequiredView(source, R.id.allListView, "field 'allListView'");
    target.allListView = finder.castView(view, R.id.allListView, "field 'allListView'");
  }

  @Override public void unbind(T target) {
    target.sysMsgBack = null;
    target.allListView = null;
  }
}
