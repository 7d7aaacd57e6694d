/*
 * Base activity for the store screens: it sets up the window, analytics, a call-state listener, a
 * loading dialog and a gesture detector, and wires the shared top bar, bottom tabs, error bar and
 * mini music player. Subclasses set their layout and then call findViews and setListeners. Each
 * onResume points the static context, the network listener and the single player manager's
 * callbacks at the screen now in front. Player events flow into setPlayBtn and setPlaySoundBtn,
 * which choose button art by the type of that front screen and show or hide the top spectrum. The
 * many empty protected methods are hooks that subclasses override to react to taps, swipes and
 * HTTP results.
 */
package com.daldemex.view;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.GestureDetector.OnGestureListener;
import android.view.GestureDetector.SimpleOnGestureListener;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alnonia.mobiledissector.MobileAppTracker;
import com.brilerio.R;
import com.brilerio.base.ActivityHolder;
import com.brilerio.custom.MyDialog;
import com.daldemex.module.entity.MusicSingleEntity;
import com.daldemex.module.entity.UserEntity;
import com.daldemex.module.http.HttpListener;
import com.daldemex.module.http.NetworkUtility;
import com.daldemex.module.player.MyPlayerManager;
import com.daldemex.module.player.MyPlayerManager.OnPlayerListener;
import com.daldemex.module.player.MyPlayerManager.OtherOperation;
import com.daldemex.module.sqlite.SQLite;
import com.daldemex.module.widget.LoadingDialog;
import com.daldemex.module.widget.SoundSpectrumView;
import com.daldemex.utils.Logger;
import com.daldemex.utils.SharePersistent;
import com.daldemex.utils.ShowDialogUtils;
import com.daldemex.view.common.StateChecker;
import com.daldemex.view.index.StoreActivity;
import com.daldemex.view.mine.BuyMusicActivity;
import com.daldemex.view.mine.DownLoadVoiceActivity;
import com.daldemex.view.mine.MineActivity;
import com.daldemex.view.mpdetail.MPDetailActivity;
import com.daldemex.view.musicplayer.MusicPlayerActivity;
import com.daldemex.view.musicplayer.PlayerHistoryActivity;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

