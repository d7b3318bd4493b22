// Stand-in for the maker's analytics library, which is not available here: it logs each event to
// android.util.Log.
package com.soltador.analytics;

import android.util.Log;

public class EventTracker {
    public static void logEvent(String event) {
        Log.i("EventTracker", "event " + event);
    }
}
