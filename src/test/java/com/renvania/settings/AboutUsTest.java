/*
 * Reaches the about screen from the settings, waits for the text the stub server sends, and checks
 * that tapping the phone row starts a dial intent for the same number.
 */
package com.renvania.settings;

import android.app.Activity;
import android.content.Intent;

import com.renvania.AppRun;
import com.renvania.R;
import com.renvania.ui.personcenter.activity.AboutUsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 8: about us shows the server's version text and service phone number. */
@RunWith(RobolectricTestRunner.class)
public class AboutUsTest {

    @Test
    public void aboutUsShowsServerText() throws Exception {
        AppRun run = new AppRun();
        Activity main = run.login();
        AppRun.click(main, R.id.tabMine);
        AppRun.click(main, R.id.mineSetting);
        Activity settings = run.next(main);
        AppRun.click(settings, R.id.aboutUsLayout);
        Activity about = run.next(settings);
        assertTrue(about instanceof AboutUsActivity);

        // The seed's aboutus: {"version": "1.0.0", "phone": "400-800-1234"}.
        run.waitUntil(() -> AppRun.shows(about, "400-800-1234"));
        assertTrue(AppRun.shows(about, "1.0.0"));

        AppRun.click(about, R.id.phoneNumRelativeLayout);
        // The dial is only started, so the test reads it from Robolectric's list of started
        // intents.
        Intent call = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        // The tel: data carries the seeded number unchanged, dashes included.
        assertEquals("tel:400-800-1234", call.getDataString());
        run.server.stop();
    }
}
