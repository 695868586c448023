/*
 * Attaches the three views that SetPersonIntroActivity declares with @Bind by finding each id in
 * source and casting it to the field's type, and unbind nulls the same fields again.
 */
package com.renvania.ui.personcenter.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renvania.R;

public class SetPersonIntroActivity$$ViewBinder<T extends com.renvania.ui.personcenter.activity.SetPersonIntroActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, and the quoted field name goes into that
    // error message.
    view = finder.findRequiredView(source, R.id.backBtn, "field 'backBtn'");
    target.backBtn = finder.castView(view, R.id.backBtn, "field 'backBtn'");
    view = finder.findRequiredView(source, R.id.save, "field 'save'");
    target.save = finder.castView(view, R.id.save, "field 'save'");
    view = finder.findRequiredView(source, R.id.nicknameEdit, "field 'nicknameEdit'");
    target.nicknameEdit = finder.castView(view, R.id.nicknameEdit, "field 'nicknameEdit'");
  }

  @Override public void unbind(T target) {
    target.backBtn = null;
    target.save = null;
    target.nicknameEdit = null;
  }
}
