/*
 * Puts the password change screen's five views into the activity's fields by resource id, casting
 * each one to its field type. unbind sets those five fields back to null. Each lookup is required,
 * so a layout without one of these ids fails binding with the quoted field name.
 */
package com.renvania.ui.personcenter.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renvania.R;

public class ModifyPasswordActivity$$ViewBinder<T extends com.renvania.ui.personcenter.activity.ModifyPasswordActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.backBtn, "field 'backBtn'");
        target.backBtn = finder.castView(view, R.id.backBtn, "field 'backBtn'");
        view = finder.findRequiredView(source, R.id.oldPwdEdit, "field 'oldPwdEdit'");
        target.oldPwdEdit = finder.castView(view, R.id.oldPwdEdit, "field 'oldPwdEdit'");
        view = finder.findRequiredView(source, R.id.newPwdEdit, "field 'newPwdEdit'");
        target.newPwdEdit = finder.castView(view, R.id.newPwdEdit, "field 'newPwdEdit'");
        view = finder.findRequiredView(source, R.id.newPwdAgainEdit, "field 'newPwdAgainEdit'");
        target.newPwdAgainEdit = finder.castView(view, R.id.newPwdAgainEdit, "field 'newPwdAgainEdit'");
        view = finder.findRequiredView(source, R.id.okBtn, "field 'okBtn'");
        target.okBtn = finder.castView(view, R.id.okBtn, "field 'okBtn'");
    }

    /**
     * After this call the five fields are null, so no code may touch these views afterwards.
     */
    @Override public void unbind(T target) {
        target.backBtn = null;
        target.oldPwdEdit = null;
        target.newPwdEdit = null;
        target.newPwdAgainEdit = null;
        target.okBtn = null;
    }
}
