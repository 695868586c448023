/*
 * Opens each photo of the seed album and checks its detail screen for id, place, time, owner name,
 * file size and review status. Photo 132 is set to status new first, so the two photos show
 * different review texts.
 */
package com.renvania.albums;

import android.app.Activity;

import com.renvania.AppRun;
import com.renvania.R;
import com.renvania.ui.common.tools.CommonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AlbumPhotoDetailTest {

    @Test
    public void albumPhotoDetailShowsPhotoAndReviewState() throws Exception {
        AppRun run = new AppRun();
        // Photo 132 waits for review on the server.
        run.server.store().photo("132").put("status", "new");
        Activity detail = Albums.open(run, Albums.myAlbums(run, run.login()), "橘子洲烟火", 2);
        String[][] photos = {{"131", "已通过审核"}, {"132", "等待审核"}};
        for (int i = 0; i < photos.length; i++) {
            String id = photos[i][0];
            Albums.tap(detail, i);
            Activity photo = run.next(detail);
            run.waitUntil(() -> AppRun.shows(photo, "ID:" + id));
            // The expected size comes from the bytes the stub server serves for this photo,
            // formatted with the app's own helper.
            try (InputStream in = new URL(run.server.baseUrl() + "media/photos/" + id + ".png").openStream()) {
                String size = CommonUtils.FormetFileSize(in.readAllBytes().length);
                for (String text : new String[]{"橘子洲", "2024-03-02 19:30:00", "林小影", size, photos[i][1]}) {
                    assertTrue(text, AppRun.shows(photo, text));
                }
            }
            // Going back returns to the album detail for the next photo.
            AppRun.click(photo, R.id.photoDetailBack);
        }
        run.server.stop();
    }
}
