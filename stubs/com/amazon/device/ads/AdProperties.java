/*
 * Stand-in for the Amazon Mobile Ads SDK class com.amazon.device.ads.AdProperties, written for this project
 * because the SDK is not available here. It serves no ads.
 */
package com.amazon.device.ads;

/**
 * Properties of a loaded ad; never created, since nothing loads.
 */
public final class AdProperties {

    private AdProperties() {
    }
}
