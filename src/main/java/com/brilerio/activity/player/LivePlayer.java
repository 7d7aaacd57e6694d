/*
 * Plays a live stream in an activity that keeps the screen on, after a chain of asynchronous
 * lookups. onCreate starts a download of a programme listing, which downLoadfinish handles as
 * result type 2. That step stores the brief, title and stream-query address, then calls
 * liveDownLoadTask. Its reply comes back as result type 1, and ParseLiveUrl resolves the HLS
 * address off the main thread before toPlay binds the views, the controller and the player
 * listeners. A main-thread handler carries the delayed replays and the delayed exit when no
 * address comes back, and views are looked up only in initView, so fields such as mVideoView stay
 * null until playback setup runs.
 */
package com.brilerio.activity.player;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.brilerio.R;
import com.brilerio.activity.IntroduceActivity;
import com.brilerio.activity.player.widget.MyMediaController;
import com.brilerio.service.DownLoadService;
import com.brilerio.task.DownloadTask;
import com.brilerio.util.CntvUtils;
import com.brilerio.util.Utils;
import com.brilerio.util.VdnUrlMD5;
import com.brilerio.util.download.entity.RequestData;
import com.brilerio.util.download.entity.ResultData;
import com.brilerio.util.download.entity.VideoInfo;
import com.brilerio.util.download.inter.DownloaderDelegate;
import com.brilerio.util.log.LogUtil;
import com.brilerio.util.parser.LiveParser;
import com.daldemex.utils.DeviceUtils;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;

import io.vov.vitamio.MediaPlayer;
import io.vov.vitamio.Vitamio;
import io.vov.vitamio.widget.VideoView;

import org.json.JSONObject;

public class LivePlayer extends Activity implements DownloaderDelegate {
	private static final String TAG = LivePlayer.class.getSimpleName();
	// video view
	private VideoView mVideoView;
	// loading
	private LinearLayout startImg;
	private TextView loadingText;
	// info frame
	private LinearLayout info_frame;// 三个控制操作框
	private RelativeLayout layout_infotop;

	private TextView videonameText;// 视频名称
	private TextView systemTimeText;// 显示系统时间
	// 声音调节
	private SeekBar volSeekBar;// 声音条
	private Button btn_voice;
	private Button btn_info;
	private AudioManager mAudioManager;// 获取声音管理
	private Button btn_exit;// 播放画面下退出
	// battery
	private ImageView mBatteryState;

