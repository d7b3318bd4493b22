package com.soltador.ads;

import com.amazon.device.ads.Ad;
import com.amazon.device.ads.AdError;
import com.amazon.device.ads.DefaultAdListener;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

/**
 * One listener for the interstitials of MoPub and Amazon; a failure from either network ends in
 * onFailedToLoad.
 */
public class InterstitialAdListener extends DefaultAdListener implements MoPubInterstitial.InterstitialAdListener {

    /**
     * The ad could not be loaded, whichever network was asked.
     */
    public void onFailedToLoad() {
    }

    /**
     * Load, show, dismiss and click events of MoPub need no action here; subclasses override the
     * ones they use.
     */
    @Override
    public void onInterstitialLoaded(MoPubInterstitial interstitial) {
    }

    @Override
    public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
        // A MoPub failure and an Amazon failure both end here, so subclasses handle one callback
        // for either network.
        onFailedToLoad();
    }

    @Override
    public void onInterstitialShown(MoPubInterstitial interstitial) {
    }

    @Override
    public void onInterstitialDismissed(MoPubInterstitial interstitial) {
    }

    @Override
    public void onInterstitialClicked(MoPubInterstitial interstitial) {
    }

    @Override
    public void onAdFailedToLoad(Ad ad, AdError error) {
        // Amazon's failure callback; the other Amazon events are inherited from DefaultAdListener
        // unchanged.
        onFailedToLoad();
    }
}
