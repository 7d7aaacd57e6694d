/*
 * Shows the payment-failure screen. The header is padded down by the status bar height, and the
 * status text comes from the "paystr" intent extra, or "支付失败" when that extra is missing. The text
 * goes into the view model's paystr LiveData.
 */
package com.garlenia.chncpa.ui.main.activity

import com.garlenia.chncpa.R
import com.garlenia.chncpa.databinding.ActivityPayFailBinding
import com.garlenia.chncpa.ui.mine.viewmodel.PayFailViewModel
import com.km.kmbaselib.base.activity.KmBaseActivity
import com.km.kmbaselib.utils.MyLogger

class PayFailActivity : KmBaseActivity<ActivityPayFailBinding, PayFailViewModel>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_pay_fail
    }
    override fun getViewModelId(): Int {
        return 71
    }

    override fun initImmersionBar() {
        com.gyf.immersionbar.ImmersionBar.with(this).run {
            statusBarColor(R.color.color_trans)
            statusBarDarkFont(false)
            navigationBarDarkIcon(false)
            autoDarkModeEnable(true)
            autoStatusBarDarkModeEnable(true, 1f)
            init()
        }
    }

    override fun initData() {
        val statusBarHeight = com.gyf.immersionbar.ImmersionBar.getStatusBarHeight(this)

        MyLogger.e("-mActionBarHeight--", statusBarHeight.toString())
        // The header gets the padding so its content sits below the transparent status bar set in
        // initImmersionBar.
        viewDataBinding?.clHeader?.setPadding(0, statusBarHeight, 0, 0)

        //透传一个状态, 支付失败
        viewModel?.paystr?.value = intent?.getStringExtra("paystr") ?: "支付失败"

    }

    /**
     * Nothing is observed, since the screen only shows the text set in initData.
     */
    override fun initViewObservable() {

    }

    }
