/*
 * Drives the activities by hand. The splash activity is built, and the main looper is idled in a
 * polling loop until the activity asks to start another one. That Intent then builds MainActivity.
 * The search text is set, the looper is advanced, and the first row is clicked. printTexts then
 * walks the visible views of the page that click opened. Last, the window's decor view is drawn
 * into a bitmap saved under target.
 */
package com.soltador.dictionary;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import com.soltador.dictionary.model.vo.WordVO;

import standin.StandInServer;

/**
 * The start command (not a test): starts the app in Robolectric as Android does, from the
 * launcher's SplashScreenActivity to MainActivity, searches the word given as -Dword, prints the
 * results and the first result's page, and saves a picture of the main screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRunner {

	@Test
	public void run() throws Exception {
		StandInServer.start();
		SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
		Intent next = waitForStartedActivity(splash);
		System.out.println("Started " + next.getComponent().getClassName());
		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();

		// An empty or absent word skips the search and goes straight to the screenshot.
		String word = System.getProperty("word", "");
		if (word.length() > 0) {
			main.searchText.setText(word);
			// Advances the main looper by two seconds of clock time, so that work posted by the
			// text change, including delayed work, runs before the list is read.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
			ListView list = main.wordListView;
			System.out.println(main.<TextView>findViewById(R.id.noOfWordsFound).getText());
			for (int i = 0; i < list.getCount(); i++) {
				System.out.println("  " + ((WordVO) list.getItemAtPosition(i)).word);
			}
			if (list.getCount() > 0) {
				// performItemClick needs a row view, so one made by the adapter for position 0 is
				// used in place of an on-screen row.
				list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
				shadowOf(Looper.getMainLooper()).idle();
				System.out.println("Page of \"" + main.currentWord.word + "\":");
				// The current page is found by the tag that equals its pager position.
				printTexts(main.viewPager.findViewWithTag(main.viewPager.getCurrentItem()));
			}
		}

		View root = main.getWindow().getDecorView();
		// The bitmap takes the decor view's laid-out size, and native graphics mode makes draw
		// render real pixels into it.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File png = new File("target/main-screen.png").getAbsoluteFile();
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screenshot: " + png);
	}

	/** Idles the main thread until the splash screen's background copy has started MainActivity. */
	static Intent waitForStartedActivity(SplashScreenActivity splash) throws InterruptedException {
		// Polls up to 500 times at 20 ms apart, about ten seconds in all. The copy runs on a
		// background thread, so idling the looper alone does not finish it.
		for (int i = 0; i < 500; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Intent next = shadowOf(splash).getNextStartedActivity();
			if (next != null)
				return next;
			Thread.sleep(20);
		}
		throw new AssertionError("MainActivity was not started");
	}

	private static void printTexts(View view) {
		// Hidden views are skipped along with all their children. Only TextViews holding more than
		// one character are printed.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		} else if (view instanceof TextView && ((TextView) view).getText().length() > 1) {
			System.out.println("  " + ((TextView) view).getText());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printTexts(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
