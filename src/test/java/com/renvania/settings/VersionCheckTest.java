package com.renvania.settings;

import android.app.Activity;
import android.content.Context;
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

/** Job 10: the version check opens from the settings and shows its own texts, online and offline. */
@RunWith(RobolectricTestRunner.class)
public class VersionCheckTest {

    @Test
    public void versionCheck() throws Exception {
        AppRun run = new AppRun();
        Activity main = run.login();
        AppRun.click(main, R.id.tabMine);
        AppRun.click(main, R.id.mineSetting);
        Activity settings = run.next(main);
        AppRun.click(settings, R.id.softUpdateLayout);
        Activity check = run.next(settings);
        assertTrue(check instanceof VersionCheckActivity);
        assertTrue(AppRun.shows(check, "软件升级"));
        assertTrue(AppRun.shows(check, "正在检查更新"));
        assertEquals(View.INVISIBLE, check.findViewById(R.id.update_btn).getVisibility());
        assertFalse(AppRun.shows(check, "网络连接失败！"));
        check.finish();

        shadowOf((ConnectivityManager) settings.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        AppRun.click(settings, R.id.softUpdateLayout);
        Activity offline = run.next(settings);
        assertTrue(AppRun.shows(offline, "网络连接失败！"));
        assertFalse(AppRun.shows(offline, "正在检查更新"));
        run.server.stop();
    }
}
