/*
 * Checks adding photos to favourites in the recognition tab's select mode: with nothing selected
 * the add button only toasts, and after two grid photos are tapped they reach the stub server's
 * cart.
 */
package com.renvania.recognition;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.renvania.AppRun;
import com.renvania.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AddToFavouritesTest {

    @Test
    public void addSelectedPhotosToFavourites() throws Exception {
        AppRun run = new AppRun();
        // The seed user's selfie is approved: the tab lists the six photos recognised for user 1.
        Activity main = Recognition.openTab(run, AppRun.SEED_MOBILE);
        // Waits for all six items; the returned grid is the one tap addresses by adapter position.
        RecyclerView grid = Recognition.grid(run, main, 6);
        assertTrue(AppRun.shows(main, "共6张"));

        AppRun.click(main, R.id.myPhotoSelect);
        assertTrue(AppRun.shows(main, "取消"));
        assertTrue(AppRun.shows(main, "已选0张"));
        AppRun.click(main, R.id.myPhotoAddCollect);
        // Nothing is selected yet, so the add must stop at this toast and leave the seeded cart as
        // it is.
        run.waitForToast("您未选择任何图片!");

        // Photos 211 and 213 (first and third) are not favourites yet.
        Recognition.tap(run, grid, 0);
        Recognition.tap(run, grid, 2);
        run.settle();
        assertTrue(AppRun.shows(main, "已选2张"));
        AppRun.click(main, R.id.myPhotoAddCollect);
        run.waitForToast("收藏成功!");
        // The seeded favourites 212 and 312 come first, then 211 and 213 in the order they were
        // tapped.
        assertEquals(Arrays.asList("212", "312", "211", "213"), run.server.store().cart("1"));
        run.server.stop();
    }
}
