/*
 * Asks the mediation server for the selected mediator number on a background thread and gives the
 * answer to the listener on the main thread. doInBackground builds the GET URL, reads the whole
 * body and parses the JSON field. A status other than 200, or any exception, leaves a message in
 * error and returns null. onPostExecute runs after doInBackground and turns null into onError and
 * a number into onComplete.
 */
package com.soltador.ads.admediation;

import android.net.Uri;
import android.os.AsyncTask;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Asks the mediation server which ad network the package should use. The server answers
 * {"selected_ad_mediator": N} to GET {base}/mediator?package=NAME; the system property
 * admediation.base.url names the base.
 */
public class AdMediatorTask extends AsyncTask<Void, Void, Integer> {

    private final String packageName;
    private final OnCompleteListener listener;
    /**
     * Set on the background thread only when the request fails. It is read in onPostExecute, which
     * AsyncTask runs after doInBackground returns.
     */
    private String error;

    public AdMediatorTask(String packageName, OnCompleteListener listener) {
        this.packageName = packageName;
        this.listener = listener;
    }

    @Override
    protected Integer doInBackground(Void... params) {
        try {
            // Uri.encode keeps reserved characters in the package name out of the query, while
            // dots pass unchanged: com.x.y gives {base}/mediator?package=com.x.y.
            String url = System.getProperty("admediation.base.url", "http://YOUR_AD_MEDIATION_SERVER")
                    + "/mediator?package=" + Uri.encode(packageName);
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                // Any status but 200 counts as a failure and the message carries the code, for
                // example "Mediation server answered 503".
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    error = "Mediation server answered " + connection.getResponseCode();
                    return null;
                }
                InputStream in = connection.getInputStream();
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                int length;
                while ((length = in.read(buffer)) != -1) {
                    body.write(buffer, 0, length);
                }
                in.close();
                // getInt throws when the field is missing or not a number, and the catch below
                // turns that into onError.
                return new JSONObject(body.toString("UTF-8")).getInt("selected_ad_mediator");
            } finally {
                // Runs after the return and after any exception, so the connection is released
                // whether the parse works or not.
                connection.disconnect();
            }
        } catch (Exception e) {
            // String.valueOf turns a null exception message into the text "null", so onError
            // always gets a string.
            error = String.valueOf(e.getMessage());
            return null;
        }
    }

    @Override
    protected void onPostExecute(Integer selectedMediator) {
        if (selectedMediator == null)
            listener.onError(error);
        else
            listener.onComplete(selectedMediator);
    }

    public interface OnCompleteListener {
        void onComplete(int selectedMediator);

        void onError(String message);
    }
}
