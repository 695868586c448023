/*
 * Attaches the nine views that SettingActivity declares with @Bind: the back icon, the
 * notification switch and row, the update, feedback, clear-cache and about-us rows, the cache size
 * label and the logout text. Each is looked up by id in source and cast to its field's declared
 * type, so a view of the wrong widget type fails here. unbind nulls the same nine fields, and
 * SettingActivity triggers it from onDestroy.
 */
package com.renvania.ui.personcenter.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renvania.R;

public class SettingActivity$$ViewBinder<T extends com.renvania.ui.personcenter.activity.SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from the inflated layout and puts the quoted
    // field name in the error, so each of these ids must exist there.
    view = finder.findRequiredView(source, R.id.detailBack, "field 'detailBack'");
    target.detailBack = finder.castView(view, R.id.detailBack, "field 'detailBack'");
    view = finder.findRequiredView(source, R.id.msgNotiSetting, "field 'msgNotiSetting'");
    target.msgNotiSetting = finder.castView(view, R.id.msgNotiSetting, "field 'msgNotiSetting'");
    view = finder.findRequiredView(source, R.id.msgNotiLayout, "field 'msgNotiLayout'");
    target.msgNotiLayout = finder.castView(view, R.id.msgNotiLayout, "field 'msgNotiLayout'");
    view = finder.findRequiredView(source, R.id.softUpdateLayout, "field 'softUpdateLayout'");
    target.softUpdateLayout = finder.castView(view, R.id.softUpdateLayout, "field 'softUpdateLayout'");
    view = finder.findRequiredView(source, R.id.feedbackLayout, "field 'feedbackLayout'");
    target.feedbackLayout = finder.castView(view, R.id.feedbackLayout, "field 'feedbackLayout'");
    view = finder.findRequiredView(source, R.id.cacheSize, "field 'cacheSize'");
    target.cacheSize = finder.castView(view, R.id.cacheSize, "field 'cacheSize'");
    view = finder.findRequiredView(source, R.id.clearCacheLayout, "field 'clearCacheLayout'");
    target.clearCacheLayout = finder.castView(view, R.id.clearCacheLayout, "field 'clearCacheLayout'");
    view = finder.findRequiredView(source, R.id.aboutUsLayout, "field 'aboutUsLayout'");
    target.aboutUsLayout = finder.castView(view, R.id.aboutUsLayout, "field 'aboutUsLayout'");
    view = finder.findRequiredView(source, R.id.quitAccount, "field 'quitAccount'");
    target.quitAccount = finder.castView(view, R.id.quitAccount, "field 'quitAccount'");
  }

  /**
   * After this runs, any code that still reads these fields, such as a late click, gets null.
   */
  @Override public void unbind(T target) {
    target.detailBack = null;
    target.msgNotiSetting = null;
    target.msgNotiLayout = null;
    target.softUpdateLayout = null;
    target.feedbackLayout = null;
    target.cacheSize = null;
    target.clearCacheLayout = null;
    target.aboutUsLayout = null;
    target.quitAccount = null;
  }
}
