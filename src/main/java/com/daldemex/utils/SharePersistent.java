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

    private String FILE_NAME = "";

    public boolean put(Context context, String s1, String s2) {
        // Mode 0 is MODE_PRIVATE. commit writes synchronously and returns whether it succeeded.
        return context.getSharedPreferences(FILE_NAME, 0).edit()
        		.putString(s1, s2).commit();
    }

    public String get(Context context, String s1) {
        // A missing key reads as the empty string.
        return context.getSharedPreferences(FILE_NAME, 0).getString(s1, "");
    }
    
    public String getString(Context context, String s1, String s2) {
        return context.getSharedPreferences(FILE_NAME, 0).getString(s1, s2);
    }

    public boolean putLong(Context context, String s1, long l1) {
        return context.getSharedPreferences(FILE_NAME, 0).edit()
        		.putLong(s1, l1).commit();
    }

    public long getLong(Context context, String s1, long l1) {
        return context.getSharedPreferences(FILE_NAME, 0).getLong(s1, l1);
    }

    public boolean putInt(Context context, String s1, int l1) {
        return context.getSharedPreferences(FILE_NAME, 0).edit()
        		.putInt(s1, l1).commit();
    }

    public int getInt(Context context, String s1, int l1) {
        return context.getSharedPreferences(FILE_NAME, 0).getInt(s1, l1);
    }

    public boolean putFloat(Context context, String s1, float f1) {
        return context.getSharedPreferences(FILE_NAME, 0).edit()
        		.putFloat(s1, f1).commit();
    }

    public float getFloat(Context context, String s1, float f1) {
        return context.getSharedPreferences(FILE_NAME, 0).getFloat(s1, f1);
    }

    public boolean putBoolean(Context context, String s1, boolean b1) {
        return context.getSharedPreferences(FILE_NAME, 0).edit()
        		.putBoolean(s1, b1).commit();
    }

    public boolean getBoolean(Context context, String s1, boolean b1) {
        return context.getSharedPreferences(FILE_NAME, 0)
        		.getBoolean(s1, b1);
    }

    public boolean remore(Context context, String s1) {
        return context.getSharedPreferences(FILE_NAME, 0).edit().remove(s1).commit();
    }
    
    public void putString(Context context, String s1, String s2){
    	// The commit result is discarded here, unlike in put.
    	context.getSharedPreferences(FILE_NAME, 0).edit().putString(s1, s2).commit();
    }
    
    //Data of store in guide activity name   
    public static final String SHAREDPREFERENCES_NAME = "my_pref";  
    private static final String KEY_GUIDE_ACTIVITY = "guide_activity";  
  
    public static boolean activityGuided(Context context, String activityName) {  
        // A null context, a null name or an empty name counts as not guided.
        if(context == null || activityName == null || "".equalsIgnoreCase(activityName)) {  
            return false;  
        }  
        // Names are stored joined by "|" and compared ignoring case.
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
        // This appends without checking for duplicates. Starting from empty, adding "A" then "B"
        // stores "|A|B". The leading empty entry never matches, because empty names are rejected.
        sb.append("|").append(activityName);  
        context.getSharedPreferences(SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE).edit().putString(KEY_GUIDE_ACTIVITY, sb.toString()).commit();  
    }  
}
