/*
 * Hosts a web page in a WebView below a header bar and links it to the app: it loads the URL from
 * the launching intent and passes login data, share info and payment results between native code
 * and page JavaScript. initData does the setup once. It reads the intent extras, tunes the
 * settings and user agent, and installs the JavaScript interface and both clients. It then loads
 * the page, either directly or after fetching a cookie through setCoolies. EventBus events reload
 * the page or flag a direct close, and the registration made in initData is undone in onDestroy.
 * While the audio window is visible, onResume takes audio focus, and the focus listener pauses the
 * shared music player when that focus is lost.
 */
package com.garlenia.chncpa.ui.common.activity

import android.content.Context
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

import com.garlenia.chncpa.R
import com.garlenia.chncpa.databinding.ActivityWebViewBinding
import com.garlenia.chncpa.share.ShareHelper
import com.garlenia.chncpa.share.ShareModel
import com.garlenia.chncpa.ui.common.viewmodel.WebViewViewModel
import com.garlenia.chncpa.utils.WebApi
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.km.kmbaselib.base.activity.KmBaseActivity
import com.km.kmbaselib.business.bean.H5ShareInfoBean
import com.km.kmbaselib.business.bean.UserInfoToH5Bean
import com.km.kmbaselib.musicplayer.NcpaMusicPlayerManager
import com.km.kmbaselib.rxbus.event.LoginEvent
import com.km.kmbaselib.rxbus.event.LoginSuccess
import com.km.kmbaselib.rxbus.event.SendPayEvent
import com.km.kmbaselib.utils.AppUtils
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.MyLogger
import com.km.kmbaselib.utils.SPUtils
import com.km.kmbaselib.utils.Utils
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSOkHttp3Instrumentation
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient
import com.tencent.mmkv.MMKV

import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * H5，内置webview页面
 */
@NBSInstrumented
class WebViewActivity : KmBaseActivity<ActivityWebViewBinding, WebViewViewModel>() {
    @JvmField
    var _nbs_trace: NBSTraceUnit? = null

    override fun getLayoutId(): Int = R.layout.activity_web_view
    override fun getViewModelId(): Int = 100

    var isF5 = false//onResume时是否重新加载页面
    var isShowWebTitle = false//是否显示H5上返回的网页标题
    var mAudioManager: AudioManager? = null
    var url = ""
    var isSynCookies = false//是否先手动同步cookies再打开页面

    var webApiFinish = false//web页面是否主动调用finish方法, 如果是，直接关闭页面，否则，执行返回上一个页面

    /**
     * The status bar colour is transparent here, which is why initData pads the header by the
     * status bar height.
     */
    override fun initImmersionBar() {
        ImmersionBar.with(this).apply {
            statusBarColor(R.color.color_trans)
            statusBarDarkFont(false)
            navigationBarDarkIcon(false)
            autoDarkModeEnable(true)
            autoStatusBarDarkModeEnable(true, 1f)
        }.init()
    }

    /**
     * 从收银台付款返回后需要刷新页面，使用window.location.reload(true)重新加载
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSendPayEvent(mSendPayEvent: SendPayEvent) {
        // post queues the reload on the WebView's message queue, so it runs after any work already
        // pending there; reload(true) asks the page to reload itself from inside its own
        // JavaScript.
        viewDataBinding?.webView?.post {
            viewDataBinding?.webView?.evaluateJavascript("javascript:window.location.reload(true)"
            ) { }
        }
    }

    override fun initData() {
        // The subscription must be matched by the unregister in onDestroy; until then, the three
        // @Subscribe methods receive events on the main thread.
        EventBus.getDefault().register(this)
        val statusBarH = ImmersionBar.getStatusBarHeight(this)
        // Top padding equal to the status bar height keeps the header content out from under the
        // transparent status bar.
        viewDataBinding?.clHeader?.setPadding(0, statusBarH, 0, 0)
        url = intent.extras?.getString(ConstantUtils.bundle_key_towebshow_withurl) ?: ""
        val titleStr = intent.extras?.getString(ConstantUtils.bundle_key_towebshow_withtitle) ?: ""
        // The match is on the exact title string, so any other title, including an empty one when
        // the extra is missing, leaves the share button visible.
        if (titleStr == "隐私政策" || titleStr == "用户协议"){
            //这两个页面不显示分享按钮
            viewDataBinding?.ivShare?.visibility = View.GONE
        } else {
            viewDataBinding?.ivShare?.visibility = View.VISIBLE
        }

        MyLogger.i(javaClass.simpleName, "url-------->$url")
        // A missing extra means false, so the title stays the one from the intent and
        // onReceivedTitle leaves it alone.
        isShowWebTitle = intent.extras?.getBoolean(ConstantUtils.bundle_key_towebshow_isShowWebTitle, false) ?: false
        viewDataBinding?.tvTitle?.text = titleStr
        val settings = viewDataBinding?.webView?.settings
        settings?.apply {
            val userAgent = userAgentString
            //分享按钮未被隐藏时，在ua中追加ncpa版本信息
            if (viewDataBinding?.ivShare?.let { it.visibility != View.VISIBLE } != true) {
                if (ConstantUtils.isTestDebug) {
                    // A missing MMKV instance or key counts as true here, so test builds add the
                    // extra suffix unless it is explicitly switched off.
                    if (MMKV.defaultMMKV()?.decodeBool(ConstantUtils.SP_TEST_H5_LOGCAT, true) ?: true) {
                        userAgentString = userAgent + ";" + "ncpa" + "/" + AppUtils.getVersionName(
                            Utils.getContext()
                        ) + "/testIsOpenVconsole"
                    } else {
                        userAgentString =
                            userAgent + ";" + "ncpa" + "/" + AppUtils.getVersionName(Utils.getContext())

                    }
                } else {
                    userAgentString =
                        userAgent + ";" + "ncpa" + "/" + AppUtils.getVersionName(Utils.getContext())
                }
            }

            /**
             * 允许访问文件
             */
            allowFileAccess = true

