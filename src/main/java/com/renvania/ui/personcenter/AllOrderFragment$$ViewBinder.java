/*
 * Binds AllOrderFragment's orderRecyleView field to the view with that id, and unbind sets the
 * field back to null.
 */
package com.renvania.ui.personcenter;

import android.view.View;

import butterknife.ButterKnife;

import com.renvania.R;

public class AllOrderFragment$$ViewBinder<T extends AllOrderFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.orderRecyleView, "field 'orderRecyleView'");
        target.orderRecyleView = finder.castView(view, R.id.orderRecyleView, "field 'orderRecyleView'");    }

    @Override public void unbind(T target) {
        // AllOrderFragment checks this field for null to drop answers that arrive after its view
        // is gone.
        target.orderRecyleView = null;
    }
}
