/*
 * Binds the ten views of the selfie-photo screen into the activity's fields. These are the back
 * button, the edit toggle, the status icon and text, and an image plus camera button for each of
 * the three slots. bind looks up each id in source with findRequiredView, which throws when a view
 * is absent. It then casts each view to the field's type with castView. unbind sets every one of
 * the ten fields back to null, so the activity no longer holds the views.
 */
package com.renvania.ui.personcenter.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvania.R;

public class MySelfPhotoActivity$$ViewBinder<T extends MySelfPhotoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The slot views are bound in pairs, selfImageN with selfImageCameraN, for slots 1 to 3. The
   * activity relies on that pairing when it loads photos and shows the camera buttons.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.allBack, "field 'allBack'");
    target.allBack = finder.castView(view, R.id.allBack, "field 'allBack'");
    view = finder.findRequiredView(source, R.id.finish, "field 'finish'");
    target.finish = finder.castView(view, R.id.finish, "field 'finish'");
    view = finder.findRequiredView(source, R.id.statusImage, "field 'statusImage'");
    target.statusImage = finder.castView(view, R.id.statusImage, "field 'statusImage'");
    view = finder.findRequiredView(source, R.id.statusText, "field 'statusText'");
    target.statusText = finder.castView(view, R.id.statusText, "field 'statusText'");
    view = finder.findRequiredView(source, R.id.selfImage1, "field 'selfImage1'");
    target.selfImage1 = finder.castView(view, R.id.selfImage1, "field 'selfImage1'");
    view = finder.findRequiredView(source, R.id.selfImageCamera1, "field 'selfImageCamera1'");
    target.selfImageCamera1 = finder.castView(view, R.id.selfImageCamera1, "field 'selfImageCamera1'");
    view = finder.findRequiredView(source, R.id.selfImage2, "field 'selfImage2'");
    target.selfImage2 = finder.castView(view, R.id.selfImage2, "field 'selfImage2'");
    view = finder.findRequiredView(source, R.id.selfImageCamera2, "field 'selfImageCamera2'");
    target.selfImageCamera2 = finder.castView(view, R.id.selfImageCamera2, "field 'selfImageCamera2'");
    view = finder.findRequiredView(source, R.id.selfImage3, "field 'selfImage3'");
    target.selfImage3 = finder.castView(view, R.id.selfImage3, "field 'selfImage3'");
    view = finder.findRequiredView(source, R.id.selfImageCamera3, "field 'selfImageCamera3'");
    target.selfImageCamera3 = finder.castView(view, R.id.selfImageCamera3, "field 'selfImageCamera3'");
  }

  /**
   * Each field assigned in bind is cleared here; a field added to bind needs a matching line.
   */
  @Override public void unbind(T target) {
    target.allBack = null;
    target.finish = null;
    target.statusImage = null;
    target.statusText = null;
    target.selfImage1 = null;
    target.selfImageCamera1 = null;
    target.selfImage2 = null;
    target.selfImageCamera2 = null;
    target.selfImage3 = null;
    target.selfImageCamera3 = null;
  }
}
