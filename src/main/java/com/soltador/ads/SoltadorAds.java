package com.soltador.ads;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.soltador.ads.enums.AdType;

/**
 * Contract each ad provider implements; AdManager forwards to it without knowing which network
 * backs it.
 */
public interface SoltadorAds {
    /**
     * Prefetches interstitial ads
     */
    void prefetchAds(Activity activity);

    /**
     * Prefetches landscape interstitial ads
     */
    void prefetchLandscapeAds(Activity activity);

    /**
     * Returns whether an ad was shown; the OnReady variants take over this role.
     */
    @Deprecated
    boolean showInterstitialAdIfAvailable(OnAdDismissed onAdDismissed);

    /**
     * To check if any interstitial AD is available or not.
     */
    boolean isInterstitialAdAvailable();

    /**
     * To check if any interstitial Landscape AD is available or not.
     */
    boolean isInterstitialLandscapeAdAvailable();


    /**
     * Loads without showing and reports through the listener; the AdManager interstitial path
     * relies on its loaded and failed-to-load callbacks.
     */
    void loadInterstitialAd(Activity activity, InterstitialAdListener listener);

    void loadInterstitialLandscapeAd(Activity activity, InterstitialAdListener listener);


    /**
     * In case to show landscape interstitial ad
     */
    @Deprecated
    boolean showInterstitialLandscapeAdIfAvailable(OnAdDismissed onAdDismissed);

    /**
     * Shows an interstitial ad
     *
     * @param activity    of the main Activity
     * @param adContainer
     */
    void showInterstitialAd(Context activity, ViewGroup adContainer, InterstitialAdListener listener);

    /**
     * In case to show landscape interstitial ad
     */
    void showLandscapeInterstitialAd(Context context, ViewGroup adContainer, InterstitialAdListener listener);

    void showAd(Context context, ViewGroup adContainer, AdType adType);

    void showAd(Context context, ViewGroup adContainer, AdType adType, SoltadorAdListener soltadorAdListener);

    /**
     * Clean up after lifecycle only needed when there's a strict memory requirement to correctly
     * de-allocate resources and cancel threads a context
     */
    void destroy();

    void destroyBannerAd();

    /**
     * Pauses the ads, e.g. when a popup comes from inside window and is in focus.
     */
    void pause();

    /**
     * Prints the log for the current platform
     */
    void log(String message);

    /**
     * AdManager passes a null callback when none is given, so implementations must accept null.
     */
    void showInterstitialAdOnReady(Activity activity, OnAdDismissed onAdDismissed);

    void showInterstitialLandscapeAdOnReady(final Activity activity, final OnAdDismissed onAdDismissed);

    /**
     * Set toast Debug mode on and off
     *
     * @param isDebugMode
     */
    void setDebugMode(boolean isDebugMode);
}
