/*
 * Wraps an xUtils BitmapUtils set up with a 10 MB memory cache, a 500 MB disk cache in the network
 * image directory, two loader threads and RGB_565 bitmaps, and shares it as one process-wide
 * instance. displayImage hands views to BitmapUtils with a callback that paints a placeholder
 * background chosen by an int type. getDiskImgPath turns a URL into a local file path by checking
 * BitmapUtils' disk cache and then an MD5-named file of its own. When neither exists, the callback
 * form downloads the image on a new thread.
 */
package com.daldemex.module.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.DefaultBitmapLoadCallBack;
import com.brilerio.R;
import com.daldemex.AppPath;
import com.daldemex.module.listener.OnCallBackListener;
import com.daldemex.utils.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;

/**
 * 图片加载器(基于xutils BitmapUtils,配置了内存与磁盘缓存)
 */
public class ImageLoader {
    /**
     * Set only by initInstance; getInstance returns null until that has run.
     */
    private static ImageLoader instance;
    private BitmapUtils bitmapUtils;
    private Context context;

    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes.
     */
    private static final int MAX_MEMORY_CACHE_SIZE = 1024 * 1024 * 10;// 缓存Bitmap的最大值 10M
    /**
     * 500 * 1024 * 1024 = 524,288,000 bytes, which still fits in an int.
     */
    private static final int MAX_DISK_CACHE_SIZE = 1024 * 1024 * 500;// 缓存磁盘最大值 500M

    public static final ImageLoader getInstance() {
        return instance;
    }

    /**
     * Creates the instance only when none exists yet and otherwise returns the existing one, so
     * the Context passed on later calls is ignored.
     */
    public static final ImageLoader initInstance(Context context) {
        if (instance == null)
            synchronized (ImageLoader.class) {
                instance = new ImageLoader(context);
            }
        return instance;
    }

    /**
     * Public, so callers can also build extra loaders that are separate from the shared instance.
     */
    public ImageLoader(Context context) {
        this.context = context;
        initBitmapUtils();
    }

    /**
     * 初始化BitmapUtils（设置缓存目录、缓存内存、缓存磁盘大小、线程池大小、默认Bitmap配置）
     */
    private void initBitmapUtils() {
        bitmapUtils = new BitmapUtils(context, AppPath.CACHE_NETWORK_IMAGE_PATH, MAX_MEMORY_CACHE_SIZE, MAX_DISK_CACHE_SIZE);
        // At most two images load at once; RGB_565 uses two bytes per pixel instead of four and
        // has no alpha channel.
        bitmapUtils.configThreadPoolSize(2);
        bitmapUtils.configDefaultBitmapConfig(Bitmap.Config.RGB_565);
    }

    public BitmapUtils getBitmapUtils() {
        return bitmapUtils;
    }

    /**
     * 加载图片
     *
     * @param url      图片url
     * @param view     ImageView对象
     * @param defaultType 预设置图片类型
     */
    public void displayImage(String url, ImageView view, int defaultType) {
        // The callback's defaultType picks the placeholder shown while loading and after a
        // failure.
        bitmapUtils.display(view, url, new CustomBitmapLoadCallBack(defaultType));
    }

    /**
     * 获取本地图片路径
     *
     * @param url      图片url
     */
    public void getDiskImgPath(String url, OnCallBackListener clickListener) {
        //从disk中查找
        File path = bitmapUtils.getBitmapFileFromDiskCache(url);
        // Always reports with code 0. A file that is already on disk is reported at once on the
        // calling thread, while a download reports later from its own thread with the path or
        // null.
        if (path != null) {
            clickListener.onCallBack(0, path.getAbsolutePath());
        } else {
            // The fallback file name is the 32-character MD5 hex of the URL, appended directly to
            // the image directory string; getBitmapFromUrl writes to this same path.
            File f = new File(AppPath.CACHE_NETWORK_IMAGE_PATH + getCacheKey(url));
            if (f.exists()) {
                clickListener.onCallBack(0, f.getAbsolutePath());
            } else {
                getBitmapFromUrl(url, clickListener, f.getAbsolutePath());
            }
        }
    }

    /**
     * Synchronous variant: it checks the same two places and also requires the BitmapUtils file to
     * exist. It returns null instead of starting a download.
     */
    public String getDiskImgPath(String url) {
        //从disk中查找
        File path = bitmapUtils.getBitmapFileFromDiskCache(url);
        if (path != null && path.exists()) {
            return path.getAbsolutePath();
        }
        File f = new File(AppPath.CACHE_NETWORK_IMAGE_PATH + getCacheKey(url));
        if (f.exists()) {
            return f.getAbsolutePath();
        }
        return null;
    }


