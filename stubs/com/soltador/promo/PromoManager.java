// Stand-in for the maker's cross-promotion library (com.soltador.promo), which is not available
// here. It shows no promotions; it only tells whether this is the first launch ever.
package com.soltador.promo;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.soltador.common.StoreType;

public class PromoManager {
    private static final String TAG = "PromoManager";

    /**
     * True on the first launch ever, from a flag stored at that launch.
     */
    public static boolean isNewInstall;

    public static void init(Context context, String appName, String version, StoreType store,
                            boolean testMode, boolean arg1, boolean arg2) {
        SharedPreferences preferences = context.getSharedPreferences("promo", Context.MODE_PRIVATE);
        isNewInstall = !preferences.getBoolean("launched", false);
        preferences.edit().putBoolean("launched", true).commit();
        Log.d(TAG, "init " + appName + " " + version + ", new install: " + isNewInstall);
    }

    public static void init(Context context, boolean purchased) {
        Log.d(TAG, "init, purchased: " + purchased);
    }
}
