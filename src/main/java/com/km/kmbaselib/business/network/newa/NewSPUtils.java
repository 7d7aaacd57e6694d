/*
 * Keeps string settings in one private SharedPreferences file, opened through the application
 * object when the shared instance is first built, and exposes a string write and a string read
 * with a default value.
 */
package com.km.kmbaselib.business.network.newa;

import android.content.Context;
import android.content.SharedPreferences;

import com.km.kmbaselib.base.BaseApplication;

public class NewSPUtils {

    private SharedPreferences sp = null;
    private static volatile NewSPUtils instance = null;

    /**
     * Double-checked locking: the volatile field lets the unlocked first check see only a fully
     * built instance, and the second check inside the lock stops two racing threads from both
     * constructing one.
     */
    public static NewSPUtils getInstance() {
        if (instance == null) {
            synchronized (NewSPUtils.class) {
                if (instance == null) {
                    instance = new NewSPUtils();
                }
            }
        }
        return instance;
    }

    //构造函数
    public NewSPUtils() {
        sp = BaseApplication.Companion.getBaseApplication()
                .getSharedPreferences("new_shared_info", Context.MODE_PRIVATE);
    }

    public void putString(final String key,final String value) {
        sp.edit().putString(key, value).apply();
    }

    public String getString(final String key,final String defEmpty) {
       return sp.getString(key, defEmpty);
    }
}
