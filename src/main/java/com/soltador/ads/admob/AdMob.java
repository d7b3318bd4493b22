/*
 * Wraps Google Mobile Ads behind the SoltadorAds interface, handling banners and one portrait
 * interstitial. The constructor stores the key in a static field shared by every AdMob instance
 * and initializes the SDK with its app id. The banner and interstitial methods read their ad unit
 * ids from that key. getInterstitialAd creates a single InterstitialAd lazily, with this object as
 * its listener, so the onAd callbacks keep isAvailable current and reload after each close. The
 * landscape, container-based and if-available interstitial methods are empty or return false.
 */
package com.soltador.ads.admob;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.soltador.ads.InterstitialAdListener;
import com.soltador.ads.OnAdDismissed;
import com.soltador.ads.SoltadorAdListener;
import com.soltador.ads.SoltadorAds;
import com.soltador.ads.enums.AdType;

public class AdMob extends AdListener implements SoltadorAds {

    /**
     * Static, so each new AdMob replaces the key read by every existing instance.
     */
    private static AdMobKey mAdMobKey;
    private static final String TAG = "AdMob";
    private InterstitialAd mInterstitialAd;
    private boolean isAvailable = false;
    private OnAdDismissed onAdDismissed;
    private AdView bannerView;

    public AdMob(Context context, AdMobKey adMobKey) {
        mAdMobKey = adMobKey;
        if (mAdMobKey != null) {
            MobileAds.initialize(context, mAdMobKey.getAdMobAppId());
            Log.d(TAG, "Ad Mob Initialized");
        }
    }

    @Override
    public void showAd(Context context, ViewGroup viewGroup, AdType adType) {
        showAd(context, viewGroup, adType, new SoltadorAdListener());
    }

    @Override
    public void showAd(Context context, final ViewGroup viewGroup, final AdType adType, SoltadorAdListener adListener) {
        // A fresh banner view is built on every call; the container is emptied first, destroying
        // its old banner, so only the newest banner stays attached.
        final AdView adView = new AdView(context);
        // Remembered so destroyBannerAd can release the most recent banner.
        bannerView = adView;
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(mAdMobKey.getAdMobBannerKey());
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.d(TAG, "Ad Mob Loaded Successfully!");
                adView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int i) {
                Log.d(TAG, "Ad Mob Failed!");
                adView.setVisibility(View.GONE);
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // Old AdView children are destroyed rather than just detached; any other child views are
        // simply removed.
        for (int i = 0; i < viewGroup.getChildCount(); i++)
            if (viewGroup.getChildAt(i) instanceof AdView)
                ((AdView) viewGroup.getChildAt(i)).destroy();
        viewGroup.removeAllViews();
        viewGroup.addView(adView);
    }

    @Override
    public boolean isInterstitialAdAvailable() {
        return isAvailable;
    }

    @Override
    public void setDebugMode(boolean enable) {

    }

    @Override
    public void destroy() {
        // Detaching the listener stops callbacks into this object; the banner is left for
        // destroyBannerAd to release.
        if (mInterstitialAd != null) {
            mInterstitialAd.setAdListener(null);
            mInterstitialAd = null;
        }
    }

    @Override
    public void destroyBannerAd() {
        if (bannerView != null) {
            bannerView.destroy();
            bannerView = null;
        }
    }

    @Override
    public void pause() {

    }

    @Override
    public void prefetchAds(Activity activity) {
        InterstitialAd interstitialAd = getInterstitialAd(activity);
        // Skips the request while one is in flight or an ad is already waiting, so repeated
        // prefetch calls do not restart loading.
        if (!interstitialAd.isLoading() && !interstitialAd.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
            Log.d(TAG, "Ad Mob load ad Request");
        }
    }

    @Override
    public void prefetchLandscapeAds(Activity activity) {

    }

    @Override
    public boolean showInterstitialAdIfAvailable(OnAdDismissed adListener) {
        return false;
    }

    @Override
    public boolean isInterstitialLandscapeAdAvailable() {
        return false;
    }

    @Override
    public boolean showInterstitialLandscapeAdIfAvailable(OnAdDismissed adListener) {
        return false;
    }

    @Override
    public void showInterstitialAdOnReady(Activity activity, OnAdDismissed adListener) {
        // The activity matters only on first creation; later calls reuse the interstitial bound to
        // the first activity.
        InterstitialAd interstitialAd = getInterstitialAd(activity);
        // Shows immediately when an ad is loaded, which uses it up until onAdClosed loads the next;
        // otherwise starts a load and nothing is shown for this call.
        if (interstitialAd.isLoaded()) {
            isAvailable = false;
            onAdDismissed = adListener;
            mInterstitialAd.show();
        } else
            prefetchAds(activity);
    }

    @Override
    public void showInterstitialLandscapeAdOnReady(Activity activity, OnAdDismissed adListener) {

    }

    @Override
    public void showInterstitialAd(Context context, ViewGroup viewGroup, InterstitialAdListener interstitialAdListener) {

    }

    @Override
    public void loadInterstitialAd(Activity activity, InterstitialAdListener interstitialAdListener) {
        // Only ensures the interstitial object exists and sends no request; a following
        // prefetchAds or showInterstitialAdOnReady does the loading.
        try {
            getInterstitialAd(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void loadInterstitialLandscapeAd(Activity activity, InterstitialAdListener interstitialAdListener) {

    }

    @Override
    public void showLandscapeInterstitialAd(Context context, ViewGroup viewGroup, InterstitialAdListener interstitialAdListener) {

    }

    @Override
    public void log(String message) {

    }


    /**
     * Builds the interstitial once, binding it to the first activity passed and this listener;
     * destroy clears it, so the next call builds a new one.
     */
    private InterstitialAd getInterstitialAd(Activity activity) {
        if (mInterstitialAd == null) {
            mInterstitialAd = new InterstitialAd(activity);
            mInterstitialAd.setAdUnitId(mAdMobKey.getAdMobInterstitialKey());
            mInterstitialAd.setAdListener(this);
        }
        return mInterstitialAd;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        // The isLoaded check means isAvailable becomes true only once the interstitial reports a
        // ready ad.
        if (mInterstitialAd.isLoaded())
            isAvailable = true;
    }

    @Override
    public void onAdFailedToLoad(int i) {
        super.onAdFailedToLoad(i);
        isAvailable = false;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        // Requests the next ad right after a close, so the next showInterstitialAdOnReady usually
        // finds one loaded; the caller's callback runs after the request is sent.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        if (onAdDismissed != null)
            onAdDismissed.onClosed();
    }
}
