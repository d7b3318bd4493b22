/*
 * Stand-in for the Amazon Mobile Ads SDK class com.amazon.device.ads.AdError, written for this project
 * because the SDK is not available here. It serves no ads.
 */
package com.amazon.device.ads;

/**
 * Describes why a load failed; made only by this stand-in, which always fails.
 */
public final class AdError {

    private final String message;

    AdError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
