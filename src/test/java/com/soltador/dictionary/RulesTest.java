/*
 * Tests rules in the model and layout code mostly without the screens. It covers how word search
 * treats apostrophes and wildcards, and the seven-day age limit for cached Wikipedia answers. It
 * also covers comma splitting of related-word lists, parsing of OpenSearch suggestion XML, and how
 * FlowLayout sizes its rows. Only the search test calls startApp, which sets up the dictionary
 * database that DictionaryDAO reads. The other tests build their objects in place.
 */
package com.soltador.dictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;

import com.soltador.common.FlowLayout;

import com.soltador.dictionary.model.WikipediaXmlParser;
import com.soltador.dictionary.model.db.BookmarkDAO;
import com.soltador.dictionary.model.db.DictionaryDAO;
import com.soltador.dictionary.model.vo.DefinitionVO;
import com.soltador.dictionary.model.vo.WikiVO;
import com.soltador.dictionary.model.vo.WikipediaResultVO;
import com.soltador.dictionary.model.vo.WordVO;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RulesTest extends AppTest {

	private final Context context = RuntimeEnvironment.getApplication();

	/**
	 * Runs the dictionary search for a pattern and keeps only the word strings, in the order
	 * getWordList returns them.
	 */
	private static List<String> words(String search) {
		List<String> words = new ArrayList<String>();
		for (WordVO word : DictionaryDAO.getInstance(RuntimeEnvironment.getApplication()).getWordList(search))
			words.add(word.word);
		return words;
	}

	@Test
	public void wordSearchKeepsQuotesAndMapsWildcards() throws Exception {
		startApp();

		// The apostrophe is matched as itself, so "cat's" gives just the four words starting with
		// it. "?" fills one position, so "c?t" gives cat, and a leading "*" matches any start.
		// Each typed letter counts, so "catc" does not bring back cat.
		assertEquals(Arrays.asList("cat's-claw", "cat's-ear", "cat's-paw", "cat's-tail"), words("cat's"));
		assertEquals(Arrays.asList("cat"), words("c?t"));
		assertTrue(words("*nine-tails").contains("cat-o'-nine-tails"));
		assertFalse(words("catc").contains("cat"));
	}

	@Test
	public void wikiAnswersAreCachedForSevenDays() {
		BookmarkDAO bookmarks = BookmarkDAO.getInstace(context);
		WikiVO answer = new WikiVO();
		answer.wordid = 7;
		answer.iswikilink = true;
		// Six days old is inside the seven-day window, so updateWikiLink uses the cached answer,
		// returns true and turns the word's wiki button on.
		answer.lastupdated = System.currentTimeMillis() - 6 * 24 * 60 * 60 * 1000L;
		bookmarks.insertWiki(answer);
		WordVO word = new WordVO();
		word.id = 7;
		assertTrue(bookmarks.updateWikiLink(word));
		assertTrue(word.showWikiBtn);

		// The same word id is inserted again, now eight days old and past the window.
		// updateWikiLink treats it as stale, returns false and leaves the button off.
		answer.lastupdated = System.currentTimeMillis() - 8 * 24 * 60 * 60 * 1000L;
		bookmarks.insertWiki(answer);
		WordVO stale = new WordVO();
		stale.id = 7;
		assertFalse(bookmarks.updateWikiLink(stale));
		assertFalse(stale.showWikiBtn);
	}

	@Test
	public void relatedWordListsSplitOnCommas() {
		DefinitionVO definition = new DefinitionVO();
		// A null gives an empty list and an empty string gives null. "big, large" is split at the
		// comma, and the space after it is dropped.
		definition.setSynonyms(null);
		definition.setAntonyms("");
		definition.setHypernyms("big, large");

		assertEquals(0, definition.arrSynonyms.size());
		assertNull(definition.arrAntonyms);
		assertEquals(Arrays.asList("big", "large"), definition.arrHypernyms);
	}

	@Test
	public void opensearchXmlIsReadWithItsNamespace() {
		// The items sit in a default namespace on the root and are still found. Text, Description
		// and the Image element's source attribute are read from each Item.
		ArrayList<WikipediaResultVO> results = WikipediaXmlParser.ParseXml(
				"<SearchSuggestion xmlns=\"http://opensearch.org/searchsuggest2\"><Section><Item>"
				+ "<Text>Cat</Text><Url>u</Url><Description>A mammal</Description><Image source=\"i.png\"/>"
				+ "</Item></Section></SearchSuggestion>");

		assertEquals(1, results.size());
		assertEquals("Cat", results.get(0).getText());
		assertEquals("A mammal", results.get(0).getDescription());
		assertEquals("i.png", results.get(0).getImageUrl());
		// Malformed XML makes the parser return null, not an empty list.
		assertNull(WikipediaXmlParser.ParseXml("<Section><Item>"));
	}

	/**
	 * This child always measures 50 wide and the given height, whatever specs it gets, so the test
	 * fully controls the row heights.
	 */
	private View child(final int height) {
		return new View(context) {
			@Override
			protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
				setMeasuredDimension(50, height);
			}
		};
	}

	@Test
	public void flowRowsAllTakeTheTallestChildAndTheSizeKeepsPaddingAndExactSpecs() {
		FlowLayout flow = new FlowLayout(context);
		flow.setPadding(10, 10, 10, 10);
		// Plain params, as children inflated from XML get; each child fills a row of its own.
		for (int height : new int[] {20, 20, 40})
			flow.addView(child(height), new ViewGroup.LayoutParams(50, height));

		// A width of 100 less 10 padding on each side leaves 80, too narrow for two 50-wide
		// children, so each child gets a row of its own.
		flow.measure(MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		flow.layout(0, 0, flow.getMeasuredWidth(), flow.getMeasuredHeight());

		assertEquals(100, flow.getMeasuredWidth());
		// Rows of 40 plus the default spacing of 1, between the top and bottom padding.
		assertEquals(10 + 3 * 41 + 10, flow.getMeasuredHeight());
		// The third child sits below the top padding and two rows: 10 + 82 = 92.
		assertEquals(10 + 2 * 41, flow.getChildAt(2).getTop());
		// With an EXACTLY height spec the measured height is the spec's 300, not the 143 the rows
		// need.
		flow.measure(MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY));
		assertEquals(300, flow.getMeasuredHeight());
	}
}