    /**
     * 下载图片到本地缓存文件并回调其路径
     *
     * @param url          图片url
     */
    private void getBitmapFromUrl(final String url, final OnCallBackListener clickListener, final String cacheFilePath) {
        // Each call starts a new thread, so the callback runs off the calling thread.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                InputStream in = null;
                OutputStream out = null;
                try {
                    URL mURL = new URL(url);
                    conn = (HttpURLConnection) mURL.openConnection();
                    // Connect and read timeouts of 15 s each; a timeout ends in the outer catch,
                    // which reports a null path.
                    conn.setConnectTimeout(15 * 1000);
                    conn.setReadTimeout(15 * 1000);
                    conn.connect();
                    in = conn.getInputStream();
                    try {
                        // The directory and file are created before the stream is opened, so the
                        // FileOutputStream has a place to write.
                        FileUtils.createDir(AppPath.CACHE_NETWORK_IMAGE_PATH);
                        FileUtils.createFile(cacheFilePath);
                        out = new FileOutputStream(new File(cacheFilePath));
                        // Copies the stream in 1024-byte chunks until read returns -1 at end of
                        // stream.
                        byte[] b = new byte[1024];
                        int length = 0;
                        while ((length = in.read(b)) != -1) {
                            out.write(b, 0, length);
                            out.flush();
                        }
                        out.flush();
                        in.close();
                        //执行回调
                        if (clickListener != null)
                            clickListener.onCallBack(0, cacheFilePath);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        new File(cacheFilePath).delete();
                        if (clickListener != null)
                            clickListener.onCallBack(0, null);
                    }
                    // Errors in the inner block are printed, the partly written file is deleted
                    // and the callback receives a null path.
                    return;
                } catch (Exception e) {
                    // Reached when the URL, the connection or the response stream fails before any
                    // output file is opened, so there is nothing to delete here.
                    e.printStackTrace();
                    if (clickListener != null)
                        clickListener.onCallBack(0, null);
                } finally {
                    // Runs after every path, including the return after the inner block. Close
                    // errors are swallowed so they cannot replace the callback already sent, and
                    // the connection is released whenever one was opened.
                    if (out != null) {
                        try {
                            out.flush();
                            in.close();
                        } catch (IOException e) {
                        }
                        try {
                            out.close();
                        } catch (IOException e) {
                        }
                    }
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        };
        new Thread(runnable).start();
    }

    /**
     * 清空缓存
     */
    public void clear() {
        // Clears BitmapUtils' caches; Cache.clearAll separately deletes the whole network image
        // directory, which also holds the MD5-named files.
        bitmapUtils.clearCache();
    }

    private String getCacheKey(String url) {
        return md5(url);
    }

    /**
     * Each byte is OR-ed with 0x100 so toHexString yields three digits, and substring(1, 3) keeps
     * the last two with any leading zero, e.g. 0x0A -> "10A" -> "0A". The 16 digest bytes give 32
     * upper-case hex characters, and null is returned if MD5 or UTF-8 is unavailable.
     */
    private String md5(String str) {
        StringBuilder result = new StringBuilder(32);
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] bytes = md5.digest(str.getBytes("utf-8"));
            for (int i = 0; i < bytes.length; i++) {
                result.append(Integer.toHexString((0xFF & bytes[i]) | 0x100).toUpperCase().substring(1, 3));
            }
        } catch (Exception e) {
            return null;
        }
        return result.toString();
    }

    /**
     * 自定义加载图片显示回调
     */
    class CustomBitmapLoadCallBack extends DefaultBitmapLoadCallBack<ImageView> {
        /**
         * Values 1 to 5 each select a drawable; any other value sets no background.
         */
        private int defaultType = 1;

        public CustomBitmapLoadCallBack(int defaultType) {
            this.defaultType = defaultType;
        }

        /**
         * 预加载图片时的回调，用于设置默认封面
         */
        @Override
        public void onPreLoad(ImageView container, String uri, BitmapDisplayConfig config) {
            // super runs first, so the library's own pre-load handling happens before the
            // placeholder background is set.
            super.onPreLoad(container, uri, config);
            if (defaultType == 1)
                container.setBackgroundResource(R.drawable.store_default_img);
            else if (defaultType == 2)
                container.setBackgroundResource(R.drawable.store_default_img2);
            else if (defaultType == 3)
                container.setBackgroundResource(R.drawable.loading_pic);
            else if (defaultType == 4)
                container.setBackgroundResource(R.drawable.video_imng_default);
            else if (defaultType == 5)
                container.setBackgroundResource(R.drawable.pic_load1);

        }

        /**
         * 图片加载失败时
         */
        @Override
        public void onLoadFailed(ImageView container, String uri, Drawable drawable) {
            // Does not call super; it only sets the same background as onPreLoad for the type, so
            // a failed load shows the same placeholder as during loading.
            if (defaultType == 1)
                container.setBackgroundResource(R.drawable.store_default_img);
            else if (defaultType == 2)
                container.setBackgroundResource(R.drawable.store_default_img2);
            else if (defaultType == 3)
                container.setBackgroundResource(R.drawable.loading_pic);
            else if (defaultType == 4)
                container.setBackgroundResource(R.drawable.video_imng_default);
            else if (defaultType == 5)
                container.setBackgroundResource(R.drawable.pic_load1);
        }
    }

}
