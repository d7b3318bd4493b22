/*
 * A TextView whose three constructors each set its typeface to the georgiaBold font held by the
 * FontHolder instance for the given context, so views built in code and views inflated from XML
 * both get it.
 */
package com.soltador.common.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.soltador.dictionary.FontHolder;

public class GeorgiaBoldTextView extends TextView {

	public GeorgiaBoldTextView(Context context) {
		super(context);
		setCustomFont(context);
	}

	public GeorgiaBoldTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setCustomFont(context);
	}

	public GeorgiaBoldTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setCustomFont(context);
	}

	private void setCustomFont(Context ctx) {
		FontHolder fontHolder = FontHolder.getInstance(ctx);
	    setTypeface(fontHolder.georgiaBold);
	}
}
