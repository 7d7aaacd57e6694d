/*
 * Holds the look of one swipe-menu button, which the helper reads when it builds a row: the title,
 * an optional icon above it, the background, the title colour and size, and the width.
 */
package com.daldemex.module.widget.swipemenu;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * One button of a row's swipe menu.
 */
public class SwipeMenuItem {

	private final Context mContext;
	private String title;
	private Drawable icon;
	private Drawable background;
	/**
	 * Opaque white in ARGB.
	 */
	private int titleColor = 0xFFFFFFFF;
	/**
	 * Passed to TextView.setTextSize, so it is read as scaled pixels.
	 */
	private int titleSize = 16;
	/**
	 * Stays 0 until set; the helper lets a width of 0 or less wrap its content and treats a
	 * positive width as pixels.
	 */
	private int width;

	public SwipeMenuItem(Context context) {
		mContext = context;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public Drawable getIcon() {
		return icon;
	}

	public void setIcon(int resId) {
		// Loads the drawable from the item's context straight away.
		this.icon = mContext.getResources().getDrawable(resId);
	}

	public Drawable getBackground() {
		return background;
	}

	public void setBackground(Drawable background) {
		this.background = background;
	}

	public int getTitleColor() {
		return titleColor;
	}

	public void setTitleColor(int titleColor) {
		this.titleColor = titleColor;
	}

	public int getTitleSize() {
		return titleSize;
	}

	public void setTitleSize(int titleSize) {
		this.titleSize = titleSize;
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}
}
