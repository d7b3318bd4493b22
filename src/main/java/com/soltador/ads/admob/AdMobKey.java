/*
 * Holds the Google Mobile Ads app id and the ad unit ids that AdMob reads, each preset to a
 * default. Setters must run before the values are read: AdMob uses the app id in its constructor,
 * the banner id on each showAd and the interstitial id once, when the interstitial is created.
 */
package com.soltador.ads.admob;

public class AdMobKey {
    private String adMobAppId = "ca-app-pub-3940256099942544~3347511713";
    private String adMobBannerKey = "ca-app-pub-3940256099942544/6300978111";
    private String adMobInterstitialKey = "ca-app-pub-3940256099942544/1033173712";
    /**
     * Has a getter but no setter, so it always keeps this value.
     */
    private String adMobNativeAdvance = "ca-app-pub-3940256099942544/2247696110";

    public String getAdMobAppId() {
        return adMobAppId;
    }

    public void setAdMobAppId(String adMobAppId) {
        this.adMobAppId = adMobAppId;
    }

    public String getAdMobBannerKey() {
        return adMobBannerKey;
    }

    public void setAdMobBannerKey(String adMobBannerKey) {
        this.adMobBannerKey = adMobBannerKey;
    }

    public String getAdMobInterstitialKey() {
        return adMobInterstitialKey;
    }

    public void setAdMobInterstitialKey(String adMobInterstitialKey) {
        this.adMobInterstitialKey = adMobInterstitialKey;
    }

    public String getAdMobNativeAdvance() {
        return adMobNativeAdvance;
    }
}
