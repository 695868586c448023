/*
 * Binds the five views of one fan row for FansItemAdapter.ViewHolder. bind looks up head, name,
 * role, description and follow button by id in source and casts each into its field, while unbind
 * nulls them all.
 */
package com.renvania.ui.personcenter.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.renvania.R;

public class FansItemAdapter$ViewHolder$$ViewBinder<T extends FansItemAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the field description when the inflated layout lacks the id, so
    // layout and holder must stay in step.
    view = finder.findRequiredView(source, R.id.fanHead, "field 'fanHead'");
    target.fanHead = finder.castView(view, R.id.fanHead, "field 'fanHead'");
    view = finder.findRequiredView(source, R.id.fanName, "field 'fanName'");
    target.fanName = finder.castView(view, R.id.fanName, "field 'fanName'");
    view = finder.findRequiredView(source, R.id.fanRole, "field 'fanRole'");
    target.fanRole = finder.castView(view, R.id.fanRole, "field 'fanRole'");
    view = finder.findRequiredView(source, R.id.fanDesc, "field 'fanDesc'");
    target.fanDesc = finder.castView(view, R.id.fanDesc, "field 'fanDesc'");
    view = finder.findRequiredView(source, R.id.focusBtn, "field 'focusBtn'");
    target.focusBtn = finder.castView(view, R.id.focusBtn, "field 'focusBtn'");
  }

  @Override public void unbind(T target) {
    // Nulling every field releases the row's views from the holder once binding ends.
    target.fanHead = null;
    target.fanName = null;
    target.fanRole = null;
    target.fanDesc = null;
    target.focusBtn = null;
  }
}
