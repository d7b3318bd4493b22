/*
 * Robolectric tests of the app's ads: which banner a stored mediator gives, when the mediator is
 * fetched again, when the offline interstitial appears and what its buttons do, how often the
 * Amazon banner is rebuilt, and how banner size follows screen width. Mediator state is written
 * through AdMediatorPreference before the app starts. New dialogs are found by comparing
 * ShadowDialog's latest dialog before and after.
 */
package com.soltador.dictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.amazon.device.ads.AdLayout;
import com.google.android.gms.ads.AdView;
import com.mopub.mobileads.MoPubView;
import com.soltador.ads.admediation.AdMediatorPreference;
import com.soltador.ads.amazon.AmazonAds;
import com.soltador.ads.admediation.AdMediatorService;
import com.soltador.ads.enums.AdType;
import com.soltador.ads.enums.Platform;
import com.soltador.common.StoreType;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicInteger;

public class AdsTest extends AppTest {

	/**
	 * Milliseconds in one hour, so that storeMediator can date a stored choice a number of hours
	 * into the past.
	 */
	private static final long HOUR = 60 * 60 * 1000L;
	private final Context context = RuntimeEnvironment.getApplication();

	/**
	 * Stores the time as a decimal string of epoch milliseconds: hoursAgo 47 stores the current
	 * time minus 169200000.
	 */
	private void storeMediator(int mediator, long hoursAgo) {
		AdMediatorPreference.putInt(context, "selected_ad_mediator", mediator);
		AdMediatorPreference.putString(context, "last_updated_date",
				String.valueOf(System.currentTimeMillis() - hoursAgo * HOUR));
	}

	/**
	 * Opens each word's page in turn and asserts before every open that no new dialog has
	 * appeared. A dialog on any page but the last therefore fails the test, and the method returns
	 * only the dialog that the last page brought, or null if there was none.
	 */
	private static Dialog openPagesUntilAnAd(MainActivity main, String... words) {
		Dialog before = ShadowDialog.getLatestDialog();
		for (String word : words) {
			assertEquals(before, ShadowDialog.getLatestDialog());
			open(main, word);
		}
		return ShadowDialog.getLatestDialog() == before ? null : ShadowDialog.getLatestDialog();
	}

	@Test
	public void eachScreenGetsABanner() throws Exception {
		storeMediator(1, 0);
		MainActivity main = startApp();
		// With mediator 1 stored, the first child of every screen's ad container must be an
		// AdView.
		assertTrue(main.adContainer.getChildAt(0) instanceof AdView);

		BookmarkActivity bookmarks = Robolectric.buildActivity(BookmarkActivity.class).setup().get();
		assertTrue(((ViewGroup) bookmarks.findViewById(R.id.adContainerBookmark)).getChildAt(0) instanceof AdView);
		Intent article = new Intent(context, WikipediaActivity.class).putExtra("word", "Cat");
		WikipediaActivity wiki = Robolectric.buildActivity(WikipediaActivity.class, article).setup().get();
		assertTrue(((ViewGroup) wiki.findViewById(R.id.adContainerWikipedia)).getChildAt(0) instanceof AdView);
	}

	@Test
	public void aStoredMediatorOtherThanOneGivesMoPub() throws Exception {
		// Mediator 2 here stands for any stored value other than 1.
		storeMediator(2, 0);

		MainActivity main = startApp();

		assertTrue(main.adContainer.getChildAt(0) instanceof MoPubView);
	}

	@Test
	public void theMediatorIsFetchedOnceTwoDaysHavePassed() throws Exception {
		AtomicInteger changes = new AtomicInteger();
		// At 47 hours the stored 1 is expected to stay. At 48 hours the service fetches again, and
		// the assertion expects the answer 2.
		storeMediator(1, 47);
		new AdMediatorService(context, changes::incrementAndGet);
		assertEquals(1, AdMediatorPreference.getInt(context, "selected_ad_mediator", 0));

		storeMediator(1, 48);
		new AdMediatorService(context, changes::incrementAndGet);
		// The fetch ends asynchronously, so the test waits for the change callback before it reads
		// the stored value.
		waitUntil(() -> changes.get() == 1);
		assertEquals(2, AdMediatorPreference.getInt(context, "selected_ad_mediator", 0));
	}

