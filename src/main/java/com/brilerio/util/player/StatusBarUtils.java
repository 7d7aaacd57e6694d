package com.brilerio.util.player;

import android.app.Activity;
import android.view.WindowManager;

public class StatusBarUtils {

	/** Colours the status bar with the colour resource colorRes. */
	public static void setColor(Activity activity, int colorRes) {
		activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		activity.getWindow().setStatusBarColor(activity.getResources().getColor(colorRes));
	}
}
