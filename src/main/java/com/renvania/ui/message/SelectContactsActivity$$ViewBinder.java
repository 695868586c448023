/*
 * Binds the back icon, contact list, selected-count text and confirm button of
 * SelectContactsActivity by id in bind, and clears the same four fields in unbind. A missing id
 * makes bind fail with an error naming the field.
 */
package com.renvania.ui.message;

import android.view.View;

import butterknife.ButterKnife;

import com.renvania.R;

public class SelectContactsActivity$$ViewBinder<T extends SelectContactsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.selectContactsBack, "field 'selectContactsBack'");
    target.selectContactsBack = finder.castView(view, R.id.selectContactsBack, "field 'selectContactsBack'");
    view = finder.findRequiredView(source, R.id.allListView, "field 'allListView'");
    target.allListView = finder.castView(view, R.id.allListView, "field 'allListView'");
    view = finder.findRequiredView(source, R.id.selectNumText, "field 'selectNumText'");
    target.selectNumText = finder.castView(view, R.id.selectNumText, "field 'selectNumText'");
    view = finder.findRequiredView(source, R.id.selectOkBtn, "field 'selectOkBtn'");
    target.selectOkBtn = finder.castView(view, R.id.selectOkBtn, "field 'selectOkBtn'");
  }

  /**
   * Clears every field that bind sets, so the two methods must change together.
   */
  @Override
  public void unbind(T target) {
    target.selectContactsBack = null;
    target.allListView = null;
    target.selectNumText = null;
    target.selectOkBtn = null;
  }
}
