/*
 * Downloads an APK from the URL in the down_url extra into the app cache directory, then opens the
 * system installer for it. onHandleIntent runs on the IntentService worker thread, so it does
 * blocking network and file I/O there and posts each toast to the main looper. The static
 * isDownloading flag is raised for the transfer and cleared in finally whatever the outcome.
 * Progress goes to a notification through updateProgress, which reuses the builder and manager
 * created at the start of onHandleIntent.
 */
package com.km.kmbaseui.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.km.kmbaselib.utils.FileUtils;
import com.km.kmbaseui.R;
import com.networkbench.agent.impl.instrumentation.NBSInstrumentation;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

public class DownloadService extends IntentService {

    public static final String EXTRA_APK_DOWNLOAD_URL = "down_url";
    /**
     * Public and static so other code can check whether a download is underway.
     */
    public static boolean isDownloading = false;
    private static final int BUFFER_SIZE = 24 * 1024; // 24 KB
    private NotificationManager mNotifyManager;
    private Notification.Builder mBuilder;

    public DownloadService() {
        super("xianganDownloadService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // updateProgress relies on the builder and manager set here.
        if (mBuilder == null) {
            mBuilder = new Notification.Builder(this);

            mNotifyManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            // notification channel for Android O and above
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                // From Android O a notification must name a channel, so the channel is registered
                // and set on the builder before anything is posted.
                NotificationChannel channel = new NotificationChannel("20201314", "xiangan", NotificationManager.IMPORTANCE_DEFAULT);
                mBuilder.setChannelId("20201314");
                mNotifyManager.createNotificationChannel(channel);
            }

            String titleString = getString(R.string.app_name);
            int defaults = getApplicationInfo().icon;
            mBuilder.setContentTitle(titleString).setSmallIcon(defaults);

            // read the download url
            String downloadUrl = intent.getStringExtra(EXTRA_APK_DOWNLOAD_URL);

            //tips
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(DownloadService.this, "正在下载...", Toast.LENGTH_SHORT).show();
                }
            });

            isDownloading = true;


            InputStream in = null;
            FileOutputStream out = null;
            try {
                URL url = new URL(downloadUrl);
                HttpURLConnection urlConnection = (HttpURLConnection) NBSInstrumentation.openConnection(url.openConnection());
                urlConnection.setRequestMethod("GET");
                urlConnection.setDoOutput(false);
                // Ten seconds each for connecting and for waiting between reads; a timeout throws
                // and lands in the catch block.
                urlConnection.setConnectTimeout(10 * 1000);
                urlConnection.setReadTimeout(10 * 1000);
                urlConnection.setRequestProperty("Connection", "Keep-Alive");
                urlConnection.setRequestProperty("Charset", "UTF-8");
                // Asking for an uncompressed body keeps Content-Length equal to the bytes actually
                // read, which the percentage below depends on.
                urlConnection.setRequestProperty("Accept-Encoding", "identity");
                urlConnection.connect();

                // getContentLength returns -1 when the server sends no length; the loop handles
                // that case.
                final long totalBytes = urlConnection.getContentLength();
                long downloadBytes = 0;
                in = urlConnection.getInputStream();

                File filedir = new File(FileUtils.getCacheDir(this));
                File outputFile = new File(filedir, "wifikey.apk");
                out = new FileOutputStream(outputFile);

                byte[] buffer = new byte[BUFFER_SIZE];
                int bytesRead = 0;
                int progress = 0;
                int lastProgress = 0;
                while ((bytesRead = in.read(buffer)) != -1) {
                    downloadBytes += bytesRead;
                    out.write(buffer, 0, bytesRead);
                    if (totalBytes > 0) {
                        // Multiplying before dividing keeps precision: 500,000 of 2,000,000 bytes
                        // gives 50,000,000 / 2,000,000 = 25. With no known length progress stays 0
                        // and no update is sent.
                        progress = (int) (downloadBytes*100L/totalBytes);
                    }
                    // Only a change in whole percent reaches the notification, so there are at
                    // most 100 updates instead of one per 24 KB buffer.
                    if(progress!=lastProgress){
                        updateProgress(progress);
                    }
                    Log.e("----", "----" + progress);
                    lastProgress = progress;
                }
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(DownloadService.this, "下载完成", Toast.LENGTH_SHORT).show();
                    }
                });
                Log.e("----", "--下载完成安装--");
                Intent installIntent = new Intent(Intent.ACTION_VIEW);
                installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                    Uri contentUri = FileProvider.getUriForFile(this, "com.garlenia.wifimasterkey.TTFileProvider", outputFile);
                    installIntent.setDataAndType(contentUri, "application/vnd.android.package-archive");
                } else {
                    installIntent.setDataAndType(Uri.fromFile(outputFile), "application/vnd.android.package-archive");
                }
                // startActivity would throw if nothing handles the intent, so the installer starts
                // only when an activity resolves it.
                List resolvedApps = getPackageManager().queryIntentActivities(installIntent, 0);
                if (!resolvedApps.isEmpty()) {
                    startActivity(installIntent);
                }
            } catch (Exception e) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(DownloadService.this, "下载有误，请联系客服或者相关应用市场下载", Toast.LENGTH_SHORT).show();
                    }
                });
                Log.e("----", "download apk file error:" + e.getMessage());
            } finally {
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                isDownloading = false;
            }
        }
    }

    /**
     * Reusing the same notify id replaces the one notification in place; the bar's maximum is
     * fixed at 100, so progress is used directly as a percentage.
     */
    private void updateProgress(int progress) {
        mBuilder.setContentText(getString(R.string.str_download_progress, progress))
                        .setProgress(100, progress, false);
        // FLAG_CANCEL_CURRENT cancels any earlier PendingIntent with request code 0 before this
        // one is made.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, new Intent(), PendingIntent.FLAG_CANCEL_CURRENT);
        mBuilder.setContentIntent(contentIntent);
        mNotifyManager.notify(20201314, mBuilder.build());
    }
}
