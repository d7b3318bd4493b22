// Stand-in for the maker's billing library (com.soltador.iap), which is not available here:
// the callback type that BillingManager.init takes.
package com.soltador.iap;

public interface BillingListener {
    void onPurchaseSuccess(String productId);

    void onPurchaseFailed(String message);

    void onRestoreSuccess(String productId);

    void onRestoreFailed(String message);
}
