/*
 * Stand-in for the Amazon Mobile Ads SDK class com.amazon.device.ads.DefaultAdListener, written for this project
 * because the SDK is not available here. It serves no ads.
 */
package com.amazon.device.ads;

/**
 * An {@link AdListener} whose callbacks all do nothing.
 */
public class DefaultAdListener implements AdListener {

    @Override
    public void onAdLoaded(Ad ad, AdProperties adProperties) {
    }

    @Override
    public void onAdFailedToLoad(Ad ad, AdError error) {
    }

    @Override
    public void onAdExpanded(Ad ad) {
    }

    @Override
    public void onAdCollapsed(Ad ad) {
    }

    @Override
    public void onAdDismissed(Ad ad) {
    }
}
