/*
 * Stand-in for the MoPub SDK class com.mopub.mobileads.MoPubView, written for this project because the SDK is
 * not available here. It serves no ads.
 */
package com.mopub.mobileads;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

/**
 * An empty banner view. Every load fails asynchronously on the main thread with
 * {@link MoPubErrorCode#NO_FILL}.
 */
public class MoPubView extends FrameLayout {

    public interface BannerAdListener {

        void onBannerLoaded(MoPubView banner);

        void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode);
    }

    private BannerAdListener bannerAdListener;

    public MoPubView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        // No ad server is contacted, so the ad unit id is not used.
    }

    public void setTesting(boolean testing) {
    }

    /**
     * Ignored here; the real view sends the location with its ad requests.
     */
    public void setLocation(Location location) {
    }

    public void setBannerAdListener(BannerAdListener bannerAdListener) {
        this.bannerAdListener = bannerAdListener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Read at delivery time, so a listener removed meanwhile is not called.
                if (bannerAdListener != null)
                    bannerAdListener.onBannerFailed(MoPubView.this, MoPubErrorCode.NO_FILL);
            }
        });
    }

    public void destroy() {
        bannerAdListener = null;
    }
}
