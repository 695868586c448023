/*
 * A test application that reports external storage as mounted before the app's own startup runs.
 */
package com.renvania;

import android.os.Environment;

import com.renvania.ui.app.RenvaniaApplication;

import org.robolectric.shadows.ShadowEnvironment;

/** The app on a device whose storage is mounted when it starts (Robolectric's default is "removed"). */
public class MountedStorageApp extends RenvaniaApplication {
    @Override
    public void onCreate() {
        // This is set before super.onCreate so that startup code already sees mounted storage.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        super.onCreate();
    }
}
