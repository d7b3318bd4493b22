/*
 * Loads the app's typefaces from assets on the first getInstance call and then hands every caller
 * that same instance.
 */
package com.soltador.dictionary;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;

/**
 * The app's typefaces, loaded once from assets/fonts.
 */
public class FontHolder {

	private static FontHolder instance;

	public Typeface georgia;
	public Typeface georgiaBold;
	public Typeface typeface;
	public Typeface textTypeface;

	private FontHolder(Context context) {
		AssetManager assets = context.getAssets();
		georgia = Typeface.createFromAsset(assets, "fonts/georgia.ttf");
		georgiaBold = Typeface.createFromAsset(assets, "fonts/georgia_bold.ttf");
		// typeface starts as the very same object as georgia, not as a second load of the file.
		typeface = georgia;
		textTypeface = Typeface.createFromAsset(assets, "fonts/text.ttf");
	}

	public static FontHolder getInstance(Context context) {
		if (instance == null) {
			// Only the application context is passed in, and it is used just to reach the assets.
			instance = new FontHolder(context.getApplicationContext());
		}
		return instance;
	}
}
