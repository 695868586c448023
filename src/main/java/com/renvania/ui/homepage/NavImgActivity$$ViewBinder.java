/*
 * Connects NavImgActivity to its layout for ButterKnife. bind looks up the back button, title and
 * image by id as required views and casts each into its field, failing if a view is missing.
 * unbind sets all three fields back to null.
 */
package com.renvania.ui.homepage;

import android.view.View;

import butterknife.ButterKnife;

import com.renvania.R;

public class NavImgActivity$$ViewBinder<T extends NavImgActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.navImageBack, "field 'navImageBack'");
    target.navImageBack = finder.castView(view, R.id.navImageBack, "field 'navImageBack'");
    view = finder.findRequiredView(source, R.id.navImageTitle, "field 'navImageTitle'");
    target.navImageTitle = finder.castView(view, R.id.navImageTitle, "field 'navImageTitle'");
    view = finder.findRequiredView(source, R.id.navImage, "field 'navImage'");
    target.navImage = finder.castView(view, R.id.navImage, "field 'navImage'");
  }

  @Override public void unbind(T target) {
    target.navImageBack = null;
    target.navImageTitle = null;
    target.navImage = null;
  }
}
