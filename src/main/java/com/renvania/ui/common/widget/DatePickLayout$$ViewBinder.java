/*
 * Connects the ten annotated fields of a DatePickLayout to views found by id. bind looks up each
 * id in source through the Finder, casts the view to the field's type and assigns it. unbind sets
 * the same fields back to null. The fields must stay non-private and in this package for these
 * assignments to compile.
 */
package com.renvania.ui.common.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.renvania.R;

public class DatePickLayout$$ViewBinder<T extends DatePickLayout> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing, and the quoted text names the field in that
    // error.
    view = finder.findRequiredView(source, R.id.minute, "field 'minute'");
    target.minute = finder.castView(view, R.id.minute, "field 'minute'");
    view = finder.findRequiredView(source, R.id.layout_minute, "field 'layoutMinute'");
    target.layoutMinute = finder.castView(view, R.id.layout_minute, "field 'layoutMinute'");
    view = finder.findRequiredView(source, R.id.year, "field 'year'");
    target.year = finder.castView(view, R.id.year, "field 'year'");
    view = finder.findRequiredView(source, R.id.layout_year, "field 'layoutYear'");
    target.layoutYear = finder.castView(view, R.id.layout_year, "field 'layoutYear'");
    view = finder.findRequiredView(source, R.id.month, "field 'month'");
    target.month = finder.castView(view, R.id.month, "field 'month'");
    view = finder.findRequiredView(source, R.id.layout_month, "field 'layoutMonth'");
    target.layoutMonth = finder.castView(view, R.id.layout_month, "field 'layoutMonth'");
    view = finder.findRequiredView(source, R.id.day, "field 'day'");
    target.day = finder.castView(view, R.id.day, "field 'day'");
    view = finder.findRequiredView(source, R.id.layout_day, "field 'layoutDay'");
    target.layoutDay = finder.castView(view, R.id.layout_day, "field 'layoutDay'");
    view = finder.findRequiredView(source, R.id.hour, "field 'hour'");
    target.hour = finder.castView(view, R.id.hour, "field 'hour'");
    view = finder.findRequiredView(source, R.id.layout_hour, "field 'layoutHour'");
    target.layoutHour = finder.castView(view, R.id.layout_hour, "field 'layoutHour'");
  }

  /**
   * Drops the view references; the target must be bound again before its wheels are used.
   */
  @Override public void unbind(T target) {
    target.minute = null;
    target.layoutMinute = null;
    target.year = null;
    target.layoutYear = null;
    target.month = null;
    target.layoutMonth = null;
    target.day = null;
    target.layoutDay = null;
    target.hour = null;
    target.layoutHour = null;
  }
}
