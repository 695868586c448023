/*
 * Fills the six view fields of BalanceActivity from its inflated layout and nulls them on unbind.
 * ButterKnife.bind(this) in the activity reaches bind, which looks each field up by its R.id. Each
 * view is cast to its declared type: ImageView, TextView, RelativeLayout or Button.
 */
package com.renvania.ui.personcenter.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvania.R;

public class BalanceActivity$$ViewBinder<T extends BalanceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup throws, naming the field, if activity_balance_layout lacks the id, and
    // castView throws if the view found has a different type.
    view = finder.findRequiredView(source, R.id.allBack, "field 'allBack'");
    target.allBack = finder.castView(view, R.id.allBack, "field 'allBack'");
    view = finder.findRequiredView(source, R.id.balancePhotoNum, "field 'balancePhotoNum'");
    target.balancePhotoNum = finder.castView(view, R.id.balancePhotoNum, "field 'balancePhotoNum'");
    view = finder.findRequiredView(source, R.id.balanceMoney, "field 'balanceMoney'");
    target.balanceMoney = finder.castView(view, R.id.balanceMoney, "field 'balanceMoney'");
    view = finder.findRequiredView(source, R.id.balanceWechatType, "field 'balanceWechatType'");
    target.balanceWechatType = finder.castView(view, R.id.balanceWechatType, "field 'balanceWechatType'");
    view = finder.findRequiredView(source, R.id.balanceAliType, "field 'balanceAliType'");
    target.balanceAliType = finder.castView(view, R.id.balanceAliType, "field 'balanceAliType'");
    view = finder.findRequiredView(source, R.id.balanceOk, "field 'balanceOk'");
    target.balanceOk = finder.castView(view, R.id.balanceOk, "field 'balanceOk'");
  }

  /**
   * After this, any access to these fields throws NullPointerException.
   */
  @Override public void unbind(T target) {
    target.allBack = null;
    target.balancePhotoNum = null;
    target.balanceMoney = null;
    target.balanceWechatType = null;
    target.balanceAliType = null;
    target.balanceOk = null;
  }
}
