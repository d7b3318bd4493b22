// Stand-in for the maker's install tracking library, which is not available here: it logs each
// call to android.util.Log.
package com.soltador.tracking;

import android.content.Context;
import android.util.Log;

public class InstallTracker {
    public static void track(Context context, String appName, String market) {
        Log.i("InstallTracker", "track " + appName + " " + market);
    }
}
