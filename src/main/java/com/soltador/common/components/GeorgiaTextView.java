/*
 * A TextView whose three constructors each set its typeface to the georgia font from the
 * FontHolder instance for the context. It differs from GeorgiaBoldTextView only in which
 * FontHolder font it reads.
 */
package com.soltador.common.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.soltador.dictionary.FontHolder;

public class GeorgiaTextView extends TextView {

	public GeorgiaTextView(Context context) {
		super(context);
		setCustomFont(context);
	}

	public GeorgiaTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setCustomFont(context);
	}

	public GeorgiaTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setCustomFont(context);
	}

	private void setCustomFont(Context ctx) {
		FontHolder fontHolder = FontHolder.getInstance(ctx);
	    setTypeface(fontHolder.georgia);
	}
}
