/*
 * Full-screen music player screen: initData reads the launch extras and loads the track either by
 * page id from the network or from the shared player manager. It then mirrors the manager's
 * loading, play, pause, stop, error and progress callbacks into the view model's live data that
 * the layout binds to. A two-page ViewPager shows a cover page and a description page, whose own
 * view models alterMusicInfo fills whenever mMusicBean changes. A purchase runs from the view
 * model's showPayDialog and mPayBody signals through a payment-method dialog, a background payment
 * thread and mHandler into onOrderSuccessStatus. That method records the result in
 * mCurrentOrderSuccessStatus before the orderChaXun observer opens a success or failure screen,
 * and EventBus registration from initData to onDestroy lets order and login events refresh the
 * same data.
 */
package com.garlenia.chncpa.ui.main.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.SeekBar
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.launcher.ARouter
import com.alipay.sdk.app.PayTask
import com.garlenia.chncpa.R
import com.garlenia.chncpa.adapter.HistoryMusicListAdapter
import com.garlenia.chncpa.databinding.ActivityMusicPlayerBinding
import com.garlenia.chncpa.databinding.DialogHistoryListBinding
import com.garlenia.chncpa.databinding.DialogPaychoiceBinding
import com.garlenia.chncpa.projection.base.FragmentLazyPagerAdapter
import com.garlenia.chncpa.share.ShareHelper
import com.garlenia.chncpa.share.ShareModel
import com.garlenia.chncpa.ui.main.fragment.MusicPlayerDescFragment
import com.garlenia.chncpa.ui.main.fragment.MusicPlayerMusicInfoShowFragment
import com.garlenia.chncpa.ui.main.viewmodel.MusicPlayerViewModel
import com.garlenia.chncpa.widget.MyCircleNavigator
import com.gyf.immersionbar.ImmersionBar
import com.km.kmbaselib.base.activity.KmBaseActivity
import com.km.kmbaselib.business.bean.BottomVipJumpBean
import com.km.kmbaselib.business.bean.OrderSuccessStatus
import com.km.kmbaselib.business.bean.PayResult
import com.km.kmbaselib.business.bean.requset.Rule
import com.km.kmbaselib.business.bean.requset.StateOrder
import com.km.kmbaselib.ext.showToast
import com.km.kmbaselib.musicplayer.NcpaMusicPlayerManager
import com.km.kmbaselib.player.MusicBean
import com.km.kmbaselib.rxbus.event.LoginEvent
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.MyLogger
import com.km.kmbaselib.utils.SPUtils
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@NBSInstrumented
class MusicPlayerActivity : KmBaseActivity<ActivityMusicPlayerBinding, MusicPlayerViewModel>() {

    @JvmField
    var _nbs_trace: NBSTraceUnit? = null

    /**
     * Kept so the playback callbacks can refresh the history list while the dialog is showing, and
     * so the dismiss listener can release its immersion bar.
     */
    private var historyAlertDialog: AlertDialog? = null
    private var isAtmosActivityJump = false //是否是氛围剧场跳转
    /**
     * Last order outcome handled, read later by the orderChaXun observer, which dereferences it
     * with !!, so onOrderSuccessStatus must run before orderChaXun emits.
     */
    private var mCurrentOrderSuccessStatus: OrderSuccessStatus? = null
    /**
     * Adapter of the open history dialog; each showHistoryDialog call replaces it.
     */
    private var mHistoryMusicListAdapter: HistoryMusicListAdapter? = null

    /**
     * Passed to the pager adapter as titles but cleared and never filled in initData, so the pages
     * have no titles.
     */
    private val titleStrs = arrayListOf<String>()
    /**
     * Order matters: index 0 must be the cover fragment and index 1 the description fragment,
     * because alterMusicInfo and updatePlayAnim cast by position.
     */
    private val fragmentList = arrayListOf<Fragment>()

    //点击支付需要的数据
    var mRule: Rule? = null

    /**
     * Page id from the launch intent; when non-empty, data is fetched by id through getMusicData,
     * otherwise the player's current track is used.
     */
    var pageid = ""

    /**
     * Launch flag forwarded to getMusicData and to isNeedPayTag.
     */
    var isNeedPay = false

