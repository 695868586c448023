/*
 * Binds the six views of DiscoveryFragment. bind finds each required view by id in source, casts
 * it to the field's type and stores it on the target; unbind sets the same fields back to null.
 * The field-name string passed with each lookup is the description ButterKnife reports if that id
 * is missing from source. Together the two methods decide which fields are live between
 * ButterKnife.bind and ButterKnife.unbind.
 */
package com.renvania.ui.discovery;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.renvania.R;

public class DiscoveryFragment$$ViewBinder<T extends DiscoveryFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mostBeautifulImage, "field 'mostBeautifulImage'");
    target.mostBeautifulImage = finder.castView(view, R.id.mostBeautifulImage, "field 'mostBeautifulImage'");
    view = finder.findRequiredView(source, R.id.mostBeautifulLayout, "field 'mostBeautifulLayout'");
    target.mostBeautifulLayout = finder.castView(view, R.id.mostBeautifulLayout, "field 'mostBeautifulLayout'");
    view = finder.findRequiredView(source, R.id.myPrintImage, "field 'myPrintImage'");
    target.myPrintImage = finder.castView(view, R.id.myPrintImage, "field 'myPrintImage'");
    view = finder.findRequiredView(source, R.id.myPrintLayout, "field 'myPrintLayout'");
    target.myPrintLayout = finder.castView(view, R.id.myPrintLayout, "field 'myPrintLayout'");
    view = finder.findRequiredView(source, R.id.cameramanImage, "field 'cameramanImage'");
    target.cameramanImage = finder.castView(view, R.id.cameramanImage, "field 'cameramanImage'");
    view = finder.findRequiredView(source, R.id.cameramanLayout, "field 'cameramanLayout'");
    target.cameramanLayout = finder.castView(view, R.id.cameramanLayout, "field 'cameramanLayout'");
  }

  /**
   * Reached through ButterKnife.unbind in DiscoveryFragment.onDestroyView, so the fragment keeps
   * no references to the views of its destroyed layout.
   */
  @Override public void unbind(T target) {
    target.mostBeautifulImage = null;
    target.mostBeautifulLayout = null;
    target.myPrintImage = null;
    target.myPrintLayout = null;
    target.cameramanImage = null;
    target.cameramanLayout = null;
  }
}
