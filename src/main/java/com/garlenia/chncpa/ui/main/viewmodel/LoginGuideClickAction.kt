/*
 * Makes a BindingAction that, when no user UUID is stored, shows a toast asking the user to log in
 * and opens the SMS login route; otherwise it does nothing.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.alibaba.android.arouter.launcher.ARouter
import com.km.kmbaselib.base.binding.commend.BindingAction
import com.km.kmbaselib.ext.showToast
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.SPUtils

class LoginGuideClickAction : BindingAction {
    override fun call() {
        var login = SPUtils.getString(ConstantUtils.SP_USER_UUID)
        if(login.isNullOrEmpty()){
           showToast("请登录后观看")
            ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
        }
    }
}
