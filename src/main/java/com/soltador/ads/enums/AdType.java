package com.soltador.ads.enums;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Banner sizes: SMALL 320x50, MEDIUM 600x90, LARGE 1024x50, and the 300x250 INTERSTITIAL.
 */
public enum AdType {
    SMALL, MEDIUM, LARGE, INTERSTITIAL;

    /**
     * The widest banner that fits the screen's width in dp: 1024 and wider gives LARGE, 600 and
     * wider MEDIUM, anything narrower SMALL. Offline banners and all networks use the same sizes,
     * so online and platform do not change the choice.
     */
    public static AdType getAdType(Context context, boolean online, Platform platform) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Pixels to dp: a 1080px-wide screen at density 3.0 is 360dp, so SMALL.
        float widthDp = metrics.widthPixels / metrics.density;
        // Checked widest first, so a 1280dp screen gets LARGE rather than MEDIUM.
        if (widthDp >= 1024)
            return LARGE;
        if (widthDp >= 600)
            return MEDIUM;
        return SMALL;
    }
}
