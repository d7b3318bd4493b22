// Stand-in for the maker's billing library (com.soltador.iap), which is not available here. It
// reaches no store and answers unpaid: a purchase fails and a restore finds nothing, whatever the
// test mode. Only a test's own call to answerPaidForTest makes it answer paid.
package com.soltador.iap;

import android.content.Context;
import android.content.Intent;

import com.soltador.iap.types.PurchaseStore;
import com.soltador.iap.types.TestMode;

public class BillingManager {
    private static BillingManager instance;
    private static boolean answerPaid;
    private BillingListener listener;

    public static BillingManager getInstance() {
        if (instance == null)
            instance = new BillingManager();
        return instance;
    }

    /**
     * For tests only: makes purchases and restores succeed (true) or fail again (false).
     */
    public static void answerPaidForTest(boolean paid) {
        answerPaid = paid;
    }

    public void init(Context context, PurchaseStore store, String key, TestMode testMode, BillingListener listener) {
        this.listener = listener;
    }

    public void setTestMode(boolean testMode) {
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public void purchase(String productId, String payload) {
        if (answerPaid)
            listener.onPurchaseSuccess(productId);
        else
            listener.onPurchaseFailed("No store is available");
    }

    public void restore(String payload) {
        if (answerPaid)
            listener.onRestoreSuccess("");
        else
            listener.onRestoreFailed("No purchase found");
    }

    public void dispose() {
        listener = null;
    }
}
