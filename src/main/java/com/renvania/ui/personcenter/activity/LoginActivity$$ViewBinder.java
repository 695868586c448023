/*
 * Fills LoginActivity's seven view fields from its layout when ButterKnife.bind(this) runs, and
 * nulls them when ButterKnife.unbind(this) runs from onDestroy. Each lookup goes through
 * findRequiredView, which throws with the field's description if the id is missing. castView then
 * converts the view to the field's type.
 */
package com.renvania.ui.personcenter.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renvania.R;

public class LoginActivity$$ViewBinder<T extends com.renvania.ui.personcenter.activity.LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.loginBack, "field 'loginBack'");
    target.loginBack = finder.castView(view, R.id.loginBack, "field 'loginBack'");
    view = finder.findRequiredView(source, R.id.accountEditText, "field 'accountEditText'");
    target.accountEditText = finder.castView(view, R.id.accountEditText, "field 'accountEditText'");
    view = finder.findRequiredView(source, R.id.pwdEditText, "field 'pwdEditText'");
    target.pwdEditText = finder.castView(view, R.id.pwdEditText, "field 'pwdEditText'");
    view = finder.findRequiredView(source, R.id.loginBtn, "field 'loginBtn'");
    target.loginBtn = finder.castView(view, R.id.loginBtn, "field 'loginBtn'");
    // The field is a LinearLayout, so the view with this id must be one, or castView throws.
    view = finder.findRequiredView(source, R.id.wechatLoginLayout, "field 'wechatLoginLayout'");
    target.wechatLoginLayout = finder.castView(view, R.id.wechatLoginLayout, "field 'wechatLoginLayout'");
    view = finder.findRequiredView(source, R.id.registerAccountBtn, "field 'registerAccountBtn'");
    target.registerAccountBtn = finder.castView(view, R.id.registerAccountBtn, "field 'registerAccountBtn'");
    view = finder.findRequiredView(source, R.id.forgetPwdBtn, "field 'forgetPwdBtn'");
    target.forgetPwdBtn = finder.castView(view, R.id.forgetPwdBtn, "field 'forgetPwdBtn'");
  }

  @Override public void unbind(T target) {
    // This list matches the one in bind field for field, so a field added there needs a line here
    // too.
    target.loginBack = null;
    target.accountEditText = null;
    target.pwdEditText = null;
    target.loginBtn = null;
    target.wechatLoginLayout = null;
    target.registerAccountBtn = null;
    target.forgetPwdBtn = null;
  }
}
