/*
 * Opens the profile for the seed user "1" and checks each field against the server's data. The
 * intro and city are changed in the store first, so only a fresh load from the server can show
 * them.
 */
package com.renvania.profile;

import android.app.Activity;

import com.renvania.AppRun;
import com.renvania.R;
import com.renvania.ui.personcenter.activity.PersonDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 1: the profile opened from the "mine" panel shows the user as the server holds it. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Test
    public void seeMyProfile() throws Exception {
        AppRun run = new AppRun();
        // Changed on the server after login, so only a fresh load from it can show these.
        run.server.store().user("1").put("intro", "只拍日出");
        run.server.store().user("1").put("city", "杭州市");
        Activity profile = Profiles.open(run);
        // The profile screen is PersonDetailActivity.
        assertTrue(profile instanceof PersonDetailActivity);
        assertEquals("林小影", Profiles.text(profile, R.id.person_name));
        // The gender is shown as a word, 男, not as the stored value.
        assertEquals("男", Profiles.text(profile, R.id.personGender));
        assertEquals("只拍日出", Profiles.text(profile, R.id.personBriefDesc));
        assertEquals("杭州市", Profiles.text(profile, R.id.personCity));
        // The phone is the seeded 13800000000, which PhoneTest replaces.
        assertEquals("13800000000", Profiles.text(profile, R.id.personPhone));
        run.server.stop();
    }
}
