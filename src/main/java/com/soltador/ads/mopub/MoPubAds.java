/*
 * Wraps the MoPub SDK behind the SoltadorAds interface. The constructor starts the SDK, and ad
 * unit keys come from AdManager.getAdsKey(), picked by DeviceType.isMobile. showAd reuses one
 * banner view, moving it into the given container and loading it. Portrait and landscape
 * interstitials are each created lazily and paired with an inner listener that updates the shared
 * flags, so a show requested before an ad is ready happens when it loads. pause and destroy
 * release all views, and the next call rebuilds them.
 */
package com.soltador.ads.mopub;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.util.Log;
import android.view.ViewGroup;

import com.mopub.common.LocationService;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubView;
import com.soltador.ads.AdManager;
import com.soltador.ads.InterstitialAdListener;
import com.soltador.ads.OnAdDismissed;
import com.soltador.ads.SoltadorAdListener;
import com.soltador.ads.SoltadorAds;
import com.soltador.ads.enums.AdType;

/**
 * Wraps the MoPub SDK behind SoltadorAds. Portrait and landscape interstitials are kept apart, each
 * with its own activity, prefetch flag, show-on-ready flag, showing flag and dismiss callback, so
 * one orientation never changes the other's state.
 */
public class MoPubAds implements SdkInitializationListener, SoltadorAds {

	/**
	 * One banner view for the life of this object, created on the first showAd and reused by later
	 * calls until destroy or destroyBannerAd sets it to null.
	 */
	private MoPubView moPubView;

	private boolean isDebugMode;

	private MoPubInterstitial mInterstitial;
	private MoPubInterstitial mInterstitialLandscape;

	private OnAdDismissed onAdDismissed, onLandscapeAdDismissed;

	final String logTag = MoPubAds.class.getSimpleName();

	ViewGroup adContainer;

	/**
	 * Activities that the lazy getters use to build interstitials; prefetch and show-on-ready
	 * calls set them, so they should be called before the getters.
	 */
	private Activity activity, activityLandscape;

	/**
	 * Once true, these stay true, and each dismiss then loads the next ad for that orientation.
	 */
	private boolean prefetchAds = false, prefetchLandscapeAds = false;

	/**
	 * Set when a show was asked for but nothing could be shown yet; the inner listener clears it
	 * and shows on the next successful load.
	 */
	private boolean showAdOnReady = false, showLandscapeAdOnReady = false;

	/**
	 * Set by the inner listeners between the shown and dismissed (or failed or loaded) callbacks,
	 * so a show-on-ready request does not start a load while an ad is on screen.
	 */
	private boolean isShowing = false, isShowingLandscape = false;

	/**
	 * The SDK is started with the banner key for this device type, even though interstitial keys
	 * are used elsewhere.
	 */
	public MoPubAds(Context context) {
		String key = getAdKeyforAdType(true, context);
		MoPub.initializeSdk(context,
				new SdkConfiguration.Builder(key).build(), this);
	}

	/**
	 * This is called once the MoPub SDK has been fully initialized and
	 * configured. You'll need to implement
	 * {@link SdkInitializationListener SdkInitializationListener} to receive
	 * this callback. This callback is used with
	 * {@link MoPub#initializeSdk(android.content.Context, com.mopub.common.SdkConfiguration, com.mopub.common.SdkInitializationListener)
	 * MoPub.initializeSdk(Context, SdkConfiguration, SdkInitializationListener)}
	 * .
	 */
	@Override
	public void onInitializationFinished() {
		Log.d("MoPub", "MoPub initialized suceessfulley");
	}

	@Override
	public void showAd(Context context, ViewGroup viewGroup, AdType adType) {
		showAd(context, viewGroup, adType, new SoltadorAdListener());
	}

