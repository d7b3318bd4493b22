/*
 * Runs the dictionary's main screen. Text typed in the search box is looked up in the dictionary
 * database, and picking a word builds a page of definitions that is added to a pager and cached by
 * word id, so revisiting a word jumps back to its page. Bookmark state is read from and written to
 * a separate bookmark database, and a toggle and a ribbon on the page are kept in step with it.
 * The last shown word is saved to shared preferences in onStop and reopened by restoreState at the
 * next onCreate. The screen also schedules a daily alarm, counts new pages to decide when the free
 * build shows ads, and can switch the list to wiki search results.
 */
package com.soltador.dictionary;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.sqlite.SQLiteException;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.facebook.AppEventsLogger;
import com.soltador.analytics.Analytics;
import com.soltador.ads.AdManager;
import com.soltador.tracking.InstallTracker;
import com.soltador.common.util.KeyboardUtils;
import com.soltador.dictionary.model.MainProxy;
import com.soltador.dictionary.model.db.BookmarkDAO;
import com.soltador.dictionary.model.db.DictionaryDAO;
import com.soltador.dictionary.model.vo.DefinitionVO;
import com.soltador.dictionary.model.vo.WordVO;
import com.soltador.dictionary.model.vo.WikipediaResultVO;
import com.soltador.dictionary.model.vo.DictionaryVO;
import com.soltador.dictionary.view.adapters.DictionaryPagerAdapter;
import com.soltador.dictionary.view.adapters.WikiListAdapter;
import com.soltador.dictionary.view.adapters.WordListAdapter;
import com.soltador.dictionary.alarmservice.WordOfTheDayService;
import com.soltador.iap.BillingManager;
import com.soltador.promo.PromoManager;
import com.soltador.promo.dialog.PromoDialog;

import java.util.ArrayList;
import java.util.Calendar;

@SuppressLint("NewApi")
public class MainActivity extends DictionaryBaseActivity {

	private DictionaryDAO dictionaryDb;
	/**
	 * Maps a word id to its built page. It is filled only in showWord, together with pages, so a
	 * cached word always has an index in pages.
	 */
	private SparseArray pageCache;
	ArrayList searchResults;
	ArrayList wikiResults;
	ListView wordListView;
	ImageButton clearButton;
	EditText searchText;
	ViewPager viewPager;
	ToggleButton bookmarkToggle;
	RelativeLayout wordListContainer;
	WordVO currentWord;
	private String pageTitle;
	Boolean showingWikiResults = false;
	ImageButton wikiLinkButton;
	private ImageButton previousButton;
	private ImageButton nextButton;
	int bookmarkRequestCode = 1;
	String logTag = "MAIN ACTIVITY";
	private DictionaryPagerAdapter pagerAdapter;
	WordListAdapter wordListAdapter;
	ViewGroup adContainer;
	private TextView resultCountView;
	Handler searchHandler;
	/**
	 * Index into pages of the page on screen. The pager listener and the next and previous buttons
	 * keep it in step with the pager.
	 */
	int currentPage;
	private String lastWord;
	LinearLayout wikiSearchButton;
	BookmarkDAO bookmarkDb;
	MainProxy wikiService;
	/**
	 * Pages in the order they were first shown. The adapter is built on this same list, so
	 * appending here and notifying the adapter adds a page.
	 */
	ArrayList pages;
	private SharedPreferences settings;
	public FontHolder fonts;
	/**
	 * Counts pages newly built in the free build since the last ad; it goes back to 0 once it
	 * reaches showCountLimit.
	 */
	private int showCount = 0;
	/**
	 * Both branches give 5, so an ad is shown on every fifth new page whatever firstShowFlag
	 * holds.
	 */
	private int showCountLimit() {
		if (firstShowFlag)
			return 5;
		else
			return 5;
	}

	/**
	 * Loaded from the "check_first_show_count" preference in restoreState; it is stored as false
	 * after the first ad.
	 */
	private boolean firstShowFlag;
	/**
	 * Hides both arrows when there are fewer than two pages. Otherwise both stay visible and only
	 * the end arrows are disabled: with 3 pages and currentPage 0, previous is disabled and next
	 * enabled; at currentPage 2, next is disabled.
	 */
	final void updateNavigation() {
		updateBookmarkToggle(); // Update Toggle state
		updateWikiLink();
		if (pages.size() <= 1) {
			previousButton.setVisibility(View.GONE);
			nextButton.setVisibility(View.GONE);

			previousButton.setEnabled(false);
			nextButton.setEnabled(false);
		} else {
			nextButton.setEnabled(true);
			previousButton.setEnabled(true);
			previousButton.setVisibility(View.VISIBLE);
			nextButton.setVisibility(View.VISIBLE);
			if (currentPage > 0) {
				previousButton.setEnabled(true);
				previousButton.setVisibility(View.VISIBLE);
			} else
				previousButton.setEnabled(false);
			if (currentPage == pages.size() - 1)
				nextButton.setEnabled(false);
			else {
				nextButton.setEnabled(true);
				nextButton.setVisibility(View.VISIBLE);
			}

		}
	}

