/*
 * Runs the registration screen: it pads the header for the transparent status bar, and when
 * RegisterViewModel signals showDynamicDialog it opens a captcha dialog. That dialog's callback
 * chains a phone check, captcha validation and the registration SMS request. Destroying the screen
 * cancels the view model's countdown, and finishing reopens the main route when no main activity
 * is present.
 */
package com.garlenia.chncpa.ui.common.activity

import androidx.lifecycle.Observer

import com.alibaba.android.arouter.launcher.ARouter
import com.garlenia.chncpa.R
import com.garlenia.chncpa.databinding.ActivityRegisterBinding
import com.garlenia.chncpa.ui.common.fragment.CaptchaDialogFragment
import com.garlenia.chncpa.ui.common.fragment.SendSmsCodeListener
import com.garlenia.chncpa.ui.common.viewmodel.RegisterViewModel
import com.gyf.immersionbar.ImmersionBar
import com.km.kmbaselib.base.AppManager
import com.km.kmbaselib.base.activity.KmBaseActivity
import com.km.kmbaselib.business.bean.data.SendCodeType
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
class RegisterActivity : KmBaseActivity<ActivityRegisterBinding, RegisterViewModel>() {

    override fun getLayoutId(): Int = R.layout.activity_register

    override fun getViewModelId(): Int = 75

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

    override fun initData() {
        /**
         * 处理ImmersionBar设置StatusView的高度
         */
        val statusHeight = ImmersionBar.getStatusBarHeight(this)
        // The status bar is transparent over the layout, so the header padding equals its height.
        viewDataBinding?.clHeader?.setPadding(0, statusHeight, 0, 0)
    }

    override fun initViewObservable() {
        viewModel?.showDynamicDialog?.observe(this, Observer {
            val phone = viewModel?.phone?.value?:""
            // The dialog is created with LOGIN_FAST_TYPE, and the type it hands back goes to the
            // phone check; the later steps pass REGISTER_TYPE explicitly.
            CaptchaDialogFragment.newInstance(phone, SendCodeType.LOGIN_FAST_TYPE).apply {
                setMSendSmsCodeListener(object : SendSmsCodeListener {
                    override fun onCheckPhoneNum(phone: String, type: SendCodeType) {
                        // Each step runs only from the previous step's onSuccess. After captcha
                        // validation the dialog is hidden, a non-null result is stored as
                        // mobileTokenRegister, and then getRegisterSmsCode runs with that token
                        // already set.
                        this@RegisterActivity.viewModel?.checkPhoneNumValid(phone, type.value, onTrigger = {
                        }, onSuccess = {
                            //手机号信息验证成功
                            //调用注册的接口请求
                            this@RegisterActivity.viewModel?.valideCaptcha(phone,SendCodeType.REGISTER_TYPE.value, onTrigger = {
                            }, onSuccess = {
                                //触发验证滑动dialog
                                hideDynamicDialog()
                                if (it != null) {
                                    this@RegisterActivity.viewModel?.mobileTokenRegister?.value=(it?.toString())
                                }
                                this@RegisterActivity.viewModel?.getRegisterSmsCode(phone,SendCodeType.REGISTER_TYPE)
                            })
                        })
                    }
                })
            }.show(supportFragmentManager,"captcha")
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelled here so the countdown stops once the screen is destroyed.
        viewModel?.countDownTimer?.cancel()
    }

    /**
     * 退出
     */
    override fun finish() {
        // Opens the main route first when none exists; unlike the login screen, it closes no web
        // view pages here.
        if (!AppManager.instance.isHaveMain()) {
            ARouter.getInstance().build("/app/MainActivity").navigation()
        }
        super.finish()
    }

}
