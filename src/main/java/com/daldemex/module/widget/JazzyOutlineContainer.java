package com.daldemex.module.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The frame that JazzyViewPager may put around a page.
 */
public class JazzyOutlineContainer extends FrameLayout {

	public JazzyOutlineContainer(Context context) {
		super(context);
	}

	public JazzyOutlineContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
