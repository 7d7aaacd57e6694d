/*
 * Builds the app's folder paths under the external storage root, each ending in a slash so a file
 * name can be appended directly. On first use of the class it asks FileUtils to create the
 * download folder and the cache folders.
 */
package com.daldemex;

import android.os.Environment;

import com.daldemex.utils.FileUtils;

public class AppPath {
	
	public static final String STORAGE_DIRECTORY = Environment.getExternalStorageDirectory()  + "/";
	
	public static final String APP_ROOT_PATH = STORAGE_DIRECTORY + "BRILERIO-STORE/";
	
	/**
	 * Not final, so it can be reassigned; call createDirs again after doing so, because the static
	 * block only ran for the starting value.
	 */
	public static String DOWNLOAD_PATH = APP_ROOT_PATH + "download/";
	
	public static final String CACHE_PATH = APP_ROOT_PATH + "cache/";
	
	public static final String CACHE_NETWORK_IMAGE_PATH = CACHE_PATH + "image/";
	
	public static final String CACHE_JSON_PATH = CACHE_PATH + "json/";

	public static final String CACHE_AUDIO_PATH = CACHE_PATH + "audio/";

	public static final String CACHE_LOCAL_LITIMG_PATH = CACHE_PATH + "litimg/";

	static {
		createDirs();
	}

	public static void createDirs(){
		
		FileUtils.createDir(DOWNLOAD_PATH);
		
		FileUtils.createDir(CACHE_AUDIO_PATH);
		
		FileUtils.createDir(CACHE_JSON_PATH);
		
		FileUtils.createDir(CACHE_LOCAL_LITIMG_PATH);
		
		FileUtils.createDir(CACHE_NETWORK_IMAGE_PATH);
		
	}
	
}
