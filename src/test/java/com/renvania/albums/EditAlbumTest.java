/*
 * Opens the seed album's edit screen from the detail screen's popup and checks that the fields
 * load from the album. It confirms the time wheels, picks a cover through a picker that returns a
 * result, and refuses an empty name. It then saves a new name and place and verifies them in the
 * store. Finally it reopens the screen, checks the time again, and deletes the album together with
 * its photos.
 */
package com.renvania.albums;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.renvania.AppRun;
import com.renvania.R;
import com.renvania.stubserver.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EditAlbumTest {

    @Test
    public void editAlbumTitlePlaceTimeCoverSaveAndDelete() throws Exception {
        AppRun run = new AppRun();
        Store store = run.server.store();
        Activity albums = Albums.myAlbums(run, run.login());
        Activity detail = Albums.open(run, albums, "橘子洲烟火", 2);
        Activity edit = openEdit(run, detail);
        assertEquals("橘子洲烟火", text(edit, R.id.editAlbumNameInput));
        assertEquals("橘子洲", text(edit, R.id.editAlbumAddressInput));
        assertEquals("2024-03-02 19:30:00", text(edit, R.id.editAlbumTimeInput));
        // The wheels stand on the album's time: confirming them gives it back to the minute.
        AppRun.click(edit, R.id.editAlbumTimeInput);
        assertEquals(View.VISIBLE, edit.findViewById(R.id.selectTimeLayout).getVisibility());
        AppRun.click(edit, R.id.okText);
        // Confirming the wheels gives minute precision, so the seconds are dropped.
        assertEquals("2024-03-02 19:30", text(edit, R.id.editAlbumTimeInput));

        // The cover is picked from the album's photos.
        AppRun.click(edit, R.id.editAlbumdCover);
        ShadowActivity.IntentForResult pick = shadowOf(edit).getNextStartedActivityForResult();
        Activity covers = run.start(pick.intent);
        // Waits until two cells are laid out; child 1 is the one picked.
        run.waitUntil(() -> Albums.list(covers, R.id.photoRecycleView).getChildCount() == 2);
        Albums.list(covers, R.id.photoRecycleView).getChildAt(1).findViewById(R.id.itemPhotoImage).performClick();
        // The picker's result is handed back to the edit screen with receiveResult.
        shadowOf(edit).receiveResult(pick.intent, shadowOf(covers).getResultCode(), shadowOf(covers).getResultIntent());

        ((EditText) edit.findViewById(R.id.editAlbumNameInput)).setText("");
        // An empty name must be refused with a toast.
        AppRun.click(edit, R.id.createAlbumSave);
        run.waitForToast("相册名称不能为空!");
        ((EditText) edit.findViewById(R.id.editAlbumNameInput)).setText("橘子洲头烟火");
        ((EditText) edit.findViewById(R.id.editAlbumAddressInput)).setText("橘子洲头");
        AppRun.click(edit, R.id.createAlbumSave);
        run.waitForToast("修改成功!");
        run.waitUntil(edit::isFinishing);
        JSONObject album = store.album("13");
        assertEquals("橘子洲头烟火", album.getString("title"));
        assertEquals("橘子洲头", album.getString("scenic_spot"));
        // The server keeps the time with its seconds, even though the field was confirmed to the
        // minute.
        assertEquals("2024-03-02 19:30:00", album.getString("shot_time"));
        // Child 1 of the picker was photo 132, whose scaled path becomes the cover.
        assertEquals(store.photo("132").getString("scaled_path"), album.getString("coverimg_path"));

        // Opened again, the saved time comes back with its seconds and the wheels stand on it.
        Activity again = openEdit(run, Albums.open(run, albums, "橘子洲烟火", 2));
        assertEquals("2024-03-02 19:30:00", text(again, R.id.editAlbumTimeInput));
        AppRun.click(again, R.id.editAlbumTimeInput);
        AppRun.click(again, R.id.okText);
        assertEquals("2024-03-02 19:30", text(again, R.id.editAlbumTimeInput));
        AppRun.click(again, R.id.editAlbumDelete);
        run.waitForToast("删除成功!");
        run.waitUntil(again::isFinishing);
        // Deleting the album also removes its photos from the store.
        assertNull(store.album("13"));
        assertNull(store.photo("131"));
        run.server.stop();
    }

    /**
     * The popup's edit entry has the same id, editAlbum, as the detail button that opens the
     * popup, so it is looked up inside the popup's content view.
     */
    private static Activity openEdit(AppRun run, Activity detail) {
        AppRun.click(detail, R.id.editAlbum);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.editAlbum).performClick();
        return run.next(detail);
    }

    private static String text(Activity a, int id) {
        // The cast also covers EditText fields, which are TextViews.
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
