/*
 * Binds the time and amount text views of one income row for IncomeItemAdapter.ViewHolder. bind
 * finds and casts each required view by id, while unbind sets both fields back to null.
 */
package com.renvania.ui.personcenter.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.renvania.R;

public class IncomeItemAdapter$ViewHolder$$ViewBinder<T extends IncomeItemAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail with the field description given here.
    view = finder.findRequiredView(source, R.id.detailTime, "field 'detailTime'");
    target.detailTime = finder.castView(view, R.id.detailTime, "field 'detailTime'");
    view = finder.findRequiredView(source, R.id.detailAmount, "field 'detailAmount'");
    target.detailAmount = finder.castView(view, R.id.detailAmount, "field 'detailAmount'");
  }

  /**
   * After unbind the holder keeps no reference to the row's views.
   */
  @Override public void unbind(T target) {
    target.detailTime = null;
    target.detailAmount = null;
  }
}
