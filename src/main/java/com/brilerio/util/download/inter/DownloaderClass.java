package com.brilerio.util.download.inter;

import android.graphics.Bitmap;
import android.view.View;

/**
 * A DownloaderDelegate for callers that only want the finished result.
 */
public abstract class DownloaderClass implements DownloaderDelegate {

	@Override
	public void startDownLoadTask() {
	}

	@Override
	public void refershItemImage(View view, String obj, Bitmap icon, int imgtype) {
	}
}
