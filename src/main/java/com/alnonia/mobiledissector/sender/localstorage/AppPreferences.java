/*
 * Wraps one private SharedPreferences file as a string key-value store. A single Editor made in
 * the constructor is reused, and every write or remove calls commit at once, so each change is
 * stored synchronously before the method returns.
 */
package com.alnonia.mobiledissector.sender.localstorage;

import android.content.Context;
import android.content.SharedPreferences;

// 操作数据，存储数据
public class AppPreferences {
	private static final String APP_SHARED_PREFS = "AlnoniaAndroidTrackerCache";
	private SharedPreferences appSharedPrefs;
	private SharedPreferences.Editor prefsEditor;

	public AppPreferences(Context context) {
		this.appSharedPrefs = context.getSharedPreferences(APP_SHARED_PREFS, Context.MODE_PRIVATE);
		this.prefsEditor = appSharedPrefs.edit();
	}

	public void write(String key, String value) {
		prefsEditor.putString(key, value);
		prefsEditor.commit();
	}

	public String read(String key, String defaultValue) {
		return appSharedPrefs.getString(key, defaultValue);
	}
	
	public void remove(String key){
		prefsEditor.remove(key);
		prefsEditor.commit();
	}
}
