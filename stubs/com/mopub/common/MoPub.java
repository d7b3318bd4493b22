/*
 * Stand-in for the MoPub SDK class com.mopub.common.MoPub, written for this project because the SDK is
 * not available here. It serves no ads.
 */
package com.mopub.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * SDK entry point. Initializing reports success to the listener, posted to the main thread.
 */
public class MoPub {

    /**
     * Only NORMAL here; the real enum also has TRUNCATED and DISABLED.
     */
    public enum LocationAwareness {
        NORMAL
    }

    private MoPub() {
    }

    public static void initializeSdk(Context context, SdkConfiguration sdkConfiguration,
            final SdkInitializationListener sdkInitializationListener) {
        if (sdkInitializationListener == null)
            return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                sdkInitializationListener.onInitializationFinished();
            }
        });
    }
}
