/*
 * Runs one shared music player built on CNVideoView, with a play queue, play modes, bitrate
 * tracking and background caching of audio files. player() keeps a looping silent MediaPlayer and
 * MusicService running, then either requests a member token through getVToken or goes straight to
 * toPlayer or playPreMusic, which load the view and start it. From then on the view's listener
 * drives playback: status updates start or stop the one-second progress ticks, completion advances
 * through next(getPlayerMode()), and errors retry once on a fresh view before onMusicError reports
 * them. The queue is two parallel lists, saved as JSON under ConstantUtils.PALY_KEY together with
 * curPlayerIndex.
 */
package com.km.kmbaselib.musicplayer

import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.os.Message
import android.text.TextUtils
import android.util.Log

import androidx.collection.ArrayMap

import cntv.sdk.player.CNVideoView
import cntv.sdk.player.Info.CNVideoInfo
import cntv.sdk.player.Info.NoCopyrightInfo
import cntv.sdk.player.Info.VideoErrorInfo
import cntv.sdk.player.Info.VodVideoInfo
import cntv.sdk.player.OnCNVideoListener
import cntv.sdk.player.bean.BitrateBean
import cntv.sdk.player.bean.Definition
import cntv.sdk.player.bean.PlayMode
import cntv.sdk.player.param.VodParam
import cntv.sdk.player.param.VodUrlParam

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.km.kmbaselib.R
import com.km.kmbaselib.base.BaseApplication
import com.km.kmbaselib.business.bean.requset.CommandHeader
import com.km.kmbaselib.business.bean.requset.ParamsMemberVideoAuth
import com.km.kmbaselib.business.bean.requset.RequestMemberVideoCommon
import com.km.kmbaselib.business.network.AppInjection
import com.km.kmbaselib.business.network.RxSchedulersHelper
import com.km.kmbaselib.business.network.newutlis.NewSHAUtil
import com.km.kmbaselib.ext.showToast
import com.km.kmbaselib.http.NetworkUtil
import com.km.kmbaselib.m3u8.entity.DownloadEntity
import com.km.kmbaselib.m3u8.util.DownloadDBManager
import com.km.kmbaselib.manager.HistoryManager
import com.km.kmbaselib.musicplayer.service.MusicService
import com.km.kmbaselib.player.MusicBean
import com.km.kmbaselib.utils.AppPath
import com.km.kmbaselib.utils.AppUtils
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.FileUtils
import com.km.kmbaselib.utils.MD5
import com.km.kmbaselib.utils.MyLogger
import com.km.kmbaselib.utils.SPUtils
import com.networkbench.agent.impl.instrumentation.NBSInstrumentation
import com.tencent.mmkv.MMKV

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.ArrayList
import java.util.HashMap
import java.util.Random

import kotlin.math.ceil

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

/**
 * 播放管理类
 */
class NcpaMusicPlayerManager() : WithoutLeakHandler.OnHandlerCallBack {
    private val TAG = NcpaMusicPlayerManager::class.java.simpleName
    /**
     * Set by onMusicError so that later error reports are ignored until start, prve or next clear
     * it; start() also uses it to reload the current track instead of resuming.
     */
    private var isPlayError = false
    /**
     * Playback position captured at the first error of a track; toPlayer and playPreMusic seek to
     * it and call retry() instead of prepare/start, then set it back to 0.
     */
    private var mErrorCurrentPosition = 0L
    /**
     * Nullable because the onError retry path replaces it with a new CNVideoView, so code must not
     * hold on to an old reference.
     */
    var mCNVideoView: CNVideoView? = CNVideoView(BaseApplication.baseApplication)
    /**
     * Message id for the progress tick that handleMessage reschedules every 1000 ms.
     */
    private val WHAT_UPDATE_PROGRESS = 1
    private val WHAT_END_PROGRESS = 2

    private var context: Context = BaseApplication.baseApplication
    /**
     * Silent audio that player() keeps looping alongside the real player; recreated in player()
     * when null.
     */
    private var mMediaPlayer: MediaPlayer? = MediaPlayer.create(BaseApplication.baseApplication, R.raw.silent)//静音音源
    val mediaPlayer: MediaPlayer?
        get() = mMediaPlayer
    /**
     * Retries left for the onError path; each retry uses one, and status 111 on a loaded track
     * sets it back to 1.
     */
    private var mTryNumber = 1
    /**
     * Guards onMusicPrepared so it fires once per track on status 101 or 104; onPrepared,
     * removeMusic and removeAllMusic set it back to false.
     */
    private var isCNVideoViewPlay = false
    /**
     * songAction is PRVE_SONG, NEXT_SONG or 0 (set by player()); getMusicSingle reads it to pick
     * the direction in list mode.
     */
    private val PRVE_SONG = 1//前一首标识
    private val NEXT_SONG = 2//后一首标识
    /**
     * Set when playback starts and refreshed by handleMessage once more than VodHeartbeatTime
     * seconds have passed.
     */
    private var lastTime = 0L
    /**
     * Play mode values saved by setPlayerMode under MUSIC_PLAY_MODE_KEY and interpreted by
     * getMusicSingle.
     */
    val PLAY_MODE_RANDOM = 1//随机播放
    val PLAY_MODE_LIST = 2//顺序播放
    val PLAY_MODE_SINGLE = 3//单曲循环


    /**
     * URL of the current play mode, taken from the item on status 111; empty when the item has
     * none.
     */
    var playUrl = ""

    /**
     * Rebuilt on status 111: the first play mode whose URL contains "320." goes under "高清", the
     * first other one under "标清".
     */
    var playModeMap = mutableMapOf<String, PlayMode>()

    var mDefinition = Definition.AUDIO//开始定义当前播放的清晰度
    var mCacheDefinition = Definition.AUDIO
    /**
     * Passed to setWanosType for Wanos tracks only when the device is not flagged by
     * SP_IS_WANOS_PHONE.
     */
    var mWanosType = 5

    /**
     * Index into playerHistory of the current track, -1 when there is none; initPlayerHistory
     * restores it from SPUtils.
     */
    private var curPlayerIndex = -1
    /**
     * Prefix of the SPUtils keys for the saved queue; the user key is appended, plus "_ID" for the
     * id list.
     */
    val STORE_PLAYER_HISTORY_KEY = "STORE_PLAYER_HISTORY_KEY_"

    /**
     * Play queue; newest tracks are put at the front, and index i here matches index i of
     * idHistoryList, which removeMusic relies on when it removes the same index from both.
     */
    val playerHistory: ArrayList<MusicBean> = arrayListOf()

    /**
     * musicId of each queue entry, kept in the same order as playerHistory and used by addMusic
     * for duplicate checks and by player() for the -2 index lookup.
     */
    val idHistoryList: MutableList<String> = mutableListOf()


    /**
     * Pending cache jobs as "userId;videoId;playerURL" strings; startCacheMusic works on the head
     * entry and removes it when done.
     */
    private val autoCacheList: MutableList<String> = mutableListOf()

    //每次切换歌曲清晰度时，需要记录，默认320
    private val bitrateMap = HashMap<String, Int>(1)//存放比特率信息
    /**
     * Holds PRVE_SONG, NEXT_SONG or 0; see setSongAction.
     */
    private var songAction = 0

    /**
     * True once a listener has been attached to a non-null mCNVideoView; toPlayer and playPreMusic
     * attach one when it is false.
     */
    var isInitMusicLister = false
    val MUSIC_PLAY_MODE_KEY = "MUSIC_PLAY_MODE_KEY"
    val STORE_PLAYER_INDEX_KEY = "STORE_PLAYER_INDEX_KEY"
    val MUSIC_PLAY_LIST_OR_SINGLE_MODE_KEY = "MUSIC_PLAY_LIST_OR_SINGLE_MODE_KEY"

