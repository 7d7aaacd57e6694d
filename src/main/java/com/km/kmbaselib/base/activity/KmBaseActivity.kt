/*
 * Base activity for MVVM screens that sets up the data-bound layout, the view model and a floating
 * audio-player window. In onCreate it sets the layout and gets a view model, from initViewModel or
 * else built by ViewModelProvider from the subclass's second type argument, then binds it. It then
 * routes the view model's UI events to a progress dialog, finish and back, and calls initView,
 * initViewObservable and initData in that order. When privacy is agreed, the audio window is
 * created in onCreate and attached on first window focus. On each resume the window is shown or
 * hidden and a player listener forwards playback events to the onXxxMusic hooks.
 */
package com.km.kmbaselib.base.activity

import android.content.Context
import android.content.res.Resources
import android.net.ConnectivityManager
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.gyf.immersionbar.ImmersionBar
import com.km.kmbaselib.R
import com.km.kmbaselib.base.AppManager
import com.km.kmbaselib.base.ext.dip2px
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel
import com.km.kmbaselib.ext.showToast
import com.km.kmbaselib.musicplayer.NcpaMusicPlayerManager
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.MyLogger
import com.km.kmbaselib.utils.SPUtils
import com.km.kmbaselib.utils.newb.L
import com.km.kmbaselib.widget.AudioWindow
import com.km.kmbaselib.widget.KmProgress
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.alibaba.android.arouter.launcher.ARouter
import com.tencent.mmkv.MMKV
import java.lang.reflect.ParameterizedType

/**
 * MVVM version
 */
@NBSInstrumented
abstract class KmBaseActivity<VIEW_DATABING : ViewDataBinding, VIEW_MODEL : KmBaseViewModel> : AppCompatActivity() {
    /**
     * One progress dialog reused by every showDialog call and dismissed in onDestroy.
     */
    private var dialog: KmProgress? = null
    private var mAudioWindow: AudioWindow? = null
    /**
     * Guards initAudioViewLayout so the window is laid out and attached at most once per activity
     * instance.
     */
    private var isAudioViewInited = false

    /**
     * Binding
     */
    var viewDataBinding: VIEW_DATABING? = null

    /**
     * Model
     */
    var viewModel: VIEW_MODEL? = null

    /**
     * Control audio window display
     */
    private var isDisplayAudioWindow = true

    /**
     * True only when the stored user uuid is non-null and non-empty; both checks test the same
     * condition.
     */
    fun getIsLoginExit(): Boolean {
        val s = SPUtils.getString(ConstantUtils.SP_USER_UUID)
        return !TextUtils.isEmpty(s) && s?.isNotEmpty() == true
    }

    /**
     * Is the user in agreed state
     */
    var isAgreePrivacy = true

    // 恢复正常字体大小，不跟随系统字体大小改变
    override fun getResources(): Resources {
        // Runs on every resource lookup. With a system font scale of 1.3, the configuration is
        // rewritten to 1 and pushed back, so sp sizes render as at the default scale.
        val resources = super.getResources()
        val configuration = resources.configuration
        if (configuration.fontScale != 1f) {
            configuration.fontScale = 1f
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }
        return resources
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        MyLogger.i("page", "===========>" + this.javaClass.name)

        // Injects route parameters before any subclass hook can read them.
        ARouter.getInstance().inject(this)
        AppManager.getInstance().addActivity(this)

        // Read once per onCreate with a default of false, so without a stored value the audio
        // window and all onResume work are skipped.
        isAgreePrivacy = SPUtils.getBoolean(ConstantUtils.SP_IS_AGREE_PRIVACY, false)

        // Applied before setContentView so the bar styling is in place when the layout first
        // shows.
        if (isImmersionBarEnabled) {
            initImmersionBar()
        }
        // 页面数据绑定
        viewDataBinding = DataBindingUtil.setContentView(this, getLayoutId())
        // 页面逻辑数据模型
        viewModel = initViewModel()
        if (viewModel == null) {
            // Takes the second type argument of the direct superclass. If that superclass is not
            // parameterized, for example in a subclass of a concrete subclass, it falls back to
            // plain KmBaseViewModel.
            val modelClass: Class<VIEW_MODEL> =
                if (javaClass.genericSuperclass is ParameterizedType) {
                    (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1] as Class<VIEW_MODEL>
                } else {
                    KmBaseViewModel::class.java as Class<VIEW_MODEL>
                }
            // The provider is scoped to this activity, so it returns the same instance for this
            // activity's store.
            viewModel = createViewModel(
                this,
                modelClass
            )
        }
        // 页面数据model绑定
        viewDataBinding?.setVariable(getViewModelId(), viewModel)
        // Lets LiveData expressions in the layout refresh while this activity is active.
        viewDataBinding?.lifecycleOwner = this
        // 注册监听观察者
        registorUIChangeLiveDataCallBack()
        // 初始化控件
        initView(savedInstanceState)
        // 订阅ViewModel中的观察者
        initViewObservable()
        //初始化音频窗口
        if (isAgreePrivacy) {
            // initAudioWindow repeats this check, so overrides that call it directly still respect
            // the privacy flag.
            initAudioWindow()
        }
        // 加载initData
        initData()
    }

