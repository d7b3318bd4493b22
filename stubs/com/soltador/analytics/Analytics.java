// Stand-in for the maker's analytics library, which is not available here: it logs each call to
// android.util.Log.
package com.soltador.analytics;

import android.content.Context;
import android.util.Log;

public class Analytics {
    static final String TAG = "Analytics";

    public static void start(Context context, String id, boolean debug) {
        Log.i(TAG, "start " + id);
    }

    public static void logEvent(String event) {
        Log.i(TAG, "event " + event);
    }

    public static void stop(Context context) {
        Log.i(TAG, "stop");
    }
}
