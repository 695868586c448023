/*
 * Wires the time and amount text views of a postal detail row's holder in bind, and sets both back
 * to null in unbind.
 */
package com.renvania.ui.personcenter.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvania.R;

public class PostalItemAdapter$ViewHolder$$ViewBinder<T extends PostalItemAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws when its id is missing, naming the field in the message.
    view = finder.findRequiredView(source, R.id.detailTime, "field 'detailTime'");
    target.detailTime = finder.castView(view, R.id.detailTime, "field 'detailTime'");
    view = finder.findRequiredView(source, R.id.detailAmount, "field 'detailAmount'");
    target.detailAmount = finder.castView(view, R.id.detailAmount, "field 'detailAmount'");
  }

  /**
   * Both fields set in bind are cleared here.
   */
  @Override public void unbind(T target) {
    target.detailTime = null;
    target.detailAmount = null;
  }
}
