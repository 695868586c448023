/*
 * Walks the favourites screen through both of its modes. Delete mode removes a selected photo from
 * the server cart, pay mode selects all and opens the payment screen, and a second visit deletes
 * the last favourite. Each step waits on toasts or on the grid's item count, because the app
 * answers only after its server calls return.
 */
package com.renvania.recognition;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.renvania.AppRun;
import com.renvania.R;
import com.renvania.ui.personcenter.activity.BalanceActivity;
import com.renvania.ui.recognition.CollectPhotoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {

    @Test
    public void removeSelectedAndBuySelectedFavourites() throws Exception {
        AppRun run = new AppRun();
        Activity main = Recognition.openTab(run, AppRun.SEED_MOBILE);
        // Lets the tab's grid fill before leaving it for the favourites screen.
        Recognition.grid(run, main, 6);

        // The seed user's favourites are photos 212 and 312.
        AppRun.click(main, R.id.myPhotoCollect);
        Activity collect = run.next(main);
        assertTrue(collect instanceof CollectPhotoActivity);
        RecyclerView grid = Recognition.grid(run, collect, 2);
        assertTrue(AppRun.shows(collect, "共2张"));

        // Delete mode: the photo marked before the switch is marked no more, so nothing is
        // selected; then photo 212.
        Recognition.tap(run, grid, 1);
        AppRun.click(collect, R.id.photoCollectSelect);
        assertTrue(AppRun.shows(collect, "删除"));
        AppRun.click(collect, R.id.deleteBtn);
        run.waitForToast("您还未选择任何图片!");
        Recognition.tap(run, grid, 0);
        AppRun.click(collect, R.id.deleteBtn);
        run.waitForToast("删除成功!");
        // Checks both the label and the adapter count, so the screen is known to have reloaded its
        // list after the deletion.
        run.waitUntil(() -> AppRun.shows(collect, "共1张") && grid.getAdapter().getItemCount() == 1);
        assertEquals(Collections.singletonList("312"), run.server.store().cart("1"));

        // Pay mode: select all and buy, which opens the payment screen with photo 312.
        AppRun.click(collect, R.id.photoCollectSelect);
        AppRun.click(collect, R.id.photoCollectAll);
        run.settle();
        // Only 312 is left, so select-all shows its 15.00 price as the total.
        assertTrue(AppRun.shows(collect, "15.0元"));
        AppRun.click(collect, R.id.balance);
        // Buying closes the favourites screen, and the payment screen is then taken as the one it
        // started.
        run.waitUntil(collect::isFinishing);
        Activity balance = run.next(collect);
        assertTrue(balance instanceof BalanceActivity);
        assertTrue(AppRun.texts(balance).containsAll(Arrays.asList("共1张照片", "￥15.00")));

        // Removing the last favourite empties the list.
        AppRun.click(main, R.id.myPhotoCollect);
        Activity collect2 = run.next(main);
        RecyclerView grid2 = Recognition.grid(run, collect2, 1);
        AppRun.click(collect2, R.id.photoCollectSelect);
        Recognition.tap(run, grid2, 0);
        AppRun.click(collect2, R.id.deleteBtn);
        run.waitForToast("删除成功!");
        // Deleting the last favourite must leave a zero count and an empty adapter, not the old
        // item.
        run.waitUntil(() -> AppRun.shows(collect2, "共0张") && grid2.getAdapter().getItemCount() == 0);
        assertTrue(run.server.store().cart("1").isEmpty());
        run.server.stop();
    }
}