	@Override
	public void showAd(Context context, ViewGroup viewGroup, AdType adType,
			SoltadorAdListener adListener) {

		// The container is kept only as a field; nothing else here reads it.
		this.adContainer = viewGroup;
		if (moPubView == null) {
			// Create a new MoPubView.
			moPubView = new MoPubView(context);
			// Provide your MoPub ad unit id.
			String key = getAdKeyforAdType(true, context);
			moPubView.setAdUnitId(key);
			moPubView.setTesting(isDebugMode);
		}

		// Any failure getting or setting the location is ignored, so the banner still loads
		// without it.
		try {
			Location currentLocation = LocationService.getLastKnownLocation(
					context, 0, MoPub.LocationAwareness.NORMAL);

			// Send the user's location to MoPub
			moPubView.setLocation(currentLocation);
		} catch (Exception e) {

		}

		// Set before loading so load callbacks reach this listener; passing null here clears any
		// earlier listener.
		moPubView.setBannerAdListener(adListener);

		// Add the banner view to the given layout container
		ViewGroup parent = ((ViewGroup) moPubView.getParent());
		// A view already attached to another container must be removed first, or Android rejects
		// adding it elsewhere.
		if (parent != null) {
			parent.removeView(moPubView);

		}
		try {
			// Index 0 puts the banner before the container's existing children; a failure is only
			// printed, and loadAd still runs.
			viewGroup.addView(moPubView, 0);

		} catch (Exception e) {
			e.printStackTrace();

		}

		// Load an ad!
		moPubView.loadAd();

		if (adListener != null)
			moPubView.setBannerAdListener(adListener);

	}

	/**
	 * Tablet keys are used whenever DeviceType.isMobile is false; isBanner chooses between banner
	 * and portrait interstitial keys.
	 */
	private String getAdKeyforAdType(boolean isBanner, Context context) {
		if (isBanner) {
			if (!(DeviceType.isMobile(context))) {
				return AdManager.getAdsKey().getMoPubTabletBannerKey();
			} else
				return AdManager.getAdsKey().getMoPubMobileBannerKey();
		} else {
			if (!(DeviceType.isMobile(context))) {
				return AdManager.getAdsKey().getMoPubTabletInterstitialKey();
			} else
				return AdManager.getAdsKey().getMoPubMobileInterstitialKey();
		}

	}

	/**
	 * Landscape interstitials have their own keys, split by device type in the same way.
	 */
	private String getAdKeyForLandscape(Context context) {

		if (!(DeviceType.isMobile(context))) {
			return AdManager.getAdsKey()
					.getMoPubTabletInterstitialLandscapeKey();
		} else
			return AdManager.getAdsKey().getMoPubMobileInterstitialLandscapeKey();

	}

	/**
	 * Listeners are cleared before each destroy so no callback reaches this object afterwards; the
	 * null fields make the getters build fresh instances on next use.
	 */
	@Override
	public void destroy() {

		if (moPubView != null) {
			// Cleanup
			moPubView.setBannerAdListener(null);
			moPubView.destroy();
			moPubView = null;
			Log.d(logTag, "Banner Adview destroyed!");
		}

		if (mInterstitial != null) {
			mInterstitial.setInterstitialAdListener(null);
			mInterstitial.destroy();
			mInterstitial = null;
			Log.d(logTag, "Interstitial Adview destroyed!");
		}

		if (mInterstitialLandscape != null) {
			mInterstitialLandscape.setInterstitialAdListener(null);
			mInterstitialLandscape.destroy();
			mInterstitialLandscape = null;
			Log.d(logTag, "Interstitial Landscape Adview destroyed!");
		}

	}

	@Override
	public void destroyBannerAd() {

		if (moPubView != null) {
			// Cleanup
			moPubView.setBannerAdListener(null);
			moPubView.destroy();
			moPubView = null;
			Log.d(logTag, "Banner Adview destroyed!");
		}

	}

	@Override
	public void setDebugMode(boolean isDebugMode) {
		this.isDebugMode = isDebugMode;

	}

	@Override
	public void log(String message) {
		if (isDebugMode)
			Log.i(logTag, message);
	}

	/**
	 * Pausing throws away every ad, so after a resume the next request creates and loads new
	 * views.
	 */
	@Override
	public void pause() {
		destroy();

	}

	/**
	 * The instance is built once with the activity stored at that time; a later activity change
	 * takes effect only after destroy clears it.
	 */
	private MoPubInterstitial getInterstitialAd() {
		if (mInterstitial == null) {
			mInterstitial = new MoPubInterstitial(activity,
					getAdKeyforAdType(false, activity));
			mInterstitial.setTesting(isDebugMode);
			mInterstitial.setInterstitialAdListener(new SampleInterstitialAdListener());
		}

		return mInterstitial;
	}

	private MoPubInterstitial getInterstitialLandscape() {
		if (mInterstitialLandscape == null) {
			mInterstitialLandscape = new MoPubInterstitial(activityLandscape,
					getAdKeyForLandscape(activityLandscape));
			mInterstitialLandscape.setTesting(isDebugMode);
			mInterstitialLandscape
					.setInterstitialAdListener(new SampleInterstitialLandscapeAdListener());
		}

		return mInterstitialLandscape;
	}

