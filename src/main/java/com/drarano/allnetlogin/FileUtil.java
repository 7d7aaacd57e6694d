/*
 * Keeps the app's log files in a "Log" folder and removes old ones. The folder is under the app's
 * external files directory, or under the external storage root when that directory is null. init
 * finds the folder, creates it, stores its path through SpUtil and queues a cleanup on a single
 * background thread. getLogPath reads the path from the static field first, then from the stored
 * value, and last by running init again. deleteExpiredLogs compares each file's creation time
 * (modification time before API 26) with the current time. init must have run once with a context
 * so that appContext is set for these fallbacks.
 */
package com.drarano.allnetlogin;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import com.drarano.allnetlogin.sdk.util.LogUtil;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FileUtil {



    /* 日志保存路径 */
    public static String logPath = "";
    public static final String TAG = "y";



    /* 初始化必须 */
    public static Context appContext;

    /* 多线程 */
    public static ExecutorService executor = Executors.newSingleThreadExecutor();

    public static long getFileCreateTime(File file) {
        // Stays -1 when reading the attributes throws; the version check is there because
        // java.nio.file is only available from API 26.
        long creationTime = -1;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                Path path = file.toPath();
                BasicFileAttributes attr = Files.readAttributes(path, BasicFileAttributes.class);
                creationTime = attr.creationTime().toMillis();
            } catch (IOException e) {
                LogUtil.e(TAG, "getFileCreateTime exception: " + e.getMessage());
            }
        } else {
            // 旧版本使用最后修改时间作为替代方案
            creationTime = file.lastModified();
        }
        return creationTime;
    }


    /**
     * 执行清除过期日志任务。
     */
    public static void scheduleCleanup() {
        // The work runs on the executor thread, so init returns without waiting for the folder to
        // be listed and its files deleted.
        execute(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                if (this.nbsHandler != null) nbsHandler.preRunMethod();
                // 清除过期日志（7天前）
                cleanOldLogs(7);
                if (this.nbsHandler != null) nbsHandler.sufRunMethod();
            }
        });
    }


    /**
     * 清理旧日志文件的辅助方法
     * @param daysAgo 清理多少天前的日志
     */
    public static void cleanOldLogs(int daysAgo) {
        deleteExpiredLogs(daysAgo);
    }


    /**
     * 设置日志保存路径，并清除过期日志。
     */
    public static void init(Context context) {
        if (context == null) {
            LogUtil.e(TAG, "init failed: context is null");
            return;
        }
        appContext = context.getApplicationContext();
        try {
            File extraFileDir = appContext.getExternalFilesDir(null);
            if (extraFileDir != null) {
                String externalStorageRootPath = extraFileDir.getPath();
                logPath = externalStorageRootPath + "/Log/";
            } else {
                // getExternalFilesDir return null means there is no this kind of dir
                String externalStorageRootPath = Environment.getExternalStorageDirectory().getPath();
                logPath = externalStorageRootPath + "/Log/";
            }
            createDir(logPath);
            // Stored so that getLogPath can get the path back after the static field has been
            // cleared.
            SpUtil.getInstance().putString2(context, "SP_LOG_SAVED_PATH", logPath);

            scheduleCleanup();
        } catch (Exception e) {
            LogUtil.e(TAG, "FileUtil init exception: " + e.getMessage());
            // Any failure above clears the path, so getLogPath treats it as unset and tries init
            // again on its next call.
            logPath = "";
        }
    }

    public static void execute(Runnable runnable) {
        executor.submit(runnable);
    }


    /**
     * 创建目录。
     *
     * @param dirPath 目录地址
     */
    public static void createDir(String dirPath) {
        File dir = new File(dirPath);
        try {
            if (!dir.exists()) {
                // The result of mkdirs is not checked; if creation fails, deleteExpiredLogs later
                // finds no folder and returns.
                dir.mkdirs();
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "createNewDir exception: " + e.getMessage());
        }
    }






    public static String getLogPath() {
        if (!TextUtils.isEmpty(logPath)) {
            return logPath;
        }
        // Second source is the stored value; if that is also empty, init runs again, and init does
        // nothing when appContext is still null, so the result can be empty.
        logPath = SpUtil.getInstance().getString2(appContext, "SP_LOG_SAVED_PATH");
        if (TextUtils.isEmpty(logPath)) {
            FileUtil.init(appContext);
        }
        return logPath;
    }



    /**
     * 删除文件夹下超过指定天数的日志
     * @param time 天数
     */
    public static void deleteExpiredLogs(int time){
        String dirPath = getLogPath();
        if(TextUtils.isEmpty(dirPath)){
            return;
        }
        File parent = new File(dirPath);
        //判断目录是否存在
        if(!parent.exists()){
            return;
        }
        //通过parent.listFiles()获取所有的目录及文件
        File[] t_p_dir = parent.listFiles();
        // listFiles returns null when the path is not a directory or when an I/O error occurs.
        if(t_p_dir==null || 0==t_p_dir.length){
            return;
        }
        //遍历文件，删除过期的日志
        for(File t_p:t_p_dir){
            long millisInt=getFileCreateTime(t_p);
            // The 24L makes the product a long, so large day counts don't overflow an int; for
            // time 7 the limit is 7×24×60×60×1000 = 604,800,000 ms.
            if(System.currentTimeMillis() - millisInt > time*24L* 60*60*1000){
                // listFiles also returns subfolders, but File.delete removes a folder only when it
                // is empty; the result of delete is ignored.
                t_p.delete();
            }
        }
    }
}
