/*
 * Routes every ad request through static state set up once by init(). The platform picks the
 * provider: BLACKBERRY gets OfflineAds, AMAZON gets AmazonAds, and GOOGLE_PLAY or SAMSUNG get
 * AdMob or MoPub from a stored preference, which AdMediatorService can later swap. When offline
 * images are passed to init, banner and interstitial calls go to a separate OfflineAds instance
 * whenever the network is down or the platform is BLACKBERRY. Offline interstitials are shown in a
 * full-screen Dialog. Only the two show methods check initialization and throw; the other calls
 * either catch the failure or let it propagate.
 */
package com.soltador.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.mopub.mobileads.MoPubInterstitial;
import com.soltador.ads.admediation.AdMediatorPreference;
import com.soltador.ads.admediation.AdMediatorService;
import com.soltador.ads.admob.AdMob;
import com.soltador.ads.admob.AdMobKey;
import com.soltador.ads.amazon.AmazonAds;
import com.soltador.ads.enums.AdType;
import com.soltador.ads.enums.Platform;
import com.soltador.ads.mopub.MoPubAds;
import com.soltador.ads.offline.OfflineAds;

/**
 * Static facade over one active SoltadorAds provider chosen by platform and, on Google Play or
 * Samsung, by the stored mediation type. Every public ad call before init() dereferences a null
 * provider unless it catches the exception.
 */
public class AdManager implements AdMediatorService.AdTypeListener {
    /**
     * showOfflineAds is true only when init received non-null offline images, and it gates every
     * offline fallback below.
     */
    private static boolean _isInitialized = false, showOfflineAds = false;
    /**
     * The active provider, replaced whenever the mediation listener fires.
     */
    private static SoltadorAds soltadorAds;
    private static Context mContext;
    private static Dialog offlineAdDialog;
    private static boolean _isDevMode;
    private static AdsKey mAdsKey;
    private static AdMobKey mAdMobKey;
    private static Platform platform;
    /**
     * Created lazily on the first offline banner or dialog, then reused by both paths; it is kept
     * separate from soltadorAds, even on BLACKBERRY.
     */
    private static SoltadorAds offlineAds;
    /**
     * Set only on the network interstitial path, so the load-failure callback can open the offline
     * dialog; the dismiss listener also reads it to decide whether to destroy the provider.
     */
    private static Activity _activity;
    private static View.OnClickListener _offlineListener;

    private AdManager() {

    }

    public static boolean isInitialized() {
        return _isInitialized;
    }

    public static void init(Context context, String platformName,
                            AdsKey appAdsKeys, AdMobKey adMobKey, boolean isDevMode) {

        // A null offlineImages leaves showOfflineAds false, so this overload never falls back to
        // offline ads.
        init(context, platformName, appAdsKeys, adMobKey, isDevMode, null);
    }

    public static void init(Context context, String platformName,
                            AdsKey appAdsKeys, AdMobKey adMobKey, boolean isDevMode,
                            OfflineAds.OfflineImages offlineImages) {

        // A second call returns at once, so the platform, keys and dev mode from the first call
        // stay in effect.
        if (_isInitialized)
            return;

        platform = Platform.getFromString(platformName);

        mContext = context;
        mAdsKey = appAdsKeys;
        mAdMobKey = adMobKey;

        _isDevMode = isDevMode;

        if (offlineImages != null) {
            showOfflineAds = true;
            OfflineAds.setImageResources(offlineImages);
        } else {
            showOfflineAds = false;
        }

        switch (platform) {

            case BLACKBERRY:
                soltadorAds = new OfflineAds();
                break;
            case AMAZON:
                // In dev mode the Amazon test key is used and appAdsKeys is never read, so it can
                // be null there.
                String adKey = isDevMode ? AmazonAds.TEST_KEY : appAdsKeys.getAmazonAdKey();
                soltadorAds = new AmazonAds(adKey);
                break;
            case GOOGLE_PLAY:
            case SAMSUNG:

                // Re-create the ad provider whenever the mediation type changes
                new AdMediatorService(
                        context, new AdMediatorService.AdTypeListener() {

                    @Override
                    public void adTypeChanged() {

                        // Runs on each mediation change and destroys the old provider before
                        // replacing it.
                        if (soltadorAds != null)
                            soltadorAds.destroy();
                        soltadorAds = initAdsByType(mContext);
                        soltadorAds.setDebugMode(_isDevMode);
                    }
                });

                // The initial provider is built right after the listener is registered; later
                // changes go through adTypeChanged above.
                soltadorAds = initAdsByType(context);
                break;
            default:
                break;
        }

        // Debug mode is set here for the first provider only; the listener sets it again on each
        // replacement.
        soltadorAds.setDebugMode(isDevMode);
        _isInitialized = true;

    }

