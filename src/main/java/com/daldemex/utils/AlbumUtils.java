/*
 * Turns the Uri of a picked image into a file path: file Uris give their own path, and any other
 * Uri is looked up in the media store's data column.
 */
package com.daldemex.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public class AlbumUtils {

	/** File path of a picture picked from the album. */
	public static String getPath(Context context, Uri uri) {
		if (uri == null) {
			return null;
		}
		if ("file".equals(uri.getScheme())) {
			return uri.getPath();
		}
		Cursor c = null;
		try {
			c = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
			// No row, a null cursor or a failed query gives null; the finally block closes the
			// cursor on every path, returns included.
			if (c != null && c.moveToFirst()) {
				return c.getString(0);
			}
		} catch (Exception e) {
			return null;
		} finally {
			if (c != null) {
				c.close();
			}
		}
		return null;
	}
}
