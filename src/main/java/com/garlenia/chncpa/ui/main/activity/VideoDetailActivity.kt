/*
 * Shows a video detail screen: it loads the video, works out the member's rights, gets a play
 * token and starts the player, then keeps the episode list, title, favourite and share actions in
 * step with the view model. initData stores the page and album ids and asks the view model to load
 * the video. When the bottom VIP bar finishes its rights query, getVToken runs, and each of its
 * outcomes ends in onVideoSet, which builds either the full or the trial VodVideoInfo and hands it
 * to the player. Login, payment and cast-device events arrive through EventBus and either reload
 * the video or start casting through LeBoManager.
 */
package com.garlenia.chncpa.ui.main.activity

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cntv.sdk.player.Info.VodVideoInfo
import cntv.sdk.player.bean.Definition
import cntv.sdk.player.param.VodParam

import com.pelvania.mcctv.player.ui.screen.tv.LeBoManager
import com.garlenia.chncpa.R
import com.garlenia.chncpa.databinding.ActivityVideoDetailBinding
import com.garlenia.chncpa.databinding.DialogMusicPackageMoreActionBinding
import com.garlenia.chncpa.projection.ScreenStatus
import com.garlenia.chncpa.share.ShareHelper
import com.garlenia.chncpa.share.ShareModel
import com.garlenia.chncpa.ui.main.VideoTitleDetailsListener
import com.garlenia.chncpa.ui.main.adapter.VideoDetailAdapter
import com.garlenia.chncpa.ui.main.fragment.VideoTitleDetailsFragment
import com.garlenia.chncpa.ui.main.viewmodel.BottomVipViewModel
import com.garlenia.chncpa.ui.main.viewmodel.VideoDetailViewModel
import com.garlenia.chncpa.ui.main.viewmodel.lelinkMap
import com.garlenia.chncpa.ui.main.viewmodel.lelinkUrl
import com.garlenia.chncpa.widget.SectionItemDecoration
import com.garlenia.chncpa.widget.VideoHintType
import com.garlenia.chncpa.widget.VodVideoController
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo
import com.km.kmbaselib.base.activity.KmBaseActivity
import com.km.kmbaselib.business.bean.BottomVipJumpBean
import com.km.kmbaselib.business.bean.ColumnBean
import com.km.kmbaselib.business.bean.NewsDetailByIDBean
import com.km.kmbaselib.business.bean.requset.CommandHeader
import com.km.kmbaselib.business.bean.requset.MemberPayCardsRelationResp
import com.km.kmbaselib.business.bean.requset.MemberVideoAuthData
import com.km.kmbaselib.business.bean.requset.MemeberInfoDto
import com.km.kmbaselib.business.bean.requset.ParamsMemberVideoAuth
import com.km.kmbaselib.business.bean.requset.ParamsPayCardInfoData
import com.km.kmbaselib.business.bean.requset.PayCardInfoCommon
import com.km.kmbaselib.business.bean.requset.RequestMemberVideoCommon
import com.km.kmbaselib.business.network.AppInjection
import com.km.kmbaselib.business.network.RxSchedulersHelper
import com.km.kmbaselib.ext.callAuthForApiRequest
import com.km.kmbaselib.ext.getDp
import com.km.kmbaselib.ext.printLog
import com.km.kmbaselib.ext.showToast
import com.km.kmbaselib.http.BaseAuthResponse
import com.km.kmbaselib.rxbus.event.LoginEvent
import com.km.kmbaselib.rxbus.event.SendPayEvent
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.MyLogger
import com.km.kmbaselib.utils.SPUtils
import com.km.kmbaselib.utils.Utils
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.umeng.socialize.UMShareAPI

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@NBSInstrumented
class VideoDetailActivity : KmBaseActivity<ActivityVideoDetailBinding, VideoDetailViewModel>(), VideoTitleDetailsListener {
    /**
     * Defaults to "0" once initData reads the intent; onVideoSet copies it onto the video
     * controller each time a video is set.
     */
    var vip_flag: String = ""
    override fun getLayoutId(): Int = R.layout.activity_video_detail

    override fun getViewModelId(): Int = 94

    /**
     * Becomes true when the first VodVideoController is built, so later videos reuse that
     * controller and only reset its cast state.
     */
    var isInitVideoView: Boolean = false
    var rvVideo: RecyclerView? = null

