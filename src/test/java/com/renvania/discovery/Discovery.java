/*
 * Shared helpers for the discovery tests. fix and noFix set or clear the system properties that
 * LocationClient reads for its next fix. open switches MainActivity to the discovery tab, taps a
 * tile and returns the Activity that tile started.
 */
package com.renvania.discovery;

import android.app.Activity;

import com.baidu.location.LocationClient;
import com.renvania.AppRun;
import com.renvania.R;

/**
 * Steps the discovery tests share: the device's location fix, opening a tile of MainActivity's
 * discovery tab.
 */
final class Discovery {

    private Discovery() {
    }

    /** The fix the location stand-in reports on its next start. */
    static void fix(double latitude, double longitude, String province, String city) {
        System.setProperty(LocationClient.PROPERTY_LATITUDE, String.valueOf(latitude));
        System.setProperty(LocationClient.PROPERTY_LONGITUDE, String.valueOf(longitude));
        System.setProperty(LocationClient.PROPERTY_PROVINCE, province);
        System.setProperty(LocationClient.PROPERTY_CITY, city);
    }

    /** No fix: the location stand-in reports a failed one on its next start. */
    static void noFix() {
        // Only the coordinates are cleared; province and city keep their last values, and the
        // missing coordinates alone produce a failed fix.
        System.clearProperty(LocationClient.PROPERTY_LATITUDE);
        System.clearProperty(LocationClient.PROPERTY_LONGITUDE);
    }

    /** Switches MainActivity to the discovery tab, taps the tile and returns the screen it opens. */
    static <T extends Activity> T open(AppRun run, Activity main, int tile) {
        AppRun.click(main, R.id.tabDiscovery);
        // settle lets the tab switch finish, so the tile's view exists before it is clicked.
        run.settle();
        AppRun.click(main, tile);
        return run.next(main);
    }
}
