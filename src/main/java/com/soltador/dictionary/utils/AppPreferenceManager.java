/*
 * Wraps one app-private SharedPreferences file, named by SETTINGS, with static typed getters and
 * setters, so callers pass only a Context and one of the key constants below. Every read and write
 * reopens the file through getSharedPref, and every write uses a fresh editor and commits at once.
 */
package com.soltador.dictionary.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferenceManager {

    /**
     * Key constants shared across the app; PRF_WORD also serves as the Intent extra key that
     * openWikipedia uses to pass a word.
     */
    public static final String PRF_WORD = "word";
    public static final String PRF_ID = "id";
    public static final String THEME_SELECTED="THEME_SELECTED";
    public static final String CHECK_FIRST_SHOW_COUNT = "check_first_show_count";
    public static final String EXIT_INTERSTITIAL_AD_COUNT = "exit_interstitial_ad_count";
    public static final String APP_PURCHASED = "app_purchased";
    public static final String FULL_SCREEN_AD_COUNT = "FULL_SCREEN_AD_COUNT";
    public static final String CHECK_TO_SHOW_PROMO = "CHECK_TO_SHOW_PROMO";

    public static final String IS_DB_COPIED="db_copied";

    public static final String SETTINGS = "settings";

    /**
     * MODE_PRIVATE keeps the file readable only by this app; all helpers below share this one
     * file.
     */
    public static SharedPreferences getSharedPref(Context context) {
        return context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
    }

    public static SharedPreferences.Editor getPrefEditor(Context context) {
        return getSharedPref(context).edit();
    }

    public static void putInt(Context context, String key, int value) {
        // commit() writes to disk synchronously on the calling thread, and its boolean success
        // result is discarded; the other put methods behave the same way.
        getPrefEditor(context).putInt(key, value).commit();
    }

    /**
     * Get the int
     */
    public static int getInt(Context context, String key, int defaultValue) {
        return getSharedPref(context).getInt(key, defaultValue);
    }

    /**
     * Get the String for given key
     *
     * @param context Context
     * @param key Key
     * @return String with given key
     */
    public static String getString(Context context, String key) {
        // Returns null when the key has never been written.
        return getString(context, key, null);
    }

    /**
     * Gets the String for given key with default value
     *
     * @param context Context
     * @param key Key
     * @param defaultValue default String value to return *
     * @return String for given key
     */
    public static String getString(Context context, String key,
                                   String defaultValue) {
        return getSharedPref(context).getString(key, defaultValue);
    }

    /**
     * Put string to given key
     */
    public static void putString(Context context, String key,
                                 String value) {
        getPrefEditor(context).putString(key, value).commit();

    }

    public static boolean getBoolean(Context context, String key) {
        // A key that was never written reads as false.
        return getBoolean(context, key, false);
    }

    public static boolean getBoolean(Context context, String key,
                                     boolean defaultValue) {
        return getSharedPref(context).getBoolean(key, defaultValue);
    }

    public static void putBoolean(Context context, String key,
                                  boolean value) {
        getPrefEditor(context).putBoolean(key, value).commit();
    }

    public static void putDouble(Context context, String key,
                                 double value) {
        // SharedPreferences has no double type, so the value is stored as the long holding its
        // IEEE 754 bits; for example, 1.5 is saved as the long 0x3FF8000000000000 and getDouble
        // turns those bits back into 1.5.
        getPrefEditor(context).putLong(key,
                Double.doubleToRawLongBits(value)).commit();
    }

    public static double getDouble(Context context, String key,
                                   double defaultValue) {
        // The default goes through the same bit conversion, so an absent key returns defaultValue;
        // a key read here must only be written by putDouble, because a plain long would be read
        // back as unrelated bits.
        return Double.longBitsToDouble(getSharedPref(context).getLong(key,
                Double.doubleToLongBits(defaultValue)));
    }

    public static boolean contains(Context context, String key){
        // True when the key has any stored value, even one equal to the default a getter would
        // return.
        return getSharedPref(context).contains(key);
    }

}
