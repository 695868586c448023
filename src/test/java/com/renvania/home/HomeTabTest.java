/*
 * Checks the home tab against the seed server: two banner pages, then the album and company rows
 * in display order. It then renames album 21 on the server and pulls to refresh, expecting the new
 * title, no old title and no duplicated row. Next it builds and destroys a second MainActivity
 * while holding the server store's lock. Last it stops the server, so a pull fails and must end
 * its spinner.
 */
package com.renvania.home;

import android.app.Activity;

import android.support.v4.widget.SwipeRefreshLayout;

import com.renvania.AppRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1400dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeTabTest {

    @Test
    public void homeTabShowsServerRecommendationsAndRefreshes() throws Exception {
        // Frames are drawn, so the pulled spinner's animation ends and starts the refresh.
        ShadowView.setUseRealViewAnimations(true);
        // Both switches are set before the activity is built; without real draw traversals the
        // spinner's animation never ends and the pull never refreshes.
        ShadowView.setUseRealDrawTraversals(true);
        AppRun run = new AppRun();
        Activity main = HomeTab.open(run);
        // Seed: two banners, then albums 21 and 31 and companies 1 and 2 in display order.
        assertEquals(2, HomeTab.pager(main).getAdapter().getCount());
        run.waitUntil(() -> AppRun.shows(main, "橘子洲"));
        String texts = AppRun.texts(main).toString();
        assertTrue(texts, texts.contains("岳麓秋色, 阿杰, 岳麓山, 2024-04-20 09:00:00, 长沙市岳麓区, "
                + "天心阁夜景, 苏苏, 橘子洲, 2024-03-02 19:00:00, 长沙市岳麓区"));

        run.server.store().album("21").put("title", "岳麓红叶");
        HomeTab.pull(main);
        run.waitUntil(() -> AppRun.shows(main, "岳麓红叶"));
        assertFalse(AppRun.shows(main, "岳麓秋色"));
        // Counts exact matches of the company text, so a refresh that appended rows instead of
        // replacing them would give two.
        assertEquals(1, AppRun.texts(main).stream().filter("橘子洲"::equals).count());
        assertEquals(2, HomeTab.pager(main).getAdapter().getCount());

        // Opened again and left while the recommendations load: the answer finds no list.
        synchronized (run.server.store()) {
            // The second activity is paused, stopped and destroyed while the test holds the
            // store's lock, so its load is still pending at destroy; settle then lets the late
            // answer arrive.
            run.controller(run.start(main.getIntent())).pause().stop().destroy();
        }
        run.settle();

        // A pull that fails says so and ends its spinner.
        run.server.stop();
        // The server is already stopped, so this refresh request fails; both the toast and the
        // spinner ending are awaited.
        HomeTab.pull(main);
        run.waitForToast("获取推荐失败！");
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) HomeTab.list(main).getParent();
        run.waitUntil(() -> !swipe.isRefreshing());
    }
}
