/*
 * Opens and creates bookmarks.db for BookmarkDAO, as one shared SQLiteOpenHelper per process.
 * onCreate builds the tb_bookmark table of saved words and the tb_wikipedia table of wiki-check
 * results keyed by word id.
 */
package com.soltador.dictionary.model.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DBBookmarkManager extends SQLiteOpenHelper {
    private static DBBookmarkManager _dbBookmarkManager = null;
    public static DBBookmarkManager getInstace(Context context){
	if(_dbBookmarkManager == null){
	    // Storing the application context keeps the shared helper from holding a short-lived
	    // context such as an Activity.
	    _dbBookmarkManager = new DBBookmarkManager(context.getApplicationContext());	
	}
	return _dbBookmarkManager;
    }
    private static final String DATABASE_NAME = "bookmarks.db";
    private static final int DATABASE_VERSION = 1;
    
    // TABLES
    private static final String CREATE_BOOKMARK_TABLE_STATEMENT = "CREATE TABLE IF NOT EXISTS tb_bookmark (id INTEGER PRIMARY KEY AUTOINCREMENT, wordid INT, word TEXT)";
    /**
     * Making wordid the primary key allows only one row per word, which BookmarkDAO.insertWiki
     * relies on when it calls replace.
     */
    private static final String CREATE_WIKILINKS_TABLE_STATEMENT = "CREATE TABLE IF NOT EXISTS tb_wikipedia (wordid INTEGER PRIMARY KEY, iswikilink BOOLEAN, lastupdated NUMBER)";
    
    Context context;
    
    public DBBookmarkManager(Context context) {
	super(context, DATABASE_NAME, null, DATABASE_VERSION);
	this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
	db.execSQL(CREATE_BOOKMARK_TABLE_STATEMENT);
	db.execSQL(CREATE_WIKILINKS_TABLE_STATEMENT);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	Log.w("DBBookmarkManager", "Upgrading database from version " + oldVersion + " to " + newVersion + ", which will destroy all old data");
	db.execSQL("DROP TABLE IF EXISTS image_filter");
	// Both create statements use IF NOT EXISTS, so existing tb_bookmark and tb_wikipedia tables
	// are kept as they are.
	onCreate(db);
    }
}
