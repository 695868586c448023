/*
 * Drives the app to the profile screen under Robolectric: the one-argument open logs in first and
 * hands MainActivity to the two-argument one, which taps two entries and waits for the seed user's
 * name.
 */
package com.renvania.profile;

import android.app.Activity;
import android.widget.TextView;

import com.renvania.AppRun;
import com.renvania.R;

/** Opens the profile as a user does: log in, the "mine" tab, then the profile entry. */
public class Profiles {

    static Activity open(AppRun run) {
        return open(run, run.login());
    }

    /** Opens it (again) from MainActivity; a new screen loads the user from the server. */
    static Activity open(AppRun run, Activity main) {
        AppRun.click(main, R.id.tabMine);
        AppRun.click(main, R.id.minePerson);
        Activity profile = run.next(main);
        run.waitUntil(() -> AppRun.shows(profile, "林小影"));
        return profile;
    }

    /**
     * Reads a TextView's current text; a missing id makes findViewById return null and this
     * throws.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
