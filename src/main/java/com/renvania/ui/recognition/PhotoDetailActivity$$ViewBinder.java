/*
 * Connects the seventeen view fields of PhotoDetailActivity to the views in its layout, and later
 * clears them. bind looks up each view by resource id in the given source through the ButterKnife
 * Finder, then casts it to the declared type of the matching field. unbind sets the same fields
 * back to null. So bind has to run before the activity reads any of these fields, and after unbind
 * every one of them reads as null.
 */
package com.renvania.ui.recognition;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvania.R;

/**
 * The type bound lets one binder serve PhotoDetailActivity or any subclass of it. It writes the
 * target's fields directly, which works because the activity declares them package-private in the
 * same package.
 */
public class PhotoDetailActivity$$ViewBinder<T extends PhotoDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when the id is missing from the source, and castView fails when the
   * view is not of the field's type. Both put the quoted field description into their error, so a
   * broken layout points straight at the field involved.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair of lines finds one view and then casts it into its field. The shared local only
    // carries the found view from the lookup to the cast.
    view = finder.findRequiredView(source, R.id.photoDetailImage, "field 'photoDetailImage'");
    target.photoDetailImage = finder.castView(view, R.id.photoDetailImage, "field 'photoDetailImage'");
    view = finder.findRequiredView(source, R.id.photoDetailWaterPrint, "field 'photoDetailWaterPrint'");
    target.photoDetailWaterPrint = finder.castView(view, R.id.photoDetailWaterPrint, "field 'photoDetailWaterPrint'");
    view = finder.findRequiredView(source, R.id.photoDetailId, "field 'photoDetailId'");
    target.photoDetailId = finder.castView(view, R.id.photoDetailId, "field 'photoDetailId'");
    view = finder.findRequiredView(source, R.id.photoAddress, "field 'photoAddress'");
    target.photoAddress = finder.castView(view, R.id.photoAddress, "field 'photoAddress'");
    view = finder.findRequiredView(source, R.id.photoTime, "field 'photoTime'");
    target.photoTime = finder.castView(view, R.id.photoTime, "field 'photoTime'");
    view = finder.findRequiredView(source, R.id.authorHead, "field 'authorHead'");
    target.authorHead = finder.castView(view, R.id.authorHead, "field 'authorHead'");
    view = finder.findRequiredView(source, R.id.authorName, "field 'authorName'");
    target.authorName = finder.castView(view, R.id.authorName, "field 'authorName'");
    view = finder.findRequiredView(source, R.id.photoSize, "field 'photoSize'");
    target.photoSize = finder.castView(view, R.id.photoSize, "field 'photoSize'");
    view = finder.findRequiredView(source, R.id.authorDesc, "field 'authorDesc'");
    target.authorDesc = finder.castView(view, R.id.authorDesc, "field 'authorDesc'");
    view = finder.findRequiredView(source, R.id.myPhotoCollect, "field 'myPhotoCollect'");
    target.myPhotoCollect = finder.castView(view, R.id.myPhotoCollect, "field 'myPhotoCollect'");
    view = finder.findRequiredView(source, R.id.myPhotoCollectNum, "field 'myPhotoCollectNum'");
    target.myPhotoCollectNum = finder.castView(view, R.id.myPhotoCollectNum, "field 'myPhotoCollectNum'");
    view = finder.findRequiredView(source, R.id.buyPhotoBtn, "field 'buyPhotoBtn'");
    target.buyPhotoBtn = finder.castView(view, R.id.buyPhotoBtn, "field 'buyPhotoBtn'");
    view = finder.findRequiredView(source, R.id.collectBtn, "field 'collectBtn'");
    target.collectBtn = finder.castView(view, R.id.collectBtn, "field 'collectBtn'");
    view = finder.findRequiredView(source, R.id.saveText, "field 'saveText'");
    target.saveText = finder.castView(view, R.id.saveText, "field 'saveText'");
    view = finder.findRequiredView(source, R.id.saveLocalBtn, "field 'saveLocalBtn'");
    target.saveLocalBtn = finder.castView(view, R.id.saveLocalBtn, "field 'saveLocalBtn'");
    view = finder.findRequiredView(source, R.id.commentBtn, "field 'commentBtn'");
    target.commentBtn = finder.castView(view, R.id.commentBtn, "field 'commentBtn'");
    view = finder.findRequiredView(source, R.id.photoDetailBack, "field 'photoDetailBack'");
    target.photoDetailBack = finder.castView(view, R.id.photoDetailBack, "field 'photoDetailBack'");
  }

  /**
   * Nulls every field that bind assigned, in the same order, so the activity stops holding
   * references to its views. No lookup is needed here.
   */
  @Override public void unbind(T target) {
    target.photoDetailImage = null;
    target.photoDetailWaterPrint = null;
    target.photoDetailId = null;
    target.photoAddress = null;
    target.photoTime = null;
    target.authorHead = null;
    target.authorName = null;
    target.photoSize = null;
    target.authorDesc = null;
    target.myPhotoCollect = null;
    target.myPhotoCollectNum = null;
    target.buyPhotoBtn = null;
    target.collectBtn = null;
    target.saveText = null;
    target.saveLocalBtn = null;
    target.commentBtn = null;
    target.photoDetailBack = null;
  }
}
