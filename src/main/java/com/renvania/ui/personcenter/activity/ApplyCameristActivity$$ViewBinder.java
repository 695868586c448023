/*
 * Connects each view field of the camerist application screen to its layout view, and later clears
 * those fields. bind looks up every id in the given source through the finder, casts the view to
 * the field's type and stores it on the target. unbind sets the same ten fields back to null so
 * the target stops holding the views.
 */
package com.renvania.ui.personcenter.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvania.R;

public class ApplyCameristActivity$$ViewBinder<T extends com.renvania.ui.personcenter.activity.ApplyCameristActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.allBack, "field 'allBack'");
    target.allBack = finder.castView(view, R.id.allBack, "field 'allBack'");
    view = finder.findRequiredView(source, R.id.headImage, "field 'headImage'");
    target.headImage = finder.castView(view, R.id.headImage, "field 'headImage'");
    view = finder.findRequiredView(source, R.id.realNameEdit, "field 'realNameEdit'");
    target.realNameEdit = finder.castView(view, R.id.realNameEdit, "field 'realNameEdit'");
    view = finder.findRequiredView(source, R.id.maleImage, "field 'maleImage'");
    target.maleImage = finder.castView(view, R.id.maleImage, "field 'maleImage'");
    view = finder.findRequiredView(source, R.id.femaleImage, "field 'femaleImage'");
    target.femaleImage = finder.castView(view, R.id.femaleImage, "field 'femaleImage'");
    view = finder.findRequiredView(source, R.id.idNumberEdit, "field 'idNumberEdit'");
    target.idNumberEdit = finder.castView(view, R.id.idNumberEdit, "field 'idNumberEdit'");
    view = finder.findRequiredView(source, R.id.cityEdit, "field 'cityEdit'");
    target.cityEdit = finder.castView(view, R.id.cityEdit, "field 'cityEdit'");
    view = finder.findRequiredView(source, R.id.rewardRecycle, "field 'rewardRecycle'");
    target.rewardRecycle = finder.castView(view, R.id.rewardRecycle, "field 'rewardRecycle'");
    view = finder.findRequiredView(source, R.id.workRecycle, "field 'workRecycle'");
    target.workRecycle = finder.castView(view, R.id.workRecycle, "field 'workRecycle'");
    view = finder.findRequiredView(source, R.id.submitBtn, "field 'submitBtn'");
    target.submitBtn = finder.castView(view, R.id.submitBtn, "field 'submitBtn'");
  }

  @Override
  public void unbind(T target) {
    target.allBack = null;
    target.headImage = null;
    target.realNameEdit = null;
    target.maleImage = null;
    target.femaleImage = null;
    target.idNumberEdit = null;
    target.cityEdit = null;
    target.rewardRecycle = null;
    target.workRecycle = null;
    target.submitBtn = null;
  }
}
