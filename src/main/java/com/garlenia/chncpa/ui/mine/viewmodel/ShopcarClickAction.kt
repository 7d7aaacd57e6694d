/*
 * Click action that opens /base/MyNoSaleActivity whatever the login state. The stored user uuid is
 * checked, but the empty and the non-empty branches build the same route.
 */
package com.garlenia.chncpa.ui.mine.viewmodel

import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.km.kmbaselib.base.binding.commend.BindingAction
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.SPUtils

class ShopcarClickAction: BindingAction {
    override fun call() {

        if (TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))) {
            ARouter.getInstance().build("/base/MyNoSaleActivity").navigation()
        }else{
            //显示未登录购买
            ARouter.getInstance().build("/base/MyNoSaleActivity").navigation()
        }

    }
}
