/*
 * Helpers that find a row in a list by the text it shows, and then act on a view inside that row.
 */
package com.renvania.people;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.renvania.AppRun;

/** Finds a view in the list row that shows a given text. */
final class Rows {

    /**
     * Only static helpers; no instances.
     */
    private Rows() {
    }

    /** The view with this id in the nearest parent of the shown text that holds one, or null. */
    static View find(Activity activity, String text, int id) {
        return find(activity.getWindow().getDecorView(), text, id);
    }

    static View find(View root, String text, int id) {
        View shown = AppRun.find(root, text);
        // The walk goes up from the view that shows the text, and the first ancestor whose subtree
        // holds the id wins, which is normally the row itself. findViewById also checks the view
        // it is called on. When the text is not shown, shown is null and the loop never runs. The
        // walk stops once the parent is no longer a View.
        for (View v = shown; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            View target = v.findViewById(id);
            if (target != null) {
                return target;
            }
        }
        return null;
    }

    /**
     * Returns null when no row matches; otherwise the found view must be a TextView.
     */
    static String text(Activity activity, String text, int id) {
        View v = find(activity, text, id);
        return v == null ? null : ((TextView) v).getText().toString();
    }

    static void click(Activity activity, String text, int id) {
        click(activity.getWindow().getDecorView(), text, id);
    }

    /**
     * Unlike find, a missing row fails the test at once instead of returning null.
     */
    static void click(View root, String text, int id) {
        View v = find(root, text, id);
        if (v == null) {
            throw new AssertionError("no row showing " + text);
        }
        v.performClick();
    }
}