    private fun <T : KmBaseViewModel> createViewModel(activity: FragmentActivity, cls: Class<T>): T {
        return ViewModelProvider(activity).get(cls)
    }

    /**
     * Dismisses the dialog before unbinding, so no dialog stays attached to a destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        AppManager.getInstance().removeActivity(this)
        dismissDialog()
        viewDataBinding?.unbind()
    }

    /**
     * 初始化沉浸式
     * Init immersion bar.
     */
    open fun initImmersionBar() {
        //设置共同沉浸式样式
        ImmersionBar.with(this).apply {
            // Transparent status bar with light icons, and dark-mode switching of the status bar
            // font enabled at full strength.
            statusBarColor(R.color.color_trans)
            statusBarDarkFont(false)
            navigationBarDarkIcon(false)
            autoDarkModeEnable(true)
            autoStatusBarDarkModeEnable(true, 1f)
        }.init()
    }


    /**
     * 简单的加载框（圆圈转动）
     *
     * @param title
     */
    public fun showDialog(title: String) {
        // Does nothing while finishing. Otherwise it dismisses any visible dialog first, so a
        // repeated call just shows the new message.
        if (!isFinishing) {
            dismissDialog()
            if (null == dialog) {
                dialog = KmProgress(this)
            }
            dialog?.setMessage(title)
            dialog?.show()
        }
    }

