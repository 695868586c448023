/*
 * Checks my albums' summary and rows. Creating an album with an empty title raises a toast and
 * keeps the dialog open; creating a real one raises the album count. In edit mode, delete with
 * nothing selected is refused. Selecting the new album's row and deleting removes it from the list
 * and the store, while the seed album stays.
 */
package com.renvania.albums;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.renvania.AppRun;
import com.renvania.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class MyAlbumsTest {

    @Test
    public void myAlbumsListCreateSelectAndDelete() throws Exception {
        AppRun run = new AppRun();
        Activity albums = Albums.myAlbums(run, run.login());
        assertTrue(AppRun.shows(albums, "共1个照片集，2张图片"));
        // Finds the seed album's row by the photo count text inside it.
        assertNotNull(Albums.row(albums, "2张"));

        Dialog create = Albums.create(albums, "");
        run.waitForToast("输入标题为空!");
        assertTrue(create.isShowing());
        Albums.create(albums, "毕业旅行");
        run.waitForToast("创建成功!");
        run.waitUntil(() -> AppRun.shows(albums, "共2个照片集，2张图片") && Albums.row(albums, "毕业旅行") != null);
        // The created album's id comes from the store, found by title among user 1's albums.
        String made = run.server.store().albums("1").stream().filter(a -> "毕业旅行".equals(a.getString("title")))
                .findFirst().get().getString("id");

        AppRun.click(albums, R.id.myPhotoAblumEdit);
        assertEquals(View.VISIBLE, albums.findViewById(R.id.photoAblumEditLayout).getVisibility());
        AppRun.click(albums, R.id.photoAblumDelete);
        run.waitForToast("您还未选择任何相册!");
        // Settling lets the rows show their select controls before one is tapped.
        run.settle();
        Albums.row(albums, "毕业旅行").findViewById(R.id.photoAlbumSelect).performClick();
        AppRun.click(albums, R.id.photoAblumDelete);
        run.waitForToast("删除成功!");
        run.waitUntil(() -> AppRun.shows(albums, "共1个照片集，2张图片") && Albums.row(albums, "毕业旅行") == null);
        assertNull(run.server.store().album(made));
        assertNotNull(run.server.store().album("13"));
        run.server.stop();
    }
}
