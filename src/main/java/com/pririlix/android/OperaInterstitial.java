/*
 * Adapts one interstitial ad to the mediation framework's CustomEventInterstitial contract.
 * loadInterstitial checks and stores the server extras, context, ad configuration and listener,
 * then sends a GET request built from the sig, width and height. onComplete parses the JSON reply
 * into the creative, impression URLs and a vast flag, and reports the ad as loaded.
 * showInterstitial then either prepares a VAST video, which onVastVideoConfigurationPrepared
 * launches in a player activity, or opens MraidActivity with the creative. The calls must run in
 * the order load, onComplete, then show, because each step reads fields the one before it set.
 */
package com.pririlix.android;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;

import com.mopub.common.d.a_2;
import com.mopub.common.e;
import com.mopub.common.s;
import com.mopub.common.t;
import com.mopub.common.u;
import com.mopub.common.v;
import com.mopub.common.z;
import com.mopub.mobileads.AdConfiguration;
import com.mopub.mobileads.CustomEventInterstitial;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MraidActivity;
import com.mopub.mobileads.MraidVideoPlayerActivity;
import com.mopub.mobileads.util.vast.VastManager;
import com.mopub.mobileads.util.vast.VastVideoConfiguration;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpUriRequest;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OperaInterstitial
  extends CustomEventInterstitial
  implements u, VastManager.VastManagerListener
{
  /**
   * These three action strings are the ones the local receiver filters on; they are
   * package-private so other classes in this package can refer to them.
   */
  static final String ACTION_INTERSTITIAL_CLICK = "com.mopub.action.interstitial.click";
  static final String ACTION_INTERSTITIAL_DISMISS = "com.mopub.action.interstitial.dismiss";
  static final String ACTION_INTERSTITIAL_SHOW = "com.mopub.action.interstitial.show";
  private static final String AD_HEIGHT = "height";
  private static final String AD_WIDTH = "width";
  private static final String LOG_TAG = OperaInterstitial.class.getCanonicalName();
  private static final String PUBLISHER_SIG = "sig";
  /**
   * Extra keys written onto the video-player intent by createIntentVast.
   */
  static final String VAST_VIDEO_CONFIGURATION = "vast_video_configuration";
  static final String VIDEO_CLASS_EXTRAS_KEY = "video_view_class_name";
  private AdConfiguration _adConfiguration = null;
  private Context _context = null;
  private String _creative = null;
  CustomEventInterstitial.CustomEventInterstitialListener _customEventInterstitialListener = null;
  private int _height = 0;
  private String[] _impressions = null;
  private BroadcastReceiver _mraidReceiver = null;
  private String _sig = null;
  /**
   * Stores the response's "vast" integer; showInterstitial treats only the value 1 as a VAST
   * creative.
   */
  private int _vast = 0;
  private int _width = 0;
  
  /**
   * Builds the launch intent for the video player, with "vast" as the video class name plus the
   * prepared configuration and the ad configuration.
   */
  static Intent createIntentVast(Context context, VastVideoConfiguration videoConfiguration, AdConfiguration adConfiguration)
  {
    Intent intent = new Intent(context, MraidVideoPlayerActivity.class);
    // A new task, because the context passed in may not be an Activity.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.putExtra(VIDEO_CLASS_EXTRAS_KEY, "vast");
    intent.putExtra(VAST_VIDEO_CONFIGURATION, videoConfiguration);
    // This is the same "Ad-Configuration" key that loadInterstitial reads from localExtras.
    intent.putExtra("Ad-Configuration", adConfiguration);
    return intent;
  }
  
  /**
   * A new receiver is registered on every call, and _mraidReceiver keeps only the latest one,
   * which is the one unregisterMraidReceiver removes.
   */
  final void executeIntersitialRequest()
  {
    registerMraidReceiver();
    // Uses the sig and size stored by loadInterstitial, so it must run after those fields are set.
    String url = OperaSDK.buildRequestUrl(this._context, this._sig, this._width, this._height);
    HttpGet httpGet = z.a(url, this._context);
    a_2.a(new t(this), new HttpUriRequest[] { httpGet });
  }
  
  /**
   * Returns true only when width and height both parse as ints and the "sig" key is present,
   * whatever its value. A missing width gives null, and parseInt rejects null with
   * NumberFormatException, so the result is false. Example: width "320", height "480" and any sig
   * give true, while width "320px" gives false.
   */
  private boolean extrasAreValid(Map<String, String> serverExtras)
  {
    boolean valid = false;
    try
    {
      Integer.parseInt(serverExtras.get(AD_WIDTH));
      Integer.parseInt(serverExtras.get(AD_HEIGHT));
      boolean hasSig = serverExtras.containsKey(PUBLISHER_SIG);
      if (hasSig) {
        valid = true;
      }
    }
    catch (NumberFormatException numberFormatException) {}
    return valid;
  }
  
  /**
   * LocalBroadcastManager delivers these actions only within this app's process.
   */
  private void registerMraidReceiver()
  {
    this._mraidReceiver = new OperaInterstitial$2(this);
    IntentFilter filter = new IntentFilter();
    filter.addAction(ACTION_INTERSTITIAL_CLICK);
    filter.addAction(ACTION_INTERSTITIAL_DISMISS);
    filter.addAction(ACTION_INTERSTITIAL_SHOW);
    LocalBroadcastManager.getInstance(this._context).registerReceiver(this._mraidReceiver, filter);
  }
  
  /**
   * Sends a tracking request for each non-empty URL. If "impression" was absent, onComplete stored
   * an empty array, so nothing is sent and nothing is logged. Only a null array, meaning no
   * successful response yet, reaches the error log.
   */
  final void reportImpression()
  {
    if (this._impressions != null)
    {
      int i = this._impressions.length;
      for (int j = 0; j < i; j++)
      {
        String impressionUrl = this._impressions[j];
        if (!TextUtils.isEmpty(impressionUrl)) {
          z.makeTrackingHttpRequest(impressionUrl, this._context);
        }
      }
    }
    else
    {
      Log.e(LOG_TAG, "NO IMPRESSION URL!");
    }
  }
  
  private void unregisterMraidReceiver()
  {
    // Both checks are needed because onInvalidate can run before loadInterstitial has stored a
    // context or a request has registered a receiver.
    if ((this._mraidReceiver != null) && (this._context != null)) {
      LocalBroadcastManager.getInstance(this._context).unregisterReceiver(this._mraidReceiver);
    }
  }
  
  @Override
  protected void loadInterstitial(Context context, CustomEventInterstitial.CustomEventInterstitialListener listener, Map<String, Object> localExtras, Map<String, String> serverExtras)
  {
    Log.d(LOG_TAG, "Opera Mediaworks SDK version = 0.6d");
    // Invalid extras fail the load at once, with no fields stored and no request sent.
    if (extrasAreValid(serverExtras))
    {
      this._sig = serverExtras.get(PUBLISHER_SIG);
      // This parse cannot throw here, because extrasAreValid has already parsed the same strings.
      this._width = Integer.parseInt(serverExtras.get(AD_WIDTH));
      this._height = Integer.parseInt(serverExtras.get(AD_HEIGHT));
      this._context = context;
      this._adConfiguration = ((AdConfiguration)localExtras.get("Ad-Configuration"));
      this._customEventInterstitialListener = listener;
      // When v.b(context) is false, the request is deferred through v.a with OperaInterstitial$1;
      // otherwise it is sent at once.
      if (!v.b(context)) {
        v.a(context, new OperaInterstitial$1(this));
      } else {
        executeIntersitialRequest();
      }
    }
    else
    {
      listener.onInterstitialFailed(MoPubErrorCode.ADAPTER_CONFIGURATION_ERROR);
    }
  }
  
  @Override
  public void onComplete(String url, s response)
  {
    // Only a non-null response with status 200 is parsed. Any other reply fails the load only if a
    // listener has been stored.
    if ((response != null) && (response.b() == 200))
    {
      try
      {
        // Parsing throws JSONException when "creative" or "vast" is missing or of the wrong type,
        // and that is reported as SERVER_ERROR. "impression" is optional.
        String json = new String(response.a(), "UTF-8");
        JSONObject jsonObject = new JSONObject(json);
        this._creative = jsonObject.getString("creative");
        JSONArray impressionArray = jsonObject.optJSONArray("impression");
        int length;
        if (impressionArray != null) {
          length = impressionArray.length();
        } else {
          length = 0;
        }
        // Example: "impression": ["u1", ""] gives a two-entry array, and reportImpression later
        // skips the empty entry.
        this._impressions = new String[length];
        for (int j = 0; j < length; j++) {
          this._impressions[j] = impressionArray.getString(j);
        }
        // "vast" is read last, so if it is missing the load fails after _creative and _impressions
        // have already been overwritten.
        this._vast = jsonObject.getInt("vast");
        // Loaded is reported only after all three fields have been parsed.
        this._customEventInterstitialListener.onInterstitialLoaded();
      }
      catch (JSONException jsonException)
      {
        this._customEventInterstitialListener.onInterstitialFailed(MoPubErrorCode.SERVER_ERROR);
        Log.e(LOG_TAG, "json error", jsonException);
      }
      catch (UnsupportedEncodingException encodingException)
      {
        this._customEventInterstitialListener.onInterstitialFailed(MoPubErrorCode.SERVER_ERROR);
        Log.e(LOG_TAG, "string encoding error", encodingException);
      }
    }
    else if (this._customEventInterstitialListener != null)
    {
      this._customEventInterstitialListener.onInterstitialFailed(MoPubErrorCode.SERVER_ERROR);
    }
  }
  
  @Override
  protected void onInvalidate()
  {
    unregisterMraidReceiver();
  }
  
  @Override
  public void onVastVideoConfigurationPrepared(VastVideoConfiguration videoConfiguration)
  {
    // A null configuration is reported as VIDEO_CACHE_ERROR, and no activity is started.
    if (videoConfiguration == null)
    {
      this._customEventInterstitialListener.onInterstitialFailed(MoPubErrorCode.VIDEO_CACHE_ERROR);
      Log.e(LOG_TAG, "FAILED TO PROCESS VAST CONFIGURATION");
      return;
    }
    try
    {
      // Relies on the context and ad configuration stored by loadInterstitial.
      Intent intent = createIntentVast(this._context, videoConfiguration, this._adConfiguration);
      this._context.startActivity(intent);
      return;
    }
    catch (ActivityNotFoundException activityNotFoundException)
    {
      // When the player activity is missing, the show fails and the listener is told so.
      Log.d(LOG_TAG, "MraidActivity.class not found. Did you declare MraidActivity in your manifest?");
      this._customEventInterstitialListener.onInterstitialFailed(MoPubErrorCode.VIDEO_PLAYBACK_ERROR);
    }
  }
  
  @Override
  protected void showInterstitial()
  {
    boolean isVast = false;
    // Any value other than 1, including the default 0, takes the MRAID path.
    if (this._vast == 1) {
      isVast = true;
    }
    Log.d(LOG_TAG, "vast = " + isVast);
    if (isVast)
    {
      // When e.a(context) returns false, the show fails with VIDEO_CACHE_ERROR and no VAST
      // preparation is attempted.
      if (e.a(this._context))
      {
        VastManager vastManager = new VastManager(this._context);
        // The creative is handed over as the VAST document, and the result comes back through
        // onVastVideoConfigurationPrepared because this object is passed as the listener.
        vastManager.prepareVastVideoConfiguration(this._creative, this);
        return;
      }
      Log.e(LOG_TAG, "VAST: FAILED TO INITIALIZE DISK CACHE");
      this._customEventInterstitialListener.onInterstitialFailed(MoPubErrorCode.VIDEO_CACHE_ERROR);
      return;
    }
    // A non-VAST creative is passed as-is to MraidActivity with the stored ad configuration.
    MraidActivity.start(this._context, this._creative, this._adConfiguration);
  }
}
