/*
 * Tests the splash screen's start-up. The first launch copies the dictionary database into the
 * app's database folder, sets db_copied in the settings preferences and then starts the main
 * screen. A later launch skips the copy and leaves the loading view hidden. A failed copy shows an
 * alert and starts no activity. Analytics events from the first launch are read from the log.
 */
package com.soltador.dictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StartTest extends AppTest {

	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void firstLaunchCopiesTheDictionaryThenOpensMain() throws Exception {
		MainActivity main = startApp();

		// More than 100000 bytes shows that a real database was written, not an empty file.
		assertTrue(context.getDatabasePath("dictionary.db").length() > 100000);
		assertTrue(context.getSharedPreferences("settings", 0).getBoolean("db_copied", false));
		// MainActivity opened the copied database and went on to set up its screen.
		assertEquals(0, main.pages.size());
		assertEquals(View.GONE, main.wikiLinkButton.getVisibility());
		// The first launch logs Launch and then Install under both tags. Only messages starting
		// with "event " are compared.
		assertEquals(Arrays.asList("event Launch", "event Install"), messages("Analytics"));
		assertEquals(Arrays.asList("event Launch", "event Install"), messages("EventTracker"));
	}

	private static List<String> messages(String tag) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
			if (item.msg.startsWith("event "))
				messages.add(item.msg);
		return messages;
	}

	@Test
	public void laterLaunchSkipsTheCopy() throws Exception {
		startApp();
		File db = context.getDatabasePath("dictionary.db");
		// A fixed modification time shows whether the file is written again. It still reads 1000
		// after the second launch, so the copy was skipped.
		db.setLastModified(1000);

		SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
		AppRunner.waitForStartedActivity(splash);

		assertEquals(View.GONE, splash.findViewById(R.id.s_loading_content).getVisibility());
		assertEquals(1000, db.lastModified());
	}

	@Test
	public void failedCopyShowsTheAlert() throws Exception {
		// A folder where the file should go makes the copy fail.
		assertTrue(context.getDatabasePath("dictionary.db").mkdirs());

		SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
		// The alert shows up only after the copy fails, so the main looper is idled until one
		// exists, for up to 500 rounds of 20 ms.
		AppTest.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);

		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(context.getString(R.string.db_copy_failed_message), shadowOf(alert).getMessage());
		// No activity is started after the failure, so the app stops at the alert.
		assertEquals(null, shadowOf(splash).getNextStartedActivity());
	}
}
