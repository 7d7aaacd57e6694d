/*
 * Plays tracks from the logged-in user's play history through one shared MyPZSPPlayer and reports
 * progress through OnPlayerListener. For each track it first looks for a valid downloaded or
 * cached file, then for a URL stored on the entity, and finally asks RequestVDN for one. The
 * history is two parallel lists, entities and their ids in the same order, saved to
 * SharePersistent under per-user keys along with the current index. Completion and error callbacks
 * call next(), which picks the next index by play mode. Network URLs are queued and, on Wi-Fi
 * while the store-page flag is set, downloaded one at a time into the per-user audio cache, with
 * the expected length recorded so later lookups can check each file.
 */
package com.daldemex.module.player;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.brilerio.R;
import com.brilerio.base.CntvApplication;
import com.daldemex.AppPath;
import com.daldemex.module.entity.MusicSingleEntity;
import com.daldemex.module.entity.UserEntity;
import com.daldemex.module.listener.OnCallBackListener;
import com.daldemex.module.sqlite.SQLite;
import com.daldemex.utils.CommonUtils;
import com.daldemex.utils.DeviceUtils;
import com.daldemex.utils.FileUtils;
import com.daldemex.utils.Logger;
import com.brilerio.util.MD5;
import com.daldemex.utils.SharePersistent;
import com.daldemex.view.common.RequestVDN;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Lazily created singleton. The constructor loads the current user's history at once, and the
 * field initializer reads CntvApplication, so both the application instance and the SQLite user
 * store must be ready before first use.
 */
public class MyPlayerManager {

    private final String TAG = MyPlayerManager.class.getSimpleName();
    /**
     * Starts as the application context and can be replaced by setContext. removeAllMusic casts it
     * to Activity when it has to request a permission, so an Activity must be set before that path
     * runs.
     */
    private Context context = CntvApplication.getInstance().getApplicationContext();
    private SharePersistent share = SharePersistent.getInstance();
    /**
     * Values stored in songAction so that getMusicSingle knows whether to step backward or forward
     * in list mode.
     */
    private static final int PRVE_SONG = 1;
    private static final int NEXT_SONG = 2;
    /**
     * Any mode other than RANDOM or LIST, including SINGLE, takes the default branch in
     * getMusicSingle, which replays the current index.
     */
    public static final int PLAY_MODE_RANDOM = 1, PLAY_MODE_LIST = 2, PLAY_MODE_SINGLE = 3;
    private OnPlayerListener onPlayerListener;
    private static MyPlayerManager manager;
    private MyPZSPPlayer player;
    private MusicSingleEntity musicInfo;//当前曲目的详细信息
    /**
     * -1 means no current track. It is also saved per user under STORE_PLAYER_INDEX_KEY plus the
     * user id.
     */
    private int curPlayerIndex = -1;//当前播放的索引
    private int songAction = 0;//播放方向，0-默认；1-上一首；2-下一首
    /**
     * The entity list is saved as JSON under this prefix plus the user id, and the id list under
     * the same key with "_ID" appended.
     */
    public final String STORE_PLAYER_HISTORY_KEY = "STORE_PLAYER_HISTORY_KEY_";
    /**
     * Kept parallel with idHistoryList: entry i there is this entity's original video id. Every
     * mutator below changes both lists together.
     */
    private List<MusicSingleEntity> playerHistory = new ArrayList<MusicSingleEntity>();//播放历史
    private List<String> idHistoryList = new ArrayList<>();//播放历史ID列表
    /**
     * Gates auto-caching. Clearing it breaks an in-progress download loop and leaves the queue
     * head in place, so the download resumes when the flag is set again.
     */
    private boolean musicStorePage = true;
    /**
     * Each entry is "userId;videoId;url". The cache thread splits on ';' and reads the first three
     * parts.
     */
    private List<String> autoCacheList = Collections.synchronizedList(new ArrayList<String>());//自动缓存队列
    /**
     * True while a download thread is running, so startCacheMusic starts at most one at a time. It
     * is volatile because the worker thread resets it.
     */
    private volatile boolean toCache;
    /**
     * Never holds more than one entry, because setBitrate clears the map first. Any other video id
     * reads back as DEFAULT_BITRATE.
     */
    private Map<String, Integer> bitrateMap = new HashMap<>(1);
    public final String MUSIC_PLAY_MODE_KEY = "MUSIC_PLAY_MODE_KEY";//播放模式
    public final String STORE_PLAYER_INDEX_KEY = "STORE_PLAYER_INDEX_KEY";//播放索引
    public final String MUSIC_PLAY_LIST_OR_SINGLE_MODE_KEY = "MUSIC_PLAY_LIST_OR_SINGLE_MODE_KEY";
    /* 默认播放比特率 320Kbps */
    private final int DEFAULT_BITRATE = 320;
    public static final int REQUEST_PERMISSIONS = 0x01;
    /* 手动选择码率播放 */
    private boolean handBitrate = false;

