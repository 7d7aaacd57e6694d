/*
 * Runs the my-collections screen, which swaps two fragments in one container. The right list
 * (MusicPackageEntity rows) is created and loaded in onCreate, and the left list
 * (MusicSingleEntity rows) is created only when its tab is first tapped. Each side has its own
 * startNo/endNo window. The fragments call back into this activity to load, page or report a
 * deletion, and the activity sends HttpTask.getCollectList with dataType 1 for the right list or 2
 * for the left. Replies come back through onHttpSuccess and onHttpFailure, keyed by callBackType,
 * and go to the matching fragment, so each fragment is created before its first request is sent.
 */
package com.daldemex.view.mycollect;

import android.content.Intent;
import android.os.Bundle;

import com.brilerio.R;
import com.daldemex.module.entity.UserEntity;
import com.daldemex.module.http.HttpParams;
import com.daldemex.module.http.HttpTask;
import com.daldemex.module.sqlite.SQLite;
import com.daldemex.utils.ShowDialogUtils;
import com.daldemex.view.BaseActivity;
import com.daldemex.view.musicplayer.MusicPlayerActivity;

/**
 * 音乐商店-我的收藏
 */
public class MyCollectActivity extends BaseActivity {

	/**
	 * Tags sent with each request and returned to onHttpSuccess and onHttpFailure, so a reply
	 * reaches the fragment that asked for it.
	 */
	private final static int CALLBACK_TYPE_LEFT = 0x01;
	private final static int CALLBACK_TYPE_RIGHT = 0x02;

	/**
	 * Stays null until the right nav tag is first clicked; left requests are only sent after
	 * initLeftFragment has set it.
	 */
	public MyCollectLeftFragment leftFragment;
	private MyCollectRightFragment rightFragment;

