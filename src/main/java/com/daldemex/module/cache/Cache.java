/*
 * Stores and reads JSON text cache files under the app's JSON cache directory, and wipes every
 * cache the app keeps. Both add and read pass the name through bindUserId first, so the per-user
 * entries map to separate files. clearAll clears the shared ImageLoader's caches and then deletes
 * the network image, JSON and local image cache directories.
 */
package com.daldemex.module.cache;

import com.daldemex.AppPath;
import com.daldemex.module.entity.UserEntity;
import com.daldemex.module.sqlite.SQLite;
import com.daldemex.utils.FileUtils;
import com.daldemex.utils.Logger;

import java.io.File;

/**
 * 内存缓存、磁盘文件缓存
 */
public class Cache {
    public static final String TAG = "Cache";
    public static final String fileFormat = ".json";

    /**
     * 首页画廊缓存
     */
    public static final String CACHE_INDEX_GALLERY = "index_gallery";
    /**
     * 首页新上架缓存
     */
    public static final String CACHE_INDEX_NEW_SHELVES = "index_new_shelves";
    /**
     * 首页推荐缓存
     */
    public static final String CACHE_INDEX_RECOMMEND = "index_sale_recommend";
    /**
     * 首页促销缓存
     */
    public static final String CACHE_INDEX_SALE_PROMOTION = "index_sale_promotion";
    /**
     * 合辑分类缓存
     */
    public static final String CACHE_MP_CLASS = "mp_class";
    /**
     * 我的收藏
     */
    public static final String CACHE_MY_COLLECT = "my_collect";
    /**
     * 我的音乐
     */
    public static final String CACHE_MY_MUSIC = "my_music";
    /**
     * 搜索历史
     */
    public static final String CACHE_SEARCH = "search";

    /**
     * Captured once when Cache is loaded, so ImageLoader.initInstance must have run before then;
     * otherwise this stays null and clearAll returns false.
     */
    private static ImageLoader imageLoader = ImageLoader.getInstance();

    /**
     * Appends the stored user's id only for the "my music" and "my collect" names, so for user id
     * 42 "my_music" becomes "my_music_42". Every other name, or any name when no user is stored,
     * is returned unchanged.
     */
    private static String bindUserId(String fileName) {
        String result = fileName;
        if (CACHE_MY_MUSIC.equals(fileName) || CACHE_MY_COLLECT.equals(fileName)) {
            UserEntity user = SQLite.queryUser();
            if (user != null)
                result += "_" + user.getUserId();
        }
        return result;
    }

    /**
     * 添加json缓存文件
     *
     * @param fileName 缓存名称
     * @param content  缓存内容
     * @param isAppend 是否从文件末尾追加
     */
    public static void add(String fileName, String content, boolean isAppend) {
        fileName = bindUserId(fileName);
        // Write failures are only logged, along with the full content; callers get no signal that
        // the cache was not saved.
        try {
            FileUtils.writerFile(AppPath.CACHE_JSON_PATH, fileName + fileFormat, content, isAppend);
        } catch (Exception e) {
            Logger.e(TAG, "添加缓存失败：fileName=" + fileName + "|content=" + content, e);
        }
    }

    /**
     * 读取json缓存文件
     *
     * @param fileName 缓存名称
     */
    public static String read(String fileName) {
        fileName = bindUserId(fileName);
        // Builds the same path that add writes to, e.g. <json dir>/my_music_42.json, with the
        // separator and the .json suffix added here.
        String filePath = AppPath.CACHE_JSON_PATH + File.separator + fileName + fileFormat;
        return FileUtils.readFileByLines(filePath);
    }

    /**
     * 清空所有缓存
     */
    public static boolean clearAll() {
        // The memory and image caches are cleared before the directories are removed. True is
        // returned only when no step throws, and a failure partway through leaves the later
        // directories in place.
        try {
            //内存缓存
            imageLoader.clear();
            //网络图片缓存
            FileUtils.delDir(AppPath.CACHE_NETWORK_IMAGE_PATH);
            //json字符串缓存
            FileUtils.delDir(AppPath.CACHE_JSON_PATH);
            //本地图片缓存
            FileUtils.delDir(AppPath.CACHE_LOCAL_LITIMG_PATH);
            //添加系统垃圾回收
            System.gc();
            return true;
        } catch (Exception e) {
            Logger.e(TAG, "清空所有缓存失败", e);
            return false;
        }
    }
}
