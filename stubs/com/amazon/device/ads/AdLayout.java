/*
 * Stand-in for the Amazon Mobile Ads SDK class com.amazon.device.ads.AdLayout, written for this project
 * because the SDK is not available here. It serves no ads.
 */
package com.amazon.device.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * An empty banner view. It has no listener, so a load does nothing and returns false.
 */
public class AdLayout extends FrameLayout implements Ad {

    public AdLayout(Context context, AdSize adSize) {
        super(context);
    }

    /**
     * Loads nothing; SDK requests ads.
     */
    public boolean loadAd(AdTargetingOptions adTargetingOptions) {
        return false;
    }

    public void destroy() {
    }
}
