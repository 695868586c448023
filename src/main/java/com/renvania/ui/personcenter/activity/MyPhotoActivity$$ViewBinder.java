/*
 * Binds the four views MyPhotoActivity works with (back arrow, edit toggle text, tab strip and
 * pager) from its layout onto its fields, and clears them again on unbind. Each step looks an id
 * up in source and casts the view to the field's type; the quoted text names the field in any
 * error the finder reports.
 */
package com.renvania.ui.personcenter.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvania.R;

public class MyPhotoActivity$$ViewBinder<T extends com.renvania.ui.personcenter.activity.MyPhotoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.allBack, "field 'allBack'");
    target.allBack = (ImageView) finder.castView(view, R.id.allBack, "field 'allBack'");
    view = (View) finder.findRequiredView(source, R.id.myPhotoSelect, "field 'myPhotoSelect'");
    target.myPhotoSelect = (TextView) finder.castView(view, R.id.myPhotoSelect, "field 'myPhotoSelect'");
    view = (View) finder.findRequiredView(source, R.id.slidingTabs, "field 'slidingTabs'");
    target.slidingTabs = (TabLayout) finder.castView(view, R.id.slidingTabs, "field 'slidingTabs'");
    view = (View) finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = (ViewPager) finder.castView(view, R.id.viewpager, "field 'viewpager'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields releases the views while the target lives on, so any later use of them
    // meets null.
    target.allBack = null;
    target.myPhotoSelect = null;
    target.slidingTabs = null;
    target.viewpager = null;
  }
}
