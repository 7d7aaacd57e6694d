/*
 * Sets up the video download screen: it loads the layout, runs the base activity's view and
 * listener setup, sets the top-bar title and shows the first top-right button.
 */
package com.daldemex.view.mine;

import android.os.Bundle;
import android.view.View;

import com.brilerio.R;
import com.daldemex.view.BaseActivity;

/**
 * 下载视频
 */
public class DownLoadVideoActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_download_video);
		findViews();
		setListeners();
		setTopNavTitle(R.string.download_video);
		setTopRightBtn1(View.VISIBLE);
	}
}
