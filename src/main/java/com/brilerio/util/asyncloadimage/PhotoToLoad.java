/*
 * Holds one image-load request as public fields that callers read and write directly: the source
 * url, the ImageView to fill, an optional ProgressBar, a pixel size and a default background
 * resource id.
 */
package com.brilerio.util.asyncloadimage;

import android.widget.ImageView;
import android.widget.ProgressBar;

public class PhotoToLoad {
    public String url;		//当前下载项的下载地址。
    public ImageView imageView; //当前下载项目的 图层控件。 
    public ProgressBar progressBar;
	public int imageWidthHightPixels;
	public int bgImageResId;	//默认背景图。

	public PhotoToLoad(String url, ImageView imageView, ProgressBar progressBar,
			int imageWidthHightPixels, int bgImageResId) {
		super();
		this.url = url;
		this.imageView = imageView;
		this.progressBar = progressBar;
		this.imageWidthHightPixels = imageWidthHightPixels;
		this.bgImageResId = bgImageResId;
	}
	

	public PhotoToLoad(String url, ImageView imageView, int bgImageResId) {
		super();
		this.url = url;
		this.imageView = imageView;
		this.bgImageResId = bgImageResId;
	}


	public PhotoToLoad(String url, ImageView imageView, ProgressBar progressBar,
			int imageWidthHightPixels) {
		super();
		this.url = url;
		this.imageView = imageView;
		this.progressBar = progressBar;
		this.imageWidthHightPixels = imageWidthHightPixels;
	}

	/**
	 * The shorter constructors leave unset fields at Java defaults, so here progressBar is null
	 * and both int fields are 0.
	 */
	public PhotoToLoad(String url, ImageView imageView) {
		super();
		this.url = url;
		this.imageView = imageView;
	}
    
}
