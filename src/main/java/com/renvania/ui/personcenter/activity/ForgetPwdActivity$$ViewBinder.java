/*
 * Copies views from the forgot-password layout into ForgetPwdActivity's fields and clears them
 * again. ButterKnife.bind(this) in the activity finds this class and calls bind with the activity
 * as both target and source. The ButterKnife.unbind call in the activity's onDestroy reaches
 * unbind, and both methods cover the same seven fields.
 */
package com.renvania.ui.personcenter.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renvania.R;

public class ForgetPwdActivity$$ViewBinder<T extends com.renvania.ui.personcenter.activity.ForgetPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted description when the id is absent from the view
    // tree, so a layout missing any of these ids fails at bind rather than later; castView then
    // casts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.forgetPwdBackBtn, "field 'forgetPwdBackBtn'");
    target.forgetPwdBackBtn = finder.castView(view, R.id.forgetPwdBackBtn, "field 'forgetPwdBackBtn'");
    view = finder.findRequiredView(source, R.id.forgetPwdPhoneEdit, "field 'forgetPwdPhoneEdit'");
    target.forgetPwdPhoneEdit = finder.castView(view, R.id.forgetPwdPhoneEdit, "field 'forgetPwdPhoneEdit'");
    view = finder.findRequiredView(source, R.id.forgetPwdCodeEdit, "field 'forgetPwdCodeEdit'");
    target.forgetPwdCodeEdit = finder.castView(view, R.id.forgetPwdCodeEdit, "field 'forgetPwdCodeEdit'");
    view = finder.findRequiredView(source, R.id.forgetPwdCodeBtn, "field 'forgetPwdCodeBtn'");
    target.forgetPwdCodeBtn = finder.castView(view, R.id.forgetPwdCodeBtn, "field 'forgetPwdCodeBtn'");
    view = finder.findRequiredView(source, R.id.forgetPwdEdit, "field 'forgetPwdEdit'");
    target.forgetPwdEdit = finder.castView(view, R.id.forgetPwdEdit, "field 'forgetPwdEdit'");
    view = finder.findRequiredView(source, R.id.submitBtn, "field 'submitBtn'");
    target.submitBtn = finder.castView(view, R.id.submitBtn, "field 'submitBtn'");
    view = finder.findRequiredView(source, R.id.contactClient, "field 'contactClient'");
    target.contactClient = finder.castView(view, R.id.contactClient, "field 'contactClient'");
  }

  @Override public void unbind(T target) {
    // Nulling the fields drops the activity's references to its views, which is why the activity's
    // countdown callbacks check forgetPwdCodeBtn for null.
    target.forgetPwdBackBtn = null;
    target.forgetPwdPhoneEdit = null;
    target.forgetPwdCodeEdit = null;
    target.forgetPwdCodeBtn = null;
    target.forgetPwdEdit = null;
    target.submitBtn = null;
    target.contactClient = null;
  }
}
