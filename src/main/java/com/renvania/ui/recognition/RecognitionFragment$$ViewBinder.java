/*
 * Copies the views of RecognitionFragment's inflated layout into its fields, and clears them
 * again. bind looks up each view by resource id in the given source through ButterKnife's Finder
 * and casts it to its field's type, one field after another. unbind sets the same fields back to
 * null. RecognitionFragment depends on this pairing: its handler and its upload callback test a
 * field for null to tell whether the views still exist, so any field set in bind must also be
 * cleared in unbind.
 */
package com.renvania.ui.recognition;

import android.view.View;

import butterknife.ButterKnife;

import com.renvania.R;

public class RecognitionFragment$$ViewBinder<T extends com.renvania.ui.recognition.RecognitionFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is absent from source, so a layout that lacks any of these
   * ids stops binding at the first missing one instead of leaving that field null. The quoted text
   * names the field for that error. The local view is reused for every lookup.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView takes its target type from the field being assigned: photoNowLayout receives a
    // RelativeLayout, photoBanner a ConvenientBanner and photoNow a Button.
    view = finder.findRequiredView(source, R.id.photoNowLayout, "field 'photoNowLayout'");
    target.photoNowLayout = finder.castView(view, R.id.photoNowLayout, "field 'photoNowLayout'");
    view = finder.findRequiredView(source, R.id.photoBanner, "field 'photoBanner'");
    target.photoBanner = finder.castView(view, R.id.photoBanner, "field 'photoBanner'");
    view = finder.findRequiredView(source, R.id.photoNow, "field 'photoNow'");
    target.photoNow = finder.castView(view, R.id.photoNow, "field 'photoNow'");
    view = finder.findRequiredView(source, R.id.inreviewLayout, "field 'inreviewLayout'");
    target.inreviewLayout = finder.castView(view, R.id.inreviewLayout, "field 'inreviewLayout'");
    view = finder.findRequiredView(source, R.id.marlboroReason, "field 'marlboroReason'");
    target.marlboroReason = finder.castView(view, R.id.marlboroReason, "field 'marlboroReason'");
    view = finder.findRequiredView(source, R.id.lookMyPhoto, "field 'lookMyPhoto'");
    target.lookMyPhoto = finder.castView(view, R.id.lookMyPhoto, "field 'lookMyPhoto'");
    view = finder.findRequiredView(source, R.id.marlboroLayout, "field 'marlboroLayout'");
    target.marlboroLayout = finder.castView(view, R.id.marlboroLayout, "field 'marlboroLayout'");
    view = finder.findRequiredView(source, R.id.photoAgainReason, "field 'photoAgainReason'");
    target.photoAgainReason = finder.castView(view, R.id.photoAgainReason, "field 'photoAgainReason'");
    view = finder.findRequiredView(source, R.id.photoAgain, "field 'photoAgain'");
    target.photoAgain = finder.castView(view, R.id.photoAgain, "field 'photoAgain'");
    view = finder.findRequiredView(source, R.id.notPassLayout, "field 'notPassLayout'");
    target.notPassLayout = finder.castView(view, R.id.notPassLayout, "field 'notPassLayout'");
    view = finder.findRequiredView(source, R.id.myPhotoSelect, "field 'myPhotoSelect'");
    target.myPhotoSelect = finder.castView(view, R.id.myPhotoSelect, "field 'myPhotoSelect'");
    view = finder.findRequiredView(source, R.id.myPhotoTime, "field 'myPhotoTime'");
    target.myPhotoTime = finder.castView(view, R.id.myPhotoTime, "field 'myPhotoTime'");
    view = finder.findRequiredView(source, R.id.myPhotoNum, "field 'myPhotoNum'");
    target.myPhotoNum = finder.castView(view, R.id.myPhotoNum, "field 'myPhotoNum'");
    view = finder.findRequiredView(source, R.id.myPhotoNumLayout, "field 'myPhotoNumLayout'");
    target.myPhotoNumLayout = finder.castView(view, R.id.myPhotoNumLayout, "field 'myPhotoNumLayout'");
    // photoRecycleView is the field the fragment's handler tests to decide whether its views are
    // still bound.
    view = finder.findRequiredView(source, R.id.photoRecycleView, "field 'photoRecycleView'");
    target.photoRecycleView = finder.castView(view, R.id.photoRecycleView, "field 'photoRecycleView'");
    view = finder.findRequiredView(source, R.id.myPhotoCollect, "field 'myPhotoCollect'");
    target.myPhotoCollect = finder.castView(view, R.id.myPhotoCollect, "field 'myPhotoCollect'");
    view = finder.findRequiredView(source, R.id.myPhotoCollectNum, "field 'myPhotoCollectNum'");
    target.myPhotoCollectNum = finder.castView(view, R.id.myPhotoCollectNum, "field 'myPhotoCollectNum'");
    view = finder.findRequiredView(source, R.id.myPhotoSelectedNum, "field 'myPhotoSelectedNum'");
    target.myPhotoSelectedNum = finder.castView(view, R.id.myPhotoSelectedNum, "field 'myPhotoSelectedNum'");
    view = finder.findRequiredView(source, R.id.myPhotoAddCollect, "field 'myPhotoAddCollect'");
    target.myPhotoAddCollect = finder.castView(view, R.id.myPhotoAddCollect, "field 'myPhotoAddCollect'");
    view = finder.findRequiredView(source, R.id.myPhotoCollectLayout, "field 'myPhotoCollectLayout'");
    target.myPhotoCollectLayout = finder.castView(view, R.id.myPhotoCollectLayout, "field 'myPhotoCollectLayout'");
    view = finder.findRequiredView(source, R.id.myPhotoContentLayout, "field 'myPhotoContentLayout'");
    target.myPhotoContentLayout = finder.castView(view, R.id.myPhotoContentLayout, "field 'myPhotoContentLayout'");
  }

  /**
   * Clears the same 21 fields that bind set, so the fragment holds no views once its view
   * hierarchy is gone. After this runs, the null checks on photoRecycleView and photoNowLayout in
   * RecognitionFragment turn late callbacks into no-ops.
   */
  @Override
  public void unbind(T target) {
    target.photoNowLayout = null;
    target.photoBanner = null;
    target.photoNow = null;
    target.inreviewLayout = null;
    target.marlboroReason = null;
    target.lookMyPhoto = null;
    target.marlboroLayout = null;
    target.photoAgainReason = null;
    target.photoAgain = null;
    target.notPassLayout = null;
    target.myPhotoSelect = null;
    target.myPhotoTime = null;
    target.myPhotoNum = null;
    target.myPhotoNumLayout = null;
    target.photoRecycleView = null;
    target.myPhotoCollect = null;
    target.myPhotoCollectNum = null;
    target.myPhotoSelectedNum = null;
    target.myPhotoAddCollect = null;
    target.myPhotoCollectLayout = null;
    target.myPhotoContentLayout = null;
  }
}
