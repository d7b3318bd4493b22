package com.soltador.dictionary;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.soltador.ads.AdManager;
import com.soltador.common.StoreType;
import com.soltador.dictionary.model.db.BookmarkDAO;
import com.soltador.dictionary.model.db.DBBookmarkManager;
import com.soltador.dictionary.model.db.DictionaryDAO;
import com.soltador.dictionary.model.vo.WordVO;
import com.soltador.iap.BillingManager;
import com.soltador.promo.PromoManager;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/**
 * Starts the app as Android does, against the stand-in server. Each test gets a new application
 * and data folder, so the app's process-wide singletons are cleared first.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	@Before
	public void newProcess() throws Exception {
		// Starts the server before any app code can run, since startApp() reaches it through the
		// splash screen.
		StandInServer.start();
		// These statics would otherwise keep instances bound to the previous test's application
		// and database, which that test's data folder no longer backs.
		clear(DictionaryDAO.class, "daoInstance", null);
		clear(BookmarkDAO.class, "daoInstance", null);
		clear(DBBookmarkManager.class, "_dbBookmarkManager", null);
		// Each field is reset by name, so renaming it in the app breaks every test here at setup.
		clear(AdManager.class, "_isInitialized", false);
		clear(AdManager.class, "offlineAds", null);
		DictionaryBaseActivity.tts = null;
		// Reset because PurchaseTest sets purchased to true and one test's purchase would hide ads
		// in the next.
		AppConfig.purchased = false;
		AppConfig.store = StoreType.GOOGLE_PLAY;
		// Billing answers unpaid unless a test turns it on after launch.
		BillingManager.answerPaidForTest(false);
	}

	/**
	 * getDeclaredField sees only fields declared on that exact class, not inherited ones, and
	 * throws NoSuchFieldException for an unknown name.
	 */
	private static void clear(Class<?> type, String name, Object value) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		field.set(null, value);
	}

	/** A launch after the first one ever: the promo library no longer sees a new install. */
	static void launchedBefore() {
		PromoManager.init(RuntimeEnvironment.getApplication(), "DictionaryFree", "v1.2.0",
				AppConfig.store, false, false, false);
	}

	/**
	 * Runs every main-thread task already due, without moving the clock forward.
	 */
	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Moves the main looper clock forward, running delayed tasks that fall due within it.
	 */
	static void idleFor(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Idles the main thread until the condition holds, while background work runs. */
	static void waitUntil(BooleanSupplier condition) throws InterruptedException {
		// At most 500 rounds of 20 ms, about 10 seconds. The check after the loop catches a
		// condition that turned true in the last round.
		for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
			Thread.sleep(20);
			idle();
		}
		if (!condition.getAsBoolean())
			throw new AssertionError("timed out");
	}

	/**
	 * The last MainActivity started, kept so tests can pause, stop or destroy it. Each startApp()
	 * replaces it.
	 */
	static ActivityController<MainActivity> controller;

	static MainActivity startApp() throws Exception {
		SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
		Intent next = AppRunner.waitForStartedActivity(splash);
		// MainActivity is built from the intent the splash started, not a bare one, so it gets
		// whatever the splash put in it.
		controller = Robolectric.buildActivity(MainActivity.class, next).setup();
		return controller.get();
	}

	/** The next activity that the given one started, skipping the others, or null. */
	static Intent nextStarted(Activity activity, Class<?> started) {
		// This drains the queue: intents for other classes are consumed and lost to later calls.
		// Intents without a component are skipped.
		for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null;) {
			if (next.getComponent() != null && next.getComponent().getClassName().equals(started.getName()))
				return next;
		}
		return null;
	}

	static void search(MainActivity main, String text) {
		main.searchText.setText(text);
		// 2000 ms covers the typing delay; SearchTest shows nothing listed at 1999 ms.
		idleFor(2000);
	}

	/** Searches the word and taps its result. */
	static void open(MainActivity main, String word) {
		search(main, word);
		for (int i = 0; i < main.wordListView.getCount(); i++) {
			if (((WordVO) main.searchResults.get(i)).word.equals(word)) {
				// A new row view is made from the adapter, so the click carries a view as a real
				// tap would.
				main.wordListView.performItemClick(main.wordListView.getAdapter().getView(i, null, main.wordListView), i, i);
				idle();
				return;
			}
		}
		// Only the rows the list reports are checked, so a word missing from the results fails
		// here.
		throw new AssertionError(word + " not listed");
	}

	static View currentPage(MainActivity main) {
		// Pages are tagged with their position, so the Integer current item finds the shown page,
		// or null if it has no view.
		return main.viewPager.findViewWithTag(main.viewPager.getCurrentItem());
	}

	/** The first visible TextView under root whose text is the given one, or null. */
	static TextView findText(View root, String text) {
		// A view that is not VISIBLE hides its whole subtree. The search goes depth first in child
		// order.
		if (root.getVisibility() != View.VISIBLE)
			return null;
		if (root instanceof TextView && ((TextView) root).getText().toString().equals(text))
			return (TextView) root;
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				TextView found = findText(((ViewGroup) root).getChildAt(i), text);
				if (found != null)
					return found;
			}
		}
		return null;
	}
}
