/*
 * Wraps the Amazon Mobile Ads SDK behind the SoltadorAds interface, showing sized banners with a
 * timed refresh and one portrait interstitial. showAd records the host activity, container and
 * type, loads an AdLayout and posts fetchNextAd. After DURATION that runnable destroys and
 * rebuilds the banner, which posts the next refresh, until isActivityPaused is set or the handler
 * is removed. getInterstitialAd creates the interstitial lazily for the activity last stored by
 * prefetchAds or showInterstitialAdOnReady. Its SampleInterstitialAdListener updates isAvailable,
 * shows ads waiting on showAdOnReady and reloads after dismissal once prefetching is on.
 */
package com.soltador.ads.amazon;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.amazon.device.ads.Ad;
import com.amazon.device.ads.AdError;
import com.amazon.device.ads.AdLayout;
import com.amazon.device.ads.AdProperties;
import com.amazon.device.ads.AdRegistration;
import com.amazon.device.ads.AdSize;
import com.amazon.device.ads.AdTargetingOptions;
import com.amazon.device.ads.DefaultAdListener;
import com.amazon.device.ads.InterstitialAd;
import com.soltador.ads.InterstitialAdListener;
import com.soltador.ads.OnAdDismissed;
import com.soltador.ads.SoltadorAdListener;
import com.soltador.ads.SoltadorAds;
import com.soltador.ads.enums.AdType;

public class AmazonAds implements SoltadorAds {

    public static final String TEST_KEY = "sample-app-v1_pub-2";
    /**
     * 45,000 ms between banner refreshes; public and static, so a change affects the next post of
     * every instance.
     */
    public static long DURATION = 1000 * 45;
    final String logTag = AmazonAds.class.getSimpleName();
    /**
     * Shared static flag: while true, a due refresh does nothing and posts no successor, so
     * refreshing stops until showAd is called again.
     */
    public static boolean isActivityPaused;
    Activity hostActivity;
    ViewGroup adContainer;
    AdType adType;
    private boolean isDebugMode;
    private AdLayout adView;
    private Handler handler;
    private Runnable fetchNextAd = new Runnable() {
        @Override
        public void run() {
            // Rebuilding destroys only the banner, so a loaded interstitial stays, before a new
            // banner is loaded and the next refresh is posted.
            if (!isActivityPaused) {
                destroyBannerAd();
                showAd(hostActivity, adContainer, adType);
            }
        }
    };
    private InterstitialAd interstitialAd;
    private Activity activity;
    private boolean isAvailable = false;
    private boolean prefetchAds = false;
    private OnAdDismissed onAdDismissed;
    private boolean showAdOnReady = false;


    public AmazonAds(String amazonId) {
        try {
            AdRegistration.setAppKey(amazonId);
        } catch (final Exception e) {
            Log.e(logTag, "Exception thrown: " + e.toString());
        }
    }

    @Override
    public void showAd(Context context, ViewGroup viewGroup, AdType adType) {
        showAd(context, viewGroup, adType, new SoltadorAdListener());
    }

