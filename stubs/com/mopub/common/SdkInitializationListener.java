/*
 * Stand-in for the MoPub SDK class com.mopub.common.SdkInitializationListener, written for this project because the SDK is
 * not available here. It serves no ads.
 */
package com.mopub.common;

/**
 * Called once {@link MoPub#initializeSdk} has finished.
 */
public interface SdkInitializationListener {

    void onInitializationFinished();
}