    /**
     * The page id must be in pageId before getVideoData runs, because the loaded video is picked
     * by that id.
     */
    override fun initData() {
        //投屏使用：
        lelinkUrl = ""
        // The cast URL and map are shared top-level state, so they are cleared on each entry to
        // keep this screen from reusing another video's cast data.
        lelinkMap = mutableMapOf()
        // Registration enables the @Subscribe handlers below; onDestroy unregisters it.
        EventBus.getDefault().register(this) //注册事件
        val statusHeight = ImmersionBar.getStatusBarHeight(this)
        // Pushes the header below the status bar, which initImmersionBar makes transparent.
        viewDataBinding?.clHeader?.setPadding(0, statusHeight, 0, 0)


        // Comes from the base activity and runs before any video is loaded.
        setHideAndReleaseAudioWindow()

        // A missing extra becomes an empty id rather than null.
        val clickGuid = intent.extras?.getString(ConstantUtils.bundle_key_tovideo_withguid) ?: ""
        val albumId = intent.extras?.getString(ConstantUtils.bundle_key_tovideo_withAlbumId) ?: ""

        viewModel?.apply {
            pageId.value = clickGuid
            viewModel?.albumId = albumId
        }

        // When the intent has no flag, "0" is used.
        vip_flag = intent.getExtras()?.getString(ConstantUtils.bundle_key_tovideo_vip_flog) ?: "0"

        viewModel?.getVideoData()
    }

    /**
     * Login event types 1 and 3 both recheck membership; every other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(mLoginEvent: LoginEvent) {
        if (mLoginEvent.type == 1) {
            getMemberInfoData()
        } else if (mLoginEvent.type == 3) {
            getMemberInfoData()
        }
    }

    /**
     * Refreshes the global member flags, then reloads the video whatever the outcome. With no
     * stored user uuid it clears both flags without a request. On failure the flags keep their
     * previous values.
     */
    fun getMemberInfoData() {
        val userUuid = SPUtils.getString(ConstantUtils.SP_USER_UUID)

        // A logged-out user cannot be a member, so both flags are cleared and the video reloads at
        // once.
        if (TextUtils.isEmpty(userUuid) || userUuid.isNullOrEmpty()) {
            ConstantUtils.IS_MAIN_HUIYUAN = false
            ConstantUtils.IS_AUTO_PLAY = false
            viewModel?.getVideoData()
            return
        }
        // 记录当前毫秒数
        var currentTime = System.currentTimeMillis()

        //当前时间戳+密钥生成签名
        var signMD5Str = viewModel!!.getSignString(currentTime.toString(), ConstantUtils.HUIYUAN_SERCET)

        // The header carries the app id, the signature and the same millisecond timestamp that was
        // signed.
        val commonHeader = CommandHeader(ConstantUtils.HUIYUAN_APPID, signMD5Str ?: "", currentTime)

        val paramsPayCardInfoData = ParamsPayCardInfoData(ConstantUtils.HUIYUAN_PRODUCTID, userUuid)

        val payCardInfoCommon = PayCardInfoCommon(commonHeader, paramsPayCardInfoData, ConstantUtils.HUIYUAN_TOKEN)

        val payCardInfoCommonJson = Gson().toJson(payCardInfoCommon)

        val body: RequestBody = RequestBody.create(
            "application/json; charset=UTF-8".toMediaTypeOrNull(),
            payCardInfoCommonJson
        )

        // The request runs in the view model's scope, so it is cancelled with the view model
        // rather than with this activity.
        viewModel!!.viewModelScope.callAuthForApiRequest<MemeberInfoDto>(false){
            sendRequestApi {
                viewModel!!.homeRepository.getMemberInfoData(body)
            }
            startNetworkRequest {
            }
            loadDataSuccess { it, _ ->
                if (it?.memberPayCardsRelationRespList!!.isNotEmpty()){
                    ConstantUtils.IS_MAIN_HUIYUAN = isHuiyuanData(it?.memberPayCardsRelationRespList!!)
                    ConstantUtils.IS_AUTO_PLAY = isAutoPlayData(it?.memberPayCardsRelationRespList!!)
                }else{
                    ConstantUtils.IS_MAIN_HUIYUAN = false
                    ConstantUtils.IS_AUTO_PLAY = false
                }
                viewModel?.getVideoData()
            }
            // A failed lookup still reloads the video, so the page does not stay blank.
            loadDataFailure { _, _, _ ->
                viewModel?.getVideoData()
            }
            endNetworkRequest {

            }
        }
    }

    /**
     * Scans every card and only counts cards with orderStatus 2 and type 2. The last such card
     * decides: if it expires in the future the result is true, even when an earlier matching card
     * had already expired or was still valid. With no matching card the result is false.
     */
    fun isHuiyuanData(memberPayCardsRelationRespList: ArrayList<MemberPayCardsRelationResp>):Boolean{
        var isMainHuiYuan = false
        for (item in memberPayCardsRelationRespList){
            // The same orderStatus 2 and type 2 filter is used in isAutoPlayData, so both flags
            // come from the same card.
            if (2 == item.orderStatus && 2 == item.type){
                isMainHuiYuan = item.expiredTime > System.currentTimeMillis()
            }
        }
        return isMainHuiYuan
    }

