/*
 * Binds the seven views of the version-check screen to the activity's fields. bind finds each view
 * by its layout id and raises an error naming the field when one is absent. castView converts each
 * found view to its field's type. unbind, which the activity calls from onDestroy, sets all seven
 * fields back to null.
 */
package com.renvania.ui.personcenter.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renvania.R;

public class VersionCheckActivity$$ViewBinder<T extends com.renvania.ui.personcenter.activity.VersionCheckActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Layout ids are snake_case while the fields are camelCase; the description string names the
    // field, not the id.
    view = finder.findRequiredView(source, R.id.layout_info, "field 'layoutInfo'");
    target.layoutInfo = finder.castView(view, R.id.layout_info, "field 'layoutInfo'");
    view = finder.findRequiredView(source, R.id.version_update_content_rel, "field 'versionUpdateContentRel'");
    target.versionUpdateContentRel = finder.castView(view, R.id.version_update_content_rel, "field 'versionUpdateContentRel'");
    view = finder.findRequiredView(source, R.id.info_txt, "field 'infoTxt'");
    target.infoTxt = finder.castView(view, R.id.info_txt, "field 'infoTxt'");
    view = finder.findRequiredView(source, R.id.top_setting_title_btn, "field 'topSettingTitleBtn'");
    target.topSettingTitleBtn = finder.castView(view, R.id.top_setting_title_btn, "field 'topSettingTitleBtn'");
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progress_bar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.hint_text, "field 'hintText'");
    target.hintText = finder.castView(view, R.id.hint_text, "field 'hintText'");
    view = finder.findRequiredView(source, R.id.update_btn, "field 'updateBtn'");
    target.updateBtn = finder.castView(view, R.id.update_btn, "field 'updateBtn'");
  }

  /**
   * Fields are nulled in the same order they were bound, so a newly bound field needs a line here
   * too.
   */
  @Override public void unbind(T target) {
    target.layoutInfo = null;
    target.versionUpdateContentRel = null;
    target.infoTxt = null;
    target.topSettingTitleBtn = null;
    target.progressBar = null;
    target.hintText = null;
    target.updateBtn = null;
  }
}
