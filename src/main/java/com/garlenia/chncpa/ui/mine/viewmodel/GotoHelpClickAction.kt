/*
 * Opens the help centre when a bound view is clicked, by routing through ARouter to the shared web
 * view screen with its title bar shown and the help-center URL attached.
 */
package com.garlenia.chncpa.ui.mine.viewmodel

import com.alibaba.android.arouter.launcher.ARouter
import com.km.kmbaselib.base.binding.commend.BindingAction
import com.km.kmbaselib.utils.ConstantUtils

/**
 * 跳转到帮助中心
 * */
class GotoHelpClickAction : BindingAction {
    override fun call() {
        ARouter.getInstance().build("/base/WebviewActivity")
            .withBoolean(
                ConstantUtils.bundle_key_towebshow_isShowWebTitle,
                true
            )
            .withString(ConstantUtils.bundle_key_towebshow_withurl, ConstantUtils.H5_help_center)
            .navigation()
    }


}
