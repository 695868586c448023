/*
 * Attaches the back button and the photo list of an EditAlbumCoverActivity to views found by id,
 * and nulls both fields on unbind. A missing id or a mismatched view class raises an error that
 * names the field.
 */
package com.renvania.ui.personcenter.activity;

import android.view.View;
import android.widget.ImageButton;

import butterknife.ButterKnife;

import com.renvania.R;
import com.renvania.ui.common.wrapperrecyclerview.WrapperRecyclerView;

public class EditAlbumCoverActivity$$ViewBinder<T extends com.renvania.ui.personcenter.activity.EditAlbumCoverActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.backBtn, "field 'backBtn'");
        target.backBtn = finder.castView(view, R.id.backBtn, "field 'backBtn'");
        view = finder.findRequiredView(source, R.id.photoRecycleView, "field 'photoRecycleView'");
        target.photoRecycleView = finder.castView(view, R.id.photoRecycleView, "field 'photoRecycleView'");
    }

    /**
     * Unbind clears both fields, and EditAlbumCoverActivity.onDestroy reaches it through
     * ButterKnife.unbind.
     */
    @Override
    public void unbind(T target) {
        target.backBtn = null;
        target.photoRecycleView = null;
    }
}
