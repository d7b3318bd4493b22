/*
 * Stand-in for the MoPub SDK class com.mopub.mobileads.MoPubInterstitial, written for this project because the SDK is
 * not available here. It serves no ads.
 */
package com.mopub.mobileads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * An interstitial that never loads: load fails asynchronously on the main thread with
 * {@link MoPubErrorCode#NO_FILL}, isReady is always false and show returns false.
 */
public class MoPubInterstitial {

    public interface InterstitialAdListener {

        void onInterstitialLoaded(MoPubInterstitial interstitial);

        void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode);

        void onInterstitialShown(MoPubInterstitial interstitial);

        void onInterstitialDismissed(MoPubInterstitial interstitial);

        void onInterstitialClicked(MoPubInterstitial interstitial);
    }

    private InterstitialAdListener listener;
    private boolean loading;

    public MoPubInterstitial(Activity activity, String adUnitId) {
    }

    public void setTesting(boolean testing) {
    }

    public void setInterstitialAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public boolean isReady() {
        return false;
    }

    public void load() {
        // A load already in flight is not repeated; its failure is still to come.
        if (loading)
            return;
        loading = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loading = false;
                // Read at delivery time, so a listener removed meanwhile is not called.
                if (listener != null)
                    listener.onInterstitialFailed(MoPubInterstitial.this, MoPubErrorCode.NO_FILL);
            }
        });
    }

    public boolean show() {
        return false;
    }

    public void destroy() {
        listener = null;
    }
}
