/*
 * Opens the bought-photos tab, expects three paid photos, then turns on select mode and downloads.
 * Saving with nothing selected must warn. Selecting photo 211 by tapping it, and later selecting
 * all, must each save 211 into the download directory. The saved file must match, byte for byte, a
 * fresh fetch of media/photos/211.png from the server.
 */
package com.renvania.orders;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.renvania.AppRun;
import com.renvania.R;
import com.renvania.service.utils.sdcardspace.InternalStorageFileDirectory;
import com.renvania.ui.personcenter.BuyedFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class BoughtPhotosTest {

    @Test
    public void boughtPhotosEditSelectAndDownload() throws Exception {
        AppRun run = new AppRun();
        Activity myPhoto = Rows.open(run, R.id.mineBuyed);
        View tab = Rows.tab(myPhoto, BuyedFragment.class);
        RecyclerView grid = Rows.list(tab, R.id.photoRecycleView);
        // The photos of the paid orders, rated or not, newest order first: 311 (9003, to rate),
        // 211 (9002) and 213 (9004, rated).
        run.waitUntil(() -> grid.getAdapter().getItemCount() > 0);
        assertEquals(3, AppRun.items(grid));

        // Turns on select mode: the button's text changes and the button bar shows.
        AppRun.click(myPhoto, R.id.myPhotoSelect);
        assertEquals("完成", Rows.text(myPhoto.getWindow().getDecorView(), R.id.myPhotoSelect));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.orderPhotoBtnsLayout).getVisibility());
        tab.findViewById(R.id.orderPhotoSave).performClick();
        run.waitForToast("请选择要下载的照片!");

        byte[] served;
        // The served bytes are fetched directly as the reference for the saved file.
        try (InputStream in = new URL(run.server.baseUrl() + "media/photos/211.png").openStream()) {
            served = in.readAllBytes();
        }
        String saved = "下载成功! 图片保存在:" + InternalStorageFileDirectory.download.getValue();
        // The directory value is joined to the name with no separator, so it must end with one for
        // the file to land inside it.
        File file = new File(InternalStorageFileDirectory.download.getValue() + "211.png");
        // Tap 211 to select, then save; then select all and save again.
        for (int id : new int[]{R.id.itemPhotoImage, R.id.orderPhotoSelectAll}) {
            // The file is deleted and the toasts reset before each round, so the second round
            // cannot pass on the first round's file or toast.
            file.delete();
            ShadowToast.reset();
            (id == R.id.itemPhotoImage ? grid.getChildAt(1) : tab).findViewById(id).performClick();
            tab.findViewById(R.id.orderPhotoSave).performClick();
            run.waitForToast(saved);
            // With all selected, the toast may come from another photo's download.
            run.waitUntil(() -> file.exists() && Arrays.equals(served, Files.readAllBytes(file.toPath())));
        }
        run.server.stop();
    }
}
