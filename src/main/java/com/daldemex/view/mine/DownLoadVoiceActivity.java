/*
 * Hosts the download manager screen, which switches a downloaded page and a downloading page
 * within one frame. onCreate builds a DownloadManager with access to all downloads and queries
 * every download visible in the downloads UI. That cursor and manager are passed to the
 * downloading page when it is first created. The downloaded page is added at start, while the
 * downloading page is added on its first selection. Each switch hides one page, shows the other,
 * restyles the top buttons and, 100 ms later, asks the shown page to refresh. The cursor is
 * observed only while resumed and is closed on destroy.
 */
package com.daldemex.view.mine;

import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.brilerio.R;
import com.brilerio.download.DownloadManager;
import com.daldemex.utils.ExpandTimeRecorder;
import com.daldemex.view.BaseActivity;

/**
 *下载管理
 */
public class DownLoadVoiceActivity extends BaseActivity {

	/** Set when this screen closes, so that the chat room rebuilds its download marks. */
	public static boolean isBack;
	
	/**
	 * 下载管理
	 */
	private Cursor mCursor;
	
	private DownloadManager mDownloadManager;
	
	private DownloadedFragment downloadedFragment;
	private DownloadingFragment downloadingFragment;

	
	private TextView btn_downloaded;
	private TextView btn_downloading;
	private TextView nothing_text;
	private Button back_button;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_download_voice);
		findView();
		initLoadingData();
		setListener();
		initDonwloadFragment();
	}
	
	

	/**
	 * Registered on mCursor in onResume and unregistered in onPause. Its Handler is created on the
	 * thread that constructs the activity.
	 */
	private MyContentObserver mContentObserver = new MyContentObserver();
	private class MyContentObserver extends ContentObserver {
		
		public MyContentObserver() {
			super(new Handler());
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		registerContentObserver();
	}
	
	
	/**
	 * 注册ContentObserver
	 **/
	public void registerContentObserver() {
		if (null != mCursor) {
			mCursor.registerContentObserver(mContentObserver);
			// Re-runs the query after registering, so the cursor reflects changes made while the
			// screen was paused.
			mCursor.requery();
		}
		
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		unregisterContentObserver();
	}
	
	/**
	 * 取消注册ContentObserver
	 */
	public void unregisterContentObserver() {
		if (null != mCursor) {
			mCursor.unregisterContentObserver(mContentObserver);
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		isBack = true;
		// The downloading page was given this same cursor, so closing it here also ends that
		// page's use of it.
		if (mCursor != null) {
			mCursor.close();
		}
	}
	
	/**
	 * 初始化数据
	 */
	private void initLoadingData() {
		mDownloadManager = new DownloadManager(getContentResolver(), getPackageName());
		mDownloadManager.setAccessAllDownloads(true);
		// 这样才能看到所有的下载数据
		DownloadManager.Query baseQuery = new DownloadManager.Query().setOnlyIncludeVisibleInDownloadsUi(true);
		mCursor = mDownloadManager.query(baseQuery);
	}
	
	public DownloadManager getDownloadManager() {
		return mDownloadManager;
	}
	
	private void initDonwloadFragment() {
		// Guards against adding a second downloaded page to the frame.
		if (downloadedFragment != null) {
			return;
		}
		downloadedFragment = new DownloadedFragment();
		addFragment(downloadedFragment, R.id.download_frame);
	}

	
	private void initDownloadingFragment() {
		if (downloadingFragment != null) {
			return;
		}
		downloadingFragment = new DownloadingFragment();
		// Both pages share the activity's single cursor and manager, rather than each opening its
		// own.
		downloadingFragment.setDownload(mCursor, mDownloadManager);
		addFragment(downloadingFragment, R.id.download_frame);
	}
	
	/**
	 * 选择已下载界面
	 */
	private void selectDownloadFragment() {
		hideFragment(downloadingFragment);
		showFragment(downloadedFragment);
		setTopButtonUi(0);
		// The refresh runs 100 ms later on a new Handler. The null check covers a page that was
		// never created.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				if(downloadedFragment != null ){
					downloadedFragment.checkVisibity();
				}
			}
		},100 );
	}
	
	
	/**
	 * 选择下载中界面
	 */
	private void selectDownloadingFragment() {
		// Creates and adds the downloading page on first selection, before it is shown.
		initDownloadingFragment();
		hideFragment(downloadedFragment);
		showFragment(downloadingFragment);
		setTopButtonUi(1);
//		延迟刷新显示的状态
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				if(downloadingFragment != null ){
					downloadingFragment.checkVisibity();
				}
			}
		},100 );
		
	}
	
	/**
	 * 设置监听器
	 */
	private void setListener() {
		setListeners();
		back_button.setOnClickListener(this);
		btn_downloaded.setOnClickListener(this);
		btn_downloading.setOnClickListener(this);
	}
	
	/**
	 * 查找控件
	 */
	private void findView() {
		findViews();
		// The bottom music bar starts hidden. The downloaded page's shop tab turns it back on.
		setMusicLayoutVisibity(View.GONE);
		back_button=(Button)findViewById(R.id.back_button);
		btn_downloaded=(TextView)findViewById(R.id.btn_downloaded);
		btn_downloading=(TextView)findViewById(R.id.btn_downloading);
		nothing_text=(TextView)findViewById(R.id.nothing_text);
	}
	
	
	@Override
	public void onClick(View v) {
		// Rapid repeated taps are dropped before any handling, including the base class's click
		// handling.
		if (ExpandTimeRecorder.getInstance().isFastClick(v)) {
			return;
		}
		// Lets the base activity handle its shared views before this screen's own buttons are
		// checked.
		super.onClick(v);
		switch (v.getId()) {
			case R.id.back_button:
				DownLoadVoiceActivity.this.finishActivity();
				break;
			case R.id.btn_downloaded:
				selectDownloadFragment();
				break;
			case R.id.btn_downloading:
				 selectDownloadingFragment();
				break;
			
		}
	}

	public void setMusicLayoutVisibity(int visibity) {
		setBottomMusicPlay(visibity);
	}
	
	/**
	 * 0 styles the downloaded button as selected, and any other value styles the downloading
	 * button as selected.
	 */
	public void setTopButtonUi(int index) {
		if (index == 0) {
			btn_downloaded.setBackgroundResource(R.drawable.selecte_left);
			btn_downloading.setBackgroundResource(R.drawable.normal_right);
		} else {
			btn_downloaded.setBackgroundResource(R.drawable.normal_left);
			btn_downloading.setBackgroundResource(R.drawable.selecte_right);
		}
	}
	
}