    /**
     * Uses the same filter as isHuiyuanData and takes isAutoPay from the last matching card; with
     * no match the result is false.
     */
    fun isAutoPlayData(memberPayCardsRelationRespList: ArrayList<MemberPayCardsRelationResp>):Boolean{
        var isAutoPlay = false
        for (item in memberPayCardsRelationRespList){
            if (2 == item.orderStatus && 2 == item.type){
                isAutoPlay = item.isAutoPay
            }
        }
        return isAutoPlay
    }

    /**
     * A cast device was picked elsewhere and posted on EventBus; casting to it starts here on the
     * main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLelinkPlayerInfo(mLelinkServiceInfo: LelinkServiceInfo) {
        initLelink(mLelinkServiceInfo)
    }

    /**
     * Shows the cast controls, watches the cast state, then connects. The observer is registered
     * before connect so that the first state change is not missed.
     */
    private fun initLelink(mLelinkServiceInfo: LelinkServiceInfo) {
        //绘制UI
        (viewDataBinding?.videoView?.videoController as VodVideoController).showLeboUI()
        //监听投射回传的状态
        if (LeBoManager.getInstance().updateState.hasObservers()) {
            // Removing the old observers keeps repeated cast picks from stacking observers and
            // handling each state more than once.
            LeBoManager.getInstance().updateState.removeObservers(this)
        }
        // Bind failure, disconnect and connect failure each show a toast and close casting. A
        // successful connect redraws the cast UI and starts cast playback. The other states are
        // only noted.
        LeBoManager.getInstance().updateState.observe(this) {
            printLog("updateState--" + it.state + "-", "initLelink-updateState")
            when (it.state) {
                ScreenStatus.STATE_SDK_BIND_SUCCESS -> {
                    //投射的SDK类初始化成功，会上报此消息
                }

                ScreenStatus.STATE_SDK_BIND_FAILURE -> {
                    showToast("投屏失败")
                    (viewDataBinding?.videoView?.videoController as VodVideoController).closeProjection()
                }

                ScreenStatus.STATE_BROWSE_START -> {
                    //已经开始搜索设备
                }

                ScreenStatus.STATE_BROWSE_STOP -> {
                    //搜索设备完成
                }

                ScreenStatus.STATE_BROWSE_TIMEOUT -> {
                    //搜索设备超时
                }

                ScreenStatus.STATE_BROWSE_ERROR_AUTH -> {
                    //auth失败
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
                    //重新绘制播放UI
                    (viewDataBinding?.videoView?.videoController as VodVideoController).showLeboUI()

                    (viewDataBinding?.videoView?.videoController as VodVideoController).initLelinkPlay()
                }

                else -> {

                }
            }

        }
        // Connecting runs last, after the observer is in place.
        LeBoManager.getInstance().connect(mLelinkServiceInfo)
    }