    public MyPlayerManager() {
        // 初始化历史数据
        initPlayerHistory();
    }

    public MusicSingleEntity getMusicInfo() {
        return musicInfo;
    }

    public void setMusicInfo(MusicSingleEntity musicInfo) {
        this.musicInfo = musicInfo;
    }

    /**
     * Synchronized so that concurrent first calls cannot create two managers.
     */
    public static synchronized MyPlayerManager getInstance() {
        if (null == manager) {
            manager = new MyPlayerManager();
        }
        return manager;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * 播放
     *
     * @param musicInfo 音频信息
     * @param index     播放到哪一首的索引，不指定-1（适用于上一首、下一首），指定-2（适用于进行中，继续播放其他歌曲）
     */
    public void player(MusicSingleEntity musicInfo, int index) {
        // Pausing the old track first keeps it from playing while the new one is resolved.
        // toPlayer later releases it.
        this.pause();
        // prve and next set the direction before getMusicSingle reads it, and getMusicSingle runs
        // as this method's argument. Resetting it here keeps a later direct call from reusing an
        // old direction.
        this.setSongAction(0);
        UserEntity user = SQLite.queryUser();
        // With no logged-in user, the in-memory history is dropped and the listener is asked to
        // start a login.
        if (user == null) {
            this.idHistoryList.clear();
            this.playerHistory.clear();
            if (onPlayerListener != null) {
                onPlayerListener.onOther(OtherOperation.USER_LOGIN);
            }
            return;
        }
        // getMusicSingle returns null on an empty history, so prve and next on an empty list end
        // here with a toast.
        if (musicInfo == null) {
            CommonUtils.showToast(context, R.string.store_player_find_history_tips);
            return;
        }
        this.setMusicInfo(musicInfo);
        // -1 leaves the index as getMusicSingle set it. -2 looks up the id: with ids [a,b,c] and
        // track b it stores 1, and an id not in the list stores -1. The index is saved only
        // because a user id is passed.
        if (index != -1) {
            index = index == -2 ? this.idHistoryList.indexOf(musicInfo.getOrigialVideoId()) : index;
            this.setCurPlayerIndex(index, user.getUserId());
        }
        if (onPlayerListener != null) {
            onPlayerListener.onLoading();
        }
        String videoId = musicInfo.getOrigialVideoId(),
                userId = user.getUserId();
        // This query string is appended to every playback URL, local cache paths included.
        final String params = this.getParams(videoId, userId, user.getAuthDeviceId());
        //如果没有指定码率或手动选择码率且本地有缓存
        String cacheUrl = this.getCacheUrl(userId, videoId);
        // On a cache hit the local file plays directly and no cache task is queued.
        if (!TextUtils.isEmpty(cacheUrl)) {
            this.toPlayer(cacheUrl + params);
        } else {
            if (DeviceUtils.isNetworkAvailable(context)) {
                // Picks the 320 or 128 URL stored on the entity, based on the bitrate remembered
                // for this video. If that URL is empty, the VDN request fetches both URLs
                // asynchronously.
                String url = this.getSelectBitrateURL(musicInfo);
                if (!TextUtils.isEmpty(url)) {
                    this.toPlayer(url + params);
                    // Queues the same URL, params included, for background caching. It only
                    // downloads on Wi-Fi while the store-page flag is set.
                    this.addCacheTask(userId, videoId, url + params);
                } else {
                    this.getVdnUrl(params, userId, videoId);
                }
            } else {
                CommonUtils.showToast(context, R.string.store_no_network_tips);
            }
        }
    }

    /**
     * 获取缓存路径<p>
     * 只用于搜索出本地缓存的歌曲完整路径<p>
     *
     * @param userId    用户ID
     * @param videoId   稿件ID
     * @param bitrate   比特率
     * @param path      缓存路径
     * @param vaildLen  是否校验文件长度是否有效
     * @param deleteLen 发现文件长度跟服务不一致时是否删除文件
     * @return 如果返回String表示搜索文件成功，否则返回null
     */
    public String getCacheUrl(String userId, String videoId, int bitrate, String path, boolean vaildLen,
                              boolean deleteLen) {
        // path is joined directly to the user id, so it must end with a separator. Bitrate 128
        // gives path + userId + "/" + md5(videoId) + "_128.flv".
        String urlStr = path + userId + File.separatorChar + MD5.md5(videoId) + "_" +
                bitrate + ".flv";
        File file = new File(urlStr);
        if (file.exists()) {
            if (vaildLen) {
                // The cache thread records the expected length under "videoId_bitrate". If no
                // value is stored the default -1 never equals a file length, so a file without a
                // record fails validation.
                long size = share.getLong(context, videoId + "_" + bitrate, -1L);
                long length = file.length();
                if (size != length) {
                    // Only the cache thread passes deleteLen true, so a partial or stale file is
                    // removed and downloaded again.
                    if (deleteLen) {
                        file.delete();
                    }
                    return null;
                }
            }
            return urlStr;
        }
        return null;
    }

    /**
     * 获取缓存文件<p>
     * 只限于获取用来播放的歌曲<p>
     * * 算法逻辑：<p>
     * * 手动选择码率时，先搜索该码率的缓存，320 码率再搜索下载的歌曲；<p>
     * * 仍未找到且无网络时，尝试另一码率的缓存（320 码率同时搜索下载的歌曲）；<p>
     * * 未手动选择码率时，依次搜索 320 码率的下载、320 码率的缓存、128 码率的缓存；<p>
     *
     * @param userId  用户ID
     * @param videoId 稿件ID
     * @return 有效返回缓存路径，否则返回 null
     */
    public String getCacheUrl(String userId, String videoId) {
        String url;
        // Returns the bitrate remembered for this video, or 320 if none is stored.
        int bitrate = this.getBitrate(videoId);
        if (this.isHandBitrate()) {
            //手动选择码率时
            url = this.getCacheUrl(userId, videoId, bitrate, AppPath.CACHE_AUDIO_PATH, true, false);
            // A manual choice of 320 also accepts a full download from DOWNLOAD_PATH.
            if (TextUtils.isEmpty(url) && bitrate == DEFAULT_BITRATE) {
                //选择320Kbps时查找本地下载的歌曲
                url = this.getCacheUrl(userId, videoId, DEFAULT_BITRATE, AppPath.DOWNLOAD_PATH, true, false);
                this.setBitrate(videoId, DEFAULT_BITRATE);
            }
            if (TextUtils.isEmpty(url)) {
                // When online, a missing file at the chosen bitrate returns null, so the caller
                // streams that bitrate instead of substituting another.
                if (DeviceUtils.isNetworkAvailable(context)) {
                    return null;
                } else {
                    // When offline, the other bitrate is tried. For example, a manual 128 with no
                    // cached 128 file tries the 320 cache, then the 320 download.
                    bitrate = bitrate == 128 ? DEFAULT_BITRATE : 128;
                    url = this.getCacheUrl(userId, videoId, bitrate, AppPath.CACHE_AUDIO_PATH, true, false);
                    if (!TextUtils.isEmpty(url)) {
                        this.setBitrate(videoId, bitrate);
                    } else {
                        if (bitrate == DEFAULT_BITRATE) {
                            url = this.getCacheUrl(userId, videoId, DEFAULT_BITRATE,
                                    AppPath.DOWNLOAD_PATH, true, false);
                            if (!TextUtils.isEmpty(url)) {
                                this.setBitrate(videoId, DEFAULT_BITRATE);
                            }
                        }
                    }
                }
            }
        } else {
            //选择默认码率查找本地缓存文件
            url = this.getCacheUrl(userId, videoId, DEFAULT_BITRATE, AppPath.DOWNLOAD_PATH, true, false);
            if (!TextUtils.isEmpty(url)) {
                this.setBitrate(videoId, DEFAULT_BITRATE);
            } else {
                url = this.getCacheUrl(userId, videoId, DEFAULT_BITRATE, AppPath.CACHE_AUDIO_PATH, true, false);
                if (!TextUtils.isEmpty(url)) {
                    this.setBitrate(videoId, DEFAULT_BITRATE);
                } else {
                    url = this.getCacheUrl(userId, videoId, 128, AppPath.CACHE_AUDIO_PATH, true, false);
                    if (!TextUtils.isEmpty(url)) {
                        this.setBitrate(videoId, 128);
                    }
                }
            }
        }
        // Runs on every path except the online early return above, so a manual choice never
        // carries over to the next track.
        this.setHandBitrate(false);
        return url;
    }

    /**
     * 播放试听音频
     *
     * @param musicInfo 音频信息
     */
    public void audition(MusicSingleEntity musicInfo) {
        // Preview playback skips the login check, params, caching and history. It releases the
        // current player instead of pausing it.
        this.release();
        if (!DeviceUtils.isNetworkAvailable(context)) {
            CommonUtils.showToast(context, R.string.store_no_network_tips);
            return;
        }
        this.setMusicInfo(musicInfo);
        if (onPlayerListener != null) {
            onPlayerListener.onLoading();
        }
        this.toPlayer(musicInfo.getPreviewUrl());
    }

    /**
     * Only records the entity; nothing is played.
     */
    public void auditionMusic(MusicSingleEntity musicInfo) {
        this.setMusicInfo(musicInfo);
    }

    private void toPlayer(String url) {
        if (!TextUtils.isEmpty(url)) {
            Logger.i(TAG, "播放地址：" + url);
            // The old native player is released before a new one is built, so only one exists at a
            // time.
            this.release();
            player = new MyPZSPPlayer();
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setPath(url, context);
            // When a track finishes, the player is released, the listener sees a pause, and the
            // next track is chosen by the stored play mode.
            player.setOnCompletionListener(new MyPZSPPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MyPZSPPlayer player) {
                    MyPlayerManager.this.release();
                    if (onPlayerListener != null) {
                        onPlayerListener.onPause();
                    }
                    MyPlayerManager.this.next(MyPlayerManager.this.getPlayerMode());
                }
            });
            // Advances only when the history has more than one entry, because with one entry every
            // mode would pick the same failing track again. Returning false hands the error back
            // to the player's own handling.
            player.setOnErrorListener(new MyPZSPPlayer.OnErrorListener() {
                @Override
                public boolean onError(MyPZSPPlayer player) {
                    MyPlayerManager.this.release();
                    boolean flag = DeviceUtils.isNetworkAvailable(context);
                    if (flag) {
                        CommonUtils.showToast(context, "播放器出现错误");
                    } else {
                        CommonUtils.showToast(context, R.string.store_no_network_tips3);
                    }
                    if (onPlayerListener != null) {
                        onPlayerListener.onStop();
                    }
                    if (MyPlayerManager.this.getPlayerHistory().size() > 1) {
                        MyPlayerManager.this.next(MyPlayerManager.this.getPlayerMode());
                    }
                    return false;
                }
            });
            // Playback starts only once the source is prepared, and onPlayer is reported at that
            // point.
            player.setOnPreparedListener(new MyPZSPPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MyPZSPPlayer p) {
                    p.startM();
                    if (onPlayerListener != null) {
                        onPlayerListener.onPlayer();
                    }
                }
            });
        } else {
            CommonUtils.showToast(context, "播放地址为空");
        }
    }

    /**
     * The direction is set before getMusicSingle runs as the argument, so it takes effect there.
     */
    public void prve(int mode) {
        this.setSongAction(PRVE_SONG);
        this.player(this.getMusicSingle(mode), -1);
    }

    public void next(int mode) {
        this.setSongAction(NEXT_SONG);
        this.player(this.getMusicSingle(mode), -1);
    }

    /**
     * The field keeps the released instance; toPlayer replaces it with a new one.
     */
    public void release() {
        if (player != null) {
            player.release(player);
        }
    }

    public void start() {
        if (player != null) {
            if (player.startM()) {
                if (onPlayerListener != null) {
                    onPlayerListener.onPlayer();
                }
                return;
            }
            // This is reached when startM fails. The newest history
            // entry (index 0) is then played from the start.
            if (this.playerHistory.size() > 0) {
                this.player(playerHistory.get(0), -1);
            }
        } else {
            // With no player yet, for example right after launch, playback resumes from the
            // restored index.
            int i = this.getCurPlayerIndex(null);
            if (i > -1) {
                this.player(playerHistory.get(i), -1);
            }
        }
    }

    public void pause() {
        if (player != null) {
            if (player.pauseM()) {
                if (onPlayerListener != null) {
                    onPlayerListener.onPause();
                }
            }
        }
    }

    public boolean isBuffer() {
        return player != null && (player.PZSPgetSTATE() == 1 || player.PZSPgetBufferState() == 701);
    }

    public void seekTo(int progress) {
        if (player != null) {
            player.PZSPseekTo(progress);
        }
    }

    public boolean isPlaying() {
        if (player == null) {
            return false;
        } else {
            return this.player.isPlaying();
        }
    }

    public long getDuration() {
        if (player == null) {
            return 0L;
        }
        return player.PZSPgetDuration();
    }

    public long getCurrentPosition() {
        if (player == null) {
            return 0l;
        } else {
            return player.PZSPgetCurrentPosition();
        }
    }

    /**
     * Takes milliseconds and returns mm:ss with minutes wrapped at 60. For example, 3723000 ms is
     * 3723 s, giving min = 62 % 60 = 2 and sec = 3, so "02:03".
     */
    public String getFormatDuration(int duration) {
        int second = duration / 1000;
        int min = second / 60 % 60;
        int sec = second % 60;
        return (min < 10 ? "0" + min : min) + ":" + (sec < 10 ? "0" + sec : sec);
    }

    public void setOnPlayerListener(OnPlayerListener listener) {
        this.onPlayerListener = listener;
    }

    /**
     * Redraws while the result equals the current index, but only if size is at least 2, so size 1
     * returns 0. The caller guarantees size is above 0, because nextInt(0) throws.
     */
    private int getRandom(int size) {
        Random random = new Random();
        int index = 0;
        do {
            index = random.nextInt(size);
        } while (this.curPlayerIndex == index && size >= 2);
        return index;
    }

    /**
     * Chooses the next history entry from mode and songAction, writes it to curPlayerIndex, and
     * returns that entity, or null on an empty history.
     */
    private MusicSingleEntity getMusicSingle(int mode) {
        int size = playerHistory.size();
        if (size < 1) {
            return null;
        }
        curPlayerIndex = this.getCurPlayerIndex(null);
        switch (mode) {
            case PLAY_MODE_LIST://顺序播放
                if (songAction == PRVE_SONG) {//上一首
                    // Wraps at both ends. With size 3, next from 2 gives 3, which becomes 0;
                    // previous from 0 gives -1, which becomes 2.
                    curPlayerIndex--;
                    if (curPlayerIndex < 0) {
                        curPlayerIndex = size - 1;
                    }
                } else if (songAction == NEXT_SONG) {// 下一首
                    curPlayerIndex++;
                    if (curPlayerIndex >= size) {
                        curPlayerIndex = 0;
                    }
                } else {
                    // With no direction set, an out-of-range index is clamped: -1 becomes the last
                    // entry.
                    if (curPlayerIndex < 0) {
                        curPlayerIndex = size - 1;
                    }
                    if (curPlayerIndex >= size) {
                        curPlayerIndex = 0;
                    }
                }
                break;
            case PLAY_MODE_RANDOM://随机播放
                curPlayerIndex = this.getRandom(size);
                break;
            default:
                // Repeat mode keeps the same track and falls back to 0 only if the index is out of
                // range.
                if (curPlayerIndex < 0 || curPlayerIndex >= size) {
                    curPlayerIndex = 0;
                }
                break;
        }
        // A null user id makes this a no-op. The field already holds the new value from above, and
        // the saved index is not changed here.
        this.setCurPlayerIndex(curPlayerIndex, null);
        return playerHistory.get(curPlayerIndex);
    }

    /**
     * Both the saved value and the field change only when a non-empty user id is given.
     */
    public void setCurPlayerIndex(int index, String userId) {
        if (!TextUtils.isEmpty(userId)) {
            share.putInt(context, STORE_PLAYER_INDEX_KEY + userId, index);
            curPlayerIndex = index;
        }
    }

    /**
     * The argument is ignored; this is the in-memory index.
     */
    public int getCurPlayerIndex(String userId) {
        return curPlayerIndex;
    }

    /**
     * Defaults to list mode when no mode has been saved.
     */
    public int getPlayerMode() {
        return share.getInt(context, MUSIC_PLAY_MODE_KEY, MyPlayerManager.PLAY_MODE_LIST);
    }

    /**
     * 获取自动选择码率url <br/> 默认 320Kbps
     *
     * @param musicInfo 音乐信息
     * @return 返回播放路径, 如果未选择或没有默认值返回 null
     */
    private String getSelectBitrateURL(MusicSingleEntity musicInfo) {
        // May return null or an empty string if the entity has no URL for that bitrate yet.
        // player() then falls back to VDN.
        String url = null;
        int bitrate = this.getBitrate(musicInfo.getOrigialVideoId());
        if (bitrate == DEFAULT_BITRATE) {
            //选择默认码率
            url = musicInfo.getPlayerURL320();
        } else {
            //选择128Kbps
            url = musicInfo.getPlayerURL128();
        }
        return url;
    }

    /**
     * 获取当前播放地址比特率
     *
     * @param videoId 稿件ID
     * @return 返回 320 或 128，默认 DEFAULT_BITRATE
     */
    public int getBitrate(String videoId) {
        Integer bitrate = bitrateMap.get(videoId);
        if (bitrate == null) {
            return DEFAULT_BITRATE;
        } else {
            return bitrate;
        }
    }

    /**
     * 设置当前播放比特率
     *
     * @param videoId 稿件ID
     * @param bitrate 比特率
     */
    public void setBitrate(String videoId, int bitrate) {
        // Clearing first limits the map to the most recent video. A lookup for any other id then
        // returns 320.
        bitrateMap.clear();
        bitrateMap.put(videoId, bitrate);
    }

    /**
     * Builds "?clientver=...&clientid=...&deviceid=...&user=...&contentid=..." and appends it to a
     * base URL or file path.
     */
    public String getParams(String videoId, String userId, String authDeviceId) {
        String params = "?clientver=" + DeviceUtils.getAppVersionName(context) + "&clientid=" + authDeviceId
                + "&deviceid=" + DeviceUtils.getDeviceId(context) + "&user=" + userId + "&contentid=" + videoId;
        return params;
    }

    private void getVdnUrl(final String params, final String userId, final String videoId) {
        // The response string holds the 128 URL and then the 320 URL, separated by ';'. Both are
        // stored on musicInfo, which is added to the front of the history if its id is new, and
        // the URL for the remembered bitrate is then played and queued for caching.
        RequestVDN request = new RequestVDN(musicInfo.getOrigialVideoId(), context, 1);
        request.setOnCallBackListener(new OnCallBackListener() {
            @Override
            public void onCallBack(int state, Object obj) {
                if (obj == null) {
                    // A null result with state 1 is logged as a fetch failure, and any other state
                    // as missing parameters. Nothing is played in either case.
                    if (state == 1) {
                        Logger.i(TAG, "从VDN获取播放地址失败");
                    } else {
                        Logger.i(TAG, "缺少获取播放地址的必要参数");
                    }
                } else {
                    String[] urls = ((String) obj).split(";");
                    String url128 = urls[0], url320 = urls[1];
                    musicInfo.setPlayerURL128(url128);
                    musicInfo.setPlayerURL320(url320);
                    addMusic(musicInfo);
                    String url = getSelectBitrateURL(musicInfo);
                    url = url + params;
                    toPlayer(url);
                    addCacheTask(userId, videoId, url);
                }
            }
        });
        request.go();
    }

    public void setSongAction(int songAction) {
        this.songAction = songAction;
    }

    /**
     * Prepends the track only when its id is absent, so a duplicate is neither added nor moved.
     * For example, ids [a,b] plus c gives [c,a,b], and the result is saved.
     */
    public void addMusic(MusicSingleEntity info) {
        int index = idHistoryList.indexOf(info.getOrigialVideoId());
        //不曾添加过
        if (index < 0) {
            List<String> asc = new ArrayList<>();
            asc.addAll(idHistoryList.subList(0, idHistoryList.size()));
            idHistoryList.clear();
            idHistoryList.add(info.getOrigialVideoId());
            idHistoryList.addAll(asc);

            List<MusicSingleEntity> asc1 = new ArrayList<>();
            asc1.addAll(playerHistory.subList(0, playerHistory.size()));
            playerHistory.clear();
            playerHistory.add(info);
            playerHistory.addAll(asc1);
            this.savePlayerHistory();
        }
    }

    /**
     * Appends the whole list at the end in its given order, without checking for duplicates, and
     * saves.
     */
    public void addMusicAsc(List<MusicSingleEntity> list) {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            MusicSingleEntity info = list.get(i);
            String uuid = info.getOrigialVideoId();
            idHistoryList.add(uuid);
        }
        playerHistory.addAll(list);
        this.savePlayerHistory();
    }

    /**
     * Prepends the whole list in its given order, without checking for duplicates. For example,
     * [a,b] plus [x,y] gives [x,y,a,b].
     */
    public void addMusic(List<MusicSingleEntity> list) {
        List<String> asc = new ArrayList<>();
        asc.addAll(idHistoryList.subList(0, idHistoryList.size()));
        idHistoryList.clear();

        int size = list.size();
        for (int i = 0; i < size; i++) {
            MusicSingleEntity info = list.get(i);
            String uuid = info.getOrigialVideoId();
            idHistoryList.add(uuid);
        }
        idHistoryList.addAll(asc);

        List<MusicSingleEntity> asc1 = new ArrayList<>();
        asc1.addAll(playerHistory.subList(0, playerHistory.size()));
        playerHistory.clear();

        playerHistory.addAll(list);
        playerHistory.addAll(asc1);
        this.savePlayerHistory();
    }

    /**
     * Runs on a background thread. With validation off, getCacheUrl returns a path only if the
     * file exists, and both the 128 and 320 files under the given root are targeted.
     */
    public void removeMusicFile(final MusicSingleEntity musicInfo, final String userId, final String path) {
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                //先删除128码率文件
                String bitratePath = getCacheUrl(userId, musicInfo.getOrigialVideoId(),
                        128, path, false, false);
                FileUtils.delFile(bitratePath);
                //再删除320码率文件
                bitratePath = getCacheUrl(userId, musicInfo.getOrigialVideoId(),
                        320, path, false, false);
                FileUtils.delFile(bitratePath);
            }
        }).start();
    }

    /**
     * Removes the same index from both lists to keep them parallel. An out-of-range index throws
     * IndexOutOfBoundsException before either list changes.
     */
    public void removeMusic(int index) {
        idHistoryList.remove(index);
        playerHistory.remove(index);
        this.savePlayerHistory();
    }

    /**
     * Stops playback, saves the emptied history and clears the listener's track. The per-user
     * cache directory is deleted only when delete is true and the write permission is already
     * held; otherwise the permission is requested through context cast to Activity.
     */
    @AfterPermissionGranted(REQUEST_PERMISSIONS)
    public void removeAllMusic(boolean delete, String userId) {
        this.release();
        idHistoryList.clear();
        playerHistory.clear();
        this.savePlayerHistory();
        share.remore(context, "AddAllSingleMusic");


        this.setMusicInfo(null);
        if (onPlayerListener != null) {
            onPlayerListener.onStop();
        }
        //是否删除缓存文件
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(context, perms)) {
            if (delete) {
                if (!TextUtils.isEmpty(userId)) {
                    FileUtils.delDir(AppPath.CACHE_AUDIO_PATH + userId);
                }
            }
        } else {
            // Ask for one permission
            EasyPermissions.requestPermissions(((Activity) context), "必要权限", REQUEST_PERMISSIONS, perms);
        }
    }

    /**
     * Clears only the in-memory history and does not save, so the stored history remains and
     * initPlayerHistory loads it again.
     */
    public void resetAllMusic() {
        this.release();
        idHistoryList.clear();
        playerHistory.clear();
        this.setMusicInfo(null);
        if (onPlayerListener != null) {
            onPlayerListener.onStop();
        }
    }

    /**
     * Reloads the current user's lists and index from SharePersistent. The id list is parsed only
     * when the entity JSON is non-empty.
     */
    public void initPlayerHistory() {
        idHistoryList.clear();
        playerHistory.clear();
        UserEntity user = SQLite.queryUser();
        if (user != null) {
            String userId = user.getUserId();
            String json = share.getString(context, STORE_PLAYER_HISTORY_KEY + userId, null);
            String jsonId = share.getString(context, STORE_PLAYER_HISTORY_KEY + userId + "_ID", null);
            if (!TextUtils.isEmpty(json)) {
                playerHistory.addAll(JSON.parseArray(json, MusicSingleEntity.class));
                idHistoryList.addAll(JSON.parseArray(jsonId, String.class));
            }
            curPlayerIndex = share.getInt(context, STORE_PLAYER_INDEX_KEY +
                    user.getUserId(), -1);
            int size = playerHistory.size();
            // A saved index past the end becomes 0, or -1 for an empty history, and is saved
            // again.
            if (curPlayerIndex >= size) {
                curPlayerIndex = size > 0 ? 0 : -1;
                this.setCurPlayerIndex(curPlayerIndex, userId);
            }
            if (curPlayerIndex > -1 && playerHistory.size() > 0) {
                this.setMusicInfo(playerHistory.get(curPlayerIndex));
            }
        }
    }

    /**
     * Returns the live list, so changes made by callers bypass the parallel id list and
     * persistence.
     */
    public List<MusicSingleEntity> getPlayerHistory() {
        return playerHistory;
    }

    /**
     * With no user logged in, nothing is written and the in-memory lists are emptied instead.
     */
    private void savePlayerHistory() {
        UserEntity user = SQLite.queryUser();
        if (user == null) {
            this.idHistoryList.clear();
            this.playerHistory.clear();
            return;
        }
        String key = user.getUserId();
        share.put(context, STORE_PLAYER_HISTORY_KEY + key, JSON.toJSONString(playerHistory));
        share.put(context, STORE_PLAYER_HISTORY_KEY + key + "_ID", JSON.toJSONString(idHistoryList));
    }

    /**
     * Only the final put changes anything: it stores the mode that getPlayerMode and the
     * completion handler read. The list-or-single key is not written here.
     */
    public void setPlayerMode(int mode) {
        share.getInt(context, MUSIC_PLAY_MODE_KEY, MyPlayerManager.PLAY_MODE_LIST);
        share.getInt(context, MUSIC_PLAY_LIST_OR_SINGLE_MODE_KEY, MyPlayerManager.PLAY_MODE_LIST);
        share.putInt(context, MUSIC_PLAY_MODE_KEY, mode);
    }

    public int getPlayerListOrSingleMode() {
        return share.getInt(context, MUSIC_PLAY_LIST_OR_SINGLE_MODE_KEY, MyPlayerManager.PLAY_MODE_LIST);
    }

    public boolean isHandBitrate() {
        return handBitrate;
    }

    public void setHandBitrate(boolean handBitrate) {
        this.handBitrate = handBitrate;
    }

    /**
     * Duplicate detection compares the whole "userId;videoId;url" string, so the same track with a
     * different URL is queued twice.
     */
    private synchronized void addCacheTask(String userId, String videoId, String url) {
        String item = userId + ";" + videoId + ";" + url;
        if (!autoCacheList.contains(item)) {
            autoCacheList.add(item);
            this.startCacheMusic();
        }
    }

    /**
     * Starts a worker only when the queue is non-empty, no download is running, the device is on
     * Wi-Fi and the store-page flag is set. Each worker handles just the queue head.
     */
    private synchronized void startCacheMusic() {
        int size = autoCacheList.size();
        if (size < 1 || toCache || !DeviceUtils.isWifi(context) || !isMusicStorePage()) {
            return;
        }
        toCache = true;
        Logger.i(TAG, "开始缓存...，队列大小" + size);
        new Thread(new Runnable() {
            @Override
            public void run() {
                String item = autoCacheList.get(0);
                String[] args = item.split(";");
                String userId = args[0], videoId = args[1], url = args[2];
                HttpURLConnection urlConnection = null;
                InputStream inputStream = null;
                FileOutputStream fileOutputStream = null;
                try {
                    // The bitrate is read when the download runs, not when the task was queued,
                    // and it names both the file and its length record.
                    int bitrate = getBitrate(videoId);
                    if (bitrate == DEFAULT_BITRATE) {
                        if (!TextUtils.isEmpty(getCacheUrl(userId, videoId, DEFAULT_BITRATE,
                                AppPath.DOWNLOAD_PATH, true, false))) {
                            // A valid 320 download or a valid cached file makes the task a no-op.
                            // These returns still pass through the finally block, so the queue
                            // advances.
                            return;
                        }
                    }
                    if (!TextUtils.isEmpty(getCacheUrl(userId, videoId, bitrate,
                            AppPath.CACHE_AUDIO_PATH, true, true))) {
                        return;
                    }
                    urlConnection = (HttpURLConnection) new URL(url).openConnection();
                    urlConnection.setConnectTimeout(3600000);//60 minute
                    urlConnection.setReadTimeout(3600000);//60 minute
                    urlConnection.connect();
                    int fileSize = urlConnection.getContentLength();
                    // The content length is stored before any bytes are written, so a cut-off file
                    // later fails validation in getCacheUrl.
                    share.putLong(context, videoId + "_" + bitrate, fileSize);
                    String fileName = MD5.md5(videoId) + "_" + bitrate + ".flv";
                    String dir = AppPath.CACHE_AUDIO_PATH + userId;
                    FileUtils.createDir(dir);
                    FileUtils.createFile(dir + File.separatorChar + fileName);
                    File file = new File(dir, fileName);
                    fileOutputStream = new FileOutputStream(file);
                    byte[] buf = new byte[1024 * 5];
                    int len = 0;
                    inputStream = urlConnection.getInputStream();
                    while ((len = inputStream.read(buf)) != -1) {
                        // Leaving the store page stops the copy mid-file. The partial file then
                        // mismatches the stored length and is deleted on the next check.
                        if (!isMusicStorePage()) {
                            break;
                        }
                        fileOutputStream.write(buf, 0, len);
                        fileOutputStream.flush();
                    }
                    Logger.i(TAG, "自动缓存完成：" + file.getAbsolutePath());
                } catch (Exception e) {
                    Logger.e(TAG, "自动缓存文件异常：", e);
                } finally {
                    try {
                        if (fileOutputStream != null) {
                            fileOutputStream.close();
                        }
                        if (inputStream != null) {
                            inputStream.close();
                        }
                        if (urlConnection != null) {
                            urlConnection.disconnect();
                        }
                    } catch (Exception o) {
                    }
                    // Taken under the manager lock, the same lock as addCacheTask and
                    // startCacheMusic. The head is removed and the next task started only while
                    // the store-page flag is still set; otherwise it stays queued for
                    // setMusicStorePage(true).
                    synchronized (MyPlayerManager.this) {
                        toCache = false;
                        if (isMusicStorePage()) {
                            autoCacheList.remove(0);
                            startCacheMusic();
                        }
                    }
                }
            }
        }).start();
    }

    public boolean isMusicStorePage() {
        return musicStorePage;
    }

    /**
     * Setting the flag to true also restarts any pending cache queue.
     */
    public void setMusicStorePage(boolean musicStorePage) {
        this.musicStorePage = musicStorePage;
        if (musicStorePage) {
            this.startCacheMusic();
        }
    }

    /**
     * onLoading comes before URL resolution and onPlayer after preparation or a resume. onPause
     * covers pauses and track completion, onStop covers errors and clearing, and onOther carries
     * the login request.
     */
    public interface OnPlayerListener {
        public void onPause();

        public void onStop();

        public void onPlayer();

        public void onLoading();

        public void onOther(OtherOperation o);
    }

    public enum OtherOperation {USER_LOGIN}

}