    private val DEFAULT_BITRATE = 320
    /**
     * Track being played or about to be played; many methods dereference it with !!, so they need
     * it set first.
     */
    var musicInfo: MusicBean? = null
        @JvmName("musicInfo") get

    fun getMusicInfo(): MusicBean? = musicInfo
    /**
     * Set by pause(); start() resumes the view in place only while this is true and no error
     * position is pending.
     */
    var isMCNVideoPause = false
    /**
     * True when playPreMusic was asked to play a cached file; toPlayer sets it to false.
     */
    var mIsLocalPlay = false
    /**
     * Selects the manual-bitrate branch of getCacheUrl, which clears it again at its end.
     */
    var isHandBitrate = false



    /**
     * Delivers messages to handleMessage on this instance through the OnHandlerCallBack interface.
     */
    private var handler = WithoutLeakHandler(this)

    /**
     * Loads the saved queue first, so musicInfo is restored before the view listener is attached.
     */
    init {
        initPlayerHistory()
        initMusicLister()
    }

    /**
     * Progress ticks: each WHAT_UPDATE_PROGRESS reports position and duration, then clears pending
     * ticks and posts one more 1000 ms later, so only one tick is ever queued. VodHeartbeatTime is
     * in seconds, which is why it is multiplied by 1000 before the comparison with milliseconds.
     */
    override fun handleMessage(msg: Message) {
        when (msg.what) {//进度递增更新通知
            WHAT_UPDATE_PROGRESS -> {
                val duration: Long = mCNVideoView?.getCurrentPosition() ?: 0L
                if ((System.currentTimeMillis() - lastTime) > ConstantUtils.VodHeartbeatTime * 1000) {
                    lastTime = System.currentTimeMillis()
                }
                onPlayerListener?.onProgress(
                    duration, getDuration()
                )
                handler.removeMessages(WHAT_UPDATE_PROGRESS)
                handler.sendEmptyMessageDelayed(
                    WHAT_UPDATE_PROGRESS, 1000L
                )
            }
        }
    }

    /**
     * 当前音乐播放完成时回调
     * 根据当前播放模式切换下一曲
     */
    fun onMusicCompletion() {
        handler.removeMessages(WHAT_UPDATE_PROGRESS)
        release()
        onPlayerListener?.onPause()
        next(getPlayerMode())
    }

    /**
     * 当前播放音乐播放异常时回调
     */
    fun onMusicError(v:VideoErrorInfo? = null) {
        if (isPlayError) return
        isPlayError = true
        release()
        mCNVideoView?.pause()
        if (NetworkUtil.isNetworkAvailable(context)) {
            onPlayerListener?.onError("播放器出现错误")
        } else {
            onPlayerListener?.onError("网络连接超时，请检查网络后，重新播放")
        }
        onPlayerListener?.onStop()
        handler.removeMessages(WHAT_UPDATE_PROGRESS)
    }

    /**
     * 当前播放在播放器准备完成时回调
     */
    fun onMusicPrepared() {
        onPlayerListener?.onPlayer()
    }

    /**
     * Attaches one anonymous listener to the current mCNVideoView. onError calls this again after
     * replacing the view, so each new view gets its own listener.
     */
    private fun initMusicLister() {
        isInitMusicLister = mCNVideoView != null
        mCNVideoView?.addVideoListener(object : OnCNVideoListener {
            override fun onCompletion() {
                onMusicCompletion()
            }

            // Stops the progress ticks, then keeps the position of the first error only, so
            // several errors in a row still resume from the original point.
            override fun onError(mVideoErrorInfo: VideoErrorInfo?) {
                handler.removeMessages(WHAT_UPDATE_PROGRESS)
                if (mErrorCurrentPosition == 0L)
                    mErrorCurrentPosition = mCNVideoView?.getCurrentPosition() ?: 0L
                if (NetworkUtil.isNetworkAvailable(context)) {
                    // With network and a retry left: drop the failing view, build and wire a new
                    // one, and replay musicInfo with index -2. The replay reaches toPlayer or
                    // playPreMusic, which seek to mErrorCurrentPosition and retry.
                    if (mTryNumber > 0) {
                        mCNVideoView?.pause()
                        mCNVideoView?.stopPlayback()
                        mCNVideoView= CNVideoView(BaseApplication.baseApplication)
                        initMusicLister()
                        player(musicInfo, -2)
                        mTryNumber--
                    } else {
                        // Retries used up: if the current info is a VodVideoInfo whose vdn status
                        // is "007", marked free, with a non-empty HLS preview URL, that URL is
                        // played on the same view and no error is reported.
                        val mCurrentVideoInfo = mCNVideoView?.getCurrentVideoInfo()
                        var mVodVideoInfo: VodVideoInfo? = null
                        mVodVideoInfo = if (mCurrentVideoInfo is VodVideoInfo) {
                            mCurrentVideoInfo
                        } else {
                            null
                        }
                        if (mVodVideoInfo != null && mVodVideoInfo.vodVdnInfo?.status == "007" && mVodVideoInfo.isFreeVideo) {
                            val previewUrl: String? = mVodVideoInfo.vodVdnInfo?.manifest?.hls_preview_url
                            if (!previewUrl.isNullOrEmpty()) {
                                val param: VodUrlParam = VodUrlParam()
                                param.title = mVodVideoInfo.title
                                param.setUrlPlayMode(mVodVideoInfo.vodVdnInfo?.manifest?.hls_preview_url)
                                val info1 = VodVideoInfo(param)
                                info1.setKernelType(true)
                                mCNVideoView?.setVideoInfo(info1)
                                mCNVideoView?.prepare()
                                mCNVideoView?.start()
                                return
                            }
                        }
                        // Any other case after the retries (not a VodVideoInfo, other status, or
                        // no preview URL) ends in onMusicError.
                        onMusicError()
                    }
                } else {
                    onMusicError()
                }
            }

            // Clears the once-per-track guard so that the next status 101 or 104 reports the track
            // as prepared.
            override fun onPrepared() {
                isCNVideoViewPlay = false
            }

            override fun onBufferingUpdate(item: CNVideoInfo<*>, percent: Int) {
            }

            override fun onBufferingUpdateComplete(item: CNVideoInfo<*>) {
            }

            override fun onLoadingBegin() {
            }

            override fun onLoadingEnd() {
            }

            override fun onRenderingStart() {
            }

            // Only these status codes are handled: 110 restarts the progress ticks; 101 and 104
            // report preparation once and restart the ticks; 102, 103, 105, 114 and 115 stop them;
            // 111 rebuilds the play-mode data. Other codes are ignored.
            override fun onVideoStatusUpdate(item: CNVideoInfo<*>, currentState: Int) {
                when (currentState) {
                    110 -> {
                        handler.removeMessages(WHAT_UPDATE_PROGRESS)
                        handler.sendEmptyMessage(WHAT_UPDATE_PROGRESS)
                    }
                    101, 104 -> {
                        if (!isCNVideoViewPlay) {
                            onMusicPrepared()
                            isCNVideoViewPlay = !isCNVideoViewPlay
                        }
                        handler.removeMessages(WHAT_UPDATE_PROGRESS)
                        handler.sendEmptyMessage(WHAT_UPDATE_PROGRESS)
                    }
                    102, 103, 105, 114, 115 -> {
                        handler.removeMessages(WHAT_UPDATE_PROGRESS)
                    }
                    111 -> {
                        // Status 111 gives the track one retry again and records its playing URL.
                        mTryNumber = 1
                        playUrl = item.playMode?.playUrl ?: ""
                        playModeMap.clear()
                        item.playModeList?.forEach {
                            val playModeItemURP = it.playUrl
                            if (playModeItemURP.contains("320.")) { // 高清链接
                                if (playModeMap.get("高清") == null) {
                                    playModeMap.put("高清", it)
                                }
                            } else { // 标清链接
                                if (playModeMap.get("标清") == null) {
                                    playModeMap.put("标清", it)
                                }
                            }
                        }

                        // Bitrate is recorded only for non-Wanos tracks that have an
                        // origialVideoId. For a file under the download path, the current play
                        // mode's title decides; for streams, the URL does: ".../x_320.m3u8"
                        // contains "320.", so 320 is stored and playBitMode becomes the "高清"
                        // entry, while any other URL gives 128 and "标清".
                        if (!musicInfo?.origialVideoId.isNullOrEmpty() && musicInfo?.isWanos == false) {
                            if (playUrl.contains(AppPath.getDownloadPath())) {
                                playBitMode = item.playMode
                                setBitrate(
                                    musicInfo?.origialVideoId ?: "",
                                    if (playBitMode?.title == "高清") 320 else 128
                                )
                            } else {
                                val isHC = playUrl.contains("320.")
                                setBitrate(
                                    musicInfo?.origialVideoId ?: "", if (isHC) 320 else 128
                                )
                                playBitMode = if (isHC) {
                                    playModeMap.get("高清")
                                } else {
                                    playModeMap.get("标清")
                                }
                            }
                        }

                        MyLogger.e("MyPlayerManager-->", "PLAYER_PREPARED")
                    }
                }
            }

            override fun onSeekComplete() {
            }

            override fun onNoCopyright(info: NoCopyrightInfo?) {
            }

            override fun onSubtitleShow(time: Long, text: String?) {
            }

            override fun onSubtitleHide(time: Long) {
            }
        })
    }

