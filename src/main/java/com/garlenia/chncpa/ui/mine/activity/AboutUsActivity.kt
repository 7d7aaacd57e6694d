/*
 * Shows the about-us screen. It draws under a transparent status bar, pushes the header down by
 * the status bar height and underlines the user protocol text. A tap on the header image copies
 * the device token saved in shared preferences to the clipboard. The base activity calls these
 * overrides: initData does only view setup, and initViewObservable has nothing to observe.
 */
package com.garlenia.chncpa.ui.mine.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Paint

import com.garlenia.chncpa.R
import com.garlenia.chncpa.databinding.ActivityAboutUsBinding
import com.garlenia.chncpa.ui.mine.viewmodel.AboutUsViewModel
import com.gyf.immersionbar.ImmersionBar
import com.km.kmbaselib.base.activity.KmBaseActivity
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.SPUtils

class AboutUsActivity : KmBaseActivity<ActivityAboutUsBinding, AboutUsViewModel>() {

    override fun initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_trans)
                .statusBarDarkFont(false)
                .navigationBarDarkIcon(false)
                .autoDarkModeEnable(true)
                .autoStatusBarDarkModeEnable(true, 1.0f)
                .init()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_about_us
    }

    override fun getViewModelId(): Int {
        return 1
    }

    override fun initData() {
        // The status bar height in pixels becomes the header's top padding, so the header content
        // starts below the transparent bar set up in initImmersionBar.
        val statusBarHt = ImmersionBar.getStatusBarHeight(this)
        val headerPandding = statusBarHt
        viewDataBinding?.clHeader?.setPadding(0, headerPandding, 0, 0)
        // 为下滑线
        viewDataBinding?.tvUserProtocol?.paint?.flags = Paint.UNDERLINE_TEXT_FLAG
        // 点击头图把设备token复制到剪贴板
        viewDataBinding?.ivAboutUsHeader?.setOnClickListener {
            // The token is read on every tap rather than once at startup, so the copy holds
            // whatever value is stored at that moment.
            val token = SPUtils.getString(ConstantUtils.SP_DeviceTOKEN)
            val cm = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The label only describes the clip. The copied text is the stored value exactly as
            // returned.
            val mClipData = ClipData.newPlainText("Token", token)
            cm.setPrimaryClip(mClipData)

        }
    }

    override fun initViewObservable() {

    }
}
