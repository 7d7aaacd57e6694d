/*
 * Handles a tap on the avatar by choosing a screen from the user UUID saved in SPUtils.
 */
package com.garlenia.chncpa.ui.mine.viewmodel

import android.text.TextUtils

import com.alibaba.android.arouter.launcher.ARouter
import com.km.kmbaselib.base.binding.commend.BindingAction
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.SPUtils

/**
 * 点击头像
 * */
class HeadImgClickAction : BindingAction {
    override fun call() {
        // A missing or empty UUID counts as logged out, so the password login screen opens;
        // otherwise the user info screen opens.
        if (TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))) {
            ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
        } else {
            ARouter.getInstance().build("/base/UserinfoActivity").navigation()
        }
    }

}
