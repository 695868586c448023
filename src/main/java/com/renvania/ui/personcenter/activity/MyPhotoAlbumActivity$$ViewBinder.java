/*
 * Copies the nine views MyPhotoAlbumActivity works with from its layout onto its fields, and sets
 * them back to null on unbind. Each step looks an id up in source with findRequiredView, then
 * casts it with castView to the field's declared type, the quoted text naming the field in any
 * error the finder reports.
 */
package com.renvania.ui.personcenter.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvania.R;
import com.renvania.ui.common.wrapperrecyclerview.WrapperRecyclerView;

public class MyPhotoAlbumActivity$$ViewBinder<T extends com.renvania.ui.personcenter.activity.MyPhotoAlbumActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The ids covered are the title bar (back, edit and summary text), the album list, the create
    // button and its bar, and the edit bar with its select-all and delete controls. If the layout
    // lacks any of them or holds it as another view type, bind fails.
    view = (View) finder.findRequiredView(source, R.id.allBack, "field 'allBack'");
    target.allBack = (ImageView) finder.castView(view, R.id.allBack, "field 'allBack'");
    view = (View) finder.findRequiredView(source, R.id.myPhotoAblumEdit, "field 'myPhotoAblumEdit'");
    target.myPhotoAblumEdit = (TextView) finder.castView(view, R.id.myPhotoAblumEdit, "field 'myPhotoAblumEdit'");
    view = (View) finder.findRequiredView(source, R.id.myPhotoAblumInfo, "field 'myPhotoAblumInfo'");
    target.myPhotoAblumInfo = (TextView) finder.castView(view, R.id.myPhotoAblumInfo, "field 'myPhotoAblumInfo'");
    view = (View) finder.findRequiredView(source, R.id.photoAblumListView, "field 'photoAblumListView'");
    target.photoAblumListView = (WrapperRecyclerView) finder.castView(view, R.id.photoAblumListView, "field 'photoAblumListView'");
    view = (View) finder.findRequiredView(source, R.id.photoAblumCreate, "field 'photoAblumCreate'");
    target.photoAblumCreate = (Button) finder.castView(view, R.id.photoAblumCreate, "field 'photoAblumCreate'");
    view = (View) finder.findRequiredView(source, R.id.photoAblumCreateLayout, "field 'photoAblumCreateLayout'");
    target.photoAblumCreateLayout = (LinearLayout) finder.castView(view, R.id.photoAblumCreateLayout, "field 'photoAblumCreateLayout'");
    view = (View) finder.findRequiredView(source, R.id.photoAblumSelectAll, "field 'photoAblumSelectAll'");
    target.photoAblumSelectAll = (ImageView) finder.castView(view, R.id.photoAblumSelectAll, "field 'photoAblumSelectAll'");
    view = (View) finder.findRequiredView(source, R.id.photoAblumDelete, "field 'photoAblumDelete'");
    target.photoAblumDelete = (Button) finder.castView(view, R.id.photoAblumDelete, "field 'photoAblumDelete'");
    view = (View) finder.findRequiredView(source, R.id.photoAblumEditLayout, "field 'photoAblumEditLayout'");
    target.photoAblumEditLayout = (RelativeLayout) finder.castView(view, R.id.photoAblumEditLayout, "field 'photoAblumEditLayout'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every field releases the views. The activity must not touch them after unbind,
    // since each field then reads null.
    target.allBack = null;
    target.myPhotoAblumEdit = null;
    target.myPhotoAblumInfo = null;
    target.photoAblumListView = null;
    target.photoAblumCreate = null;
    target.photoAblumCreateLayout = null;
    target.photoAblumSelectAll = null;
    target.photoAblumDelete = null;
    target.photoAblumEditLayout = null;
  }
}
