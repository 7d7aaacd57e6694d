/*
 * Reads and sets the screenBrightness of the window, so it works only when the context is an
 * Activity.
 */
package com.brilerio.util.player;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;

/**
 * Brightness of the player's window (0..1), changed by the vertical gesture.
 */
public class BrightnessUtils {

	private final Context mContext;

	public BrightnessUtils(Context context) {
		mContext = context;
	}

	public float getBrightness() {
		if (mContext instanceof Activity) {
			// A negative value means the window follows the system setting, so 0.5 is used as the
			// starting point.
			float b = ((Activity) mContext).getWindow().getAttributes().screenBrightness;
			if (b >= 0) {
				return b;
			}
		}
		return 0.5f;
	}

	/** Sets brightness to start + percent, kept within 0.01..1. */
	public void changeBrightness(float start, float percent) {
		if (!(mContext instanceof Activity)) {
			return;
		}
		// start 0.8 and percent 0.3 give 1.0; start 0.1 and percent -0.5 give 0.01.
		float b = Math.max(0.01f, Math.min(1f, start + percent));
		WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
		lp.screenBrightness = b;
		((Activity) mContext).getWindow().setAttributes(lp);
	}
}
