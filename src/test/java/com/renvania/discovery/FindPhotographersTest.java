/*
 * Checks the find-photographers screen: the banner of best-scored photographers, the nearby grid
 * filtered by the fixed location, taps that open a photographer's detail by uid, the two links to
 * the full list, and the failed-location message. Everything runs on one AppRun and its server,
 * and the fix is set before the app starts. The last step clears the fix and starts the same
 * intent again.
 */
package com.renvania.discovery;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.renvania.AppRun;
import com.renvania.R;
import com.renvania.ui.discovery.activity.AllCameraManListActivity;
import com.renvania.ui.discovery.activity.CameraManDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FindPhotographersTest {

    @Test
    public void recommendedBannerNearbyGridAndMore() throws Exception {
        // The phone is at 西湖, where only 陈默 works.
        Discovery.fix(30.25, 120.15, "浙江省", "杭州市");
        AppRun run = new AppRun();
        Activity main = run.login();
        Activity find = Discovery.open(run, main, R.id.cameramanLayout);

        // The banner holds the best-scored photographers, four a page, best first.
        View banner = find.findViewById(R.id.cameramanBanner);
        // Waits for one name to appear before checking the six others, so that both banner pages
        // are loaded.
        run.waitUntil(() -> AppRun.find(banner, "北北") != null);
        for (String name : new String[]{"阿杰", "小雨", "林小影", "陈默", "苏苏", "老周"}) {
            assertNotNull(name, AppRun.find(banner, name));
        }
        // The second page holds three: its fourth slot is hidden.
        View page = AppRun.find(banner, "老周");
        // Climbs from the name's view to the nearest ancestor that holds itemLayout4, which is the
        // banner page containing that name.
        while (page.findViewById(R.id.itemLayout4) == null) {
            page = (View) page.getParent();
        }
        // Seven names at four a page leave three on page two, so that page's fourth slot is GONE.
        assertEquals(View.GONE, page.findViewById(R.id.itemLayout4).getVisibility());

        // The nearby grid holds the photographers near the fix only.
        run.waitUntil(() -> "浙江省.杭州市".equals(((TextView) find.findViewById(R.id.findNowLocation)).getText().toString()));
        GridView grid = (GridView) find.findViewById(R.id.recyclerView);
        run.waitUntil(() -> grid.getAdapter().getCount() > 0);
        // settle lets any pending update reach the adapter before the count is checked.
        run.settle();
        assertEquals(1, grid.getAdapter().getCount());
        assertNotNull(AppRun.find(grid, "陈默"));
        assertNull(AppRun.find(grid, "阿杰"));

        // A grid cell and a banner slot open that photographer.
        AppRun.tap(grid, "陈默");
        Activity detail = run.next(find);
        assertTrue(detail instanceof CameraManDetailActivity);
        assertEquals("6", detail.getIntent().getStringExtra("uid"));
        run.waitUntil(() -> AppRun.shows(detail, "西湖四季"));
        // The banner still belongs to the find screen, so a tap on it opens a new detail screen
        // from find.
        AppRun.tap(banner, "阿杰");
        assertEquals("2", run.next(find).getIntent().getStringExtra("uid"));

        // Both "more" links open all photographers.
        AppRun.click(find, R.id.cameramanMore);
        assertTrue(run.next(find) instanceof AllCameraManListActivity);
        AppRun.click(find, R.id.cameramanNearMore);
        assertTrue(run.next(find) instanceof AllCameraManListActivity);

        // Opened where no fix can be had: the location says so.
        Discovery.noFix();
        // Starting find's intent again creates a new Activity whose location client now finds no
        // fix.
        Activity unplaced = run.start(find.getIntent());
        run.waitUntil(() -> AppRun.shows(unplaced, "定位失败!"));
        run.server.stop();
    }
}
