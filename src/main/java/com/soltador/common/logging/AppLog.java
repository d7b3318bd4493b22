/*
 * Writes app messages at info level, and exceptions with their stack traces at error level, under
 * one tag.
 */
package com.soltador.common.logging;

import android.util.Log;

public class AppLog {

	private static final String TAG = "SoltadorApp";

	public static void logMessage(String message) {
		Log.i(TAG, message);
	}

	public static void logException(Exception e) {
		Log.e(TAG, String.valueOf(e.getMessage()), e);
	}
}
