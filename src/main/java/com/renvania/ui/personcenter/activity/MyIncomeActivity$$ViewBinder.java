/*
 * Binds the income screen's back image, detail text, total text and withdraw button to a
 * MyIncomeActivity. bind resolves each id through findRequiredView, which fails if the layout
 * lacks it, and castView converts the view to the field's type. unbind sets the four fields back
 * to null so the activity no longer references its views.
 */
package com.renvania.ui.personcenter.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvania.R;

public class MyIncomeActivity$$ViewBinder<T extends MyIncomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.allBack, "field 'allBack'");
    target.allBack = finder.castView(view, R.id.allBack, "field 'allBack'");
    view = finder.findRequiredView(source, R.id.incomeDetail, "field 'incomeDetail'");
    target.incomeDetail = finder.castView(view, R.id.incomeDetail, "field 'incomeDetail'");
    view = finder.findRequiredView(source, R.id.totalIncome, "field 'totalIncome'");
    target.totalIncome = finder.castView(view, R.id.totalIncome, "field 'totalIncome'");
    view = finder.findRequiredView(source, R.id.tixianBtn, "field 'tixianBtn'");
    target.tixianBtn = finder.castView(view, R.id.tixianBtn, "field 'tixianBtn'");
  }

  @Override public void unbind(T target) {
    target.allBack = null;
    target.incomeDetail = null;
    target.totalIncome = null;
    target.tixianBtn = null;
  }
}
