/*
 * Measures and clears the app's cache folders: the internal cache directory always, and the
 * external cache directory only while external storage reports mounted. getTotalCacheSize adds up
 * both trees with the recursive getFolderSize and turns the byte total into a label through
 * getFormatSize. clearAllCache removes both trees through the recursive deleteDir.
 */
package com.garlenia.chncpa.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * 缓存管理器
 */
public class CacheManager {
    /**
     * 获取总缓冲大小
     */
    public static String getTotalCacheSize(Context context) {
        long cacheSize = getFolderSize(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            cacheSize +=getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(cacheSize);
    }
    /**
     * 获取指定文件夹大小
     */
    public static long getFolderSize(File file) {
        long size = 0;
        // listFiles gives null when the path is not a directory or cannot be listed, and the null
        // check turns that into a size of 0 instead of a failure.
        File[] fileList = file.listFiles();
        if (fileList != null) {
            for (File aFileList : fileList) {
                if (aFileList.isDirectory()) {
                    size += getFolderSize(aFileList);
                } else {
                    size +=aFileList.length();
                }
            }
        }
        return size;
    }
    /**
     * 格式化缓冲大小
     */
    public static String getFormatSize(double size) {
        double kiloByte = size/1024;
        // Anything under 500 KB is shown as 0.0M, so the KB branch only covers 500 KB up to just
        // under 1 MB; for example 300000 bytes is about 292.97 KB and gives 0.0M, while 700000
        // bytes is 683.59375 KB and gives 683.59KB.
        if(kiloByte < 500) {
            return "0.0M";
        }
        double megaByte = kiloByte/1024;
        if (megaByte < 1) {
            // The BigDecimal is built from Double.toString, so two-place HALF_UP rounding works on
            // the printed decimal form of the double.
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "KB";
        }

        double gigaByte = megaByte/1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "MB";
        }

        double teraBytes = gigaByte/1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "GB";
        }
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP)
                .toPlainString() + "TB";
    }
    /**
     * 清除缓存目录
     */
    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteDir(context.getExternalCacheDir());
        }
    }
    // 递归删除目录及其内容，任一子项删除失败即返回false
    private static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            if(children != null) {
                for (String child : children){
                    boolean success = deleteDir(new File(dir, child));
                    if (!success) {
                        return false;
                    }
                }
            }
        }
        // Reached for plain files and for directories whose children were all removed; a null
        // directory counts as success, so a missing external cache dir does not stop the clear.
        return dir == null || dir.delete();
    }
}
