/*
 * Plays a live stream chosen by a web page. initData registers with EventBus, loads the "url"
 * extra into a JavaScript-enabled WebView with a WebApi bridge, and requests the banner. The
 * page's data arrives as a LiveDataEvent, which sets the title and starts playback through a
 * LiveVideoNewController that is created once. Observers open login when no user id is stored,
 * hand orders to GotoNewSureOrderHandler, toggle the notice, and show the banner only after a
 * successful load. Rotation switches the controller between full and normal screen, and the
 * lifecycle methods pause, resume and release the player, WebView and EventBus registration.
 */
package com.garlenia.chncpa.ui.main.activity

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.garlenia.chncpa.R
import com.garlenia.chncpa.adapter.LiveBannerAdapter
import com.garlenia.chncpa.databinding.ActivityLiveDetailBinding
import com.garlenia.chncpa.ui.common.activity.GotoNewSureOrderHandler
import com.garlenia.chncpa.ui.main.viewmodel.LiveDetailViewModel
import com.garlenia.chncpa.utils.WebApi
import com.garlenia.chncpa.widget.LiveVideoNewController
import com.gyf.immersionbar.ImmersionBar
import com.km.kmbaselib.base.activity.KmBaseActivity
import com.km.kmbaselib.rxbus.event.LiveDataBean
import com.km.kmbaselib.rxbus.event.LiveDataEvent
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.SPUtils
import cntv.sdk.player.Info.LiveVideoInfo
import cntv.sdk.player.param.LiveParam
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 直播详情：H5 页面（url）通过 WebApi.initLiveData 交回直播信息，据此播放直播流；下方为直播广告位。
 */
class LiveDetailActivity : KmBaseActivity<ActivityLiveDetailBinding, LiveDetailViewModel>() {

    override fun getLayoutId(): Int = R.layout.activity_live_detail

    override fun getViewModelId(): Int = 43

    /**
     * Transparent status bar with light icons, so the header can draw under it.
     */
    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.color_trans)
            .statusBarDarkFont(false)
            .init()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initData() {
        // Registered before the page loads, so a LiveDataEvent sent by the page is delivered here;
        // it is unregistered in onDestroy.
        EventBus.getDefault().register(this)
        viewDataBinding?.clHeader?.setPadding(0, ImmersionBar.getStatusBarHeight(this), 0, 0)
        val url = intent.getStringExtra("url") ?: ""
        viewModel?.url?.value = url
        viewDataBinding?.webView?.let { webView ->
            webView.settings.javaScriptEnabled = true
            webView.settings.domStorageEnabled = true
            // Page script reaches the WebApi object under the name held in
            // ConstantUtils.SP_APPKEY.
            webView.addJavascriptInterface(WebApi(this, webView, null, url), ConstantUtils.SP_APPKEY)
            // With an empty url the WebView stays blank and no LiveDataEvent arrives, so nothing
            // plays.
            if (!TextUtils.isEmpty(url)) {
                webView.loadUrl(url)
            }
        }
        viewModel?.getLiveBanner()
    }

    override fun initViewObservable() {
        viewModel?.showActionDialog?.observe(this) {
            // Opens login only when no user uuid is stored; for a logged-in user this event does
            // nothing here.
            if (TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))) {
                ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
            }
        }
        viewModel?.gotoNewSureOrder?.observe(this) {
            GotoNewSureOrderHandler(it)
        }
        viewModel?.isShowNotice?.observe(this) {
            viewDataBinding?.lyNotice?.visibility = if (it == true) View.VISIBLE else View.GONE
        }
        viewModel?.showNoticeStr?.observe(this) {
            viewDataBinding?.tvNotice?.text = it
        }
        viewModel?.dataState?.observe(this) {
            if (it == ConstantUtils.DATA_STATE_SUCCESS) {
                // Each successful load builds a new adapter over the view model's current
                // observableList.
                viewDataBinding?.banner?.setAdapter(LiveBannerAdapter(viewModel!!.observableList))
                viewDataBinding?.banner?.visibility = View.VISIBLE
            } else {
                viewDataBinding?.banner?.visibility = View.GONE
            }
        }
    }

    /**
     * H5 页面交回的直播信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveDataEvent(event: LiveDataEvent) {
        val bean = event.liveData
        // The bean is stored in the view model and the title updated even when playLive returns
        // early.
        viewModel?.mLiveDataBean?.value = bean
        viewDataBinding?.tvTitle?.text = bean.title
        playLive(bean)
    }

    private fun playLive(bean: LiveDataBean) {
        // With no liveId nothing plays, but the title has already been shown.
        if (TextUtils.isEmpty(bean.liveId)) return
        val param = LiveParam()
        param.channelId = bean.liveId
        param.channelName = bean.title
        param.userId = SPUtils.getString(ConstantUtils.SP_USER_UUID)
        viewDataBinding?.let { binding ->
            if (binding.videoView.videoController == null) {
                binding.videoView.videoController =
                    LiveVideoNewController(this, binding.videoView, binding.halfScreenLayout, binding.flFullscreen)
            }
            binding.videoView.setVideoInfo(LiveVideoInfo(param).also { it.setKernelType(true) })
            binding.videoView.prepare()
        }
        // Orientation is released once a stream is set up; any resulting rotation reaches
        // onConfigurationChanged.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        (viewDataBinding?.videoView?.videoController as? LiveVideoNewController)?.let {
            // Acts only after a controller exists: landscape switches it to full screen, and any
            // other orientation back to normal.
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) it.setFullScreen() else it.setNormalScreen()
        }
        super.onConfigurationChanged(newConfig)
    }

    override fun onBackPressed() {
        // In landscape, back first rotates to portrait and stays on the page; a second back then
        // leaves.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            return
        }
        super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        (viewDataBinding?.videoView?.videoController as? LiveVideoNewController)?.resumeVideo()
    }

    override fun onPause() {
        super.onPause()
        (viewDataBinding?.videoView?.videoController as? LiveVideoNewController)?.pauseVideo()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        // Playback is stopped and the WebView destroyed before super.onDestroy.
        viewDataBinding?.videoView?.stopPlayback()
        viewDataBinding?.webView?.destroy()
        super.onDestroy()
    }
}
