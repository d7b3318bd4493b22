/*
 * Stand-in for the MoPub SDK class com.mopub.common.LocationService, written for this project because the SDK is
 * not available here. It serves no ads.
 */
package com.mopub.common;

import android.content.Context;
import android.location.Location;

/**
 * Location lookup that never has a location to give.
 */
public class LocationService {

    private LocationService() {
    }

    /**
     * Always null here; the real lookup may return a cached device location.
     */
    public static Location getLastKnownLocation(Context context, int locationPrecision,
            MoPub.LocationAwareness locationAwareness) {
        return null;
    }
}
