/*
 * Plays a list of audio entries one at a time through a single MediaPlayer. playTrack records the
 * entry's guid in currentVideoId and POSTs a request for its stream address. The reply's first
 * low-chapter URL goes to open, which prepares the player asynchronously; onPrepared then calls
 * play, which starts a one-second progress timer. mCurrentState follows the MediaPlayer, and
 * mTargetState holds what the caller asked for, so play or pause during preparation takes effect
 * once it finishes. currentVideoId is the shared key for list position and for dropping replies
 * that arrive late.
 */
package com.daldemex.module.player;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.brilerio.base.CntvApplication;
import com.brilerio.music.PlayerEngine;
import com.brilerio.music.PlayerEngineListener;
import com.brilerio.util.VdnUrlMD5;
import com.daldemex.module.entity.ChargeAudioEntity;
import com.daldemex.utils.DeviceUtils;
import com.daldemex.utils.SharePersistent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ChargeAudioManager implements PlayerEngine {

    public static final String TAG = "PlayerEngineImpl";

    /**
     * 各状态常量
     */
    private static final int STATE_ERROR = -1;
    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PREPARED = 2;
    private static final int STATE_PLAYING = 3;
    private static final int STATE_PAUSED = 4;
    private static final int STATE_PLAYBACK_COMPLETED = 5;
    private static final int STATE_SUSPEND = 6;
    private static final int STATE_RESUME = 7;
    private static final int STATE_SUSPEND_UNSUPPORTED = 8;

    /**
     * MediaPlayer播放器
     */
    private MediaPlayer mMediaPlayer;

    /**
     * 歌曲总时长
     */
    private int mDuration = -1;

    /**
     * 当前状态
     */
    private int mCurrentState = STATE_IDLE;

    /**
     * 目标状态
     */
    private int mTargetState = STATE_IDLE;

    /**
     * Read from the application singleton when the object is built, so that instance must exist
     * first; the constructor works from this value.
     */
    private Context mContext = CntvApplication.getInstance().getApplicationContext();

    private int curPlayerIndex = -1;   // 当前播放的歌曲在playlist中的下标

    /**
     * Public and mutable; its order defines next and previous, and positions in it are found by
     * guid, not by object.
     */
    public List<ChargeAudioEntity.DataListBean> playlist = new ArrayList<>(); // 播放列表

    private String curMode = "ALLCIRCULATE";   // 当前播放模式

    private final String RANDOM = "RANDOM";  // 随机播放

    private final String SINGLE = "SINGLE";  // 单曲循环

    private final String ALLCIRCULATE = "ALLCIRCULATE"; // 列表循环播放

    /**
     * Single listener replaced by setListener; while null, player events only update the state
     * fields.
     */
    private PlayerEngineListener mPlayerEngineListener;

    /**
     * 当前正在播放的歌曲对象
     */
    public ChargeAudioEntity.DataListBean currentTrack;

    /**
     * 当前播放视频的guid
     */
    public String currentVideoId;

    /**
     * 设置播放监听器
     * @param listener
     */
    @Override
    public void setListener(PlayerEngineListener listener) {
        mPlayerEngineListener = listener;
    }

    private SharePersistent sp = SharePersistent.getInstance();

    /**
     * 一系列监听点 信息传递
     */
    private ArrayList<MediaPlayer.OnCompletionListener> completionListeners = new ArrayList<>();           // 播放完成监听器

    /**
     * Affects only later calls, such as the Wi-Fi check in getVideoUrl; the constructor has
     * already read its values from the application context.
     */
    public void setContext(Context context) {
        mContext = context;
    }

    public void setcurrentVideoId(String id) {
        currentVideoId = id;
    }

    /**
     * 在线歌曲地址
     */
    private String mUri;

    /**
     * 获取当前播放对象
     * @return
     */
    public ChargeAudioEntity.DataListBean getTrack() {
        // Returns the stored field as is; getCurrentTrack is the variant that looks it up again in
        // playlist.
        if (currentTrack != null) {
            return currentTrack;
        } else {
            return null;
        }
    }

    public String getUri(){
        return mUri;
    }


    /**
     * The audio service, version code and device id all come from the application context set at
     * field initialisation, because setContext cannot run before the constructor.
     */
    public ChargeAudioManager() {
        // 音频焦点设置
        mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);

        // getVideoUrl overwrites vn with 6 on every call, so of these two values only uid reaches
        // the request.
        vn = DeviceUtils.getAppVersionCode(mContext);
        uid = DeviceUtils.getDeviceId(mContext); //获取设备唯一表示
    }

    /**
     * 获取当前播放列表中正在播放歌曲的位置 即下标
     * @return
     */
    public int getCurrentIndex() {
        // 通过currentId查找对象位置
        if (playlist != null) {
            // Linear search for the first entry whose guid equals currentVideoId; entries with an
            // empty guid are skipped, and -1 means the id is absent, which includes a null
            // currentVideoId.
            Log.i("ncpa_music", "playlist:" + playlist.toString());
            for (int i = 0; i < playlist.size(); i++) {
                String guid = playlist.get(i).getGuid();
                if (!TextUtils.isEmpty(guid) && guid.equals(currentVideoId)) {
                    Log.i(TAG, "getCurrentIndex() current index:" + i);
                    return i;
                }
            }
        }
        Log.i(TAG, "getCurrentIndex() 未找到");
        return -1;
    }

    /**
     * 获取当前播放列表中歌曲数量・
     * @return
     */
    public int getTotalIndex() {
        if (playlist != null) {
            return playlist.size();
        } else {
            return 0;
        }
    }

    public void clickPlayNext() {
        // Example with three entries: index 0 or 1 takes the next entry, index 2 wraps to entry 0,
        // and index -1 (current id not in the list) also starts entry 0. A one-entry list replays
        // that entry; an empty list only logs.
        int index = getCurrentIndex();
        ChargeAudioEntity.DataListBean obj = null;// 代表下一首歌曲
        if (playlist != null) {
            if (index < playlist.size() - 1) {
                obj = playlist.get(index + 1);
            }
            if (!playlist.isEmpty() && index == playlist.size() - 1) { // 若是播放到列表尾部，则重新设置播放位置为列表的第一个位置
                obj = playlist.get(0);
            }
            if (obj != null) {
                playTrack(obj);
            } else {
                Log.i(TAG, "playNext obj is null");
            }
        }
    }

    public void playLast() {
        // Example with three entries: index 2 or 1 steps back, and index 0 wraps to entry 2.
        // Unlike clickPlayNext, index -1 or a one-entry list plays nothing and only logs.
        int index = getCurrentIndex();
        ChargeAudioEntity.DataListBean obj = null;// 代表上一首歌曲
        if (playlist != null) {
            if (index >= 1) {
                obj = playlist.get(index - 1);
            }
            if (index == 0 && playlist.size() > 1) { // 若是播放到列表头部，则重新设置播放位置为列表的最后一个位置
                obj = playlist.get(playlist.size() - 1);
            }
            if (obj != null) {
                playTrack(obj);
            } else {
                Log.i(TAG, "playNext obj is null");
            }
        }
    }

    /**
     * 方法鉴权
     */
    private HttpUtils httpUtils = new HttpUtils();

    /**
     * 鉴权 视频播放url
     */
    private String videoInfoUrl;
    /**
     * 移动网络m,WIFIw
     */
    private String wlan;
    /**
     * 验证码
     */
    private String vc;
    /**
     * 版本号
     */
    private int vn;
    /**
     * 机器码
     */
    private String uid;
    /**
     * 播放指定歌曲
     *
     * @param track
     */
    public void playTrack(ChargeAudioEntity.DataListBean track) {
        currentTrack = track;
        // currentVideoId is set before the request goes out, so the callbacks in playOnLineMusic
        // can tell whether this entry is still current when the reply arrives.
        currentVideoId = currentTrack.getGuid();
        playOnLineMusic(track);
    }

    /**
     * Resolves the stream address with a POST, then opens it. Responses for a track that is no
     * longer current are ignored; a failed lookup releases the old player and reports a stream
     * error to the listener.
     */
    private void playOnLineMusic(final ChargeAudioEntity.DataListBean obj){

        // 获取流地址 鉴权
        httpUtils.send(HttpRequest.HttpMethod.POST,
                getVideoUrl(obj.getGuid()), new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        // Example: entries A and B are picked in quick succession. If A's reply
                        // arrives after B became current, A's guid differs from currentVideoId, so
                        // the reply is dropped and cannot replace B's stream.
                        if (!TextUtils.equals(obj.getGuid(), currentVideoId)) {
                            return;
                        }
                        JSONObject json = JSON.parseObject(responseInfo.result);
                        // Expected reply shape is video.lowChapters[0].url; only the first element
                        // of that array is opened.
                        JSONObject object = json.getJSONObject("video");

                        JSONArray lowChapters = object.getJSONArray("lowChapters");
                        JSONObject lowChapterObj = lowChapters.getJSONObject(0);
                        String url = lowChapterObj.getString("url");

                        open(url);
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        // The same currency check applies to failures, so a late failure for a
                        // replaced entry does not release the player now serving the current one.
                        if (TextUtils.equals(obj.getGuid(), currentVideoId)) {
                            notifyStreamError();
                        }
                    }
                });
    }


    /**
     * Fills the placeholders of a fixed template. As a side effect it writes the vn, vc, wlan and
     * videoInfoUrl fields, which therefore hold the values of the most recent request.
     */
    private String getVideoUrl(String pid) {
        // 当前系统时间(10位)
        String tsp = String.valueOf(System.currentTimeMillis());
        // Keeps the first ten digits of the millisecond clock, which are the whole seconds for
        // current times: 1234567890123 becomes 1234567890.
        if (tsp.length() > 10) {
            tsp = tsp.substring(0, 10);
        }

        vn = 6;
        // vc is computed from the same tsp, vn and uid that are substituted into the URL below, so
        // all three must already have their final values here.
        vc = VdnUrlMD5.getVc(Long.parseLong(tsp), vn, uid);

        // Checked again on each request, so a change of network between tracks is reflected in the
        // wlan value.
        if (DeviceUtils.isWifi(mContext)) {
            wlan = "w";
        } else {
            wlan = "m";
        }
        videoInfoUrl = "https://vdn.apps.example/api/getHttpVideoInfo.do?pid=PID&client=androidapp&tsp=TSP&vn=VN&vc=VC&uid=UID&wlan=WLAN";
        videoInfoUrl = videoInfoUrl.replaceAll("PID", pid);
        videoInfoUrl = videoInfoUrl.replaceAll("TSP", tsp);
        videoInfoUrl = videoInfoUrl.replaceAll("VN", vn + "");
        videoInfoUrl = videoInfoUrl.replaceAll("VC", vc);
        videoInfoUrl = videoInfoUrl.replaceAll("UID", uid);
        videoInfoUrl = videoInfoUrl.replaceAll("WLAN", wlan);
        return videoInfoUrl;
    }

    /**
     * 该播放列表内添加歌曲
     * @param list
     */
    public void addTrackList(List<ChargeAudioEntity.DataListBean> list) {
        // Appends at the end without removing duplicates; a null or empty list leaves playlist
        // unchanged and only logs.
        if (list != null && list.size() > 0) {
            playlist.addAll(list);
        } else {
            Log.i("ChargeAudioManager", "addTrackList() list == null");
        }
    }

    /**
     * 该播放列表内添加歌曲（将新添加的歌曲放在第一个位置）
     * @param obj
     */
    public void addTrackFirst(ChargeAudioEntity.DataListBean obj) {
        // Leaves obj's guid in the list only once, at the front. Every existing entry with that
        // guid is removed, then obj is inserted at index 0. Example: adding B to [A, B, C] gives
        // [B, A, C].
        if (playlist != null) {
            if (playlist.isEmpty()) {
                playlist.add(obj);
            } else {
                String guid = obj.getGuid();
                // 通过迭代器移除已存在的同一歌曲
                Iterator<ChargeAudioEntity.DataListBean> iterator = playlist.iterator();
                // The iterator's own remove is used so that entries can be dropped while the list
                // is being walked without a ConcurrentModificationException.
                while (iterator.hasNext()) {
                    ChargeAudioEntity.DataListBean item = iterator.next();
                    if (item.getGuid().equals(guid)) {
                        iterator.remove();
                    }
                }
                playlist.add(0,obj); // 若添加的是新的歌曲则放在第一个位置
            }
        }
    }

    public void clearTrackList() {
        // currentTrack and currentVideoId are kept, so getCurrentIndex returns -1 until an entry
        // with that guid is added again.
        playlist.clear();
    }

    /**
     * 获取当前播放的歌曲
     *
     * @return 当前的歌曲
     */
    public ChargeAudioEntity.DataListBean getCurrentTrack() {
        // Refreshes currentTrack from the list position of currentVideoId. When the id is not in
        // the list it returns null but leaves the old currentTrack in place, whereas getTrack
        // returns that stored field.
        int index = getCurrentIndex();
        if (index >= 0) {
            currentTrack = playlist.get(index);
            return currentTrack;
        } else {
            return null;
        }
    }

    /**
     * 打开一个媒体播放器
     *
     * @param uri 媒体地址
     */
    @Override
    public void open(String uri) {

        // Stored before the null check, so getUri and a focus-gain reopen see the last requested
        // address even when it is null.
        mUri = uri;
        if (uri == null) {
            return;
        }
        // The old player is released first so only one MediaPlayer exists. The new one is set to
        // start once prepared.
        release(false);
        // Target PLAYING makes onPrepared start playback unless pause() changes it during
        // preparation; a duration of -1 marks the length as unknown until the player is prepared.
        mTargetState = STATE_PLAYING;
        mDuration = -1;
        try {
            Log.i(TAG, "open media");
            Log.i(TAG, "uri:" + uri);
            mMediaPlayer = new MediaPlayer();
            setMediaListener();
            mMediaPlayer.setDataSource(uri);
            // prepareAsync returns at once. State PREPARING keeps play, seekTo and position
            // queries away from the player until onPrepared moves it to PREPARED.
            mMediaPlayer.prepareAsync();
            mCurrentState = STATE_PREPARING;
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            notifyStreamError();
        } catch (IllegalStateException e) {
            e.printStackTrace();
            notifyStreamError();
        } catch (IOException e) {
            e.printStackTrace();
            notifyStreamError();
        }
    }

    /**
     * Called from open before the data source is set, so the preparation, completion and error
     * events of that new player reach these handlers.
     */
    private void setMediaListener() {
        mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mCurrentState = STATE_PREPARED;
                // Playback starts once prepared unless pause() was called during preparation.
                if (mTargetState != STATE_PAUSED) mTargetState = STATE_PLAYING;
                if (mTargetState == STATE_PLAYING) {
                    // The listener hears onPrepared before play() starts the player, and only when
                    // playback is about to start; with a paused target, neither happens.
                    if (mPlayerEngineListener != null) {
                        mPlayerEngineListener.onPrepared(mMediaPlayer);
                    }
                    play();
                }
            }
        });

        mMediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {

            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {

            }
        });

        mMediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                return false;
            }
        });

        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // PLAYBACK_COMPLETED still counts as a playback state, so a later play() restarts
                // the track from the beginning and seekTo keeps working.
                mCurrentState = STATE_PLAYBACK_COMPLETED;
                mTargetState = STATE_PLAYBACK_COMPLETED;
                // 播放结束，移除定时器
                mHandler.removeCallbacks(mUpdateTimeTask);

                if (mPlayerEngineListener != null) {
                    mPlayerEngineListener.onCompletionListener(mp);
                }
                // 播放结束的对外接口
                for (int i = 0; i < completionListeners.size(); i++) {
                    completionListeners.get(i).onCompletion(mp);
                }

                Log.i(TAG, "onCompleteListener");

            }
        });

        mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                mCurrentState = STATE_ERROR;
                mTargetState = STATE_ERROR;
                // Only MEDIA_ERROR_UNKNOWN is handled here: the listener hears onTrackStreamError,
                // then stop() releases the player and also sends onTrackStop. Returning false for
                // other codes makes MediaPlayer call the completion listener, as its error
                // contract specifies.
                switch (what) {
                    case MediaPlayer.MEDIA_ERROR_UNKNOWN:
                        if (mPlayerEngineListener != null) {
                            mPlayerEngineListener.onTrackStreamError(what);
                        }
                        stop();
                        return true;

                    default:
                        return false;
                }
            }
        });
    }

    /**
     * 播放媒体
     */
    @Override
    public void play() {
        Log.i(TAG, "media player");
        // Starts the player only when isInPlaybackState holds. Otherwise it only records the
        // target, so a call made during preparation takes effect in onPrepared.
        if (isInPlaybackState()) {
            Log.i(TAG, "media player is play");
            mCurrentState = STATE_PLAYING;
            mMediaPlayer.start();
            // 开始播放后，启动定时器
            mHandler.removeCallbacks(mUpdateTimeTask);
            mHandler.postDelayed(mUpdateTimeTask, 1000);
        }
        mTargetState = STATE_PLAYING;
    }

    /**
     * 停止媒体
     */
    @Override
    public void stop() {
        if (mMediaPlayer != null) {
            try {
                mMediaPlayer.stop();
                // Reached only when MediaPlayer.stop() succeeds. The finally block still releases
                // the player and resets both states when stop() throws in a state MediaPlayer
                // rejects.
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
        // Sent even when there was no player to stop.
        if (mPlayerEngineListener != null) {
            mPlayerEngineListener.onTrackStop();
        }
    }

    @Override
    public boolean isPlaying() {
        // The state check comes first, so isPlaying is never asked of a preparing or released
        // player.
        return isInPlaybackState() && mMediaPlayer.isPlaying();
    }

    /**
     * 暂停媒体
     */
    @Override
    public void pause() {
        // Pauses only a player that is actually playing. The target becomes PAUSED in every case,
        // which is how a pause during preparation keeps onPrepared from starting playback.
        if (isInPlaybackState()) {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.pause();
                mCurrentState = STATE_PAUSED;
            }
        }
        mTargetState = STATE_PAUSED;
    }

    @Override
    public void next() {

    }

    @Override
    public void prev() {

    }

    /**
     * 获取播放器当前音乐总时长
     *
     * @return 媒体时长
     */
    @Override
    public long getDuration() {
        // Outside a playback state it returns the last value read: -1 after open until the player
        // is prepared, or the previous track's length after stop, since stop does not reset
        // mDuration.
        if (isInPlaybackState()) {
            mDuration = mMediaPlayer.getDuration();
            return mDuration;
        }
        return mDuration;
    }

    /**
     * 获取播放器当前音乐播放到的位置
     *
     * @return 播放位置
     */
    @Override
    public long getCurrentPosition() {
        // Returns 0 while there is no player or it is still preparing, idle or in error.
        if (isInPlaybackState()) {
            return mMediaPlayer.getCurrentPosition();
        } else {
            return 0;
        }
    }

    /**
     * 从xx位置开始播放音频
     *
     * @param msec 距离头部位移数
     */
    @Override
    public void seekTo(int msec) {
        // Outside a playback state, including during preparation, the seek is dropped and the
        // position is not remembered for later.
        if (isInPlaybackState()) {
            mMediaPlayer.seekTo(msec);
        }
    }

    /**
     * 释放媒体
     *
     * @param cleartargetstate 是否清除目标状态
     */
    private void release(boolean cleartargetstate) {
        // reset comes before release. Both callers pass false, so the requested target survives
        // and the next open can still set its own.
        if (mMediaPlayer != null) {
            Log.i(TAG, "release MediaPlay");
            mMediaPlayer.reset();
            mMediaPlayer.release();
            mMediaPlayer = null;
            mCurrentState = STATE_IDLE;
            if (cleartargetstate) {
                mTargetState = STATE_IDLE;
            }
        }
    }

    /**
     * Shared by failed stream lookups and player setup errors. It drops the player, clears mUri
     * and the progress timer, then reports MEDIA_ERROR_UNKNOWN.
     */
    private void notifyStreamError() {
        release(false);
        mUri = "";
        mHandler.removeCallbacks(mUpdateTimeTask);
        if (mPlayerEngineListener != null) {
            mPlayerEngineListener.onTrackStreamError(MediaPlayer.MEDIA_ERROR_UNKNOWN);
        }
    }

    /**
     * Built with no Looper argument, so it binds to the looper of the thread that constructs the
     * manager; the progress task runs on that thread.
     */
    private Handler mHandler = new Handler();


    /**
     * 转化时间
     *
     * @return 分秒
     */
    public String getFormatDuration(int msec) {
        // Truncates to whole seconds and keeps minutes modulo 60, so hours are dropped: 125000 ms
        // gives 02:05, and 3725000 ms (62 min 5 s) also gives 02:05.
        int tSeconds = msec / 1000;
        int m = (tSeconds / 60) % 60;
        int s = tSeconds % 60;
        String mStr = "";
        if (m < 10)
            mStr = "0" + m;
        else
            mStr = m + "";
        String sStr = "";
        if (s < 10)
            sStr = "0" + s;
        else
            sStr = s + "";
        return mStr + ":" + sStr;
    }

    /**
     * 是否可以播放
     *
     * @return
     */
    protected boolean isInPlaybackState() {
        // False when there is no player or the state is ERROR, IDLE or PREPARING. It is true in
        // PREPARED, PLAYING, PAUSED and PLAYBACK_COMPLETED, where MediaPlayer accepts start,
        // pause, seek and position calls.
        return (mMediaPlayer != null && (mCurrentState != STATE_ERROR) && (mCurrentState !=
                STATE_IDLE) && (mCurrentState != STATE_PREPARING));
    }


    /**
     * 更新进度条的定时器任务
     */

    private Runnable mUpdateTimeTask = new Runnable() {
        @Override
        public void run() {
            // Reports the position in whole seconds each second; for example, 65432 ms reports 65.
            // With no listener it stops rescheduling, and with no player it keeps rescheduling
            // without reporting.
            if (mPlayerEngineListener != null) {
                if (mMediaPlayer != null) {
                    mPlayerEngineListener.onTrackProgress((mMediaPlayer.getCurrentPosition() / 1000));
                }
                mHandler.postDelayed(this, 1000);
            }
        }
    };

    /**
     *  音频焦点管理
     */
    private AudioManager mAudioManager;

    /**
     * 音频焦点监听
     */
    AudioManager.OnAudioFocusChangeListener afChangeListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            //失去焦点
            if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                // Focus changes act on the MediaPlayer directly and leave mCurrentState and
                // mTargetState as they were.
                if (mMediaPlayer.isPlaying()) {
                    //暂停播放
                    mMediaPlayer.pause();
                }
            }
            //重新获取焦点
            else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
                // 从其它应用获得焦点 重新开始播放
                if (mMediaPlayer == null) {
                    // open returns at once when mUri is null; otherwise a new player is prepared
                    // and starts, because open sets the target to PLAYING.
                    open(mUri);//重新播放
                } else if (!mMediaPlayer.isPlaying()) {
                    //开始播放
                    mMediaPlayer.start();
                }
            }
            //完全失去焦点
            else if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                if (mMediaPlayer.isPlaying()) {
                    //暂停播放
                    mMediaPlayer.pause();
                }
                // Once focus is abandoned, this listener gets no further focus changes until focus
                // is requested again.
                mAudioManager.abandonAudioFocus(afChangeListener);
            }
            //完全获取焦点
            else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
                if (mMediaPlayer.isPlaying()) {
                    //停止播放
                    mMediaPlayer.stop();
                }
            }
            else if (focusChange == 0) {
                if (mMediaPlayer.isPlaying()) {
                    //停止播放
                    mMediaPlayer.stop();
                }
            }
        }
    };
}
