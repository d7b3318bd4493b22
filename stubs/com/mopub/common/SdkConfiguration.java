/*
 * Stand-in for the MoPub SDK class com.mopub.common.SdkConfiguration, written for this project because the SDK is
 * not available here. It serves no ads.
 */
package com.mopub.common;

/**
 * SDK configuration holding nothing that is used.
 */
public class SdkConfiguration {

    private SdkConfiguration() {
    }

    public static class Builder {

        public Builder(String adUnitId) {
        }

        public SdkConfiguration build() {
            return new SdkConfiguration();
        }
    }
}
