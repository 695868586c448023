/*
 * Opens the version check three times with different server answers and waits each time for its
 * hint: the installed version, a newer one, and no answer after the server stops. Last, with no
 * active network, the check fails at once. open is the shared step and needs the settings screen
 * still running.
 */
package com.renvania.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import com.renvania.AppRun;
import com.renvania.R;
import com.renvania.ui.personcenter.activity.VersionCheckActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 10: the version check opens from the settings and compares the server's version with the installed one. */
@RunWith(RobolectricTestRunner.class)
public class VersionCheckTest {

    @Test
    public void versionCheck() throws Exception {
        AppRun run = new AppRun();
        Activity main = run.login();
        AppRun.click(main, R.id.tabMine);
        AppRun.click(main, R.id.mineSetting);
        Activity settings = run.next(main);
        // The server announces the installed version (versionName 1.0): up to date.
        run.server.store().aboutus.put("version", "1.0");
        Activity check = open(run, settings, "当前已是最新版本");
        assertTrue(check instanceof VersionCheckActivity);
        assertTrue(AppRun.shows(check, "软件升级"));
        // When up to date there is no progress bar and no update button, though the button keeps
        // its space.
        assertEquals(View.GONE, check.findViewById(R.id.progress_bar).getVisibility());
        assertEquals(View.INVISIBLE, check.findViewById(R.id.update_btn).getVisibility());
        check.finish();

        // Another version is named, and 立即更新 opens the app's page in the app store.
        run.server.store().aboutus.put("version", "1.1");
        Activity newer = open(run, settings, "发现新版本：1.1");
        AppRun.click(newer, R.id.update_btn);
        // The test reads the started intent instead of following it.
        Intent store = shadowOf(newer).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.renvania", store.getDataString());
        newer.finish();

        // Without an answer the check fails.
        run.server.stop();
        open(run, settings, "检查更新失败").finish();

        // A null active network makes the app see no connection.
        shadowOf((ConnectivityManager) settings.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        AppRun.click(settings, R.id.softUpdateLayout);
        Activity offline = run.next(settings);
        assertTrue(AppRun.shows(offline, "网络连接失败！"));
        // The checking text is not shown when offline.
        assertFalse(AppRun.shows(offline, "正在检查更新"));
    }

    /** Opens the version check from the settings and waits for its answer. */
    private static Activity open(AppRun run, Activity settings, String hint) {
        AppRun.click(settings, R.id.softUpdateLayout);
        Activity check = run.next(settings);
        // Polls because the hint follows the server's answer.
        run.waitUntil(() -> AppRun.shows(check, hint));
        return check;
    }
}
