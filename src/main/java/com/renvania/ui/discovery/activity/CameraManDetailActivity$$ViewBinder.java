/*
 * Connects each @Bind field of CameraManDetailActivity to its view in the inflated layout, and
 * disconnects them again. bind looks up each id in source through the Finder, casts the view to
 * the field's declared type and stores it on the target. unbind sets the same eleven fields back
 * to null. ButterKnife.bind(this) in the activity finds this class by its name, so the class name
 * and package must stay matched to the activity.
 */
package com.renvania.ui.discovery.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvania.R;

public class CameraManDetailActivity$$ViewBinder<T extends CameraManDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One reusable local holds each looked-up view just long enough to cast it into its field.
    View view;
    // findRequiredView fails binding with an exception naming the field when the id is absent from
    // source, so the layout must contain every id listed here; the quoted description only feeds
    // that message.
    view = finder.findRequiredView(source, R.id.cameraDetailBack, "field 'cameraDetailBack'");
    // castView converts the found view to the field's type, here an ImageView, and reports the
    // field name if the view is of another type.
    target.cameraDetailBack = finder.castView(view, R.id.cameraDetailBack, "field 'cameraDetailBack'");
    view = finder.findRequiredView(source, R.id.cameraHead, "field 'cameraHead'");
    target.cameraHead = finder.castView(view, R.id.cameraHead, "field 'cameraHead'");
    view = finder.findRequiredView(source, R.id.cameraName, "field 'cameraName'");
    target.cameraName = finder.castView(view, R.id.cameraName, "field 'cameraName'");
    view = finder.findRequiredView(source, R.id.cameraGender, "field 'cameraGender'");
    target.cameraGender = finder.castView(view, R.id.cameraGender, "field 'cameraGender'");
    view = finder.findRequiredView(source, R.id.cameraFocusNum, "field 'cameraFocusNum'");
    target.cameraFocusNum = finder.castView(view, R.id.cameraFocusNum, "field 'cameraFocusNum'");
    view = finder.findRequiredView(source, R.id.cameraDesc, "field 'cameraDesc'");
    target.cameraDesc = finder.castView(view, R.id.cameraDesc, "field 'cameraDesc'");
    view = finder.findRequiredView(source, R.id.cameraFocus, "field 'cameraFocus'");
    target.cameraFocus = finder.castView(view, R.id.cameraFocus, "field 'cameraFocus'");
    // The ids and fields spelled camear must match the R.id constants and activity fields exactly
    // as they are written.
    view = finder.findRequiredView(source, R.id.camearDetailTip, "field 'camearDetailTip'");
    target.camearDetailTip = finder.castView(view, R.id.camearDetailTip, "field 'camearDetailTip'");
    view = finder.findRequiredView(source, R.id.camearDetailPortfolios, "field 'camearDetailPortfolios'");
    target.camearDetailPortfolios = finder.castView(view, R.id.camearDetailPortfolios, "field 'camearDetailPortfolios'");
    view = finder.findRequiredView(source, R.id.camearCertificates, "field 'camearCertificates'");
    target.camearCertificates = finder.castView(view, R.id.camearCertificates, "field 'camearCertificates'");
    view = finder.findRequiredView(source, R.id.camearDetailContact, "field 'camearDetailContact'");
    target.camearDetailContact = finder.castView(view, R.id.camearDetailContact, "field 'camearDetailContact'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every bound field lets the activity drop its view references; afterwards the fields
    // are null and must not be touched until bind runs again.
    target.cameraDetailBack = null;
    target.cameraHead = null;
    target.cameraName = null;
    target.cameraGender = null;
    target.cameraFocusNum = null;
    target.cameraDesc = null;
    target.cameraFocus = null;
    target.camearDetailTip = null;
    target.camearDetailPortfolios = null;
    target.camearCertificates = null;
    target.camearDetailContact = null;
  }
}
