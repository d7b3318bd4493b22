/*
 * Drives the main dictionary screen: word search, definitions with a history of looked-up words,
 * bookmarks, sharing, interstitial ad pacing and the theme menu. Searches and lookups go to
 * DictionaryDAO and report back through MainViewCallback. getDescription turns raw definitions
 * into a mixed list of category headings and numbered entries, caches that list by word id and
 * appends it to the history, with mFocusIndex marking the shown entry. The ad counter, ad flag and
 * theme are loaded only by getFromSharedPref. Until that runs they keep their field defaults.
 */
package com.soltador.dictionary.viewmodel;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MediatorLiveData;
import android.content.res.Resources;
import android.database.sqlite.SQLiteException;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.util.SparseArray;
import android.view.Menu;
import android.view.MenuItem;

import com.soltador.dictionary.R;
import com.soltador.dictionary.app.AppConstants;
import com.soltador.dictionary.model.db.BookmarkDAO;
import com.soltador.dictionary.model.db.DictionaryDAO;
import com.soltador.dictionary.model.vo.DefinitionVO;
import com.soltador.dictionary.model.vo.DictionaryVO;
import com.soltador.dictionary.model.vo.WordVO;
import com.soltador.dictionary.utils.AppPreferenceManager;
import com.soltador.promo.CrossPromotion;

import java.util.ArrayList;

@SuppressWarnings("FieldCanBeLocal")
public class MainViewModel extends AndroidViewModel {

    public boolean checkFirstShowCount;
    private Object fromSharedPref;
    private MediatorLiveData<ArrayList<WordVO>> mObservableWordList;
    private ArrayList<WordVO> mWordSearchResult = new ArrayList<>();
    private DictionaryDAO dictionaryDao;
    private BookmarkDAO bookmarkDao;
    private SparseArray<DictionaryVO> dictionaryCache = new SparseArray<>();
    private ArrayList<DictionaryVO> mDictionaryHistory = new ArrayList<>();
    private int mFocusIndex;
    private MainViewCallback mMainViewCallback;
    private WordVO mSelectedWord;
    private DictionaryVO mSelectedDictionary;
    private int mSelectedTheme;

    public MainViewModel(@NonNull Application application) {
        super(application);
        this.application = application;
        mObservableWordList = new MediatorLiveData<>();
        // A SQLiteException is only printed, and the DAO fields are then left null.
        try {
            dictionaryDao = DictionaryDAO.getInstance(application);
            bookmarkDao = BookmarkDAO.getInstace(application);
        } catch (SQLiteException e) {
            e.printStackTrace();
        }
    }

    public void setCallbackListener(MainViewCallback listener) {
        mMainViewCallback = listener;
    }

    public ArrayList<WordVO> getWordSearchResult() {
        return mWordSearchResult;
    }

    public void setWordSearchResult(ArrayList<WordVO> wordList) {
        // Cleared and refilled in place, so the object returned by getWordSearchResult stays the
        // same.
        mWordSearchResult.removeAll(mWordSearchResult);
        mWordSearchResult.addAll(wordList);
    }

    public void getWordList(String key) {
        setWordSearchResult(dictionaryDao.getWordList(key));
        if (mMainViewCallback != null)
            mMainViewCallback.onWordSearchSuccess();
    }

    Application application;

    public String getNoOfWordsFound() {
        Resources resources = application.getResources();
        // The count is passed twice: once to pick the plural form and once as the format argument.
        String quantity = resources.getQuantityString(R.plurals.no_of_word, mWordSearchResult.size(), mWordSearchResult.size());
        return resources.getString(R.string.found) + " " + quantity;
    }

    public void setSelectedWord(WordVO selectedWord) {
        mSelectedWord = selectedWord;
    }

    public WordVO getSelectedWord() {
        return mSelectedWord;
    }

