package com.soltador.ads.mopub;

import android.content.Context;

import com.soltador.ads.R;

public class DeviceType {

    /**
     * A phone, as opposed to a tablet (a screen of 600dp or more).
     */
    public static boolean isMobile(Context context) {
        // The value comes from the bool resource that the device's qualifiers select.
        return !context.getResources().getBoolean(R.bool.isTablet);
    }
}
