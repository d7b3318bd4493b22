/*
 * Base for the app's screens, sharing text-to-speech, billing, ads and the purchase popup. In
 * onCreate it asks the system to check speech data. onActivityResult first forwards every result
 * to billing, then creates the process-wide static speech engine when the check passes.
 * initBilling runs on every onResume. Subclasses hook in through onTtsReady, onSpeechDone and
 * hideAds, which do nothing here.
 */
package com.soltador.dictionary;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.soltador.ads.AdManager;
import com.soltador.ads.AdsKey;
import com.soltador.ads.admob.AdMobKey;
import com.soltador.ads.amazon.AmazonAds;
import com.soltador.ads.offline.OfflineAds;
import com.soltador.common.StoreType;
import com.soltador.iap.BillingManager;
import com.soltador.iap.provider.helper.IAPHelper;
import com.soltador.iap.types.PurchaseStore;
import com.soltador.iap.types.TestMode;

import java.util.HashMap;

public class DictionaryBaseActivity extends Activity {
	
	String tag = "DictionaryBaseActivity";
	
	private IAPHelper iapHelper = null;
	/**
	 * Static and shared by every activity, so only activities created while it is still null run
	 * the speech-data check.
	 */
	public static TextToSpeech tts;
	
	
	/**
	 * Returns the music stream's current volume over its maximum using float division, so 6 of 15
	 * gives 0.4. It is used as the speech volume.
	 */
	public static float getSystemVolume(Context context){
		AudioManager mAudioManager = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
		
		float current = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		float max = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		return (current/max);
		
	}
	
	/**
	 * Marks the speech-data check's result so it can be told apart from other results reaching
	 * onActivityResult.
	 */
	private int ttsRequestCode = 1234;
	static boolean purchaseChecked=false;
	
	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        
		// Runs before the request-code check, so billing also receives the speech-check result.
		billing.handleActivityResult(requestCode, resultCode, data);
		
		super.onActivityResult(requestCode, resultCode, data);
    	if (requestCode == ttsRequestCode) {
            if (resultCode == TextToSpeech.Engine.CHECK_VOICE_DATA_PASS) {
            	// onInit calls onTtsReady without looking at the status value.
            	tts = new TextToSpeech(this, 
                        new TextToSpeech.OnInitListener() {
                    @Override
                    public void onInit(int status) {
                        //tts is initialized
                    	onTtsReady();
                    }
                });
            	tts.setOnUtteranceProgressListener(new UtteranceProgressListener(){

					@Override
					public void onDone(String utteranceId) {
						// speak always tags its utterance "END", so each finished speak call ends
						// in onSpeechDone.
						if(utteranceId.equals("END"))
							onSpeechDone();
					}

					@Override
					public void onError(String utteranceId) {
						
					}

					@Override
					public void onStart(String utteranceId) {
						
					}
            		
            	});
            }
            else {
                // tts stays null on this path, so speak does nothing until a later check passes.
                Intent installTTSIntent = new Intent();
                installTTSIntent.setAction(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
                startActivity(installTTSIntent);
            }
        }
    }
	
	/**
	 * Acts only once AppConfig.purchased is already true. It persists "app_purchased"
	 * synchronously, hides ads, closes any open purchase popup and shuts down the ad manager.
	 */
	void onPurchaseCompleted(){
		if(AppConfig.purchased){

	        SharedPreferences settings = getSharedPreferences("settings", Context.MODE_PRIVATE);
	        SharedPreferences.Editor editor = settings.edit();
	        editor.putBoolean("app_purchased", true);
	        editor.commit();
			hideAds();
			if (iapDialog != null) {
				iapDialog.dismiss();
				iapDialog = null;
			}
			AdManager.onDestroy();
			
		}
	}
	
	BillingManager billing = BillingManager.getInstance();
	boolean iapReady = false;
	
	private String lastSpoken = "";
	
