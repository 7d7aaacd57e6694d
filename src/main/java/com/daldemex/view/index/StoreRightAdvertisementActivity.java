/*
 * Shows a fixed advertising web page in a WebView under the shared top bar, and its top-right
 * button opens the music player.
 */
package com.daldemex.view.index;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.brilerio.R;
import com.daldemex.view.BaseActivity;
import com.daldemex.view.musicplayer.MusicPlayerActivity;

/**
 * @ClassName: StoreRightAdvertisementActivity 
 * @Description: 广告计划
 */
public class StoreRightAdvertisementActivity extends BaseActivity {
	
	/**
	 * Loaded once per creation, from setListeners.
	 */
	private String url = "http://music-store.example/ad/index.shtml";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.store_right_advertisement);
		
		findViews();
		setListeners();
		setTopRightBtn1(R.drawable.store_music_icon_btn);
		setTopNavTitle(R.string.store_advertisement_title);
		
	}
	
	/**
	 * Opens the music player on top of this page.
	 */
	@Override
	protected void onClickTopRightBtn1() {
		startActivity(new Intent(this, MusicPlayerActivity.class));
	}
	
	private WebView webView;

	/**
	 * Runs in onCreate after setContentView, so findViewById can resolve the WebView; a color of 0
	 * is fully transparent.
	 */
	@Override
	protected void findViews() {
		super.findViews();
		webView = (WebView) findViewById(R.id.store_ad_wb);
		webView.setBackgroundColor(0); // 设置背景色
	}

	/**
	 * Loading here depends on findViews having already run, since webView is assigned there.
	 */
	@Override
	protected void setListeners() {
		super.setListeners();
		webView.loadUrl(url);
	}
}
