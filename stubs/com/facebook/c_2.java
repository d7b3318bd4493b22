// Stand-in for Facebook's app-event logging (a minified class of its SDK), which is not available
// here: a(Context) marks the app as paused and a(Context, String) as activated, each logged to
// android.util.Log.
package com.facebook;

import android.content.Context;
import android.util.Log;

public class c_2 {
    public static void a(Context context) {
        Log.i("FacebookEvents", "deactivate");
    }

    public static void a(Context context, String applicationId) {
        Log.i("FacebookEvents", "activate " + applicationId);
    }
}