    /**
     * Replaces the context used for network checks and caching; it starts out as the application
     * context.
     */
    fun setContext(cox: Context) {
        context = cox
    }

    /**
     * 播放对象
     */
    var playBitMode: PlayMode? = null
    /**
     * Streams musicInfo through the info built by PlayMusicVideoInfo. mvToken must be set before
     * that call, because PlayMusicVideoInfo uses it once (only for bought tracks) and then clears
     * it. A pending error position is resumed through seekTo and retry instead of a fresh prepare
     * and start.
     */
    fun toPlayer(url: String, vToken: String = "", isLocalPlay: Boolean = false) {
        mvToken = vToken
        if (!isInitMusicLister) {
            initMusicLister()
        }
        mIsLocalPlay = false
        isShowAudio = true
        mCNVideoView?.setVideoInfo(PlayMusicVideoInfo(musicInfo))
        if (musicInfo?.isWanos == true) {
            if (MMKV.defaultMMKV()?.decodeBool(ConstantUtils.SP_IS_WANOS_PHONE) != true) {
                //非沉浸式全景声+手机硬解，才设置采样率。
                mCNVideoView?.currentVideoInfo?.setWanosType(mWanosType)
            }
        }

        if (mErrorCurrentPosition != 0L) {
            mCNVideoView?.seekTo(mErrorCurrentPosition)
            mCNVideoView?.retry()
            mErrorCurrentPosition = 0
        } else {
            mCNVideoView?.prepare()
            mCNVideoView?.start()
        }
        lastTime = System.currentTimeMillis()
    }

    /**
     * Plays musicInfo from a single PlayMode built here. The definition is WANOS for Wanos tracks,
     * mCacheDefinition for local play and STD otherwise. For local play, url is a file name under
     * the download path and url2 the fallback URL. Example: url "a.flv" plays
     * "<downloadPath>/a.flv" if that file exists, otherwise url2.
     */
    fun playPreMusic(url: String, url2: String = "", isLocalPlay: Boolean = false) {
        if (!isInitMusicLister) {
            initMusicLister()
        }
        if (isLocalPlay) {
            playModeMap.clear()
            playBitMode = null
        }
        isShowAudio = true
        mIsLocalPlay = isLocalPlay
        val currDefinition =
            if (musicInfo?.isWanos == true) Definition.WANOS else (if (isLocalPlay) mCacheDefinition else Definition.STD)
        val playModeList = mutableListOf<PlayMode>()
        val videoUrl = PlayMode(1, currDefinition)
        if (isLocalPlay) {
            // Title is taken from url2, so a url2 containing "320." is labelled "高清" even when the
            // local file is played.
            val title = if (url2.contains("320.")) "高清" else "标清"
            videoUrl.title = if (musicInfo?.isWanos == true) "全景声" else title
            val urlFile =
                "${AppPath.getDownloadPath()}${File.separatorChar}${url}"//默认先从本地缓存文件播放
            if (File(urlFile).exists()) {
                videoUrl.playUrl = urlFile
            } else {
                videoUrl.playUrl = url2
            }
        } else {
            videoUrl.title = if (musicInfo?.isWanos == true) "全景声" else "标清"
            videoUrl.playUrl = url
        }
        videoUrl.isChecked = true
        playModeList.add(videoUrl)
        val mVodUrlParam = VodUrlParam().apply {
            userId = SPUtils.getString(ConstantUtils.SP_USER_UUID)
            isPlayerUrl = true
            if (isLocalPlay) {
                localPath = "/storage/emulated"
            }
            clientId = SPUtils.getString(ConstantUtils.SP_AuthDeviceId).toString()
            title = musicInfo?.musicName
            vodId = musicInfo?.origialVideoId
            // Requires musicInfo to be non-null. The token is used once and only for bought
            // tracks, then cleared.
            if ("1" == musicInfo!!.isBuy && mvToken.isNotEmpty()) {
                vToken = mvToken
                vTokenPos = 1
                mvToken = ""
            }
            definition = Definition.AUDIO
        }
        var mVipMusicVideoInfo = VodVideoInfo(mVodUrlParam)
        if (musicInfo?.isWanos == true) {
            val isWanosPhone = MMKV.defaultMMKV()?.decodeBool(ConstantUtils.SP_IS_WANOS_PHONE) ?: false
            mVipMusicVideoInfo.isEnableWanosRender = !isWanosPhone
            if (!isWanosPhone) {
                //非沉浸式全景声+手机硬解，才设置采样率。
                mVipMusicVideoInfo.setWanosType(mWanosType)
            }
        }
        mVipMusicVideoInfo.playModeList = playModeList
        mVipMusicVideoInfo.setKernelType(true)

        mCNVideoView?.setVideoInfo(mVipMusicVideoInfo)
        // Same resume rule as toPlayer: with no saved error position, start fresh; otherwise seek
        // to it, retry, and clear it.
        if (mErrorCurrentPosition == 0L) {
            mCNVideoView?.prepare()
            mCNVideoView?.start()
        } else {
            mCNVideoView?.seekTo(mErrorCurrentPosition)
            mCNVideoView?.retry()
            mErrorCurrentPosition = 0
        }

        lastTime = System.currentTimeMillis()
    }

    /**
     * Sets the current track without starting playback.
     */
    fun auditionMusic(musicInfo: MusicBean?) {
        this.musicInfo = musicInfo
    }