	/**
	 * Looks up the pager child whose tag equals the current index. The adapter is told the
	 * bookmark state too, so the ribbon is set when that page's view is built again.
	 */
	final void updateRibbon() {
		View v = viewPager.findViewWithTag(viewPager.getCurrentItem());
		if (v != null) {
			ImageView ribbon = (ImageView) v.findViewById(R.id.imgRibbon);
			ribbon.setVisibility(bookmarkToggle.isChecked() ? View.VISIBLE
					: View.GONE);
			pagerAdapter
					.setBookmark(bookmarkToggle.isChecked(), viewPager
							.getCurrentItem());
		}
	}
	/**
	 * Needs at least two characters: "a" does nothing, while "ab" queries the word list.
	 */
	final void runSearch() {
		if (searchText.getText().length() > 1)
			searchWords(searchText.getText().toString());
	}
	/**
	 * Posted with a delay from the text watcher; it drops any other queued copy on searchHandler
	 * before searching.
	 */
	Runnable searchRunnable = new Runnable() {
		public void run() {
			searchHandler.removeCallbacks(searchRunnable);
			runSearch();

		}
	};
	private ImageButton promoButton;
	/**
	 * Null when no promo dialog is open; the dismiss and cancel listeners set it back to null.
	 */
	PromoDialog promoDialog = null;

	/**
	 * Reads the bookmark state from the database rather than trusting the cached page, and sets
	 * the toggle before updateRibbon, which reads the toggle.
	 */
	private void updateBookmarkToggle() {
		DictionaryVO item = currentPageItem();
		if (item != null) {
			item.word.isBookmarked = bookmarkDb.checkTheWordIsBookmarked(item.word);
			bookmarkToggle.setChecked(item.word.isBookmarked);
			updateRibbon();
		}
	}

	/**
	 * Adds "s" for every count but 1: "Found 1 word", "Found 0 words", "Found 3 results".
	 */
	private void showResultCount(int count, String itemType) {
		String unit = itemType + (count == 1 ? "" : "s");
		resultCountView.setText("Found " + count + " " + unit);
	}

	/**
	 * Falls back to the wiki service only when the bookmark database reports it did not update the
	 * word's wiki link.
	 */
	private void recordWord(WordVO word) {
		if (!bookmarkDb.updateWikiLink(word))
			wikiService.checkWikiList(word);
	}

