// Stand-in for xUtils 2's BitmapUtils (xUtils 2 is not served by Maven Central): loads an image from its URL
// on a small thread pool, keeps it in a memory cache and as a file named by the URL's MD5 in the disk cache.
package com.lidroid.xutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.view.View;

import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.DefaultBitmapLoadCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BitmapUtils {

    private final File diskDir;
    private final LruCache<String, Bitmap> memory;
    private ExecutorService executor = Executors.newFixedThreadPool(3);
    private final BitmapDisplayConfig config = new BitmapDisplayConfig();
    private final Handler main = new Handler(Looper.getMainLooper());

    /**
     * context and diskCacheSize are ignored here, so the disk cache grows with no size cap, unlike
     * xUtils, which trims its disk cache to that size.
     */
    public BitmapUtils(Context context, String diskCachePath, int memoryCacheSize, long diskCacheSize) {
        diskDir = new File(diskCachePath);
        memory = new LruCache<String, Bitmap>(memoryCacheSize) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getByteCount();
            }
        };
    }

    public void configThreadPoolSize(int size) {
        executor = Executors.newFixedThreadPool(size);
    }

    public void configDefaultBitmapConfig(Bitmap.Config bitmapConfig) {
        config.setBitmapConfig(bitmapConfig);
    }

    private static String key(String url) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(url.getBytes("UTF-8"))) sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (Exception e) {
            return String.valueOf(url.hashCode());
        }
    }

    public File getBitmapFileFromDiskCache(String url) {
        if (url == null) return null;
        File f = new File(diskDir, key(url));
        return f.exists() ? f : null;
    }

    public void clearCache() {
        memory.evictAll();
        File[] files = diskDir.listFiles();
        if (files != null) for (File f : files) f.delete();
    }

    /**
     * Unlike xUtils, no placeholder, loading animation or scaling to the view's size is applied
     * here; each bitmap is decoded at full size, with only the configured pixel format.
     */
    public <T extends View> void display(final T container, final String url, final DefaultBitmapLoadCallBack<T> callBack) {
        callBack.onPreLoad(container, url, config);
        if (url == null || url.length() == 0) {
            callBack.onLoadFailed(container, url, null);
            return;
        }
        Bitmap cached = memory.get(url);
        if (cached != null) {
            callBack.onLoadCompleted(container, url, cached, config);
            return;
        }
        container.setTag(url);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = load(url);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!url.equals(container.getTag())) return;
                        if (bitmap != null) callBack.onLoadCompleted(container, url, bitmap, config);
                        else callBack.onLoadFailed(container, url, null);
                    }
                });
            }
        });
    }

    private Bitmap load(String url) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = config.getBitmapConfig();
        File f = new File(diskDir, key(url));
        if (!f.exists()) {
            HttpURLConnection conn = null;
            try {
                diskDir.mkdirs();
                conn = (HttpURLConnection) new URL(url).openConnection();
                conn.setConnectTimeout(15000);
                conn.setReadTimeout(15000);
                InputStream in = conn.getInputStream();
                FileOutputStream out = new FileOutputStream(f);
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) out.write(buf, 0, n);
                out.close();
                in.close();
            } catch (Exception e) {
                f.delete();
                return null;
            } finally {
                if (conn != null) conn.disconnect();
            }
        }
        Bitmap bitmap = BitmapFactory.decodeFile(f.getAbsolutePath(), options);
        if (bitmap != null) memory.put(url, bitmap);
        return bitmap;
    }
}
