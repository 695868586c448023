/*
 * Copies the four views of a scenic recommendation item into the fields of its view holder, and
 * clears them again. Bind looks up each id and casts it to the field's type. Unbind drops every
 * reference.
 */
package com.renvania.ui.discovery.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvania.R;

public class ScenicRecommendItemAdapter$ViewHolder$$ViewBinder<T extends ScenicRecommendItemAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is required, so an id missing from the layout fails binding with an error that
    // names the quoted field.
    view = finder.findRequiredView(source, R.id.rootView, "field 'rootView'");
    target.rootView = finder.castView(view, R.id.rootView, "field 'rootView'");
    view = finder.findRequiredView(source, R.id.itemSceneImage, "field 'itemSceneImage'");
    target.itemSceneImage = finder.castView(view, R.id.itemSceneImage, "field 'itemSceneImage'");
    view = finder.findRequiredView(source, R.id.itemSceneName, "field 'itemSceneName'");
    target.itemSceneName = finder.castView(view, R.id.itemSceneName, "field 'itemSceneName'");
    view = finder.findRequiredView(source, R.id.itemSceneNameEnglish, "field 'itemSceneNameEnglish'");
    target.itemSceneNameEnglish = finder.castView(view, R.id.itemSceneNameEnglish, "field 'itemSceneNameEnglish'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields lets the holder stop holding the item's views once it is unbound.
    target.rootView = null;
    target.itemSceneImage = null;
    target.itemSceneName = null;
    target.itemSceneNameEnglish = null;
  }
}