public class BaseActivity extends FragmentActivity implements OnClickListener,
		OnTouchListener {
	/**
	 * Log tag passed to Logger when a request fails.
	 */
	private static final String TAG = "音乐商店(BaseActivity)";
	// 顶部工具栏
	private ImageButton backButton, rightButton1, rightButton2, rightButton3, rightButton4;
	private TextView navTitleView, indexTitle;
	private TextView selectedView, shopcarNumView;
	/**
	 * Loaded once in setRevolveView with a linear interpolator and fill-after, so a rotation would
	 * hold its last frame when it ends.
	 */
	private Animation revolveAnim;

	// 底部tag标签
	public Button leftBtn, centerBtn, rightBtn;
	private Button playModeListOrSingleBtn;
	// 微视图
	private Button weiBtn;
	/**
	 * Created by findViews, onRestart or onResume and stopped in onStop, onDestroy and on back, so
	 * each visible period has a running checker.
	 */
	private StateChecker checker;
	// 错误状态通知栏
	protected LinearLayout errorLayout;
	// 音乐播放控件
	protected GestureDetector gestureDetector;
	protected SoundSpectrumView soundSpectrumView;
	private RelativeLayout soundSpectrumLayout;
	protected RelativeLayout musicPlayLayout;
	protected TextView playerAudioNumberView;
	protected TextView playerNameView, playComposerView;
	protected Button playerBtn, playerPrveBtn, playerNextBtn;
	private Button playerModeRandomBtn;
	protected RelativeLayout playerLoadinglayout;
	protected TextView playerStartDurationView, playerTotalDurationView;
	private ImageView playerImgView;
	// 加载对话框
	public static final String dialogTips = "请求发送中，请稍后...";
	protected LoadingDialog dialog;
	private SharePersistent share = SharePersistent.getInstance();
	/**
	 * Static and reassigned in every onResume, so it always holds the httpListener of the most
	 * recently resumed activity rather than the one that created it.
	 */
	public static HttpListener appHttpListener; // 全App使用一个HttpListener接口

	/**
	 * Static record of who last toggled playback: -1 for the play button, 2 for a ringing call, 1
	 * for the resume after the call. Only the value 2 lets a later idle state restart music, and
	 * the value is shared by every activity's phone listener.
	 */
	private static int phoneStatePause = -1;
	/**
	 * Static and set in onResume, so the instanceof checks in the player code test the screen in
	 * front, not necessarily this instance.
	 */
	private static Context context;
	private MyDialog dialogExit;
	/**
	 * One listener per activity, registered in init and unregistered in onDestroy.
	 */
	private OnePhoneStateListener phoneStateListener;
	/**
	 * Click handler for the two buttons of the exit dialog that onKeyDown builds on MineActivity:
	 * the first finishes every held activity and ends the process, the second just closes the
	 * dialog.
	 */
	public OnClickListener listener = new OnClickListener() {

		@Override
		public void onClick(View v) {

			switch (v.getId()) {
			case R.id.m_dialog3_buton1:
				finishActivity();
				ActivityHolder.getInstance().finishAllActivity();
				System.exit(0);
				dialogExit.dismiss();
				break;
			case R.id.m_dialog3_buton2:
				dialogExit.dismiss();
				break;
			default:
				break;
			}
		}
	};

	// 网络请求回调
	private HttpListener httpListener = new HttpListener() {
		@Override
		public void success(String message, int serviceCode) {
			onHttpSuccess(message, serviceCode);
		}

		@Override
		public void failure(int statusCode, String error, int servieCode) {
			Logger.e(TAG, "(statusCode=" + statusCode + ")" + error);
			onHttpFailure(servieCode);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Registered first so the holder can finish this screen even if setup below fails.
		ActivityHolder.getInstance().addActivity(this);
		// The window feature has to be requested before the subclass sets its content view, which
		// is why it comes before super.onCreate.
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 去除android title栏
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); //强制竖屏显示
		super.onCreate(savedInstanceState);
		// 改变手机按钮控制音量的音频类型
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		
		//添加talkingdata
		TCAgent.init(this);
		TCAgent.setReportUncaughtExceptions(true);
		// Runs after super.onCreate, so system services and the window are ready for the listener,
		// dialog and detector it creates.
		init();
	}

	/**
	 * 初始化
	 */
	private void init() {
		// 电话监听
		setPhoneListener();
		initDialog();
		gestureDetector = new GestureDetector(BaseActivity.this,
				onGestureListener);
		setRevolveView();
		// Each new activity hands itself to the shared player manager as its context.
		mpm.setContext(this);
	}

	// 加载旋转动画
	private void setRevolveView() {
		revolveAnim = AnimationUtils.loadAnimation(this,
				R.anim.image_revolve);
		revolveAnim.setInterpolator(new LinearInterpolator());
		revolveAnim.setFillAfter(true);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// LISTEN_NONE stops this activity's call-state callbacks, so a destroyed screen no longer
		// pauses or resumes music.
		if (phoneStateListener != null) {
			((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).listen(phoneStateListener,
					PhoneStateListener.LISTEN_NONE);
		}
		if (dialog != null) {
			dialog.dismiss();
		}
		if (checker == null) {
			return;
		}
		checker.stopCheck();

	}

	// 初始化顶部、底部公共控件
	protected void findViews() {
		// Any of these ids may be absent from a subclass layout and then leaves its field null;
		// setListeners and most helpers check for that, but setters such as setTopNavTitle and
		// setTopRightBtn1 expect the view to exist.
		backButton = (ImageButton) findViewById(R.id.store_back_button);
		soundSpectrumLayout = (RelativeLayout) findViewById(R.id.store_top_SoundSpectrum_layout);
		rightButton1 = (ImageButton) findViewById(R.id.store_top_right_btn1);
		rightButton2 = (ImageButton) findViewById(R.id.store_top_right_btn2);
		rightButton3 = (ImageButton) findViewById(R.id.store_top_right_btn3);
		rightButton4 = (ImageButton) findViewById(R.id.store_top_right_btn4);
		navTitleView = (TextView) findViewById(R.id.store_nav_title);
		indexTitle = (TextView) findViewById(R.id.store_index_title);
		selectedView = (TextView) findViewById(R.id.store_top_right_selected_view);
		shopcarNumView = (TextView) findViewById(R.id.store_top_shopcar_num_view);
		leftBtn = (Button) findViewById(R.id.store_left_btn);
		centerBtn = (Button) findViewById(R.id.store_center_btn);
		rightBtn = (Button) findViewById(R.id.store_right_btn);
		weiBtn = (Button) findViewById(R.id.store_wei_btn);
		musicPlayLayout = (RelativeLayout) findViewById(R.id.store_music_play_layout);
		errorLayout = (LinearLayout) findViewById(R.id.store_error_layout);
		// Creates the checker only once per instance here; onRestart replaces it after an onStop.
		if (checker != null) {
			return;
		}
		checker = new StateChecker(this);
		checker.startCheck();
	}

	// 公共控件监听事件
	protected void setListeners() {
		if (backButton != null) {
			backButton.setOnClickListener(this);
		}
		if (rightButton1 != null) {
			rightButton1.setOnClickListener(this);
		}
		if (soundSpectrumLayout != null) {
			soundSpectrumLayout.setOnClickListener(this);
		}
		if (rightButton2 != null) {
			rightButton2.setOnClickListener(this);
		}
		if (rightButton3 != null) {
			rightButton3.setOnClickListener(this);
		}
		if (rightButton4 != null) {
			rightButton4.setOnClickListener(this);
		}
		if (leftBtn != null) {
			leftBtn.setOnClickListener(this);
		}
		if (centerBtn != null) {
			centerBtn.setOnClickListener(this);
		}
		if (rightBtn != null) {
			rightBtn.setOnClickListener(this);
		}
		if (musicPlayLayout != null) {
			musicPlayLayout.setOnClickListener(this);
		}
		if (errorLayout != null) {
			errorLayout.setOnClickListener(this);
		}
		if (selectedView != null) {
			selectedView.setOnClickListener(this);
		}
		if (weiBtn != null) {
			weiBtn.setOnClickListener(this);
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// onStop stopped the old checker, so a fresh one is built and started when the screen
		// comes back.
		checker = new StateChecker(this);
		checker.startCheck();
	}

	/**
	 * 获取顶部右侧音符按钮
	 */
	public ImageButton getRightButton1() {
		return rightButton1;
	}

	@Override
	protected void onResume() {
		super.onResume();
		TCAgent.onResume(this);
		MobclickAgent.onResume(this);
		MobileAppTracker.onResume(this);
		// Pointing the network utility at this screen's listener each time it resumes makes
		// responses land on the visible activity.
		NetworkUtility.setListener(httpListener);
		appHttpListener = httpListener;
		context = this;
		mpm.setOnPlayerListener(onPlayerListener);
		// Rebinds and repaints the mini player on every resume because playback may have changed
		// while another screen was in front.
		initMusicPlayerView(BaseActivity.this.getWindow().getDecorView());
		setMusicPlayerListener();
		setMusicPlayerInfo();
		if (navTitleView != null) {
			// These two screens show no top title, so any text left by an earlier call is cleared.
			if (this instanceof StoreActivity
					|| this instanceof MPDetailActivity) {
				navTitleView.setText("");
			}
		}
		// Covers screens that never called findViews, so every resumed screen has a running
		// checker.
		if (checker == null) {
			checker = new StateChecker(this);
			checker.startCheck();
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		checker.stopCheck();
	}

	@Override
	protected void onPause() {
		super.onPause();
		TCAgent.onPause(this);
		MobclickAgent.onPause(this);
		MobileAppTracker.onPause(this);
	}

	// 初始化音乐播放控件
	public void initMusicPlayerView(View view) {
		// The spectrum is looked up before the state check so that setPlaySoundBtn can start or
		// stop it; buffering is tested before playing, so a loading track shows the loading state.
		soundSpectrumView = (SoundSpectrumView) findViewById(R.id.store_top_SoundSpectrumView);
		if (mpm.isBuffer()) {
			setPlaySoundBtn(PlayerSoundStatus.LOADING);
		} else if (mpm.isPlaying()) {
			setPlaySoundBtn(PlayerSoundStatus.PLAYER);
		} else {
			setPlaySoundBtn(PlayerSoundStatus.PAUSE);
		}
		playerNameView = (TextView) view.findViewById(R.id.store_music_play_name);
		// Without a bottom player in this layout the remaining views are not looked up and keep
		// their earlier values, or stay null.
		if (playerNameView == null) {
			return;
		}
		playerImgView = (ImageView) view.findViewById(R.id.store_music_play_img);
		playerAudioNumberView = (TextView) view.findViewById(R.id.store_music_play_number);
		playComposerView = (TextView) view.findViewById(R.id.store_music_play_composer);
		playerPrveBtn = (Button) view.findViewById(R.id.store_music_play_prve_btn);
		playerNextBtn = (Button) view.findViewById(R.id.store_music_play_next_btn);
		// Previous and next buttons are made visible only when the front screen is
		// PlayerHistoryActivity.
		if (context != null && context instanceof PlayerHistoryActivity) {
			playerPrveBtn.setVisibility(View.VISIBLE);
			playerNextBtn.setVisibility(View.VISIBLE);
		}
		playerBtn = (Button) view.findViewById(R.id.store_music_play_btn);
		playerLoadinglayout = (RelativeLayout) view.findViewById(R.id.store_music_player_loading_bg_layout);

		// Unlike the views above, these four are found through the activity, not through the view
		// argument.
		playerModeRandomBtn = (Button) findViewById(R.id.store_music_play_mode_random);
		playModeListOrSingleBtn = (Button) findViewById(R.id.store_music_play_mode_list_or_single);
		playerStartDurationView = (TextView) findViewById(R.id.store_music_play_startTime);
		playerTotalDurationView = (TextView) findViewById(R.id.store_music_play_endTime);

		// Same order as above: buffering wins over playing, and anything else counts as paused.
		if (mpm.isBuffer()) {
			setPlayBtn(PlayerStatus.LOADING);
		} else if (mpm.isPlaying()) {
			setPlayBtn(PlayerStatus.PLAYER);
		} else {
			setPlayBtn(PlayerStatus.PAUSE);
		}
	}

	// 音乐播放控件监听事件
	public void setMusicPlayerListener() {
		// With no bottom player bound, nothing is wired; each button is then wired only if its
		// view was found.
		if (playerNameView == null) {
			return;
		}
		if (playerBtn != null) {
			playerBtn.setOnClickListener(this);
		}
		if (playerPrveBtn != null) {
			playerPrveBtn.setOnClickListener(this);
		}
		if (playerNextBtn != null) {
			playerNextBtn.setOnClickListener(this);
		}
		// Mode art is painted only when the random button exists, since setPlayerMode uses it
		// without a check.
		if (playerModeRandomBtn != null) {
			playerModeRandomBtn.setOnClickListener(this);
			// 设置播放模式
			setPlayerMode();
		}
		if (playModeListOrSingleBtn != null) {
			playModeListOrSingleBtn.setOnClickListener(this);
		}
	}

	// 设置播放模式
	private void setPlayerMode() {
		// Mode 1 shows the random button selected and the list or single button in plain art; any
		// other mode leaves random plain and shows the selected art. In both, list or single mode
		// 2 picks list art and any other value picks single art.
		if (mpm.getPlayerMode() == 1) {// 开启随机播放模式
			playerModeRandomBtn
					.setBackgroundResource(R.drawable.store_random_cyclic_selected);
			if (playModeListOrSingleBtn == null) {
				return;
			}
			if (mpm.getPlayerListOrSingleMode() == 2) {// 列表循环
				playModeListOrSingleBtn
						.setBackgroundResource(R.drawable.store_list_cyclic);
			} else {
				playModeListOrSingleBtn.setBackgroundResource(R.drawable.store_single_cycle);
			}
		} else {// 列表循环或单曲循环
			if (playModeListOrSingleBtn == null) {
				return;
			}
			if (mpm.getPlayerListOrSingleMode() == 2) {
				playModeListOrSingleBtn.setBackgroundResource(R.drawable.store_list_cyclic_selected);
			} else {
				playModeListOrSingleBtn.setBackgroundResource(R.drawable.store_single_cycle_selected);
			}
		}
	}

	// 开启音频
	public void startSoundSpectrum() {
		// The spectrum replaces the top-right button only when that button's tag is one of the two
		// music icons set through setTopRightBtn1; a screen that gave it other art, or none, keeps
		// its button and no spectrum starts.
		if (soundSpectrumView == null) {
			return;
		}
		Object obj = rightButton1.getTag();
		if (obj == null) {
			return;
		}
		int id = (Integer) obj;
		if (id == R.drawable.store_music_icon_btn_high || id == R.drawable.store_music_icon_btn) {
			rightButton1.setVisibility(View.INVISIBLE);
			soundSpectrumLayout.setVisibility(View.VISIBLE);
			soundSpectrumView.start();
		}
	}

	// 关闭音频
	public void stopSoundSpectrum() {
		if (soundSpectrumView == null) {
			return;
		}
		// Hides and stops the spectrum regardless of what the button showed before.
		soundSpectrumLayout.setVisibility(View.GONE);
		soundSpectrumView.stop();
		// On BuyMusicActivity the top-right button stays hidden after the spectrum stops, as it
		// does on a screen that gave it no art (setTopRightBtn1 keeps the art as its tag).
		if (this instanceof BuyMusicActivity || rightButton1.getTag() == null) {
			return;
		}
		rightButton1.setVisibility(View.VISIBLE);
	}

	// 返回键：我的页面弹出退出确认，其他页面直接关闭
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// For the back key the superclass handler is not called, so the only back handling is what
		// follows here.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// MineActivity keeps its checker running because the user may cancel the exit dialog
			// and stay.
			if (checker != null && !(this instanceof MineActivity)) {
				checker.stopCheck();
			}
			if (this instanceof MineActivity) {

				dialogExit = new MyDialog(BaseActivity.this, "确定退出?", "确定", "取消");
				dialogExit.setListener1(listener);
				dialogExit.setListener2(listener);
				dialogExit.show();
			} else {
				finishActivity();
			}
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onClick(View v) {
		// Ids not listed fall to the default and are ignored, so views wired here with no case do
		// nothing.
		switch (v.getId()) {
		case R.id.store_back_button:// 返回按钮
			finishActivity();
			break;
		case R.id.store_top_right_selected_view:// 选择视图
			onSelectedView();
			break;

		// The spectrum layout takes the place of button 1 while music plays, so both ids lead to
		// the same hook.
		case R.id.store_top_SoundSpectrum_layout:// 顶部音符和音频布局
		case R.id.store_top_right_btn1:// 顶部音符和音频
			onClickTopRightBtn1();
			break;
		case R.id.store_top_right_btn2:
			onClickTopRightBtn2();
			break;
		case R.id.store_top_right_btn3:
			onClickTopRightBtn3();
			break;
		case R.id.store_top_right_btn4:
			onClickTopRightBtn4();
			break;
		case R.id.store_music_play_layout:// 底部音乐播放布局
			startActivity(new Intent(this, MusicPlayerActivity.class));
			break;
		case R.id.store_music_play_btn:
			// Passing -1 records the button as the source, so a pending hang-up will not resume
			// playback the user has changed.
			musicPlayer(-1);
			break;
		case R.id.store_music_play_prve_btn:
			// After stepping the track, the history screen redraws its list through
			// setInfo(false).
			mpm.prve(2);
			if (context != null && context instanceof PlayerHistoryActivity) {
				((PlayerHistoryActivity) context).setInfo(false);
			}
			break;
		case R.id.store_music_play_next_btn:
			mpm.next(2);
			if (context != null && context instanceof PlayerHistoryActivity) {
				((PlayerHistoryActivity) context).setInfo(false);
			}
			break;
		case R.id.store_music_play_mode_random:// 随机播放模式
			// Sets mode 1, then repaints the list or single button in its unselected art; when
			// that button is missing it returns before the tip is shown.
			mpm.setPlayerMode(1);
			playerModeRandomBtn.setBackgroundResource(R.drawable.store_random_cyclic_selected);
			if (playModeListOrSingleBtn == null) {
				return;
			}
			if (mpm.getPlayerListOrSingleMode() == 2) {
				playModeListOrSingleBtn.setBackgroundResource(R.drawable.store_list_cyclic);
			} else {
				playModeListOrSingleBtn.setBackgroundResource(R.drawable.store_single_cycle);
			}
			showTips("切换至随机播放");
			break;
		case R.id.store_music_play_mode_list_or_single:// 列表循环或单曲循环模式
			// 取消随机循环
			playerModeRandomBtn.setBackgroundResource(R.drawable.store_random_cyclic);
			if (playModeListOrSingleBtn != null) {
				if (mpm.getPlayerMode() == 1) {
					// 当前为随机播放
					if (mpm.getPlayerListOrSingleMode() == 2) {
						// 切换到列表循环
						playModeListOrSingleBtn.setBackgroundResource(R.drawable.store_list_cyclic_selected);
						showTips("切换至列表循环");
					} else {
						// 切换到单曲循环
						playModeListOrSingleBtn.setBackgroundResource(R.drawable.store_single_cycle_selected);
						showTips("切换至单曲播放");
					}
				} else {
					// 当前为列表循环或单曲循环
					if (mpm.getPlayerListOrSingleMode() == 2) {
						// 切换到单曲循环
						playModeListOrSingleBtn.setBackgroundResource(R.drawable.store_single_cycle_selected);
						showTips("切换至单曲播放");
					} else {
						// 切换到列表循环
						playModeListOrSingleBtn.setBackgroundResource(R.drawable.store_list_cyclic_selected);
						showTips("切换至列表循环");
					}
				}
			} // 切换模式
			mpm.setPlayerMode(2);
			break;
		case R.id.store_left_btn:
			onClickLeftTag();
			break;
		case R.id.store_center_btn:
			onClickCenterTag();
			break;
		case R.id.store_right_btn:
			onClickRightTag();
			break;
		case R.id.store_wei_btn:
			onClickWeixinTag();
			break;
		case R.id.store_error_layout:// 错误通知栏
			onClickError();
			break;
		default:
			break;
		}
	}

	// 顶部播放图标
	protected void onClickTopRightBtn1() {
		
	}

	protected void onClickTopRightBtn2() {
		
	}

	protected void onClickTopRightBtn3() {
		
	}

	protected void onClickTopRightBtn4() {
		
	}

	// 设置播放音乐栏的显示状态
	protected void setBottomMusicPlay(int visibility) {
		// Requires findViews to have found the bottom player layout.
		musicPlayLayout.setVisibility(visibility);
	}

	// 选择组件
	protected TextView showSelectedView() {
		selectedView.setVisibility(View.VISIBLE);
		return selectedView;
	}

	protected void onSelectedView() {
	}

	// 根据whichAction更新本地保存的购物车数量并显示，num为直接设置的值
	public void setShopCarNum(int num, boolean isInternet, int whichAction) {
		// The count is kept per user under a key built from the user id. isInternet loads the
		// stored count, else it starts at 0. Action 1 writes stored minus one only when stored is
		// above 0, else the num passed in; action 2 writes stored plus one; action 0 with
		// isInternet only shows the stored count. Example: stored 3, isInternet true, action 1
		// writes and shows 2. With no user, 0 is shown and nothing is written.
		UserEntity user = SQLite.queryUser();
		if (user != null) {
			int store_number = 0;
			if (isInternet) {
				store_number = share.getInt(BaseActivity.this,
						"STORE_SHOP_CAR_NUM_" + user.getUserId(), 0);
			}
			if (whichAction == 1) {
				if (store_number > 0) {
					num = store_number - 1;
				}
			} else if (whichAction == 2) {
				num = store_number + 1;
			} else if (whichAction == 0) {
				if (isInternet) {
					showShopCarNum(store_number);
					return;
				}
			}
			share.putInt(BaseActivity.this,
					"STORE_SHOP_CAR_NUM_" + user.getUserId(), num);
			showShopCarNum(num);
		} else {
			showShopCarNum(0);
		}
	}

	/**
	 * The badge is made visible even for 0, and nothing happens on layouts without it.
	 */
	private void showShopCarNum(int n) {
		if (shopcarNumView != null) {
			shopcarNumView.setVisibility(View.VISIBLE);
			shopcarNumView.setText("" + n);
		}
	}

	// 错误通知栏
	protected void setErrorVisibility(int visibility) {
		errorLayout.setVisibility(visibility);
	}

	protected void onClickError() {
	}

	// 左边的tag标签值
	protected void onClickLeftTag() {
		// Each tab method paints its own tab with the checked drawable and blue text and the
		// others transparent with white text; left and right must exist, while centre and wei are
		// optional here.
		leftBtn.setBackgroundResource(R.drawable.store_tag_left_checked);
		leftBtn.setTextColor(getResources().getColor(R.color.store_blue));
		rightBtn.setBackgroundColor(getResources()
				.getColor(R.color.transparent));
		rightBtn.setTextColor(getResources().getColor(R.color.white));
		if (centerBtn != null) {
			centerBtn.setBackgroundColor(getResources().getColor(R.color.transparent));
			centerBtn.setTextColor(getResources().getColor(R.color.white));
		}
		if (weiBtn != null) {
			weiBtn.setBackgroundColor(getResources().getColor(R.color.transparent));
			weiBtn.setTextColor(getResources().getColor(R.color.white));
		}
	}

	// 中间tag标签
	protected void onClickCenterTag() {
		centerBtn.setBackgroundResource(R.drawable.store_tag_center_checked);
		centerBtn.setTextColor(getResources().getColor(R.color.store_blue));
		rightBtn.setBackgroundColor(getResources()
				.getColor(R.color.transparent));
		rightBtn.setTextColor(getResources().getColor(R.color.white));
		leftBtn.setBackgroundColor(getResources().getColor(R.color.transparent));
		leftBtn.setTextColor(getResources().getColor(R.color.white));
		if (weiBtn != null) {
			weiBtn.setBackgroundColor(getResources().getColor(R.color.transparent));
			weiBtn.setTextColor(getResources().getColor(R.color.white));
		}
	}

	// 右边tag标签
	protected void onClickRightTag() {
		rightBtn.setBackgroundResource(R.drawable.store_tag_right_checked);
		rightBtn.setTextColor(getResources().getColor(R.color.store_blue));
		leftBtn.setBackgroundColor(getResources()
				.getColor(R.color.transparent));
		leftBtn.setTextColor(getResources().getColor(R.color.white));
		if (centerBtn != null) {
			centerBtn.setBackgroundColor(getResources()
					.getColor(R.color.transparent));
			centerBtn.setTextColor(getResources().getColor(R.color.white));
		}
		if (weiBtn != null) {
			weiBtn.setBackgroundColor(getResources().getColor(R.color.transparent));
			weiBtn.setTextColor(getResources().getColor(R.color.white));
		}
	}
	
	/**
	 * 
	 * 微信tag标签
	 */
	protected void onClickWeixinTag(){
		// Unlike the other tab methods, this one needs all four tab buttons to exist.
		weiBtn.setBackgroundResource(R.drawable.store_tag_center_checked);
		weiBtn.setTextColor(getResources().getColor(R.color.store_blue));
		centerBtn.setBackgroundColor(getResources()
				.getColor(R.color.transparent));
		centerBtn.setTextColor(getResources().getColor(R.color.white));
		rightBtn.setBackgroundColor(getResources()
				.getColor(R.color.transparent));
		rightBtn.setTextColor(getResources().getColor(R.color.white));
		leftBtn.setBackgroundColor(getResources()
				.getColor(R.color.transparent));
		leftBtn.setTextColor(getResources().getColor(R.color.white));
	}

	public Button getRightTagBtn() {
		return rightBtn;
	}

	// 退出Activity
	protected void finishActivity() {
		this.finish();
	}

	// 顶部Title
	protected void setTopNavTitle(String title) {
		// Both overloads need findViews to have found the title view.
		navTitleView.setText(title);
	}

	protected void setTopNavTitle(int resId) {
		navTitleView.setText(resId);
	}

	// 中心index_top title
	protected void showIndexTitle(String title) {
		indexTitle.setText(title);
		indexTitle.setVisibility(View.VISIBLE);
	}

	// 顶部右侧按钮的背景设置
	protected void setTopRightBtn1(int bg) {
		rightButton1.setVisibility(View.VISIBLE);
		rightButton1.setBackgroundResource(bg);
		// The art id is kept as the tag because startSoundSpectrum and stopSoundSpectrum decide
		// from it whether the spectrum may replace this button; only button 1 stores it.
		rightButton1.setTag(bg);
		setTopRightWord(R.id.store_top_right_word1, bg);
	}

	protected void setTopRightBtn2(int bg) {
		rightButton2.setVisibility(View.VISIBLE);
		rightButton2.setBackgroundResource(bg);
		setTopRightWord(R.id.store_top_right_word2, bg);
	}

	protected void setTopRightBtn3(int bg) {
		rightButton3.setVisibility(View.VISIBLE);
		rightButton3.setBackgroundResource(bg);
		setTopRightWord(R.id.store_top_right_word3, bg);
	}

	protected void setTopRightBtn4(int bg) {
		rightButton4.setVisibility(View.VISIBLE);
		rightButton4.setBackgroundResource(bg);
		setTopRightWord(R.id.store_top_right_word4, bg);
	}

	// The word over a top-right button, after the art it is given (what it opens); none without art.
	private void setTopRightWord(int wordId, int bg) {
		// Maps the button art to a caption string. Unknown art leaves text at 0, which hides the
		// word, and a layout without the word view is skipped.
		TextView word = (TextView) findViewById(wordId);
		int text = 0;
		if (bg == R.drawable.store_music_icon_btn || bg == R.drawable.store_music_icon_btn_high) {
			text = R.string.store_player_title_tips;
		} else if (bg == R.drawable.store_music_player_history2) {
			text = R.string.word_play_history;
		} else if (bg == R.drawable.store_car_2) {
			text = R.string.store_shopping_cart_title;
		} else if (bg == R.drawable.store_top_acount) {
			text = R.string.store_usercenter_title;
		} else if (bg == R.drawable.store_search) {
			text = R.string.store_search_title_tips;
		} else if (bg == R.drawable.share_button || bg == R.drawable.share_new) {
			text = R.string.searchall_share;
		}
		if (word != null) {
			word.setText(text == 0 ? "" : getString(text));
			word.setVisibility(text == 0 ? View.GONE : View.VISIBLE);
		}
	}

	protected void initDialog() {
		// One dialog per activity with the fixed tip text; touching outside does not close it, so
		// only the HTTP hooks or onDestroy dismiss it.
		dialog = new LoadingDialog(this, dialogTips, 0, 0);
		dialog.setCanceledOnTouchOutside(false);
	}

	protected void showTips(int msgId) {
		Toast.makeText(this, msgId, Toast.LENGTH_SHORT).show();
	}

	protected void showTips(String tips) {
		Toast.makeText(this, tips, Toast.LENGTH_SHORT).show();
	}

	// 请求失败
	protected void onHttpFailure(int ServiceCode) {
		// Subclasses that override these hooks should call super, or the loading dialog stays on
		// screen.
		dialog.dismiss();
	}

	// 请求成功
	protected void onHttpSuccess(String entity, int ServiceCode) {
		dialog.dismiss();
	}

	/**
	 * Only shows the dialog; the request itself is sent elsewhere, and the service code is unused
	 * here.
	 */
	protected void onHttpRequest(boolean showDialog, int ServiceCode) {
		
		if (showDialog) {
			dialog.show();
		}
	}

	/**
	 * 是否拦截触屏事件
	 */
	private boolean ON_TOUCH_EVENT = false;

	protected void setOnTouchEvent(boolean ON_TOUCH_EVENT) {
		this.ON_TOUCH_EVENT = ON_TOUCH_EVENT;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// The detector only observes: the event is still dispatched normally, so child views keep
		// getting their touches.
		if (ON_TOUCH_EVENT == false)
			return super.dispatchTouchEvent(ev);
		gestureDetector.onTouchEvent(ev);
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Reached only for touches no child consumed; with gestures off they are reported as
		// unhandled.
		if (ON_TOUCH_EVENT == false)
			return false;
		return gestureDetector.onTouchEvent(event);
	}

	/*** 手势监听 ***/
	private OnGestureListener onGestureListener = new SimpleOnGestureListener() {
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
				float velocityY) {
			// Uses only the horizontal distance in pixels between the down and up events; speed
			// and vertical movement are ignored. Example: down at x=100, up at x=400 gives 300,
			// past the 220 cut-off, so onLeftTouched runs; down at 500, up at 200 gives -300 and
			// calls onRightTouched.
			float x = e2.getX() - e1.getX();
			if (Math.abs(x) < 220)
				return false;
			if (x > 0) {// 向右滑动
				onLeftTouched();
			} else if (x < 0) {// 向左滑动
				onRightTouched();
			}
			return true;
		}

		// 用户初次接触屏幕并且移动（Move）,由1个MotionEvent ACTION_DOWN,多个ACTION_MOVE触发
		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2,
				float distanceX, float distanceY) {
			return super.onScroll(e1, e2, distanceX, distanceY);
		}
	};

	protected void onLeftTouched() {

	}

	protected void onRightTouched() {
	}

	/*** fragment fragmentManager ***/

	// 添加Fragment
	protected void addFragment(Fragment fragment, int id) {
		// Each fragment helper ignores a null fragment and commits its own transaction, which the
		// fragment manager applies later rather than at once.
		if (fragment == null) {
			return;
		}
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		transaction.add(id, fragment);
		transaction.commit();
	}

	// 显示Fragment
	protected void showFragment(Fragment fragment) {
		if (fragment == null) {
			return;
		}
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		transaction.show(fragment);
		transaction.commit();
	}

	// 隐藏Fragment
	protected void hideFragment(Fragment fragment) {
		if (fragment == null) {
			return;
		}
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		transaction.hide(fragment);
		transaction.commit();
	}

	// 替换Fragment
	protected void replaceFragment(Fragment fragment, int id) {
		if (fragment == null) {
			return;
		}
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		transaction.replace(id, fragment);
		// Unlike add, show and hide, a replace goes on the back stack, so the back key can pop it.
		transaction.addToBackStack(null);
		transaction.commit();
	}

	/**
	 * 电话监听器
	 */
	public void setPhoneListener() {
		// telephone为电话管理器
		TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		// 设置监听
		phoneStateListener = new OnePhoneStateListener();
		// Only call-state changes are requested, so the listener below sees idle, ringing and
		// off-hook.
		telephonyManager.listen(phoneStateListener,
				PhoneStateListener.LISTEN_CALL_STATE);
	}

	// 电话监听器回调内部类
	private class OnePhoneStateListener extends PhoneStateListener {
		@Override
		public void onCallStateChanged(int state, String incomingNumber) {
			// Ringing while playing calls musicPlayer(2), which pauses and stores 2. When the line
			// goes idle with 2 stored, musicPlayer(1) toggles playback back on and stores 1, so
			// later idle states do nothing. Tapping play in between stores -1 and cancels the
			// resume. Because the value is static, once one activity's listener has paused, the
			// others see 2 and skip.
			switch (state) {
			case TelephonyManager.CALL_STATE_IDLE:
				if (phoneStatePause == 2) {
					musicPlayer(1);
				}
				break;
			case TelephonyManager.CALL_STATE_OFFHOOK:

				break;
			case TelephonyManager.CALL_STATE_RINGING:
				// Ringing pauses playback only when it is playing and not already paused by a ring.
				// The new source 2 then lets the idle case resume it.
				if (phoneStatePause != 2 && mpm.isPlaying()) {
					musicPlayer(2);
				}
				break;
			}
			super.onCallStateChanged(state, incomingNumber);
		}
	}

	// 切换播放/暂停，并记录调用来源：-1为点击播放按钮，2为来电暂停，1为挂断后恢复
	private void musicPlayer(int pause) {
		// The source is stored before toggling; the method flips the current state and does not
		// force a given one.
		phoneStatePause = pause;
		if (mpm.isPlaying()) {
			mpm.pause();
		} else {
			mpm.start();
		}
	}

	/**
	 * A field initializer, so the shared manager is set before onCreate and init can use it.
	 */
	private MyPlayerManager mpm = MyPlayerManager.getInstance();

	/**
	 * 设置音乐播放器的音乐名称和作曲家信息
	 */
	public void setMusicPlayerInfo() {
		// With no current track the name is cleared and the number hidden; the number is shown
		// only when the front screen is StoreActivity and is otherwise left as it was.
		MusicSingleEntity msi = mpm.getMusicInfo();
		if (msi == null) {
			setPlayerName("", null);
			if (playerAudioNumberView != null) {
				playerAudioNumberView.setVisibility(View.GONE);
				playerAudioNumberView.setText("");
			}
			return;
		}
		setPlayerName(msi.getMusicName(), msi.getComposerName());
		if (playerAudioNumberView != null) {
			if (context instanceof StoreActivity) {
				playerAudioNumberView.setVisibility(View.VISIBLE);
				playerAudioNumberView.setText(msi.getAudioNumber());
			}
		}
	}

	private void setPlayerName(String musicName, String composerName) {
		if (playerNameView == null) {
			return;
		}
		// With a composer, the composer view is shown and the name gets a leading dash except on
		// MusicPlayerActivity, which also puts the plain name in its top title. Example: name
		// "Song", composer "Comp" shows "-Song" on other screens. An empty composer clears its
		// text but leaves its visibility alone.
		if (!TextUtils.isEmpty(composerName)) {
			playComposerView.setVisibility(View.VISIBLE);
			playComposerView.setText(composerName);
			if (!(context instanceof MusicPlayerActivity)) {
				musicName = "-" + musicName;
			}
		} else {
			playComposerView.setText("");
		}
		if (context instanceof MusicPlayerActivity) {
			setTopNavTitle(musicName);
		}
		playerNameView.setText(musicName);
	}

	/**
	 * 设置顶部音乐播放的状态
	 */
	public enum PlayerSoundStatus {
		LOADING, PLAYER, PAUSE, STOP
	}

	public void setPlaySoundBtn(PlayerSoundStatus status) {
		// Only PLAYER starts the spectrum; every other state stops it.
		switch (status) {
		case LOADING:// 加载状态
			stopSoundSpectrum();
			break;
		case PLAYER:// 播放状态
			startSoundSpectrum();
			break;
		case PAUSE:// 暂停状态
			stopSoundSpectrum();
			break;
		case STOP:// 停止状态
			stopSoundSpectrum();
			break;
		}
	}

	/**
	 * 设置播放按钮的状态
	 */
	public enum PlayerStatus {
		LOADING, PLAYER, PAUSE, STOP
	}

	public void setPlayBtn(PlayerStatus status) {
		// Runs on the instance whose listener is registered, that of the latest resumed screen,
		// and picks art by the static context. LOADING hides the play button behind the loading
		// layout and refreshes the track info. PLAYER and PAUSE choose art for the player screen,
		// the download and bought screens, or the rest, and start or stop the spectrum. The
		// history screen redraws its list in every state.
		switch (status) {
		case LOADING:// 加载状态
			if (context instanceof MusicPlayerActivity) {
				((MusicPlayerActivity) context).pauseCD();
				((MusicPlayerActivity) context).resetInfo();
			}
			setMusicPlayerInfo();
			if (playerLoadinglayout != null) {
				playerLoadinglayout.setVisibility(View.VISIBLE);
			}
			if (playerBtn != null) {
				playerBtn.setVisibility(View.INVISIBLE);
			}

			stopSoundSpectrum();
			if (context instanceof PlayerHistoryActivity) {
				((PlayerHistoryActivity) context).refurbishList();
			}
			break;
		case PLAYER:// 播放状态
			if (playerBtn != null) {
				playerBtn.setVisibility(View.VISIBLE);
			}
			if (playerLoadinglayout != null) {
				playerLoadinglayout.setVisibility(View.GONE);
			}
			if (context instanceof MusicPlayerActivity) {
				playerBtn.setBackgroundResource(R.drawable.store_music_pause);
				((MusicPlayerActivity) context).startCD();
				((MusicPlayerActivity) context).setSeekBar();
				((MusicPlayerActivity) context).setBitrateIcon();
			} else if (context instanceof DownLoadVoiceActivity || context instanceof BuyMusicActivity) {
				playerBtn.setBackgroundResource(R.drawable.pause);
			} else {
				if (playerBtn != null) {
					playerBtn.setBackgroundResource(R.drawable.store_music_bottom_pause);
				}
			}
			startSoundSpectrum();
			if (context instanceof PlayerHistoryActivity) {
				((PlayerHistoryActivity) context).refurbishList();
			}
			break;
		case PAUSE:// 暂停状态
			if (playerBtn != null) {
				playerBtn.setVisibility(View.VISIBLE);
			}
			if (playerLoadinglayout != null) {
				playerLoadinglayout.setVisibility(View.GONE);
			}
			if (context instanceof MusicPlayerActivity) {
				playerBtn.setBackgroundResource(R.drawable.store_music_player);
				((MusicPlayerActivity) context).pauseCD();
			} else if (context instanceof DownLoadVoiceActivity || context instanceof BuyMusicActivity) {
				playerBtn.setBackgroundResource(R.drawable.player_icon_play);
			} else {
				if (playerBtn != null) {
					playerBtn.setBackgroundResource(R.drawable.store_music_bottom_player);
				}
			}
			stopSoundSpectrum();
			if (context instanceof PlayerHistoryActivity) {
				((PlayerHistoryActivity) context).refurbishList();
			}
			break;
		case STOP:// 停止状态
			// STOP refreshes the track info and shows play art but leaves the spectrum as it is.
			setMusicPlayerInfo();
			if (playerBtn != null) {
				playerBtn.setVisibility(View.VISIBLE);
			}
			if (playerLoadinglayout != null) {
				playerLoadinglayout.setVisibility(View.GONE);
			}
			if (context instanceof MusicPlayerActivity) {
				playerBtn.setBackgroundResource(R.drawable.store_music_player);
				((MusicPlayerActivity) context).pauseCD();
			} else {
				if (playerBtn != null) {
					playerBtn.setBackgroundResource(R.drawable.store_music_bottom_player);
				}
			}
			if (context instanceof PlayerHistoryActivity) {
				((PlayerHistoryActivity) context).refurbishList();
			}
			break;
		}
	}

	/**
	 * 音乐播放器的回调
	 */
	private OnPlayerListener onPlayerListener = new OnPlayerListener() {
		// Registered with the shared manager in onResume, so these callbacks reach whichever
		// screen resumed last.
		@Override
		public void onLoading() {
			setPlayBtn(PlayerStatus.LOADING);
		}

		@Override
		public void onPlayer() {
			setPlayBtn(PlayerStatus.PLAYER);
		}

		@Override
		public void onPause() {
			setPlayBtn(PlayerStatus.PAUSE);

		}

		@Override
		public void onStop() {
			setPlayBtn(PlayerStatus.STOP);
		}

		@Override
		public void onOther(OtherOperation operation) {
			switch (operation) {
			case USER_LOGIN:
				// A login request from the player shows the re-login dialog on the screen in
				// front.
				ShowDialogUtils.showUserTipsDialog(context, R.string.store_please_login_again, 1);
				break;
			default:
				break;
			}
		}
	};

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Any view given this as its touch listener has every touch consumed, so it never sees
		// clicks or scrolls.
		return true;
	}
	
	@Override
	protected void onActivityResult(int requestCode,int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results are also passed to the sharing library so its share and login flows get their
		// callbacks.
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
	}

}
