/*
 * Thin wrapper over android.util.Log. The one-argument forms use the tag BRILERIO, and
 * String.valueOf turns a null message into the text "null".
 */
package com.brilerio.util.log;

import android.util.Log;

/**
 * Log front of the old version.
 */
public class LogUtil {

	private static final String TAG = "BRILERIO";

	public static void e(String msg) {
		Log.e(TAG, String.valueOf(msg));
	}

	public static void e(String tag, String msg) {
		Log.e(tag, String.valueOf(msg));
	}

	public static void i(String msg) {
		Log.i(TAG, String.valueOf(msg));
	}

	public static void i(String tag, String msg) {
		Log.i(tag, String.valueOf(msg));
	}

	public static void v(String tag, String msg) {
		Log.v(tag, String.valueOf(msg));
	}
}
