/*
 * Converts dp to pixels, rounding by adding 0.5 before truncating: 3 dp at density 1.5 gives 5 px.
 */
package com.daldemex.utils;

import android.content.Context;
import android.content.res.Resources;

public class DensityUtils {

	public static int dip2px(Context context, float dp) {
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	/**
	 * Uses the system display metrics, so no Context is needed.
	 */
	public static int dpToPx(float dp) {
		return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
	}
}
