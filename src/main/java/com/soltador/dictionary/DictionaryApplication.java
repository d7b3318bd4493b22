package com.soltador.dictionary;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;

import com.b.a.b.d_2;
import com.b.a.b.e_2;
import com.soltador.promo.PromoManager;
import com.soltador.promo.dialog.PromoDialog;

public class DictionaryApplication extends Application {
    
	private static Context appContext;
	
	static com.b.a.b.f imageLoader;
	
	public static Context getAppContext() {
        return appContext;
    }
	
	public static void setAppContext(Context context) {
        appContext = context;
    }
	
    @Override
    public void onCreate() {
    	// Set first so getAppContext is non-null from startup. Activities later replace it with
    	// themselves.
    	appContext = this;
        super.onCreate();
        
    	// A promo init failure is printed and startup carries on.
    	try{   
            PromoManager.init(DictionaryApplication.this, "DictionaryFree", "v1.2.0", AppConfig.store,AppConfig.testMode,false,false);
    	}catch(Exception e){
    		e.printStackTrace();
    	}
        
    	// This try covers only the posting of the task. Anything thrown inside run happens later
    	// and is not caught here.
    	try{
    	// The task runs 1000 ms after startup, so imageLoader stays null during that first second.
    	Handler h = new Handler();
    	h.postDelayed(new Runnable(){
			public void run(){
				d_2 options = new e_2()
																	
				.a(Bitmap.Config.ARGB_8888)
				.a(true)
				.b(true)
				.b(750)
				.a(com.b.a.b.a.e.IN_SAMPLE_POWER_OF_2)
				.a(R.drawable.cs_fulltransparent)
				.a();
				
				// 5242880 is 5 × 1024 × 1024.
				com.b.a.b.g config = new com.b.a.b.h(DictionaryApplication.this.getApplicationContext())	
															.a(options)
															.a()
															.a(new com.b.a.a.b.a.d(5242880))
															.a(com.b.a.b.a.i.FIFO)
															.a(3)
															.b(5)
															.b()
															.c();
				
				imageLoader = com.b.a.b.f.a();
				imageLoader.a(config);
				
				//Some default promo initializations
		         PromoDialog.setEnabled(true);
			}
		},1000);
    	}catch(Exception e){
    		e.printStackTrace();
    	}
       
    }

}