	/**
	 * Builds a page only when the word id is not in pageCache; otherwise it moves the pager to the
	 * cached page's index. Either way, it finishes by selecting the page and refreshing the
	 * navigation and bookmark controls.
	 */
	private void showWord(WordVO word) {
		lastWord = word.word;
		DictionaryVO item = (DictionaryVO) pageCache.get(word.id);
		bookmarkToggle.setVisibility(View.VISIBLE);
		if (item == null) {
			// Adds a category header whenever the category differs from the previous definition's
			// category, and numbers the definitions from 1 inside each run. For categories noun,
			// noun, verb this gives "noun", def 1, def 2, "verb", def 1. Non-adjacent repeats of a
			// category start a new header.
			int sectionCounter = 0;
			String lastSection = "";
			ArrayList list = dictionaryDb.getDescription(word);
			ArrayList mapList = new ArrayList();
			for (Object object : list) {
				DefinitionVO definitionItem = (DefinitionVO) object;
				if (!lastSection.equals(definitionItem.category)) {
					sectionCounter = 1;
					lastSection = definitionItem.category;
					mapList.add(definitionItem.category);
				}
				definitionItem.index = sectionCounter;
				// Drops the looked-up word from its own synonym list.
				if (definitionItem.arrSynonyms.size() > 0) {
					definitionItem.arrSynonyms.remove(word.word);
				}
				mapList.add(definitionItem);
				sectionCounter++;
			}
			DictionaryVO page = new DictionaryVO();
			
			page.word = word;
			page.word.isBookmarked = bookmarkDb.checkTheWordIsBookmarked(word);

			recordWord(page.word);

			page.setDefinitions(mapList);
			// The page goes into pages and pageCache together, keeping the cache's invariant that
			// every cached page has an index.
			pages.add(page);
			pageCache.put(word.id, page);
			// The adapter is created lazily on the first page, with a listener that opens words
			// tapped inside a definition.
			if (pagerAdapter == null) {
				pagerAdapter = new DictionaryPagerAdapter(MainActivity.this, pages,
						new DictionaryPagerAdapter.PagerAdapterListener() {
							public void onWordSelected(String word) {
								openWord(word);
							}
						});
				viewPager.setAdapter(pagerAdapter);
			} else
				pagerAdapter.notifyDataSetChanged();
			// A new page is always last in pages.
			currentPage = pages.size() - 1;
			if (!AppConfig.proVersion) {// free version ads
				
				showCount++;
				// With a limit of 5, the ad appears on the 5th, 10th and later new pages, and
				// never while the install counts as new.
				if (!PromoManager.isNewInstall&& showCount == showCountLimit()) {
					if(firstShowFlag) {
						SharedPreferences.Editor editor = settings.edit();
						editor.putBoolean("check_first_show_count", false);
						editor.commit();
						firstShowFlag = false;
					}
					showCount = 0;

					showAds(false,adContainer);
				}

			}

		} else {
			currentPage = pages.indexOf(item);
		}
		viewPager.setCurrentItem(currentPage);
		updateNavigation();
		currentWord = word;
		bookmarkToggle.setEnabled(true);

	}

	/**
	 * Replaces the list adapter with fresh word results and always shows the wiki search button
	 * beside them.
	 */
	private void searchWords(String key) {
		searchResults = dictionaryDb.getWordList(key);
		wordListAdapter = new WordListAdapter(MainActivity.this, R.layout.list_row, searchResults);
		wordListView.setAdapter(wordListAdapter);
		wikiSearchButton.setVisibility(View.VISIBLE);
		showResultCount(searchResults.size(), "word");

	}

	/**
	 * Null until the first page has been shown; otherwise it returns the adapter item at the
	 * pager's current index.
	 */
	final DictionaryVO currentPageItem() {
		return pagerAdapter == null ? null : (DictionaryVO) pagerAdapter.data
				.get(viewPager
						.getCurrentItem());
	}

	/**
	 * Reads the word saved by onStop. An id of 0 means no word was saved, so the bookmark toggle
	 * stays disabled. Otherwise the word is rebuilt from id and text and shown. onCreate calls
	 * this only after settings and all views are set.
	 */
	private void restoreState() {
		WordVO word = new WordVO();
		word.id = settings.getInt("id", 0);
		word.word = settings.getString("word", "");
		firstShowFlag = settings.getBoolean("check_first_show_count", false);
		AppConfig.purchased = settings.getBoolean("app_purchased", false);
		if (word.id == 0) {
			bookmarkToggle.setEnabled(false);
			updateNavigation();

		} else
			showWord(word);
	}

	/**
	 * Also resets currentWord to the word on the visible page, which the wiki link button opens.
	 */
	private void updateWikiLink() {
		DictionaryVO item = currentPageItem();
		if (item != null) {
			currentWord = item.word;
			wikiLinkButton.setVisibility(item.word.showWikiBtn ? View.VISIBLE
					: View.GONE);
		}
	}

