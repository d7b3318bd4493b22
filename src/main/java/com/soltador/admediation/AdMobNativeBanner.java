/*
 * Shows native ads from the Google Mobile Ads SDK in a container view and rotates them every 30
 * seconds. init starts the SDK and asks an AdLoader for a batch of ads, appending each one to a
 * shared static list as it arrives. showNativeBanner takes the next ad in that list round-robin,
 * inflates and fills the ad layout, swaps it into the container, then restarts a Handler timer
 * whose runnable calls showNativeBanner again. The activity and container are held in static
 * fields for that timer, so onResume, onPause and onDestroy must be called from the host's
 * matching lifecycle callbacks to start, stop and clear the rotation.
 */
package com.soltador.admediation;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.soltador.dictionary.R;

import java.util.ArrayList;

public class AdMobNativeBanner {

    /**
     * Filled only by the loader listener in init; ads accumulate and nothing in this class removes
     * them, so the size equals the number of ads loaded so far.
     */
    private static ArrayList<UnifiedNativeAd> sNativeAdArrayList = new ArrayList<>();
    /**
     * Set by every showNativeBanner call and read later by the refresh runnable and onDestroy, so
     * they always hold the most recently used activity and container.
     */
    private static Activity sActivity;
    private static ViewGroup sAdContainer;
    /**
     * The no-argument Handler posts to the looper of the thread that first loads this class.
     */
    private static Handler refreshNativeAdHandler = new Handler();
    /**
     * 30 * 1000 = 30000 ms between ad swaps.
     */
    public final static int INTERVAL_TO_NEXT_REQUEST = 30 * 1000;
    static Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            // showNativeBanner itself calls onResume, which posts this runnable; the
            // removeCallbacks below drops that post, so exactly one refresh stays pending instead
            // of two.
            showNativeBanner(sActivity, sAdContainer);
            refreshNativeAdHandler.removeCallbacks(refreshRunnable);
            refreshNativeAdHandler.postDelayed(refreshRunnable, INTERVAL_TO_NEXT_REQUEST);
        }
    };

    /**
     * Restarts the countdown from a full 30 seconds and removes any pending refresh first, so
     * repeated calls never stack timers.
     */
    public static void onResume() {
        try {
            refreshNativeAdHandler.removeCallbacks(refreshRunnable);
            refreshNativeAdHandler.postDelayed(refreshRunnable, INTERVAL_TO_NEXT_REQUEST);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops the rotation; the ad already shown stays in the container.
     */
    public static void onPause() {
        try {
            refreshNativeAdHandler.removeCallbacks(refreshRunnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void onDestroy() {
        try {
            refreshNativeAdHandler.removeCallbacks(refreshRunnable);
            if (sAdContainer != null) {
                // Looks the container up by id in the stored activity instead of using the stored
                // view directly; sActivity is non-null here because it is always set together with
                // sAdContainer.
                ViewGroup nativeBanner = sActivity.findViewById(sAdContainer.getId());
                nativeBanner.removeAllViews();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Position of the next ad to show; it can run past the end of the list and is wrapped in
     * showNativeBanner.
     */
    private static int adIndex = 0;

    public static void showNativeBanner(Activity pActivity, ViewGroup pContainer) {
        sActivity = pActivity;
        sAdContainer = pContainer;
        try {
            // With no ads loaded yet, nothing is shown and nothing is scheduled from here; a
            // refresh runnable that is already running still reposts itself and tries again later.
            if (sNativeAdArrayList != null && sNativeAdArrayList.size() > 0) {
                // Wrap-around: with 3 ads loaded, indexes 0, 1 and 2 are shown in turn, then
                // adIndex 3 resets to 0.
                if (adIndex >= sNativeAdArrayList.size()) {
                    adIndex = 0;
                }
                UnifiedNativeAd adData = null;
                try {
                    adData = sNativeAdArrayList.get(adIndex);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (adData == null) {
                    return;
                }

                // Advanced only after a non-null ad is found, so a failed lookup retries the same
                // index next time.
                adIndex++;
                ViewGroup nativeBanner = sActivity.findViewById(sAdContainer.getId());
                // inflate the banner view from xml resource
                UnifiedNativeAdView customView = (UnifiedNativeAdView) sActivity.getLayoutInflater().inflate(R.layout.ad_unified_banner, null);
                // Assets are filled in before the view is attached to the container.
                populateUnifiedNativeAdView(adData, customView);
                // Clears the previous ad so only one ad is shown at a time.
                nativeBanner.removeAllViews();
                nativeBanner.addView(customView);
                nativeBanner.setVisibility(View.VISIBLE);
                // Restarts the 30-second timer so the next swap counts from this display.
                onResume();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void populateUnifiedNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView pNativeAdView) {

        // The callback only forwards to the default onVideoEnd.
        com.google.android.gms.ads.VideoController vc = nativeAd.getVideoController();
        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });
        // Each asset view is registered with the ad view before it is filled and before
        // setNativeAd is called.
        pNativeAdView.setHeadlineView(pNativeAdView.findViewById(R.id.ad_headline));
        pNativeAdView.setBodyView(pNativeAdView.findViewById(R.id.ad_body));
        pNativeAdView.setCallToActionView(pNativeAdView.findViewById(R.id.ad_call_to_action));
        pNativeAdView.setIconView(pNativeAdView.findViewById(R.id.ad_app_icon));
        pNativeAdView.setPriceView(pNativeAdView.findViewById(R.id.ad_price));
        pNativeAdView.setStarRatingView(pNativeAdView.findViewById(R.id.ad_stars));
        pNativeAdView.setStoreView(pNativeAdView.findViewById(R.id.ad_store));


        ((TextView) pNativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) pNativeAdView.getBodyView()).setText(nativeAd.getBody());
        ((Button) pNativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
        // A missing icon uses GONE so its space collapses, while a missing store or rating uses
        // INVISIBLE and keeps its space in the layout.
        if (nativeAd.getIcon() == null) {
            pNativeAdView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) pNativeAdView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            pNativeAdView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getStore() == null) {
            pNativeAdView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            pNativeAdView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) pNativeAdView.getStoreView()).setText(nativeAd.getStore());
        }
        if (nativeAd.getStarRating() == null) {
            pNativeAdView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) pNativeAdView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            pNativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        // Called last, after every asset view has been registered and filled.
        pNativeAdView.setNativeAd(nativeAd);
    }

    /**
     * pNumberOfAds is how many ads loadAds requests; ads arrive asynchronously, so
     * showNativeBanner shows nothing until the first one has loaded.
     */
    public static void init(Activity pActivity, int pNumberOfAds) {
        MobileAds.initialize(pActivity, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
        AdLoader.Builder builder = new AdLoader.Builder(pActivity, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        builder.forUnifiedNativeAd(
                new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        // Runs once for each ad that loads.
                        sNativeAdArrayList.add(unifiedNativeAd);
                    }
                });
        // Video ads start with sound on.
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(false)
                .build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();
        builder.withNativeAdOptions(adOptions);
        // Failed loads are ignored, so the list simply ends up with fewer ads.
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
            }
        }).build();

        adLoader.loadAds(new AdRequest.Builder().build(), pNumberOfAds);

    }
}