	/**
	 * Clearing showAdOnReady makes a prefetch load ad stay hidden until something asks to show it.
	 */
	@Override
	public void prefetchAds(Activity activity) {
		prefetchAds = true;
		this.activity = activity;
		showAdOnReady = false;
		if (!(getInterstitialAd().isReady())) {
			getInterstitialAd().load();
		}

	}

	@Override
	public void prefetchLandscapeAds(Activity activityLandscape) {

		prefetchLandscapeAds = true;
		this.activityLandscape = activityLandscape;
		showLandscapeAdOnReady = false;
		if (!(getInterstitialLandscape().isReady())) {
			getInterstitialLandscape().load();
		}

	}

	/**
	 * Checking availability can itself create the interstitial, using whatever activity is stored.
	 */
	@Override
	public boolean isInterstitialAdAvailable() {

		return getInterstitialAd().isReady();

	}

	@Override
	public boolean isInterstitialLandscapeAdAvailable() {

		return getInterstitialLandscape().isReady();

	}

	/**
	 * Returns true only if the SDK showed an ad; otherwise it starts a load and returns false,
	 * without asking to show later.
	 */
	@Override
	public boolean showInterstitialAdIfAvailable(OnAdDismissed onAdDismissed) {
		this.onAdDismissed = onAdDismissed;

		boolean showAd = false;
		if ((getInterstitialAd().isReady())) {
			showAd = getInterstitialAd().show();

		} else {
			getInterstitialAd().load();
		}
		return showAd;
	}

	@Override
	public boolean showInterstitialLandscapeAdIfAvailable(
			OnAdDismissed onLandscapeAdDismissed) {
		this.onLandscapeAdDismissed = onLandscapeAdDismissed;

		boolean showAd = false;
		if ((getInterstitialLandscape().isReady())) {
			showAd = getInterstitialLandscape().show();

		} else {
			getInterstitialLandscape().load();
		}
		return showAd;
	}

	/**
	 * Example: with no ad ready, the call below loads and returns false, so showAdOnReady becomes
	 * true and onInterstitialLoaded shows the ad once it arrives.
	 */
	@Override
	public void showInterstitialAdOnReady(Activity activity,
			OnAdDismissed onAdDismissed) {

		this.activity = activity;
		this.onAdDismissed = onAdDismissed;
		if (!(showInterstitialAdIfAvailable(onAdDismissed))) {
			showAdOnReady = true;
			if (!isShowing)
				getInterstitialAd().load();
		}
		log("Show MobpubIntertitial");

	}

	@Override
	public void showInterstitialLandscapeAdOnReady(Activity activity,
			OnAdDismissed onLandscapeAdDismissed) {

		this.activityLandscape = activity;
		this.onLandscapeAdDismissed = onLandscapeAdDismissed;
		if (!(showInterstitialLandscapeAdIfAvailable(onLandscapeAdDismissed))) {
			showLandscapeAdOnReady = true;
			if (!isShowingLandscape)
				getInterstitialLandscape().load();
		}
		log("Show MobpubIntertitial landscape");

	}

	/**
	 * Builds a separate interstitial each call that is not kept in any field, so destroy never
	 * reaches it and the caller's listener gets every callback.
	 */
	@Override
	public void loadInterstitialAd(Activity activity,
			InterstitialAdListener adListener) {
		log("Load MobpubIntertitial");

		MoPubInterstitial moPubInterstitial = new MoPubInterstitial(activity,
				getAdKeyforAdType(false, activity));
		moPubInterstitial.setTesting(isDebugMode);
		if (adListener != null)
			moPubInterstitial.setInterstitialAdListener(adListener);
		moPubInterstitial.load();

	}

	@Override
	public void loadInterstitialLandscapeAd(Activity activity,
			InterstitialAdListener adListener) {

		log("Load MobpubIntertitial landscape");

		MoPubInterstitial moPubInterstitial = new MoPubInterstitial(activity,
				getAdKeyForLandscape(activity));
		moPubInterstitial.setTesting(isDebugMode);
		if (adListener != null)
			moPubInterstitial.setInterstitialAdListener(adListener);
		moPubInterstitial.load();

	}

