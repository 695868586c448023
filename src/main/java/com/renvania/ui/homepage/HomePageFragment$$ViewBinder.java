/*
 * Connects HomePageFragment to its layout for ButterKnife: bind finds the required recyclerView by
 * id and casts it into the target's field, and unbind sets that field back to null.
 */
package com.renvania.ui.homepage;

import android.view.View;

import butterknife.ButterKnife;

import com.renvania.R;

public class HomePageFragment$$ViewBinder<T extends HomePageFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
  }
}