	@Test
	public void interstitialFallsBackOnTheFifthNewPageButNeverOnANewInstall() throws Exception {
		// With mediator 2, five new pages on the first launch bring no dialog, but after
		// launchedBefore the fifth page must bring one.
		storeMediator(2, 0);
		MainActivity firstLaunch = startApp();
		assertNull(openPagesUntilAnAd(firstLaunch, "cat", "dog", "big", "small", "house"));

		launchedBefore();
		MainActivity main = startApp();
		Dialog ad = openPagesUntilAnAd(main, "tree", "water", "good", "bad", "happy");

		assertNotNull(ad.findViewById(R.id.btnRemoveAds));
		// Closing the fallback releases the online ads once; a later offline ad leaves them alone,
		// so the next screen gets the same banner.
		ad.findViewById(R.id.btnCloseAmazonAd).performClick();
		idle();
		ViewGroup bookmarkAd = Robolectric.buildActivity(BookmarkActivity.class).setup().get().findViewById(R.id.adContainerBookmark);
		View banner = bookmarkAd.getChildAt(0);
		// The active network is removed only while the second fallback is shown. It is then put
		// back, so the Wikipedia screen is built online.
		ConnectivityManager network = main.getSystemService(ConnectivityManager.class);
		NetworkInfo online = network.getActiveNetworkInfo();
		shadowOf(network).setActiveNetworkInfo(null);
		openPagesUntilAnAd(main, "man", "woman", "boat", "bee", "army").findViewById(R.id.btnCloseAmazonAd).performClick();
		idle();
		shadowOf(network).setActiveNetworkInfo(online);
		WikipediaActivity wiki = Robolectric.buildActivity(WikipediaActivity.class,
				new Intent(context, WikipediaActivity.class).putExtra("word", "Cat")).setup().get();
		assertSame(banner, ((ViewGroup) wiki.findViewById(R.id.adContainerWikipedia)).getChildAt(0));
	}

	@Test
	public void amazonBannerIsRebuiltEveryPeriod() throws Exception {
		// With the store set to AMAZON, the first banner must be an AdLayout.
		AppConfig.store = StoreType.AMAZON;
		MainActivity main = startApp();
		View first = main.adContainer.getChildAt(0);
		assertTrue(first instanceof AdLayout);

		// After each AmazonAds.DURATION of idle time, the container's first child must be a
		// different View object, which shows two rebuilds in a row.
		idleFor(AmazonAds.DURATION);
		View second = main.adContainer.getChildAt(0);
		idleFor(AmazonAds.DURATION);

		assertNotSame(first, second);
		assertNotSame(second, main.adContainer.getChildAt(0));
	}

	@Test
	public void offlineInterstitialShowsItsImageClosesAndOffersTheUpgrade() throws Exception {
		launchedBefore();
		MainActivity main = startApp();
		// With no active network, the fifth page brings the offline interstitial instead of an
		// online one.
		shadowOf(main.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);

		Dialog ad = openPagesUntilAnAd(main, "cat", "dog", "big", "small", "house");
		ImageView image = (ImageView) ((ViewGroup) ad.findViewById(R.id.amzonInterstitialAdContainer)).getChildAt(0);
		// getCreatedFromResId gives the resource the drawable was loaded from, which must be the
		// 300x250 image.
		assertEquals(R.drawable.ad_300x250, shadowOf(image.getDrawable()).getCreatedFromResId());
		ad.findViewById(R.id.btnCloseAmazonAd).performClick();
		assertFalse(ad.isShowing());

		// A second round of five pages brings the next interstitial. Its remove-ads button must
		// close it and open a dialog that holds the upgrade button.
		ad = openPagesUntilAnAd(main, "tree", "water", "good", "bad", "happy");
		ad.findViewById(R.id.btnRemoveAds).performClick();
		assertFalse(ad.isShowing());
		assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.btnIapUpgrade));
	}

	@Test
	public void bannerSizeFollowsTheScreenWidth() {
		// The default screen is narrower than 600dp, so it gives SMALL. w600dp gives MEDIUM at
		// exactly the threshold, and w1024dp gives LARGE even with online false.
		assertEquals(AdType.SMALL, AdType.getAdType(context, true, Platform.AMAZON));
		RuntimeEnvironment.setQualifiers("w600dp");
		assertEquals(AdType.MEDIUM, AdType.getAdType(context, true, Platform.AMAZON));
		RuntimeEnvironment.setQualifiers("w1024dp");
		assertEquals(AdType.LARGE, AdType.getAdType(context, false, Platform.AMAZON));
	}
}
