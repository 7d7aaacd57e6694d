/*
 * Shows the track the shared player is currently on, and lets the user control it. The screen has
 * a spinning-CD page and a details page, switched by swipes or by tapping two indicator images.
 * Track data comes from MyPlayerManager when the screen is first shown, and from a detail request
 * on later resumes. It fills labels, button icons and the seek bar, which a one-second runnable on
 * a static Handler keeps moving while playback runs. Volume is mapped between system steps and the
 * stars of a rating bar. Buttons cover sharing, collecting, download or cart, bitrate and play
 * mode.
 */
package com.daldemex.view.musicplayer;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.brilerio.R;
import com.brilerio.custom.Rotate3D;
import com.daldemex.module.entity.MusicSingleEntity;
import com.daldemex.module.entity.UserEntity;
import com.daldemex.module.http.HttpParams;
import com.daldemex.module.http.HttpTask;
import com.daldemex.module.listener.OnCollectListener;
import com.daldemex.module.player.MyPlayerManager;
import com.daldemex.module.sqlite.SQLite;
import com.daldemex.module.widget.FriendlyScrollView;
import com.daldemex.module.widget.GRatingBar;
import com.daldemex.module.widget.GestureListener;
import com.daldemex.utils.DeviceUtils;
import com.daldemex.utils.JsonAPI;
import com.daldemex.utils.SharePersistent;
import com.daldemex.utils.ShowDialogUtils;
import com.daldemex.utils.VolumeUtils;
import com.daldemex.view.BaseActivity;
import com.daldemex.view.common.MusicDownload;
import com.daldemex.view.common.MyCollect;
import com.daldemex.view.common.Shopping;
import com.daldemex.view.usercenter.UserCenterActivity;

import org.apache.commons.lang3.StringUtils;

public class MusicPlayerActivity extends BaseActivity {
	private static final int CALLBACK_SINGLEINFO_URL = 0;
	/**
	 * Shared player singleton; every method here reads the current track, position, mode and
	 * bitrate from it rather than keeping its own copy.
	 */
	private MyPlayerManager mpm = MyPlayerManager.getInstance();
	private ViewFlipper viewFlipper;
	private ImageView curseeLeft;
	private ImageView curseeRight;
	/**
	 * A horizontal fling must travel more than this many pixels to switch pages, and its upward
	 * vertical travel must stay below it.
	 */
	private static final int FLING_MIN_DISTANCE = 150;// 移动距离
	private static final int FLING_MIN_VELOCITY = 0;// 移动速度
	/**
	 * True while the details page (scroll view) is showing and false on the CD page; showLeftView
	 * only runs when it is false and showRightView only when it is true.
	 */
	private boolean onTouchFlg;
	private ImageView cdView;
	private ImageView cdNeedleView;
	private ImageView cdNeedleView2;
	private ImageView volumeView;
	private RelativeLayout touchedLayout;
	private FriendlyScrollView scrollView;
	private Rotate3D lQuest1Animation;// 反向
	private Rotate3D lQuest2Animation;//
	private Rotate3D rQuest1Animation;// 反向
	private Rotate3D rQuest2Animation;//
	private View lineView;
	private GRatingBar volumRatingBar;
	private TextView composerView;
	private TextView nameView;
	private TextView nameENView;
	private TextView briefView;
	private Button changeBtn;
	private Button btn1;
	private Button btn2;
	private Button btn3;
	private Button btn4;
	private int mProgress;
	private RelativeLayout cdLayout;
	private RelativeLayout cdNeedleLayout;
	private RelativeLayout playInfoLayout;
	private SeekBar playerSeekBar;
	/**
	 * Static, so one Handler is shared by all instances of this activity; it carries the
	 * page-switch runnables and the repeating seek bar update.
	 */
	private static Handler timeHandler = new Handler();
	private String musicId;
	private SharePersistent share = SharePersistent.getInstance();
	private FrameLayout frameLayout;
	/**
	 * Milliseconds, used both as the length of each flip animation and as the delay before operate
	 * is set back to true, so a new switch is blocked for as long as the flip runs.
	 */
	int duration = 800;
	/**
	 * Cleared when a page flip starts and set again by the delayed runnable, so a tap or fling
	 * during a flip is ignored instead of queueing a second flip.
	 */
	private boolean operate = true;
	private VolumeUtils volumeUtils;// 音量控制
	private int curVolume;// 当前音量值
	private int maxVolume;// 最大音量值
	// 分级总数
	private int numVolume;
	// 平均每份值
	private float avgVolume;
	// 音量原值
	private float rating;

	/**
	 * Maps the player mode to the mode button icon: 1 random, 2 list loop, 3 single loop; any
	 * other value leaves the icon unchanged.
	 */
	private void getPlayStatus() {
		if (mpm.getPlayerMode() == 1) {
			changeBtn.setBackgroundResource(R.drawable.enjoy_icon_random);
		} else if (mpm.getPlayerMode() == 2) {
			changeBtn.setBackgroundResource(R.drawable.enjoy_icon_allcirculate);
		} else if (mpm.getPlayerMode() == 3) {
			changeBtn
					.setBackgroundResource(R.drawable.enjoy_icon_singlecirculate);
		}
	}