    /**
     * what-code that tags payment results posted from the payment thread to mHandler.
     */
    private val SDK_PAY_FLAG = 1
    @SuppressLint("HandlerLeak")
    private val mHandler = object : Handler(Looper.getMainLooper()) {
        @Transient
        var nbsHandler: NBSRunnableInspect? = NBSRunnableInspect()

        override fun handleMessage(msg: Message) {
            nbsHandler?.preRunMethod()
            when (msg.what) {
                SDK_PAY_FLAG -> {
                    @Suppress("UNCHECKED_CAST")
                    val payResult = PayResult(msg.obj as Map<String, String>)

                    val resultStatus = payResult.resultStatus
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        showToast("支付成功")

                        // Built locally rather than received from EventBus; onOrderSuccessStatus
                        // overwrites orderId with the view model's order id anyway.
                        val orderSuccessStatus = OrderSuccessStatus(
                            "",
                            StateOrder.SUCCESS.name,
                            false,
                            viewModel?.mOrderId?.value ?: ""
                        )
                        onOrderSuccessStatus(orderSuccessStatus)

                    } else {
                        // 查询用户该笔订单是否支付成功
                        val orderSuccessStatus = OrderSuccessStatus(
                            "",
                            StateOrder.FAIL.name,
                            false,
                            viewModel?.mOrderId?.value ?: ""
                        )
                        onOrderSuccessStatus(orderSuccessStatus)
                    }
                }
            }
            // Closes the instrumentation span opened by preRunMethod; it sits outside the when, so
            // it also runs for unknown message codes.
            nbsHandler?.sufRunMethod()
        }
    }

    /**
     * Hands the activity to the view model so it can reach this screen.
     */
    override fun initViewModel() = ViewModelProvider(this).get(MusicPlayerViewModel::class.java)
        .apply {
            setMAty(this@MusicPlayerActivity)
        }

    override fun getLayoutId() = R.layout.activity_music_player

    override fun getViewModelId() = 55

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.color_trans)
            .statusBarDarkFont(true)
            .navigationBarDarkIcon(false)
            .autoDarkModeEnable(true)
            .autoStatusBarDarkModeEnable(true, 1.0f)
            .init()
    }

    /**
     * Reached both from EventBus posts and directly from mHandler after a payment; either way the
     * order id is taken from the view model, not from the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOrderSuccessStatus(mOrderSuccessStatus: OrderSuccessStatus) {
        mOrderSuccessStatus.orderId = viewModel?.mOrderId!!.value ?: ""
        // Stored before getQueryOrderData starts, because the orderChaXun observer reads this
        // field to choose the result screen.
        mCurrentOrderSuccessStatus = mOrderSuccessStatus;

        // Statuses other than SUCCESS and FAIL are stored but trigger no query.
        when (mOrderSuccessStatus.status) {
            StateOrder.SUCCESS.name -> {
                //修改数据显示
                viewModel!!.getQueryOrderData(
                    StateOrder.SUCCESS.name, mCurrentOrderSuccessStatus!!.orderId
                )

                //其余历史真查状态刷新
                val allHistoryList = NcpaMusicPlayerManager.getInstance().playerHistory
                // For each history entry whose musicId equals the current track's, the entry is
                // marked bought (buy = "1"), the purchase flags are flipped and the history is
                // saved again, once per matching entry.
                val musicBean: MusicBean? = NcpaMusicPlayerManager.getInstance().musicInfo
                if (allHistoryList.isNotEmpty()) {
                    for (historyBean in allHistoryList) {
                        if (musicBean?.musicId == historyBean!!.musicId) {
                            historyBean.buy = "1"
                            viewModel?.isBuy?.value = true
                            viewModel?.isFree?.value = false
                            NcpaMusicPlayerManager.getInstance().saveTestApp()
                        }

                    }
                }

                // Same split as initData: with a page id the track is fetched again; without one
                // the in-memory track is marked bought and the view is rebuilt from it.
                if (!TextUtils.isEmpty(pageid)) {
                    viewModel?.getMusicData(isNeedPay)
                } else {
                    val musicBean = viewModel?.mpm?.musicInfo
                    musicBean?.buy = "1"
                    viewModel?.initMusicInfo()
                }
                viewModel?.getQianQuKuData()
                viewModel?.getTishiText()
            }
            StateOrder.FAIL.name   -> {
                viewModel!!.getQueryOrderData(
                    StateOrder.FAIL.name, mCurrentOrderSuccessStatus!!.orderId
                )
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(mLoginEvent: LoginEvent) {
        // Only login type 1 triggers a refresh; other types are ignored.
        if (mLoginEvent.type == 1) {
            if (!TextUtils.isEmpty(pageid)) {
                viewModel?.getMusicData(isNeedPay)
            } else {
                viewModel?.initMusicInfo()
                // Without a page id the purchase state is read from local order data;
                // origialVideoId is dereferenced with !!, so the player must hold a track here.
                viewModel?.getOrderSuccessLoacalStatus(
                    viewModel?.mpm?.musicInfo?.origialVideoId!!,
                    1
                )
            }
            viewModel?.getQianQuKuData()
            viewModel?.getTishiText()
        }
    }

    override fun initViewObservable() {
        // Fires after getQueryOrderData finishes; success opens the success screen and leaves this
        // player open, failure opens the failure screen and closes it.
        viewModel?.orderChaXun?.observe(this) {
            if (mCurrentOrderSuccessStatus!!.status == StateOrder.SUCCESS.name) {
                if (mCurrentOrderSuccessStatus!!.isSendPay) {
                    ARouter.getInstance().build("/app/PaySucessActivity")
                        .withBoolean("isSendPay", false).withString("extData", "").navigation()
                } else {
                    ARouter.getInstance().build("/app/PaySucessActivity").navigation()
                }
            } else if (mCurrentOrderSuccessStatus!!.status == StateOrder.FAIL.name) {
                ARouter.getInstance().build("/app/PayFailActivity").withString("paystr", "支付失败")
                    .navigation()
                finish()
            }
        }

        // Caches the pay rule for the pay dialog's Alipay and WeChat branches.
        viewModel?.mPayRule?.observe(this) {
            mRule = it
        }

        viewModel?.showPayDialog?.observe(this) {
            showPayDialog()
        }
        // The body is the signed order string from the view model; payV2 blocks until the payment
        // UI returns, so it must not run on the main thread.
        viewModel?.mPayBody?.observe(this, { body ->

            val payRunnable = Runnable {
                val alipay = PayTask(this)
                val result = alipay.payV2(body, true)
                val msg = Message()
                msg.what = SDK_PAY_FLAG
                msg.obj = result
                // A new Message is sent instead of touching views here, since this runs on the
                // worker thread.
                mHandler.sendMessage(msg)
            }
            // 在子线程中调起支付
            val payThread = Thread(payRunnable)
            payThread.start()
        })
        // Each play-state change restarts or stops the cover animation in the first pager
        // fragment.
        viewModel?.isPlaying?.observe(this) {
            updatePlayAnim()
        }
        viewModel?.mMusicBean?.observe(this) {
            alterMusicInfo(it)
        }
        viewModel?.showShareDialog?.observe(this) {
            showShareDialog()
        }
        // Copies the manager's history, dropping null entries, so the dialog's adapter only sees
        // real tracks.
        viewModel?.showHistoryDialog?.observe(this) {
            val historyList = arrayListOf<MusicBean>()
            for (i in NcpaMusicPlayerManager.getInstance().playerHistory) {
                if (i != null) {
                    historyList.add(i)
                }
            }
            showHistoryDialog(historyList)
        }
        // Single source of play mode: any write to playMode, including the history dialog's title
        // clicks, passes to the player manager here and updates the toolbar icon; 1 is random, 2
        // is list loop and 3 is single loop.
        viewModel?.playMode?.observe(this) {
            NcpaMusicPlayerManager.getInstance().setPlayerMode(it)
            val isThemeTxtColorWhite = viewModel?.isShowBg?.value == true
            when (it) {
                1 -> {
                    //随机
                    if (isThemeTxtColorWhite) {
                        viewDataBinding?.ivPlaymode?.setImageResource(R.drawable.ic_play_suiji_white)
                    } else {
                        viewDataBinding?.ivPlaymode?.setImageResource(R.drawable.ic_play_suiji_white)
                    }
                }
                2 -> {
                    //列表
                    if (isThemeTxtColorWhite) {
                        viewDataBinding?.ivPlaymode?.setImageResource(R.drawable.ic_play_xunhuan_white)
                    } else {
                        viewDataBinding?.ivPlaymode?.setImageResource(R.drawable.ic_play_xunhuan_white)
                    }
                }
                3 -> {
                    //单曲
                    if (isThemeTxtColorWhite) {
                        viewDataBinding?.ivPlaymode?.setImageResource(R.drawable.ic_danqu_white)
                    } else {
                        viewDataBinding?.ivPlaymode?.setImageResource(R.drawable.ic_danqu_white)
                    }
                }
            }
        }
    }

    /**
     * Builds a full-screen, cancelable bottom-sheet-style dialog listing played tracks, with
     * close, clear-all and play-mode controls.
     */
    private fun showHistoryDialog(datalist: ArrayList<MusicBean>) {
        val builder = AlertDialog.Builder(this, R.style.MyDialog)
        builder.setCancelable(true)
        val odsetbinding: DialogHistoryListBinding = DataBindingUtil.inflate(
            LayoutInflater.from(this),
            R.layout.dialog_history_list,
            null,
            false
        )
        builder.setView(odsetbinding.root)
        historyAlertDialog = builder.create()
        val window = historyAlertDialog?.window
        // Removing decor padding and setting MATCH_PARENT lets the layout fill the screen, so the
        // transparent lyEmpty area outside the list can catch taps.
        window?.decorView?.setPadding(0, 0, 0, 0)
        val lp: WindowManager.LayoutParams? = window?.attributes
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        lp?.height = WindowManager.LayoutParams.MATCH_PARENT
        window?.attributes = lp
        historyAlertDialog?.show()
        // Background is set after show(), once the window has been created.
        historyAlertDialog?.window?.setBackgroundDrawableResource(R.color.color_trans)
        odsetbinding.lyEmpty.setOnClickListener { view ->
            NBSActionInstrumentation.onClickEventEnter(view)
            historyAlertDialog?.dismiss()
            NBSActionInstrumentation.onClickEventExit()
        }
        odsetbinding.tvClose.setOnClickListener { view ->
            NBSActionInstrumentation.onClickEventEnter(view)
            historyAlertDialog?.dismiss()
            NBSActionInstrumentation.onClickEventExit()
        }
        mHistoryMusicListAdapter = HistoryMusicListAdapter(R.layout.item_history_music_list, datalist)
        odsetbinding.rvList.layoutManager = LinearLayoutManager(this)
        odsetbinding.rvList.adapter = mHistoryMusicListAdapter
        // Tapping a row adds that track to the player and starts it, then closes the dialog; -2 is
        // passed as the manager expects.
        mHistoryMusicListAdapter?.setOnItemClickListener { _, _, position ->

            NcpaMusicPlayerManager.getInstance().addMusic(datalist[position])
            NcpaMusicPlayerManager.getInstance().player(datalist[position], -2)
            historyAlertDialog?.dismiss()
        }
        odsetbinding.ivDeleteAll.setOnClickListener { view ->
            NBSActionInstrumentation.onClickEventEnter(view)
            // Clearing all history also drops the floating audio window, releases the player and
            // closes this screen, since nothing remains to play.
            if (NcpaMusicPlayerManager.getInstance().playerHistory.isNotEmpty()
            ) {
                NcpaMusicPlayerManager.getInstance().isShowAudio = false
                NcpaMusicPlayerManager.getInstance().removeAllMusic(true, ConstantUtils.PALY_KEY)
                NcpaMusicPlayerManager.getInstance().release()
                finish()
            } else {
                showToast("暂无可删除的播放记录")
            }
            NBSActionInstrumentation.onClickEventExit()
        }
        // Sets the title to the current mode on open; modes other than 1, 2 or 3 leave the
        // layout's default title.
        when (viewModel?.playMode?.value) {
            1 -> {
                //随机
                odsetbinding.tvTitle.text = "随机播放"
                val isThemeTxtColorWhite = viewModel?.isShowBg?.value == true

                odsetbinding.tvTitle.setCompoundDrawablesWithIntrinsicBounds(if (isThemeTxtColorWhite) R.drawable.ic_play_suiji_grey else R.drawable.ic_play_suiji_grey, 0, 0
                    , 0
                )
            }
            2 -> {
                //列表
                odsetbinding.tvTitle.text = "列表循环"
                val isThemeTxtColorWhite = viewModel?.isShowBg?.value == true

                odsetbinding.tvTitle.setCompoundDrawablesWithIntrinsicBounds(
                    if (isThemeTxtColorWhite) R.drawable.ic_play_xunhuan_grey else R.drawable.ic_play_xunhuan_grey,
                    0,
                    0,
                    0
                )
            }
            3 -> {
                //单曲
                odsetbinding.tvTitle.text = "单曲循环"
                val isThemeTxtColorWhite = viewModel?.isShowBg?.value == true

                odsetbinding.tvTitle.setCompoundDrawablesWithIntrinsicBounds(
                    if (isThemeTxtColorWhite) R.drawable.ic_danqu_grey else R.drawable.ic_danqu_grey,
                    0,
                    0,
                    0
                )
            }
        }

        // Cycles the mode 1 → 2 → 3 → 1; e.g. with mode 2 a tap writes 3, which the playMode
        // observer forwards to the manager and shows as the single-loop icon.
        odsetbinding.tvTitle.setOnClickListener { view ->
            NBSActionInstrumentation.onClickEventEnter(view)
            when (viewModel?.playMode?.value) {
                1 -> {
                    //随机=>列表
                    viewModel?.playMode?.value = 2
                    odsetbinding.tvTitle.text = "列表循环"
                    val isThemeTxtColorWhite = viewModel?.isShowBg?.value == true

                    odsetbinding.tvTitle.setCompoundDrawablesWithIntrinsicBounds(
                        if (isThemeTxtColorWhite) R.drawable.ic_play_xunhuan_grey else R.drawable.ic_play_xunhuan_grey,
                        0,
                        0,
                        0
                    )
                }
                2 -> {
                    //列表=>单曲
                    viewModel?.playMode?.value = 3
                    odsetbinding.tvTitle.text = "单曲循环"
                    val isThemeTxtColorWhite = viewModel?.isShowBg?.value == true

                    odsetbinding.tvTitle.setCompoundDrawablesWithIntrinsicBounds(
                        if (isThemeTxtColorWhite) R.drawable.ic_danqu_grey else R.drawable.ic_danqu_grey,
                        0,
                        0,
                        0
                    )
                }
                3 -> {
                    //单曲=>随机
                    viewModel?.playMode?.value = 1
                    odsetbinding.tvTitle.text = "随机播放"
                    val isThemeTxtColorWhite = viewModel?.isShowBg?.value == true

                    odsetbinding.tvTitle.setCompoundDrawablesWithIntrinsicBounds(
                        if (isThemeTxtColorWhite) R.drawable.ic_play_suiji_grey else R.drawable.ic_play_suiji_grey,
                        0,
                        0,
                        0
                    )
                }
            }
            NBSActionInstrumentation.onClickEventExit()
        }
        // Tears down the dialog's immersion-bar state on dismiss, set up just below with a black
        // navigation bar.
        historyAlertDialog?.setOnDismissListener { ImmersionBar.destroy(this, historyAlertDialog!!) }
        historyAlertDialog?.let {
            ImmersionBar.with(
                this,
                it
            ).navigationBarColor(R.color.black).init()
        }

    }

    /**
     * Builds the share payload from the current bean and shows the share popup.
     */
    fun showShareDialog() {
        val sharModel = ShareModel()
        val musicBean = viewModel?.mMusicBean?.value
        // Wanos tracks share a fixed app card with a constant title and URL instead of track data.
        if (musicBean?.isWanos == true) {
            sharModel.title = "大剧院·古典"
            sharModel.desc = "大剧院·古典"
            sharModel.url = ConstantUtils.SHARE_URL_APP_CARD
            sharModel.image = ""
            ShareHelper().showPopupWindow(this, sharModel)
        } else {
            // Bought or free-to-play beans (isBuy "1" or "2") share by musicId; all others share
            // by pageid.
            if (musicBean?.isBuy == "2" || musicBean?.isBuy == "1") {
                sharModel.uuid = musicBean?.musicId
            } else {
                sharModel.uuid = musicBean?.pageid
            }
            sharModel.title = musicBean?.musicName
            sharModel.desc = musicBean?.musicDesc
            val shareurl = musicBean?.shareurl
            // Falls back to the single-share page plus musicId; e.g. empty shareurl and musicId
            // "123" gives H5_singleShareUrl + "123".
            if (!TextUtils.isEmpty(shareurl)) {
                sharModel.url = shareurl
            } else {
                sharModel.url = ConstantUtils.H5_singleShareUrl + musicBean?.musicId
            }
            sharModel.image = musicBean?.retentionB

            ShareHelper().showPopupWindow(this, sharModel)
        }

    }

    //界面数据随着播放音频改变变化
    private fun alterMusicInfo(musicBean: MusicBean?) {
        MyLogger.e("alterMusicInfo")
        val fragment0: MusicPlayerMusicInfoShowFragment = fragmentList[0] as MusicPlayerMusicInfoShowFragment
        val musicPlayerMusicInfoShowViewModel = fragment0.viewModel
        if (musicPlayerMusicInfoShowViewModel != null) {
            musicPlayerMusicInfoShowViewModel.setData(viewModel?.imgurl?.value ?: "", musicBean?.musicName ?: "", musicBean?.composerName ?: "")
        }
        val fragment: MusicPlayerDescFragment = fragmentList.get(1) as MusicPlayerDescFragment
        val musicPlayerDescViewModel = fragment.viewModel
        if (musicPlayerDescViewModel != null) {
            musicPlayerDescViewModel.setData(viewModel?.imgurl?.value ?: "", musicBean?.musicName ?: "", musicBean?.composerName ?: "", musicBean?.musicDesc ?: "")
        }
    }

    //播放暂停动画
    private fun updatePlayAnim() {
        // Only the cover page animates, so only fragment 0 is touched.
        MyLogger.e("updatePlayAnim")
        val fragment: MusicPlayerMusicInfoShowFragment = fragmentList.get(0) as MusicPlayerMusicInfoShowFragment
        fragment.viewModel?.updateAnim()
    }

    /**
     * The share SDK receives its third-party result through this callback; without the forward,
     * share success or failure is not reported.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //分享三方回调
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    override fun initData() {
        /**
         * 初始化沉浸式
         */
        val statusBarHeight = ImmersionBar.getStatusBarHeight(this)
        // Pushes the header below the status bar, which the transparent bar in initImmersionBar
        // would otherwise overlap.
        viewDataBinding?.clHeader?.setPadding(0, statusBarHeight, 0, 0)
        // Registered here and removed in onDestroy, which pairs with the two @Subscribe methods.
        EventBus.getDefault().register(this)
        pageid = intent?.getStringExtra(ConstantUtils.bundle_key_totemplatelist_withid) ?: ""
        isNeedPay = intent?.getBooleanExtra("isNeedPay", false) ?: false
        viewModel?.searchManBuMusic = intent?.getBooleanExtra(ConstantUtils.bundle_key_searchManBuMusic, false) ?: false
        val imgUrl: String = intent?.getStringExtra(ConstantUtils.bundle_key_tomusicplayer_withimageurl) ?: ""
        val shareurl: String = intent?.getStringExtra(ConstantUtils.bundle_key_tomusicplayer_withshareurl) ?: ""
        val isCopyrightProtection = intent?.getBooleanExtra(ConstantUtils.bundle_key_CopyrightProtection, false) ?: false
        viewModel?.isHasCopyrightProtection?.value = isCopyrightProtection
        viewModel?.searchHasNewImageUrl?.value = intent?.getStringExtra(ConstantUtils.bundle_key_SearchHasNewImgUrl) ?: ""
        // Safe cast: a missing or differently typed extra yields null.
        var bottomVipJumpBean: BottomVipJumpBean? = intent?.getSerializableExtra("bottomVipJumpBean") as? BottomVipJumpBean
        viewModel?.bottomVipJumpBean = bottomVipJumpBean
        val indexMode = intent?.getStringExtra(ConstantUtils.KEY_INDEX_MODE) ?: "0"
        viewModel?.isWanos?.value = (intent?.getBooleanExtra("IS_WANOS", false) ?: false)
        if (intent?.getBooleanExtra("IS_WANOS", false) ?: false) {
            isAtmosActivityJump = true
        }
        viewModel?.pageShareUrl?.value = shareurl
        viewModel?.KEY_INDEX_MODE?.value = indexMode
        // Reading the manager's mode into playMode also fires the playMode observer, which writes
        // the same value back and sets the icon.
        viewModel?.playMode?.value = NcpaMusicPlayerManager.getInstance().getPlayerMode()


        // A passed image url overrides the current track's image, and addMusic stores the updated
        // bean back into the player.
        if (!TextUtils.isEmpty(imgUrl)) {
            viewModel?.imgurl?.value = imgUrl
            val musicInfo = viewModel?.mpm?.musicInfo
            if (musicInfo != null) {
                viewModel?.mpm?.musicInfo?.imageUrl = imgUrl
                viewModel?.mpm?.addMusic(viewModel?.mpm?.musicInfo)
            }
        }
        viewModel?.isNeedPayTag?.value = isNeedPay

        // Page id present: fetch the track by id; absent: rebuild from whatever the player holds
        // now.
        if (!TextUtils.isEmpty(pageid)) {
            viewModel?.musicId?.value = pageid
            viewModel?.getMusicData(isNeedPay)
        } else {
            viewModel?.initMusicInfo()
        }
        // Called before the pager is built; what it hides comes from the base activity.
        setHideAudioWindow()

        //viewpager处理
        fragmentList.clear()
        titleStrs.clear()
        fragmentList.add(
            MusicPlayerMusicInfoShowFragment(
                viewModel?.imgurl?.value ?: ""
            )
        )
        fragmentList.add(MusicPlayerDescFragment())
        // Limit 2 covers both pages, so neither fragment is destroyed while swiping.
        viewDataBinding?.viewPager?.offscreenPageLimit = 2
        viewDataBinding?.viewPager?.adapter = FragmentLazyPagerAdapter(supportFragmentManager, fragmentList, titleStrs)
        val circleNavigator = MyCircleNavigator(this)
        circleNavigator.circleCount = fragmentList.size
        circleNavigator.circleColor = ContextCompat.getColor(this, R.color.color_white)
        viewDataBinding?.magicIndicator?.navigator = circleNavigator
        // Returning true consumes every touch, so Wanos tracks cannot be swiped to the description
        // page.
        viewDataBinding?.viewPager?.setOnTouchListener { _, _ ->
            viewModel?.mMusicBean?.value?.isWanos == true
        }
        viewDataBinding?.viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                viewDataBinding?.magicIndicator?.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                NBSActionInstrumentation.onPageSelectedEnter(position, this)
                // Page 1 (description) switches the view to the background theme; page 0 turns it
                // off.
                viewModel?.isShowBg?.value = (position == 1)
                viewDataBinding?.magicIndicator?.onPageSelected(position)
                NBSActionInstrumentation.onPageSelectedExit()
            }

            override fun onPageScrollStateChanged(state: Int) {
                viewDataBinding?.magicIndicator?.onPageScrollStateChanged(state)
            }
        })

        // While dragging, only the shown position and time change; the player seeks once on
        // release, avoiding a seek per progress tick.
        viewDataBinding?.seekProgress?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {

                // Programmatic updates from onProgressMusic have fromUser false and are ignored
                // here, so they don't loop back.
                if (fromUser) {
                    viewModel?.playProgress?.value = progress
                    viewModel?.startTime?.value = NcpaMusicPlayerManager.getInstance().getFormatDuration(progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                NcpaMusicPlayerManager.getInstance().seekTo(viewModel?.playProgress?.value ?: 0)
            }
        })

        initCollectionButton()
    }

    /**
     * Re-run on each track load, because the current track decides whether collecting is allowed;
     * a null track leaves the button as it was.
     */
    private fun initCollectionButton() {
        //musicType 为 1 时收藏按钮置灰不可用
        val musicInfo = NcpaMusicPlayerManager.getInstance().musicInfo
        musicInfo?.let {
            if (musicInfo.musicType == 1) {
                viewDataBinding?.ivPlayerCollection?.isEnabled = false
                viewDataBinding?.ivPlayerCollection?.setImageTintList(ColorStateList.valueOf(Color.parseColor("#A1A1A1")))
            } else {
                viewDataBinding?.ivPlayerCollection?.isEnabled = true
                viewDataBinding?.ivPlayerCollection?.setImageTintList(ColorStateList.valueOf(Color.parseColor("#FFFFFF")))
            }
        }


    }

    override fun onDestroy() {
        super.onDestroy()
        // Guarded because unregistering an instance that isn't registered throws in EventBus.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Shows a loading dialog until play, error, stop, pause or a positive duration arrives, and
     * resets the bit-rate mode so it is read again for the new track.
     */
    override fun onLoadingMusic() {
        showDialog("加载中...")
        viewModel?.mpm?.playBitMode = null
        viewModel?.imgurl?.value = NcpaMusicPlayerManager.getInstance().musicInfo?.imageUrl ?: ""
        viewModel?.isWanos?.value = NcpaMusicPlayerManager.getInstance().musicInfo?.isWanos == true
        viewModel?.initMusicInfo()
        initCollectionButton()

        // The history rows reflect the current track, so they are redrawn on every state change
        // while the dialog is open; the same check follows in the other callbacks.
        if (historyAlertDialog?.isShowing == true) {
            mHistoryMusicListAdapter?.notifyDataSetChanged()
        }
    }

    override fun onPauseMusic() {
        dismissDialog()
        viewModel?.isPlaying?.value = false
        viewModel?.isPlayingBtn?.value = false

        if (historyAlertDialog?.isShowing == true) {
            mHistoryMusicListAdapter?.notifyDataSetChanged()
        }
    }

    override fun onPlayerMusic() {
        viewModel?.isWanos?.value = NcpaMusicPlayerManager.getInstance().musicInfo?.isWanos == true
        viewModel?.setSomeStr()

        viewModel?.isPlaying?.value = true
        viewModel?.isPlayingBtn?.value = true
        dismissDialog()

        if (historyAlertDialog?.isShowing == true) {
            mHistoryMusicListAdapter?.notifyDataSetChanged()
        }
        // Pay card info is fetched once per track: onPlayerMusic fires on each resume, but the
        // request repeats only when the bean differs (by equals) from the last one handled.
        if (viewModel?.mLastMusicBean != viewModel?.mMusicBean?.value){
            viewModel?.mLastMusicBean=viewModel?.mMusicBean?.value
           viewModel?.getPayCardInfoData(viewModel?.mMusicBean?.value)

        }
        // True only when the stored user uuid is an empty string and sourceType is not 12; a null
        // uuid gives false because null?.isEmpty() == true is false. Recomputed in onResume after
        // a possible login.
        viewModel?.noLoginNoProgram?.value = SPUtils.getString(ConstantUtils.SP_USER_UUID)?.isEmpty() == true && viewModel?.mpm?.musicInfo?.sourceType != 12

    }

    override fun onErrorMusic(msg: String?) {
        super.onErrorMusic(msg)
        dismissDialog()
        viewModel?.isPlaying?.value = false
        viewModel?.isPlayingBtn?.value = false

        if (historyAlertDialog?.isShowing == true) {
            mHistoryMusicListAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * setTime resets the shown time after playback stops.
     */
    override fun onStopMusic() {
        viewModel?.isPlaying?.value = false
        viewModel?.isPlayingBtn?.value = false
        viewModel?.setTime()
        dismissDialog()

        if (historyAlertDialog?.isShowing == true) {
            mHistoryMusicListAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Positions arrive as Long and are narrowed to Int for the seek bar, which takes Int values.
     */
    override fun onProgressMusic(progress: Long, duration: Long) {
        super.onProgressMusic(progress, duration)
        viewModel?.setPlayBitModeTxt()
        viewModel?.startTime?.value = NcpaMusicPlayerManager.getInstance().getFormatDuration(progress.toInt())
        viewModel?.playProgress?.value = progress.toInt()
        viewModel?.maxProgress?.value = duration.toInt()
        // Loading stays visible until the player reports a positive duration; e.g. duration 0
        // keeps the dialog, duration 215000 closes it.
        if (duration.toInt() > 0) {
            dismissDialog()
        }
    }

    //支付方式选择框
    private fun showPayDialog() {
        // Not cancelable by back; only a tap on the empty area or a successful choice dismisses
        // it.
        val builder = AlertDialog.Builder(this, R.style.activity_ok_dialog)
        builder.setCancelable(false)
        val payChoiceBinding: DialogPaychoiceBinding = DataBindingUtil.inflate(
            LayoutInflater.from(this),
            R.layout.dialog_paychoice,
            null,
            false
        )
        builder.setView(payChoiceBinding.root)
        val dialog = builder.create()

        val window = dialog.window
        window?.decorView?.setPadding(0, 0, 0, 0)
        val lp: WindowManager.LayoutParams? = window?.attributes
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        lp?.height = WindowManager.LayoutParams.MATCH_PARENT
        window?.attributes = lp
        dialog.show()

        payChoiceBinding.lyEmpty.setOnClickListener { view ->
            NBSActionInstrumentation.onClickEventEnter(view)
            dialog.dismiss()
            NBSActionInstrumentation.onClickEventExit()
        }

        // Only the card option shows the number and password fields, and choosing it clears them.
        payChoiceBinding.rgChoicePaystyle.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_alipay -> {
                    payChoiceBinding.lyCard.visibility = View.GONE
                }
                R.id.rb_gudianpay -> {
                    payChoiceBinding.lyCard.visibility = View.VISIBLE
                    payChoiceBinding.editCardnum.setText("")
                    payChoiceBinding.editCardpwd.setText("")
                }
                R.id.rb_weixinpay -> {
                    payChoiceBinding.lyCard.visibility = View.GONE
                }
            }
        }

        payChoiceBinding.tvPay.setOnClickListener { view ->
            NBSActionInstrumentation.onClickEventEnter(view)
            // With no option checked none of the branches run and the dialog stays open.
            when (payChoiceBinding.rgChoicePaystyle.checkedRadioButtonId) {
                R.id.rb_alipay -> {
                    dialog.dismiss()
                    viewModel?.aliPay(mRule!!)
                }
                R.id.rb_gudianpay -> {
                    val cardnum = payChoiceBinding.editCardnum.text.toString()
                    val cardpwd = payChoiceBinding.editCardpwd.text.toString()
                    if (TextUtils.isEmpty(cardnum)) {
                        showToast("卡号不能为空")
                        // Each early return closes the click span first, so enter and exit calls
                        // stay paired.
                        NBSActionInstrumentation.onClickEventExit()
                        return@setOnClickListener
                    }
                    if (TextUtils.isEmpty(cardpwd)) {
                        showToast("密码不能为空")
                        NBSActionInstrumentation.onClickEventExit()
                        return@setOnClickListener
                    }
                    dialog.dismiss()
                    viewModel?.getCardCancelCardData(
                        cardnum,
                        cardpwd
                    )

                }
                R.id.rb_weixinpay -> {
                    // The dialog closes before the install check, so a missing WeChat app leaves
                    // only the toast and the user must open the dialog again.
                    dialog.dismiss()
                    if (!UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN)) {
                        showToast("尚未安装微信,安装后可支付")
                        NBSActionInstrumentation.onClickEventExit()
                        return@setOnClickListener
                    }
                    viewModel?.weixinPay(mRule!!)
                }
            }
            NBSActionInstrumentation.onClickEventExit()
        }
        dialog.setOnDismissListener {
            ImmersionBar.destroy(this, dialog)
        }
        ImmersionBar.with(this, dialog)
            .navigationBarColor(R.color.black)
            .init()
    }

    override fun onResume() {
        // Instrumentation begin and end wrap super.onResume so its time is measured; the other
        // lifecycle overrides below follow the same pattern.
        NBSAppInstrumentation.activityResumeBeginIns(javaClass.name);
        super.onResume()
        viewModel?.noLoginNoProgram?.value = SPUtils.getString(ConstantUtils.SP_USER_UUID)?.isEmpty() == true && viewModel?.mpm?.musicInfo?.sourceType != 12

        NBSAppInstrumentation.activityResumeEndIns();
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Reports the gesture to instrumentation, then dispatches normally.
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    override fun finish() {
        super.finish()
        //底部退出动画
        overridePendingTransition(0, R.anim.activity_bottom_out)
    }

    public override fun onCreate(bundle: Bundle?) {
        NBSTraceEngine.startTracing(javaClass.name)
        super.onCreate(bundle)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return super.onKeyDown(keyCode, event)
    }

    public override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(javaClass.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    public override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(javaClass.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    public override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(javaClass.name)
        super.onStop()
    }

}
