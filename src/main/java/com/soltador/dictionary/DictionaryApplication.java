/*
 * Holds a process-wide static Context and the shared image loader. At startup it sets up
 * promotions, then one second later it configures the image loader and enables the promo dialog.
 * Each startup step catches its own exceptions and only prints them, so a failure there does not
 * stop the application from starting.
 */
package com.soltador.dictionary;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;

import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.soltador.promo.PromoManager;
import com.soltador.promo.dialog.PromoDialog;

public class DictionaryApplication extends Application {
    
	/**
	 * Starts as the Application in onCreate and is overwritten by setAppContext, for example with
	 * BookmarkActivity. The base activity builds its alert and purchase dialogs from whatever
	 * context was last set.
	 */
	private static Context appContext;
	
	/**
	 * Stays null until the delayed runnable below has run, about a second after onCreate.
	 */
	static ImageLoader imageLoader;
	
	public static Context getAppContext() {
        return appContext;
    }
	
	public static void setAppContext(Context context) {
        appContext = context;
    }
	
    @Override
    public void onCreate() {
    	appContext = this;
        super.onCreate();
        
    	try{   
            // An exception is printed rather than rethrown, so the image-loader setup below still
            // gets scheduled.
            PromoManager.init(DictionaryApplication.this, "DictionaryFree", "v1.2.0", AppConfig.store,AppConfig.testMode,false,false);
    	}catch(Exception e){
    		e.printStackTrace();
    	}
        
    	try{
    	// The no-argument Handler binds to the main thread's looper here, and the runnable runs
    	// after 1000 ms. This try covers only the posting, not exceptions thrown inside run.
    	new Handler().postDelayed(new Runnable(){
			public void run(){
				// Images are cached in memory and on disk, wait 750 ms before loading, are
				// downsampled by powers of two, and show a transparent drawable while loading.
				DisplayImageOptions options = new DisplayImageOptions.Builder()
																	
				.bitmapConfig(Bitmap.Config.ARGB_8888)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.delayBeforeLoading(750)
				.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
				.showImageOnLoading(R.drawable.cs_fulltransparent)
				.build();
				
				// Keeps one size per image in a byte-bounded LRU memory cache and loads with three
				// threads in FIFO order.
				ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(DictionaryApplication.this.getApplicationContext())	
															.defaultDisplayImageOptions(options)
															.denyCacheImageMultipleSizesInMemory()
															.memoryCache(new LruMemoryCache(5242880))
															.tasksProcessingOrder(QueueProcessingType.FIFO)
															.threadPoolSize(3)
															.threadPriority(Thread.NORM_PRIORITY)
															.writeDebugLogs()
															.build();
				
				imageLoader = ImageLoader.getInstance();
				imageLoader.init(config);
				
				//Some default promo initializations
		         PromoDialog.setEnabled(true);
			}
		},1000);
    	}catch(Exception e){
    		e.printStackTrace();
    	}
       
    }

}
