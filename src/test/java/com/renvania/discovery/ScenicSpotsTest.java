/*
 * Checks the scenic-spots screen. The header names the spot nearest the fix and updates when
 * relocating, and the header picture and grid entries open a merchant detail. Unrecommended spots
 * stay out of the grid, and a start without a fix shows the failure text. Fixes are changed
 * between steps through Discovery; relocating picks up the new values because the location client
 * reads them when it starts again.
 */
package com.renvania.discovery;

import android.app.Activity;

import com.renvania.AppRun;
import com.renvania.R;
import com.renvania.ui.common.wrapperrecyclerview.WrapperRecyclerView;
import com.renvania.ui.homepage.MerchantDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ScenicSpotsTest {

    @Test
    public void recommendedSpotsAndTheSpotNearestTheFix() throws Exception {
        // The phone stands on 橘子洲.
        Discovery.fix(28.19, 112.96, "湖南省", "长沙市");
        AppRun run = new AppRun();
        Activity main = run.login();
        Activity scenic = Discovery.open(run, main, R.id.mostBeautifulLayout);

        // The header names the spot nearest to the fix, the grid starts with the recommended spots.
        run.waitUntil(() -> AppRun.shows(scenic, "当前景点：橘子洲"));
        run.waitUntil(() -> AppRun.shows(scenic, "岳麓山风景名胜区"));

        // The phone has moved to 岳麓山: relocating asks the server again.
        Discovery.fix(28.1826, 112.94, "湖南省", "长沙市");
        // curSceneNav relocates: the toast appears first, then the header follows the new fix.
        AppRun.click(scenic, R.id.curSceneNav);
        run.waitForToast("正在定位...");
        run.waitUntil(() -> AppRun.shows(scenic, "当前景点：岳麓山"));

        // The header picture opens the current spot.
        AppRun.click(scenic, R.id.curSceneImage);
        Activity current = run.next(scenic);
        assertTrue(current instanceof MerchantDetailActivity);
        run.waitUntil(() -> AppRun.shows(current, "岳麓山"));

        // Further down the grid: every recommended spot, not the unrecommended 故宫; a tap opens it.
        ((WrapperRecyclerView) scenic.findViewById(R.id.recyclerView)).getRecyclerView().scrollBy(0, 5000);
        run.settle();
        assertTrue(AppRun.texts(scenic).containsAll(Arrays.asList("古城墙上的天心阁", "西湖十景")));
        assertFalse(AppRun.shows(scenic, "紫禁城"));
        // Tapping the spot's title opens its merchant, whose id arrives as the int extra oid; the
        // default of -1 would show up if the extra were missing.
        AppRun.tap(scenic.getWindow().getDecorView(), "古城墙上的天心阁");
        Activity merchant = run.next(scenic);
        assertEquals(3, merchant.getIntent().getIntExtra("oid", -1));
        run.waitUntil(() -> AppRun.shows(merchant, "天心阁"));

        // Opened where no fix can be had: the header says so.
        Discovery.noFix();
        // The same intent gives a new Activity, and with no fix its header shows the failure text
        // instead of a spot.
        Activity unplaced = run.start(scenic.getIntent());
        run.waitUntil(() -> AppRun.shows(unplaced, "当前景点：定位失败"));
        run.server.stop();
    }
}