    /**
     * 播放指定歌曲
     */
    fun player(musicInfo: MusicBean?, indexOld: Int) {
        if (musicInfo != null && musicInfo.isBuy.isBlank()) musicInfo.isBuy = "2"
        if (mMediaPlayer == null) {
            mMediaPlayer = MediaPlayer.create(BaseApplication.baseApplication, R.raw.silent)
        }

        // If the silent player is not running, it is reset, reloaded from the raw resource,
        // prepared, set to loop and started, and MusicService is started with action "PLAY".
        mMediaPlayer?.apply {
            if (!isPlaying) {
                reset() //重置为初始状态
                BaseApplication.baseApplication.resources.openRawResourceFd(R.raw.silent)
                    .use { setDataSource(it.fileDescriptor, it.startOffset, it.length) }
                prepare()
                isLooping = true
                start()
                NcpaMusicPlayerManager.instance.context.startService(
                    Intent(
                        instance.context, MusicService::class.java
                    ).setAction(
                        "PLAY"
                    )
                )
            }
        }
        // Pauses the current track and clears songAction before switching; by this point any
        // prve/next direction has already been used by getMusicSingle.
        pause()
        setSongAction(0)
        this.musicInfo = musicInfo
        val playerKey = ConstantUtils.PALY_KEY
        // Without a user key the queue is wiped and the listener is asked for USER_LOGIN instead
        // of playing.
        if (TextUtils.isEmpty(playerKey)) {
            idHistoryList.clear()
            playerHistory.clear()
            this.musicInfo = null
            if (onPlayerListener != null && onPlayerListener != null) {
                onPlayerListener?.onOther(OtherOperation.USER_LOGIN)
            }
            return
        }
        if (musicInfo == null) {
            onPlayerListener?.onError("没有找到播放记录")
            return
        }
        // setCurPlayerIndex stores the index only because playerKey is non-empty here; -2 resolves
        // to -1 if musicId is not in idHistoryList.
        if (indexOld != -1) {
            setCurPlayerIndex(
                if (indexOld == -2) idHistoryList.indexOf(musicInfo.musicId) else indexOld,
                playerKey
            )//indexOld == -2表示重试
        }
        this.onPlayerListener?.onLoading()
        // Bought or VIP tracks that have a 128 URL request a token with isDownload true, with no
        // network check first; other bought or VIP tracks need network and use isDownload false;
        // free tracks stream through toPlayer.
        if (!TextUtils.isEmpty(musicInfo.playerURL128) && ("1" == musicInfo.isBuy || musicInfo.vip_flag.trim() == "1" || musicInfo.vip_flag.trim() == "2")) {
            getVToken(musicInfo, true)
            return
        }

        if (NetworkUtil.isNetworkAvailable(context)) {
            if ("1" == musicInfo.isBuy || musicInfo.vip_flag.trim() == "1" || musicInfo.vip_flag.trim() == "2") {
                getVToken(musicInfo, false)
            } else {
                toPlayer("")
            }
        } else {
            onPlayerListener?.onError("请检查您的网络连接")
        }
    }

    /**
     * Requests a member video token. The request is signed with the current time in milliseconds,
     * and the response goes to VTokenObserver together with isDownload and this manager.
     */
    fun getVToken(
        musicInfoForUrl: MusicBean?, isDownload: Boolean, isGetURL: Boolean = false
    ) {
        val time = System.currentTimeMillis()
        val hsba = getSignString(time.toString(), ConstantUtils.HUIYUAN_SERCET)!!
        Log.e("data--之后", hsba)
        val public_Params = CommandHeader(ConstantUtils.HUIYUAN_APPID, hsba, time)
        val userId = SPUtils.getString(ConstantUtils.SP_USER_UUID)
        // With no stored user uuid, no request is sent: isDownload leads to local play of
        // musicInfo (not musicInfoForUrl) through playPreMusic, otherwise to toPlayer.
        if (TextUtils.isEmpty(userId)) {
            if (isDownload) {
                mvToken = ""
                playPreMusic(musicInfo!!.playerURL320, musicInfo!!.playerURL128, true)
            } else {
                toPlayer("")
            }
            return
        }
        val productId: String = ConstantUtils.HUIYUAN_PRODUCTID
        val vodID: String = musicInfoForUrl!!.origialVideoId

        // pipuneng is "1" only when the current musicInfo has chenLi set, otherwise empty.
        val pipuneng = if (musicInfo?.chenLi == true) "1" else ""

        val vipPayInfo =
            ParamsMemberVideoAuth(userId!!, productId, 1, vodID, null, null, null, null, pipuneng)

        val requestMemberVideoCommon = RequestMemberVideoCommon(
            public_Params, vipPayInfo,
            ConstantUtils.HUIYUAN_TOKEN
        )
        val requestJson = Gson().toJson(requestMemberVideoCommon)
        Log.e("json===", "$requestJson")
        val requestBody: RequestBody = RequestBody.create(
            "application/json; charset=UTF-8".toMediaTypeOrNull(), requestJson
        )
        AppInjection.provideAppDataRepository().getMemberEquityVideoAuthLL(requestBody)
            .compose(RxSchedulersHelper.io_Scheduler()).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(VTokenObserver(
                isDownload, this
            ))
    }


    /**
     * Stops the view directly, without listener callbacks or changes to the queue.
     */
    fun stopPlayback() {
        mCNVideoView?.stopPlayback()
    }

    /**
     * 开始播放音频
     */
    fun start() {
        if (!NetworkUtil.isNetworkAvailable(context)) {
            showToast("请检查您的网络连接")
            return
        }
        if (isPlayError) {
            isPlayError = false
            if (getCurPlayerIndex(null) > -1) {
                player(playerHistory[getCurPlayerIndex(null)], -1)
            }
            return
        }

        isPlayError = false
        if (mCNVideoView != null && isMCNVideoPause && mErrorCurrentPosition == 0L) {
            mCNVideoView?.start()
            isMCNVideoPause = false
            onPlayerListener?.onPlayer()
        } else {
            if (getCurPlayerIndex(null) > -1) {
                player(playerHistory[getCurPlayerIndex(null)], -1)
            }
        }
    }

    /**
     * Builds "time=<time>|secretKey=<secretKey>" and hashes it with SHA-256 through NewSHAUtil;
     * for example, time "1000" signs "time=1000|secretKey=" followed by the key.
     */
    fun getSignString(time: String, secretKey: String): String? {
        //1.待签名字符串
        val data = "time=$time|secretKey=$secretKey"
        //2.对待签名字符串进行sha-256签名
        return NewSHAUtil.sha(data, "sha-256")
    }

