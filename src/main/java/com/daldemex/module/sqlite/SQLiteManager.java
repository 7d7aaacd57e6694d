/*
 * Creates the DbUtils handle for the app's SQLite database file and keeps it in a static field.
 * initInstance builds it once per process, and getDb returns null until that call has been made.
 */
package com.daldemex.module.sqlite;

import android.content.Context;

import com.lidroid.xutils.DbUtils;

public class SQLiteManager {
	private static SQLiteManager mInstance;
	private static DbUtils mDb;
	private static final String DB_NAME = "BRILERIO_STORE_DB.db";

	public SQLiteManager(Context context) {
		mDb = DbUtils.create(context, DB_NAME);
	}

	public static final SQLiteManager initInstance(Context context) {
		if (mInstance == null) {
			synchronized (SQLiteManager.class) {
				mInstance = new SQLiteManager(context);
			}
		}
		return mInstance;
	}

	public static DbUtils getDb() {
		return mDb;
	}

}
