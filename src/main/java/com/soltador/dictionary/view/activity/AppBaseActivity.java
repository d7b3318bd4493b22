/*
 * Serves as the base activity that applies the saved theme, sets up one process-wide
 * text-to-speech engine, and drives in-app purchase and ad display. On first creation in a
 * process, it runs the TTS data check and builds AppManager.textToSpeech when the result comes
 * back. On every resume, it initializes the store through IAPManager with an IAPHandler. The first
 * purchased-items result either switches to ad-free mode, which persists APP_PURCHASED and
 * destroys the ad managers, or initializes ads and shows the banner. The static isRestored and
 * AppConstants.isPurchased are shared across instances, and subclasses react through the empty
 * hooks onTtsReady, onSpeechDone and onAdFreeEnabled.
 */
package com.soltador.dictionary.view.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.Toast;

import com.amazon.device.iap.model.UserDataResponse;
import com.google.android.gms.ads.AdListener;
import com.soltador.admediation.AdMobNativeBanner;
import com.soltador.ads.AdManager;
import com.soltador.ads.AdsKey;
import com.soltador.ads.admob.AdMobKey;
import com.soltador.ads.offline.OfflineAds;
import com.soltador.common.Platform;
import com.soltador.common.ads.AdMob;
import com.soltador.common.util.Logger;
import com.soltador.dictionary.R;
import com.soltador.dictionary.app.AppConstants;
import com.soltador.dictionary.app.AppManager;
import com.soltador.dictionary.utils.AppPreferenceManager;
import com.soltador.dictionary.utils.FabricLog;
import com.soltador.iap.CommonIAPListener;
import com.soltador.iap.IAPManager;
import com.soltador.iap.enums.AppStoreMode;
import com.soltador.iap.enums.AppStoreType;
import com.soltador.iap.enums.Operation;
import com.soltador.iap.enums.ProductType;
import com.soltador.iap.enums.Response;
import com.soltador.iap.play.util.IabHelper;
import com.soltador.iap.play.util.IabResult;
import com.soltador.iap.vo.AvailableItem;
import com.soltador.iap.vo.PurchaseItem;
import com.soltador.iap.vo.PurchasedItem;

import java.util.HashMap;

/**
 * Base Activity where In-App Billing and TTS is handled
 */
public class AppBaseActivity extends AppCompatActivity {

    private static String TAG="AppBaseActivity";

    /**
     * Request code that marks the TTS data check result in onActivityResult.
     */
    private int TTS_DATA_CHECK_CODE=1234;

    private IabHelper mHelper=null;
    private IAPManager iapManager=IAPManager.getInstance();
    /**
     * Gates the restore-failure alert for GET_PURCHASED_ITEM errors; a successful store setup sets
     * it to false.
     */
    private boolean showAlert=false;

    /**
     * Last text passed to startSpeech, so replaySpeech can speak it again.
     */
    private String strSpeechText="";

    /**
     * Static, so it is shared by every instance in the process. It stays false until the first
     * purchased-items result arrives. Until then, setup and user-data callbacks query purchases
     * silently. Afterwards, each purchased-items result is treated as a restore and shows an
     * alert.
     */
    private static boolean isRestored;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The theme must be set before super.onCreate and before any view is inflated, or the
        // layout picks up the default theme. The default 0 matches no menu id, so it selects Sky.
        applyTheme(AppPreferenceManager.getInt(this,AppPreferenceManager.THEME_SELECTED,0),false);
        super.onCreate(savedInstanceState);
        try {
            // The engine is static, so the data check runs only until some activity has created
            // it.
            if(AppManager.textToSpeech==null) {
                Intent iTts = new Intent();
                iTts.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
                startActivityForResult(iTts, TTS_DATA_CHECK_CODE);
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        initIapStore();
    }

    @Override
    protected void onPause() {
        super.onPause();
        stopSpeech();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarded first, so the purchase flow receives its result whatever the request code.
        iapManager.onActivityResult(requestCode,resultCode,data);
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == TTS_DATA_CHECK_CODE) {
            // resultCode is not examined, so the engine is created whether or not the check
            // reported installed voice data. onTtsReady is called for any init status.
            AppManager.textToSpeech = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
                @Override
                public void onInit(int status) {
                    onTtsReady();
                }
            });