    /**
     * Returns a complete cached file for the track, or null, and records the chosen bitrate.
     * Manual mode tries the current bitrate in the audio path first, then the download path for
     * 320. Automatic mode prefers 320 in the download path, then 320 and then 128 in the audio
     * path, and sets mCacheDefinition to HD or STD accordingly.
     */
    fun getCacheUrl(userId: String, origialVideoId: String): String? {
        var cacheUrl: String? = null
        val bitrate: Int = getBitrate(origialVideoId)
        var type = 128
        if (isHandBitrate) {
            cacheUrl = getCacheUrl(
                userId, origialVideoId, bitrate, AppPath.getAudioPath(), true,
                false
            )
            if (TextUtils.isEmpty(cacheUrl) && bitrate == 320) {
                cacheUrl = getCacheUrl(
                    userId, origialVideoId, 320, AppPath.getDownloadPath(),
                    true, false
                )
                setBitrate(
                    origialVideoId,
                    320
                )
            }
            // Online with nothing cached, null is returned so the caller streams; the other
            // bitrate is tried only offline. Example: offline with bitrate 128 and nothing cached,
            // type becomes 320 and is tried in the audio path, then in the download path.
            if (TextUtils.isEmpty(cacheUrl)) {
                if (NetworkUtil.isNetworkAvailable(context)) {
                    return null
                }
                type = if (bitrate == 128) 320 else 128
                cacheUrl = getCacheUrl(
                    userId, origialVideoId, type, AppPath.getAudioPath(),
                    true, false
                )
                if (!TextUtils.isEmpty(cacheUrl)) {
                    setBitrate(
                        origialVideoId, type
                    )
                } else if (type == 320) {
                    cacheUrl = getCacheUrl(
                        userId, origialVideoId, 320,
                        AppPath.getDownloadPath(), true, false
                    )
                    if (!TextUtils.isEmpty(cacheUrl)) {
                        setBitrate(
                            origialVideoId, 320
                        )
                    }
                }
            }
        } else {
            cacheUrl = getCacheUrl(
                userId, origialVideoId, 320, AppPath.getDownloadPath(), true,
                false
            )
            if (!TextUtils.isEmpty(cacheUrl)) {
                setBitrate(
                    origialVideoId,
                    320
                )
                mCacheDefinition = Definition.HD
            } else {
                cacheUrl = getCacheUrl(
                    userId, origialVideoId, 320, AppPath.getAudioPath(), true,
                    false
                )
                if (!TextUtils.isEmpty(cacheUrl)) {
                    setBitrate(
                        origialVideoId,
                        320
                    )
                } else {
                    cacheUrl = getCacheUrl(
                        userId, origialVideoId, 128, AppPath.getAudioPath(),
                        true, false
                    )
                    if (!TextUtils.isEmpty(cacheUrl)) {
                        mCacheDefinition = Definition.STD
                        setBitrate(
                            origialVideoId, 128
                        )
                    }
                }
            }
        }
        // Reached on every path except the online early return, so a manual bitrate choice applies
        // to a single lookup.
        isHandBitrate = false
        return cacheUrl
    }

