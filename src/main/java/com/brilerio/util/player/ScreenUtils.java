package com.brilerio.util.player;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

/**
 * Screen size, navigation bar and immersive mode for the players.
 */
public class ScreenUtils {

	public static int getWidth() {
		return Resources.getSystem().getDisplayMetrics().widthPixels;
	}

	public static int getHeight() {
		return Resources.getSystem().getDisplayMetrics().heightPixels;
	}

	public static int getNavigationBarHeight(Context context) {
		Resources res = context.getResources();
		int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
		return id > 0 ? res.getDimensionPixelSize(id) : 0;
	}

	/** Hides the status and navigation bars over the given view (full-screen video). */
	public static void setImmersionModel(View view) {
		if (view == null) {
			return;
		}
		view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
				| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
				| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
				| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
				| View.SYSTEM_UI_FLAG_FULLSCREEN
				| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
	}
}
