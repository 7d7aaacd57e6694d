/*
 * Three callbacks. DownloaderClass gives empty bodies for startDownLoadTask and refershItemImage,
 * leaving only downLoadfinish to write.
 */
package com.brilerio.util.download.inter;

import android.graphics.Bitmap;
import android.view.View;

import com.brilerio.util.download.entity.ResultData;

/**
 * Receives what the download tasks bring back.
 */
public interface DownloaderDelegate {

	void startDownLoadTask();

	void downLoadfinish(ResultData resultData);

	void refershItemImage(View view, String obj, Bitmap icon, int imgtype);
}
