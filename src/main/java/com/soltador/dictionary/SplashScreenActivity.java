/*
 * Shows the splash screen and makes sure the bundled dictionary database is on the device before
 * the app moves on. onCreate picks one of two paths. If a database file from the older naming
 * scheme exists, it is deleted and a DatabaseCopyTask is run. If the current file exists and the
 * "db_copied" preference is set, the loading content is hidden and a background timer later opens
 * MainActivity. Otherwise the copy task runs. copyDatabaseFromAssets streams the asset into the
 * database path and records any failure in copyFailed. showAlertDialog gives the user an OK button
 * that closes this screen.
 */
package com.soltador.dictionary;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.soltador.common.logging.AppLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class SplashScreenActivity extends Activity {
    /**
     * Set in onCreate to the app's "databases" folder, with a trailing slash, so that file names
     * can be appended directly.
     */
    String databaseDir = null;
    boolean copyFailed;
    final String tag = "SPLASH SCREEN";
    private final String databaseFileName = "dictionary.sqlite";
    /**
     * Counts up in 100 ms steps on the timer thread until it reaches totalMillis; running and
     * paused are read on every step.
     */
    long elapsedMillis = 0;
    long totalMillis = 0;
    boolean running = true;
    boolean paused = false;

    SharedPreferences preferences;

    final void openMainActivity() {
        this.finish();

        Intent i = new Intent(this, MainActivity.class);
        startActivity(i);
    }

    private void startSplashTimer() {
        // The loop adds 100 ms only while paused is false, but it sleeps on every pass, so time
        // spent paused does not count. With totalMillis at 3000, that is 30 unpaused passes, about
        // three seconds. The finally block opens MainActivity in every case: when the time runs
        // out, when running is cleared, or when the sleep throws.
        Thread background = new Thread() {
            public void run() {

                try {
                    while (running && (elapsedMillis < totalMillis)) {
                        if (!paused)
                            elapsedMillis += 100;

                        sleep(100);
                    }

                } catch (Exception e) {
                } finally {
                    openMainActivity();
                }
            }
        };

        background.start();
    }

    // check if db file exists in the default path

    private Boolean hasDatabaseFile() {

        File dbFile = new File(databaseDir + "dictionary.db");

        return dbFile.exists();

    }

    private Boolean isDbCopied() {

        // The "db_copied" preference defaults to false, so a fresh install is sent down the copy
        // path.
        return preferences.getBoolean("db_copied", false);

    }

    final void hideLoadingContent() {
        LinearLayout layout = (LinearLayout) findViewById(R.id.s_loading_content);
        layout.setVisibility(View.GONE);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.splash_screen);

        databaseDir = getFilesDir().getParent() + "/databases/";

        // get shared preferences ready

        preferences = getSharedPreferences("settings", Activity.MODE_PRIVATE);

        //check the old db
        File oldDb = getDatabasePath(databaseFileName);
        // A database under the old file name is removed and the copy runs again, whatever the
        // state of the "db_copied" flag.
        if (oldDb.exists()) {
            oldDb.delete();
            new DatabaseCopyTask(this).execute();

        } else if (hasDatabaseFile() && isDbCopied()) {
            hideLoadingContent();

            // create the splash screen timer
            startSplashTimer();

        } else {
            new DatabaseCopyTask(this).execute();

        }

    }

    /**
     * Sets copyFailed on any failure and leaves a partial or empty destination file in place.
     */
    public void copyDatabaseFromAssets() {
        OutputStream outStream = null;
        InputStream inputStream = null;
        try {
            File destFile = getDatabasePath("dictionary.db");

            // Copy the file

            if ((destFile.getParentFile() != null)
                    && (!destFile.getParentFile().exists())) {
                // mkdir creates only the last folder, so the copy works only if the folders above
                // it already exist.
                destFile.getParentFile().mkdir();
            }

            AppLog.logMessage("DPath:" + destFile.getPath());

            destFile.createNewFile();

            outStream = new FileOutputStream(destFile);
            // Copies in 1 KB chunks, writing only the readCount bytes that each read returned, so
            // the final partial chunk is not padded.
            byte[] buffer = new byte[1024];

            inputStream = this
                    .getAssets()
                    .open("data/dictionary.db");

            int readCount = 0;

            while ((readCount = inputStream.read(buffer)) != -1) {
                outStream.write(buffer, 0, readCount);
            }

        } catch (IOException ie) {
            copyFailed = true;
            AppLog.logException(ie);
        } catch (Exception e) {

            AppLog.logException(e);

            copyFailed = true;
        } finally {
            // Both streams are closed here. A failure while closing also counts as a failed copy.
            try {
                if (inputStream != null) inputStream.close();
                if (outStream != null) outStream.close();
            } catch (IOException ie) {
                copyFailed = true;
                AppLog.logException(ie);
            }
        }

    }

    // show alert dialog
    protected void showAlertDialog(int pTitle, int pMessage) {
        // pTitle and pMessage are string resource ids, not literal text.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle(pTitle);

        builder.setMessage(pMessage);

        builder.setPositiveButton("OK",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();

                        // finish activity
                        SplashScreenActivity.this.finish();

                        // Calls Activity's own back handling directly, so any onBackPressed
                        // override in this class is skipped.
                        SplashScreenActivity.super.onBackPressed();

                    }
                });

        builder.show();

    }

}
