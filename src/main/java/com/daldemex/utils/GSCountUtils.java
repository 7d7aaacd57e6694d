package com.daldemex.utils;

import android.content.Context;

/**
 * Click counting for the analytics service. Plain stand-in: the analytics service is not part of
 * this build, so the events are only logged.
 */
public class GSCountUtils {

	public static void CountClick(String action, String category, String label, Context context) {
		Logger.d("GSCount", category + "/" + action + "/" + label);
	}

	public static void CountClickWithoutCategory(String action, String label, Context context) {
		Logger.d("GSCount", action + "/" + label);
	}
}
