/*
 * Exercises the album detail screen's manage mode. A second album is created as a move target. A
 * mark is dropped by finishing and re-entering manage mode, and select-all marks both photos.
 * Photo 131 is then moved through the album picker and photo 132 is deleted, each step checked in
 * the stub store. Finally, a destroyed detail screen must ignore the edit-mode notification.
 */
package com.renvania.albums;

import android.app.Activity;
import android.view.View;

import com.renvania.AppRun;
import com.renvania.R;
import com.renvania.logic.uinotify.UINofityFactory;
import com.renvania.stubserver.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AlbumDetailTest {

    @Test
    public void albumDetailSelectAllMoveAndDelete() throws Exception {
        AppRun run = new AppRun();
        Store store = run.server.store();
        Activity albums = Albums.myAlbums(run, run.login());
        Albums.create(albums, "精选");
        run.waitUntil(() -> Albums.row(albums, "精选") != null);
        // The new album's id is known only from the store, found by its title among user 1's
        // albums.
        String target = store.albums("1").stream().filter(a -> "精选".equals(a.getString("title"))).findFirst().get().getString("id");

        Activity detail = Albums.open(run, albums, "橘子洲烟火", 2);
        // Three children: the header plus two photo cells.
        assertEquals(3, Albums.list(detail, R.id.photoRecycleView).getChildCount());
        // A photo marked, 完成 and 管理照片 again: nothing is marked, so nothing is deleted.
        manage(detail);
        // Settling lets the cells lay out for manage mode before one is tapped.
        run.settle();
        Albums.tap(detail, 0);
        AppRun.click(detail, R.id.finish);
        manage(detail);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.albumDetailBtnLayout).getVisibility());
        AppRun.click(detail, R.id.delete);
        run.waitForToast("您还未选择任何图片!");
        AppRun.click(detail, R.id.selectAll);
        run.settle();
        // A selected cell records its state as the tag "1" on its marker view.
        assertEquals("1", Albums.cell(detail, 0).findViewById(R.id.itemPhotoSelected).getTag());
        assertEquals("1", Albums.cell(detail, 1).findViewById(R.id.itemPhotoSelected).getTag());

        // Unselect 132, move 131 to the other album.
        Albums.tap(detail, 1);
        // Move starts the picker for a result. The test starts the picker itself, taps the target
        // row, and hands the picker's result code and intent back with receiveResult.
        AppRun.click(detail, R.id.move);
        ShadowActivity.IntentForResult pick = shadowOf(detail).getNextStartedActivityForResult();
        Activity picker = run.start(pick.intent);
        run.waitUntil(() -> Albums.row(picker, "精选") != null);
        Albums.row(picker, "精选").findViewById(R.id.rootView).performClick();
        shadowOf(detail).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        run.waitForToast("移动成功");
        // Two children means the header plus the one photo left.
        run.waitUntil(() -> Albums.list(detail, R.id.photoRecycleView).getChildCount() == 2);
        assertEquals(target, store.photo("131").getString("album"));
        // A finished move also leaves manage mode, hiding the button bar.
        assertEquals(View.GONE, detail.findViewById(R.id.albumDetailBtnLayout).getVisibility());

        manage(detail);
        run.settle();
        Albums.tap(detail, 0);
        AppRun.click(detail, R.id.delete);
        run.waitForToast("删除成功!");
        run.waitUntil(() -> Albums.list(detail, R.id.photoRecycleView).getChildCount() == 1);
        assertNull(store.photo("132"));
        assertEquals(0, store.albumPhotos("13").size());

        // Back in my albums, the other album shows the moved photo.
        AppRun.click(detail, R.id.albumDetailBack);
        Activity other = Albums.open(run, albums, "精选", 1);
        assertEquals(2, Albums.list(other, R.id.photoRecycleView).getChildCount());
        // Once left, the screen no longer follows edit-mode changes.
        run.controller(other).pause().stop().destroy();
        // Fired after destroy; a screen still listening would show its button bar.
        UINofityFactory.getInstance().entryPhotoEditNotify("1");
        assertEquals(View.GONE, other.findViewById(R.id.albumDetailBtnLayout).getVisibility());
        run.server.stop();
    }

    /** "Manage photos" in the edit popup. */
    private static void manage(Activity detail) {
        // The edit button opens a popup; the manage item is looked up in the application's latest
        // popup window.
        AppRun.click(detail, R.id.editAlbum);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.managerPhoto).performClick();
    }
}
