/*
 * Connects MerchantDetailActivity to its layout for ButterKnife. bind looks up six views by id
 * through the finder, each as a required view, and casts each into the matching field of the
 * target. The string names the field in the error raised when a view is missing. unbind sets the
 * same six fields back to null, so the activity must not use them after that.
 */
package com.renvania.ui.homepage;

import android.view.View;

import butterknife.ButterKnife;

import com.renvania.R;

public class MerchantDetailActivity$$ViewBinder<T extends MerchantDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id stops bind at that lookup, so the fields after it stay unset.
    view = finder.findRequiredView(source, R.id.merchantDetailBanner, "field 'merchantDetailBanner'");
    target.merchantDetailBanner = finder.castView(view, R.id.merchantDetailBanner, "field 'merchantDetailBanner'");
    view = finder.findRequiredView(source, R.id.merchantDetailLocation, "field 'merchantDetailLocation'");
    target.merchantDetailLocation = finder.castView(view, R.id.merchantDetailLocation, "field 'merchantDetailLocation'");
    view = finder.findRequiredView(source, R.id.merchantDetailNav, "field 'merchantDetailNav'");
    target.merchantDetailNav = finder.castView(view, R.id.merchantDetailNav, "field 'merchantDetailNav'");
    view = finder.findRequiredView(source, R.id.merchantDetailBannerWebView, "field 'merchantDetailBannerWebView'");
    target.merchantDetailBannerWebView = finder.castView(view, R.id.merchantDetailBannerWebView, "field 'merchantDetailBannerWebView'");
    view = finder.findRequiredView(source, R.id.merchantDetailBack, "field 'merchantDetailBack'");
    target.merchantDetailBack = finder.castView(view, R.id.merchantDetailBack, "field 'merchantDetailBack'");
    view = finder.findRequiredView(source, R.id.merchantDetailScenicNav, "field 'merchantDetailScenicNav'");
    target.merchantDetailScenicNav = finder.castView(view, R.id.merchantDetailScenicNav, "field 'merchantDetailScenicNav'");
  }

  @Override public void unbind(T target) {
    target.merchantDetailBanner = null;
    target.merchantDetailLocation = null;
    target.merchantDetailNav = null;
    target.merchantDetailBannerWebView = null;
    target.merchantDetailBack = null;
    target.merchantDetailScenicNav = null;
  }
}
