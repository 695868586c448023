/*
 * Binds the eight view fields of RegisterActivity to their layout views, and clears them again.
 * bind looks up each id in the source through the finder and casts the view to the field's type.
 * unbind sets every one of those fields back to null, so the activity must not use them after
 * unbind.
 */
package com.renvania.ui.personcenter.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvania.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws an exception that names the quoted field if the id is absent from the
   * source. castView throws if the view is of another type. A layout missing any of these ids
   * therefore stops binding at that lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable holds each found view between its lookup and its cast into the target
    // field.
    View view;
    view = finder.findRequiredView(source, R.id.registerBackBtn, "field 'registerBackBtn'");
    target.registerBackBtn = finder.castView(view, R.id.registerBackBtn, "field 'registerBackBtn'");
    view = finder.findRequiredView(source, R.id.registerEditText, "field 'registerEditText'");
    target.registerEditText = finder.castView(view, R.id.registerEditText, "field 'registerEditText'");
    view = finder.findRequiredView(source, R.id.registerCodeEdit, "field 'registerCodeEdit'");
    target.registerCodeEdit = finder.castView(view, R.id.registerCodeEdit, "field 'registerCodeEdit'");
    view = finder.findRequiredView(source, R.id.registerPwdEdit, "field 'registerPwdEdit'");
    target.registerPwdEdit = finder.castView(view, R.id.registerPwdEdit, "field 'registerPwdEdit'");
    view = finder.findRequiredView(source, R.id.registerCodeBtn, "field 'registerCodeBtn'");
    target.registerCodeBtn = finder.castView(view, R.id.registerCodeBtn, "field 'registerCodeBtn'");
    view = finder.findRequiredView(source, R.id.startRegisterBtn, "field 'startRegisterBtn'");
    target.startRegisterBtn = finder.castView(view, R.id.startRegisterBtn, "field 'startRegisterBtn'");
    view = finder.findRequiredView(source, R.id.registerAgreement, "field 'registerAgreement'");
    target.registerAgreement = finder.castView(view, R.id.registerAgreement, "field 'registerAgreement'");
    view = finder.findRequiredView(source, R.id.startLogin, "field 'startLogin'");
    target.startLogin = finder.castView(view, R.id.startLogin, "field 'startLogin'");
  }

  /**
   * Clears exactly the eight fields that bind assigned.
   */
  @Override public void unbind(T target) {
    target.registerBackBtn = null;
    target.registerEditText = null;
    target.registerCodeEdit = null;
    target.registerPwdEdit = null;
    target.registerCodeBtn = null;
    target.startRegisterBtn = null;
    target.registerAgreement = null;
    target.startLogin = null;
  }
}
