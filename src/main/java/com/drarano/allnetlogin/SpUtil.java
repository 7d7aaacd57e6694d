package com.drarano.allnetlogin;

import android.content.Context;

import com.drarano.allnetlogin.sdk.util.LogUtil;

/**
 * Reads and writes values in the private SharedPreferences file "masp". With a null Context it
 * logs the problem and returns the default, "" or false.
 */
public class SpUtil {

    public static SpUtil instance;

    public static synchronized SpUtil getInstance() {

        if (instance == null) {
            synchronized (EncryptManager.class) {
                if (instance == null) {
                    instance = new SpUtil();
                }
            }
        }
        return instance;
    }

    /**
     * 以String类型获取SP值
     *
     * @param context Context
     * @param key     key值
     * @return 字符串类型的字段值，如果Context为空，则默认返回空字符串""
     */
    public String getString2(Context context, String key) {
        if (isContextNull(context)) {
            return "";
        }
        // A missing key also gives "".
        return context.getApplicationContext().getSharedPreferences("masp", Context.MODE_PRIVATE).getString(key, "");
    }

    /**
     * 以Int类型获取SP值
     * <p>
     * getInt2
     *
     * @param context Context
     * @param key     key值
     * @param value   value值,如果Context为空，则返回默认值
     * @return 整型类型的字段值，如果Context为空，则默认返回你设置的默认值
     */
    public int getInt2(Context context, String key, int value) {
        if (isContextNull(context)) {
            return value;
        }
        return context.getSharedPreferences("masp", Context.MODE_PRIVATE).getInt(key, value);
    }

    /**
     * 判断Context 是否为空
     */
    public final boolean isContextNull(Context context) {
        if (context == null) {
            LogUtil.e("SpUtil", "context is null, can not get SharedPreferences");
            return true;
        } else {
            return false;
        }
    }

    /**
     * 以String类型保存SP值 并且使用的是commit()方法 以确保立刻可以生效
     *
     * @param context 上下文内容
     * @param key     要保存键
     * @param value   要保存的值
     * @return 如果保存内容出现异常则返回false 否则返回true
     */
    public boolean putString2(Context context, String key, String value) {
        if (isContextNull(context)) {
            return false;
        }
        // commit() writes synchronously and returns false when the write fails.
        return context.getSharedPreferences("masp", Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }

    /**
     * 删除字段
     *
     * @param context 上下文内容
     * @param key     要删除的键
     * @return 如果删除出现异常则返回false 否则返回true
     */
    public boolean remove2(Context context, String key) {
        if (isContextNull(context)) {
            return false;
        }
        // Removing a key that does not exist still commits and returns the result of commit().
        return context.getSharedPreferences("masp", Context.MODE_PRIVATE).edit().remove(key).commit();
    }

    /**
     * 以Int类型保存SP值 并且使用的是commit()方法 以确保立刻可以生效
     *
     * @param context 上下文内容
     * @param key     要保存键
     * @param value   要保存的值
     * @return 如果保存内容出现异常则返回false 否则返回true
     */
    public boolean putInt2(Context context, String key, int value) {
        if (isContextNull(context)) {
            return false;
        }
        return context.getSharedPreferences("masp", Context.MODE_PRIVATE).edit().putInt(key, value).commit();
    }
}
