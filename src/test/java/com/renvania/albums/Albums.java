/*
 * Steps the album tests share, built on AppRun's click and wait helpers. myAlbums opens the list
 * from the mine tab and waits for the seed album's row. row and open find rows by their visible
 * text. cell and tap reach photo cells by index, skipping the list's header child.
 */
package com.renvania.albums;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.renvania.AppRun;
import com.renvania.R;
import com.renvania.ui.common.wrapperrecyclerview.WrapperRecyclerView;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

/** Steps the album tests share: my albums from the "mine" panel, an album's row, its detail. */
class Albums {

    static Activity myAlbums(AppRun run, Activity main) {
        AppRun.click(main, R.id.tabMine);
        AppRun.click(main, R.id.mineAlbums);
        Activity albums = run.next(main);
        // Waiting for the seed album's row makes sure the list has loaded from the server before
        // callers look at it.
        run.waitUntil(() -> row(albums, "橘子洲烟火") != null);
        return albums;
    }

    /** Creates an album with the dialog of my albums; returns the dialog. */
    static Dialog create(Activity albums, String title) {
        AppRun.click(albums, R.id.photoAblumCreate);
        // This relies on the create dialog being the latest dialog shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.inputAlbumName)).setText(title);
        dialog.findViewById(R.id.okBtn).performClick();
        return dialog;
    }

    static RecyclerView list(Activity screen, int id) {
        // Album lists are wrapped; the inner RecyclerView holds the row views.
        return ((WrapperRecyclerView) screen.findViewById(id)).getRecyclerView();
    }

    /** The row of an album list (my albums or the move picker) showing this title, or null. */
    static View row(Activity screen, String title) {
        RecyclerView list = list(screen, R.id.photoAblumListView);
        ArrayList<View> found = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // findViewsWithText matches text contained anywhere in a view, ignoring case, so a
            // short string such as 2张 also finds its row.
            list.getChildAt(i).findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Taps the album in my albums; its detail screen, once it shows the photo count. */
    static Activity open(AppRun run, Activity albums, String title, int photos) {
        row(albums, title).findViewById(R.id.rootView).performClick();
        Activity detail = run.next(albums);
        run.waitUntil(() -> AppRun.shows(detail, "共" + photos + "张照片"));
        return detail;
    }

    /** A photo cell of an album detail (after the header). */
    static View cell(Activity detail, int index) {
        // Photo index 0 is child 1.
        return list(detail, R.id.photoRecycleView).getChildAt(index + 1);
    }

    static void tap(Activity detail, int index) {
        cell(detail, index).findViewById(R.id.itemPhotoImage).performClick();
    }
}
