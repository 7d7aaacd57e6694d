/*
 * Hosts six fragments in one shared container and switches between them from tag buttons, creating
 * each fragment the first time it is selected. Four of the fragments page purchased content from
 * the server, and each keeps its own startNo/endNo window in this activity. onHttpRequest builds a
 * request from the window chosen by a callback type, and onHttpSuccess and onHttpFailure switch on
 * that same type to hand the result to the matching fragment. The fragments call back into the
 * initXData and loadMoreXData methods, so the activity owns the paging state and the fragments own
 * the list contents. A separate GET at startup decides whether the live and video buttons get a
 * label.
 */
package com.daldemex.view.mymusic;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.brilerio.R;
import com.daldemex.module.entity.TabEntity;
import com.daldemex.module.http.HttpParams;
import com.daldemex.module.http.HttpTask;
import com.daldemex.module.sqlite.SQLite;
import com.daldemex.utils.JsonAPI;
import com.daldemex.utils.ShowDialogUtils;
import com.daldemex.view.BaseActivity;
import com.daldemex.view.musicplayer.MusicPlayerActivity;
import com.daldemex.view.zengsong.ShouzengFragment;
import com.daldemex.view.zengsong.ZhuanzengFragment;

public class MyMusicActivity extends BaseActivity {

	/** 已购单曲发送Http请求 **/
	private static final int CALLBACK_TYPE_LEFT = 1;

	/** 已购曲包发送Http请求 **/
	private static final int CALLBACK_TYPE_RIGHT = 2;
	
	/** 直播专辑发送Http请求 **/
	private static final int CALLBACK_TYPE_LIVE = 3;
	
	/** 视频专辑发送Http请求 **/
	private static final int CALLBACK_TYPE_VIDEO = 4;
	
	private MyMusicLeftFragment leftFragment;
	
	private MyMusicRightFragment rightFragment;
	
	private ZhuanzengFragment zhuanzengFragment;
	
	private ShouzengFragment shouzengFragment;

	private MyPayLiveFragment liveFragment;
	
	private MyPayVideoFragment videoFragment;
	
	/** 每页请求条数 **/
	public static final int lPageNo = 20;
	
	/**
	 * Like lPageNo, these page sizes are public: MyMusicLeftFragment and MyMusicRightFragment
	 * compare a returned page's size with lPageNo and rPageNo to detect the last page.
	 */
	public static final int rPageNo = 20;
	
	public static final int liPageNo = 20;
	
	public static final int vPageNo = 20;

	/**
	 * Each list sends its window as startNo and endNo. The first request sends 0 and 20, and one
	 * load-more sends 20 and 40.
	 */
	private int lStartNo = 0;

	private int lEndNo = lPageNo;

	private int rStartNo = 0;

	private int rEndNo = rPageNo;
	
	private int liStartNo = 0;

	private int liEndNo = liPageNo;
	
	private int vStartNo = 0;

	private int vEndNo = vPageNo;

	/**
	 * Used only by requestTab; the list requests go through HttpTask instead.
	 */
	private HttpUtils mHttpUtils;
	
	/**
	 * Stays null until the tab response arrives, and also when that response cannot be parsed.
	 */
	private TabEntity tabEntity;

	private Button zhuanzengTag;

	private Button shouzengTag;

	private Button liveBtn;
	
