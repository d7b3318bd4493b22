/*
 * Stand-in for the Google Mobile Ads SDK class com.google.android.gms.ads.InterstitialAd, written for this
 * project because the SDK is not available here. It serves no ads.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * An interstitial that never loads: loadAd fails asynchronously on the main thread with
 * {@link AdRequest#ERROR_CODE_NETWORK_ERROR}, isLoaded is always false and show does nothing.
 */
public final class InterstitialAd {

    private AdListener adListener;
    private boolean loading;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        // No ad server is contacted, so the ad unit id is not used.
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isLoaded() {
        return false;
    }

    /**
     * Loads with no ad unit id set; the real class throws IllegalStateException then.
     */
    public void loadAd(AdRequest adRequest) {
        // A load already in flight is not repeated; its failure is still to come.
        if (loading)
            return;
        loading = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loading = false;
                if (adListener != null)
                    adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NETWORK_ERROR);
            }
        });
    }

    public void show() {
        // Nothing is ever loaded, so there is nothing to show.
    }
}
