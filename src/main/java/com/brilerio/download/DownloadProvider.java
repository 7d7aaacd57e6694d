/*
 * Stores download rows in one SQLite table and serves them through the ContentResolver calls.
 * Every query, insert, update and delete acts on that table whatever uri is passed; selection and
 * selectionArgs pick the rows. Insert and update go through changed, so each of those writes both
 * refreshes the watching cursors and starts DownloadService. Delete only refreshes the cursors.
 */
package com.brilerio.download;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

/**
 * The table of downloads behind DownloadManager. Each insert or change wakes DownloadService,
 * and every change is told to the cursors that watch CONTENT_URI.
 */
public class DownloadProvider extends ContentProvider {

	public static final String AUTHORITY = "com.brilerio.downloads";
	public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/my_downloads");
	static final String TABLE = "downloads";

	/**
	 * Created in onCreate; the database file is opened only when a call first asks for a readable
	 * or writable database.
	 */
	private SQLiteOpenHelper helper;

	@Override
	public boolean onCreate() {
		helper = new SQLiteOpenHelper(getContext(), "downloads.db", null, 1) {
			@Override
			public void onCreate(SQLiteDatabase db) {
				// A total_size of -1 is also what DownloadService writes when the server sends no
				// length, so -1 keeps meaning unknown.
				db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, uri TEXT, title TEXT, "
						+ "_data TEXT, local_uri TEXT, status INTEGER, reason INTEGER DEFAULT 0, "
						+ "total_size INTEGER DEFAULT -1, bytes_so_far INTEGER DEFAULT 0, deleted INTEGER DEFAULT 0, "
						+ "visible INTEGER DEFAULT 1, notify INTEGER DEFAULT 1)");
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}
		};
		return true;
	}

	private void changed() {
		Context context = getContext();
		context.getContentResolver().notifyChange(CONTENT_URI, null);
		// If the service's worker is already running, this start only makes it scan again for
		// pending rows.
		context.startService(new Intent(context, DownloadService.class));
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		Cursor c = helper.getReadableDatabase().query(TABLE, projection, selection, selectionArgs, null, null, sortOrder);
		// Cursors watch CONTENT_URI because every notifyChange here is sent on that exact uri.
		c.setNotificationUri(getContext().getContentResolver(), CONTENT_URI);
		return c;
	}

	@Override
	public String getType(Uri uri) {
		return "vnd.android.cursor.dir/download";
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		long id = helper.getWritableDatabase().insert(TABLE, null, values);
		changed();
		return ContentUris.withAppendedId(CONTENT_URI, id);
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		int n = helper.getWritableDatabase().delete(TABLE, selection, selectionArgs);
		getContext().getContentResolver().notifyChange(CONTENT_URI, null);
		return n;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		int n = helper.getWritableDatabase().update(TABLE, values, selection, selectionArgs);
		changed();
		return n;
	}
}
