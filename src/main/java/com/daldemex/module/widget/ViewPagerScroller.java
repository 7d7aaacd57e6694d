/*
 * Gives a ViewPager scrolls of a fixed length. initViewPagerScroll uses reflection to replace the
 * pager's internal scroller with this one, and every scroll then lasts scrollDuration
 * milliseconds, whatever duration the pager asks for. Call it once per pager; setScrollDuration
 * can change the speed later.
 */
package com.daldemex.module.widget;

import android.content.Context;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * Slows the page change of a ViewPager to a set duration.
 */
public class ViewPagerScroller extends Scroller {

	private int scrollDuration = 600;

	public ViewPagerScroller(Context context) {
		super(context);
	}

	public void setScrollDuration(int duration) {
		scrollDuration = duration;
	}

	@Override
	public void startScroll(int startX, int startY, int dx, int dy, int duration) {
		// The requested duration is dropped; a pager request of 250 ms still runs 600 ms unless
		// setScrollDuration changed it.
		super.startScroll(startX, startY, dx, dy, scrollDuration);
	}

	@Override
	public void startScroll(int startX, int startY, int dx, int dy) {
		super.startScroll(startX, startY, dx, dy, scrollDuration);
	}

	/** Puts this scroller into the pager. */
	public void initViewPagerScroll(ViewPager viewPager) {
		try {
			Field field = ViewPager.class.getDeclaredField("mScroller");
			field.setAccessible(true);
			// If the field is missing or cannot be set, the trace is printed and the pager keeps
			// its own scroller.
			field.set(viewPager, this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
