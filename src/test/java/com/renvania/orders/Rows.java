/*
 * Test helpers that reach into the "my photos" screen in three steps. open logs in and enters that
 * screen from a chosen "mine" entry. tab finds the root view of a fragment by its class. list
 * unwraps the RecyclerView inside a WrapperRecyclerView. row and text then pick out one row and
 * read a label from it.
 */
package com.renvania.orders;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.renvania.AppRun;
import com.renvania.R;
import com.renvania.ui.common.wrapperrecyclerview.WrapperRecyclerView;

import java.util.ArrayList;

/** What the user sees in the tabs of "my photos": a tab's list, the row showing a text. */
class Rows {

    /** Logs in and opens "my photos" from this entry of the "mine" panel. */
    static Activity open(AppRun run, int entry) {
        Activity main = run.login();
        AppRun.click(main, R.id.tabMine);
        AppRun.click(main, entry);
        return run.next(main);
    }

    /**
     * Returns the view of the first attached fragment that is an instance of the given class, and
     * fails the test with an AssertionError when none matches; the returned view can still be null
     * if that fragment has not created its view.
     */
    static View tab(Activity myPhoto, Class<? extends Fragment> tab) {
        for (Fragment f : ((FragmentActivity) myPhoto).getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no tab " + tab);
    }

    /**
     * The id must name a WrapperRecyclerView inside the tab, because the cast and the unwrap are
     * not checked.
     */
    static RecyclerView list(View tab, int id) {
        return ((WrapperRecyclerView) tab.findViewById(id)).getRecyclerView();
    }

    /**
     * Searches only the rows the RecyclerView currently has as children, so rows scrolled out of
     * the layout are not found; the text match is case-insensitive and also matches text that
     * merely contains it.
     */
    static View row(RecyclerView list, String text) {
        ArrayList<View> found = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            list.getChildAt(i).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            // The list is never cleared, but the loop returns on the first child that adds
            // anything, so the first matching row wins.
            if (!found.isEmpty()) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * The id must name a TextView in the given view.
     */
    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
