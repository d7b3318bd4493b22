/*
 * Holds string constants for ad keys, grouped by network: six MoPub keys split by phone or tablet,
 * banner or interstitial, and portrait or landscape, then four AdMob values and one Amazon app
 * key.
 */
package com.soltador.ads;

public class AdConstants {
    /**
     * The MoPub and Amazon constants have the same text as the matching field defaults in AdsKey.
     */
    public static final String MOPUB_MOBILE_BANNER_TEST_KEY = "YOUR_MOPUB_MOBILE_BANNER_KEY";
    public static final String MOPUB_MOBILE_INTERSTITIAL_TEST_KEY = "YOUR_MOPUB_MOBILE_INTERSTITIAL_KEY";
    public static final String MOPUB_TABLET_BANNER_TEST_KEY = "YOUR_MOPUB_TABLET_BANNER_KEY";
    public static final String MOPUB_TABLET_INTERSTITIAL_TEST_KEY = "YOUR_MOPUB_TABLET_INTERSTITIAL_KEY";
    public static final String MOPUB_MOBILE_INTERSTITIAL_LANDSCAPE_TEST_KEY = "YOUR_MOPUB_MOBILE_INTERSTITIAL_LANDSCAPE_KEY";
    public static final String MOPUB_TABLET_INTERSTITIAL_LANDSCAPE_TEST_KEY = "YOUR_MOPUB_TABLET_INTERSTITIAL_LANDSCAPE_KEY";

    public static final String AD_MOB_BANNER_TEST_KEY = "ca-app-pub-3940256099942544/6300978111";
    public static final String AD_MOB_INTERSTITIAL_TEST_KEY = "ca-app-pub-3940256099942544/1033173712";
    public static final String AD_MOB_NATIVE_ADVANCED_TEST_KEY = "ca-app-pub-3940256099942544/2247696110";
    public static final String AD_MOB_APP_TEST_ID = "ca-app-pub-3940256099942544~3347511713";

    public static final String AMAZON_AD_APP_TEST_KEY = "YOUR_AMAZON_APP_KEY";
}
