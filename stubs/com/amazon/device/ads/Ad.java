/*
 * Stand-in for the Amazon Mobile Ads SDK class com.amazon.device.ads.Ad, written for this project
 * because the SDK is not available here. It serves no ads.
 */
package com.amazon.device.ads;

/**
 * An ad object, passed back to {@link AdListener} callbacks.
 */
public interface Ad {
}
