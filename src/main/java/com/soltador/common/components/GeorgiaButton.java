/*
 * A Button whose three constructors each set its typeface to the georgia font from the FontHolder
 * instance for the given context, covering views created in code and views inflated from layouts.
 */
package com.soltador.common.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.soltador.dictionary.FontHolder;

public class GeorgiaButton extends Button {

	public GeorgiaButton(Context context) {
		super(context);
		setCustomFont(context);
	}

	public GeorgiaButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		setCustomFont(context);
	}

	public GeorgiaButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setCustomFont(context);
	}

	private void setCustomFont(Context ctx) {
		FontHolder fontHolder = FontHolder.getInstance(ctx);
	    setTypeface(fontHolder.georgia);
	}
}
