package com.soltador.dictionary.model.db;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.soltador.common.util.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens the prebuilt dictionary.db copied from assets rather than one created by SQLiteOpenHelper,
 * which is why onCreate does nothing.
 */
public class DBManager extends SQLiteOpenHelper {
    private static DBManager _dbManager = null;
    public static DBManager getInstace(Context context){
	if(_dbManager == null){
	    _dbManager = new DBManager(context.getApplicationContext());	    
	}
	return _dbManager;
    }
    private static final String TAG = "Dictionary DBManager:";
    public static final String DATABASE_NAME = "dictionary.db";
    private static final int DATABASE_VERSION = 1;
    
    private static String DATABASE_PATH = "/data/data/com.soltador.dictionary/databases/";
     private SQLiteDatabase myDataBase; 
     Context context;
    
     DBManager(Context context) {
	super(context, DATABASE_NAME, null, DATABASE_VERSION);
	this.context = context;
	 // The path is the app's databases folder, where SplashScreenActivity copies the file; it is
	 // static, so every instance shares the last value set.
	 DATABASE_PATH = context.getDatabasePath(DATABASE_NAME).getParent() + "/";
	
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
	//NOTHING	
    }
    
    @Override
    public synchronized void close() {
            // The database opened directly by openDataBase is closed separately from the helper's
            // own handle.
            if(myDataBase != null)
        	myDataBase.close();
            super.close();
    }

    /**
     * Copies the database from the assets folder to the databases folder,
     * from where it can be accessed and handled.
     * */
    private void copyDataBase() throws IOException{
	OutputStream myOutput = null;
	InputStream myInput = null;
	try {
    	 File f = new File(DATABASE_PATH+DATABASE_NAME);
         if(f.getParentFile()!=null && !f.getParentFile().exists()){
         	// mkdir creates only the last directory level, which is enough when the app data
         	// directory already exists.
         	f.getParentFile().mkdir();        	
         }
         Logger.print("DPath:"+f.getPath());
         f.createNewFile();
         myOutput = new FileOutputStream(f); 
    	
    	myInput = context.getAssets().open("data/"+DATABASE_NAME);
 
    	//Transfer bytes from the inputfile to the outputfile
    	byte[] buffer = new byte[1024];
    	int length;
    	// Copies in 1 KB chunks until read returns -1 at end of stream.
    	while ((length = myInput.read(buffer)) != -1){
    		myOutput.write(buffer, 0, length);
    	}
 
    } 
    catch (IOException e) {
    	Logger.print(e);
    	// A partial copy is removed, so the failure reaches createDataBase and the next start copies again.
    	new File(DATABASE_PATH+DATABASE_NAME).delete();
    	throw e;
    }
    catch (Exception e) {
	Logger.print(e);
	}  
    finally {
    	//Close the streams
    	if (myInput != null) myInput.close();
    	if (myOutput != null) myOutput.close();
    }
    }

   
 
    /**
     * Copies the bundled database into place unless it already exists.
     * */
    public void createDataBase() throws IOException{
   	boolean dbExist = checkDataBase();
	Log.i(TAG, String.valueOf(dbExist));
    	if(dbExist){
    		//do nothing - database already exist
    		Log.d(TAG, "Db exist");
    	}else{
    	    	try {
    			copyDataBase();
    		} catch (IOException e) {
    			throw new Error("Error copying database");
    		}
    	}
   
    }
 
    /**
     * A read-only open that succeeds is taken as proof the file exists; the handle is closed
     * straight away.
     */
    private boolean checkDataBase(){
    	SQLiteDatabase checkDB = null;
    	try{
    		String myPath = DATABASE_PATH + DATABASE_NAME;
    		checkDB = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
    	}catch(SQLiteException e){
    		//database does't exist yet.
    	}
    	if(checkDB != null){
    		checkDB.close();
    	}
    	// True only when the open succeeded.
    	return checkDB != null;
    }
 
 
    public SQLiteDatabase getMyDataBase() {
        return myDataBase;
    }



   

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	Log.w(TAG, "Upgrading database from version " + oldVersion + " to " + newVersion + ", which will destroy all old data");
	db.execSQL("DROP TABLE IF EXISTS image_filter");
	onCreate(db);
    }
    
    /**
     * Fails with SQLiteException if createDataBase has not copied the file first.
     */
    public void openDataBase() throws SQLException {
    	
    	//Open the database
        myDataBase = SQLiteDatabase.openDatabase(DATABASE_PATH+DATABASE_NAME, null, SQLiteDatabase.OPEN_READWRITE);
  
    }
    
}
