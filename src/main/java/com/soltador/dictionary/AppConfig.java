package com.soltador.dictionary;

import com.soltador.common.StoreType;

/**
 * The build's settings: the free Google Play build, not in test mode.
 */
public class AppConfig {

	public static boolean proVersion = false;

	/**
	 * Read from the "app_purchased" setting at start, and set once a purchase or restore succeeds.
	 */
	public static boolean purchased = false;

	/**
	 * The store chooses the ad platform through StoreType.getAdStore.
	 */
	public static StoreType store = StoreType.GOOGLE_PLAY;

	public static boolean testMode = false;

	public static String market = "google";

	public static String productId = "YOUR_REMOVE_ADS_PRODUCT_ID";

	public static boolean analyticsDebug = false;

	public static String getAnalyticsId() {
		return "YOUR_ANALYTICS_ID";
	}
}
