/*
 * Copies the activity's views into its fields and clears them again. bind looks up each of eight
 * views by id in the layout, casts it to the field's declared type and stores it on the activity,
 * in the field order of its @Bind declarations. unbind sets the same eight fields back to null, so
 * it should run only after bind and after the views are no longer used.
 */
package com.renvania.ui.personcenter.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvania.R;
import com.renvania.ui.common.wrapperrecyclerview.WrapperRecyclerView;

public class MyAlbumDetailActivity$$ViewBinder<T extends MyAlbumDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when a view id is absent from the inflated layout, and the quoted field
   * name is only used in that failure message, so renaming an id or field means updating both
   * strings.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.albumDetailBack, "field 'albumDetailBack'");
    target.albumDetailBack = finder.castView(view, R.id.albumDetailBack, "field 'albumDetailBack'");
    view = finder.findRequiredView(source, R.id.photoRecycleView, "field 'photoRecycleView'");
    target.photoRecycleView = finder.castView(view, R.id.photoRecycleView, "field 'photoRecycleView'");
    view = finder.findRequiredView(source, R.id.editAlbum, "field 'editAlbum'");
    target.editAlbum = finder.castView(view, R.id.editAlbum, "field 'editAlbum'");
    view = finder.findRequiredView(source, R.id.save, "field 'save'");
    target.save = finder.castView(view, R.id.save, "field 'save'");
    view = finder.findRequiredView(source, R.id.move, "field 'move'");
    target.move = finder.castView(view, R.id.move, "field 'move'");
    view = finder.findRequiredView(source, R.id.delete, "field 'delete'");
    target.delete = finder.castView(view, R.id.delete, "field 'delete'");
    view = finder.findRequiredView(source, R.id.finish, "field 'finish'");
    target.finish = finder.castView(view, R.id.finish, "field 'finish'");
    view = finder.findRequiredView(source, R.id.albumDetailBtnLayout, "field 'albumDetailBtnLayout'");
    target.albumDetailBtnLayout = finder.castView(view, R.id.albumDetailBtnLayout, "field 'albumDetailBtnLayout'");
  }

  /**
   * Every field set in bind is nulled here, so the activity keeps no reference to its views once
   * unbound.
   */
  @Override public void unbind(T target) {
    target.albumDetailBack = null;
    target.photoRecycleView = null;
    target.editAlbum = null;
    target.save = null;
    target.move = null;
    target.delete = null;
    target.finish = null;
    target.albumDetailBtnLayout = null;
  }
}
