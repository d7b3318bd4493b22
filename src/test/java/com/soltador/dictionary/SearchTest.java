/*
 * Checks the search box. Two or more letters list the matching words 2000 ms after the text
 * changes, and Enter searches at once. A single letter leaves the earlier results and count alone.
 * The count line under the box is checked too, in its singular and plural forms.
 */
package com.soltador.dictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.widget.TextView;

import com.soltador.dictionary.model.vo.WordVO;

import org.junit.Test;

public class SearchTest extends AppTest {

	@Test
	public void twoLettersListTheMatchesTwoSecondsAfterTyping() throws Exception {
		MainActivity main = startApp();

		main.searchText.setText("do");
		// At 1999 ms no adapter has been set. One more millisecond reaches the 2000 ms delay, and
		// the 14 words starting with "do" appear.
		idleFor(1999);
		assertNull(main.wordListView.getAdapter());
		idleFor(1);

		assertEquals(14, main.wordListView.getCount());
		for (int i = 0; i < main.wordListView.getCount(); i++)
			assertTrue(((WordVO) main.wordListView.getItemAtPosition(i)).word.startsWith("do"));
		assertEquals("Found 14 words", ((TextView) main.findViewById(R.id.noOfWordsFound)).getText().toString());
	}

	@Test
	public void enterSearchesAtOnceAndWildcardsMatchLetters() throws Exception {
		MainActivity main = startApp();

		main.searchText.setText("c?t");
		// Enter runs the search without the clock being idled, so the list is already full when
		// the assertions run.
		main.searchText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));

		assertEquals(1, main.wordListView.getCount());
		assertEquals("cat", ((WordVO) main.wordListView.getItemAtPosition(0)).word);
		assertEquals("Found 1 word", ((TextView) main.findViewById(R.id.noOfWordsFound)).getText().toString());
	}

	@Test
	public void oneLetterChangesNothing() throws Exception {
		MainActivity main = startApp();
		search(main, "dog");
		Object results = main.wordListView.getAdapter();

		// search still idles 2000 ms, but one letter starts no new search. The adapter is the same
		// object and the count still shows dog's two words.
		search(main, "d");

		assertEquals(results, main.wordListView.getAdapter());
		assertEquals("Found 2 words", ((TextView) main.findViewById(R.id.noOfWordsFound)).getText().toString());
	}
}
