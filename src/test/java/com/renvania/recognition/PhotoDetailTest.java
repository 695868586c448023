/*
 * Exercises the photo detail screen opened from the recognition grid: a favourite is toggled on an
 * unbought photo, that photo is bought, and a bought photo is rated through its popup and then
 * downloaded. Each action is checked both on screen and in the stub store, which holds the cart,
 * the scores and the photo files the server hands out.
 */
package com.renvania.recognition;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.renvania.AppRun;
import com.renvania.R;
import com.renvania.service.utils.sdcardspace.InternalStorageFileDirectory;
import com.renvania.stubserver.Store;
import com.renvania.ui.personcenter.activity.BalanceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PhotoDetailTest {

    @Test
    public void favouriteBuyRateAndDownloadFromPhotoDetail() throws Exception {
        AppRun run = new AppRun();
        Store store = run.server.store();
        Activity main = Recognition.openTab(run, AppRun.SEED_MOBILE);
        RecyclerView grid = Recognition.grid(run, main, 6);

        // Photo 214 (fourth) is not bought and not a favourite.
        Recognition.tap(run, grid, 3);
        Activity detail = run.next(main);
        run.waitUntil(() -> AppRun.shows(detail, "ID:214"));
        assertTrue(AppRun.shows(detail, "￥12.50购买无水印高清图"));
        AppRun.click(detail, R.id.collectBtn);
        run.waitForToast("收藏成功!");
        // Waits until the label and the count change, since the server's answer updates them after
        // the toast.
        run.waitUntil(() -> AppRun.texts(detail).containsAll(Arrays.asList("已收藏", "1")));
        assertTrue(store.cart("1").contains("214"));
        AppRun.click(detail, R.id.collectBtn);
        run.waitForToast("取消收藏成功!");
        run.waitUntil(() -> AppRun.texts(detail).containsAll(Arrays.asList("加入收藏夹", "0")));
        assertFalse(store.cart("1").contains("214"));
        // The favourite was removed again, so buying sends just this photo at its 12.50 price.
        AppRun.click(detail, R.id.buyPhotoBtn);
        Activity balance = run.next(detail);
        assertTrue(balance instanceof BalanceActivity);
        assertTrue(AppRun.texts(balance).containsAll(Arrays.asList("共1张照片", "￥12.50")));

        // Photo 311 (fifth) is bought and not rated yet.
        Recognition.tap(run, grid, 4);
        Activity bought = run.next(main);
        run.waitUntil(() -> AppRun.shows(bought, "ID:311"));
        AppRun.click(bought, R.id.commentBtn);
        // The rating dialog is a PopupWindow; the application shadow gives the latest one shown.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        popup.findViewById(R.id.cancleRelativeLayout).performClick();
        // Submitting before any star is touched must be refused with a prompt.
        run.waitForToast("请输入评分");
        // A touch on the fourth star of the bar (each star with its gap is 42 px at this density).
        popup.findViewById(R.id.taskQualityNum).dispatchTouchEvent(
                MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 150, 10, 0));
        // The touch at x 150 lies between 126 and 168, the fourth 42 px step, so this submit sends
        // a score of 4.
        popup.findViewById(R.id.cancleRelativeLayout).performClick();
        run.waitForToast("评分成功！");
        run.waitUntil(() -> AppRun.shows(bought, "已评价") && !bought.findViewById(R.id.commentBtn).isEnabled());
        // The store keeps scores per user, keyed by photo id.
        assertEquals(Integer.valueOf(4), store.scores("1").get("311"));

        // The file is the photo id plus .png, inside the app's download folder.
        File saved = new File(InternalStorageFileDirectory.download.getValue() + "311.png");
        AppRun.click(bought, R.id.saveLocalBtn);
        run.waitForToast("下载成功! 图片保存在:" + InternalStorageFileDirectory.download.getValue());
        // The saved bytes must equal what the server hands out for the photo's path.
        assertArrayEquals(Recognition.fetch(run, "media/photos/311.png"), Files.readAllBytes(saved.toPath()));

        // Opened again, the photo shows as downloaded.
        Recognition.tap(run, grid, 4);
        Activity again = run.next(main);
        // A fresh detail screen must know of the earlier download and disable the save button.
        run.waitUntil(() -> AppRun.shows(again, "已下载"));
        assertFalse(again.findViewById(R.id.saveLocalBtn).isEnabled());
        run.server.stop();
    }
}
