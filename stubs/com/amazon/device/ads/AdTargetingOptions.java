/*
 * Stand-in for the Amazon Mobile Ads SDK class com.amazon.device.ads.AdTargetingOptions, written for this project
 * because the SDK is not available here. It serves no ads.
 */
package com.amazon.device.ads;

/**
 * Targeting options for a banner load; holds nothing.
 */
public class AdTargetingOptions {

    public AdTargetingOptions() {
    }
}
