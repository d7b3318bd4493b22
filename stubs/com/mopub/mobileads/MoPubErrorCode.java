/*
 * Stand-in for the MoPub SDK class com.mopub.mobileads.MoPubErrorCode, written for this project because the SDK is
 * not available here. It serves no ads.
 */
package com.mopub.mobileads;

/**
 * Load failure reasons; every load in this stand-in fails with NO_FILL.
 */
public enum MoPubErrorCode {
    /**
     * Only NO_FILL here; the real enum has more codes, such as NETWORK_TIMEOUT.
     */
    NO_FILL
}
