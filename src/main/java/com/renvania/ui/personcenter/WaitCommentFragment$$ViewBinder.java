/*
 * Connects the six view fields of WaitCommentFragment to views in an inflated layout, and clears
 * them again. bind looks up each id in the source through the ButterKnife finder, which fails when
 * a required view is absent, then casts the view to the field's widget type. unbind sets the same
 * six fields to null. The fragment reaches bind through ButterKnife.bind in onCreateView and
 * reaches unbind through ButterKnife.unbind in onDestroyView.
 */
package com.renvania.ui.personcenter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvania.R;
import com.renvania.ui.common.wrapperrecyclerview.WrapperRecyclerView;

public class WaitCommentFragment$$ViewBinder<T extends WaitCommentFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each description string names the field in the error raised when its id is missing from the
   * source or the view has another type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.photoRecycleView, "field 'photoRecycleView'");
    target.photoRecycleView = (WrapperRecyclerView) finder.castView(view, R.id.photoRecycleView, "field 'photoRecycleView'");
    view = (View) finder.findRequiredView(source, R.id.orderPhotoSelectAll, "field 'orderPhotoSelectAll'");
    target.orderPhotoSelectAll = (TextView) finder.castView(view, R.id.orderPhotoSelectAll, "field 'orderPhotoSelectAll'");
    view = (View) finder.findRequiredView(source, R.id.orderPhotoSave, "field 'orderPhotoSave'");
    target.orderPhotoSave = (LinearLayout) finder.castView(view, R.id.orderPhotoSave, "field 'orderPhotoSave'");
    view = (View) finder.findRequiredView(source, R.id.orderPhotoComment, "field 'orderPhotoComment'");
    target.orderPhotoComment = (Button) finder.castView(view, R.id.orderPhotoComment, "field 'orderPhotoComment'");
    view = (View) finder.findRequiredView(source, R.id.orderPhotoBtnsLayout, "field 'orderPhotoBtnsLayout'");
    target.orderPhotoBtnsLayout = (RelativeLayout) finder.castView(view, R.id.orderPhotoBtnsLayout, "field 'orderPhotoBtnsLayout'");
    view = (View) finder.findRequiredView(source, R.id.orderPhotoSelectAllImage, "field 'orderPhotoSelectAllImage'");
    target.orderPhotoSelectAllImage = (ImageView) finder.castView(view, R.id.orderPhotoSelectAllImage, "field 'orderPhotoSelectAllImage'");
  }

  /**
   * After this runs, photoRecycleView is null, and the fragment's handler tests for exactly that
   * to drop network answers that come after the view is gone.
   */
  @Override public void unbind(T target) {
    target.photoRecycleView = null;
    target.orderPhotoSelectAll = null;
    target.orderPhotoSave = null;
    target.orderPhotoComment = null;
    target.orderPhotoBtnsLayout = null;
    target.orderPhotoSelectAllImage = null;
  }
}
