/*
 * Drives a point-to-point video player's overlay, which switches between half-screen and
 * full-screen, plays an audio-only track, and can cast the stream to another device. Clicks on the
 * overlay start or stop the player and send numbered messages through Handler(). The matching
 * branches of onWeakHandleMessage redraw the controls, refresh the progress bar each second, and
 * hide the controls after a delay. Player states reach syncUpdateController, loading and error
 * events reach the overridden callbacks, and casting events come from mPushListener as more
 * messages. A set of shared flags (isFullScreen, isLocked, isHearVideo, isProjection,
 * isProjectionPlaying) decides which views each of these paths shows. Casting must run showLeboUI
 * and initLelinkPlay before closeProjection or resetIfProjection is called.
 */
package com.garlenia.chncpa.widget

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import cntv.sdk.player.CNVideoView
import cntv.sdk.player.Info.VideoErrorInfo
import cntv.sdk.player.Info.VodVideoInfo
import cntv.sdk.player.bean.PlayMode
import cntv.sdk.player.controller.CNVideoController
import cntv.sdk.player.param.VodUrlParam

import com.alibaba.android.arouter.launcher.ARouter
import com.pelvania.mcctv.player.ui.screen.tv.LeBoManager
import com.garlenia.chncpa.R
import com.garlenia.chncpa.share.ShareHelper
import com.garlenia.chncpa.share.ShareModel
import com.garlenia.chncpa.ui.main.activity.ChangZhengVideoDetailActivity
import com.garlenia.chncpa.ui.main.activity.VideoDetailActivity
import com.garlenia.chncpa.ui.main.viewmodel.lelinkMap
import com.garlenia.chncpa.ui.main.viewmodel.lelinkUrl
import com.garlenia.chncpa.utils.M3u8MainUtil
import com.gyf.immersionbar.ImmersionBar
import com.hpplay.sdk.source.api.ILelinkPlayerListener
import com.hpplay.sdk.source.api.LelinkPlayerInfo
import com.hpplay.sdk.source.api.LelinkSourceSDK
import com.hpplay.sdk.source.bean.MediaAssetBean
import com.km.kmbaselib.ext.showToast
import com.km.kmbaselib.musicplayer.service.MusicService
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.DisplayUtil
import com.km.kmbaselib.utils.MyLogger
import com.km.kmbaselib.utils.SPUtils

/**
 * The constructor needs a non-null mCNVideoView, because init dereferences it with !!. The
 * isQuanPing parameter is only copied into the property of the same name, so onCreate reads the
 * property.
 */
