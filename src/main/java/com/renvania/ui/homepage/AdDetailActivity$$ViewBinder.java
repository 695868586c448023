/*
 * Copies the two views a detail screen needs from the source into the target activity's fields in
 * bind, looking each one up by id and casting it to the field's type; unbind clears both fields so
 * the activity no longer holds them.
 */
package com.renvania.ui.homepage;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.renvania.R;

public class AdDetailActivity$$ViewBinder<T extends AdDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.adDetailBack, "field 'adDetailBack'");
    target.adDetailBack = finder.castView(view, R.id.adDetailBack, "field 'adDetailBack'");
    view = finder.findRequiredView(source, R.id.adDetailBannerWebView, "field 'adDetailBannerWebView'");
    target.adDetailBannerWebView = finder.castView(view, R.id.adDetailBannerWebView, "field 'adDetailBannerWebView'");
  }

  @Override
  public void unbind(T target) {
    target.adDetailBack = null;
    target.adDetailBannerWebView = null;
  }
}
