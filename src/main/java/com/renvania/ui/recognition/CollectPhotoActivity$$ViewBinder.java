/*
 * Binds the fourteen views that CollectPhotoActivity declares with @Bind to its fields, and clears
 * them again. bind looks up each resource id inside source, casts the result to the field's
 * declared type and stores it on the target. unbind sets the same fields back to null. The
 * activity relies on every field being set before it touches any view.
 */
package com.renvania.ui.recognition;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvania.R;
import com.renvania.ui.common.wrapperrecyclerview.WrapperRecyclerView;

/**
 * Generic in T, so the same binder also serves subclasses of CollectPhotoActivity. It writes the
 * fields directly, so they must be visible from this package, as they are in the activity.
 */
public class CollectPhotoActivity$$ViewBinder<T extends com.renvania.ui.recognition.CollectPhotoActivity>
        implements ButterKnife.ViewBinder<T> {
    /**
     * source is the object the finder searches, here the activity itself when
     * ButterKnife.bind(this) is called. Each field takes two steps. A required lookup by id fails,
     * reporting the quoted field description, if the layout lacks that id. A cast to the field's
     * declared type then fails the same way on a type mismatch.
     */
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One scratch reference is reused for every lookup; only the result of the cast is kept.
        View view;
        view = (View) finder.findRequiredView(source, R.id.photoCollectBack, "field 'photoCollectBack'");
        target.photoCollectBack = (ImageView) finder.castView(view, R.id.photoCollectBack, "field 'photoCollectBack'");
        view = (View) finder.findRequiredView(source, R.id.photoCollectSelect, "field 'photoCollectSelect'");
        target.photoCollectSelect = (TextView) finder.castView(view, R.id.photoCollectSelect, "field 'photoCollectSelect'");
        view = (View) finder.findRequiredView(source, R.id.photoCollectTime, "field 'photoCollectTime'");
        target.photoCollectTime = (TextView) finder.castView(view, R.id.photoCollectTime, "field 'photoCollectTime'");
        view = (View) finder.findRequiredView(source, R.id.photoCollectNum, "field 'photoCollectNum'");
        target.photoCollectNum = (TextView) finder.castView(view, R.id.photoCollectNum, "field 'photoCollectNum'");
        view = (View) finder.findRequiredView(source, R.id.photoRecycleView, "field 'photoRecycleView'");
        target.photoRecycleView = (WrapperRecyclerView) finder.castView(view, R.id.photoRecycleView, "field 'photoRecycleView'");
        view = (View) finder.findRequiredView(source, R.id.photoCollectAll, "field 'photoCollectAll'");
        target.photoCollectAll = (TextView) finder.castView(view, R.id.photoCollectAll, "field 'photoCollectAll'");
        view = (View) finder.findRequiredView(source, R.id.photoCollectSelectedNum, "field 'photoCollectSelectedNum'");
        target.photoCollectSelectedNum = (TextView) finder.castView(view, R.id.photoCollectSelectedNum, "field 'photoCollectSelectedNum'");
        view = (View) finder.findRequiredView(source, R.id.photoCollectMoney, "field 'photoCollectMoney'");
        target.photoCollectMoney = (TextView) finder.castView(view, R.id.photoCollectMoney, "field 'photoCollectMoney'");
        view = (View) finder.findRequiredView(source, R.id.balance, "field 'balance'");
        target.balance = (Button) finder.castView(view, R.id.balance, "field 'balance'");
        view = (View) finder.findRequiredView(source, R.id.photoBalanceLayout, "field 'photoBalanceLayout'");
        target.photoBalanceLayout = (RelativeLayout) finder.castView(view, R.id.photoBalanceLayout, "field 'photoBalanceLayout'");
        view = (View) finder.findRequiredView(source, R.id.photoCollectSelectedTip, "field 'photoCollectSelectedTip'");
        target.photoCollectSelectedTip = (TextView) finder.castView(view, R.id.photoCollectSelectedTip, "field 'photoCollectSelectedTip'");
        view = (View) finder.findRequiredView(source, R.id.photoCollectTip, "field 'photoCollectTip'");
        target.photoCollectTip = (TextView) finder.castView(view, R.id.photoCollectTip, "field 'photoCollectTip'");
        view = (View) finder.findRequiredView(source, R.id.deleteBtn, "field 'deleteBtn'");
        target.deleteBtn = (Button) finder.castView(view, R.id.deleteBtn, "field 'deleteBtn'");
        view = (View) finder.findRequiredView(source, R.id.orderPhotoSelectAllImage, "field 'orderPhotoSelectAllImage'");
        target.orderPhotoSelectAllImage = (ImageView) finder.castView(view, R.id.orderPhotoSelectAllImage, "field 'orderPhotoSelectAllImage'");
    }

    /**
     * Nulls each field bound above, in the same order, so the activity stops holding the views
     * after unbinding. A field added to bind needs a matching line here.
     */
    @Override public void unbind(T target) {
        target.photoCollectBack = null;
        target.photoCollectSelect = null;
        target.photoCollectTime = null;
        target.photoCollectNum = null;
        target.photoRecycleView = null;
        target.photoCollectAll = null;
        target.photoCollectSelectedNum = null;
        target.photoCollectMoney = null;
        target.balance = null;
        target.photoBalanceLayout = null;
        target.photoCollectSelectedTip = null;
        target.photoCollectTip = null;
        target.deleteBtn = null;
        target.orderPhotoSelectAllImage = null;
    }
}