            /**
             * 不允许file URL中的js访问其他file URL
             */
            allowFileAccessFromFileURLs = false

            /**
             * 不允许file URL中的js访问所有来源
             */
            allowUniversalAccessFromFileURLs = false

            /**
             * 5.0以后还需要设置如下
             */
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                //允许第三方cookies传递
                CookieManager.getInstance()
                    .setAcceptThirdPartyCookies(viewDataBinding?.webView, true)
            }
            domStorageEnabled = true
            databaseEnabled = true
            domStorageEnabled = true
            javaScriptEnabled = true
            useWideViewPort = true//将图片调整到适合webview的大小
            loadWithOverviewMode = true// 缩放至屏幕的大小
            displayZoomControls = false //不显示缩放控件
            setSupportZoom(false) //不支持缩放
            builtInZoomControls = true



        }
        // WebApi is exposed to page JavaScript under the name held in ConstantUtils.SP_APPKEY, and
        // it receives this activity, the WebView and the launch URL.
        viewDataBinding?.webView?.addJavascriptInterface(WebApi(this, viewDataBinding?.webView, null, url), ConstantUtils.SP_APPKEY)
        viewDataBinding?.webView?.isClickable = true
        viewDataBinding?.webView?.webViewClient = object : NBSWebViewClient(){
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                //已登录时，把用户信息通过loginSucceed传给H5（只传给本页打开的网址所在的主机）
                val userId = SPUtils.getString(ConstantUtils.SP_USER_UUID) ?: ""
                if (!TextUtils.isEmpty(userId) && Uri.parse(url ?: "").host?.equals(Uri.parse(this@WebViewActivity.url).host, true) == true){
                    val token = SPUtils.getString(ConstantUtils.SP_TOKEN) ?: ""
                    val authDeviceId = SPUtils.getString(ConstantUtils.SP_AuthDeviceId) ?: ""
                    val nickname = SPUtils.getString(ConstantUtils.SP_USER_NICKNAME) ?: ""
                    val headphoto = SPUtils.getString(ConstantUtils.SP_USER_HEADPHOTO) ?: ""
                    val userCode = SPUtils.getString(ConstantUtils.SP_USER_PHONE) ?: ""
                    val deviceId = AppUtils.getAndroidID(Utils.getContext())
                    val userInfoToH5Bean = UserInfoToH5Bean(authDeviceId, userId, token, nickname, headphoto, userCode, deviceId, "1")
                    // The bean is serialised with Gson and placed inside single quotes as the
                    // argument to loginSucceed, so the page must define that function for the call
                    // to have any effect.
                    viewDataBinding?.webView?.loadUrl("javascript:loginSucceed('${Gson().toJson(userInfoToH5Bean)}')")
                }
            }
        }
        viewDataBinding?.webView?.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                if (isShowWebTitle){
                    if (TextUtils.isEmpty(title)){
                        //没标题的时候，topbar的标题则为空
                        viewDataBinding?.tvTitle?.text = ""
                    }else{
                        //有标题的话，以_分割，将第一段作为标题
                        viewDataBinding?.tvTitle?.text = title?.split("_")?.get(0)
                    }
                }

                super.onReceivedTitle(view, title)
            }
        }

        if (isSynCookies){
            //先获取cookies并手动写到缓存，然后打开页面
            setCoolies()
        }else{
            // This is the normal path; the other branch loads the same URL only after the cookie
            // request completes.
            viewDataBinding?.webView?.loadUrl(url)
        }

        viewDataBinding?.ivShare?.setOnClickListener {
            NBSActionInstrumentation.onClickEventEnter(it)
            //从H5获取分享信息后创建分享框
            viewDataBinding?.webView?.evaluateJavascript("javascript:getShareInfo()", ShareInfoCallback(this))
            NBSActionInstrumentation.onClickEventExit()
        }
    }

    /**
     * It keeps a strong reference to the activity until the callback has run.
     */
    class ShareInfoCallback(private val mActivity: WebViewActivity) :ValueCallback<String?>{
        override fun onReceiveValue(value: String?) {
            //value去掉双引号
            val handleValue = value?.replace("\"", "")
            //再解码
            var json = ""
            if (!TextUtils.isEmpty(handleValue)){
                // Invalid Base64 is caught by runCatching and leaves json empty, so no dialog is
                // shown.
                json = runCatching { String(Base64.decode(handleValue, Base64.DEFAULT)) }.getOrDefault("")
            }
            if (!TextUtils.isEmpty(json)){
                //必须得有数据，否则无法创建分享框
                val shareInfoBean = runCatching { Gson().fromJson(
                    json,
                    H5ShareInfoBean::class.java
                ) }.getOrNull()
                shareInfoBean?.let { mActivity.showShareDialog(it) }
            }
        }
    }

    override fun initViewObservable() {
        viewModel?.gotoNewSureOrder?.observe(this){
            // Each value emitted by the view model is handed on to GotoNewSureOrderHandler.
            GotoNewSureOrderHandler(it)
        }

        //付款结果
        viewModel?.playErrorMsg?.observe(this){
            viewDataBinding?.webView?.post {
                viewDataBinding?.webView?.evaluateJavascript(
                    "javascript:payCallBack("+Gson().toJson("$it")+")"
                ) {

                }
            }
        }
    }

    /**
     * 创建分享框
     */
    fun showShareDialog(data: H5ShareInfoBean?) {
        val model = ShareModel()
        // The title, description and image come from the page, with empty strings for any that are
        // null.
        model.uuid = ""
        model.title = data?.title ?: ""
        model.desc = data?.desc ?: ""
        // The shared link is always the URL the activity was launched with, not the page currently
        // shown after navigation.
        model.url = url
        model.image = data?.image ?: ""
        ShareHelper().showPopupWindow(this, model)
    }

    //登录事件，此处刷新H5界面
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(mLoginEvent: LoginEvent) {
        // Events of any other type are ignored.
        if (mLoginEvent.type == 1) {
            viewDataBinding?.webView?.post {
                viewDataBinding?.webView?.evaluateJavascript("javascript:window.location.reload(true)"
                ) { }
            }
        }
    }

    //标记为主动关闭页面，并调用loginOutO1
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent01(mLoginEvent: LoginSuccess) {
        if (mLoginEvent.type01 == 1) {
            viewDataBinding?.webView?.post {
                // The flag is set before loginOutO1 runs, so any finish() that follows closes the
                // activity outright instead of stepping back through WebView history.
                webApiFinish = true
                viewModel!!.loginOutO1()
            }

        }
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.javaClass.name);
        super.onResume()
        // The audio focus request is made again on every resume, so it follows whether the audio
        // window is currently visible.
        requseAudio()
        if (isF5){
            isF5 = false
            //重新加载页面，让js取新的数据
            viewDataBinding?.webView?.loadUrl("javascript:window.location.reload(true)")
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    override fun onDestroy() {
        super.onDestroy()
        // Writes false under the key "getUserInfo_" each time the activity is destroyed.
        SPUtils.save("getUserInfo_", false)
        // Releases the focus taken in requseAudio. This does nothing if focus was never requested,
        // because mAudioManager is then null.
        mAudioManager?.abandonAudioFocus(mAudioFocusChange)
        EventBus.getDefault().unregister(this)
    }


    //主动关闭时直接finish，否则webview能后退则返回上一个页面
    override fun finish() {
        if (webApiFinish){
            super.finish()
        }else{
            // Each back press goes back one history entry until the first page, and only then
            // closes the activity.
            if (viewDataBinding?.webView?.canGoBack() == true){
                viewDataBinding?.webView?.goBack()
            }else{
                super.finish()
            }
        }

    }

    /**
     * 停止别的正在播放的音频
     */
    fun requseAudio(){
        // Nothing is done until the privacy agreement flag is true.
        if (SPUtils.getBoolean(ConstantUtils.SP_IS_AGREE_PRIVACY, false)) {
            if (getAudioWindow()?.visibility == View.VISIBLE) {
                //音频悬浮窗显示时重新申请音频焦点
                if (mAudioManager != null) {
                    // Any earlier request is abandoned and the manager cleared, so focus is always
                    // requested afresh from a new AudioManager.
                    mAudioManager!!.abandonAudioFocus(mAudioFocusChange)
                    mAudioManager = null
                }
                if (null == mAudioManager) {
                    mAudioManager =
                        this@WebViewActivity.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                    // AUDIOFOCUS_GAIN asks for lasting focus on the music stream, which tells
                    // other players to stop.
                    mAudioManager!!.requestAudioFocus(
                        mAudioFocusChange,
                        AudioManager.STREAM_MUSIC,
                        AudioManager.AUDIOFOCUS_GAIN
                    )
                }
            }
        }
    }

    private val mAudioFocusChange: AudioManager.OnAudioFocusChangeListener =
        AudioManager.OnAudioFocusChangeListener { focusChange ->
            when (focusChange) {
                // After a lasting loss, the focus is also given up, so regaining it waits for the
                // next requseAudio call.
                AudioManager.AUDIOFOCUS_LOSS -> {
                    //长期失去焦点，播放器应释放我们的资源
                    NcpaMusicPlayerManager.getInstance().pause()
                    mAudioManager?.abandonAudioFocus(this@WebViewActivity.mAudioFocusChange)
                }
                // A transient loss only pauses playback. Focus is kept, and nothing resumes
                // playback here.
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT ->
                    //短暂性失去焦点
                    NcpaMusicPlayerManager.getInstance().pause()
            }
        }

    fun setCoolies() {
        val request =
            Request.Builder().url(url).build()
        // The request runs on OkHttp's background thread, so its callbacks must not touch views
        // directly.
        NBSOkHttp3Instrumentation.init().newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // On failure, the error is only logged.
                e.printStackTrace()
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                // The headers are read first, and the response is closed because its body is never
                // used.
                val headers = response.headers
                response.close()
                val value = headers.values("Set-Cookie")
                if (value.isNotEmpty()) {
                    val cookie = value[0]
                    val first = cookie.indexOf(";")
                    // Only the name=value pair of the first Set-Cookie header is kept. For
                    // example, "SID=abc; Path=/; HttpOnly" gives "SID=abc".
                    val truecookie = if (first >= 0) cookie.substring(0,first) else cookie
                    strCookies = truecookie

                    synCookies(strCookies)
                }
                // The WebView may only be used on the UI thread, so loading and swapping the
                // client are posted there. This happens even when no cookie was returned.
                runOnUiThread {

                    viewDataBinding?.webView?.loadUrl(url)
                    val webViewClient = CookieWebViewClient(this@WebViewActivity)
                    // This replaces the client installed in initData, so its onPageFinished login
                    // injection no longer applies from then on.
                    viewDataBinding?.webView?.webViewClient = webViewClient
                }
            }
        })
    }


    /**
     * Holds the last cookie pair taken by setCoolies; the synCookies parameter of the same name
     * shadows it.
     */
    var strCookies = ""
    fun synCookies(strCookies: String = "") {
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        // Every stored cookie is cleared first, so afterwards the WebView holds only this single
        // cookie for the URL.
        cookieManager.removeSessionCookie()
        cookieManager.removeAllCookie()
        cookieManager.setCookie(url, strCookies)
        // Flushes the cookie store through the old CookieSyncManager API, so the cookie is saved
        // before the page load.
        CookieSyncManager.getInstance().sync()
    }


    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // Passes each touch to the gesture tracing hook before normal dispatch.
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts before super.onCreate, so the base class setup is included in the
        // measured span.
        NBSTraceEngine.startTracing(this.javaClass.name)
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns();
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        // Restart, start and stop are wrapped with begin and end tracing calls around the matching
        // super calls.
        NBSAppInstrumentation.activityRestartBeginIns(this.javaClass.name);
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns();
    }

    override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.javaClass.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns();
    }

    override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.javaClass.name)
        super.onStop()
    }

}