            AppManager.textToSpeech.setOnUtteranceProgressListener(new UtteranceProgressListener() {
                @Override
                public void onStart(String utteranceId) {

                }

                @Override
                public void onDone(String utteranceId) {
                    // Only the utterance id that startSpeech sets triggers onSpeechDone. The
                    // engine invokes these callbacks on its own thread, so subclass code here may
                    // not be on the UI thread.
                    if(utteranceId.equals("END")) {
                        onSpeechDone();
                    }
                }

                @Override
                public void onError(String utteranceId) {

                }
            });
        }
    }

    /**
     * Declining only closes the dialog. Upgrading starts a purchase of AppConstants.SKU, and its
     * outcome arrives in IAPHandler.onPurchaseSuccess or in onError with PURCHASE.
     */
    protected void showPurchaseDialog(){
        final AlertDialog.Builder builder=new AlertDialog.Builder(this);
        builder.setTitle(R.string.iap_title);
        builder.setMessage(R.string.iap_msg);
        builder.setPositiveButton(R.string.iap_upgrade, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                iapManager.purchase(AppConstants.SKU,"");
            }
        });
        builder.setNegativeButton(R.string.iap_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    protected void initIapStore(){
        // A paid build skips billing entirely.
        if(!AppConstants.IS_PAID_VERSION) {
            AppStoreType appStoreType = AppStoreType.PLAY_STORE;
            // Platforms with no case here keep the PLAY_STORE default.
            switch (AppConstants.PLATFORM) {
                case AMAZON:
                    appStoreType = AppStoreType.AMAZON_STORE;
                    break;
                case SAMSUNG:
                    appStoreType = AppStoreType.SAMSUNG_STORE;
                    break;
                case GOOGLE_PLAY:
                    appStoreType = AppStoreType.PLAY_STORE;
                    break;
                case BLACKBERRY:
                    appStoreType = AppStoreType.BLACKBERRY_STORE;
                    break;
            }
            // Dev builds use the TEST_SUCCESS store mode instead of LIVE.
            AppStoreMode appStoreMode = AppConstants.DEV_MODE ? AppStoreMode.TEST_SUCCESS : AppStoreMode.LIVE;
            iapManager.initStore(this, appStoreType, "YOUR_PLAY_LICENSE_PUBLIC_KEY", appStoreMode, new IAPHandler());
            iapManager.setDebugMode(AppConstants.DEV_MODE);
        }
    }

    /**
     * Receives store callbacks and turns them into purchase state, ad setup and user alerts.
     */
    private class IAPHandler implements CommonIAPListener{
        @Override
        public void OnIabSetupFinished(IabResult result) {
            // A failed setup shows an alert and skips the purchase query, so neither ads nor
            // ad-free mode are set up from this callback.
            if (!result.isSuccess()) {
                // Oh noes, there was a problem.
                alert("Problem setting up in-app billing: " + result,"Error");
                return;
            }
            Log.d(TAG, "Setup successful. Querying inventory.");
            showAlert=false;
            // Queries purchases only until the first result has set isRestored.
            if(!isRestored) {
                iapManager.getPurchasedItems();
            }
        }

        @Override
        public void onIAPListPresent(Response response, AvailableItem item) {
            try {
                if (AppConstants.PLATFORM == Platform.AMAZON) {

                }
            }catch (Exception ex){

            }
        }

        @Override
        public void onPurchsedListPresent(Response response, PurchasedItem items) {
            try {
                // Cleared first, so a result without the SKU turns off any earlier purchased
                // state.
                AppConstants.isPurchased=false;
                // A null item list counts as not purchased.
                if (items != null && items.hasPurchased(AppConstants.SKU)) {
                    AppConstants.isPurchased = true;
                    makeAdFreeVersion();
                    if (isRestored) {
                        alert(getResources().getString(R.string.iap_restore_success_message), getResources().getString(R.string.iap_restore_success_title));
                    }
                } else {
                    // Clears the persisted flag as well.
                    AppPreferenceManager.putBoolean(AppBaseActivity.this,AppPreferenceManager.APP_PURCHASED,false);
                    if (isRestored) {
                        alert(getResources().getString(R.string.iap_restore_no_purchase_message), getResources().getString(R.string.iap_restore_no_purchase_title));
                    }
                }
                Log.d(TAG, "Initial inventory query finished; enabling main UI.");
                // From here on, later results in this process are treated as restores and show
                // alerts.
                isRestored=true;
                if(AppConstants.isPurchased){
                    makeAdFreeVersion();
                }else{
                    // Ads are set up only from this callback, after ownership is known, so a buyer
                    // never loads them.
                    initAds();
                    showBannerAd();
                }
            }catch (Exception ex){

            }
        }

        @Override
        public void onPurchaseSuccess(Response response, ProductType type, PurchaseItem item) {
            try {
                // Purchases of any SKU other than AppConstants.SKU are ignored.
                String sku=iapManager.getRequestedSKU();
                if (response == Response.SUCCESSFUL && AppConstants.SKU.equals(sku) ) {
                    Log.d(TAG, "Purchase is premium upgrade. Congratulating user.");
                    AppConstants.isPurchased=true;
                    makeAdFreeVersion();
                    FabricLog.logFabricCustomEvent(FabricLog.IAP_ADFREE);
                    alert(getResources().getString(R.string.iap_success_message), getResources().getString(R.string.iap_success_title));
                }else if(response == Response.ALREADY_PURCHASED && AppConstants.SKU.equals(sku)){
                    Log.d(TAG, "already purchased");
                    AppConstants.isPurchased=true;
                    makeAdFreeVersion();
                    alert(getResources().getString(R.string.iap_restore_success_message), getResources().getString(R.string.iap_restore_success_title));
                }
            }catch (Exception ex){

            }

        }

        @Override
        public void onPurchaseCanceled(String message) {

        }

        @Override
        public void onUserDataResponse(UserDataResponse response) {
            // Like OnIabSetupFinished, this starts the purchase query only before the first
            // result.
            if(!isRestored) {
                iapManager.getPurchasedItems();
            }
        }

        @Override
        public void onError(Operation operation, Response response,String message) {
            try {
                // Operations not listed here are not handled.
                switch (operation) {
                    case GET_PURCHASED_ITEM:
                        Log.d(TAG, "failed ");
                        if (showAlert) {
                            if (AppConstants.PLATFORM != Platform.AMAZON) {
                                alert(getResources().getString(R.string.iap_restore_failure_message), getResources().getString(R.string.iap_restore_failure_title));
                            }
                        }
                        break;

                    case PURCHASE:
                        // The event key is the prefix joined to the message, so a message
                        // "timeout" logs "IapFailedtimeout".
                        FabricLog.logFabricCustomEvent(FabricLog.IAP_FAILED+message);
                        if (response == Response.INVALID_SKU) {
                            Log.d(TAG, "invalid sku");
                            // Alerts for PURCHASE errors are skipped on the AMAZON platform.
                            if (AppConstants.PLATFORM != Platform.AMAZON) {
                                alert("Invalid Item", "Error!");
                            }
                        } else {

                            Log.d(TAG, "failed");
                            if (AppConstants.PLATFORM != Platform.AMAZON) {
                                alert(getResources().getString(R.string.iap_failure_message), getResources().getString(R.string.iap_failure_title));
                            }
                        }
                        break;

                    case GET_AVAILABLE_ITEM:
                        // Errors from the available-items query are only logged.
                        if (response == Response.SUCCESSFUL_WITH_UNAVAILABLE_SKUS) {
                            Log.d(TAG, "Success with unaviable Sku");
                        } else {

                            Log.d(TAG, "failed");
                        }
                        break;
                }
            }catch(Exception e){
                Logger.print(e);
            }
        }
    }

    public void startSpeech(String speechText){
        // The text is saved before the engine check, so replaySpeech works once the engine
        // appears.
        strSpeechText=speechText;
        try {
            if (AppManager.textToSpeech != null) {
                HashMap<String, String> params = new HashMap<>();
                params.put(TextToSpeech.Engine.KEY_PARAM_STREAM, String.valueOf(AudioManager.STREAM_MUSIC));
                // This id must match the one onDone checks, or onSpeechDone never fires.
                params.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "END");
                // Speaks at the media stream's current volume as a fraction from 0 to 1, as
                // computed by getCurrentVolume.
                params.put(TextToSpeech.Engine.KEY_PARAM_VOLUME, String.valueOf(getCurrentVolume(AppBaseActivity.this)));
                AppManager.textToSpeech.setSpeechRate(0.75f);
                // QUEUE_FLUSH drops any utterance still queued or playing, so a new word
                // interrupts the previous one. The 0.75 rate is slower than the normal 1.0.
                AppManager.textToSpeech.speak(speechText, TextToSpeech.QUEUE_FLUSH, params);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void replaySpeech(){
        startSpeech(strSpeechText);
    }

    private void stopSpeech(){
        try {
            if (AppManager.textToSpeech != null) {
                // The engine is only stopped while it is speaking; it is not shut down, and it
                // stays available to the next activity.
                if (AppManager.textToSpeech.isSpeaking()) {
                    AppManager.textToSpeech.stop();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static float getCurrentVolume(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // The cast to float avoids integer division; a volume of 9 out of a maximum of 15 gives
        // 0.6.
        return ((float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
    }

    public void showToast(String msg){
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Passes the message and the title, in that order, to the string overload.
     */
    public void alert(int titleRes,int messageRes){
        alert(getString(messageRes),getString(titleRes));
    }

    public void alert(final String message,final String title){
        try {
            // Posted to the UI thread, so store callbacks on other threads can call alert.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AlertDialog.Builder builder = new AlertDialog.Builder(AppBaseActivity.this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
                    // An empty title leaves the dialog without a title bar.
                    if (title.length() > 0) {
                        builder.setTitle(title);
                    }
                    builder.setMessage(message);
                    // A null listener means the OK button only dismisses the dialog.
                    builder.setNeutralButton("OK", null);
                    builder.create().show();
                }
            });
        }catch (Exception ex){
            ex.printStackTrace();
        }

    }

    /**
     * Hooks for subclasses, empty here: speech finished, engine initialized, and ads turned off.
     */
    protected void onSpeechDone(){

    }

    protected void onTtsReady(){

    }

    protected void openWikipedia(String word){
        Intent intent=new Intent(this,WikipediaActivity.class);
        // WikipediaActivity reads the word from the PRF_WORD extra.
        intent.putExtra(AppPreferenceManager.PRF_WORD,word);
        startActivity(intent);
    }

    protected void initAds(){
        AdsKey adsKey=new AdsKey();
        adsKey.setMoPubMobileBannerKey("YOUR_MOPUB_PHONE_BANNER_KEY");
        adsKey.setMoPubMobileInterstitialKey("YOUR_MOPUB_PHONE_INTERSTITIAL_KEY");
        adsKey.setMoPubTabletBannerKey("YOUR_MOPUB_TABLET_BANNER_KEY");
        adsKey.setMoPubTabletInterstitialKey("YOUR_MOPUB_TABLET_INTERSTITIAL_KEY");
        adsKey.setAmazonAdKey("YOUR_AMAZON_AD_KEY");

        AdMobKey adMobKey=new AdMobKey();
        adMobKey.setAdMobAppId("YOUR_ADMOB_APP_ID");
        adMobKey.setAdMobBannerKey("YOUR_ADMOB_BANNER_KEY");
        adMobKey.setAdMobInterstitialKey("YOUR_ADMOB_INTERSTITIAL_KEY");
        // Initializes AdManager with the platform, both key sets, the dev flag and four offline
        // drawable images, then prefetches interstitials.
        AdManager.init(this,AppConstants.PLATFORM.getPlatform(),adsKey,adMobKey,AppConstants.DEV_MODE,
                OfflineAds.createOfflineImages(R.drawable.ad_320x50, R.drawable.ad_600x90, R.drawable.ad_1024x50, R.drawable.ad_300x250));
        AdManager.prefetchInterstitialAds(this);
        if(AppConstants.PLATFORM== Platform.GOOGLE_PLAY){
            AdMob.init(this, adMobKey);
            // On GOOGLE_PLAY, closing this AdMob interstitial tears down AdManager and IAPManager
            // and then ends the whole process with System.exit(0).
            AdMob.setListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    try {
                        AdManager.onDestroy();
                        IAPManager.getInstance().onDestroy();
                    }catch (Exception ex){
                        ex.printStackTrace();
                    }
                    System.exit(0);
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);
                }
            });
            AdMob.loadInterstitialAd(this);

            // ad type 1: AdMob native banner
            if(AdManager.getAdType(this)==1) {
                AdMobNativeBanner.init(this, 5);
            }
        }
    }

    public void showBannerAd() {
        try {
            // When purchased or paid, only the ad-free hook runs, so subclasses can hide their ad
            // space.
            if (AppConstants.isPurchased || AppConstants.IS_PAID_VERSION) {
                onAdFreeEnabled();
                return;
            }

            // Does nothing until initAds has run, and initAds runs only after the purchase query.
            if (!AdManager.isInitialized()) {
                return;
            }

            // The activity's layout must contain R.id.ad_container.
            ViewGroup vgAd = (ViewGroup) findViewById(R.id.ad_container);

            // ad type 0: MoPub banner
            if (AdManager.getAdType(this) == 0) {
                AdManager.showBannerAd(this, vgAd);
            } else {
                AdMobNativeBanner.showNativeBanner(this, vgAd);
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    protected void showInterstitialAd(){
        try {
            if (AppConstants.isPurchased || AppConstants.IS_PAID_VERSION) {
                onAdFreeEnabled();
                return;
            }

            if (!AdManager.isInitialized()) {
                return;
            }
            // Same gating as showBannerAd; AdManager decides when the interstitial is ready to
            // show.
            AdManager.showInterstitialAdOnReady(this);
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    private void makeAdFreeVersion(){
        // Does nothing unless isPurchased was set first. It persists the flag, lets subclasses
        // react, and destroys both ad managers.
        if(AppConstants.isPurchased){
            AppPreferenceManager.putBoolean(this,AppPreferenceManager.APP_PURCHASED,true);
            onAdFreeEnabled();
            AdManager.onDestroy();
            AdMobNativeBanner.onDestroy();
        }
    }

    protected void onAdFreeEnabled(){

    }

    protected void applyTheme(int themeId,boolean changed){
        // themeId is a navigation menu item id read from THEME_SELECTED; any id not matched here
        // falls back to Sky.
        String theme="Sky";
        if (themeId == R.id.nav_rage) {
            theme="Rage";
            setTheme(R.style.AppTheme_Rage);
        } else if (themeId == R.id.nav_sunset) {
            theme="Sunset";
            setTheme(R.style.AppTheme_Sunset);
        } else if (themeId == R.id.nav_dark) {
            theme="Dark";
            setTheme(R.style.AppTheme_Dark);
        } else{
            setTheme(R.style.AppTheme_Sky);
        }
        // Only an explicit change logs an analytics event, so the call from onCreate stays silent.
        if(changed) {
            FabricLog.logFabricCustomEvent(FabricLog.THEME, "Theme", theme);
        }
    }

}
