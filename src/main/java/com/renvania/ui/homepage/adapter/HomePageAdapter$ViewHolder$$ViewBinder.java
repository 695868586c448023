/*
 * Connects the views of one home-page list row to the fields of HomePageAdapter.ViewHolder, and
 * releases them again. bind looks up each view by its resource id within source and stores it,
 * cast to the field's type, in the matching field of target. unbind sets the same nine fields back
 * to null. Both methods must name the same fields, so a field added to the holder needs a line in
 * each.
 */
package com.renvania.ui.homepage.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.renvania.R;

public class HomePageAdapter$ViewHolder$$ViewBinder<T extends HomePageAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field when the id is not in the inflated
    // row, so every view listed here must exist in the layout. castView then casts it to the
    // field's declared type.
    view = finder.findRequiredView(source, R.id.rootView, "field 'rootView'");
    target.rootView = finder.castView(view, R.id.rootView, "field 'rootView'");
    view = finder.findRequiredView(source, R.id.homepageItemPic, "field 'homepageItemPic'");
    target.homepageItemPic = finder.castView(view, R.id.homepageItemPic, "field 'homepageItemPic'");
    view = finder.findRequiredView(source, R.id.homepageItemTitle, "field 'homepageItemTitle'");
    target.homepageItemTitle = finder.castView(view, R.id.homepageItemTitle, "field 'homepageItemTitle'");
    view = finder.findRequiredView(source, R.id.homepageItemTime, "field 'homepageItemTime'");
    target.homepageItemTime = finder.castView(view, R.id.homepageItemTime, "field 'homepageItemTime'");
    view = finder.findRequiredView(source, R.id.homepageItemAdddress, "field 'homepageItemAdddress'");
    target.homepageItemAdddress = finder.castView(view, R.id.homepageItemAdddress, "field 'homepageItemAdddress'");
    view = finder.findRequiredView(source, R.id.homepageItemAuthorImage, "field 'homepageItemAuthorImage'");
    target.homepageItemAuthorImage = finder.castView(view, R.id.homepageItemAuthorImage, "field 'homepageItemAuthorImage'");
    view = finder.findRequiredView(source, R.id.homepageItemAuthorName, "field 'homepageItemAuthorName'");
    target.homepageItemAuthorName = finder.castView(view, R.id.homepageItemAuthorName, "field 'homepageItemAuthorName'");
    view = finder.findRequiredView(source, R.id.homepageItemLine, "field 'homepageItemLine'");
    target.homepageItemLine = finder.castView(view, R.id.homepageItemLine, "field 'homepageItemLine'");
    view = finder.findRequiredView(source, R.id.homepageItemAuthorLayout, "field 'homepageItemAuthorLayout'");
    target.homepageItemAuthorLayout = finder.castView(view, R.id.homepageItemAuthorLayout, "field 'homepageItemAuthorLayout'");
  }

  /**
   * Nulling the fields drops the holder's references to the row's views; the holder's fields can't
   * be used until bind runs again.
   */
  @Override
  public void unbind(T target) {
    target.rootView = null;
    target.homepageItemPic = null;
    target.homepageItemTitle = null;
    target.homepageItemTime = null;
    target.homepageItemAdddress = null;
    target.homepageItemAuthorImage = null;
    target.homepageItemAuthorName = null;
    target.homepageItemLine = null;
    target.homepageItemAuthorLayout = null;
  }
}
