/*
 * Drives bookmarking through the real screens. A toggle on the main screen adds the open word to
 * the bookmark table or removes it, and shows or hides the page's ribbon to match. The bookmark
 * screen lists the saved words, picks one to show, and in edit mode clears them all. Each test
 * starts at the splash screen with startApp and opens words with open, which types the word, waits
 * out the 2000 ms search delay and taps the matching result. Counts are read back through
 * BookmarkDAO, so the tests check the stored rows as well as the views.
 */
package com.soltador.dictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.soltador.dictionary.model.db.BookmarkDAO;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class BookmarkTest extends AppTest {

	@Test
	public void toggleBookmarksTheWordAndTheRibbonFollows() throws Exception {
		MainActivity main = startApp();
		open(main, "cat");

		// The first click bookmarks cat and the second, further down, removes it, so the stored
		// count goes from 1 back to 0.
		main.bookmarkToggle.performClick();
		assertEquals(View.VISIBLE, currentPage(main).findViewById(R.id.imgRibbon).getVisibility());
		assertEquals(1, BookmarkDAO.getInstace(main).getBookmarkList().size());

		main.bookmarkToggle.performClick();
		assertEquals(View.GONE, currentPage(main).findViewById(R.id.imgRibbon).getVisibility());
		assertEquals(0, BookmarkDAO.getInstace(main).getBookmarkList().size());
	}

	@Test
	public void bookmarkScreenListsPicksEditsAndClears() throws Exception {
		MainActivity main = startApp();
		open(main, "dog");
		main.bookmarkToggle.performClick();
		open(main, "cat");
		main.bookmarkToggle.performClick();

		main.findViewById(R.id.btnBookmarkView).performClick();
		// The bookmark screen is built from the intent MainActivity actually started, so it gets
		// the same request that MainActivity later matches the result against.
		Intent request = nextStarted(main, BookmarkActivity.class);
		BookmarkActivity bookmarks = Robolectric.buildActivity(BookmarkActivity.class, request).setup().get();
		assertEquals(2, bookmarks.bookmarkList.getCount());
		// Tapping a row finishes the screen with a result. Robolectric does not pass that result
		// on by itself, so the test hands it back to MainActivity with receiveResult.
		bookmarks.bookmarkList.performItemClick(null, 1, 1);
		assertTrue(bookmarks.isFinishing());
		shadowOf(main).receiveResult(request, shadowOf(bookmarks).getResultCode(), shadowOf(bookmarks).getResultIntent());
		assertEquals("dog", main.currentWord.word);
		// Dog's page was made first, so picking dog goes back to page 0 and adds no page.
		assertEquals(0, main.viewPager.getCurrentItem());

		// A second bookmark screen, built without an intent, tests edit mode. The toggle shows
		// each row's checkbox, and Clear asks in a dialog before it empties the list, shows the
		// empty text and deletes the stored rows.
		BookmarkActivity edit = Robolectric.buildActivity(BookmarkActivity.class).setup().get();
		edit.editToggle.performClick();
		assertEquals(View.VISIBLE, edit.adapter.getView(0, null, edit.bookmarkList)
				.findViewById(R.id.checkbox_bookmark).getVisibility());
		edit.clearButton.performClick();
		Dialog confirm = ShadowDialog.getLatestDialog();
		confirm.findViewById(R.id.btnDialogClear).performClick();
		assertEquals(0, edit.bookmarkList.getCount());
		assertEquals(View.VISIBLE, edit.noBookmarksText.getVisibility());
		assertEquals(0, BookmarkDAO.getInstace(main).getBookmarkList().size());
	}
}
