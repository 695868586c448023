/*
 * Fills the withdrawal screen's nine view fields from its layout and clears them again. bind looks
 * up each id with findRequiredView, which raises an error naming the field when the view is
 * absent. castView then turns the found View into the field's declared type, so a layout missing
 * any of these ids fails at bind time rather than later. unbind sets the same nine fields back to
 * null, so a field added to the activity with @Bind needs a matching pair of lines in both
 * methods.
 */
package com.renvania.ui.personcenter.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renvania.R;

public class SubmitPostalActivity$$ViewBinder<T extends com.renvania.ui.personcenter.activity.SubmitPostalActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup reuses the one local view variable, and the pairs are independent, so their order
   * does not matter.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.allBack, "field 'allBack'");
    target.allBack = finder.castView(view, R.id.allBack, "field 'allBack'");
    view = finder.findRequiredView(source, R.id.incomeDetail, "field 'incomeDetail'");
    target.incomeDetail = finder.castView(view, R.id.incomeDetail, "field 'incomeDetail'");
    view = finder.findRequiredView(source, R.id.totalIncomeDesc, "field 'totalIncomeDesc'");
    target.totalIncomeDesc = finder.castView(view, R.id.totalIncomeDesc, "field 'totalIncomeDesc'");
    view = finder.findRequiredView(source, R.id.inputMoney, "field 'inputMoney'");
    target.inputMoney = finder.castView(view, R.id.inputMoney, "field 'inputMoney'");
    view = finder.findRequiredView(source, R.id.bankIcon, "field 'bankIcon'");
    target.bankIcon = finder.castView(view, R.id.bankIcon, "field 'bankIcon'");
    view = finder.findRequiredView(source, R.id.bankName, "field 'bankName'");
    target.bankName = finder.castView(view, R.id.bankName, "field 'bankName'");
    view = finder.findRequiredView(source, R.id.bankRight, "field 'bankRight'");
    target.bankRight = finder.castView(view, R.id.bankRight, "field 'bankRight'");
    view = finder.findRequiredView(source, R.id.inputAccountNum, "field 'inputAccountNum'");
    target.inputAccountNum = finder.castView(view, R.id.inputAccountNum, "field 'inputAccountNum'");
    view = finder.findRequiredView(source, R.id.submitBtn, "field 'submitBtn'");
    target.submitBtn = finder.castView(view, R.id.submitBtn, "field 'submitBtn'");
  }

  /**
   * After this the activity's view fields are null, so any later dereference of them throws.
   */
  @Override public void unbind(T target) {
    target.allBack = null;
    target.incomeDetail = null;
    target.totalIncomeDesc = null;
    target.inputMoney = null;
    target.bankIcon = null;
    target.bankName = null;
    target.bankRight = null;
    target.inputAccountNum = null;
    target.submitBtn = null;
  }
}
