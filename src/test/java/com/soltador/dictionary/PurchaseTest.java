/*
 * Goes through the in-app purchase flow from the popup that the main screen's clear button opens.
 * BillingManager.answerPaidForTest picks whether billing answers paid, and AppTest resets it to
 * unpaid before each test. An unpaid answer gives a failure alert for both upgrade and restore and
 * leaves the ads showing. A paid answer sets AppConfig.purchased, hides the ad container and
 * stores app_purchased in the settings preferences.
 */
package com.soltador.dictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.soltador.iap.BillingManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class PurchaseTest extends AppTest {

	/**
	 * Message of the most recent AlertDialog, where the purchase or restore outcome is shown.
	 */
	private static String latestAlert() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	@Test
	public void infoPopupGetsTheUnpaidAnswers() throws Exception {
		MainActivity main = startApp();

		main.clearButton.performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btnIapUpgrade).performClick();
		assertEquals(main.getString(R.string.purchase_failed_message), latestAlert());

		main.clearButton.performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btnIapRestore).performClick();
		assertEquals(main.getString(R.string.restore_failed_message), latestAlert());
		assertFalse(AppConfig.purchased);
		assertEquals(View.VISIBLE, main.adContainer.getVisibility());
	}

	@Test
	public void purchaseHidesTheAdsAndIsStored() throws Exception {
		MainActivity main = startApp();
		// This is set after startApp, so only calls made from here on get the paid answer.
		BillingManager.answerPaidForTest(true);

		main.clearButton.performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btnIapUpgrade).performClick();

		assertTrue(AppConfig.purchased);
		assertEquals(View.GONE, main.adContainer.getVisibility());
		assertTrue(main.getSharedPreferences("settings", 0).getBoolean("app_purchased", false));
	}
}
