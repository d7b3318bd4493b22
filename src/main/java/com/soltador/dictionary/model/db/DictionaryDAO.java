/*
 * Queries the bundled dictionary database for word lists, definitions and random words. open
 * builds a DBManager and keeps the handle from its openDataBase, which opens the copied
 * dictionary.db file read-write. That file must already exist, which DBManager.createDataBase
 * arranges. getWordList turns user input into a LIKE pattern, getDescription loads a word's
 * definitions ordered by part of speech, and getRandomWords picks a word by a random id.
 */
package com.soltador.dictionary.model.db;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDiskIOException;
import android.util.Log;

import com.soltador.dictionary.model.vo.DefinitionVO;
import com.soltador.dictionary.model.vo.WordVO;

import java.util.ArrayList;
import java.util.Random;

public class DictionaryDAO {

    private static DictionaryDAO daoInstance;
    private Context context;

    private DBManager dbManager;
    private String word;
    private SQLiteDatabase database;

    private static final String GET_INDEX = "CREATE INDEX IF NOT EXISTS definitions_wordid_id ON definitions(wordid)";
    /**
     * Ranks categories n, v, a, r and s as 0 to 4. Any other category gives NULL, which SQLite
     * sorts before all numbers in ascending order.
     */
    private static final String ORDER_BY = "ORDER BY CASE category "
	    + "WHEN 'n' THEN 0 " + "WHEN 'v' THEN 1 " + "WHEN 'a' THEN 2 "
	    + "WHEN 'r' THEN 3 " + "WHEN 's' THEN 4 " + "END";
    private static final String GET_DEFINITION_BY_ID = "SELECT definition, category, examples, synonyms, antonyms, hyponyms, hypernyms, synonyms1, antonyms1, hyphenation, us FROM  definitions WHERE wordid =";
    private static final String GET_WORD_LIST = "SELECT id, string as word FROM words WHERE word LIKE";
    private static final String GET_RANDOM_WORD = "SELECT id, string as word FROM words WHERE id =";

    public static String SYNONYMS = "div[class=relevancy-list] span[class=text]";
    public static String ANTONYMS = "div[class=list-holder] span[class=text]";

    public static DictionaryDAO getInstance(Context context) {
	if (daoInstance == null) {
	    daoInstance = new DictionaryDAO(context);
	}
	return daoInstance;
    }

    public DictionaryDAO(Context context) {
	this.context = context;
	// Opening in the constructor means getInstance hands out a DAO with a live handle. A missing
	// or unreadable file shows up here as an SQLException.
	open();
    }

    public void close() {
	dbManager.close();
    }

