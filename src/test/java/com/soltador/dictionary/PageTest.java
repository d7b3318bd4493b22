/*
 * Checks how a word's page is built and how the user moves between pages. Opening a word adds a
 * page to main.pages and shows it in the ViewPager, related-word links open more pages, and
 * Previous and Next move between them. Reopening a word returns to its existing page, and the last
 * word shown comes back on the next launch. Views are searched with findText, which only matches
 * visible TextViews, so a null means the text is absent or hidden on the current page.
 */
package com.soltador.dictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.soltador.dictionary.model.vo.DefinitionVO;
import com.soltador.dictionary.model.vo.DictionaryVO;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

public class PageTest extends AppTest {

	@Test
	public void tappedResultShowsCategoryHeadersAndNumberedDefinitions() throws Exception {
		MainActivity main = startApp();

		open(main, "cat");

		View page = currentPage(main);
		assertNotNull(findText(page, "noun"));
		assertNotNull(findText(page, "verb"));
		assertNotNull(findText(page, "8."));
		assertNotNull(findText(page, "a whip with nine knotted cords"));
		// Each category's header comes before its items, and numbering restarts under it.
		ArrayList<Object> items = ((DictionaryVO) main.pages.get(0)).definitions;
		// For cat the list holds header "n" at position 0, then eight noun definitions numbered 1
		// to 8 at positions 1 to 8. Header "v" follows at position 9, and the verb definitions
		// start again at 1 from position 10.
		assertEquals("n", items.get(0));
		assertEquals(1, ((DefinitionVO) items.get(1)).index);
		assertEquals(8, ((DefinitionVO) items.get(8)).index);
		assertEquals("v", items.get(9));
		assertEquals(1, ((DefinitionVO) items.get(10)).index);
		assertEquals(2, ((DefinitionVO) items.get(11)).index);
	}

	@Test
	public void aPageShowsOnlyItsOwnAntonyms() throws Exception {
		MainActivity main = startApp();
		open(main, "big");
		assertNotNull(findText(currentPage(main), "little"));

		// Opening cat adds a page after big's, and big's antonym must not carry over onto it.
		open(main, "cat");

		assertNull(findText(currentPage(main), "little"));
	}

	@Test
	public void relatedWordOpensItsPageAndPreviousNextMoveBetweenPages() throws Exception {
		MainActivity main = startApp();
		open(main, "cat");

		// Feline is a related word on cat's page. Clicking it opens a second page at index 1, so
		// Previous is on and Next is off until the user goes back.
		findText(currentPage(main), "feline").performClick();
		idle();

		assertEquals("feline", main.currentWord.word);
		assertEquals(1, main.viewPager.getCurrentItem());
		View previous = main.findViewById(R.id.btnPrevious), next = main.findViewById(R.id.btnNext);
		assertTrue(previous.isEnabled());
		assertFalse(next.isEnabled());
		previous.performClick();
		assertEquals(0, main.viewPager.getCurrentItem());
		assertFalse(previous.isEnabled());
		assertTrue(next.isEnabled());

		// An unknown word only shows a toast and adds no page, so the two pages stay as they were.
		main.openWord("qwxzy");
		assertEquals("qwxzy not found", ShadowToast.getTextOfLatestToast());
		assertEquals(2, main.pages.size());
	}

	@Test
	public void reopenedWordGoesToItsPageAndTheLastWordReopensNextLaunch() throws Exception {
		MainActivity main = startApp();
		open(main, "dog");
		open(main, "cat");

		// Reopening dog moves back to its page 0 instead of adding a third page.
		open(main, "dog");

		assertEquals(2, main.pages.size());
		assertEquals(0, main.viewPager.getCurrentItem());
		// Destroying the activity and starting again stands for a new launch. Only the last word
		// shown, dog, comes back, as a single page.
		controller.pause().stop().destroy();
		MainActivity next = startApp();
		assertEquals(1, next.pages.size());
		assertEquals("dog", next.currentWord.word);
		assertNotNull(findText(currentPage(next), "noun"));
	}
}
