/*
 * When SPUtils holds no non-empty value under SP_USER_UUID, shows a toast and routes to
 * /base/LoginSmsActivity through ARouter. Otherwise it does nothing.
 */
package com.garlenia.chncpa.widget

import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.km.kmbaselib.ext.showToast
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.SPUtils

internal object VideoHintLoginAction : Function0<Unit> {
    override fun invoke() {
        if (TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))){
            showToast("请先登录")
            ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
        }
    }
}
