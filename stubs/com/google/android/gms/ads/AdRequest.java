/*
 * Stand-in for the Google Mobile Ads SDK class com.google.android.gms.ads.AdRequest, written for this
 * project because the SDK is not available here. It serves no ads.
 */
package com.google.android.gms.ads;

/**
 * An ad request carrying no options.
 */
public class AdRequest {

    /**
     * The error code every load in this stand-in fails with, since there is no ad server.
     */
    public static final int ERROR_CODE_NETWORK_ERROR = 2;

    private AdRequest() {
    }

    public static final class Builder {

        public Builder() {
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
