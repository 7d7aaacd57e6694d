/*
 * Stores typed key-value pairs in one private SharedPreferences file through a lazily created
 * singleton. The file name comes from the class name. Each get or put opens the preferences with
 * the given Context, and each write uses commit, so it completes on the calling thread. Separate
 * static helpers record which activities have shown their guide: the names are kept as one
 * '|'-joined string in the "my_pref" file.
 */
package com.daldemex.utils;

import android.content.Context;

/**
 * Data Stored In Xml
 */
public class SharePersistent {
	private SharePersistent(){
		// The file name comes from the class name, giving
		// "COM_DALDEMEX_UTILS_SHAREPERSISTENT". Renaming or moving the class changes the
		// file, and stored values are no longer found.
		FILE_NAME = this.getClass().getName();
        FILE_NAME = FILE_NAME.replace(".", "_");
        FILE_NAME = FILE_NAME.toUpperCase();
	}
	
    /**
     * volatile is what makes the double-checked locking in getInstance correct: other threads see
     * a fully built instance.
     */
    private static volatile SharePersistent instance = null;

    public static SharePersistent getInstance() {
        if (instance == null) {
        	synchronized(SharePersistent.class) {
        		if (instance == null) {
        			instance = new SharePersistent();
        		}
        	}
        }
        return instance;
    }

    /**
     * Field initializers run before the constructor body wherever they appear in the class, so the
     * constructor's name replaces this "".
     */
    private String FILE_NAME = "";

    public boolean put(Context context, String key, String value) {
        // commit writes synchronously and returns whether it succeeded.
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit()
        		.putString(key, value).commit();
    }

    public String get(Context context, String key) {
        // Returns "" when the key is missing; getString lets the caller choose that default.
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getString(key, "");
    }
    
    public String getString(Context context, String key, String defValue) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getString(key, defValue);
    }

    public boolean putLong(Context context, String key, long value) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit()
        		.putLong(key, value).commit();
    }

    public long getLong(Context context, String key, long defValue) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getLong(key, defValue);
    }

    public boolean putInt(Context context, String key, int value) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit()
        		.putInt(key, value).commit();
    }

    public int getInt(Context context, String key, int defValue) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getInt(key, defValue);
    }

    public boolean putFloat(Context context, String key, float value) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit()
        		.putFloat(key, value).commit();
    }

    public float getFloat(Context context, String key, float defValue) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getFloat(key, defValue);
    }

    public boolean putBoolean(Context context, String key, boolean value) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit()
        		.putBoolean(key, value).commit();
    }

    public boolean getBoolean(Context context, String key, boolean defValue) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
        		.getBoolean(key, defValue);
    }

    /**
     * Removes only the key; the result is whether the commit succeeded.
     */
    public boolean remore(Context context, String key) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().remove(key).commit();
    }
    
    /**
     * Same as put, but the commit result is discarded.
     */
    public void putString(Context context, String key, String value){
    	context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }
    
    //Data of store in guide activity name   
    public static final String SHAREDPREFERENCES_NAME = "my_pref";  
    private static final String KEY_GUIDE_ACTIVITY = "guide_activity";  
  
    public static boolean activityGuided(Context context, String activityName) {  
        if(context == null || activityName == null || "".equalsIgnoreCase(activityName)) {  
            return false;  
        }  
        // The '|' is escaped because split takes a regex. Matching ignores case. The stored string
        // starts with '|', so the first split element is empty, and that element can never match
        // because empty names are rejected above.
        String[] classes = context.getSharedPreferences(SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE).getString(KEY_GUIDE_ACTIVITY, "").split("\\|");  
        for(String a : classes) {  
            if(activityName.equalsIgnoreCase(a)) {  
                return true;  
            }  
        }  
        return false;  
    }  
  
    public static void setIsGuided(Context context, String activityName) {  
        if(context == null || activityName == null || "".equalsIgnoreCase(activityName)) {  
            return;  
        }  
        String classes = context.getSharedPreferences(SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE).getString(KEY_GUIDE_ACTIVITY, "");  
        StringBuilder sb = new StringBuilder(classes);  
        // A '|' is always added first: "" becomes "|Main", then "|Main|Guide". A name that is
        // already present is appended again, and lookups still match it.
        sb.append("|").append(activityName);  
        context.getSharedPreferences(SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE).edit().putString(KEY_GUIDE_ACTIVITY, sb.toString()).commit();  
    }  
}
