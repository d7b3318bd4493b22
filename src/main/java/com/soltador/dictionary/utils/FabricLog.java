/*
 * Sends analytics events to Crashlytics Answers: plain custom events, custom events with one
 * attribute, purchase events and content views. Each method returns without sending anything while
 * AppConstants.DEV_MODE is true. Each also catches and prints any exception from the Answers
 * calls, so a logging failure never reaches the caller.
 */
package com.soltador.dictionary.utils;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ContentViewEvent;
import com.crashlytics.android.answers.CustomEvent;
import com.crashlytics.android.answers.PurchaseEvent;
import com.soltador.dictionary.app.AppConstants;

import java.math.BigDecimal;
import java.util.Currency;

public class FabricLog{

    /**
     * Event names; callers concatenate IAP_FAILED with a failure message to form the event key.
     */
    public static final String IAP_FAILED="IapFailed";
    public static final String IAP_ADFREE="AdFree";
    public static final String RATE_US_SHARE = "RateApp";
    public static final String APP_SHARE = "AppShared";
    public static final String WIKIPEDIA = "Wikipedia";
    public static final String WIKIPEDIA_SEARCH="WikipediaSearch";
    public static final String THEME="Theme";
    public static final String WORD_SHARE="WordShare";
    public static final String BOOKMARK="Bookmark";


    public static void logFabricCustomEvent(String eventKey) {
        if(AppConstants.DEV_MODE){
            return;
        }
        try {
            Answers.getInstance().logCustom(new CustomEvent(eventKey));
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Attaches a single string attribute to the event, as applyTheme does with the theme name.
     */
    public static void logFabricCustomEvent(String eventKey, String attributeKey, String attributeValue) {
        if(AppConstants.DEV_MODE){
            return;
        }
        try {
            Answers.getInstance().logCustom(new CustomEvent(eventKey).putCustomAttribute(attributeKey, attributeValue));
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * The parameter named currency holds the item price. BigDecimal.valueOf goes through the
     * double's decimal string, so 0.99 becomes exactly 0.99. Currency.getInstance throws for a
     * null or unknown ISO 4217 code; the catch swallows that exception, so no purchase event is
     * sent.
     */
    public static void logFabricCustomEvent(double currency, String currencyCode, boolean success,String itemName,String itemType,String itemId){
        if(AppConstants.DEV_MODE){
            return;
        }
        try {
            Answers answers=Answers.getInstance();
            answers.logPurchase(new PurchaseEvent()
                    .putItemPrice(BigDecimal.valueOf(currency))
                    .putCurrency(Currency.getInstance(currencyCode))
                    .putSuccess(success)
                    .putItemName(itemName)
                    .putItemType(itemType)
                    .putItemId(itemId));
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    public static void logContentView(ContentViewEvent event){
        if(AppConstants.DEV_MODE){
            return;
        }
        try {
            // The caller builds the ContentViewEvent, and it is passed on unchanged.
            Answers.getInstance().logContentView(event);
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }


}