	/**
	 * Lets the anonymous listeners and the handler refer to the activity itself.
	 */
	private LivePlayer thisClass = this;// 当前类
	// 加载流数据显示
	private LinearLayout video_bufferper_layout;
	private MyMediaController mediaController;
	// 属性值变量
	protected int level;
	// 记录错误次数
	private int errorCount;
	// 记录正常结束次数
	private int completionCount;
	private Intent mIntent;
	/**
	 * Replaced by the hls2 value from the type 1 result before playback; an empty string is stored
	 * when that result has no hls_url object.
	 */
	private String path = "http://hls1.cntv.chinacache.net/seg/cctv2_13.m3u8";
	private VideoInfo videoInfo = null;
	// 系统声音调节
	private int currentVolume;// 正在使用的声音值
	private int maxVolume;// 最大声音值
	/**
	 * Message codes for mHandler: REPEAT reloads pathUri into the video view, and ERROR_EXIT
	 * finishes the activity.
	 */
	protected static final int REPEAT = 0;
	protected static final int ERROR_EXIT = 1;
	// json path
	private String jsonPath = "http://vdn.live.ixtato.cn/api2/live.do?channel=pa://cctv_p2p_hdcctv5&client=androidapp";
	/**
	 * Query values appended by liveDownLoadTask: vc is the signature from VdnUrlMD5, and wlan is w
	 * on Wi-Fi and m otherwise.
	 */
	private String vc, wlan;
	private int vn;
	private String uid;
	private JSONObject liveJson;
	private String brief, title, videotype;
	/**
	 * Kept so that REPEAT messages can reload the same address after playback completes.
	 */
	private Uri pathUri = null;
	/**
	 * Created while the activity is constructed, so its messages run on the main thread, where
	 * views may be touched.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case REPEAT:
				mVideoView.setVideoURI(pathUri);
				break;
			case ERROR_EXIT:
				thisClass.finish();
			default:
				break;
			}
			super.handleMessage(msg);
		}

	};

	/**
	 * Parses the string form of the API level; a value that is not a number yields 0, which
	 * onCreate treats as unknown and so leaves the orientation alone.
	 */
	public static int getSDKVersionNumber() {
		int sdkVersion;
		try {
			sdkVersion = Integer.valueOf(android.os.Build.VERSION.SDK);
		} catch (NumberFormatException e) {
			sdkVersion = 0;
		}
		return sdkVersion;
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		Vitamio.isInitialized(getApplicationContext());

		mIntent = getIntent();
		int sysversion = getSDKVersionNumber();
		// Only known versions 1 to 8 get landscape locked here; the 0 from a parse failure is
		// skipped.
		if(sysversion<9 && sysversion != 0){
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
		// Either extra may be absent; a null VideoInfo is replaced with a new one once the stream
		// address arrives.
		videoInfo=(VideoInfo) mIntent.getSerializableExtra("VideoInfo");
		videotype = mIntent.getStringExtra("VIDEOTYPE");
		setContentView(R.layout.livevideoview);// 加载播放器界面
        // get uid
        vn = DeviceUtils.getAppVersionCode(this);
        uid = DeviceUtils.getDeviceId(this);
		// 加载节目单
		startDownLoadTask();
	}

	@Override
	public void refershItemImage(View view, String path, android.graphics.Bitmap bitmap, int item) {
	}

	@Override
	public void startDownLoadTask() {
		try {
			// 加载节目单
			RequestData req = new RequestData();
			// Data type 2 with an XML parser set; downLoadfinish reads this listing under result
			// type 2.
			req.setDataType(2);
			req.setDataURL("http://ncpa-classic.ixtato.cn/iphone/interface/liveAndroidNew.xml");
			req.setXmlParser(new LiveParser());
			DownloadTask tas = new DownloadTask();
			tas.setDategate(this);
			tas.execute(req);
			LogUtil.e(TAG, "load http... ...");
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("error", "error");
		}
	}

	// get Live Url
	public void liveDownLoadTask() {
		try {
			// The timestamp is cut to its first 10 digits, turning milliseconds into seconds:
			// 1234567890123 becomes 1234567890.
			String time = String.valueOf(System.currentTimeMillis());

			if (time.length() > 10) {
				time = time.substring(0, 10);
			}
			vn = 6;
			// The signature uses the same seconds value and vn that go into the query, plus the
			// device id, so these must stay in step.
			vc = VdnUrlMD5.getVc(Long.parseLong(time),vn, uid);

			if (DeviceUtils.isWifi(this)) {
				wlan = "w";
			} else {
				wlan = "m";
			}
            RequestData req = new RequestData();

            req.setDataType(1);
            // Parameters are appended with & because the address is expected to carry a query
            // string already, as the default does.
            req.setDataURL(jsonPath+"&tsp="+time+"&vn="+vn+"&vc="+vc+"&wlan="+wlan);
            DownLoadService.doWork(req, this);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("error", "jsonPath---error");
        }
	}
	@Override
	public void downLoadfinish(ResultData data) {
		switch (data.getResultType()) {
			case 1:
				try {
	                JSONObject arr = data.getResultJson();
	                // Each step tolerates a missing value: no JSON or no hls_url object leaves
	                // path empty, which the length check below sends down the exit path.
	                JSONObject jsonObject = arr == null ? null : arr.optJSONObject("hls_url");
	                Log.i("live---", "" + jsonObject);
	                path = jsonObject == null ? "" : jsonObject.optString("hls2");
	                Log.i("live-----------", "" + path);
	                // Anything shorter than two characters after trimming counts as no address:
	                // the user sees a toast and the activity finishes 3000 ms later through
	                // ERROR_EXIT.
	                if(path.trim().length() < 2){
	                	Toast.makeText(thisClass, "暂时无法连接服务器", Toast.LENGTH_LONG).show();
						mHandler.sendEmptyMessageDelayed(ERROR_EXIT, 3000);
						return;
	                }
	                if(videoInfo == null){
	                	videoInfo = new VideoInfo();
	                }
	                // Resolution runs on a background thread; playback setup happens only when it
	                // posts back.
	                new ParseLiveUrl(path).execute();
	            } catch (Exception e) {
	                e.printStackTrace();
	            }
				break;
			case 2:
				// get brief
				// get json data from String
				JSONObject json = data.getResultJson();
				// A null result stops the chain here, so no stream request is made and no playback
				// is attempted.
				liveJson = json;
				if(liveJson == null){
					return;
				}
				// brief and title feed the info screen and the video title; SteamURL then replaces
				// jsonPath before liveDownLoadTask signs and sends the request.
				brief = liveJson.optString("brief");
				title = liveJson.optString("title");

				// get stream path
				jsonPath = liveJson.optString("SteamURL");
				liveDownLoadTask();
				break;
			default:
				break;
		}
	}
	
	/**
	 * Takes the HLS address and, when it contains no .m3u8, replaces it in the background with the
	 * address CntvUtils resolves; the result is stored in videoInfo on the main thread before
	 * toPlay starts playback.
	 */
	public class ParseLiveUrl extends AsyncTask<Object, Object, Object>{
		private String url;
		public ParseLiveUrl(String url){
			this.url = url;
		}
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}
		@Override
		protected Object doInBackground(Object... params) {
			// 非 m3u8 地址需要先解析出实际播放地址
			if(path.indexOf(".m3u8") == -1){
				url = CntvUtils.parseLiveUrl(url);
			}
			return null;
		}
		
		@Override
		protected void onPostExecute(Object result) {
			super.onPostExecute(result);
			videoInfo.setUrl(url);
			toPlay();
		}
		
	}
	
	
	 
	 
	/**
	 * Must run on the main thread after videoInfo has a URL: it finds the views, builds the
	 * controller in setting, then sets the URI and listeners, and attaches the controller last
	 * because setting creates it.
	 */
	void toPlay() {
		
		videoInfo.setTitle(title);
		
		/* 初始化控件 */
		initView();
		/* 初始化视频 */
		
		setting();
		Uri uri=Uri.parse(videoInfo.getUrl());
		pathUri = uri;
		mVideoView.setVideoURI(uri);
		mVideoView.setVideoQuality(16);
		/** 设置监听事件 */
		mVideoView
				.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
					// Hides the loading panel, starts playback, and clears the completion counter,
					// so each successful start allows three fresh reloads.
					public void onPrepared(MediaPlayer mp) {
						startImg.setVisibility(View.GONE);
						startImg.setBackgroundDrawable(null);
						/** 开始播放 */
						mVideoView.start();
						completionCount = 0;
					}
				});

		// 监听缓冲
		mVideoView.setOnInfoListener(new MediaPlayer.OnInfoListener() {
			@Override
			public boolean onInfo(MediaPlayer mp, int what, int extra) {
				// Buffering start shows the buffer panel; buffering end hides it and restarts
				// playback; any other info event hides it once the view is playing.
				if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
					video_bufferper_layout.setVisibility(View.VISIBLE);
				} else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
					video_bufferper_layout.setVisibility(View.GONE);
					mVideoView.start();
				} else if (mVideoView.isPlaying()) {
					video_bufferper_layout.setVisibility(View.GONE);
				}
				return true;
			}
		});

		/** 设置播放结束触发的事件 */
		mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@SuppressWarnings("deprecation")
			public void onCompletion(MediaPlayer mp) {
				// Only live streams are reloaded: the post-increment lets counts 0, 1 and 2
				// through, so up to three reloads are each scheduled 2000 ms after a completion,
				// and later completions are ignored unless onPrepared resets the count.
				if("LIVE".equals(videotype)){
					// 直播最多重新加载3次
					if (completionCount ++ < 3) {
						mHandler.sendEmptyMessageDelayed(REPEAT, 2000);
		
					}
				}

			}
		});

		/** 自定义 */
		mVideoView.setMediaController(mediaController); // 底部的视频进程条
		
		mVideoView.requestFocus(); // 获得焦点
	}

	/**
	 * Must run before setting and the listeners, which use these views; findViewById gives null
	 * for ids missing from the layout, hence the null checks on the text views.
	 */
	private void initView() {
		mVideoView = (VideoView) findViewById(R.id.surface_view);// 获取播放视图ID
		startImg = (LinearLayout) findViewById(R.id.player_loading);// 开始时视图
		loadingText = (TextView) findViewById(R.id.loading_text);// 加载字体
		videonameText = (TextView) findViewById(R.id.video_name);// 播放视频名
		systemTimeText = (TextView) findViewById(R.id.system_time);// 系统时间
		info_frame = (LinearLayout) findViewById(R.id.info_frames);// 操作框
		layout_infotop = (RelativeLayout) findViewById(R.id.layout_infotop);// 视频名称&系统时间
		volSeekBar = (SeekBar) findViewById(R.id.VioceProgressBar);// 声音调节
		btn_voice = (Button) findViewById(R.id.btn_voice);// 声音关闭与开放
		btn_exit = (Button) findViewById(R.id.btn_exit);// 退出播放
		video_bufferper_layout = (LinearLayout) findViewById(R.id.video_bufferper_layout);// 加载流媒体动画
		btn_info = (Button) findViewById(R.id.info_btn);
	}

	/**
	 * Wires the button clicks, puts the title into the loading and name texts, and creates the
	 * controller, whose hide and show callbacks toggle the top bar with the name and clock.
	 */
	private void setting() {
		// 绑定事件
		btn_exit.setOnClickListener(mListener);
		btn_info.setOnClickListener(mListener);

		// 当从其他界面跳转过来时显示为获取的名称
		if (loadingText != null) {
			// Prepends the title, so the layout's loading text is kept: a title T and the text
			// Loading give T - Loading.
			loadingText.setText(videoInfo.getTitle() + " - " + loadingText.getText());
		}
		if (videonameText != null) {
			videonameText.setText(videoInfo.getTitle());
		}
		// The boolean is false for live streams and true otherwise.
		mediaController = new MyMediaController(this, !"LIVE".equals(videotype), R.layout.ncpamediacontroller);

		io.vov.vitamio.widget.MediaController.OnHiddenListener onHiddenListener = new io.vov.vitamio.widget.MediaController.OnHiddenListener() {
			@Override
			public void onHidden() {
				hide();
			}
		};
		io.vov.vitamio.widget.MediaController.OnShownListener onShownListener = new io.vov.vitamio.widget.MediaController.OnShownListener() {
			@Override
			public void onShown() {
				show();
			}
		};
		mediaController.setOnHiddenListener(onHiddenListener);
		mediaController.setOnShownListener(onShownListener);
	}

	// 设置声音
	@SuppressWarnings("static-access")
	private void setVolum() {
		currentVolume = mAudioManager.getStreamVolume(mAudioManager.STREAM_MUSIC);// 获取用来设置媒体声音的值
		volSeekBar.setProgress(currentVolume);// 在音量条上显示大小
	}

	/**
	 * Refreshes the clock each time the controller appears, so the time shown is current as of the
	 * last show.
	 */
	void show() {
		// 设置时间和名称
		if (systemTimeText != null) {
			systemTimeText.setText(Utils.getNowTimeNoSecond());
		}
		layout_infotop.setVisibility(View.VISIBLE);
	}

	void hide() {
		layout_infotop.setVisibility(View.GONE); // 隐藏top
	}

	private long exitTime = 0;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) { //监听按键事件
		// 如果当前按下的是返回键而且没有重复
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			// 退出
			pressbackExit();
			// Consuming the back key keeps the activity from closing on the first press; repeats
			// of a held key are ignored, and other keys return false.
			return true;
		}
		// 如果不是退出事件
		return false;
	}

	private void pressbackExit() {
		// The first press, or any press more than 2000 ms after the last prompt, only shows a
		// prompt and records the time; a second press within 2000 ms stops playback and finishes.
		if ((System.currentTimeMillis() - exitTime) > 2000) {//System.currentTimeMillis()为当前系统时间
			Toast.makeText(this, "请再按一次返回键退出播放器", Toast.LENGTH_SHORT).show();
			exitTime = System.currentTimeMillis();
		} else {
			try {
				// Playback is stopped only once the video view exists.
				if (mVideoView != null) {
					mVideoView.stopPlayback();
				}
				thisClass.finish();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	boolean mute = false;
	private View.OnClickListener mListener = new View.OnClickListener() {
		public void onClick(View v) {
			switch (v.getId()) {
				case R.id.info_btn: {
					// 切换到播放详情//中文介绍界面
					Intent intent = new Intent(thisClass, IntroduceActivity.class);
					intent.putExtra("brief", brief);
					intent.putExtra("title", title);
					startActivity(intent);
					overridePendingTransition(R.anim.fade, R.anim.hold); //实现跳转的动画效果
					thisClass.finish();
				}
				case R.id.btn_exit: {
					if (mVideoView != null) {
						mVideoView.stopPlayback();
						thisClass.finish();
					}
					break;
				}
				// Acts only when an audio manager is present; each click sets the music stream to
				// 0 or back to currentVolume and mirrors that on the seek bar.
				case R.id.btn_voice: {
					if (mAudioManager != null) {
						mute = !mute;
				        if (mute) {
				        	mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
				            volSeekBar.setProgress(0);
				        } else {
				        	mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, 0);
				            volSeekBar.setProgress(currentVolume);
				        }
						
					}
					break;
				}
				default: {
					break;
				}
			}
		}
	};

	/**
	 * The layout mode passed to setVideoLayout on every configuration change; nothing here changes
	 * it from 0.
	 */
	private int mLayout = 0;
	/**
	 * 横竖屏切换
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		// mVideoView is null until toPlay runs, so a rotation before playback setup reaches only
		// the superclass.
		if (mVideoView != null)
			mVideoView.setVideoLayout(mLayout, 0);
		super.onConfigurationChanged(newConfig);
	}

    @Override
    protected void onResume() {
        super.onResume();
        // Analytics sessions are paired: each resume call here has a matching pause call in
        // onPause.
        TCAgent.onResume(this);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        TCAgent.onPause(this);
        MobclickAgent.onPause(this);
    }

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Still null when the activity closes before toPlay runs, for example after the ERROR_EXIT
		// path.
		if (null != this.mVideoView) {
			this.mVideoView.stopPlayback();
		}
	}
}
