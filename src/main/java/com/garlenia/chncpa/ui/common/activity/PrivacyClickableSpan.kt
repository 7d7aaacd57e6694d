/*
 * Text span that, when tapped, routes through ARouter to the web view screen, passing a title and
 * the privacy policy H5 URL constant under the shared bundle keys.
 */
package com.garlenia.chncpa.ui.common.activity

import android.view.View
import android.text.style.ClickableSpan
import com.alibaba.android.arouter.launcher.ARouter
import com.km.kmbaselib.utils.ConstantUtils

/**
 * 点击《隐私政策》：打开 H5 页面。
 */
class PrivacyClickableSpan : ClickableSpan() {
    override fun onClick(widget: View) {
        ARouter.getInstance().build("/base/WebviewActivity")
            .withString(ConstantUtils.bundle_key_towebshow_withtitle, "隐私政策")
            .withString(ConstantUtils.bundle_key_towebshow_withurl, ConstantUtils.H5_privacyPolicy)
            .navigation()
    }
}