	/**
	 * The order matters: findViews must run before setListeners and init, because init starts
	 * setCD, which touches the seek bar and the CD view; initAnimation builds the flip animations
	 * the swipe handlers use.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.store_music_play_details_activity);
		findViews();
		setListeners();
		init();
		initData();
		setTopNavTitle(R.string.store_player_title_tips);
		setTopRightBtn1(R.drawable.store_music_player_history2);
		setTopRightBtn2(R.drawable.store_top_acount);
		initAnimation();
	}

	/**
	 * Caches the current track id, which onHttpRequest sends; with no current track the previous
	 * musicId is kept.
	 */
	private void initData() {
		MusicSingleEntity ms = mpm.getMusicInfo();
		if (null != ms) {
			musicId = ms.getMusicId();
		}
	}

	private void init() {
		volumeUtils = new VolumeUtils(this);
		maxVolume = volumeUtils.getMaxVolume();
		numVolume = volumRatingBar.getNumStars();
		// 整数相除
		avgVolume = maxVolume / numVolume;
		setImageRevolve();
	}

	private void setExplainPage() {
		if (mpm.getMusicInfo() == null) {
		}
	}

	/**
	 * Sets the bitrate button icon from the bitrate the player holds for the track's origial video
	 * id: 320 shows the 320 icon, any other value shows 128.
	 */
	public void setBitrateIcon() {
		MusicSingleEntity ms = mpm.getMusicInfo();
		if (null == ms) {
			return;
		}
		// A track with isBuy "2" is fixed at the 128 icon and the button is disabled, so
		// setBitrateMode cannot be reached for it; other tracks re-enable the button.
		if ("2".equals(ms.getIsBuy())) {
			btn4.setBackgroundResource(R.drawable.store_music_player_bitrate_128);
			btn4.setEnabled(false);
			return;
		} else {
			btn4.setEnabled(true);
		}
		if (mpm.getBitrate(ms.getOrigialVideoId()) == 320) {
			btn4.setBackgroundResource(R.drawable.store_music_player_bitrate_320);
		} else {
			btn4.setBackgroundResource(R.drawable.store_music_player_bitrate_128);
		}
	}

	/**
	 * With no current track, every label and button falls back to fixed placeholder text and the
	 * uncollected and cart icons; otherwise the real data is filled in.
	 */
	private void setInfo() {
		MusicSingleEntity entity = mpm.getMusicInfo();
		if (entity == null) {
			setTopNavTitle("");
			btn2.setBackgroundResource(R.drawable.store_musicpackage_window_collect_false);
			btn3.setBackgroundResource(R.drawable.store_shopping_car2);
			playComposerView.setText("作曲家");
			playerNameView.setText("曲目名称");
			composerView.setText("作曲家");
			nameView.setText("曲目中文名");
			nameENView.setText("曲目英文名");
			briefView.setText("购买后查看专家精彩介绍");
		} else {
			setMusicInfo(entity);
		}
	}

	/**
	 * Fills the screen from a track entity, and may start playback when nothing is playing: a
	 * bought track ("1") is added for a logged-in user, and a track with isBuy "2" and a preview
	 * URL is auditioned.
	 */
	private void setMusicInfo(MusicSingleEntity entity) {
		MyCollect.changeMpStatus(entity);
		UserEntity user = SQLite.queryUser();
		if (user != null && !mpm.isPlaying()
				&& "1".equals(entity.getIsBuy())) {
			mpm.addMusic(entity);
		} else if (!mpm.isPlaying() && "2".equals(entity.getIsBuy())
				&& entity.getPreviewUrl() != null) { // 试听
			mpm.auditionMusic(entity);
		}
		// The collected icon needs both the "1" flag and a logged-in user, so a logged-out user
		// always sees the uncollected icon.
		if ("1".equals(entity.getIsCollection()) && user != null) {
			btn2.setBackgroundResource(R.drawable.store_musicpackage_window_collect_true);
		} else {
			btn2.setBackgroundResource(R.drawable.store_musicpackage_window_collect_false);
		}
		// btn3 shows the download icon only for a bought track with a logged-in user; onClick uses
		// the same isBuy flag to choose between downloading and adding to the cart.
		if ("1".equals(entity.getIsBuy()) && user != null) {
			btn3.setBackgroundResource(R.drawable.store_center_cache_new);
		} else {
			btn3.setBackgroundResource(R.drawable.store_shopping_car2);
		}
		composerView.setText(entity.getComposerName());
		nameView.setText(entity.getMusicName());
		playComposerView.setText(entity.getComposerName());
		playerNameView.setText(entity.getMusicName());
		setTopNavTitle(entity.getMusicName());
		// The English name and the total duration are set only when the duration view exists; a
		// bought track shows its full duration, any other its preview duration.
		if (playerTotalDurationView != null) {
			nameENView.setText(entity.getMusicEnglishName());
			if ("1".equals(entity.getIsBuy())) {
				playerTotalDurationView.setText(entity.getDuration());
			} else {
				playerTotalDurationView.setText(entity.getPreviewDuration());
			}
		}
		// The description is shown only when isBuy is "1"; otherwise the fixed purchase prompt
		// replaces it.
		if (!"1".equals(entity.getIsBuy())) {
			briefView.setText("购买后查看专家精彩介绍");
		} else {
			briefView.setText(entity.getMusicDesc());
		}
	}

