/*
 * Binds SetNickNameActivity's header back button, save text view and nickname edit box, with id
 * header_left_btn filling field headerLeftBtn. Each lookup throws, naming the field, if the id is
 * missing or the view type differs, and unbind nulls all three fields.
 */
package com.renvania.ui.personcenter.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvania.R;

public class SetNickNameActivity$$ViewBinder<T extends SetNickNameActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.header_left_btn, "field 'headerLeftBtn'");
    target.headerLeftBtn = finder.castView(view, R.id.header_left_btn, "field 'headerLeftBtn'");
    view = finder.findRequiredView(source, R.id.save, "field 'save'");
    target.save = finder.castView(view, R.id.save, "field 'save'");
    view = finder.findRequiredView(source, R.id.nicknameEdit, "field 'nicknameEdit'");
    target.nicknameEdit = finder.castView(view, R.id.nicknameEdit, "field 'nicknameEdit'");
  }

  @Override public void unbind(T target) {
    target.headerLeftBtn = null;
    target.save = null;
    target.nicknameEdit = null;
  }
}
