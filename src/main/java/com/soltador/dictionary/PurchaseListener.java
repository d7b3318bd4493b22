package com.soltador.dictionary;

import com.soltador.iap.BillingListener;

/**
 * Billing's answers for one activity: a purchase, or a purchase found by a restore, unlocks the
 * app; anything else is shown as an alert.
 */
class PurchaseListener implements BillingListener {

	private final DictionaryBaseActivity activity;

	PurchaseListener(DictionaryBaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPurchaseSuccess(String productId) {
		unlock();
	}

	@Override
	public void onPurchaseFailed(String message) {
		activity.showAlert(activity.getString(R.string.purchase_failed_message),
				activity.getString(R.string.purchase_failed_title));
	}

	@Override
	public void onRestoreSuccess(String productId) {
		unlock();
	}

	@Override
	public void onRestoreFailed(String message) {
		activity.showAlert(activity.getString(R.string.restore_failed_message),
				activity.getString(R.string.restore_failed_title));
	}

	private void unlock() {
		// Set before onPurchaseCompleted, so the activity sees the app as purchased when it
		// reacts.
		AppConfig.purchased = true;
		activity.onPurchaseCompleted();
	}
}