	/**
	 * QUEUE_FLUSH drops any speech in progress. The rate is reapplied to the shared engine on
	 * every call, and the volume follows the current music volume.
	 */
	public void speak(String text){
		
		lastSpoken = text;
			if(tts != null){
				HashMap<String, String> myHashRender = new HashMap<String, String>();                
                myHashRender.put(TextToSpeech.Engine.KEY_PARAM_STREAM, String.valueOf(AudioManager.STREAM_MUSIC));
                myHashRender.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "END");
                myHashRender.put(TextToSpeech.Engine.KEY_PARAM_VOLUME, String.valueOf(getSystemVolume(this)));
				tts.setSpeechRate(0.75f);
				tts.speak(text, TextToSpeech.QUEUE_FLUSH, myHashRender);
			}
			
			
	}
	
	/**
	 * Reset to null whenever the popup is dismissed, so the null checks here and in
	 * onPurchaseCompleted tell whether it is still open.
	 */
	public Dialog iapDialog = null;
	
	/*
	 * General alert method for showing information dialogs to the user
	 */
	void showAlert(final String message, final String title) {
		try{
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				AlertDialog.Builder builder = new AlertDialog.Builder(DictionaryApplication.getAppContext());
				if(title.length() > 0)
					builder.setTitle(title);
					builder.setMessage(message);
					builder.setNeutralButton("OK", null);
					
					Log.d(tag, "Showing alert dialog: " + message);
					builder.create().show();
			}
		});
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	protected void onSpeechDone(){}
	
	protected void onTtsReady(){}
	
	public void stopSpeech(){
		if(tts!=null){
			tts.stop();
		}
	}
	
	protected void hideAds(){}
	
	public void trackEvent(final String eve){
		com.soltador.analytics.EventTracker.logEvent(eve);
	}
		
	/**
	 * Passes the ad keys and four offline fallback banner images to the ad manager, and prefetches
	 * interstitials only for the AMAZON store type.
	 */
	protected void initAds(){
		
		AdsKey key = new AdsKey();
		key.setMoPubMobileBannerKey("YOUR_MOPUB_PHONE_BANNER_ID");
		key.setMoPubMobileInterstitialKey("YOUR_MOPUB_PHONE_INTERSTITIAL_ID");
		key.setMoPubTabletBannerKey("YOUR_MOPUB_TABLET_BANNER_ID");
		key.setMoPubTabletInterstitialKey("YOUR_MOPUB_TABLET_INTERSTITIAL_ID");
		key.setVungleInterstitialKey("YOUR_VUNGLE_APP_ID");
		key.setAmazonAdKey("YOUR_AMAZON_APP_KEY");
		
		AdManager.init(this, AppConfig.store.getAdStore(), key, new AdMobKey(), AppConfig.testMode, OfflineAds.createOfflineImages(R.drawable.ad_320x50, 
																									R.drawable.ad_600x90, 
																									R.drawable.ad_1024x50, 
																									R.drawable.ad_300x250));
		if(AppConfig.store == StoreType.AMAZON)
			AdManager.prefetchInterstitialAds(this);
	}
	
	/**
	 * Maps the store type to a purchase store; store types without a case keep PLAY_STORE. Test
	 * mode selects TEST_SUCCESS. Because onResume calls this, billing is initialised on every
	 * resume of a non-pro build.
	 */
	protected void initBilling(){
		if(!AppConfig.proVersion){
			
			PurchaseStore store = PurchaseStore.PLAY_STORE;
			
			switch(AppConfig.store){
				case GOOGLE_PLAY: store = PurchaseStore.PLAY_STORE;break;
				case AMAZON: store = PurchaseStore.AMAZON_STORE;break;
				case SAMSUNG: store = PurchaseStore.SAMSUNG_STORE;break;
				case BLACKBERRY: store = PurchaseStore.BLACKBERRY_STORE;break;
			}
			
			TestMode testMode = TestMode.LIVE;
			
			if(AppConfig.testMode){
				testMode = TestMode.TEST_SUCCESS;
			}
			
			String key = "YOUR_BILLING_PUBLIC_KEY";
			
			billing.init(this,
					store,
					key,
					testMode,
					new PurchaseListener(this));
			billing.setTestMode(AppConfig.testMode);
			
			
		}
	}
	
	/**
	 * Restore and upgrade both dismiss the popup before calling billing. Their outcome comes back
	 * through onActivityResult and billing.handleActivityResult.
	 */
	public void showIapPopup(){
		
		iapDialog = new Dialog(DictionaryApplication.getAppContext());
		iapDialog.setContentView(R.layout.iap_popup);
		iapDialog.getWindow().setBackgroundDrawable( new ColorDrawable(Color.TRANSPARENT));
		
		Button btnRestore = (Button) iapDialog.findViewById(R.id.btnIapRestore);
		Button btnUpgrade = (Button) iapDialog.findViewById(R.id.btnIapUpgrade);
		Button btnClose = (Button) iapDialog.findViewById(R.id.btnIapClosePopup);

		btnRestore.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				iapDialog.dismiss();
				iapDialog = null;

				billing.restore("");
			}
		});

		btnUpgrade.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				iapDialog.dismiss();
				iapDialog = null;
				billing.purchase(AppConfig.productId, "");
				
			}
		});
		
		btnClose.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (iapDialog != null) {
					iapDialog.dismiss();
					iapDialog = null;
				}
			}
		});

		iapDialog.show();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		
		try{
			
			//check for TTS data
	        if (tts == null){
		        // The answer arrives in onActivityResult under ttsRequestCode.
		        Intent checkIntent = new Intent();
		        checkIntent.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
		        startActivityForResult(checkIntent, ttsRequestCode);
	        
	        }
	        
		}catch(Exception e){
			e.printStackTrace();
		}
		
	}
	
	
	
	@Override
	protected void onDestroy() {
		
		super.onDestroy();
		
		try{
			// Disposes the helper only for these two store types, and only when it is set.
			if((AppConfig.store==StoreType.GOOGLE_PLAY || AppConfig.store==StoreType.BLACKBERRY) && iapHelper != null){
				iapHelper.dispose();
				iapHelper=null;
		    }
			
		}catch(Exception e){
			e.printStackTrace();
		}
		
	}
	
	@Override
	protected void onPause() {
		
		super.onPause();
		if (!AppConfig.proVersion && AppConfig.store == StoreType.AMAZON) {
			AmazonAds.isActivityPaused = true; 
		}
		
		// Stops speech so the shared engine does not keep talking for a screen that is no longer
		// in front.
		stopSpeech();
	}
	
	@Override
	protected void onResume() {
		
		super.onResume();
		if (!AppConfig.proVersion && AppConfig.store==StoreType.AMAZON) {
			AmazonAds.isActivityPaused = false;
		}	
		initBilling();
	
	}
	
	
	/**
	 * For purchased or pro builds, it only calls hideAds. Otherwise a banner goes into the
	 * container. Interstitials use the prefetched ad on the AMAZON store type; elsewhere they use
	 * the container, and a tap opens the purchase popup. Exceptions are printed, not thrown.
	 */
	protected void showAds(boolean banner, ViewGroup container){
		
		try{
			if(!AppConfig.purchased && !AppConfig.proVersion){
				
				if(banner){
					AdManager.showBannerAd(this, container);
				}else{
					if(AppConfig.store == StoreType.AMAZON)
						AdManager.showInterstitialAdOnReady(this);
		        	else
		        		AdManager.showInterstitialAd(this, container, new View.OnClickListener(){

							@Override
							public void onClick(View arg0) {
								showIapPopup();
							}
		        			
		        		});
				}
		        
			
			}else{
				hideAds();
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}

}
