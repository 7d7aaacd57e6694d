/*
 * Adds setMText, which only passes the string on to TextView.setText.
 */
package com.daldemex.module.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView for long editor texts.
 */
public class MTextView extends TextView {

	public MTextView(Context context) {
		super(context);
	}

	public MTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * A null text goes to setText as is.
	 */
	public void setMText(String text) {
		setText(text);
	}
}
