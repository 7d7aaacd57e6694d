/*
 * Plays a paid column's videos in a scrolling list and handles buying and sharing it. initDate
 * fills the column fields either from an entity passed in the intent or, for a bundle item,
 * through a detail request whose success leads to the same list load; requestDefault then fetches
 * the list URL and turns it into rows for PayVideoAdapter. On each resume with a stored user an
 * authority request decides whether the buy bar shows and tells the adapter the purchase state.
 * Player state is reached through VideoManager, and EventBus screen events lock or free list
 * scrolling while a video is full screen.
 */
package com.daldemex.view.live;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.brilerio.R;
import com.brilerio.base.Const;
import com.brilerio.share.sina.ShareForSina;
import com.brilerio.share.tencent.ShareForTencent;
import com.brilerio.share.weixin.ShareForWeixin;
import com.garlenia.chncpa.utils.TimeUtils;
import com.daldemex.module.adapter.PayVideoAdapter;
import com.daldemex.module.cache.ImageLoader;
import com.daldemex.module.entity.EvenScreenEntity;
import com.daldemex.module.entity.PayVideoEntity;
import com.daldemex.module.entity.UserEntity;
import com.daldemex.module.entity.VideoEntity;
import com.daldemex.module.http.HttpParams;
import com.daldemex.module.http.HttpTask;
import com.daldemex.module.sqlite.SQLite;
import com.brilerio.activity.player.widget.ScrollableLinearLayoutManager;
import com.daldemex.module.widget.ListVideoView;
import com.daldemex.utils.ExpandTimeRecorder;
import com.daldemex.utils.JsonAPI;
import com.daldemex.utils.SharePersistent;
import com.daldemex.utils.ShowDialogUtils;
import com.daldemex.view.BaseActivity;
import com.daldemex.view.common.Purchase;
import com.daldemex.view.login.LoginActivity;
import com.daldemex.view.usercenter.UserCenterActivity;
import com.pili.pldroid.player.widget.PLVideoTextureView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class PayVideoPlayerActivity extends BaseActivity {
	private RecyclerView mRecyclerview;
	private PayVideoAdapter adapter;
	private String action = "", shareUrl = "", shareTitle = "", shareImgUrl = "", listUrl = "";
	private String id = "";
	private String imageUrl = "";
	protected JSONObject shareItem;
	private ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * Request codes that route replies in onHttpSuccess and onHttpFailure.
	 */
	private final int CALLBACK_TYPE_AUTHORITY = 275, CALLBACK_TYPE_DETAIL = 274;
	private HttpUtils mHttpUtils = new HttpUtils();
	/**
	 * Rows for the adapter: one per big image, then one text row last.
	 */
	private List<VideoEntity.BigImgBean> mList = new ArrayList<>();
	private VideoEntity.TxtBean txtBean;
	private RelativeLayout mBottomLayout;
	private TextView mPriseTv, mBuyBtn, mExpireTimeTv;
	private PayVideoEntity payVideoEntity;
	private double price;
	private long expireTime;
	/**
	 * Purchase state from the column entity; onHttpFailure falls back to it when the authority
	 * request fails.
	 */
	private int purchased;
	/**
	 * Set from outside through setKeyCodeBack; when true, a back press only stops playback.
	 */
	private boolean keyCodeBack;
	private JSONObject m_item = new JSONObject();
	private ScrollableLinearLayoutManager manager;
	private boolean QQFlag;

	/**
	 * EventBus registration here is paired with the unregister in onDestroy.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pay_video_player);
		findViews();
		setTopNavTitle("");
		setTopRightBtn1(R.drawable.store_top_acount);
		setTopRightBtn2(R.drawable.share_button);
		ininRecyclerView();
		setListeners();
		initDate();
		EventBus.getDefault().register(this);
	}

	/**
	 * Stops whatever is playing before loading the new column. setIntent must come before
	 * initDate, which reads getIntent().
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		ListVideoView videoView = VideoManager.getInstance().getVideoView(this);
		if (videoView != null) {
			PLVideoTextureView mVideoView = videoView.getPlayerView();
			mVideoView.stopPlayback();
		}

		setIntent(intent);
		initDate();
	}

	/**
	 * "onPortrait" frees scrolling again. Any other screen value scrolls the playing row to the
	 * top (offset 0) and locks the list, so the full-screen player stays on its row.
	 */
	@Subscribe
	public void onEventMainThread(EvenScreenEntity screenEntity) {
		if ("onPortrait".equals(screenEntity.getScreen())) {

			manager.setScrollEnabled(true);
		} else {

			int playPosition = VideoManager.getInstance().getPlayPosition(this);

			manager.scrollToPositionWithOffset(playPosition, 0);

			manager.setScrollEnabled(false);
		}
	}

	/**
	 * Loads the column's list URL and rebuilds mList. Each big image becomes a type 1 row, then
	 * one type 2 row carries the first text entry's title and brief joined by a newline; 3 images
	 * give 4 rows with the text last. A null entity or a failed request leaves the rows as they
	 * were.
	 */
	private void requestDefault() {

		mHttpUtils.send(HttpRequest.HttpMethod.GET, listUrl, new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> stringResponseInfo) {
				VideoEntity videoEntity = JsonAPI.getVideoDetails(stringResponseInfo.result);
				if (videoEntity == null)
					return;
				mList.clear();
				for (VideoEntity.BigImgBean item : videoEntity.getBigImg()) {
					item.setType(1);

					mList.add(item);
				}
				VideoEntity.BigImgBean bean = new VideoEntity.BigImgBean();
				bean.setType(2);
				txtBean = videoEntity.getTxt().get(0);
				bean.setTitles(txtBean.getTitles() + "\n" + txtBean.getBriefs());
				mList.add(bean);
				setInfo();
			}

			@Override
			public void onFailure(HttpException e, String s) {

			}
		});
	}

	/**
	 * Passes rows, entity and purchase state in one call so the adapter sees them together.
	 */
	private void setInfo() {
		adapter.setData(mList, payVideoEntity, purchased);
		adapter.notifyDataSetChanged();

	}

	/**
	 * Without a stored user the buy bar is shown with no request. With one, the authority reply
	 * decides. A paused player is restarted, matching onPause.
	 */
	protected void onResume() {
		super.onResume();
		if (SQLite.queryUser() == null) {
			mBottomLayout.setVisibility(View.VISIBLE);
		} else {
			onHttpRequest(true, CALLBACK_TYPE_AUTHORITY);
		}
		ListVideoView videoView = VideoManager.getInstance().getVideoView(this);
		if (videoView != null) {
			PLVideoTextureView mVideoView = videoView.getPlayerView();
			if (!mVideoView.isPlaying()) {
				mVideoView.start();
			}
		}

	}

	@Override
	protected void onPause() {
		super.onPause();
		ListVideoView videoView = VideoManager.getInstance().getVideoView(this);
		if (videoView != null) {
			PLVideoTextureView mVideoView = videoView.getPlayerView();
			if (mVideoView.isPlaying()) {
				mVideoView.pause();
			}
		}

	}

	@Override
	protected void onHttpRequest(boolean refresh, int requestCode) {
		super.onHttpRequest(refresh, requestCode);
		HttpParams params = new HttpParams(this);
		switch (requestCode) {
		// Both requests send only the column id; the reply code picks the handler.
		case CALLBACK_TYPE_DETAIL:
			params.put("columnId", id);
			HttpTask.columnDetail(params, CALLBACK_TYPE_DETAIL);
			break;
		case CALLBACK_TYPE_AUTHORITY:
			params.put("columnId", id);
			HttpTask.authority(params, CALLBACK_TYPE_AUTHORITY);
			break;
		default:
			break;
		}
	}

	protected void onHttpSuccess(String result, int requestCode) {
		super.onHttpSuccess(result, requestCode);
		String status = JsonAPI.getResultStatus(result);
		// Without a status, neither reply is handled.
		if (status == null)
			return;
		switch (requestCode) {
		// Used on the bundle path, where only the id is known. It fills price, expiry, purchase
		// state and URLs, then loads the list the same way the intent path does.
		case CALLBACK_TYPE_DETAIL:
			payVideoEntity = JsonAPI.getColumnDetail(result);
			if (payVideoEntity == null)
				return;
			price = payVideoEntity.getPrice();
			mPriseTv.setText("￥" + price);
			long expireTime = payVideoEntity.getExpireTime();
			mExpireTimeTv.setText("收看有效期至" + TimeUtils.format(expireTime, "yyyy-MM-dd HH:mm:ss"));
			purchased = payVideoEntity.getPurchased();
			listUrl = payVideoEntity.getMobilePlayUrl();
			shareUrl = payVideoEntity.getPlayUrl();
			requestDefault();
			break;
		case CALLBACK_TYPE_AUTHORITY:
			// For either of these two status values the user tips dialog is shown and all stored
			// users are deleted; the two calls differ only in the last argument, 11 or 1. Only
			// "000000" has its result field read.
			if (status.equals("100002")) {
				ShowDialogUtils.showUserTipsDialog(this, R.string.store_usertips_other_equipment, 11);
				SQLite.deleteAll(UserEntity.class);
			} else if (status.equals("100009")) {
				ShowDialogUtils.showUserTipsDialog(this, R.string.store_usertips_other_equipment, 1);
				SQLite.deleteAll(UserEntity.class);
			} else if (status.equals("000000")) {
				com.alibaba.fastjson.JSONObject obj = JSON.parseObject(result);
				int authorityId = obj.getInteger("result");
				// 0 shows the buy bar and 1 hides it; any other value leaves the bar as it is but
				// still goes to the adapter.
				if (authorityId == 0) {
					mBottomLayout.setVisibility(View.VISIBLE);
				} else if (authorityId == 1) {
					mBottomLayout.setVisibility(View.GONE);
				}
				if (adapter != null) {
					adapter.setPurchased(authorityId);
				}
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onHttpFailure(int requestCode) {
		super.onHttpFailure(requestCode);
		// When the authority check fails, the purchase state taken from the column entity decides
		// the buy bar instead.
		if (requestCode == CALLBACK_TYPE_AUTHORITY) {
			if (purchased == 0) {
				mBottomLayout.setVisibility(View.VISIBLE);
			} else if (purchased == 1) {
				mBottomLayout.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * "store" carries the whole PayVideoEntity, so all fields are set at once and the list loads
	 * directly. "main" reads only ids and share fields from a shared bundle item and asks for the
	 * detail first. initAdapter runs after getShareItem so the adapter receives the built share
	 * item; each call replaces the adapter.
	 */
	private void initDate() {
		Intent intent = getIntent();
		action = intent.getAction();

		if (action.equals("store")) {
			payVideoEntity = (PayVideoEntity) getIntent().getSerializableExtra("video");
			id = payVideoEntity.getId();
			listUrl = payVideoEntity.getMobilePlayUrl();
			shareUrl = payVideoEntity.getPlayUrl();
			shareTitle = payVideoEntity.getName();
			shareImgUrl = payVideoEntity.getPicUri();
			price = payVideoEntity.getPrice();
			mPriseTv.setText("￥" + price);
			expireTime = payVideoEntity.getExpireTime();
			mExpireTimeTv.setText("收看有效期至" + TimeUtils.format(expireTime, "yyyy-MM-dd HH:mm:ss"));
			purchased = payVideoEntity.getPurchased();
			getShareItem();
			requestDefault();
		} else if (action.equals("main")) {
			m_item = (JSONObject) Const.G_Bundle.getAttribute(getClass(), "item");
			id = m_item.optString("FeeLiveId");
			shareUrl = m_item.optString("DetailURL");
			shareTitle = m_item.optString("title");
			shareImgUrl = m_item.optString("image_url");
			getShareItem();
			onHttpRequest(true, CALLBACK_TYPE_DETAIL);
		}

		initAdapter();
	}

	private void initAdapter() {
		adapter = new PayVideoAdapter(this, shareItem);
		mRecyclerview.setAdapter(adapter);
	}

	/**
	 * The fast-click check runs before super, so a repeated tap is dropped entirely.
	 */
	public void onClick(View view) {
		if (ExpandTimeRecorder.getInstance().isFastClick(view)) {
			return;
		}
		super.onClick(view);
		switch (view.getId()) {
		case R.id.buy_btn:
			// Without a stored user the tap opens login. On the "main" path payVideoEntity stays
			// null until the detail reply arrives, so a tap before then does nothing.
			if (SQLite.queryUser() == null) {
				startClass(LoginActivity.class);
			} else {
				if (payVideoEntity != null) {
					Purchase purchase = new Purchase(this);
					purchase.livePurchase(payVideoEntity);
				}
			}
			break;
		}
	}

	private void startClass(Class<?> goalClass) {
		Intent intent = new Intent(this, goalClass);
		startActivity(intent);
	}

	protected void setListeners() {
		super.setListeners();
		mBuyBtn.setOnClickListener(this);

	}

	private void ininRecyclerView() {

		manager = new ScrollableLinearLayoutManager(this);

		manager.setOrientation(LinearLayoutManager.VERTICAL);
		mRecyclerview.setLayoutManager(manager);

	}

	protected void findViews() {
		super.findViews();
		mRecyclerview = (RecyclerView) findViewById(R.id.recyclerview);
		mBottomLayout = (RelativeLayout) findViewById(R.id.bottomLayout);
		mPriseTv = (TextView) findViewById(R.id.price_tv);
		mBuyBtn = (TextView) findViewById(R.id.buy_btn);
		mExpireTimeTv = (TextView) findViewById(R.id.expireTime_tv);
	}

	/**
	 * A stored value of 0 (also the default) shows the Sina or Tencent Weibo row; any other value
	 * hides it.
	 */
	private void shareDialog(final JSONObject shareItem) {
		SharePersistent sharePersistent = SharePersistent.getInstance();
		int sinaSp = sharePersistent.getInt(this, "shareState", 0);
		final int txwSp = sharePersistent.getInt(this, "txwbState", 0);
		final AlertDialog shareDialog = new AlertDialog.Builder(this).create();
		shareDialog.setCanceledOnTouchOutside(true);
		// The content is set after show(), since an AlertDialog builds its own layout when first
		// shown. The width is then stretched to the full display.
		shareDialog.show();
		Window window = shareDialog.getWindow();
		window.setGravity(Gravity.BOTTOM);
		window.setContentView(R.layout.store_share_window);

		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		WindowManager.LayoutParams p = window.getAttributes();
		p.width = wm.getDefaultDisplay().getWidth();
		window.setAttributes(p);

		RelativeLayout xinlangWeibo = (RelativeLayout) window.findViewById(R.id.store_share_xinlang);
		if (sinaSp == 0) {
			xinlangWeibo.setVisibility(View.VISIBLE);
		} else {
			xinlangWeibo.setVisibility(View.GONE);
		}

		RelativeLayout txwbWeibo = (RelativeLayout) window.findViewById(R.id.store_share_txweibo);
		if (txwSp == 0) {
			txwbWeibo.setVisibility(View.VISIBLE);
		} else {
			txwbWeibo.setVisibility(View.GONE);
		}

		RelativeLayout weixin = (RelativeLayout) window.findViewById(R.id.store_share_weixin);
		RelativeLayout pengyou = (RelativeLayout) window.findViewById(R.id.store_share_pengyou);

		xinlangWeibo.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				shareToSina();
				shareDialog.dismiss();
			}

			private void shareToSina() {
				ShareForSina mShareForSina = new ShareForSina(PayVideoPlayerActivity.this, shareItem);
				mShareForSina.doShare();
			}
		});

		txwbWeibo.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ShareForTencent mShareForTencent = new ShareForTencent(PayVideoPlayerActivity.this, shareItem);
				mShareForTencent.doShare();
				// Records that a Tencent share was started.
				QQFlag = true;
				shareDialog.dismiss();
			}
		});

		weixin.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				ShareForWeixin mShareForWeixin = new ShareForWeixin(PayVideoPlayerActivity.this, shareItem);

				// The two WeChat rows differ only in the argument 0 or 1 passed to doShare.
				mShareForWeixin.doShare(0);
				shareDialog.dismiss();

			}
		});

		pengyou.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ShareForWeixin mShareForWeixin = new ShareForWeixin(PayVideoPlayerActivity.this, shareItem);
				mShareForWeixin.doShare(1);
				shareDialog.dismiss();

			}
		});

	}

	/**
	 * image_url is added only when non-empty; the other keys are always written, even when they
	 * hold empty strings.
	 */
	private void getShareItem() {

		try {
			shareItem = new JSONObject();
			if (!TextUtils.isEmpty(shareImgUrl)) {
				shareItem.put("image_url", shareImgUrl);
			}
			shareItem.put("COLUMN", "专栏");
			shareItem.put("title", shareTitle);
			shareItem.put("DetailURL", shareUrl);
			shareItem.put("type", 1);

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	protected void onClickTopRightBtn2() {
		super.onClickTopRightBtn2();
		shareDialog(shareItem);
	}

	protected void onClickTopRightBtn1() {
		super.onClickTopRightBtn1();
		Intent UserCenterActivity = new Intent(this, UserCenterActivity.class);
		UserCenterActivity.setAction("video");
		startActivity(UserCenterActivity);
	}

	/**
	 * Playback is stopped and the media controller released only when the registered player is a
	 * ListVideoView.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);

		Object playerInstance = VideoManager.getInstance().getPlayerInstance(this);
		if (playerInstance instanceof ListVideoView) {

			ListVideoView lv = (ListVideoView) playerInstance;
			if (lv.getPlayerView() != null) {
				lv.getPlayerView().stopPlayback();
			}
			if (lv.getMediaController() != null) {
				lv.getMediaController().onDestroy();
			}

			System.out.println("取消注册---");
		}

		System.gc();
	}

	public void setKeyCodeBack(boolean back) {
		keyCodeBack = back;
	}

	/**
	 * Only the first back press (repeat count 0) with a ListVideoView player is handled here. With
	 * keyCodeBack set, it stops playback and consumes the press. In full screen it returns to
	 * portrait and does not pass the press to the base class. Otherwise it stops playback and lets
	 * the base class handle back.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		Object playerInstance = VideoManager.getInstance().getPlayerInstance(this);
		if (playerInstance instanceof ListVideoView) {

			ListVideoView lv = (ListVideoView) playerInstance;
			if ((keyCode != KeyEvent.KEYCODE_BACK || event.getRepeatCount() != 0)) {
				return super.onKeyDown(keyCode, event);
			} else {

				if (keyCodeBack == true) {

					lv.getPlayerView().stopPlayback();
					return true;
				} else {
					if (lv.getMediaController().isFullScreen()) {
						lv.getMediaController().onPortraitScreen();
						return false;
					} else {
						lv.getPlayerView().stopPlayback();
						return super.onKeyDown(keyCode, event);
					}

				}

			}

		} else {
			return super.onKeyDown(keyCode, event);
		}

	}

}
