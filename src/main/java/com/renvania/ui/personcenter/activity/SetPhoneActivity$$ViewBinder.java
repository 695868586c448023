/*
 * Attaches the six views that SetPhoneActivity declares with @Bind by finding each id in source
 * and casting it to the field's type. These are the back button, title, phone and code inputs,
 * fetch-code link and OK button, and unbind clears the same fields.
 */
package com.renvania.ui.personcenter.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renvania.R;

public class SetPhoneActivity$$ViewBinder<T extends com.renvania.ui.personcenter.activity.SetPhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent and names the field in its message, so a
    // layout lacking any of these ids fails at bind time instead of later.
    view = finder.findRequiredView(source, R.id.backBtn, "field 'backBtn'");
    target.backBtn = finder.castView(view, R.id.backBtn, "field 'backBtn'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.phoneEdit, "field 'phoneEdit'");
    target.phoneEdit = finder.castView(view, R.id.phoneEdit, "field 'phoneEdit'");
    view = finder.findRequiredView(source, R.id.fetchCode, "field 'fetchCode'");
    target.fetchCode = finder.castView(view, R.id.fetchCode, "field 'fetchCode'");
    view = finder.findRequiredView(source, R.id.codeEdit, "field 'codeEdit'");
    target.codeEdit = finder.castView(view, R.id.codeEdit, "field 'codeEdit'");
    view = finder.findRequiredView(source, R.id.okBtn, "field 'okBtn'");
    target.okBtn = finder.castView(view, R.id.okBtn, "field 'okBtn'");
  }

  /**
   * Nulling the fields drops the activity's references to the inflated views.
   */
  @Override public void unbind(T target) {
    target.backBtn = null;
    target.title = null;
    target.phoneEdit = null;
    target.fetchCode = null;
    target.codeEdit = null;
    target.okBtn = null;
  }
}
