/*
 * Process-wide in-memory cache reached through one lazily created instance. Bitmaps and JSON
 * objects sit behind SoftReferences so the VM may reclaim them under memory pressure, while
 * default images are held strongly in a Hashtable. Image writes trim the bitmap map by clearing it
 * outright once it grows past 60 entries. getImageCache treats a reclaimed reference the same as a
 * missing key by returning null.
 */
package com.brilerio.util.cache;

import android.graphics.Bitmap;
import android.util.Log;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Hashtable;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONObject;

public class ApplicationCache {
	private static final String TAG = "ApplicationCache";
	/**
	 * 图片缓存
	 */
	public HashMap<String, SoftReference<Bitmap>> imageCache = new HashMap<String, SoftReference<Bitmap>>();
	/**
	 * 数据缓存
	 */
	public HashMap<String, SoftReference<JSONObject>> jsonCache = new HashMap<String, SoftReference<JSONObject>>();
	public Hashtable<String, Bitmap> defaultImgCache = new Hashtable<String, Bitmap>();

	private static volatile ApplicationCache instance;

	private ApplicationCache() {

	}

	/**
	 * 获取ApplicationCache实例，实现单例模式
	 * @return ApplicationCache实例对象
	 */
	public static ApplicationCache getinstance() {
		// Double-checked locking: the volatile field lets the unsynchronized first check see a
		// fully built instance, and the second check inside the lock stops two threads from both
		// constructing one.
		if (instance == null) {
			synchronized (ApplicationCache.class) {
				if (instance == null) {
					instance = new ApplicationCache();
				}
			}
		}
		return instance;
	}

	/**
	 * 缓存图片并在软引用图片数组中创建对象
	 * @param imageid 对象索引ID
	 * @param imgBit 图片对象
	 */
	public void setImageCache(String imageid, Bitmap imgBit) {

		SoftReference<Bitmap> soft = new SoftReference<Bitmap>(imgBit);

		// Trimming runs before the lookup, so a map holding 61 entries is emptied and this bitmap
		// becomes its only entry.
		gc();
		// An entry whose bitmap is still alive is kept, not replaced; a key whose reference was
		// cleared reads as null and gets overwritten.
		if (getImageCache(imageid) == null) {
			imageCache.put(imageid, soft);
			Log.v("IMG", "putImageCache:" + imageid);
		}

	}

	/**
	 * 从软引用图片数组中获取并加载缓存图片
	 * @param string 索引标识符ID
	 * @return 图片对象
	 */
	public Bitmap getImageCache(String string) {
		if (StringUtils.isEmpty(string)) {
			return null;
		}
		if (imageCache.get(string) != null) {
			Log.v("IMG", "loadImageCache:" + string + "||当前总数："+imageCache.size());
			if (imageCache.get(string).get() != null) {
				return imageCache.get(string).get();
			} else {
				return null;
			}
		} else {
			return null;
		}

	}

	/**
	 * 缓存数据并在软引用Json数组中创建对象
	 * @param imageid 对象索引ID
	 * @param jsonObject Json对象
	 */
	public void setJsonCache(String imageid, JSONObject jsonObject) {

		SoftReference<JSONObject> soft = new SoftReference<JSONObject>(
				jsonObject);
		jsonCache.put(imageid, soft);

	}

	/**
	 * 从软引用Json数组中获取并加载缓存数据
	 * @param string 索引标识符ID
	 * @return Json数据对象
	 */
	public JSONObject getJsonCache(String string) {
		if (jsonCache.get(string) != null) {
			return jsonCache.get(string).get();
		} else {
			return null;
		}

	}

	/**
	 * 从默认图片缓存中获取图片
	 * @param string 索引标识符ID
	 * @return 图片对象
	 */
	public Bitmap getDefaultImgCache(String string) {

		if (defaultImgCache.get(string) != null) {
			Log.v("DefaultIMG", "loadImageCache:" + string);
			return defaultImgCache.get(string);
		} else {
			return null;
		}

	}

	/**
	 * 将图片存入默认图片缓存
	 * @param imageid 对象索引ID
	 * @param imgBit 图片对象
	 */
	public void setDefaultImgCache(String imageid, Bitmap imgBit) {

		defaultImgCache.put(imageid, imgBit);
		Log.v("DefaultIMG", "inputImageCache:" + imageid);
	}

	private void gc() {
		if (imageCache.size() > 60) {
			synchronized (imageCache) {
				imageCache.clear();
			}

			System.gc();
		}
	}

	/**
	 *清空图片缓存数据
	 */
	public void Clear() {

		synchronized (imageCache) {
			imageCache.clear();
		}

	}

}