	/**
	 * Opens at most one promo dialog at a time. Dismissing or cancelling it clears the reference,
	 * so the next tap builds a new dialog.
	 */
	final void showPromo() {
		if (promoDialog == null || !promoDialog.isShowing()) {

			promoDialog = new PromoDialog(this, AppConfig.market, false);
			promoDialog
					.setOnDismissListener(new DialogInterface.OnDismissListener() {

						@Override
						public void onDismiss(DialogInterface dialog) {
							promoDialog = null;

						}
					});
			promoDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

				@Override
				public void onCancel(DialogInterface dialog) {
					promoDialog = null;

				}
			});
			promoDialog.show();
		}
	}
	private void scheduleAlarm() {
		AlarmManager alarmManager = (AlarmManager) this.getSystemService(ALARM_SERVICE);
		Intent intent = new Intent("com.soltador.dictionary.ACTION_PULSE_SERVER_ALARM");
		// Request code 0 with no flags. The alarm repeats roughly daily, starting at the next 10:00.
		PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, intent, 0);
		// Set the alarm to start at 10:00 a.m.
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(System.currentTimeMillis());
		calendar.set(Calendar.HOUR_OF_DAY, 10);
		calendar.set(Calendar.MINUTE, 00);
		// If it is already past 10:00, for example at 11:30, the first trigger moves to 10:00 the
		// next day. Seconds and milliseconds are not reset and keep those of the current time.
		if (calendar.getTimeInMillis() <= System.currentTimeMillis())
			calendar.add(Calendar.DAY_OF_YEAR, 1);
		alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);

	}


	/**
	 * Besides the base behaviour, it hides the ad area and switches the clear button to its clear
	 * style and tag. Any exception is printed and ignored.
	 */
	@Override
	public void hideAds() {
		try {
			super.hideAds();
			findViewById(R.id.adContainer).setVisibility(View.GONE);
			clearButton.setBackgroundResource(R.drawable.btn_clear_style);
			clearButton.setTag("clear");
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Shows the first match from the word list query, or a toast such as "cat not found" when
	 * there is none.
	 */
	public void openWord(String key) {
		ArrayList results = dictionaryDb.getWordList(key);
		if (results.size() > 0) {
			currentWord = (WordVO) results.get(0);
			showWord(currentWord);
		} else
			Toast.makeText(this, key +" not found", Toast.LENGTH_SHORT).show();
	}


	protected void openWikipedia(String word) {
		Intent intent = new Intent(MainActivity.this, WikipediaActivity.class);
		intent.putExtra("word", word);
		startActivity(intent);

	}

	/**
	 * When the result code equals bookmarkRequestCode, the "worddata" bundle gives the id and text
	 * of a word to show. Any other result only refreshes the toggle from the database.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == bookmarkRequestCode) {
			Bundle returnBundle = data.getBundleExtra("worddata");
			WordVO wordItem = new WordVO();
			if (returnBundle != null) {
				wordItem.id = returnBundle
						.getInt("id");
				wordItem.word = returnBundle
						.getString("word");
				showWord(wordItem);
			}
		} else {
			updateBookmarkToggle();
		}
	}

	public void onBackPressed() {
		AlertDialog.Builder builder;
		// The two-argument builder with a theme is not present on older API levels. There the call
		// throws NoSuchMethodError, and the plain builder is used instead.
		try {
			builder = new AlertDialog.Builder(this,
					AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
		} catch (NoSuchMethodError e) {
			builder = new AlertDialog.Builder(this);
		}
		builder.setTitle("");
		builder.setMessage(R.string.exit_app_message);
		builder.setCancelable(false);
		builder.setNegativeButton(R.string.exit_app_btn_no,
				new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				dialog.cancel();
			}
		});
		builder.setPositiveButton(R.string.exit_app_btn_yes,
				new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				dialog.cancel();
				AdManager.onDestroy();
				BillingManager.getInstance().dispose();
				System.exit(0);
			}
		});
		AlertDialog alertBox = builder.create();
		alertBox.show();
	}

	/**
	 * Ads are shown again after a configuration change, because this screen handles the change
	 * itself.
	 */
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		showAds(true,adContainer);

	}

	/**
	 * Opens both databases before any view is wired. If either fails, the activity finishes at
	 * once.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		initAds();
		WordOfTheDayService.isAppVisible = true;
		scheduleAlarm();
		try {
			dictionaryDb = DictionaryDAO.getInstance(this);			
			bookmarkDb = BookmarkDAO.getInstace(this);
		} catch (SQLiteException e) {
			e.printStackTrace();
			// If either database cannot be opened, setup stops here and the screen closes, since
			// no views or listeners are wired.
			finish();
			return;
		} catch (Exception e) {
			e.printStackTrace();
			finish();
			return;
		}
		// Fonts must be loaded before the search text and result count take their typeface below.
		DictionaryApplication.setAppContext(this);
		fonts = FontHolder.getInstance(this);
		pageCache = new SparseArray();
		pages = new ArrayList();

		wikiService = MainProxy.getInstance();

		viewPager = (ViewPager) findViewById(R.id.viewPager);
		wikiSearchButton = (LinearLayout) findViewById(R.id.btnWikiSeach);
		wordListContainer = (RelativeLayout) findViewById(R.id.wordListContainer);
		wordListView = (ListView) findViewById(R.id.wordListView);
		resultCountView = (TextView) findViewById(R.id.noOfWordsFound);
		resultCountView.setTypeface(fonts.textTypeface);
		searchText = (EditText) findViewById(R.id.searchText);
		searchText.setTypeface(fonts.textTypeface);
		adContainer = (ViewGroup) findViewById(R.id.adContainer);
		searchText.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// search after the user stops typing for two seconds
				searchHandler = new Handler();
				searchHandler.removeCallbacks(searchRunnable);
				searchHandler.postDelayed(searchRunnable, 2000L);

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Once the text is one character long, the clear button switches to its clear
				// style and tag.
				if ((searchText.getText().length()) == 1) {
					clearButton
					.setBackgroundResource(R.drawable.btn_clear_style);
					clearButton.setTag("clear");
				}

			}
		});
		searchText.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// If wiki results are on the list, tapping the search box puts the last word
				// results back. The wiki button reappears only when those word results are not
				// empty.
				if (showingWikiResults) {
					wordListAdapter = new WordListAdapter(MainActivity.this,
							R.layout.list_row, searchResults);
					wordListView.setAdapter(wordListAdapter);
					showingWikiResults = false;
					if (searchResults.size() > 0)
						wikiSearchButton.setVisibility(View.VISIBLE);
					showResultCount(searchResults.size(), "word");
				}
				wordListContainer.setVisibility(View.VISIBLE);

			}
		});
		searchText.setOnKeyListener(new View.OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Only the key-down half of Enter searches and hides the keyboard. Returning true
				// consumes it, so the key does not reach the text field.
				if (keyCode == KeyEvent.KEYCODE_ENTER
						&& event.getAction() == KeyEvent.ACTION_DOWN) {
					Log.d(logTag, "enter_key_called");
					runSearch();
					KeyboardUtils.hideKeyboard(MainActivity.this, v);
					return true;
				}
				return false;
			}
		});
		clearButton = (ImageButton) findViewById(R.id.btnClearSearchText);
		clearButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				searchText.setText("");
				// In the free, unpurchased build the button toggles between two roles: with tag
				// "clear" it empties the text and becomes "info", and with tag "info" it hides the
				// list and opens the purchase popup. In other builds it only clears the text.
				if (!AppConfig.purchased && !AppConfig.proVersion) {
					ImageButton iButton = (ImageButton) v;
					if (iButton.getTag().equals("clear")) {
						iButton.setBackgroundResource(R.drawable.btn_info_style);
						iButton.setTag("info");
					} else {
						wordListContainer.setVisibility(View.GONE);
						showIapPopup();
					}
				}
			}
		});
		wikiSearchButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				KeyboardUtils.hideKeyboard(MainActivity.this, v);
				// A null result from the wiki service is shown as a failure dialog. Any list, even
				// an empty one, replaces the word results.
				wikiResults = wikiService.getWikiWordList(searchText.getText()
						.toString());
				if (wikiResults == null) {
					AlertDialog.Builder builder = new AlertDialog.Builder(
							MainActivity.this);
					builder.setNegativeButton("Ok",
							new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int id) {
							dialog.cancel();
						}
					});
					builder.setMessage(R.string.wiki_search_failure_message);
					builder.setTitle(R.string.wiki_search_failure_title);

					builder.show();
				} else {
					WikiListAdapter wikiListAdapter = new WikiListAdapter(
							MainActivity.this, wikiResults);
					wordListView.setAdapter(wikiListAdapter);
					showingWikiResults = true;
					wikiSearchButton.setVisibility(View.GONE);
					showResultCount(wikiResults != null ? wikiResults.size() : 0,
							"result");
				}

			}
		});
		wordListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Word rows open a page and close the list. Wiki result rows open the wiki screen
				// for that result's text.
				if (wordListView.getItemAtPosition(position) instanceof WordVO) {
					currentWord = (WordVO) wordListView
							.getItemAtPosition(position);

					showWord(currentWord);
					wordListContainer.setVisibility(View.GONE);
					KeyboardUtils.hideKeyboard(MainActivity.this, view);
				} else if (wordListView.getItemAtPosition(position) instanceof WikipediaResultVO) {
					openWikipedia(((WikipediaResultVO) wordListView
							.getItemAtPosition(position)).getText());
				}

			}
		});
		((Button) findViewById(R.id.btnClosePopup))
		.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				KeyboardUtils.hideKeyboard(MainActivity.this, v);
				wordListContainer.setVisibility(View.GONE);
				// Dropping the wiki results leaves searchResults for the next tap on the search
				// box.
				wikiResults = null;
			}
		});
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				// Both selection and scrolling update currentPage, and navigation is refreshed on
				// every scroll state change.
				currentPage = position;
			}

			@Override
			public void onPageScrolled(int position, float positionOffset,
					int positionOffsetPixels) {
				currentPage = position;

			}

			@Override
			public void onPageScrollStateChanged(int state) {
				updateNavigation();

			}
		});
		nextButton = (ImageButton) findViewById(R.id.btnNext);
		nextButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Relies on updateNavigation having disabled next on the last page, so the index
				// stays within pages.
				currentPage = currentPage + 1;

				viewPager.setCurrentItem(currentPage);
				updateNavigation();
			}
		});
		previousButton = (ImageButton) findViewById(R.id.btnPrevious);
		previousButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				currentPage = currentPage - 1;
				viewPager.setCurrentItem(currentPage);
				updateNavigation();

			}
		});
		((ImageButton) findViewById(R.id.btnBookmarkView))
		.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(MainActivity.this,
						BookmarkActivity.class);
				startActivityForResult(intent, bookmarkRequestCode);

			}
		});
		wikiLinkButton = (ImageButton) findViewById(R.id.btnWikiLink);
		wikiLinkButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				openWikipedia(currentWord.word);

			}
		});
		bookmarkToggle = (ToggleButton) findViewById(R.id.btnBookmark);
		bookmarkToggle.setOnClickListener(new View.OnClickListener() {

			// The toggle has already flipped its checked state when this runs. The ribbon follows
			// it, and the database is then changed to match.
			public void onClick(View v) {
				updateRibbon();
				DictionaryVO pageItem = currentPageItem();
				if (pageItem != null) {
					if (bookmarkToggle.isChecked()) {
						bookmarkDb.insertBookmark(pageItem.word);
					} else {
						boolean result = bookmarkDb.removeBookmark(pageItem.word);
						if (result)
							Log.i(logTag, "Remove bookmark success");
						else
							Log.i(logTag, "Remove bookmark failed");
					}
				}

			}
		});
		promoButton = (ImageButton) findViewById(R.id.btnSoltadorCrossPromotion);
		promoButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {
				showPromo();

			}
		});

		Analytics.start(this, AppConfig.getAnalyticsId(), AppConfig.analyticsDebug);
		Analytics.logEvent("Launch");
		trackEvent("Launch");

		// Settings must be loaded before restoreState, which reads the saved word and flags from
		// them.
		settings = getSharedPreferences("settings", MODE_PRIVATE);
		restoreState();

		// Lifts every thread-policy check for this thread on API levels where StrictMode exists.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.GINGERBREAD) {
			StrictMode.ThreadPolicy threadPolicy = new StrictMode.ThreadPolicy.Builder()
			.permitAll().build();
			StrictMode.setThreadPolicy(threadPolicy);
		}

		// Free, unpurchased users start with the info role on the clear button.
		if (!AppConfig.proVersion && !AppConfig.purchased) {
			clearButton.setBackgroundResource(R.drawable.btn_info_style);
			clearButton.setTag("info");
		}

		InstallTracker.track(this, "DictionaryFree", AppConfig.market);
		// An existing install sees ads at once; a new install logs an Install event instead.
		if (!PromoManager.isNewInstall) {
			showAds(false,adContainer);
		} else {
			this.trackEvent("Install");	
			Analytics.logEvent("Install");
		}

		PromoManager.init(this, AppConfig.purchased);

	}

	@Override
	public void onDestroy() {
		Analytics.stop(this);
		// Cleared here and in onPause, and set in onCreate and onResume, so the flag reflects
		// whether this screen is in the foreground.
		WordOfTheDayService.isAppVisible = false;
		super.onDestroy();

	}

	/**
	 * While the word list is open, Back only hides the list and is not passed to the base handler.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& wordListContainer.getVisibility() == View.VISIBLE) {
			wordListContainer.setVisibility(View.GONE);
			return false;
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		WordOfTheDayService.isAppVisible = false;
		AppEventsLogger.deactivateApp(this);

	}

	@Override
	protected void onResume() {
		super.onResume();
		WordOfTheDayService.isAppVisible = true;
		DictionaryApplication.setAppContext(this);
		showAds(true,adContainer);
		AppEventsLogger.activateApp(this,getPackageName());
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Saves only when a word has been shown; restoreState reads these keys at the next launch.
		if (currentWord != null) {
			SharedPreferences.Editor editor = settings.edit();
			editor.putInt("id", currentWord.id);
			editor.putString("word", currentWord.word);
			editor.commit();
		}
	}
}