    /**
     * Reads the stored mediator with default 1 and also assigns soltadorAds as a side effect. For
     * example, no stored value gives 1 and AdMob, while a stored 2 gives MoPub.
     */
    private static SoltadorAds initAdsByType(Context context) {

        int type = AdMediatorPreference.getInt(context, "selected_ad_mediator", 1);
        Log.d("AdManager", "Ad Type: " + type);
        // 1 selects AdMob, any other value MoPub
        if (type != 1) {
            soltadorAds = new MoPubAds(context);
        } else {
            soltadorAds = new AdMob(context, mAdMobKey);
        }
        return soltadorAds;

    }


    /**
     * Prefetch interstitial ads for faster loading on a screen
     *
     * @param activity
     */
    public static void prefetchInterstitialAds(Activity activity) {
        // Any exception, including one from a missing provider, is printed and not rethrown.
        try {
            soltadorAds.prefetchAds(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Prefetch interstitial landscape ads for faster loading on a screen
     *
     * @param activity
     */
    public static void prefetchInterstitialLandscapeAds(Activity activity) {
        try {
            soltadorAds.prefetchLandscapeAds(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showInterstitialAdOnReady(Activity activity, OnAdDismissed onAdDismissed) {
        // Unlike the prefetch calls, this one has no try block, so provider exceptions reach the
        // caller.
        soltadorAds.showInterstitialAdOnReady(activity, onAdDismissed);
    }

    public static void showInterstitialLandscapeAdOnReady(Activity activity, OnAdDismissed onAdDismissed) {
        soltadorAds.showInterstitialLandscapeAdOnReady(activity, onAdDismissed);
    }

    public static void showInterstitialAdOnReady(Activity activity) {
        // Passes a null dismissal callback.
        showInterstitialAdOnReady(activity, null);
    }

    public static void showInterstitialLandscapeAdOnReady(Activity activity) {
        showInterstitialLandscapeAdOnReady(activity, null);
    }

    /**
     * Check if there is an interstitial ad awaiting to be shown.
     */

    public static boolean isInterstitialAdAvailable() {
        return soltadorAds.isInterstitialAdAvailable();
    }

    /**
     * Check if there is an interstitial landscape ad awaiting to be shown.
     */

    public static boolean isInterstitialLandscapeAdAvailable() {
        return soltadorAds.isInterstitialLandscapeAdAvailable();
    }


    public static void loadInterstitialAd(Activity activity, InterstitialAdListener listener) {
        soltadorAds.loadInterstitialAd(activity, listener);

    }

    public static void loadInterstitialLandscsapeAd(Activity activity, InterstitialAdListener listener) {
        // Forwards to the provider's loadInterstitialLandscapeAd without catching exceptions.
        soltadorAds.loadInterstitialLandscapeAd(activity, listener);
    }

    public static AdsKey getAdsKey() {
        return mAdsKey;
    }

    /**
     * Shows a fullscreen interstitial ad splash
     *
     * @param offlineCloseClickListener @OnClickListener which will be called once user clicks the remove ads button
     *                                  of the offline ad
     * @throws Exception
     */

    public static void showInterstitialAd(final Activity activity, final ViewGroup adContainer, final View.OnClickListener offlineCloseClickListener) throws Exception {

        // This is the only checked exception the caller sees, because everything after it is
        // inside a try that prints and swallows errors.
        if (!_isInitialized)
            throw new Exception("First call init() method!");

        try {


            boolean isNetworkConnectionAvailable = isNetworkAvailable(activity);

            // With no offline images and no network, nothing is shown. For example, with offline
            // images on GOOGLE_PLAY, the provider is used while online and the dialog is used
            // while offline; on BLACKBERRY the dialog is always used.
            if (showOfflineAds || isNetworkConnectionAvailable) {

                if (showOfflineAds && (!isNetworkConnectionAvailable || platform == Platform.BLACKBERRY)

                        ) {
                    _showInterstitialAd(activity, offlineCloseClickListener);
                } else {
                    // The Amazon path passes no activity, container or listener, so a failed load
                    // there never falls back to the offline dialog.
                    if (platform == Platform.AMAZON) {
                        // Amazon Interstitial Ad
                        soltadorAds.showInterstitialAd(null, null, null);

                    } else {

                        // The failure callback reads these statics rather than the parameters, so
                        // a later call before the callback fires replaces them.
                        _activity = activity;
                        _offlineListener = offlineCloseClickListener;

                        soltadorAds.showInterstitialAd(activity, null,
                                new InterstitialAdListener() {

                                    @Override
                                    public void onInterstitialLoaded(MoPubInterstitial interstitial) {

                                        soltadorAds.log("mob intertial loaded");

                                        // The ad is shown only when it reports ready, and its
                                        // listener is then cleared so the same callbacks do not
                                        // fire again.
                                        if (interstitial.isReady()) {
                                            interstitial.show();
                                            interstitial.setInterstitialAdListener(null);
                                        }

                                    }

                                    @Override
                                    public void onFailedToLoad() {
                                        soltadorAds.log("mob intertial failed");
                                        // Falls back to the offline dialog only when offline
                                        // images were configured in init.
                                        if (showOfflineAds) {
                                            _showInterstitialAd(_activity, _offlineListener);
                                        }
                                    }
                                });

                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds a full-screen dialog holding an offline interstitial. Only the latest dialog is
     * tracked; each dialog's buttons close that dialog.
     */
    private static void _showInterstitialAd(Context context, final View.OnClickListener offlineCloseClickListener) {

        // A new Dialog is built on every call, and offlineAdDialog always points at the newest
        // one.
        offlineAdDialog = new Dialog(context, android.R.style.Theme_NoTitleBar_Fullscreen);
        offlineAdDialog.setContentView(R.layout.amazon_ad_popup);
        offlineAdDialog.setCanceledOnTouchOutside(false);
        offlineAdDialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.parseColor("#EE000000")));
        offlineAdDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT); // set height and width
        // The buttons capture this local, so each one dismisses its own dialog even after
        // offlineAdDialog is replaced or set to null.
        final Dialog dialog = offlineAdDialog;

        ViewGroup adContainerLayout = (ViewGroup) offlineAdDialog
                .findViewById(R.id.amzonInterstitialAdContainer);

        if (offlineAds == null) {
            offlineAds = new OfflineAds();
        }
        // The offline interstitial is rendered into the container inside the dialog layout, not
        // into any caller view.
        offlineAds.showInterstitialAd(context, adContainerLayout, null);

        offlineAdDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {

                // Drops the static reference so the closed dialog is not kept alive.
                if (offlineAdDialog != null) {
                    offlineAdDialog = null;
                }

                // _activity is only set on the network path and cleared here, so the online
                // provider is destroyed after an offline fallback, not when offline ads were shown
                // directly later.
                if (_activity != null) {
                    soltadorAds.destroy();
                    _activity = null;
                }

            }
        });

        offlineAdDialog.findViewById(R.id.btnCloseAmazonAd)
                .setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

        offlineAdDialog.findViewById(R.id.btnRemoveAds).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the caller's listener runs, and that listener
                // receives the remove-ads button view.
                dialog.dismiss();

                if (offlineCloseClickListener != null) {
                    offlineCloseClickListener.onClick(v);
                }
            }
        });

        offlineAdDialog.show();
    }

    public static void showBannerAd(Context context, ViewGroup adContainer) throws Exception {
        showBannerAd(context, adContainer, null);
    }

    /**
     * Shows a banner ad in the given container
     *
     * @throws Exception
     */
    public static void showBannerAd(Context context, ViewGroup adContainer, SoltadorAdListener soltadorAdListener)
            throws Exception {

        if (!_isInitialized)
            throw new Exception("First call init() method!");

        try {

            boolean isNetworkConnectionAvailable = isNetworkAvailable(context);
            // Same offline test as the interstitial path, but with no network check on the other
            // branch: without offline images, the provider is called even while offline.
            if (showOfflineAds && (!isNetworkConnectionAvailable || platform == Platform.BLACKBERRY)) {

                if (offlineAds == null) {
                    offlineAds = new OfflineAds();
                }

                // The offline path passes false to getAdType and the provider path passes true,
                // with the same platform in both cases.
                AdType adType = AdType.getAdType(context,
                        false, platform);
                offlineAds.showAd(context, adContainer, adType, soltadorAdListener);
            } else {

                AdType adType = AdType
                        .getAdType(context, true, platform);
                soltadorAds.showAd(context, adContainer, adType, soltadorAdListener);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void onDestroy() {
        try {
            // Failures, including a null provider, are printed and swallowed.
            soltadorAds.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void onDestroyBannerAd() {
        try {
            // Removes only the banner through the provider; errors are printed.
            soltadorAds.destroyBannerAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static boolean isNetworkAvailable(Context mContext) {
        // Uses getActiveNetworkInfo, which needs the network-state permission; it returns false
        // when there is no active network or it is not connected.
        ConnectivityManager connectivityManager = (ConnectivityManager) mContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager
                .getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * checks if device is smartphone or not
     *
     * @param context
     * @return boolean
     */
    public static boolean isSmartphone(Context context) {
        // Returns the negation of the isTablet boolean resource.
        return !context.getResources().getBoolean(R.bool.isTablet);
    }

    public static void onPause() {
        try {
            // Exceptions here are ignored without being printed.
            soltadorAds.pause();
        } catch (Exception e) {

        }

    }

    public static boolean isDevMode() {
        return _isDevMode;
    }

    @Override
    public void adTypeChanged() {
        // Replaces soltadorAds through initAdsByType's side effect, without destroy() or
        // setDebugMode().
        initAdsByType(mContext);

    }

    public static int getAdType(Context context) {
        // Uses the same preference key and default as initAdsByType, so 1 means AdMob and any
        // other value means MoPub.
        return AdMediatorPreference.getInt(context, "selected_ad_mediator", 1);
    }
}
