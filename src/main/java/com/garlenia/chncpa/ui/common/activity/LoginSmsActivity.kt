/*
 * Runs the SMS login screen: it sets up Umeng third-party authorization, may start a one-key token
 * request, wipes WebView storage and cookies, and copies launch extras into LoginSmsViewModel and
 * ThirdLoginViewModel. When the view model signals showDynamicDialog, a captcha dialog opens, and
 * its callback chains a phone check, captcha validation and the SMS-code request. EventBus
 * delivers login results and third-party access tokens while the activity is registered, from
 * initData until onDestroy. Closing from a login event or from the third-party model goes through
 * the overridden finish, which reopens the main route when no main activity is present.
 */
package com.garlenia.chncpa.ui.common.activity

import android.content.Intent
import android.text.TextUtils
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.WebStorage

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.launcher.ARouter
import com.garlenia.chncpa.R
import com.garlenia.chncpa.databinding.ActivityLoginSmsBinding
import com.garlenia.chncpa.ui.common.fragment.CaptchaDialogFragment
import com.garlenia.chncpa.ui.common.fragment.SendSmsCodeListener
import com.garlenia.chncpa.ui.common.viewmodel.LoginSmsViewModel
import com.garlenia.chncpa.ui.common.viewmodel.ThirdLoginViewModel
import com.gyf.immersionbar.ImmersionBar
import com.km.kmbaselib.base.AppManager
import com.km.kmbaselib.base.BaseApplication
import com.km.kmbaselib.base.activity.KmBaseActivity
import com.km.kmbaselib.business.bean.data.SendCodeType
import com.km.kmbaselib.manager.AuthLoginManager
import com.km.kmbaselib.rxbus.event.LoginEvent
import com.km.kmbaselib.rxbus.event.ThirdLoginEvent
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.SPUtils
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareConfig

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@NBSInstrumented
class LoginSmsActivity :
    KmBaseActivity<ActivityLoginSmsBinding, LoginSmsViewModel>(){

    override fun getLayoutId(): Int = R.layout.activity_login_sms

    override fun getViewModelId(): Int = 47
    /**
     * An instance field, so it is true again for each new activity; initData clears it after its
     * first run, so the one-key token request fires at most once per instance.
     */
    private var isFirstIn = true
    override fun initImmersionBar() {
        ImmersionBar.with(this).apply {
            statusBarColor(R.color.color_trans)
            statusBarDarkFont(false)
            navigationBarDarkIcon(false)
            autoDarkModeEnable(true)
            autoStatusBarDarkModeEnable(true, 1.0f)
            init()
        }
    }

    //友盟第三方登录VM
    private val thirdViewModel by lazy {
        // Built on first use in initData, where it is also bound to the layout; later reads return
        // the same model.
        ViewModelProvider(this)[ThirdLoginViewModel::class.java]
    }

    override fun initData() {
        //友盟授权登录
        UMShareConfig().apply {
            // Makes Umeng authorize when user info is fetched; the config is then applied to this
            // activity's UMShareAPI.
            isNeedAuthOnGetUserInfo(true)
        }.run {
            UMShareAPI.get(this@LoginSmsActivity).setShareConfig(this)
        }

        //关联友盟第三方登录
        viewDataBinding?.setVariable(90, thirdViewModel)

        if (isFirstIn) {
            // One-key login is tried only when the global switch is on and the auth manager
            // reports it usable here.
            if (ConstantUtils.isAuthLoginOpen && AuthLoginManager.isCanUse(this)) {
                AuthLoginManager.getLoginToken(this)
            }
        }
        isFirstIn = false

        // 清除WebView Cache
        WebStorage.getInstance().deleteAllData()
        // The sync manager is created before any CookieManager call. Both session and persistent
        // cookies are then removed, and flush writes the empty store, so WebViews opened later
        // start with no earlier cookies or web storage.
        CookieSyncManager.createInstance(BaseApplication.baseApplication)
        val cookieManager: CookieManager = CookieManager.getInstance()
        cookieManager.removeSessionCookies(null)// 移除
        cookieManager.removeAllCookie()
        cookieManager.flush()
        //注册EventBus
        EventBus.getDefault().register(this)

        /**
         * 处理ImmersionBar设置StatusView的高度
         */
        val statusHeight = ImmersionBar.getStatusBarHeight(this)
        // The status bar is transparent, so the header is pushed down by exactly its height.
        viewDataBinding?.clHeader?.setPadding(0, statusHeight, 0, 0)
        // Defaults to true when the extra is missing or the intent is null; finish reads this
        // value later.
        viewModel?.showRegister?.value = intent?.getBooleanExtra("SHOW_RESGISTER", true) ?: true

        viewModel?.HAS_WEBVIEW_URL?.apply {
            // A missing URL becomes an empty string, and the same value is copied to the
            // third-party model.
            value = intent?.getStringExtra("HAS_WEBVIEW_URL")?:""
        }
        thirdViewModel.THIRD_HAS_WEBVIEW_URL.value = viewModel?.HAS_WEBVIEW_URL?.value
        // Only a true emission closes the screen; false is ignored.
        thirdViewModel.finishOnClick.observe(this) {
            if (it) {
                finish()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(mLoginEvent: LoginEvent) {
        // Only type 1 closes the screen; every other LoginEvent type leaves it open.
        if (mLoginEvent.type == 1) {
            finish()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onThirdLoginEvent(event: ThirdLoginEvent) {
        // Passes the access token from the third-party auth result to the third-party model.
        thirdViewModel.thirdLoginClick(event.accessToken)
    }

    /**
     * 注销EventBus
     */
    override fun onDestroy() {
        super.onDestroy()
        // Registration happens in initData, so this checks first and unregisters only if it
        // actually ran.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun initViewObservable() {
        viewModel?.showDynamicDialog?.observe(this, Observer {
            // Prefills the dialog with the view model's current phone, or empty text if none is
            // set.
            val phone = viewModel?.phone?.value?:""
            CaptchaDialogFragment.newInstance(phone, SendCodeType.LOGIN_FAST_TYPE).apply {
                setMSendSmsCodeListener(object : SendSmsCodeListener {
                    override fun onCheckPhoneNum(phone: String, type: SendCodeType) {
                        // Each step starts only from the previous step's onSuccess, so a failed
                        // check ends the chain. Example: a valid phone passes both checks, the
                        // dialog is hidden, the returned token is saved as a string, and then
                        // getLoginSmsCode runs.
                        this@LoginSmsActivity.viewModel?.checkPhoneNumValid(
                            phone,
                            type.value,
                            onTrigger = {
                            },
                            onSuccess = {
                                //手机号信息验证成功
                                //调用验证的接口请求
                                this@LoginSmsActivity.viewModel?.valideCaptcha(
                                    phone,
                                    SendCodeType.LOGIN_FAST_TYPE.value,
                                    onTrigger = {
                                    },
                                    onSuccess = {
                                        //触发验证滑动dialog
                                        hideDynamicDialog()
                                        if (it != null) {
                                            // Set before getLoginSmsCode is called; a null result
                                            // leaves the earlier token in place.
                                            this@LoginSmsActivity.viewModel?.mobileToken?.value=(it?.toString())
                                        }
                                        this@LoginSmsActivity.viewModel?.getLoginSmsCode(phone,SendCodeType.LOGIN_FAST_TYPE)
                                    }
                                )
                            })
                    }
                })
            }.show(supportFragmentManager,"captcha")
        })
    }

    /**
     * 接受友盟第三方登录回调
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Umeng needs the raw activity result to finish its third-party authorization callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    /**
     * 退出
     */
    override fun finish() {
        // When no main activity is in the stack, the main route opens first, so the task still has
        // a main screen after login closes.
        if (!AppManager.instance.isHaveMain()) {
            ARouter.getInstance().build("/app/MainActivity").navigation()
        }
        val uuid = SPUtils.getString(ConstantUtils.SP_USER_UUID)
        // When the launcher hid registration and no user uuid is stored, web view activities are
        // closed along with this screen. Example: SHOW_RESGISTER=false and the user leaves without
        // logging in, so the uuid is empty and those pages close.
        if (viewModel?.showRegister?.value == false && TextUtils.isEmpty(uuid)) {
            AppManager.instance.finishWebViewActivity()
        }
        super.finish()
    }

}