    /**
     * 获取缓存地址
     *
     * @param userId
     * @param origialVideoId
     * @param bitrate
     * @param path
     * @param checkSize
     * @param delFile
     * @return
     */
    fun getCacheUrl(
        userId: String,
        origialVideoId: String,
        bitrate: Int,
        path: String,
        checkSize: Boolean,
        delFile: Boolean
    ): String? {
        val url = "$path$userId${File.separatorChar}${
            MD5.md5(
                origialVideoId
            )
        }_$bitrate.flv"
        val file = File(url)
        if (file.exists()) {
            if (checkSize) {
                if (SPUtils.getLong(origialVideoId + "_" + bitrate) == file.length()) {
                    return url
                } else if (delFile) {
                    file.delete()
                }
            } else {
                return url
            }
        }
        return null
    }

    /**
     * Stores the URL in MMKV under videoId followed by its bitrate (e.g. "v1320"), queues each
     * distinct entry once, and tries to start caching.
     */
    private fun addCacheTask(userId: String, videoId: String, playerURL: String) {
        MMKV.defaultMMKV()?.encode(videoId + getBitrate(videoId), playerURL)
        val item = "$userId;$videoId;$playerURL"
        if (!autoCacheList.contains(item)) {
            autoCacheList
                .add(item)
            startCacheMusic()
        }
    }

    /**
     * True while a download thread runs, so at most one starts from startCacheMusic at a time.
     */
    private var toCache = false
    /**
     * Starts only with a non-empty queue, no running job, WiFi and isMusicStorePage true. The
     * thread takes the head entry, skips it when a complete 320 copy exists in the download path
     * or a complete copy at the current bitrate exists in the audio path, and otherwise downloads
     * it to the audio path.
     */
    private fun startCacheMusic() {
        val size = autoCacheList.size
        if (size < 1 || toCache || !NetworkUtil.isWifi(context) || !isMusicStorePage) {
            return
        }
        toCache = true
        MyLogger.i(TAG, "开始缓存...，队列大小" + size)
        Thread {
            val url = autoCacheList[0].split(";")
            val userId = url[0]
            val videoId: String = url[1]
            val playerURL = url[2]
            val bitrate = getBitrate(videoId)
            //有320就不缓存
            if ((bitrate == 320 && !TextUtils.isEmpty(
                    getCacheUrl(
                        userId, videoId, 320,
                        AppPath.getDownloadPath(), true, false
                    )
                ))
            ) {
                return@Thread
            }
            // delFile true here removes a partial file whose length does not match the saved size
            // before it is downloaded again.
            if (!TextUtils.isEmpty(
                    getCacheUrl(
                        userId, videoId, bitrate, AppPath.getAudioPath(), true,
                        true
                    )
                )
            ) {
                return@Thread
            }
            var `in`: InputStream? = null
            var fos: FileOutputStream? = null
            var urlConn: HttpURLConnection? = null
            try {
                val url2 = URL(playerURL)
                urlConn = NBSInstrumentation.openConnection(url2.openConnection()) as HttpURLConnection
                urlConn.connectTimeout = 3600000
                urlConn.readTimeout = 3600000
                urlConn.connect()
                // The expected size is saved before writing, so a download that stops early leaves
                // a file that getCacheUrl's size check rejects.
                val videoSize = urlConn.contentLength.toLong()
                SPUtils.save(videoId + "_" + bitrate, videoSize)
                val alVideo = MD5.md5(videoId) + "_" + bitrate + ".flv"
                val path = AppPath.getAudioPath() + userId
                FileUtils.createDir(path)
                FileUtils.createFile("$path${File.separatorChar}$alVideo")
                val file = File(path, alVideo)
                fos = FileOutputStream(file)
                val byteArray = ByteArray(1024 * 5)
                `in` = urlConn.inputStream
                var c: Int
                // The loop ends early when isMusicStorePage turns false, and the file stays
                // incomplete.
                while (`in`!!.read(byteArray).also { c = it } != -1 && isMusicStorePage) {
                    fos!!.write(byteArray, 0, c)
                    fos!!.flush()
                }
                MyLogger.e(TAG, "自动缓存完成：" + file.absolutePath)
            } catch (e: Exception) {
                MyLogger.e(TAG, "自动缓存文件异常：" + e.message)
            } finally {
                // Close errors are only printed. The job is then marked finished, and while still
                // on the store page the head entry is dropped and the next one starts. Otherwise
                // the entry stays queued until the isMusicStorePage setter starts caching again.
                try {
                    fos!!.close()
                    `in`!!.close()
                    urlConn!!.disconnect()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                toCache = false
                if (isMusicStorePage) {
                    autoCacheList.removeAt(0)
                    startCacheMusic()
                }
            }
        }.start()
    }

    /**
     * Marks the pause so that start() resumes in place instead of reloading the track.
     */
    fun pause() {
        isMCNVideoPause = true
        mCNVideoView?.pause()
        onPlayerListener?.onPause()

    }

    fun seekTo(time: Int) {
        mCNVideoView?.seekTo(time.toLong())
    }

    /**
     * 判断是否是正在播放
     */
    fun isPlaying(): Boolean {
        var isPlaying = false
        if (mCNVideoView != null) {
            isPlaying = mCNVideoView!!.isPlaying
        }
        return isPlaying
    }

    /**
     * 0 when there is no view.
     */
    fun getDuration(): Long {
        var duration = 0L
        mCNVideoView?.apply {
            duration = getDuration()
        }
        return duration
    }

    /**
     * 0 when there is no view.
     */
    fun getCurrentPosition(): Long {
        var currentPosition = 0L
        mCNVideoView?.apply {
            currentPosition = getCurrentPosition()
        }
        return currentPosition
    }

    /**
     * Input in milliseconds, rounded up to whole seconds, output "HH:MM:SS"; e.g. 61500 gives 62
     * s, "00:01:02". Hours of 10 or more are not padded.
     */
    fun getFormatDuration(duration: Int): String {
        val second = ceil(duration.toFloat() / 1000).toInt()
        val minute = second / 60 // 分钟
        val hours = minute / 60 // 小时
        val minute_ = minute % 60 //分钟-秒
        val second_ = second % 60 //秒
        return (if (hours < 10) "0$hours" else hours).toString() + ":" + (if (minute_ < 10) "0$minute_" else minute_) + ":" + if (second_ < 10) "0$second_" else second_
    }

    /**
     * Input in seconds; the hour always gets a "0" prefix, so 3725 gives "01:02:05" and 36000
     * gives "010:00:00".
     */
    fun getFormatDuration2(duration: Int): String {
        val second = duration
        val minute = second / 60 // 分钟
        val hours = minute / 60 // 小时
        val minute_ = minute % 60 //分钟-秒
        val second_ = second % 60 //秒
        return ("0" + hours).toString() + ":" + (if (minute_ < 10) "0$minute_" else minute_) + ":" + if (second_ < 10) "0$second_" else second_
    }

    /**
     * Same arithmetic and output as getFormatDuration2: seconds in, hour always prefixed with "0".
     */
    fun getFormatDuration3(duration: Int): String {
        val second = duration
        val minute = second / 60 // 分钟
        val hours = minute / 60 // 小时
        val minute_ = minute % 60 //分钟-秒
        val second_ = second % 60 //秒
        return ("0" + hours).toString() + ":" + (if (minute_ < 10) "0$minute_" else minute_) + ":" + if (second_ < 10) "0$second_" else second_
    }

    /**
     * Callbacks for the single registered listener; onProgress gets position and duration in the
     * view's units from each tick.
     */
    interface OnPlayerListener {
        fun onPlayer()
        fun onPause()
        fun onStop()
        fun onError(msg: String?)
        fun onLoading()
        fun onProgress(progress: Long, duration: Long)
        fun onOther(operation: OtherOperation?)
    }

    //其他操作
    enum class OtherOperation {
        /**
         * Sent by player() when there is no user key and the queue has been cleared.
         */
        USER_LOGIN //用户登录后操作
    }

    /**
     * Only one listener is kept; setting a new one replaces the old one, and null disables
     * callbacks.
     */
    private var onPlayerListener: OnPlayerListener? = null
    fun setOnPlayerListener(listener: OnPlayerListener?) {
        this.onPlayerListener = listener
    }

    /**
     * Returns an index in [0, count), drawing again while it equals curPlayerIndex if count is at
     * least 2, so another track is chosen whenever one exists; count 1 returns 0. Callers must
     * pass count > 0.
     */
    private fun getRandom(count: Int): Int {
        val random = Random()
        var intRandom = random.nextInt(count)
        while (curPlayerIndex == intRandom && count >= 2) {
            intRandom = random.nextInt(count)
        }
        return intRandom
    }

    /**
     * Returns null for an empty queue. Random mode picks a different index; list mode moves by
     * songAction with wrap-around (size 3, index 2, next gives 0; index 0, previous gives 2), and
     * with no action maps -1 to the last entry; single mode keeps the index. The index is changed
     * in memory only, because setCurPlayerIndex with a null user stores nothing.
     */
    private fun getMusicSingle(playerMode: Int): MusicBean? {
        val size = playerHistory.size
        if (size < 1) return null
        var nextIndex = getCurPlayerIndex(null)
        curPlayerIndex = nextIndex
        when (playerMode) {
            PLAY_MODE_RANDOM -> curPlayerIndex = getRandom(size)
            PLAY_MODE_LIST -> if (songAction == PRVE_SONG) {
                curPlayerIndex--
                if (curPlayerIndex < 0) {
                    curPlayerIndex = size - 1
                }
            } else if (songAction == NEXT_SONG) {
                curPlayerIndex++
                if (curPlayerIndex >= size) {
                    curPlayerIndex = 0
                }
            } else {
                if (nextIndex < 0) curPlayerIndex = size - 1
                if (curPlayerIndex >= size) {
                    curPlayerIndex = 0
                }
            }
            PLAY_MODE_SINGLE -> {}
            else -> {}
        }
        setCurPlayerIndex(curPlayerIndex, null)
        return playerHistory[curPlayerIndex]
    }

    /**
     * Saves and assigns only when userId is non-empty; a null or empty userId leaves both the
     * stored and the in-memory index unchanged.
     */
    fun setCurPlayerIndex(curPlayerIndex: Int, userId: String?) {
        if (!TextUtils.isEmpty(userId)) {
            SPUtils.save(STORE_PLAYER_INDEX_KEY + userId, curPlayerIndex)
            this.curPlayerIndex = curPlayerIndex
        }
    }

    /**
     * The argument is not used; the in-memory index is returned.
     */
    fun getCurPlayerIndex(userId: String?): Int {
        return curPlayerIndex
    }

    /**
     * Defaults to PLAY_MODE_LIST when no mode has been saved.
     */
    fun getPlayerMode(): Int {
        return SPUtils.getInt(MUSIC_PLAY_MODE_KEY, PLAY_MODE_LIST)
    }

    /**
     * 获取所有清晰度Map
     */
    fun getDefDefinitions(): ArrayMap<Definition, BitrateBean> {
        val definitions: ArrayMap<Definition, BitrateBean> = ArrayMap()
        val ad = BitrateBean("自动", 0, 0)
        val ld = BitrateBean("流畅", 0, 600)
        val std = BitrateBean("标清", 601, 900)
        val hd = BitrateBean("高清", 901, 1600)
        val sd = BitrateBean("超清", 1601, 10000)
        val d = BitrateBean("音频", 0, 0)
        val n = BitrateBean("全景声", 0, 0)
        definitions[Definition.AD] = ad
        definitions[Definition.LD] = ld
        definitions[Definition.STD] = std
        definitions[Definition.HD] = hd
        definitions[Definition.SD] = sd
        definitions[Definition.AUDIO] = d
        definitions[Definition.WANOS] = n
        return definitions
    }

    /**
     * Saved under MUSIC_PLAY_MODE_KEY and read back by getPlayerMode for automatic advance.
     */
    fun setPlayerMode(playerMode: Int) {
        SPUtils.save(MUSIC_PLAY_MODE_KEY, playerMode)
    }

    /**
     * 前一首
     */
    fun prve(playerMode: Int) {
        isPlayError = false
        mErrorCurrentPosition = 0
        setSongAction(PRVE_SONG)
        player(getMusicSingle(playerMode), -1)
    }

    /**
     * 后一首
     */
    fun next(playerMode: Int) {
        isPlayError = false
        mErrorCurrentPosition = 0
        setSongAction(NEXT_SONG)
        player(getMusicSingle(playerMode), -1)
    }

    fun release() {
    }

    fun allrelease() {
    }


    /**
     * Requires mp non-null; uses the 320 URL only when the recorded bitrate is 320 and that URL is
     * non-empty, otherwise the 128 URL.
     */
    private fun getSelectBitrateURL(mp: MusicBean?): String {
        var selectBitrateURL: String? = null
        if ((getBitrate(mp!!.origialVideoId) == 320) && !TextUtils.isEmpty(mp.playerURL320)) {
            selectBitrateURL = mp.playerURL320
        } else {
            selectBitrateURL = mp.playerURL128
        }
        return selectBitrateURL
    }

    /**
     * Any id without a record gets 320, which includes every id except the last one passed to
     * setBitrate.
     */
    fun getBitrate(videoId: String): Int {
        val bitrate = bitrateMap[videoId]
        return bitrate ?: DEFAULT_BITRATE
    }

    /**
     * Clears first, so only one id is remembered: after setBitrate("a", 128) and then
     * setBitrate("b", 128), getBitrate("a") returns 320.
     */
    fun setBitrate(id: String, bitrate: Int) {
        bitrateMap.clear()
        bitrateMap[id] = bitrate
    }

    /**
     * Builds a query string starting with "?", e.g.
     * "?clientver=<ver>&clientid=<id>&deviceid=<dev>&user=<uuid>&contentid=<contentid>"; values
     * are inserted as they are.
     */
    fun getParams(contentid: String, clientId: String?): String {
        val user = SPUtils.getString(ConstantUtils.SP_USER_UUID)
        return ("?clientver=${AppUtils.getVersionName(context)}"
                + "&clientid=$clientId"
                + "&deviceid=${AppUtils.deviceId}"
                + "&user=${user}"
                + "&contentid=${contentid}")
    }

    fun setSongAction(songAction: Int) {
        this.songAction = songAction
    }

    /**
     * Read-only view of the same list object, not a copy.
     */
    val playerHistoryList: List<MusicBean>
        get() = playerHistory

    /**
     * Always records the track in HistoryManager. A track whose id is already queued leaves the
     * queue unchanged; a new one goes to the front of both lists and the queue is saved. The old
     * entries are copied out first because clear() also empties a subList view.
     */
    fun addMusic(music: MusicBean?) {
        if (music == null) return
        HistoryManager.addMusicHistory(music)
        if (idHistoryList.indexOf(music.musicId) < 0) {
            val tempSongIds = mutableListOf<String>()
            val tempSongIds2 = idHistoryList.subList(0, idHistoryList.size)
            tempSongIds.addAll(tempSongIds2)
            idHistoryList.clear()
            idHistoryList.add(music.musicId)
            idHistoryList.addAll(tempSongIds)

            val tempSongs = mutableListOf<MusicBean>()
            val tempSongs2 = playerHistory.subList(0, playerHistory.size)
            tempSongs.addAll(tempSongs2)
            playerHistory.clear()
            playerHistory.add(music)
            playerHistory.addAll(tempSongs)

            savePlayerHistory()
        }
    }

    /**
     * 前台添加音乐，不去重，直接加
     */
    fun addMusic(musicList: List<MusicBean>) {
        val tempSongIds = mutableListOf<String>()
        val tempSongIds2 = idHistoryList.subList(0, idHistoryList.size)
        tempSongIds.addAll(tempSongIds2)
        idHistoryList.clear()
        for (i in 0 until musicList.size) {
            val music = musicList[i]
            val musicId = music?.musicId
            if (musicId != null) idHistoryList.add(musicId)
        }
        idHistoryList.addAll(tempSongIds)

        val tempSongs = mutableListOf<MusicBean>()
        val tempSongs2 = playerHistory.subList(0, playerHistory.size)
        tempSongs.addAll(tempSongs2)
        playerHistory.clear()
        playerHistory.addAll(musicList)
        playerHistory.addAll(tempSongs)
        savePlayerHistory()
    }

    /**
     * Deletes the 128 and 320 files for the track under path on a background thread; checkSize
     * false returns the path whenever the file exists.
     */
    fun removeMusicFile(musicInfo: MusicBean, userId: String, path: String) {
        if (TextUtils.isEmpty(userId)) return
        Thread {
            FileUtils.delFile(
                getCacheUrl(
                    userId, musicInfo.origialVideoId, 128, path, false,
                    false
                )
            )
            FileUtils.delFile(
                getCacheUrl(
                    userId, musicInfo.origialVideoId, 320, path, false,
                    false
                )
            )
        }.start()
    }

    /**
     * 移除歌曲
     */
    fun removeMusic(index: Int) {
        val music = playerHistory[index]
        var delNowMusic = 0 //0未播放的不用动，1当前播放要重新切歌
        if (music?.musicId.toString() == musicInfo?.musicId.toString() && isPlaying()) {
            mCNVideoView?.pause()
            isCNVideoViewPlay = false
            delNowMusic = 1
        }
        idHistoryList.removeAt(index)
        playerHistory.removeAt(index)

        savePlayerHistory()

        if (idHistoryList.isNotEmpty()) {
            val tempIndex = curPlayerIndex
            if (index < tempIndex) {
                curPlayerIndex--
            }
        } else {
            curPlayerIndex = -1
        }

        if (playerHistory.isNotEmpty() && delNowMusic == 1) {
            curPlayerIndex--
            next(PLAY_MODE_LIST)
        }
    }

    /**
     * 移除所有歌曲
     */
    fun removeAllMusic(delFile: Boolean, userId: String) {
        release()
        idHistoryList.clear()
        playerHistory.clear()
        curPlayerIndex = -1

        savePlayerHistory()

        // Also drops the "AddAllSingleMusic" flag, as initHistory does.
        SPUtils.remove("AddAllSingleMusic")

        musicInfo = null
        if (isPlaying()) {
            mCNVideoView?.pause()
            isCNVideoViewPlay = false
        }
        isShowAudio = false
        mCNVideoView?.stopPlayback()
        isCNVideoViewPlay = false
        onPlayerListener?.onStop()
        if (delFile && !TextUtils.isEmpty(userId)) {
            FileUtils.delDir(AppPath.getAudioPath() + userId)
        }
    }

    /**
     * Clears and saves an empty queue without stopping playback or notifying the listener.
     */
    fun initHistory() {
        idHistoryList.clear()
        playerHistory.clear()
        curPlayerIndex = -1
        savePlayerHistory()
        SPUtils.remove("AddAllSingleMusic")
        musicInfo = null
    }

    /**
     * Clears the queue in memory only; the saved copy is left as it is, so initPlayerHistory would
     * load it again.
     */
    fun resetAllMusic() {
        release()
        idHistoryList.clear()
        playerHistory.clear()
        curPlayerIndex = -1
        musicInfo = null
        onPlayerListener?.onStop()
    }

    /**
     * Loads the two JSON arrays saved by savePlayerHistory for the current user key. The index is
     * read back, reset to 0 (or -1 when empty) and saved if it is out of range, and the entry it
     * points to becomes musicInfo.
     */
    private fun initPlayerHistory() {
        idHistoryList.clear()
        playerHistory.clear()
        val player_KEY: String? = ConstantUtils.PALY_KEY
        if (TextUtils.isEmpty(player_KEY)) {
            return
        }
        val str = SPUtils.getString(STORE_PLAYER_HISTORY_KEY + player_KEY)
        val strId = SPUtils.getString(STORE_PLAYER_HISTORY_KEY + player_KEY + "_ID")
        if (!TextUtils.isEmpty(str)) {
            val gson = Gson()
            val jsonArray = JsonParser.parseString(str).asJsonArray
            jsonArray.forEach { item ->
                val music: MusicBean = gson.fromJson(item, MusicBean::class.java)
                playerHistory.add(music)
            }
            val jsonArrayId = JsonParser.parseString(strId).asJsonArray
            jsonArrayId.forEach { item ->
                val musicId = gson.fromJson(item, String::class.java)
                idHistoryList.add(musicId)
            }

        }

        curPlayerIndex = SPUtils.getInt(STORE_PLAYER_INDEX_KEY + player_KEY, -1)
        val size = playerHistory.size
        if (curPlayerIndex >= size) {
            curPlayerIndex = if (size > 0) 0 else -1
            setCurPlayerIndex(curPlayerIndex, player_KEY)
        }
        if (curPlayerIndex > -1 && playerHistory.size > 0) {
            musicInfo = playerHistory[curPlayerIndex]
        }
    }

    /**
     * Public entry point that only saves the queue.
     */
    fun saveTestApp()
    {
        savePlayerHistory()
    }
    /**
     * Without a user key, the in-memory queue is emptied instead of saved, so a queue cannot
     * outlive the user key.
     */
    private fun savePlayerHistory() {
        val player_KEY: String? = ConstantUtils.PALY_KEY
        if (TextUtils.isEmpty(player_KEY)) {
            idHistoryList.clear()
            playerHistory.clear()
            return
        }
        SPUtils.save(STORE_PLAYER_HISTORY_KEY + player_KEY, Gson().toJson(playerHistory))
        SPUtils.save(STORE_PLAYER_HISTORY_KEY + player_KEY + "_ID", Gson().toJson(idHistoryList))
    }

    /**
     * Separate setting from getPlayerMode, with the same default PLAY_MODE_LIST.
     */
    fun getPlayerListOrSingleMode(): Int {
        return SPUtils.getInt(MUSIC_PLAY_LIST_OR_SINGLE_MODE_KEY, PLAY_MODE_LIST)
    }

    /**
     * Set to true when a track is loaded and to false by removeAllMusic.
     */
    var isShowAudio = false

    /**
     * Setting it to true starts pending cache jobs; setting it to false stops the running download
     * loop and keeps its entry queued.
     */
    var isMusicStorePage = true
        set(value) {
            field = value
            if (field) startCacheMusic()
        }
    /**
     * One-shot token set by toPlayer and used and cleared by PlayMusicVideoInfo or playPreMusic
     * for bought tracks.
     */
    var mvToken = ""

    fun playerColumnist() {
    }

    /**
     * Changes only mDefinition; the playback paths in this class set their own definitions.
     */
    fun setMmDefinition(isHD: Boolean) {
        mDefinition = if (isHD) Definition.HD else Definition.STD
    }

    /**
     * 获取指定歌曲的真实播放地址
     */
    fun getMusicPlayUrl(
        musicInfoForUrl: MusicBean?,
        isGetURL: Boolean = false,
        callPlayUrlBack: ((playerGuid: Boolean) -> Unit)? = null
    ) {
        if (musicInfoForUrl == null) return // 空指针判断

        val mDownloadDBManager = DownloadDBManager.getInstance(BaseApplication.baseApplication)
        val downInfo: DownloadEntity? = mDownloadDBManager.getDownloadByPid(musicInfoForUrl.origialVideoId)
        if (downInfo?.state == 3) {
            callPlayUrlBack?.invoke(false)
            return
        }
        if (musicInfoForUrl.playerURL320.contains(musicInfoForUrl.musicName)) return
        val mCNVideoView = CNVideoView(BaseApplication.baseApplication)
        val info = PlayMusicVideoInfo(musicInfoForUrl)
        if (info.param is VodParam) {
            val title = (info.param as VodParam).title
            if (title == null || title.isEmpty()) {
                return
            }
            val vodId = (info.param as VodParam).vodId
            if (vodId == null || vodId.isEmpty()) {
                return
            }
        }
        mCNVideoView.setSingleInfo(
            info, MusicPlayUrlListener(
                isGetURL, musicInfoForUrl, this, mCNVideoView, callPlayUrlBack
            )
        )
    }

    /**
     * Builds a music VodParam for the track. For isBuy "2" the preview guid is used when present;
     * isFreeVideo is true when musicType is 1 or isBuy is not "1". Requires mMusicInfo non-null at
     * the token step. Users without a uuid get pre, bis and ptime set when sourceType is -1 or 5.
     * Wanos rendering is turned off on devices flagged by SP_IS_WANOS_PHONE.
     */
    fun PlayMusicVideoInfo(mMusicInfo: MusicBean?):VodVideoInfo{
    var mVipMusicVideoInfo: VodVideoInfo? = null

        val singleInfoParam = VodParam()
      val userId = SPUtils.getString(ConstantUtils.SP_USER_UUID)
        singleInfoParam.userId = userId
        singleInfoParam.title = mMusicInfo?.musicName
        if ("2" == mMusicInfo?.isBuy) {
            if (mMusicInfo?.previewGuid?.isNotEmpty() == true) {
                singleInfoParam.vodId = mMusicInfo?.previewGuid
            } else {
                singleInfoParam.vodId = mMusicInfo?.origialVideoId
            }
        } else {
            singleInfoParam.vodId = mMusicInfo?.origialVideoId
        }
        singleInfoParam.clientId = SPUtils.getString(ConstantUtils.SP_AuthDeviceId).toString()
        singleInfoParam.definition = Definition.AUDIO
        singleInfoParam.isFreeVideo = mMusicInfo?.musicType == 1 ||
                !mMusicInfo?.isBuy.equals("1")
        MyLogger.i("MyPlayerManager-->", "isFreeVideo=====>" + singleInfoParam.isFreeVideo)
        singleInfoParam.isVodDrmHlsPriority = false
        singleInfoParam.definitions = getDefDefinitions()
        singleInfoParam.isMusic = true

        if ("1" == mMusicInfo!!.isBuy && mvToken.isNotEmpty()) {
            singleInfoParam.vToken = mvToken
            singleInfoParam.vTokenPos = 1
            mvToken = ""
        }
        if (userId == null || userId.isBlank()) {
            if (mMusicInfo != null && mMusicInfo?.sourceType == -1) {
                singleInfoParam.pre = "1"
                singleInfoParam.bis = "1"
                singleInfoParam.ptime = "60"
            } else if (mMusicInfo != null && mMusicInfo?.sourceType == 5) {
                singleInfoParam.pre = "1"
                singleInfoParam.bis = "1"
                singleInfoParam.ptime = "60"
            }
        }

        mVipMusicVideoInfo = VodVideoInfo(singleInfoParam)
        if (mMusicInfo?.isWanos == true) {
            mVipMusicVideoInfo.isEnableWanosRender =
                !(MMKV.defaultMMKV()?.decodeBool(ConstantUtils.SP_IS_WANOS_PHONE) ?: false)
        }
        mVipMusicVideoInfo.setKernelType(true)
        return mVipMusicVideoInfo
    }
    /**
     * type 1 takes milliseconds, type 2 seconds, any other type counts as 0 and gives "00:00".
     * Example: 3725000 with type 1 is 3725 s, "01:02:05"; 125 with type 2 gives "02:05".
     */
    fun formatDuration(time: Long, type: Int): String {
        //播放时长ms转为s
        val seconds: Int = when (type) {
            1 -> (time / 1000).toInt()
            2 -> time.toInt()
            else -> 0
        }
        //播放时长按时、分、秒进行格式化
        val second = seconds % 60
        val minute = seconds / 60 % 60
        val hours = seconds / 3600
        var playTime: String? = null
        if (hours > 0) {
            playTime = String.format("%02d:%02d:%02d", hours, minute, second)
        } else if (hours <= 0) {
            playTime = String.format("%02d:%02d", minute, second)
        }
        return playTime!!
    }

    /**
     * Lazily created under synchronization on first access, which also runs init: loading the
     * saved queue and attaching the view listener.
     */
    companion object {
        @get:JvmName("instance")
        val instance: NcpaMusicPlayerManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            NcpaMusicPlayerManager()
        }

        fun getInstance(): NcpaMusicPlayerManager = instance
    }
}