    public fun dismissDialog() {
        try {
            // Any exception from dismissing, such as a detached window, is printed and swallowed.
            if (null != dialog && dialog?.isShowing!!) {
                dialog!!.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Must run after viewModel is set. Each observer is bound to this activity's lifecycle and
     * maps a view-model event to showDialog, dismissDialog, finish or onBackPressed.
     */
    fun registorUIChangeLiveDataCallBack() {
        //loading框
        viewModel?.uiChangeListener?.showDialogEvent?.observe(
            this
        ) { title: String -> showDialog(title) }
        //加载框消失
        viewModel?.uiChangeListener?.dismissDialogEvent?.observe(
            this
        ) {
            dismissDialog()
        }
        //关闭界面
        viewModel?.uiChangeListener?.finishEvent?.observe(
            this
        ) { finish() }
        //关闭上一层
        viewModel?.uiChangeListener?.onBackPressedEvent?.observe(
            this
        ) { onBackPressed() }
    }

    open fun initAudioWindow() {
        if (isAgreePrivacy) {
            mAudioWindow = AudioWindow(this)
            mAudioWindow?.setOnClickListener {
                // Mode is "0" by default. It becomes "1" when the current track's audition text
                // contains the trial marker, or when the top activity is the named screen and its
                // cached MMKV flag is true.
                var mode = "0"
                if (NcpaMusicPlayerManager.getInstance()?.musicInfo?.isAudition?.contains("试听") == true) {
                    mode = "1"
                }
                val topActivity = AppManager.getInstance().getTopActivity()
                if (topActivity != null) {
                    val className = topActivity.componentName.className
                    if (className == "com.garlenia.chncpa.ui.main.activity.ChenliActivity") {
                        if (MMKV.defaultMMKV()!!
                                .contains(ConstantUtils.SAVE_CHENLI_CACHE_KEY)
                            && MMKV.defaultMMKV()!!
                                .getBoolean(ConstantUtils.SAVE_CHENLI_CACHE_KEY, false)
                        ) {
                            mode = "1"
                        }
                    }
                }
                // Opens the player route with the window's current Wanos flag (false when there is
                // no bean) and the chosen mode, sliding in from the bottom.
                ARouter.getInstance().build("/base/MusicPlayerActivity")
                    .withBoolean("IS_WANOS", mAudioWindow?.mMusicBean?.isWanos ?: false)
                    .withString(ConstantUtils.KEY_INDEX_MODE, mode)
                    .withTransition(R.anim.picker_bottom_in, 0)
                    .navigation(this)
            }
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Only the first focus gain while privacy is agreed does the layout, because
        // initAudioViewLayout sets the flag.
        if (!isAudioViewInited && isAgreePrivacy) {
            initAudioViewLayout()
        }
    }

    open fun initAudioViewLayout() {
        if (!isAudioViewInited) {
            isAudioViewInited = true

            // Pins the window to the bottom right with a 16dp right margin. The bottom margin is
            // 66dp + 16dp plus the navigation bar height, which keeps the window above the
            // navigation bar. The params are null if no window was created.
            val mAudioWindowLayoutParams = mAudioWindow?.decorLayoutParams?.apply {
                gravity = Gravity.BOTTOM or Gravity.RIGHT
                val right = dip2px(this@KmBaseActivity, 16f)
                val bottom =
                    dip2px(this@KmBaseActivity, 66f) + ImmersionBar.getNavigationBarHeight(this@KmBaseActivity) + dip2px(
                        this@KmBaseActivity,
                        16f
                    )
                setMargins(0, 0, right, bottom)
            }

            //是否已经添加mAudioWindow，一个activity只允许添加一次
            val contains = mAudioWindow?.parent != null

            // addView throws for a child that already has a parent, so the window is added only
            // when it has none.
            if (!contains) {
                (window.decorView as ViewGroup?)?.addView(mAudioWindow, mAudioWindowLayoutParams)
            }
        }

    }


    /** 获取audioPlayerView*/
    open fun getAudioWindow(): AudioWindow? {
        return mAudioWindow
    }

    open fun handleAudioWindowDisplay() {
        // Shows the window only when the player manager reports audio to show and this page has
        // not opted out through setHideAudioWindow.
        if (NcpaMusicPlayerManager.getInstance().isShowAudio && isDisplayAudioWindow) {
            displayAudioWindow()
            mAudioWindow?.setMusicInfo(NcpaMusicPlayerManager.getInstance()?.musicInfo)
        } else {
            hideAudioWindow()
        }
    }

    /** 显示audioPlayerView*/
    open fun displayAudioWindow() {
        mAudioWindow?.showWindow()
    }

    /** 隐藏audioPlayerView*/
    open fun hideAudioWindow() {
        mAudioWindow?.hideWindow()
    }

    /**
     * Takes effect at the next handleAudioWindowDisplay, which runs in onResume.
     */
    open fun setHideAudioWindow() {
        isDisplayAudioWindow = false
    }

    open fun setHideAndReleaseAudioWindow() {
        isDisplayAudioWindow = false
        // Pauses only if something is playing; the window flag is cleared either way.
        if (NcpaMusicPlayerManager.getInstance().isPlaying()) {
            NcpaMusicPlayerManager.getInstance().pause()
        }
    }

    override fun onResume() {
        super.onResume()
        L.e("---------------------->$this")
        if (isAgreePrivacy) {
            // Refreshes the Wi-Fi flag that showIsNetWorkMusicPlayer reads when playback starts.
            viewModel?.isWifi?.value = isWifiConnected(this)

            //装载开始加载数据。，主要判断是否显示音频窗口
            handleAudioWindowDisplay()

            // Registered again on each resume, so player events reach the activity now in front.
            // Each callback updates the audio window where relevant and then calls the matching
            // hook.
            NcpaMusicPlayerManager.getInstance()
                .setOnPlayerListener(object : NcpaMusicPlayerManager.OnPlayerListener {
                    override fun onPlayer() {
                        MyLogger.e("KmBaseActivity${localClassName}-->", "onPlayer")
                        if (mAudioWindow?.visibility == View.VISIBLE) {
                            mAudioWindow?.apply {
                                setMusicInfo(NcpaMusicPlayerManager.getInstance()?.musicInfo)
                            }
                        }
                        // Checked each time playback starts, so the data warning can appear at the
                        // first play off Wi-Fi.
                        showIsNetWorkMusicPlayer()
                        this@KmBaseActivity.onPlayerMusic()
                    }

                    override fun onPause() {
                        MyLogger.e("KmBaseActivity${localClassName}-->", "onPause")
                        this@KmBaseActivity.onPauseMusic()
                    }

                    override fun onLoading() {
                        MyLogger.e("KmBaseActivity${localClassName}-->", "onLoading")
                        this@KmBaseActivity.onLoadingMusic()
                    }

                    override fun onStop() {
                        MyLogger.e("KmBaseActivity${localClassName}-->", "onStop")
                        this@KmBaseActivity.onStopMusic()
                    }

                    override fun onProgress(progress: Long, duration: Long) {
                        if (mAudioWindow?.visibility == View.VISIBLE) {
                            // Progress and duration are narrowed from Long to Int for the window.
                            mAudioWindow?.setProgress(progress.toInt(), duration.toInt())
                        }
                        this@KmBaseActivity.onProgressMusic(progress, duration)
                    }

                    override fun onError(msg: String?) {
                        msg?.apply {
                            // The toast appears only for a non-null message, but onErrorMusic is
                            // called even when the message is null.
                            showToast(this)
                        }
                        this@KmBaseActivity.onErrorMusic(msg)
                    }

                    override fun onOther(operation: NcpaMusicPlayerManager.OtherOperation?) {
                        MyLogger.e("KmBaseActivity${localClassName}-->", "operation")
                        this@KmBaseActivity.onOtherMusic(operation)
                    }

                })
        }
    }

    /**
     * 初始化Model
     * Gets view model.
     *
     * @return the view model
     */
    open fun initViewModel(): VIEW_MODEL? {
        // Returning null makes onCreate create the view model by reflection on the type arguments.
        return null
    }

    /**
     * 是否使用沉浸式
     * Is immersion bar enabled boolean.
     *
     * @return the boolean
     */
    open val isImmersionBarEnabled: Boolean
        get() = true

    /**
     * 初始化根布局
     * Gets layout id.
     *
     * @return the layout id
     */
    abstract fun getLayoutId(): Int

    /**
     * 刷新布局
     * Init data.
     */
    abstract fun initData()

    /**
     * 初始化界面传递参数
     * Init view observable.
     *
     * @param savedInstanceState the savedInstanceState
     */
    open fun initView(savedInstanceState: Bundle?) {}

    /**
     * 初始化viewModel的id
     * Gets view model id.
     *
     * @return the view model id
     */
    abstract fun getViewModelId(): Int

    /**
     * 初始化界面观察者的监听
     * Init view observable.
     */
    abstract fun initViewObservable()

    /** ---------------音频播放监听--------------- */
    open fun onPlayerMusic() {}

    /**
     * Default no-ops that subclasses override; each runs after the base listener has updated the
     * audio window.
     */
    open fun onPauseMusic() {}

    open fun onLoadingMusic() {}

    open fun onStopMusic() {}

    open fun onProgressMusic(progress: Long, duration: Long) {}

    open fun onErrorMusic(msg: String?) {}

    open fun onOtherMusic(operation: NcpaMusicPlayerManager.OtherOperation?) {}

    /**
     * 是否连接WiFi
     */
    open fun isWifiConnected(context: Context): Boolean {
        // Returns false when there is no Wi-Fi network info or it is not connected.
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val wifiNetworkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
        return wifiNetworkInfo?.isConnected == true
    }

    /**
     * 非wifi播放提示
     */
    fun showIsNetWorkMusicPlayer() {
        // One-time warning: the stored flag is set to true before the toast, so it shows only on
        // the first play off Wi-Fi. When isWifi has never been set, its null value does not equal
        // false, and no toast appears.
        val isAgreeNetWorkMusicPlayer =
            SPUtils.getBoolean("isAgreeNetWorkMusicPlayer", false)
        if (viewModel?.isWifi?.value == false && !isAgreeNetWorkMusicPlayer) {
            SPUtils.save("isAgreeNetWorkMusicPlayer", true)
            showToast("非WIFI环境下播放,请注意流量消耗")
        }
    }


}
