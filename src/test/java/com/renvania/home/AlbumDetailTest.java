/*
 * Drives the album screen end to end from the home tab: log in, tap the album row, and check its
 * texts and photo views against the seed. It then toggles follow twice and checks the server store
 * after each toggle, and finally opens chat. The order of steps matters because the seed user
 * already follows the owner. So the first tap on albumFocus must go through the confirmation
 * dialog and unfollow, and only the second tap follows again without a dialog.
 */
package com.renvania.home;

import android.app.Activity;
import android.app.Dialog;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvania.AppRun;
import com.renvania.R;
import com.renvania.easeui.ui.ChatActivity;
import com.renvania.ui.homepage.AlbumDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AlbumDetailTest {

    @Test
    public void albumRowOpensAlbumWithFollowAndContact() throws Exception {
        AppRun run = new AppRun();
        Activity main = HomeTab.open(run);
        HomeTab.tapRow(run, main, "岳麓秋色");
        Activity album = HomeTab.opened(run, main, AlbumDetailActivity.class);
        // Album 21 by 阿杰 (user 2), whom the seed user already follows.
        run.waitUntil(() -> AppRun.shows(album, "岳麓秋色"));
        String texts = AppRun.texts(album).toString();
        assertTrue(texts, texts.contains("阿杰, 已关注"));
        assertTrue(texts, texts.contains("岳麓山") && texts.contains("2024-04-20 10:00:00"));
        // albumPhotoList is a plain LinearLayout, so its child count is the number of photo views
        // bound, four for this album.
        assertEquals(4, ((LinearLayout) album.findViewById(R.id.albumPhotoList)).getChildCount());

        AppRun.click(album, R.id.albumFocus);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        assertEquals("确定不再关注Ta?", ((TextView) confirm.findViewById(R.id.commonDialogMessage)).getText().toString());
        // Only pressing OK sends the unfollow request; without it no toast would come and the wait
        // below would fail.
        confirm.findViewById(R.id.commonDialogOk).performClick();
        run.waitForToast("取消关注成功!");
        run.waitUntil(() -> AppRun.shows(album, "关注"));
        // Checks the server and not only the label: user "1" no longer lists user "2".
        assertFalse(run.server.store().follows("1").contains("2"));

        // Following shows no dialog, so the toast is awaited right after the click.
        AppRun.click(album, R.id.albumFocus);
        run.waitForToast("关注成功!");
        run.waitUntil(() -> AppRun.shows(album, "已关注"));
        assertTrue(run.server.store().follows("1").contains("2"));

        AppRun.click(album, R.id.albumDetailContact);
        Activity chat = HomeTab.opened(run, album, ChatActivity.class);
        assertTrue(AppRun.shows(chat, "u13800000002"));
        run.server.stop();
    }
}
