package com.soltador.ads;

/**
 * Called when a shown interstitial is closed.
 */
public interface OnAdDismissed {
    /**
     * The only abstract method, so an implementation can be given as a lambda.
     */
    void onClosed();
}
