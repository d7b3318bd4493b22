/*
 * Stand-in for the Amazon Mobile Ads SDK class com.amazon.device.ads.InterstitialAd, written for this project
 * because the SDK is not available here. It serves no ads.
 */
package com.amazon.device.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * An interstitial that never loads: loadAd fails asynchronously on the main thread with an
 * {@link AdError}, and showAd returns false.
 */
public class InterstitialAd implements Ad {

    private AdListener listener;
    private boolean loading;

    public InterstitialAd(Context context) {
    }

    public void setListener(AdListener listener) {
        this.listener = listener;
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * Returns false when a load is already in flight, and true when a new load was started.
     */
    public boolean loadAd() {
        if (loading)
            return false;
        loading = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loading = false;
                // Read at delivery time, so a listener removed meanwhile is not called.
                if (listener != null)
                    listener.onAdFailedToLoad(InterstitialAd.this, new AdError("No ad server available"));
            }
        });
        return true;
    }

    public boolean showAd() {
        return false;
    }
}
