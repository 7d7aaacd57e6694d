/*
 * Wraps a ViewPager so that setScrollEnabled(false) makes it ignore swipes: it neither intercepts
 * nor handles touches, so child views still get theirs, and a page can still be changed in code.
 */
package com.daldemex.module.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose swiping can be turned off.
 */
public class ScrollableViewPager extends ViewPager {

	private boolean scrollEnabled = true;

	public ScrollableViewPager(Context context) {
		super(context);
	}

	public ScrollableViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setScrollEnabled(boolean enabled) {
		scrollEnabled = enabled;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Short-circuit evaluation means the superclass never sees the event while scrolling is
		// disabled, so it cannot start a drag.
		return scrollEnabled && super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return scrollEnabled && super.onTouchEvent(ev);
	}
}
