/*
 * Connects the thirteen view fields of OrderDetailActivity to the views in its layout, and
 * disconnects them again. ButterKnife.bind on the activity reaches bind, which finds each id in
 * source through the Finder and casts the view to the field's declared type. unbind later sets the
 * same fields back to null.
 */
package com.renvania.ui.personcenter.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renvania.R;

/**
 * T is bounded by OrderDetailActivity so the binder can assign its package-private fields
 * directly, which also ties this class to the same package.
 */
public class OrderDetailActivity$$ViewBinder<T extends com.renvania.ui.personcenter.activity.OrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local View is reused for every lookup, and each id is found and cast before its field is
    // assigned.
    View view;
    // findRequiredView throws an exception naming the quoted field if the id is absent. Every id
    // here must therefore exist in the layout the activity set as content before binding.
    view = finder.findRequiredView(source, R.id.allBack, "field 'allBack'");
    // castView casts to the target field's type, for example ImageView for allBack and
    // RelativeLayout for orderDetailBuyedLayout. A layout view of a different type fails here
    // rather than later.
    target.allBack = finder.castView(view, R.id.allBack, "field 'allBack'");
    view = finder.findRequiredView(source, R.id.orderDetailSequence, "field 'orderDetailSequence'");
    target.orderDetailSequence = finder.castView(view, R.id.orderDetailSequence, "field 'orderDetailSequence'");
    view = finder.findRequiredView(source, R.id.orderDetailStatus, "field 'orderDetailStatus'");
    target.orderDetailStatus = finder.castView(view, R.id.orderDetailStatus, "field 'orderDetailStatus'");
    view = finder.findRequiredView(source, R.id.orderDetailBuyedLayout, "field 'orderDetailBuyedLayout'");
    target.orderDetailBuyedLayout = finder.castView(view, R.id.orderDetailBuyedLayout, "field 'orderDetailBuyedLayout'");
    view = finder.findRequiredView(source, R.id.orderDetailBuyedNum, "field 'orderDetailBuyedNum'");
    target.orderDetailBuyedNum = finder.castView(view, R.id.orderDetailBuyedNum, "field 'orderDetailBuyedNum'");
    view = finder.findRequiredView(source, R.id.orderDetailPhotoList, "field 'orderDetailPhotoList'");
    target.orderDetailPhotoList = finder.castView(view, R.id.orderDetailPhotoList, "field 'orderDetailPhotoList'");
    view = finder.findRequiredView(source, R.id.orderDetailCreateTime, "field 'orderDetailCreateTime'");
    target.orderDetailCreateTime = finder.castView(view, R.id.orderDetailCreateTime, "field 'orderDetailCreateTime'");
    view = finder.findRequiredView(source, R.id.orderDetailClientPhone, "field 'orderDetailClientPhone'");
    target.orderDetailClientPhone = finder.castView(view, R.id.orderDetailClientPhone, "field 'orderDetailClientPhone'");
    view = finder.findRequiredView(source, R.id.orderDetailNum, "field 'orderDetailNum'");
    target.orderDetailNum = finder.castView(view, R.id.orderDetailNum, "field 'orderDetailNum'");
    view = finder.findRequiredView(source, R.id.orderDetailMoney, "field 'orderDetailMoney'");
    target.orderDetailMoney = finder.castView(view, R.id.orderDetailMoney, "field 'orderDetailMoney'");
    view = finder.findRequiredView(source, R.id.orderDetailDelete, "field 'orderDetailDelete'");
    target.orderDetailDelete = finder.castView(view, R.id.orderDetailDelete, "field 'orderDetailDelete'");
    view = finder.findRequiredView(source, R.id.orderDetailCancel, "field 'orderDetailCancel'");
    target.orderDetailCancel = finder.castView(view, R.id.orderDetailCancel, "field 'orderDetailCancel'");
    view = finder.findRequiredView(source, R.id.orderDetailBuy, "field 'orderDetailBuy'");
    target.orderDetailBuy = finder.castView(view, R.id.orderDetailBuy, "field 'orderDetailBuy'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field set in bind, in the same order, so the activity no longer holds these
    // views after unbinding. A field added to bind needs a matching line here.
    target.allBack = null;
    target.orderDetailSequence = null;
    target.orderDetailStatus = null;
    target.orderDetailBuyedLayout = null;
    target.orderDetailBuyedNum = null;
    target.orderDetailPhotoList = null;
    target.orderDetailCreateTime = null;
    target.orderDetailClientPhone = null;
    target.orderDetailNum = null;
    target.orderDetailMoney = null;
    target.orderDetailDelete = null;
    target.orderDetailCancel = null;
    target.orderDetailBuy = null;
  }
}