@Suppress("UNCHECKED_CAST", "SameParameterValue")
class VodVideoController(
    private val mActivity: Activity,
    private val mCNVideoView: CNVideoView?,
    private val mHalfScreenLayout: FrameLayout,
    private val mFullScreenLayout: FrameLayout,
    var isWifi: Boolean,
    private var isAgreeNetWorkPlayer: Boolean,
    isQuanPing: Boolean,
) : CNVideoController() {

    private val tagName = "VodVideoController-->"
    /**
     * Set by the full-screen and back buttons and by setFullScreen and setNormalScreen. It decides
     * which time bar, share button and lock button the other methods show.
     */
    private var isFullScreen: Boolean = false
    /**
     * When true, onCreate hides the full-screen button and its click handler never requests
     * landscape.
     */
    var isQuanPing: Boolean = true

    /**
     * While locked, the full-screen time bar and top bar stay hidden, tv_switch_video ignores
     * clicks, and the tap on the half-screen layout skips the play/pause toggle. setNormalScreen
     * clears the lock.
     */
    var isLocked: Boolean = false
        private set

    /**
     * Message ids for the progress loop and for showing or hiding the controls. They share one id
     * space with the projection_* ids below (values 1 to 10 with no repeats), so a single when in
     * onWeakHandleMessage can dispatch all of them.
     */
    private val WHAT_UPDATE_PROGRESS = 1
    private val WHAT_SHOW_PLAY_BTN = 2
    private val WHAT_HIDE_PLAY_BTN = 3
    var vip_flag = "0"

    /**
     * isProjection routes play, pause and seek to LeBoManager instead of the local player.
     * isProjectionPlaying tracks the cast device's play state so one button can toggle it.
     */
    var isProjection = false //是否正在投屏
        private set
    var isProjectionPlaying = false //是否正在播放
        private set

    /**
     * Each callback of mPushListener posts one of these ids, so its UI changes run in
     * onWeakHandleMessage.
     */
    private val projection_play_loading = 4
    private val projection_play_start = 5
    private val projection_play_pause = 6
    private val projection_play_completion = 7
    private val projection_play_stop = 8
    private val projection_play_error = 9
    private val projection_update_play_position = 10

    /**
     * Audio-only mode: the player is switched to the first entry of audioList and rl_hear_video
     * covers the picture. pauseVideo does not pause in this mode.
     */
    private var isHearVideo = false

    private var ly_error: LinearLayout? = null
    private var ly_complete_replay: LinearLayout? = null
    private var tv_error_code: TextView? = null

    private var iv_hear_video: ImageView? = null
    private var tv_switch_video: TextView? = null
    private var rl_hear_video: RelativeLayout? = null
    private var tv_tip: TextView? = null
    private var iv_cd: ImageView? = null


    private var iv_projection: ImageView? = null
    private var cl_projection: ConstraintLayout? = null

    private var tv_projection_exchange_device: TextView? = null
    private var tv_projection_exchange_definition: TextView? = null
    private var tv_projection_close: TextView? = null
    private var tv_projection_devicename: TextView? = null

    private var tvProtocol: TextView? = null
    var icon_cancel: ImageView? = null
    protected var vip_flagView: RelativeLayout? = null

    private var ly_time: LinearLayout? = null
    private var ly_time_fullscreen: LinearLayout? = null
    private var iv_lock_full: ImageView? = null
    private var ly_top: LinearLayout? = null
    private var iv_close_fullscreen: ImageView? = null
    private var iv_full_screen: ImageView? = null
    private var iv_video_share: ImageView? = null
    private var iv_video_back: ImageView? = null

    private var tv_resolvingpower: TextView? = null
    private var tv_start_time: TextView? = null
    private var tv_stop_time: TextView? = null
    private var iv_play: ImageView? = null
    private var llBf: LinearLayout? = null
    private var ly_share: LinearLayout? = null
    private var ly_resolvingpower: LinearLayout? = null
    private var mSeekBar: SeekBar? = null
    private var mLoadBar: ProgressBar? = null
    private var mErrorRetryBtn: TextView? = null
    private var mCompleteReplayBtn: ImageView? = null
    private var tv_start_time_fullscreen: TextView? = null
    private var tv_stop_time_fullscreen: TextView? = null
    private var seek_bar_fullscreen: SeekBar? = null
    private var iv_play_fullscreen: ImageView? = null

    private var rg_choice_resolvingpower: RadioGroup? = null

    private var tv_share_wechat: TextView? = null
    private var tv_share_wechat_circle: TextView? = null
    private var tv_share_sina: TextView? = null
    private var tv_share_qq: TextView? = null

    /**
     * Filled from the base class context in onCreate. Later code reads it with !!, so the methods
     * that use it must not run before onCreate.
     */
    private var mContext: Context? = null

    /**
     * The intent that last started MusicService with the PLAY action when audio-only mode was
     * turned on.
     */
    private var playIntent: Intent? = null

    init {
        // Keeps the display awake for as long as the video view is attached, and makes its
        // background fully transparent.
        mCNVideoView!!.keepScreenOn = true
        mCNVideoView.setBackgroundColor(Color.parseColor("#00000000"))
        this.isQuanPing = isQuanPing
    }

    /**
     * The layout whose ids every findView call in onCreate and initTextView looks up.
     */
    override fun getLayoutId(): Int {
        return R.layout.vod_video_controller
    }

    /**
     * Binds every overlay view and installs all the click and seek listeners. No handler works
     * until this has run, because each field starts out null.
     */
    override fun onCreate() {
        mContext = context
        // A tap on the empty player area normally just shows the controls. In audio-only full
        // screen without the lock, the tap also toggles play and pause, because the usual play
        // button is hidden there.
        mHalfScreenLayout.setOnClickListener {
            if (isHearVideo && isFullScreen && !isLocked) {
                iv_lock_full.setShown(View.VISIBLE)
                ly_time_fullscreen!!.visibility = View.VISIBLE
                ly_top!!.visibility = View.VISIBLE
                if (Player().isPlaying()) {
                    Player().pause()
                } else {
                    Player().start()
                    Handler().removeMessages(WHAT_SHOW_PLAY_BTN)
                    Handler().sendEmptyMessage(WHAT_SHOW_PLAY_BTN)
                }
                return@setOnClickListener
            }
            MyLogger.e(tagName, "mHalfScreenLayout")
            Handler().removeMessages(WHAT_SHOW_PLAY_BTN)
            Handler().sendEmptyMessage(WHAT_SHOW_PLAY_BTN)
        }

        // The lock button must be bound before any other view, because the tap handler above and
        // the later visibility code both use it.
        iv_lock_full = findView(R.id.iv_lock_full)

        tv_share_wechat = findView(R.id.tv_share_wechat)
        tv_share_wechat_circle = findView(R.id.tv_share_wechat_circle)
        tv_share_sina = findView(R.id.tv_share_sina)
        tv_share_qq = findView(R.id.tv_share_qq)
        llBf = findView(R.id.ll_bf)
        ly_share = findView(R.id.ly_share)
        tv_resolvingpower = findView<TextView>(R.id.tv_resolvingpower)
        ly_resolvingpower = findView(R.id.ly_resolvingpower)
        rg_choice_resolvingpower = findView(R.id.rg_choice_resolvingpower)

        iv_video_share = findView(R.id.iv_video_share)
        iv_video_back = findView(R.id.iv_video_back)

        tv_projection_exchange_device = findView(R.id.tv_projection_exchange_device)
        tv_projection_close = findView(R.id.tv_projection_close)
        cl_projection = findView(R.id.cl_projection)
        tv_projection_devicename = findView(R.id.tv_projection_devicename)
        ly_time = findView(R.id.ly_time)
        ly_time_fullscreen = findView(R.id.ly_time_fullscreen)
        ly_top = findView(R.id.ly_top)
        iv_close_fullscreen = findView(R.id.iv_close_fullscreen)
        iv_projection = findView(R.id.iv_projection)

        tv_start_time = findView<TextView>(R.id.tv_start_time)
        tv_start_time_fullscreen = findView<TextView>(R.id.tv_start_time_fullscreen)
        tv_stop_time = findView<TextView>(R.id.tv_stop_time)
        tv_stop_time_fullscreen = findView(R.id.tv_stop_time_fullscreen)
        iv_full_screen = findView(R.id.iv_full_screen)
        ly_error = findView(R.id.ly_error)
        ly_complete_replay = findView(R.id.ly_complete_replay)
        tv_error_code = findView(R.id.tv_error_code)
        iv_hear_video = findView(R.id.iv_hear_video)
        tv_switch_video = findView(R.id.tv_switch_video)
        tv_tip = findView(R.id.tv_tip)
        iv_cd = findView(R.id.iv_cd)
        rl_hear_video = findView(R.id.rl_hear_video)
        tv_projection_exchange_definition = findView(R.id.tv_projection_exchange_definition)

        // Binds the hint overlay. initViewText calls the same method again from outside.
        initTextView()

        // When isQuanPing is set, the full-screen button and its frame are hidden (see setShown),
        // and xianshi_view is shown in their place.
        if (isQuanPing) {
            iv_full_screen.setShown(View.GONE)
            findView<View>(R.id.xianshi_view).visibility = View.VISIBLE
        }

        // Only asks for landscape. The view is moved into the full-screen layout later, in
        // setFullScreen.
        iv_full_screen?.setOnClickListener {
            if (!isQuanPing) {
                isFullScreen = true
                mActivity.requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }

        }

        // Flips the lock and swaps the lock icon. Locking hides the full-screen time bar and the
        // top bar, and unlocking shows them again.
        iv_lock_full?.setOnClickListener {
            if (isLocked) {
                isLocked = false
                iv_lock_full?.setImageResource(R.mipmap.ic_lock_full_false)
                ly_time_fullscreen?.visibility = View.VISIBLE
                ly_top?.visibility = View.VISIBLE
            } else {
                isLocked = true
                iv_lock_full?.setImageResource(R.mipmap.ic_lock_full_true)
                ly_time_fullscreen?.visibility = View.GONE
                ly_top?.visibility = View.GONE
            }
        }

        // Switches between video and audio-only playback of the same item, by passing either the
        // video play mode or the first audio mode to switchRate.
        iv_hear_video?.setOnClickListener {
            val currentVideoInfo = mCNVideoView?.currentVideoInfo
            val pre = if (currentVideoInfo is VodVideoInfo) currentVideoInfo.pre else null
            // A pre value of "1" refuses the switch with a toast and changes nothing.
            if (pre == "1") {
                showToast("您当前正在试看中，不能为您切换到听音")
                return@setOnClickListener
            }

            // No audio track means audio-only mode can't start, so the click ends here with a
            // toast.
            if (mCNVideoView!!.currentVideoInfo.audioList.isEmpty()) {
                showToast("暂不支持听视频功能")
                return@setOnClickListener
            }
            // Leaving audio-only mode: the share and cast buttons come back, and the player
            // switches to videoPlayMode.
            if (isHearVideo) {
                isHearVideo = false
                rl_hear_video?.visibility = View.GONE
                if (isFullScreen)
                    iv_video_share.setShown(View.VISIBLE)
                iv_hear_video.setShown(View.GONE)
                iv_projection.setShown(View.VISIBLE)
                val playMode = mCNVideoView.currentVideoInfo.videoPlayMode as PlayMode
                mCNVideoView.switchRate(playMode)
            } else {
                if (isFullScreen)
                    iv_video_share.setShown(View.GONE)
                iv_hear_video.setShown(View.GONE)
                iv_projection.setShown(View.GONE)
                rl_hear_video?.visibility = View.VISIBLE
                isHearVideo = true
                // Entering audio-only mode: always the first audio mode, then MusicService is
                // started with the PLAY action.
                val playMode = mCNVideoView.currentVideoInfo.audioList[0] as PlayMode
                mCNVideoView.switchRate(playMode)
                playIntent = Intent(context, MusicService::class.java)
                playIntent!!.setAction("PLAY")
                context.startService(playIntent)
            }
        }
        // Leaves audio-only mode from the overlay's own button. Unlike the toggle above, it does
        // not start MusicService, and while locked it does nothing.
        tv_switch_video?.setOnClickListener {
            if (isLocked) {
                return@setOnClickListener
            }
            if (isFullScreen)
                iv_video_share.setShown(View.VISIBLE)
            iv_hear_video.setShown(if (isFullScreen) View.GONE else View.VISIBLE)
            iv_projection.setShown(View.VISIBLE)
            rl_hear_video?.visibility = View.GONE
            isHearVideo = false
            val playMode = mCNVideoView!!.currentVideoInfo.videoPlayMode as PlayMode
            mCNVideoView.switchRate(playMode)
        }
        // The full-screen close button only asks for portrait. The view itself is moved back by
        // setNormalScreen.
        iv_close_fullscreen?.setOnClickListener {
            isFullScreen = false
            mActivity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        }

        iv_play = findView(R.id.iv_play)
        iv_play_fullscreen = findView(R.id.iv_play_fullscreen)
        // The three play buttons share the same logic. While casting they only flip
        // isProjectionPlaying and pause or resume the cast device. Otherwise they toggle the local
        // player, and starting it also shows the controls so the hide timer begins.
        iv_play?.setOnClickListener {
            if (!isProjection) {
                if (Player().isPlaying()) {
                    Player().pause()
                } else {
                    Player().start()
                    Handler().removeMessages(WHAT_SHOW_PLAY_BTN)
                    Handler().sendEmptyMessage(WHAT_SHOW_PLAY_BTN)
                }
            } else {
                // The flag changes before the device confirms. projection_play_start or
                // projection_play_pause later set it again from the real device state.
                if (isProjectionPlaying) {
                    isProjectionPlaying = false
                    LeBoManager.getInstance().pause()
                } else {
                    isProjectionPlaying = true
                    LeBoManager.getInstance().resume()
                }
            }
        }
        // llBf is the play prompt that showNoPlayUI shows when neither WiFi nor earlier consent
        // allows playback. Starting from it counts as consent.
        llBf?.setOnClickListener {
            if (!isProjection) {
                if (Player().isPlaying()) {
                    Player().pause()
                } else {
                    Player().start()
                    llBf?.visibility = View.GONE

                    // The consent is saved under isAgreeNetWorkVideoPlayer and copied into
                    // isAgreeNetWorkPlayer, which resumeVideo, showNoPlayUI and
                    // syncUpdateController check before playing.
                    SPUtils.save("isAgreeNetWorkVideoPlayer", true)
                    isAgreeNetWorkPlayer = true

                    Handler().removeMessages(WHAT_SHOW_PLAY_BTN)
                    Handler().sendEmptyMessage(WHAT_SHOW_PLAY_BTN)
                }
            } else {
                if (isProjectionPlaying) {
                    isProjectionPlaying = false
                    LeBoManager.getInstance().pause()
                } else {
                    isProjectionPlaying = true
                    LeBoManager.getInstance().resume()
                }
            }
        }

        // Full-screen play button, with the same branches as iv_play.
        iv_play_fullscreen?.setOnClickListener {
            if (!isProjection) {
                if (Player().isPlaying()) {
                    Player().pause()
                } else {
                    Player().start()
                    Handler().removeMessages(WHAT_SHOW_PLAY_BTN)
                    Handler().sendEmptyMessage(WHAT_SHOW_PLAY_BTN)
                }
            } else {
                if (isProjectionPlaying) {
                    isProjectionPlaying = false
                    LeBoManager.getInstance().pause()
                } else {
                    isProjectionPlaying = true
                    LeBoManager.getInstance().resume()
                }
            }
        }


        // Clears lelinkUrl; once M3u8MainUtil calls back with the variants by bandwidth,
        // OpenProjectionAction stores them in lelinkMap and opens the projection screen.
        iv_projection?.setOnClickListener {
            // Clearing lelinkUrl means initLelinkPlay falls back to hls_url until a new variant is
            // stored. The cast below casts currentVideoInfo to VodVideoInfo without a check.
            lelinkUrl = ""
            val currentVideoInfo = mCNVideoView?.currentVideoInfo
            val hls_url = (currentVideoInfo as VodVideoInfo).vodVdnInfo.hls_url
            MyLogger.i("lelink","投屏 hls_url---------->${hls_url}")
            M3u8MainUtil.getMaxBandwidthM3u8(hls_url, OpenProjectionAction)
        }
        tv_projection_exchange_definition?.setOnClickListener {
            // Logged-out users are offered every play mode. Logged-in users only get modes whose
            // bandWidth is a key of lelinkMap. SelectClarityAction casts the chosen mode's stream
            // again; a mode missing from lelinkMap changes nothing.
            val playModeList = arrayListOf<PlayMode>()
            //将接口返回的数据跟清晰度接口返回的数据做对比
            if (SPUtils.getString(ConstantUtils.SP_USER_UUID).isNullOrBlank()) {
                playModeList.addAll(currentVideoInfo.playModeList as Collection<PlayMode>)
            } else {
                (currentVideoInfo.playModeList as List<PlayMode>).forEach {playMode ->
                    lelinkMap.forEach { (bandwidth, _) ->
                        if (playMode.bandWidth == bandwidth) {
                            playModeList.add(playMode)
                        }
                    }
                }

            }
            // The dialog lists only the modes picked above. SelectClarityAction gets this
            // controller so it can act on it.
            ProjectionScreenDefinitionDialog(mActivity, playModeList, SelectClarityAction(this)).show()
        }

        // Opens the route /app/ProjectionActivity so the user can pick another device. This
        // controller stays as it is.
        tv_projection_exchange_device?.setOnClickListener {
            ARouter.getInstance().build("/app/ProjectionActivity").navigation()
        }

        // Ends casting and resumes the local player (see closeProjection).
        tv_projection_close?.setOnClickListener {
            closeProjection()
        }

        // The spinner starts hidden. onLoadingBegin shows it, and onLoadingEnd or the projection_*
        // messages hide it.
        mLoadBar = findView(R.id.loading)
        mLoadBar?.visibility = View.GONE

        mSeekBar = findView(R.id.seek_bar)
        seek_bar_fullscreen = findView(R.id.seek_bar_fullscreen)
        // Seeks only when the thumb is released, not on every change. Locally the progress is in
        // milliseconds, matching Player().getDuration(). While casting, the bar's max is
        // projectionDuration, so the progress is passed unchanged in the cast device's units.
        mSeekBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                if (!isProjection) {
                    Player().seekTo(seekBar.progress.toLong())
                } else {
                    LeBoManager.getInstance().seekTo(seekBar.progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {

            }
        })

        seek_bar_fullscreen?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                if (!isProjection) {
                    Player().seekTo(seekBar.progress.toLong())
                } else {
                    LeBoManager.getInstance().seekTo(seekBar.progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {

            }
        })

        // The retry button hides the error layout before calling retry, so a failure that follows
        // can show it again through onError.
        mErrorRetryBtn = findView(R.id.error_retry_btn)

        ly_error?.visibility = View.GONE
        mErrorRetryBtn?.setOnClickListener {
            ly_error?.visibility = View.GONE
            Player().retry()
        }

        mCompleteReplayBtn = findView(R.id.complete_replay_btn)
        ly_complete_replay?.visibility = View.GONE

        // Hides the hint overlay and the replay layer, then replays the item.
        mCompleteReplayBtn?.setOnClickListener {
            vip_flagView?.visibility = View.GONE
            ly_complete_replay?.visibility = View.GONE
            // The speed is read before replay and applied again afterwards, so the replay keeps
            // the speed the viewer chose.
            val speed = Player().currentVideoInfo.speed
            Player().replay()
            Player().setSpeed(speed)
        }

        //分享页面点击事件
        ly_share?.setOnClickListener {
            ly_share?.visibility = View.GONE

        }



        // Each share button passes its own fixed number to shareTo, which hands it to ShareHelper
        // unchanged.
        tv_share_wechat?.setOnClickListener {
            shareTo(3)
        }
        tv_share_wechat_circle?.setOnClickListener {
            shareTo(4)
        }
        tv_share_sina?.setOnClickListener {
            shareTo(2)
        }
        tv_share_qq?.setOnClickListener {
            shareTo(1)
        }

        // Opens the share panel. Tapping the panel's own background, ly_share, closes it again.
        iv_video_share?.setOnClickListener {
            ly_share?.visibility = View.VISIBLE
        }

        // Tapping outside the choices closes the resolution panel without switching.
        ly_resolvingpower?.setOnClickListener {
            ly_resolvingpower?.visibility = View.GONE
        }
        iv_video_back?.setOnClickListener {
            isFullScreen = false
            mActivity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        }


        // Button ids are indexes into playModeList (set in the tv_resolvingpower handler), so
        // checkedId selects the mode directly. The visibility check ignores checks that fire while
        // the panel is closed.
        rg_choice_resolvingpower?.setOnCheckedChangeListener { group, checkedId ->
            if (ly_resolvingpower?.visibility == View.VISIBLE) {
                //当前清晰度
                val playMode = currentVideoInfo.playModeList[checkedId] as PlayMode
                // The mode titled 超清 needs ConstantUtils.IS_MAIN_HUIYUAN. Without it a toast is
                // shown and the current mode stays.
                if (playMode.title == "超清" && !ConstantUtils.IS_MAIN_HUIYUAN) {
                    showToast("请开通会员继续观看超高清视频")
                    return@setOnCheckedChangeListener
                }
                //更新清晰度
                tv_resolvingpower?.text = playMode.title

                //更换清晰度
                Player().switchRate(playMode)

                ly_resolvingpower?.visibility = View.GONE
            }
        }

        // Rebuilds the resolution panel each time it opens: one radio button per play mode, with
        // id equal to its index. For example, three modes get ids 0, 1 and 2. An empty or null
        // list shows a toast and the panel stays closed.
        tv_resolvingpower?.setOnClickListener {
            if (currentVideoInfo.playModeList == null || currentVideoInfo.playModeList.size == 0) {
                Toast.makeText(mContext, "暂无其他清晰度切换", Toast.LENGTH_SHORT).show()
            } else {
                // Old buttons are removed first, so reopening the panel doesn't duplicate buttons
                // or their ids.
                rg_choice_resolvingpower?.removeAllViewsInLayout()
                for (index in 0 until currentVideoInfo.playModeList.size) {
                    val params = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    val playMode = currentVideoInfo.playModeList[index] as PlayMode
                    val radioButton = RadioButton(context)
                    radioButton.id = index
                    radioButton.tag = playMode.definition.name
                    radioButton.text = playMode.title


                    radioButton.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        0,
                        R.drawable.selector_theme_trans_round
                    )
                    radioButton.setTextColor(R.drawable.selector_theme_white_textcolor)
                    radioButton.isChecked = playMode.isChecked
                    radioButton.buttonDrawable = null
                    radioButton.setTextColor(Color.WHITE)
                    radioButton.textSize = 11f
                    radioButton.typeface = Typeface.DEFAULT_BOLD
                    radioButton.compoundDrawablePadding = DisplayUtil.dip2px(context, 6f)
                    radioButton.setPadding(
                        DisplayUtil.dip2px(context, 15f),
                        DisplayUtil.dip2px(context, 15f),
                        DisplayUtil.dip2px(context, 15f),
                        DisplayUtil.dip2px(context, 15f)
                    )
                    rg_choice_resolvingpower?.addView(radioButton, params)
                }
                ly_resolvingpower?.visibility = View.VISIBLE
            }
        }
        // Shows the current mode's title on the resolution button once, if the video info and play
        // mode are already known when onCreate runs.
        if (currentVideoInfo != null && currentVideoInfo.playMode != null) {
            tv_resolvingpower?.text = currentVideoInfo.playMode!!.title
        }
    }

    /**
     * Public entry that binds the hint overlay views again, for example after it has been redrawn.
     */
    fun initViewText() {
        initTextView()
    }

    /**
     * Binds the hint overlay. icon_cancel is used with !!, so the layout must contain that id.
     */
    private fun initTextView() {
        vip_flagView = findView<RelativeLayout>(R.id.vip_flagView)

        icon_cancel = findView<ImageView>(R.id.icon_cancel)
        tvProtocol = findView(R.id.tv_textview)
        // LinkMovementMethod lets the ClickSpan parts of tvProtocol take taps. A highlight color
        // of 0 removes the tint that a pressed span would otherwise show.
        tvProtocol?.movementMethod = LinkMovementMethod.getInstance()
        tvProtocol?.highlightColor = 0x00000000
        icon_cancel!!.setOnClickListener {
            vip_flagView?.visibility = View.GONE
        }
    }

    /**
     * Shows or hides the hint overlay for the given state and fills tvProtocol with that state's
     * text. Part of the text is marked with a ClickSpan in the theme color.
     */
    fun setVideoHintText(type: VideoHintType, callback: () -> Unit = {}) {
        // The overlay is hidden only for PURCHASED and DefaultVip. Every other type shows it,
        // including types the when below does not handle.
        vip_flagView?.visibility =
            if (type == VideoHintType.PURCHASED || type == VideoHintType.DefaultVip) {
                View.GONE
            } else {
                View.VISIBLE
            }
        when (type) {
            // The marked part is the two characters starting where 登录 first appears in the string
            // resource.
            VideoHintType.WLogin -> {
                val text: String = this.context.getString(R.string.user_no_string)
                val index = text.indexOf("登录", 0, false)

                tvProtocol?.apply {
                    val spannableString = SpannableString(text)
                    spannableString.setSpan(
                        ClickSpan(
                            ContextCompat.getColor(
                                this@VodVideoController.context,
                                R.color.color_theme
                            ), {}
                        ), index, index + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    this.text = spannableString
                }
            }
            // The span covers characters 7 to 14 of the string resource. These fixed indexes match
            // the resource text, so they must change if the text does.
            VideoHintType.LoginVVip -> {
                val text: String = this.context.getString(R.string.look_60_pay_vVip_more)
                tvProtocol?.apply {
                    val spannableString = SpannableString(text)
                    // The span's click action is empty, and the same is true for WLogin and
                    // LoginVip. Only LoginPay runs the caller's callback.
                    spannableString.setSpan(
                        ClickSpan(
                            ContextCompat.getColor(
                                this@VodVideoController.context,
                                R.color.color_theme
                            ), {}
                        ), 7, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    this.text = spannableString
                }
            }
            VideoHintType.LoginVip -> {
                val text: String = this.context.getString(R.string.look_60_pay_vip_more)
                tvProtocol?.apply {
                    val spannableString = SpannableString(text)
                    spannableString.setSpan(
                        ClickSpan(
                            ContextCompat.getColor(
                                this@VodVideoController.context,
                                R.color.color_theme
                            ), {}
                        ), 7, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    this.text = spannableString
                }
            }
            // Characters 7 to 9 are marked, and a tap on them runs the callback passed to
            // setVideoHintText.
            VideoHintType.LoginPay -> {
                val text: String = this.context.getString(R.string.look_60_pay_more)
                tvProtocol?.apply {
                    val spannableString = SpannableString(text)
                    spannableString.setSpan(
                        ClickSpan(
                            ContextCompat.getColor(
                                this@VodVideoController.context,
                                R.color.color_theme
                            ), { callback() }
                        ), 7, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    this.text = spannableString
                }
            }
            // Plain text with no span, so nothing in it can be tapped.
            VideoHintType.EXPIRED -> {
                val text: String = this.context.getString(R.string.service_has_expired)
                tvProtocol?.text = text
            }
            else -> {
            }
        }
    }

    /**
     * 分享到第三方
     */
    private fun shareTo(shareWECHAT: Int) {
        // Closes the share panel and builds a ShareModel from whichever detail activity hosts the
        // player. Other activities get an empty model with only the platform number.
        ly_share!!.visibility = View.GONE
        val shareModel = ShareModel()
        // The two activities keep their fields under different names (title versus titles, url
        // versus playUrl, image versus imgUrl), and the uuid comes from pageId in one and guid in
        // the other.
        when (mActivity) {
            is VideoDetailActivity -> {
                val title = (mActivity as VideoDetailActivity).viewModel?.mVideoBean?.value?.title

                val desc = (mActivity as VideoDetailActivity).viewModel?.mVideoBean?.value?.desc

                val url = (mActivity as VideoDetailActivity).viewModel?.mVideoBean?.value?.url

                val image = (mActivity as VideoDetailActivity).viewModel?.mVideoBean?.value?.image

                val guid = (mActivity as VideoDetailActivity).viewModel?.pageId?.value
                shareModel.uuid = guid
                shareModel.shareType = 2
                shareModel.title = title
                shareModel.desc = desc
                shareModel.url = url
                shareModel.image = image
            }
            is ChangZhengVideoDetailActivity -> {
                val title = (mActivity as ChangZhengVideoDetailActivity).viewModel?.mVideoBean?.value?.titles

                val desc = (mActivity as ChangZhengVideoDetailActivity).viewModel?.mVideoBean?.value?.desc

                val url = (mActivity as ChangZhengVideoDetailActivity).viewModel?.mVideoBean?.value?.playUrl

                val image = (mActivity as ChangZhengVideoDetailActivity).viewModel?.mVideoBean?.value?.imgUrl

                val guid = (mActivity as ChangZhengVideoDetailActivity).viewModel?.mVideoBean?.value?.guid
                shareModel.uuid = guid
                shareModel.shareType = 2
                shareModel.title = title
                shareModel.desc = desc
                shareModel.url = url
                shareModel.image = image
            }
        }

        // The platform number from the button goes to ShareHelper as it is.
        ShareHelper().showPopupWindow(mActivity, shareModel, shareWECHAT)
    }

    /**
     * 关闭投屏
     */
    fun closeProjection() {
        // The flags are cleared first, so the resolution-button rule at the end of this method
        // sees a closed cast.
        isProjection = false
        isProjectionPlaying = false
        cl_projection!!.visibility = View.GONE
        // Cancels the pending sign-in check from initLelinkPlay, so it can't fire after casting
        // has ended.
        delayHandler?.removeCallbacksAndMessages(null)
        LeBoManager.getInstance().exitLelink(false)
        // 更新播放进度
        Player().seekToAndStart(projectionPosition * 1000)
        // With isProjection now false, this shows the resolution button unless audio-only mode is
        // on.
        tv_resolvingpower!!.visibility = if (isProjection) View.GONE else if (isHearVideo) View.GONE else View.VISIBLE
    }

    /**
     * Resets only the casting UI and flags. Unlike closeProjection, it does not leave the Lelink
     * session and does not seek the local player. It does nothing when no cast is active.
     */
    fun resetIfProjection() {
        if (isProjection) {
            isProjection = false
            isProjectionPlaying = false
            cl_projection!!.visibility = View.GONE
            tv_resolvingpower!!.visibility = if (isProjection) View.GONE else if (isHearVideo) View.GONE else View.VISIBLE
        }
    }

    /**
     * Setter function beside the public isWifi property, with the same effect.
     */
    fun isWifi(isWifiS: Boolean) {
        isWifi = isWifiS
    }

    /**
     * Restarts the local player when returning to the screen, but only if no cast is running and
     * WiFi or the saved consent allows playback.
     */
    fun resumeVideo() {
        MyLogger.e(tagName, "isProjection" + isProjection + ";resumeVideo")
        if (mCNVideoView != null && !isProjection) {
            if (isWifi || isAgreeNetWorkPlayer)
                mCNVideoView.start()
        }
    }

    /**
     * Does nothing while casting or in audio-only mode, so audio keeps playing in the background.
     * Otherwise it stops the progress loop before pausing.
     */
    fun pauseVideo() {
        MyLogger.e(tagName, "isProjection" + isProjection + ";suspendVideo")
        if (mCNVideoView != null && !isProjection) {
            if (!isHearVideo) {
                Handler().removeMessages(WHAT_UPDATE_PROGRESS)
                mCNVideoView.pause()
            }
        }
    }

    /**
     * Moves the video view into mFullScreenLayout and switches the overlay to its landscape look.
     * It sets isFullScreen itself, so it works even when called without the full-screen button.
     */
    fun setFullScreen() {
        isFullScreen = true
        tv_tip!!.textSize = 18F
        iv_hear_video.setShown(View.GONE)
        iv_projection.setShown(if (isHearVideo) View.GONE else View.VISIBLE)
        tv_resolvingpower!!.visibility = if (isHearVideo) View.GONE else View.VISIBLE
        tv_switch_video!!.textSize = 18F
        tv_switch_video!!.setCompoundDrawablesWithIntrinsicBounds(
            ContextCompat.getDrawable(mContext!!, R.drawable.iv_hear_play_lan), null, null, null
        )
        iv_cd!!.setImageDrawable(
            ContextCompat.getDrawable(mContext!!, R.drawable.ic_record_lan)
        )
        // A View can have only one parent, and addView throws if the child still has one. So the
        // view is removed from the half layout and from any other parent before it is added below.
        mHalfScreenLayout.removeView(mCNVideoView)
        if (mCNVideoView != null && mCNVideoView.parent != null) {
            val viewGroup = mCNVideoView.parent as ViewGroup
            viewGroup.removeView(mCNVideoView)
        }
        mFullScreenLayout.visibility = View.VISIBLE
        mFullScreenLayout.addView(mCNVideoView)
        ImmersionBar.hideStatusBar(mActivity.window)

        // If the half-screen time bar was showing, its full-screen twin takes over, unless the
        // lock keeps the full-screen bar hidden.
        if (ly_time!!.visibility == View.VISIBLE) {
            iv_play.setShown(View.GONE)
            llBf!!.visibility = View.GONE
            ly_time!!.visibility = View.GONE
            if (!isLocked) {
                ly_time_fullscreen!!.visibility = View.VISIBLE
            }
        }

        rl_hear_video!!.background =
            ContextCompat.getDrawable(mContext!!, R.drawable.iv_bg_hear_lan)
        iv_video_share.setShown(View.VISIBLE)
        iv_video_back.setShown(View.VISIBLE)

        if (currentVideoInfo != null && currentVideoInfo.playMode != null) {
            tv_resolvingpower!!.text = currentVideoInfo.playMode!!.title
        }

        // While casting, the resolution button and the lock stay hidden, because casting changes
        // quality through tv_projection_exchange_definition.
        if(isProjection){
            tv_resolvingpower!!.visibility = View.GONE
            iv_lock_full.setShown(View.GONE)
        }else {
            tv_resolvingpower!!.visibility = if (isHearVideo) View.GONE else View.VISIBLE
            iv_lock_full.setShown(View.VISIBLE)
        }

    }

    /**
     * Reverses setFullScreen: moves the video view back into mHalfScreenLayout, restores the
     * portrait icons and sizes, and shows the status bar. It always clears the lock, so the next
     * full-screen session starts unlocked.
     */
    fun setNormalScreen() {
        isFullScreen = false
        isLocked = false
        iv_lock_full?.setImageResource(R.mipmap.ic_lock_full_false)
        tv_tip!!.textSize = 12F
        tv_switch_video!!.textSize = 12F
        tv_switch_video!!.setCompoundDrawablesWithIntrinsicBounds(
            ContextCompat.getDrawable(mContext!!, R.drawable.iv_hear_play), null, null, null
        )
        iv_cd!!.setImageDrawable(
            ContextCompat.getDrawable(mContext!!, R.drawable.ic_record)
        )
        iv_hear_video.setShown(if (isHearVideo) View.GONE else View.VISIBLE)
        iv_projection.setShown(if (isHearVideo) View.GONE else View.VISIBLE)
        tv_resolvingpower!!.visibility = if (isHearVideo) View.GONE else View.VISIBLE
        mFullScreenLayout.visibility = View.GONE
        // The view is taken out of the full layout, and out of any other parent, before it is
        // added to the half layout, for the same one-parent rule as in setFullScreen.
        mFullScreenLayout.removeView(mCNVideoView)
        rl_hear_video!!.background =
            ContextCompat.getDrawable(mContext!!, R.drawable.iv_bg_hear)

        if (mCNVideoView != null && mCNVideoView.parent != null) {
            val viewGroup = mCNVideoView.parent as ViewGroup
            viewGroup.removeView(mCNVideoView)
        }
        mHalfScreenLayout.addView(mCNVideoView)
        ImmersionBar.showStatusBar(mActivity.window)

        // The half-screen time bar comes back only if its full-screen twin was visible, so hidden
        // controls stay hidden after rotating.
        if (ly_time_fullscreen!!.visibility == View.VISIBLE) {
            ly_time_fullscreen!!.visibility = View.GONE
            ly_time!!.visibility = View.VISIBLE
        }
        iv_video_share.setShown(View.GONE)
        iv_video_back.setShown(View.GONE)
        ly_share!!.visibility = View.GONE
        ly_resolvingpower!!.visibility = View.GONE

        iv_lock_full.setShown(View.GONE)
    }


    /**
     * Called for each player state change. Some states update the progress loop or the durations,
     * and the play button always matches the new state at the end.
     */
    override fun syncUpdateController() {
        MyLogger.e(tagName, "syncUpdateController")
        // The numbers below are the player's state codes as compared here. Only these cases act,
        // and any other state just falls through to changePlayBtn.
        when (currentVideoInfo.currentState) {
            68 -> {
                Toast.makeText(mContext, "播放器SDK鉴权失败", Toast.LENGTH_SHORT).show()
            }
            26 -> {
                Toast.makeText(mContext, "直播无版权", Toast.LENGTH_SHORT).show()
            }
            // These states (re)start the progress loop. Removing first keeps only one
            // WHAT_UPDATE_PROGRESS message queued, so there is never more than one loop.
            101, 104 -> {
                Handler().removeMessages(WHAT_UPDATE_PROGRESS)
                Handler().sendEmptyMessage(WHAT_UPDATE_PROGRESS)
            }
            114 -> {
                Handler().removeMessages(WHAT_UPDATE_PROGRESS)
                Toast.makeText(mContext, "播放失败", Toast.LENGTH_SHORT).show()
            }
            // For these states, playback starts only when WiFi or consent allows it. If audio-only
            // mode is on and the item has audio, the audio track is selected again instead of
            // starting the picture.
            24, 27, 37, 47 -> {
                if (isWifi || isAgreeNetWorkPlayer) {
                    // When audio-only mode was on but the item has no audio, the mode is dropped
                    // and its layer hidden before the player starts.
                    if (mCNVideoView!!.currentVideoInfo.audioList.isNotEmpty() && isHearVideo) {
                        isHearVideo = true
                        val playMode = mCNVideoView.currentVideoInfo.audioList[0] as PlayMode
                        mCNVideoView.switchRate(playMode)
                    } else {
                        if (isHearVideo) {
                            isHearVideo = false
                            rl_hear_video!!.visibility = View.GONE
                            iv_hear_video.setShown(if (isFullScreen) View.GONE else View.VISIBLE)
                            iv_projection.setShown(View.VISIBLE)
                        }
                        mCNVideoView.start()
                    }
                }
            }
            // Sets the end time text and both seek bar maximums from the duration, then starts the
            // progress loop.
            110 -> {
                val progress = Player().getDuration().toInt()
                tv_stop_time!!.text = getTimeStr(Player().getDuration())
                tv_stop_time_fullscreen!!.text = getTimeStr(Player().getDuration())
                mSeekBar!!.max = progress
                seek_bar_fullscreen!!.max = progress
                Handler().removeMessages(WHAT_UPDATE_PROGRESS)
                Handler().sendEmptyMessage(WHAT_UPDATE_PROGRESS)
            }
            // These states stop the progress loop. Nothing else is changed.
            102, 103, 105, 115 -> {
                Handler().removeMessages(WHAT_UPDATE_PROGRESS)
            }
        }
        changePlayBtn()
    }

    /**
     * Chooses the playing or stopped look from Player().isPlaying(), not from the casting flags.
     */
    private fun changePlayBtn() {
        if (Player().isPlaying()) {
            showPlayingUI()
        } else {
            showNoPlayUI()
        }
    }

    private fun showPlayingUI() {
        MyLogger.e(tagName, "changePlayBtn-isPlaying")
        iv_play!!.setImageResource(R.mipmap.ic_stop_video)
        iv_play_fullscreen!!.setImageResource(R.mipmap.ic_fullscreen_play)
    }

    /**
     * Shows llBf only when neither WiFi nor consent allows playback.
     */
    private fun showNoPlayUI() {
        MyLogger.e(tagName, "changePlayBtn-NoPLAY")
        llBf!!.visibility =
            if ((isWifi || isAgreeNetWorkPlayer)) View.GONE else View.VISIBLE
        // On WiFi the small play button is shown unless the replay layer is visible. Off WiFi it
        // is hidden, and llBf is the way to start.
        iv_play.setShown(if (isWifi) {
            if (ly_complete_replay?.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        } else {
            View.GONE
        })
        iv_play!!.setImageResource(R.mipmap.ic_play_video)
        iv_play_fullscreen!!.setImageResource(R.mipmap.ic_fullscreen_pause)
        // Cancels a pending hide, so the controls stay visible while nothing is playing.
        Handler().removeMessages(WHAT_HIDE_PLAY_BTN)
    }

    /**
     * Formats milliseconds as minutes and seconds, with the hour added in front when it isn't
     * zero. For example, 125000 gives second 125, minute 2 and hour 0, so "02:05". 3725000 gives
     * second 3725, minute 62 and hour 1, so inHour is 2, inMinute is 5, and the result is
     * "01:02:05".
     */
    fun getTimeStr(duration: Long): String {
        val second = duration / 1000
        val minute = second / 60
        val hour = minute / 60
        //小时内的
        val inHour = minute % 60
        //分钟内的
        val inMinute = second % 60
        return if (hour != 0L) {
            "0$hour:${if (inHour < 10L) "0$inHour" else inHour}:${if (inMinute < 10L) "0$inMinute" else inMinute}"
        } else {
            "${if (inHour < 10L) "0$inHour" else inHour}:${if (inMinute < 10L) "0$inMinute" else inMinute}"
        }
    }

    /**
     * Calls the base class and logs. This class shows no buffer percentage.
     */
    override fun onBufferingUpdate(percent: Int) {
        super.onBufferingUpdate(percent)
        MyLogger.e(tagName, "onBufferingUpdate")
    }

    /**
     * Every message sent through Handler() in this class ends up here, which keeps the UI work for
     * player, timer and casting events in one place.
     */
    override fun onWeakHandleMessage(msg: Message) {

        when (msg.what) {
            // Writes the latest position and duration from mPushListener into the time texts and
            // both seek bars. The position is multiplied by 1000 for getTimeStr, so 90 is shown as
            // "01:30". Receiving a position also marks the device as playing.
            projection_update_play_position -> {
                MyLogger.e(tagName, "projection_update_play_position")
                isProjectionPlaying = true
                tv_start_time!!.text = getTimeStr(projectionPosition * 1000)
                tv_start_time_fullscreen!!.text = getTimeStr(projectionPosition * 1000)
                mSeekBar!!.max = projectionDuration.toInt()
                mSeekBar!!.progress = projectionPosition.toInt()
                seek_bar_fullscreen!!.max = projectionDuration.toInt()
                seek_bar_fullscreen!!.progress = projectionPosition.toInt()
            }

            // The progress loop runs only while not casting. Each pass reads the position and
            // duration from the player, updates both bar pairs, and queues itself again in 1000
            // ms.
            WHAT_UPDATE_PROGRESS -> {
                MyLogger.e(tagName, "WHAT_UPDATE_PROGRESS")
                if (!isProjection) {
                    val currentPosition = Player().getCurrentPosition().toInt()
                    mSeekBar!!.progress = currentPosition
                    seek_bar_fullscreen!!.progress = currentPosition
                    tv_start_time!!.text = getTimeStr(currentPosition.toLong())
                    tv_start_time_fullscreen!!.text = getTimeStr(currentPosition.toLong())
                    val duration = Player().getDuration().toInt()
                    tv_stop_time!!.text = getTimeStr(Player().getDuration())
                    tv_stop_time_fullscreen!!.text = getTimeStr(Player().getDuration())
                    mSeekBar!!.max = duration
                    seek_bar_fullscreen!!.max = duration
                    // The remove before the delayed send keeps exactly one pending tick, even when
                    // other code has also started the loop.
                    Handler().removeMessages(WHAT_UPDATE_PROGRESS)
                    Handler().sendEmptyMessageDelayed(WHAT_UPDATE_PROGRESS, 1000)
                }
            }
            // Shows the controls for the current mode. The lock blocks the full-screen time bar
            // and the top bar, and casting blocks the lock button and the top bar. A hide is then
            // scheduled 3000 ms later.
            WHAT_SHOW_PLAY_BTN -> {
                MyLogger.e(tagName, "WHAT_SHOW_PLAY_BTN")
                if (isFullScreen) {
                    if (!isLocked) {
                        ly_time_fullscreen!!.visibility = View.VISIBLE
                    }
                    if (!isProjection) {
                        iv_lock_full.setShown(View.VISIBLE)
                    }
                } else {
                    iv_play.setShown(
                        if (ly_complete_replay?.visibility == View.VISIBLE) View.GONE else View.VISIBLE)
                    ly_time!!.visibility = View.VISIBLE
                }
                if (!isProjection && !isLocked) {
                    ly_top!!.visibility = View.VISIBLE
                }
                // Restarting the timer on each show means the controls disappear 3 seconds after
                // the last tap.
                Handler().removeMessages(WHAT_HIDE_PLAY_BTN)
                Handler().sendEmptyMessageDelayed(WHAT_HIDE_PLAY_BTN, 3000)
            }
            // The delayed hide happens only while something is playing, locally or on the cast
            // device. Paused controls stay on screen.
            WHAT_HIDE_PLAY_BTN -> {
                MyLogger.e(tagName, "WHAT_HIDE_PLAY_BTN")
                if(Player().isPlaying() || (isProjection && isProjectionPlaying)) {
                    hideControllView()
                }
            }
            // Device loading: reuses onLoadingBegin for the spinner and hidden controls, then
            // updates the play icon.
            projection_play_loading -> {
                isProjectionPlaying = false
                MyLogger.e(tagName, "projection_play_loading")
                onLoadingBegin()
                changePlayBtn()
            }

            // Device started playing: hides the spinner, shows the playing icons, and shows the
            // controls so the hide timer starts.
            projection_play_start -> {
                isProjectionPlaying = true
                MyLogger.e(tagName, "projection_play_start")
                mLoadBar!!.visibility = View.GONE
                showPlayingUI()
                Handler().removeMessages(WHAT_SHOW_PLAY_BTN)
                Handler().sendEmptyMessage(WHAT_SHOW_PLAY_BTN)
            }

            // The pause, completion, stop and error branches behave the same way: the device is
            // not playing, the spinner is hidden, the stopped look is shown, and the controls
            // appear.
            projection_play_pause -> {
                isProjectionPlaying = false
                MyLogger.e(tagName, "projection_play_pause")
                mLoadBar!!.visibility = View.GONE
                showNoPlayUI()
                Handler().removeMessages(WHAT_SHOW_PLAY_BTN)
                Handler().sendEmptyMessage(WHAT_SHOW_PLAY_BTN)
            }

            projection_play_completion -> {
                MyLogger.e(tagName, "projection_play_completion")
                isProjectionPlaying = false
                mLoadBar!!.visibility = View.GONE
                showNoPlayUI()
                Handler().removeMessages(WHAT_SHOW_PLAY_BTN)
                Handler().sendEmptyMessage(WHAT_SHOW_PLAY_BTN)

            }

            projection_play_stop -> {
                isProjectionPlaying = false
                MyLogger.e(tagName, "projection_play_stop")
                mLoadBar!!.visibility = View.GONE
                showNoPlayUI()
                Handler().removeMessages(WHAT_SHOW_PLAY_BTN)
                Handler().sendEmptyMessage(WHAT_SHOW_PLAY_BTN)
            }

            projection_play_error -> {
                isProjectionPlaying = false
                MyLogger.e(tagName, "projection_play_error")
                mLoadBar!!.visibility = View.GONE
                showNoPlayUI()
                Handler().removeMessages(WHAT_SHOW_PLAY_BTN)
                Handler().sendEmptyMessage(WHAT_SHOW_PLAY_BTN)
            }
        }
    }

    /**
     * Shows the replay layer and hides the small play button. A signed-out user who watched an
     * item of at least 180000 ms gets the sign-in hint.
     */
    override fun onCompletion() {
        MyLogger.e(tagName, "onCompletion")
        ly_complete_replay!!.visibility = View.VISIBLE
        iv_play.setShown(View.GONE)

        // A blank SP_USER_UUID counts as signed out.
        if(TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))){
            var duration = 0
            mSeekBar?.let {
                duration = it.max
            }
            // The duration comes from the seek bar's max, which is in milliseconds for local
            // playback. For example, a max of 200000 shows the hint and 150000 does not.
            if(duration >= 180000){ //没登录的是情况下播放超过三分钟 提示登录
                setVideoHintText(VideoHintType.WLogin)
            }
        }
    }

    /**
     * Before showing the error layer, a preview stream is tried. If the video's status is "007",
     * isPreViewVideo is true and hls_preview_url is set, a new video info built from that URL is
     * prepared, and the method returns without showing an error.
     */
    override fun onError(errorInfo: VideoErrorInfo) {
        MyLogger.e(tagName, "onError")
        MyLogger.e(tagName, "onError")

        val currentVideoInfo = mCNVideoView?.getCurrentVideoInfo()
        val vodVideoInfo = if (currentVideoInfo is VodVideoInfo) currentVideoInfo else null
        if (vodVideoInfo != null && vodVideoInfo.vodVdnInfo?.status == "007" && vodVideoInfo.isPreViewVideo) {
            // 播放试听URL
            val url = vodVideoInfo.vodVdnInfo?.manifest?.hls_preview_url
            if (!url.isNullOrEmpty()) {
                val vodUrlParam = VodUrlParam().apply {
                    title = vodVideoInfo.title
                    setUrlPlayMode(vodVideoInfo.vodVdnInfo.manifest.hls_preview_url)
                }
                // The new info shadows the outer vodVideoInfo and replaces the view's current
                // video. Later reads of currentVideoInfo see the preview.
                val vodVideoInfo = VodVideoInfo(vodUrlParam).apply {
                    this.setKernelType(true)
                }

                mCNVideoView!!.setVideoInfo(vodVideoInfo)
                mCNVideoView.prepare()
                return
            }
        }
        // Any other failure shows the error code with its layer, and the retry button can hide it
        // again.
        tv_error_code!!.text = "错误码：${errorInfo.code}"
        ly_error!!.visibility = View.VISIBLE
    }

    /**
     * While loading, the replay, error and audio-only layers and all controls are hidden, leaving
     * only the spinner.
     */
    override fun onLoadingBegin() {
        mLoadBar!!.visibility = View.VISIBLE
        ly_complete_replay!!.visibility = View.GONE
        ly_error!!.visibility = View.GONE
        rl_hear_video!!.visibility = View.GONE
        MyLogger.e(tagName, "onLoadingBegin")
        hideControllView()
    }

    /**
     * Hides every control group, including the lock and the small play button together with its
     * frame.
     */
    fun hideControllView() {
        iv_play.setShown(View.GONE)
        ly_time!!.visibility = View.GONE
        ly_top!!.visibility = View.GONE
        ly_time_fullscreen!!.visibility = View.GONE
        iv_lock_full.setShown(View.GONE)
    }

    /**
     * Brings the audio-only layer back if that mode is on, since onLoadingBegin hid it. Then it
     * shows the controls and schedules their hide.
     */
    override fun onLoadingEnd() {
        mLoadBar!!.visibility = View.GONE
        if (isHearVideo) {
            rl_hear_video!!.visibility = View.VISIBLE
        }
        MyLogger.e(tagName, "onLoadingEnd")
        Handler().removeMessages(WHAT_SHOW_PLAY_BTN)
        Handler().sendEmptyMessage(WHAT_SHOW_PLAY_BTN)
    }

    override fun onSubtitleShow(type: Long, message: String?) {
        MyLogger.e(tagName, "onSubtitleShow")
    }

    override fun onSubtitleHide(type: Long) {
        MyLogger.e(tagName, "onSubtitleHide")
    }

    /**
     * Time of the last accepted initLelinkPlay call, used for its one-second guard. It starts at
     * 0, so the first call always passes.
     */
    private var firstTime: Long = 0
    /**
     * Created on the main looper the first time a signed-out user casts, and reused after that.
     */
    private var delayHandler: Handler? = null

    /**
     * 乐播SDK回调接口
     * message 播放状态的监听
     */
    private val mPushListener: ILelinkPlayerListener = object : ILelinkPlayerListener {
        /**
         * 视频初始化状态
         */
        override fun onLoading() {
            // The listener does no view work of its own. Each callback only sends a projection_*
            // message, and onWeakHandleMessage changes the views.
            MyLogger.e(tagName, "mPushListener onLoading")
            Handler().sendEmptyMessage(projection_play_loading)
        }

        /**
         * 视频开始播放
         */
        override fun onStart() {
            MyLogger.e(tagName, "mPushListener onStart")
            Handler().sendEmptyMessage(projection_play_start)
        }


        /**
         * 视频暂停播放
         */
        override fun onPause() {
            MyLogger.e(tagName, "mPushListener onPause")
            Handler().sendEmptyMessage(projection_play_pause)
        }

        /**
         * 视频播放完成，播放结束
         */
        override fun onCompletion() {
            MyLogger.e(tagName, "mPushListener onCompletion")
            Handler().sendEmptyMessage(projection_play_completion)
        }

        /**
         * 视频停止
         */
        override fun onStop() {
            MyLogger.e(tagName, "mPushListener onStop")
            Handler().sendEmptyMessage(projection_play_stop)
        }

        /**
         * 音量改变
         */
        override fun onVolumeChanged(percent: Float) {

        }


        /**
         * 视频拖动进度完成
         */
        override fun onSeekComplete(position: Int) {

        }

        /**
         * 视频播放进度更新
         */
        override fun onPositionUpdate(duration: Long, position: Long) {
            // The values are stored before the message is sent, so the handler reads this update.
            projectionDuration = duration
            projectionPosition = position

            Handler().sendEmptyMessage(projection_update_play_position)
        }

        /**
         * SDK 错误信息
         */
        override fun onError(what: Int, extra: Int) {
            // Each known extra code maps to a fixed toast text, and any other code maps to a
            // generic one. After the toast, the error message resets the play UI.
            var message = ""
            when (extra) {
                -2, 0 -> message = "SDK认证失败"
                210004 -> message = "接收端不在线"
                210011 -> message = "网络通讯异常"
                211026 -> message = "请输入密码"
                else -> message = "未知异常"
            }
            if (TextUtils.isEmpty(message)) {
                message = "推送 onError $what/$extra"
            }
            MyLogger.e(tagName, "mPushListener onError:$message")
            showToast(message)
            Handler().sendEmptyMessage(projection_play_error)
        }

        /**
         * 视频设置信息
         */
        override fun onInfo(what: Int, extra: Int) {
            MyLogger.e(tagName, "mPushListener onInfo:$what/$extra")
        }

        /**
         * 视频倍率
         */
        override fun onInfo(what: Int, message: String) {
            MyLogger.e(tagName, "mPushListener onInfo:$what/$message")
            if (what == 16) {
                showToast("当前倍率是:$message")
            }
        }
    }
    /**
     * Cast position in the device's units. closeProjection and the position display multiply it by
     * 1000 for the local player, and showLeboUI sets it from the local position divided by 1000.
     * It is also the fallback start for the next cast.
     */
    internal var projectionPosition: Long = 0
    private var projectionDuration: Long = 0


    /**
     * Starts casting the current item to LeBoManager's selected device. mPushListener is
     * registered first, so every event of this cast reaches the handler.
     */
    fun initLelinkPlay() {
        //设置按钮一秒内只能点击一次
        val currentTime = System.currentTimeMillis()
        // Calls within 1000 ms of the last accepted call return at once. For example, a tap at
        // 5000 after one at 4500 is ignored, and firstTime stays at 4500.
        if (currentTime - firstTime > 1000) {
            firstTime = currentTime
        } else {
            return
        }

        // The listener is set again on each cast, so the events always come to this controller.
        LelinkSourceSDK.getInstance().setPlayListener(mPushListener)

        var url = ""
        if (null != mCNVideoView && null != mCNVideoView.currentVideoInfo) {
            url =
                (mCNVideoView.currentVideoInfo as VodVideoInfo).vodVdnInfo.hls_url
        }

        MyLogger.i("lelink","投屏原来选择的清流=====>url:$url")
        Log.i("lelink","投屏选择清晰度后的流=====>lelinkUrl:$lelinkUrl")
        //投屏用的url
        url = if (lelinkUrl.isNotBlank()) lelinkUrl else url

        // Neither a stored variant nor an hls_url gives nothing to cast, so the method returns
        // before building a request.
        if (url.isNullOrEmpty()) {
            return
        }
        Log.i("lelink","投屏最终使用的流=====>url:$url")

        MyLogger.e("url:$url")
        val lelinkPlayerInfo = LelinkPlayerInfo()
        // The request always uses this fixed type value and a media asset with duration 0.
        lelinkPlayerInfo.type = 102
        lelinkPlayerInfo.url = url
        val bean = MediaAssetBean()
        bean.duration = 0
        lelinkPlayerInfo.mediaAsset = bean

        MyLogger.e(tagName, "initLelinkPlay：Position："+Player().getCurrentPosition())
        // A non-zero mPosition wins once and is then reset to 0. Otherwise the start is
        // projectionPosition: with mPosition 0 and projectionPosition 42, the cast starts at 42.
        lelinkPlayerInfo.startPosition = if(mPosition == 0) projectionPosition.toInt() else mPosition //开始的时间（可选）
        MyLogger.i("lelink","投屏开始播放的位置=====>startPosition:${lelinkPlayerInfo.startPosition}")
        mPosition = 0
        lelinkPlayerInfo.lelinkServiceInfo =
            LeBoManager.getInstance().selectInfo // 指定搜索设备（可选）

        LelinkSourceSDK.getInstance().startPlayMedia(lelinkPlayerInfo)


        // Signed-in users stop here. Signed-out users get a check after 60000 ms that closes the
        // cast if they are still signed out.
        if(!SPUtils.getString(ConstantUtils.SP_USER_UUID).isNullOrBlank()) return
        //未登录状态需要在1分钟(60000)后再次判断是否登录，没登录需要断开连接
        delayHandler?.removeCallbacksAndMessages(null)
        // Removing earlier callbacks before posting leaves only one pending check, even after
        // several casts.
        if (delayHandler == null) delayHandler = Handler(Looper.getMainLooper())
        // The sign-in state is read again when the check runs, so signing in during that minute
        // keeps the cast open. The close goes through the close button's own click handler.
        delayHandler?.postDelayed({
            if(SPUtils.getString(ConstantUtils.SP_USER_UUID).isNullOrBlank()){
                tv_projection_close?.performClick()
            }

        }, 60000)


    }
    /**
     * A start position for the next cast that other code can set. initLelinkPlay uses it once and
     * then sets it back to 0.
     */
    var mPosition = 0

    /**
     * Switches the overlay to casting. The local position is saved only on the first call of a
     * session, so later calls keep the cast position.
     */
    fun showLeboUI() {
        if (!isProjection) {
            isProjection = true
            // Milliseconds to seconds. For example, 95400 becomes 95, and closeProjection later
            // seeks back to 95000.
            projectionPosition = Player().getCurrentPosition() / 1000
        }
        if (LeBoManager.getInstance().selectInfo != null) {
            tv_projection_devicename!!.text = LeBoManager.getInstance().selectInfo!!.name
        }
        cl_projection!!.visibility = View.VISIBLE

        // isProjection is always true here, so the resolution button is hidden while casting.
        tv_resolvingpower!!.visibility = if (isProjection) View.GONE else if (isHearVideo) View.GONE else View.VISIBLE

        if(isProjection) iv_lock_full.setShown(View.GONE)
    }

}

/** Shows or hides a control together with the word its frame holds over it. */
private fun ImageView?.setShown(visibility: Int) {
    // Does nothing for a null view. Otherwise the same visibility is applied to the view and to
    // its parent frame, so each control appears and disappears together with its frame.
    this ?: return
    this.visibility = visibility
    (parent as View).visibility = visibility
}
