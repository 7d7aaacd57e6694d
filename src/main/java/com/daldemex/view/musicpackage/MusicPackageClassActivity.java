/*
 * Shows music package categories as floating bubbles. onCreate builds the root view and the top
 * buttons, then requests the category list. On success the parsed list gets two fixed entries,
 * BubbleMove builds the bubble layer under rootView, and a Handler loop moves the bubbles on each
 * tick while the activity is in the foreground. onPause removes the callback and onResume reposts
 * it; isPaused keeps showData from starting the loop when data arrives while the activity is
 * paused. Empty data or a failed request shows the error view, and tapping that view repeats the
 * request.
 */
package com.daldemex.view.musicpackage;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.brilerio.R;
import com.daldemex.module.entity.MusicPackageClassEntity;
import com.daldemex.module.http.HttpParams;
import com.daldemex.module.http.HttpTask;
import com.daldemex.utils.JsonAPI;
import com.daldemex.view.BaseActivity;
import com.daldemex.view.musicplayer.MusicPlayerActivity;
import com.daldemex.view.usercenter.UserCenterActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 专辑分类页面
 * 
 */
public class MusicPackageClassActivity extends BaseActivity {


	private List<MusicPackageClassEntity> listItem = new ArrayList<MusicPackageClassEntity>();
	/**
	 * Created on the main thread, so the runnable runs on the UI thread, where view positions may
	 * be changed.
	 */
	private Handler bubbleHandler = new Handler();
	/**
	 * A delay of 1 ms between ticks, so the speed is limited mainly by the main looper; each tick
	 * moves a bubble 0.8px on each axis.
	 */
	private static final int BUBBLE_TIMER = 1;
	private Runnable bubbleRunnable = new Runnable() {
		@Override
		public void run() {
			bubbleMove.changeBubblePosition(rootView);
			// Reposts itself to keep the loop going until onPause removes it.
			bubbleHandler.postDelayed(this, BUBBLE_TIMER);
		}
	};
	
	private LinearLayout rootView;
	private BubbleMove bubbleMove; // 泡泡球的移动
	private boolean isPaused;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(createRootView());
		findViews();
		setListeners();
		setTopNavTitle(R.string.music_package_class);

		setTopRightBtn1(R.drawable.store_music_icon_btn_high);
		setTopRightBtn2(R.drawable.store_top_acount);
		onHttpRequest(true, 0);
	}
	
	protected void findViews() {
		super.findViews();
	}

	private LinearLayout createRootView() {
		LayoutInflater inflater = LayoutInflater.from(this);
		rootView = (LinearLayout) inflater.inflate(R.layout.store_music_package_class_activity, null);
		return rootView;
	}

	/**
	 * 显示泡泡球的移动
	 */
	private void addBubbleView(List<MusicPackageClassEntity> listItem) {
		bubbleMove = new BubbleMove(this);
		RelativeLayout layout = bubbleMove.createBubbleView(listItem);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, 
				LinearLayout.LayoutParams.MATCH_PARENT);
		rootView.addView(layout, params);
	}

	protected void onClickTopRightBtn1() {
		Intent intent = new Intent(this, MusicPlayerActivity.class);
		startActivity(intent);
	}
	
	protected void onClickTopRightBtn2() {
		Intent intent = new Intent(this, UserCenterActivity.class);
		startActivity(intent);
	}

	protected void onResume() {
		super.onResume();
		isPaused = false;
		if(bubbleMove != null) {
			// Removing first ensures that a loop already started by showData is not doubled.
			bubbleHandler.removeCallbacks(bubbleRunnable);
			bubbleHandler.post(bubbleRunnable);
		}
	}

	protected void onPause() {
		super.onPause();
		isPaused = true;
		if(bubbleMove != null) {
			bubbleHandler.removeCallbacks(bubbleRunnable);
		}
	}
	
	protected void onHttpRequest(boolean isRequest, int requestId) {
		super.onHttpRequest(isRequest, requestId);
		HttpTask.getMusicPackageClass(new HttpParams(this), requestId);
	}
	
	protected void onHttpSuccess(String json, int requestId) {
		super.onHttpSuccess(json, requestId);
		// Replaces the list with the parsed categories; a null or empty result shows the error
		// view.
		listItem = JsonAPI.getMusicPackageClass(json);
		if(listItem==null || listItem.size()==0) {
			setErrorVisibility(View.VISIBLE);
			showTips(R.string.store_load_not_data);
		} else {
			showData();
		}
	}
	
	/**
	 * 显示相关数据
	 */
	private void showData() {
		// Two fixed entries are appended after the fetched categories; BubbleMove.onClick relies
		// on the exact text of the second one.
		MusicPackageClassEntity entity2 = new MusicPackageClassEntity();
		entity2.setMusicPackageCategoryName("全部");
		listItem.add(entity2);
		MusicPackageClassEntity entity = new MusicPackageClassEntity();
		entity.setMusicPackageCategoryName("私人定律");
		listItem.add(entity);

		setErrorVisibility(View.GONE);
		addBubbleView(listItem);
		// Starts the first animation unless paused. Later resumes restart it from onResume.
		if(!isPaused) {
			bubbleHandler.post(bubbleRunnable);
		}
	}
	
	/**
	 * Retrying sends the same request as onCreate.
	 */
	protected void onClickError() {
		onHttpRequest(true, 0);
	}
	
	protected void onHttpFailure(int requestId) {
		super.onHttpFailure(requestId);
		setErrorVisibility(View.VISIBLE);
		showTips(R.string.store_request_data_failure);
	}
	
	protected void onDestroy() {
		super.onDestroy();
		// This only asks the VM for a collection, which the VM may ignore.
		System.gc();
	}
}