    @Override
    public void showAd(Context context, final ViewGroup adContainer, final AdType adType, final SoltadorAdListener adsListener) {

        try {

            // A non-Activity context makes this cast throw; the catch below prints the exception
            // and no banner is shown.
            this.hostActivity = (Activity) context;
            this.adContainer = adContainer;
            this.adType = adType;

            //Choose the layout parameters for your ad view.
            AdSize adSize = AdSize.SIZE_320x50;
            // MEDIUM maps to 600x90, LARGE to 1024x50 and INTERSTITIAL to 300x250; any other type
            // keeps 320x50.
            switch (adType) {
                case MEDIUM:
                    adSize = AdSize.SIZE_600x90;
                    break;
                case LARGE:
                    adSize = AdSize.SIZE_1024x50;
                    break;
                case INTERSTITIAL:
                    adSize = AdSize.SIZE_300x250;
                    break;
            }
            adContainer.removeAllViews();
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(adSize.getWidth(), adSize.getHeight(), Gravity.CENTER);
            adView = new AdLayout(hostActivity, adSize);
            adContainer.addView(adView, layoutParams);

            //Load the ad
            adView.loadAd(new AdTargetingOptions());
            if (this.handler == null) {
                handler = new Handler();
            }
            // The refresh path calls destroyBannerAd, which removes pending callbacks and drops
            // the handler, before showAd, so that path keeps a single post queued.
            handler.postDelayed(fetchNextAd, DURATION);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isInterstitialAdAvailable() {
        return isAvailable;
    }

    @Override
    public void prefetchAds(Activity activity) {
        // Set before getInterstitialAd, which builds the interstitial with this field on first
        // use; later activities are ignored until destroy clears the interstitial.
        this.activity = activity;
        this.prefetchAds = true;
        // Cleared so this load only caches the ad for an explicit show, while prefetchAds makes
        // each dismissal load the next one.
        this.showAdOnReady = false;
        getInterstitialAd().loadAd();
    }

    @Override
    public void prefetchLandscapeAds(Activity activity) {

    }

    @Override
    public boolean showInterstitialAdIfAvailable(OnAdDismissed adListener) {
        this.onAdDismissed = adListener;
        boolean isloaded = false;
        // With no ad cached, this starts a load and returns false, and onAdLoaded caches the ad
        // for the next call. isAvailable is cleared either way, because a shown ad is used up.
        if (isAvailable) {
            isloaded = getInterstitialAd().showAd();
        } else {
            getInterstitialAd().loadAd();
        }
        isAvailable = false;
        return isloaded;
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
        this.activity = activity;
        this.onAdDismissed = adListener;
        // showAd returns false when no ad is ready; the ad is then shown from onAdLoaded, and the
        // isLoading check avoids a second request over one already in flight.
        if (!getInterstitialAd().showAd()) {
            this.showAdOnReady = true;
            if (!getInterstitialAd().isLoading())
                getInterstitialAd().loadAd();
        }
    }

    @Override
    public void showInterstitialLandscapeAdOnReady(Activity activity, OnAdDismissed adListener) {

    }

    @Override
    public void showInterstitialAd(Context context, ViewGroup viewGroup, InterstitialAdListener interstitialAdListener) {

    }

    @Override
    public void loadInterstitialAd(Activity activity, InterstitialAdListener interstitialAdListener) {
        // Builds a separate interstitial on each call with the caller's listener; it is not
        // stored, so isAvailable and the show methods do not see it.
        InterstitialAd ad = new InterstitialAd(activity);
        ad.setListener(interstitialAdListener);
        ad.loadAd();
    }

    @Override
    public void loadInterstitialLandscapeAd(Activity activity, InterstitialAdListener interstitialAdListener) {

    }

    @Override
    public void showLandscapeInterstitialAd(Context context, ViewGroup viewGroup, InterstitialAdListener interstitialAdListener) {

    }

    @Override
    public void destroy() {
        try {

            // The refresh is stopped; a later showAd posts it again.
            if (handler != null) {
                handler.removeCallbacks(fetchNextAd);
                handler = null;
            }
            if (adView != null) {
                adView.destroy();
                adView = null;
            }
            // Detaching the listener and resetting isAvailable means the next getInterstitialAd
            // starts from a new, empty interstitial.
            if (interstitialAd != null) {
                interstitialAd.setListener(null);
                interstitialAd = null;
                isAvailable = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void destroyBannerAd() {
        if (handler != null) {
            handler.removeCallbacks(fetchNextAd);
            handler = null;
        }
        if (adView != null) {
            adView.destroy();
            // Unlike destroy, this also removes the view from its container, leaving it empty for
            // the next showAd.
            adContainer.removeView(adView);
            adView = null;
        }
    }

    @Override
    public void pause() {

    }

    @Override
    public void setDebugMode(boolean enable) {
        // One flag switches SDK logging and test mode together and also gates this class's own log
        // output.
        this.isDebugMode = enable;
        AdRegistration.enableLogging(this.isDebugMode);
        AdRegistration.enableTesting(this.isDebugMode);
    }

    @Override
    public void log(String logMessage) {
        if (this.isDebugMode)
            Log.i(logTag, logMessage);
    }


    private class SampleInterstitialAdListener extends DefaultAdListener {
        @Override
        public void onAdLoaded(final Ad ad, final AdProperties adProperties) {
            isAvailable = true;
            // Only set by showInterstitialAdOnReady; prefetchAds clears it so a prefetched ad
            // waits for an explicit show. Showing uses up the ad and the request.
            if (showAdOnReady) {
                showAdOnReady = false;
                isAvailable = false;
                getInterstitialAd().showAd();
            }
            log("Amazon interstitial Ad Loaded");
        }

        @Override
        public void onAdFailedToLoad(final Ad ad, final AdError error) {
            log("Amazon interstitial Ad FailedToLoad");
        }

        @Override
        public void onAdExpanded(final Ad ad) {
            log("Amazon interstitial Ad Expanded");
        }

        @Override
        public void onAdCollapsed(final Ad ad) {
            log("Amazon interstitial Ad Collapsed");
        }

        @Override
        public void onAdDismissed(final Ad ad) {
            // prefetchAds is only ever set to true, so once prefetching has started each dismissal
            // requests a fresh ad unless one is already loading.
            if (prefetchAds && !getInterstitialAd().isLoading()) {
                showAdOnReady = false;
                getInterstitialAd().loadAd();
            }
            if (onAdDismissed != null)
                onAdDismissed.onClosed();
            log("Amazon interstitial Ad Dismissed");

        }
    }

    private InterstitialAd getInterstitialAd() {

        if (interstitialAd == null) {
            interstitialAd = new InterstitialAd(activity);
            interstitialAd.setListener(new SampleInterstitialAdListener());
        }
        return interstitialAd;
    }

}