	private Button videoBtn;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.store_mymusic_activity);
		mHttpUtils = new HttpUtils();
		// Views are looked up first, because both setListeners and the tab callback use liveBtn
		// and videoBtn.
		findViews();
		requestTab();
		setListeners();
		setTopNavTitle(R.string.store_mymusic_title);
		setTopRightBtn1(R.drawable.store_music_icon_btn);
		
		// The package list is created at startup, so it is the first page shown and its first
		// window is fetched right away.
		initRightFragment();
	}
	
	//获取顶部tab
	private void requestTab(){
		// Each of the live and video buttons is made visible, with the label as its text, only
		// when the response gives a non-empty label for it. A failed request leaves both buttons
		// as the layout set them.
		mHttpUtils.send(HttpRequest.HttpMethod.GET,
				"http://store.example/zhuanlan/zhibo/jsonscPAGEwZ6x0biSdtmPj9yQV76i191029/index.json",
				new RequestCallBack<String>() {
				@Override
				public void onSuccess(ResponseInfo<String> info) {
					tabEntity = JsonAPI.getTabDetails(info.result);
					// An unparseable response leaves both buttons untouched.
					if(tabEntity ==null){
						return;
					}
					String vWzVideo = tabEntity.getWzvideo();
					if(!TextUtils.isEmpty(vWzVideo)){
						liveBtn.setVisibility(View.VISIBLE);
						liveBtn.setText(vWzVideo);
					}
					
					String vWdVideo = tabEntity.getWdvideo();
					if(!TextUtils.isEmpty(vWdVideo)){
						videoBtn.setVisibility(View.VISIBLE);
						videoBtn.setText(vWdVideo);
					}
				}

				@Override
				public void onFailure(HttpException error, String msg) {
				}
			});
		
	}

	/**
	 * The first call adds the fragment to the shared container and requests its first page. Later
	 * calls return at once, so the list and its window survive tab switches.
	 */
	private void initLeftFragment() {
		if (leftFragment != null)
			return;

		leftFragment = new MyMusicLeftFragment();
		addFragment(leftFragment, R.id.store_mymusic_fragment);

		initLeftData();
	}

	/**
	 * Requests the list's current window without resetting it, passing true as the first flag. The
	 * error-layout retry in MyMusicLeftFragment lands here.
	 */
	public void initLeftData() {
		onHttpRequest(true, CALLBACK_TYPE_LEFT);
	}

	public void initRightData() {
		onHttpRequest(true, CALLBACK_TYPE_RIGHT);
	}
	
	public void initLiveData(){
		onHttpRequest(true, CALLBACK_TYPE_LIVE);
	}
	
	public void initVideoData(){
		onHttpRequest(true, CALLBACK_TYPE_VIDEO);
	}

	/**
	 * Advances the window by one page before requesting, so 0–20 becomes 20–40. If the request
	 * fails, onHttpFailure moves it back.
	 */
	public void loadMoreLeftData() {
		lStartNo = lEndNo;
		lEndNo += lPageNo;
		onHttpRequest(false, CALLBACK_TYPE_LEFT);
	}

	public void loadMoreRightData() {
		rStartNo = rEndNo;
		rEndNo += rPageNo;
		onHttpRequest(false, CALLBACK_TYPE_RIGHT);
	}
	
	public void loadMoreLiveData(){
		liStartNo = liEndNo;
		liEndNo += liPageNo;
		onHttpRequest(false, CALLBACK_TYPE_LIVE);
	}
	
	public void loadMoreVideoData(){
		vStartNo = vEndNo;
		vEndNo += vPageNo;
		onHttpRequest(false, CALLBACK_TYPE_VIDEO);
	}
	
	private void initVideoFragment(){
		if(videoFragment != null)
			return;
		
		videoFragment = new MyPayVideoFragment();
		addFragment(videoFragment, R.id.store_mymusic_fragment);
		
		initVideoData();
	}
	
	private void initLiveFragment(){
		if(liveFragment != null) 
			return;
		
		liveFragment = new MyPayLiveFragment();
		addFragment(liveFragment, R.id.store_mymusic_fragment);
		
		initLiveData();
	}
	
	private void initRightFragment() {
		if (rightFragment != null)
			return;

		rightFragment = new MyMusicRightFragment();
		addFragment(rightFragment, R.id.store_mymusic_fragment);

		initRightData();
	}
	
	/**
	 * Unlike the four list fragments, these two are only added here, and no request is made for
	 * them from this activity.
	 */
	private void initZhuanzengFragment(){
		if (zhuanzengFragment != null)
			return;

		zhuanzengFragment = new ZhuanzengFragment();
		addFragment(zhuanzengFragment, R.id.store_mymusic_fragment);
	}
	
	private void initShouzengFragment(){
		if (shouzengFragment != null)
			return;

		shouzengFragment = new ShouzengFragment();
		addFragment(shouzengFragment, R.id.store_mymusic_fragment);
	}

	@Override
	protected void onClickLeftTag() {
		super.onClickLeftTag();
		setBottomMusicPlay(View.VISIBLE);
		
		clearGiveTagStatus();
		
		hideFragment(leftFragment);
		hideFragment(shouzengFragment);
		hideFragment(zhuanzengFragment);
		showFragment(rightFragment);
		hideFragment(liveFragment);
		hideFragment(videoFragment);
	}

	@Override
	protected void onClickRightTag() {
		super.onClickRightTag();
		setBottomMusicPlay(View.VISIBLE);
		
		clearGiveTagStatus();
		
		// The right tag is highlighted after the two giving tags have been cleared.
		getRightTagBtn().setBackgroundResource(R.drawable.store_tag_center_checked);
		getRightTagBtn().setTextColor(getResources().getColor(R.color.store_blue));
		
		// On first use this also sends the first page request, before the fragment is shown.
		initLeftFragment();
		hideFragment(rightFragment);
		hideFragment(shouzengFragment);
		hideFragment(zhuanzengFragment);
		showFragment(leftFragment);
		hideFragment(liveFragment);
		hideFragment(videoFragment);
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		Button tagBtn;
		// Each case shows one fragment and hides the other five, creating it first if needed. The
		// music-play bar is shown for the two giving tags and hidden for live and video.
		switch (view.getId()) {
		case R.id.store_zhuanzeng_tag:
			setBottomMusicPlay(View.VISIBLE);
			initZhuanzengFragment();
			hideFragment(leftFragment);
			hideFragment(rightFragment);
			hideFragment(shouzengFragment);
			showFragment(zhuanzengFragment);
			hideFragment(liveFragment);
			hideFragment(videoFragment);
			
			// Every sibling tag is reset before this one is highlighted; otherwise the previously
			// selected tag would stay highlighted.
			setTagStatus(view);
			tagBtn = (Button) view;
			tagBtn.setBackgroundResource(R.drawable.store_tag_center_checked);
			tagBtn.setTextColor(getResources().getColor(R.color.store_blue));
			break;
			
		case R.id.store_shouzeng_tag:
			setBottomMusicPlay(View.VISIBLE);
			initShouzengFragment();
			hideFragment(leftFragment);
			hideFragment(rightFragment);
			hideFragment(zhuanzengFragment);
			showFragment(shouzengFragment);
			hideFragment(liveFragment);
			hideFragment(videoFragment);
			
			setTagStatus(view);
			tagBtn = (Button) view;
			tagBtn.setBackgroundResource(R.drawable.store_tag_right_checked);
			tagBtn.setTextColor(getResources().getColor(R.color.store_blue));
			break;
		case R.id.video_live_btn:
			setBottomMusicPlay(View.GONE);
			initLiveFragment();
			hideFragment(leftFragment);
			hideFragment(rightFragment);
			hideFragment(shouzengFragment);
			hideFragment(zhuanzengFragment);
			showFragment(liveFragment);
			hideFragment(videoFragment);
			
			setTagStatus(view);
			tagBtn = (Button) view;
			tagBtn.setBackgroundResource(R.drawable.store_tag_right_checked);
			tagBtn.setTextColor(getResources().getColor(R.color.store_blue));
			break;
		case R.id.video_demand_btn:
			setBottomMusicPlay(View.GONE);
			initVideoFragment();
			hideFragment(leftFragment);
			hideFragment(rightFragment);
			hideFragment(shouzengFragment);
			hideFragment(zhuanzengFragment);
			hideFragment(liveFragment);
			showFragment(videoFragment);
			
			setTagStatus(view);
			tagBtn = (Button) view;
			tagBtn.setBackgroundResource(R.drawable.store_tag_right_checked);
			tagBtn.setTextColor(getResources().getColor(R.color.store_blue));
			break;
		default:
			break;
		}
	}
	
	/**
	 * Expects the tag's parent to be a LinearLayout whose children are all Buttons, because each
	 * child is cast. Each child gets a transparent background and white text.
	 */
	private void setTagStatus(View tagBtn) {
		LinearLayout tagLayout = (LinearLayout) tagBtn.getParent();
		int childCount = tagLayout.getChildCount();
		for (int i = 0; i < childCount; i++) {
			Button childTag = (Button) tagLayout.getChildAt(i);
			childTag.setBackgroundColor(getResources().getColor(R.color.transparent));
			childTag.setTextColor(getResources().getColor(R.color.white));
		}
	}
	
	private void clearGiveTagStatus() {
		zhuanzengTag.setBackgroundResource(getResources().getColor(R.color.transparent));
		zhuanzengTag.setTextColor(getResources().getColor(R.color.white));
		
		shouzengTag.setBackgroundResource(getResources().getColor(R.color.transparent));
		shouzengTag.setTextColor(getResources().getColor(R.color.white));
	}

	@Override
	protected void onClickTopRightBtn1() {
		startActivity(new Intent(this, MusicPlayerActivity.class));
	}

	@Override
	protected void onHttpRequest(boolean loadFailure, int callbackType) {
		// With no stored user, no request is sent: a login dialog appears and the base
		// onHttpRequest is not called.
		if (SQLite.queryUser() == null) {
			ShowDialogUtils.showUserTipsDialog(this,
					R.string.store_please_login_again,
					1);
			return;
		}

		super.onHttpRequest(loadFailure, callbackType);
		
		// Singles and packages both use getHaveToBuyList, with dataType 2 and 1. Live and video
		// use columnPurchased, with columnType 1 and 2. Each list sends its own window as strings.
		HttpParams httpParams = new HttpParams(this);
		switch (callbackType) {
		case CALLBACK_TYPE_LEFT:
			httpParams.put("dataType", "2");
			httpParams.put("startNo", lStartNo + "");
			httpParams.put("endNo", lEndNo + "");
			HttpTask.getHaveToBuyList(httpParams, callbackType);
			break;

		case CALLBACK_TYPE_RIGHT:
			httpParams.put("dataType", "1");
			httpParams.put("startNo", rStartNo + "");
			httpParams.put("endNo", rEndNo + "");
			HttpTask.getHaveToBuyList(httpParams, callbackType);
			break;
			
		case CALLBACK_TYPE_LIVE:
			httpParams.put("columnType", "1");
			httpParams.put("startNo", liStartNo + "");
			httpParams.put("endNo", liEndNo + "");
			HttpTask.columnPurchased(httpParams, callbackType);
			break;
		case CALLBACK_TYPE_VIDEO:
			httpParams.put("columnType", "2");
			httpParams.put("startNo", vStartNo + "");
			httpParams.put("endNo", vEndNo + "");
			HttpTask.columnPurchased(httpParams, callbackType);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onHttpSuccess(String responseJson, int callbackType) {
		super.onHttpSuccess(responseJson, callbackType);
		switch (callbackType) {
		case CALLBACK_TYPE_LEFT:
			leftFragment.loadMusicSingle(responseJson);
			break;

		case CALLBACK_TYPE_RIGHT:
			rightFragment.loadMusicPackage(responseJson);
			break;
			
		case CALLBACK_TYPE_LIVE:
			liveFragment.loadLiveData(responseJson);
			break;
		case CALLBACK_TYPE_VIDEO:
			videoFragment.loadVideoData(responseJson);
		default:
			break;
		}
	}

	@Override
	protected void onHttpFailure(int callbackType) {
		super.onHttpFailure(callbackType);
		switch (callbackType) {
		case CALLBACK_TYPE_LEFT:
			if (lStartNo > 0) {
				lStartNo -= lPageNo;
				lEndNo -= lPageNo;
			}
			if (leftFragment != null)
				leftFragment.httpFailure();
			break;

		case CALLBACK_TYPE_RIGHT:
			if (rStartNo > 0) {
				rStartNo -= rPageNo;
				rEndNo -= rPageNo;
			}
			rightFragment.httpFailure();
			break;
			
		case CALLBACK_TYPE_LIVE:
			if (liStartNo > 0) {
				liStartNo -= liPageNo;
				liEndNo -= liPageNo;
			}
			liveFragment.httpFailure();
			break;
		case CALLBACK_TYPE_VIDEO:
			if (vStartNo > 0) {
				vStartNo -= vPageNo;
				vEndNo -= vPageNo;
			}
			videoFragment.httpFailure();
		default:
			break;
		}
	}

	@Override
	protected void setListeners() {
		super.setListeners();
		zhuanzengTag.setOnClickListener(this);
		shouzengTag.setOnClickListener(this);
		liveBtn.setOnClickListener(this);
		videoBtn.setOnClickListener(this);
	}

	@Override
	protected void findViews() {
		super.findViews();		
		zhuanzengTag = (Button) findViewById(R.id.store_zhuanzeng_tag);
		shouzengTag = (Button) findViewById(R.id.store_shouzeng_tag);
		liveBtn = (Button) findViewById(R.id.video_live_btn);
		videoBtn = (Button) findViewById(R.id.video_demand_btn);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		System.gc();
	}
}