    /**
     * Transparent status bar with light icons; dark mode can override the font colour.
     */
    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.color_trans)
            .statusBarDarkFont(false)
            .navigationBarDarkIcon(false)
            .autoDarkModeEnable(true)
            .autoStatusBarDarkModeEnable(true, 1.0f)
            .init()
    }

    /**
     * Holds the play token for one use: getVodVideoInfo puts it into VodParam and clears it, so a
     * later video needs a new token.
     */
    var mvToken = ""
    /**
     * Asks the member service whether this user may play the current guid and stores the token it
     * returns. Success, rejection, a parse exception and a network error all end in onVideoSet.
     */
    fun getVToken() {
        // 记录当前毫秒数
        var currentTime = System.currentTimeMillis()

        //当前时间戳+密钥生成签名
        var signMD5Str = viewModel?.getSignString(currentTime.toString(), ConstantUtils.HUIYUAN_SERCET)

        val commonHeader = CommandHeader(ConstantUtils.HUIYUAN_APPID, signMD5Str ?: "", currentTime)

        var userUuid = SPUtils.getString(ConstantUtils.SP_USER_UUID)
        // A logged-out user is sent with an empty uuid, not skipped, so onVideoSet still runs
        // after the reply.
        if (TextUtils.isEmpty(userUuid)) userUuid = ""

        // The request is built from the user uuid, the product id, the constant 1 and the current
        // video guid, or an empty guid when no video is loaded.
        val paramsRequestVideoUrl = ParamsMemberVideoAuth(
            userUuid!!,
                ConstantUtils.HUIYUAN_PRODUCTID,
                1,
                viewModel?.mVideoBean?.value?.guid ?: ""
            )

        val requestVideoUrlCommon = RequestMemberVideoCommon(commonHeader, paramsRequestVideoUrl, ConstantUtils.HUIYUAN_TOKEN)

        val requestVideoUrlCommonJson = Gson().toJson(requestVideoUrlCommon)

        val body: RequestBody = RequestBody.create(
            "application/json; charset=UTF-8".toMediaTypeOrNull(),
            requestVideoUrlCommonJson
        )

        // The observer runs on the main thread, so onVideoSet can touch views directly.
        AppInjection.provideAppDataRepository()
                .getMemberEquityVideoAuthLL(body)
                .compose(RxSchedulersHelper.io_Scheduler())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object :
                        DisposableObserver<BaseAuthResponse<MemberVideoAuthData>>() {
                    override fun onNext(baseDataResponse: BaseAuthResponse<MemberVideoAuthData>) {
                        Log.e("打印", "getVToken======onNext"+ baseDataResponse)
                        try {
                            // Code 10000 takes the token from the result; any other code falls
                            // back to an empty token. Exceptions while reading the result, and onError,
                            // fall back to an empty token and still call onVideoSet, which then
                            // builds the trial if auth is needed.
                            if (baseDataResponse.code == 10000) {
                                // A token is kept only when the service reports isHave and the
                                // token is not empty; otherwise the token stays empty and
                                // onVideoSet builds the trial.
                                if (baseDataResponse.result!!.isHave == true && baseDataResponse.result!!.playToken.isNotEmpty()) {
                                    mvToken = baseDataResponse.result!!.playToken
                                } else {
                                    mvToken = ""
                                }
                                onVideoSet()
                            } else {
                                mvToken = ""
                                onVideoSet()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            mvToken = ""
                            onVideoSet()
                        }
                    }

                    // On a network failure the token is also empty, so the video falls back to the
                    // trial build instead of never loading.
                    override fun onError(e: Throwable) {
                        Log.e("打印", "getVToken====onError")
                        e.printStackTrace()
                        mvToken = ""
                        onVideoSet()
                    }

                    override fun onComplete() {
                        Log.e("打印", "getVToken======onComplete")
                    }
                })
    }

    /**
     * Wires the bottom VIP bar, the favourite and share buttons, the details text and the episode
     * list to the view model's LiveData.
     */
    override fun initViewObservable() {
        //订阅VIP底部功能条
        ViewModelProvider(this).get(BottomVipViewModel::class.java)?.run {
            viewDataBinding?.bottomVip?.let {
                it.bind(this, this@VideoDetailActivity)
                // The column fields are read once, when this runs, from whatever video is loaded
                // at that moment.
                it.setColumnBean(ColumnBean(
                    columnId = viewModel?.mVideoBean?.value?.id.toString(),
                    columnName = viewModel?.mVideoBean?.value?.title.toString(),
                    imgUrl = viewModel?.mVideoBean?.value?.image.toString()
                ))
                // Each vmsId triggers a product query on the bar, sets the jump target to the
                // current video id and registers two callbacks: the hint type is stored in the
                // view model, and the end of the rights query starts getVToken.
                viewModel?.vmsId?.observe(this@VideoDetailActivity){
                    vmsId ->
                    viewDataBinding?.bottomVip?.queryProductId(vmsId)
                    it.setJumpBean(BottomVipJumpBean(1, viewModel?.videoId ?: ""))

                    // 底部View控制显示
                    it.onVideoHintType { hintType ->
                        viewModel?.mVideoHintType = hintType
                    }

                    // 权益查询结束后获取播放凭证
                    it.onEndNetWorkRequest {
                        // This call is the only path shown from the rights query to getVToken and
                        // so to onVideoSet.
                        getVToken()
                    }
                }
            }
        }

        /**
         * 点击更多，弹出收藏、分享Dialog
         */
        viewModel?.showActionDialog?.observe(this@VideoDetailActivity) {
            showActionDialog()
        }
        // The inline favourite button passes true to handleCollection, while the dialog's
        // favourite passes nothing.
        findViewById<LinearLayout>(R.id.llVideoLike).setOnClickListener {
            (viewModel as VideoDetailViewModel?)?.handleCollection(true)
        }
        // The inline share shares the whole album, while the dialog shares the current episode.
        findViewById<LinearLayout>(R.id.llVideoShare).setOnClickListener {
            showShareDialog(true)
        }
        // Swaps the heart icon each time the favourite state changes.
        viewModel?.collected?.observe(this) { isCollected ->
            if (isCollected) {
                findViewById<ImageView>(R.id.ivVideoLike).setImageResource(R.drawable.ic_like_white_select_57)
            } else {
                findViewById<ImageView>(R.id.ivVideoLike).setImageResource(R.drawable.ic_like_white_57)
            }
        }

        // The text view is kept in a field so that the click handler below can reach it.
        tvVideoDetails = findViewById<TextView>(R.id.tv_video_detail)
        rvVideo = findViewById<RecyclerView>(R.id.rvVideo)
        // Three known album sc values map to section titles, and any other value leaves the title
        // empty.
        viewModel?.videoDetails?.observe(this) { bean ->

            val columnName = when(bean?.album?.sc){
                "NCPA音乐厅" -> "演出实况"
                "排练现场" -> "精彩瞬间"
                "NCPA纪录" -> "纪录片"
                else -> ""
            }

            viewDataBinding?.tvTitle?.text = columnName
            viewDataBinding?.tvDdTitle?.text = bean?.album?.title
            // The handler is replaced on each update, so it always opens the brief of the latest
            // album.
            tvVideoDetails?.setOnClickListener {
                // While a details fragment is open, further clicks are ignored; removeFragment
                // clears the field so the panel can be opened again.
                if (titleDetailsFragment != null) return@setOnClickListener
                titleDetailsFragment = VideoTitleDetailsFragment.newInstance(bean?.album?.title ?: "", bean?.album?.brief ?: "")
                titleDetailsFragment?.let { addFragment(it, mFragmentTag) }
            }
        }
        // The list is built only when the view model reports it complete; a false value changes
        // nothing.
        viewModel?.listIsComplete?.observe(this) {
            if (it) {
                val list = viewModel?.videoDetails?.value?.list ?: arrayListOf()
                // Placed at index 0, ahead of any other decorations, and built from the same list
                // as the adapter.
                rvVideo?.addItemDecoration(SectionItemDecoration(this, list), 0)
                // The adapter gets the current guid, so the episode now playing can be marked.
                rvVideo?.adapter = VideoDetailAdapter(
                        list,
                        viewModel?.mVideoBean?.value?.guid ?: ""
                ) { position ->
                    if (position < list.size) {
                        // Choosing an episode switches pageId and reloads in place, without
                        // starting a new activity.
                        viewModel?.let {
                            it.pageId.value = list[position].guid
                            it.getVideoData()
                        }
                    }
                }
                // Moves the playing episode into view: for a match at index 5 it scrolls to item 4
                // and shifts it up by 40dp, so part of the previous item stays visible. A match at
                // index 0 or 1 is already near the top and is skipped.
                list.forEachIndexed { index, newsDetailByIDBean ->
                    if (newsDetailByIDBean.guid == viewModel?.mVideoBean?.value?.guid && index > 1) {
                        val layoutManager = rvVideo?.layoutManager ?: return@forEachIndexed
                        if (layoutManager is LinearLayoutManager) {
                            layoutManager.scrollToPositionWithOffset(index - 1, -getDp(40))
                        }
                    }
                }
            }
        }
    }

    /**
     * Filled only by removeFragment's lookup by tag.
     */
    private var currentFragment: Fragment? = null
    private var mFragmentTag = "VideoTitleDetailsFragment"
    private var tvVideoDetails: TextView? = null
    private var titleDetailsFragment: VideoTitleDetailsFragment? = null
    /**
     * Shows the details container and places the fragment there with an enter animation.
     */
    private fun addFragment(fragment: VideoTitleDetailsFragment, tag: String) {
        findViewById<FrameLayout>(R.id.fl_detail)?.visibility = View.VISIBLE
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        transaction.setCustomAnimations(R.anim.anim_more_fragment_enter, 0)
        // replace swaps out whatever was in fl_detail, so the container never holds more than one
        // details panel.
        transaction.replace(R.id.fl_detail, fragment as Fragment, tag)
        // Allowing state loss lets the commit go through even after the activity's state has been
        // saved, at the cost of the change possibly not being restored.
        transaction.commitAllowingStateLoss()
    }

    /**
     * Finds the panel by tag and removes it with an exit animation. The fl_detail container stays
     * visible.
     */
    private fun removeFragment() {
        currentFragment = supportFragmentManager.findFragmentByTag(mFragmentTag)
        val transaction = supportFragmentManager.beginTransaction()
        currentFragment?.run {
            transaction.setCustomAnimations(R.anim.anim_more_fragment_exit, 0)
            if (isAdded) {
                transaction.remove(this)
            }
            // Clearing the field lets the details click open a new panel.
            titleDetailsFragment = null
        }
        transaction.commitAllowingStateLoss()
    }

    /**
     * After a payment event the video reloads for a logged-in user, so the new rights and token
     * apply.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSendPayEvent(mSendPayEvent: SendPayEvent) {
        var userUuid = SPUtils.getString(ConstantUtils.SP_USER_UUID);
        if (!TextUtils.isEmpty(userUuid)) {
            viewModel?.getVideoData()
        }
    }

    /**
     * Landscape switches the controller to full screen and portrait switches it back; other
     * orientations change nothing.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        when (newConfig.orientation) {
            Configuration.ORIENTATION_LANDSCAPE->{
                MyLogger.e("Configuration.ORIENTATION_LANDSCAPE")
                (viewDataBinding?.videoView?.videoController as VodVideoController).setFullScreen()
            }
            Configuration.ORIENTATION_PORTRAIT->{
                MyLogger.e("Configuration.ORIENTATION_PORTRAIT")
                (viewDataBinding?.videoView?.videoController as VodVideoController).setNormalScreen()
            }
        }
        super.onConfigurationChanged(newConfig)
    }

    /**
     * Builds the playback info for the loaded video and starts the player. It returns at once when
     * no video is loaded. It makes the controller on the first call, resets casting on later calls
     * and then sets the hint text.
     */
    fun onVideoSet() {
        val title = viewModel?.mVideoBean?.value ?: return
        // Only vip_flag "1" or "2" needs authorisation.
        var needAuth = if (title.vip_flag == "1" || title.vip_flag == "2") true else false
        var vodVideoInfo: VodVideoInfo? = null
        // The full stream is used when getIsLoginExit() is true and either no auth is needed or a
        // token is present. For example, vip_flag "0" while logged in gives the full build, and
        // vip_flag "2" with an empty token gives the trial build.
        vodVideoInfo = if (getIsLoginExit() && (!needAuth || mvToken.isNotBlank())) {
            getVodVideoInfo(title)
        } else {
            getVodVideoInfo60(title)
        }
        // Both builders return a non-null value, so this block runs for every loaded video.
        vodVideoInfo?.let {
            it.setKernelType(true)
            // 第一次进入详情页
            if (!isInitVideoView) {
                // The controller receives the wifi state and the user's stored consent to
                // mobile-data playback when it is built.
                this.isInitVideoView = true

                val isAgreeNetworkVideoPlayer = SPUtils.getBoolean("isAgreeNetWorkVideoPlayer", false)
                viewDataBinding?.apply {
                    // The controller holds the player, the half-screen layout and the full-screen
                    // container, and these are given to it only once.
                    videoView?.videoController =
                            VodVideoController(
                                    this@VideoDetailActivity,
                                    this.videoView,
                                    this.halfScreenLayout,
                                    this.flFullscreen,
                                    viewModel?.isWifi?.value ?: false,
                                    isAgreeNetworkVideoPlayer,
                                    false
                            )
                }
            }else {
                // 重置投屏状态
                viewDataBinding?.videoView?.videoController?.let { (it as VodVideoController).resetIfProjection() }
            }

            // The flag and the texts are refreshed for every video, including those that reuse the
            // controller.
            viewDataBinding?.videoView?.videoController?.let {
                (it as VodVideoController).vip_flag = this@VideoDetailActivity.vip_flag
                it.initViewText()
            }

            viewDataBinding?.videoView?.setVideoInfo(it)
            viewDataBinding?.videoView?.prepare()
            // Unlocks rotation, so the sensor can turn the player to full screen.
            this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            val userUuid = SPUtils.getString(ConstantUtils.SP_USER_UUID)
            // The hint step is skipped when the controller is of another type.
            if (viewDataBinding?.videoView?.videoController !is VodVideoController) return@let
            val videoController = viewDataBinding?.videoView?.videoController as VodVideoController
            // A logged-in user sees the hint type reported by the VIP bar, or PURCHASED when none
            // has come yet, and tapping it triggers the bar's video click. A logged-out user gets
            // the DefaultVip hint.
            if (!userUuid.isNullOrEmpty()) {
                videoController.setVideoHintText(viewModel?.mVideoHintType ?: VideoHintType.PURCHASED) {
                    (viewDataBinding?.bottomVip)?.setVideoClick()
                }
            }else{
                videoController.setVideoHintText(VideoHintType.DefaultVip)
            }

        }
    }

    /**
     * Builds the full-stream request: set id, user, title, guid, a one-time token, audio or HD
     * quality, device id and the DRM HLS preference from the global setting.
     */
    fun getVodVideoInfo(mVideoBean: NewsDetailByIDBean): VodVideoInfo {
        var vsetId = ""
        if (!TextUtils.isEmpty(mVideoBean.album_ids)) {
            // Takes the first album id, so "a,b" gives "a". Splitting a non-empty string always
            // yields at least one part.
            vsetId = (mVideoBean.album_ids ?: "").split(",").let {
                if(it.isNotEmpty()){
                    it[0]
                } else {
                    ""
                }
            }
        }

        val vodParam = VodParam()
        var userId = SPUtils.getString(ConstantUtils.SP_USER_UUID)
        vodParam.userId = userId
        vodParam.title  = mVideoBean.title   // 设置标题
        vodParam.vodId = mVideoBean.guid   // 设置点播视频的标识
        // The token is sent at position 1 and then cleared, so building again without calling
        // getVToken sends no token.
        if (mvToken.length > 0 && !TextUtils.isEmpty(mvToken)) {
            vodParam.vToken = mvToken
            vodParam.vTokenPos = 1
            mvToken = ""
        }
        vodParam.vsetId = vsetId
        val isHearVideo = viewModel?.isHearVideo?.value ?: false
        // Audio-only mode asks for Definition.AUDIO; otherwise HD.
        vodParam.definition = if (isHearVideo) Definition.AUDIO else Definition.HD
        vodParam.clientId = SPUtils.getString(ConstantUtils.SP_AuthDeviceId).toString()
        vodParam.definitions = Utils.getDefDefinitions()
        vodParam.isVodDrmHlsPriority = ConstantUtils.isVodDrmHlsPriority
        MyLogger.i("${this::class.java.simpleName}", "getVodVideoInfo=====>userId:${userId};vodParam.title:${vodParam.title};vodParam.vodId:${vodParam.vodId};vodParam.vToken:${vodParam.vToken};vodParam.vTokenPos:${vodParam.vTokenPos};vodParam.vsetId:${vodParam.vsetId};vodParam.definition:${vodParam.definition};clientId:${SPUtils.getString(ConstantUtils.SP_AuthDeviceId)};vodParam.definitions:${vodParam.definitions};vodParam.isVodDrmHlsPriority:${vodParam.isVodDrmHlsPriority}")
        return VodVideoInfo(vodParam)
    }

    /**
     * Builds the trial request. It matches getVodVideoInfo except that it sends no token and
     * forces DRM HLS priority off.
     */
    fun getVodVideoInfo60(mVideoBean: NewsDetailByIDBean): VodVideoInfo {
        var vsetId = ""
        if (!TextUtils.isEmpty(mVideoBean.album_ids)) {
            vsetId = (mVideoBean.album_ids ?: "").split(",").let {
                if (it.isNotEmpty()) {
                    it[0]
                } else {
                    ""
                }
            }
        }

        val vodParam = VodParam()
        var userId = SPUtils.getString(ConstantUtils.SP_USER_UUID)
        vodParam.userId = userId
        vodParam.title = mVideoBean.title   // 设置标题
        vodParam.vodId = mVideoBean.guid   // 设置点播视频的标识
        // When the global trial switch is on, pre, bis and ptime are set to request the preview;
        // with the switch off the request carries no preview fields.
        if (ConstantUtils.VIDEO_TRY_ONE_MINUTE_IS_ON) {
            vodParam.pre = "1"
            vodParam.setBis("1")
            vodParam.ptime = "60"
        }
        vodParam.vsetId = vsetId
        val isHearVideo = viewModel?.isHearVideo?.value ?: false
        vodParam.definition = if (isHearVideo) Definition.AUDIO else Definition.HD
        vodParam.clientId = SPUtils.getString(ConstantUtils.SP_AuthDeviceId).toString()
        vodParam.definitions = Utils.getDefDefinitions()
        vodParam.isVodDrmHlsPriority = false
        MyLogger.i(this::class.java.simpleName, "getVodVideoInfo60=====>userId:$userId;vodParam.title:${vodParam.title};vodParam.vodId:${vodParam.vodId};vodParam.vToken:${vodParam.vToken};vodParam.vTokenPos:${vodParam.vTokenPos};vodParam.vsetId:${vodParam.vsetId};vodParam.definition:${vodParam.definition};clientId:${SPUtils.getString(ConstantUtils.SP_AuthDeviceId)};vodParam.definitions:${vodParam.definitions};vodParam.isVodDrmHlsPriority:${vodParam.isVodDrmHlsPriority}:vodParam.pre:${vodParam.pre};vodParam.bis:${vodParam.bis};vodParam.ptime:${vodParam.ptime}")
        return VodVideoInfo(vodParam)
    }

    /**
     * Playback follows the activity's lifecycle: it resumes here and pauses in onPause.
     */
    override fun onResume() {
        super.onResume()
        viewDataBinding?.videoView?.videoController?.let { (it as VodVideoController).resumeVideo() }
    }

    override fun onPause() {
        super.onPause()
        viewDataBinding?.videoView?.videoController?.let { (it as VodVideoController).pauseVideo() }
    }

    /**
     * Clears the shared video value, unregisters from EventBus and releases the player.
     */
    override fun onDestroy() {
        super.onDestroy()
        // mVideoBean is set to null so that onVideoSet returns early if it still runs.
        viewModel?.mVideoBean?.value = null
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        // The player is detached and stopped only when a controller was ever attached.
        if (viewDataBinding?.videoView != null && viewDataBinding?.videoView?.videoController != null) {
            viewDataBinding?.videoView?.videoController?.onDetached()
            viewDataBinding?.videoView?.stopPlayback()
        }
    }

    /**
     * Full-screen more-actions dialog with only share and favourite shown. Status 1 marks the
     * video as favourited.
     */
    private fun showActionDialog() {
        // 构建对话框
        val builder = AlertDialog.Builder(this, R.style.MyDialog)
        builder.setCancelable(true)
        val binding: DialogMusicPackageMoreActionBinding =
                DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_music_package_more_action, null, false)
        builder.setView(binding.root)
        val isCollect = viewModel?.isCollected?.value
        if (isCollect != null && 1 == isCollect.status) {
            binding.tvLike.text = "已收藏"
            binding.tvLike.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_more_like_hl, 0, 0, 0)
        } else {
            binding.tvLike.text = "收藏"
            binding.tvLike.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_more_like_nm, 0, 0, 0)
        }

        // The dialog layout is shared, so the entries this screen does not offer are hidden.
        binding.tvShare.visibility = View.VISIBLE
        binding.tvLike.visibility = View.VISIBLE
        binding.tvDownload.visibility = View.GONE
        binding.tvShopcar.visibility = View.GONE
        binding.tvBuy.visibility = View.GONE

        // The width and height are set on the window before show, so the dialog covers the whole
        // screen.
        val dialog = builder.create()
        val window: Window? = dialog.window
        window?.decorView?.setPadding(0, 0, 0, 0)
        val lp: WindowManager.LayoutParams? = window?.attributes
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        lp?.height = WindowManager.LayoutParams.MATCH_PARENT
        window?.attributes = lp
        dialog.show()
        // The transparent background is set after show, so only the custom layout can be seen.
        dialog.window?.setBackgroundDrawableResource(R.color.color_trans)

        // lyEmpty is the empty area around the actions; tapping it closes the dialog.
        binding.lyEmpty.setOnClickListener { dialog.dismiss() }
        binding.tvShare.setOnClickListener {
            dialog.dismiss()
            showShareDialog(false)
        }
        binding.tvLike.setOnClickListener {
            dialog.dismiss()
            viewModel?.handleCollection()
        }

        // The dialog's bar settings are destroyed on dismiss, after being applied to the dialog
        // just below.
        dialog.setOnDismissListener { ImmersionBar.destroy(this, dialog) }
        ImmersionBar.with(this, dialog).navigationBarColor(R.color.black).init()
    }

    /**
     * Opens the share popup with shareType 2 and the current video's title, description, URL and
     * image.
     */
    fun showShareDialog(isAll: Boolean) {
        ShareHelper().showPopupWindow(this, ShareModel().apply {
            // isAll shares the album id; otherwise the current episode's page id is shared.
            uuid = if (isAll) viewModel?.albumId else viewModel?.pageId?.value
            title = viewModel?.mVideoBean?.value?.title
            desc = viewModel?.mVideoBean?.value?.desc
            url = viewModel?.mVideoBean?.value?.url
            image = viewModel?.mVideoBean?.value?.image
            shareType = 2
        })
    }

    /**
     * In landscape, back returns to portrait instead of leaving the screen, unless the controller
     * is locked.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // When there is no controller, the orientation still drops to portrait.
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                viewDataBinding?.videoView?.videoController?.let {
                    if (!(it as VodVideoController).isLocked) setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT)
                } ?: setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT)
                // Returning without calling super keeps this press from reaching the default back
                // handling, even when the lock blocked the rotation.
                return false
            }
            return super.onKeyDown(keyCode, event)
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * The share SDK needs the result of the activities it started, so results are passed on here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Callback from the details fragment; it closes the panel and makes it possible to open it
     * again.
     */
    override fun dismissBottomFragment() {
        removeFragment()
    }
}
