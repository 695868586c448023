/*
 * Binds FeedBackActivity's back button, text box, length label and submit button to its fields by
 * id, and nulls the same four fields in unbind.
 */
package com.renvania.ui.personcenter.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvania.R;

public class FeedBackActivity$$ViewBinder<T extends FeedBackActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * A view that is missing from the layout or of the wrong type makes findRequiredView or castView
   * fail, naming the field in the message.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.backBtn, "field 'backBtn'");
    target.backBtn = finder.castView(view, R.id.backBtn, "field 'backBtn'");
    view = finder.findRequiredView(source, R.id.feedbackEdit, "field 'feedbackEdit'");
    target.feedbackEdit = finder.castView(view, R.id.feedbackEdit, "field 'feedbackEdit'");
    view = finder.findRequiredView(source, R.id.feedbackLength, "field 'feedbackLength'");
    target.feedbackLength = finder.castView(view, R.id.feedbackLength, "field 'feedbackLength'");
    view = finder.findRequiredView(source, R.id.okBtn, "field 'okBtn'");
    target.okBtn = finder.castView(view, R.id.okBtn, "field 'okBtn'");
  }

  /**
   * Reached through ButterKnife.unbind in FeedBackActivity.onDestroy.
   */
  @Override
  public void unbind(T target) {
    target.backBtn = null;
    target.feedbackEdit = null;
    target.feedbackLength = null;
    target.okBtn = null;
  }
}
