package com.brilerio.base;

import android.app.Application;

import com.brilerio.util.database.DownloadSQLite;
import com.daldemex.module.cache.ImageLoader;
import com.daldemex.module.http.HttpManageMent;
import com.daldemex.module.sqlite.SQLiteManager;

/**
 * The old version's application state. The app's Application calls {@link #init(Application)}
 * once in its onCreate: it keeps the instance and makes the start-up calls of the old modules.
 */
public class CntvApplication {

	private static Application instance;

	public static Application getInstance() {
		return instance;
	}

	public static void init(Application application) {
		if (instance == application) {
			return;
		}
		instance = application;
		HttpManageMent.createHttpClient();
		SQLiteManager.initInstance(application);
		ImageLoader.initInstance(application);
		DownloadSQLite.initCacheManager(application);
		HandlerError.getInstance().init(application);
	}
}
