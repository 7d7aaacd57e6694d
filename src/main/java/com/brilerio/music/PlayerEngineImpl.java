/*
 * Singleton audio playback engine that wraps one Android MediaPlayer, holds a JSON playlist of
 * track objects keyed by "video_id", and picks the next track by play mode. playTrack either opens
 * a downloaded local file or fetches the stream URL through a DownloadTask, whose reply fills the
 * current track before calling open. open builds a fresh MediaPlayer and prepares it
 * asynchronously; the prepared callback calls play, which requests audio focus and starts a
 * one-second progress poll on the Handler. mCurrentState records what the player is actually in,
 * while mTargetState records what callers asked for. Playlist edits merge with the "PLAY_HISTORY"
 * value in SharePersistent and write the result back.
 */
package com.brilerio.music;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.brilerio.base.CntvApplication;
import com.brilerio.task.DownloadTask;
import com.brilerio.util.JsonUtils;
import com.brilerio.util.database.DownloadSQLite;
import com.brilerio.util.download.entity.RequestData;
import com.brilerio.util.download.entity.ResultData;
import com.brilerio.util.download.inter.DownloaderClass;
import com.daldemex.module.entity.ChartDownloadedEntity;
import com.daldemex.utils.SharePersistent;
import com.daldemex.utils.ToastUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlayerEngineImpl implements PlayerEngine {

	public static final String TAG = "PlayerEngineImpl";
	
	/**
	 * Used for the audio service lookup and for every SharePersistent read and write; setContext
	 * can replace it later.
	 */
	private Context mContext = CntvApplication.getInstance().getApplicationContext();
	/**
	 * Only getRandom refreshes this; the navigation methods recompute the index from
	 * currentVideoId instead of reading this field.
	 */
	private int curPlayerIndex = -1;
	public JSONArray playlist;
	public JSONObject currentTrack;
	/**
	 * Key used to locate the current track in playlist; playTrack sets it before any network work
	 * so that late URL replies for other tracks can be told apart.
	 */
	public String currentVideoId;
	/**
	 * Last URI given to open; the focus-gain handler reopens it when the player has been released.
	 */
	private String mUri;
	private PlayerEngineListener mPlayerEngineListener;
	/**
	 * Duration in milliseconds cached by getDuration; -1 means unknown and is restored on every
	 * open.
	 */
	private int mDuration = -1;
	private static PlayerEngineImpl manager;
	AudioManager.OnAudioFocusChangeListener afChangeListener;

	private MediaPlayer mMediaPlayer;

	/**
	 * mCurrentState is the player's real state, mTargetState the requested one; onPrepared and
	 * play compare the two to decide whether to start.
	 */
	private int mCurrentState = STATE_IDLE;

	private int mTargetState = STATE_IDLE;

	private static final int STATE_ERROR = -1;

	private static final int STATE_IDLE = 0;

	private static final int STATE_PREPARING = 1;

	private static final int STATE_PREPARED = 2;

	private static final int STATE_PLAYING = 3;

	private static final int STATE_PAUSED = 4;

	private static final int STATE_PLAYBACK_COMPLETED = 5;

	// 挂起状态
	private static final int STATE_SUSPEND = 6;
	// 恢复状态
	private static final int STATE_RESUME = 7;

	private static final int STATE_SUSPEND_UNSUPPORTED = 8;

	private AudioManager mAudioManager;

	/**
	 * Created in the constructor, so it posts to the Looper of the thread that first builds the
	 * engine.
	 */
	private Handler mHandler;
	
	//随机播放
	private final String RANDOM = "RANDOM";
	//单曲循环
	private final String SINGLE = "SINGLE";
	//列表循环
	private final String ALLCIRCULATE = "ALLCIRCULATE";
	
	/**
	 * setMode accepts any string; a value matching none of the three constants makes playNext and
	 * playLast fall to their empty default branch.
	 */
	private String curMode = ALLCIRCULATE;
	
	/**
	 * Called after the engine listener on each completion, in insertion order; ArrayList keeps
	 * duplicates, so a listener added twice runs twice and remove drops only one copy.
	 */
	private ArrayList<MediaPlayer.OnCompletionListener> completionListeners;

	private SharePersistent sp = SharePersistent.getInstance();

	public ArrayList<MediaPlayer.OnCompletionListener> getCompletionListeners() {
		return completionListeners;
	}

	public void addCompletionListener(MediaPlayer.OnCompletionListener listener) {
		completionListeners.add(listener);
	}

	public void removeCompletionListener(MediaPlayer.OnCompletionListener listener) {
		completionListeners.remove(listener);
	}
	/**
	 * Reports the position in whole seconds, for example 61500 ms becomes 61. The task reschedules
	 * itself only while a listener is set; play reposts it and completion and stop remove it.
	 */
	private Runnable mUpdateTimeTask = new Runnable() {
		@Override
		public void run() {
			if (mPlayerEngineListener != null) {
				if (mMediaPlayer != null) {
					mPlayerEngineListener.onTrackProgress(mMediaPlayer
							.getCurrentPosition() / 1000);
				}
				mHandler.postDelayed(this, 1000);
			}
		}
	};

	public PlayerEngineImpl() {
		completionListeners = new ArrayList<MediaPlayer.OnCompletionListener>();
		downList = new ArrayList<String>();
		playlist = new JSONArray();
		// Transient loss pauses, gain resumes the player or reopens mUri if the player was
		// released, and permanent loss pauses and gives up focus.
		afChangeListener = new AudioManager.OnAudioFocusChangeListener() {

			@Override
			public void onAudioFocusChange(int focusChange) {
				if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
					if (mMediaPlayer.isPlaying()) {
						mMediaPlayer.pause();
					}
				} else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
					if (mMediaPlayer == null) {
						open(mUri);
					} else if (!mMediaPlayer.isPlaying()) {
						mMediaPlayer.start();
					}
				} else if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {

					if (mMediaPlayer.isPlaying()) {
						mMediaPlayer.pause();
					}

					mAudioManager.abandonAudioFocus(afChangeListener);
				} else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
					if (mMediaPlayer.isPlaying()) {
						mMediaPlayer.stop();
					}
				} else if (focusChange == 0) {
					if (mMediaPlayer.isPlaying()) {
						mMediaPlayer.stop();
					}
				}
			}
		};
		mHandler = new Handler();
		mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
	}
	/**
	 * Lazily creates the shared engine; synchronized so two threads calling at once get the same
	 * instance.
	 */
	public static synchronized PlayerEngineImpl getInstance() {
		if (manager == null) {
			manager = new PlayerEngineImpl();
		}
		return manager;
	}
	
	//随机数播放，列表多于一首时不重复当前音频
	private int getRandom(int playlength) {
		// An empty list returns 0; callers then call getJSONObject(0), whose JSONException is
		// caught and logged.
		if (playlength <= 0) {
			return 0;
		}
		Random n = new Random();
		int index;
		// Redraws until the index differs from the current track, but only with two or more
		// tracks. Example: length 3, current 1, draws 1 then 2, returns 2; with one track 0 is
		// returned at once.
		do {
			index = n.nextInt(playlength);
			curPlayerIndex = getCurrentIndex();
		} while (index == curPlayerIndex && playlength >= 2);
		return index;
	}
	
	//设置播放模式
	public void setMode(String mode) {
		curMode = mode;
	}

	//设置当前视频id
	public void setcurrentVideoId(String currentVideoId) {
		this.currentVideoId = currentVideoId;
	}

	public void setCurrentTrack(JSONObject currentTrack) {
		this.currentTrack = currentTrack;
	}

	/**
	 * 取得现在的音频对象
	 * @return
     */
	public JSONObject getTrack(){
		if (currentTrack != null) {
			return currentTrack;
		}else {
			return null;
		}
	}

	/**
	 * 当前音频在数组中的index
	 * @return
     */
	public int getCurrentIndex() {
		// Linear scan by "video_id" that skips entries without one or that are not objects; the
		// first match wins, so a duplicated id resolves to its earliest position.
		if (playlist != null) {
			Log.i("ncpa_music","playlist:"+ playlist.toString());
			for (int i = 0; i < playlist.length(); i++) {
				try {
				String video_id = playlist.getJSONObject(i).optString("video_id");
				if (TextUtils.isEmpty(video_id)) {
					continue;
				}
				if (video_id.equals(currentVideoId)) {
					Log.i(TAG, "getCurrentIndex() current index:" + i);
					return i;
				}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
		Log.i(TAG, "getCurrentIndex() 未找到");
		// Falling back to 0 makes next and previous act as if the unknown track were the first
		// entry.
		return 0;
	}

	/**
	 * 返回数组长度
	 * @return
     */
	public int getTotalIndex(){
		if (playlist != null) {
			return playlist.length();
		}else {
			return 0;
		}

	}

	/**
	 * next
	 * @param mode
     */
	public void clickPlayNext(String mode) {
		// Uses the caller's mode, not curMode, and SINGLE is grouped with list loop, so a manual
		// skip always moves on even in single-repeat.
		int index = getCurrentIndex();
		if (playlist != null) {
			switch (mode) {
			case ALLCIRCULATE://列表循环
			case SINGLE:
				JSONObject obj = null;
				if (index < playlist.length() - 1) {
					try {
						obj = playlist.getJSONObject(index + 1);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				// Wraps from the last entry to the first: length 4, index 3 gives index 0. With an
				// empty list index 0 meets neither condition, so obj stays null and only a log
				// line results.
				if (index == playlist.length() - 1) {
					try {
						obj = playlist.getJSONObject(0);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				if (obj != null) {
					playTrack(obj);
				}else {
					Log.i(TAG, "playNext obj is null");
				}
				break;
			case RANDOM://随机
				int randomIndex = getRandom(playlist.length());
				try {
					JSONObject randomObj = playlist.getJSONObject(randomIndex);
					if (randomObj != null) {
						playTrack(randomObj);
					}else {
						Log.i(TAG, "playNext obj is null");
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;
			default:
				break;
			}
		}
	}
	/**
	 * Automatic advance driven by curMode; unlike clickPlayNext, SINGLE replays the same index.
	 */
	public void playNext() {
		int index = getCurrentIndex();
		if (playlist != null) {
			switch (curMode) {
			case ALLCIRCULATE://列表循环
				JSONObject obj = null;
				if (index < playlist.length() - 1) {
					try {
						obj = playlist.getJSONObject(index + 1);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				if (index == playlist.length() - 1) {
					try {
						obj = playlist.getJSONObject(0);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				if (obj != null) {
					playTrack(obj);
				}else {
					Log.i(TAG, "playNext obj is null");
				}
				break;
			case SINGLE://单曲循环
				try {
					JSONObject singleObj = playlist.getJSONObject(index);
					if (singleObj != null) {
						playTrack(singleObj);
					}else {
						Log.i(TAG, "playNext obj is null");
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;
			case RANDOM://随机
				int randomIndex = getRandom(playlist.length());
				try {
					JSONObject randomObj = playlist.getJSONObject(randomIndex);
					if (randomObj != null) {
						playTrack(randomObj);
					}else {
						Log.i(TAG, "playNext obj is null");
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;
			default:
				break;
			}
		}else {
			Log.i(TAG, "playNext playlist is null");
		}	
	}

	public void playLast() {
		int index = getCurrentIndex();
		if (playlist != null) {
			switch (curMode) {
			case ALLCIRCULATE://列表循环
			case SINGLE:
				JSONObject obj = null;
				if (index >= 1) {
					try {
						obj = playlist.getJSONObject(index-1);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				// Wraps from the first entry to the last: length 4, index 0 gives 3. A
				// single-entry list meets neither condition, so nothing plays.
				if (index == 0 && playlist.length()>1) {
					try {
						obj = playlist.getJSONObject(playlist.length()-1);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				if (obj != null) {
					playTrack(obj);
				}else {
					Log.i(TAG, "playNext obj is null");
				}
				break;
			case RANDOM://随机
				int randomIndex = getRandom(playlist.length());
				try {
					JSONObject randomObj = playlist.getJSONObject(randomIndex);
					if (randomObj != null) {
						playTrack(randomObj);
					}else {
						Log.i(TAG, "playNext obj is null");
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;
			default:
				break;
			}
		}else {
			Log.i(TAG, "playNext playlist is null");
		}	
	}

	public void setContext(Context context) {
		mContext = context;
	}

	public void playTrack(JSONObject obj) {
		currentTrack = obj;
		try {
			// If the track has no "video_id", getString throws and currentVideoId keeps the
			// previous track's id.
			currentVideoId = obj.getString("video_id");
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		// Type "4" tracks play from local storage only when their "pid" is both in the download
		// flag list and has a stored download entity; otherwise they stream like any other track.
		if (obj.optString("type").equals("4")) {
			downList = DownloadSQLite.getChartDownLoadFlags();
			String musicID = obj.optString("pid");
			// 若是已下载直接播放本地音频
			ChartDownloadedEntity mChartDownloadedEntity = DownloadSQLite.getSingleChartYiDownload(musicID);
			if (downList.contains(musicID) && mChartDownloadedEntity != null) {
				open(mChartDownloadedEntity.getUrl());
			} else {
				// 若未下载 从网络获取url播放
				playOnLineMusic(obj);
			}
		} else {
			// 若不是榜单次数据则跟默认方法播放
			playOnLineMusic(obj);
		}
	}
	
	
	/**获取网络地址播放音乐*/
	private void playOnLineMusic(JSONObject obj){
		// Captured so the reply can be compared against currentVideoId at reply time; if the user
		// switched tracks meanwhile, the reply is dropped.
		final JSONObject requestTrack = obj;
		try {
			// A track without "music_url" throws here, so no request is sent and nothing plays.
			getMusicPlayUrl(obj.getString("music_url"), new CallBack() {
				
				@Override
				public void result(ResultData rd) {
					if (!TextUtils.equals(requestTrack.optString("video_id"), currentVideoId)) {
						return;
					}
					// Expected reply shape is "video" then "chapters"; the first chapter supplies
					// url, duration and image, which are copied into currentTrack as v_url,
					// v_duration and v_image before open.
					JSONObject musicObj = rd.getResultJson() == null ? null : rd.getResultJson().optJSONObject(
							"video");
					JSONArray array = musicObj == null ? null : musicObj.optJSONArray("chapters");
					if (array == null) {
						return;
					}
					try {
						JSONObject obj = array.getJSONObject(0);
						String url = obj.getString("url");
						currentTrack.put("v_duration", obj.get("duration"));
						currentTrack.put("v_image", obj.get("image"));
						currentTrack.put("v_url", url);
						open(url);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			});
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	
	//播放列表
	public void addTrackList(JSONArray array) {
		// Replaces the list reference outright rather than copying entries; a null array leaves
		// the old list in place.
		if (array != null) {
			playlist = array;
		}else {
			Log.i(TAG, "addTrackList() array == null");
		}
	}
	
	public void clearTrackList() {
		playlist = new JSONArray();
	}

	/**
	 * Removes one entry and then overwrites the stored history with the whole playlist.
	 */
	public void clearTrackIndex(int position) {

		if (playlist != null) {
			playlist.remove(position);
		}
		sp.remore(mContext, "PLAY_HISTORY");
		sp.putString(mContext, "PLAY_HISTORY", playlist.toString());
	}

	public void addTrack(JSONObject track) {
		if (track != null) {
			playlist.put(track);
		}
	}
	
	//从指定位置添加音频，里面原来没有的也会添加上，有空杖添加空的对象
	public void addTrackByIndex(JSONObject track, int position) {
		// Caps the list at 500 entries: at length 500 a toast is shown and nothing changes.
		if (playlist != null && playlist.length() > 499) {
			ToastUtils.showCenterToast("播放列表已经有500首音乐，请先删除，再添加");
			return;
		}
		// Re-adding the track that is currently playing is ignored.
		if (currentTrack != null && currentTrack.optString("video_id").equals(track.optString("video_id"))) {
			return;
		}
		//把以前播放历史读出来，防止丢失
		JSONArray hisJsonArray = JsonUtils.toJSON(sp.getString(mContext, "PLAY_HISTORY",""));
		// hisSize is taken before duplicates are removed, so the copy loops below still run to the
		// original length.
		int hisSize = hisJsonArray.length();
		if (playlist != null) {
			//播放列表不为空
			//播放列表跟历史一样的删除。
			for (int i = 0; i <hisSize ; i++) {
				try {
					String dbVideoId = hisJsonArray.getJSONObject(i).optString("video_id");
					String newVideoId = track.optString("video_id");
					if (TextUtils.isEmpty(dbVideoId)) {
						continue;
					}
					if (dbVideoId.equals(newVideoId)) {
						//删除相同，历史不管容量
						hisJsonArray.remove(i);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			try {
				//表示正常播放列表
				//把历史列表跟播放列表之间插入音频
				if (position >= 0 && position <= playlist.length()) {
					//先把position之间放入历史
					for (int i = 0; i < position; i++) {
						playlist.put(i,hisJsonArray.optJSONObject(i));
					}
					playlist.put(position,track);
					for (int i = position; i < hisSize; i++) {
						playlist.put(i+1,hisJsonArray.optJSONObject(i));
					}
				}else {
					//正常不会出现，如果出现当成历史一样放大后面
					playlist.put(track);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		//排除空对象
		for (int i = 0; i < playlist.length(); i++) {
			try {
				playlist.getJSONObject(i);
			} catch (JSONException e) {
				playlist.remove(i);
				e.printStackTrace();
			}
		}
		//把历史数据保存

		sp.remore(mContext, "PLAY_HISTORY");
		sp.putString(mContext, "PLAY_HISTORY", playlist.toString());
	}
	
	
	/**
	 * Puts a track at the front. Unlike addTrackByIndex there is no 500-entry cap and no check
	 * against the current track.
	 */
	public void addTrackFirst(JSONObject track) {
		if (playlist != null) {
			//把以前播放历史读出来，防止丢失
			JSONArray hisJsonArray = JsonUtils.toJSON(sp.getString(mContext, "PLAY_HISTORY",""));
			if (hisJsonArray.length()>0) {
				//播放列表跟历史一样的删除。
				for (int i = 0; i <hisJsonArray.length() ; i++) {
					try {
						String dbVideoId = hisJsonArray.getJSONObject(i).optString("video_id");
						String newVideoId = track.optString("video_id");
						if (TextUtils.isEmpty(dbVideoId)) {
							continue;
						}
						if (dbVideoId.equals(newVideoId)) {
							//删除相同，历史不管容量
							hisJsonArray.remove(i);
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				try {
					//把当前播放音频在数组中的第1个位置
					playlist.put(0, track);
					//把历史表放在后面
					for (int i = 0;i < hisJsonArray.length(); i++) {
						playlist.put(i+1,hisJsonArray.optJSONObject(i));
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}

			}else {
				try {
					// Copies from the end backwards so each entry is moved before its slot is
					// overwritten: [A, B] becomes [track, A, B].
					for (int i = playlist.length() - 1; i >= 0; i--) {
						playlist.put(i + 1, playlist.opt(i));
					}
					playlist.put(0,track);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			//把历史数据保存
			sp.remore(mContext, "PLAY_HISTORY");
			sp.putString(mContext, "PLAY_HISTORY", playlist.toString());

		}
	}

	/**
	 * Re-reads the track from playlist by index, so when currentVideoId is not found it stores and
	 * returns the first entry; an empty list returns null and leaves currentTrack untouched.
	 */
	public JSONObject getCurrentTrack() {

		if (playlist.length() > 0) {
			try {
				currentTrack = playlist.getJSONObject(getCurrentIndex());
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return currentTrack;
		}
		return null;
	}

	public String getUri() {
		return mUri;
	}

	@Override
	public void open(String uri) {
		mUri = uri;
		if (mUri == null) {
			return;
		}
		// The old player is released without clearing the target, which is then set to PLAYING so
		// onPrepared starts playback.
		release(false);
		mTargetState = STATE_PLAYING;
		mDuration = -1;
		try {
			Log.i(TAG, "open media");
			Log.i(TAG, "uri:" + uri);
			mMediaPlayer = new MediaPlayer();
			// Listeners are attached before prepareAsync so the prepared callback cannot be
			// missed.
			setMediaListener();
			mMediaPlayer.setDataSource(uri);
			mMediaPlayer.prepareAsync();
			mCurrentState = STATE_PREPARING;
		} catch (IllegalArgumentException | IllegalStateException | IOException e) {
			e.printStackTrace();
			// On a setup failure the listener receives MEDIA_ERROR_UNKNOWN, and the new player
			// object stays assigned in the error state.
			mCurrentState = STATE_ERROR;
			if (mPlayerEngineListener != null) {
				mPlayerEngineListener.onTrackStreamError(MediaPlayer.MEDIA_ERROR_UNKNOWN);
			}
		}
	}

	/**
	 * 从网器获取url
	 * @param murl
	 * @param callBack
     */
	private void getMusicPlayUrl(String murl, final CallBack callBack) {
		RequestData rd = new RequestData();
		rd.setOrder(0);
		rd.setDataType(1);
		rd.setDataURL(murl);

		DownloadTask dt = new DownloadTask();
		dt.setDategate(new DownloaderClass() {

			@Override
			public void downLoadfinish(ResultData rs) {
				if (callBack != null) {
					callBack.result(rs);
				}
			}
		});
		dt.execute(rd);
	}
	public interface CallBack {
		void result(ResultData rd);
	}

	/**
	 * open sets the target to PLAYING, so a prepared track starts unless pause() was called while
	 * preparing.
	 */
	private void setMediaListener() {
		mMediaPlayer
				.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

					@Override
					public void onPrepared(MediaPlayer arg0) {
						mCurrentState = STATE_PREPARED;
						if (mTargetState != STATE_PAUSED) mTargetState = STATE_PLAYING;
						if (mTargetState == STATE_PLAYING) {
							// The engine listener hears onPrepared before play runs.
							if (mPlayerEngineListener != null) {
								mPlayerEngineListener.onPrepared(mMediaPlayer);
							}
							play();
						}
					}
				});
		mMediaPlayer
				.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {

					@Override
					public void onBufferingUpdate(MediaPlayer arg0, int arg1) {

					}
				});
		mMediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {

			@Override
			public boolean onInfo(MediaPlayer arg0, int arg1, int arg2) {
				return false;
			}
		});
		mMediaPlayer
				.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

					@Override
					public void onCompletion(MediaPlayer mediaPlayer) {
						// Both states become completed, which still counts as a playback state, so
						// getDuration, getCurrentPosition and seekTo keep working on the finished
						// track.
						mCurrentState = STATE_PLAYBACK_COMPLETED;
						mTargetState = STATE_PLAYBACK_COMPLETED;
						mHandler.removeCallbacks(mUpdateTimeTask);
						if (mPlayerEngineListener != null) {
							mPlayerEngineListener
									.onCompletionListener(mediaPlayer);
						}
						for (int i = 0; i < completionListeners.size(); i++) {
							completionListeners.get(i).onCompletion(mediaPlayer);
						}
						Log.i(TAG, "onCompleteListener");
					}
				});
		mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {

			@Override
			public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {

				mCurrentState = STATE_ERROR;
				mTargetState = STATE_ERROR;
				// Only code 1 is handled: the listener is told, stop releases the player, and true
				// is returned. Any other code returns false, which per MediaPlayer makes it fire
				// the completion listener.
				if (what == 1) {
					if (mPlayerEngineListener != null) {
						mPlayerEngineListener.onTrackStreamError(what);
					}
					stop();
					return true;
				}
				return false;
			}
		});
	}
	private List<String> downList;
	@Override
	public void next() {

	}
	@Override
	public void prev() {
	}

	/**
	 * True only when a transient music-stream focus grant is returned.
	 */
	public boolean requestAudioFocus() {
		return mAudioManager.requestAudioFocus(afChangeListener,
				AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
	}

	@Override
	public void play() {
		Log.i(TAG, "media player");
		// Before the player is prepared this only records the PLAYING target, and onPrepared calls
		// play again once ready.
		if (isInPlaybackState()) {
			Log.i(TAG, "media player is play");
			int result = mAudioManager.requestAudioFocus(afChangeListener,
					AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
			if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
				mCurrentState = STATE_PLAYING;
				mMediaPlayer.start();
				// Removing before posting keeps a single progress loop running even if play is
				// called repeatedly.
				mHandler.removeCallbacks(mUpdateTimeTask);
				mHandler.postDelayed(mUpdateTimeTask, 1000);
			}
		}
		mTargetState = STATE_PLAYING;
	}

	@Override
	public void stop() {
		if (mMediaPlayer != null) {
			try {
				// MediaPlayer.stop can throw IllegalStateException in some states; the finally
				// block still releases the player, clears it and resets both states, but mUri is
				// cleared only when stop succeeds.
				mMediaPlayer.stop();
				mUri = "";
				mHandler.removeCallbacks(mUpdateTimeTask);
			} catch (IllegalStateException e) {
			} finally {
				mMediaPlayer.release();
				mMediaPlayer = null;
				mCurrentState = STATE_IDLE;
				mTargetState = STATE_IDLE;
			}
		}
		// The stop notification and focus release happen even when no player exists.
		if (mPlayerEngineListener != null) {
			mPlayerEngineListener.onTrackStop();
		}
		mAudioManager.abandonAudioFocus(afChangeListener);
	}

	@Override
	public boolean isPlaying() {
		return isInPlaybackState() && mMediaPlayer.isPlaying();
	}

	@Override
	public void pause() {
		// The player is paused only if it is actually playing, but the target always becomes
		// PAUSED, so a pause during preparation keeps onPrepared from starting playback.
		if (isInPlaybackState()) {
			if (mMediaPlayer.isPlaying()) {
				mMediaPlayer.pause();
				mCurrentState = STATE_PAUSED;
			}
		}
		mTargetState = STATE_PAUSED;
	}

	@Override
	public long getDuration() {
		int duration;
		// Milliseconds: live from the player in a playback state, otherwise the last cached value,
		// or -1 if none has been read since open.
		if (isInPlaybackState()) {
			duration = mMediaPlayer.getDuration();
			mDuration = duration;
		} else {
			duration = mDuration;
		}
		return duration;
	}

	@Override
	public long getCurrentPosition() {
		if (isInPlaybackState()) {
			return mMediaPlayer.getCurrentPosition();
		}
		return 0;
	}

	public String getFormatDuration(int duration) {
		// Input is milliseconds and hours are dropped by the modulo. Example: 3725000 ms is 3725
		// s, minutes 62 % 60 = 2, seconds 5, giving "02:05".
		duration = duration / 1000;
		int Minutes = (duration / 60) % 60;
		int Seconds = duration % 60;
		String formatDuretion = ((Minutes < 10) ? "0" + Minutes : Minutes)
				+ ":" + ((Seconds < 10) ? "0" + Seconds : Seconds);
		return formatDuretion;
	}

	@Override
	public void seekTo(int pos) {
		// Position is in milliseconds; calls made before the player is prepared are ignored.
		if (isInPlaybackState()) {
			mMediaPlayer.seekTo(pos);
		}
	}

	@Override
	public void setListener(PlayerEngineListener listener) {
		mPlayerEngineListener = listener;
	}

	private void release(boolean cleartargetstate) {
		if (mMediaPlayer != null) {
			Log.i(TAG, "release MediaPlay");
			// Reset before release; the target state is kept unless asked, because open sets its
			// own target straight after.
			mMediaPlayer.reset();
			mMediaPlayer.release();
			mMediaPlayer = null;
			mCurrentState = STATE_IDLE;
			if (cleartargetstate) {
				mTargetState = STATE_IDLE;
			}
		}
	}


	protected boolean isInPlaybackState() {
		// True for prepared, playing, paused and completed, and for any other state not listed
		// here; error, idle and preparing are excluded.
		return (mMediaPlayer != null && mCurrentState != STATE_ERROR
				&& mCurrentState != STATE_IDLE && mCurrentState != STATE_PREPARING);
	}
}
