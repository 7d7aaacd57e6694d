/*
 * Shows one on-demand video with its membership panel, casting, and share and collect actions.
 * initData reads a guid and service id from the intent and asks the view model to load data.
 * initViewObservable binds the bottom VIP panel. When that panel's network request ends, getVToken
 * asks for a member play token and always hands over to onVideoSet. onVideoSet builds the player
 * parameters and prepares the video. The mvToken field carries the token between these two steps
 * and is used once. Cast events from EventBus drive the LeBoManager connection, while lifecycle,
 * orientation and back-key handlers pause, resize or rotate the same VodVideoController.
 */
package com.garlenia.chncpa.ui.main.activity

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import cntv.sdk.player.Info.VodVideoInfo
import cntv.sdk.player.bean.Definition
import cntv.sdk.player.param.VodParam

import com.pelvania.mcctv.player.ui.screen.tv.LeBoManager
import com.garlenia.chncpa.R
import com.garlenia.chncpa.databinding.ActivityChangZhengVideoDetailBinding
import com.garlenia.chncpa.databinding.DialogMusicPackageMoreActionBinding
import com.garlenia.chncpa.projection.ScreenStatus
import com.garlenia.chncpa.share.ShareHelper
import com.garlenia.chncpa.share.ShareModel
import com.garlenia.chncpa.ui.main.viewmodel.BottomVipViewModel
import com.garlenia.chncpa.ui.main.viewmodel.ChangzhengVideoDetailViewModel
import com.garlenia.chncpa.widget.VideoHintType
import com.garlenia.chncpa.widget.VodVideoController
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo
import com.km.kmbaselib.base.activity.KmBaseActivity
import com.km.kmbaselib.business.bean.BigImgBean
import com.km.kmbaselib.business.bean.BottomVipJumpBean
import com.km.kmbaselib.business.bean.ColumnBean
import com.km.kmbaselib.business.bean.requset.CommandHeader
import com.km.kmbaselib.business.bean.requset.MemberVideoAuthData
import com.km.kmbaselib.business.bean.requset.ParamsMemberVideoAuth
import com.km.kmbaselib.business.bean.requset.RequestMemberVideoCommon
import com.km.kmbaselib.business.network.AppDataRepository
import com.km.kmbaselib.business.network.AppInjection
import com.km.kmbaselib.business.network.RxSchedulersHelper
import com.km.kmbaselib.ext.printLog
import com.km.kmbaselib.ext.showToast
import com.km.kmbaselib.http.BaseAuthResponse
import com.km.kmbaselib.rxbus.event.SendPayEvent
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.MyLogger
import com.km.kmbaselib.utils.SPUtils
import com.km.kmbaselib.utils.Utils
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.umeng.socialize.UMShareAPI

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ChangZhengVideoDetailActivity : KmBaseActivity<ActivityChangZhengVideoDetailBinding, ChangzhengVideoDetailViewModel>() {

    override fun getLayoutId() = R.layout.activity_chang_zheng_video_detail
    override fun getViewModelId() = 16

    /**
     * Set by the first onVideoSet call, so the VodVideoController is created once; later calls
     * reuse it and only reset any casting.
     */
    var isInitVideoView: Boolean = false

    /**
     * One-shot play token written by getVToken and cleared by onVideoSet once copied into the
     * player parameters, so a later setup without a new token falls back to the preview branch.
     */
    var mvToken = ""

    /**
     * Holds the token request so onDestroy can dispose it and its callbacks cannot touch the views
     * after the screen is gone.
     */
    private val vTokenDisposables = CompositeDisposable()

    /**
     * Registers for EventBus before anything else, so that cast and payment events can reach this
     * screen until onDestroy unregisters it.
     */
    override fun initData() {
        EventBus.getDefault().register(this)
        var mStatusBarHeight = ImmersionBar.getStatusBarHeight(this)
        MyLogger.e("-mActionBarHeight--",(mStatusBarHeight).toString())
        // Pads the header by the status bar height because the bar is drawn transparent over the
        // content (see initImmersionBar).
        viewDataBinding?.clHeader?.setPadding(0, mStatusBarHeight, 0, 0)

        setHideAndReleaseAudioWindow()

        // A missing guid becomes an empty string, while a missing service id may stay null; both
        // are stored in the view model before getData, which needs them.
        val id = intent.extras?.getString(ConstantUtils.bundle_key_tovideo_withguid)?:""
        val sid = intent.extras?.getString(ConstantUtils.bundle_key_columd_with, "")
        viewModel?.guid?.value = id
        viewModel?.serviceId?.value = sid
        viewModel?.getData()

        videoInit()

    }


    /**
     * Requests a play token for the current video and then sets up the player with or without it.
     * onVideoSet is reached from onNext in every branch and from onError, but not from onComplete.
     * For example, code 10000 with isHave true and a non-empty playToken stores the token. Any
     * other code, a false isHave, an empty token, an error, or an exception such as a null result
     * leaves mvToken empty, so onVideoSet takes the preview branch.
     */
    fun getVToken(){
        // An expired hint stops here before any request, so in that case neither a token is
        // fetched nor onVideoSet is called from this path.
        if (viewModel?.mVideoHintType == VideoHintType.EXPIRED){
            return
        }
        // The current time in milliseconds is both signed and sent in the header, so the signature
        // and the timestamp must come from the same value.
        var data = System.currentTimeMillis()
        var sign = viewModel?.getSignString(data.toString(), ConstantUtils.HUIYUAN_SERCET)!!
        var header = CommandHeader(
            ConstantUtils.HUIYUAN_APPID,
            sign,
            data
        )
        var uid = SPUtils.getString(ConstantUtils.SP_USER_UUID)?:""
        val params = ParamsMemberVideoAuth(
            uid,
            ConstantUtils.HUIYUAN_PRODUCTID,
            1,
            viewModel?.mVideoBean?.value?.guid?:""
        )
        var mMemberVideoData = RequestMemberVideoCommon(
            header,
            params,
            ConstantUtils.HUIYUAN_TOKEN
        )
        // The request is sent as a JSON body built by Gson from the header, the parameters and the
        // token constant.
        var paramsvideo = Gson().toJson(mMemberVideoData)
        var requestBody = RequestBody.create(("application/json; charset=UTF-8").toMediaTypeOrNull(),paramsvideo)
        val repository: AppDataRepository = AppInjection.provideAppDataRepository()
        repository.getMemberEquityVideoAuthLL(requestBody)
            .compose(RxSchedulersHelper.io_Scheduler())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableObserver<BaseAuthResponse<MemberVideoAuthData>>(){
                override fun onComplete() {
                    Log.e("打印","getVToken======onComplete")
                }
                override fun onError(e: Throwable) {
                    Log.e("打印","getVToken====onError")
                    e.printStackTrace()
                    mvToken = ""
                    onVideoSet(viewModel?.mVideoBean?.value)
                }
                override fun onNext(t: BaseAuthResponse<MemberVideoAuthData>) {
                    Log.e("打印","getVToken======onNext"+t.code)
                    try {
                        if (t.code == 10000){
                            if (t.result!!.isHave && t.result!!.playToken.length !=0){
                                mvToken = t.result!!.playToken
                                onVideoSet(viewModel?.mVideoBean?.value)
                            }else{
                                mvToken = ""
                                onVideoSet(viewModel?.mVideoBean?.value)
                            }
                        }else{
                            mvToken = ""
                            onVideoSet(viewModel?.mVideoBean?.value)
                        }
                    }catch (e:Exception){
                        e.printStackTrace()
                        mvToken = ""
                        onVideoSet(viewModel?.mVideoBean?.value)
                    }
                }
            }).let { vTokenDisposables.add(it) }
    }

    /**
     * LeBo投屏
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLelinkPlayerInfo(mLelinkServiceInfo: LelinkServiceInfo) {
        initLelink(mLelinkServiceInfo)
    }

    /**
     * Switches the controller to the casting UI, then connects to the chosen device and reacts to
     * state changes. Observers owned by this activity are removed first, so repeated cast events
     * do not stack handlers. Bind failure, disconnect and connect failure show a toast and close
     * casting. A successful connect starts playback on the device; browse states are ignored.
     */
    private fun initLelink(mLelinkServiceInfo: LelinkServiceInfo) {
        (viewDataBinding?.videoView?.videoController as VodVideoController).showLeboUI()

        if (LeBoManager.getInstance().updateState.hasObservers()) {
            LeBoManager.getInstance().updateState.removeObservers(this)
        }
        LeBoManager.getInstance().updateState.observe(this) { mCastManagerEntity ->
            printLog("updateState--" + mCastManagerEntity.state + "-", "initLelink-updateState")
            when (mCastManagerEntity.state) {
                ScreenStatus.STATE_SDK_BIND_SUCCESS -> {
                }
                ScreenStatus.STATE_SDK_BIND_FAILURE -> {
                    showToast("投屏失败")
                    (viewDataBinding?.videoView?.videoController as VodVideoController).closeProjection()
                }
                ScreenStatus.STATE_BROWSE_TIMEOUT,
                ScreenStatus.STATE_BROWSE_STOP,
                ScreenStatus.STATE_BROWSE_START,
                ScreenStatus.STATE_BROWSE_ERROR_AUTH -> {
                }
                ScreenStatus.STATE_DISCONNECT -> {
                    showToast("断开连接")
                    (viewDataBinding?.videoView?.videoController as VodVideoController).closeProjection()
                }
                ScreenStatus.STATE_CONNECT_FAILURE -> {
                    showToast("连接失败")
                    (viewDataBinding?.videoView?.videoController as VodVideoController).closeProjection()
                }
                ScreenStatus.STATE_CONNECT_SUCCESS -> {
                    (viewDataBinding?.videoView?.videoController as VodVideoController).showLeboUI()

                    (viewDataBinding?.videoView?.videoController as VodVideoController).initLelinkPlay()
                }
                else -> {}
            }
        }

        // Connecting comes after the observer is registered, so early state changes are not
        // missed.
        LeBoManager.getInstance().connect(mLelinkServiceInfo)
    }
    /**
     * =================================================================================================================
     * Other
     * =================================================================================================================
     */
    override fun initImmersionBar() {
        // Makes the status bar transparent with light icons; the header padding in initData makes
        // room for it.
        ImmersionBar.with(this).run {
            statusBarColor(R.color.color_trans)
            statusBarDarkFont(false)
            navigationBarDarkIcon(false)
            autoDarkModeEnable(true)
            autoStatusBarDarkModeEnable(true,1.0F)
            init()
        }
    }

    override fun initViewObservable() {
        // Each signal from the view model opens the more-actions dialog.
        viewModel?.showActionDialog?.observe(this){
            showActionDialog()
        }
        var mBottomVipViewModel = ViewModelProvider(this).get(BottomVipViewModel::class.java)
        viewDataBinding?.bottomVip?.apply {
            bind(mBottomVipViewModel,this@ChangZhengVideoDetailActivity)
            // The column data is taken from whatever the view model holds when this runs,
            // converted with toString.
            this.setColumnBean(ColumnBean(
                columnId = viewModel?.mVideoBean?.value?.guid.toString(),
                columnName = viewModel?.title?.value.toString(),
                imgUrl = viewModel?.imgurl?.value.toString(),
                expireTime = 0L
            ))
            // Each product id value queries the product, sets the jump target and registers two
            // callbacks. The hint callback stores the hint type that getVToken and onVideoSet
            // read, and shows tvHint when the type is expired. The end-of-request callback starts
            // getVToken, which is how the player first gets set up.
            viewModel?.productId?.observe(this@ChangZhengVideoDetailActivity){productid->
                viewDataBinding?.bottomVip?.queryProductId(productId = productid ?: "")
                this.setJumpBean(BottomVipJumpBean(96,viewModel?.serviceId?.value?: ""))
                this.onVideoHintType {
                    viewModel?.mVideoHintType = it
                    if (it == VideoHintType.EXPIRED){
                        viewDataBinding?.tvHint?.visibility = View.VISIBLE
                    }
                }
                this.onEndNetWorkRequest {
                    getVToken()
                }
            }

        }
    }
    /**
     * 支付成功的回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSendPayEvent(mSendPayEvent: SendPayEvent) {
        // Reloads the video data after payment only when a user id is stored, so a logged-out
        // session does nothing here.
        if (!TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))){
            viewModel?.getData()
        }
    }

    /**
     * Landscape switches the controller to full screen and portrait back to normal. Other
     * orientations are left as they are.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        when (newConfig.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                MyLogger.e("Configuration.ORIENTATION_LANDSCAPE")
                (viewDataBinding?.videoView?.videoController as VodVideoController).setFullScreen()

            }
            Configuration.ORIENTATION_PORTRAIT -> {
                MyLogger.e("Configuration.ORIENTATION_PORTRAIT")
                (viewDataBinding?.videoView?.videoController as VodVideoController).setNormalScreen()
            }
        }
        super.onConfigurationChanged(newConfig)
    }

    /**
     * Builds VodParam for the given video and prepares playback. A pending token is used with
     * position 1 and then cleared. Without one, and when the one-minute preview flag is on, the
     * parameters request a 60-second preview. The controller is created on the first call and
     * reused afterwards.
     */
    private fun onVideoSet(mBigImgBean: BigImgBean?) {
        val param = VodParam()
        param.userId = SPUtils.getString(ConstantUtils.SP_USER_UUID)
        param.title = mBigImgBean?.titles
        param.vodId = mBigImgBean?.guid
        param.vsetId = ""
        if (!TextUtils.isEmpty(mvToken)){
            param.vToken = mvToken
            param.vTokenPos = 1
            mvToken = ""
        }else if (ConstantUtils.VIDEO_TRY_ONE_MINUTE_IS_ON){
            param.pre = "1"//试看第一分钟
            param.bis = "1"
            param.ptime = "60"
        }
        param.clientId = SPUtils.getString(ConstantUtils.SP_AuthDeviceId).toString()
        param.definition = Definition.HD
        param.setDefinitions( Utils.getDefDefinitions() )
        param.setVodDrmHlsPriority( ConstantUtils.isVodDrmHlsPriority )
        val info = VodVideoInfo(param)
        info.setKernelType(true)

        if (!isInitVideoView) {
            isInitVideoView = true
            val isAgreeNetWorkPlayer = SPUtils.getBoolean("isAgreeNetWorkPlayer",false)
            // The controller receives the Wi-Fi state from the view model (false when unknown) and
            // the stored consent for playing over mobile data.
            viewDataBinding?.let { mBinding ->
                mBinding.videoView.videoController = VodVideoController(
                    this,
                    mBinding.videoView,
                    mBinding.halfScreenLayout,
                    mBinding.flFullscreen,
                    viewModel?.isWifi?.value?: false,
                    isAgreeNetWorkPlayer,
                    false
                )
            }

        } else {
            // Later calls keep the existing controller; if one exists, it leaves any casting
            // before the new video info is set.
            viewDataBinding?.videoView?.videoController?.let {
                (viewDataBinding?.videoView?.videoController as VodVideoController).resetIfProjection()
            }

        }
        viewDataBinding?.videoView?.setVideoInfo(info)
        viewDataBinding?.videoView?.prepare()

        // Lets the sensor decide the orientation again once the video is prepared.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED

        // A stored user id means a logged-in user. Their hint defaults to PURCHASED, and tapping
        // it forwards to the bottom VIP panel. Without a user id, the DefaultVip hint is shown.
        var songId = SPUtils.getString(ConstantUtils.SP_USER_UUID)
        (viewDataBinding?.videoView?.videoController as? VodVideoController)?.apply {
            if (!TextUtils.isEmpty(songId)){
                setVideoHintText(viewModel?.mVideoHintType?:VideoHintType.PURCHASED){
                    viewDataBinding?.bottomVip?.setVideoClick()
                }
            }else{
                setVideoHintText(VideoHintType.DefaultVip)
            }
        }


    }

    //视频播放准备
    private fun videoInit() {
        // Keeps the screen on while this video view is shown.
        viewDataBinding?.videoView?.setKeepScreenOn(true)
    }

    /**
     * The tracing agent's begin and end calls wrap super.onResume. Playback resumes only when a
     * controller has already been installed.
     */
    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.javaClass.name)
        super.onResume()
        viewDataBinding?.videoView?.videoController?.let {
            (viewDataBinding?.videoView?.videoController as VodVideoController).resumeVideo()
        }
        NBSAppInstrumentation.activityResumeEndIns()
    }

    /**
     * Pauses playback only when a controller exists, so pausing before the first onVideoSet is a
     * no-op.
     */
    override fun onPause() {
        super.onPause()
        viewDataBinding?.videoView?.videoController?.let {
            (viewDataBinding?.videoView?.videoController as VodVideoController).pauseVideo()
        }
    }

    /**
     * Cancels the token request, stops event delivery, detaches the controller and stops playback,
     * so no callback reaches a destroyed screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        vTokenDisposables.dispose()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        viewDataBinding?.videoView?.videoController?.onDetached()
        viewDataBinding?.videoView?.stopPlayback()
    }

    /**
     * 更多操作
     */
    private fun showActionDialog() {
        val builder = AlertDialog.Builder(this,R.style.MyDialog)
        builder.setCancelable(true)
        val binding1: DialogMusicPackageMoreActionBinding
        val inflater = LayoutInflater.from(this)
        binding1 = DataBindingUtil.inflate(inflater, R.layout.dialog_music_package_more_action, null, false)
        builder.setView(binding1.root)
        with(binding1){
            tvShare.visibility = View.VISIBLE
            tvLike.visibility = View.VISIBLE
            var isCollected = viewModel?.isCollected?.value != null && 1 == viewModel?.isCollected?.value?.status
            if (isCollected){
                tvLike.text = "已收藏"
                tvLike.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_more_like_hl,0,0,0)
            }else{
                tvLike.text = "收藏"
                tvLike.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_more_like_nm,0,0,0)
            }
            tvDownload.visibility = View.GONE
            tvShopcar.visibility = View.GONE
            tvBuy.visibility = View.GONE
        }
        val dialog: AlertDialog = builder.create()
        val window = dialog.window
        // Window size and padding are set before show; the transparent background is applied after
        // show.
        window?.decorView?.setPadding(0, 0, 0, 0)
        val layoutParamsDialog = window?.attributes
        layoutParamsDialog?.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParamsDialog?.height = WindowManager.LayoutParams.MATCH_PARENT

        window?.attributes = layoutParamsDialog
        dialog.show()
        dialog.window?.setBackgroundDrawableResource(R.color.color_trans)
        binding1.lyEmpty.setOnClickListener {
            dialog.dismiss()
        }
        binding1.tvShare.setOnClickListener {
            dialog.dismiss()
            showShareDialog()
        }
        binding1.tvLike.setOnClickListener {
            dialog.dismiss()
            viewModel?.handleCollection()
        }
        // The bar styling applied to the dialog is released when it is dismissed.
        dialog.setOnDismissListener { ImmersionBar.destroy(this, dialog) }
        ImmersionBar.with(this,dialog).navigationBarColor(R.color.black).init()
    }
    /**
     * 分享
     */
    fun showShareDialog() {
        var mShareModel = ShareModel().apply {
            uuid = viewModel?.mVideoBean?.value?.guid?:""
            title = viewModel?.mVideoBean?.value?.titles
            desc = viewModel?.mVideoBean?.value?.desc
            url = viewModel?.mVideoBean?.value?.playUrl
            image = viewModel?.mVideoBean?.value?.imgUrl
            shareType = 2
        }
        var mShareDialog = ShareHelper()
        mShareDialog.showPopupWindow(this,mShareModel)

    }

    /**
     * In landscape, back requests portrait, unless the controller is locked; with no controller,
     * portrait is always requested. It returns false without calling super.onKeyDown, so the press
     * is not passed on to the default back handling. Other keys, and back in portrait, go to
     * super.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // 横屏时返回键切回竖屏，锁屏时不处理
                viewDataBinding?.videoView?.videoController?.let {
                    if (!(viewDataBinding?.videoView?.videoController as VodVideoController).isLocked){
                        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    }
                }?: let {
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }
                false
            } else
                super.onKeyDown(keyCode, event)
        } else
            super.onKeyDown(keyCode, event)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards results to the share SDK so it can finish share flows started from the share
        // popup.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Reports each touch to the tracing agent before normal dispatch.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The tracing calls around each lifecycle super call let the agent time creation, restart,
        // start and stop of this screen.
        NBSTraceEngine.startTracing(javaClass.name)
        super.onCreate(savedInstanceState)
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.javaClass.name)
        super.onRestart()
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.javaClass.name)
        super.onStart()
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.javaClass.name)
        super.onStop()
    }
}
