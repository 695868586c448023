/*
 * Wires the image, content and time views of a system message row's holder in bind, and sets all
 * three fields back to null in unbind.
 */
package com.renvania.ui.personcenter.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvania.R;

public class SystemMessageAdapter$ViewHolder$$ViewBinder<T extends SystemMessageAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the layout. castView then casts the view to
    // the field's declared type.
    view = finder.findRequiredView(source, R.id.systemMsgImage, "field 'systemMsgImage'");
    target.systemMsgImage = finder.castView(view, R.id.systemMsgImage, "field 'systemMsgImage'");
    view = finder.findRequiredView(source, R.id.systemMsgContent, "field 'systemMsgContent'");
    target.systemMsgContent = finder.castView(view, R.id.systemMsgContent, "field 'systemMsgContent'");
    view = finder.findRequiredView(source, R.id.systemMsgTime, "field 'systemMsgTime'");
    target.systemMsgTime = finder.castView(view, R.id.systemMsgTime, "field 'systemMsgTime'");
  }

  /**
   * The three fields assigned in bind are nulled here, in the same set.
   */
  @Override public void unbind(T target) {
    target.systemMsgImage = null;
    target.systemMsgContent = null;
    target.systemMsgTime = null;
  }
}
