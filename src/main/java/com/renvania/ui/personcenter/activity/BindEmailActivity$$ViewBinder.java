/*
 * Attaches the six view fields of a BindEmailActivity to views found by resource id, and detaches
 * them again. For each field, bind first looks the view up with findRequiredView and then casts it
 * to the field's type with castView. If the id is absent or the view has the wrong class,
 * ButterKnife raises an error, and the quoted text names the field in that error. Unbind sets each
 * of the same fields back to null.
 */
package com.renvania.ui.personcenter.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvania.R;

public class BindEmailActivity$$ViewBinder<T extends com.renvania.ui.personcenter.activity.BindEmailActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        // A single local reference is reused for every lookup, and each lookup is immediately
        // followed by its cast.
        View view;
        view = finder.findRequiredView(source, R.id.header_left_btn, "field 'headerLeftBtn'");
        target.headerLeftBtn = finder.castView(view, R.id.header_left_btn, "field 'headerLeftBtn'");
        view = finder.findRequiredView(source, R.id.header_text, "field 'headerText'");
        target.headerText = finder.castView(view, R.id.header_text, "field 'headerText'");
        view = finder.findRequiredView(source, R.id.email_edt, "field 'emailEdt'");
        target.emailEdt = finder.castView(view, R.id.email_edt, "field 'emailEdt'");
        view = finder.findRequiredView(source, R.id.clear_img, "field 'clearImg'");
        target.clearImg = finder.castView(view, R.id.clear_img, "field 'clearImg'");
        view = finder.findRequiredView(source, R.id.hint_text, "field 'hintText'");
        target.hintText = finder.castView(view, R.id.hint_text, "field 'hintText'");
        view = finder.findRequiredView(source, R.id.bind_email_btn, "field 'bindEmailBtn'");
        target.bindEmailBtn = finder.castView(view, R.id.bind_email_btn, "field 'bindEmailBtn'");
    }

    /**
     * Unbind clears the same six fields that bind sets, so a field added to one method must also
     * be added to the other.
     */
    @Override
    public void unbind(T target) {
        target.headerLeftBtn = null;
        target.headerText = null;
        target.emailEdt = null;
        target.clearImg = null;
        target.hintText = null;
        target.bindEmailBtn = null;
    }
}
