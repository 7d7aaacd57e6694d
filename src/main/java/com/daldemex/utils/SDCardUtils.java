package com.daldemex.utils;

import android.content.Context;
import android.os.Environment;

import com.brilerio.base.CntvApplication;

import java.io.File;

/**
 * SDCard utils.
 */
public class SDCardUtils {

    /**
     * check sdcard is exists.
     *
     * @return
     */
    public static boolean isSDCardEnable() {
        // True only for a read-write mount. MEDIA_MOUNTED_READ_ONLY and every other state give
        // false.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * get the external storage directory.
     *
     * @return use File.separator instead of "/",should use end of File.separator
     */
    public static String getExternalStorageDirectory() {
        // The trailing separator lets callers append file names directly.
        return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
    }

    /**
     * get the rootDirectory path  /system
     *
     * @return use File.separator instead of "/",should use end of File.separator
     */
    public static String getRootDirectory() {
        // Same trailing-separator rule as getExternalStorageDirectory.
        return Environment.getRootDirectory().getAbsolutePath() + File.separator;
    }

    /**
     * 通过该方法获取的文件在SD卡在卸载应该用后被清空，
     * 非SD卡存在时，则在清理缓存时候被清空
     *
     * @return
     */
    public static String getDiskCacheDir() {
        Context context = CntvApplication.getInstance().getApplicationContext();

        // The external cache is used only when storage is mounted read-write. In every other case
        // the internal cache is used.
        final String cachePath =
                SDCardUtils.isSDCardEnable() ?
                        context.getExternalCacheDir().getAbsolutePath() :
                        context.getCacheDir().getAbsolutePath();

        return cachePath + File.separator;
    }

    /**
     * 存储路径
     *
     * @return
     */
    public static String getDiskDir() {
        // The app's own files directory is returned only when storage is both unmounted and
        // removable. Every other case gives the external storage path.
        return !isSDCardEnable() && Environment.isExternalStorageRemovable() ?
                CntvApplication.getInstance().getApplicationContext().getFilesDir().getAbsolutePath() + File.separator
                : getExternalStorageDirectory();
    }
}
