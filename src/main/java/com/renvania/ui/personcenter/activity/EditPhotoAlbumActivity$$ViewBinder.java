/*
 * Binds the edit-album screen's views to the fields of EditPhotoAlbumActivity, and clears them
 * again, through the ButterKnife.ViewBinder interface. bind looks up each of fifteen view ids in
 * the source and assigns the cast view straight to the matching target field, so those fields
 * cannot be private. unbind sets the same fifteen fields back to null. Any view field added to the
 * activity needs a matching pair of lines in bind and a matching line in unbind.
 */
package com.renvania.ui.personcenter.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvania.R;
import com.renvania.ui.common.widget.DatePickLayout;

public class EditPhotoAlbumActivity$$ViewBinder<T extends EditPhotoAlbumActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is found with findRequiredView, which fails with the quoted field description when
   * the id is absent from the layout. castView then converts it to the field's declared type and
   * fails with the same description on a type mismatch. One local view variable is reused for
   * every lookup.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Lookups run in this order, and the first one that fails throws, so any fields after it stay
    // unset.
    view = finder.findRequiredView(source, R.id.allBack, "field 'allBack'");
    target.allBack = finder.castView(view, R.id.allBack, "field 'allBack'");
    view = finder.findRequiredView(source, R.id.createAlbumTitle, "field 'createAlbumTitle'");
    target.createAlbumTitle = finder.castView(view, R.id.createAlbumTitle, "field 'createAlbumTitle'");
    view = finder.findRequiredView(source, R.id.createAlbumSave, "field 'createAlbumSave'");
    target.createAlbumSave = finder.castView(view, R.id.createAlbumSave, "field 'createAlbumSave'");
    view = finder.findRequiredView(source, R.id.albumCover, "field 'albumCover'");
    target.albumCover = finder.castView(view, R.id.albumCover, "field 'albumCover'");
    view = finder.findRequiredView(source, R.id.editAlbumdCover, "field 'editAlbumdCover'");
    target.editAlbumdCover = finder.castView(view, R.id.editAlbumdCover, "field 'editAlbumdCover'");
    view = finder.findRequiredView(source, R.id.editAlbumNameInput, "field 'editAlbumNameInput'");
    target.editAlbumNameInput = finder.castView(view, R.id.editAlbumNameInput, "field 'editAlbumNameInput'");
    view = finder.findRequiredView(source, R.id.editAlbumAddressInput, "field 'editAlbumAddressInput'");
    target.editAlbumAddressInput = finder.castView(view, R.id.editAlbumAddressInput, "field 'editAlbumAddressInput'");
    view = finder.findRequiredView(source, R.id.editAlbumAddressRight, "field 'editAlbumAddressRight'");
    target.editAlbumAddressRight = finder.castView(view, R.id.editAlbumAddressRight, "field 'editAlbumAddressRight'");
    view = finder.findRequiredView(source, R.id.editAlbumTimeInput, "field 'editAlbumTimeInput'");
    target.editAlbumTimeInput = finder.castView(view, R.id.editAlbumTimeInput, "field 'editAlbumTimeInput'");
    view = finder.findRequiredView(source, R.id.editAlbumTimeRight, "field 'editAlbumTimeRight'");
    target.editAlbumTimeRight = finder.castView(view, R.id.editAlbumTimeRight, "field 'editAlbumTimeRight'");
    view = finder.findRequiredView(source, R.id.editAlbumDelete, "field 'editAlbumDelete'");
    target.editAlbumDelete = finder.castView(view, R.id.editAlbumDelete, "field 'editAlbumDelete'");
    // timePicker is typed as DatePickLayout, so the layout's timePicker id must be that widget or
    // castView fails.
    view = finder.findRequiredView(source, R.id.timePicker, "field 'timePicker'");
    target.timePicker = finder.castView(view, R.id.timePicker, "field 'timePicker'");
    view = finder.findRequiredView(source, R.id.cancelText, "field 'cancelText'");
    target.cancelText = finder.castView(view, R.id.cancelText, "field 'cancelText'");
    view = finder.findRequiredView(source, R.id.okText, "field 'okText'");
    target.okText = finder.castView(view, R.id.okText, "field 'okText'");
    view = finder.findRequiredView(source, R.id.selectTimeLayout, "field 'selectTimeLayout'");
    target.selectTimeLayout = finder.castView(view, R.id.selectTimeLayout, "field 'selectTimeLayout'");
  }

  /**
   * Nulls exactly the fields bind assigned, so the activity keeps no reference to its views after
   * unbinding.
   */
  @Override
  public void unbind(T target) {
    target.allBack = null;
    target.createAlbumTitle = null;
    target.createAlbumSave = null;
    target.albumCover = null;
    target.editAlbumdCover = null;
    target.editAlbumNameInput = null;
    target.editAlbumAddressInput = null;
    target.editAlbumAddressRight = null;
    target.editAlbumTimeInput = null;
    target.editAlbumTimeRight = null;
    target.editAlbumDelete = null;
    target.timePicker = null;
    target.cancelText = null;
    target.okText = null;
    target.selectTimeLayout = null;
  }
}
