/*
 * Stand-in for the Google Mobile Ads SDK class com.google.android.gms.ads.AdView, written for this
 * project because the SDK is not available here. It serves no ads.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

/**
 * An empty banner view. Every load fails asynchronously on the main thread with
 * {@link AdRequest#ERROR_CODE_NETWORK_ERROR}.
 */
public class AdView extends FrameLayout {

    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        // No ad is ever drawn, so the size is not used.
    }

    public void setAdUnitId(String adUnitId) {
        // No ad server is contacted, so the ad unit id is not used.
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Loads without a size or unit id; the real AdView throws IllegalStateException then.
     */
    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Read at delivery time, so a listener removed meanwhile is not called.
                if (adListener != null)
                    adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NETWORK_ERROR);
            }
        });
    }

    public void destroy() {
        adListener = null;
    }
}
