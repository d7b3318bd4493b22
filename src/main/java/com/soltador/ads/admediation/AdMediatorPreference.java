/*
 * Reads and writes ints and strings in the private "ad_mediator" preferences file, which is kept
 * apart from the app's other settings.
 */
package com.soltador.ads.admediation;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The ad mediation settings, kept in preferences of their own.
 */
public class AdMediatorPreference {

    private static final String PREFERENCES = "ad_mediator";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return preferences(context).getInt(key, defaultValue);
    }

    public static void putInt(Context context, String key, int value) {
        // commit() writes the value before it returns, so a get that follows at once, even in
        // another activity, sees the new value.
        preferences(context).edit().putInt(key, value).commit();
    }

    public static String getString(Context context, String key, String defaultValue) {
        return preferences(context).getString(key, defaultValue);
    }

    public static void putString(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).commit();
    }
}
