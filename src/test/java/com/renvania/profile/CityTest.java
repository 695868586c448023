/*
 * Changes the seed user's city through the districts dialog. It starts from the seeded 长沙市, waits
 * for the provinces and cities to load from the server, and picks 浙江省 and then 杭州市. It checks that
 * the dialog closes, that the profile and the store both hold the new city, and that a freshly
 * opened profile shows it too.
 */
package com.renvania.profile;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.renvania.AppRun;
import com.renvania.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 3: the city is picked in the districts dialog, province first, then one of its cities. */
@RunWith(RobolectricTestRunner.class)
public class CityTest {

    @Test
    public void changeTheCity() throws Exception {
        AppRun run = new AppRun();
        Activity main = run.login();
        Activity profile = Profiles.open(run, main);
        assertEquals("长沙市", Profiles.text(profile, R.id.personCity));

        AppRun.click(profile, R.id.infoCityLayout);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The searches start from the dialog's decor view, because the dialog is a separate window
        // from the profile.
        View root = dialog.getWindow().getDecorView();
        // The provinces come from the server; the first one's cities are listed at once.
        run.waitUntil(() -> AppRun.find(root, "浙江省") != null && AppRun.find(root, "株洲市") != null);
        assertTrue(AppRun.find(root, "湖南省") != null);
        AppRun.tap(root, "浙江省");
        // Choosing a province replaces the city list: 杭州市 appears and the previous province's 株洲市
        // is gone.
        run.waitUntil(() -> AppRun.find(root, "杭州市") != null && AppRun.find(root, "株洲市") == null);
        // Tapping a city saves it at once; the dialog has no confirm step.
        AppRun.tap(root, "杭州市");

        run.waitForToast("修改成功");
        assertFalse(dialog.isShowing());
        assertEquals("杭州市", Profiles.text(profile, R.id.personCity));
        assertEquals("杭州市", run.server.store().user("1").getString("city"));
        // A profile opened again loads the city from the server.
        assertEquals("杭州市", Profiles.text(Profiles.open(run, main), R.id.personCity));
        run.server.stop();
    }
}
