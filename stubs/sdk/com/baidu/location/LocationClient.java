// Stand-in for the Baidu location SDK (a device): start() reports one fix to the registered listeners on
// the main thread. The fix comes from the system properties renvania.location.latitude,
// renvania.location.longitude, renvania.location.province and renvania.location.city; the stand-in
// holds no coordinates of its own. Without latitude and longitude it reports a failed fix (type 62,
// no position found; 0, 0, no province or city); a fix it found is a network fix.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class LocationClient {

    public static final String PROPERTY_LATITUDE = "renvania.location.latitude";
    public static final String PROPERTY_LONGITUDE = "renvania.location.longitude";
    public static final String PROPERTY_PROVINCE = "renvania.location.province";
    public static final String PROPERTY_CITY = "renvania.location.city";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private boolean started;

    public LocationClient(Context context) {
    }

    /**
     * The option is dropped. The real client repeats fixes for a scan span of 1000 ms or more and
     * gives an address only when asked; this one always reports once and fills province and city
     * from the properties.
     */
    public void setLocOption(LocationClientOption option) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void start() {
        started = true;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    return;
                }
                BDLocation location = readFix();
                for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    public void stop() {
        started = false;
    }

    public boolean isStarted() {
        return started;
    }

    private static BDLocation readFix() {
        BDLocation location = new BDLocation();
        String latitude = System.getProperty(PROPERTY_LATITUDE);
        String longitude = System.getProperty(PROPERTY_LONGITUDE);
        if (latitude == null || longitude == null) {
            location.locType = 62;
            return location;
        }
        location.locType = BDLocation.TypeNetWorkLocation;
        location.setLatitude(Double.parseDouble(latitude.trim()));
        location.setLongitude(Double.parseDouble(longitude.trim()));
        location.setProvince(System.getProperty(PROPERTY_PROVINCE));
        location.setCity(System.getProperty(PROPERTY_CITY));
        return location;
    }
}
