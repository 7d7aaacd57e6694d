/*
 * Click action that opens the visit history page when a user uuid is stored and the password login
 * page otherwise. TextUtils.isEmpty treats a missing uuid and an empty one alike.
 */
package com.garlenia.chncpa.ui.mine.viewmodel

import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.km.kmbaselib.base.binding.commend.BindingAction
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.SPUtils

class VisitHistoryClickAction: BindingAction {
    override fun call() {

        if (TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))) {
            ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
        }else{

            ARouter.getInstance().build("/app/VisitHistoryActivity").navigation()
        }

    }
}
