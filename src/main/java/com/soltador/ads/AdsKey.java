/*
 * A mutable holder for per-network key strings, passed to AdManager.init and returned unchanged by
 * getAdsKey. Each field starts with a default and has a setter. In the code shown, AdManager reads
 * only the Amazon key, and only when dev mode is off.
 */
package com.soltador.ads;

public class AdsKey {
	/**
	 * The defaults match the AdConstants values of the same name. The setters do no checks, so a
	 * null or empty key is stored as given and passed on to whatever reads it.
	 */
	private String amazonAdKey = "YOUR_AMAZON_APP_KEY",
			moPubMobileBannerKey = "YOUR_MOPUB_MOBILE_BANNER_KEY",
			moPubMobileInterstitialKey = "YOUR_MOPUB_MOBILE_INTERSTITIAL_KEY",
			moPubTabletBannerKey = "YOUR_MOPUB_TABLET_BANNER_KEY",
			moPubTabletInterstitialKey = "YOUR_MOPUB_TABLET_INTERSTITIAL_KEY",
			vungleInterstitialKey = "YOUR_VUNGLE_APP_ID";

	/**
	 * The landscape keys are separate fields because landscape interstitials are prefetched,
	 * loaded and shown through their own provider calls.
	 */
	private String mMoPubMobileInterstitialLandscapeKey = "YOUR_MOPUB_MOBILE_INTERSTITIAL_LANDSCAPE_KEY",
			mMoPubTabletInterstitialLandscapeKey = "YOUR_MOPUB_TABLET_INTERSTITIAL_LANDSCAPE_KEY";

	public String getAmazonAdKey() {
		// AdManager passes this to AmazonAds on the AMAZON platform unless dev mode is on.
		return amazonAdKey;
	}

	public void setAmazonAdKey(String amazonAdKey) {
		this.amazonAdKey = amazonAdKey;
	}

	public String getMoPubMobileBannerKey() {
		return moPubMobileBannerKey;
	}

	public void setMoPubMobileBannerKey(String moPubMobileBannerKey) {
		this.moPubMobileBannerKey = moPubMobileBannerKey;
	}

	public String getMoPubMobileInterstitialKey() {
		return moPubMobileInterstitialKey;
	}

	public void setMoPubMobileInterstitialKey(
			String moPubMobileInterstitialKey) {
		this.moPubMobileInterstitialKey = moPubMobileInterstitialKey;
	}

	public String getMoPubTabletBannerKey() {
		return moPubTabletBannerKey;
	}

	public void setMoPubTabletBannerKey(String moPubTabletBannerKey) {
		this.moPubTabletBannerKey = moPubTabletBannerKey;
	}

	public String getMoPubTabletInterstitialKey() {
		return moPubTabletInterstitialKey;
	}

	public void setMoPubTabletInterstitialKey(
			String moPubTabletInterstitialKey) {
		this.moPubTabletInterstitialKey = moPubTabletInterstitialKey;
	}

	/**
	 * Unlike the other keys, this field has a setter but no getter.
	 */
	public void setVungleInterstitialKey(String vungleInterstitialKey) {
		this.vungleInterstitialKey = vungleInterstitialKey;
	}

	public String getMoPubMobileInterstitialLandscapeKey() {
		return mMoPubMobileInterstitialLandscapeKey;
	}

	public void setMoPubMobileInterstitialLandscapeKey(
			String mMoPubMobileInterstitialLandscapeKey) {
		this.mMoPubMobileInterstitialLandscapeKey = mMoPubMobileInterstitialLandscapeKey;
	}

	public String getMoPubTabletInterstitialLandscapeKey() {
		return mMoPubTabletInterstitialLandscapeKey;
	}

	public void setMoPubTabletInterstitialLandscapeKey(
			String mMoPubTabletInterstitialLandscapeKey) {
		this.mMoPubTabletInterstitialLandscapeKey = mMoPubTabletInterstitialLandscapeKey;
	}
}
