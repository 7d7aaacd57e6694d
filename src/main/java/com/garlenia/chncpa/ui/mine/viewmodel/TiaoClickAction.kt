/*
 * When called, this click action opens the SMS login screen through ARouter if no user UUID is
 * saved in preferences; otherwise it does nothing.
 */
package com.garlenia.chncpa.ui.mine.viewmodel

import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.km.kmbaselib.base.binding.commend.BindingAction
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.SPUtils

class TiaoClickAction internal constructor() : BindingAction {
    override fun call() {
        //登录
        if (TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))) {
            // An empty or null UUID is treated as logged out.
            ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
        }
    }
}