	/**
	 * The caller's listener (or a default one) replaces the inner listener on the shared instance,
	 * so show-on-ready and dismiss handling stop for it until destroy clears it. Only load is
	 * called here, so any showing is left to that listener.
	 */
	@Override
	public void showInterstitialAd(Context context, ViewGroup viewGroup,
			InterstitialAdListener adListener) {
		log("Show MoPubIntertitial");
		if (mInterstitial == null) {
			mInterstitial = new MoPubInterstitial((Activity) context,
					getAdKeyforAdType(false, context));
			mInterstitial.setTesting(isDebugMode);
		}

		if (adListener == null)
			adListener = new InterstitialAdListener();
		mInterstitial.setInterstitialAdListener(adListener);

		mInterstitial.load();

	}

	/**
	 * @param viewGroup
	 *            not used; may be null when there is no container
	 */
	@Override
	public void showLandscapeInterstitialAd(Context context,
			ViewGroup viewGroup, InterstitialAdListener adListener) {
		// Same pattern as showInterstitialAd, for the landscape instance; the context must be an
		// Activity, or the cast fails.
		if (mInterstitialLandscape == null) {
			mInterstitialLandscape = new MoPubInterstitial((Activity) context,
					getAdKeyForLandscape(context));
			mInterstitialLandscape.setTesting(isDebugMode);
		}

		if (adListener == null)
			adListener = new InterstitialAdListener();
		mInterstitialLandscape.setInterstitialAdListener(adListener);

		mInterstitialLandscape.load();

	}

	/**
	 * Keeps the portrait flags in step with the SDK callbacks for the instance made by
	 * getInterstitialAd.
	 */
	private class SampleInterstitialAdListener implements
			MoPubInterstitial.InterstitialAdListener {
		@Override
		public void onInterstitialLoaded(MoPubInterstitial interstitial) {
			// A successful load means nothing is on screen. When a show was requested before the
			// ad was ready, it is shown here as soon as it loads, once per request.
			isShowing = false;
			if (showAdOnReady) {
				showAdOnReady = false;
				getInterstitialAd().show();
			}

			log("Mopub interstitial Ad Loaded: "
					+ getInterstitialAd().isReady());

		}

		@Override
		public void onInterstitialFailed(MoPubInterstitial interstitial,
				MoPubErrorCode errorCode) {
			isShowing = false;
		}

		@Override
		public void onInterstitialShown(MoPubInterstitial interstitial) {

			isShowing = true;
		}

		@Override
		public void onInterstitialDismissed(MoPubInterstitial interstitial) {

			isShowing = false;
			// Only after a prefetch: the next ad is loaded on dismiss, with showAdOnReady cleared
			// so that load does not pop up on its own.
			if (prefetchAds)
				if (!(getInterstitialAd().isReady())) {
					showAdOnReady = false;
					getInterstitialAd().load();
				}
			// The callback stored by the latest show call runs after the reload has started.
			if (onAdDismissed != null)
				onAdDismissed.onClosed();

			log("Mopub interstitial Ad Dismissed");

		}

		@Override
		public void onInterstitialClicked(MoPubInterstitial interstitial) {

		}
	}

	/**
	 * Landscape twin of the portrait listener, reading and writing only the landscape flags and
	 * instance.
	 */
	private class SampleInterstitialLandscapeAdListener implements
			MoPubInterstitial.InterstitialAdListener {
		@Override
		public void onInterstitialLoaded(MoPubInterstitial interstitial) {
			isShowingLandscape = false;
			if (showLandscapeAdOnReady) {
				showLandscapeAdOnReady = false;
				getInterstitialLandscape().show();
			}

			log("MoPub interstitial Landscape Ad Loaded: "
					+ getInterstitialLandscape().isReady());

		}

		@Override
		public void onInterstitialFailed(MoPubInterstitial interstitial,
				MoPubErrorCode errorCode) {
			isShowingLandscape = false;
		}

		@Override
		public void onInterstitialShown(MoPubInterstitial interstitial) {

			isShowingLandscape = true;
		}

		@Override
		public void onInterstitialDismissed(MoPubInterstitial interstitial) {

			isShowingLandscape = false;
			// Same reload rule as the portrait listener: it needs an earlier prefetchLandscapeAds,
			// and the load stays hidden until a new show request.
			if (prefetchLandscapeAds)
				if (!(getInterstitialLandscape().isReady())) {
					showLandscapeAdOnReady = false;
					getInterstitialLandscape().load();
				}
			if (onLandscapeAdDismissed != null)
				onLandscapeAdDismissed.onClosed();

			log("MoPub Interstitial Landscape Ad Dismissed");

		}

		@Override
		public void onInterstitialClicked(MoPubInterstitial interstitial) {

		}
	}

}