    public void getDescription(WordVO wordVO) {
        // On a cache hit the built entry is reused and only the focus moves to its history
        // position, so each word enters the history once.
        DictionaryVO dictionaryVO = dictionaryCache.get(wordVO.id);
        if (dictionaryVO == null) {
            ArrayList<DefinitionVO> definitionList = dictionaryDao.getDescription(wordVO);
            String category = "";
            ArrayList<Object> definition = new ArrayList<>();
            // i numbers definitions within a category. It restarts at 1 on each new category, and
            // the category string is added once as a heading. Example: categories noun, noun, verb
            // give [noun, 1, 2, verb, 1].
            int i = 0;
            for (DefinitionVO def : definitionList) {
                if (!category.equals(def.category)) {
                    category = def.category;
                    definition.add(def.category);
                    i = 1;
                }
                def.index = i;
                // Drops the looked-up word from its own synonym list.
                if (def.arrSynonyms.size() > 0)
                    def.arrSynonyms.remove(wordVO.word);
                definition.add(def);
                i++;
            }
            dictionaryVO = new DictionaryVO();
            dictionaryVO.word = wordVO;
            // The bookmark state is read from the database only when the entry is first built.
            dictionaryVO.word.isBookmarked = bookmarkDao.checkTheWordIsBookmarked(wordVO);
            dictionaryVO.setDefinitions(definition);
            mDictionaryHistory.add(dictionaryVO);
            dictionaryCache.put(wordVO.id, dictionaryVO);
            mFocusIndex = mDictionaryHistory.size() - 1;
            setFocusIndex(mFocusIndex);
            // Newly built entries count toward ad pacing, in addition to the increment in
            // checkAndShowInterstitialAd.
            wordSearchedCount++;
        } else {
            // The cached object is the same one added to the history, so indexOf finds its
            // position there.
            mFocusIndex = mDictionaryHistory.indexOf(dictionaryVO);
            setFocusIndex(mFocusIndex);
        }
        if (mMainViewCallback != null)
            mMainViewCallback.onGetDescriptionSuccess(dictionaryVO);
    }

    public ArrayList<DictionaryVO> getDictionaryHistory() {
        return mDictionaryHistory;
    }

    public void setFocusIndex(int focusIndex) {
        mFocusIndex = focusIndex;
    }

    public int getFocusIndex() {
        return mFocusIndex;
    }

    public void onWordSelected(String key) {
        ArrayList<WordVO> words = dictionaryDao.getWordList(key);
        // Only the first match is shown. With no match, the view gets a toast made of the key and
        // the not-found text.
        if (words.size() > 0) {
            WordVO wordVO = words.get(0);
            mSelectedWord = wordVO;
            getDescription(wordVO);
        }else {
            String msg = application.getString(R.string.not_found);
            if (mMainViewCallback != null)
                mMainViewCallback.showToast(key + " " + msg);
        }
    }

    public void insertBookmark(WordVO model) {
        bookmarkDao.insertBookmark(model);
    }

    public void removeBookmark(WordVO model) {
        bookmarkDao.removeBookmark(model);
    }

    //checking Bookmark
    public boolean checkTheWordIsBookmarked(WordVO wordVO) {
        return bookmarkDao.checkTheWordIsBookmarked(wordVO);
    }

    public void setSelectedDictionary(DictionaryVO dictionaryVO) {
        mSelectedDictionary = dictionaryVO;
    }

    public DictionaryVO getSelectedDictionary() {
        return mSelectedDictionary;
    }

