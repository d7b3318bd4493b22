/*
 * Shows the app's own drawables as ads without any network. A caller first builds an OfflineImages
 * with createOfflineImages and installs it with setImageResources. After that, both banner showAd
 * calls and showInterstitialAd replace the container's content with one ImageView, choosing the
 * drawable by AdType. The other SoltadorAds members do nothing, and each availability check
 * returns false.
 */
package com.soltador.ads.offline;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.soltador.ads.InterstitialAdListener;
import com.soltador.ads.OnAdDismissed;
import com.soltador.ads.SoltadorAdListener;
import com.soltador.ads.SoltadorAds;
import com.soltador.ads.enums.AdType;

/**
 * Ads that need no network: the app's own images, one for each banner size and one for
 * interstitials, put straight into the given container.
 */
public class OfflineAds implements SoltadorAds {

    /**
     * Shared by every instance. It must be set before any show call, because showImage reads it
     * with no null check.
     */
    private static OfflineImages images;

    /**
     * Drawable ids of the 320x50, 600x90 and 1024x50 banners and the 300x250 interstitial.
     */
    public static class OfflineImages {
        final int small, medium, large, interstitial;

        OfflineImages(int small, int medium, int large, int interstitial) {
            this.small = small;
            this.medium = medium;
            this.large = large;
            this.interstitial = interstitial;
        }

        /**
         * MEDIUM, LARGE and INTERSTITIAL each get their own id, and every other value falls to the
         * default. SMALL therefore gives the small 320x50 id and INTERSTITIAL gives the 300x250
         * id.
         */
        int forType(AdType adType) {
            switch (adType) {
                case MEDIUM:
                    return medium;
                case LARGE:
                    return large;
                case INTERSTITIAL:
                    return interstitial;
                default:
                    return small;
            }
        }
    }

    public static OfflineImages createOfflineImages(int small, int medium, int large, int interstitial) {
        return new OfflineImages(small, medium, large, interstitial);
    }

    public static void setImageResources(OfflineImages offlineImages) {
        images = offlineImages;
    }

    /**
     * The container is emptied before the image is added, so repeated calls leave exactly one ad
     * image in it rather than stacking them.
     */
    private void showImage(Context context, ViewGroup container, AdType adType) {
        ImageView image = new ImageView(context);
        image.setImageResource(images.forType(adType));
        container.removeAllViews();
        container.addView(image);
    }

    @Override
    public void showAd(Context context, ViewGroup adContainer, AdType adType) {
        showImage(context, adContainer, adType);
    }

    @Override
    public void showAd(Context context, ViewGroup adContainer, AdType adType, SoltadorAdListener soltadorAdListener) {
        showImage(context, adContainer, adType);
    }

    @Override
    public void showInterstitialAd(Context context, ViewGroup adContainer, InterstitialAdListener listener) {
        // The interstitial goes into the given container in the same way as a banner, only with
        // the INTERSTITIAL drawable.
        showImage(context, adContainer, AdType.INTERSTITIAL);
    }

    @Override
    public void prefetchAds(Activity activity) {
    }

    @Override
    public void prefetchLandscapeAds(Activity activity) {
    }

    @Override
    public boolean showInterstitialAdIfAvailable(OnAdDismissed onAdDismissed) {
        // Always false because nothing is ever loaded here, so onAdDismissed is not invoked.
        return false;
    }

    @Override
    public boolean isInterstitialAdAvailable() {
        return false;
    }

    @Override
    public boolean isInterstitialLandscapeAdAvailable() {
        return false;
    }

    @Override
    public void loadInterstitialAd(Activity activity, InterstitialAdListener listener) {
    }

    @Override
    public void loadInterstitialLandscapeAd(Activity activity, InterstitialAdListener listener) {
    }

    @Override
    public boolean showInterstitialLandscapeAdIfAvailable(OnAdDismissed onAdDismissed) {
        return false;
    }

    /**
     * Does nothing, unlike showInterstitialAd, so the container keeps whatever it held before.
     */
    @Override
    public void showLandscapeInterstitialAd(Context context, ViewGroup adContainer, InterstitialAdListener listener) {
    }

    @Override
    public void destroy() {
    }

    @Override
    public void destroyBannerAd() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void log(String message) {
    }

    @Override
    public void showInterstitialAdOnReady(Activity activity, OnAdDismissed onAdDismissed) {
    }

    @Override
    public void showInterstitialLandscapeAdOnReady(Activity activity, OnAdDismissed onAdDismissed) {
    }

    @Override
    public void setDebugMode(boolean isDebugMode) {
    }
}
