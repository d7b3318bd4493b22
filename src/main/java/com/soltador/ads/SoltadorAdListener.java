package com.soltador.ads;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;

/**
 * A banner listener that ignores every event; callers override what they need.
 */
public class SoltadorAdListener implements MoPubView.BannerAdListener {

    @Override
    public void onBannerLoaded(MoPubView banner) {
    }

    /**
     * Failures are ignored by default; a caller that cares about a failed banner must override
     * this.
     */
    @Override
    public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {
    }
}
