/*
 * Routes to the app settings screen through ARouter when the bound click fires, with no login
 * check.
 */
package com.garlenia.chncpa.ui.mine.viewmodel

import com.alibaba.android.arouter.launcher.ARouter
import com.km.kmbaselib.base.binding.commend.BindingAction

/**
 * 跳转到设置
 * */
class GotoSettingClickAction : BindingAction {
    override fun call() {
        ARouter.getInstance().build("/base/AppSettingActivity").navigation()
    }


}