    public String getDefinitionToShare() {
        StringBuilder definitionStr = new StringBuilder();
        try {
            // If anything here throws, it is printed and the text built so far is returned, which
            // may be empty.
            definitionStr.append(mSelectedDictionary.word.getWord());
            definitionStr.append("\n");
            int defCount = 0;
            // Only DefinitionVO items are numbered and heading strings are skipped, so numbering
            // runs across all categories. Example: [noun, d, d, verb, d] gives 1., 2., 3.
            for (Object object : mSelectedDictionary.getDefinitions()) {
                if (object instanceof DefinitionVO) {
                    DefinitionVO vo = (DefinitionVO) object;
                    defCount++;
                    definitionStr.append(defCount).append(". ").append(vo.definition).append("\n");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return definitionStr.toString();
    }

    /* Advertisement part*/
    public int wordSearchedCount = 0;

    /**
     * When nothing was saved, the theme defaults to the sky menu item.
     */
    public void getFromSharedPref() {
        checkFirstShowCount = AppPreferenceManager.getBoolean(application,AppPreferenceManager.CHECK_FIRST_SHOW_COUNT, false);
        wordSearchedCount = AppPreferenceManager.getInt(application,AppPreferenceManager.FULL_SCREEN_AD_COUNT, 0);
        mSelectedTheme = AppPreferenceManager.getInt(application,AppPreferenceManager.THEME_SELECTED, R.id.nav_sky);
    }

    /**
     * Returns whether the caller should show an ad; it shows none itself. Paid builds neither
     * count nor show. Each free call adds one, and the counter is saved after every call so it
     * carries across sessions. Example: a saved count of 4 becomes 5, which meets the threshold,
     * so when this is not a first launch the counter resets to 0 and true is returned.
     */
    public boolean checkAndShowInterstitialAd() {
        boolean isAdShown = false;
        if (!AppConstants.IS_PAID_VERSION) {
            wordSearchedCount++;
            if (!CrossPromotion.IS_FIRST_LAUNCH) {
                if (wordSearchedCount >= getCompareSearchCount()) {
                    // The first time the threshold is met with the flag set, the flag is turned
                    // off both in memory and in preferences.
                    if (checkFirstShowCount) {
                        AppPreferenceManager.putBoolean(application,AppPreferenceManager.CHECK_FIRST_SHOW_COUNT, !checkFirstShowCount);
                        checkFirstShowCount = !checkFirstShowCount;
                    }
                    wordSearchedCount = 0;
                    isAdShown = true;
                }
            }
            AppPreferenceManager.putInt(application,AppPreferenceManager.FULL_SCREEN_AD_COUNT, wordSearchedCount);
        }
        return isAdShown;
    }

    private int getCompareSearchCount() {
        // Both branches give 5, so the flag does not change the threshold.
        return checkFirstShowCount ? 5 : 5;
    }

    public void themeHandler(MenuItem item, NavigationView navView) {
        // Unchecks all four theme items first so only the tapped one stays checked.
        setDefaultMenuState(navView.getMenu());
        // selected theme
        item.setChecked(true);
        AppPreferenceManager.putInt(application,AppPreferenceManager.THEME_SELECTED, item.getItemId());
        mSelectedTheme = item.getItemId();
    }

    public void setDefaultMenuState(Menu menu) {
        menu.findItem(R.id.nav_dark).setChecked(false);
        menu.findItem(R.id.nav_sky).setChecked(false);
        menu.findItem(R.id.nav_sunset).setChecked(false);
        menu.findItem(R.id.nav_rage).setChecked(false);
    }

    public void setSelectedMenu(Menu menu) {
        try {
            setDefaultMenuState(menu);
            // Menu.findItem returns null for an id not in this menu. The resulting exception is
            // printed, leaving every item unchecked.
            menu.findItem(mSelectedTheme).setChecked(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getSelectedTheme() {
        return mSelectedTheme;
    }

    public int getMicId() {
        // Unknown ids, including the default 0 before preferences are read, fall back to the blue
        // icon.
        switch (mSelectedTheme) {
            case R.id.nav_sky:
                return R.drawable.icon_mic_blue;
            case R.id.nav_sunset:
                return R.drawable.icon_mic_orange;
            case R.id.nav_rage:
                return R.drawable.icon_mic_red;
            case R.id.nav_dark:
                return R.drawable.icon_mic_black;
            default:
                return R.drawable.icon_mic_blue;
        }
    }
    // Callbacks implemented by the view
    public interface MainViewCallback {
        void onWordSearchSuccess();

        void onGetDescriptionSuccess(DictionaryVO dictionaryVO);

        void showToast(String msg);
    }
}