	/**
	 * False until the first onResume, so the first showing uses the player's cached entity and
	 * later resumes fetch fresh details from the server.
	 */
	private boolean resumeFlag;

	@Override
	protected void onResume() {
		super.onResume();
		getPlayStatus();
		setCD();
		// On a later resume the id is refreshed and the detail request's result reaches
		// setMusicInfo through onHttpSuccess; the first resume only sets the flag and calls
		// setInfo.
		if (mpm.getMusicInfo() != null && resumeFlag) {
			initData();
			onHttpRequest(true, CALLBACK_SINGLEINFO_URL);// 获取曲目详请
		} else {
			resumeFlag = true;
			setInfo();
		}
		initVolume();
		btn2.setEnabled(true);
		setBitrateIcon();
		setExplainPage();
		setSeekBar();
		// While the player buffers, the loading layout replaces the play button; otherwise the
		// button shows pause while playing and play while stopped.
		if (mpm.isBuffer()) {
			playerLoadinglayout.setVisibility(View.VISIBLE);
			playerBtn.setVisibility(View.INVISIBLE);
		} else {
			playerBtn.setVisibility(View.VISIBLE);
			playerLoadinglayout.setVisibility(View.GONE);
			if (mpm.isPlaying()) {
				playerBtn.setBackgroundResource(R.drawable.store_music_pause);
			} else {
				playerBtn.setBackgroundResource(R.drawable.store_music_player);
			}
		}
	}

	@Override
	protected void onHttpRequest(boolean isGet, int callbackURL) {
		super.onHttpRequest(isGet, callbackURL);
		HttpParams params = new HttpParams(this);
		// With an empty or null musicId no request is sent, and the screen is filled from the
		// player's entity instead.
		if (callbackURL == CALLBACK_SINGLEINFO_URL) {
			if (StringUtils.isEmpty(musicId)) {
				setInfo();
			} else {
				params.put("musicId", musicId); // 曲目Id
				HttpTask.getMusicSingleDetail(params, callbackURL); // 曲目详情
			}
		}
	}

	@Override
	protected void onHttpSuccess(String data, int callbackURL) {
		super.onHttpSuccess(data, callbackURL);
		MusicSingleEntity entity = JsonAPI.getMusicSingleDetail(data);
		setMusicInfo(entity);
	}

	@Override
	protected void onHttpFailure(int callbackURL) {
		super.onHttpFailure(callbackURL);
	}

	/**
	 * The seek bar maximum is the player's duration and its progress is the current position, both
	 * cast to int.
	 */
	public void setSeekBar() {
		MusicSingleEntity entity = mpm.getMusicInfo();
		int currentPosition = (int) mpm.getCurrentPosition();
		int duration = (int) mpm.getDuration();
		playerStartDurationView.setText(mpm.getFormatDuration(currentPosition));
		playerSeekBar.setMax(duration);
		playerSeekBar.setProgress(currentPosition);
		// A duration below 1 means the player has no length yet, so the entity's own duration text
		// is shown; otherwise the formatted player duration is used.
		if (duration < 1 && entity != null) {
			playerTotalDurationView.setText(entity.getDuration());
		} else {
			playerTotalDurationView.setText(mpm.getFormatDuration(duration));
		}
	}

	/**
	 * Puts the seek bar and both time labels back to zero without touching the player.
	 */
	public void resetInfo() {
		playerSeekBar.setProgress(0);
		playerStartDurationView.setText("00:00");
		playerTotalDurationView.setText("00:00");
	}