	// 左边的查询页
	public static final int lPageNo = 20;
	/**
	 * The paging window starts at 0–20 and each load-more moves it by one page. For example, 0–20
	 * becomes 20–40, then 40–60. It is never reset; each deleted collection moves its end back by
	 * one, as the server's list moves up by one.
	 */
	private int lStartNo = 0;
	private int lEndNo = lPageNo;
	// 右边的查询页
	public static final int rPageNo = 20;
	/**
	 * The right-side window follows the same scheme as the left: 0–20, then 20–40 after one
	 * load-more.
	 */
	private int rStartNo = 0;
	private int rEndNo = rPageNo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.store_mycollet_activity);

		findViews();
		setListeners();

		// 默认右边的导航条
		setTopNavTitle(R.string.store_mycollect_title);
		setTopRightBtn1(R.drawable.store_music_icon_btn);
		// 加载容器视图
		initRightFragment();
	}

	// 初始化左边的数据
	public void initLeftData() {
		onHttpRequest(true, CALLBACK_TYPE_LEFT);
	}

	// 初始化右边的数据
	public void initRightData() {
		onHttpRequest(true, CALLBACK_TYPE_RIGHT);
	}

	// 初始化左边的内容视图
	private void initLeftFragment() {
		// This guard stops repeated tab taps from adding a second fragment and reloading its data;
		// only the first call adds the fragment and sends the first left request.
		if (leftFragment != null) {
			return;
		}
		// 创建左边的内容容器
		leftFragment = new MyCollectLeftFragment();
		addFragment(leftFragment, R.id.store_collect_fragment);
		// 加载左边的数据
		initLeftData();
	}

	// 初始化右边的内容视图
	private void initRightFragment() {
		// Same guard as initLeftFragment, so the right fragment is added once, from onCreate.
		if (rightFragment != null) {
			return;
		}
		// 创建右边的内容容器
		rightFragment = new MyCollectRightFragment();
		addFragment(rightFragment, R.id.store_collect_fragment);
		// 加载右边的数据
		initRightData();
	}

	/**
	 * 加载更多左边的数据
	 */
	public void loadMoreLeftData() {
		// The window moves before the request so the new bounds are sent: with lEndNo 20 this asks
		// for 20–40, and after two deletions (lEndNo 18) it asks for 18–38.
		lStartNo = lEndNo;
		lEndNo = lStartNo + lPageNo;
		onHttpRequest(false, CALLBACK_TYPE_LEFT);
	}

	/**
	 * 加载更多右边的数据
	 */
	public void loadMoreRightData() {
		rStartNo = rEndNo;
		rEndNo = rStartNo + rPageNo;
		onHttpRequest(false, CALLBACK_TYPE_RIGHT);
	}

	/**
	 * 删除了左边的一条收藏
	 */
	public void leftDataDeleted() {
		lEndNo--;
	}

	/**
	 * 删除了右边的一条收藏
	 */
	public void rightDataDeleted() {
		rEndNo--;
	}

	/**
	 * 点击左导航的处理
	 */
	@Override
	protected void onClickLeftTag() {
		super.onClickLeftTag();
		// Clicking the left tag brings rightFragment back into view and hides leftFragment.
		hideFragment(leftFragment);
		showFragment(rightFragment);
	}

	/**
	 * 点击右导航的处理
	 */
	@Override
	protected void onClickRightTag() {
		super.onClickRightTag();
		// Must run before hide/show so that leftFragment is non-null on the first click.
		initLeftFragment();
		hideFragment(rightFragment);
		showFragment(leftFragment);
	}

	/**
	 * 点击导航按钮1
	 */
	@Override
	protected void onClickTopRightBtn1() {
		Intent intent = new Intent(this, MusicPlayerActivity.class);
		startActivity(intent);
	}

	/**
	 * HTTP请求
	 */
	@Override
	protected void onHttpRequest(boolean isRefresh, int callBackType) {
		// With no stored user, no request is made: a re-login dialog is shown and the base class
		// is never told that a request started.
		UserEntity lUser = SQLite.queryUser();
		if (lUser == null) {
			ShowDialogUtils.showUserTipsDialog(MyCollectActivity.this,
					R.string.store_please_login_again, 1);
			return;
		}
		super.onHttpRequest(isRefresh, callBackType);
		HttpParams params = new HttpParams(this);
		switch (callBackType) {
		case CALLBACK_TYPE_LEFT:
			// The window bounds are sent as decimal strings, for example startNo "20" and endNo
			// "40".
			params.put("dataType", "2");
			params.put("startNo", lStartNo + "");
			params.put("endNo", lEndNo + "");
			HttpTask.getCollectList(params, callBackType);
			break;
		case CALLBACK_TYPE_RIGHT:
			params.put("dataType", "1");
			params.put("startNo", rStartNo + "");
			params.put("endNo", rEndNo + "");
			HttpTask.getCollectList(params, callBackType);
			break;
		}
	}

	/**
	 * HTTP请求成功
	 */
	@Override
	protected void onHttpSuccess(String result, int callBackType) {
		super.onHttpSuccess(result, callBackType);
		switch (callBackType) {
		case CALLBACK_TYPE_LEFT:
			// Each fragment parses the raw response string itself.
			leftFragment.loadMusicSingle(result);
			break;
		case CALLBACK_TYPE_RIGHT:
			rightFragment.loadMusicPackage(result);
			break;
		}
	}

	/**
	 * HTTP请求失败
	 */
	@Override
	protected void onHttpFailure(int callBackType) {
		super.onHttpFailure(callBackType);
		switch (callBackType) {
		case CALLBACK_TYPE_LEFT:
			// A failed load-more moves the window back so the same page is asked for again.
			if (lStartNo > 0) {
				lStartNo -= lPageNo;
				lEndNo -= lPageNo;
			}
			leftFragment.httpFailure();
			break;
		case CALLBACK_TYPE_RIGHT:
			// Same rollback as the left side: 20–40 goes back to 0–20, while a failed first load
			// at 0–20 leaves the window unchanged.
			if (rStartNo > 0) {
				rStartNo -= rPageNo;
				rEndNo -= rPageNo;
			}
			rightFragment.httpFailure();
			break;
		}
	}

	/**
	 * 注册监听事件
	 */
	@Override
	protected void setListeners() {
		super.setListeners();
	}

	/**
	 * 实例化组件
	 */
	@Override
	protected void findViews() {
		super.findViews();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		System.gc();
	}
}
