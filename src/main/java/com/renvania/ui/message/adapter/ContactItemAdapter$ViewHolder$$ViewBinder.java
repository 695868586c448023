/*
 * Wires the six view fields of ContactItemAdapter.ViewHolder to the views with matching ids in a
 * row's layout, and releases them again. bind finds each view through the Finder and casts it to
 * the type of the field it fills, and unbind sets every one of those fields back to null.
 */
package com.renvania.ui.message.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.renvania.R;

public class ContactItemAdapter$ViewHolder$$ViewBinder<T extends ContactItemAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // Each pair first finds a view by id and then casts it to the field's declared type.
        // findRequiredView fails with the quoted field name when the id is missing from the row,
        // so a layout without one of these ids stops binding at that point.
        view = finder.findRequiredView(source, R.id.rootView, "field 'rootView'");
        target.rootView = finder.castView(view, R.id.rootView, "field 'rootView'");
        view = finder.findRequiredView(source, R.id.selectStatusImage, "field 'selectStatusImage'");
        target.selectStatusImage = finder.castView(view, R.id.selectStatusImage, "field 'selectStatusImage'");
        view = finder.findRequiredView(source, R.id.fanHead, "field 'fanHead'");
        target.fanHead = finder.castView(view, R.id.fanHead, "field 'fanHead'");
        view = finder.findRequiredView(source, R.id.fanName, "field 'fanName'");
        target.fanName = finder.castView(view, R.id.fanName, "field 'fanName'");
        view = finder.findRequiredView(source, R.id.fanRole, "field 'fanRole'");
        target.fanRole = finder.castView(view, R.id.fanRole, "field 'fanRole'");
        view = finder.findRequiredView(source, R.id.fanDesc, "field 'fanDesc'");
        target.fanDesc = finder.castView(view, R.id.fanDesc, "field 'fanDesc'");    }

    @Override public void unbind(T target) {
        // Clearing every field lets the holder stop referencing views from a row that is being
        // released.
        target.rootView = null;
        target.selectStatusImage = null;
        target.fanHead = null;
        target.fanName = null;
        target.fanRole = null;
        target.fanDesc = null;
    }
}
