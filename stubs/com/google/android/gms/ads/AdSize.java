/*
 * Stand-in for the Google Mobile Ads SDK class com.google.android.gms.ads.AdSize, written for this
 * project because the SDK is not available here. It serves no ads.
 */
package com.google.android.gms.ads;

/**
 * Banner size marker; only the smart banner size is provided.
 */
public final class AdSize {

    /**
     * Only SMART_BANNER here; the real class also has BANNER and other sizes.
     */
    public static final AdSize SMART_BANNER = new AdSize();

    private AdSize() {
    }
}
