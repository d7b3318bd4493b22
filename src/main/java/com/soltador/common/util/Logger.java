/*
 * Writes debug messages, and exceptions with their stack traces, to the log under one tag.
 */
package com.soltador.common.util;

import android.util.Log;

public class Logger {

	private static final String TAG = "Soltador";

	public static void print(String message) {
		Log.d(TAG, message);
	}

	public static void print(Exception e) {
		Log.e(TAG, String.valueOf(e.getMessage()), e);
	}
}
