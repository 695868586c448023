/*
 * Fills the five view fields of AboutUsActivity from its inflated layout and clears them again.
 * When the activity calls ButterKnife.bind(this), the library finds this binder by its class name
 * and calls bind, which looks each field up by its R.id and casts it to the field's declared type.
 * ButterKnife.unbind(this) in the activity's onDestroy leads to unbind.
 */
package com.renvania.ui.personcenter.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvania.R;

public class AboutUsActivity$$ViewBinder<T extends AboutUsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the field when the id is missing from the
    // inflated layout, so activity_company_introduction must contain every id bound here.
    view = finder.findRequiredView(source, R.id.about_top_company_introduction_title_btn, "field 'aboutTopCompanyIntroductionTitleBtn'");
    target.aboutTopCompanyIntroductionTitleBtn = finder.castView(view, R.id.about_top_company_introduction_title_btn, "field 'aboutTopCompanyIntroductionTitleBtn'");
    view = finder.findRequiredView(source, R.id.phoneNumRelativeLayout, "field 'phoneNumRelativeLayout'");
    target.phoneNumRelativeLayout = finder.castView(view, R.id.phoneNumRelativeLayout, "field 'phoneNumRelativeLayout'");
    view = finder.findRequiredView(source, R.id.agreementRelativeLayout, "field 'agreementRelativeLayout'");
    target.agreementRelativeLayout = finder.castView(view, R.id.agreementRelativeLayout, "field 'agreementRelativeLayout'");
    view = finder.findRequiredView(source, R.id.vision, "field 'vision'");
    target.vision = finder.castView(view, R.id.vision, "field 'vision'");
    view = finder.findRequiredView(source, R.id.phoneNum, "field 'phoneNum'");
    target.phoneNum = finder.castView(view, R.id.phoneNum, "field 'phoneNum'");
  }

  /**
   * Drops each reference so the destroyed activity no longer holds its views.
   */
  @Override public void unbind(T target) {
    target.aboutTopCompanyIntroductionTitleBtn = null;
    target.phoneNumRelativeLayout = null;
    target.agreementRelativeLayout = null;
    target.vision = null;
    target.phoneNum = null;
  }
}
