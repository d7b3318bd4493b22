/*
 * Tests Wikipedia search from the main screen. The button sends the current search text to the
 * server and lists its results in the word list. Tapping a result opens WikipediaActivity on that
 * article, and a failed request shows a failure dialog. The word page's wiki button shows only for
 * a word that has an article.
 */
package com.soltador.dictionary;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class WikipediaTest extends AppTest {

	@Test
	public void searchListsTheServersResultsAndATapOpensTheArticle() throws Exception {
		MainActivity main = startApp();
		search(main, "cat");

		main.findViewById(R.id.btnWikiSeach).performClick();

		assertEquals("Found 5 results", ((TextView) main.findViewById(R.id.noOfWordsFound)).getText().toString());
		// Row 1 is the second result. getView builds the row so its wiki_text can be read and then
		// passed to performItemClick.
		View row = main.wordListView.getAdapter().getView(1, null, main.wordListView);
		assertEquals("Cat's cradle", ((TextView) row.findViewById(R.id.wiki_text)).getText().toString());
		main.wordListView.performItemClick(row, 1, 1);
		Intent article = nextStarted(main, WikipediaActivity.class);
		assertEquals("Cat's cradle", article.getStringExtra("word"));
		WikipediaActivity wiki = Robolectric.buildActivity(WikipediaActivity.class, article).setup().get();
		// The loaded URL is the wiki path followed by the title as given, with the space and
		// apostrophe not encoded.
		assertEquals("http://en.wikipedia.org/wiki/Cat's cradle", shadowOf(wiki.webView).getLastLoadedUrl());
	}

	@Test
	public void failedSearchShowsTheFailureDialog() throws Exception {
		MainActivity main = startApp();
		search(main, "cat");
		// Points wiki.base.url at a local port where nothing is expected to answer, so the request
		// fails.
		System.setProperty("wiki.base.url", "http://127.0.0.1:9");

		main.findViewById(R.id.btnWikiSeach).performClick();

		assertEquals(main.getString(R.string.wiki_search_failure_message),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		// After the failure the list stays on words, so showingWikiResults is false.
		assertEquals(false, main.showingWikiResults);
	}

	@Test
	public void wikiButtonShowsForAWordWithAnArticle() throws Exception {
		MainActivity main = startApp();
		open(main, "happy");
		open(main, "dog");
		// The test waits while background work finds dog's article, then calls updateNavigation so
		// the button shows the result.
		waitUntil(() -> main.currentWord.showWikiBtn);

		main.updateNavigation();
		assertEquals(View.VISIBLE, main.wikiLinkButton.getVisibility());
		// Going back to happy's page hides the button, so its visibility follows the word on the
		// current page.
		main.findViewById(R.id.btnPrevious).performClick();
		assertEquals(View.GONE, main.wikiLinkButton.getVisibility());
	}
}
