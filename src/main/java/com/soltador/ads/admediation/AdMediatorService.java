/*
 * Decides, on construction, whether to refresh the stored ad-mediator choice and, if so, runs an
 * AdMediatorTask for the app's package name. The stored last_updated_date gates the fetch. If it
 * is missing, or two or more whole days old, the task runs; otherwise the constructor returns at
 * once. On completion the chosen mediator and the current time are saved. The listener is told
 * only when the choice differs from the one read before the task started.
 */
package com.soltador.ads.admediation;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.util.Date;

public class AdMediatorService {
    AdTypeListener adTypeListener;
    private static final String TAG = "AdMediatorService";
    private static final int DAYS_DIFFERENCE_TO_CHECK_JSON = 2;

    public AdMediatorService(final Context context, AdTypeListener adTypeListener) {
        this.adTypeListener = adTypeListener;
        long millis = 0;
        // The stored value is a decimal millisecond count, as written by onComplete below; an
        // empty string leaves millis at 0, which forces a fetch.
        String date = AdMediatorPreference.getString(context, "last_updated_date", "");
        if (!TextUtils.isEmpty(date))
            millis = Long.parseLong(date);
        // Without a stored date the mediator is always fetched
        boolean needToFetchData = true;
        if (millis > 0) {
            needToFetchData = checkDataDifference(millis, new Date().getTime());
        }
        if (!needToFetchData)
            return;
        // Read before the task starts, so onComplete compares against the choice in effect at
        // construction; 1 is assumed when nothing is stored.
        final int previousMediator = AdMediatorPreference.getInt(context, "selected_ad_mediator", 1);
        String packageName = context.getApplicationContext().getPackageName();
        AdMediatorTask adMediatorTask = new AdMediatorTask(packageName, new AdMediatorTask.OnCompleteListener() {
            @Override
            public void onError(String message) {
                Log.d(TAG, message);
            }

            @Override
            public void onComplete(int selectedMediator) {
                Log.d(TAG, selectedMediator + "");
                AdMediatorPreference.putInt(context, "selected_ad_mediator", selectedMediator);
                AdMediatorPreference.putString(context, "last_updated_date", String.valueOf(new Date().getTime()));
                // A null listener still lets the new choice and timestamp be saved; only the
                // change notification is skipped.
                if (previousMediator != selectedMediator && AdMediatorService.this.adTypeListener != null)
                    AdMediatorService.this.adTypeListener.adTypeChanged();
            }
        });

        adMediatorTask.execute();
    }

    private boolean checkDataDifference(long oldTime, long newTime) {

        long different = newTime - oldTime;

        long secondsInMilli = 1000;
        long minutesInMilli = secondsInMilli * 60;
        long hoursInMilli = minutesInMilli * 60;
        long daysInMilli = hoursInMilli * 24;

        // Integer division truncates: 47 hours elapsed gives 1 day and returns false, while 48
        // hours gives 2 and returns true. A clock set back gives a negative difference, which
        // never triggers a fetch.
        long elapsedDays = different / daysInMilli;

        return elapsedDays >= DAYS_DIFFERENCE_TO_CHECK_JSON;
    }

    public interface AdTypeListener {
        void adTypeChanged();
    }
}
