/*
 * Two static helpers: the file name of a URL, and the current time as 24-hour HH:mm.
 */
package com.brilerio.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Utils {

	/** Last path segment of a URL, without a query. */
	public static String getFileName(String url) {
		if (url == null) {
			return null;
		}
		String name = url;
		int q = name.indexOf('?');
		if (q >= 0) {
			name = name.substring(0, q);
		}
		return name.substring(name.lastIndexOf('/') + 1);
	}

	public static String getNowTimeNoSecond() {
		return new SimpleDateFormat("HH:mm").format(new Date());
	}
}
