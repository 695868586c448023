package com.renvania.discovery;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.renvania.AppRun;
import com.renvania.R;

/**
 * Steps the discovery tests share: the device's location fix, opening a tile of MainActivity's
 * discovery tab, and tapping what shows a text as a user would.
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

    /** Switches MainActivity to the discovery tab, taps the tile and returns the screen it opens. */
    static <T extends Activity> T open(AppRun run, Activity main, int tile) {
        AppRun.click(main, R.id.tabDiscovery);
        run.settle();
        AppRun.click(main, tile);
        return run.next(main);
    }

    /** Taps the nearest clickable view around the shown text. */
    static void tap(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no view shows " + text);
        }
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
