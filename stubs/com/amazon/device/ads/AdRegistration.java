/*
 * Stand-in for the Amazon Mobile Ads SDK class com.amazon.device.ads.AdRegistration, written for this project
 * because the SDK is not available here. It serves no ads.
 */
package com.amazon.device.ads;

/**
 * SDK-wide settings; the setters only store their values.
 */
public final class AdRegistration {

    private static String appKey;
    private static boolean loggingEnabled;
    private static boolean testingEnabled;

    private AdRegistration() {
    }

    public static void setAppKey(String appKey) {
        AdRegistration.appKey = appKey;
    }

    public static void enableLogging(boolean enable) {
        loggingEnabled = enable;
    }

    public static void enableTesting(boolean enable) {
        testingEnabled = enable;
    }
}
