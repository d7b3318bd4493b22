/*
 * Reads and writes the bookmarks database opened through DBBookmarkManager. It holds two tables:
 * tb_bookmark, the saved words, and tb_wikipedia, a cache of whether a word has a Wikipedia
 * article. The constructor opens a writable handle and adds wordid indexes, so a DAO is usable as
 * soon as getInstace returns it. MainProxy stores wiki checks through insertWiki, and
 * updateWikiLink answers from that cache while an entry is less than a week old.
 */
package com.soltador.dictionary.model.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDiskIOException;

import com.soltador.dictionary.model.vo.BookmarkVO;
import com.soltador.dictionary.model.vo.WikiVO;
import com.soltador.dictionary.model.vo.WordVO;

import java.util.ArrayList;
import java.util.Date;

public class BookmarkDAO {
    private static BookmarkDAO daoInstance;
    private Context context;
    private DBBookmarkManager dbBookmarkManager;
    private SQLiteDatabase database;
    private static final String CREATE_BOOKMARK_TABLE_INDEX = "CREATE INDEX IF NOT EXISTS index_wordid ON tb_bookmark(wordid)";
    private static final String CREATE_TABLE_WIKI_INDEX = "CREATE INDEX IF NOT EXISTS index_wordid_wiki ON tb_wikipedia(wordid)";
    private static final String GET_ALL_BOOKMARKS = "SELECT wordid as id, word FROM tb_bookmark ORDER BY wordid";
    private static final String CHECK_BOOKMARK = "SELECT COUNT(id) AS count FROM tb_bookmark WHERE wordid = ";
    /**
     * One week in milliseconds: 7 × 86,400,000 = 604,800,000, which still fits in an int.
     */
    private static final int NEXT_CHECK_DURATION = 7 * 24 * 60 * 60 * 1000;

    public BookmarkDAO(Context context) {
	this.context = context;
	open();
	createTableIndex();
    }

    public static BookmarkDAO getInstace(Context context) {
	if (daoInstance == null) {
	    daoInstance = new BookmarkDAO(context);
	}
	return daoInstance;
    }

    public boolean checkTheWordIsBookmarked(WordVO vo) {
	Cursor cursor;

	// Counts the rows holding this word id, so the answer is true when any bookmark row holds it.
	// insertBookmark adds a row on every call, so one word can appear more than once.
	cursor = database.rawQuery(CHECK_BOOKMARK + vo.id, null);
	cursor.moveToFirst();
	int count = cursor.getInt(0);
	cursor.close();

	return count > 0;
    }

    public void close() {
	dbBookmarkManager.close();
    }

    private void createTableIndex() {
	database.execSQL(CREATE_BOOKMARK_TABLE_INDEX);
	database.execSQL(CREATE_TABLE_WIKI_INDEX);
    }

    public ArrayList<BookmarkVO> getBookmarkList() {
	ArrayList<BookmarkVO> mBookmarkList = new ArrayList<BookmarkVO>();
	Cursor cursor;

	cursor = database.rawQuery(GET_ALL_BOOKMARKS, null);
	cursor.moveToFirst();

	while (!cursor.isAfterLast()) {
	    BookmarkVO vo = new BookmarkVO();
	    WordVO wVO = new WordVO();

	    wVO.id = cursor.getInt(0);
	    wVO.word = cursor.getString(1);
	    vo.setWordVO(wVO);

	    mBookmarkList.add(vo);
	    cursor.moveToNext();
	}
	cursor.close();

	return mBookmarkList;
    }

    public long insertBookmark(WordVO wdVO) {
	ContentValues values = new ContentValues();
	values.put("wordid", wdVO.id);
	values.put("word", wdVO.word);

	return database.insert("tb_bookmark", null, values);
    }

    public void insertWiki(WikiVO vo) {
	ContentValues values = new ContentValues();
	values.put("wordid", vo.wordid);
	values.put("iswikilink", (vo.iswikilink));
	values.put("lastupdated", vo.lastupdated);

	// replace acts as insert-or-overwrite because wordid is tb_wikipedia's primary key, so each
	// word keeps only its latest check.
	database.replace("tb_wikipedia", null, values);
    }

    public BookmarkDAO open() throws SQLException {
	dbBookmarkManager = DBBookmarkManager.getInstace(context);
	try {
	    database = dbBookmarkManager.getWritableDatabase();
	    
	} catch (SQLiteDiskIOException e) {
	  throw e;
	} catch (SQLException e) {
	    throw e;
	}
	return this;
    }

    public boolean removeAllBookmarks() {
	return database.delete("tb_bookmark", null, null) > 0;
    }

    public boolean removeBookmark(WordVO wdVO) {
	// Deletes every row with this word id, including repeated bookmarks, and returns true if at
	// least one row was removed.
	return database.delete("tb_bookmark", "wordid=" + wdVO.id, null) > 0;
    }

    public Boolean updateWikiLink(WordVO wordVO) {
	Cursor cursor;
	// Only rows written within the last week count. With no such row the method returns false and
	// leaves showWikiBtn unchanged, so the caller has to ask Wikipedia again.
	long thresholdDate = new Date().getTime() - NEXT_CHECK_DURATION;

	String GET_WIKI = "SELECT iswikilink FROM tb_wikipedia WHERE wordid = "
		+ wordVO.id + " AND lastupdated >= " + thresholdDate
		+ " LIMIT 1";
	cursor = database.rawQuery(GET_WIKI, null);
	cursor.moveToFirst();
	if (!cursor.isAfterLast()) {
	    wordVO.showWikiBtn = cursor.getInt(0) > 0;
	    cursor.close();
	    return true;
	} else {
	    cursor.close();
	    return false;
	}

    }

}
