/*
 * Sends a bound click to the collection screen when a user id is stored, otherwise to the password
 * login screen. Preferences are read on each call, so a login or logout is seen at once.
 */
package com.garlenia.chncpa.ui.mine.viewmodel

import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.km.kmbaselib.base.binding.commend.BindingAction
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.SPUtils

class CollactionClickAction : BindingAction {

    override fun call() {
        // A missing or empty stored id counts as logged out.
        if (TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))){
            ARouter.getInstance()
                    .build("/base/LoginPwdActivity")
                    .navigation()
        }else{
            ARouter.getInstance()
                    .build("/app/CollectionActivity")
                    .navigation()
        }
    }

}
