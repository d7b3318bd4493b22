package com.soltador.dictionary;

import android.os.AsyncTask;

/**
 * Copies the bundled dictionary in the background, then opens MainActivity, or shows the splash
 * screen's alert when the copy failed.
 */
class DatabaseCopyTask extends AsyncTask<Void, Void, Void> {

	private final SplashScreenActivity activity;

	DatabaseCopyTask(SplashScreenActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Void doInBackground(Void... params) {
		// Runs off the main thread; copyFailed must be set before this returns for onPostExecute
		// to read it.
		activity.copyDatabaseFromAssets();
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		if (activity.copyFailed) {
			activity.showAlertDialog(R.string.db_copy_failed_title, R.string.db_copy_failed_message);
		} else {
			// Written only after a successful copy, so a failed copy never marks the database as
			// copied.
			activity.preferences.edit().putBoolean("db_copied", true).commit();
			activity.openMainActivity();
		}
	}
}
