/*
 * Stand-in for the Google Mobile Ads SDK class com.google.android.gms.ads.AdListener, written for this
 * project because the SDK is not available here. It serves no ads.
 */
package com.google.android.gms.ads;

/**
 * Receives ad events; every callback does nothing unless overridden.
 */
public class AdListener {

    /**
     * The real class also has onAdOpened and onAdLeftApplication; they are absent here.
     */
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
