/*
 * Copies the eleven views of an order row into an OrderItemAdapter ViewHolder and clears them
 * again. bind finds each view by its resource id in the source, and fails with the quoted field
 * description if that view is absent; otherwise it stores the view on the target. unbind nulls
 * every field, so the holder drops its references to the row's views.
 */
package com.renvania.ui.personcenter.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.renvania.R;

public class OrderItemAdapter$ViewHolder$$ViewBinder<T extends com.renvania.ui.personcenter.adapter.OrderItemAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.clickItemView, "field 'clickItemView'");
    // clickItemView is declared as a plain View, so the found view is stored without a cast. Every
    // other field goes through castView to match its declared widget type.
    target.clickItemView = view;
    view = finder.findRequiredView(source, R.id.orderSequence, "field 'orderSequence'");
    target.orderSequence = finder.castView(view, R.id.orderSequence, "field 'orderSequence'");
    view = finder.findRequiredView(source, R.id.orderStatus, "field 'orderStatus'");
    target.orderStatus = finder.castView(view, R.id.orderStatus, "field 'orderStatus'");
    view = finder.findRequiredView(source, R.id.orderPhotoGalleryLayout, "field 'orderPhotoGalleryLayout'");
    target.orderPhotoGalleryLayout = finder.castView(view, R.id.orderPhotoGalleryLayout, "field 'orderPhotoGalleryLayout'");
    // orderPhotoGallery is a RecyclerView; OrderItemAdapter gives it a layout manager, a
    // decoration and an adapter each time a row is bound.
    view = finder.findRequiredView(source, R.id.orderPhotoGallery, "field 'orderPhotoGallery'");
    target.orderPhotoGallery = finder.castView(view, R.id.orderPhotoGallery, "field 'orderPhotoGallery'");
    view = finder.findRequiredView(source, R.id.orderPhotoNum, "field 'orderPhotoNum'");
    target.orderPhotoNum = finder.castView(view, R.id.orderPhotoNum, "field 'orderPhotoNum'");
    view = finder.findRequiredView(source, R.id.orderTotalPrice, "field 'orderTotalPrice'");
    target.orderTotalPrice = finder.castView(view, R.id.orderTotalPrice, "field 'orderTotalPrice'");
    view = finder.findRequiredView(source, R.id.btnLayout, "field 'btnLayout'");
    target.btnLayout = finder.castView(view, R.id.btnLayout, "field 'btnLayout'");
    view = finder.findRequiredView(source, R.id.deleteOrderBtn, "field 'deleteOrderBtn'");
    target.deleteOrderBtn = finder.castView(view, R.id.deleteOrderBtn, "field 'deleteOrderBtn'");
    view = finder.findRequiredView(source, R.id.cancelOrderBtn, "field 'cancelOrderBtn'");
    target.cancelOrderBtn = finder.castView(view, R.id.cancelOrderBtn, "field 'cancelOrderBtn'");
    view = finder.findRequiredView(source, R.id.paymentBtn, "field 'paymentBtn'");
    target.paymentBtn = finder.castView(view, R.id.paymentBtn, "field 'paymentBtn'");
  }

  @Override
  public void unbind(T target) {
    // This list must mirror the fields bind assigns; a field left out here keeps its view after
    // unbinding.
    target.clickItemView = null;
    target.orderSequence = null;
    target.orderStatus = null;
    target.orderPhotoGalleryLayout = null;
    target.orderPhotoGallery = null;
    target.orderPhotoNum = null;
    target.orderTotalPrice = null;
    target.btnLayout = null;
    target.deleteOrderBtn = null;
    target.cancelOrderBtn = null;
    target.paymentBtn = null;
  }
}
