/*
 * Stand-in for the Google Mobile Ads SDK class com.google.android.gms.ads.MobileAds, written for this
 * project because the SDK is not available here. It serves no ads.
 */
package com.google.android.gms.ads;

import android.content.Context;

/**
 * SDK entry point; initializing does nothing.
 */
public class MobileAds {

    private MobileAds() {
    }

    public static void initialize(Context context, String applicationCode) {
    }
}