	/**
	 * Converts the system volume to a star count; with a maximum of 15 and 5 stars (avgVolume 3),
	 * a current volume of 7 gives 2 stars and 2 gives 0, which is raised to 1 so a nonzero volume
	 * never shows as empty.
	 */
	private void initVolume() {
		curVolume = volumeUtils.getCurVolume();
		int currentNum = (int) ((float) curVolume / (float) avgVolume);
		int maxValume = volumeUtils.getMaxVolume();
		// 当前音量为0，而配置音量大于0，则至少为一级音量
		if (currentNum == 0 && curVolume > 0) {
			currentNum = 1;
		} else if (curVolume == maxValume) { // 当前音量达到最大，则设置为最大
			currentNum = (int) ((float) maxValume / (float) avgVolume);
		}
		volumRatingBar.setRating(currentNum);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_VOLUME_DOWN:
			if (volumeUtils.getCurVolume() > 0) {
				volumeUtils.reduceSysVolume();
			}
			initVolume();
			return true;
		case KeyEvent.KEYCODE_VOLUME_UP:
			if (volumeUtils.getCurVolume() < volumeUtils.getMaxVolume()) {
				volumeUtils.magnifySysVolume();
			}
			initVolume();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/* 初始化界面 */
	@Override
	protected void findViews() {
		super.findViews();
		viewFlipper = (ViewFlipper) findViewById(R.id.store_musicplayer_viewFlipper);
		curseeLeft = (ImageView) findViewById(R.id.store_music_play_cursee_left);
		curseeRight = (ImageView) findViewById(R.id.store_music_play_cursee_right);
		touchedLayout = (RelativeLayout) findViewById(R.id.store_music_player_touched_layout);
		cdNeedleView = (ImageView) findViewById(R.id.store_music_player_cd_needle);
		cdNeedleView2 = (ImageView) findViewById(R.id.store_music_player_cd_needle2);
		volumeView = (ImageView) findViewById(R.id.store_music_player_volume_view);
		volumRatingBar = (GRatingBar) findViewById(R.id.store_music_player_volume_ratingBar);
		cdView = (ImageView) findViewById(R.id.store_music_player_cd_view);
		scrollView = (FriendlyScrollView) findViewById(R.id.store_music_player_details_ScrollView);
		// The scroll view gets both a touch listener and the gesture detector, so flings over the
		// details page can switch pages like flings over touchedLayout.
		scrollView.setOnTouchListener(new MyGestureListener(this));
		scrollView.setGestureDetector(gestureDetector);
		changeBtn = (Button) findViewById(R.id.store_music_play_way_btn);
		btn1 = (Button) findViewById(R.id.store_music_play_btn_1);
		btn2 = (Button) findViewById(R.id.store_music_play_btn_2);
		btn3 = (Button) findViewById(R.id.store_music_play_btn_3);
		btn4 = (Button) findViewById(R.id.store_music_play_btn_4);
		lineView = findViewById(R.id.store_music_player_details_line);
		composerView = (TextView) findViewById(R.id.store_music_player_details_composer);
		nameView = (TextView) findViewById(R.id.store_music_player_details_music_name);
		nameENView = (TextView) findViewById(R.id.store_music_player_details_music_name_en);
		briefView = (TextView) findViewById(R.id.store_music_player_details_brief);
		cdLayout = (RelativeLayout) findViewById(R.id.store_music_player_cd_layout);
		cdNeedleLayout = (RelativeLayout) findViewById(R.id.store_music_player_cd_needle_layout);
		playInfoLayout = (RelativeLayout) findViewById(R.id.store_music_play_info_layout);
		playerSeekBar = (SeekBar) findViewById(R.id.store_music_play_seekBar);
	}

	/**
	 * When muting, the current rating is saved in rating before the bar is set to 0; unmuting
	 * restores that saved value, so the order of the two calls matters.
	 */
	private void setVolumeIcon(boolean isOpen) {
		if (isOpen) {
			rating = volumRatingBar.getRating();
			// 禁用
			volumRatingBar.setRating(0);
			volumeView
					.setBackgroundResource(R.drawable.store_music_player_volume_mute);
		} else {
			// 启用
			volumRatingBar.setRating(rating);
			volumeView
					.setBackgroundResource(R.drawable.store_music_player_volume_open);
		}
	}

	@Override
	protected void setListeners() {
		super.setListeners();
		volumRatingBar.setOnRatingBarChange(new OnRatingBarChange());
		volumeView.setOnClickListener(this);
		touchedLayout.setOnTouchListener(new MyGestureListener(this));
		touchedLayout.setLongClickable(true);
		changeBtn.setOnClickListener(this);
		btn1.setOnClickListener(this);
		btn2.setOnClickListener(this);
		btn3.setOnClickListener(this);
		btn4.setOnClickListener(this);
		curseeLeft.setOnClickListener(this);
		curseeRight.setOnClickListener(this);
		// Progress is recorded only for user drags, so the one-second updater's setProgress calls
		// do not overwrite mProgress; the player seeks once, when the finger is lifted.
		playerSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(final SeekBar seekbar,
					final int progress, final boolean fromuser) {
				if (fromuser) {
					mProgress = progress;
					playerStartDurationView.setText(mpm
							.getFormatDuration(progress));
				}
			}

			@Override
			public void onStartTrackingTouch(final SeekBar seekbar) {
			}

			@Override
			public void onStopTrackingTouch(final SeekBar seekbar) {
				mpm.seekTo(mProgress);
			}
		});
	}

	private void setScrollView(int visibity) {
		scrollView.setVisibility(visibity);
	}

	/**
	 * Moves from the CD page to the details page: sets the flags, shows the scroll view, swaps the
	 * indicator backgrounds, flips back to the previous child, and hides the CD layouts once the
	 * flip time has passed.
	 */
	private void showLeftView() {
		if (!onTouchFlg && operate) {
			onTouchFlg = true;
			operate = false;
			timeHandler.post(new Runnable() {
				@Override
				public void run() {
					setScrollView(View.VISIBLE);
				}
			});
			lineView.setVisibility(View.VISIBLE);
			Resources resources = getResources();
			resources.getColor(R.color.white);
			resources.getColor(R.color.store_blue_4);
			curseeRight.setBackgroundResource(R.drawable.white);
			curseeLeft.setBackgroundResource(R.drawable.black);
			viewFlipper.setInAnimation(lQuest2Animation);
			viewFlipper.setOutAnimation(lQuest1Animation);
			viewFlipper.showPrevious();
			// The CD layouts are hidden and operate reset only after duration ms, so they stay
			// visible while they rotate out.
			timeHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					setCdLayoutView(View.GONE);
					operate = true;
				}
			}, duration);
		}
	}

	/**
	 * The reverse of showLeftView: the CD layouts are shown at once so they can rotate in, and the
	 * scroll view is hidden after the flip.
	 */
	private void showRightView() {
		if (onTouchFlg && operate) {
			onTouchFlg = false;
			operate = false;
			timeHandler.post(new Runnable() {
				@Override
				public void run() {
					setCdLayoutView(View.VISIBLE);
				}
			});
			lineView.setVisibility(View.INVISIBLE);
			Resources resources = getResources();
			resources.getColor(R.color.white);
			resources.getColor(R.color.store_blue_4);
			curseeLeft.setBackgroundResource(R.drawable.white);
			curseeRight.setBackgroundResource(R.drawable.black);
			// 设置切换动画，从右边进入，左边退出
			viewFlipper.setInAnimation(rQuest2Animation);
			viewFlipper.setOutAnimation(rQuest1Animation);
			// 切换到下一个View
			viewFlipper.showNext();
			timeHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					setScrollView(View.GONE);
					operate = true;
				}
			}, duration);
		}
	}

	/**
	 * The disc, needle and play info layouts always change visibility together.
	 */
	private void setCdLayoutView(int visibity) {
		cdLayout.setVisibility(visibity);
		cdNeedleLayout.setVisibility(visibity);
		playInfoLayout.setVisibility(visibity);
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		int id = view.getId();
		MusicSingleEntity entity = mpm.getMusicInfo();
		switch (id) {
		case R.id.store_music_play_btn_1:// 分享
			if (entity == null) {
				showTips("缺少曲目信息");
			} else {
				view.setEnabled(false);
				String composerName = entity.getComposerName();
				String musicName = entity.getMusicName();
				String musicId = entity.getMusicId();
				// With composer "Bach" and track "Air", the share title is "Bach-Air"; with a
				// blank composer it is just "Air".
				String title = !StringUtils.isBlank(composerName) ? composerName
						+ "-" + musicName : musicName;
				String content = "";
				ShowDialogUtils.showShareWindow(this, title, musicId, content,
						2);
				view.setEnabled(true);
			}
			break;
		// With a track entity the button is left to collect, which disables it while a request
		// runs and re-enables it in the callback.
		case R.id.store_music_play_btn_2:// 收藏
			if (entity == null) {
				showTips("缺少曲目信息");
				view.setEnabled(true);
			} else {
				collect(view, entity);
			}
			break;
		// A bought track is downloaded and any other track is added to the cart; both paths
		// require a logged-in user and show the login dialog otherwise.
		case R.id.store_music_play_btn_3:// 已购买则下载，否则加入购物车
			if (entity == null) {
				showTips("缺少曲目信息");
			} else {
				if ("1".equals(entity.getIsBuy())) {
					view.setEnabled(false);
					UserEntity user = SQLite.queryUser();
					if (user == null) {
						ShowDialogUtils.showUserTipsDialog(this,
								R.string.store_please_login_again, 1);
						view.setEnabled(true);
						return;
					}
					MusicDownload tuSdCardDownLoader = new MusicDownload(this);
					// The download gets a new entity with only the id, names, description,
					// composer, buy and collection flags and origial video id copied from the
					// current track.
					MusicSingleEntity musicEntity = new MusicSingleEntity();
					musicEntity.setMusicId(entity.getMusicId());
					musicEntity.setMusicName(entity.getMusicName());
					musicEntity.setMusicEnglishName(entity
							.getMusicEnglishName());
					musicEntity.setMusicDesc(entity.getMusicDesc());
					musicEntity.setComposerName(entity.getComposerName());
					musicEntity.setIsBuy(entity.getIsBuy());
					musicEntity.setIsCollection(entity.getIsCollection());
					musicEntity.setOrigialVideoId(entity.getOrigialVideoId());
					tuSdCardDownLoader.musicDownload(musicEntity, true);
					view.setEnabled(true);
				} else {
					view.setEnabled(false);
					UserEntity user = SQLite.queryUser();
					if (user == null) {
						ShowDialogUtils.showUserTipsDialog(this,
								R.string.store_please_login_again, 1);
						view.setEnabled(true);
						return;
					}
					addShopping(entity.getMusicId());
					view.setEnabled(true);
				}
			}
			break;
		case R.id.store_music_play_btn_4:// 播放比特率
			setBitrateMode();
			break;
		// Each tap moves the mode one step through the cycle 2, 1, 3, 2 (list loop, random,
		// single), updating the icon and the player together.
		case R.id.store_music_play_way_btn:// 切换播放模式
			if (mpm.getPlayerMode() == 2) {
				changeBtn.setBackgroundResource(R.drawable.enjoy_icon_random);
				showTips("切换至随机播放");
				mpm.setPlayerMode(1);// 随机
			} else if (mpm.getPlayerMode() == 1) {
				changeBtn
						.setBackgroundResource(R.drawable.enjoy_icon_singlecirculate);
				showTips("切换至单曲播放");
				mpm.setPlayerMode(3);// 单曲
			} else if (mpm.getPlayerMode() == 3) {
				changeBtn
						.setBackgroundResource(R.drawable.enjoy_icon_allcirculate);
				showTips("切换至列表循环");
				mpm.setPlayerMode(2);// 列表循环
			}
			break;
		// The left indicator calls showRightView, which returns to the CD page, and the right
		// indicator calls showLeftView, which opens the details page.
		case R.id.store_music_play_cursee_left:
			showRightView();
			break;
		case R.id.store_music_play_cursee_right:
			showLeftView();
			break;
		case R.id.store_music_player_volume_view: // 音量显示
			// Flips the stored flag under STREAM_MODE_KEY; the icon, the stored value and the
			// volume mode all get the new value, so true means muted.
			boolean isOpen = share.getBoolean(this,
					VolumeUtils.STREAM_MODE_KEY, false);
			setVolumeIcon(!isOpen);
			share.putBoolean(this, VolumeUtils.STREAM_MODE_KEY, !isOpen);
			volumeUtils.setVolumeMode(!isOpen);
			break;
		}
	}

	/**
	 * Toggles between 320 and 128 for the track's origial video id: 320 becomes 128, and any other
	 * value, including one never set, becomes 320.
	 */
	private void setBitrateMode() {
		MusicSingleEntity entity = mpm.getMusicInfo();
		if (entity == null) {
			showTips("缺少曲目信息");
			return;
		}
		// 若320则切换到128，其他切换到320
		String origialVideoId = entity.getOrigialVideoId();
		int bitrate;
		if (mpm.getBitrate(origialVideoId) == 320) {
			bitrate = 128;
			mpm.setBitrate(origialVideoId, bitrate);
			btn4.setBackgroundResource(R.drawable.store_music_player_bitrate_128);
			showTips("切换至标清");
		} else {
			bitrate = 320;
			mpm.setBitrate(origialVideoId, bitrate);
			btn4.setBackgroundResource(R.drawable.store_music_player_bitrate_320);
			showTips("切换至高清");
		}
		// 重头开始播放
		playerStartDurationView.setText("00:00");
		// The seek bar and start label are reset because the track is played again from the start
		// with the new bitrate.
		playerSeekBar.setProgress(0);
		boolean isHandBitrate = true;
		// The hand-bitrate flag is set on the player before the track is restarted.
		mpm.setHandBitrate(isHandBitrate);
		mpm.player(entity, -2);
	}

	private void collect(View view, Object obj) {
		if (obj == null) {
			if (!DeviceUtils.isNetworkAvailable(this)) { // 没有网络
				showTips(R.string.store_no_network_tips);
				return;
			}
		} else {
			// The button is disabled only when the network is up and a user is logged in; in
			// either other case it stays clickable, and OnClickCollect re-enables it when a result
			// arrives.
			view.setEnabled(!DeviceUtils.isNetworkAvailable(this) || SQLite.queryUser() == null);
			MusicSingleEntity entity = (MusicSingleEntity) obj;
			MyCollect.changeMpStatus(entity);
			MyCollect collect = new MyCollect(this);
			collect.setOnCollectListener(new OnClickCollect(view, entity));
			// The entity's collection flag chooses the call: "1" removes the collection keyed "2-"
			// plus the music id, otherwise the track is added with type "2" and its id.
			if ("1".equals(entity.getIsCollection())) {// 取消收藏
				collect.delCollect("2" + "-" + entity.getMusicId()); // 2曲目
			} else {
				collect.addCollect("2", entity.getMusicId()); // 2曲目
			}
		}
	}

	/**
	 * Receives the collect result and keeps the entity flag and the button icon in step with it,
	 * so the next tap chooses the opposite action.
	 */
	private class OnClickCollect implements OnCollectListener {
		private MusicSingleEntity entity;
		private View view;

		public OnClickCollect(View view, MusicSingleEntity entity) {
			this.view = view;
			this.entity = entity;
		}

		@Override
		public void onCallBack(int result) {
			// Re-enabled on every result code, including unknown ones, so the button never stays
			// disabled after a reply.
			view.setEnabled(true);
			switch (result) {
			case 1: // 添加收藏成功
				showTips(R.string.store_add_collection_success_tips);
				entity.setIsCollection("1");
				view.setBackgroundResource(R.drawable.store_musicpackage_window_collect_true);
				break;
			case 2: // 添加收藏失败
				showTips(R.string.store_add_collection_failure_tips);
				break;
			case 3: // 取消收藏
				showTips(R.string.store_can_collection_success_tips);
				entity.setIsCollection("2");
				view.setBackgroundResource(R.drawable.store_musicpackage_window_collect_false);
				break;
			case 4: // 取消收藏失败
				showTips(R.string.store_can_collection_failure_tips);
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Adds the track to the cart with the item type "2", the same type code used for collecting.
	 */
	private void addShopping(String musicId) {
		Shopping shopping = new Shopping(this);
		shopping.addShopping("2", musicId);
	}

	private ImageView guideImage;
	// 设置旋转
	private Animation imageRevolveAnim;

	/**
	 * Loads the rotation animation with a linear interpolator so the disc turns at a steady speed,
	 * and with fillAfter so it ends at its final position; it must run before setCD, which may
	 * start it.
	 */
	private void setImageRevolve() {
		imageRevolveAnim = AnimationUtils.loadAnimation(this,
				R.anim.image_revolve);
		LinearInterpolator lir = new LinearInterpolator();
		imageRevolveAnim.setInterpolator(lir);
		imageRevolveAnim.setFillAfter(true);
		setCD();
	}

	/**
	 * Starts or stops the disc, needle and seek bar updater to match the player's current state.
	 */
	public void setCD() {
		if (mpm.isPlaying()) {
			startCD();
		} else {
			pauseCD();
		}
	}

	/**
	 * The updater is posted on every call, but the disc animation and needle swap are skipped when
	 * the disc already has an animation attached, so a running spin is not restarted.
	 */
	public void startCD() {
		playerSeekBar.setMax((int) mpm.getDuration());
		timeHandler.postDelayed(seekBarThread, 1000);
		if (cdView.getAnimation() != null) {
			return;
		}
		cdView.clearAnimation();
		cdNeedleView.setVisibility(View.VISIBLE);
		cdNeedleView2.setVisibility(View.GONE);
		cdView.startAnimation(imageRevolveAnim);
	}

	/**
	 * Removing the updater callbacks stops the seek bar; the second needle image replaces the
	 * first and the disc spin is cleared.
	 */
	public void pauseCD() {
		timeHandler.removeCallbacks(seekBarThread);
		cdNeedleView2.setVisibility(View.VISIBLE);
		cdNeedleView.setVisibility(View.GONE);
		cdView.clearAnimation();
	}

	@Override
	protected void onClickTopRightBtn1() { // 我的播放历史
		UserEntity user = SQLite.queryUser();
		if (user == null || user.getMobile() == null) {
			ShowDialogUtils.showUserTipsDialog(this,
					R.string.store_please_login_again, 1);
			return;
		}
		// Play history opens only when the stored mobile has 11 or more characters; a shorter
		// non-null value does nothing and shows no dialog.
		if (user.getMobile().length() >= 11) {
			Intent intent = new Intent(this, PlayerHistoryActivity.class);
			startActivity(intent);
		}
	}

	@Override
	protected void onClickTopRightBtn2() { // 个人中心我的账号
		Intent intent = new Intent(this, UserCenterActivity.class);
		startActivity(intent);
	}

	// 初始化左右切换的动画效果
	public void initAnimation() {
		// Builds the four flip animations around the screen center; the out animations pair 0 with
		// -90 or 90 and the in animations pair 90 or -90 with 0, each lasting duration ms and
		// keeping its final state.
		Integer[] wh = DeviceUtils.getScreenWH(this);
		int scrWidth = wh[0];
		int scrHeight = wh[1];
		// The width is divided as an int before it becomes a float, so a width of 1081 gives a
		// center of 540.0.
		float centerX = scrWidth / 2;
		float centerY = scrHeight / 2;
		lQuest1Animation = new Rotate3D(0, -90, centerX, centerY);
		lQuest1Animation.setFillAfter(true);
		lQuest1Animation.setDuration(duration);
		lQuest2Animation = new Rotate3D(90, 0, centerX, centerY);
		lQuest2Animation.setFillAfter(true);
		lQuest2Animation.setDuration(duration);
		rQuest1Animation = new Rotate3D(0, 90, centerX, centerY);
		rQuest1Animation.setFillAfter(true);
		rQuest1Animation.setDuration(duration);
		rQuest2Animation = new Rotate3D(-90, 0, centerX, centerY);
		rQuest2Animation.setFillAfter(true);
		rQuest2Animation.setDuration(duration);
	}

	/**
	 * Fling detector for the CD and details pages; its branches run the same steps as showLeftView
	 * and showRightView, under the same onTouchFlg and operate checks.
	 */
	private class MyGestureListener extends GestureListener {

		public MyGestureListener(Context context) {
			super(context);
		}

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2,
				float velocityX, float velocityY) {
			// 参数解释：
			// e1：第1个ACTION_DOWN MotionEvent
			// e2：最后一个ACTION_MOVE MotionEvent
			// velocityX：X轴上的移动速度，像素/秒
			// velocityY：Y轴上的移动速度，像素/秒
			if (e1.getX() - e2.getX() > FLING_MIN_DISTANCE
					&& Math.abs(velocityX) > FLING_MIN_VELOCITY
					&& e1.getY() - e2.getY() < FLING_MIN_DISTANCE) {
				// A leftward fling opens the details page; for example starting at x 600 and
				// ending at x 400 (200 pixels) qualifies, as long as the finger rose by less than
				// 150 pixels.
				if (!onTouchFlg && operate) {
					onTouchFlg = true;
					operate = false;
					timeHandler.post(new Runnable() {
						@Override
						public void run() {
							setScrollView(View.VISIBLE);
						}
					});
					lineView.setVisibility(View.VISIBLE);
					Resources resources = getResources();
					resources.getColor(R.color.white);
					resources.getColor(R.color.store_blue_4);
					curseeRight.setBackgroundResource(R.drawable.white);
					curseeLeft.setBackgroundResource(R.drawable.black);
					viewFlipper.setInAnimation(lQuest2Animation);
					viewFlipper.setOutAnimation(lQuest1Animation);
					viewFlipper.showPrevious();
					timeHandler.postDelayed(new Runnable() {
						@Override
						public void run() {
							setCdLayoutView(View.GONE);
							operate = true;
						}
					}, MusicPlayerActivity.this.duration);
				}
			} else if ((e2.getX() - e1.getX() > FLING_MIN_DISTANCE)
					&& (Math.abs(velocityX) > FLING_MIN_VELOCITY)
					&& e1.getY() - e2.getY() < FLING_MIN_DISTANCE) {
				// A rightward fling of more than 150 pixels returns to the CD page, but only while
				// the details page is showing and no flip is running.
				if (onTouchFlg && operate) {
					onTouchFlg = false;
					operate = false;
					timeHandler.post(new Runnable() {
						@Override
						public void run() {
							setCdLayoutView(View.VISIBLE);
						}
					});
					lineView.setVisibility(View.INVISIBLE);
					Resources resources = getResources();
					resources.getColor(R.color.white);
					resources.getColor(R.color.store_blue_4);
					curseeLeft.setBackgroundResource(R.drawable.white);
					curseeRight.setBackgroundResource(R.drawable.black);
					// 设置切换动画，从右边进入，左边退出
					viewFlipper.setInAnimation(rQuest2Animation);
					viewFlipper.setOutAnimation(rQuest1Animation);
					// 切换到下一个View
					viewFlipper.showNext();
					timeHandler.postDelayed(new Runnable() {
						@Override
						public void run() {
							setScrollView(View.GONE);
							operate = true;
						}
					}, MusicPlayerActivity.this.duration);
				}
			}
			// Always returns false, so the fling is never reported as consumed.
			return false;
		}
	}

	/**
	 * Updates the start label and the seek bar from the player's position, then reposts itself
	 * every 1000 ms until pauseCD or onDestroy removes it.
	 */
	private Runnable seekBarThread = new Runnable() {
		@Override
		public void run() {// 更新进度和时间戳
			int position = (int) mpm.getCurrentPosition();
			playerStartDurationView.setText(mpm.getFormatDuration(position));
			playerSeekBar.setProgress(position);
			timeHandler.postDelayed(seekBarThread, 1000);
		}
	};

	@Override
	protected void onDestroy() {
		// The static Handler holds this runnable, so its callbacks are removed before the activity
		// is torn down.
		timeHandler.removeCallbacks(seekBarThread);
		super.onDestroy();
		viewFlipper = null;
		System.gc();
	}

	/**
	 * Lays a full-screen guide image over the content view's parent FrameLayout, once for each
	 * flag key; tapping the image removes it and stores the flag so it is not shown again.
	 */
	private void addGuideStoreImage(final String flag, int imageId) {
		View view = getWindow().getDecorView().findViewById(R.id.my_content_view);
		if (view == null) {
			return;
		}
		// A true stored value means this guide was already dismissed, so nothing is added.
		boolean isFouch = share.getBoolean(this, flag, false);
		if (isFouch) {
			return;
		}
		ViewParent parent = view.getParent();
		if (parent instanceof FrameLayout) {
			frameLayout = ((FrameLayout) parent);
			// An imageId of 0 adds nothing, but frameLayout has already been saved by this point.
			if (imageId != 0) {
				guideImage = new ImageView(this);
				FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
						ViewGroup.LayoutParams.FILL_PARENT,
						ViewGroup.LayoutParams.FILL_PARENT);
				guideImage.setLayoutParams(params);
				guideImage.setScaleType(ImageView.ScaleType.FIT_XY);
				guideImage.setImageResource(imageId);
				guideImage.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						frameLayout.removeView(guideImage);
						share.putBoolean(getApplicationContext(), flag, true);
					}
				});
				frameLayout.addView(guideImage);
			}
		}
	}

	/**
	 * Turns a star count back into system volume; with a maximum of 15 over 5 stars, 5 stars set
	 * exactly 15 and 2 stars set 2 × 3 = 6.
	 */
	private class OnRatingBarChange implements GRatingBar.OnRatingBarChanging {
		@Override
		public void onRatingChanging(float currentNum) {
			// Full stars map straight to maxVolume, so the truncated avgVolume cannot keep the top
			// step below the maximum.
			if (currentNum == numVolume) {
				volumeUtils.setVolume(maxVolume);
			} else {
				volumeUtils.setVolume((int) (currentNum * avgVolume));
			}
		}
	}
}