    public ArrayList<DefinitionVO> getDescription(WordVO wordVO) {

	ArrayList<DefinitionVO> definitionList = new ArrayList<DefinitionVO>();

	// Runs before every definition query; IF NOT EXISTS turns repeat runs into a mere existence
	// check.
	database.execSQL(GET_INDEX);

	Cursor cursor;

	String GET_DEFINITIONS = GET_DEFINITION_BY_ID + wordVO.id + " "
	 + ORDER_BY;
	Log.i("DAO", GET_DEFINITIONS);
	cursor = database.rawQuery(GET_DEFINITIONS, null);
	cursor.moveToFirst();

	try {
	    while (!cursor.isAfterLast()) {
		DefinitionVO definitionVO = new DefinitionVO();

		definitionVO.definition = cursor.getString(cursor.getColumnIndex("definition"));
		definitionVO.category = cursor.getString(cursor.getColumnIndex("category"));
		definitionVO.setExamples(cursor.getString(cursor.getColumnIndex("examples")));
		definitionVO.setSynonyms(cursor.getString(cursor.getColumnIndex("synonyms")));
		definitionVO.setAntonyms(cursor.getString(cursor.getColumnIndex("antonyms")));
		definitionVO.setHyponyms(cursor.getString(cursor.getColumnIndex("hyponyms")));
		definitionVO.setHypernyms(cursor.getString(cursor.getColumnIndex("hypernyms")));

		// Pronunciation and hyphenation are trimmed only when present; a NULL column leaves the
		// field untouched.
		String usString = cursor.getString(cursor.getColumnIndex("us"));
		if (usString != null){
		    definitionVO.pronounUs = usString.trim();
		}
		
		
		String hphString = cursor.getString(cursor.getColumnIndex("hyphenation"));
		if(hphString!=null){
		    definitionVO.hyphenation = hphString.trim();
		}
		definitionVO.synonyms = cursor.getString(cursor.getColumnIndex("synonyms1"));
		definitionVO.antonyms = cursor.getString(cursor.getColumnIndex("antonyms1"));
		
		definitionList.add(definitionVO);

		cursor.moveToNext();
	    }
	} catch (Exception e) {
	    Log.i("DAO Error", e.getMessage());
	}
	cursor.close();
	Log.i("DAO definitionList", String.valueOf(definitionList.size()));
	return definitionList;
    }

  
    public ArrayList<WordVO> getWordList(String key) {

	ArrayList<WordVO> mWordList = new ArrayList<WordVO>();
	// Doubling single quotes keeps the key inside the SQL string literal it is pasted into, so
	// o'clock becomes o''clock.
	key = key.replaceAll("'", "''");
	Log.i("DictionaryDAO", key);

	String sqlQuery = "";
	// A key with ? or * is a full pattern: ? maps to LIKE's single-character _ and * maps to %, so
	// c?t* becomes 'c_t%'. Any other key is a prefix match, so cat becomes 'cat%'.
	if (key.indexOf("?", 0) >= 0 || key.indexOf("*", 0) >= 0) {
	    sqlQuery = GET_WORD_LIST + " '" + key.replaceAll("\\?", "_").replaceAll("\\*", "%")
		    + "'";
	} else {
	    sqlQuery = GET_WORD_LIST + " '" + key + "%'";
	}

	 Log.i("DictionaryDAO", sqlQuery);
	try {
	    Cursor cursor = database.rawQuery(sqlQuery, null);

	    cursor.moveToFirst();

	    while (!cursor.isAfterLast()) {
		WordVO vo = new WordVO();
		vo.id = cursor.getInt(0);
		vo.word = cursor.getString(1);
		mWordList.add(vo);
		cursor.moveToNext();
	    }

	    cursor.close();

	} catch (Exception e) {
	    e.printStackTrace();
	}
	return mWordList;
    }

    public DictionaryDAO open() throws SQLException {
	dbManager = new DBManager(context);

	try {
	    dbManager.openDataBase();
	} catch (SQLiteDiskIOException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	}

	database = dbManager.getWritableDatabase();

	// The handle from getWritableDatabase is replaced by the one openDataBase opened on the copied
	// file, so all queries run against that file.
	database = dbManager.getMyDataBase();

	return this;
    }

    public WordVO getRandomWords() {

	Cursor cursor = database.rawQuery("SELECT count(id) as total FROM words", null);
	cursor.moveToFirst();

	int idCount = cursor.isAfterLast() ? 0 : cursor.getInt(0);
	cursor.close();
	Random rand = new Random();
	
	// Draws an id from 335 to idCount inclusive. With 1000 words, nextInt(666) gives 0 to 665, and
	// adding 335 gives 335 to 1000. nextInt throws IllegalArgumentException when idCount is below
	// 335.
	String GET_FIRST = GET_RANDOM_WORD + (rand.nextInt((idCount-335) + 1) + 335);
	
	cursor = database.rawQuery(GET_FIRST, null);
	cursor.moveToFirst();
	WordVO vo = null;
	// When no row has the drawn id, the method returns null, so callers must allow for that.
	if (!cursor.isAfterLast()) {
	    vo = new WordVO();
	    vo.id = cursor.getInt(cursor.getColumnIndex("id"));
	    vo.word = cursor.getString(cursor.getColumnIndex("word"));
	}
	cursor.close();
	return vo;
    }

   
   
}
